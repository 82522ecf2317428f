/*
 * Shows one of three calendar lists, chosen by a tab index passed in the arguments: the user's own
 * shifts and events (0), proposed swaps and giveaways (1), or open shift requests (2). Raw
 * LiveData from CalendarListViewModel is observed, filtered here (hidden worksites are dropped,
 * and items starting before yesterday are dropped), and handed back to the view model. The view
 * model's result LiveData then feeds the matching adapter, the header label and the empty-state
 * layout. Scrolling updates the header from the first visible item. On the events tab, reaching
 * the bottom asks once for a wider date range.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar.list_view

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.facebook.internal.Utility
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.enums.ShiftStatusActionKeys
import com.pelrotix.nursegrid.android.web.data.model.CalendarListObject
import com.pelrotix.nursegrid.android.web.data.model.Event
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.OpenShiftRequest
import com.pelrotix.nursegrid.android.web.data.model.Requirement
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.CalendarListFragmentBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.AddEditShiftActivity
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsActivity
import com.pelrotix.nursegrid.android.web.ui.event_details.EventDetailsActivity
import com.pelrotix.nursegrid.android.web.ui.notification_options.NotificationOptionsActivity
import com.pelrotix.nursegrid.android.web.ui.personal_calendar.PersonalCalendarEventDetails
import com.pelrotix.nursegrid.android.web.ui.shift_details.ShiftClickListener
import com.pelrotix.nursegrid.android.web.ui.swap_details.SwapDetailsActivity
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.ShiftUtils
import com.pelrotix.nursegrid.android.web.util.Status

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Fragment for one calendar list tab; it is also the click and filter callback for its adapters
 * and dialogs, so item taps and sort choices come back into the methods below.
 */
