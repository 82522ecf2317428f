/*
 * Shows the colleagues tab: pending invitations, favourite colleagues and mutual colleagues, read
 * from the ColleaguesDataSharedPreference cache and refreshed through ColleagueSharedViewModel.
 * onCreate builds the data manager and API service and reads the onboarding flag. onCreateView
 * inflates the layout, wires the adapter and creates the view model, then registers the observers.
 * onStart hides both panels and calls initLoad, which either renders the cache at once or starts a
 * fetch chain. In that chain the observer for received invites requests favourites, the favourites
 * observer requests mutual page 1, and the mutuals observer renders the cache through
 * displayColleagues. setupViewModel must run before setupObserver and initLoad because viewModel
 * is lateinit.
 */
package com.pelrotix.nursegrid.android.web.ui.add_colleagues

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.facebook.internal.Utility
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.UserColleaguesListLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.braze.ContentCardsFragment
import com.pelrotix.nursegrid.android.web.ui.colleague_profile.ColleagueProfileActivity
import com.pelrotix.nursegrid.android.web.ui.invite_colleague.InviteColleagueActivity
import com.pelrotix.nursegrid.android.web.util.ColleaguesDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.pelrotix.nursegrid.android.web.util.field_validators.BaseValidator

class ColleaguesTabFragment : BaseFragment(), ColleagueClickListener,
    ColleaguesTabAdapter.LoadMoreClickListener {

    /**
     * Null until onCreateView inflates the layout; every use goes through ?. so calls made before
     * then do nothing.
     */
    private var mBinding: UserColleaguesListLayoutBinding? = null
    private var mAdapter: ColleaguesTabAdapter? = null
    /**
     * Read from the "tag_onboarding_flow" argument; when true, displayColleagues shows only the
     * intro and invite button and ignores the cache.
     */
    private var mIsOnboarding = false
    /**
     * Scroll position saved before opening a profile or loading more, and restored at the end of
     * displayColleagues so the re-rendered list keeps its place.
     */
    private var recyclerViewState: Parcelable? = null
    private var mNGDataManager: NGDataManager? = null
    /**
     * Assigned in onCreate, which runs before onCreateView, so it is set when setupViewModel
     * passes it to the factory.
     */
    private lateinit var mNGService: NGApiService
    private lateinit var viewModel: ColleagueSharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // This data manager, with its own service instance, serves the badge count and refresh
        // checks here; the view model gets a separate one built from mNGService.
        mNGDataManager = Injection.provideNGDataManager(
            NGApiService.ServiceCreator.newService(Gson()),
            mContext
        )
        mNGService = NGApiService.ServiceCreator.newService(Gson())

        if (arguments != null) {
            // The == true comparison turns a missing or null argument into false.
            mIsOnboarding =
                arguments?.getBoolean("tag_onboarding_flow", false) == true
        }
    }

    override fun inviteColleagueClick() {
        showInviteColleagueDialog()
    }


    /**
     * Either starts the fetch chain, leaving the loading animation for the observers to hide, or
     * renders the cache at once and hides it here. For example, a badge count of 3 with 2 cached
     * pending invites refetches, and a badge count of 0 skips the count check.
     * isColleagueCacheEmpty is evaluated last and also sets a fetch flag when it returns true.
     */
    private fun initLoad() {
        displayLoadingAnimation()
        val badgeCount = mNGDataManager?.getColleagueBadgeCount()
        val sharedPrefs = ColleaguesDataSharedPreference.getInstance(mContext)
        // Refetch when a refresh is due, the badge count no longer matches the cached invites, or the cache is empty
        if (mNGDataManager?.colleaguesNeedsRefresh() == true ||
            (badgeCount != null && badgeCount > 0 &&
                    badgeCount != sharedPrefs?.getPendingInvitesList()?.size) ||
            isColleagueCacheEmpty()
        ) {
            // Only the first stage is requested here; the pending-invites observer requests
            // favourites, and its observer requests mutuals.
            viewModel.fetchAllColleaguesByType("receivedInvites")
        } else {
            displayColleagues()
            hideLoadingAnimation()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.user_colleagues_list_layout, container, false
        )
        mBinding?.let {
            it.recyclerViewColleagueSearch?.apply {
                layoutManager = LinearLayoutManager(mContext)
            }
        }
        // The fragment handles the adapter's profile clicks and load-more clicks.
        mAdapter = ColleaguesTabAdapter(mContext)
        mAdapter?.setColleagueProfileClickListener(this)
        mAdapter?.setLoadMoreClickListener(this)
        mBinding?.recyclerViewColleagueSearch?.adapter = mAdapter
        //This msg is shown on the UI when user has no colleagues
        mBinding?.inviteIntro?.textSearchIntroCta?.setText(R.string.colleague_tab_empty_msg)
        mBinding?.inviteIntro?.textSearchIntroTitle?.setText(R.string.colleague_tab_empty_title)
        mBinding?.inviteIntro?.inviteButton?.setText(R.string.title_activity_add_colleagues)
        mBinding?.inviteIntro?.inviteButton?.setOnClickListener {
            onInviteButtonClick(it)
        }
        // The view model must exist before setupObserver reads it; the observers are bound to
        // viewLifecycleOwner, so they stop when the view is destroyed.
        setupViewModel()
        setupObserver()

        return mBinding?.root

    }

    override fun onStart() {
        super.onStart()
        // Both panels are hidden until displayColleagues picks one, so stale content is not shown.
        // Since this runs on every start, returning from another activity reloads the tab.
        updateOnBoardingFacilitySearchIntroVisibility(View.GONE)
        updateColleagueRecyclerViewVisibility(View.GONE)

        initLoad()
        setupBrazeContentCardFragment()
    }

    private fun setupBrazeContentCardFragment() {
        // Skips the transaction when the content cards fragment is already attached, so repeated
        // onStart calls do not stack copies.
        if (childFragmentManager.findFragmentById(
                com.pelrotix.nursegrid.android.web.R.id.com_braze_content_cards) != null) return
        val fragmentTransaction = childFragmentManager?.beginTransaction()
        fragmentTransaction?.add(
            com.pelrotix.nursegrid.android.web.R.id.com_braze_content_cards,
            ContentCardsFragment.newInstance("colleagues_main", "colleagues")
        )
        fragmentTransaction?.commit()
    }

    private fun updateColleaguesThatSentInvitationsList(colleagueInvites: ArrayList<Colleague>) {
        mAdapter?.setColleaguesThatSentInvitationsList(colleagueInvites)
    }

    private fun updateMutualColleagueListData(colleagues: ArrayList<Colleague>) {
        mAdapter?.setMutualColleagues(colleagues)
    }

    private fun updateInviteButtonVisibility(visibility: Int) {
        mBinding?.inviteIntro?.inviteButton?.visibility = visibility
    }

    private fun updateOnBoardingFacilitySearchIntroVisibility(visibility: Int) {
        mBinding?.inviteIntro?.searchIntro?.visibility = visibility
    }

    private fun updateColleagueRecyclerViewVisibility(visibility: Int) {
        mBinding?.recyclerViewColleagueSearch?.visibility = visibility
    }

     fun updateNoResultsTextViewVisibility(visibility: Int) {
        mBinding?.textNoMatches?.visibility = visibility
    }

    override fun colleagueProfileClick(colleague: Colleague?) {
        colleague?.let {
            navigateToColleagueProfileActivity(it)
        }
    }

    private fun showInviteColleagueDialog() {
        startActivity(Intent(activity, InviteColleagueActivity::class.java))
    }

    private fun navigateToColleagueProfileActivity(colleague: Colleague) {
        // Saves the scroll position before leaving so it can be restored on the next render.
        recyclerViewState = mBinding?.recyclerViewColleagueSearch?.layoutManager?.onSaveInstanceState()

        val intent = Intent(mContext, ColleagueProfileActivity::class.java)
        intent.putExtra("colleague_object", colleague)
        intent.putExtra("colleague_id", colleague.userId)
        // The request is started on the host activity, so the result with code 312 is delivered to
        // the activity's onActivityResult rather than this fragment's.
        activity?.startActivityForResult(intent, 312)
    }

    /**
     * Positive accepts every pending invite through the view model; negative does nothing. The
     * plural resource picks the message form from the count, such as one invitation or five.
     */
    private fun showAcceptAllColleagueInvitationsDialog(numberOfInvitations: Int) {
        val dialogCallback = object : DialogBuilder.DialogCallback {
            override fun callbackPositive() {
                viewModel.acceptAllPendingInvites()
            }

            override fun callbackNegative() {
            }

        }
        val message: String = resources.getQuantityString(
            R.plurals.number_of_invitations, numberOfInvitations,
            numberOfInvitations
        )
        DialogBuilder(
            mContext, getString(R.string.add_all_invited_title), message,
            dialogCallback, true
        )
    }

    private fun updateFavoriteColleagueListData(colleagues: ArrayList<Colleague>) {
        mAdapter?.setFavoriteColleagues(colleagues)
    }

    override fun addColleagueClick(id: Int) {
    }

    override fun acceptAllIncomingColleagueInvitationsClick(colleaguesSize: Int) {
        showAcceptAllColleagueInvitationsDialog(colleaguesSize)
    }

    override fun acceptIncomingInvitation(colleagueId: Int) {
        displayLoadingAnimation()
        viewModel.acceptPendingInvite(colleagueId)
    }

    override fun declineColleagueInvitation(colleagueId: Int, relationshipId: Int) {
        viewModel.declinePendingInvite(colleagueId, relationshipId)
    }

    private fun onInviteButtonClick(view: View) {
        showInviteColleagueDialog()
    }



    /**
     * Renders the tab from the cache with no network call. Invitations and mutuals get their
     * shared worksite and are sorted by name; favourites go through
     * handleFavoriteColleagueDisplay. Then it chooses between the list and the empty intro. The
     * saved scroll position is restored in both the onboarding and the normal branch.
     */
    private fun displayColleagues() {
        if (mIsOnboarding) {
            updateOnBoardingFacilitySearchIntroVisibility(View.VISIBLE)
            updateInviteButtonVisibility(View.VISIBLE)
            updateColleagueRecyclerViewVisibility(View.GONE)
        } else {
            val sharedPrefs = ColleaguesDataSharedPreference.getInstance(mContext)

            if (!BaseValidator.isEmptyOrNull(sharedPrefs?.getPendingInvitesList())) {
                // The sorted invitations are kept on the view model, and the emptiness check below
                // reads that field rather than the cache.
                viewModel.mColleaguesThatSentInvitations = sharedPrefs?.getPendingInvitesList()
                if (viewModel.mColleaguesThatSentInvitations == null) {
                    viewModel.mColleaguesThatSentInvitations = arrayListOf()
                }
                viewModel.mColleaguesThatSentInvitations?.let { invitationColleagues ->
                    invitationColleagues.forEach { colleague ->
                        colleague.colleagueWorksite = SharedPreferenceManager(mContext)
                                .getUserColleagueSharedWorksite(colleague)
                    }
                    // Reassigns the sorted list, so both the view model and the adapter hold the
                    // sorted order.
                    viewModel.mColleaguesThatSentInvitations = viewModel.mColleaguesThatSentInvitations
                            ?.let { CollectionsUtils.sortColleaguesByNames(it) }
                    viewModel.mColleaguesThatSentInvitations?.let {
                        updateColleaguesThatSentInvitationsList(it)
                    }
                }
            } else {
                // Clears the adapter's invitations section; this branch leaves
                // viewModel.mColleaguesThatSentInvitations as it was.
                updateColleaguesThatSentInvitationsList(arrayListOf())
            }


            if (!BaseValidator.isEmptyOrNull(sharedPrefs?.getFavsList())) {
                handleFavoriteColleagueDisplay(sharedPrefs?.getFavsList() ?: arrayListOf())
            } else {
                // Without a stored favourites list, favourites are taken from mutuals flagged
                // isFavorite: mutuals [A fav, B, C fav] give [A, C]. If the filtered list is not
                // an ArrayList at runtime, the safe cast falls back to an empty list.
                val faves = sharedPrefs?.getMutualsList()?.filter {
                    it.isFavorite
                } as? ArrayList<Colleague> ?: arrayListOf()

                if (faves.isNotEmpty()) {
                    handleFavoriteColleagueDisplay(faves)
                } else {
                    updateFavoriteColleagueListData(arrayListOf())
                }
            }

            if (!BaseValidator.isEmptyOrNull(sharedPrefs?.getMutualsList())) {
                // Favourites are removed so a colleague shows in one section only: [A fav, B, C
                // fav] leaves [B] here.
                val mutuals = sharedPrefs?.getMutualsList()?.filter {
                    !it.isFavorite
                } as ArrayList<Colleague>

                mutuals.forEach { colleague ->
                    colleague.colleagueWorksite = SharedPreferenceManager(mContext)
                            .getUserColleagueSharedWorksite(colleague) }

                val sortedColleagues = CollectionsUtils.sortColleaguesByNames(mutuals)
                // Resets the adapter's load-more offset to 1 to match the first page of mutuals
                // that the chain fetches.
                mAdapter?.setMutualLoadMoreOffset(1)
                updateMutualColleagueListData(sortedColleagues)
            } else {
                updateMutualColleagueListData(arrayListOf())
            }

            // The intro shows only when cached mutuals, the view model's invitations and cached
            // favourites are all null or empty. The second group repeats the first, so the result
            // equals checking those three once.
            if (Utility.isNullOrEmpty(sharedPrefs?.getMutualsList())
                && (viewModel.mColleaguesThatSentInvitations.isNullOrEmpty() &&
                        Utility.isNullOrEmpty(sharedPrefs?.getFavsList()))
                && (Utility.isNullOrEmpty(sharedPrefs?.getMutualsList())
                        && viewModel.mColleaguesThatSentInvitations.isNullOrEmpty()
                        && Utility.isNullOrEmpty(sharedPrefs?.getFavsList()))) {
                // Only this branch hides the animation here; callers of displayColleagues hide it
                // themselves after it returns.
                hideLoadingAnimation()
                updateOnBoardingFacilitySearchIntroVisibility(View.VISIBLE)
                updateColleagueRecyclerViewVisibility(View.GONE)
            } else {
                updateColleagueRecyclerViewVisibility(View.VISIBLE)
                updateOnBoardingFacilitySearchIntroVisibility(View.GONE)
            }

        }
        if (recyclerViewState != null) {
            mBinding?.recyclerViewColleagueSearch?.layoutManager?.onRestoreInstanceState(recyclerViewState)
        }
    }

    /**
     * Attaches each favourite's shared worksite from SharedPreferenceManager, then passes the
     * name-sorted list to the adapter.
     */
    private fun handleFavoriteColleagueDisplay(favoriteColleagues: ArrayList<Colleague>) {
        favoriteColleagues.forEach { colleague ->
            colleague.colleagueWorksite = SharedPreferenceManager(mContext)
                .getUserColleagueSharedWorksite(colleague)
        }
        updateFavoriteColleagueListData(
            CollectionsUtils.sortColleaguesByNames(favoriteColleagues)
        )
    }

    /**
     * Each observer hides the loading animation and shows the message on ERROR; the pending,
     * favourite and mutual observers also move the fetch chain forward on SUCCESS.
     */
    private fun setupObserver() {
        viewModel.status.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it?.message?.let { msg ->
                        showErrorView(msg)
                    }

                }
                else -> {

                }
            }
        }


        viewModel.getPendingInvitesColleaguesResponse().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // The badge count is set from the pending invites held by
                    // SharedPreferenceManager, so initLoad's comparison matches on the next start.
                    // If the response carries no data, the chain stops at this stage.
                    it.data?.let {
                        SharedPreferenceManager(mContext)
                            .getPendingInvites()?.size?.let { total ->
                                mNGDataManager?.setColleagueBadgeCount(total)
                            }
                        // The loading animation stays visible while favourites and then mutuals
                        // load.
                        viewModel.fetchAllColleaguesByType("favoriteColleagues")
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it?.message?.let { msg ->
                        showErrorView(msg)
                    }

                }
                else -> {

                }
            }
        }


        viewModel.favoriteColleaguesResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        // Always requests page 1 of mutuals, matching the load-more offset of 1
                        // set in displayColleagues.
                        viewModel.fetchMoreColleagues("colleagues", 1)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it?.message?.let { msg ->
                        showErrorView(msg)
                    }

                }
                else -> {

                }
            }
        }


        viewModel.mutualColleaguesResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Final stage of the chain and the target of load-more fetches: the list is
                    // rebuilt from the cache and the saved scroll position restored.
                    displayColleagues()
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it?.message?.let { msg ->
                        showErrorView(msg)
                    }

                }
                else -> {

                }
            }
        }

        viewModel.listenAddOrDismissColleagueResponse().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Accept and accept-all results re-render the tab from the cache.
                    displayColleagues()
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it?.message?.let { msg ->
                        showErrorView(msg)
                    }
                }
                else -> {

                }
            }
        }

        viewModel.declineColleagueResponse().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        // Sets the refresh flag before re-rendering, and the animation is hidden
                        // even when the response has no data.
                        SharedPreferenceManager(mContext).setShouldRefreshColleagueData(true)
                        displayColleagues()
                    }
                    hideLoadingAnimation()
                }
                // This observer also hides the animation while loading, since declining does not
                // show it.
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it?.message?.let { msg ->
                        showErrorView(msg)
                    }
                }
                else -> {

                }
            }
        }
    }

    private fun setupViewModel() {

        // Scoped to this fragment, so the same instance is returned while the fragment exists,
        // including across configuration changes.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(ColleagueSharedViewModel::class.java)
    }

    companion object {
        /**
         * tabColleagues is not stored and no arguments are set, so mIsOnboarding stays false for
         * fragments made here.
         */
        fun newInstance(tabColleagues: Int): ColleaguesTabFragment {
            val fragment = ColleaguesTabFragment()
            return fragment
        }
    }

    /**
     * Only the "colleagues" type pages. With the stored pagination at page 2 of 5, page 3 is
     * requested; at page 5 of 5 nothing is fetched. If the pagination or either of its values is
     * missing, nothing happens. The scroll position is saved first so the re-render after the
     * mutuals response restores it.
     */
    override fun onLoadMoreClickListener(type: String) {
        recyclerViewState = mBinding?.recyclerViewColleagueSearch?.layoutManager?.onSaveInstanceState()
        if(type == "colleagues") {
            ColleaguesDataSharedPreference.getInstance(mContext).getMutualColPagination()?.let {
                it.currentPage?.let { page ->
                    var pageInt = page.toInt()
                    it.totalPages?.let { total ->
                        if(pageInt < total.toInt()) {
                            pageInt++
                            viewModel.fetchMoreColleagues(type, pageInt)
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-renders from the cache without fetching, for callers outside this class.
     */
    fun updateColleaguePage() {
        displayColleagues()
    }

    /**
     * True only when pending invites and favourites are null or empty, the mutuals list exists and
     * is empty, and the fetch status is false. A null mutuals list therefore does not count as
     * empty. On true it also sets the should-fetch flag.
     */
    private fun isColleagueCacheEmpty(): Boolean {
        val sharedPrefs = ColleaguesDataSharedPreference.getInstance(mContext)

        if (sharedPrefs?.getPendingInvitesList().isNullOrEmpty() &&
            sharedPrefs?.getFavsList().isNullOrEmpty() &&
            sharedPrefs?.getMutualsList()?.isEmpty() == true  &&
            SharedPreferenceManager(mContext).getFetchColleagueDataStatus() == false) {
            SharedPreferenceManager(mContext).setShouldFetchColleagueData(true)
            return true
        }
        return false
    }
}
