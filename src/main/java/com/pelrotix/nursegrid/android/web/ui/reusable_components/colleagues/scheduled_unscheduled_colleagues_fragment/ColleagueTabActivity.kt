/*
 * Shows the colleague tabs for an optional shift, swap and open shift request whose ids arrive in
 * the launching intent. onCreate reads the ids and resolves the shift before setupAdapter builds
 * the pager, because the pager takes its hospital and department ids from that shift. The filter
 * menu item opens the worksite filter screen with request code 2323. When that screen returns, the
 * selected tab refreshes, and a tab also refreshes each time its page is selected. Leaving through
 * the home button clears the stored filter state and may reopen swap details before finishing.
 */
package com.pelrotix.nursegrid.android.web.ui.reusable_components.colleagues.scheduled_unscheduled_colleagues_fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.OverlappingShift
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.ColleagueTabActivityBinding
import com.pelrotix.nursegrid.android.web.ui.add_colleagues.ColleagueWorksiteFilterActivity
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.swap_details.SwapDetailsActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.ColleaguesDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.WorksitesDataSharedPreference

import java.io.Serializable

class ColleagueTabActivity : BaseActivity() {

    /**
     * After onCreate these hold -1 when the id was missing from the extras. They stay null only if
     * the intent carried no extras at all.
     */
    private var mOpenShiftRequestId: Int? = null
    private var mSwapId: Int? = null
    /**
     * If there are no extras this stays 0, which is not -1, so getShiftById(0) is still attempted.
     */
    private var shiftId: Int = 0
    /**
     * Sets the page the pager opens on, so 0 shows the first tab.
     */
    private var colleagueState :Int = 0

    private var mAdapter: ColleagueFragmentPagerAdapter? = null

    private var mBinding: ColleagueTabActivityBinding? = null
    private var mViewPager: ViewPager? = null
    private var mTabLayout: TabLayout? = null
    private var mHelperController: SharedPreferenceController? = null
    private var navigationTag :String? = ""
    private var mShift : Shift? = null

