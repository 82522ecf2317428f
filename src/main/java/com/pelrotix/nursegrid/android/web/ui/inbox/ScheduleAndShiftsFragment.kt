/*
 * onCreateView builds the list, its swipe handling and the view model, registers observers and
 * then calls loadData. loadData starts two independent chains: the feed notifications, and the
 * active builders, then the published builders, then the builder entities. Each chain's success
 * hands its rows to the ActivityFeedAdapter and rechecks the empty state; an error reported by the
 * view model's status stops the refresh spinner and shows the message. The adapter calls back here
 * for taps, read receipts and read-all, and the host can push a fetched feed or ask for a reload
 * once the view exists.
 */
package com.pelrotix.nursegrid.android.web.ui.inbox

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.enums.ShiftStatusActionKeys
import com.pelrotix.nursegrid.android.web.data.model.ActivityFeedResponse
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilder
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ActivityFeedActivityBinding
import com.pelrotix.nursegrid.android.web.ui.activity_feed.ActivityFeedAdapter
import com.pelrotix.nursegrid.android.web.ui.activity_feed.ActivityFeedViewModel
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.SelfSchedulingActivity
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.review.ReviewTabActivity
import com.pelrotix.nursegrid.android.web.ui.swap_details.SwapDetailsActivity
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.RecyclerSwipeHelper
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import java.io.Serializable

/**
 * Inbox tab "Schedule & shifts": the self-scheduling periods of the user's worksites, then the
 * swap, giveaway and open-shift activity, newest first. A row opens its swap, open shift or
 * scheduling screen.
 */
class ScheduleAndShiftsFragment : BaseFragment(), ActivityFeedAdapter.ActivityFeedItemClickListener {

    private lateinit var mBinding: ActivityFeedActivityBinding
    private lateinit var viewModel: ActivityFeedViewModel
    private var mAdapter: ActivityFeedAdapter? = null
    /**
     * Created with each fragment instance and shared by the data managers built from it.
     */
    private val mNGService: NGApiService = NGApiService.ServiceCreator.newService(Gson())
    private var mDataManager: NGDataManager? = null

