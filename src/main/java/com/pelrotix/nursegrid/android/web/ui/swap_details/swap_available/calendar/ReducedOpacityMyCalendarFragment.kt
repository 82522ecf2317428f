/*
 * Shows a swap's shifts on a scrollable month calendar whose day picker is set up for choosing a
 * swap response at reduced opacity. onCreate runs before onCreateView and creates the presenter
 * and the year range that the view setup and month scrolling depend on. The swap arrives as a
 * parcelable argument. onCreateView hands it to the presenter, seeds preferred dates, scrolls to
 * the relevant month and marks one persistent day. After that, the picker's DatePickerController
 * callbacks forward taps and month changes to the presenter, which sends shifts and preferred
 * dates back through the MvpView methods.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.calendar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.facebook.internal.Utility
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.SwapPreferredDate
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarCellObject
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.ReducedOpacityMyCalendarFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.calendar_component.CalendarDay
import com.pelrotix.nursegrid.android.web.ui.calendar_component.DatePickerController
import com.pelrotix.nursegrid.android.web.ui.calendar_component.DayPickerView
import com.pelrotix.nursegrid.android.web.ui.multiple_events_frag.ShowMultipleEventsListener
import com.pelrotix.nursegrid.android.web.util.CalendarUtils

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class ReducedOpacityMyCalendarFragment: BaseFragment(), ReducedOpacityMyCalendarContract.MvpView, DatePickerController {
    /**
     * Created in onCreate, and onCreateView binds it into the layout, so it must exist before the
     * view is inflated.
     */
    private lateinit var mPresenter: ReducedOpacityMyCalendarPresenter
    private var mBinding: ReducedOpacityMyCalendarFragmentBinding? = null
    private var mDayPickerView: DayPickerView? = null
    /**
     * Set only when the host context implements the listener; otherwise requests to show several
     * shifts for one day are dropped.
     */
    private var mShowMultipleEventsListener: ShowMultipleEventsListener? = null

    //Calendar Settings
    private var mMaxYear = 0
    /**
     * Year range exposed through the DatePickerController getters; mMinYear also anchors month
     * positions in scrollToMonth.
     */
    private var mMinYear = 0

    companion object {
        @JvmStatic
        fun newInstance(swap: Swap?):ReducedOpacityMyCalendarFragment {
            val args = Bundle().apply {
                putParcelable("SELECTED_SWAP", swap)
            }
            return ReducedOpacityMyCalendarFragment().apply {
                arguments = args
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is ShowMultipleEventsListener) {
            mShowMultipleEventsListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds a new API service with a default Gson on each creation and gives it to the data
        // manager the presenter uses; mContext!! throws if the base context is still null here.
        val service = NGApiService.ServiceCreator.newService(Gson())

        mPresenter = ReducedOpacityMyCalendarPresenter(this, mContext,
                Injection.provideNGDataManager(service, mContext!!))

        setMaxYear(Constants.MAX_YEAR)
        // Month positions in scrollToMonth are counted from January of this starting year.
        setStartingYear(2014)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.reduced_opacity_my_calendar_fragment, container, false)
        mBinding?.presenter = mPresenter
        mDayPickerView = mBinding?.calendarDayPicker
        mDayPickerView?.setController(this)
        mDayPickerView?.setIsSelectingSwapResponse(true)
        mDayPickerView?.setIsColorEnabledForSelectable(true)
        mDayPickerView?.setIsSelectable(true)
        mDayPickerView?.setReducedOpacity(true)

        mCalendarWeekLinearLayout = mBinding?.daysOfWeek
        // Null when the factory was given a null swap, and each later branch checks for that.
        val selectedSwap = requireArguments().getParcelable<Swap>("SELECTED_SWAP")

        if (selectedSwap != null) {
            // The presenter receives the swap first; the preferred-date handling below then either
            // seeds dates directly or asks the presenter to derive them.
            mPresenter.loadSwapData(selectedSwap)
        }

        // Type 2 swaps show preferred dates with a white selection colour, while every other type,
        // and a missing swap, hides the calendar label instead.
        if (selectedSwap != null && selectedSwap.typeId == 2) {
            mDayPickerView?.setIsSelectable(true)
            mDayPickerView?.setIsColorEnabledForSelectable(true)
            mDayPickerView?.setIsSelectingSwapResponse(true)
            mDayPickerView?.setSelectionColor(ContextCompat.getColor(mContext!!, R.color.white))

            // The suppression allows a null check on a property the compiler treats as non-null.
            @Suppress("SENSELESS_COMPARISON")
            if (selectedSwap.preferredDates != null) {
                val preferredDays = ArrayList<Calendar>()

                for (preferredDate: SwapPreferredDate in selectedSwap.preferredDates) {
                    val date = CalendarUtils.parseCreateDate(preferredDate.date)
                    val dateAsCalendar = Calendar.getInstance(Locale.US).also {
                        // A date that fails to parse falls back to the current time, so it still
                        // adds an entry rather than being skipped: three stored dates always give
                        // three calendars.
                        it.timeInMillis = date?.time?: Calendar.getInstance().timeInMillis
                    }
                    preferredDays.add(dateAsCalendar)
                }

                mDayPickerView?.setPreferredDates(preferredDays)
                // The same list goes to the picker for display and to the presenter.
                mPresenter.setPreferredDateList(preferredDays)
            } else {
                // With no stored preferred dates, the presenter is asked to treat every shift date
                // as preferred.
                mPresenter.makeAllShiftDatesPreferred()
            }
        } else {
            mPresenter.calendarLabelVisibility = View.GONE
        }

        var startDate: String? = null

        if (selectedSwap != null) {
            // The originating shift's start wins, and the target shift's start is used only when
            // the originating shift or its start is null.
            startDate = selectedSwap.originatingShift?.start ?: selectedSwap.targetShift?.start
        }

        val initialDate = CalendarUtils.parseAnyDate(startDate)

        if (initialDate != null) {
            // Nothing is scrolled when there is no swap or the start does not parse.
            scrollToMonth(initialDate.get(Calendar.MONTH), initialDate.get(Calendar.YEAR))
        }

        var inititalDays: CalendarDay? = null

        // Types 14 and 6 highlight the target shift's start day instead of the start used for
        // scrolling.
        if (selectedSwap != null && selectedSwap.typeId == 14 ||
                selectedSwap != null && selectedSwap.typeId == 6) {

            val targetShift = selectedSwap.targetShift
            val preferredDate = CalendarUtils.getFormattedCalendar(targetShift?.start)

            inititalDays = CalendarDay(preferredDate.timeInMillis)

        } else if (initialDate != null) {
            inititalDays = CalendarDay(initialDate.timeInMillis)
        }

        // inititalDays stays null when there is no swap and no parsable start, and the picker is
        // handed that null with blue_alt as the highlight colour.
        mDayPickerView?.setSinglePersistentDay(inititalDays, ContextCompat.getColor(mContext!!, R.color.blue_alt))
        updateCalendarWeekDays()

        return mBinding?.root
    }

    private fun scrollToMonth(month: Int, year: Int) {
        // Each year after the starting year adds 12 positions, and month is zero-based as from
        // Calendar.MONTH: April 2016 with a 2014 start gives (2016 - 2014) * 12 + 3 = 27.
        val position = (year - mMinYear) * 12
        val today = Calendar.getInstance()

        val selectedCalPosition = (position.plus(month))
        mDayPickerView?.scrollToPosition(selectedCalPosition)
        // The label is refreshed for the requested month along with the scroll, going through
        // setLabel to the presenter.
        setLabel(month, year)
    }

    override fun updateShifts(shifts: ArrayList<CalendarCellObject>?) {
        mDayPickerView?.updateShiftsData(shifts)
    }

    override fun showMultipleShiftsSelectionFragment(shiftsByDate: ArrayList<Shift>) {
        mShowMultipleEventsListener?.showMultipleShiftsFragment(shiftsByDate)
    }

    override fun updatePreferredDays(preferredDates: ArrayList<Calendar>?) {
        mDayPickerView?.setPreferredDates(preferredDates)
    }

    override fun setMaxYear(maxYear: Int) {
        this.mMaxYear = maxYear
    }

    override fun setStartingYear(startingYear: Int) {
        this.mMinYear = startingYear
    }

    override fun getStartingYear(): Int {
        return mMinYear
    }

    override fun getMaxYear(): Int {
        return mMaxYear
    }

    /**
     * Day taps from the picker are forwarded unchanged to the presenter.
     */
    override fun onDayOfMonthSelected(year: Int, month: Int, day: Int) {
        mPresenter.handleDayOfMonthSelected(year, month, day)
    }

    override fun setLabel(month: Int, year: Int) {
        mPresenter.setMonthYear(month, year)
    }

    /**
     * Removes only the first selected day, and does nothing when the picker is absent or its
     * selection is null or empty.
     */
    fun deselectDay() {
        val selectedDays = mDayPickerView?.getSelectedDays()

        if (!Utility.isNullOrEmpty(selectedDays)) {
            mDayPickerView?.removeSelectedDay(selectedDays?.get(0))
        }
    }

    /**
     * Wraps the single day in a list because the picker takes selected cells as a list.
     */
    fun selectDay(day: Calendar) {
        val newDays = ArrayList<Calendar>()
        newDays.add(day)
        mDayPickerView?.setSelectedCells(newDays)
    }

    /**
     * Returns the first selected day or null; getSelectedDays is queried twice, once for the
     * emptiness check and once to read the element.
     */
    fun getSelectedDay(): Calendar? {
        var selectedDay: Calendar? = null

        if (!Utility.isNullOrEmpty(mDayPickerView?.getSelectedDays())) {
            mDayPickerView?.getSelectedDays()?.let {
                selectedDay = it[0]
            }
        }

        return selectedDay
    }
}
