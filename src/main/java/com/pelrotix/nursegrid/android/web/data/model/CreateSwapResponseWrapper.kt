/*
 * Swap-creation result whose payload is a non-null SwapGroup, with no defaults.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class CreateSwapResponseWrapper(
    var error: Boolean,
    var status: Int,
    var payload: SwapGroup
)
