/*
 * Declares the callback a receiver implements to be handed a changed swap.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available

import com.pelrotix.nursegrid.android.web.data.model.Swap

interface SwapStatusUpdatedListener {
    fun onSwapUpdated(swap: Swap)
}
