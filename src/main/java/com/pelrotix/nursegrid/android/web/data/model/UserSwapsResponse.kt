package com.pelrotix.nursegrid.android.web.data.model

/**
 * User Swaps data transfer object
 */
data class UserSwapsResponse(
        var error: Boolean,
        var status: Int,
        var payload: ArrayList<SwapGroup>
)