class CalendarListFragment : BaseFragment(), DialogBuilder.DialogFilterCallback, CalendarOpenShiftsListAdapter.CalendarOpenShiftsListClickListener,
    CalendarSwapsListAdapter.CalendarSwapsListClickListener, ShiftClickListener {

    private lateinit var mBinding: CalendarListFragmentBinding

    private lateinit var sharedPreferenceManager: SharedPreferenceManager

    /**
     * Initialized in onCreate(), and will represent the period end of the current range
     **/
    private lateinit var mEnd: Calendar

    /**
     * Initialized in onCreate(), and will represent the period start of the current range
     **/
    private lateinit var mStart: Calendar

    /**
     * Initialized in onCreate(), and will represent the last possible month to go back to
     **/
    private lateinit var mStartOfNursegridCalendar: Calendar

    /**
     * Initialized in onCreate(), and will represent the last possible month to go forward to
     **/
    private lateinit var mEndOfNursegridCalendar: Calendar

    /**
     * Adapter for the swaps list
     **/
    private var mSwapsAdapter: CalendarSwapsListAdapter? = null

    /**
     * Adapter for the events list
     **/
    private var mEventsAdapter: CalendarEventsListAdapter? = null
    /**
     * Adapter for the open shift requests tab (tab 2); it stays null on other tabs, which the
     * update methods check before touching it.
     */
    private var mOpenShiftsAdapter: CalendarOpenShiftsListAdapter? = null

    /**
     * ArrayList that is essentially the swaps that is supposed to be shown in our calendarList
     **/
    private var mCalendarListObjects: ArrayList<CalendarListObject>? = null
    /**
     * Rows the events adapter currently shows; it is also read by the scroll listener to find the
     * label of the first visible row.
     */
    private var mShiftListObjects: ArrayList<CalendarListObject>? = null
    /**
     * Rows for the open shifts tab, kept for the same header lookup as the shift rows.
     */
    private var mOpenShiftListObjects: ArrayList<CalendarListObject>? = null

    /**
     * Boolean that will indicate if we have reached the beginning of the shifts
     **/
    private var mReachedBeginningOfShifts = false

    /**
     * Boolean that will indicate if we have reached the end of the shifts
     **/
    private var mReachedEndOfShifts = false
    /**
     * Guards the bottom-of-list load on the events tab; only true is ever assigned to it, so that
     * load runs at most once per fragment instance.
     */
    private var mHasLoadedAllShifts = false
    /**
     * Sort choice from the filter dialog; 0 takes the header from monthAndYear and 1 from
     * timeSinceCreated in updateOpenShiftsCalendarLayout.
     */
    private var mSortByType: Int = 0
    /**
     * Formatted range bounds; both stay null until updateTimeRangeEnd runs, and the scroll
     * listener checks for that before requesting shifts.
     */
    private var mStartString: String? = null
    private var mEndString: String? = null
    /**
     * -1 means no shifts list has been observed yet; the first emission replaces it with that
     * list's size.
     */
    private var mShiftsCount: Int? = -1
    /**
     * Tab index from the arguments; it is null when no arguments were set, and then no tab branch
     * in updateTabListView or instantiateAdapter matches.
     */
    private var mCurrentTab: Int? = 0

    private lateinit var mDataManager: NGDataManager

    private lateinit var mViewModel: CalendarListViewModel
    private lateinit var layoutManager: LinearLayoutManager


    companion object {

        /**
         * Key for the ViewModel lookup, so this fragment gets the same CalendarListViewModel
         * instance back under that key within its scope.
         */
        private const val KEY = "MyEvents"

        /**
         * The tab index is stored under "currentTab" and read back in onCreate, so it survives
         * fragment re-creation through the arguments bundle.
         */
        fun newInstance(currentTab: Int): CalendarListFragment {
            val cf = CalendarListFragment()
            val args = Bundle()
            args.putInt("currentTab", currentTab)
            cf.arguments = args
            return cf
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateOptionsMenu and onViewCreated, which both branch on the tab.
        mCurrentTab = arguments?.getInt("currentTab")
        mDataManager = Injection.provideNGDataManager(
            NGApiService
                .ServiceCreator
                .newService(Gson()),
            context
        )

        sharedPreferenceManager = SharedPreferenceManager(context);

        // Scoped to this fragment, so list data and the header survive configuration changes as
        // long as the fragment does.
        mViewModel = ViewModelProviders.of(this).get(KEY, CalendarListViewModel::class.java)
        mSortByType = 0;

        // Declare time variables so we return and display the calendarList at the current date
        initCalendarObjects()

    }

    /**
     * Depends on onCreate having initialized mStart, which provides the initial month-year header
     * before any list data arrives.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.calendar_list_fragment, container, false)
        setHasOptionsMenu(true)
        // get the starting month and year
        val dateForHeader: String? = CalendarUtils.getMonthYear(mStart)

        // getMonthYear may return null, in which case the header keeps whatever value the view
        // model already holds.
        dateForHeader?.let {
            mViewModel.setCalendarHeader(it)
        }
        // Registers the header and result observers before onViewCreated subscribes to raw data,
        // so the first filtered result already has a listener.
        setUpObservers()
        return mBinding.root
    }

    /**
     * Adapters are built before the data subscription so that update*ListObjectArray finds a
     * non-null adapter when the first result is delivered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        instantiateAdapter()
        updateTabListView()

    }

    /**
     * Shows the progress bar inside this layout in addition to the base fragment's own loading
     * display.
     */
    override fun displayLoadingAnimation() {
        super.displayLoadingAnimation()
        mBinding.cpPbar?.visibility = View.VISIBLE
    }

    override fun hideLoadingAnimation() {
        super.hideLoadingAnimation()
        mBinding.cpPbar?.visibility = View.GONE
    }

    /**
     * Subscribes only the raw LiveData for the current tab, so the other tabs' data is never
     * filtered in this fragment.
     */
    private fun updateTabListView() {
        when (mCurrentTab) {
            0 -> subscribeEventsUi(mViewModel.liveDataFilteredShifts)
            1 -> subscribeSwapsUi(mViewModel.liveDataCalendarSwaps)
            2 -> {
                subscribeOSRUi(mViewModel.getLiveDataOpenShifts())
            }
        }
    }


    /**
     * Range starts now and ends four months ahead; the two outer bounds only feed
     * checkIfReachedBeginningOrEnd.
     */
    private fun initCalendarObjects() {

        mStart = Calendar.getInstance()
        mEnd = Calendar.getInstance()

        //Set our end time to be four months ahead
        mEnd.add(Calendar.MONTH, 4)
        mEnd.set(Calendar.HOUR, 23)
        mEnd.set(Calendar.MINUTE, 0)


        mEndOfNursegridCalendar = Calendar.getInstance()
        // Calendar months are zero-based, so index 1 with day 1 is the first of February in the
        // chosen year.
        mEndOfNursegridCalendar.set(Calendar.MONTH, 1)
        mEndOfNursegridCalendar.set(Calendar.DAY_OF_MONTH, 1)
        mEndOfNursegridCalendar.set(Calendar.YEAR, Constants.MAX_YEAR)

        //Earliest month the calendar can go back to
        mStartOfNursegridCalendar = Calendar.getInstance()
        mStartOfNursegridCalendar.set(Calendar.MONTH, 1)
        mStartOfNursegridCalendar.set(Calendar.DAY_OF_MONTH, 1)
        mStartOfNursegridCalendar.set(Calendar.YEAR, 2014)

    }


    /**
     * When the shared preference flag asks for a refresh, the view model's cached shifts are
     * re-filtered for hidden worksites and the current tab's data subscription is made again.
     */
    override fun onResume() {
        super.onResume()
        if (sharedPreferenceManager.getShouldRefreshData() == true) {
            val filteredList = ShiftUtils.filterHiddenShiftWorksites(ArrayList(mViewModel.mShifts))
            mViewModel.handleShiftListUpdated(filteredList);
            updateTabListView();
        }
    }

    /**
     * Emitted values only act as a trigger: the list actually shown is re-read from shared
     * preferences and filtered to future requests. An empty or null emission skips the update but
     * still hides the progress bar.
     */
    private fun subscribeOSRUi(openShifts: LiveData<List<OpenShiftRequest>>?) {


        openShifts?.observe(viewLifecycleOwner, Observer { shifts ->
            if (!shifts.isNullOrEmpty()) {
                // Stored requests are mapped to full OpenShift objects by
                // getFilteredFutureOpenShifts before they go to the view model.
                val data = sharedPreferenceManager.getOpenShiftsList();
                val osrs = getFilteredFutureOpenShifts(data)
                mViewModel.handleOSRListUpdated(osrs)
            }
            hideLoadingAnimation()
        })

    }

    /**
     * Passing true keeps only swaps with typeId 2 or 0 whose originating shift starts after
     * yesterday.
     */
    private fun subscribeSwapsUi(swaps: LiveData<List<Swap>>?) {

        swaps?.observe(viewLifecycleOwner, Observer { collection ->
            val swaps = getFilteredFutureSwaps(collection as ArrayList<Swap>, true)
            mViewModel.handleSwapsListUpdated(swaps)
            hideLoadingAnimation()

        })
    }

    private fun subscribeEventsUi(
        shifts: LiveData<List<Shift>>?
    ) {
        // The first emission fixes mShiftsCount, which checkIfReachedBeginningOrEnd compares with
        // the data manager's total; later emissions leave it unchanged.
        shifts?.observe(viewLifecycleOwner, Observer { collection ->
            if (mShiftsCount == -1) {
                mShiftsCount = collection?.size
            }

            // A copy is made before filtering so the observed list itself is not modified.
            val filteredShifts = ShiftUtils.filterHiddenShiftWorksites(ArrayList(collection))

            mViewModel.handleShiftListUpdated(filteredShifts)
            hideLoadingAnimation()
        })
    }

    /**
     * Keeps swaps whose originating shift starts after the same time yesterday. Swaps with a null
     * entry, a null originating shift or no start string are dropped because their start time
     * stays null. The result list is always new and never null.
     */
    private fun getFilteredFutureSwaps(swaps: ArrayList<Swap>?, isSwapList: Boolean): ArrayList<Swap> {
        val filteredOpenShifts = ArrayList<Swap>()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val currentDate = Calendar.getInstance()
        // Cutoff is 24 hours before now, so shifts that began within the last day still count as
        // upcoming; for example, at 10:00 a shift that started at 12:00 the day before is kept.
        currentDate.add(Calendar.DAY_OF_MONTH, -1)
        val campaignId = MutableLiveData(sdf.format(currentDate.time))
        val date = CalendarUtils.getDateFromString(campaignId.value)
        swaps?.forEach { swap ->
            val startTimeString = swap?.originatingShift?.start
            val startTime = if (swap != null && swap.originatingShift != null && startTimeString != null) {
                CalendarUtils.getDateFromStringWithTime(startTimeString)
            } else {
                null
            }
            // For the swaps tab only proposed swaps and giveaways are kept, the same two types
            // that onDeclineSwap can decline; other callers keep every type.
            if (isSwapList) {
                // 2 is for proposed swap and 0 is for give away
                if (swap?.typeId == 2 || swap?.typeId == 0) {
                    startTime?.let {
                        if (startTime.isAfter(date)) {
                            filteredOpenShifts.add(swap)
                        }
                    }
                }
            } else {
                startTime?.let {
                    if (startTime.isAfter(date)) {
                        filteredOpenShifts.add(swap)
                    }
                }
            }
        }
        return filteredOpenShifts
    }

    /**
     * Uses the same yesterday cutoff as getFilteredFutureSwaps, but returns the stored OpenShift
     * for each qualifying request rather than the request itself.
     */
    private fun getFilteredFutureOpenShifts(openShifts: ArrayList<OpenShiftRequest>?): ArrayList<OpenShift> {
        val filteredOpenShifts = ArrayList<OpenShift>()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val currentDate = Calendar.getInstance()
        currentDate.add(Calendar.DAY_OF_MONTH, -1)
        val campaignId = MutableLiveData(sdf.format(currentDate.time))
        val date = CalendarUtils.getDateFromString(campaignId.value)
        openShifts?.forEach { openShiftRequest ->
            val startTimeString = openShiftRequest?.start
            val startTime = if (openShiftRequest != null && startTimeString != null) {
                CalendarUtils.getDateFromStringWithTime(startTimeString)
            } else {
                null
            }
            startTime?.let {
                if (startTime.isAfter(date)) {
                    // Each match is looked up by request id in shared preferences through the
                    // application context; requests with no stored OpenShift are silently dropped.
                    val shift = SharedPreferenceManager(NurseGridApplication.getAppContext()).getOpenShift(openShiftRequest.openShiftRequestId)
                    shift?.let { filteredOpenShifts.add(it) }
                }
            }
        }
        return filteredOpenShifts
    }

    /**
     * Sets the two reached flags. If the count seen on first load equals the data manager's total,
     * both are set at once; otherwise each end is set when no shifts remain between the current
     * range bound and the matching calendar limit.
     */
    private fun checkIfReachedBeginningOrEnd() {
        if (!mReachedEndOfShifts || !mReachedBeginningOfShifts) {
            // Skipped once both flags are already true; a count still at -1 only matches if
            // getNumberOfShifts returns -1.
            if (mShiftsCount == mDataManager.getNumberOfShifts()) {
                mReachedBeginningOfShifts = true
                mReachedEndOfShifts = true
            }
        }
        if (!mReachedEndOfShifts) {
            // A null result is treated as unknown and leaves the flag unchanged; only an explicit
            // zero marks the end.
            val numberOfShiftsNotReceivedInThisRange = mDataManager.getNumberOfShiftsInRange(mEnd, mEndOfNursegridCalendar)
            if (numberOfShiftsNotReceivedInThisRange != null && numberOfShiftsNotReceivedInThisRange == 0) {
                mReachedEndOfShifts = true
            }
        }
        if (!mReachedBeginningOfShifts) {
            val numberOfShiftsNotReceivedInThisRange =
                mDataManager.getNumberOfShiftsInRange(mStartOfNursegridCalendar, mStart)
            if (numberOfShiftsNotReceivedInThisRange != null && numberOfShiftsNotReceivedInThisRange == 0) {
                mReachedBeginningOfShifts = true
            }
        }
    }

    /**
     * The cast requires the layout to set a LinearLayoutManager on calendarList, since every
     * scroll listener queries it for the first visible position.
     */
    private fun instantiateAdapter() {

        layoutManager = mBinding.calendarList.layoutManager as LinearLayoutManager

        when (mCurrentTab) {
            0 -> initEventsListViewTab()
            1 -> initSwapListViewTab()
            2 -> initOpenShiftsListViewTab()
        }
    }

    /**
     * Stable ids plus a 20-item view cache let rows be rebound without recreating views while the
     * list scrolls back and forth.
     */
    private fun initEventsListViewTab() {
        mEventsAdapter = CalendarEventsListAdapter(mContext!!, mDataManager)
        mEventsAdapter!!.setShiftClickListener(this)
        mEventsAdapter?.setHasStableIds(true)
        mBinding.calendarList?.setItemViewCacheSize(20)
        mBinding.calendarList?.setDrawingCacheEnabled(true)
        // On every scroll the header follows the label of the first visible row. When the list can
        // no longer scroll down, the one-time range extension below runs.
        mBinding.calendarList?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            var firstVisibleItem: Int =  layoutManager.findFirstVisibleItemPosition()
            if (!Utility.isNullOrEmpty(mShiftListObjects)) {
                var label = mShiftListObjects?.get(firstVisibleItem)?.label;
                if(label != null) {
                    mViewModel.setCalendarHeader(label);
                }

                if(mBinding.calendarList != null){
                    // Reached the bottom of the list: load the next range of shifts once
                    if(!mBinding.calendarList!!.canScrollVertically(1)){
                        Log.d("Calendar scroll", "Calendar scrolling Down");

                        // The flag is set before the request is made, so repeated scroll callbacks
                        // at the bottom cannot start a second load.
                        if(!mHasLoadedAllShifts){
                            mHasLoadedAllShifts = true;
                            displayLoadingAnimation()
                            updateTimeRangeEnd();
                            // The bounds were just set by updateTimeRangeEnd. The request also
                            // needs a current user id that parses as an Int.
                            if(mStartString != null && mEndString != null) {
                                var userId = mDataManager.getCurrentUserId();
                                if(userId != null) {
                                    var userIdInt = userId.toInt();
                                    setHasLoadedAllShifts(true)
                                    // The stored "yyyy-MM-dd HH:mm:ss" strings are re-parsed and
                                    // sent as dates only, for example 2025-03-01.
                                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                    mViewModel.getColleagueShifts(
                                        userIdInt,
                                        sdf.format(CalendarUtils.getFormattedCalDate(mStartString!!).time),
                                        sdf.format(CalendarUtils.getFormattedCalDate(mEndString!!).time)
                                    )
                                }
                            }

                        }
                    }
                }


            }
        }
        mBinding.calendarList?.adapter = mEventsAdapter
    }

    /**
     * The swaps tab has no paging; its scroll listener only keeps the header in step with the
     * first visible row.
     */
    private fun initSwapListViewTab() {
        mSwapsAdapter = CalendarSwapsListAdapter(mContext!!)
        mSwapsAdapter!!.setCalendarSwapsListClickListener(this)
        // Reads mCalendarListObjects, which holds the swap rows despite the general name.
        mBinding.calendarList?.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                    var firstVisibleItem: Int = layoutManager.findFirstVisibleItemPosition()
                    if (!Utility.isNullOrEmpty(mCalendarListObjects)) {
                        var label = mCalendarListObjects?.get(firstVisibleItem)?.label;
                        if(label != null) {
                            mViewModel.setCalendarHeader(label);
                        }
                    }

        }
        mBinding.calendarList?.adapter = mSwapsAdapter
        updateSwapsAdapter()
    }

    /**
     * Same header-following scroll behaviour as the swaps tab, but over the open shift rows; the
     * layout is filled right away from any rows already held.
     */
    private fun initOpenShiftsListViewTab() {
        mOpenShiftsAdapter = CalendarOpenShiftsListAdapter(mContext!!)
        mOpenShiftsAdapter!!.setOpenShiftsClickListener(this)

        mBinding.calendarList?.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                    var firstVisibleItem: Int = layoutManager.findFirstVisibleItemPosition()
                    if (!Utility.isNullOrEmpty(mOpenShiftListObjects)) {
                        var label = mOpenShiftListObjects?.get(firstVisibleItem)?.label;
                        if(label != null) {
                            mViewModel.setCalendarHeader(label);
                        }
                    }
        }
        mBinding.calendarList?.adapter = mOpenShiftsAdapter
        updateOpenShiftsAdapter()

    }

    // =============================== Adapter methods =============================== //

    override fun onStop() {
        super.onStop()
        // Releases loader 0 of the host activity each time the fragment stops.
        activity?.supportLoaderManager?.destroyLoader(0)
    }

    /**
     * Stores the rows even when the adapter is null, so a later updateShiftsAdapter call can pick
     * them up.
     */
    private fun updateShiftsListObjectArray(shifts: ArrayList<CalendarListObject>?) {
        mShiftListObjects = shifts

        // Hide progress bar
        hideLoadingAnimation()

        // On tabs other than events, mEventsAdapter stays null, so the rows are kept but never
        // shown.
        if (mEventsAdapter != null) {
            updateShiftsAdapter()
        }
    }

    private fun updateOpenShiftsListObjectArray(openShifts: ArrayList<CalendarListObject>?) {
        mOpenShiftListObjects = openShifts
        if (mOpenShiftsAdapter != null) {
            updateOpenShiftsAdapter()
        }
    }

    private fun updateSwapsListObjectArray(swaps: ArrayList<CalendarListObject>?) {
        hideLoadingAnimation()

        mCalendarListObjects = swaps
        if (mSwapsAdapter != null) {
            updateSwapsAdapter()
        }
    }

    /**
     * With rows present, the list is shown, data is handed to the adapter together with the index
     * of the first upcoming shift, the list is scrolled, and the header is taken from the row at
     * that position. With no rows, the empty state is shown instead.
     */
    private fun updateShiftsAdapter() {
        if (!Utility.isNullOrEmpty(mShiftListObjects)) {
            mViewModel.setCalendarHeader(getString(R.string.my_events))
            mBinding.calendarList?.visibility = View.VISIBLE
            mBinding.emptyStateLayout?.calendarEmptyViewLl?.visibility = View.GONE

            // One-shot listener: the progress bar is hidden after the next layout pass, and the
            // listener then removes itself so it does not fire on later layouts.
            mBinding.calendarList?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    hideLoadingAnimation()
                    mBinding.calendarList?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })

            mShiftListObjects?.let {
                mEventsAdapter?.setShifts(it, getStartingMyEventsIndex(it))
            }

            // Before the first layout no item is visible and -1 is returned; the adapter's
            // starting index is used instead, so the list opens at upcoming shifts rather than the
            // top.
            var firstVisibleItem: Int? = if(layoutManager.findFirstVisibleItemPosition() == -1){
                mEventsAdapter?.startingPositionIndex
            }else{
                layoutManager.findFirstVisibleItemPosition()
            }

            firstVisibleItem?.let{
                layoutManager.scrollToPosition(it)
            }
            // The bounds check keeps the position inside the row list; if it is out of range, the
            // my_events header set above remains.
            val calendarEvent: CalendarListObject? =
                if (mShiftListObjects != null && firstVisibleItem != null && firstVisibleItem!! < mShiftListObjects!!.size) mShiftListObjects?.get(
                    firstVisibleItem!!
                ) else null


            if(calendarEvent != null) {
                if (!Utility.isNullOrEmpty(calendarEvent.label)) {
                    calendarEvent.label?.let { mViewModel.setCalendarHeader(it) }
                }
            }
        } else {
            setScreenEmptyStateViews()
        }
    }

    /**
     * Shown when there are no event rows; the add button opens AddEditShiftActivity so the user
     * can create the first entry.
     */
    private fun setScreenEmptyStateViews() {
        hideLoadingAnimation()
        mViewModel.setCalendarHeader(getString(R.string.my_events))
        mBinding.calendarList?.visibility = View.GONE;
        mBinding.emptyStateLayout?.calendarEmptyViewLl?.visibility = View.VISIBLE;
        val addEventBtn = mBinding.emptyStateLayout?.calendarEmptyViewLl?.findViewById<View>(R.id.add_event_btn);
        addEventBtn?.visibility = View.VISIBLE;
        addEventBtn?.setOnClickListener {
            startActivity(Intent(mContext, AddEditShiftActivity::class.java))
        }

    }

    /**
     * Returns the index of the first row whose shift starts after now, counting rows without a
     * shift, such as labels, in the index. For rows [label, past shift, future shift] it returns
     * 2. It returns 0 for an empty list or when nothing is in the future.
     */
    private fun getStartingMyEventsIndex(shifts: ArrayList<CalendarListObject>?): Int {
        var startingIndex = 0;
        if (!Utility.isNullOrEmpty(shifts)) {
            val currentday = Calendar.getInstance(Locale.US)
            var index = 0;
            shifts?.forEach {
                if (it != null && it?.shift != null) {
                    // compareTo is negative when now is before the shift start, which means the
                    // shift is still upcoming.
                    if (currentday.compareTo(CalendarUtils.getFormattedCalendar(it.shift?.start)) < 0) {
                                startingIndex = index;
                        return startingIndex
                    }
                }
                // Incremented for every row, including skipped ones, so the index matches the
                // adapter position.
                index++;
            }
        }

        return startingIndex;
    }

    /**
     * A stored "open_shifts_custom_message" requirement replaces the list with its message in the
     * empty state. Without one, the normal list or empty layout is built.
     */
    private fun updateOpenShiftsAdapter() {
        mBinding.calendarList?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                hideLoadingAnimation()
                mBinding.calendarList?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
        // Each requirement rewrites the same empty-state views, so with several requirements the
        // last one's text is what remains visible.
        val req = sharedPreferenceManager.getSelectedRequirement("open_shifts_custom_message")
        if (req.isNullOrEmpty()) {
            updateOpenShiftsCalendarLayout();
        }else{
            for (it in req){
                checkForCustomMessage(it,2)
            }
        }

    }

    /**
     * Shows the open shift rows or the "no upcoming open shifts" empty state, then sets the
     * header.
     */
    private fun updateOpenShiftsCalendarLayout() {
        if (!Utility.isNullOrEmpty(mOpenShiftListObjects)) {
            enableCalendarVisibility()
            mOpenShiftListObjects?.let { mOpenShiftsAdapter?.setOpenShifts(it) }

        } else {
            val msgTitle = mContext!!.getString(R.string.no_upcoming_open_shifts)
            val msgSubText = mContext!!.getString(R.string.no_upcoming_open_shifts_subtext)
            updateEmptyStateViews(R.drawable.no_openshifts,msgTitle,msgSubText)
        }
        // Only sort types 0 and 1 pick a header from the first row; any other value skips this
        // step.
        when(mSortByType) {
            0 -> if (!Utility.isNullOrEmpty(mOpenShiftListObjects)) mOpenShiftListObjects?.get(0)?.monthAndYear?.let {
                mViewModel.setCalendarHeader(
                    it
                )
            }
            1 -> if (!Utility.isNullOrEmpty(mOpenShiftListObjects)) mOpenShiftListObjects?.get(0)?.timeSinceCreated?.let {
                mViewModel.setCalendarHeader(
                    it
                )
            }
        }
        // Runs after the sort-specific header calls, so it is the last header value this method
        // sets.
        mViewModel.setCalendarHeader(getString(R.string.open_shifts));
    }

    /**
     * Hands rows to the swaps adapter and smooth-scrolls to its starting index. The swap custom
     * message requirement decides whether the list or a message is shown.
     */
    private fun updateSwapsAdapter() {

        mBinding.calendarList?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                hideLoadingAnimation()
                mBinding.calendarList?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
        mCalendarListObjects?.let {
            mSwapsAdapter?.setSwaps(it)
        }
        // startingPositionIndex is read after setSwaps, so it reflects the rows just passed in.
        var firstVisibleItem = mSwapsAdapter?.startingPositionIndex
        firstVisibleItem?.let{
            mBinding.calendarList?.smoothScrollToPosition(firstVisibleItem)
        }

        // With no "swap_custom_message" requirement, the list is shown, with the first row's month
        // and year as header, or the no-swaps empty state when there are no rows.
        val req = sharedPreferenceManager.getSelectedRequirement("swap_custom_message")
        if (req.isNullOrEmpty()) {
            if (!Utility.isNullOrEmpty(mCalendarListObjects)) {
                enableCalendarVisibility()
                mCalendarListObjects?.get(0)?.monthAndYear?.let { mViewModel.setCalendarHeader(it) }
            } else {
                updateScreenEmptyState()
            }
        }else{
            for (it in req){
                checkForCustomMessage(it,1)
            }
        }
    }

    /**
     * Default empty state for the swaps tab, using the proposed_swaps header.
     */
    private fun updateScreenEmptyState() {
        val msgTitle = mContext!!.getString(R.string.no_upcoming_swaps)
        val msgSubText = mContext!!.getString(R.string.no_upcoming_swaps_subtext)
        updateEmptyStateViews(R.drawable.no_swaps,msgTitle,msgSubText)
        var header = getString(R.string.proposed_swaps)
        mViewModel.setCalendarHeader(header);
    }

    /**
     * Shows a requirement's custom message (title, then optional subtext after a line break)
     * in the empty state of the given tab (1 = swaps, 2 = open shifts).
     */
    private fun checkForCustomMessage(req: Requirement, mCurrentTab: Int) {
        // Content is split on newlines: the first line becomes the title and the second the
        // subtext. For example, "Paused\nAsk your manager" gives title "Paused" and subtext "Ask
        // your manager". Lines after the second are ignored. The mCurrentTab parameter shadows the
        // field of the same name.
        var msg = req.content?.split("\n".toRegex())?.toTypedArray();

        if(msg != null){
            when(mCurrentTab){
                1->{
                    // With a single line, for example "Paused", a tab-specific default string
                    // supplies the subtext. Empty content still yields one empty title line.
                    if(msg.size > 1) {
                        updateEmptyStateViews(R.drawable.no_swaps,msg[0], msg[1])
                    }else {
                        updateEmptyStateViews(
                            R.drawable.no_swaps,
                            msg[0],
                            getString(R.string.swap_disable)
                        )
                    }
                    var header = getString(R.string.proposed_swaps);
                    mViewModel.setCalendarHeader(header);
                }
                2->{
                    if(msg.size > 1) {
                        updateEmptyStateViews(R.drawable.no_openshifts,msg[0], msg[1])
                    }else {
                        updateEmptyStateViews(
                            R.drawable.no_openshifts,
                            msg[0],
                            getString(R.string.swap_disable_departments)
                        )
                    }
                    var header = getString(R.string.open_shifts);
                    mViewModel.setCalendarHeader(header);
                }
            }
        }else{
            // Null content falls back to each tab's standard empty state; any tab value other than
            // 1 or 2 does nothing.
            when(mCurrentTab){
                1->{
                    updateScreenEmptyState()
                }
                2->{
                    val msgTitle = mContext!!.getString(R.string.no_upcoming_open_shifts)
                    val msgSubText = mContext!!.getString(R.string.no_upcoming_open_shifts_subtext)
                    updateEmptyStateViews(R.drawable.no_openshifts,msgTitle,msgSubText)
                    var header = getString(R.string.open_shifts);
                    mViewModel.setCalendarHeader(header);
                }
            }
        }

    }

    /**
     * Hides the list, shows the empty layout, and fills its icon, title and message. The views are
     * located by id inside calendarEmptyViewLl and cast to ImageView and TextView.
     */
    private fun updateEmptyStateViews(drawableId: Int, msgTitle: String?, msgSubText: String) {
        hideLoadingAnimation()
        disableCalendarVisibility()
        (mBinding.emptyStateLayout?.calendarEmptyViewLl?.findViewById<View>(R.id.no_data_icon) as ImageView).setImageDrawable(
            mContext!!.getDrawable(
                drawableId
            )
        )
        // A null title hides the title label rather than clearing its text; the subtext is always
        // set.
        if (msgTitle != null) {
            (mBinding.emptyStateLayout?.calendarEmptyViewLl?.findViewById<View>(R.id.title_label) as TextView).setText(msgTitle)
        } else {
            (mBinding.emptyStateLayout?.calendarEmptyViewLl?.findViewById<View>(R.id.title_label) as TextView).visibility =
                View.GONE
        }
        (mBinding.emptyStateLayout?.calendarEmptyViewLl?.findViewById<View>(R.id.message_label) as TextView)
            .setText(msgSubText)
    }

    /**
     * The list and the empty layout are toggled as a pair, so exactly one of them is visible after
     * either helper runs.
     */
    private fun enableCalendarVisibility() {
        mBinding.calendarList?.visibility = View.VISIBLE
        mBinding.emptyStateLayout?.calendarEmptyViewLl?.visibility = View.GONE
    }

    private fun disableCalendarVisibility() {
        mBinding.calendarList?.visibility = View.GONE
        mBinding.emptyStateLayout?.calendarEmptyViewLl?.visibility = View.VISIBLE
    }

    // =============================== toolbar link functions =============================== //
    fun navigateToCalendarOptions() {
        val intent = Intent(mContext, CalendarOptionsActivity::class.java);
        startActivity(intent);
    }

    /**
     * Returns to the previous fragment on the activity's back stack.
     */
    fun showCalendarTabScreen() {
        activity?.supportFragmentManager?.popBackStack();
    }

    fun navigateToNotificationsScreen() {
        startActivity(Intent(mContext, NotificationOptionsActivity::class.java));
    }

    /**
     * EventDetailsActivity receives only the shift id under "SELECTED_SHIFT_ID".
     */
    private fun navigateToShiftDetails(shift: Shift) {
        val intent = Intent(mContext, EventDetailsActivity::class.java)
        intent.putExtra("SELECTED_SHIFT_ID", shift.shiftId)
        startActivity(intent)
    }


    /**
     * The calendar flag lets SwapDetailsActivity know it was opened from this list.
     */
    private fun navigateToSwapDetails(swapId: Int) {
        val intent = Intent(mContext, SwapDetailsActivity::class.java)
        intent.putExtra("SELECTED_SWAP_ID", swapId)
        intent.putExtra("navigated_from_calendar", true)
        startActivity(intent)
    }

    /**
     * Open shift requests open the same SwapDetailsActivity, told apart by the "selected_osrs_id"
     * extra instead of the swap id extra.
     */
    private fun navigateToOSRDetails(openShiftRequestId: Int) {
        val intent = Intent(mContext, SwapDetailsActivity::class.java)
        intent.putExtra("selected_osrs_id", openShiftRequestId)
        intent.putExtra("navigated_from_calendar", true)
        startActivity(intent)
    }

    /**
     * Shows the empty layout without hiding the list or changing its contents.
     */
    fun showEmptyListLayout() {
        mBinding.emptyStateLayout?.calendarEmptyViewLl?.visibility = View.VISIBLE
    }

    // =============================== date range functions =============================== //

    /**
     * Called when the events list is scrolled to the bottom.
     * Moves the end time forward by the current month index plus four months.
     */
    private fun updateTimeRangeEnd() {
        // The current month index (0 to 11) plus four is added as a month offset. For example,
        // with mEnd in June (index 5), 9 months are added, moving mEnd to March of the next year.
        val difference = mEnd.get(Calendar.MONTH) + 4
        mEnd.add(Calendar.MONTH, difference)
        var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        mStartString = sdf.format(mStart.time)
        mEndString = sdf.format(mEnd.time)
        // The end is published to the view model both as LiveData and as a plain scroll end date.
        mViewModel.mEndString?.value = CalendarUtils.getCalendarString(mEnd);
        mViewModel.calendarScrollEndDate = CalendarUtils.getCalendarString(mEnd);
    }

    /**
     * Moves the start time back six months and publishes it.
     */
    fun updateTimeRangeStart() {
        // This publishes the new start through mEndString, the same LiveData that
        // updateTimeRangeEnd uses for the end.
        mStart.add(Calendar.MONTH, -6)
        mViewModel.mEndString?.value = CalendarUtils.getCalendarString(mStart);
    }

    // =============================== End date range functions =============================== //


    // =============================== Override interface Methods =============================== //
    override fun search(which: Int, dialog: Dialog) {
        // Filter dialog callback: the chosen sort index is stored for header selection, passed to
        // the open shifts adapter, and used to re-sort in the view model, with the progress bar
        // shown until the results arrive.
        dialog?.dismiss()
        displayLoadingAnimation()
        mSortByType = which
        mOpenShiftsAdapter?.setSortByType(which)
        mViewModel.sortSwaps(which)
    }

    fun makeToast(text: String) {
        Toast.makeText(mContext, text, Toast.LENGTH_LONG).show()
    }

    /**
     * Exposes the current sort choice, for example so a filter dialog can preselect it.
     */
    fun getFilterType(): Int {
        return mSortByType
    }
    // =============================== End Override interface Methods =============================== //


    // =============================== Toolbar Options Menu =============================== //
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // Only the open shifts tab gets the filter icon, with item id 1; clicking it opens the
        // filter dialog with the current sort and this fragment as callback.
        if (mCurrentTab != null) {
            if (mCurrentTab!! == 2) {
                menu.add(Menu.NONE, 1, 0, null).setIcon(R.drawable.filter_icon)
                        .setOnMenuItemClickListener {
                            DialogBuilder.getOSRFilterDialog(mContext!!, mSortByType, this)
                            true
                        }
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    /**
     * Also opens the filter dialog for item id 1, and reports every item as handled by returning
     * true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            1 -> DialogBuilder.getOSRFilterDialog(mContext!!, mSortByType, this)
        }

        return true
    }
// =============================== End Toolbar Options Menu =============================== //


    override fun acceptOpenShiftClick(osrId: Int) {
        // Accept and decline differ only in the action key; the view model's status response is
        // handled by the openShiftStatusResponse observer.
        mViewModel.updateOpenShiftStatus(osrId, ShiftStatusActionKeys.ACCEPT.value)
    }

    override fun declineOpenShiftClick(osrId: Int) {
        mViewModel.updateOpenShiftStatus(osrId, ShiftStatusActionKeys.DECLINE.value)
    }

    override fun onClickOpenShift(openShiftRequestId: Int) {
        navigateToOSRDetails(openShiftRequestId)
    }

    override fun onClickSwap(swapId: Int) {
        navigateToSwapDetails(swapId)
    }

    /**
     * Type 2 is declined as a swap and type 0 as a giveaway; other types, or an id with no stored
     * swap, do nothing.
     */
    override fun onDeclineSwap(swapId: Int) {
        val swap = mDataManager?.getSwapById(swapId)
        if (swap?.typeId == 2) {
            mViewModel.declineSwap(swapId)
        } else if (swap?.typeId == 0) {
            mViewModel.declineGiveaway(swapId)
        }
    }

    /**
     * Only ever called with true, so it simply repeats the guard already set in the scroll
     * listener.
     */
    private fun setHasLoadedAllShifts(hasLoadedAllShifts: Boolean) {
        this.mHasLoadedAllShifts = hasLoadedAllShifts;
    }

    /**
     * Ids with no stored shift are ignored, so no screen opens.
     */
    override fun shiftClicked(shiftId: Int) {
        mDataManager.getShiftById(shiftId)?.let { navigateToShiftDetails(it) };
    }

    override fun eventClicked(event: Event) {
        event?.let { navigateToEventDetails(it) };
    }

    private fun navigateToEventDetails(event: Event) {
        val intent = Intent(mContext, PersonalCalendarEventDetails::class.java)
        intent.putExtra("selected_event_id", event.eventId)
        startActivity(intent)
    }

    /**
     * Connects the view model's outputs to the views; each result observer reacts only to SUCCESS
     * and ignores every other status.
     */
    private fun setUpObservers() {

        mViewModel.getCalendarHeader().observe(viewLifecycleOwner, Observer {
            mBinding.headerLabel.text = it
        })

        // Swap rows reach updateSwapsListObjectArray only when data is present; a SUCCESS with
        // null data leaves the list unchanged.
        mViewModel.getSwapCalendarObjectsResult().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { swapsData ->
                        updateSwapsListObjectArray(swapsData)
                    }
                }
                else -> {}
            }
        })

        // Unlike the swaps and open shifts results, a SUCCESS with null data here shows the events
        // empty state.
        mViewModel.getShiftsCalendarObjectsResult().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { eventsData ->
                        updateShiftsListObjectArray(eventsData)
                    }?: run{
                        setScreenEmptyStateViews()
                    }
                }
                else -> {}
            }
        })

        mViewModel.getOpenShiftsCalendarObjectsResult().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { openshiftsData ->
                        updateOpenShiftsListObjectArray(openshiftsData)
                    }
                }
                else -> {}
            }
        })

        mViewModel.getUserShiftsResult().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { response->
                        if(response.payload != null) {
                            val events = response.payload;
                            // The progress bar shown for the bottom-of-list load is hidden here
                            // only when that load returned zero shifts; otherwise it is hidden
                            // when the updated shift rows arrive.
                            if(events?.shifts?.size == 0){
                                hideLoadingAnimation()
                            }
                        }
                    }
                }
                else -> {}
            }
        })

        // After an accept or decline succeeds, stored open shift requests are re-read and
        // re-filtered so the list reflects the new status.
        mViewModel.openShiftStatusResponse?.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        val data = sharedPreferenceManager.getOpenShiftsList();
                        val osrs = getFilteredFutureOpenShifts(data)
                        mViewModel.handleOSRListUpdated(osrs)
                    }
                }
                else -> {}
            }
        })
    }
}
