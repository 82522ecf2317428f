/*
 * Holds eight counts of open shifts, giveaways and swaps by state; each starts at zero when not
 * supplied.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class SwapCount(
    var openShiftsAvailable: Int = 0,
    var openShiftsManagerPending: Int = 0,
    var giveawaysAvailable: Int = 0,
    var giveawaysPending: Int = 0,
    var giveawaysManagerPending: Int = 0,
    var swapsAvailable: Int = 0,
    var swapsPending: Int = 0,
    var swapsManagerPending: Int = 0
)
