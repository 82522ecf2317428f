/*
 * Hosts the main calendar screen inside the drawer shell. It shows a tabbed calendar fragment, or
 * a list fragment when the launching intent carries data, and an empty state when the user has no
 * worksites and no personal calendars. onCreate builds the data manager and four activity-scoped
 * view models and registers the LiveData observers. It then starts requests for holidays,
 * worksites, colleague badges and the activity feed, and a fragment is attached once holidays are
 * cached, holidays arrive, or a non-empty worksites answer arrives. For managed users, activity
 * feed answers chain into schedule builder requests. Those results set the inbox badge, the
 * self-scheduling banner and toolbar icon, and the builder that banner and toolbar clicks open.
 * Shared preference flags carry a worksite refresh request, one-time shift reflection defaults and
 * review prompt state across launches.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.transition.Fade
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.data.model.ActivityFeedResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBadgeResponse
import com.pelrotix.nursegrid.android.web.data.model.PublishedScheduleBuildersWrapper
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilder
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuildersWrapper
import com.pelrotix.nursegrid.android.web.data.model.WorksitesResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.NetworkConnectionInterceptor
import com.pelrotix.nursegrid.android.web.databinding.CalendarActivityBinding
import com.pelrotix.nursegrid.android.web.notifications.DailySummaryHelper
import com.pelrotix.nursegrid.android.web.ui.activity_feed.ActivityFeedViewModel
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.AddEditShiftActivity
import com.pelrotix.nursegrid.android.web.ui.add_worksite.AddWorksiteActivity
import com.pelrotix.nursegrid.android.web.ui.base_nav_drawer.BaseDrawerActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.list_view.CalendarListFragment
import com.pelrotix.nursegrid.android.web.ui.calendar.tabs.CalendarTabFragment
import com.pelrotix.nursegrid.android.web.ui.carousel.CarouselActivity
import com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.SelfSchedulingActivity
import com.pelrotix.nursegrid.android.web.ui.worksites_list.WorksitesViewModel
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ScheduleBuilderUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * Intent extra key read in onCreate; its value is compared against fixed tags there and in
 * fetchCalendarData to open the drawer or start extra user data requests.
 */
const val NAVIGATED_FROM_TAG = "navigated_from"

/**
 * Acts as the review prompt callback, so the three handleResponded methods below receive the
 * dialog's answer and update the stored prompt state.
 */
class CalendarActivity : BaseDrawerActivity(), DialogBuilder.ReviewPromptCallback {

    private lateinit var mNGDatamanager: NGDataManager
    /**
     * Holds the state code most recently passed to the self-scheduling screen; it is written only
     * in handleSelfSchedulingClick.
     */
    private var mCurrentState: Int = 0
    private lateinit var binding: CalendarActivityBinding
    private lateinit var viewModel: CalendarActivityViewModel
    private lateinit var mWorksitesViewModel: WorksitesViewModel
    private lateinit var ngService: NGApiService
    /**
     * Set false in onResume and true in onPause.
     */
    var isPaused: Boolean = false
    /**
     * Remembers which fragment loadCalendarScreen asked for, so observers that attach a fragment
     * later pick the same one.
     */
    private var mShouldShowListView: Boolean = false
    private lateinit var emailPasswordViewModel: EmailPasswordViewModel
    private lateinit var activityFeedViewModel: ActivityFeedViewModel
    private var mNavigatedFromTag: String? = null
    private lateinit var ngSharedPrefsHelper: NGSharedPrefsHelper
    /**
     * Toolbar views looked up after the menu is inflated into the toolbar; they stay null if the
     * lookup fails, which the safe calls tolerate.
     */
    private var menuOptionAddEdit: View? = null
    private var menuOptionScheduling: View? = null

    /**
     * Created once and reused by later show calls, so repeated replace transactions reattach the
     * same instance.
     */
    private var calendarTabFragment: CalendarTabFragment? = null
    private var calendarListFragment: CalendarListFragment? = null
    /**
     * Builder chosen by updateScheduleBuilderUIViews; banner and toolbar clicks do nothing while
     * it is null.
     */
    private var scheduleBuilderThatEndsSoon: ScheduleBuilder? = null

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            //refresh the schedule builders after self scheduling
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.getScheduleBuilders()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Opt into using transitions with these calls BEFORE super.onCreate().
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.enterTransition = Fade()
        window.allowEnterTransitionOverlap = true

