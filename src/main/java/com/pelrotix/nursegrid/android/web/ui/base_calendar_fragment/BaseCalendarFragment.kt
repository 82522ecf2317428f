/*
 * Provides the shared calendar screen behaviour for fragments that subclass it. It sets the
 * scrollable year range at creation, maps a year and month to a list position in the day picker,
 * and routes a tapped day to a detail screen. navigateToDetails looks at the day's shifts, swaps,
 * open shift requests and personal events and picks which navigate method runs. Each navigate
 * method builds an Intent with id or parcelable extras and starts the matching activity.
 * mSelectedDay should be set before date or multi-item navigation, since both send it under
 * SELECTED_DAY.
 */
package com.pelrotix.nursegrid.android.web.ui.base_calendar_fragment

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Event
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarCellObject
import com.pelrotix.nursegrid.android.web.data.model.calendar.SwapCalendarObject
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.calendar_component.DatePickerController
import com.pelrotix.nursegrid.android.web.ui.calendar_component.DayPickerView
import com.pelrotix.nursegrid.android.web.ui.date_details.DateDetailsActivity
import com.pelrotix.nursegrid.android.web.ui.event_details.EventDetailsActivity
import com.pelrotix.nursegrid.android.web.ui.multiple_events.MultipleEventsActivity
import com.pelrotix.nursegrid.android.web.ui.personal_calendar.PersonalCalendarEventDetails
import com.pelrotix.nursegrid.android.web.ui.swap_details.SwapDetailsActivity
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.field_validators.BaseValidator
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

/**
 * The data-update, label and day-selection callbacks have empty bodies here, so subclasses
 * override the ones they need.
 */
