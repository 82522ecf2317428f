/*
 * Shows a schedule builder's self-scheduling selections on a reduced-opacity month calendar, with
 * a bottom sheet that lists the chosen shift types. newInstance packs the builder, dates, shift
 * types and a published-view flag into arguments. onCreate reads the builder and flag, and
 * onCreateView reads the lists and sets up the view model, calendar and sheet. onResume rebuilds
 * the sheet adapter. refreshScreenWithData swaps in new data and repeats the calendar and sheet
 * setup. Sheet clicks highlight a shift type on the day picker, while edit and add-another
 * requests go to the host activity's listener, which is set only when not viewing a published
 * schedule.
 */
package com.pelrotix.nursegrid.android.web.ui.self_scheduling.review_selections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ManagedShiftType
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilder
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarCellObject
import com.pelrotix.nursegrid.android.web.data.model.calendar.SelfSchedulingCalendarObject
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ReviewSelectionsFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base_calendar_fragment.BaseCalendarFragment
import com.pelrotix.nursegrid.android.web.ui.reusable_components.bottom_sheet.BottomSheetRecyclerAdapter
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.SelfSchedulingActivity
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.select_days.SelectDaysViewModel
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Acts as the day picker's controller through BaseCalendarFragment and receives shift-type clicks
 * from the bottom sheet adapter.
 */
class ReviewSelectionsFragment : BaseCalendarFragment(),  BottomSheetRecyclerAdapter.BottomSheetClickListener {

    /**
     * Callbacks the host activity implements, so the fragment can ask it to add or edit a shift
     * type selection.
     */
    interface ReviewSelectionsClickListener {
        fun onAddShiftType()
        fun onEditSelection(shiftTypeId: Int)
    }

    /**
     * Stays null in published view, so the edit and add-another callbacks do nothing there.
     */
    private var mListener: ReviewSelectionsClickListener? = null

    private var mAdapter: BottomSheetRecyclerAdapter? = null
    private var mViewModel: SelectDaysViewModel? = null
    private var mBuilder: ScheduleBuilder? = null
    /**
     * The selections to draw; in published view only the manager-approved entries are shown.
     */
    private var mSelectedDates: ArrayList<SelfSchedulingCalendarObject>? = null
    private var mSelectedShiftTypes: ArrayList<ManagedShiftType>? = null

    private var mNGDatamanager: NGDataManager? = null
    private var ngService: NGApiService? = null
    private var mSharedPreferenceManager: SharedPreferenceManager? = null

    /**
     * Controls three things: filtering out unapproved dates, hiding the add-another text, and
     * whether a listener is attached.
     */
    private var isViewingPublishedSchedule = false

    var mBinding: ReviewSelectionsFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSharedPreferenceManager = SharedPreferenceManager(mContext)
        ngService = NGApiService.ServiceCreator.newService(Gson())

        mNGDatamanager = Injection.provideNGDataManager(ngService, mContext)
        // These argument keys must match the ones written in newInstance, or the values come back
        // null.
        mBuilder = arguments?.getParcelable("SCHEDULE_BUILDER")

        isViewingPublishedSchedule = arguments?.getBoolean("SCHEDULING_VIEW_PUBLISHED") == true

        if (!isViewingPublishedSchedule) {
            // The cast requires the host to be a SelfSchedulingActivity whenever the schedule is
            // not published.
            mListener = activity as SelfSchedulingActivity?
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mBinding = DataBindingUtil.inflate<ReviewSelectionsFragmentBinding>(inflater, R.layout.review_selections_fragment, container, false)

        // The view model must exist before setUpObservers runs, because the observer is attached
        // to it.
        setupViewModel()
        setUpObservers()

        mBinding?.viewModel = mViewModel
        mBinding?.lifecycleOwner = viewLifecycleOwner

        mSelectedShiftTypes = arguments?.getParcelableArrayList("SHIFT_TYPES_ARRAY")
        // The dates are stored with putSerializable as an ArrayList, despite the key name, and are
        // cast back without a type check.
        mSelectedDates = arguments?.getSerializable("SELECTED_DATES_HASH_MAP") as ArrayList<SelfSchedulingCalendarObject>?

        val daysOfWeek = mBinding?.dayPickerLayout?.daysOfWeek
        mCalendarWeekLinearLayout = daysOfWeek

        setReducedOpacity(true)

        // Must run before scrollToSchedulingMonth, because it sets the starting year that the
        // scroll position is measured from.
        setCalendarViewDetails()
        scrollToSchedulingMonth()

        initBottomShiftTypesSheet()

        return mBinding?.root
    }