        super.onCreate(savedInstanceState)

        // Builds a fresh API service for this screen, and the data manager and view model
        // factories below all share it.
        ngService = NGApiService.ServiceCreator.newService(Gson())
        mNGDatamanager = Injection.provideNGDataManager(ngService, mContext)

        // A user id of -1 is the signed-out marker, so the user is sent to the carousel and this
        // activity finishes.
        val currentUserId = mNGDatamanager.currentUserId

        if (currentUserId == -1) {
            startActivity(Intent(this, CarouselActivity::class.java))
            finish()
        }

        // Inflates with attachToParent set to true into the drawer's frame layout, so the calendar
        // content sits inside the base activity's shell.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.calendar_activity, mFrameLayout, true)
        BrazeInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(applicationContext)
        ngSharedPrefsHelper = NGSharedPrefsHelper(mContext)

        // Read before the data requests so fetchCalendarData can decide whether to start the extra
        // user data requests.
        mNavigatedFromTag = intent.getStringExtra(NAVIGATED_FROM_TAG)

        // View models must exist before observers are attached and before loadCalendarScreen,
        // which calls into viewModel.
        setupViewModel()
        setUpObservers()

        mToolbarTitle?.text = getString(R.string.calendar)
        updateBottomNavBarIconHighlight(0, true)

        // Schedules the daily summary notification when it is required
        if (mSharedPreferenceManager?.getDailySummaryNotificationRequirement() == true) {
            DailySummaryHelper.getInstance(applicationContext)?.setDailySummary(mContext)
        }

        mSharedPreferenceManager?.storeCarouselSlidesStatus(true)
        // Intent data being present selects the list fragment; otherwise the tab fragment is used.
        loadCalendarScreen(intent.data != null)

        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // The menu is inflated into the toolbar directly, not through onCreateOptionsMenu. The
        // self-scheduling icon starts hidden until a schedule builder answer shows the user has
        // submitted events.
        mToolbar?.inflateMenu(R.menu.managed_calendar_menu)
        menuOptionAddEdit = mToolbar?.findViewById(R.id.add_edit)
        menuOptionScheduling = mToolbar?.findViewById(R.id.self_scheduling)
        menuOptionScheduling?.visibility = View.GONE

        setMenuClickListener()
        initReviewPrompt()
        // Runs after the toolbar views exist, because the empty layout hides the add icon.
        updateCalendarEmptyScreen()

        AnalyticsUtils.fireBrazeCustomEvent(getString(R.string.event_main_calendar_launched))

        if (mNavigatedFromTag == "shift_reflection_deeplink") {
            openSideNavigationDrawer()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the newest one; the screen is
        // not reloaded here.
        setIntent(intent)
    }