abstract class BaseCalendarFragment : BaseFragment(), CalendarFragmentContract.MvpView,
    DatePickerController {

    /**
     * These bound the calendar's year range. onCreate sets them to one year before and two years
     * after the current year, and setScrollPosition counts list positions from mStartingYear.
     */
    var mStartingYear = 0
    var mMaxYear = 0

    protected var scrollPosition: MutableLiveData<Int> = MutableLiveData()

    @JvmField
    var mSelectedDay: Calendar? = null

    lateinit var mMonths: Array<String>
    protected var mDayPickerView: DayPickerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Month names are loaded from the R.array.months string resource once per fragment
        // creation.
        mMonths = resources.getStringArray(R.array.months)
        // The year is read from a US-locale Calendar. Both bounds are set here, before any
        // scrolling, because setScrollPosition subtracts mStartingYear from the target year.
        val currentYear = Calendar.getInstance(Locale.US).get(Calendar.YEAR)
        setMaxYear(currentYear + 2)
        setStartingYear(currentYear - 1)
    }

    override fun setLabel(month: Int, year: Int) {
    }

    override fun setMaxYear(maxYear: Int) {
        mMaxYear = maxYear
    }

    override fun setStartingYear(startingYear: Int) {
        mStartingYear = startingYear
    }

    override fun getStartingYear(): Int {
        return mStartingYear
    }

    override fun getMaxYear(): Int {
        return mMaxYear
    }

    override fun onDayOfMonthSelected(year: Int, month: Int, day: Int) {
    }

    /**
     * Used to set calendar shifts data.
     */
    override fun updateShiftsData(shifts: ArrayList<CalendarCellObject>) {
    }

    /**
     * Used to set calendar swaps data.
     */
    override fun updateSwapsData(
        swaps: ArrayList<SwapCalendarObject>
    ) {
    }


    override fun navigateToShiftDetails(shift: Shift) {
        val mShiftDetailsIntent = Intent(mContext, EventDetailsActivity::class.java)
        mShiftDetailsIntent.putExtra(
            "SELECTED_SHIFT_ID",
            shift.shiftId
        )
        startActivity(mShiftDetailsIntent)
    }

    override fun navigateToMultipleEventsList(
        shifts: ArrayList<Shift>,
        events: ArrayList<Event>?,
        swaps: ArrayList<Swap>,
        openShifts: ArrayList<OpenShift>
    ) {
        val pattern = "yyyy-MM-dd HH:mm:ss"
        val formatter = DateTimeFormatter.ofPattern(pattern)

        // Each non-empty list is handed to CollectionsUtils for date sorting before it is packed
        // into the Intent; events may be null and is checked the same way as the others.
        if (!BaseValidator.isEmptyOrNull(shifts)) {
            CollectionsUtils.sortShiftsByDate(shifts)
        }
        if (!BaseValidator.isEmptyOrNull(swaps)) {
            CollectionsUtils.sortSwapsByDate(swaps)
        }
        if (!BaseValidator.isEmptyOrNull(events)) {
            CollectionsUtils.sortEventsByDate(events)
        }
        if (!BaseValidator.isEmptyOrNull(openShifts)) {
            CollectionsUtils.sortOpenShiftsByDate(openShifts)
        }

        val multipleEventsIntent = Intent(mContext, MultipleEventsActivity::class.java)
        // Shifts and open shift requests are sent only as id lists, while events and swaps are
        // sent as parcelable lists; the key strings must match what MultipleEventsActivity reads.
        multipleEventsIntent.putIntegerArrayListExtra(
            "SELECTED_DAY_SHIFTS",
            ArrayList(shifts.map { it.shiftId })
        )
        multipleEventsIntent.putParcelableArrayListExtra(
            "SELECTED_DAY_EVENTS",
            events
        )
        multipleEventsIntent.putParcelableArrayListExtra(
            "SELECTED_DAY_SWAP_IDS",
            swaps
        )
        multipleEventsIntent.putIntegerArrayListExtra(
            "SELECTED_DAY_OSRS_IDS",
            ArrayList(openShifts.map { it.openShiftRequestId })
        )
        multipleEventsIntent.putExtra(SELECTED_DAY, mSelectedDay)
        activity?.startActivity(multipleEventsIntent)
    }

    public override fun navigateToEventDetails(event: Event) {

        val calendarDetailsIntent = Intent(mContext, PersonalCalendarEventDetails::class.java)
        calendarDetailsIntent.putExtra(
            "selected_event_id",
            event.eventId
        )
        activity?.startActivity(calendarDetailsIntent)
    }

    override fun navigateToDateDetails() {
        // Nothing happens when isDeviceOffline is true. Swap and open-shift navigation use the
        // same guard, but shift and event details open regardless.
        if (!isDeviceOffline) {
            val dateDetailsIntent = Intent(mContext, DateDetailsActivity::class.java)
            dateDetailsIntent.putExtra(SELECTED_DAY, mSelectedDay)
            activity?.startActivity(dateDetailsIntent)
        }
    }

    override fun navigateToSwapDetails(swapId: Swap) {
        if (!isDeviceOffline) {
            val calendarDetailsIntent = Intent(mContext, SwapDetailsActivity::class.java)
            calendarDetailsIntent.putExtra("SELECTED_SWAP_ID", swapId.swapId)
            calendarDetailsIntent.putExtra("navigated_from_calendar", true)
            activity?.startActivity(calendarDetailsIntent)
        }
    }

    override fun navigateToOSRSDetails(openShift: OpenShift) {
        if (!isDeviceOffline) {
            // Open shift requests reuse SwapDetailsActivity and are told apart from swaps by the
            // selected_osrs_id key instead of SELECTED_SWAP_ID.
            val calendarDetailsIntent = Intent(mContext, SwapDetailsActivity::class.java)
            calendarDetailsIntent.putExtra("selected_osrs_id", openShift.openShiftRequestId)
            calendarDetailsIntent.putExtra("navigated_from_calendar", true)
            activity?.startActivity(calendarDetailsIntent)
        }
    }

    /**
     * Picks a destination from the selected day's items. No items opens date details, exactly one
     * item in total opens that item's own screen, and anything else opens the multi-item list. For
     * example, a single shift goes to shift details, while one shift plus one swap, or two shifts,
     * goes to navigateToMultipleEventsList.
     */
    fun navigateToDetails(
        selectedDayShifts: ArrayList<Shift>,
        selectedDaySwaps: ArrayList<Swap>,
        selectedDayOSRS: ArrayList<OpenShift>,
        userEvents: ArrayList<Event>) {

        val hasNoShifts: Boolean = selectedDayShifts.isEmpty()
        val hasNoSwaps: Boolean = selectedDaySwaps.isEmpty()
        val hasNoOSRS: Boolean = selectedDayOSRS.isEmpty()
        val hasNoEvents: Boolean = userEvents.isEmpty()
        val hasShifts = selectedDayShifts.size
        val hasEvents = userEvents.size
        val hasSwaps = selectedDaySwaps.size
        val hasOpenShifts = selectedDayOSRS.size


        if (hasNoShifts && hasNoEvents && hasNoSwaps && hasNoOSRS) {
            navigateToDateDetails()
        } else if (hasShifts == 1 && hasNoEvents && hasNoSwaps && hasNoOSRS) {
            navigateToShiftDetails(selectedDayShifts[0])
        } else if (hasEvents == 1 && hasNoShifts && hasNoSwaps && hasNoOSRS) {
            navigateToEventDetails(userEvents[0])
        } else if (hasSwaps == 1 && hasNoShifts && hasNoEvents && hasNoOSRS) {
            navigateToSwapDetails(selectedDaySwaps[0])
        } else if (hasOpenShifts == 1 && hasNoShifts && hasNoSwaps && hasNoEvents) {
            selectedDayOSRS[0]?.let { navigateToOSRSDetails(it) }
        } else if (hasShifts > 0 || hasEvents > 0 || hasSwaps > 0 || hasOpenShifts > 0) {
            navigateToMultipleEventsList(
                selectedDayShifts, userEvents, selectedDaySwaps, selectedDayOSRS
            )
        }
    }

    /**
     * Scrolls the calendar to current month.
     */
    fun setInitialScrollPosition() {
        // The list index is (year - mStartingYear) * 12 + month, with Calendar.MONTH zero-based.
        // With the start one year back, March of the current year (month 2) lands at 12 + 2 = 14,
        // aligned to the top with offset 0.
        val calendar = Calendar.getInstance(Locale.US)
        setScrollPosition(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH))
    }

    /**
     * Scrolls the calendar to the given position.
     * @param newPos year and month to scroll to
     */
    fun syncScrollPosition(newPos: Pair<Int, Int>) {
        // first is passed as the year and second as the zero-based month, the order
        // setScrollPosition expects; a pair returned by getScrollByDate can be fed back here.
        setScrollPosition(newPos.first, newPos.second)
    }

    /**
     * Scrolls the calendar to the given year and month.
     */
    private fun setScrollPosition(year: Int, monthInCal: Int) {
        (mDayPickerView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            (year - getStartingYear()) * 12 +
                    monthInCal, 0)
    }

    /**
     * Function that returns current scrollY of the calendar.
     */
    fun getScrollY(): Int? {
        // This getter and getScrollByDate return null until mDayPickerView is assigned.
        return mDayPickerView?.curScrollY
    }

    /**
     * Returns the calendar's current scroll position by date.
     */
    fun getScrollByDate(): Pair<Int, Int>? {
        return mDayPickerView?.dateValue
    }

    companion object {
        /**
         * Intent extra key under which mSelectedDay is sent to the date-details and
         * multiple-events screens.
         */
        const val SELECTED_DAY: String = "selected_day"
    }
}
