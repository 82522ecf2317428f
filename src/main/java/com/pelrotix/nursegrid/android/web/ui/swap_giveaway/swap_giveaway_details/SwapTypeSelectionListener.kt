/*
 * Reports the swap type the user picked, given as an Int.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details

interface SwapTypeSelectionListener {
    fun onSwapTypeSelected(swapType: Int)
}
