/*
 * Shows the user's suggested colleagues and the colleagues they have invited in one RecyclerView,
 * filled from the ColleaguesDataSharedPreference cache. initLoad either renders that cache
 * directly or asks ColleagueSharedViewModel to fetch sent invites and the first page of
 * suggestions. The LiveData observers in setupObserver then redraw from the cache or show an error
 * dialog. Adapter callbacks drive invites, dismissals, swipe-to-dismiss on view type 310 rows and
 * load-more paging. onCreate must build the services before onCreateView, and setupViewModel must
 * run before setupObserver and initLoad, because both use the lateinit viewModel.
 */
package com.pelrotix.nursegrid.android.web.ui.add_colleagues

import android.content.Context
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
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.UserColleaguesListLayoutBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.add_worksite.AddWorksiteActivity
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.braze.ContentCardsFragment
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.colleague_profile.ColleagueProfileActivity
import com.pelrotix.nursegrid.android.web.ui.invite_colleague.InviteColleagueActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.ColleaguesDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.RecyclerSwipeHelper
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.pelrotix.nursegrid.android.web.util.field_validators.BaseValidator

import java.util.ArrayList
import java.util.HashMap

/**
 * Registers itself as the adapter's click, swipe and load-more listener, so adapter events come
 * back into the override methods below.
 */
