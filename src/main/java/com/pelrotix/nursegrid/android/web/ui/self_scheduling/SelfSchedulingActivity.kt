/*
 * Runs a multi-screen self-scheduling flow inside one activity, stacking fragments in
 * fragment_container and tracking the current screen in an integer state. That state drives both
 * the toolbar title and the Save and Done buttons. Launch extras supply the first state, the
 * schedule builder and the node ids. With node ids, a chain of view-model requests runs through
 * the LiveData observers: entities, position, coverage requirements, builder events, then eligible
 * shift types, whose success picks the screen through loadState. Fragments report back through the
 * listener interfaces, and two flags tell the observers which fragment to pop after an add or a
 * save started on the review screen.
 */
package com.pelrotix.nursegrid.android.web.ui.self_scheduling

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ManagedShiftType
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilder
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEntitiesResponse
import com.pelrotix.nursegrid.android.web.data.model.SelfSchedulingItem
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.SelfSchedulingActivityBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.inbox.InboxTabActivity
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.review_selections.ReviewSelectionsFragment
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.scheduling_worksites.SchedulingWorksitesFragment
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.select_days.SelectDaysFragment
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.shift_type_selection.SchedulingShiftTypeSelectionFragment
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.NavigationUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

/**
 * Implements the three fragment callback interfaces so the shift-type list, day picker and review
 * screen report back here. Every screen is added on top of the previous one with add and
 * addToBackStack rather than replacing it, so back navigation depends on the fragment back stack.
 */
