/*
 * Runs an onboarding screen where the user sees colleagues they have already invited and suggested
 * colleagues, searches for more, invites them one at a time or all at once, and then finishes into
 * the walkthrough. Data comes from ColleagueSharedViewModel through LiveData observers, and the
 * observers mostly read the cached lists from ColleaguesDataSharedPreference rather than the
 * response body. The mutable mCurrentColleagueType string acts as a mode switch: it fixes which
 * request comes next and which adapter section displayColleagues fills, so it is always assigned
 * just before each displayColleagues call. Sent invites load first, and their success triggers the
 * suggested-colleagues page 1 fetch.
 */
package com.pelrotix.nursegrid.android.web.ui.ng_onboarding

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.OnboardingAddColleagueLayoutBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.add_colleagues.ColleagueSharedViewModel
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.ColleaguesDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class OnboardingAddColleagueActivity : BaseActivity(), ONBColleagueSearchAdapter.LoadMoreClickListener,
    ONBColleagueSearchAdapter.SuggestedColleagueClickListener, SearchView.OnQueryTextListener {

    private var ngService: NGApiService? = null
    private var mNGDatamanager: NGDataManager? = null
    private lateinit var viewModel: ColleagueSharedViewModel
    private var mBinding: OnboardingAddColleagueLayoutBinding? = null
    private var mAdapter: ONBColleagueSearchAdapter? = null
    private var mSuggestedColleagues: ArrayList<Colleague>? = null
    private var mSentInvitesList: ArrayList<Colleague>? = null
    private var sharedPrefManager: SharedPreferenceManager? = null
    /**
     * Holds "sentInvites" or "suggestedColleagues". It decides the section displayColleagues
     * updates and, in the user-colleagues observer, which list was just loaded.
     */
    private var mCurrentColleagueType: String? = null
    /**
     * Latest search text. addColleagueClick uses it to choose the analytics source, and it is
     * blank when no search is typed.
     */
    private var mQuery: String = ""
    private var mHelper: ColleaguesDataSharedPreference? = null
    /**
     * Users from the last search payload. It is empty when no search is active, and several
     * branches test that to choose between search results and the suggested list.
     */
    private var mBaseSearchResults: ArrayList<Colleague>? = ArrayList()
    private var ngSharedPrefsHelper: NGSharedPrefsHelper? = null
    /**
     * Scratch holder for the layout manager state, saved and restored around each adapter update.
     */
    private var recyclerViewState:Parcelable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers and the adapter depend on mBinding, so the layout must be inflated first.
        mBinding = DataBindingUtil.setContentView(this, R.layout.onboarding_add_colleague_layout)
        setSupportActionBar(mBinding?.includedToolbar?.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        mBinding?.includedToolbar?.setTitle(R.string.colleagues)
        ngService = NGApiService.ServiceCreator.newService(Gson())
        mNGDatamanager = Injection.provideNGDataManager(ngService, mContext)
        sharedPrefManager = Injection.sharedPrefsManager(mContext)
        mHelper = ColleaguesDataSharedPreference.getInstance(mContext)

        //ViewModel Binder
        setupViewModel()
        setUpObservers()

        mAdapter = ONBColleagueSearchAdapter(mContext)
        mAdapter!!.setLoadMoreClickListener(this)
        mAdapter?.setColleagueAddClickListener(this)
        // RecyclerView restores saved scroll state only once the adapter has items, so it is not
        // spent on the empty first layout.
        mAdapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        mBinding?.recyclerViewColleagueSearch?.adapter = mAdapter
        mBinding?.searchView?.setOnQueryTextListener(this)
        mBinding?.recyclerViewColleagueSearch?.layoutManager = LinearLayoutManager(this)
        displayLoadingAnimation()
        // Starts the chain: sent invites load first, and the success observer then switches to
        // suggested colleagues page 1.
        mCurrentColleagueType = "sentInvites"
        viewModel.fetchMoreColleagues(type = "sentInvites", page = 1)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The item is added with id Menu.NONE, which is the id onOptionsItemSelected matches to
        // finish onboarding.
        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, getString(R.string.finish))
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            Menu.NONE -> {
                val nextWalkthroughStep = getString(R.string.end_of_walkthrough)
                navigateToWalkthroughLandingScreen(nextWalkthroughStep = nextWalkthroughStep)
            }

            android.R.id.home -> {
                onBackPressed()
            }
        }

        // Returns true for every item, including ids neither branch handles.
        return true
    }

    /**
     * Works on a new list holding the same Colleague objects, so the worksite assignment also
     * changes the caller's objects while the sort does not reorder the caller's list. A null or
     * empty input still reaches the adapter as an empty list, which clears that section.
     */
    private fun displayColleagues(colleagues: ArrayList<Colleague>?) {
        var colleaguesTemp: ArrayList<Colleague> = arrayListOf()
        if (!colleagues.isNullOrEmpty()) {
            colleaguesTemp.addAll(colleagues)
            for (colleague in colleaguesTemp) {
                colleague.colleagueWorksite = sharedPrefManager?.getUserColleagueSharedWorksite(colleague)
            }
            colleaguesTemp = CollectionsUtils.sortColleaguesByNames(colleagues = colleaguesTemp)
        }
        if (mCurrentColleagueType == "suggestedColleagues") {
            if (mHelper?.suggestedColPagination?.currentPage != null && mHelper?.suggestedColPagination?.totalPages != null) {
                // Load-more offset for the suggested section. Page 2 of 3 gives 1; page 1 of 1
                // gives 0 because totalPages is not above 1; missing pagination gives 0.
                if ((mHelper?.suggestedColPagination?.currentPage ?: 0) <= (mHelper?.suggestedColPagination?.totalPages
                        ?: 0) && (mHelper?.suggestedColPagination?.totalPages ?: 0) > 1
                ) {
                    mAdapter?.setSuggestedLoadMoreOffset(1)
                } else {
                    mAdapter?.setSuggestedLoadMoreOffset(0)
                }
            } else {
                mAdapter?.setSuggestedLoadMoreOffset(0)
            }
            updateSuggestedColleagueList(colleagues = colleaguesTemp)
        } else if (mCurrentColleagueType == "sentInvites") {
            updateSentInvitesColleagueList(colleagues = colleaguesTemp)
        }
    }

    private fun setupViewModel() {
        viewModel =
            ViewModelProviders.of(
                this, ViewModelFactory(
                    Injection.provideNGDataManager(ngService, mContext), Injection.sharedPrefsManager(
                        mContext
                    )
                )
            ).get(ColleagueSharedViewModel::class.java)
    }

    private fun setUpObservers() {
        //Hide loading animation, show errors
        viewModel.status.observe(this, Observer { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    hideLoadingAnimation()
                }

                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }

                Status.ERROR -> {
                    hideLoadingAnimation()
                    showErrorView(
                        R.string.error, "${
                            NurseGridApplication.appContext?.getString(R.string.error_subtitle)
                        }\n\n${resource.message}"
                    )
                }

                else -> {
                    //NO OP
                }
            }
        })
        viewModel.userColleaguesResponse.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // The response body is not used. Both lists are read from mHelper, which is
                    // expected to hold the cached result of the fetch.
                    if (mCurrentColleagueType == "sentInvites") {
                        //Get the colleague list
                        mSentInvitesList = mHelper?.sentInvitesList
                        displayColleagues(colleagues = mHelper?.sentInvitesList)
                        // Switching the mode before the second fetch makes its success land in the
                        // else branch below.
                        mCurrentColleagueType = "suggestedColleagues"
                        viewModel.fetchMoreColleagues(type = "suggestedColleagues", page = 1)
                    } else {
                        //Get suggested colleagues
                        mSuggestedColleagues = mHelper?.suggestedList
                        mSuggestedColleagues?.forEach {
                            // Every loaded suggested colleague gets relationshipId 800 before
                            // display.
                            it.relationshipId = 800
                        }
                        displayColleagues(colleagues = mSuggestedColleagues)
                        hideLoadingAnimation()
                    }
                }

                Status.ERROR -> {
                    hideLoadingAnimation()
                    DialogBuilder(
                        mContext, R.string.error, "${
                            NurseGridApplication.appContext?.getString(R.string.error_subtitle)
                        }\n\n${resource.message}"
                    )
                }

                else -> {
                    //NO OP
                }
            }
        })
        viewModel.listenAddOrDismissColleagueResponse().observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // After an invite or add-all succeeds, it redraws from the best available
                    // source. Active search results go whole into the suggested section; otherwise
                    // the cached suggestions are used; otherwise both sections are rebuilt from
                    // mHelper.
                    if (!mBaseSearchResults.isNullOrEmpty()) {
                        mCurrentColleagueType = "suggestedColleagues"
                        displayColleagues(colleagues = mBaseSearchResults)
                    } else if (!mSuggestedColleagues.isNullOrEmpty()) {
                        mCurrentColleagueType = "suggestedColleagues"
                        displayColleagues(colleagues = mSuggestedColleagues)
                    } else {
                        mCurrentColleagueType = "suggestedColleagues"
                        displayColleagues(colleagues = mHelper?.suggestedList)
                        mCurrentColleagueType = "sentInvites"
                        displayColleagues(colleagues = mHelper?.sentInvitesList)
                    }
                }

                Status.ERROR -> {
                    hideLoadingAnimation()
                    DialogBuilder(
                        mContext, R.string.error, "${
                            NurseGridApplication.appContext?.getString(R.string.error_subtitle)
                        }\n\n${resource.message}"
                    )
                }

                else -> {
                    //NO OP
                }
            }
        })


        //Search Colleague Observer
        viewModel.getSearchedColleagueResponse().observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    if (resource.data != null) {
                        //Get searched result
                        mBaseSearchResults = resource.data.payload?.users ?: arrayListOf()
                        mCurrentColleagueType = "suggestedColleagues"
                        // Search results are split by relationshipId: 900 goes to the suggested
                        // section and 0 to the sent-invites section. Any other value appears in
                        // neither.
                        val colleagues: ArrayList<Colleague> = mBaseSearchResults?.filter { it.relationshipId == 900 } as ArrayList<Colleague>
                        displayColleagues(colleagues = colleagues)
                        mCurrentColleagueType = "sentInvites"
                        val sentInvites: ArrayList<Colleague> = mBaseSearchResults?.filter { it.relationshipId == 0 } as ArrayList<Colleague>
                        displayColleagues(colleagues = sentInvites)
                    }
                }

                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(subtitle = it) }
                }

                else -> {
                    //NO OP
                }
            }
        })
    }


    /**
     * Loads the next page of suggested colleagues, if there is one
     */
    override fun onLoadMoreClickListener(type: String) {
        if (type == "suggestedColleagues") {
            // Returns silently if the pagination or either of its fields is missing. Example: on
            // page 2 of 3 it requests page 3; on page 3 of 3 it requests nothing.
            val pagination = ColleaguesDataSharedPreference.getInstance(mContext).suggestedColPagination ?: return
            val currentPage: Int = pagination.currentPage ?: return
            val totalPages: Int = pagination.totalPages ?: return
            if (currentPage < totalPages) {
                viewModel.fetchMoreColleagues(type = type, page = currentPage + 1)
            }
        }
    }

    override fun addColleagueClick(colleague: Colleague) {
        // A non-blank query marks the invite as coming from the search page, otherwise from the
        // list. Each click fires three events in total.
        if (mQuery.isNotBlank()) {
            fireMixpanelEvent(
                R.string.source_event_property,
                R.string.colleagues_search_page_source_value,
                R.string.colleague_invite_sent_event_name
            )
        } else {
            fireMixpanelEvent(
                R.string.source_event_property,
                R.string.colleagues_list_property_value,
                R.string.colleague_invite_sent_event_name
            )
        }
        fireMixpanelEvent(
            R.string.in_walkthrough_source_value,
            R.string.true_property_value,
            R.string.colleague_invite_sent_event_name
        )
        fireMixpanelEvent(
            R.string.source_event_property,
            R.string.suggested_colleagues_property_value,
            R.string.colleague_invite_sent_event_name
        )

        // Marks the invited user with relationshipId 0, the value the search observer routes to
        // the sent-invites section. It changes the search results when a search is active,
        // otherwise the cached suggestions.
        if (!mBaseSearchResults.isNullOrEmpty()) {
            mBaseSearchResults?.firstOrNull { it.userId == colleague?.userId }?.relationshipId = 0
        } else {
            mSuggestedColleagues?.firstOrNull { it.userId == colleague?.userId }?.relationshipId = 0
        }
        // Appending does nothing if mSentInvitesList is still null, that is, if no sent-invites
        // load set it.
        colleague?.let { mSentInvitesList?.add(it) }
        colleague?.let { viewModel.inviteColleague(colleague = it) }
    }

    //Add All Suggested Colleagues
    override fun addAllSuggestedColleagues() {
        showAddAllSuggestedColleaguesDialog()
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        handleQueryTextSubmit(query = query)
        // Returning false lets SearchView carry out its default handling after the listener runs.
        return false
    }

    override fun onQueryTextChange(query: String): Boolean {
        handleOnQueryTextChanged(text = query)
        return false
    }

    private fun handleQueryTextSubmit(query: String) {
        mQuery = query
        // Submit applies the same three-character minimum as typing, but it reports shorter input
        // as an error instead of ignoring it.
        if (query.length < 3) {
            showErrorView(R.string.error, "You must enter at least 3 letters")
        } else {
            hideKeyboard()
            viewModel.searchColleague(query = mQuery)
        }
    }

    private fun handleOnQueryTextChanged(text: String) {
        mQuery = text
        if (mBaseSearchResults == null) {
            mBaseSearchResults = arrayListOf()
        }
        // Whitespace-only text counts as length 0, so it resets the screen like an empty box.
        val queryLength: Int = if (mQuery.isBlank()) 0 else mQuery.length
        if (queryLength == 0) {
            // Clearing the query restores the screen without a request. It drops the search
            // results, shows the cached suggestions, refills mSuggestedColleagues from mHelper and
            // shows the local sent-invites list, which includes invites added on this screen.
            mAdapter?.clearInvitedColleaguesIds()
            mBaseSearchResults = arrayListOf()
            mCurrentColleagueType = "suggestedColleagues"
            displayColleagues(colleagues = mHelper?.suggestedList)
            mSuggestedColleagues?.clear()
            mHelper?.suggestedList?.let { mSuggestedColleagues?.addAll(it) }
            mCurrentColleagueType = "sentInvites"
            displayColleagues(colleagues = mSentInvitesList)
        } else if (queryLength >= 3) {
            displayLoadingAnimation()
            viewModel.searchColleague(query = mQuery)
        }
    }

    private fun showAddAllSuggestedColleaguesDialog() {
        val callback = object : DialogBuilder.DialogCallback {
            override fun callbackPositive() {
                //SAVE THE IDS
                if (!mBaseSearchResults.isNullOrEmpty()) {
                    // Before adding all, hands the view model the user ids of the current search
                    // results, or an empty list when no search is active.
                    viewModel.mSearchedColleagueUserIds = mBaseSearchResults?.map { it.userId } as ArrayList<Int>
                } else {
                    viewModel.mSearchedColleagueUserIds = arrayListOf()
                }
                // Emptying the cached suggestions means the add/dismiss success observer falls
                // back to mHelper's lists unless search results remain.
                mSuggestedColleagues?.clear()
                viewModel.addAllColleagues()
            }

            override fun callbackNegative() {
                //NO OP
            }
        }
        DialogBuilder(
            this, getString(R.string.add_all_title), getString(R.string.add_all_subtitle), callback, true
        )
    }

    private fun updateSuggestedColleagueList(colleagues: ArrayList<Colleague>?) {
        // Saving and restoring the layout manager state around the data swap keeps the user's
        // scroll position when a section is refreshed.
        recyclerViewState = mBinding?.recyclerViewColleagueSearch?.layoutManager?.onSaveInstanceState()
        mAdapter?.setSuggestedColleagues(colleagues = colleagues)
        // The view model's invited user ids are passed along with the list.
        mAdapter?.setInvitedColleaguesIds(viewModel.mInvitedColleagueUserIds)
        mBinding?.recyclerViewColleagueSearch?.layoutManager?.onRestoreInstanceState(recyclerViewState)
    }

    private fun updateSentInvitesColleagueList(colleagues: ArrayList<Colleague>?) {
        recyclerViewState = mBinding?.recyclerViewColleagueSearch?.layoutManager?.onSaveInstanceState()
        mAdapter?.setSentInvitesColleagues(invitedColleagueUsers = colleagues)
        mBinding?.recyclerViewColleagueSearch?.layoutManager?.onRestoreInstanceState(recyclerViewState)
    }

    //Navigate to Walkthrough Interstitial Screens
    private fun navigateToWalkthroughLandingScreen(nextWalkthroughStep: String) {
        //Navigate to walkthrough activity
        val walkthroughIntent = Intent(applicationContext, WalkthroughLandingActivity::class.java)
        walkthroughIntent.apply {
            // The step string is passed under "navigated_from" for the landing screen.
            putExtra("navigated_from", nextWalkthroughStep)
        }
        startActivity(walkthroughIntent)
        // Finishing removes this screen, so Back from the walkthrough does not return to it.
        finish()
    }

    fun fireMixpanelEvent(sourceName: Int?, propertyValue: Int?, eventName: Int?) {
        // Builds at most one property: the resolved source-name string maps to the lowercased
        // property value. Example: source plus search-page value yields a single entry.
        val props = java.util.HashMap<String, String>()
        if (sourceName != null && propertyValue != null) {
            props[resources.getString(sourceName)] = getString(propertyValue).lowercase()
        }
        // No event is sent when eventName is null; a null source or value only leaves the property
        // map empty.
        if (eventName != null) {
            AnalyticsUtils.fireMixpanelEvent(getString(eventName), props)
        }
    }
}
