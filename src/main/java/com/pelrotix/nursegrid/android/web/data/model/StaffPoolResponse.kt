package com.pelrotix.nursegrid.android.web.data.model

/**
 * Payload is the staff pools the user belongs to.
 */
data class StaffPoolResponse(
    var error: Boolean = false,
    var status: Int = 0,
    var message: String? = null,
    var payload: ArrayList<StaffPool?>? = null
)
