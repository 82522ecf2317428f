/*
 * Lists the worksites whose self scheduling is open, built from schedule builders cached in shared
 * preferences, and opens shift type selection for the tapped worksite. Every resume runs
 * loadWorksites. If the current user has an empty worksite list, it asks the view model to fetch
 * the worksites and returns; the fetch observer then calls loadWorksites again. Each cached
 * builder is paired with a stored worksite by entityId and with a formatted close date, and
 * builders missing either are dropped. onCreateView must create the view model, the observers and
 * the adapter before onResume starts a load.
 */
package com.pelrotix.nursegrid.android.web.ui.self_scheduling.scheduling_worksites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilder
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderWorksiteItem
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.SchedulingWorksitesLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.SelfSchedulingActivity
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class SchedulingWorksitesFragment : BaseFragment(), ScheduleWorksitesAdapter.WorksiteSelectionClickListener {

    private var viewModel: SchedulingWorksitesViewModel? = null

    private var mAdapter: ScheduleWorksitesAdapter? = null
    private var sharedPreferenceManager: SharedPreferenceManager? = null
    /**
     * Read once in onCreateView. Both loadWorksites and getSelectedScheduleBuilder use this
     * snapshot, so builders cached later appear only after the view is created again.
     */
    private var scheduleBuilders: ArrayList<ScheduleBuilder>? = ArrayList()
    /**
     * Stops repeated fetches when the server returns no worksites. For example, a fetch returns an
     * empty list, the observer calls loadWorksites, the flag is already true, and rows are built
     * from the cache. onResume clears the flag, allowing one fetch per resume.
     */
    private var worksitesFetchStarted = false

    private var mNGService: NGApiService = NGApiService.ServiceCreator.newService(Gson())

    companion object {
        fun newInstance(): SchedulingWorksitesFragment {
            return SchedulingWorksitesFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding: SchedulingWorksitesLayoutBinding =
                DataBindingUtil.inflate(inflater, R.layout.scheduling_worksites_layout, container, false)
        // The observers reach the view model through safe calls, so it must exist first; otherwise
        // observer registration is silently skipped.
        setupViewModel()
        setUpObservers()

        sharedPreferenceManager = SharedPreferenceManager(mContext)
        scheduleBuilders = sharedPreferenceManager?.getCachedActiveScheduleBuilders()

        mAdapter = ScheduleWorksitesAdapter(mContext)
        mAdapter!!.setClickListener(this) // Adapter item click listener
        binding.worksitesList.adapter = mAdapter

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset before loading so this resume may start its own fetch.
        worksitesFetchStarted = false
        loadWorksites()
    }

    private fun loadWorksites() {

        val scheduleBuilderItems: ArrayList<ScheduleBuilderWorksiteItem> = ArrayList()

        // fetch the user's worksites from the server when none are stored locally
        val ngDataManager = mNGService?.let { NGDataManager(it, mContext) }
        val userWorksites = ngDataManager?.currentUser?.userWorksites
        // Only an empty list starts a fetch, at most once per resume. A null user or a null list falls through and builds
        // rows from the cache. The rebuild after a fetch is started by the userWorksitesResponse
        // observer.
        if (userWorksites != null) {
            if (userWorksites.isEmpty() && !worksitesFetchStarted) {
                worksitesFetchStarted = true
                displayLoadingAnimation()
                viewModel?.getUserWorksites()
                return
            }
        }

        scheduleBuilders?.forEach {

            val worksite: Worksite? = sharedPreferenceManager?.getWorksiteByManagedDepartmentId(it.entityId)

            // Uses the end of the first stage when at least one stage exists; otherwise it uses
            // endSelfSchedulingPeriod. With stages [A(end=x), B] this gives x, and with null or
            // empty stages it gives the period end. A null end leaves the row out.
            val isoTime: String? =
                    if (it.scheduleBuilderStages?.size ?: 0 > 0) it.scheduleBuilderStages?.get(0)?.end // get end date from first stage
                    else it.endSelfSchedulingPeriod

            val dateTime = isoTime?.let {
                CalendarUtils.getFormattedSelfSchedulingTime(it)
            }

            // A row is created only when both the stored worksite and the formatted time are
            // present.
            val scheduleBuilderWorksite = if (worksite != null && dateTime != null) ScheduleBuilderWorksiteItem(worksite, dateTime)
            else null

            if (scheduleBuilderWorksite != null) scheduleBuilderItems.add(scheduleBuilderWorksite)

        }

        // Runs even when the list is empty, so rows left from an earlier load are cleared.
        mAdapter?.setWorksitesItemList(scheduleBuilderItems)

    }

    /**
     * Does nothing when no cached builder matches the worksite's managed department. The cast
     * throws if the host activity is not a SelfSchedulingActivity.
     */
    override fun selectWorksite(worksite: Worksite?) {

        val scheduleBuilder = getSelectedScheduleBuilder(worksite?.managedDepartmentId)

        if (scheduleBuilder != null) {
            (activity as SelfSchedulingActivity).displayShiftTypeSelectionFragment(worksite, scheduleBuilder)
        }

    }

    /**
     * Linear scan where the first builder with a matching entityId wins. A null id always returns
     * null.
     */
    private fun getSelectedScheduleBuilder(managedDepartmentId: Int?): ScheduleBuilder? {

        scheduleBuilders?.forEach {
            if (managedDepartmentId != null && it.entityId == managedDepartmentId) {
                return it
            }
        }

        return null

    }

    /**
     * For this fragment, ViewModelProviders returns the same instance across configuration
     * changes; the factory is only used to create the first one.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
                this, ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext))
        ).get(SchedulingWorksitesViewModel::class.java)
    }

    private fun setUpObservers() {

        viewModel?.status?.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                else -> {}
            }
        })

        // The view model posts success with null data when the fetch fails. In that case only the
        // loading animation is hidden and the rows are not rebuilt.
        viewModel?.getUserWorksitesResponse()?.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    if (resource.data != null) loadWorksites()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
                else -> {
                    // no-op
                }
            }
        })
    }
}