    /**
     * Keeps only manager-approved entries in their original order; nothing is sorted. A null or
     * empty selection list yields an empty list.
     */
    private fun getSortedDates() : ArrayList<SelfSchedulingCalendarObject> {

        val list = ArrayList<SelfSchedulingCalendarObject>()
        mSelectedDates?.forEach { mDate ->
            if ( mDate.isManagerApproved ) {
                list.add(mDate)
            }
        }

        return list
    }

    /**
     * Builds a new adapter on every resume, so the sheet always reflects the current
     * mSelectedShiftTypes.
     */
    override fun onResume() {
        super.onResume()
        updateCalendarWeekDays()
        initAdapter()

    }

    private fun initBottomShiftTypesSheet() {
        val bottomSheetBehavior = mBinding?.bottomSheet?.let { BottomSheetBehavior.from<RelativeLayout>(it) }
        // Forces the sheet back to collapsed each time this setup runs, including on refreshes.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

        if ( isViewingPublishedSchedule ) {
            // INVISIBLE keeps the text's layout space, so the sheet height is the same in both
            // modes.
            mBinding?.bottomSheetAddAnotherTextView?.visibility = View.INVISIBLE
        } else {
            mBinding?.bottomSheetAddAnotherTextView?.visibility = View.VISIBLE
        }
    }

    private fun setCalendarViewDetails() {

        mDayPickerView = mBinding?.dayPickerLayout?.calendarDayPicker
        mDayPickerView?.setController(this)

        Calendar.getInstance(Locale.US)
        setMaxYear(Constants.MAX_YEAR)

        if ( mDayPickerView != null ) {

            val calMinValue = CalendarUtils.getFormattedCalendar(mBuilder?.start)
            val calMaxValue = CalendarUtils.getFormattedCalendar(mBuilder?.end)

            mDayPickerView?.setSelfSchedulingInit(4,
                    false,
                    calMinValue,
                    calMaxValue)

        }

        // if VIEWING published - filter out any rejected dates, otherwise show all
        if ( isViewingPublishedSchedule ) {
            val filteredList = getSortedDates()
            mDayPickerView?.updateSelfSchedulingSelections(getSortedDates())
            // With no approved dates in published view, the view model is told the user has no
            // assignments; in editing mode it is always told true, even for an empty list.
            mViewModel?.setUserHasAssignments( !filteredList.isEmpty())
        } else {
            mDayPickerView?.updateSelfSchedulingSelections(mSelectedDates)
            mViewModel?.setUserHasAssignments(true)
        }

        val cal = CalendarUtils.parseAnyDate(mBuilder?.start)
        if (cal != null) {
            // Starts the picker one year before the builder's start year; a start in year Y gives
            // starting year Y-1. If the start cannot be parsed, the base class value is left as it
            // is.
            setStartingYear(cal[Calendar.YEAR] - 1)
        }
    }

    private fun initAdapter() {
        // Looks up the department's worksite by the builder's entity id to colour the sheet; a
        // missing id or worksite falls back to the fixed hex colour.
        val worksite = mBuilder?.entityId?.let { SharedPreferenceManager(mContext).getWorksiteByManagedDepartmentId(it) }

        mAdapter = BottomSheetRecyclerAdapter(
                mContext,
                ArrayList(),
                mSelectedShiftTypes,
                4,
                this,
                worksite?.worksiteColorHex ?: "#4797DE",
                isViewingPublishedSchedule)

        mBinding?.recyclerViewBottomSheet?.adapter = mAdapter

        updateBottomSheetAdapter()
    }

    private fun updateBottomSheetAdapter() {
        // A null or empty shift type list skips setShiftTypes, leaving the adapter with what it
        // was built with.
        if (mSelectedShiftTypes?.isEmpty() == false) {
            mSelectedShiftTypes?.let { mAdapter?.setShiftTypes(it) }
        }
    }

    private fun scrollToSchedulingMonth() {
        val cal = CalendarUtils.parseAnyDate(mBuilder?.start)
        val scrollMonth = cal?.get(Calendar.MONTH)
        val yearPosition = cal?.get(Calendar.YEAR)

        // Calendar.MONTH is zero-based, so with the starting year one below the start year and a
        // March start (month 2), position = 1 * 12 + 2 = 14. An unparseable start scrolls to 0 and
        // leaves the label unchanged.
        val position = if ( scrollMonth != null && yearPosition != null ) ( yearPosition - getStartingYear() ) * 12 + scrollMonth else 0
        mDayPickerView?.scrollToPosition(position)

        if ( scrollMonth != null && yearPosition != null ) {
            setLabel( scrollMonth , yearPosition)
        }

    }