    companion object {
        fun newInstance(tabPosition: Int): ScheduleAndShiftsFragment {
            val fragment = ScheduleAndShiftsFragment()
            val bundle = Bundle()
            bundle.putInt(TAB_POSITION, tabPosition)
            fragment.arguments = bundle
            return fragment
        }

        private const val TAB_POSITION = "tab_position"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_feed_activity, container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mDataManager = Injection.provideNGDataManager(mNGService, requireContext())

        // The adapter needs the user id and auth token from the start; -1 and an empty token are
        // used when the data manager yields none.
        mAdapter = ActivityFeedAdapter(requireContext(), mDataManager?.getCurrentUserId() ?: -1, mDataManager?.getAuthToken() ?: "")
        mAdapter?.setClickListener(this)
        mBinding.activityFeedRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        mBinding.activityFeedRecyclerview.adapter = mAdapter
        // Pull-to-refresh reloads both chains; the spinner stops on a feed success or on an error,
        // not when the builders arrive.
        mBinding.swipeRefresh.setOnRefreshListener { loadData() }
        // The swipe handler reads viewModel only when a row is swiped, so it can be attached
        // before setupViewModel runs.
        setUpLeftSwipeListener()

        // Must come before setupObservers and loadData, which both read the lateinit viewModel and
        // would throw if it were unset.
        setupViewModel()
        setupObservers()
        loadData()
        return mBinding.root
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so the view model and its LiveData outlive a rebuilt view; the
        // factory gets its own data manager from Injection.
        viewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                Injection.provideNGDataManager(mNGService, requireContext()),
                Injection.sharedPrefsManager(requireContext())
            )
        ).get(ActivityFeedViewModel::class.java)
    }

    /**
     * The schedule builder entities name the builders' worksites, so they are asked for only once
     * the active and then the published builders have arrived.
     */
    private fun setupObservers() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a rebuilt view does not add a second set.
        viewModel.getActivityFeedNotificationsResponse().observe(viewLifecycleOwner, Observer {
            // Other states are ignored here; only the status observer below reacts to ERROR.
            if (it?.status == Status.SUCCESS) {
                mBinding.swipeRefresh.isRefreshing = false
                showActivityFeedItems()
            }
        })
        viewModel.activeScheduleBuilderResponse.observe(viewLifecycleOwner, Observer {
            if (it?.status == Status.SUCCESS) viewModel.getPublishedScheduleBuilders()
        })
        viewModel.publishedScheduleBuilderResponse.observe(viewLifecycleOwner, Observer {
            if (it?.status == Status.SUCCESS) viewModel.getScheduleBuilderEntities(viewModel.nodeIdsList)
        })
        viewModel.scheduleBuilderEntitiesResponse.observe(viewLifecycleOwner, Observer {
            if (it?.status == Status.SUCCESS) {
                // Self-scheduling rows go in only after the third step succeeds; if any step
                // fails, the adapter keeps its earlier rows.
                mAdapter?.setSelfSchedulingList(viewModel.getScheduleBuildersList)
                updateEmptyState()
            }
        })
        viewModel.dismissSwapResult.observe(viewLifecycleOwner, Observer {
            // A successful dismiss reloads only the feed, not the builders.
            if (it?.status == Status.SUCCESS) viewModel.getActivityFeedNotifications()
        })
        viewModel.status.observe(viewLifecycleOwner, Observer {
            if (it?.status == Status.ERROR) {
                mBinding.swipeRefresh.isRefreshing = false
                hideLoadingAnimation()
                // No error view is shown when the error carries no message.
                it.message?.let { message -> showErrorView(message) }
            }
        })
    }

    /**
     * A swap, giveaway, flex-off or on-call row swiped left shows a Dismiss button, which dismisses
     * the item on the server; the feed then reloads without it.
     */
    private fun setUpLeftSwipeListener() {
        ItemTouchHelper(object : RecyclerSwipeHelper(mBinding.activityFeedRecyclerview) {
            override fun instantiateUnderlayButton(position: Int): List<UnderlayButton> {
                // Example: a row whose swap has typeId 2 gets a Dismiss button, while a swap with
                // an unlisted typeId, or a row of another view type, gets an empty list.
                return if (dismissCallFor(swapAt(position)) != null) listOf(dismissButton(position)) else emptyList()
            }
        }).attachToRecyclerView(mBinding.activityFeedRecyclerview)
    }

    private fun dismissButton(position: Int): RecyclerSwipeHelper.UnderlayButton {
        return RecyclerSwipeHelper.UnderlayButton(
            requireContext(),
            "Dismiss",
            14.0f,
            R.color.fire_red,
            object : RecyclerSwipeHelper.UnderlayButtonClickListener {
                override fun onClick() {
                    // The row at this position is looked up again, as it may have changed since
                    // the button was drawn.
                    val swap = swapAt(position) ?: return
                    // The call is chosen again from the current swap's typeId and receives its
                    // swapId, which may be null.
                    dismissCallFor(swap)?.invoke(swap.swapId)
                }
            })
    }

    /**
     * Only ACTIVITY_FEED rows carry a swap; any other view type, or an item without a swap, gives
     * null.
     */
    private fun swapAt(position: Int): Swap? =
        if (mAdapter?.getItemViewType(position) == ActivityFeedAdapter.ACTIVITY_FEED) mAdapter?.getSelectedActivityFeedShift(position)?.swap else null

    /** The dismiss call for the swap's kind, by the type ids ShiftUtils.getSwapTypeLabel names. */
    private fun dismissCallFor(swap: Swap?): ((Int?) -> Unit)? = when (swap?.typeId) {
        // A null swap or typeId falls to else and yields null, as does any id not listed.
        0, 1 -> viewModel::dismissGiveaway
        2 -> viewModel::dismissSwap
        6, 14 -> viewModel::dismissFlexOff
        22 -> viewModel::dismissATBOCS
        else -> null
    }

    private fun loadData() {
        // The two requests run side by side; their results may arrive in either order, and each
        // one updates the empty state on its own.
        viewModel.getActivityFeedNotifications()
        viewModel.getActiveScheduleBuilders()
    }

    private fun showActivityFeedItems() {
        mAdapter?.setActivityFeedItemsList(viewModel.getActivityFeedItemsList, viewModel.unreadActivityFeedCount)
        updateEmptyState()
        // Badges are refreshed after every feed load, since the unread count may have changed.
        updateBadges()
    }

    private fun updateEmptyState() {
        // Uses the adapter's total item count, so the empty view appears only when there are no
        // rows at all; a null adapter counts as empty.
        val isEmpty = (mAdapter?.itemCount ?: 0) == 0
        mBinding.activityFeedRecyclerview.visibility = if (isEmpty) View.GONE else View.VISIBLE
        mBinding.emptyTabLayout.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        if (isEmpty) {
            mBinding.emptyTabLayout.emptyLl.visibility = View.VISIBLE
            mBinding.emptyTabLayout.tabEmptyImage.setImageResource(R.drawable.ic_inbox_updates_empty_state_image)
            mBinding.emptyTabLayout.emptyTabTitleView.text = getString(R.string.inbox_update_empty_state_title)
            mBinding.emptyTabLayout.emptyTabSubtitleView.visibility = View.GONE
            // INVISIBLE hides the bottom layout but keeps its space in the empty view.
            mBinding.emptyTabLayout.bottomLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Each call runs only if the host is of that type; another host gets no badge update and no
     * error.
     */
    private fun updateBadges() {
        (activity as? InboxTabActivity)?.updateScheduleAndShiftsTabBadge()
        (activity as? BaseActivity)?.updateInboxBadgeCount()
    }

    /**
     * Called with a feed the host fetched itself (after a swap push): the tab shows it without
     * asking the server again.
     */
    fun updateActivityFeedTab(responseData: ActivityFeedResponse) {
        // The host may call before onCreateView has run, in which case the pushed feed is dropped.
        // Checking viewModel also covers mBinding, which onCreateView sets earlier.
        if (!::viewModel.isInitialized) return
        viewModel.updateActivitySwapFeedItems(responseData)
        showActivityFeedItems()
    }

    override fun onNeedsToRefreshData() {
        // A reload asked for before the view exists is skipped; onCreateView loads the data
        // anyway.
        if (::viewModel.isInitialized) loadData()
    }

    override fun activityFeedItemClicked(swapId: Int?, osrId: Int?, hospitalName: String?, departmentName: String?) {
        val intent = Intent(mContext, SwapDetailsActivity::class.java)
        // Each id is added only when present, so SwapDetailsActivity gets a swap id, an open-shift
        // id or both.
        if (swapId != null) intent.putExtra("SELECTED_SWAP_ID", swapId)
        if (osrId != null) intent.putExtra("selected_osrs_id", osrId)
        startActivity(intent)
        updateBadges()
    }

    override fun navigateToCreateSchedulingActivity(builder: ScheduleBuilder?) {
        // Always opens at state 0, whether or not events were submitted.
        startSelfScheduling(builder, 0)
    }

    override fun navigateToSelfScheduling(builder: ScheduleBuilder?) {
        // A builder the user already submitted to opens on the review of those selections.
        startSelfScheduling(builder, if (builder?.userHasSubmittedEvents == true) 1 else 0)
    }

    override fun navigateToReviewActivity(builder: ScheduleBuilder?) {
        val intent = Intent(mContext, ReviewTabActivity::class.java)
        // The cast picks the Parcelable overload of putExtra; a null builder is stored as a null
        // extra.
        intent.putExtra("SCHEDULE_BUILDER", builder as Parcelable?)
        startActivity(intent)
    }

    private fun startSelfScheduling(builder: ScheduleBuilder?, currentState: Int) {
        val intent = Intent(mContext, SelfSchedulingActivity::class.java)
        intent.putExtra("CURRENT_STATE", currentState)
        intent.putExtra("SCHEDULE_BUILDER", builder as Parcelable?)
        // The node id is sent as a one-element ArrayList; no node-ids extra is added when the
        // builder or its nodeId is null.
        builder?.nodeId?.let { intent.putExtra("SCHEDULING_NODE_IDS", arrayListOf(it) as Serializable) }
        intent.putExtra("navigated_from_activity_feed", true)
        startActivity(intent)
    }

    override fun setOSRReadReceipt(osrId: Int) {
        // Reports the open shift as read through the view model, using the READ action key's
        // value.
        viewModel.updateOpenShiftStatus(osrId, ShiftStatusActionKeys.READ.value)
    }

    /**
     * Marks every swap and open-shift item read, so only unread self-scheduling periods still
     * count on the tab badge.
     */
    override fun readAllClicked() {
        val items = viewModel.getActivityFeedItemsList
        // The flags are set on the list the view model returns, and that list is then saved
        // through NGSharedPrefsHelper.
        items.forEach { it.isRead = true }
        NGSharedPrefsHelper(mContext).updateUserActivityFeedList(items)
        viewModel.unreadActivityFeedCount = 0
        // Example: with 4 unread feed items and 2 unread scheduling periods, the stored badge
        // count becomes 2, the value of unreadActivityFeedSBCount.
        SharedPreferenceManager(mContext).setUserActivityBadgeCount(viewModel.unreadActivityFeedSBCount)
        updateBadges()
    }
}
