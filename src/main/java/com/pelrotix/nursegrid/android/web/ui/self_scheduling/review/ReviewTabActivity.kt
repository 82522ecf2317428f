/*
 * Hosts the schedule review screen. It takes a ScheduleBuilder from the launching intent, runs a
 * chain of view model requests, and ends by filling a tabbed pager with calendar objects and
 * eligible shift types. onCreate must create the API service and the view model before it attaches
 * observers. Each resume asks for entities by node id; that result triggers a coverage request,
 * then a shift-type request or an events request. The events result uses loadReviewTabScreenData
 * to decide whether the pager is built at once or after one more shift-type request. Every error
 * branch hides the loading animation and shows any message.
 */
package com.pelrotix.nursegrid.android.web.ui.self_scheduling.review

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.CoverageRequirementsResponse
import com.pelrotix.nursegrid.android.web.data.model.ManagedShiftType
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilder
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEntitiesResponse
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEventsResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftTypeResponse
import com.pelrotix.nursegrid.android.web.data.model.calendar.SelfSchedulingCalendarObject
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.ReviewTabActivityBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.inbox.InboxTabActivity
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.SelfSchedulingViewModel
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

import java.util.Objects

class ReviewTabActivity : BaseActivity() {

    /**
     * All calls go through ?., so each call is skipped while this is null, that is, before
     * setupViewModel assigns it.
     */
    private var viewModel: SelfSchedulingViewModel? = null

    private var mNGDatamanager: NGDataManager? = null

    private var ngSharedPrefsHelper: NGSharedPrefsHelper? = null

    /**
     * setupAdapter replaces this with a new adapter each time it runs, and leaves it null when
     * mBuilder is null.
     */
    private var mAdapter: ReviewPagerAdapter? = null
    private lateinit var mFragmentManager: FragmentManager

    private var mViewPager: ViewPager? = null

    private var mBinding: ReviewTabActivityBinding? = null

    /**
     * Its nodeId and scheduleBuilderId drive the requests, and the entities observer overwrites
     * its entityId.
     */
    private var mBuilder: ScheduleBuilder? = null

    /**
     * Holds the shift types last handed to the pager.
     */
    private var mShiftTypes: ArrayList<ManagedShiftType> = ArrayList()

    private lateinit var ngService: NGApiService

