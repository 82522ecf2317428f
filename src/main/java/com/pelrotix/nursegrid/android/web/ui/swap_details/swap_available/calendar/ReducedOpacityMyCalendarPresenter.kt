/*
 * Presenter for a swap's calendar view: it counts the current user's shifts per day, sends parsed
 * shifts to the view, and checks each tapped day against the preferred dates and the swap's
 * originating worksite. loadSwapData must run before any day is handled, because it stores the
 * swap and fills the per-day counts that handleDayOfMonthSelected reads. Preferred dates come from
 * makeAllShiftDatesPreferred or setPreferredDateList. The outcome of a tap goes to the view and to
 * the preferredDateShiftMatch flag in ShiftsDataSharedPreference.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.calendar

import android.content.Context

import androidx.databinding.Bindable

import com.pelrotix.nursegrid.android.web.BR
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.base.NurseGridPresenter
import com.pelrotix.nursegrid.android.web.util.CalendarObjectUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.ShiftsDataSharedPreference

import java.util.Calendar
import java.util.Locale

class ReducedOpacityMyCalendarPresenter(mView: ReducedOpacityMyCalendarContract.MvpView?, private val mContext: Context, dataManager: NGDataManager) : NurseGridPresenter(),
        ReducedOpacityMyCalendarContract.Presenter {

    private var mView: ReducedOpacityMyCalendarContract.MvpView? = mView
    private var mSwap: Swap? = null
    private var mPreferredDatesList = ArrayList<Calendar>()

    // (YYYY+MM+DD) (SHIFTS) ex: "2022517" (4)
    private var mDayShiftCount: HashMap<String, Int>? = null
    /**
     * Bindable property whose setter notifies data binding so bound views pick up each new value.
     */
    @get:Bindable
    var calendarLabelVisibility: Int = 0
        get() = field
        set(visibility) {
            field = visibility
            notifyPropertyChanged(BR.calendarLabelVisibility)
        }

    @get:Bindable
    var monthYear: String? = null
        /**
         * The setter is private and does not notify; only setMonthYear assigns this value, and it
         * calls notifyPropertyChanged itself.
         */
        private set

    init {
        dataManager?.let { mDataManager = it }
        // Created empty here and filled by loadSwapData; after detach it is null, so taps find no
        // count and do nothing.
        mDayShiftCount = HashMap()
    }

    override fun detach() {
        mDayShiftCount = null
        mDataManager = null
        mView = null
    }

    override fun loadSwapData(swap: Swap) {
        mSwap = swap
        // Count the current user's shifts per day (key: year + month + day)
        val shifts = mDataManager?.getAllCurrentUserShifts()

        if (shifts != null) {
            for (shift in shifts) {
                val formattedCalendar = CalendarUtils.getFormattedCalendar(shift.start)
                // The key joins year, zero-based Calendar.MONTH and day with no padding, so
                // callers of handleDayOfMonthSelected must pass the month zero-based to build the
                // same key.
                val key = "" + formattedCalendar.get(Calendar.YEAR) + formattedCalendar.get(Calendar.MONTH) + formattedCalendar.get(Calendar.DAY_OF_MONTH)
                if (mDayShiftCount != null) {
                    // The first shift on a day stores 1; a second shift on that day raises the
                    // count to 2.
                    val shiftCount = mDayShiftCount!![key]
                    if (shiftCount != null) {
                        mDayShiftCount?.set(key, shiftCount + 1)
                    } else {
                        mDayShiftCount?.set(key, 1)
                    }
                }
            }
        }

        val sharedPreferenceManager = SharedPreferenceManager(mContext)
        // Events from personal calendars hidden in shared preferences are removed before the
        // shifts are parsed for display.
        val calendarListEvent = sharedPreferenceManager.filterHiddenPersonalCalendars(mDataManager?.currentUser?.events)

        if (mView != null) {
            mView?.updateShifts(CalendarObjectUtils.parseShifts(mDataManager?.getAllCurrentUserShifts(), calendarListEvent, mDataManager?.currentUser?.userWorksites, false))
        }
    }

    override fun handleDayOfMonthSelected(year: Int, month: Int, day: Int) {
        val key = "" + year + month + day

        val shiftCount: Int? = mDayShiftCount?.get(key)
        // Only year, month and day are set, so selectedDate keeps the current time of day and is
        // created just before currentDate.
        val selectedDate = Calendar.getInstance(Locale.US)
        selectedDate.set(Calendar.YEAR, year)
        selectedDate.set(Calendar.MONTH, month)
        selectedDate.set(Calendar.DAY_OF_MONTH, day)

        val currentDate = Calendar.getInstance(Locale.US)

        // if there is at least one shift on that date
        if (shiftCount != null && shiftCount >= 1) {
            // Because of that, a tap on today compares as not later than now and is ignored; only
            // days after today go on.
            if(currentDate.compareTo(selectedDate) < 0) {
                // if preferred days are available
                if(mPreferredDatesList.size > 0) {
                    // if the date is within the preferred days
                    for(cal in mPreferredDatesList) {
                        // The block runs once for each entry in the list that falls on the
                        // selected day, so a date listed twice is handled twice.
                        if (CalendarUtils.isOnSameDay(cal, selectedDate)) {
                            // get the shifts for the selected date which match
                            var hasShiftThatMatchesWorksiteAndDate = false
                            val shifts = mDataManager?.getShiftsByDate(selectedDate)

                            if (shifts != null) {
                                for (shiftsEntry in shifts) {
                                    // A shift matches only when both its department id and its
                                    // hospital id equal those of the swap's originating shift.
                                    val swapsDept = mSwap?.originatingShift?.departmentId == shiftsEntry.departmentId
                                    val swapsHosp = mSwap?.originatingShift?.hospitalId == shiftsEntry.hospitalId
                                    if (swapsDept && swapsHosp)
                                        hasShiftThatMatchesWorksiteAndDate = true
                                }
                            }
                            // if there is AT LEAST one shift which matches the details
                            if (hasShiftThatMatchesWorksiteAndDate) {
                                if (shifts != null) {
                                    // if more than one shift exists on the same day, call mView to let user pick which shift to accept
                                    if (shifts.size > 1)
                                        mView?.showMultipleShiftsSelectionFragment(shifts)
                                    val shiftsData: ShiftsDataSharedPreference = ShiftsDataSharedPreference.getInstance(mContext)
                                    shiftsData.preferredDateShiftMatch = true
                                }
                            } else {
                                // If no shift that day matches the worksite, an error is shown and
                                // the shared flag is set to false.
                                mView?.showErrorView(R.string.worksite_mismatch, R.string.worksite_mismatch_msg)
                                val shiftsData: ShiftsDataSharedPreference = ShiftsDataSharedPreference.getInstance(mContext)
                                shiftsData.preferredDateShiftMatch = false
                            }
                        }
                    }
                }
            }
        }
    }

    // Marks the user's shift dates that are after the current date as preferred
    override fun makeAllShiftDatesPreferred() {
        val shiftDates = ArrayList<Calendar>()
        val shifts = mDataManager?.allCurrentUserShifts
        val currentDate = Calendar.getInstance(Locale.US)
        if (shifts != null) {
            for(shift in shifts) {
                // A shift start is kept when CalendarUtils.isAfterDate(currentDate, start) returns
                // true, which the method's comment reads as a start after the current date.
                if(CalendarUtils.isAfterDate(currentDate, CalendarUtils.getFormattedCalendar(shift.start)))
                    shiftDates.add(CalendarUtils.getFormattedCalendar(shift.start))
            }
        }
        // This replaces any earlier list, so handleDayOfMonthSelected now checks taps against
        // these dates.
        mPreferredDatesList = shiftDates
        mView?.updatePreferredDays(shiftDates)
    }

    override fun setMonthYear(month: Int, year: Int) {
        monthYear = CalendarUtils.getStringMonth(month) + " " + year
        notifyPropertyChanged(BR.monthYear)
    }

    fun setPreferredDateList(preferredDates : ArrayList<Calendar>)
    {
        // Keeps the caller's list object and does not tell the view, unlike
        // makeAllShiftDatesPreferred.
        mPreferredDatesList = preferredDates
    }
}
