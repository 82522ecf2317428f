/*
 * Shows a month calendar of the user's shifts, personal events and open shifts, or a custom
 * empty-state message in its place. Open shifts come from shared preferences and from the view
 * model's open-shift response; shifts come from CalendarShiftsViewModel and from the local shift
 * database. Each of these paths ends in updateOpenShifts, which drops hidden worksites and
 * calendars and pushes the resulting cells to the day picker. onCreateView must set the loaded
 * date window (mStart, mEnd) before initAdapterData, because the header label reads that window
 * and asks for more data when the shown month falls outside it.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar.tabs.calendar_fragments.open_shifts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.facebook.internal.Utility
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Event
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.Requirement
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarCellObject
import com.pelrotix.nursegrid.android.web.data.model.calendar.SwapCalendarObject
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.OpenShiftsCalendarFragmentBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.add_worksite.AddWorksiteActivity
import com.pelrotix.nursegrid.android.web.ui.base_calendar_fragment.BaseCalendarFragment
import com.pelrotix.nursegrid.android.web.ui.calendar.tabs.CalendarShiftsViewModel
import com.pelrotix.nursegrid.android.web.ui.calendar.tabs.calendar_fragments.my_events.MyEventsCalendarViewModel
import com.pelrotix.nursegrid.android.web.ui.webview.WebviewActivity
import com.pelrotix.nursegrid.android.web.util.CalendarObjectUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.ShiftUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.SwapCalendarObjectUtils
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import java.util.Calendar
import java.util.Locale

class OpenShiftsCalendarFragment : BaseCalendarFragment() {

    private var mEventsViewModel: MyEventsCalendarViewModel? = null
    private lateinit var mViewModel: CalendarShiftsViewModel

    /**
     * Holds -1 until the first filtered-shift emission; after that it holds the last list size, so
     * emissions of the same size are ignored.
     */
    private var mShiftsCount: Int? = -1

    private var mOpenShifts: ArrayList<OpenShift>? = arrayListOf()
    private var mShifts: ArrayList<Shift>? = arrayListOf()

    /**
     * Stays true from onCreateView until an open-shifts response succeeds with data; while true,
     * filtered-shift emissions only update mShiftsCount and do not redraw the calendar.
     */
    private var mFetchingData: Boolean? = false
    /**
     * mStart and mEnd bound the date window already requested; setLabel moves the window when the
     * shown month leaves it.
     */
    private lateinit var mEnd: Calendar
    private lateinit var mStart: Calendar
    private lateinit var mDataManager: NGDataManager

    private lateinit var ngService: NGApiService
    /**
     * Set from the month and year passed to setLabel.
     */
    private var mCalendarScrollDate: Calendar = Calendar.getInstance()
    private lateinit var binding: OpenShiftsCalendarFragmentBinding

    /**
     * ngService and mDataManager are built here because setViewModel, run from onCreateView,
     * already passes ngService to Injection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gson = Gson()
        ngService = NGApiService.ServiceCreator.newService(gson)
        mDataManager = Injection.provideNGDataManager(ngService, context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.open_shifts_calendar_fragment,
            container,
            false
        )

        // The view models must exist before observers are attached and before binding.viewModel is
        // assigned below.
        setViewModel()
        setUpViewModelObservers()

        binding.viewModel = mViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        mDayPickerView = binding.dayPickerLayout?.calendarDayPicker
        mCalendarWeekLinearLayout = binding.dayPickerLayout?.daysOfWeek

        val sharedPreferenceManager =
            SharedPreferenceManager(NurseGridApplication.getAppContext())
        mOpenShifts = sharedPreferenceManager.getUserOpenShifts()

        // Requests both shift-type and personal events across the whole range given by
        // CalendarUtils for "ALL_MONTHS"; the two lowercased strings select the event type.
        mEventsViewModel?.getUserEvents(  getString(R.string.shift).lowercase(),  
            CalendarUtils .getStartDate("ALL_MONTHS")!!,
        CalendarUtils.getEndDate("ALL_MONTHS")!!)
        mEventsViewModel?.getUserEvents( getString(R.string.personal).lowercase(),
            CalendarUtils.getStartDate("ALL_MONTHS")!!, CalendarUtils.getEndDate(
                "ALL_MONTHS")!!)

        mFetchingData = true
        // Must run before initAdapterData: setHeaderLabel calls setLabel, which compares against
        // the lateinit mStart and mEnd and would throw if they were not yet set.
        setCalendarStartAndEnd()
        initAdapterData()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // updateCalendarWithData runs on every resume, so a custom message stored in preferences
        // is checked again each time the fragment returns.
        updateCalendarWeekDays()
        updateCalendarWithData()
    }

    // ====== LIVE DATA =====================
    private fun initViewModelLiveData() {
        // KEY is the same key used in setViewModel, so this fetches the instance already stored
        // for this fragment rather than creating a new one.
        mViewModel =
            ViewModelProvider(this).get(KEY, CalendarShiftsViewModel::class.java)

        // Observe the filtered shifts for as long as the fragment's view lives.
        mViewModel.liveDataFilteredShifts
            ?.observe(viewLifecycleOwner, { shiftList ->
                if ((mShiftsCount == -1 && mShiftsCount != null) || mShiftsCount != shiftList?.size) {
                    // Example: the first emission of 5 shifts sets the count from -1 to 5, a later
                    // emission of 5 is skipped, and one of 6 updates the count and may redraw.
                    mShiftsCount = shiftList?.size
                    if (mFetchingData == false) {
                        updateCalendarShifts(shiftList as ArrayList<Shift>)
                    }
                }
            })
    }

    /**
     * Replaces the cached shift list with the given one and rebuilds every calendar cell from it.
     */
    fun updateCalendarShifts(shifts: ArrayList<Shift>) {
        mShifts?.clear()
        mShifts?.addAll(shifts)
        updateOpenShifts()
    }

    private fun updateCalendarWithData() {
        val sharePrefManager = SharedPreferenceManager(mContext)
        // A non-empty requirement list under this key means the tab shows a message instead of the
        // calendar; otherwise the calendar is loaded directly.
        val selectedReq = sharePrefManager.getSelectedRequirement("open_shifts_custom_message")
        if (selectedReq != null && !selectedReq.isEmpty()) {
            // Each requirement is handled in turn, so with several requirements the last one
            // decides the labels and visibility.
            selectedReq.mapIndexed { _, reqData ->
                checkForCustomMessage(reqData)
            }
        } else {
            initViewModelLiveData()
            loadOpenShiftsCalendar()
        }
    }


    private fun checkForCustomMessage(
        req: Requirement?
    ) {
        // Content is split on newlines; for example, "Closed\nAsk your manager" gives the array
        // ["Closed", "Ask your manager"], while content with no newline becomes a one-element
        // array, and null content gives null.
        val finalDatamsg: Array<String>? = if(req?.content?.contains("\n")== true) req.content?.split("\n".toRegex())?.toTypedArray() else req?.content?.let { arrayOf(it) }
        // Both calendar and alternative layouts are hidden first; in the null-content branch
        // updateOpenShifts later chooses which one to show again.
        mViewModel.setAlternativeLayoutVisibility(View.GONE)
        mViewModel.setCalendarLayoutVisibility(View.GONE)
        binding.headerText?.visibility = View.VISIBLE
        binding.emptyStateLayout?.noDataIcon?.setImageDrawable(mContext.getDrawable(R.drawable.no_openshifts))
        val titleLabel = binding.emptyStateLayout?.titleLabel
        val messageLabel = binding.emptyStateLayout?.messageLabel
        // The first line becomes the title, and the second line becomes the message when there is
        // one; with a single line, a fixed string resource is used as the message.
        if (finalDatamsg !== null) {
            titleLabel?.text = finalDatamsg[0]
            if (finalDatamsg.size > 1) {
                messageLabel?.text = finalDatamsg[1]
            } else {
                messageLabel?.text =
                    getString(R.string.swap_disable_departments)
            }
            binding.emptyStateLayout?.calendarEmptyViewLl?.visibility = View.VISIBLE
            binding.dayPickerLayout?.setCalendarLayoutVisibility(View.GONE)
        } else {
            // A requirement with no content falls back to the normal calendar, with observers
            // attached and open shifts loaded.
            binding.emptyStateLayout?.calendarEmptyViewLl?.visibility = View.GONE
            binding.dayPickerLayout?.setCalendarLayoutVisibility(View.VISIBLE)
            initViewModelLiveData()
            loadOpenShiftsCalendar()
        }
        // The header is set to the open-shifts title in both branches.
        mViewModel.setCalendarHeader(getString(R.string.open_shifts))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 447 is the one navigateToAddWorksites starts with, so a successful return
        // from adding a worksite reloads the calendar.
        if (requestCode == 447 && resultCode == Activity.RESULT_OK) {
            loadOpenShiftsCalendar()
        }
    }

    private fun initAdapterData() {
        // Registers this fragment as the day picker's controller, then sets the first header label
        // and scroll position, dims cells and makes days selectable.
        mDayPickerView?.setController(this)
        setHeaderLabel()
        setReducedOpacity(true)
        setSelectable(true)
    }

    private fun setHeaderLabel() {
        // Uses the current month and year, so the first label and data window centre on today.
        val calendar: Calendar = Calendar.getInstance(Locale.US)
        val currentYear: Int = calendar.get(Calendar.YEAR)
        setLabel(calendar.get(Calendar.MONTH), currentYear)
        setInitialScrollPosition()
    }

    /**
     * Rebuilds from the open shifts stored in preferences without a network request.
     */
    override fun onNeedsToRefreshData() {
        loadOpenShiftsCalendar()
    }

    override fun updateShiftsData(shifts: ArrayList<CalendarCellObject>) {
        mDayPickerView?.updateShiftsData(shifts)
    }

    override fun updateSwapsData(swaps: ArrayList<SwapCalendarObject>) {
        mDayPickerView?.updateSwapsData(swaps)
    }

    override fun setReducedOpacity(isReducedOpacity: Boolean) {
        mDayPickerView?.setReducedOpacity(isReducedOpacity)
    }

    /**
     * Days can be selected, but selectable days get no extra colouring.
     */
    override fun setSelectable(isSelectable: Boolean) {
        mDayPickerView?.setIsSelectable(isSelectable)
        mDayPickerView?.setIsColorEnabledForSelectable(false)
    }

    /**
     * The callback opens the manager-invite web page whatever flag it receives.
     */
    fun showInviteManagerDialog() {
        DialogBuilder(
            mContext,
            object :
                DialogBuilder.DialogManagerCallback {
                override fun callbackManagerData(navigateToWebview: Boolean) {
                    navigateToWebview()
                }
            })

    }

    fun navigateToAddWorksites() {
        val addWorksitesIntent = Intent(mContext, AddWorksiteActivity::class.java)
        startActivityForResult(addWorksitesIntent, 447)
    }

    /**
     * The picker's values are written straight into a Locale.US calendar, so month is read as a
     * zero-based Calendar.MONTH; the time of day stays at the current time.
     */
    override fun onDayOfMonthSelected(year: Int, month: Int, day: Int) {
        val calendar: Calendar = Calendar.getInstance(Locale.US)
        calendar[Calendar.DATE] = day
        calendar[Calendar.MONTH] = month
        calendar[Calendar.YEAR] = year
        mSelectedDay = calendar
        handleDaySelected(mSelectedDay)
    }

    override fun setLabel(month: Int, year: Int) {
        // mMonths is indexed by the zero-based month, and the result reads like "<month name>
        // <year>".
        mViewModel.setCalendarHeader("${mMonths[month]} $year")

        val scrollDate = Calendar.getInstance()
        // The day is set to the last day of the current month before the month and year change, so
        // the scroll date sits near the end of the labelled month.
        scrollDate[Calendar.DAY_OF_MONTH] = scrollDate.getActualMaximum(Calendar.DAY_OF_MONTH)
        scrollDate[Calendar.MONTH] = month
        scrollDate[Calendar.YEAR] = year
        mCalendarScrollDate = scrollDate

        // Example: the first window runs from two months before today to four months after;
        // labelling five months ahead puts the scroll date after mEnd, so the window is reset to
        // three months either side of it.
        if (mCalendarScrollDate.after(mEnd) || mCalendarScrollDate.before(mStart)) {
            val time = mCalendarScrollDate.time
            mStart = Calendar.getInstance()
            mStart.time = time
            mStart.add(Calendar.MONTH, -3)

            mEnd = Calendar.getInstance()
            mEnd.time = time
            mEnd.add(Calendar.MONTH, 3)

            mViewModel.mStartString.value = CalendarUtils.getCalendarString(mStart)
            mViewModel.mEndString.value = CalendarUtils.getCalendarString(mEnd)

            // Open-shift requests are only made when both window strings are non-null; calendar
            // shifts are then requested for the same window.
            mViewModel.mStartString.value?.let { mViewModel.mEndString.value?.let { it1 ->
                mViewModel.getCurrentUserOSRS(it,
                    it1) } }

            mViewModel.getCalendarShifts()
        }
    }

    /**
     * Opens the user's personalized manager-invite link from the data manager under the key
     * WebviewActivity reads, with request code 7066.
     */
    fun navigateToWebview() {
        val webViewIntent = Intent(context, WebviewActivity::class.java)
        webViewIntent.putExtra(
            "INTENT_WEBVIEW_URL",
            mDataManager.personalizedManagerInviteLink
        )
        startActivityForResult(
            webViewIntent,
            7066
        )
    }

    /**
     * Reads the cached open shifts again from preferences before redrawing, so the calendar
     * reflects what is stored there.
     */
    private fun loadOpenShiftsCalendar() {
        val sharedPreferenceManager =
            SharedPreferenceManager(NurseGridApplication.getAppContext())
        mOpenShifts = sharedPreferenceManager.getUserOpenShifts()
        updateOpenShifts()
    }

    private fun updateOpenShifts() {
        val userWorksites: ArrayList<Worksite>? = mDataManager.currentUser?.userWorksites
        // The calendar is shown only to managed users with at least one worksite; everyone else
        // sees the alternative layout.
        if (userWorksites != null && !userWorksites.isEmpty()  && SharedPreferenceManager(mContext).isManagedUser()) {
            mViewModel.setCalendarLayoutVisibility(View.VISIBLE)
            mViewModel.setAlternativeLayoutVisibility(View.GONE)
        } else {
            mViewModel.setAlternativeLayoutVisibility(View.VISIBLE)
            mViewModel.setCalendarLayoutVisibility(View.GONE)
        }

        // Shifts, open shifts and events are each filtered for hidden items before any of them
        // reach the calendar.
        val shiftsFilteredByHiddenWorksites =
            ShiftUtils.filterHiddenShiftWorksites(mShifts)
        val openShiftsFilteredByHiddenWorksites =
            ArrayList<OpenShift>()
        if (!Utility.isNullOrEmpty(mOpenShifts)) {
            mOpenShifts?.let { openShifts ->
                val size = openShifts.size
                for (i in 0 until size) {
                    val openShift = openShifts[i]
                    val sharedPreferenceManager =
                        SharedPreferenceManager(mContext)
                    val worksiteId = openShift?.openShiftRequest?.nodeId
                    // Open shifts are matched to a worksite by openShiftRequest.nodeId; null
                    // entries are skipped.
                    if (!sharedPreferenceManager.isWorksiteHidden(null, worksiteId)) {
                        if (openShift != null) {
                            openShiftsFilteredByHiddenWorksites.add(openShift)
                        }
                    }
                }
            }
        }
        val events =
            SharedPreferenceManager(mContext).filterHiddenPersonalCalendars(
                mDataManager.currentUser?.events
            )
        // Shifts and events become calendar cells, and open shifts become swap objects drawn on
        // the same picker.
        updateShiftsData(
            CalendarObjectUtils.parseShifts(
                shiftsFilteredByHiddenWorksites,
                events,
                userWorksites,
                false
            )
        )
        updateSwapsData(SwapCalendarObjectUtils.parseOpenShifts(openShiftsFilteredByHiddenWorksites))
    }

    private fun setViewModel() {
        // The shift view model is keyed by KEY under this fragment; the events view model is built
        // by a factory with its own data manager and preferences.
        mViewModel = ViewModelProvider(this).get(KEY, CalendarShiftsViewModel::class.java)
        mEventsViewModel = ViewModelProvider(
            this, ViewModelFactory(
                Injection.provideNGDataManager(ngService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        )
            .get(MyEventsCalendarViewModel::class.java)
    }

    private fun setUpViewModelObservers() {
        // Both control events react only to SUCCESS, by showing the invite dialog or opening
        // add-worksites; ERROR just hides the loading animation.
        mViewModel.inviteYourManagerControlDlgEvent()?.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    showInviteManagerDialog()
                }
                Status.ERROR -> hideLoadingAnimation()
                else -> {}
            }
        })

        mViewModel.worksiteButtonControlDlgEvent()?.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    navigateToAddWorksites()
                }
                Status.ERROR -> hideLoadingAnimation()
                else -> {}
            }
        })

        mViewModel.getOpenShiftsResponse().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val data = it.data
                    if (data != null) {
                        for (data1 in data) {
                            // Entries with userResponseId 4 are skipped.
                            if (data1?.userResponseId == 4) {
                                continue
                            }
                            mOpenShifts?.add(data1)
                        }
                        // mFetchingData is cleared only here, after a successful response with
                        // data, so filtered-shift emissions can redraw from then on.
                        loadOpenShiftsCalendar()
                        mFetchingData = false
                    }
                }
                Status.ERROR -> hideLoadingAnimation()
                else -> {}
            }
        })

        // Every database change to shifts replaces mShifts and redraws at once; this path ignores
        // mFetchingData.
        mDataManager.mDatabase?.shiftDao()?.getLiveDataShifts()
            ?.observe(viewLifecycleOwner, Observer {
                mShifts = ArrayList(it)
                updateOpenShifts()
            })
    }

    /**
     * Collects the day's shifts, open-shift requests, open shifts and events, and opens details
     * only when the shifts, open shifts and events all come back non-null; a null day never
     * navigates, because its events stay null.
     */
    fun handleDaySelected(selectedDay: Calendar?) {
        val shifts = mDataManager.getShiftsByStartDate(selectedDay)
        val osrs: ArrayList<OpenShift> = selectedDay?.let { mDataManager.getOSRSByStartDate(it) } ?: arrayListOf()
        val selectedOSs = mDataManager.getOpenShiftsBySelectedDate(selectedDay)
        var events: ArrayList<Event>? = null
        if (selectedDay != null) {
            events =
                SharedPreferenceManager(mContext).getEventsByStartDate(selectedDay)
        }
        // osrs is not checked here because it always falls back to an empty list.
        if (shifts != null && selectedOSs != null && events != null) {
            navigateToDetails(shifts, selectedOSs, osrs, events)
        }
    }

    /**
     * The starting window runs from two months before now to four months after, and setLabel
     * compares scroll dates against it.
     */
    private fun setCalendarStartAndEnd() {
        mStart = Calendar.getInstance()
        mStart.add(Calendar.MONTH, -2)
        mStart[Calendar.HOUR] = 0
        mStart[Calendar.MINUTE] = 0
        mEnd = Calendar.getInstance()
        mEnd.add(Calendar.MONTH, 4)
        mEnd[Calendar.HOUR] = 23
        mEnd[Calendar.MINUTE] = 0
    }


    companion object {
        /**
         * Used as the ViewModelProvider key in both setViewModel and initViewModelLiveData so they
         * share one view model.
         */
        private const val KEY = "OpenShifts"
        fun newInstance(): OpenShiftsCalendarFragment = OpenShiftsCalendarFragment()
    }
}
