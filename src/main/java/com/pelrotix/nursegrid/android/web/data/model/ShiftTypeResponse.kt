package com.pelrotix.nursegrid.android.web.data.model

/**
 * A [NG] API message wrapping a list of [ManagedShiftType].
 *
 * The response "payload" value may be null.
 * */
data class ShiftTypeResponse(
    var error: Boolean = false,
    var status: Int = 0,
    var payload: ArrayList<ManagedShiftType>? = null
)
