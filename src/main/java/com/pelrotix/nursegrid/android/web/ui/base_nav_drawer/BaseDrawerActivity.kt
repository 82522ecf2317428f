/*
 * Provides the shared screen shell: a toolbar, a content frame, a bottom tab bar and, only on the
 * calendar screen, a side drawer, all inflated from one layout. onCreate builds the data manager,
 * finds the views, inflates the tab menu, creates the tab badges and then shows or locks the
 * drawer depending on whether the instance is a CalendarActivity. Taps from both menus go through
 * onNavigationItemSelected, which can hold them behind an unsaved-changes dialog, and then through
 * handleBottomNavigationBarIconClick to a navigate method. Tab highlighting, the profile photo
 * icon and the "new" badges all read currentHighlightedMenuIndex and the static profile-photo
 * fields in Constants, and a network callback enables or disables tabs as connectivity changes.
 */
package com.pelrotix.nursegrid.android.web.ui.base_nav_drawer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.braze.Braze
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.User
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.GcmPubNubSubscriber
import com.pelrotix.nursegrid.android.web.ui.add_colleagues.ColleaguesListTabActivity
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.braze.ContentCardsFragment
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.carousel.CarouselActivity
import com.pelrotix.nursegrid.android.web.ui.inbox.InboxTabActivity
import com.pelrotix.nursegrid.android.web.ui.jobs.JobsPreferredLocationActivity
import com.pelrotix.nursegrid.android.web.ui.my_account.MyAccountActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileActivity
import com.pelrotix.nursegrid.android.web.ui.privacydata.PrivacyDataActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.ShiftReflectionsLogActivity
import com.pelrotix.nursegrid.android.web.ui.supportandhelp.SupportAndHelpActivity
import com.pelrotix.nursegrid.android.web.ui.user_notifications.NotificationSettingActivity
import com.pelrotix.nursegrid.android.web.ui.worksites_list.WorksitesListActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.BitmapUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.NGUIUtils
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper

/**
 * Implements both listener interfaces, so side drawer items and bottom tab items arrive in the
 * same onNavigationItemSelected and share one id dispatch.
 */
abstract class BaseDrawerActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnNavigationItemSelectedListener {
    val service: NGApiService? = null
    /**
     * Bottom-bar position of the current tab, matching the navigate methods: 0 calendar, 1
     * colleagues, 2 jobs, 3 inbox, 4 profile. It is null until something sets it, and null counts
     * as "not the profile or jobs tab" in the icon and banner checks.
     */
    var currentHighlightedMenuIndex: Int? = null
    /**
     * Read in onNavigationItemSelected to ask the current screen about unsaved changes. The
     * dialog's positive callback sets it to null so that the retried selection skips that check.
     */
    var parentActivity: Activity? = null
    var mBottomNavigation: BottomNavigationView? = null
    /**
     * Assigned only in enableNavigationDrawerListener, so opening and closing the drawer does
     * nothing on screens other than the calendar.
     */
    private var drawerLayout: DrawerLayout? = null
    var mDrawerLayout: DrawerLayout? = null
    var mToolbar: Toolbar? = null
    var mToolbarTitle: TextView? = null
    var user: User? = null
    /**
     * Profile and jobs badges carry only the "new" banner state set by showMeTabNewBanner and
     * showJobsIconNewBanner, not counts.
     */
    var mCustomProfileBadgeDrawable: BadgeDrawable? = null
    var mCustomJobsBadgeDrawable: BadgeDrawable? = null

    override var mDataManager: NGDataManager? = null
    var mActionBarDrawerToggle: ActionBarDrawerToggle? = null

