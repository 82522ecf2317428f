/*
 * Wraps an error flag, a status code and an optional OpenShift payload.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class OpenShiftResponse(var error: Boolean, var status: Int, var payload: OpenShift?)