    fun toggleMenuOptionAdd(show: Boolean) {
        // Maps true to VISIBLE and false to GONE.
        menuOptionAddEdit?.visibility = when (show) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * With no cached holidays, no fragment is attached here. A successful holidays response, or a
     * successful user worksites response with a non-empty payload, attaches one.
     */
    private fun loadCalendarScreen(shouldShowListView: Boolean) {
        // Stored before any fragment is shown, because the holidays and worksites observers read
        // it when they attach a fragment later.
        mShouldShowListView = shouldShowListView
        val storedHolidays = mSharedPreferenceManager?.getStoredHolidays()

        if (storedHolidays == null || storedHolidays.size == 0) {
            viewModel.getAllHolidays()
        } else {
            if (mShouldShowListView) {
                showCalendarListFragment()
            } else {
                showCalendarTabFragment()
            }
        }

        // Resets the unread feed count before fetchCalendarData requests the feed again, so the
        // badge sum in the published builders observer starts from zero.
        viewModel.unreadActivityFeedCount = 0
        fetchCalendarData()
    }

    private fun fetchCalendarData() {
        // Worksites are fetched only when the cached user has none; otherwise the cached list is
        // used and no worksites request is made here.
        val currentUser = mNGDatamanager.currentUser
        if (currentUser?.userWorksites.isNullOrEmpty()) {
            viewModel.getUserWorksites()
        }

        viewModel.getColleagueBadgeCount()
        activityFeedViewModel.getActivityFeedNotifications()

        // Arriving with any of these three tags starts seven further user data requests on the
        // email/password view model.
        if (mNavigatedFromTag == "EMAIL_PASSWORD_INPUT_FRAGMENT" || mNavigatedFromTag == "SSO_ACTIVITY" || mNavigatedFromTag == "from_sign_up_walkthrough") {
            emailPasswordViewModel.getStaffPools()
            emailPasswordViewModel.getUserName()
            emailPasswordViewModel.getUserTokens()
            emailPasswordViewModel.getUserColleagues()
            emailPasswordViewModel.getUserEmails()
            emailPasswordViewModel.getUserPhoneNumbers()
            emailPasswordViewModel.getUserPhoto()
        }
    }

    private fun displayEmptyCalendarLayout() {
        // Hides the add icon and the fragment container and shows the empty views. The button logs
        // an analytics event before opening the add worksite screen.
        menuOptionAddEdit?.visibility = View.GONE

        binding.calendarEmptyLl?.visibility = View.VISIBLE
        binding.calendarEmptyImage?.visibility = View.VISIBLE
        binding.emptyCalendarSubtitle?.visibility = View.VISIBLE
        binding.fragmentContainer?.visibility = View.GONE
        binding.buttonAddAWorksite?.setOnClickListener {
            fireMixpanelEvent(R.string.source_event_property, R.string.calendar_empty_state_source_event, R.string.add_worksite_event_name)
            navigateToWorksiteSearchScreen()
        }
    }

    private fun navigateToWorksiteSearchScreen() {
            startActivity(Intent(applicationContext, AddWorksiteActivity::class.java))
    }

    private fun updateCalendarEmptyScreen() {
        // Traced cases: with the flag true, the empty check is skipped, the container is shown and
        // worksites are fetched. With the flag false or null, no worksites and no personal
        // calendars, the empty layout is shown and the method returns before the flag reset.
        val shouldRefreshWorksiteData = mSharedPreferenceManager?.getShouldRefreshWorksiteData()
        if (shouldRefreshWorksiteData != true) {
            // also check if worksites list is empty
            val currentUser = mNGDatamanager.currentUser
            if (currentUser?.userWorksites.isNullOrEmpty()) {
                val currentUser = mNGDatamanager.currentUser
                if (currentUser?.personalCalendars.isNullOrEmpty()) { // no worksites and no personal calendars: show the empty state layout
                    displayEmptyCalendarLayout()
                    return
                }
            }
        }
        // Reached when the flag is true or the user has worksites or personal calendars; the
        // calendar container is made visible.
        binding.calendarEmptyLl?.visibility = View.GONE
        binding.emptyCalendarSubtitle?.visibility = View.GONE
        binding.calendarEmptyImage?.visibility = View.GONE
        binding.emptyCalendarSubtitle?.visibility = View.GONE

        binding.calendarLl?.visibility = View.VISIBLE
        binding.fragmentContainer?.visibility = View.VISIBLE

        if (shouldRefreshWorksiteData == true) {
            viewModel.getUserWorksites()
        }
        // Reset the refresh flag once it has been handled
        mSharedPreferenceManager?.setShouldRefreshWorksiteData(false)
    }

    private fun setMenuClickListener() {
        // Any item other than add_edit is treated as the self-scheduling icon. Returning false
        // reports the click as not consumed.
        mToolbar?.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.add_edit) {
                navigateToAddShiftScreen()
            } else {
                handleSelfSchedulingToolBarIconClick()
            }
            false
        }
    }

    /**
     * Returns true without inflating anything; the visible menu lives on the toolbar, inflated in
     * onCreate.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean =
        true

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        isPaused = false

        // The current connection state decides how the tab icons are drawn on each resume.
        val networkConnectivity = NetworkConnectionInterceptor(mContext)
        updateTabIconsStatusOnNetworkIssue(networkConnectivity.isConnected(mContext))

        /*
         * Defaults setting for the shift reflection
         */
        val sharedPrefsHelper = NGSharedPrefsHelper(mContext)
        // Runs once per install state. The first resume turns off the stored reminder and its
        // default state, then sets the status flag so later resumes skip this. A null stored
        // object is left unwritten.
        if (!sharedPrefsHelper.getUserShiftReflectionSettingStatus()) {
            val shiftReflection = sharedPrefsHelper.reflectionNotificationReminderObject
            shiftReflection?.isNotificationReminderEnabled = false
            shiftReflection?.defaultEnableState = false
            shiftReflection?.let { sharedPrefsHelper.updateReflectionNotificationRemindersList(it) }
            sharedPrefsHelper.setUserShiftReflectionSettingStatus(true)
        }
        checkForNotificationReminders()
        // Another screen can set this flag; it is cleared before the request so one resume
        // triggers one worksites fetch.
        if (mSharedPreferenceManager?.getShouldRefreshWorksiteData() == true) {
            mSharedPreferenceManager?.setShouldRefreshWorksiteData(false)
            viewModel.getUserWorksites()
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        // Clears the general refresh flag whenever the screen leaves the foreground.
        mSharedPreferenceManager?.setShouldRefreshData(false)
    }

    override fun onDestroy() {
        // Flushes queued analytics events before the activity is torn down.
        mixpanel?.flush()
        super.onDestroy()
    }

    private fun updateShiftReflectionCachePreference(reflectionStatus: Boolean) {
        // Reads the stored reminder object, sets its enabled flag and writes it back; when no
        // object is stored, nothing is written.
        val sharedPrefsHelper = NGSharedPrefsHelper(mContext)
        val shiftReflection = sharedPrefsHelper.reflectionNotificationReminderObject
        shiftReflection?.isNotificationReminderEnabled = reflectionStatus
        shiftReflection?.let { sharedPrefsHelper.updateReflectionNotificationRemindersList(it) }
    }

    private fun navigateToAddShiftScreen() {
        // Offline, only a toast is shown and no screen is opened. Online, -1 is passed under the
        // selected dates key.
        if (isOnline()) {
            val addIntent = Intent(mContext, AddEditShiftActivity::class.java)
            addIntent.putExtra("SELECTED_DATES_HASH_MAP", -1)
            startActivity(addIntent)
        } else {
            showToast(R.string.no_internet_error)
        }
    }

    private fun showCalendarTabFragment() {

        // Any loading indicator is hidden before the fragment is swapped in.
        hideLoadingAnimation()
        // The fragment instance is kept and reused by later calls. commitNowAllowingStateLoss lets
        // observers call this after state is saved; that transaction may be dropped on restore.
        // It runs at once, so an answer delivered next finds the fragment's views and view model.
        calendarTabFragment ?: CalendarTabFragment.newInstance().also { calendarTabFragment = it }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, calendarTabFragment!!,
                getString(R.string.calendar_tab_fragment)).commitNowAllowingStateLoss()

    }

    private fun updateFragments() {
        // Only the tab fragment is told to refresh; the list fragment is not notified here.
        calendarTabFragment?.onNeedsToRefreshData()
    }

    private fun updateFragmentsSelfSchedulingBanner(visibility: Boolean, isSubmittingShifts: Boolean?, time: String?) {
        // Both flags true shows the toolbar scheduling icon and leaves the banner untouched. Any
        // other combination forwards visibility and time to the tab fragment's banner and does not
        // hide the icon.
        if (visibility == true && isSubmittingShifts == true) {
            menuOptionScheduling?.visibility = View.VISIBLE
        }
        else {
            calendarTabFragment?.updateSelfSchedulingBanner(visibility, time)
        }
    }

    //progress bar hidden when setup complete
    private fun showCalendarListFragment() {
        // Unlike the tab fragment, this commit is asynchronous, so the list fragment's views do
        // not exist right after the call returns.
        hideLoadingAnimation()
        calendarListFragment ?: CalendarListFragment.newInstance(2).also {
            calendarListFragment = it
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, calendarListFragment!!, "CalList").commitAllowingStateLoss()
    }

    fun navigateToSelfScheduling(
        builder: ScheduleBuilder,
        currentState: Int,
        nodeIds: ArrayList<Int>?,
    ) {
        // Launched through resultLauncher so a RESULT_OK return refreshes the schedule builders.
        // The node id list and builder travel as Serializable and Parcelable extras.
        val selfSchedulingIntent = Intent(mContext, SelfSchedulingActivity::class.java)
        selfSchedulingIntent.putExtra("CURRENT_STATE", currentState)
        selfSchedulingIntent.putExtra("SCHEDULING_NODE_IDS", nodeIds as Serializable?)
        selfSchedulingIntent.putExtra("SCHEDULE_BUILDER", builder as Parcelable)
        resultLauncher.launch(selfSchedulingIntent)
    }

    private fun initReviewPrompt() {
        // Prompting needs no earlier response, more than 4 visits and more than 10 shifts. For
        // example, 5 visits and 11 shifts qualify, while 4 visits and 50 shifts do not.
        val numberOfVisits = mSharedPreferenceManager?.getNumberOfVisits()
        val numberOfShifts = mNGDatamanager.numberOfShifts

        if (mSharedPreferenceManager?.getHasRespondedToReviewPrompt() == false && numberOfVisits != null && numberOfVisits > 4 && numberOfShifts != null && numberOfShifts > 10) {
            val lastPromptedForReview = mSharedPreferenceManager?.getLastPromptedForReview()
            // A stored value of 0 counts as never prompted and prompts at once. A nonzero value
            // prompts only once a calendar month has passed since that time.
            if (lastPromptedForReview == null || lastPromptedForReview != 0L) {
                // If not first time, prompt once a month has passed since the last prompt
                val nextPromptDate = Calendar.getInstance().apply {
                    time = lastPromptedForReview?.let { Date(it) }
                    add(Calendar.MONTH, 1)
                }
                if (Calendar.getInstance().after(nextPromptDate)) {
                    DialogBuilder(mContext, this)
                }
            } else {
                // If first time, just prompt
                DialogBuilder(mContext, this)
            }
        }
    }

    override fun onNeedsToRefreshData() {
        // Refresh requests from the drawer base are forwarded to the tab fragment.
        updateFragments()
    }

    override fun handleRespondedYes() {
        // Marks the prompt as answered so initReviewPrompt's first condition fails from now on,
        // then opens the store page for this package.
        mSharedPreferenceManager?.setHasRespondedToReviewPrompt(true)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))
    }

    override fun handleRespondedMaybe() {
        // Stores the current time, so the next prompt waits at least one month from now.
        mSharedPreferenceManager?.setLastPromptedForReview(Calendar.getInstance().timeInMillis)
    }

    override fun handleRespondedNo() {
        // Marks the prompt as answered, which stops any later prompt just as a yes does.
        mSharedPreferenceManager?.setHasRespondedToReviewPrompt(true)
    }

    private fun setupViewModel() {
        // ViewModelProviders.of(this) scopes each view model to the activity, so a factory is used
        // only when no instance exists yet and instances survive configuration changes.
        viewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                Injection.provideNGDataManager(ngService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        )[CalendarActivityViewModel::class.java]

        mWorksitesViewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                Injection.provideNGDataManager(ngService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        )[WorksitesViewModel::class.java]

        emailPasswordViewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                Injection.provideNGDataManager(ngService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        )[EmailPasswordViewModel::class.java]

        activityFeedViewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                Injection.provideNGDataManager(ngService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        )[ActivityFeedViewModel::class.java]
    }

    private fun setUpObservers() {

        // Every state hides the loading indicator; only ERROR with a message shows the error view.
        viewModel.getStatus().observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
            }
        })

        // An error on this stream closes the activity instead of showing a message.
        viewModel.getErrorStatus().observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    finish()
                }
            }
        })

        emailPasswordViewModel.reauthResponse?.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
            }
        })

        // A missing payload or badge count is shown as 0.
        viewModel.colleagueBadgeResponse?.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    (resource.data as ColleagueBadgeResponse?)?.let {
                        updateColleagueBadgeCount(it.payload?.badgeCount ?: 0)
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
            }
        })

        // Managed users get schedule builder and published builder requests, and the badge is
        // updated later by the published builders observer. Other users update the inbox badge at
        // once.
        activityFeedViewModel.getActivityFeedNotificationsResponse().observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    (resource.data as ActivityFeedResponse?)?.also {
                        if (mSharedPreferenceManager?.isManagedUser() == true) {
                            viewModel.getScheduleBuilders()
                            viewModel.getPublishedScheduleBuilders()
                        } else {
                            activityFeedViewModel.unreadActivityFeedCount
                            updateInboxBadgeCount()
                        }
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
            }
        })

        viewModel.publishedScheduleBuilderResponse?.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    (resource.data as PublishedScheduleBuildersWrapper?)?.also {
                        // The stored activity badge is the group feed count plus the unread feed
                        // count. For example, 3 group items and 2 unread feed items store 5.
                        val groupActivityFeedCount = viewModel.getActivityFeedCount()
                        mSharedPreferenceManager?.setUserActivityBadgeCount(
                            groupActivityFeedCount + activityFeedViewModel.unreadActivityFeedCount)
                        updateInboxBadgeCount()
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
            }
        })

        viewModel.scheduleBuilderResponse?.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    (resource.data as ScheduleBuildersWrapper?)?.payload?.let { updateScheduleBuilderUIViews(it.activeScheduleBuilders) }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                        hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
            }
        })

        // Holidays success is one of the two paths that attach a fragment when none was attached
        // in loadCalendarScreen.
        viewModel.allHolidaysResponse?.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    if (mShouldShowListView) {
                        showCalendarListFragment()
                    } else {
                        showCalendarTabFragment()
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
            }
        })

        viewModel.userWorksitesResponse?.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    (resource.data as WorksitesResponse?)?.also { response ->
                        response.payload?.also {
                            // A non-empty list attaches the chosen fragment and restores the
                            // container and add icon. An empty list shows the empty layout only
                            // when there are no personal calendars. A null payload changes
                            // nothing.
                            if (it.isNotEmpty()) {
                                if (mShouldShowListView) {
                                    showCalendarListFragment()
                                } else {
                                    showCalendarTabFragment()
                                }
                                binding.fragmentContainer?.visibility = View.VISIBLE
                                binding.calendarEmptyLl?.visibility = View.GONE
                                menuOptionAddEdit?.visibility = View.VISIBLE
                            } else {
                                val currentUser = mNGDatamanager.currentUser
                                if (currentUser?.personalCalendars.isNullOrEmpty()) {
                                    displayEmptyCalendarLayout()
                                }
                            }
                        }
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
            }
        })
    }

    private fun handleSelfSchedulingToolBarIconClick() {
        // Toolbar clicks pass true, which maps to state 1 unless several node ids exist.
        scheduleBuilderThatEndsSoon?.let { handleSelfSchedulingClick(it, true) }
    }

    fun handleSelfSchedulingBannerClick() {
        // Banner clicks pass false, which maps to state 0 unless several node ids exist.
        scheduleBuilderThatEndsSoon?.let { handleSelfSchedulingClick(it, false) }
    }

    private fun handleSelfSchedulingClick(mSelectedScheduleBuilder: ScheduleBuilder, isScheduling: Boolean) {
        val scheduleBuildersNodeIdsList = viewModel.getScheduleBuildersNodeIdsList()
        val size = scheduleBuildersNodeIdsList?.size ?: 0
        // More than one node id always gives 6, whatever the click source. Otherwise the toolbar
        // gives 1 and the banner gives 0. For example, two node ids from a banner click give 6,
        // and one node id from the toolbar gives 1.
        val currentState =
            if (size > 1) 6 else if (isScheduling) 1 else 0
        mCurrentState = currentState
        navigateToSelfScheduling(mSelectedScheduleBuilder, currentState, scheduleBuildersNodeIdsList)
    }

    private fun setupBannerAndCurrentState(showBanner: Boolean, userHasSubmittedEvents: Boolean?, timeStamp: String?) {
        // Only forwards to updateFragmentsSelfSchedulingBanner; mCurrentState is not changed here.
        updateFragmentsSelfSchedulingBanner(showBanner, userHasSubmittedEvents, timeStamp)
    }

    override fun onMessageUnreadCountResult(unreadMessageCount: Int) {
        // The unread message count is stored first, so updateInboxBadgeCount reads the new value.
        mSharedPreferenceManager?.setUserMessagesBadgeCount(unreadMessageCount)
        updateInboxBadgeCount()
    }

    private fun updateScheduleBuilderUIViews(activeScheduleBuilders: ArrayList<ScheduleBuilder>?) {
        var available = false
        var formattedTime: String? = null
            // A null or empty list hides the banner with no time, and scheduleBuilderThatEndsSoon
            // keeps its earlier value.
            if (activeScheduleBuilders.isNullOrEmpty()) {
                setupBannerAndCurrentState(available, userHasSubmittedEvents = available, formattedTime)
            } else {
                // Builders are sorted by date, then split by the filter's true and false modes;
                // the true group is placed first in activeList.
                val sortedScheduleBuilders = CollectionsUtils.sortScheduleBuilderByDate(activeScheduleBuilders)

                val availableScheduleBuilderList = ScheduleBuilderUtils.filterActiveScheduleBuilders(sortedScheduleBuilders,true)
                val activeScheduleBuilderList = ScheduleBuilderUtils.filterActiveScheduleBuilders(sortedScheduleBuilders, false)
                val activeList = arrayListOf<ScheduleBuilder>().apply {
                    availableScheduleBuilderList?.let { addAll(it) }
                    activeScheduleBuilderList?.let { addAll(it) }
                }

                val activeScheduleBuilderStages = viewModel.getSortedAllScheduleBuilderStages(activeList)
                val size = activeScheduleBuilderStages?.size ?: 0
                // The first stage of the sorted stage list gives the end time for the banner and
                // the builder id used to find the builder in activeList.
                val firstScheduleBuilderStage = if (size > 0) activeScheduleBuilderStages?.get(0) else null
                if (firstScheduleBuilderStage != null) {
                    val firstEndDateStage = firstScheduleBuilderStage.end
                    formattedTime = firstEndDateStage?.let {CalendarUtils.getFormattedSelfSchedulingTime(it) }
                    scheduleBuilderThatEndsSoon = firstScheduleBuilderStage.scheduleBuilderId?.let { viewModel.getActiveScheduleBuilder(activeList, it) }
                } else {
                    scheduleBuilderThatEndsSoon = null
                }
                // Traced cases: if the found builder has submitted events, the first call shows
                // the toolbar icon and the second call hides the banner. If not, the first call
                // shows the banner with the formatted time and the icon is then hidden.
                if (scheduleBuilderThatEndsSoon != null) {
                    available = true
                    setupBannerAndCurrentState(available, scheduleBuilderThatEndsSoon?.userHasSubmittedEvents, formattedTime ?: "")
                    if (scheduleBuilderThatEndsSoon?.userHasSubmittedEvents == true) {
                        setupBannerAndCurrentState(false, userHasSubmittedEvents = false, null)
                    } else {
                        menuOptionScheduling?.visibility = View.GONE
                    }
                } else setupBannerAndCurrentState(available, userHasSubmittedEvents = available, null)
            }
    }

    override fun onBackPressed() {
        // Sends the task to the background instead of finishing, so this activity stays alive
        // behind other apps.
        moveTaskToBack(false)
    }

    fun fireMixpanelEvent(sourceName: Int?, propertyValue: Int?, eventName: Int?) {
        // A property is added only when both sourceName and propertyValue are given, keyed by the
        // resolved sourceName string. No event is sent when eventName is null. For example, the
        // empty-state button sends the add-worksite event with one source property.
        val properties = HashMap<String, String>()

        if (sourceName != null && propertyValue != null) {
            propertyValue.let { n ->
                getString(n)?.let {
                    properties[resources.getString(sourceName)] = it
                }
            }
        }

        eventName?.let { name ->
            getString(name)?.let { event ->
                AnalyticsUtils.fireMixpanelEvent(event, properties)
            }
        }
    }
}
