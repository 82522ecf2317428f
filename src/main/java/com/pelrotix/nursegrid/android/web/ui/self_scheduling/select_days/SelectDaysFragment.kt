/*
 * Runs the self-scheduling screen where the user picks days within a schedule builder's period on
 * a calendar and sees which colleagues are requesting the same shift and how full its coverage is.
 * newInstance packs the inputs into a Bundle. onCreate reads them back and builds the data manager
 * and current user. onCreateView creates the view model and observers, then pushes previous
 * selections, colleague events, coverage and colours into the day picker. onResume loads the
 * user's shifts around the period. A tap on a day inside the period updates the view model, then
 * updateBottomSheetVisibility drives the sliding panel, colleague lists and lock pill.
 * mColleagueEvents is shared state: updateColleagueCount adds a placeholder for the current user,
 * resetColleagueCount removes it, and each change is pushed back to the day picker. Save and
 * cancel results go to the hosting activity through mListener.
 */
package com.pelrotix.nursegrid.android.web.ui.self_scheduling.select_days

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.internal.Utility
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBasicInfoResponse
import com.pelrotix.nursegrid.android.web.data.model.CoverageRequirement
import com.pelrotix.nursegrid.android.web.data.model.ManagedShiftType
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilder
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEvent
import com.pelrotix.nursegrid.android.web.data.model.SelfSchedulingItem
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.ShiftEligiblePosition
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarCellObject
import com.pelrotix.nursegrid.android.web.data.model.calendar.SelfSchedulingCalendarObject
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.SelectDaysFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base_calendar_fragment.BaseCalendarFragment
import com.pelrotix.nursegrid.android.web.ui.calendar_component.DayPickerView
import com.pelrotix.nursegrid.android.web.ui.reusable_components.bottom_sheet.BottomSheetRecyclerAdapter
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.OnDaysSelectedListener
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.OnSelectionsCanceledListener
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.SelfSchedulingActivity
import com.pelrotix.nursegrid.android.web.util.CalendarObjectUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.Resource
import com.pelrotix.nursegrid.android.web.util.ScheduleBuilderUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * onCreate casts the hosting activity to SelectDaysClickListener, so the fragment can only be
 * hosted by a SelfSchedulingActivity that also implements that interface.
 */
