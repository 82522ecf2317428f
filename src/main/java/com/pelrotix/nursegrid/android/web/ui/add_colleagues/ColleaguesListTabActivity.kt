/*
 * Shows the user's colleagues in tabs backed by a view pager, and switches to a search mode where
 * a results list replaces the tabs while the search field has focus. Typed text flows through
 * handleOnQueryTextChanged to the view model's colleague search; the observed response is stored
 * in the two result lists and passed to displaySearchResults. There it is split into mutual and
 * other colleagues by relationshipId and by any saved worksite filter before reaching the search
 * adapter. mQuery holds the current text and is replayed whenever the filter screen, the profile
 * screen, a decline or an add/dismiss response changes what should be shown.
 */
package com.pelrotix.nursegrid.android.web.ui.add_colleagues

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.Utility
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.AddColleaguesActivityBinding
import com.pelrotix.nursegrid.android.web.ui.base_nav_drawer.BaseDrawerActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.colleague_profile.ColleagueProfileActivity
import com.pelrotix.nursegrid.android.web.ui.invite_colleague.InviteColleagueActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.ColleaguesDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.Resource
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.pelrotix.nursegrid.android.web.util.WorksitesDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.field_validators.BaseValidator
import com.braze.models.cards.Card
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Acts as the search view's query listener and as the click listener for rows of the search
 * adapter, so both the typing and the row actions (add, accept, decline, open profile) arrive
 * here.
 */
class ColleaguesListTabActivity : BaseDrawerActivity(), SearchView.OnQueryTextListener, ColleaguesSearchAdapter.ColleagueSearchClickListener {

    /**
     * Latest user list from a search response, starting empty; handleOnQueryTextChanged recreates
     * it when a response had no users and left it null.
     */
    private var mBaseSearchResults: ArrayList<Colleague>? = arrayListOf()
    private var mAdapter: UserColleaguesPagerAdapter? = null
    /**
     * Results currently shown, reused by updateSearchResultWithFilters. After a search response it
     * is the same list object as mBaseSearchResults, so clear() on either empties both.
     */
    private var mFilteredResults: ArrayList<Colleague>? = null
    private var mColleagueAdapter: ColleaguesSearchAdapter? = null
    private var mIsOnboarding: Boolean = false
    private var mNGDataManager: NGDataManager? = null
    private var mNGService: NGApiService? = null
    private var mHelperController: SharedPreferenceController? = null
    private var mColleagueRecyclerView: RecyclerView? = null
    /**
     * Current search text; empty means no search is active. The cancel action resets it and
     * several callbacks replay it through handleOnQueryTextChanged.
     */
    private var mQuery: String = ""
    private lateinit var viewModel: ColleagueSharedViewModel
    private lateinit var mBinding: AddColleaguesActivityBinding
    private lateinit var colleaguesDataSharedPreference: ColleaguesDataSharedPreference
    /**
     * Toolbar menu kept so the filter and add-colleague items can be swapped when search mode
     * starts and ends.
     */
    private var mMenu: Menu? = null

