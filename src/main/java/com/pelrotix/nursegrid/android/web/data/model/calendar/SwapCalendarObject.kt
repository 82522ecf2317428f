/*
 * Holds one swap calendar entry: a color, a swap type code from the SWAP_TYPE constants, and a
 * mutable CalendarDateTime that the setters edit in place. The shift icon is worked out on demand
 * from the stored hour.
 */
package com.pelrotix.nursegrid.android.web.data.model.calendar

import com.pelrotix.nursegrid.android.web.R

class SwapCalendarObject {

    var shiftColor: String? = null
    var swapType: Int = 0
    var shiftDate: CalendarDateTime = CalendarDateTime()

    companion object {
        const val SWAP_TYPE_GIVEAWAY = 786
        const val SWAP_TYPE_SWAP = 787
        const val SWAP_TYPE_OPEN_SHIFT = 788
        const val SWAP_TYPE_PICKUP = 789
        const val SWAP_TYPE_UNAVAILABLE = 790
    }

    fun getWorkShiftIcon(): Int {
        return getRegularShiftIcon(shiftDate.hour)
    }

    fun getDay(): Int {
        return shiftDate.day
    }

    fun setDay(day: Int) {
        shiftDate.day = day
    }

    fun setShiftDate(year: Int, month: Int, day: Int, hour: Int) {
        shiftDate.year = year
        shiftDate.month = month
        shiftDate.day = day
        shiftDate.hour = hour
    }

    /**
     * This sets year, month, day and hour to zero. Because the hour becomes 0, getWorkShiftIcon
     * then returns the night icon.
     */
    fun reset() {
        setShiftDate(0, 0, 0, 0)
    }

    private fun getRegularShiftIcon(startHour: Int): Int {
        if (5 <= startHour && startHour < 12) return R.drawable.day_shift
        if (12 <= startHour && startHour < 17) return R.drawable.swing_shift
        return R.drawable.night_shift
    }

}