class SelectDaysFragment : BaseCalendarFragment(),
    OnDaysSelectedListener,
    BottomSheetRecyclerAdapter.BottomSheetClickListener,
    OnSelectionsCanceledListener {

    // region Private Variables
    private var mBuilder: ScheduleBuilder? = null
    /**
     * Comes from the SELECTED_WORKSITE argument. It is copied into the view model in onCreateView,
     * and its colour hex sets the day selection colour.
     */
    private var mSelectedWorksite: Worksite? = null
    /**
     * Key of the last tapped day inside the scheduling period. It uses the same
     * CalendarUtils.getFormattedCalendarString format as the view model's colleague maps.
     */
    private var mSelectedDayKey: String? = null
    private var mNGDataManager: NGDataManager? = null
    private var mSharedPreferenceManager: SharedPreferenceManager? = null
    private var ngService: NGApiService? = null

    private var mBinding: SelectDaysFragmentBinding? = null

    private var mAdapter: BottomSheetRecyclerAdapter? = null
    private var mOtherStaffAdapter: BottomSheetRecyclerAdapter? = null
    private var viewModel: SelectDaysViewModel? = null
    private var selectedCoverageRequirement: CoverageRequirement? = null

    /**
     * Filled by loadCalendar with every shift of the current user, not only those in the shift
     * window.
     */
    private var mShifts: ArrayList<Shift>? = null

    private var mUser: Colleague? = null
    private var mShiftEnd: Calendar? = null
    private var mShiftStart: Calendar? = null
    private var mSelectedShiftType: ManagedShiftType? = null
    /**
     * Read from SHIFT_TYPE_ID and stays 0 when the fragment has no arguments. It selects the
     * coverage requirement in onCreateView and in updateBottomSheetVisibility.
     */
    private var mShiftTypeId: Int = 0
    /**
     * Both bounds come from parsing the builder's start and end in getFragmentArguments. When
     * there is no builder, null is passed to the parser.
     */
    private var mSchedulingStart: Calendar? = null
    private var mSchedulingEnd: Calendar? = null
    /**
     * Starts as an empty list, but getFragmentArguments overwrites it and the next two lists, so
     * each is null when its argument is missing.
     */
    private var mUserEvents: ArrayList<SelfSchedulingCalendarObject>? = ArrayList()
    private var mPreviousSelections: ArrayList<ScheduleBuilderEvent>? = ArrayList()
    private var mColleagueEvents: ArrayList<ScheduleBuilderEvent>? = ArrayList()
    /**
     * User shifts from one month before the period to one month after it. Each loadCalendar call
     * replaces the list and falls back to an empty list when there is no data manager.
     */
    private var mUserShifts: ArrayList<Shift> = java.util.ArrayList()

    private var mListener: SelectDaysClickListener? = null

    var mBottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Implemented by the hosting activity. onSelectionsSaved receives the view model's compiled
     * items, and onCancelledSelections is called when the user leaves without saving.
     */
    interface SelectDaysClickListener {
        fun onSelectionsSaved(selectedDays: ArrayList<SelfSchedulingItem>?)

        fun onCancelledSelections()
    }

    // endregion

    // region Helpers

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The API service has to exist before the data manager, because
        // Injection.provideNGDataManager takes it as an input.
        ngService = NGApiService.ServiceCreator.newService(Gson())
        // Arguments must be read here, before onCreateView, because setShiftDates and
        // setSelectedDays depend on the builder dates and previous selections set by this call.
        getFragmentArguments()

        mNGDataManager = Injection.provideNGDataManager(ngService, mContext)
        mSharedPreferenceManager = SharedPreferenceManager(mContext)
        // A non-null activity of another type throws ClassCastException here. A null activity
        // leaves mListener null, so save and cancel then do nothing.
        mListener = (activity as SelfSchedulingActivity?) as SelectDaysClickListener?
        mUser = Colleague()
        mUser!!.displayName = mNGDataManager?.currentUser?.displayName
        mUser?.firstName = mNGDataManager?.currentUser?.firstName
        mUser?.userId = mNGDataManager?.currentUserId ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container; the fragment manager
        // attaches the returned root.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.select_days_fragment, container, false)

        // The view model must exist before the observers are registered and before it is bound to
        // the layout on the next lines.
        setupViewModel()
        setUpObservers()

        mBinding?.viewModel = viewModel
        // mCalendarWeekLinearLayout and mDayPickerView come from BaseCalendarFragment. The picker
        // is only taken from the binding inside setSelectedDays.
        mCalendarWeekLinearLayout = mBinding?.dayPickerLayout?.daysOfWeek
        mDayPickerView?.setController(this)
        mBinding?.lifecycleOwner = viewLifecycleOwner

        // handle possible nullable selected worksite
        mSelectedWorksite?.let { viewModel?.mWorksite = it }

        // handle possible nullable selected events
        mPreviousSelections?.let {
            viewModel?.updatePreviousSelectionsList(it)
        }


        // Needs mSchedulingStart and mSchedulingEnd from getFragmentArguments. The shift window it
        // builds is used by loadCalendar in onResume.
        setShiftDates()
        // This requirement feeds the lock checks and coverage counts. A null requirement makes
        // getCoverageCount null, which hides the drawer pill and the other-staff section.
        selectedCoverageRequirement = viewModel?.getSelectedCoverageRequirement(mShiftTypeId)
        // setSelectedDays assigns mDayPickerView, so the scroll and picker updates below must run
        // after it.
        setSelectedDays()
        setCalendarScrollPosition()
        viewModel?.setOverlapVisibility(View.GONE)
        viewModel?.compileColleagueEvents(mColleagueEvents)
        viewModel?.setCalendarSchedulingTitle(getCalendarSubtitle())
        // Runs last so that the picker receives the period bounds, events, coverage requirement
        // and selection colour gathered above.
        updateCalendarDayPickerView()
        return mBinding?.root
    }

    /**
     * Marks the start day of each previously saved event as selected in the picker. With no
     * previous selections, the picker's selection is left untouched.
     */
    private fun setSelectedDays() {
        mDayPickerView = mBinding?.dayPickerLayout?.calendarDayPicker
        mDayPickerView?.setController(this)

        // handle possible nullable user selections
        if (!Utility.isNullOrEmpty(mPreviousSelections)) {
            val calendarSelectedDays: ArrayList<Calendar> = java.util.ArrayList()
            mPreviousSelections?.forEach {
                calendarSelectedDays.add(it.calendarStartDate)
            }
            mDayPickerView?.setSelectedCalendarDays(calendarSelectedDays)
        }
    }

    /**
     * The calendar spans from one year before the current year up to Constants.MAX_YEAR. The year
     * must be set before scrollToSchedulingMonth, which computes the month offset from
     * getStartingYear().
     */
    private fun setCalendarScrollPosition() {
        val calendar = Calendar.getInstance(Locale.US)
        setMaxYear(Constants.MAX_YEAR)

        // Calendar starts one year before the current year
        setStartingYear(calendar[Calendar.YEAR] - 1)
        scrollToSchedulingMonth()

        // setSelectable also turns colour-for-selectable off. updateCalendarDayPickerView, which
        // runs later in onCreateView, turns it back on.
        setReducedOpacity(true)
        setSelectable(true)
    }

    private fun updateCalendarDayPickerView() {
        // Limits the picker's self-scheduling mode to the period between mSchedulingStart and
        // mSchedulingEnd.
        mDayPickerView?.setSelfSchedulingInit(
            3,
            true,
            mSchedulingStart,
            mSchedulingEnd
        )
        mDayPickerView?.setReducedOpacity(true)
        mDayPickerView?.setIsColorEnabledForSelectable(true)
        mDayPickerView?.setSelfSchedulingSelectedShiftType(mShiftTypeId)
        mCalendarWeekLinearLayout = mBinding?.dayPickerLayout?.daysOfWeek
        mDayPickerView?.updateSelfSchedulingUserEvents(mUserEvents)

        mDayPickerView?.updateSelfSchedulingColleagueEvents(mColleagueEvents ?: arrayListOf())

        mDayPickerView?.updateSelfSchedulingCoverageRequirement(selectedCoverageRequirement)

        // A selected shift type whose type is 2 uses the vacation_green colour. Every other shift
        // type, and a missing one, uses the worksite colour or the fallback hex.
        if (mSelectedShiftType != null && mSelectedShiftType!!.type == 2) {
            mDayPickerView?.setSelectionColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.vacation_green
                )
            )
        } else {
            // Color.parseColor accepts only a colour string such as "#RRGGBB" or "#AARRGGBB" and
            // throws IllegalArgumentException for anything else, so a worksite colour hex, when
            // present, must be valid here.
            mDayPickerView?.setSelectionColor(Color.parseColor(mSelectedWorksite?.worksiteColorHex ?: "#4797DE"))
        }
    }

    /**
     * Reads the same keys that newInstance writes. The casts are unchecked, so a value of another
     * type stored under one of these keys throws ClassCastException. With no arguments, every
     * field stays null and mShiftTypeId stays 0.
     */
    private fun getFragmentArguments() {
        mBuilder = arguments?.get("SCHEDULE_BUILDER") as ScheduleBuilder?
        mSelectedShiftType =
            arguments?.getParcelable("SELECTED_SHIFT_TYPE") as ManagedShiftType?
        arguments?.let {
            mShiftTypeId = it.getInt("SHIFT_TYPE_ID")
        }
        mUserEvents =
            arguments?.getSerializable("USER_EVENTS") as ArrayList<SelfSchedulingCalendarObject>?
        mSelectedWorksite =
            arguments?.getParcelable("SELECTED_WORKSITE") as Worksite?
        mPreviousSelections =
            arguments?.getSerializable("PREVIOUS_SELECTIONS") as ArrayList<ScheduleBuilderEvent>?
        mColleagueEvents =
            arguments?.getSerializable("COLLEAGUE_EVENTS") as ArrayList<ScheduleBuilderEvent>?
        mSchedulingStart = CalendarUtils.parseAnyDate(mBuilder?.start)
        mSchedulingEnd = CalendarUtils.parseAnyDate(mBuilder?.end)
    }

    /**
     * Widens the scheduling period by one month on each side to form the shift window. For
     * example, a period from March 1 to March 31 gives February 1 to April 30, because Calendar
     * clamps March 31 plus one month to April 30. Both scheduling bounds are expected to be parsed
     * before this runs.
     */
    private fun setShiftDates() {
        mShiftStart = Calendar.getInstance()
        mShiftStart?.time = mSchedulingStart?.time
        mShiftStart?.add(Calendar.MONTH, -1)
        mShiftEnd = Calendar.getInstance()
        mShiftEnd?.time = mSchedulingEnd?.time
        mShiftEnd?.add(Calendar.MONTH, 1)
    }

    /**
     * Builds the period label from the shortened month names and the day numbers. A period from
     * day 1 to day 28 gives "Scheduling Period: <start month> 1-<end month> 28". A missing start
     * falls back to month 0 and day 0.
     */
    private fun getCalendarSubtitle(): String {
        val calendarEndDate = Calendar.getInstance()
        calendarEndDate.time = mSchedulingEnd?.time
        return String.format(
            "Scheduling Period: %s %d-%s %d",
            CalendarUtils.getShortenedStringMonth(mSchedulingStart?.get(Calendar.MONTH) ?: 0),
            mSchedulingStart?.get(Calendar.DAY_OF_MONTH) ?: 0,
            CalendarUtils.getShortenedStringMonth(calendarEndDate.get(Calendar.MONTH)),
            calendarEndDate.get(Calendar.DAY_OF_MONTH)
        )
    }

    // endregion

    // region Lifecycle

    override fun onResume() {
        // Adapters are recreated with empty lists on every resume, and then the calendar shifts
        // are reloaded. Any colleague list shown before a pause is therefore cleared until the
        // next day tap.
        super.onResume()
        updateCalendarWeekDays()
        initAdapter()
        loadCalendar()
    }

    /**
     * Fetches the current user's shifts within the widened window, hides the bottom sheet, and
     * converts the shifts into calendar cells for the picker.
     */
    fun loadCalendar() {
        // Get the user's shifts within the shift date range
        mShifts = mNGDataManager?.allCurrentUserShifts
        mUserShifts = mNGDataManager?.getRangeOfShifts(
            mShiftStart,
            mShiftEnd
        ) ?: ArrayList()
        viewModel?.setBottomSheetVisibility(View.INVISIBLE)
        updateShiftsData(
            CalendarObjectUtils.parseShifts(mUserShifts, null, mNGDataManager?.currentUser?.userWorksites, false)
        )
    }

    private fun initAdapter() {
        // Both colleague grids use five columns.
        val manager = GridLayoutManager(context, 5)
        // The worksite whose managed department id matches the builder's entity id supplies the
        // colour for both adapters. The fallback hex is used when there is no builder, no matching
        // worksite or no colour.
        val worksite = mBuilder?.let {
            mSharedPreferenceManager?.getWorksiteByManagedDepartmentId(it.entityId)
        }
        mAdapter = BottomSheetRecyclerAdapter(
            mContext,
            java.util.ArrayList(),
            null,
            3,
            this,
            worksite?.worksiteColorHex ?: "#4797DE", false
        )
        mBinding?.recyclerViewMatchingColleaguePosition?.layoutManager = manager
        mBinding?.recyclerViewMatchingColleaguePosition?.adapter = mAdapter

        // The second adapter has the same setup as the first and holds staff requesting the day
        // without a matching position.
        mOtherStaffAdapter = BottomSheetRecyclerAdapter(
            mContext,
            java.util.ArrayList(),
            null,
            3,
            this,
            worksite?.worksiteColorHex ?: "#4797DE", false
        )
        mBinding?.recyclerViewOthersRequesting?.layoutManager = GridLayoutManager(context, 5)
        mBinding?.recyclerViewOthersRequesting?.adapter = mOtherStaffAdapter
    }

    // endregion

    // region Events

    private fun updateBottomSheetAdapter(
        colleagueMatches: java.util.ArrayList<Colleague>,
        selectedDate: Calendar
    ) {
        // When the day is not hard locked, a placeholder request for the current user is added to
        // the colleague events. When it is hard locked, the picker is only refreshed with the
        // existing events.
        if (!isHardLockEnabled(selectedDate)) {
            updateColleagueCount(selectedDate)
        } else {
            mDayPickerView?.updateSelfSchedulingColleagueEvents(mColleagueEvents ?: ArrayList())
        }

        mBinding?.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
        // 0.8 is the anchor here. When this runs from updateBottomSheetVisibility, that method
        // then sets the anchor to 0.7, which wins.
        mBinding?.slidingLayout?.anchorPoint = 0.8.toFloat()
        // The listener collapses the panel once it has been dragged fully down, to slide offset 0.
        mBinding?.slidingLayout?.addPanelSlideListener(object :
            SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View?, slideOffset: Float) {
                if (slideOffset == 0.0.toFloat()) {
                    mBinding?.slidingLayout?.panelState =
                        SlidingUpPanelLayout.PanelState.COLLAPSED
                }
            }

            override fun onPanelStateChanged(
                panel: View?,
                previousState: SlidingUpPanelLayout.PanelState?,
                newState: SlidingUpPanelLayout.PanelState?
            ) {
            }

        })
        // Receives a cloned list from updateColleaguesWithPositionUI, so the adapter does not
        // share the view model's list instance.
        mAdapter?.setColleagues(colleagueMatches)
    }

    /**
     * Replaces the other-staff grid's list. The caller passes a name-sorted copy.
     */
    private fun updateOtherStaffRequestsAdapter(colleagueMatches: java.util.ArrayList<Colleague>) {
        mOtherStaffAdapter?.setColleagues(colleagueMatches)
    }

    /**
     * Reset colleague count for day selected.
     *
     * @param selectedDay the selected day
     */
    private fun resetColleagueCount(selectedDay: Calendar) {
        // Removes every event on the given day that is either a placeholder (id -1, added by
        // updateColleagueCount) or owned by the current user. The list iterator lets entries be
        // removed while walking the list. Example: on a day holding a placeholder, the user's
        // saved event and a colleague's event, only the colleague's event is kept.
        val iterator = mColleagueEvents?.listIterator()
        while (iterator != null && iterator.hasNext()) {
            val event = iterator.next()
            if (CalendarUtils.isOnSameDay(event.calendarStartDate, selectedDay)
                && (event.scheduleBuilderEventId == -1 ||
                        event.userId == mNGDataManager?.currentUserId)
            ) {
                iterator.remove()
            }
        }
        mDayPickerView?.updateSelfSchedulingColleagueEvents(mColleagueEvents ?: ArrayList())
    }

    /**
     * Update colleague count for date selected.
     *
     * @param selectedDate date selected by user
     */
    private fun updateColleagueCount(selectedDate: Calendar) {
        val colleagueEvents: MutableList<ScheduleBuilderEvent> = java.util.ArrayList()
        if (mColleagueEvents != null) {
            colleagueEvents.addAll(mColleagueEvents!!)
        }
        // The id -1 marks this as a placeholder that resetColleagueCount can later find and
        // remove.
        val event = ScheduleBuilderEvent()
        // The start is formatted with the device's default locale in the "yyyy-MM-dd HH:mm:ss"
        // pattern.
        val startDate: String = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault()
        ).format(selectedDate.time)
        // When no current user id is known, the event keeps its default userId.
        if (mNGDataManager != null && mNGDataManager!!.currentUserId != null)
            event.userId = mNGDataManager!!.currentUserId!!
        event.start = startDate
        event.scheduleBuilderEventId = -1
        event.positionId = viewModel?.coverageRequirementPosition?.positionId
        // The event is added to the shared list only when mColleagueEvents is non-null.
        mColleagueEvents?.add(event)

        if (mDayPickerView != null)
            mDayPickerView?.updateSelfSchedulingColleagueEvents(mColleagueEvents ?: ArrayList())
    }

    /**
     * Scrolls to the month section of the period start, counted from the starting year with
     * zero-based months. Example: a start in March (month 2) of the year after the starting year
     * gives (1 * 12) + 2 = 14. A missing month scrolls to section 0, and a missing year with a
     * known month also ends at 0.
     */
    private fun scrollToSchedulingMonth() {
        val schedulingStartCalendar = CalendarUtils.parseAnyDate(mBuilder?.start)
        val year = schedulingStartCalendar?.get(Calendar.YEAR)
        val month = schedulingStartCalendar?.get(Calendar.MONTH)
        val monthSection = if (month != null) {
            if (year != null) {
                (year - getStartingYear()) * 12 + month
            } else null
        } else 0
        mDayPickerView?.scrollToPosition(monthSection ?: 0)
        // mMonths is indexed by the zero-based Calendar month.
        val calendarLabel: String = month?.let { mMonths[it] }.toString() + " " + year
        viewModel?.setCalendarHeader(calendarLabel)
    }

    private fun getUserSelectedEvents(): ArrayList<ScheduleBuilderEvent> {
        val events = java.util.ArrayList<ScheduleBuilderEvent>()
        viewModel?.mColleaguesWithMatchingPosition?.let {
            events.addAll(getUpdatedUserEventList(it))
        }
        viewModel?.mOtherColleagues?.let {
            events.addAll(getUpdatedUserEventList(it))
        }
        return events
    }

    private fun getUpdatedUserEventList(colleagues: HashMap<String, ArrayList<Colleague>>?): ArrayList<ScheduleBuilderEvent> {
        val events = java.util.ArrayList<ScheduleBuilderEvent>()

        // construct full list of events
        colleagues?.forEach {
            it.value.forEach { colleague ->
                val sandBEvent = ScheduleBuilderEvent()
                sandBEvent.start = colleague.startDateTime?.let { it1 ->
                    CalendarUtils.getCalendarString(it1)
                }
                events.add(sandBEvent)
            }
        }
        return events
    }

    /**
     * Finds the cached coverage requirement for mShiftTypeId. If it names a managed user position
     * and the view model does not yet know the user's position, positions are requested for the
     * signed-up users and the method returns without touching the panel. The response is handled
     * by the position observer in setUpObservers.
     */
    private fun updateBottomSheetVisibility(selectedDate: Calendar) {

        val coverageRequirement =
            mSharedPreferenceManager?.getCachedCoverageRequirements()?.firstOrNull { coverageReq ->
                coverageReq.managedShiftTypeId == (mShiftTypeId)
            }

        coverageRequirement?.managedUserPositionId?.let {

            coverageRequirement.managedUserPositionId.let {
                if (viewModel?.coverageRequirementPosition == null) {

                    //make a request to determine which position the user has
                    val userIds = viewModel?.getSignedUpUsersIds()
                    // When the view model yields no user ids, no request is made, but the method
                    // still returns early.
                    if (userIds != null) viewModel?.getPositionByHospitalAndDepartment(userIds)
                    return
                }
            }
        }

        // Update request list for the selected date
        updateColleaguesWithPositionUI(selectedDate)
        updateOtherStaffRequestingList(selectedDate)

        // Visibility was set earlier, by handleDaySelected or by the hard-lock branch of
        // onDayOfMonthSelected. Otherwise the panel collapses and the placeholder added for this
        // day is removed.
        if (viewModel?.bottomSheetVisibility?.value == View.VISIBLE) {
            mBinding?.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
            mBinding?.slidingLayout?.anchorPoint = 0.7.toFloat()
            viewModel?.setBottomSheetVisibility(View.VISIBLE)
            updateDrawerPillLockState(selectedDate)
        } else {
            mBinding?.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            resetColleagueCount(selectedDate)
        }
    }

    /**
     * Colours and labels the drawer pill using the requirement count for the day. Example with 3
     * required: when other matching staff reach 3 and the lock is enabled, the day is hard locked,
     * so the pill is red, the coverage-full text shows and the status reads full. When the lock is
     * disabled and 4 have signed up, the pill is red with the soft-lock message. When the lock is
     * disabled and exactly 3 have signed up, the pill is red and the text is hidden.
     */
    private fun updateDrawerPillLockState(selectedDate: Calendar) {
        val requestCount = viewModel?.getNumberOfSignUpUsers(selectedDate)
        val coverageReq = viewModel?.coverageRequirementPosition?.abbreviation
        // this is the total needed
        val requiredPositionsCount = getCoverageCount(selectedDate)
        val isHardLockEnabled = isHardLockEnabled(selectedDate)
        val isSoftLockEnabled = isSoftLockEnabled(selectedDate)

        // there is a coverage fulfillment for position
        if (requiredPositionsCount != null) {
            // set background to green if there are no hard or soft locks
            val drawerPillBackground = mBinding?.drawerPillView
            if (!isHardLockEnabled && !isSoftLockEnabled) {
                viewModel?.setCoverageFullTextVisibility(View.GONE)
                drawerPillBackground?.backgroundTintList =
                    ColorStateList.valueOf(mContext.getColor(R.color.leaf_green))
            } else {
                viewModel?.setCoverageFullTextVisibility(View.VISIBLE)
                // soft lock
                if (isSoftLockEnabled && (requestCount ?: 0) > requiredPositionsCount)
                    mBinding?.textViewCoverageFull?.text =
                        getString(R.string.soft_lock_manager_request_message)
                // hard lock
                else if (isHardLockEnabled)
                    mBinding?.textViewCoverageFull?.text = getString(R.string.coverage_full_meet_text)
                else viewModel?.setCoverageFullTextVisibility(View.GONE)

                drawerPillBackground?.backgroundTintList =
                    ColorStateList.valueOf(mContext.getColor(R.color.fire_red))
            }

            // set coverage status text
            val availableRequestsText = if (isHardLockEnabled)
                mContext.getString(R.string.full_text)
            else StringBuilder()
                .append(requestCount)
                .append(" ").append(mContext.getString(R.string.of_text))
                .append(" ").append(getCoverageCount(selectedDate))
                .append(" ").append(coverageReq).append("s")
                .toString()
            viewModel?.setAvailableRequestPositionText(availableRequestsText)
            // Appends "s " and the requesting string to the position abbreviation, for example
            // "<abbreviation>s <requesting_this_shift>".
            val requestTypeText = StringBuilder()
                .append(coverageReq)
                .append("s ")
                .append(mContext.getString(R.string.requesting_this_shift))
                .toString()
            viewModel?.setColleagueWithPositionRequestText(requestTypeText)

            mBinding?.drawerPillView?.visibility = View.VISIBLE
        } else {
            // Coverage requirement does not exist, so remove bottom drawer pill
            mBinding?.drawerPillView?.visibility = View.INVISIBLE

            // Set the header text to not reference the current user's position
            val noRequestPositionText =
                mContext.getString(R.string.staff_requesting_this_shift)
            viewModel?.setColleagueWithPositionRequestText(noRequestPositionText)
        }
    }

    /**
     * Counts the matching-position colleagues requesting the given day, leaving out the current
     * user. Example: a list for the day holding A, B and the current user returns 2. A day with no
     * entry returns 0.
     */
    private fun getSelectedDayRequests(selectedDate: Calendar): Int {
        // get colleagues array for selected day key
        val colleaguesList =
            viewModel?.getStaffWithMatchingPositionRequestingList()
        val key = CalendarUtils.getFormattedCalendarString(selectedDate)

        // colleague requests exist for the selected date
        if (colleaguesList != null && colleaguesList.containsKey(
                CalendarUtils.getFormattedCalendarString(selectedDate)
            )
        ) {
            // the current user's own request is not counted
            val colleagues = colleaguesList[key]
            val requestList = colleagues!!.clone() as ArrayList<Colleague>
            return if (requestList.firstOrNull {
                    it.userId == mNGDataManager?.currentUserId
                } != null) {
                requestList.size - 1
            } else requestList.size
        }
        return 0
    }

    /**
     * A day is hard locked when it has a coverage count, other matching requests have reached it,
     * and the requirement's lock is enabled. Example: 3 needed, 3 requesting and the lock enabled
     * give true. A missing requirement, or a null lockEnabled, gives false.
     */
    private fun isHardLockEnabled(selectedDate: Calendar): Boolean {
        // get counts of selected and required
        val daySelectedCount = getSelectedDayRequests(selectedDate)
        val dayCountNeeded = getCoverageCount(selectedDate)

        // Needed count has been reached and the lock is enabled
        if (dayCountNeeded != null && daySelectedCount >= dayCountNeeded && selectedCoverageRequirement?.lockEnabled == true)
            return true
        return false
    }

    /**
     * This check is the same as the hard-lock check but needs lockEnabled to be exactly false. A
     * null lockEnabled therefore counts as neither a hard nor a soft lock.
     */
    private fun isSoftLockEnabled(selectedDate: Calendar): Boolean {
        // get counts of selected and required
        val daySelectedCount = getSelectedDayRequests(selectedDate)
        val dayCountNeeded = getCoverageCount(selectedDate)

        // Needed count has been reached and the lock is disabled
        return if (dayCountNeeded != null && daySelectedCount >= dayCountNeeded && selectedCoverageRequirement?.lockEnabled == false)
            true
        else false
    }

    /**
     * Null when there is no selected coverage requirement. Otherwise the per-day count comes from
     * the requirement for the Calendar day-of-week constant of the date.
     */
    private fun getCoverageCount(selectedDate: Calendar): Int? {
        return selectedCoverageRequirement?.let {
            ScheduleBuilderUtils.getCoverageRequirementDayCount(
                it,
                selectedDate.get(Calendar.DAY_OF_WEEK)
            )
        }
    }

    private fun updateColleaguesWithPositionUI(selectedDate: Calendar) {
        val calendarKey = CalendarUtils.getFormattedCalendarString(selectedDate)

        // The requested-colleague list is refreshed only for days that are not hard locked. A full
        // day keeps the list it already had.
        if (!isHardLockEnabled(selectedDate)) {
            viewModel?.updateRequestedColleaguesList(selectedDate)
        }

        val staffWithMatchingPosition =
            viewModel?.getStaffWithMatchingPositionRequestingList()

        // Display staff with matching position requesting this shifts
        if (viewModel?.bottomSheetVisibility?.value == View.VISIBLE) {
            // Lists are shown only while the view model reports the bottom sheet as visible.
            // Without an entry for the day, the list, its label and the separator are hidden.
            if (staffWithMatchingPosition != null && staffWithMatchingPosition.containsKey(
                    calendarKey
                )
            ) {
                // ArrayList.clone makes a shallow copy, so the adapter gets its own list of the
                // same Colleague objects.
                val colleagueMatches =
                    staffWithMatchingPosition[calendarKey]!!.clone() as ArrayList<Colleague>
                updateBottomSheetAdapter(colleagueMatches, selectedDate)
                // On a hard-locked day, the coverage-full text set by updateDrawerPillLockState
                // stays visible.
                if (!isHardLockEnabled(selectedDate))
                    mBinding?.textViewCoverageFull?.visibility = View.GONE
                mBinding?.recyclerViewMatchingColleaguePosition?.visibility = View.VISIBLE
                mBinding?.textViewRequestingLabel?.visibility = View.VISIBLE
            } else {
                mBinding?.recyclerViewMatchingColleaguePosition?.visibility = View.GONE
                mBinding?.textViewRequestingLabel?.visibility = View.GONE
                mBinding?.seperator?.visibility = View.GONE
            }
        }
    }

    /**
     * When the day has no coverage count and there are no other-staff requests for it, only the
     * section's visibility is updated. Otherwise the day's requests are cloned, sorted by name and
     * shown. With coverage but no entry for the day, the clone is null and the empty-state message
     * is shown.
     */
    private fun updateOtherStaffRequestingList(selectedDate: Calendar) {
        val calendarKey = CalendarUtils.getFormattedCalendarString(selectedDate)
        val staffRequestingList = viewModel?.getOtherStaffRequestingList()

        if (getCoverageCount(selectedDate) == null && (
                    viewModel == null ||
                            staffRequestingList == null ||
                            !staffRequestingList.containsKey(calendarKey))
        ) {
            updateOtherStaffViewsVisibility(selectedDate)
        } else {
            val staffRequesting = viewModel?.getOtherStaffRequestingList()?.get(calendarKey)
            val requestedStaffList = staffRequesting?.clone() as ArrayList<Colleague>?
            requestedStaffList?.let {
                val sortedStaff = CollectionsUtils.sortColleaguesByNames(it)
                updateOtherStaffRequestsAdapter(sortedStaff)
            } ?: updateOtherStaffViewsVisibility(selectedDate)
        }
    }

    /**
     * With a coverage count, the header, "no others requesting" message and separator are shown
     * and the grid is hidden. Without one, the whole section is hidden.
     */
    private fun updateOtherStaffViewsVisibility(selectedDate: Calendar) {
        if (getCoverageCount(selectedDate) != null) {
            mBinding?.textViewOthersRequesting?.visibility = View.VISIBLE
            mBinding?.textViewNoOthersRequestingMessage?.visibility = View.VISIBLE
            mBinding?.recyclerViewOthersRequesting?.visibility = View.GONE
            mBinding?.seperator?.visibility = View.VISIBLE
        } else {
            mBinding?.textViewOthersRequesting?.visibility = View.GONE
            mBinding?.textViewNoOthersRequestingMessage?.visibility = View.GONE
            mBinding?.recyclerViewOthersRequesting?.visibility = View.GONE
            mBinding?.seperator?.visibility = View.GONE
        }
    }


    // endregion

    // region OnDaysSelectedListener

    override fun onDayOfMonthSelected(year: Int, month: Int, day: Int) {
        // Builds the tapped date with the time of day copied from the scheduling end. A tap on the
        // end day then carries the same time as the bound it is compared with.
        val calendar = Calendar.getInstance(Locale.US)
        calendar[Calendar.DAY_OF_MONTH] = day
        calendar[Calendar.MONTH] = month
        calendar[Calendar.YEAR] = year
        calendar[Calendar.HOUR_OF_DAY] = mSchedulingEnd?.get(Calendar.HOUR_OF_DAY) ?: 0
        calendar[Calendar.MINUTE] = mSchedulingEnd?.get(Calendar.MINUTE) ?: 0
        calendar[Calendar.SECOND] = mSchedulingEnd?.get(Calendar.SECOND) ?: 0
        calendar[Calendar.MILLISECOND] = mSchedulingEnd?.get(Calendar.MILLISECOND) ?: 0
        // Null when either bound is missing. Such taps, like taps outside the period, are ignored.
        val isBetweenDates = mSchedulingEnd?.let { end ->
            mSchedulingStart?.let { start ->
                CalendarUtils.isBetweenTwoDates(start, end, calendar)
            }
        }
        if (isBetweenDates == true) {
            // Set the selected day for day picker
            mSelectedDay = calendar
            val selectedDayKey = CalendarUtils.getFormattedCalendarString(calendar)
            mSelectedDayKey = selectedDayKey
            viewModel?.key = selectedDayKey
            viewModel?.setSlidingPanelSelectedDayText(calendar)
            // A day that is not hard locked is passed to the view model's selection handling. A
            // hard-locked day only opens the sheet, and only when its coverage count is above 0.
            if (!isHardLockEnabled(calendar)) {
                viewModel?.handleDaySelected(mContext, calendar)
            } else if (isHardLockEnabled(calendar)) {
                val coverageCount = getCoverageCount(calendar)
                if ((coverageCount ?: 0) > 0) {
                    viewModel?.setBottomSheetVisibility(View.VISIBLE)
                }
            }
            // Always runs for an in-period day, so the panel, lists and pill reflect whatever the
            // view model decided above.
            updateBottomSheetVisibility(calendar)
        }
    }

    override fun setLabel(month: Int, year: Int) {
        // mMonths is indexed by the month passed in by the picker.
        val calTitle = mMonths[month] + " " + year
        viewModel?.setCalendarHeader(calTitle)
    }

    override fun setReducedOpacity(isReducedOpacity: Boolean) {
        mDayPickerView?.setReducedOpacity(isReducedOpacity)
    }

    override fun setSelectable(isSelectable: Boolean) {
        // Switching colour-for-selectable off here is why updateCalendarDayPickerView turns it
        // back on after setCalendarScrollPosition has run.
        mDayPickerView?.setIsSelectable(isSelectable)
        mDayPickerView?.setIsColorEnabledForSelectable(false)
    }

    override fun updateShiftsData(shifts: ArrayList<CalendarCellObject>) {
        mDayPickerView?.updateShiftsData(shifts)
    }

    override fun onSaveSelectionsClicked() {
        // A null or empty result shows the save warning dialog, and nothing is sent to the
        // listener.
        val events = viewModel?.compileSelfSchedulingItems()
        if (events.isNullOrEmpty())
            DialogBuilder(mContext, R.string.ss_save_warning_text)
        else
            mListener?.onSelectionsSaved(events)
    }

    // endregion

    override fun onCancelSelections() {
        // Check for dirty view
        if (viewModel != null && viewModel!!.checkForUnsavedChanges()) {
            // Shown only when the view model reports unsaved changes. callbackPositive saves the
            // compiled items, and callbackNegative leaves without saving. With no changes, the
            // listener is told straight away that selections were cancelled.
            val callback1: DialogBuilder.DialogCallback = object : DialogBuilder.DialogCallback {
                override fun callbackPositive() {
                    mListener?.onSelectionsSaved(viewModel?.compileSelfSchedulingItems())
                }

                override fun callbackNegative() {
                    mListener?.onCancelledSelections()
                }
            }
            DialogBuilder(
                mContext,
                mContext.getString(R.string.warning),
                mContext.getString(R.string.preference_save_warning_text),
                mContext.getString(R.string.cancel),
                mContext.getString(R.string.save),
                callback1
            )
        } else mListener?.onCancelledSelections()
    }

    // region ViewModel Setup

    override fun onEditShiftTypeClick(shiftType: ManagedShiftType?) {}

    /**
     * Shift-type clicks from the bottom sheet adapter are ignored on this screen.
     */
    override fun onShiftTypeClick(shiftType: ManagedShiftType?, isSelected: Boolean) {}

    private fun setupViewModel() {
        // A second data manager is created through Injection for the view model. The view model is
        // scoped to this fragment by ViewModelProviders.of.
        val viewModelFactory = ViewModelFactory(
            Injection.provideNGDataManager(ngService, mContext),
            Injection.sharedPrefsManager(mContext)
        )
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SelectDaysViewModel::class.java)
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed. They must
     * be registered after setupViewModel.
     */
    private fun setUpObservers() {

        // Every status hides the loading animation. Only an error with a message shows the error
        // view.
        viewModel?.getStatus()?.observe(viewLifecycleOwner, Observer { it: Resource<*> ->
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { message -> showErrorView(message) }
                }
            }
        })

        // On success with a payload, the current user's entry sets the view model's coverage
        // position, and all returned positions are added to colleaguePositionsList. The view model
        // then filters colleagues by position. An empty payload leaves the position unchanged.
        viewModel?.getPositionResponse()?.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val response: ShiftEligiblePosition? = it.data as ShiftEligiblePosition?
                    if (response != null) {
                        if (response.payload?.isNotEmpty() == true) {
                            // retrieve the user position for the current user
                            val userPosition = response.payload?.firstOrNull { position ->
                                position.userId == mNGDataManager?.currentUserId
                            }
                            viewModel?.coverageRequirementPosition = userPosition?.position
                        }
                        response.payload?.let { position ->
                            viewModel?.colleaguePositionsList?.addAll(position)
                        }

                        // get matching position colleagues now that positions exist
                        viewModel?.getFilteredColleaguesByPosition()
                    }
                }

                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { message -> showErrorView(message) }
                }
                else -> {}
            }
        })

        // Only a non-empty payload replaces the unknown-colleague list and rebuilds colleague
        // events from mColleagueEvents. An empty payload changes nothing.
        viewModel?.getUnknownColleaguesResponse()?.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val response: ColleagueBasicInfoResponse? =
                        it.data as ColleagueBasicInfoResponse?
                    if (response?.payload?.isNotEmpty() == true) {
                        response.payload?.let { payload ->
                            viewModel?.unknownColleaguesList = payload
                        }

                        // construct colleague events from potential unknown colleagues and additional events from other date requests
                        viewModel?.compileColleagueEvents(mColleagueEvents)
                    }
                }

                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { message -> showErrorView(message) }
                }
                else -> {}
            }
        })
    }

    // endregion

    companion object {
        /**
         * Stores the inputs under the keys that getFragmentArguments reads. The shift type,
         * builder and worksite go in as Parcelables, and the three event lists go in as
         * Serializables.
         */
        fun newInstance(
            mSelectedShiftType: ManagedShiftType?,
            shiftTypeId: Int,
            builder: ScheduleBuilder?,
            worksite: Worksite?,
            previousSelections: ArrayList<ScheduleBuilderEvent>?,
            userEvents: ArrayList<SelfSchedulingCalendarObject>?,
            colleagueEvents: ArrayList<ScheduleBuilderEvent>?
        ): SelectDaysFragment {
            val args = Bundle()
            args.putParcelable(
                "SELECTED_SHIFT_TYPE",
                mSelectedShiftType
            )
            args.putInt(
                "SHIFT_TYPE_ID",
                shiftTypeId
            )
            args.putParcelable(
                "SCHEDULE_BUILDER",
                builder
            )
            args.putParcelable(
                "SELECTED_WORKSITE",
                worksite
            )
            args.putSerializable(
                "PREVIOUS_SELECTIONS",
                previousSelections
            )
            args.putSerializable(
                "USER_EVENTS",
                userEvents
            )
            args.putSerializable(
                "COLLEAGUE_EVENTS",
                colleagueEvents
            )
            val fragment = SelectDaysFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
