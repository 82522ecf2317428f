/*
 * Shows licenses in a ViewPager paired with a TabLayout, both built in onCreateView by
 * setupAdapter. Choosing a tab moves the pager and restyles the tab labels. The host is expected
 * to be a LicensesTabActivity: menu item id 1 opens its add-license screen, and a refresh sets its
 * toolbar title. Refresh and expired-list requests go to the pager adapter, while tab counts are
 * written straight into the tab label views at index 0 (active) and index 1 (expired).
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses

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

import androidx.databinding.DataBindingUtil

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.LicensesFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper

import java.util.HashMap

class LicensesTabFragment: BaseFragment() {

    private var mBinding: LicensesFragmentBinding? = null

    private var mNGService: NGApiService? = null

    /**
     * Starts at 0 and is the page that setupAdapter selects once the pager is set up;
     * updateCurrentSelectedTab overwrites it with the pager's position.
     */
    private var currentTabIndex = 0

    private var menuItem: MenuItem? = null

    private var adapter: LicensesPagerAdapter? = null

    companion object {
        fun newInstance(): LicensesTabFragment {
            val fragment = LicensesTabFragment()
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        mNGService = NGApiService.ServiceCreator.newService(Gson())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.licenses_fragment, container, false)

        mBinding?.setLifecycleOwner(viewLifecycleOwner)
        setupAdapter()
        updateCurrentSelectedTab()
        return mBinding?.getRoot()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Holds the item with id 1, the same id that onOptionsItemSelected handles.
        menuItem = menu?.findItem(1)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> {
                if (activity is LicensesTabActivity) {
                    (activity as LicensesTabActivity).navigateToAddLicenseScreen()
                }
            }
        }
        // Returns true for every item id, not only for 1.
        return true
    }


    /**
     * Saves the index this field held before the call to shared preferences, then takes the
     * pager's current item as the new value.
     */
    fun updateCurrentSelectedTab() {
        val viewpager = mBinding?.viewpager
        if (viewpager != null) {
            val currentTabIndex = viewpager.getCurrentItem()
            UserDataSharedPrefsHelper.getInstance(mContext)?.setCredentialsCurrentTabIndex(this.currentTabIndex)
            this.currentTabIndex = currentTabIndex
        }
    }

    private fun setupAdapter() {
        if (mBinding?.viewpager != null) {
            mBinding?.viewpager?.removeAllViews()
        }

        mBinding?.viewpager?.setAdapter(null)
        // The adapter is built only while the fragment is attached to an activity. It uses the
        // activity's fragment manager and gets its titles from the portfolio_tab_tiles array.
        adapter = activity?.let { LicensesPagerAdapter(it.supportFragmentManager, resources.getStringArray(R.array.portfolio_tab_tiles)) }
        // Keeps every page alive. With two titles the limit is 2 - 1 = 1; with no adapter it is 0.
        mBinding?.viewpager?.setOffscreenPageLimit(adapter?.let { it.getCount() - 1 } ?: 0)
        mBinding?.viewpager?.setAdapter(adapter)
        // Posting waits until the pager has taken the new adapter before the stored index is
        // selected.
        mBinding?.viewpager?.post(Runnable { mBinding?.viewpager?.setCurrentItem(this.currentTabIndex) })
        // Builds one tab per adapter page from the adapter's titles, so the tab views exist before
        // the listener below touches them.
        mBinding?.slidingLicensesTabs?.setupWithViewPager(mBinding?.viewpager)
        setTabSlideListener()
    }

    private fun setTabSlideListener() {
        mBinding?.slidingLicensesTabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mBinding?.viewpager?.setCurrentItem(tab.position)
                // Reaches the label by view position. The strip is child 0 of the TabLayout and
                // the TextView is child 1 of each tab view, so a different tab layout would make
                // these casts throw.
                val slidingTabStrip = mBinding?.slidingLicensesTabs?.getChildAt(0) as ViewGroup
                val tabView = slidingTabStrip.getChildAt(tab.position) as LinearLayout
                val tabTextView = tabView.getChildAt(1) as TextView
                val typeface = tabTextView.getTypeface()
                tabTextView.setTextColor(resources.getColor(R.color.white, null))
                tabTextView.setTypeface(typeface, Typeface.BOLD)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val slidingTabStrip = mBinding?.slidingLicensesTabs?.getChildAt(0) as ViewGroup
                val tabView = slidingTabStrip.getChildAt(tab.position) as LinearLayout
                val tabTextView = tabView.getChildAt(1) as TextView
                tabTextView.setTextColor(resources.getColor(R.color.navy_500, null))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    override fun onNeedsToRefreshData() {
        super.onNeedsToRefreshData()
        // Reloads the active list through the adapter, then sets the activity's title to the
        // licenses string.
        adapter?.updateActiveLicensesList()
        (getActivity() as LicensesTabActivity?)?.setToolBarTitle(R.string.licenses)
    }

    fun updateExpiredTabList() {
        adapter?.updateExpiredLicensesTabList()
    }

    fun updateActiveTabText(count: Int) {
        val slidingTabStrip = mBinding?.slidingLicensesTabs?.getChildAt(0) as ViewGroup
        val tabView = slidingTabStrip.getChildAt(0) as LinearLayout
        val tabTextView = tabView.getChildAt(1) as TextView
        // For a count of 3, this is the active string followed by " (3)".
        tabTextView.text = getString(R.string.active) + " (" + count + ")"
    }

    fun updateExpiredTabText(count: Int) {
        val slidingTabStrip = mBinding?.slidingLicensesTabs?.getChildAt(0) as ViewGroup
        val tabView = slidingTabStrip.getChildAt(1) as LinearLayout
        val tabTextView = tabView.getChildAt(1) as TextView
        tabTextView.text = getString(R.string.expired) + " (" + count + ")"
    }

    /**
     * Sends the event with a single property: the source property name mapped to the given source
     * string.
     */
    fun fireMixpanelEvent(eventId: Int, sourcePropertyValueId: Int) {
        val props = HashMap<String, String>()
        props[getString(R.string.source_event_property)] = getString(sourcePropertyValueId)
        AnalyticsUtils.fireMixpanelEvent(getString(eventId), props)
    }
}
