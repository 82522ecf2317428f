/*
 * Backs the shift reflections log screen. Setters feed the month name, toolbar title and
 * visibility flags, which are exposed as read-only LiveData, and month arrow clicks post show
 * events to the two dialog event streams. getShiftReflectionsForMonth fetches a month's shifts
 * from NGDataManager and keeps only the ones that have already ended. It then splits the shifts
 * with shiftTypeId 0 into completed and pending lists. Those lists are plain fields rebuilt on
 * each fetch, so the getters must be read after the fetch has run.
 */
package com.pelrotix.nursegrid.android.web.ui.shift_reflections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.WorksiteResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.Resource

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class ShiftReflectionsLogViewModel internal constructor(private val mDataManager: NGDataManager) : ViewModel() {

    private val _status = MutableLiveData<Resource<String>>()
    private val updateWorksitesResponse = MutableLiveData<Resource<WorksiteResponse>>()

    val previousMonthDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val nextMonthDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()


    private val _monthName = MutableLiveData<String>()
    val monthName: LiveData<String>
        get() = _monthName


    fun setMonthName(month : String) {
        _monthName.value = month
    }


    private val _toolBarTitle = MutableLiveData<Int>()
    val toolBarTitle: LiveData<Int>
        get() = _toolBarTitle


    fun setToolBarTitle(titleValue: Int) {
        _toolBarTitle.value = titleValue
    }

    private val _shiftReflectionEmptyStateVisibility = MutableLiveData<Int>()
    val shiftReflectionEmptyStateVisibility: LiveData<Int>
        get() = _shiftReflectionEmptyStateVisibility


    fun setShiftReflectionEmptyStateVisibility(status: Int) {
        _shiftReflectionEmptyStateVisibility.value = status
    }

    private val _completedShiftReflectionsVisibility = MutableLiveData<Int>()
    val completedShiftReflectionsVisibility: LiveData<Int>
        get() = _completedShiftReflectionsVisibility


    fun setCompletedShiftReflectionsVisibility(status: Int) {
        _completedShiftReflectionsVisibility.value = status
    }


    private val _noShiftReflectionsVisibility = MutableLiveData<Int>()
    val noShiftReflectionsVisibility: LiveData<Int>
        get() = _noShiftReflectionsVisibility


    fun setNoShiftReflectionsVisibility(status: Int) {
        _noShiftReflectionsVisibility.value = status
    }



    fun getStatus(): LiveData<Resource<String>> {
        return _status
    }


    fun previousMonthDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return previousMonthDlgControlEvent
    }

    fun nextMonthDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return nextMonthDlgControlEvent
    }

    /**
     * postValue delivers on the main thread, so these can be called from any thread, but several
     * posts made before delivery reach observers as only the last value.
     */
    fun handlePreviousMonthViewClick() {
        previousMonthDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun handleNextMonthViewClick() {
        nextMonthDlgControlEvent.postValue(DialogControlEvents.show(true))
    }



    /**
     * getShiftReflectionsForMonth clears and refills these lists in place rather than replacing
     * them. If either list is set to null from outside, it is skipped, and a null completed list
     * sends reflected shifts into noShiftReflections.
     */
    var completedShiftReflections: ArrayList<Shift>? = ArrayList()
    var noShiftReflections: ArrayList<Shift>? = ArrayList()



    /**
     * Moves calendarFirstDayDate to the 1st of its month, which changes the caller's Calendar. The
     * end date stays at today when calendarLastDayDate is today, and otherwise moves to the
     * month's last day. For example, the 15th of a 30-day month becomes the 30th.
     */
    fun getShiftReflectionsForMonth(
        calendarFirstDayDate: Calendar,
        calendarLastDayDate: Calendar
    ) {
        calendarFirstDayDate.set(Calendar.DAY_OF_MONTH, 1)
        val currentFormattedDate: Calendar = CalendarUtils.getFormattedDateCalendar(Calendar.getInstance())
        val shiftCollectionLastDate: Calendar = CalendarUtils.getFormattedDateCalendar(calendarLastDayDate)
        if (!isSameDay(shiftCollectionLastDate, currentFormattedDate)) {
            shiftCollectionLastDate[Calendar.DAY_OF_MONTH] = shiftCollectionLastDate.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        // Day 1 here is only possible when today is the 1st, since any other end date was pushed
        // to a day of 28 or later. That case uses a single start-date lookup. Otherwise the range
        // runs to 23:59 of the end day and is trimmed to shifts starting on or after the first
        // day.
        val shifts: ArrayList<Shift>? = if (shiftCollectionLastDate[Calendar.DAY_OF_MONTH] == 1) {
            mDataManager.getShiftsByStartDate(calendarFirstDayDate)
        } else {
            shiftCollectionLastDate[Calendar.HOUR_OF_DAY] = 23
            shiftCollectionLastDate[Calendar.MINUTE] = 59
            getFilteredShiftsByStartDate(
                mDataManager.getRangeOfShiftsByStartAndEndDate(
                    calendarFirstDayDate,
                    shiftCollectionLastDate
                ), calendarFirstDayDate
            )
        }
        // Shifts that have not yet ended are dropped, so an in-progress shift appears in neither
        // list.
        val timeFilteredShifts: ArrayList<Shift> = getFilteredShifts(shifts)
        completedShiftReflections?.clear()
        noShiftReflections?.clear()
        // Only shifts with shiftTypeId 0 are sorted, and all other types are left out. When the
        // completed list exists, add returns a non-null Boolean, so continue skips the pending
        // list.
        for (shift in timeFilteredShifts) {
            if (shift.shiftTypeId == 0) {
                if (shift.shiftReflection != null) {
                    if (completedShiftReflections?.add(shift) != null) {
                        continue
                    }
                }
                noShiftReflections?.add(shift)
            }
        }
    }

    /**
     * Keeps shifts whose parsed end is strictly before now. The current time is rebuilt for each
     * shift through getCalendarString, so both sides pass through getFormattedCalendar. Null input
     * yields an empty list.
     */
    private fun getFilteredShifts(shifts: ArrayList<Shift>?): ArrayList<Shift> {
        val filteredShifts = ArrayList<Shift>()
        if (shifts != null) {
            for (shift in shifts) {
                val shiftEndFormattedDateCalendar: Calendar = CalendarUtils.getFormattedCalendar(shift.end)
                val currentDate = Calendar.getInstance(Locale.US)
                val currentFormattedDateCalendar: Calendar = CalendarUtils.getFormattedCalendar(CalendarUtils.getCalendarString(currentDate))
                if (shiftEndFormattedDateCalendar.compareTo(currentFormattedDateCalendar) < 0) {
                    filteredShifts.add(shift)
                }
            }
        }
        return filteredShifts
    }

    private fun getFilteredShiftsByStartDate(
        shifts: ArrayList<Shift>?,
        startCalendar: Calendar
    ): ArrayList<Shift> {
        val filteredShifts = ArrayList<Shift>()
        if (shifts != null) {
            for (shift in shifts) {
                val shiftStartFormattedCalendar: Calendar = CalendarUtils.getFormattedCalDate(shift.start)
                val paramFormattedCalendar: Calendar = CalendarUtils.getFormattedCalendar(CalendarUtils.getCalendarString(startCalendar))
                // Calendar.equals also compares settings such as time zone, not only the instant,
                // so an equal start matches only when those settings agree too.
                if (shiftStartFormattedCalendar.compareTo(paramFormattedCalendar) > 0 || shiftStartFormattedCalendar == paramFormattedCalendar) {
                    filteredShifts.add(shift)
                }
            }
        }
        return filteredShifts
    }

    /**
     * Clock time is ignored here. A null argument makes require throw IllegalArgumentException.
     */
    private fun isSameDay(cal1: Calendar?, cal2: Calendar?): Boolean {
        require(!(cal1 == null || cal2 == null)) { "The dates must not be null" }
        return cal1[Calendar.ERA] == cal2[Calendar.ERA] && cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
    }

    /**
     * Returns the field itself, so a later fetch changes the list the caller already holds.
     */
    fun getNoShiftReflectionsForMonth(): ArrayList<Shift>? {
        return noShiftReflections
    }


    fun getCompletedShiftReflectionsForMonth(): ArrayList<Shift>? {
        return completedShiftReflections
    }


}
