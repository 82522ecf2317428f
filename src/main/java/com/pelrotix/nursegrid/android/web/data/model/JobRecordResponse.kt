/*
 * Bundles an error flag, status code and message with a single JobRecord payload.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class JobRecordResponse(var error: Boolean, var status: Int, var payload: JobRecord, var message: String)