    private var mMenu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.colleague_tab_activity)
        // The data manager must exist before the shift lookup below, which goes through it.
        mDataManager = Injection.provideNGDataManager(NGApiService.ServiceCreator.newService(Gson()), mContext)
        mHelperController = SharedPreferenceController(mContext)
        val intent = intent.extras
        intent?.let {
            shiftId = it.getInt("SELECTED_SHIFT_ID",-1)
            mSwapId = it.getInt("SELECTED_SWAP_ID", -1)
            mOpenShiftRequestId = it.getInt("selected_osrs_id", -1)
            colleagueState = it.getInt("COLLEAGUE_STATE", 0)
            navigationTag = it.getString("navigated_from")
        }

        if(shiftId != -1) {
            mDataManager?.getShiftById(shiftId)?.let {
                mShift = it
            }
        }
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        findViewById<TextView>(R.id.toolbar_title).setText(R.string.colleagues)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        setupAdapter()


    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds the filter item to the action bar.
        mMenu = menu
        // Id 317 links this item to its branch in onOptionsItemSelected.
        menu.add(0, 317, 0, "Add").setIcon(R.drawable.filter_icon)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        menu.findItem(317).icon?.setTint(getColor(R.color.navy_500))

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            317 -> {
                val eventName: String = getString(R.string.staff_details_filters_event_name)
                AnalyticsUtils.fireMixpanelEvent(eventName, null)
                showFilterWorksiteScreen()
                true
            }
            // Before leaving, this resets the filtered worksites list, both filter flags and the
            // filter count.
            android.R.id.home -> {
                val mUserData = UserDataSharedPrefsHelper(mContext)
                val mColleaguesDataSharedPreference = ColleaguesDataSharedPreference(mContext)
                val mWorksitesDataSharedPreference = WorksitesDataSharedPreference(mContext)

                mHelperController?.resetFilteredWorksitesList()

                mColleaguesDataSharedPreference.setOnlyColleaguesFilterStatus(false)
                mWorksitesDataSharedPreference.setAllWorksitesFilterStatus(false)
                mColleaguesDataSharedPreference.filterCount = 0

                val swapId = mSwapId
                val openShiftRequestId = mOpenShiftRequestId
                // Swap details are reopened unless both ids are unset (-1)
                if(swapId == null || swapId != -1 || openShiftRequestId == null || openShiftRequestId != -1) {
                    val intent = Intent(this@ColleagueTabActivity, SwapDetailsActivity::class.java)
                    if(navigationTag == "navigated_from_calendar") {
                        intent.putExtra("navigated_from_calendar", true)
                    }
                    // The nullable ids are passed as Serializable, so a null id is put as a null
                    // extra.
                    intent.putExtra("SELECTED_SWAP_ID", mSwapId as Serializable?)
                    intent.putExtra("selected_osrs_id", mOpenShiftRequestId as Serializable?)
                    startActivity(intent)
                }
                // RESULT_OK is set whether or not swap details were started.
                setResult(RESULT_OK, null)
                finish()
                true
            }
            else -> true
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The filter screen is started with 2323 in showFilterWorksiteScreen.
            2323 -> {
                mAdapter?.let { adapter ->
                    val tabLayout: TabLayout = findViewById(R.id.sliding_tabs)
                    // Only the selected tab refreshes here. The other tab refreshes when its page
                    // is selected, through onPageSelected.
                    adapter.updateTabViewData(tabLayout.selectedTabPosition)
                }
            }
            else -> {

            }
        }

    }

    private fun setupAdapter() {
        // Despite its name, this holds the overlapping shift for the shift's hospital and
        // department, or null.
        var worksiteId: OverlappingShift? = null
        // Create the adapter that will return a fragment for each of the two
        // primary sections of the activity.
        var selectedWorksiteId = -1
        var selectedDepartmentId = -1
        // here we are checking whether we have a shift
        // if so, pass its hospital and department id to pagerAdapter.
        if(mShift != null) {
            mShift?.let {
                worksiteId = mSharedPreferenceManager?.getSelectedOverlappingShift(it.hospitalId, it.departmentId)
            }
            // A null is stored here when no overlapping shift matches, which replaces any earlier
            // temporary worksite.
            mSharedPreferenceManager?.storeTemporarySelectedWorksite(worksiteId)
            mShift?.let {

                selectedWorksiteId = it.hospitalId
                selectedDepartmentId =  it.departmentId

            }
        } else {
            // Without a shift, the temporary worksite is cleared and the adapter receives -1 for
            // both ids.
            mSharedPreferenceManager?.storeTemporarySelectedWorksite(null)
        }
        mAdapter = ColleagueFragmentPagerAdapter(
            supportFragmentManager, resources.getStringArray(R.array.colleage_tab_titles),
            selectedWorksiteId, selectedDepartmentId
        )

        // Set up the ViewPager with the adapter.
        mViewPager = findViewById(R.id.viewpager)
        mTabLayout = findViewById(R.id.sliding_tabs)

        mViewPager?.adapter = mAdapter
        // The page is set before setupWithViewPager, so the tab selection follows the pager.
        mViewPager?.currentItem = colleagueState
        mTabLayout?.setupWithViewPager(mViewPager)


        // This restyles the tab titles by reaching into the TabLayout's views. It assumes each tab
        // view is a LinearLayout whose child at index 1 is the title TextView.
        mTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {


                mViewPager?.currentItem = tab.position
                val tabLayout = findViewById<TabLayout>(R.id.sliding_tabs)
                val tabs: ViewGroup = tabLayout.getChildAt(0) as ViewGroup
                val tabChild = tabs.getChildAt(tab.position) as LinearLayout
                val title: TextView = tabChild.getChildAt(1) as TextView
                title.setTextColor(resources.getColor(R.color.white))
                // Bold is added on top of the title's current typeface.
                title.setTypeface(title.typeface, Typeface.BOLD)

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabLayout = findViewById<TabLayout>(R.id.sliding_tabs)
                val tabs: ViewGroup = tabLayout.getChildAt(0) as ViewGroup
                val tabChild = tabs.getChildAt(tab.position) as LinearLayout
                val title: TextView = tabChild.getChildAt(1) as TextView
                // Only the colour is reset here. The typeface is left as it is.
                title.setTextColor(resources.getColor(R.color.navy_500))


            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        mViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Each page change refreshes the tab just shown.
                mAdapter?.updateTabViewData(position)
            }
        })

    }

    fun updateToolBarTitle(title: String?) {

        findViewById<TextView>(R.id.toolbar_title).text = title

    }

    /**
     * Returns null until setupAdapter has assigned mTabLayout.
     */
    fun getCurrentTabPosition() = mTabLayout?.selectedTabPosition

    private fun showFilterWorksiteScreen() {

        // The filter screen receives -1 when there is no shift or no stored worksite matches it.
        var worksiteId = -1
        mShift?.let {

            val worksite = mSharedPreferenceManager?.getWorksiteByHospIdAndDeptId(it.hospitalId, it.departmentId)
            worksite?.let {
                // The !! throws if the matching worksite has a null worksiteId.
                worksiteId = it.worksiteId!!
            }
        }
        val intent = Intent(mContext, ColleagueWorksiteFilterActivity::class.java)
        intent.putExtra("colleague_roster", 319)
        intent.putExtra("SELECTED_WORKSITE_ID", worksiteId)
        // The result comes back to onActivityResult under 2323.
        startActivityForResult(intent, 2323)

    }


}
