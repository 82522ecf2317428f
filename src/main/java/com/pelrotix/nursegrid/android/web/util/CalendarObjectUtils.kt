/*
 * Builds the list of calendar cells for a set of shifts and events. parseShifts maps worksite ids
 * to colors, clears the shared list, appends one cell per shift and then one per event, and
 * returns that list. The returned list is the object's single shared instance, so a later
 * parseShifts call clears and refills a list that earlier callers still hold. Shift cells are
 * colored by worksite or a default color, and event cells by a stored color for their calendar.
 */
package com.pelrotix.nursegrid.android.web.util

import androidx.collection.SparseArrayCompat
import com.pelrotix.nursegrid.android.web.data.model.Event
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarCellObject
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarDateTime
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import java.util.Calendar

object CalendarObjectUtils {

    /**
     * Reused on every parseShifts call and returned directly, not as a copy.
     */
    private val calendarObjects = ArrayList<CalendarCellObject>()

    @JvmStatic
    fun parseShifts(
        shifts: ArrayList<out Shift?>?,
        events: ArrayList<Event>?,
        worksites: ArrayList<Worksite>?,
        isOverlappingShift: Boolean
    ): ArrayList<CalendarCellObject> {
        // Worksites with a null id are skipped. If two worksites share an id, the later one's
        // color replaces the earlier one.
        val worksiteIdColorMap = SparseArrayCompat<String?>()
        worksites?.forEach {
            it.worksiteId?.let { id ->
                worksiteIdColorMap.put(id, it.worksiteColorHex)
            }
        }
        // Cleared before filling, so the result holds only this call's cells, with shifts before
        // events.
        calendarObjects.clear()

        shifts?.let {
            addShiftCalendarObjects(it, worksiteIdColorMap, isOverlappingShift)
        }
        events?.let {
            addEventCalendarObjects(it)
        }
        return calendarObjects
    }

    /**
     * Keeps the year, the zero-based Calendar month, the day and the hour of the parsed start.
     * Minutes are dropped, so a 14:30 start is stored as hour 14.
     */
    private fun getStartTime(start: String): CalendarDateTime {
        val calendar = CalendarUtils.getFormattedCalendar(start)
        val getCalendarStartTime = CalendarDateTime(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.HOUR_OF_DAY)
        )
        return getCalendarStartTime
    }

    private fun addShiftCalendarObjects(
        shifts: ArrayList<out Shift?>?,
        worksiteIdColorMap: SparseArrayCompat<String?>?,
        isOverlappingShift: Boolean
    ) {
        // A null entry still adds a cell, with false flags, no date and the default color.
        shifts?.forEach {
            val calendarCellObj = CalendarCellObject()
            if (it != null) {
                calendarCellObj.shiftTypeId = it.shiftTypeId
            }
            calendarCellObj.isOvertime = (it != null && it.isOvertime == true)
            calendarCellObj.swapStatusId = it?.swapStatusId
            calendarCellObj.shiftDate = it?.start?.let { start -> getStartTime(start) }

            var colorHex: String? = null

            // User overlap shifts keep a null color and non-white text.
            if (it != null && it.isUserOverlapShift) {
                calendarCellObj.isCalendarTxtColWhite = false
            } else {
                colorHex = it?.worksiteId?.let { id -> worksiteIdColorMap?.get(id) }
                // Falls back to the default color when the shift has no worksite id, the id is not
                // in the map, the color is blank, or the color text contains "null".
                if ((colorHex.isNullOrBlank()))
                    colorHex = "#4797DE"
                else if (colorHex != null) {
                    if (colorHex.contains("null")) {
                        colorHex = "#4797DE"
                    }
                }
                calendarCellObj.isCalendarTxtColWhite = true

            }
            // The overlap flag is only set when the caller enables overlapping shifts.
            if (isOverlappingShift && it != null) {
                if (it.isDisplayOverlapIcon) {
                    calendarCellObj.isShiftOverlaps = true
                }
            }
            calendarCellObj.shiftColor = colorHex
            // Runs after the color and text-color flag are set. The preceptor, charge and absent
            // flags are set afterwards.
            calendarCellObj.setCalendarCellData()
            calendarCellObj.isPreceptor = (it != null && it.isPreceptor == true)
            calendarCellObj.isCharge = (it != null && it.isCharge == true)
            calendarCellObj.isAbsent = (it != null && it.isAbsent == true)
            calendarObjects.add(calendarCellObj)
        }
    }

    private fun addEventCalendarObjects(events: ArrayList<Event>?) {
        events?.forEach {
            val calendarCellObj = CalendarCellObject()
            calendarCellObj.shiftTypeId = 100
            calendarCellObj.isOvertime = false
            calendarCellObj.swapStatusId = -1
            calendarCellObj.shiftDate = it.start?.let { start -> getStartTime(start) }

            val calId = it.calendarId

            // The color is looked up by the event's calendarId. A new preference manager is
            // created for each event.
            val myPrefs = SharedPreferenceManager(NurseGridApplication.appContext)
            val color = myPrefs.getPersonalCalendarColor(calId)
            calendarCellObj.isCalendarTxtColWhite = true
            calendarCellObj.shiftColor = color
            calendarCellObj.setCalendarCellData()

            val eventIcon =
                it.calendarIcon?.let { eventIcon -> EventUtils.getEventIcon(eventIcon) }
            // An event with no calendarIcon, or with no icon found for it, keeps the default
            // shiftIcon.
            eventIcon?.let { icon -> calendarCellObj.shiftIcon = icon }

            calendarObjects.add(calendarCellObj)
        }
    }

}
