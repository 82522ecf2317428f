/*
 * Holds an error flag, an integer status code and the resulting open shift.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class UpdateOpenShiftResponse(
        var error: Boolean,
        var status: Int,
        var payload: OpenShift)
