/*
 * Holds an error flag, a non-null message and a WorkHistory payload, none of them defaulted.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class HealthcareWorkHistoryResponse(var error: Boolean,
										 var message: String,
										 var payload: WorkHistory)