    private val resultLauncherWorksiteFilter: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            // see if the user selected something
            // if so - update the colleague list using the result
            if (result.resultCode == RESULT_OK) {
                // Refreshes the page of the tab that is selected now, then reruns any active query
                // so the search list also reflects the new worksite filter.
                mAdapter?.updatePage(findViewById<TabLayout>(R.id.sliding_tabs).selectedTabPosition)
                if(mQuery.isNotEmpty()){
                    handleOnQueryTextChanged(mQuery)
                }
            }
        }

    private val resultLauncherProfile: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            // see if the user selected something
            // if so - update the colleague list using the result
            if (result.resultCode == RESULT_OK) {
                // The count is read from shared preferences, so it reflects filters changed on the
                // profile screen; for example 2 shows "2 FILTERS APPLIED", and 0 hides the label.
                val filterCount: Int = colleaguesDataSharedPreference.filterCount
                if (filterCount > 0) {
                    mBinding.filterCountText?.text = "$filterCount FILTERS APPLIED"
                    mBinding.filterCountText?.visibility = View.VISIBLE
                } else { //  if no filter is applied - hide the filter count
                    mBinding.filterCountText?.visibility = View.GONE
                }
                // Reapplies the filters to the results already held, or searches again when none
                // are held.
                updateSearchResultWithFilters()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // finish() only marks the activity to close, so the setup below still runs for an offline
        // start.
        if (isDeviceOffline()) {
            // send offline users to the calendar instead
            startActivity(Intent(mContext, CalendarActivity::class.java))

            finish()
        }

        // Inflates the layout into the drawer base's frame with attachToParent true, so the
        // binding's root joins the drawer content.
        mBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.add_colleagues_activity,
            mFrameLayout,
            true
        )

        mNGService = NGApiService.ServiceCreator.newService(Gson())
        // The data manager is created only when the service exists; later calls on it use safe
        // calls and are skipped if it is null.
        mNGDataManager = mNGService?.let { NGDataManager(it, mContext) }


        mColleagueRecyclerView = mBinding.recyclerViewColleagueSearch

        // The onboarding flag defaults to false when the launching intent lacks the extra.
        mIsOnboarding = intent.getBooleanExtra("tag_onboarding_flow", false)

        val bottomNavigationMenu = mBottomNavigation?.menu?.getItem(1)
        if (bottomNavigationMenu != null) {
            bottomNavigationMenu.isChecked = true
        }

        mHelperController = SharedPreferenceController(applicationContext)

        colleaguesDataSharedPreference = ColleaguesDataSharedPreference(mContext)


        addToolbarMenuOptions()

        setMenuClickListener()

        updateBottomNavBarIconHighlight(1, true)

        // The view model must exist before setupObserver and before any search or invite call,
        // since viewModel is lateinit. The observers are registered before the adapter exists, but
        // LiveData delivers values only once the activity is started, after onCreate has created
        // the adapter.
        setupViewModel()

        setupObserver()

        setupAdapter()
    }

    /**
     * Clears the navigation icon and adds the two toolbar items with the ids in MenuConstants;
     * only the add-colleague item asks to be shown as an action.
     */
    private fun addToolbarMenuOptions() {
        mToolbar?.navigationIcon = null
        mToolbarTitle?.text = getString(R.string.colleagues)
        //add filter icon to toolbar
        mToolbar?.menu?.add(
            Menu.NONE,
            MenuConstants.FILTER_ITEM_ID,
            Menu.NONE,
            "Add"
        )?.setIcon(R.drawable.filter_icon)
        //add new colleague icon to toolbar
        mToolbar?.menu?.add(
            Menu.NONE,
            MenuConstants.ADD_COLLEAGUE_ITEM_ID,
            1,
            "Add"
        )?.setIcon(R.drawable.baseline_add_white_24)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        //hide filter icon on load
        mToolbar?.menu?.findItem(MenuConstants.FILTER_ITEM_ID)?.isVisible = false
        mMenu = mToolbar?.menu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * The listener returns false for every item, after the action for the filter or add-colleague
     * id has already been started.
     */
    private fun setMenuClickListener() {
        //handle icon click events from the toolbar
        mToolbar?.setOnMenuItemClickListener {
            when (it.itemId) {
                MenuConstants.FILTER_ITEM_ID -> showFilterWorksiteScreen()
                MenuConstants.ADD_COLLEAGUE_ITEM_ID -> {
                    fireMixpanelEvent(
                        R.string.invite_colleague_page_viewed_event,
                        R.string.colleagues_header_button_event
                    )
                    showInviteColleagueDialog()
                }
                // Back navigation through the home id is also handled here.
                android.R.id.home -> onBackPressed()
            }
            false
        }
    }

    /**
     * Links the tabs to the pager, whose titles come from the string array, and sets up the
     * vertical search list whose row actions call back into this activity.
     */
    fun setupAdapter() {
        mBinding.inviteIntro?.textSearchIntroCta?.setText(R.string.search_for_colleague_msg)
        mBinding.inviteIntro?.textSearchIntroTitle?.setText(R.string.search_for_colleague)
        mBinding.searchView?.setOnQueryTextListener(this)
        mBottomNavigation?.menu?.getItem(1)?.isChecked = true
        val mColleagueTiles = resources.getStringArray(R.array.colleague_list_tab_tiles)
        mAdapter = UserColleaguesPagerAdapter(supportFragmentManager, mColleagueTiles)
        //viewpager
        mBinding.viewpager?.adapter = mAdapter
        mBinding.slidingTabs?.setupWithViewPager(mBinding.viewpager)
        //recycler view for search
        mBinding.recyclerViewColleagueSearch?.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mColleagueAdapter = ColleaguesSearchAdapter(mContext)
        // Non-null assertion is made right after construction on the line above.
        mColleagueAdapter!!.setColleagueSearchClickListener(this)
        mBinding.recyclerViewColleagueSearch?.adapter = mColleagueAdapter
        setUpViewListeners()
    }

    private fun setUpViewListeners() {
        // switch to the search state when the search field gains focus
        mBinding.searchView?.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                mBinding.slidingTabs?.visibility = View.GONE
                mBinding.viewpager?.visibility = View.GONE
                if (mQuery.isNotEmpty()) {
                    mBinding.recyclerViewColleagueSearch?.visibility = View.VISIBLE
                    mBinding.inviteIntro?.searchIntro?.visibility = View.VISIBLE
                    mBinding.inviteIntro?.inviteButton?.visibility = View.GONE
                    updateOnBoardingFacilitySearchIntroVisibility(View.GONE)
                    mBinding.cancelSearchText?.visibility = View.VISIBLE
                    mBinding.inviteIntro?.textSearchIntroCta?.visibility = View.GONE
                    mBinding.inviteIntro?.textSearchIntroTitle?.visibility = View.GONE
                } else {
                    mBinding.recyclerViewColleagueSearch?.visibility = View.VISIBLE
                    mBinding.inviteIntro?.searchIntro?.visibility = View.VISIBLE
                    mBinding.inviteIntro?.inviteButton?.visibility = View.GONE
                    updateOnBoardingFacilitySearchIntroVisibility(View.VISIBLE)
                    updateColleagueRecyclerViewVisibility(View.GONE)
                    mBinding.cancelSearchText?.visibility = View.VISIBLE
                    mBinding.inviteIntro?.textSearchIntroCta?.visibility = View.VISIBLE
                    mBinding.inviteIntro?.textSearchIntroTitle?.visibility = View.VISIBLE
                }
                // In search mode the filter item replaces the add-colleague item; the cancel
                // action swaps them back.
                mMenu?.findItem(MenuConstants.FILTER_ITEM_ID)?.isVisible = true
                mMenu?.findItem(MenuConstants.ADD_COLLEAGUE_ITEM_ID)?.isVisible = false
            }
        }

        // Returning false leaves the touch to the search view, so its own clear still runs and the
        // empty text then reaches onQueryTextChange. The
        // updateOnBoardingFacilitySearchIntroVisibility call and the searchIntro line below write
        // the same view; the later write leaves it hidden.
        mBinding.searchView?.findViewById<ImageView>(R.id.clear_search)
            ?.setOnTouchListener { v, event ->
                updateOnBoardingFacilitySearchIntroVisibility(View.VISIBLE)
                mBinding.inviteIntro?.textSearchIntroCta?.visibility = View.VISIBLE
                mBinding.inviteIntro?.textSearchIntroTitle?.visibility = View.VISIBLE
                mBinding.recyclerViewColleagueSearch?.visibility = View.GONE
                mBinding.inviteIntro?.searchIntro?.visibility = View.GONE
                updateColleagueRecyclerViewVisibility(View.GONE)
                false
            }

        //on search cancel -- go back to regular state
        mBinding.cancelSearchText?.setOnTouchListener { v, event ->
            mBinding.slidingTabs?.visibility = View.VISIBLE
            mBinding.viewpager?.visibility = View.VISIBLE
            mBinding.recyclerViewColleagueSearch?.visibility = View.GONE
            mBinding.inviteIntro?.searchIntro?.visibility = View.GONE
            mBinding.inviteIntro?.inviteButton?.visibility = View.VISIBLE
            updateOnBoardingFacilitySearchIntroVisibility(View.GONE)
            mBinding.cancelSearchText?.visibility = View.GONE
            mBinding.searchView?.clearFocus()
            mMenu?.findItem(MenuConstants.FILTER_ITEM_ID)?.isVisible = false
            mMenu?.findItem(MenuConstants.ADD_COLLEAGUE_ITEM_ID)?.isVisible = true
            mBinding.filterCountText?.visibility = View.GONE
            mHelperController?.resetFilteredWorksitesList()
            mFilteredResults = ArrayList()
            mColleagueAdapter?.setMutualColleagues(ArrayList())
            mColleagueAdapter?.setSearchedColleagues(ArrayList())
            mQuery = ""
            mAdapter?.updatePage(findViewById<TabLayout>(R.id.sliding_tabs).selectedTabPosition)
            false
        }

        // Tab labels are reached by index: child 0 of the TabLayout holds the tab views, each a
        // LinearLayout whose child 1 is the label TextView. This relies on that view structure.
        mBinding.slidingTabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabUnselected =
                    ((mBinding.slidingTabs?.getChildAt(0) as ViewGroup).getChildAt(tab.position) as LinearLayout).getChildAt(
                        1
                    ) as TextView
                tabUnselected.setTextColor(resources.getColor(R.color.navy_500))
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                mBinding.viewpager?.currentItem = tab.position
                val tabSelected =
                    ((mBinding.slidingTabs?.getChildAt(0) as ViewGroup).getChildAt(tab.position) as LinearLayout).getChildAt(
                        1
                    ) as TextView
                // Selected labels turn white and bold; unselected ones turn navy.
                tabSelected.setTextColor(resources.getColor(R.color.white))
                tabSelected.setTypeface(tabSelected.typeface, Typeface.BOLD)
            }
        })
    }

    /**
     * Hides the tabs, pager, invite button, results list and intro for every value of status.
     * displaySearchResults sets the results list's visibility again after calling this.
     */
    private fun updateSearchedContactList(status: Boolean) {
        //Hide the sliding tabs and the intro views
        mBinding.slidingTabs?.visibility = View.GONE
        mBinding.viewpager?.visibility = View.GONE
        mBinding.inviteIntro?.inviteButton?.visibility = View.GONE
        mBinding.recyclerViewColleagueSearch?.visibility = View.GONE
        mBinding.inviteIntro?.searchIntro?.visibility = View.GONE
    }

    /**
     * Refreshes the text whenever the visibility changes: for the query "anna" it reads the
     * no-matches string, a space, then "anna".
     */
    private fun updateNoResultsTextViewVisibility(visibility: Int) {
        mBinding.textNoMatches?.visibility = visibility
        mBinding.textNoMatches?.text =
            getString(R.string.no_matches_found) + " " + mQuery
    }

    fun updateToolbarTitle(stringResource: Int) {
        mToolbarTitle?.setText(stringResource)
    }

    fun updateInviteButtonVisibility(visibility: Int) {
        mBinding.inviteIntro?.inviteButton?.visibility = visibility
    }

    /**
     * Shows or hides the search intro, which sits inside the invite intro layout.
     */
    private fun updateOnBoardingFacilitySearchIntroVisibility(visibility: Int) {
        mBinding.inviteIntro?.searchIntro?.visibility = visibility
    }

    /**
     * Update the colleague results visibility based on the visibility status.
     *
     * @param visibility View.VISIBLE or .GONE
     */
    private fun updateColleagueRecyclerViewVisibility(visibility: Int) {
        // mColleagueRecyclerView is set in onCreate to the same view as the binding's search list,
        // so this and the binding lines write one view.
        mColleagueRecyclerView?.visibility = visibility
    }

    /**
     * Open the invite colleague screen.
     */
    private fun showInviteColleagueDialog() {
        startActivity(Intent(this, InviteColleagueActivity::class.java))
    }

    /**
     * Display the filter worksite screen.
     */
    private fun showFilterWorksiteScreen() {
        val colleagueWorksiteIntent = Intent(mContext, ColleagueWorksiteFilterActivity::class.java)
        // Launches through resultLauncherWorksiteFilter, so a RESULT_OK return refreshes the tab
        // page and reruns the query.
        resultLauncherWorksiteFilter.launch(colleagueWorksiteIntent)

    }

    override fun addColleagueClick(colleague: Colleague) {
        // The outcome of this and the accept and decline calls arrives through the observers set
        // up in setupObserver.
        viewModel.inviteColleague(colleague)
    }

    override fun acceptIncomingInvitation(colleagueId: Int) {
        // The loading animation is hidden by the observers on every status.
        displayLoadingAnimation()
        viewModel.acceptPendingInvite(colleagueId)
    }

    override fun declineColleagueInvitation(colleagueId: Int, relationshipId: Int) {
        displayLoadingAnimation()
        viewModel.declinePendingInvite(colleagueId, relationshipId)
    }

    override fun navigateToColleagueProfile(colleague: Colleague) {
        //Responsible to navigate Colleague View Profile Screen Once Click To Particular Colleague in Colleague List
        navigateToColleagueProfileActivity(colleague)
    }

    /**
     * handle search query entered in the search field.
     *
     * @param query: an instance of the string built from the search query
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        // Returning false lets the SearchView carry out its default submit handling as well.
        handleQueryTextSubmit(query)
        return false
    }

    override fun onQueryTextChange(query: String): Boolean {
        // Returning false lets the SearchView handle suggestions as it normally would.
        handleOnQueryTextChanged(query)
        return false
    }

    /**
     * The View parameter gives this the click-handler signature. It logs the invite-page event
     * with the empty-state button as its source.
     */
    fun onInviteButtonClick(view: View) {
        fireMixpanelEvent(
            R.string.invite_colleague_page_viewed_event,
            R.string.add_colleagues_empty_state_button_event
        )

        showInviteColleagueDialog()
    }

    /**
     * Shows the search intro when enable is true and hides it otherwise.
     */
    fun updateInviteColleaguePage(enable: Boolean) {
        if (enable) {
            mBinding.inviteIntro?.searchIntro?.visibility = View.VISIBLE
        } else {
            mBinding.inviteIntro?.searchIntro?.visibility = View.GONE
        }
    }

    private fun navigateToColleagueProfileActivity(colleague: Colleague) {
        // Sends the whole colleague and its userId separately; launching through
        // resultLauncherProfile means a RESULT_OK return updates the filter label and reapplies
        // the filters.
        val colleaguesToolTipIntent = Intent(mContext, ColleagueProfileActivity::class.java)
        colleaguesToolTipIntent.putExtra("colleague_object", colleague)
        colleaguesToolTipIntent.putExtra("colleague_id", colleague.userId)
        resultLauncherProfile.launch(colleaguesToolTipIntent)
    }

    /**
     * Branches on how many letters the text holds, not its full length. Digits, spaces and
     * punctuation are not counted, so "12ab" counts 2 and "a b c" counts 3. Zero letters,
     * including an all-whitespace query, clears the results and hides everything. One or two
     * letters clear the results and show the intro. Three or more send the full raw query, spaces
     * included, to the view model.
     */
    private fun handleOnQueryTextChanged(query: String) {
        mQuery = query
        // A search response without users leaves the base list null; both lists are recreated here
        // so the clear() calls below have something to act on.
        if (mBaseSearchResults == null) {
            mBaseSearchResults = ArrayList<Colleague>()
            mFilteredResults = ArrayList<Colleague>()
        }

        val onlyAlphaNumericQuery = mQuery.filter { it.isLetter() }
        val length = onlyAlphaNumericQuery.length

        // An all-whitespace query has no letters, so the length test already catches it.
        if (length == 0 || Regex("\\s*").matches(mQuery)) {
            //If the query length is equal to zero or just entered whitespace,
            // do not perform a search request
            mBaseSearchResults?.clear()
            mFilteredResults?.clear()
            updateSearchedContactList(false)
            updateNoResultsTextViewVisibility((View.GONE))
        } else if (length < 3) {
            // After deleting a character length becomes one but the intro message should be shown.
            mBaseSearchResults?.clear()
            mFilteredResults?.clear()
            updateOnBoardingFacilitySearchIntroVisibility(View.VISIBLE)
            updateColleagueRecyclerViewVisibility(View.GONE)
        } else {
            if (length > 2) {
                viewModel.searchColleague(mQuery)
            } else {
                // search for the matching colleague in the base results
                val contactsResults = ArrayList<Colleague>()
                for (colleague in mBaseSearchResults!!) {
                    if (colleague != null) {
                        val displayName = colleague.displayName?.lowercase(Locale.ROOT)
                        val query = mQuery.lowercase(Locale.ROOT)
                        displayName?.let {
                            if (it.contains(query)) {
                                contactsResults.add(colleague)
                            }

                        }
                    }
                }

                // A search is requested only when no held colleague's lowercased displayName
                // contains the lowercased query; otherwise the matches are shown directly.
                if (Utility.isNullOrEmpty(contactsResults)) //  if no results found in base - make new call to the server
                {
                    displayLoadingAnimation()
                    viewModel.searchColleague(mQuery)
                } else {
                    mFilteredResults = contactsResults
                    displaySearchResults(mFilteredResults)
                }
            }
        }
    }

    /**
     * check whether to perform a search request based on the query length.
     * The keyboard is hidden instead when the length is 3 or an even number above 2.
     *
     * @param query: an instance of the query entered in the search field.
     */
    private fun handleQueryTextSubmit(query: String) {
        // Uses the raw length, spaces included. Because && binds tighter than ||, the middle test
        // reads "3, or above 2 and even". Length 0 or 1 shows a warning. Length 2 and odd lengths
        // of 5 or more search. For example "ab" searches, "abcd" only hides the keyboard, and
        // "abcde" searches.
        mQuery = query
        val length = mQuery.length

        if (length < 2) {
            val warningMsg = getString(R.string.search_warning_message)
            showErrorView(R.string.error, warningMsg)
        } else if (length == 3 || length > 2 && length % 2 == 0) {
            hideKeyboard()
        } else {
            viewModel.searchColleague(mQuery)
        }

    }

    /**
     * Display the searched contacts list.
     */
    private fun displaySearchResults(searchResults: ArrayList<Colleague>?) {
        // Colleagues with relationshipId 1 go to the mutual list and all others to the second
        // list. Both lists skip duplicates using Colleague's equality.
        val mutualColleagues = ArrayList<Colleague>()
        val pendingColleagues = ArrayList<Colleague>()

        // Filter settings are read from shared preferences on each call, so results reflect the
        // latest choices from the filter and profile screens.
        val colleagueFilterWorksites =
            WorksitesDataSharedPreference.getInstance(mContext).colleagueFilterWorksites
        val onlyColleaguesFilter : Boolean = colleaguesDataSharedPreference.onlyColleaguesFilterStatus

        val ngDataManger = Injection.provideNGDataManager(mNGService, mContext)


        updateOnBoardingFacilitySearchIntroVisibility(View.GONE)

        updateColleagueRecyclerViewVisibility(View.VISIBLE)
        if (searchResults != null) {
            mNGDataManager?.currentUser?.userWorksites
            for (colleague in searchResults) {
                if (colleague != null) {

                    // Each colleague's shared worksite is recomputed and stored on the colleague
                    // before it is sorted.
                    colleague.colleagueWorksite = SharedPreferenceManager(
                        mContext
                    ).getUserColleagueSharedWorksite(colleague)

                    // Worksite filtering applies only when the user has worksites and at least one
                    // filter worksite is saved. A colleague is kept if it matches any of them; for
                    // example, 3 results where 2 match a saved worksite keep only those 2. The
                    // contains checks stop a colleague that matches several worksites from being
                    // added twice.
                    if (!BaseValidator.isEmptyOrNull(mNGDataManager?.currentUser?.userWorksites) && !BaseValidator.isEmptyOrNull(
                            colleagueFilterWorksites
                        ) && colleagueFilterWorksites!!.size > 0
                    ) {
                        for (worksite in colleagueFilterWorksites) {
                            val isWorksiteMatched = ngDataManger.isColleagueWorksiteMatches(
                                colleague,
                                worksite.departmentId,
                                worksite.hospitalId
                            )
                            if (isWorksiteMatched!!) {
                                if (colleague.relationshipId == 1) {
                                    if (!mutualColleagues.contains(colleague)) {
                                        mutualColleagues.add(colleague)
                                    }
                                } else {
                                    if (!pendingColleagues.contains(colleague)) {
                                        pendingColleagues.add(colleague)
                                    }
                                }
                            }
                        }
                    }

                    // If either worksite list is empty, no worksite filtering happens and every
                    // colleague is sorted.
                    if (BaseValidator.isEmptyOrNull(mNGDataManager?.currentUser?.userWorksites) || BaseValidator.isEmptyOrNull(
                            colleagueFilterWorksites
                        )
                    ) {

                        if (colleague.relationshipId == 1) {
                            if (!mutualColleagues.contains(colleague)) {
                                mutualColleagues.add(colleague)
                            }
                        } else {
                            if (!pendingColleagues.contains(colleague)) {
                                pendingColleagues.add(colleague)
                            }
                        }
                    }
                }
            }
        }
        if (!BaseValidator.isEmptyOrNull(mutualColleagues) && !BaseValidator.isEmptyOrNull(
                pendingColleagues
            )
        ) {
            // Both branches hide the same views, so the argument does not change the outcome.
            updateSearchedContactList(true)
        } else {
            updateSearchedContactList(false)
        }

        // With the only-colleagues filter on, only mutual colleagues are shown and the second list
        // is emptied.
        if (onlyColleaguesFilter) {
            // If Only Colleagues Filter is Enabled - Do Not Display Search Results in Invite Colleagues List
            mColleagueAdapter?.setMutualColleagues(mutualColleagues)
            mColleagueAdapter?.setSearchedColleagues(ArrayList())
        } else {
            mColleagueAdapter?.setMutualColleagues(mutualColleagues)
            mColleagueAdapter?.setSearchedColleagues(pendingColleagues)
        }
        // The no-matches text shows when filtering leaves neither list with entries, even if the
        // server returned users.
        if (BaseValidator.isEmptyOrNull(mutualColleagues) && BaseValidator.isEmptyOrNull(
                pendingColleagues
            )
        ) {
            updateNoResultsTextViewVisibility(View.VISIBLE)

        } else {
            updateNoResultsTextViewVisibility(View.GONE)
        }
        // This runs last so it wins over the hide in updateSearchedContactList. Visibility follows
        // the unfiltered input, so a response whose users are all filtered out keeps the list
        // visible beside the no-matches text.
        updateColleagueRecyclerViewVisibility(if (Utility.isNullOrEmpty(searchResults)) View.GONE else View.VISIBLE)
    }

    /**
     * Update the search results based on the filter options chosen by the user
     */
    private fun updateSearchResultWithFilters() {
        // Held results are reused when present; otherwise the current text is run through the
        // query handling again, which can start a new server search.
        if (mQuery != null) {
            if (!BaseValidator.isEmptyOrNull(mFilteredResults)) {
                displaySearchResults(mFilteredResults)
            } else {
                handleOnQueryTextChanged(mQuery)
            }
        }
    }

    /**
     * Setup observer to retrieve the live search response data from the ColleagueSharedViewModel.
     */
    private fun setupObserver() {
        // The general status stream hides the loading animation for SUCCESS and LOADING alike.
        // Only ERROR shows a message, and only when one is present.
        viewModel.status.observe(this, { resource: Resource<String> ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { errorMessage -> showErrorView(errorMessage) }
                }
                else -> {

                }
            }
        })

        viewModel.getSearchedColleagueResponse().observe(this, { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    resource.data?.let { response ->
                        mBaseSearchResults = response.payload?.users
                        mFilteredResults = mBaseSearchResults
                        displaySearchResults(response.payload?.users)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { errorMessage ->
                        showErrorView(errorMessage)
                    }
                }
                else -> {

                }
            }
        })
        viewModel.declineColleagueResponse().observe(this, { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    if (resource.data != null) {
                        // Asks for colleague data to be refreshed and replays the query so the
                        // list reflects the decline. onPause clears the flag again.
                        SharedPreferenceManager(mContext).setShouldRefreshColleagueData(
                            true)
                        handleOnQueryTextChanged(mQuery)
                    }
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { errorMessage -> showErrorView(errorMessage) }
                }
                else -> {

                }
            }
        })
        viewModel.listenAddOrDismissColleagueResponse().observe(this, { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    if (resource.data != null) {
                        // A successful add or dismiss replays the current query, which searches
                        // again once it has at least three letters.
                        handleOnQueryTextChanged(mQuery)
                    }
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { errorMessage -> showErrorView(errorMessage) }
                }
                else -> {

                }
            }
        })

    }

    /**
     * Sets up the ColleagueSharedViewModel using the injected NGDataManager and SharedPreferencesManager
     * dependencies, through the ViewModelFactory.
     */
    private fun setupViewModel() {
        // The provider returns the same view model instance for this activity across configuration
        // changes, built by the factory from the data manager and shared-preferences manager.
        viewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                Injection.provideNGDataManager(
                    mNGService,
                    mContext
                ), Injection.sharedPrefsManager(mContext)
            )
        ).get(ColleagueSharedViewModel::class.java)
    }

    /**
     * Helper method to track the ME events that associates a collection of properties (string values)
     * with the event name, such as attribution of the event occurrence.
     *
     * @param eventNameId: the res numerical Id of the event name,
     * @param propertyValueId: the res numerical value of the property.
     */
    fun fireMixpanelEvent(eventNameId: Int, propertyValueId: Int?) {
        // The source property is added only when propertyValueId is given; otherwise the event is
        // sent with an empty map. Both name and value are resolved from string resources.
        val mixpanelPropertyMap: MutableMap<String, String> = HashMap()
        if (propertyValueId != null) {
            mixpanelPropertyMap[mContext.getString(R.string.source_event_property)] =
                mContext.getString(propertyValueId)
        }
        val mixpanelEvent = mContext.getString(eventNameId)
        AnalyticsUtils.fireMixpanelEvent(mixpanelEvent, mixpanelPropertyMap)
    }


    override fun onPause() {
        super.onPause()

        // Clears the refresh flag set after a successful decline whenever the activity leaves the
        // foreground.
        SharedPreferenceManager(mContext).setShouldRefreshColleagueData(false)
    }

    override fun handleContentCardClickEvent(card: Card) {
        super.handleContentCardClickEvent(card)
    }

    /**
     * Returns true without adding items; the toolbar items come from addToolbarMenuOptions.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}

/**
 * Constants for the Menu item id's.
 */
object MenuConstants {
    /**
     * Ids given to the toolbar items added at runtime and matched in the click listener and the
     * findItem calls. They must stay distinct from each other and from any other item in the same
     * toolbar menu.
     */
    const val ADD_COLLEAGUE_ITEM_ID = 435
    const val FILTER_ITEM_ID = 317
}
