/*
 * Shows the details of one swap or one open shift by choosing which fragment fills the shared
 * fragment container, based on the intent extras and the swap's status and type id. onCreate reads
 * the swap id, open-shift id and the push and calendar flags, and onResume then does one of three
 * things: shows the open-shift fragment, refreshes the activity feed first, or calls loadData
 * directly. loadData looks the swap up locally and, if it is absent, asks the view model for the
 * user's events. The LiveData observers then re-enter loadData or updateShiftResponsePage when
 * results arrive. Calendar-picker, multiple-events and partial-shift fragments are stacked over
 * the main fragment, and the Done and Claim menu items are shown to match them.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_details

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.AllEventsResponse
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.ShiftsWrapperResponse
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.UpdateOpenShiftResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.SwapDetailsActivityBinding
import com.pelrotix.nursegrid.android.web.ui.activity_feed.ActivityFeedViewModel
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.inbox.InboxTabActivity
import com.pelrotix.nursegrid.android.web.ui.multiple_events_frag.MultipleEventsListFragment
import com.pelrotix.nursegrid.android.web.ui.multiple_events_frag.ShowMultipleEventsListener
import com.pelrotix.nursegrid.android.web.ui.open_shifts.OpenShiftFragment
import com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.SwapAvailableFragment
import com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.calendar.ReducedOpacityMyCalendarFragment
import com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.partial_shift.PartialShiftFragment
import com.pelrotix.nursegrid.android.web.ui.swap_details.swap_processed_pending.swap_type_flex_off.FlexOrCallShiftFragment
import com.pelrotix.nursegrid.android.web.ui.swap_details.swap_processed_pending.swap_type_swap.SwapTypeSwapFragment
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.ShiftUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

import io.embrace.android.embracesdk.Embrace

import java.util.ArrayList

/**
 * Implements ShowMultipleEventsListener so a list of shifts can be stacked over the calendar
 * picker through showMultipleShiftsFragment.
 */
class SwapDetailsActivity : BaseActivity(), ShowMultipleEventsListener {

    /**
     * Public and null until setContentView in onCreate; every access is a safe call.
     */
    var binding: SwapDetailsActivityBinding? = null
    private lateinit var viewModel: SwapDetailsViewModel
    private lateinit var activityFeedViewModel: ActivityFeedViewModel
    /**
     * Holds -1 when the intent has no swap extra; loadData treats both -1 and 0 as having no swap
     * and leaves for the inbox.
     */
    private var mSwapId: Int = 0
    /**
     * Any value other than -1 makes onResume show the open-shift fragment and sends a Claim to the
     * open-shift call instead of the swap call.
     */
    private var mOpenShiftId: Int = 0
    private var mFragmentManager: FragmentManager? = null
    /**
     * Both menu items stay null until onCreateOptionsMenu runs, so fragments shown before the menu
     * exists reach them only through null checks or safe calls.
     */
    private var mDoneMenu: MenuItem? = null
    private var mClaimMenu: MenuItem? = null
    /**
     * These fragment references are not cleared when their fragments are popped, so the null
     * checks in the menu and back handlers only test whether each fragment was created in this
     * activity instance.
     */
    private var mSwapAvailableFragment: SwapAvailableFragment? = null
    private var mSwapAcceptedFragment: SwapTypeSwapFragment? = null
    private var mOpenShiftFragment: OpenShiftFragment? = null
    private var mSwapCalendarFragment: ReducedOpacityMyCalendarFragment? = null
    private var mPartialShiftFragment: PartialShiftFragment? = null
    private var mMultipleEventsListFragment: MultipleEventsListFragment? = null
    /**
     * Built once with a fresh Gson and shared by mNGDataManager and both view-model factories.
     */
    private val mNGService: NGApiService = NGApiService.ServiceCreator.newService(Gson())
    private var mHelperController: SharedPreferenceController? = null
    private var mHelper: UserDataSharedPrefsHelper? = null
    private var mNGDataManager: NGDataManager? = null
    private var mSwap: Swap? = null
    /**
     * When true, onResume refreshes the activity feed, and the swap is loaded only after that
     * refresh succeeds.
     */
    private var isFromPush: Boolean = false
    /**
     * Public; when true, Up with nothing to pop falls back to default handling, and Back with an
     * empty back stack does not open the inbox.
     */
    var isFromCalendar: Boolean = false
    /**
     * The shift last picked in the multiple-events list; it is read back in onBackPressed and
     * passed to the next list so that list opens with the same shift selected.
     */
    private var mSelectedShiftId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When offline, the calendar screen is opened and this activity is finished.
        if (isDeviceOffline()) {
            startActivity(Intent(mContext, CalendarActivity::class.java))
            finish()
        }
        // The binding must exist before the toolbar is set up, because both the action bar and the
        // title come from its toolbar layout.
        binding = DataBindingUtil.setContentView<SwapDetailsActivityBinding>(this, R.layout.swap_details_activity)
        setSupportActionBar(binding?.toolbarLayout?.toolbar)
        mFragmentManager = supportFragmentManager
        initToolbar()
        mHelperController = SharedPreferenceController(mContext)
        mHelper = UserDataSharedPrefsHelper.getInstance(mContext)
        mNGDataManager = NGDataManager(mNGService, mContext)
        // A missing extra yields -1 for either id, which the rest of the class reads as "not this
        // kind of screen".
        mSwapId = intent.getIntExtra("SELECTED_SWAP_ID", -1)
        mOpenShiftId = intent.getIntExtra("selected_osrs_id", -1)
        isFromPush = intent.getBooleanExtra("NAV_FROM_PUSH", false)
        isFromCalendar = intent.getBooleanExtra("navigated_from_calendar", false)

