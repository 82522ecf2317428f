/*
 * Shows the current user's swaps and shifts on a scrolling month calendar, with a day tap opening
 * details. When the view is created, observers are wired, the calendar is scrolled to this month,
 * and swaps plus shift and personal events are requested. A successful swap fetch starts a
 * giveaway fetch, and giveaway success runs updateSwapsAndEvents, which filters swaps by hidden
 * worksites and pushes them to the day picker. Database shift emissions flow through updateShifts
 * the same way. mFetchingData and the -1 count sentinels decide whether view model emissions
 * redraw, and a stored custom-message requirement replaces the calendar with an empty state.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar.tabs.calendar_fragments.my_swaps

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.Requirement
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarCellObject
import com.pelrotix.nursegrid.android.web.data.model.calendar.SwapCalendarObject
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.SwapsCalendarFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base_calendar_fragment.BaseCalendarFragment
import com.pelrotix.nursegrid.android.web.ui.calendar.tabs.CalendarShiftsViewModel
import com.pelrotix.nursegrid.android.web.ui.calendar.tabs.calendar_fragments.my_events.MyEventsCalendarViewModel
import com.pelrotix.nursegrid.android.web.ui.swap_details.SwapDetailsActivity
import com.pelrotix.nursegrid.android.web.util.CalendarObjectUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.ShiftUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.SwapCalendarObjectUtils
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class SwapsCalendarFragment : BaseCalendarFragment() {

    private var binding: SwapsCalendarFragmentBinding? = null
    /**
     * mStart and mEnd bound the loaded date window; setCalendarStartAndEnd sets them and setLabel
     * widens them by six months at a time.
     */
    private var mEnd: Calendar? = null
    private var mStart: Calendar? = null
    private var mCalendarSwaps: ArrayList<Swap>? = null
    private var mShifts: ArrayList<Shift>? = null
    private var mWorksites: ArrayList<Worksite>? = null
    private var  mEventsViewModel: MyEventsCalendarViewModel? = null
    private var mViewModel: CalendarShiftsViewModel? = null
    /**
     * -1 means no shifts emission has been handled yet; the shifts observer treats it as the
     * first-emission case.
     */
    private var mShiftsCount: Int? = -1
    private var mSwapsCount: Int = -1
    /**
     * Set to true in onViewCreated and cleared only by loadMySwapsCalendar; while it is not false,
     * the view model observers skip redrawing.
     */
    private var mFetchingData: Boolean? = false
    private var ngService: NGApiService? = null
    private var mDataManager: NGDataManager? = null

    companion object {
        fun newInstance(): SwapsCalendarFragment {
            return SwapsCalendarFragment()
        }

        /**
         * Used as the ViewModelProvider key, so this fragment gets its own CalendarShiftsViewModel
         * instance under "MySwaps".
         */
        private const val KEY = "MySwaps"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate because onCreateView reads mDataManager for worksites and setViewModel
        // passes ngService into the events factory.
        ngService = NGApiService.ServiceCreator.newService(Gson())
        mDataManager = Injection.provideNGDataManager(ngService, context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.swaps_calendar_fragment, container, false
        )
        // Must run before the binding gets its view model; otherwise a null mViewModel would be
        // bound.
        setViewModel()
        binding?.viewModel = mViewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        mDayPickerView = binding?.dayPickerLayout?.calendarDayPicker
        mDayPickerView?.setController(this)
        mCalendarWeekLinearLayout = binding?.dayPickerLayout?.daysOfWeek
        // Taken once per view; both parseSwaps and parseShifts use this snapshot.
        mWorksites = mDataManager?.currentUser?.userWorksites
        setCalendarStartAndEnd()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelObservers()
        initAdapterData()
        // Success of this fetch is handled in initViewModelObservers, which chains the giveaway
        // fetch and then the calendar swap update.
        mViewModel?.getCurrentUserSwaps()

        // Events are requested twice, once for the lowercased shift type and once for personal,
        // over the ALL_MONTHS range; the !! throws if CalendarUtils returns null for either date.
        var string = getString(R.string.shift).lowercase()
        mEventsViewModel?.getUserEvents(string,
            CalendarUtils.getStartDate("ALL_MONTHS")!!, CalendarUtils.getEndDate("ALL_MONTHS")!!
        )
        string = getString(R.string.personal).lowercase()
        mEventsViewModel?.getUserEvents(string,
            CalendarUtils.getStartDate("ALL_MONTHS")!!, CalendarUtils.getEndDate("ALL_MONTHS")!!
        )

        // onResume runs after this, so the first updateCalendarWithData sees true and only reloads
        // if the shared refresh flag is set.
        mFetchingData = true
    }

    override fun onResume() {
        super.onResume()
        updateCalendarWeekDays()
        updateCalendarWithData()
    }

    private fun updateCalendarWithData() {
        // With several requirements, each one rewrites the same empty-state views, so the last
        // one's text is what remains visible.
        val requirements = SharedPreferenceManager(mContext).getSelectedRequirement(
            "swap_custom_message")

        if (requirements.isNullOrEmpty()) {
            if (mFetchingData == false || SharedPreferenceManager(mContext).getShouldRefreshData() == true) {
                updateSwapsAndEvents()
            }
        } else {
            for (req in requirements) {
                checkForCustomMessage(req)
            }
        }
    }

    // Replaces the calendar with an empty state showing the custom message:
    // first line as title, second line (if any) as message.
    private fun checkForCustomMessage(requirement: Requirement?) {
        // Example: "Swaps paused\nAsk admin" gives title "Swaps paused" and message "Ask admin";
        // text without a newline falls back to the swap_disable string, and lines after the second
        // are ignored. Null content still hides the calendar but leaves the labels and header
        // unchanged.
        val words = if (requirement?.content == null) {
            null
        } else if (requirement.content!!.contains("\n")) {
            requirement.content?.split("\n")?.toTypedArray()
        } else {
            arrayOf(requirement.content)
        }
        binding?.dayPickerLayout?.setCalendarLayoutVisibility(View.GONE)
        binding?.dayPickerLayout?.calendarHeaderTv?.visibility = View.GONE
        binding?.headerText?.visibility = View.VISIBLE
        binding?.emptyStateLayout?.noDataIcon?.setImageDrawable(mContext.getDrawable(R.drawable.no_swaps))
        binding?.emptyStateLayout?.calendarEmptyViewLl?.visibility = View.VISIBLE
        val titleLabel = binding?.emptyStateLayout?.titleLabel
        val messageLabel = binding?.emptyStateLayout?.messageLabel
        words?.let {
            titleLabel?.text = words[0]
            if (words.size > 1) {
                messageLabel?.text = words[1]
            } else {
                messageLabel?.text = getString(R.string.swap_disable)
            }
            mViewModel?.setCalendarHeader(getString(R.string.proposed_swaps))
        }
    }

    private fun initAdapterData() {
        // Repeats the controller binding done in onCreateView.
        mDayPickerView?.setController(this)
        scrollToCurrentMonth()
        setReducedOpacity(true)
        setSelectable(true)
    }

    private fun scrollToCurrentMonth() {
        setInitialScrollPosition()
        setCalendarHeader()
    }

    fun setCalendarHeader() {
        // Calendar.MONTH is 0-based and indexes mMonths directly, so March is index 2.
        val cal = Calendar.getInstance(Locale.US)
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH]
        mViewModel?.setCalendarHeader(mMonths[month] + " " + year)
    }

    private fun fetchSwapsAndGiveaways() {
        mViewModel?.getCurrentUserSwaps()
    }

    /**
     * Only reloads when the shared refresh flag is set; see loadMySwapsCalendar.
     */
    override fun onNeedsToRefreshData() {
        loadMySwapsCalendar()
    }

    /**
     * The stored counts are what the observers compare later emissions against.
     */
    override fun updateShiftsData(shifts: ArrayList<CalendarCellObject>) {
        mShiftsCount = shifts.size
        mDayPickerView?.updateShiftsData(shifts)
        hideLoadingAnimation()
    }

    override fun updateSwapsData(swaps: ArrayList<SwapCalendarObject>) {
        mSwapsCount = swaps.size
        mDayPickerView?.updateSwapsData(swaps)
        hideLoadingAnimation()
    }

    override fun setReducedOpacity(isReducedOpacity: Boolean) {
        mDayPickerView?.setReducedOpacity(isReducedOpacity)
    }

    override fun setSelectable(isSelectable: Boolean) {
        mDayPickerView?.setIsSelectable(isSelectable)
        mDayPickerView?.setIsColorEnabledForSelectable(false)
    }

    override fun navigateToSwapDetails(swap: Swap) {
        // The detail screen receives only the swap id and a flag marking that it was opened from
        // the calendar.
        val intent = Intent(mContext, SwapDetailsActivity::class.java)
        intent.putExtra("SELECTED_SWAP_ID", swap.swapId)
        intent.putExtra("navigated_from_calendar", true)
        startActivity(intent)
    }

    override fun onDayOfMonthSelected(year: Int, month: Int, day: Int) {
        // Only the date fields are replaced, so the selected Calendar keeps the current time of
        // day.
        val cal = Calendar.getInstance(Locale.US)
        cal.set(Calendar.DAY_OF_MONTH, day)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.YEAR, year)
        mSelectedDay = cal
        handleDaySelected(cal)
    }

    fun handleDaySelected(selectedDay: Calendar?) {
        // All three lookups are keyed by the same selected date; events come from shared
        // preferences rather than the data manager.
        val shifts: ArrayList<Shift>? = mDataManager?.getShiftsByStartDate(selectedDay)
        val swaps: ArrayList<Swap>? = mDataManager?.getSwapsBySelectedDate(selectedDay)
        val events = selectedDay?.let { SharedPreferenceManager(mContext).getEventsByStartDate(it) }

        // Details open only when shifts, swaps and events are all non-null; the open shifts are
        // always passed as an empty list.
        shifts?.let { shiftsList ->
            swaps?.let { swapsList ->
                events?.let { eventsList ->
                    navigateToDetails(
                        shiftsList, swapsList, arrayListOf<OpenShift>(),eventsList)
                }
            }
        }
    }

    override fun setLabel(month: Int, year: Int) {
        mViewModel?.setCalendarHeader(mMonths[month] + " " + year)
        val monthNow = Calendar.getInstance()
        // monthNow starts at the last day of the current month before the month and year are
        // swapped in, so it compares against the window at month end. Example: the window ends
        // four months ahead, and scrolling one month past it pushes mEnd six months later and
        // publishes the new end string.
        monthNow.set(Calendar.DAY_OF_MONTH, monthNow.getActualMaximum(Calendar.DAY_OF_MONTH))
        monthNow[Calendar.MONTH] = month
        monthNow[Calendar.YEAR] = year
        // Extend the loaded range by six months when scrolling past either end
        if (monthNow.after(mEnd)) {
            mEnd?.add(Calendar.MONTH, 6)
            mViewModel?.mEndString?.value = mEnd?.let { CalendarUtils.getCalendarString(it) }
        } else if (monthNow.before(mStart)) {
            mStart?.add(Calendar.MONTH, -6)
            mViewModel?.mStartString?.value= mStart?.let { CalendarUtils.getCalendarString(it) }
        }

        // Shifts and swaps are re-requested on every label change, whether or not the window
        // moved.
        mViewModel?.getCalendarShifts()
        mViewModel?.getCalendarSwaps()
    }

    private fun setViewModel() {
        // Created with the default factory, unlike the events view model, which needs the data
        // manager and preferences from ViewModelFactory.
        mViewModel = ViewModelProvider(
            this
        )[KEY, CalendarShiftsViewModel::class.java]

        mEventsViewModel =
            ViewModelProvider(this, ViewModelFactory(
                Injection.provideNGDataManager(ngService, mContext),
                Injection.sharedPrefsManager(mContext)))[MyEventsCalendarViewModel::class.java]
    }

    private fun initViewModelObservers() {
        // -1 marks the first emission; later emissions only redraw when the count changed
        mViewModel?.liveDataFilteredShifts?.observe(viewLifecycleOwner) { shifts ->
            if (mShiftsCount == null || mShiftsCount != -1) {
                if (mShiftsCount != shifts?.size) {
                    mShiftsCount = shifts?.size
                    if (mFetchingData == false) {
                        updateCalendarShifts(shifts)
                        updateSwaps()
                    }
                } else {
                    hideLoadingAnimation()
                }
            } else {
                mShiftsCount = shifts?.size
                if (mFetchingData == false) {
                    updateCalendarShifts(shifts)
                }
            }
        }

        mViewModel?.liveDataFilteredSwaps?.observe(viewLifecycleOwner) { swaps ->
            swaps?.let {
                if (mSwapsCount == -1) {
                    mSwapsCount = it.size
                    updateSwapsList(mDataManager?.calendarSwaps)
                } else {
                    updateSwapsList(SharedPreferenceManager(mContext).getCachedUserSwaps())
                }
                if (mFetchingData == false) {
                    updateSwaps()
                }
            }
        }

        mViewModel?.getSwapsResponse()?.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // Giveaways are fetched only after swaps succeed; an error shows the message
                    // and stops the chain.
                    mViewModel?.getCurrentUserGiveaways()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    response.message?.let { showErrorView(it) }
                }
                else -> {}
            }
        }

        mViewModel?.getGiveawayResponse()?.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    updateSwapsAndEvents()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    response.message?.let { showErrorView(it) }
                }
                else -> {}
            }
        }
        // Unlike the view model observers, every database emission copies the shifts and redraws,
        // ignoring mFetchingData.
        mDataManager?.mDatabase?.shiftDao()?.getLiveDataShifts()?.observe(viewLifecycleOwner) { shifts ->
            mShifts = ArrayList(shifts)
            updateShifts()
        }
    }

    fun loadMySwapsCalendar() {
        if (SharedPreferenceManager(mContext).getShouldRefreshData() == true) {
            // Clearing the flag lets later view model emissions redraw the calendar.
            mFetchingData = false
            fetchSwapsAndGiveaways()
            updateSwapsAndEvents()
        }
    }

    private fun updateSwapsAndEvents() {
        mCalendarSwaps = mDataManager?.calendarSwaps
        updateSwaps()

        // Resetting the flag stops onResume and loadMySwapsCalendar from reloading until it is set
        // again.
        SharedPreferenceManager(mContext).setShouldRefreshData(false)
    }

    fun updateCalendarShifts(shifts: List<Shift>?) {
        // Works in place on mShifts, which the database observer assigns; until then this call
        // stores nothing before redrawing.
        mShifts?.clear()

        shifts?.let {
            mShifts?.addAll(shifts)
        }

        updateShifts()
    }

    // Keeps swaps without a worksite or on a worksite that is not hidden
    private fun updateSwaps() {
        val filteredSwaps = ArrayList<Swap>()
        mCalendarSwaps?.let { swaps ->
            if (swaps.isNotEmpty()) {
                for (swap in swaps) {
                    // A worksite id of 0 is kept without a lookup; a null id goes through
                    // isWorksiteHidden and is kept unless a hidden worksite also has a null id.
                    if (swap.originatingShift?.worksiteId == 0) {
                        filteredSwaps.add(swap)
                    } else if (!isWorksiteHidden(swap.originatingShift?.worksiteId)) {
                        filteredSwaps.add(swap)
                    }
                }
            }
        }

        // Without a current user id, the swaps are filtered but the calendar is not updated.
        mDataManager?.currentUserId?.let {
            val swaps = SwapCalendarObjectUtils.parseSwaps(filteredSwaps, mWorksites, it.toInt())
            swaps?.let { updateSwapsData(it) }
        }
    }

    private fun updateShifts() {
        // Shifts on hidden worksites and events from hidden personal calendars are both filtered
        // out before the cells are built.
        val filteredShifts = mShifts?.let { shifts ->
            ShiftUtils.filterHiddenShiftWorksites(shifts)
        }

        val shifts = CalendarObjectUtils.parseShifts(filteredShifts,
            SharedPreferenceManager(mContext).filterHiddenPersonalCalendars(
                mDataManager?.currentUser?.events), mWorksites, false)

        shifts?.let { updateShiftsData(it) }
    }

    private fun isWorksiteHidden(worksiteId: Int?): Boolean {
        // A linear scan of the hidden list; it returns false when the data manager has no hidden
        // worksites.
        mDataManager?.hiddenWorksites?.let { hiddenWorksites ->
            for (hiddenWorksite in hiddenWorksites) {
                if (worksiteId == hiddenWorksite.worksiteId) {
                    return true
                }
            }
        }
        return false
    }

    private fun updateSwapsList(swaps: List<Swap>?) {
        // Works in place, so it only takes effect once updateSwapsAndEvents has assigned
        // mCalendarSwaps.
        mCalendarSwaps?.clear()
        swaps?.let {
            mCalendarSwaps?.addAll(swaps)
        }
    }

    private fun setCalendarStartAndEnd() {
        // Example: on a mid-June day, the window runs from mid-April to mid-October; only the hour
        // and minute are reset, and the seconds keep their current values.
        mStart = Calendar.getInstance()
        mStart?.add(Calendar.MONTH, -2)
        mStart?.set(Calendar.HOUR, 0)
        mStart?.set(Calendar.MINUTE, 0)
        mEnd = Calendar.getInstance()
        mEnd?.add(Calendar.MONTH, 4)
        mEnd?.set(Calendar.HOUR, 23)
        mEnd?.set(Calendar.MINUTE, 0)
    }
}