    /**
     * navigationView: to be used for Side drawer
     * mBottomNavigation: to be used for bottom Navigation
     */
    private var navigationView: NavigationView? = null
    /**
     * Titles of the side drawer rows. Its size is also the menu position of the extra version row
     * that follows them.
     */
    private var navigationOptionsList: ArrayList<String> = ArrayList()
    private var toggle: ActionBarDrawerToggle? = null
    protected var mFrameLayout: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installs the base drawer layout through the superclass; the content_frame inside it is
        // exposed below as mFrameLayout.
        super.setContentView(R.layout.base_drawer_activity)
        //get our service
        val service = NGApiService.ServiceCreator.newService(Gson())
        //initialize our data manager
        mDataManager = Injection.provideNGDataManager(service, mContext)
        //get the list of options
        navigationOptionsList = mContext.resources?.getStringArray(R.array.calendar_navigation_drawer_options)?.toList() as ArrayList<String>
        mToolbar = findViewById(R.id.toolbar) as Toolbar
        mToolbarTitle = findViewById(R.id.toolbar_title) as TextView
        mFrameLayout = findViewById(R.id.content_frame) as FrameLayout
        // setup bottom navigation
        enableBottomNavigationDrawer()
        // Badges can only be created after enableBottomNavigationDrawer has inflated the menu,
        // because getOrCreateBadge looks the item ids up in that menu. The colleague and inbox
        // badges are refreshed in updateBadgeCount.
        mColleagueBadgeDrawable = mBottomNavigation?.getOrCreateBadge((R.id.nav_colleagues))
        mInboxBadgeDrawable = mBottomNavigation?.getOrCreateBadge((R.id.nav_inbox))
        mCustomProfileBadgeDrawable = mBottomNavigation?.getOrCreateBadge((R.id.nav_profile))
        mCustomJobsBadgeDrawable = mBottomNavigation?.getOrCreateBadge((R.id.nav_jobs))
        // Both banner methods act only through the badges created just above; if the badges were
        // null, their let blocks would skip silently.
        showMeTabNewBanner()
        showJobsIconNewBanner()
        user = mDataManager?.getCurrentUser()
        // Registers the callback that enables or disables tabs when the network is gained or lost.
        registerNetworkConnectivityCallback(getNetworkCallBack())

        //Handle which nav drawer option we're going to display
        if (this is CalendarActivity) {
            // Must run before showNavigationDrawerOption, because it assigns navigationView and
            // drawerLayout. Without it, the menu setup and the close button wiring see null views
            // and do nothing.
            enableNavigationDrawerListener()
            showNavigationDrawerOption()
        } else {
            // Every screen other than CalendarActivity gets a locked, hidden drawer.
            hideNavigationDrawerOption()
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the badges on each resume so they reflect counts stored while another screen
        // was in front.
        updateBadgeCount()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * When the device is offline no navigation happens, but the method still returns true.
     * Returning false, when unsaved changes are pending, tells the tab bar not to show the tapped
     * item as selected while the dialog is up.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (!isDeviceOffline()) {
            // A local copy of the mutable property lets the is-checks smart-cast it, so
            // hasUnsavedChanges can be called.
            val parentActivity = this.parentActivity
            if (parentActivity is MyProfileActivity) {
                if (parentActivity.hasUnsavedChanges()) {
                    displayUnsavedDataWarning(item)
                    return false
                } else {
                    handleBottomNavigationBarIconClick(item)
                }
            } else if (parentActivity is JobsPreferredLocationActivity) {
                if (parentActivity.hasUnsavedChanges()) {
                    displayUnsavedDataWarning(item)
                    return false
                } else {
                    handleBottomNavigationBarIconClick(item)
                }
            } else {
                handleBottomNavigationBarIconClick(item)
            }
        }
        return true
    }

    /**
     * Dispatches on the item id for both menus. Ids not listed fall into the empty else branch and
     * do nothing.
     */
    private fun handleBottomNavigationBarIconClick(item: MenuItem) {
        when (item.itemId) {
            R.id.nav_logout -> handleLogOutClick()
            R.id.nav_calendar -> navigateToCalendarScreen()
            R.id.nav_shift_reflection -> navigateToShiftReflectionsScreen()
            R.id.nav_worksite -> navigateWorksitesListScreen()
            R.id.nav_privacy -> navigateToPrivacyDataScreen()
            R.id.nav_support -> navigateToSupportScreen()
            R.id.nav_my_account -> navigateToMyAccountScreen()
            R.id.nav_settings -> navigateToNotificationsSettings()
            R.id.nav_colleagues -> navigateToColleaguesScreen()
            R.id.nav_inbox -> navigateToInboxScreen()
            R.id.nav_profile -> navigateToMyProfileScreen()
            R.id.nav_jobs -> navigateToJobsScreen()
            else -> {
            }
        }
    }