    override fun onDayOfMonthSelected(year: Int, month: Int, day: Int) {
        val cal = Calendar.getInstance(Locale.US)
        // Only the date fields are replaced; the time of day stays at the current moment.
        cal[Calendar.DAY_OF_MONTH] = day
        cal[Calendar.MONTH] = month
        cal[Calendar.YEAR] = year
        mSelectedDay = cal
    }

    override fun setLabel(month: Int, year: Int) {
        // Label should be done using MMM and YYYY
        mViewModel?.setCalendarHeader(mMonths[month].substring(0, 3) + " " + year)
    }


    override fun setReducedOpacity(isReducedOpacity: Boolean) {
        mDayPickerView?.setReducedOpacity(isReducedOpacity)

    }

    override fun setSelectable(isSelectable: Boolean) {
        mDayPickerView?.setIsSelectable(isSelectable)
        // Selectable days are drawn without their selectable colour.
        mDayPickerView?.setIsColorEnabledForSelectable(false)
    }

    override fun updateShiftsData(shifts: ArrayList<CalendarCellObject>) {
        mDayPickerView?.updateShiftsData(shifts)
    }

    private fun navigateToShiftTypeList() {
        mListener?.onAddShiftType()
    }

    override fun onShiftTypeClick(shiftType: ManagedShiftType?, isSelected: Boolean) {

        if (isSelected) {
            // A selected shift type with a null id leaves the picker's highlight unchanged.
            shiftType?.managedShiftTypeId?.let { mDayPickerView?.setSelfSchedulingSelectedShiftType(it) }
        } else {
            // Deselection passes -1 instead of a shift type id.
            mDayPickerView?.setSelfSchedulingSelectedShiftType(-1)
        }
    }

    override fun onEditShiftTypeClick(shiftType: ManagedShiftType?) {
        // A null id or a null listener (published view) makes this a no-op.
        shiftType?.managedShiftTypeId?.let { mListener?.onEditSelection( it ) }
    }

    private fun setupViewModel() {
        val factory = ViewModelFactory(
                Injection.provideNGDataManager(ngService, mContext)
                ,Injection.sharedPrefsManager(mContext))
        // Scoped to this fragment, so a recreated view gets the same view model. It relies on
        // ngService having been set in onCreate.
        mViewModel = ViewModelProviders.of(this, factory).get(SelectDaysViewModel::class.java)
    }

    private fun setUpObservers() {
        // Tied to the view lifecycle, so it must be registered from onCreateView; any status other
        // than SUCCESS is ignored.
        mViewModel?.addAnotherShiftTypeDlgEvent()?.observe(viewLifecycleOwner, Observer { event ->
            when(event.status) {
                Status.SUCCESS -> navigateToShiftTypeList()
                else -> {}
            }
        })

    }

    /**
     * Replaces the fields but not the fragment arguments, so a recreated fragment goes back to the
     * newInstance values. The adapter is not rebuilt; it only gets the new shift types.
     */
    fun refreshScreenWithData(builder: ScheduleBuilder?,
                              events: ArrayList<SelfSchedulingCalendarObject>?,
                              selectedShiftTypes: ArrayList<ManagedShiftType>?,
                              isViewingPublishedScheduleStatus: Boolean) {

        this.mBuilder = builder
        this.isViewingPublishedSchedule = isViewingPublishedScheduleStatus
        if (!isViewingPublishedSchedule) {
            mListener = activity as SelfSchedulingActivity?
        }
        this.mSelectedShiftTypes = selectedShiftTypes
        this.mSelectedDates = events

        setCalendarViewDetails()
        scrollToSchedulingMonth()
        setReducedOpacity(true)
        initBottomShiftTypesSheet()
        // Unlike updateBottomSheetAdapter, this also passes an empty list through.
        mSelectedShiftTypes?.let { mAdapter?.setShiftTypes(it) }

    }

    companion object {
        /**
         * Packs all inputs into arguments so they survive fragment recreation; the events list
         * must hold Serializable items.
         */
        fun newInstance(builder: ScheduleBuilder?,
                        events: ArrayList<SelfSchedulingCalendarObject>?,
                        selectedShiftTypes: ArrayList<ManagedShiftType>?,
                        isViewingPublishedSchedule: Boolean): ReviewSelectionsFragment {
            val fragment = ReviewSelectionsFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("SHIFT_TYPES_ARRAY", selectedShiftTypes)
            bundle.putParcelable("SCHEDULE_BUILDER", builder)
            bundle.putSerializable("SELECTED_DATES_HASH_MAP", events)
            bundle.putBoolean("SCHEDULING_VIEW_PUBLISHED", isViewingPublishedSchedule)
            fragment.arguments = bundle
            return fragment
        }
    }

}