class SuggestedColleagueTabFragment : BaseFragment(),
    SuggestedColleaguesAdapter.SuggestedColleagueClickListener,
    SuggestedColleaguesAdapter.ColleagueSwipeListener,
    SuggestedColleaguesAdapter.LoadMoreClickListener {

    /**
     * Assigned only in setupViewModel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ColleagueSharedViewModel
    /**
     * Created in onCreate and read with !! in setupViewModel, so onCreate must have run before
     * onCreateView.
     */
    private var mNGService: NGApiService? = null
    private var ngDataService: NGDataManager? = null
    private var sharedPrefManager: SharedPreferenceManager? = null

    /**
     * Holds the suggestions last shown by displayColleagues, after sorting and stamping
     * relationshipId 800. addColleagueClick edits these entries in place, and the add/dismiss
     * observer submits this list to the adapter again.
     */
    private var mSuggestedColleagues: ArrayList<Colleague>? = null
    private var mColleaguesThatSentInvitations: ArrayList<Colleague>? = null

    internal var mAdapter: SuggestedColleaguesAdapter? = null

    private var mBinding: UserColleaguesListLayoutBinding? = null
    /**
     * Holds the layout manager state across a list replacement in the two update methods.
     */
    private var recyclerViewState: Parcelable? = null

    companion object {
        fun newInstance(tabSuggested: Int): SuggestedColleagueTabFragment {
            return SuggestedColleagueTabFragment()
        }
    }

    /**
     * Builds the API service with a default Gson, then the data manager and preference manager
     * that initLoad and displayColleagues read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        ngDataService = Injection.provideNGDataManager(mNGService!!, mContext)
        sharedPrefManager = Injection.sharedPrefsManager(mContext)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.user_colleagues_list_layout,
            container, false
        )

        mBinding?.recyclerViewColleagueSearch?.layoutManager = LinearLayoutManager(mContext)

        // mContext!! throws if the fragment has no context yet.
        mAdapter = SuggestedColleaguesAdapter(mContext!!).also {
            it.setColleagueProfileClickListener(this)
        }
        mAdapter?.setLoadMoreClickListener(this)
        // With PREVENT_WHEN_EMPTY, RecyclerView waits until the adapter has items before it
        // restores the saved scroll position. A restore after recreation is therefore not used up
        // on an empty list.
        mAdapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        mBinding?.recyclerViewColleagueSearch?.adapter = mAdapter



        // Needs mBinding, so it must run after the inflate above.
        setUpLeftSwipeListener()

        mBinding?.inviteIntro?.textSearchIntroCta?.setText(R.string.suggested_colleague_empty_msg)
        mBinding?.inviteIntro?.textSearchIntroTitle?.setText(R.string.suggested_colleague_empty_title)
        mBinding?.inviteIntro?.inviteButton?.setText(R.string.join_worksite)
        mBinding?.inviteIntro?.inviteButton?.setOnClickListener { view -> onInviteButtonClick(view) }

        // viewModel must be assigned before the observers are registered and before initLoad
        // issues any fetch.
        setupViewModel()
        setupObserver()
        initLoad()

        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start; the guard inside keeps it from adding a second copy.
        setupBrazeContentCardFragment()
    }

    private fun setupBrazeContentCardFragment() {
        // A fragment already in the container, added on an earlier start or restored after
        // recreation, means there is nothing to add.
        if (childFragmentManager.findFragmentById(R.id.com_braze_content_cards) != null) return
        childFragmentManager.beginTransaction()?.apply {
            add(R.id.com_braze_content_cards, ContentCardsFragment.newInstance("colleagues_main", "suggestedColleagues"))
        }?.commit()
    }

    private fun setUpLeftSwipeListener() {

        // No helper is attached when the binding or its RecyclerView is missing, and swiping is
        // then disabled.
        val itemTouchHelper: ItemTouchHelper? = if (mBinding != null &&
            mBinding!!.recyclerViewColleagueSearch != null
        ) {
            ItemTouchHelper(object : RecyclerSwipeHelper(mBinding!!.recyclerViewColleagueSearch) {
                // Called for the swiped position. An empty list means that row shows no underlay
                // buttons.
                override fun instantiateUnderlayButton(position: Int): List<UnderlayButton> {
                    val deleteButton = deleteButton(position)

                    val viewType = mAdapter?.getItemViewType(position)

                    // Only rows of view type 310 get the dismiss button
                    return if (viewType != null && viewType == 310) {
                        listOf(deleteButton)
                    } else {
                        emptyList()
                    }
                }
            })

        } else null


        itemTouchHelper?.attachToRecyclerView(
            mBinding?.recyclerViewColleagueSearch
        )

    }

    /**
     * Builds a red "Dismiss" underlay button with 14f text for one adapter position. The position
     * is captured when the button is built, so the click checks the view type again.
     */
    internal fun deleteButton(position: Int): RecyclerSwipeHelper.UnderlayButton {
        return RecyclerSwipeHelper.UnderlayButton(
            mContext!!,
            "Dismiss",
            14.0f,
            R.color.fire_red,
            object : RecyclerSwipeHelper.UnderlayButtonClickListener {
                override fun onClick() {

                    val viewType = mAdapter?.getItemViewType(position)

                    // If the row at that position is no longer type 310 when clicked, the click
                    // does nothing.
                    if (viewType != null && viewType == 310) {

                        val colleague = mAdapter?.getSuggestedColleagueOnDismiss(position)

                        colleague?.let {
                            // Passes 800, the relationshipId that displayColleagues stamps on
                            // every suggestion, so this reaches
                            // viewModel.declinePendingInvite(userId, 800).
                            swipeLeftOnColleague(it.userId, 800)
                        }
                    }
                }
            })
    }

    /**
     * Uses the cache only when all three hold: the cached suggested list is non-empty, the data
     * manager reports no refresh (a null manager counts as none), and the badge count is null or
     * zero. Example: 5 cached suggestions, no refresh flag and a badge of 2 leads to a fetch.
     */
    private fun initLoad() {
        val numUnreadColleagues = ngDataService?.colleagueBadgeCount

        var colDataSharedPref = ColleaguesDataSharedPreference.getInstance(mContext)

        if (!BaseValidator.isEmptyOrNull(colDataSharedPref.suggestedList) &&
            !(ngDataService?.colleaguesNeedsRefresh() ?: false) &&
            !(numUnreadColleagues != null && numUnreadColleagues > 0)
        ) {

            displayColleagues()
            // Hides the animation that updateColleaguePage shows, since no observer will fire on
            // this path.
            hideLoadingAnimation()
            return

        } else {
            // Shows the progress card during the fetch; displayColleagues hides it again.
            mBinding?.cpCardview?.visibility = View.VISIBLE

            viewModel.fetchAllColleaguesByType("sentInvites")
            // Suggestions start at page 1; onLoadMoreClickListener requests later pages.
            viewModel.fetchMoreColleagues("suggestedColleagues", 1)
        }

    }

    fun navigateToCalendarTabActivity() {
        startActivity(
            Intent(mContext, CalendarActivity::class.java)
        )
    }

    private fun navigateToAddFacility() {
        val intent = Intent(mContext, AddWorksiteActivity::class.java)
        // Started from the host activity with request code 447, so the result goes to the
        // activity's onActivityResult, not to this fragment.
        activity?.startActivityForResult(intent, 447)
    }

    private fun navigateToColleagueProfileActivity(colleague: Colleague) {
        val intent =
            Intent(mContext, ColleagueProfileActivity::class.java).apply {
                // Sends both the whole colleague and its userId; ColleagueProfileActivity reads
                // them, and the result returns to the host activity under code 312.
                putExtra("colleague_object", colleague)
                putExtra("colleague_id", colleague.userId)
            }

        activity?.startActivityForResult(intent, 312)

    }

    /**
     * Saves the scroll state before new data replaces the adapter's list and restores it
     * afterwards, so a redraw does not jump back to the top.
     */
    private fun updateSuggestedColleagueList(colleagues: ArrayList<Colleague>) {
        recyclerViewState =
            mBinding?.recyclerViewColleagueSearch?.layoutManager?.onSaveInstanceState()
        mAdapter?.setSuggestedColleagues(colleagues)
        mBinding?.recyclerViewColleagueSearch?.layoutManager?.onRestoreInstanceState(
            recyclerViewState
        )
    }

    private fun updateColleaguesThatReceivedInvitationsList(colleagues: ArrayList<Colleague>) {
        recyclerViewState =
            mBinding?.recyclerViewColleagueSearch?.layoutManager?.onSaveInstanceState()
        mAdapter?.setColleagueThatReceivedInvitationsList(colleagues)
        mBinding?.recyclerViewColleagueSearch?.layoutManager?.onRestoreInstanceState(
            recyclerViewState
        )
    }

    fun updateInviteButtonVisibility(visibility: Int) {
        mBinding?.inviteIntro?.inviteButton?.visibility = visibility
    }

    private fun updateColleagueRecyclerViewVisibility(visibility: Int) {
        mBinding?.recyclerViewColleagueSearch?.visibility = visibility
    }

    fun showInviteColleagueDialog(firstName: String) {
        // activity as Context fails when the fragment is detached, so call this only while
        // attached.
        val intent = Intent(activity as Context, InviteColleagueActivity::class.java)
        startActivity(intent)

    }


    private fun showAddAllSuggestedColleaguesDialog() {

        // Sets addAllActionOn before calling addAllColleagues, so the add/dismiss observer knows
        // to redraw fully from the cache when the call succeeds.
        val callback: DialogBuilder.DialogCallback = object : DialogBuilder.DialogCallback {
            override fun callbackPositive() {
                addAllActionOn = true
                viewModel.addAllColleagues()
            }

            override fun callbackNegative() {
                //Do nothing
            }
        }

        DialogBuilder(
            activity as Context,
            getString(R.string.add_all_title),
            getString(R.string.add_all_subtitle),
            callback, true
        )

    }

    /**
     * Read and cleared by the SUCCESS branch of the add/dismiss observer.
     */
    private var addAllActionOn = false


    private fun showDismissColleagueDialog(colleagueId: Int, colleagueName: String) {
        val callback: DialogBuilder.DialogCallback = object : DialogBuilder.DialogCallback {
            override fun callbackPositive() {
                viewModel.dismissColleague(colleagueId)
            }

            // Redraws the list, which puts a swiped row back into place when the user cancels.
            override fun callbackNegative() {
                mAdapter?.notifyDataSetChanged()
            }
        }

        // The colleague name comes first and the resource text follows it with no separator.
        var message = colleagueName + getString(R.string.will_still_be_suggested)

        DialogBuilder(
            activity as Context,
            getString(R.string.remove_user),
            message,
            callback, false
        )
    }

    /**
     * Sets relationshipId to 0 on the matching cached entry before sending the invite, so the next
     * redraw from mSuggestedColleagues shows the changed state. Then it logs an analytics event
     * with the suggested colleagues source.
     */
    override fun addColleagueClick(colleague: Colleague?) {

        colleague?.let { col ->
            val targetSuggestedColleague = mSuggestedColleagues?.find { it.userId == col.userId }
            targetSuggestedColleague?.relationshipId = 0
            viewModel.inviteColleague(col)

            val source = R.string.source_event_property
            val sourceProperty = R.string.suggested_colleagues_property_value
            val eventName = R.string.colleague_invite_sent_event_name

            fireMixpanelEvent(source, sourceProperty, eventName)

        }

    }

    override fun addAllSuggestedColleagues() {
        showAddAllSuggestedColleaguesDialog()
    }

    override fun blockColleagueClick(id: Int, name: String?) {
        // A null name shows no dialog and dismisses nothing.
        name?.let {
            showDismissColleagueDialog(id, name)
        }

    }

    fun updateOnBoardingFacilitySearchIntroVisibility(visibility: Int) {
        mBinding?.inviteIntro?.searchIntro?.visibility = visibility
    }

    override fun swipeLeftOnColleague(colleagueId: Int, relationshipId: Int?) {
        // A null relationshipId does nothing; otherwise the view model declines the pending
        // relationship.
        relationshipId?.let {
            viewModel.declinePendingInvite(colleagueId, it)
        }
    }

    override fun colleagueProfileClick(selectedColleague: Colleague?) {
        selectedColleague?.let { col ->
            navigateToColleagueProfileActivity(col)
        }
    }

    fun onInviteButtonClick(view: View?) {
        val source = R.string.source_event_property
        val sourceProperty = R.string.source_suggested_colleagues_empty_state
        val eventName = R.string.add_worksite_event_name

        fireMixpanelEvent(source, sourceProperty, eventName)
        navigateToAddFacility()
    }

    fun fireMixpanelEvent(sourceName: Int?, propertyValue: Int?, eventName: Int?) {
        // The map gets one entry only when both sourceName and propertyValue are given. The key is
        // the source string and the value is the property string in lowercase, so "Abc Def" is
        // sent as "abc def". Otherwise the event is sent with an empty map.
        val mpProps = HashMap<String, String>()

        if (sourceName != null && propertyValue != null) {
            val targetPropertyValue = getString(propertyValue).lowercase()?.let {
                mpProps.put(
                    resources.getString(sourceName), it
                )
            }
        }

        // No event name means nothing is sent at all.
        if (eventName != null) {

            if (getString(eventName) != null) {
                AnalyticsUtils.fireMixpanelEvent(getString(eventName), mpProps)
            }
        }

    }

    /**
     * Redraws entirely from the cache. Suggestions get their shared worksite from preferences, are
     * sorted by name, are stamped relationshipId 800 and go to the adapter with a load-more
     * offset. Sent invites get worksites and sorting only. At the end the method chooses between
     * the list and the empty-state intro.
     */
    private fun displayColleagues() {

        var colDataSharedPref = ColleaguesDataSharedPreference.getInstance(mContext)
        var sentInvitesList = arrayListOf<Colleague>()

        if (!BaseValidator.isEmptyOrNull(colDataSharedPref.suggestedList)) {

            // Works on the cached list, so the worksite, sorting and relationshipId changes apply
            // to what the cache returned.
            mSuggestedColleagues = colDataSharedPref.suggestedList
            if (mSuggestedColleagues == null) mSuggestedColleagues = arrayListOf()

            for (colleague in mSuggestedColleagues!!) {
                colleague.colleagueWorksite =
                    sharedPrefManager?.getUserColleagueSharedWorksite(colleague)
            }

            mSuggestedColleagues =  mSuggestedColleagues?.let {
                CollectionsUtils.sortColleaguesByNames(it)
            }

            // Show "load more" only while there are further pages
            if (colDataSharedPref.suggestedColPagination?.currentPage == null ||
                colDataSharedPref.suggestedColPagination?.totalPages == null ||
                (colDataSharedPref!!.suggestedColPagination?.currentPage ?: 0) > (colDataSharedPref!!.suggestedColPagination?.totalPages
                    ?: 0) ||
                (colDataSharedPref!!.suggestedColPagination?.totalPages ?: 0) <= 1
            ) {

                // Offset 0 hides the load-more row. Examples: page 1 of 1 gives 0 because
                // totalPages ≤ 1, and page 2 of 5 gives 1.
                mAdapter?.setSuggestedLoadMoreOffset(0)
            } else {
                mAdapter?.setSuggestedLoadMoreOffset(1)
            }

            // Every suggestion gets 800; the swipe dismiss button passes the same value.
            mSuggestedColleagues?.forEach { colleague ->
                colleague.relationshipId = 800
            }

            updateSuggestedColleagueList(mSuggestedColleagues!!)


            mBinding?.cpCardview?.visibility = View.GONE

        } else {
            // With an empty cache the adapter gets an empty list, so no old suggestions stay on
            // screen.
            updateSuggestedColleagueList(arrayListOf())
            mBinding?.cpCardview?.visibility = View.GONE
        }


        if (!BaseValidator.isEmptyOrNull(colDataSharedPref.sentInvitesList)) {

            sentInvitesList = colDataSharedPref.sentInvitesList ?: arrayListOf()

            if (sentInvitesList.isEmpty()) sentInvitesList = arrayListOf()

            if (sentInvitesList.isNullOrEmpty()) {
                //do nothing
            } else {
                for (colleague in sentInvitesList) {
                    colleague.colleagueWorksite =
                        sharedPrefManager?.getUserColleagueSharedWorksite(colleague)
                }

                sentInvitesList = CollectionsUtils.sortColleaguesByNames(sentInvitesList)

                // When the cache has no invites, this call is skipped and the adapter keeps its
                // previous invite list.
                updateColleaguesThatReceivedInvitationsList(sentInvitesList)
            }


        }

        // Shows the empty-state intro only when there are no suggestions and no sent invites;
        // otherwise it shows the list.
        if (BaseValidator.isEmptyOrNull(mSuggestedColleagues) &&
            BaseValidator.isEmptyOrNull(sentInvitesList)
        ) {

            updateColleagueRecyclerViewVisibility(View.GONE)
            updateOnBoardingFacilitySearchIntroVisibility(View.VISIBLE)

        } else {
            updateColleagueRecyclerViewVisibility(View.VISIBLE)
            updateOnBoardingFacilitySearchIntroVisibility(View.GONE)
        }

    }

    private fun setupObserver() {

        // Each of the four observers hides the loading animation on both SUCCESS and ERROR. On
        // ERROR it shows the error subtitle, two newlines and the response message, and only while
        // a context exists.
        viewModel.status.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    context?.let { con ->
                        DialogBuilder(
                            con,
                            R.string.error,
                            NurseGridApplication.getAppContext()
                                ?.getString(R.string.error_subtitle) + "\n\n" + it.message
                        )
                    }
                }
                else -> {
                }
            }
        })

        // After add-all, the list is rebuilt from the cache and the flag is cleared. After a
        // single add or dismiss, the in-memory list is submitted again with its local
        // relationshipId changes.
        viewModel.listenAddOrDismissColleagueResponse().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val response = it.data
                    if (addAllActionOn) {
                        displayColleagues()
                        addAllActionOn = false

                    } else {
                        mSuggestedColleagues?.let { it1 ->
                            updateSuggestedColleagueList(it1)
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    context?.let { con ->
                        DialogBuilder(
                            con,
                            R.string.error,
                            NurseGridApplication.getAppContext()
                                ?.getString(R.string.error_subtitle) + "\n\n" + it.message
                        )
                    }
                }
                else -> {
                }
            }
        })

        // On success the list is redrawn from the cache, not from it.data.
        viewModel.userColleaguesResponse.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val response = it.data
                    displayColleagues()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    context?.let { con ->
                        DialogBuilder(
                            con,
                            R.string.error,
                            NurseGridApplication.getAppContext()
                                ?.getString(R.string.error_subtitle) + "\n\n" + it.message
                        )
                    }
                }
                else -> {
                }
            }
        })

        // Runs only for a non-null response. It marks colleague data for refresh so the next
        // initLoad fetches instead of reading the cache, then redraws.
        viewModel.removeColleagueResponse().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val response = it.data
                    response?.let {
                        sharedPrefManager?.setShouldRefreshColleagueData(true)
                        displayColleagues()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    context?.let { con ->
                        DialogBuilder(
                            con,
                            R.string.error,
                            NurseGridApplication.getAppContext()
                                ?.getString(R.string.error_subtitle) + "\n\n" + it.message
                        )
                    }
                }
                else -> {
                }
            }
        })

    }

    private fun setupViewModel() {
        // Scoped to this fragment. The factory gets its data manager and preference manager by
        // calling Injection again instead of reusing ngDataService and sharedPrefManager.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService!!, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(ColleagueSharedViewModel::class.java)
    }

    /**
     * Handles only "suggestedColleagues" and ignores other types. It requests the next page only
     * when both page numbers exist and currentPage < totalPages; for example, page 2 of 4 requests
     * page 3.
     */
    override fun onLoadMoreClickListener(type: String) {

        when (type) {
            "suggestedColleagues" -> {

                var pagination =
                    ColleaguesDataSharedPreference.getInstance(mContext).suggestedColPagination

                if (pagination != null) {
                    val currentPage = pagination.currentPage
                    if (currentPage != null) {
                        val totalPages = pagination.totalPages
                        if (totalPages != null && currentPage < totalPages) {
                            viewModel.fetchMoreColleagues(type, currentPage + 1)
                        }
                    }
                }

            }
        }
    }

    /**
     * Shows the loading animation and reloads. It is hidden on the cache path in initLoad, or by
     * the observers after a fetch.
     */
    fun updateColleaguePage() {
        displayLoadingAnimation()
        initLoad()
    }

    override fun dismissColleague(colleagueId: Int) {}

}