    /**
     * Positions 1 to 3 are always toggled, while position 4 is toggled only when the menu has
     * exactly five items. Position 0, the calendar, stays enabled. For example, going offline with
     * five tabs disables colleagues, jobs, inbox and profile.
     */
    fun updateTabIconsStatusOnNetworkIssue(status: Boolean) {
        mBottomNavigation?.menu?.getItem(1)?.setEnabled(status)
        mBottomNavigation?.menu?.getItem(2)?.setEnabled(status)
        mBottomNavigation?.menu?.getItem(3)?.setEnabled(status)
        mBottomNavigation?.menu?.takeIf { menu -> menu.size() == 5 }?.getItem(4)?.setEnabled(status)
    }

    /**
     * ConnectivityManager delivers these callbacks off the main thread, so the menu changes are
     * posted with runOnUiThread. onCapabilitiesChanged only forwards to the superclass.
     */
    private fun getNetworkCallBack(): ConnectivityManager.NetworkCallback {
        return object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                runOnUiThread { updateTabIconsStatusOnNetworkIssue(true) }

            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                runOnUiThread { updateTabIconsStatusOnNetworkIssue(false) }
            }
        }
    }

    /**
     * Colleague badge example: a stored count of 3 makes the badge visible showing 3; a count of
     * null or 0 hides it and clears the number. The inbox badge gets no number, only visibility:
     * with 0 messages and 2 activities it is shown as a plain dot.
     */
    private fun updateBadgeCount() {
        val badgeCount = mDataManager?.getColleagueBadgeCount()
        if (badgeCount ?: 0 > 0) {
            mColleagueBadgeDrawable?.isVisible = true
            mColleagueBadgeDrawable?.number = badgeCount!!
        } else {
            mColleagueBadgeDrawable?.isVisible = false
            mColleagueBadgeDrawable?.clearNumber()
        }
        val messagesBadgeCount = mSharedPreferenceManager.getUserMessagesBadgeCount() ?: 0
        val activityBadgeCount = mSharedPreferenceManager.getUserActivityBadgeCount() ?: 0
        mInboxBadgeDrawable?.isVisible = (messagesBadgeCount > 0 || activityBadgeCount > 0)
    }

    /**
     * Tab navigations share one pattern: record the index, check the tab, start the target through
     * the activity's intent property, then finish this screen so tab screens do not pile up on the
     * back stack.
     */
    private fun navigateToCalendarScreen() {
        currentHighlightedMenuIndex = 0
        updateBottomNavBarIconHighlight(0, true)
        intent = Intent(baseContext, CalendarActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun navigateToColleaguesScreen() {
        currentHighlightedMenuIndex = 1
        updateBottomNavBarIconHighlight(1, true)
        intent = Intent(baseContext, ColleaguesListTabActivity::class.java)
        // Stores a false onboarding state before the colleagues screen opens.
        SharedPreferenceManager(mContext).storeIsOnboardingState(false)
        startActivity(intent)
        finish()
    }

    private fun navigateToJobsScreen() {
        currentHighlightedMenuIndex = 2
        updateBottomNavBarIconHighlight(2, true)
        intent = Intent(baseContext, JobsPreferredLocationActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun navigateToInboxScreen() {
        currentHighlightedMenuIndex = 3
        updateBottomNavBarIconHighlight(3, true)
        intent = Intent(baseContext, InboxTabActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun navigateToMyProfileScreen() {
        val properties = HashMap<String, String>()
        // Sends the launch event with a source property set to the lowercase profile string before
        // switching tabs.
        properties[getString(R.string.source_event_property)] = getString(R.string.profile).lowercase()
        AnalyticsUtils.fireMixpanelEvent(getString(R.string.my_profile_launched_event), properties)
        currentHighlightedMenuIndex = 4
        updateBottomNavBarIconHighlight(4, true)
        intent = Intent(baseContext, MyProfileActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Drawer destinations are started on top of this screen without finish, so Back returns here.
     * This one also passes a fixed numeric navigated_from extra.
     */
    private fun navigateToMyAccountScreen() {
        val intent = Intent(applicationContext, MyAccountActivity::class.java)
        intent.putExtra("navigated_from", 1337)
        startActivity(intent)
    }

    private fun navigateToNotificationsSettings() {
        /**
         * Start Notifications Preferences Screen
         */
        val intent2: Intent = Intent(applicationContext, NotificationSettingActivity::class.java)
        startActivity(intent2)
    }

    private fun navigateToShiftReflectionsScreen() {
        val intent = Intent(applicationContext, ShiftReflectionsLogActivity::class.java)
        startActivity(intent)
    }

    private fun navigateToSupportScreen() {
        val intent = Intent(applicationContext, SupportAndHelpActivity::class.java)
        startActivity(intent)
    }

    /**
     * Sends the worksite list event tagged with the me-tab source, then opens the list with a
     * boolean tag_side_bar_flow extra.
     */
    private fun navigateWorksitesListScreen() {
        val properties = HashMap<String, String>()
        properties[getString(R.string.source_event_property)] = getString(R.string.source_me_tab)
        AnalyticsUtils.fireMixpanelEvent(getString(R.string.worksite_list_event_name), properties)
        val intent = Intent(applicationContext, WorksitesListActivity::class.java)
        intent.putExtra("tag_side_bar_flow", true)
        startActivity(intent)
    }

    private fun navigateToPrivacyDataScreen() {
        val intent = Intent(applicationContext, PrivacyDataActivity::class.java)
        startActivity(intent)
    }

    private fun handleLogOutClick() {
        // The channel name, the PubNub token and the registration id are read before the cache is
        // cleared. If the user id is null, the string becomes "uidnull".
        val currentUserPubnubId = "uid" + mDataManager?.getCurrentUserId()
        // Navigation runs before the cache is cleared, because navigateToMainScreen still reads
        // the stored PubNub auth token.
        navigateToMainScreen(currentUserPubnubId)
        NGUIUtils.clearNGCacheDataOnLogout()
    }

    private fun navigateToMainScreen(userChannel: String) {
        var gcmPubNubSubscriber: GcmPubNubSubscriber? = null
        // Deregistration from push happens only when an auth token is stored. With no token, no
        // subscriber is created, but the carousel still starts and this screen still finishes.
        val authToken: String? = mSharedPreferenceManager.getPubNubAuthToken()
        if (authToken != null)
            gcmPubNubSubscriber = GcmPubNubSubscriber(mContext, userChannel, authToken)
        if (gcmPubNubSubscriber != null)
            gcmPubNubSubscriber.deregister()
        val intent = Intent(mContext, CarouselActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * The side menu must hold at least one item per title plus one more: with N titles, items 0 to
     * N-1 get the custom row and item N gets the version view. A shorter menu would make getItem
     * throw, since the safe calls do not guard the index.
     */
    private fun setNavigationDrawerMenuOptions() {
        for (index in navigationOptionsList.indices) {
            //setup a custom view for each option
            navigationView?.menu?.getItem(index)?.setActionView(R.layout.navigation_drawer_menu_option)
            //find the text view
            val menuOptionTitle = navigationView?.menu?.getItem(index)?.actionView?.findViewById<TextView>(R.id.menu_option_title)
            //set the title in the text view
            menuOptionTitle?.setText(navigationOptionsList[index])
            //find the text view and modify the size of the title text
            navigationView?.menu?.getItem(index)?.actionView?.findViewById<TextView>(R.id.menu_option_title)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            //find the image view in the logout view and set it to an INVISIBLE state
            if (navigationOptionsList[index] == getString(R.string.logout)) {
                // INVISIBLE rather than GONE keeps the arrow's space, so the logout title stays
                // aligned with the rows above it.
                val imageView = navigationView?.menu?.getItem(index)?.actionView?.findViewById<ImageView>(R.id.arrow_icon_view)
                imageView?.visibility = View.INVISIBLE
            }
        }
        //set the version custom view
        navigationView?.menu?.getItem(navigationOptionsList.size)?.setActionView(R.layout.side_bar_build_version_layout)
        //find the version view
        val buildVersionView = navigationView?.menu?.getItem(navigationOptionsList.size)?.actionView?.findViewById<TextView>(R.id.build_version_view)
        //set the version to the view
        buildVersionView?.setText("v8.9.0 (2025040900)")
    }

    /**
     * The close button lives in header view 0; its click closes the start drawer through
     * drawerLayout.
     */
    private fun setNavigationCloseListener() {
        //get the header
        val headerView = navigationView?.getHeaderView(0)
        //get the view
        val closeView = headerView?.findViewById<ImageView>(R.id.close_view)
        //add the click listener
        closeView?.setOnClickListener { drawerLayout?.closeDrawer(GravityCompat.START) }

    }

    /**
     * Public entry point that showNavigationDrawerOption calls to set the toolbar icon, fill the
     * drawer rows, wire the close button and tag the content cards fragment.
     */
    fun displaySideNavigationDrawerIcon() {
        //set the nav icon this way in order to set a different icon when drawer opens and closes
        mToolbar?.setNavigationIcon(getDrawable(R.drawable.calendar_navigation_drawer_icon))
        //set the options
        setNavigationDrawerMenuOptions()
        //set the close listener
        setNavigationCloseListener()
        // If the layout has no fragment with that id, the nullable cast yields null and no page
        // status is set.
        setupBrazeContentCardFragment()
    }

    private fun enableNavigationDrawerListener() {
        // Passing mToolbar to ActionBarDrawerToggle makes the toolbar's navigation icon open the
        // drawer. Adding the toggle as a drawer listener lets it follow the drawer's slide state.
        drawerLayout = findViewById(R.id.drawer_layout) as DrawerLayout?
        navigationView = findViewById(R.id.nav_view) as NavigationView?
        navigationView?.setNavigationItemSelectedListener(this)
        toggle = ActionBarDrawerToggle(this, drawerLayout, mToolbar, R.string.optional, R.string.optional)
        drawerLayout?.addDrawerListener(toggle!!)
    }

    /**
     * Clears the toolbar icon, locks the drawer closed so it cannot be swiped open, and turns off
     * the home and up affordances.
     */
    private fun hideNavigationDrawerOption() {
        mToolbar?.navigationIcon = null
        val drawerLayout2 = findViewById(R.id.drawer_layout) as DrawerLayout?
        drawerLayout2?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        supportActionBar?.setHomeAsUpIndicator(null)
        supportActionBar?.setHomeButtonEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
    }

    /**
     * Calls the drawer setup first, then enables the home and up affordances that the locked
     * branch turns off.
     */
    private fun showNavigationDrawerOption() {
        displaySideNavigationDrawerIcon()
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun enableBottomNavigationDrawer() {
        // A null tint list keeps icons in their own colours, so the profile photo is not
        // recoloured.
        mBottomNavigation = findViewById(R.id.navigationView) as BottomNavigationView?
        mBottomNavigation?.itemIconTintList = null
        mActionBarDrawerToggle = ActionBarDrawerToggle(this,
            mDrawerLayout, mToolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        );
        mBottomNavigation?.setOnNavigationItemSelectedListener(this)
        // Clearing before inflating keeps repeated calls from duplicating tab items.
        mBottomNavigation?.menu?.clear() //clear old inflated items.
        mBottomNavigation?.inflateMenu(R.menu.navigation_x_messages)
        // Jobs visibility and the profile photo both index into the freshly inflated menu, so they
        // must follow inflateMenu.
        updateJobsIconVisibility()
        updateProfilePhoto()
    }
    /**
     * function that governs the visibility of the Jobs bottom nav icon
     * checks with Braze to see if a feature/flag is enabled or not. Depending on the condition we'll set
     * the visibility of the bottom nav icon
     */
    fun updateJobsIconVisibility() {
        //try to get the braze feature flag
        // set the visibility of the jobs items accordingly
        var jobsBrazeFeatureFlag = Braze.getInstance(mContext).getFeatureFlag("jobs_feature_and")
        //set the visibility
        mBottomNavigation?.menu?.getItem(2)?.setVisible(jobsBrazeFeatureFlag?.enabled ?: false)
    }

    private fun updateProfilePhoto() {
        // A null image URL goes straight to the default icon through the run branch below.
        val imageUrl = mDataManager?.getCurrentUser()?.imageUrl
        //load the profile photo into the me tab icon, falling back to the default icon
        imageUrl?.let {
                // Glide decodes the URL into a circle-cropped bitmap and shows the default icon as
                // a placeholder while loading.
                Glide.with(mContext)
                    .asBitmap()
                    .load(imageUrl)
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.default_profile_icon))
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            var icon = BitmapDrawable(resources, resource)
                            // The loaded drawable and a true status are stored in static Constants
                            // fields; updateBottomNavBarIconHighlight later reuses them when the
                            // profile tab is checked.
                            Constants.PROFILE_PHOTO_DRAWABLE = icon
                            Constants.PROFILE_PHOTO_DRAWABLE_LOAD_STATUS = true
                            if (currentHighlightedMenuIndex == 4) {
                                // When the profile tab is current, the icon is built from the
                                // bitmap passed through BitmapUtils.addCircularBorder.
                                icon = BitmapDrawable(resources, BitmapUtils.addCircularBorder(resource, 12))
                                mBottomNavigation?.menu?.getItem(4)?.setIcon(icon)
                            }
                            mBottomNavigation?.menu?.getItem(4)?.setIcon(icon)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            // A failed load falls back to the same default icon handling as a
                            // missing URL.
                            updateDefaultProfilePhoto()
                        }
                    })
            } ?: run {
            updateDefaultProfilePhoto()
        }
    }

    private fun updateDefaultProfilePhoto() {
        // Resetting the status makes later highlights of the profile tab use the checked default
        // icon rather than a stale cached photo.
        Constants.PROFILE_PHOTO_DRAWABLE_LOAD_STATUS = false
        if (currentHighlightedMenuIndex == null || currentHighlightedMenuIndex != 4) {
            mBottomNavigation?.menu?.getItem(4)?.setIcon(getDrawable(R.drawable.default_profile_icon))
        } else {
            mBottomNavigation?.menu?.getItem(4)?.setIcon(getDrawable(R.drawable.default_profile_icon_checked))
        }
    }

    /**
     * This function is used to update a specific bottom navigation bar icon to be highlighted or not
     */
    fun updateBottomNavBarIconHighlight(index: Int, isChecked: Boolean) {
        // Checks or unchecks the item at index. For index 4 the icon depends only on the photo
        // status: the cached photo if loaded, otherwise the checked default icon, whatever
        // isChecked is. Other indexes get their icon from BitmapUtils.getNavBarIcon(index,
        // isChecked).
        mBottomNavigation?.menu?.getItem(index)?.setChecked(isChecked)
        if (index == 4) {
            if (!Constants.PROFILE_PHOTO_DRAWABLE_LOAD_STATUS) {
                mBottomNavigation?.menu?.getItem(index)?.setIcon(getDrawable(R.drawable.default_profile_icon_checked))
            } else {
                mBottomNavigation?.menu?.getItem(index)?.setIcon(Constants.PROFILE_PHOTO_DRAWABLE)
            }
        } else {
            mBottomNavigation?.menu?.getItem(index)?.setIcon(BitmapUtils.getNavBarIcon(index, isChecked))
        }
    }

    /**
     * Function used to set when the me tab requires to show the new banner
     * The new banner is shown until 30Nov24
     */
    fun showMeTabNewBanner() {
        // Inside the banner window, the badge shows when the stored status is true and the profile
        // tab is not current. Once the profile tab is current, the stored flag is switched off and
        // the badge hidden, so the banner stops after the first visit. Outside the window it is
        // always hidden.
        if (CalendarUtils.isBeforeNewBannerEndDate("2024-11-30")) {
            if (UserDataSharedPrefsHelper.getInstance(mContext).getNewProfileBannerStatus()) {
                if (currentHighlightedMenuIndex == null || currentHighlightedMenuIndex != 4) {
                    mCustomProfileBadgeDrawable?.let { badgeDrawable ->
                        updateNewBannerDrawable(badgeDrawable)
                    }
                } else {
                    mCustomProfileBadgeDrawable?.let { hideNewBanner(it) }
                }
            } else {
                mCustomProfileBadgeDrawable?.let { hideNewBanner(it) }
            }
            if (currentHighlightedMenuIndex != null && currentHighlightedMenuIndex == 4) {
                UserDataSharedPrefsHelper.getInstance(mContext).setNewProfileBannerEnabled(false)
                mCustomProfileBadgeDrawable?.let { hideNewBanner(it) }
            }
        } else {
            mCustomProfileBadgeDrawable?.let { hideNewBanner(it) }
        }
    }

    /**
     * Hiding also clears the description and number, so a later updateNewBannerDrawable starts
     * from a blank badge.
     */
    private fun hideNewBanner(badgeDrawable: BadgeDrawable) {
        badgeDrawable.setVisible(false)
        badgeDrawable.setContentDescriptionNumberless(null)
        badgeDrawable.clearNumber()
    }

    private fun updateNewBannerDrawable(badgeDrawable: BadgeDrawable) {
        // Material 1.4.0's badge draws a dot or a number, no text: the word goes to its description.
        badgeDrawable.setContentDescriptionNumberless(getString(R.string.new_title))
        // Shows the badge with leaf_green background and white text colour, then invalidates it so
        // it redraws.
        badgeDrawable.setVisible(true)
        badgeDrawable.setBackgroundColor(getColor(R.color.leaf_green))
        badgeDrawable.setBadgeTextColor(getColor(R.color.white))
        badgeDrawable.invalidateSelf()
    }

    /**
     * function used to set the status of the new banner ui for the jobs icon in the bottom nav bar.
     * Similar to the me/profile banner, this banner is shown until the end of apr25
     */
    fun showJobsIconNewBanner() {
        // Works like the profile banner, but the stored value has the opposite sense: false means
        // show. A null result from the prefs helper does not equal false, so the badge is hidden
        // in that case.
        if (CalendarUtils.isBeforeNewBannerEndDate("2025-04-30")) {
            //get the shared preference value. if this is false then this means, user has not yet clicked on tab so we show the new button
            val jobsNewBannerStatus = NGSharedPrefsHelper.getInstance(mContext)?.getJobsNewBannerStatus()
            if (jobsNewBannerStatus == false) {
                if (currentHighlightedMenuIndex == null || currentHighlightedMenuIndex != 2) {
                    mCustomJobsBadgeDrawable?.let { badgeDrawable ->
                        updateNewBannerDrawable(badgeDrawable)
                    }
                } else {
                    mCustomJobsBadgeDrawable?.let { hideNewBanner(it) }
                }
            } else {
                mCustomJobsBadgeDrawable?.let { hideNewBanner(it) }
            }
            //if the current highlighted index is jobs tab then we update to true which would indicate to NOT show the new banner
            if (currentHighlightedMenuIndex != null && currentHighlightedMenuIndex == 2) {
                // Visiting the jobs tab stores true, so the banner stays hidden on later screens.
                NGSharedPrefsHelper.getInstance(mContext)?.updateJobsNewBannerStatus(true)
                mCustomJobsBadgeDrawable?.let { hideNewBanner(it) }
            }
        } else {
            mCustomJobsBadgeDrawable?.let { hideNewBanner(it) }
        }
    }

    /**
     * Warns about unsaved changes before navigating away
     */
    private fun displayUnsavedDataWarning(item: MenuItem) {
        // The negative button does nothing, so the tab stays as it was, because
        // onNavigationItemSelected returned false. The positive button clears parentActivity and
        // re-enters onNavigationItemSelected, which now skips the unsaved check and navigates. An
        // IllegalStateException while building the dialog is only printed, and no navigation
        // follows.
        try {
            DialogBuilder(mContext,
                getString(R.string.unsaved_portfolio_title),
                getString(R.string.unsaved_portfolio_message),
                getString(R.string.no),
                getString(R.string.yes),
                object : DialogBuilder.DialogCallback {
                    override fun callbackPositive() {
                        parentActivity = null
                        onNavigationItemSelected(item)
                    }

                    override fun callbackNegative() {
                    }
                })
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Has no effect unless enableNavigationDrawerListener has assigned drawerLayout, which happens
     * only on the calendar screen.
     */
    fun openSideNavigationDrawer() {
        drawerLayout?.openDrawer(GravityCompat.START)
    }

    private fun setupBrazeContentCardFragment() {
        val contentCardFragment =
            supportFragmentManager.findFragmentById(R.id.com_braze_content_cards) as ContentCardsFragment?
        contentCardFragment?.setContentCardPageStatus("me_navigation")
    }
    fun updateMessagingTabStatus(status: Boolean) {
        // Stores the flag in inMessagingTab; nothing else in this class reads it.
        inMessagingTab = status
    }
}
