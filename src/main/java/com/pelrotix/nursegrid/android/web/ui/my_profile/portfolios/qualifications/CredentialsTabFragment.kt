/*
 * Shows credentials in a ViewPager whose tab strip is a TabLayout, with pages supplied by a
 * CredentialsPagerAdapter built from the portfolio_tab_tiles titles. onCreateView looks up both
 * views and calls setupAdapter, which rebuilds the adapter, restores the page in currentTabIndex,
 * links the tabs and installs a listener that restyles tab labels. onNeedsToRefreshData relies on
 * the host being a CredentialsTabActivity: it reads and clears its isCredentialNew flag, refreshes
 * the active list and sets the toolbar title. The label and list updaters are public so other code
 * can push counts into the tab titles.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper

class CredentialsTabFragment : BaseFragment() {
    private var viewPager: ViewPager? = null
    private var slidingTabs: TabLayout? = null
    private var adapter: CredentialsPagerAdapter? = null
    private var mNGService: NGApiService? = null
    private var menuItem: MenuItem? = null
    private var currentTabIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.my_credentials_fragment,
            container, false
        )
        viewPager = view?.findViewById(R.id.viewpager)
        slidingTabs = view?.findViewById(R.id.sliding_credentials_tabs)
        setupAdapter()
        updateCurrentSelectedTab()
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menuItem = menu.findItem(1)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Copies the pager's current page into currentTabIndex, which setupAdapter uses to restore the
     * selection. The value written to shared prefs is the one currentTabIndex held before this
     * copy.
     */
    fun updateCurrentSelectedTab(){
        if (viewPager != null) {
            val selectedTabIndex = viewPager!!.currentItem
            UserDataSharedPrefsHelper.getInstance(mContext)
                .setCredentialsCurrentTabIndex(currentTabIndex)
            currentTabIndex = selectedTabIndex
        }
    }

    /**
     * Detaches any previous pages and adapter before building a new one, so it can be called again
     * on an existing pager. Pages are handled by the activity's fragment manager.
     */
    private fun setupAdapter() {
        if (viewPager != null && viewPager != null) {
            viewPager!!.removeAllViews()
        }

        if (viewPager != null)
            viewPager!!.adapter = null

        if (activity != null) {
            adapter = CredentialsPagerAdapter(
                activity!!.supportFragmentManager,
                resources.getStringArray(R.array.portfolio_tab_tiles)
            )
        } else {
            adapter = null
        }

        if (viewPager != null) {
           // Keeps every page alive beside the shown one. For example, a count of 3 gives a limit
           // of 2. A result below 1 is treated by ViewPager as its default of 1.
           viewPager!!.offscreenPageLimit = if (adapter != null) adapter!!.count - 1 else 0
        }

        if (viewPager != null)
            viewPager!!.adapter = adapter
        // Posted so the saved page is selected on a later pass of the message queue, once the new
        // adapter is in place.
        viewPager?.post { viewPager?.currentItem = currentTabIndex}
        
        if (slidingTabs != null)
            // Rebuilds the tabs from the adapter's pages and keeps them in step with swipes.
            slidingTabs!!.setupWithViewPager(viewPager)

        setTabSlideListener()
    }

    private fun setTabSlideListener() {
        // Each tab is expected to be a LinearLayout inside the strip's first child, with its title
        // TextView at index 1. The casts throw if that layout differs or slidingTabs is null.
        slidingTabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager?.currentItem = tab.position
                (((slidingTabs?.getChildAt(0) as ViewGroup)
                    .getChildAt(tab.position) as LinearLayout)
                    .getChildAt(1) as TextView)
                    .apply {
                        setTextColor(resources.getColor(R.color.white, null))
                        setTypeface(this.typeface, Typeface.BOLD)
                    }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (((slidingTabs?.getChildAt(0) as ViewGroup)
                    .getChildAt(tab.position) as LinearLayout)
                    .getChildAt(1) as TextView)
                    .setTextColor(resources.getColor(R.color.navy_500, null))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun onNeedsToRefreshData() {
        super.onNeedsToRefreshData()

        // The cast throws if the host is a different activity type. The null check only covers a
        // detached fragment.
        if ((activity as CredentialsTabActivity?) == null) {
            return
        }

        // After a credential is added, the pager returns to the first tab. The flag is then
        // cleared so this happens once per addition.
        if ((activity as CredentialsTabActivity?)!!.isCredentialNew) {
            if (viewPager != null) {
                viewPager!!.currentItem = 0
            }

            if ((activity as CredentialsTabActivity?) == null) {
                return
            }
            (activity as CredentialsTabActivity?)!!.isCredentialNew = false
        }

        adapter?.updateActiveCredentailsList()

        if ((activity as CredentialsTabActivity?) == null) {
            return
        }
        (activity as CredentialsTabActivity?)!!.setToolBarTitle(R.string.other_qualifications)

    }

    fun updateExpiredCredentialsTabList() {
        adapter?.updateExpiredCredentialsTabList()
    }

    /**
     * Tab 0 is the active tab. For example, a count of 3 gives the active string followed by "
     * (3)". It must only run after onCreateView has found the tab strip.
     */
    fun updateActiveCredentialsTabText(count:Int){
        (((slidingTabs?.getChildAt(0) as ViewGroup)
            .getChildAt(0) as LinearLayout)
            .getChildAt(1) as TextView)
            .apply {
                text =  getString(R.string.active) + " (" + (count) + ")"
            }
    }

    /**
     * Same layout rule as above, for tab 1, the expired tab.
     */
    fun updateExpiredCredentialsTabText(count:Int){
        (((slidingTabs?.getChildAt(0) as ViewGroup)
            .getChildAt(1) as LinearLayout)
            .getChildAt(1) as TextView)
            .apply {
                text =  getString(R.string.expired) + " (" + (count) + ")"
            }
    }

    companion object {

        fun newInstance(): CredentialsTabFragment {
            return CredentialsTabFragment()
        }
    }
}
