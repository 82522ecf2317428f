/*
 * Shows the user's worksites in a list, fetches them through WorksitesViewModel whenever the
 * screen resumes, and sends taps on to shift creation, worksite details or a staff pool view.
 * onCreate builds the binding, the API service, the preference helpers and the view model, then
 * the observers, then the adapter. After that, onResume starts each fetch, and the observers push
 * the results into updateListData and updateStaffPools. Worksite details open as a fragment on the
 * back stack over the list. Back handling either leaves staff pool mode, lets the fragment prompt
 * about unsaved edits, pops the fragment or finishes.
 */
package com.pelrotix.nursegrid.android.web.ui.worksites_list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ManagedDepartment
import com.pelrotix.nursegrid.android.web.data.model.StaffPool
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ActivityWorksitesListBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.AddEditShiftActivity
import com.pelrotix.nursegrid.android.web.ui.add_worksite.AddWorksiteActivity
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.staff_pool_details.StaffPoolDetailsActivity
import com.pelrotix.nursegrid.android.web.ui.webview.WebviewActivity
import com.pelrotix.nursegrid.android.web.ui.worksite_detail.WorksiteDetailFragment
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class WorksitesListActivity : BaseActivity(), WorksitesAdapter.WorksiteSelectionClickListener {

    /**
     * Intent extra keys: selectWorksite passes a worksite id under one, and linkToStaffPoolDetails
     * passes a managed department id under the other.
     */
    companion object {
        const val SELECTED_WORKSITE = "selected_worksite"
        const val SELECTED_STAFF_POOL = "selected_staff_pool"
    }

    private var mAdapter: WorksitesAdapter? = null
    private var mBinding: ActivityWorksitesListBinding? = null
    private var mHelper: UserDataSharedPrefsHelper? = null
    /**
     * Read from the launching intent's "tag_side_bar_flow" extra; when true, initAdapter tells the
     * adapter the list was linked from the Me tab.
     */
    private var mIsNavigatingFromMeTab: Boolean = false
    private var mIsNavigatingFromAddEvent: Boolean = false
    /**
     * True while the list shows one staff pool's managed departments; the back key then returns to
     * the worksite list instead of leaving the screen.
     */
    private var mIsViewingStaffPool: Boolean = false

    /**
     * Kept from onCreateOptionsMenu so items 1 and 2 can be shown or hidden as the detail fragment
     * comes and goes; findItem returns null for a missing item, so those calls do nothing.
     */
    private var mMenu: Menu? = null
    private lateinit var mNGService: NGApiService

    private var mSharedPrefsHelperManager: SharedPreferenceManager? = null

    /**
     * The detail fragment last opened by linkToWorkSiteDetails; menu item 2 and handleJoinWorksite
     * forward to it, and they do nothing while it is null.
     */
    private var fragment: WorksiteDetailFragment? = null

    private lateinit var mHelperController: SharedPreferenceController

    private lateinit var viewModel: WorksitesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_worksites_list)
        setSupportActionBar(mBinding?.toolbarLayout?.toolbar)
        initToolbar()

        // Must be created before setupViewModel, which hands it to Injection; reading the lateinit
        // property earlier would throw.
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mHelperController = SharedPreferenceController(mContext)
        mHelper = UserDataSharedPrefsHelper.getInstance(mContext)
        mSharedPrefsHelperManager = SharedPreferenceManager(mContext)
        mIsNavigatingFromMeTab = intent.getBooleanExtra("tag_side_bar_flow", false)
        mIsNavigatingFromAddEvent = intent.getBooleanExtra("tag_add_event_flow", false)

        mBinding?.managerButton?.setOnClickListener {
            navigateToInviteManager()
        }
        // The view model must exist before setUpObservers reads its LiveData, because viewModel is
        // lateinit.
        setupViewModel()
        setUpObservers()

        initAdapter()
        setMenuClickListener()
    }

    /**
     * Runs on every return to the foreground, for example after AddWorksiteActivity closes, so the
     * list is refetched each time; the observers hide the loader on success or error.
     * onBackPressed also calls this directly to refresh after the detail fragment is popped.
     */
    override fun onResume() {
        super.onResume()
        displayLoadingAnimation()
        viewModel.getUserWorksites()
        initLayout()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.mMenu = menu
        // Item id 1 is the Add action and always sits in the action bar; onOptionsItemSelected and
        // setMenuClickListener both map id 1 to navigateToAddFacility.
        menu.add(Menu.NONE, 1, Menu.NONE, "Add")
            ?.setIcon(R.drawable.baseline_add_white_24)
            ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> {
                navigateToAddFacility()
            }

            2 -> {
                fragment?.updateWorksiteDetails()
            }

            android.R.id.home -> handleOnBackKeyPress()
        }
        return true
    }

    /**
     * Three outcomes in order. Staff pool mode reverts to the plain list and stays on screen. A
     * visible detail fragment with unsaved data is asked to prompt, and back stops there.
     * Otherwise normal back handling runs.
     */
    private fun handleOnBackKeyPress() {
        if (mIsViewingStaffPool) {
            mIsViewingStaffPool = false
            mAdapter?.setIsShowingStaffPool(false)
            mBinding?.toolbarLayout?.toolbarTitle?.setText(R.string.worksites)

        } else {
            // The fragment reference is not cleared after a pop, so the isVisible check is what
            // tells whether the details are still on screen.
            if (fragment != null && fragment?.isVisible!!) {
                if (fragment?.unSavedDataStatus()!!) {
                    fragment?.checkForUnSavedData()
                    return
                }
            }
            onBackPressed()
        }
    }

    override fun onBackPressed() {

        // True only when a fragment transaction was popped. The code then checks whether a detail
        // fragment is still visible: if so, the save item and the details title are shown. If not,
        // the list is back, so it refetches via onResume and restores the Add item. With nothing
        // to pop, the activity handles back as usual.
        if (supportFragmentManager.popBackStackImmediate()) {
            val fragment =
                supportFragmentManager.findFragmentByTag("WORKSITE_DETAILS_FRAG_TAG") as WorksiteDetailFragment?
            if (fragment != null && fragment.isVisible) {
                mMenu?.findItem(2)?.isVisible = true
                mBinding?.toolbarLayout?.toolbarTitle?.setText(R.string.worksite_details)
            } else {
                onResume()
                mMenu?.findItem(1)?.isVisible = true
                mBinding?.toolbarLayout?.toolbarTitle?.setText(R.string.worksites)
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //reload worksite
        if (requestCode == 447) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    viewModel.getUserWorksites()
                }
                222 -> {
                    handleJoinWorksite()
                }
            }
        }
    }

    /**
     * The built-in title is turned off because the layout's own toolbarTitle view carries the
     * title text that the other methods set.
     */
    private fun initToolbar() {
        setSupportActionBar(mBinding?.toolbarLayout?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        mBinding?.toolbarLayout?.setTitle(R.string.worksites)
    }

    private fun initAdapter() {

        // The adapter reports taps back through this activity's WorksiteSelectionClickListener
        // methods.
        mAdapter = WorksitesAdapter(this)
        mBinding?.worksitesList?.layoutManager = LinearLayoutManager(this)
        mBinding?.worksitesList?.adapter = mAdapter
        if (mIsNavigatingFromMeTab) {
            mAdapter?.setIsLinkedFromMeTab(true)
        }
        mAdapter?.setClickListener(this)
    }

    private fun initLayout() {
        val userWorksitesCount = mHelper?.currentUserData?.userWorksites?.size ?: 0
        if (userWorksitesCount > 0) {
            mBinding?.noWorksiteBanner?.visibility = View.GONE
        }

        // Managed users never see the banner here, and all other users do.
        // updateManagedDepartmentData can still show it later for empty department lists.
        val isManagedUser = mSharedPrefsHelperManager?.isManagedUser() ?: false
        mBinding?.noWorksiteBanner?.visibility = if (isManagedUser) View.GONE else View.VISIBLE

        // Re-registered on each resume; the empty-state button opens the add-worksite flow, the
        // same as menu item 1.
        mBinding?.emptyStateLayout?.addEventBtn?.setOnClickListener {
            navigateToAddFacility()
        }
    }

    /**
     * Fed by the user worksites observer. A non-empty list hides the empty state, refreshes the
     * staff pool flag from the view model, sorts by hospital name and shows the list. An empty
     * list hides the list and fills the shared empty-state layout with worksite-specific texts and
     * the find-worksite button.
     */
    fun updateListData(worksites: ArrayList<Worksite>) {
        if (worksites.isNotEmpty()) {
            mBinding?.emptyStateLayout?.calendarEmptyViewLl?.visibility = View.GONE
            updateHasStaffPool(viewModel.getHasStaffPool())
            val sortWorksites = CollectionsUtils.sortWorksitesByHospitalName(worksites)
            mAdapter?.setWorksites(sortWorksites)
            mBinding?.worksitesList?.visibility = View.VISIBLE
            mBinding?.worksitesListLl?.visibility = View.VISIBLE
        } else {
            mBinding?.worksitesList?.visibility = View.GONE
            mBinding?.worksitesListLl?.visibility = View.GONE
            mBinding?.emptyStateLayout?.calendarEmptyViewLl?.visibility = View.VISIBLE
            mBinding?.emptyStateLayout?.noDataIcon?.setImageDrawable(getDrawable(R.drawable.your_worksite))
            mBinding?.emptyStateLayout?.titleLabel?.setText(R.string.your_worksites)
            mBinding?.emptyStateLayout?.messageLabel?.setText(R.string.add_worksite_empty_state_msg)
            mBinding?.emptyStateLayout?.addEventBtn?.setText(R.string.find_your_worksite)
            mBinding?.emptyStateLayout?.addEventBtn?.visibility = View.VISIBLE
        }
    }

    /**
     * A null or empty list shows the no-worksite banner and leaves the adapter unchanged;
     * otherwise the adapter gets a read-only copy made with toList.
     */
    fun updateManagedDepartmentData(managedDepartments: ArrayList<ManagedDepartment>?) {
        if (managedDepartments != null && managedDepartments.size > 0) {
            mAdapter?.setManagedDepartments(managedDepartments.toList())
        } else {
            mBinding?.noWorksiteBanner?.visibility = View.VISIBLE
        }
    }

    fun updateHasStaffPool(hasStaffPool: Boolean) {
        mAdapter?.setHasStaffPool(hasStaffPool)
    }

    fun updateStaffPools(staffPools: ArrayList<StaffPool>) {
        mAdapter?.setStaffPoolsList(staffPools)
    }

    /**
     * Opens AddEditShiftActivity with only the worksite id, under SELECTED_WORKSITE.
     */
    override fun selectWorksite(worksite: Worksite) {
        val intentToAddEditShiftActivity = Intent(
            this, AddEditShiftActivity::class.java
        )
        intentToAddEditShiftActivity.putExtra(
            SELECTED_WORKSITE, worksite?.worksiteId
        )
        startActivity(intentToAddEditShiftActivity)
    }

    /**
     * Hides Add, then replaces fragment_container with the details. The tag is the one
     * onBackPressed looks up, and adding to the back stack makes back pop it. The toolbar title is
     * cleared.
     */
    override fun linkToWorkSiteDetails(worksite: Worksite) {
        mMenu?.findItem(1)?.isVisible = false
        fragment = WorksiteDetailFragment.newInstance(worksite, -1)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container, fragment!!, "WORKSITE_DETAILS_FRAG_TAG"
            )
            .addToBackStack("WORKSITE_DETAILS_FRAG_TAG").commit()
        mBinding?.toolbarLayout?.toolbarTitle?.setText("")
    }

    override fun linkToStaffPoolDetails(managedDepartmentId: Int) {
        val intentToStaffPoolDetailsActivity = Intent(
            this, StaffPoolDetailsActivity::class.java
        )
        intentToStaffPoolDetailsActivity.putExtra(
            SELECTED_STAFF_POOL, managedDepartmentId
        )
        startActivity(intentToStaffPoolDetailsActivity)
    }

    /**
     * Enters staff pool mode: sets the title to the pool name and loads that pool's managed
     * departments from the view model (a null result skips the update), then switches the adapter.
     * handleOnBackKeyPress reverses this.
     */
    override fun setIsViewingStaffPoolState(staffPoolId: Int, staffPoolName: String?) {
        mBinding?.toolbarLayout?.toolbarTitle?.setText(staffPoolName)
        mIsViewingStaffPool = true
        viewModel.getStaffPoolManagedDeptsList(staffPoolId)?.let { updateManagedDepartmentData(it) }
        mAdapter?.setIsShowingStaffPool(mIsViewingStaffPool)
    }

    /**
     * Opens the personalized manager invite link in WebviewActivity with request code 7066.
     */
    private fun navigateToInviteManager() {
        val webViewIntent = Intent(this, WebviewActivity::class.java)
        val url = mDataManager?.personalizedManagerInviteLink
        webViewIntent.putExtra("INTENT_WEBVIEW_URL", url)
        this.startActivityForResult(webViewIntent, 7066)
    }

    /**
     * Logs the add-worksite analytics event with the worksite-list source before launching, and
     * uses request code 447 so onActivityResult can reload or forward the result.
     */
    private fun navigateToAddFacility() {
        fireMixpanelEvent(R.string.source_worksite_list)
        val addWorksiteIntent = Intent(this, AddWorksiteActivity::class.java)
        startActivityForResult(addWorksiteIntent, 447)
    }

    fun setmToolbarTitle(title: String?) {
        mBinding?.toolbarLayout?.toolbarTitle?.setText(title)
    }

    /**
     * Handles clicks on the toolbar's own menu with the same id mapping as onOptionsItemSelected.
     */
    fun setMenuClickListener() {
        mBinding?.toolbarLayout?.toolbar?.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                1 -> navigateToAddFacility()
                2 -> fragment?.updateWorksiteDetails()
                android.R.id.home -> handleOnBackKeyPress()
            }
            true
        }
    }

    /**
     * Each of the three observers hides the loader on success or error and ignores other states.
     * Errors show the subtitle, two newlines, then the message, e.g. a message "timeout" gives
     * subtitle + "\n\n" + "timeout".
     */
    private fun setUpObservers() {
        viewModel.getStatus().observe(this) { resurce ->
            when (resurce.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }

                Status.ERROR -> {
                    hideLoadingAnimation()
                    showErrorView(R.string.error,
                        NurseGridApplication.getAppContext()?.getString(R.string.error_subtitle) + "\n\n" + resurce.message
                    )
                }

                else -> {}
            }
        }

        viewModel.getUserWorksitesResponse().observe(this) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    response.data?.payload?.let { updateListData(it) }
                }

                Status.ERROR -> {
                    hideLoadingAnimation()
                    showErrorView(R.string.error,
                        NurseGridApplication.getAppContext()?.getString(R.string.error_subtitle) + "\n\n" + response.message
                    )
                }

                else -> {}
            }
        }

        viewModel.getStaffPoolResponse().observe(this) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // The payload is cast to ArrayList because updateStaffPools accepts only that
                    // type.
                    response.data?.payload?.let { updateStaffPools(it as ArrayList<StaffPool>) }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    showErrorView(R.string.error,
                        NurseGridApplication.getAppContext()
                            ?.getString(R.string.error_subtitle) + "\n\n" + response.message
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * The factory receives the data manager and the shared-prefs manager; ViewModelProviders
     * returns the same instance for this activity across configuration changes.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(
            WorksitesViewModel::class.java
        )
    }

    /**
     * Builds a one-entry property map keyed by the localized source-property name and holding the
     * given source string, then fires the add-worksite event with it.
     */
    private fun fireMixpanelEvent(source: Int) {
        val props: HashMap<String, String> = HashMap()
        props[getString(R.string.source_event_property)] = getString(source)
        AnalyticsUtils.fireMixpanelEvent(getString(R.string.add_worksite_event_name), props)
    }

    /**
     * Delegates to the open detail fragment; does nothing if no details have been opened.
     */
    fun handleJoinWorksite() {
        fragment?.updateWorksiteDetails()
    }

}