    /**
     * Starts empty and is filled only by updateAdapter. Whether it is empty decides what the
     * shift-type observer does next, and its values filter the view model's shift types in
     * updateAdapterWithData.
     */
    private var selectedShiftTypeIds: ArrayList<Int?>? = arrayListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this@ReviewTabActivity, R.layout.review_tab_activity)
        // This must be assigned before setupViewModel reads it, because reading the lateinit field
        // earlier would throw UninitializedPropertyAccessException.
        ngService = NGApiService.ServiceCreator.newService(Gson())
        mDataManager = Injection.provideNGDataManager(
            ngService,
            mContext)
        ngSharedPrefsHelper = NGSharedPrefsHelper(mContext)
        mNGDatamanager = Injection.provideNGDataManager(
            ngService,
            mContext)
        // This is null when the extra is absent. Later steps then skip their work through ?.
        // instead of failing.
        mBuilder = intent.getParcelableExtra("SCHEDULE_BUILDER")
        setSupportActionBar(mBinding?.includedToolbar?.toolbar)
        // This order matters: observers are attached through viewModel?., so they would silently
        // not register if the view model were still null.
        setupViewModel()
        setUpObservers()
        // setupAdapter reads this lateinit field, and it is reached only from observer callbacks.
        mFragmentManager = supportFragmentManager
        mBinding?.viewModel = viewModel
        // requireNonNull throws if there is no action bar, so the ?. that follows never sees null.
        Objects.requireNonNull(supportActionBar)?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to the screen restarts the whole request chain
        // and ends with a fresh pager adapter.
        viewModel?.setToolBarTitle(R.string.review_schedule)
        val ids = ArrayList<Int>()
        // For example, a builder with nodeId 42 sends [42]. With no builder or no nodeId, an empty
        // list is still sent.
        mBuilder?.nodeId?.let { ids.add(it) }
        viewModel?.getEntitiesByNodeIds(ids)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up navigation opens the inbox with a navigated_from extra, then calls
                // onBackPressed, and still falls through to the superclass.
                val intent = Intent(mContext, InboxTabActivity::class.java)
                intent.putExtra("navigated_from", "activity_feed_child_screen")
                startActivity(intent)
                onBackPressed()
            }

            else -> {

            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupAdapter(events: ArrayList<SelfSchedulingCalendarObject>, shiftTypes: ArrayList<ManagedShiftType>?) {
        // The only caller passes a freshly built list, so this !! does not throw there.
        mShiftTypes = shiftTypes!!
        // A null builder leaves mAdapter null, so the pager gets no pages.
        mAdapter = mBuilder?.let {
            ReviewPagerAdapter(
                mFragmentManager,
                arrayOf(getString(R.string.schedule), getString(R.string.comparison)),
                it,
                events,
                mShiftTypes
            )
        }
        mViewPager = mBinding?.viewpager
        // Keeps one neighbouring page alive, which for two tabs keeps both fragments created.
        mViewPager?.offscreenPageLimit = 1
        mViewPager?.adapter = mAdapter
        // The tab labels come from the adapter's getPageTitle.
        mBinding?.slidingTabs?.setupWithViewPager(mViewPager)
    }

    private fun getEligibleShiftTypes() {
        // This checks the view model's mShiftTypeIds, not selectedShiftTypeIds. A null or empty
        // list skips the shift-type request and goes straight to fetching events.
        if (viewModel?.mShiftTypeIds != null
            && !viewModel?.mShiftTypeIds!!.isEmpty()
        ) {
            viewModel?.getEligibleShiftTypes(viewModel?.mShiftTypeIds!!)
        } else {
            getScheduleBuilderEvents()
        }
    }

    private fun getScheduleBuilderEvents() {
        // A null builder passes a null id on to the view model.
        viewModel?.getScheduleBuilderEvents(mBuilder?.scheduleBuilderId)
    }

    private fun updateAdapter() {
        // This becomes null when mBuilder is null or nothing is returned, and then the chain stops
        // here.
        selectedShiftTypeIds = mBuilder?.let { viewModel?.loadReviewTabScreenData(it) }
        selectedShiftTypeIds?.let {
            // An empty selection builds the pager at once with no shift types. Otherwise the
            // eligible types are requested, and the shift-type observer builds the pager when they
            // arrive.
            if (selectedShiftTypeIds!!.isEmpty()) {
                updateAdapterWithData()
            } else {
                viewModel?.getEligibleShiftTypes(selectedShiftTypeIds!!)
            }
        }
    }

    private fun updateAdapterWithData() {
        val eligibleShiftTypes = ArrayList<ManagedShiftType>()
        // Keeps each view model shift type whose managedShiftTypeId is in the selection. For
        // example, types 3, 5 and 7 with selection [5, 7, 9] give [5, 7], and an id listed twice
        // adds its type twice.
        viewModel?.mShiftTypes?.forEach { shiftT ->
            selectedShiftTypeIds?.forEach { t ->
                if (shiftT.managedShiftTypeId == t) {
                    eligibleShiftTypes.add(shiftT)
                }
            }
        }
        // No adapter is built when the view model has no calendar objects list.
        viewModel?.schedulingCalendarObjects?.let { setupAdapter(it, eligibleShiftTypes) }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                Injection.provideNGDataManager(ngService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        )[SelfSchedulingViewModel::class.java]
    }

    private fun setUpObservers() {
        viewModel?.status?.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    // A null message just hides the animation.
                    it.message?.let { message -> showErrorView(message) }
                }
                else -> {}
            }
        })

        viewModel?.coverageRequirementsResponse?.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // A success with null data ends the chain here.
                    val coverageRequirementsResponse = it.data as CoverageRequirementsResponse?
                    coverageRequirementsResponse?.let {
                        getEligibleShiftTypes()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { message -> showErrorView(message) }
                }
                else -> {

                }
            }
        })
        viewModel?.scheduleBuilderEventsResponse?.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // Only the presence of the payload matters here. The adapter later reads
                    // schedulingCalendarObjects from the view model.
                    val data = it.data as ScheduleBuilderEventsResponse?
                    data?.let {
                        updateAdapter()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { message -> showErrorView(message) }

                }
                else -> {

                }
            }
        })

        viewModel?.scheduleBuilderShiftTypeResponse?.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val data = it.data as ShiftTypeResponse?
                    data?.let {
                        // Because selectedShiftTypeIds starts empty, the first pass fetches events
                        // here. Once updateAdapter has stored selected ids, this branch builds the
                        // pager instead.
                        if (selectedShiftTypeIds != null && selectedShiftTypeIds!!.isNotEmpty()) {
                            updateAdapterWithData()
                        } else {
                            getScheduleBuilderEvents()
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { message -> showErrorView(message) }
                }
                else -> {
                }
            }
        })

        viewModel?.scheduleBuilderEntitiesResponse?.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    val data = it.data as ScheduleBuilderEntitiesResponse?
                    data?.let {
                        val scheduleBuilderEntities = it.payload
                        scheduleBuilderEntities?.let {
                            // Only the first entity's id is kept, so a non-null payload must hold
                            // at least one entity.
                            mBuilder?.entityId = scheduleBuilderEntities[0].entityId
                        }
                        // Coverage is requested even when the payload is null.
                        viewModel?.getScheduleBuilderCoverageRequirement(
                            mBuilder?.scheduleBuilderId
                        )
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { message -> showErrorView(message) }
                }
                else -> {

                }
            }
        })
    }
}
