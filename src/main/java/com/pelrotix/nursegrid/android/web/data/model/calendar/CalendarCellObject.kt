/*
 * Models one calendar day cell: callers set the raw shift fields first, then setCalendarCellData
 * derives the icon and the background shape from shiftTypeId and the start hour in shiftDate.
 * Stored shapes are CELL_TYPE constants or -1 for none, and icons are drawable resource ids or -1.
 * getShiftColorString cleans up the stored color for display and writes any fallback color back
 * into shiftColor.
 */
package com.pelrotix.nursegrid.android.web.data.model.calendar

import androidx.core.content.ContextCompat
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication

class CalendarCellObject {
    var swapStatusId: Int? = null
    /**
     * Drawable resource id, or -1 for no icon; it stays 0 until setCalendarCellData runs.
     */
    var shiftIcon: Int? = 0
    var shiftDate: CalendarDateTime? = CalendarDateTime()
    var shiftTypeId: Int = 0
    var shiftColor: String? = "#4797DE"
    /**
     * One of the CELL_TYPE constants or -1, filled in by setCalendarCellData from shiftTypeId.
     */
    var backgroundType: Int = 0
    var isCharge: Boolean = false
    var isPreceptor: Boolean = false
    var isOvertime: Boolean = false
    var isShiftOverlaps: Boolean = false
    var isAbsent: Boolean = false
    var isCalendarTxtColWhite: Boolean = false

    companion object {
        const val CELL_TYPE_SQUARE_FILL = 0
        const val CELL_TYPE_SQUARE_CLIPPED = 1
        const val CELL_TYPE_TOP_CORNER_FILL = 2
        const val CELL_TYPE_CIRCLE_FILL = 3
        const val CELL_TYPE_CIRCLE_BACKGROUND_FILL = 4
        const val CELL_TYPE_SQUARE_ORANGE_FILL = 5
        const val CELL_TYPE_NO_FILL = 6
        const val CELL_TYPE_GREEN_BANNER = 7
        const val CELL_TYPE_BOTTOM_CORNER_FILL = 8
    }

    /**
     * A null or empty color, or one containing "null", is replaced with the white color resource
     * and stored back into shiftColor, so later calls see the replacement. A value without "#"
     * gets the R.string.hash text put in front of it, so "4797DE" comes back as that text followed
     * by 4797DE, while "#4797DE" is returned unchanged.
     */
    fun getShiftColorString(): String {
        if (shiftColor.isNullOrEmpty()) {
            shiftColor = NurseGridApplication.appContext?.let {
                // toHexString gives the color digits with no "#", so this fallback always takes
                // the prefix branch below.
                Integer.toHexString(ContextCompat.getColor(it, R.color.white))
            }
        } else {
            if (shiftColor?.contains("null") == true) {
                shiftColor = NurseGridApplication.appContext?.let {
                    Integer.toHexString(ContextCompat.getColor(it, R.color.white))
                }
            }
        }
        return if (shiftColor?.contains("#") == true) {
            shiftColor ?: ""
        } else {
            "${NurseGridApplication.appContext?.getString(R.string.hash)}$shiftColor"
        }
    }

    private fun getIconByType(): Int? {
        return when (shiftTypeId) {
            // Regular work shift types pick their icon from the start hour, and a null shiftDate
            // yields null.
            0, 1, 7, 8, 9 -> {
                shiftDate?.let { getRegularShiftIcon(it.hour) }
            }
            32 -> {
                R.drawable.unavailable
            }
            3 -> {
                R.drawable.education
            }
            4 -> {
                R.drawable.meeting_icon
            }
            5 -> {
                R.drawable.payday_icon
            }
            6 -> {
                R.drawable.ic_personal_event_dot
            }
            // -1 means the shift has no icon
            else -> {
                -1
            }
        }
    }

    private fun getBackgroundCellShape(): Int {
        return when (shiftTypeId) {
            0, 3, 4, 100 -> CELL_TYPE_SQUARE_FILL
            1 -> CELL_TYPE_BOTTOM_CORNER_FILL
            2 -> CELL_TYPE_GREEN_BANNER
            64 -> CELL_TYPE_TOP_CORNER_FILL
            // -1 means no background shape
            else -> -1
        }
    }

    /**
     * Hours 5 to 11 give the day icon and 12 to 16 the swing icon. Every other hour, such as 3 or
     * 20, gives the night icon.
     */
    private fun getRegularShiftIcon(startTime: Int): Int {
        if (5 <= startTime && startTime < 12) {
            return R.drawable.day_shift
        }
        if (12 <= startTime && startTime < 17) {
            return R.drawable.swing_shift
        }
        if (startTime < 17 && startTime >= 5) {
            return -1
        }
        return R.drawable.night_shift
    }

    /**
     * Call this after shiftTypeId and shiftDate are set. For example, type 1 starting at hour 13
     * gets swing_shift and CELL_TYPE_BOTTOM_CORNER_FILL, while type 2 gets icon -1 and the green
     * banner.
     */
    fun setCalendarCellData() {
        this.shiftIcon = getIconByType()
        this.backgroundType = getBackgroundCellShape()
    }

}