class SelfSchedulingActivity:
    BaseActivity(),
    SchedulingShiftTypeSelectionFragment.ShiftTypeClickListener,
    ReviewSelectionsFragment.ReviewSelectionsClickListener,
    SelectDaysFragment.SelectDaysClickListener {

    /**
     * Screen state read by updateToolbar and loadState: 0 and 2 are the shift-type list, 1 and 4
     * review, 3 day selection and 6 the worksite list. 5 only changes the toolbar.
     */
    private var mCurrentState: Int = 0
    private var mSchedulingWorksitesFragment: SchedulingWorksitesFragment? = null
    private var mShiftTypeFragment: SchedulingShiftTypeSelectionFragment? = null
    private var mSelectDaysFragment: SelectDaysFragment? = null
    private var mReviewSelectionsFragment: ReviewSelectionsFragment? = null
    private var mSaveButton: MenuItem? = null
    private var mDoneButton: MenuItem? = null
    private var mFragmentManager: FragmentManager? = null
    /**
     * Both listeners point at the most recent SelectDaysFragment and are set in
     * showSelectDaysFragment. Until then they are null, and Save or Home-cancel does nothing.
     */
    private var mDaysSelectedListener: OnDaysSelectedListener? = null
    private var mCancelSelectionsListener: OnSelectionsCanceledListener? = null
    /**
     * Set from the entities response, from displayShiftTypeSelectionFragment, or from the argument
     * of showShiftTypeSelectionFragment.
     */
    private var mSelectedWorksite: Worksite? = null
    private var mScheduleBuilder: ScheduleBuilder? = null
    private var mSelectedShiftType: ManagedShiftType? = null
    private var mSchedulingWorksites: ArrayList<Worksite>? = null
    private var mBinding: SelfSchedulingActivityBinding? = null
    private var viewModel: SelfSchedulingViewModel? = null
    private lateinit var ngService: NGApiService
    private lateinit var mNGDatamanager: NGDataManager
    private lateinit var ngSharedPrefsHelper: NGSharedPrefsHelper
    /**
     * Set when the user adds a shift type from the review screen. The next shift-type click pops
     * the shift-type list first, so the day picker sits directly above review, and then clears the
     * flag.
     */
    private var isScheduleBuilderReviewProcessOn: Boolean = false
    private var nodeIdsList: ArrayList<Int>? = null
    private var navigatedFromActivityFeed: Boolean = false
    /**
     * Set after a successful builder response. It tells the eligible-shift-types observer to pop
     * and refresh review instead of calling loadState, and is cleared there.
     */
    private var isReviewSelectionEditProcessOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set up Binding
        this.mBinding = DataBindingUtil.setContentView(this, R.layout.self_scheduling_activity)

        ngService = NGApiService.ServiceCreator.newService(Gson())
        ngSharedPrefsHelper = NGSharedPrefsHelper(mContext)
        mNGDatamanager = Injection.provideNGDataManager(ngService,mContext)

        // Show the Toolbar: get the toolbar from our layout
        val toolbar: Toolbar? = mBinding?.includedToolbar?.toolbar
        setSupportActionBar(toolbar)

        // Without the extra, the state is 0, which loadState maps to the shift-type list.
        mCurrentState = intent.getIntExtra("CURRENT_STATE",0)
        mScheduleBuilder = intent.getParcelableExtra("SCHEDULE_BUILDER")
        nodeIdsList = intent.getIntegerArrayListExtra("SCHEDULING_NODE_IDS")

        navigatedFromActivityFeed = intent.getBooleanExtra("navigated_from_activity_feed",false)

        // Must run before setUpObservers, which registers nothing while viewModel is null.
        setupViewModel()
        setUpObservers()

        mFragmentManager = supportFragmentManager
        mBinding?.viewModel = viewModel
        mBinding?.lifecycleOwner = this
        // Sets the title now. The menu items are still null at this point, so onCreateOptionsMenu
        // calls updateToolbar again once they exist.
        updateCurrentState(mCurrentState)

        // Gives the launch builder to the view model before any request that needs it.
        mScheduleBuilder?.let { scheduleBuilder ->
            viewModel?.updateScheduleBuilder(scheduleBuilder)
        }

        // Parses as (size ?: 0) > 0, so a null or empty list skips loading and onCreate adds no
        // fragment. Otherwise the entities request starts the observer chain that ends in
        // loadState.
        if (nodeIdsList?.size ?: 0 > 0) {
            displayLoadingAnimation()
            viewModel?.getEntitiesByNodeIds(nodeIdsList)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.self_scheduling_menu, menu)
        mSaveButton = menu.findItem(R.id.action_save)
        mDoneButton = menu.findItem(R.id.action_done)
        // Applies the current state's button settings now that both items exist.
        updateToolbar()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                // In day selection, Home does not leave the activity: the state drops back to 2
                // and the day picker is told to cancel. Removing the fragment is left to that
                // listener.
                if (mCurrentState == 3) { //Currently editing the selections
                    mCurrentState = 2 //user went right back to shift selection state
                    updateToolbar()
                    mCancelSelectionsListener?.onCancelSelections()
                } else { //user is in worksites/shift types/review selections states
                    // Every other state goes through onBackPressed, including its reset of the
                    // state to 0.
                    onBackPressed() //send the user back
                }
            }
            R.id.action_save -> {
                // The activity only forwards the click, and the day picker decides what to save.
                mDaysSelectedListener?.onSaveSelectionsClicked()
            }
            R.id.action_done -> {
                //send the user to the calendar activity
                navigateToCalendar()
            }
        }

        // Returns true for any item, so unmatched items also count as handled.
        return true
    }

    // This utility function will determine what UI state we should be in for this process
    private fun loadState() {
        // Called only when eligible shift types load outside an edit. States 0 and 2 both open the
        // shift-type list for mSelectedWorksite, 1 and 4 both open review, and 6 opens the
        // worksite list. States 3, 5 and any other value add nothing.
        when (mCurrentState) {
            0 -> {
                showShiftTypeSelectionFragment(mSelectedWorksite)
            }
            1 -> showReviewSelectionsFragment()
            2 -> showShiftTypeSelectionFragment(mSelectedWorksite)
            6 -> { // Selecting a worksite
                showWorksiteSelectionFragment()
            }
            4 -> showReviewSelectionsFragment()
        }
    }

    /**
     * Assigning mCurrentState directly, as Home and displayShiftTypeSelectionFragment do, leaves
     * the toolbar unchanged until updateToolbar runs.
     */
    private fun updateCurrentState(currentState: Int) {
        mCurrentState = currentState
        updateToolbar()
    }

    /**
     * The menu items can be null before onCreateOptionsMenu, so setVisible uses safe calls and
     * toggleMenuItem receives the nullable item. Titles go through the view model, which the
     * layout binds. States 0, 2 and 6 produce the same result.
     */
    private fun updateToolbar() {
        when(mCurrentState) {
            0 -> {
                NavigationUtils.toggleMenuItem(mContext, mSaveButton, false)
                NavigationUtils.toggleMenuItem(mContext, mDoneButton, true)
                mDoneButton?.setVisible(false)
                var title = mContext.resources?.getString(R.string.self_scheduling)
                if (title != null) {
                    viewModel?.setTitle(title)
                }
            }
            // On the review screen Done is shown, leading to navigateToCalendar.
            1, 4 -> {
                NavigationUtils.toggleMenuItem(mContext, mSaveButton, false)
                mDoneButton?.setVisible(true)
                NavigationUtils.toggleMenuItem(mContext, mDoneButton, true)
                var title = mContext.resources?.getString(R.string.review_schedule)
                if (title != null) {
                    viewModel?.setTitle(title)
                }
            }
            6 -> {
                NavigationUtils.toggleMenuItem(mContext, mSaveButton, false)
                NavigationUtils.toggleMenuItem(mContext, mDoneButton, true)
                mDoneButton?.setVisible(false)
                var title = mContext.resources?.getString(R.string.self_scheduling)
                if (title != null) {
                    viewModel?.setTitle(title)
                }
            }
            2 -> {
                NavigationUtils.toggleMenuItem(mContext, mSaveButton, false)
                NavigationUtils.toggleMenuItem(mContext, mDoneButton, true)
                mDoneButton?.setVisible(false)
                var title = mContext.resources?.getString(R.string.self_scheduling)
                if (title != null) {
                    viewModel?.setTitle(title)
                }
            }
            // Day selection is the only state that turns Save on. Its title reads
            // mSelectedShiftType, so callers set that before switching to 3.
            3 -> {
                NavigationUtils.toggleMenuItem(mContext, mSaveButton, true)
                mDoneButton?.setVisible(false)
                NavigationUtils.toggleMenuItem(mContext, mDoneButton, true)
                // Shift type 2 is an all-day shift
                if (mSelectedShiftType?.type == 2) {
                    var title = mContext.resources?.getString(R.string.select_time_range, mContext.resources?.getString(R.string.all_day))
                    if (title != null) {
                        viewModel?.setTitle(title)
                    }
                } else {
                    // Any other type shows its own times; for example, start 7:00 and end 15:00
                    // give "7:00 - 15:00" inside the select_time_range string.
                    val timeRange = "${mSelectedShiftType?.startTime} - ${mSelectedShiftType?.endTime}"
                    var title = mContext.resources?.getString(R.string.select_time_range, timeRange)
                    if (title != null) {
                        viewModel?.setTitle(title)
                    }
                }
            }
            // Unlike the other states, Done's toggle is left as it was; only Save and Done's
            // visibility change.
            5 -> {
                NavigationUtils.toggleMenuItem(mContext, mSaveButton, false)
                mDoneButton?.setVisible(false)
                var title = mContext.resources?.getString(R.string.your_upcoming_schedule)
                if (title != null) {
                    viewModel?.setTitle(title)
                }
            }
        }
    }

    /**
     * Collects the picker's inputs for one shift type: its entry in allUserEvents, its calendar
     * objects, and colleague events only when a builder exists (otherwise null).
     */
    private fun showSelectDaysFragment(shiftTypeId: Int) {
        val managedShiftType = mSelectedShiftType
        val builder = mScheduleBuilder
        val worksite = mSelectedWorksite
        val userEvents = viewModel?.allUserEvents?.get(shiftTypeId)
        val calendarObjects = viewModel?.getSelfSchedulingCalendarObjects(shiftTypeId)
        val colleagueEvents = builder?.let {
            viewModel?.getColleagueEvents(shiftTypeId, it)
        }
        mSelectDaysFragment = SelectDaysFragment.newInstance(managedShiftType, shiftTypeId, builder, worksite, userEvents, calendarObjects, colleagueEvents)
        // These casts throw ClassCastException unless SelectDaysFragment implements both listener
        // interfaces.
        mDaysSelectedListener = mSelectDaysFragment as OnDaysSelectedListener?
        mCancelSelectionsListener = mSelectDaysFragment as OnSelectionsCanceledListener?
        mSelectDaysFragment?.let { fragment ->
            mFragmentManager?.beginTransaction()?.add(R.id.fragment_container, fragment, "SB_SELECT_DAY_FRAG_TAG")
                    ?.addToBackStack("SB_SELECT_DAY_FRAG_TAG")?.commit()
        }
    }

    /**
     * Keeps the shift types that have a key in allUserEvents, in key order. A key with no matching
     * shift type adds nothing, and a null view model or null map gives an empty list.
     */
    private fun getSelectedShiftTypesList(): ArrayList<ManagedShiftType> {
        val list = arrayListOf<ManagedShiftType>()
        viewModel?.let { viewModel ->
            viewModel.allUserEvents?.keys?.forEach { shiftTypeId ->
                viewModel.mShiftTypes?.forEach { shiftType ->
                    if (shiftType.managedShiftTypeId == shiftTypeId) {
                        list.add(shiftType)
                    }
                }
            }
        }

        return list
    }

    /**
     * Switches to state 4 for the toolbar first, then adds a new review fragment on top of
     * whatever is showing.
     */
    private fun showReviewSelectionsFragment() {
        val selectedShiftTypes = getSelectedShiftTypesList()
        updateCurrentState(4)
        // Prefers the cached builder for this id and falls back to mScheduleBuilder when there is
        // no id or no cache entry.
        var updatedScheduleBuilder: ScheduleBuilder? = mScheduleBuilder?.scheduleBuilderId?.let {
            mSharedPreferenceManager?.getCachedScheduleBuilder(it)
        }
        if (updatedScheduleBuilder == null) {
            updatedScheduleBuilder = mScheduleBuilder
        }
        // Passes -1 as the shift type id for calendar objects, as the refresh in the
        // eligible-shift-types observer also does.
        mReviewSelectionsFragment = ReviewSelectionsFragment.newInstance(updatedScheduleBuilder,
                viewModel?.getSelfSchedulingCalendarObjects(-1), selectedShiftTypes, false)
        mReviewSelectionsFragment?.let { fragment ->
            mFragmentManager?.beginTransaction()?.add(R.id.fragment_container, fragment, "REVIEW_FRAG_TAG")
                    ?.addToBackStack("REVIEW_FRAG_TAG")?.commit()
        }
    }

    /**
     * Reached only from loadState state 6. updateCurrentState re-applies state 6, then
     * hideMenuOptions hides both buttons for the worksite list.
     */
    private fun showWorksiteSelectionFragment() {
        updateCurrentState(mCurrentState)
        hideMenuOptions()
        mSchedulingWorksitesFragment = SchedulingWorksitesFragment()
        mSchedulingWorksitesFragment?.let { fragment ->
            mFragmentManager?.beginTransaction()?.add(R.id.fragment_container, fragment, "SCHEDULING_WORKSITES")
                    ?.addToBackStack("SCHEDULING_WORKSITES")?.commit()
        }
    }

    /**
     * Unlike updateToolbar, this also toggles Done with false.
     */
    private fun hideMenuOptions() {
        NavigationUtils.toggleMenuItem(mContext, mSaveButton, false)
        mDoneButton?.setVisible(false)
        NavigationUtils.toggleMenuItem(mContext, mDoneButton, false)
    }

    /**
     * Finishing after starting the calendar keeps this flow from reappearing on back.
     */
    fun navigateToCalendar() {
        val mIntent = Intent(mContext, CalendarActivity::class.java)
        startActivity(mIntent)
        finish()
    }

    /**
     * Moves to review state (4) and has the view model rebuild user events, but adds no fragment
     * itself. In this activity it runs after a successful builder response and after an empty
     * save.
     */
    fun updateScheduleBuilder(builder: ScheduleBuilder) {
        mScheduleBuilder = builder
        updateCurrentState(4)
        viewModel?.updateUserEvents()
    }

    /**
     * Skips the request when the view model has no shift type ids, which also stops the chain
     * before loadState.
     */
    private fun getEligibleShiftTypes() {
        viewModel?.mShiftTypeIds?.let { ids ->
            viewModel?.getEligibleShiftTypes(ids)
        }
    }

    /**
     * Starts the tail of the chain: coverage requirements, then builder events, then eligible
     * shift types. The id may be null when no builder is set.
     */
    private fun getCoverageRequirementsAndEvents() {
        viewModel?.getScheduleBuilderCoverageRequirement(mScheduleBuilder?.scheduleBuilderId)
    }

    //----------------------CALLBACK INTERFACE METHODS----------------------
    override fun onShiftTypeClicked(shiftTypeId: Int) {
        // After an add started on review, the shift-type list is removed at once so back from the
        // day picker returns to review.
        if (isScheduleBuilderReviewProcessOn) {
            supportFragmentManager.popBackStackImmediate()
            isScheduleBuilderReviewProcessOn = false
        }

        // Has to be set before updateCurrentState(3), whose title reads it.
        mSelectedShiftType = viewModel?.getShiftType(shiftTypeId)

        showSelectDaysFragment(shiftTypeId)
        updateCurrentState(3)
    }

    /**
     * Same as a shift-type click but comes from review and pops nothing, so the day picker goes on
     * top of review.
     */
    override fun onEditSelection(shiftTypeId: Int) {
        mSelectedShiftType = viewModel?.getShiftType(shiftTypeId)
        showSelectDaysFragment(shiftTypeId)
        updateCurrentState(3)
    }

    /**
     * showShiftTypeSelectionFragment re-applies the old state first, and state 2 is applied after
     * it returns.
     */
    override fun onAddShiftType() {
        isScheduleBuilderReviewProcessOn = true
        showShiftTypeSelectionFragment(mSelectedWorksite)
        updateCurrentState(2)
    }

    /**
     * With two entries nothing is popped here and super pops one. With one entry it is popped
     * here, the count reaches 0, RESULT_OK is set and super finishes the activity. The state
     * resets to 0 in both cases.
     */
    override fun onBackPressed() {
        if (mFragmentManager?.backStackEntryCount ?: 0 == 1) {
            mFragmentManager?.popBackStackImmediate()
        }
        updateCurrentState(0)

        if (mFragmentManager?.backStackEntryCount == 0) {
            setResult(Activity.RESULT_OK)
            // When launched from the activity feed, the inbox is opened in its place.
            // super.onBackPressed still runs afterwards.
            if (navigatedFromActivityFeed) {
                val intent = Intent(mContext, InboxTabActivity::class.java)
                intent.putExtra("navigated_from","activity_feed_child_screen")
                startActivity(intent)
                finish()
            }
        }
        super.onBackPressed()
    }

    /**
     * A non-empty list is sent to the view model and its result comes back through the observers.
     * A null or empty list skips the request and goes straight to review with the current builder.
     */
    override fun onSelectionsSaved(items: ArrayList<SelfSchedulingItem>?) {
        if (!items.isNullOrEmpty()) {
            viewModel?.submitScheduleBuilderEvents(items)
        } else {
            mScheduleBuilder?.let {
                updateScheduleBuilder(it)
            }
            // Adds a new review fragment on top of the stack.
            showReviewSelectionsFragment()
        }
    }

    /**
     * Removes the top back-stack entry immediately rather than on the next frame.
     */
    override fun onCancelledSelections() {
        mFragmentManager?.popBackStackImmediate()
    }

    /**
     * Re-applies the existing state before showing the list; onAddShiftType switches to 2
     * afterwards.
     */
    private fun showShiftTypeSelectionFragment(worksite: Worksite?) {
        updateCurrentState(mCurrentState)
        //Update our worksite to the passed parameter
        mSelectedWorksite = worksite

        // Uses the view model's shift types as they are at this moment.
        mShiftTypeFragment = SchedulingShiftTypeSelectionFragment
                .newInstance(viewModel?.mShiftTypes, mSelectedWorksite, mScheduleBuilder)
        mShiftTypeFragment?.let { fragment ->
            mFragmentManager?.beginTransaction()?.add(R.id.fragment_container, fragment, "SHIFT_TYPE_SELECTION_FRAG_TAG")
                    ?.addToBackStack("SHIFT_TYPE_SELECTION_FRAG_TAG")?.commit()
        }
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this activity, so it is kept across
     * configuration changes.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this,
                ViewModelFactory(Injection.provideNGDataManager(ngService,mContext),Injection.sharedPrefsManager(mContext)))
                .get(SelfSchedulingViewModel::class.java)
    }

    /**
     * Shows no fragment itself. It picks state 1 if the user has already submitted events and 2
     * otherwise, stores the worksite and builder, and starts the position request. The chain later
     * calls loadState, which opens review for 1 or the shift-type list for 2. With a null worksite
     * nothing is requested.
     */
    fun displayShiftTypeSelectionFragment(worksite: Worksite?, scheduleBuilder: ScheduleBuilder) {
        mCurrentState = if (scheduleBuilder.userHasSubmittedEvents) 1 else 2
        mSelectedWorksite = worksite
        mScheduleBuilder = scheduleBuilder
        viewModel?.mBuilder = scheduleBuilder
        mSelectedWorksite?.let {
            viewModel?.getPositionByHospitalAndDepartment(it)
        }
    }

    /**
     * Every observer hides the spinner and shows the message on ERROR. SUCCESS with data moves the
     * chain forward.
     */
    private fun setUpObservers() {
        viewModel?.let { model ->
            model.status?.observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                    }
                    Status.LOADING -> {
                        hideLoadingAnimation()
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        it.message?.let { error ->
                            showErrorView(error)
                        }
                    }
                }
            })

            // The cached builder replaces both copies, and with no id or no cache entry both
            // become null. If the shift-type list is on screen, it is popped and review is shown.
            model.scheduleBuildersListResponse?.observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        if (it.data != null) {
                            val scheduleBuilder = mScheduleBuilder?.scheduleBuilderId?.let {
                                mSharedPreferenceManager?.getCachedScheduleBuilder(it)
                            }
                            viewModel?.mBuilder = scheduleBuilder
                            mScheduleBuilder = scheduleBuilder
                            if (mShiftTypeFragment?.isVisible == true) {
                                supportFragmentManager.popBackStackImmediate()
                                showReviewSelectionsFragment()
                            }
                        }
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        it.message?.let { error ->
                            showErrorView(error)
                        }
                    }
                    else -> {}
                }
            })

            // On success, moves to review with the view model's builder, marks the edit and
            // reloads coverage, events and eligible shift types.
            model.scheduleBuilderResponse?.observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        if (it.data != null) {
                            viewModel?.mBuilder?.let { builder ->
                                updateScheduleBuilder(builder)
                            }
                            isReviewSelectionEditProcessOn = true
                            getCoverageRequirementsAndEvents()
                        }
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        it.message?.let { error ->
                            showErrorView(error)
                        }
                    }
                    else -> {}
                }
            })

            // Once a position arrives, the chain continues to coverage requirements.
            model.positionResponse?.observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data != null) {
                            getCoverageRequirementsAndEvents()
                        }
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        it.message?.let { error ->
                            showErrorView(error)
                        }
                    }
                    else -> {}
                }
            })

            // Once coverage arrives, events are requested for the current builder id.
            model.coverageRequirementsResponse?.observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data != null) {
                            viewModel?.getScheduleBuilderEvents(mScheduleBuilder?.scheduleBuilderId)
                        }
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        it.message?.let { error ->
                            showErrorView(error)
                        }
                    }
                    else -> {}
                }
            })

            // Rebuilds user events from the loaded events before asking for eligible shift types.
            model.scheduleBuilderEventsResponse?.observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        if (it.data != null) {
                            viewModel?.updateUserEvents()
                            getEligibleShiftTypes()
                        }
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        it.message?.let { error ->
                            showErrorView(error)
                        }
                    }
                    else -> {}
                }
            })

            // Last step of the chain. During an edit, the top entry is popped, then the review
            // screen is refreshed in place if it is visible; otherwise the builder list is
            // reloaded and the state resets to 0. Outside an edit, loadState picks the screen.
            model.scheduleBuilderShiftTypeResponse?.observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        if (it.data != null) {
                            if (isReviewSelectionEditProcessOn) {
                                supportFragmentManager.popBackStackImmediate()
                                if (mReviewSelectionsFragment?.isVisible == true) {
                                    val updatedScheduleBuilder =
                                            mScheduleBuilder?.scheduleBuilderId?.let {
                                                mSharedPreferenceManager?.getCachedScheduleBuilder(it)
                                            }
                                    mReviewSelectionsFragment?.refreshScreenWithData(updatedScheduleBuilder,
                                            viewModel?.getSelfSchedulingCalendarObjects(-1), getSelectedShiftTypesList(), false)
                                } else {
                                    viewModel?.getScheduleBuilders()
                                    updateCurrentState(0)
                                }
                                isReviewSelectionEditProcessOn = false
                            } else {
                                loadState()
                            }
                        }
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        it.message?.let { error ->
                            showErrorView(error)
                        }
                    }
                    else -> {}
                }
            })

            // Only the first entity of the payload picks the worksite. An empty or null payload
            // leaves mSelectedWorksite null and stops the chain.
            model.scheduleBuilderEntitiesResponse?.observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        val entityResponse: ScheduleBuilderEntitiesResponse? = it.data
                        entityResponse?.let { response ->
                            val worksitesToUse = response.payload?.let { entities ->
                                entities.firstOrNull()?.let { entity -> viewModel?.getSelectedWorksite(entity) }
                            }
                            mSelectedWorksite = worksitesToUse
                            worksitesToUse?.let {
                                viewModel?.getPositionByHospitalAndDepartment(it)
                            }
                        }
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        it.message?.let { error ->
                            showErrorView(error)
                        }
                    }
                    else -> {}
                }
            })
        }
    }
}
