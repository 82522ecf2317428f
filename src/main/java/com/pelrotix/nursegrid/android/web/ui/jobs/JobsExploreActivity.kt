/*
 * Shows the jobs tab inside the drawer activity's frame and decides on each load between three
 * states: open the job preview list straight away, show a no-jobs state with a new-job
 * notification toggle, or keep the default explore prompt. The choice comes from cached user flags
 * in shared preferences. The view model fetches and updates the notification setting on the
 * server, and the observers here use its responses to sync the toggle and the cache. With no
 * preferred locations, the explore button opens the location screen through a result launcher, and
 * an OK result reruns the same decision.
 */
package com.pelrotix.nursegrid.android.web.ui.jobs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.JobsExploreLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base_nav_drawer.BaseDrawerActivity
import com.pelrotix.nursegrid.android.web.ui.jobs.jobs_preview.JobsPreviewActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.DimensionConverterUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class JobsExploreActivity: BaseDrawerActivity() {

    lateinit var binding: JobsExploreLayoutBinding
    var hasJobsInPreferredLocations = false
    lateinit var sharedPrefsHelper: UserDataSharedPrefsHelper

    lateinit var viewModel: JobsViewModel
    val mNGService = NGApiService.ServiceCreator.newService(Gson())

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Registering in the initializer happens before the activity reaches STARTED, as the Activity
     * Result API requires; an OK result from the location screen means the saved flags may have
     * changed, so the screen is rebuilt from them.
     */
    init {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    initJobsScreen()
                }}
    }


    override
    fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated into the base class's frame and attached there, so this content
        // sits inside the drawer shell rather than replacing it.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.jobs_explore_layout, this.mFrameLayout, true)
        binding.lifecycleOwner = this

        initToolbar()

        // The field and the highlight call both use index 2; keep them in step if the tab order
        // changes.
        currentHighlightedMenuIndex = 2
        updateBottomNavBarIconHighlight(2, true)

        showJobsIconNewBanner()

        sharedPrefsHelper = UserDataSharedPrefsHelper.getInstance(baseContext)

        setupViewModel()
        setUpObservers()
        initJobsScreen()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders
            .of(
                this, ViewModelFactory(
                    Injection.provideNGDataManager(mNGService, this.mContext),
                    Injection.sharedPrefsManager(mContext)
                )
            )
            .get(JobsViewModel::class.java!!)
    }

    private fun initToolbar() {
        // Hides the base toolbar and shows the title banner from this layout's own toolbar
        // instead.
        mToolbar?.setVisibility(View.GONE)
        binding.toolbarLayout.toolbarTitleBanner.setVisibility(View.VISIBLE)
        binding.toolbarLayout.setTitle(R.string.jobs)
    }

    /**
     * Example: hasJobsInPreferredLocations true opens the preview list; false with preferred
     * locations shows the no-jobs state; false with none leaves the inflated explore prompt.
     * Listeners are set in every case, and this runs again after the location screen returns OK.
     */
    private fun initJobsScreen() {
        hasJobsInPreferredLocations = sharedPrefsHelper.getHasJobsInPreferredLocations
        if (hasJobsInPreferredLocations) {
            navigateToJobsList()
        } else if (sharedPrefsHelper.getHasPreferredLocations) {
            // we have preferred locations, but no jobs in those locations
            showNoJobs()
        }
        setViewListeners()
    }

    private fun showNoJobs() {
        // Starts the fetch of the saved notification setting; the notifyJobsResponse observer
        // later sets the toggle from its result.
        viewModel.getNotifyJobSettings()

        binding.notifyGroup.visibility = View.VISIBLE
        binding.imageBriefcase.visibility = View.VISIBLE
        binding.imageExplore.visibility = View.GONE
        binding.divider.visibility = View.GONE
        binding.exploreTitle.setText(R.string.no_jobs_title)
        binding.exploreDescription.setText(R.string.no_jobs_description)
        // Only the bottom padding changes, to 24dp converted to pixels for this display.
        binding.exploreDescription.setPadding(
            binding.exploreDescription.paddingLeft,
            binding.exploreDescription.paddingTop,
            binding.exploreDescription.paddingRight,
            DimensionConverterUtils.convertDpToPixel(baseContext, 24f)
        )
        binding.exploreButton.setText(R.string.no_jobs_see_available)
        // The cast assumes the button sits in a ConstraintLayout; assigning the params back is
        // what applies the new 150dp bottom margin.
        val params = binding.exploreButton.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = DimensionConverterUtils.convertDpToPixel(baseContext, 150f)
        binding.exploreButton.layoutParams = params
    }

    private fun setViewListeners() {
        // The toggle starts from the cached value, so it shows a state before any server answer is
        // observed.
        binding.notifyToggle.isChecked = sharedPrefsHelper.getNotifyNewJobs

        // Each flip sends the new state to the server and also caches it locally.
        binding.notifyToggle.setOnCheckedChangeListener { compoundButton, newState ->
            viewModel.updateNotifyJobSettings(newState)
            // store notify state in shared prefs so we don't have keep asking the server while
            // navigating to the job list and back
            sharedPrefsHelper.storeNotifyNewJobs(newState)
        }

        // The preferred-location flag is read again at click time, because it can change after the
        // location screen returns.
        binding.exploreButton.setOnClickListener {
            if (sharedPrefsHelper.getHasPreferredLocations) {
                // the user has provided preferred location, so just go to the preview list
                navigateToJobsList()
            } else {
                // the user has not provided preferred location, so take them to the preferred
                // location screen
                AnalyticsUtils.fireMixpanelEvent(
                    baseContext,
                    R.string.event_explore_now,
                    R.string.source_jobs_preferred_location
                )
                val intent = Intent(baseContext, JobsPreferredLocationActivity::class.java)
                // Launching through resultLauncher rather than startActivity is what lets an OK
                // result rerun initJobsScreen.
                resultLauncher.launch(intent)
            }

        }
    }

    private fun navigateToJobsList() {
        val intent = Intent(baseContext, JobsPreviewActivity::class.java)
        // Started with startActivity, so this activity stays below the list and shows again on
        // back.
        startActivity(intent)
    }

    private fun setUpObservers() {
        // SUCCESS and ERROR both end the loading animation; an error is shown only when it carries
        // a message, and other statuses are ignored.
        viewModel.status.observe(this, Observer {resource ->
            when (resource.status) {
                Status.SUCCESS -> hideLoadingAnimation()
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
                else -> {}
            }
        })
        viewModel.notifyJobsResponse.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // Example: if values holds an entry whose key equals the notify_about_jobs_key
                    // string and whose value is true, the toggle is checked and true is stored. An
                    // empty list or no matching key leaves both unchanged. Only the first match is
                    // used, and a null value on it throws.
                    resource.data?.payload?.values?.let {
                        if (it.isNotEmpty()) {
                            val notifyJobsSettingList =
                                resource.data?.payload?.values?.filter { el -> el.key == getString(R.string.notify_about_jobs_key) }
                            notifyJobsSettingList?.let {
                                if (notifyJobsSettingList.isNotEmpty()) {
                                    // get the current setting for notify about jobs from DB and set btn state
                                    binding.notifyToggle!!.isChecked = it[0].value!!
                                    sharedPrefsHelper.storeNotifyNewJobs(it[0].value!!)
                                }
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
                else -> {}
            }
        })
    }
}