        // The view models are lateinit, so they must be created before the observers that read
        // them; onResume, which runs after onCreate, also depends on them.
        setupViewModel()
        setUpObservers()
    }

    /**
     * The action bar's own title is hidden and the title is drawn by the toolbar layout instead,
     * which is why every title change goes through updateToolBarTitle.
     */
    private fun initToolbar() {
        setSupportActionBar(binding?.toolbarLayout?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        binding?.toolbarLayout?.setTitle(R.string.response)
    }

    /**
     * Runs on every return to the foreground, so the swap or open shift is reloaded each time. The
     * open-shift id wins over the push flag, and the push flag wins over a plain load.
     */
    override fun onResume() {
        super.onResume()
        if (mOpenShiftId != -1) {
            showOpenShiftFragment()
        } else if (isFromPush) {
            // For the push path, loadData is called later from the notifications observer, and
            // only when the response has data.
            activityFeedViewModel.getActivityFeedNotifications()
        } else {
            loadData(mSwapId)
        }
    }

    /**
     * Both items start hidden. showPartialShiftFragment reveals Claim, and
     * showSwapCalendarFragment reveals Done. Returning true lets the menu be displayed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.partial_shift_menu, menu)
        mClaimMenu = menu.findItem(R.id.claim)
        mDoneMenu = menu.findItem(R.id.action_done)
        if (mClaimMenu != null) {
            mClaimMenu!!.isVisible = false
        }
        if (mDoneMenu != null) {
            mDoneMenu!!.isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // If a stacked fragment was popped and the view model's isFromPartial flag is false,
            // the swap-type title is restored, Done is hidden, and false is returned. If the flag
            // is true, the inbox opens instead. With nothing to pop, the calendar flag decides
            // between default handling and the inbox.
            android.R.id.home -> if (mFragmentManager != null) {
                if (mFragmentManager!!.popBackStackImmediate()) {
                    if (!viewModel.isFromPartial) {
                        if (mSwap != null) {
                            updateToolBarTitle(ShiftUtils.getSwapTypeLabel(mSwap!!.typeId))
                        }

                        if (mDoneMenu != null) {
                            mDoneMenu!!.isVisible = false
                        }
                        return false
                    } else {
                        navigateToActivityFeed()
                    }
                } else {
                    if (isFromCalendar) {
                        return super.onOptionsItemSelected(item)
                    } else {
                        navigateToActivityFeed()
                    }
                }
            }
            // When a SwapTypeSwapFragment was created, Done acts as Back. Otherwise, a day chosen
            // in the calendar picker is handed to SwapAvailableFragment, the picker is popped and
            // the title reset. With no chosen day, an error is shown instead.
            R.id.action_done -> {
                if (mSwapAcceptedFragment != null) {
                    onBackPressed()
                    return false
                }
                if (mSwapCalendarFragment != null) {
                    val selectedDay = mSwapCalendarFragment?.getSelectedDay()
                    if (selectedDay != null) {
                        mSwapAvailableFragment?.verifyDaySelectedMakeRequest(selectedDay)
                        mFragmentManager?.popBackStackImmediate()
                        binding?.toolbarLayout?.setTitle(R.string.swap)
                    } else {
                        showErrorView(R.string.shift_required, R.string.shift_required_message)
                    }
                }
            }
            // Both proposed times must be set. The open-shift id decides which view-model call
            // runs, and the result arrives through partialOSRResponse or partialShiftsResponse.
            R.id.claim -> {
                val mStartTime = mPartialShiftFragment?.proposedStart
                val mEndTime = mPartialShiftFragment?.proposedEnd
                if (mStartTime != null && mEndTime != null) {
                    if (mOpenShiftId != -1) {
                        viewModel.handleClaimPartialOpenShift(mOpenShiftId, mStartTime, mEndTime)
                    } else {
                        viewModel.handleClaimPartialShift(mSwapId, mStartTime, mEndTime)
                    }
                } else {
                    showErrorView(R.string.error, "You must enter a start and end time")
                }
            }
        }

        // Reached by every item except the two early returns, so the handled items also get the
        // default behaviour.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The tag lookup finds the multiple-events list only while it is attached. Its selected shift
     * is copied, and the calendar picker then re-selects the day of that shift's start, found by
     * id through a new data manager. With no shift found, null is passed to getFormattedCalendar.
     */
    override fun onBackPressed() {
        val multipleEventsListFragment = mFragmentManager?.findFragmentByTag("MULTIPLE_EVENTS_FRAGMENT") as MultipleEventsListFragment?
        if (multipleEventsListFragment != null) {
            mSelectedShiftId = multipleEventsListFragment.selectedShiftId

            if (mSwapCalendarFragment != null) {
                val selectedDay = mSwapCalendarFragment!!.getSelectedDay()
                if (selectedDay != null) {
                    mSwapAvailableFragment?.setSelectedDay(selectedDay)

                    val dataManager: NGDataManager = NGDataManager(NGApiService.ServiceCreator.newService(Gson()), mContext)
                    val shift = dataManager.getShiftById(mSelectedShiftId)
                    var str: String? = null
                    if (shift != null) {
                        str = shift.start
                    }
                    mSwapCalendarFragment!!.selectDay(CalendarUtils.getFormattedCalendar(str))
                } else {
                    // With no chosen day in the picker, its selection is cleared so it does not
                    // show a stale day.
                    mSwapCalendarFragment!!.deselectDay()
                }
            }
        } else if (!isFromCalendar && (mFragmentManager?.backStackEntryCount ?: 0) == 0) {
            navigateToActivityFeed()
        }
        // Always runs last, so it pops the top fragment or finishes this activity after any of the
        // branches above.
        super.onBackPressed()
    }

    /**
     * Reloads the current swap from scratch, so the root fragment is rebuilt from whatever the
     * data manager now holds.
     */
    override fun onNeedsToRefreshData() {
        hideLoadingAnimation()
        loadData(mSwapId)
    }

    /**
     * Every screen change sets its title through this, since the toolbar layout owns the visible
     * title.
     */
    fun updateToolBarTitle(titleId: Int) {
        binding?.toolbarLayout?.setTitle(titleId)
    }

    /**
     * The label comes from the swap's type id, except that type 6 with a target shift whose
     * shiftTypeId is 1 uses the label for 22. For example, type 6 with target shiftTypeId 1 shows
     * label 22, while type 6 with shiftTypeId 2 keeps label 6.
     */
    private fun setShiftResponsePageHeader(swap: Swap?) {
        var swapTypeId: Int? = null
        if (swap != null) {
            swapTypeId = swap.typeId
        }

        if (swap!!.typeId == 6 && swap.targetShift != null) {
            val targetShift = swap.targetShift
            if (targetShift != null && targetShift.shiftTypeId == 1) {
                swapTypeId = 22
            }
        }

        if (swapTypeId != null) {
            updateToolBarTitle(ShiftUtils.getSwapTypeLabel(swapTypeId))
        }
    }

    /**
     * Replaces the container without a back-stack entry. It runs on each resume and again after a
     * partial open-shift claim succeeds, so the fragment is rebuilt from fresh data.
     */
    private fun showOpenShiftFragment() {
        updateToolBarTitle(R.string.open_shift)

        mOpenShiftFragment = OpenShiftFragment.newInstance(mOpenShiftId)

        if (mOpenShiftFragment != null && mFragmentManager != null) {
            mFragmentManager!!.beginTransaction()?.replace(
                R.id.fragment_container, mOpenShiftFragment!!
            )?.commit()

        }
    }

    /**
     * Installed as the root fragment with replace and no back-stack entry, so the calendar picker
     * can be added on top of it.
     */
    private fun showSwapAvailableFragment(swap: Swap) {
        setShiftResponsePageHeader(swap)

        mSwapAvailableFragment = SwapAvailableFragment.newInstance(swap)
        if (mSwapAvailableFragment != null && mFragmentManager != null) {
            mFragmentManager!!.beginTransaction()?.
            replace(R.id.fragment_container, mSwapAvailableFragment!!)?.
            commit()
        }
    }

    /**
     * The title uses the raw type id, without the type 6 relabel applied by
     * setShiftResponsePageHeader.
     */
    private fun showSwapTypeSwapFragment(swap: Swap) {
        mDoneMenu?.isVisible = false
        mSwapAcceptedFragment = SwapTypeSwapFragment.newInstance(swap)
        val swapTypeId = swap.typeId
        updateToolBarTitle(ShiftUtils.getSwapTypeLabel(swapTypeId))
        mFragmentManager?.beginTransaction()?.
        replace(R.id.fragment_container, mSwapAcceptedFragment!!)?.
        commit()
    }

    /**
     * Uses add rather than replace so that SwapAvailableFragment stays underneath and can still
     * receive the chosen day from the Done and Back handlers.
     */
    fun showSwapCalendarFragment(swap: Swap) {
        updateToolBarTitle(R.string.select_shift_to_swap)
        mDoneMenu?.isVisible = true
        mDoneMenu?.isEnabled = true
        mSwapCalendarFragment = ReducedOpacityMyCalendarFragment.newInstance(swap)
        if (mSwapCalendarFragment != null && mFragmentManager != null) {
            mFragmentManager!!.beginTransaction()?.
            add(R.id.fragment_container, mSwapCalendarFragment!!)?.
            addToBackStack("CALENDAR_SWAP_FRAGMENT")?.
            commit()
        }
    }

    /**
     * The tag given here is the one onBackPressed looks up, and mSelectedShiftId preselects the
     * previous choice.
     */
    override fun showMultipleShiftsFragment(shifts: ArrayList<Shift>) {
        mMultipleEventsListFragment =
                MultipleEventsListFragment.newInstance(shifts, mSelectedShiftId)
        if (mMultipleEventsListFragment != null && mFragmentManager != null) {
            mFragmentManager!!.beginTransaction()?.
            add(
                R.id.fragment_container,
                mMultipleEventsListFragment!!,
                "MULTIPLE_EVENTS_FRAGMENT"
            )?.
            addToBackStack("MULTIPLE_EVENTS_FRAGMENT")?.
            commit()
        }
    }

    /**
     * Either argument may be null. Claim is shown and enabled, and the back-stack entry lets Back
     * return to the fragment this one replaces.
     */
    fun showPartialShiftFragment(shift: Shift?, openShift: OpenShift?) {
        mPartialShiftFragment = PartialShiftFragment.newInstance(shift, openShift)
        if (mClaimMenu != null) {
            mClaimMenu!!.isVisible = true
        }
        if (mClaimMenu != null) {
            mClaimMenu!!.isEnabled = true
        }
        if (mPartialShiftFragment != null && mFragmentManager != null) {
            mFragmentManager!!.beginTransaction()?.
            replace(
                R.id.fragment_container,
                mPartialShiftFragment!!,
                "PARTIAL_SHIFT_FRAGMENT"
            )?.
            addToBackStack("PARTIAL_SHIFT_FRAGMENT")?.
            commit()
        }
    }

    /**
     * Root fragment with no back-stack entry; the fragment is created fresh on each call and is
     * not kept in a field.
     */
    private fun showFlexOffFragment(swap: Swap) {
        setShiftResponsePageHeader(swap)

        if (mFragmentManager != null) {
            mFragmentManager!!.beginTransaction()?.
            replace(R.id.fragment_container, FlexOrCallShiftFragment.newInstance(swap))?.
            commit()
        }
    }

    /**
     * The extra tells the inbox which kind of screen it came from, and finishing this activity
     * keeps it out of the task.
     */
    private fun navigateToActivityFeed() {
        val intent = Intent(mContext, InboxTabActivity::class.java)
        intent.putExtra("navigated_from", "activity_feed_child_screen")
        startActivity(intent)
        finish()
    }

    fun navigateToCalendar() {
        val intent = Intent(mContext, CalendarActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Pops the back stack one entry at a time until it is empty. It then restarts this activity
     * with only the swap id, dropping the open-shift, push and calendar extras, and finishes this
     * instance.
     */
    fun navigateToSwapDetails() {
        while (true) {
            if (mFragmentManager != null) {
                if (mFragmentManager!!.getBackStackEntryCount() == 0) {
                    val intent = Intent(
                        mContext, SwapDetailsActivity::class.java
                    )
                    intent.putExtra("SELECTED_SWAP_ID", mSwapId)
                    startActivity(intent)
                    finish()
                    return
                } else {
                    mFragmentManager!!.popBackStackImmediate()
                    continue
                }
            }
        }
    }

    /**
     * Both view models are scoped to this activity and built from the same data manager and
     * shared-preferences helpers, so they survive configuration changes.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        )[SwapDetailsViewModel::class.java]
        activityFeedViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(
                    mNGService,
                    mContext
                ),
                Injection.sharedPrefsManager(mContext)
            )
        )[ActivityFeedViewModel::class.java]
    }

    private fun setUpObservers() {
        viewModel.status.observe(this) {
            when (it.status) {
                // LOADING also hides the animation, so no spinner stays visible while the view
                // model works.
                Status.SUCCESS, Status.LOADING ->
                    hideLoadingAnimation()
                Status.ERROR -> {
                    hideLoadingAnimation()
                    if (it.message != null) showErrorView(it.message)
                }
                else -> { }
            }
        }

        // Follows getUserEvents. After a successful fetch, the swap is looked up again; if it is
        // still missing or has no type, a refresh is flagged and the inbox opens. For example, a
        // swap id absent from the fetched events leads straight back to the inbox.
        viewModel.userShiftsResponse.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {

                    hideLoadingAnimation()

                    val shiftsResponse = it.data as AllEventsResponse?
                    if (shiftsResponse != null) {
                        mSwap = mDataManager?.getSwapById(mSwapId)

                        var updated = false
                        if (mSwap != null &&
                                mSwap!!.typeId != null) {
                            updateShiftResponsePage(mSwap!!.typeId)
                            updated = true
                        }

                        if (!updated) {
                            mSharedPreferenceManager?.setShouldRefreshData(true)
                            navigateToActivityFeed()
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    if (it.message != null) showErrorView(it.message)

                    // Three separate Embrace log lines are written, the last combining user id,
                    // swap id and the error message, before a refresh is flagged and the inbox
                    // opens.
                    Embrace.getInstance().logError("SwapDetailsPresenter.loadData")
                    Embrace.getInstance().logError("An error occurred fetching a UserResult from SwapDetailsActivity")
                    Embrace.getInstance().logError("UserId : SwapId : ErrorParse" +
                            "${mDataManager?.getCurrentUser()?.userId}" +
                            " : $mSwapId" +
                            " : ${it.message}")

                    mSharedPreferenceManager?.setShouldRefreshData(true)
                    navigateToActivityFeed()
                }
                else -> { }
            }
        }

        // After a partial swap claim succeeds, the swap is reloaded so the root fragment reflects
        // its new state.
        viewModel.partialShiftsResponse.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()

                    val shiftsResponse = it.data as ShiftsWrapperResponse?
                    if (shiftsResponse != null) {
                        loadData(mSwapId)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    if (it.message != null) showErrorView(it.message)
                }
                else -> { }
            }
        }

        // After a partial open-shift claim succeeds, the open-shift fragment replaces whatever is
        // in the container, but only while an open-shift id is set.
        viewModel.partialOSRResponse.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()

                    val result = it.data as UpdateOpenShiftResponse?
                    if (result != null &&
                            mOpenShiftId != -1) {
                        showOpenShiftFragment()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    if (it.message != null) showErrorView(it.message)
                }
                else -> { }
            }
        }

        // Serves the push path: the swap is loaded only after the activity feed has been fetched.
        activityFeedViewModel.getActivityFeedNotificationsResponse().observe(this) {
            when(it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()

                    val notifications = it.data

                    if (notifications != null) {
                        loadData(mSwapId)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()

                    if(it.message != null) showErrorView(it.message)
                }
                else -> { }
            }
        }
    }

    /**
     * Uses the inherited mDataManager, not the mNGDataManager built in onCreate. A swap found
     * locally is dispatched at once. A missing swap triggers getUserEvents, and the
     * userShiftsResponse observer repeats the lookup.
     */
    fun loadData(swapId: Int) {
        hideLoadingAnimation()

        // Both -1, from a missing extra, and 0 are rejected: the failure is logged, a refresh is
        // flagged, and the inbox opens.
        if (swapId == -1 || swapId == 0) {
            Embrace.getInstance().logError("SwapDetailsPresenter.loadData")
            Embrace.getInstance().logError("A user entered Swap Details with a null swap Id")
            Embrace.getInstance().logError("User Id that entered Swap Details Activity with a null \" +\n" +
                    "                                    \"swap Id " +
                    "${mDataManager?.getCurrentUser()?.userId}")

            mSharedPreferenceManager?.setShouldRefreshData(true)
            navigateToActivityFeed()
            return
        }

        mSwap = mDataManager?.getSwapById(swapId)

        if (mSwap == null) {
            viewModel.getUserEvents()
        } else if (mSwap!!.typeId != null) {
            updateShiftResponsePage(mSwap!!.typeId)
        }
    }

    /**
     * A statusId of 0 takes precedence over the type: such a swap always gets
     * SwapAvailableFragment. Otherwise the type picks the fragment: 0 or 1 show the available
     * fragment, 2 shows the swap-type fragment, and 6, 14 and 22 show the flex or call fragment.
     * Example: type 2 with status 0 shows the available fragment; type 2 with status 3 shows
     * SwapTypeSwapFragment.
     */
    fun updateShiftResponsePage(swapTypeId: Int) {
        when {
            mSwap != null && mSwap!!.statusId == 0 -> {
                if (mSwap != null) {
                    showSwapAvailableFragment(mSwap!!)
                }
            }
            swapTypeId == 0 || swapTypeId == 1 -> {
                if (mSwap != null) {
                    showSwapAvailableFragment(mSwap!!)
                }
            }
            swapTypeId == 2 -> {
                if (mSwap != null) {
                    showSwapTypeSwapFragment(mSwap!!)
                }
            }
            swapTypeId == 6 -> {
                if (mSwap != null) {
                    showFlexOffFragment(mSwap!!)
                }
            }
            swapTypeId == 14 -> {
                if (mSwap != null) {
                    showFlexOffFragment(mSwap!!)
                }
            }
            swapTypeId == 22 -> {
                if (mSwap != null) {
                    showFlexOffFragment(mSwap!!)
                }
            }
            swapTypeId == 4 -> {
                val originatingShift = if (mSwap != null) {
                    mSwap!!.originatingShift
                } else {
                    null
                }
                val targetShift = if (mSwap != null) {
                    mSwap!!.targetShift
                } else {
                    null
                }
                // Inside this branch the type is 4, so the originating shift decides: a
                // shiftTypeId of 1 shows the flex or call fragment, and any other value or a
                // missing shift shows the available fragment.
                if ((mSwap != null &&
                        originatingShift != null &&
                        originatingShift.shiftTypeId == 1) ||
                        (swapTypeId == 6 &&
                                mSwap != null &&
                                targetShift != null &&
                                targetShift.shiftTypeId == 1)) {
                    if (mSwap != null) {
                        showFlexOffFragment(mSwap!!)
                    }
                } else {
                    if (mSwap != null) {
                        showSwapAvailableFragment(mSwap!!)
                    }
                }
            }
            else -> {
                // An unrecognised type is logged and leads to the inbox; unlike the other failure
                // paths, no refresh is flagged.
                Embrace.getInstance().logError("SwapDetailsPresenter.loadData")
                Embrace.getInstance().logError("An error occurred fetching a UserResult from SwapDetailsActivity")
                navigateToActivityFeed()
            }
        }
    }

    /**
     * Reads the open shift for the current open-shift id from shared preferences through a new
     * SharedPreferenceManager; the result may be null.
     */
    fun getOpenShift(): OpenShift? {
        return SharedPreferenceManager(mContext).getOpenShift(mOpenShiftId)
    }
}
