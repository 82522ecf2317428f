/*
 * Carries the EligibleToTakeShifts list for a swap, with an error flag and status.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ColleaguesAvailableToSwapResponse(
    var payload: ArrayList<EligibleToTakeShifts>? = null,

    var error: Boolean = false,

    var status: Int = 0
)
