/*
 * Shows a read-only review of a self-scheduling period: a month calendar limited to the schedule
 * builder's start and end dates, with the chosen dates marked, and an expanded bottom sheet
 * listing shift types. newInstance puts the builder and the dates into the arguments, and
 * onCreateView reads them back before setting up the picker and scrolling to the first scheduling
 * month. onResume rebuilds the bottom sheet adapter and reloads the current user's shifts each
 * time the fragment returns to the foreground. The shift-type click callbacks do nothing, so the
 * user can look at the sheet but cannot change anything from it.
 */
package com.pelrotix.nursegrid.android.web.ui.self_scheduling.review_published

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.ManagedShiftType
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilder
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarCellObject
import com.pelrotix.nursegrid.android.web.data.model.calendar.SelfSchedulingCalendarObject
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ReviewPublishedScheduleFragmentBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.base_calendar_fragment.BaseCalendarFragment
import com.pelrotix.nursegrid.android.web.ui.reusable_components.bottom_sheet.BottomSheetRecyclerAdapter
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.select_days.SelectDaysViewModel
import com.pelrotix.nursegrid.android.web.util.CalendarObjectUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class ReviewPublishedScheduleFragment : BaseCalendarFragment(), BottomSheetRecyclerAdapter.BottomSheetClickListener {

    private var mAdapter: BottomSheetRecyclerAdapter? = null
    private var mSharedPreferenceManager: SharedPreferenceManager? = null
    private var mBuilder: ScheduleBuilder? = null
    private var mSelectedShiftTypes: ArrayList<ManagedShiftType>? = null
    private var mSelectedDates: ArrayList<SelfSchedulingCalendarObject>? = null
    var mBinding: ReviewPublishedScheduleFragmentBinding? = null
    private var viewModel: SelectDaysViewModel? = null

    private var ngService: NGApiService? = null

    companion object {
        /**
         * Stores the builder as a Parcelable and the dates as a Serializable under the keys that
         * getFragmentArguments reads; a null builder is accepted, and the picker bounds and the
         * scroll target then come from null start and end strings.
         */
        fun newInstance(builder: ScheduleBuilder?, events: ArrayList<SelfSchedulingCalendarObject>): ReviewPublishedScheduleFragment {
            val fragment = ReviewPublishedScheduleFragment()
            val args = Bundle()

            args.putParcelable("SCHEDULE_BUILDER", builder)
            args.putSerializable("SELECTED_DATES_HASH_MAP", events)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The API service is created here, before onCreateView, because setupViewModel passes
     * ngService into the data manager it builds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val gson = Gson()
        ngService = NGApiService.ServiceCreator.newService(gson);
        mSharedPreferenceManager = SharedPreferenceManager(mContext)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.review_published_schedule_fragment, container, false)
        // Must run before the binding's viewModel is set, or the layout would bind null; setLabel
        // also writes the header through this view model.
        setupViewModel()
        mBinding?.viewModel = viewModel

        val dayPicker = mBinding?.dayPickerLayout?.daysOfWeek
        mCalendarWeekLinearLayout = dayPicker
        mDayPickerView?.setController(this)

        mBinding?.lifecycleOwner = this.viewLifecycleOwner

        // Reads the arguments first, because the three calls below all depend on mBuilder or
        // mSelectedDates.
        getFragmentArguments()
        setBottomSheetHeight()
        updateDayPickerViews()
        updateCalendarScrollPosition()

        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the adapter and its worksite color are rebuilt from the current
        // mBuilder each time.
        updateCalendarWeekDays()
        initAdapter()

        val shifts = NurseGridApplication.mDataManager?.allCurrentUserShifts
        val selectedUser = NurseGridApplication.mDataManager?.currentUser

        // Turns the current user's shifts into calendar cells using that user's worksites; a null
        // data manager passes null shifts.
        val parsedShifts = CalendarObjectUtils.parseShifts(shifts, null, selectedUser?.userWorksites, false)
        updateShiftsData(parsedShifts)
    }

    private fun getFragmentArguments() {
        mBuilder = arguments?.getParcelable<ScheduleBuilder>("SCHEDULE_BUILDER")
        // Stays null when the key is absent; updateBottomSheetAdapter then skips the update.
        mSelectedShiftTypes = arguments?.getParcelableArrayList("SHIFT_TYPES_ARRAY")
        // Unchecked cast; gives null when the key is missing.
        mSelectedDates = arguments?.getSerializable("SELECTED_DATES_HASH_MAP") as ArrayList<SelfSchedulingCalendarObject>?
    }

    private fun setBottomSheetHeight() {
        val sheetBehavior = mBinding?.bottomSheet?.let { BottomSheetBehavior.from<View>(it) }
        // Opens the sheet fully expanded; if the binding has no bottom sheet view, nothing
        // happens.
        sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun updateDayPickerViews() {
        val dayPicker = mBinding?.dayPickerLayout?.daysOfWeek

        mCalendarWeekLinearLayout = dayPicker
        mDayPickerView = mBinding?.dayPickerLayout?.calendarDayPicker
        mDayPickerView?.setController(this)
        // Limits selection to the range from the builder's start to its end; the literal 5 is the
        // same value passed to BottomSheetRecyclerAdapter.
        mDayPickerView?.setSelfSchedulingInit(5, false, CalendarUtils.getCalFromStringUsingLocalDate(mBuilder?.start), CalendarUtils.getCalFromStringUsingLocalDate(mBuilder?.end))

        mDayPickerView?.updateSelfSchedulingSelections(mSelectedDates)
    }

    private fun updateCalendarScrollPosition() {
        val calendar = Calendar.getInstance(Locale.US)
        setMaxYear(Constants.MAX_YEAR)
        // If the current year is Y, the calendar's first page is January of Y-1, and
        // scrollToSchedulingMonth counts its positions from there.
        setStartingYear(calendar[Calendar.YEAR] - 1)
        scrollToSchedulingMonth()
    }

    private fun initAdapter() {
        val context = mContext

        val shifts = ArrayList<Colleague>()

        // Worksite color of the managed department, default blue otherwise
        val worksiteColorHex = mBuilder?.let {
            SharedPreferenceManager(mContext).getWorksiteByManagedDepartmentId(it.entityId)?.worksiteColorHex
        } ?: "#4797DE"

        // Starts with an empty colleague list, so the sheet shows only shift types.
        mAdapter = BottomSheetRecyclerAdapter(context, shifts, mSelectedShiftTypes, 5, this, worksiteColorHex, false)

        mBinding?.recyclerViewBottomSheet?.adapter = mAdapter

        updateBottomSheetAdapter()
    }

    private fun updateBottomSheetAdapter() {
        // Pushes shift types only when the list is non-empty; a null or empty list leaves the
        // adapter as the constructor built it.
        if (mSelectedShiftTypes?.isNotEmpty() == true)
            mSelectedShiftTypes?.let { mAdapter?.setShiftTypes(it) }
    }

    override fun onEditShiftTypeClick(shiftType: ManagedShiftType?) {
        // intentionally left empty
    }

    override fun onShiftTypeClick(shiftType: ManagedShiftType?, isSelected: Boolean) {
        // intentionally left empty
    }

    override fun updateShiftsData(shifts: ArrayList<CalendarCellObject>) {
        // intentionally left empty
    }

    private fun scrollToSchedulingMonth() {
        val date = CalendarUtils.parseAnyDate(mBuilder?.start)
        val year = date?.get(Calendar.YEAR)
        val month = date?.get(Calendar.MONTH)

        // Stays 0 when the start string cannot be parsed, so the picker shows the first month of
        // the starting year and the header is left unchanged.
        var position = 0
        if (month != null && year != null) {
            // Calendar.MONTH is zero-based. Example: starting year Y-1 and a start in March of Y
            // give 2 + (Y - (Y-1)) * 12 = 14.
            position = month + (year - getStartingYear()) * 12
        }

        mDayPickerView?.scrollToPosition(position)

        if (month != null && year != null) {
            setLabel(month, year)
        }
    }

    override fun onDayOfMonthSelected(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance(Locale.US)
        // The instance keeps the current time of day; only the date fields are replaced.
        calendar[Calendar.DAY_OF_MONTH] = day
        calendar[Calendar.MONTH] = month
        calendar[Calendar.YEAR] = year
        mSelectedDay = calendar
    }

    override fun setLabel(month: Int, year: Int) {
        // Takes the first three characters of the month name plus the year, for example "Jan
        // 2025"; each mMonths entry must have at least three characters, or substring throws.
        viewModel?.setCalendarHeader("${mMonths[month].substring(0, 3)} $year")
    }

    override fun setReducedOpacity(isReducedOpacity: Boolean) {
        mDayPickerView?.setReducedOpacity(isReducedOpacity)
    }

    override fun setSelectable(isSelectable: Boolean) {
        mDayPickerView?.setIsSelectable(isSelectable)
        // Turns off coloring for selectable days whatever value isSelectable has.
        mDayPickerView?.setIsColorEnabledForSelectable(false)
    }

    private fun setupViewModel() {
        val viewModelFactory = ViewModelFactory(
                Injection.provideNGDataManager(ngService, mContext),
                Injection.sharedPrefsManager(mContext)
        )
        // Scoped to this fragment, so the same view model instance is returned on later calls
        // while the fragment is alive.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SelectDaysViewModel::class.java)
    }
}
