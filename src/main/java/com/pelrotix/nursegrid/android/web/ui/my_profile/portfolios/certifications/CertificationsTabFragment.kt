/*
 * Shows certifications in a pager whose pages come from CertificationPagerAdapter, with a
 * TabLayout linked to it that restyles tab titles as the selection changes. The host
 * CertificationsTabActivity drives it: refresh, the expired-list update and the tab-count methods
 * reach the adapter or tab titles through this fragment. The menu item with id 1 opens the
 * add-certification screen and logs an analytics event. The tab title methods assume each tab view
 * is a LinearLayout inside the layout's first child, with the title TextView at child index 1.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications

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
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.CertificationsFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import java.util.HashMap

class CertificationsTabFragment : BaseFragment() {

    /**
     * Created in setupAdapter only while attached to an activity, so it can be null and every call
     * on it is null-safe.
     */
    private var adapter: CertificationPagerAdapter? = null
    private var mBinding: CertificationsFragmentBinding? = null

    private var menuItem: MenuItem? = null
    private var mNGService: NGApiService? = null
    /**
     * Index that setupAdapter's posted callback restores and updateCurrentSelectedTab replaces.
     */
    private var currentTabIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the two menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.certifications_fragment, container, false)
        mBinding?.setLifecycleOwner(this.viewLifecycleOwner)

        setupAdapter()
        // Runs before the callback posted in setupAdapter.
        updateCurrentSelectedTab()

        return mBinding?.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Keeps a reference to the item with id 1, the same id onOptionsItemSelected checks; it is
        // null if the menu has no such item.
        menuItem = menu.findItem(1)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 1) {
            fireMixpanelEvent(R.string.event_add_certification_launched, R.string.source_certification_list)
            val activity = activity
            if (activity is CertificationsTabActivity) {
                activity.navigateToAddCertificationScreen()
            }
        }
        // Returns true for every item, so the selection is consumed even when its id is not 1.
        return true
    }

    fun updateCurrentSelectedTab() {
        mBinding?.viewpager?.apply {
            val tabIndex = this.currentItem
            // Writes the index held before this call, then replaces it with the pager's current
            // page.
            UserDataSharedPrefsHelper.getInstance(this@CertificationsTabFragment.mContext).setCredentialsCurrentTabIndex(currentTabIndex)
            currentTabIndex = tabIndex
        }
    }

    private fun setupAdapter() {
        // Clears old pages and the old adapter so a repeated setup starts from an empty pager.
        mBinding?.viewpager?.removeAllViews()
        mBinding?.viewpager?.adapter = null
        adapter = activity?.let {
            CertificationPagerAdapter(it.supportFragmentManager, resources.getStringArray(R.array.portfolio_tab_tiles) )
        }
        // Keeps all pages but the visible one alive; with 2 pages the limit is 1, and with no
        // adapter it is 0.
        mBinding?.viewpager?.offscreenPageLimit = (adapter?.count?.minus(1)) ?: 0
        mBinding?.viewpager?.adapter = adapter
        // Deferred until the pager has processed the new adapter, so restoring the saved page is
        // not lost.
        mBinding?.viewpager?.post {
            mBinding?.viewpager?.currentItem = currentTabIndex
        }
        // Linking creates the tab views; the listener added next then styles them as selection
        // changes.
        mBinding?.slidingCertificationsTabs?.setupWithViewPager(mBinding?.viewpager)
        setTabSlideListener()
    }

    private fun setTabSlideListener() {
        mBinding?.slidingCertificationsTabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mBinding?.viewpager?.currentItem = tab.position
                // Tab strip -> tab view -> title text
                val vg = mBinding?.slidingCertificationsTabs?.getChildAt(0) as ViewGroup
                val s = vg.getChildAt(tab.position) as LinearLayout
                val t1 = s.getChildAt(1) as TextView
                t1.setTextColor(resources.getColor(R.color.white, null))
                // Keeps the current typeface but forces bold.
                t1.setTypeface(t1.typeface, Typeface.BOLD)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val vg = mBinding?.slidingCertificationsTabs?.getChildAt(0) as ViewGroup
                val s = vg.getChildAt(tab.position) as LinearLayout
                val t1 = s.getChildAt(1) as TextView
                t1.setTextColor(resources.getColor(R.color.navy_500, null))
            }
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onNeedsToRefreshData() {
        super.onNeedsToRefreshData()
        (activity as CertificationsTabActivity?)?.run {
            if(isCertificationNew) {
                // A newly added certification sends the user back to the first tab, and the flag
                // is cleared so this happens once.
                mBinding?.viewpager?.setCurrentItem(0)
                (activity as CertificationsTabActivity?)?.isCertificationNew = false
            }
        } ?: return
        adapter?.updateActiveCertificationsList()
        (activity as CertificationsTabActivity?)?.setToolBarTitle(R.string.certifications)
    }
    fun updateExpiredCertificationsTabList() {
        adapter?.updateExpiredCertificationsTabList()
    }

    /**
     * Tab 0 is the active tab; a count of 3 gives the active string followed by " (3)".
     */
    fun updateActiveCertificationsTabText(certificationsCount: Int) {
        val vg = mBinding?.slidingCertificationsTabs?.getChildAt(0) as ViewGroup
        val s = vg.getChildAt(0) as LinearLayout
        val t1 = s.getChildAt(1) as TextView
        t1.text = getString(R.string.active) + " (" + certificationsCount + ")"
    }

    /**
     * Tab 1 is the expired tab, titled the same way as the active tab.
     */
    fun updateExpiredCertificationsTabText(certificationsCount: Int) {
        val vg = mBinding?.slidingCertificationsTabs?.getChildAt(0) as ViewGroup
        val s = vg.getChildAt(1) as LinearLayout
        val t1 = s.getChildAt(1) as TextView
        t1.text = getString(R.string.expired) + " (" + certificationsCount + ")"
    }

    /**
     * Sends one event whose name comes from the eventId string, with a single property: the
     * source_event_property string mapped to the sourcePropertyValueId string.
     */
    fun fireMixpanelEvent(eventId: Int, sourcePropertyValueId: Int) {
        val properties = HashMap<String, String>()
        val sourcePropertyName = getString(R.string.source_event_property)
        val sourcePropertyValue = getString(sourcePropertyValueId)
        properties[sourcePropertyName] = sourcePropertyValue
        val eventPropertyValue = getString(eventId)
        AnalyticsUtils.fireMixpanelEvent(eventPropertyValue, properties)
    }

    companion object {
        fun newInstance(): CertificationsTabFragment {
            return CertificationsTabFragment()
        }
    }
}
