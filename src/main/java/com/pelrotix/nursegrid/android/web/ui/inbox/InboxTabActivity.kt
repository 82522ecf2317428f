package com.pelrotix.nursegrid.android.web.ui.inbox

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ActivityFeedResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.InboxTabLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base_nav_drawer.BaseDrawerActivity
import com.pelrotix.nursegrid.android.web.ui.messages_tab.message_inbox.MessagingActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import com.pelrotix.nursegrid.android.web.util.Status

import com.braze.models.cards.Card

class InboxTabActivity : BaseDrawerActivity() {
    private var mNGDataManager: NGDataManager? = null
    private var mNGService: NGApiService? = null
    private lateinit var mBinding: InboxTabLayoutBinding
    private var mAdapter: InboxPagerAdapter? = null
    private var mMenu: Menu? = null
    private var navigatedFrom: String? = null

    companion object {
        const val MESSAGING_MENU_ID = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attaches the inbox layout inside the drawer's frame instead of replacing the whole
        // content view.
        mBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.inbox_tab_layout,
            mFrameLayout, true
        )

        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager =
            mNGService?.let { mNGService -> NGDataManager(mNGService, mContext) }

        updateMessagingTabStatus(true)
        navigatedFrom = intent.getStringExtra("navigated_from")

        setSupportActionBar(mToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        } else {
            Log.d("ActionBar", "The action bar is null")
        }
        setToolBarTitle(R.string.inbox)

        setUpObservers()

        updateBottomNavBarIconHighlight(3, true)

        updateInboxBadgeCount()

        // The adapter must be set before the tab is selected below, or the current item has no
        // page to move to.
        setupAdapter()

        // Pushes and the activity feed child screen open straight onto the schedule-and-shifts
        // tab; any other origin keeps the first tab.
        if (navigatedFrom == "NAV_FROM_PUSH" || navigatedFrom == "activity_feed_child_screen") {
            setScheduleAndShiftsTabSelected()
        }
    }

    override fun onResume() {
        super.onResume()

        // onResume always runs after onCreate, so these flags replace the home and up settings
        // made there while the screen is shown.
        if (supportActionBar != null) {
            supportActionBar!!.setHomeButtonEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            supportActionBar!!.setDisplayShowHomeEnabled(false)
        }

        updateScheduleAndShiftsTabBadge()

        val isMessagingDisabled = SharedPreferenceManager(mContext).getIsMessagingDisabled()

        if (!isMessagingDisabled) {
            updateMessagesBadgeCount()
            getMessageConversationUpdates()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true with nothing inflated leaves mMenu null, so the messages badge updates do
        // nothing while messaging is disabled.
        if (SharedPreferenceManager(mContext).getIsMessagingDisabled()) {
            return true
        }

        menuInflater.inflate(R.menu.messages_menu, menu)
        menu.findItem(R.id.action_messaging)
            .actionView = LayoutInflater.from(this).inflate(R.layout.custom_menu_item_layout, null)
        mMenu = menu

        menu.findItem(R.id.action_messaging)?.actionView?.findViewById<View>(R.id.menu_item_icon)
            ?.setOnClickListener { navigateToMessages() }

        // onResume can run before the menu exists, so the badge is applied again once mMenu is
        // set.
        updateMessagesBadgeCount()

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        // Always false, so the selection also reaches any other handler, even after home is
        // handled.
        return false
    }

    fun setToolBarTitle(textId: Int) {
        mToolbarTitle?.text = getString(textId)
    }

    private fun setupAdapter() {
        val sFragmentManager = supportFragmentManager
        val tabs = resources.getStringArray(R.array.inbox_tab_tiles)

        mAdapter = InboxPagerAdapter(sFragmentManager, tabs)
        mBinding.viewpager?.adapter = mAdapter
        mBinding.slidingTabs?.setupWithViewPager(mBinding.viewpager)

        setUpViewListeners()
    }

    private fun setUpViewListeners() {
        mBinding.slidingTabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mBinding.viewpager.currentItem = tab.position

                // Assumes the TabLayout's first child holds one LinearLayout per tab with the
                // label at index 1; any other hierarchy makes these casts throw.
                val tabLayout = (mBinding.slidingTabs?.getChildAt(0) as ViewGroup)
                val tabChild = (tabLayout.getChildAt(tab.position) as LinearLayout)
                val tabTextView = tabChild.getChildAt(1) as TextView

                tabTextView.setTextColor(resources.getColor(R.color.white))
                tabTextView.setTypeface(tabTextView.typeface, Typeface.BOLD)

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabLayout = (mBinding.slidingTabs?.getChildAt(0) as ViewGroup)
                val tabChild = (tabLayout.getChildAt(tab.position) as LinearLayout)
                val tabTextView = tabChild.getChildAt(1) as TextView

                tabTextView.setTextColor(resources.getColor(R.color.navy_500))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    private fun setScheduleAndShiftsTabSelected() {
        // Index 1 is the schedule-and-shifts tab, so this must stay in step with the order of
        // inbox_tab_tiles.
        mBinding.viewpager.currentItem = 1
    }

    private fun navigateToMessages() {
        var eventName = getString(R.string.message_tab_event_name)
        AnalyticsUtils.fireMixpanelEvent(eventName, null)

        intent = Intent(mContext, MessagingActivity::class.java)
        startActivity(intent)
    }

    private fun updateMessagesBadgeCount() {
        val messagesUnreadCount = mSharedPreferenceManager?.getUserMessagesBadgeCount() ?: 0

        // A count of zero or less removes the badge rather than showing a zero.
        if (messagesUnreadCount > 0) {
            val badge = BadgeDrawable.create(mContext)
            badge.setBackgroundColor(getColor(R.color.fire_red))
            badge.number = messagesUnreadCount
            badge.isVisible = true
            mMenu?.findItem(R.id.action_messaging)?.actionView?.findViewById<View>(R.id.menu_item_icon)
                ?.let { BadgeUtils.attachBadgeDrawable(badge, it) }
        } else {
            mMenu?.findItem(R.id.action_messaging)?.actionView?.findViewById<View>(R.id.menu_item_icon)
                ?.let { BadgeUtils.detachBadgeDrawable(null, it) }
        }
    }

    fun updateScheduleAndShiftsTabBadge() {
        val shiftsUnreadCount = mSharedPreferenceManager?.getUserActivityBadgeCount() ?: 0
        // orCreateBadge reuses the tab's existing badge. No number is set, so it shows only as a
        // dot.
        val badge = mBinding.slidingTabs?.getTabAt(1)?.orCreateBadge

        if (shiftsUnreadCount > 0) {
            badge?.setBackgroundColor(getColor(R.color.fire_red))
            badge?.isVisible = true
        } else {
            badge?.isVisible = false
        }
    }

    override fun onMessageUnreadCountResult(unreadCount: Int) {
        super.onMessageUnreadCountResult(unreadCount)
        updateMessagesBadgeCount()
    }

    override fun handleContentCardClickEvent(card: Card) {
        super.handleContentCardClickEvent(card)
    }

    private fun setUpObservers() {
        // LiveData delivers only once the activity is started, by which time setupAdapter has run
        // in onCreate.
        baseViewModel?.updatedNotificationsResponse?.observe(this, { resource: Resource<*> ->
            when (resource.status) {
                Status.SUCCESS -> {
                    val response = resource.data as ActivityFeedResponse?
                    if (response != null) {
                        mAdapter?.updateActivityFeedTab(response)
                    }

                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    // Errors without a message hide the loading animation but show no error view.
                    resource.message?.let { showErrorView(it) }
                }
                else -> {

                }
            }
        })
    }
}
