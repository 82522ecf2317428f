/*
 * Callbacks that receive the chosen shift type as an Int, and start and end times that may be
 * null.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_giveaway

import java.util.Date

/**
 * Swap date picker
 */
interface SwapViewsClickListener {
    fun setSelectedShiftType(shiftType: Int)
    fun setSelectedStartTime(startTime: Date?)
    fun setSelectedEndTime(endTime: Date?)
}
