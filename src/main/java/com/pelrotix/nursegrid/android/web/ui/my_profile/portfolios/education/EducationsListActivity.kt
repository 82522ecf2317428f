package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Education
import com.pelrotix.nursegrid.android.web.data.model.EducationalFieldOfStudy
import com.pelrotix.nursegrid.android.web.data.model.Facility
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ListLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.UserPortfoliosViewModel
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.request.RequestPortfolioActivity
import com.pelrotix.nursegrid.android.web.ui.reusable_components.facility.FacilitySearchFragment
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class EducationsListActivity : BaseActivity(), EducationClickListener, SearchView.OnQueryTextListener {

    private lateinit var mSharedPrefsHelperManager: SharedPreferenceManager
    private lateinit var mNGDataManager: NGDataManager
    private lateinit var mAllEducationsAdapter: EducationsListAdapter
    private lateinit var mViewModel: UserPortfoliosViewModel
    private var mFacilitySearchFragment: FacilitySearchFragment? = null
    private lateinit var mBinding: ListLayoutBinding

    // Networking
    private var mNGService: NGApiService = NGApiService.ServiceCreator.newService(Gson())
    // 1 = school selection, 2 = field of study selection
    private var currentFlowStep: Int = -1
    private var mSearchQuery: String = ""
    private var inputFinishChecker: Runnable? = null
    private var lastTextEdit: Long = 0
    private val handler = Handler(Looper.getMainLooper())

    private var navigatedFrom: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.list_layout)
        mBinding.lifecycleOwner = this

        mNGDataManager = NGDataManager(mNGService, mContext)
        mSharedPrefsHelperManager = SharedPreferenceManager(mContext)

        navigatedFrom = intent.getStringExtra("navigated_from")
        currentFlowStep = intent.getIntExtra("add_flow_education", -1)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        setupToolbar()

        setupViewModel()
        setUpObservers()
        mAllEducationsAdapter = EducationsListAdapter(mContext!!, currentFlowStep)
        mAllEducationsAdapter.setEducationClickListener(this)

        inputFinishChecker = Runnable {
            // Debounce: each accepted keystroke posts this check 250 ms ahead, and it searches
            // only if no edit happened since. Edits at t=0 and t=100 run checks at 250 (skipped,
            // since 100+250=350) and at 350 (searches).
            if (System.currentTimeMillis() >= lastTextEdit + 250) {
                initEducationSearch()
            }
        }

        // The step comes from the "add_flow_education" extra. The default -1 matches no branch, so
        // nothing is fetched and no toolbar title is set.
        when (currentFlowStep) {
            1 -> {
                setSearchViewFocusListener()
                // Step 1 starts with an empty list, and schools load only once typing passes the
                // length rule. Step 2 loads every field of study once and then filters locally.
                mBinding.loadingLayout.visibility = View.GONE
            }

            2 -> mViewModel.fetchAllEducationFieldOfStudies()
        }
        setUIViews()
    }

    override fun onBackPressed() {
        // colleagueSearchRl is GONE only while the facility search fragment is shown. Back then
        // restores the list instead of leaving the screen.
        if (mBinding.colleagueSearchRl.visibility == View.GONE) {
            hideLocationSearch()
            return
        }
        when (currentFlowStep) {
            1 -> {
                AnalyticsUtils.fireMixpanelEvent(
                    mContext!!,
                    R.string.event_select_school_list,
                    R.string.source_select_school_list
                )
            }
            2 -> {
                AnalyticsUtils.fireMixpanelEvent(
                    mContext!!,
                    R.string.event_exits_list_without_selection,
                    R.string.source_select_field_of_study_list
                )
            }
        }
        super.onBackPressed()
    }

    /**
     * Undoes showFacilitySearchFragment's view changes. The fragment itself stays added, and a
     * later showFacilitySearchFragment reuses it.
     */
    private fun hideLocationSearch() {
        setupToolbar()
        mBinding.colleagueSearchRl.visibility = View.VISIBLE
        mBinding.allPortfolios.visibility = View.VISIBLE
        mBinding.requestPortfolioLayout.visibility = View.GONE
        mBinding.fragmentContainer.visibility = View.GONE
        mBinding.doNotSeePortfolioMessage.text = getString(R.string.not_seeing_your_education)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    private fun setUIViews() {
        mBinding.allPortfolios.adapter = mAllEducationsAdapter

        val notSeeingText = if (currentFlowStep == 1) {
            R.string.not_seeing_your_education
        } else R.string.not_seeing_your_field_of_study

        mBinding.doNotSeePortfolioMessage.text = getString(notSeeingText)

        // In step 1 with the list showing, help opens the facility search. Otherwise, including
        // while that search is already open, it opens the request form.
        mBinding.doNotSeePortfolioHelp.setOnClickListener {
            when {
                currentFlowStep == 1
                        && mBinding.colleagueSearchRl.visibility == View.VISIBLE -> {
                    showFacilitySearchFragment()
                }
                else -> {
                    navigateToRequestActivity(flag = if (currentFlowStep == 1) "add_flow_education" else "add_flow_education_field_of_study")
                }
            }
        }

        mBinding.searchEditText.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                handleEducationSearchChange(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                handleEducationSearchChange(newText)
                return true
            }
        })

        val closeButton = mBinding.searchEditText.findViewById<ImageView>(R.id.search_close_btn)
        // Clears the query without submitting it. The resulting empty text hides the list in step
        // 1 or clears the filter in step 2.
        closeButton.setOnClickListener {
            mBinding.searchEditText.setQuery("",false)
        }
        mBinding.doNotSeePortfolioHelp.isClickable = true
    }

    private fun handleEducationSearchChange(query: String) {
        lastTextEdit = System.currentTimeMillis()
        // An empty query never searches. Step 1 hides the list, and step 2 resets the adapter
        // filter so every field shows again.
        if (query != "")
            when (currentFlowStep) {
                1 ->
                    handleSearchQueryInput(query)
                2 ->
                    updateQuery(query)
            } else {
            if (currentFlowStep == 1) hideEducationListView()
            else updateQuery("")
        }
    }

    private fun setupToolbar() {
        when (currentFlowStep) {
            1 -> {
                mBinding.toolbarTitle.text = getString(R.string.select_education)
                mBinding.searchEditText.queryHint = getString(R.string.search_school)
            }
            2 -> {
                mBinding.toolbarTitle.text = getString(R.string.select_field)
                mBinding.searchEditText.queryHint = getString(R.string.select_field_hint)
            }
        }
    }

    private fun updateAllEducations(educations: ArrayList<Education>) {

        // On empty results the no-result layout is shown and the adapter keeps its previous items,
        // only hidden.
        when (educations.isEmpty()) {
            true -> {
                mBinding.allPortfolios.visibility = View.GONE
                mBinding.noSearchResultLayout.visibility = View.VISIBLE
            }
            else -> {
                mBinding.allPortfolios.visibility = View.VISIBLE
                mBinding.noSearchResultLayout.visibility = View.GONE
                mAllEducationsAdapter.setAllUserEducations(educations)
            }
        }
        mBinding.loadingLayout.visibility = View.GONE
        mBinding.requestPortfolioLayout.visibility = View.VISIBLE
    }

    private fun updateAllEducationFieldsOfStudy(fields: ArrayList<EducationalFieldOfStudy>) {
        // Fields are sorted by name before reaching the adapter, so local filtering keeps that
        // order.
        val fieldOfStudies = CollectionsUtils.sortEducationalFieldsOfStudyByName(fields)
        mAllEducationsAdapter.setAllUserEducationalFieldsOfStudy(fieldOfStudies)
        mBinding.requestPortfolioLayout.visibility = View.GONE
    }

    /**
     * Step 2 filters the already loaded list inside the adapter. Other steps ignore the argument
     * and search remotely with mSearchQuery, which only handleSearchQueryInput updates.
     */
    private fun updateQuery(query: String?) {
        when (currentFlowStep) {
            2 -> {
                query?.let { mAllEducationsAdapter.setQuery(it) }
                mBinding.requestPortfolioLayout.visibility =
                    if (query != "") View.VISIBLE else View.GONE
            }
            else -> {
                searchRequestedEducation()
                mBinding.requestPortfolioLayout.visibility =
                    if (query != "") View.VISIBLE else View.GONE
            }
        }
    }

    private fun setupViewModel() {
        mViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(
                    mNGService,
                    mContext
                ),
                Injection.sharedPrefsManager(
                    mContext
                )
            )
        ).get(UserPortfoliosViewModel::class.java)
    }

    private fun setUpObservers() {
        mViewModel.status.observe(this) {
            hideLoadingAnimation()
            when (it.status) {
                Status.ERROR -> it.message?.let { message -> showErrorView(message) }
                else -> {}
            }
        }

        mViewModel.educationFuzzySearchResponse.observe(this) {
            hideLoadingAnimation()
            when (it.status) {
                Status.SUCCESS -> {
                    mBinding.loadingLayout.visibility = View.GONE
                    it.data?.let {
                        updateAllEducations(it)
                    }
                }
                Status.ERROR -> it.message?.let { message -> showErrorView(message) }
                else -> {}
            }
        }

        mViewModel.educationFieldsOfStudyList.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    mBinding.loadingLayout.visibility = View.GONE
                    it.data?.let {
                        updateAllEducationFieldsOfStudy(it)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { message -> showErrorView(message) }
                }
                else -> {}
            }
        }
    }

    override fun onQueryTextSubmit(queryString: String?): Boolean {
        queryString?.let { updateQuery(it) }
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.let { updateQuery(it) }
        return false
    }

    override fun onEducationClick(userEducationId: Int) {

    }

    override fun onEducationClick(education: Education) {
        endActivity("user_education", education)
    }

    override fun onEducationalFieldOfStudyClick(field: EducationalFieldOfStudy) {
        endActivity("user_education_field", field)
    }

    fun onFacilityClick(facility: Facility){
        navigateToRequestActivity("add_flow_education",facility)
    }

    /**
     * Returns the picked item to the caller under the given key ("user_education" or
     * "user_education_field") with RESULT_OK, then closes.
     */
    private fun endActivity(flag: String, value: Parcelable) {
        hideKeyboard()
        val intent = Intent()
        intent.putExtra(flag, value)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun showFacilitySearchFragment() {

        // The fragment is built once, from the first call's arguments, and reused on later calls.
        if (mFacilitySearchFragment == null) {
            mFacilitySearchFragment = FacilitySearchFragment.newInstance(mBinding.searchEditText.query.toString(),navigatedFrom)
        }
        mFacilitySearchFragment?.let {
            // The tag check keeps the same fragment from being added to the container twice.
            if (supportFragmentManager.findFragmentByTag("FacilitySearchFragment") == null) {
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.fragment_container,
                        it,
                        "FacilitySearchFragment"
                    ).commit()
            }
        }
        mBinding.toolbarTitle.text = getString(R.string.request_school)
        hideEducationListView()
        mBinding.noSearchResultLayout.visibility = View.GONE
        mBinding.colleagueSearchRl.visibility = View.GONE
        mBinding.fragmentContainer.visibility = View.VISIBLE
        mBinding.doNotSeePortfolioMessage.text = getString(R.string.not_seeing_your_education_search)
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val returnIntent = Intent()
            // Tells the caller the item came from the request form, not from a selection in this
            // list.
            returnIntent.putExtra("navigated_from", "request_portfolio_form")
            setResult(Activity.RESULT_OK, returnIntent)
            // RESULT_OK is set in every case. This screen closes only for these origins, and
            // otherwise the already set result is delivered when it later finishes.
            if (navigatedFrom == "from_education_details" || navigatedFrom == "add_flow_education" || navigatedFrom == "add_flow_education_field_of_study") finish()
        }
    }

    /**
     * Facility name, state and city are passed only when a facility was chosen. The state and city
     * extras are null when the facility has no address.
     */
    fun navigateToRequestActivity(flag:String, facility: Facility? = null){
        val intent = Intent(mContext, RequestPortfolioActivity::class.java)
        facility?.let {
            intent.putExtra("name", it.hospitalName)
            intent.putExtra("state", it.address?.state)
            intent.putExtra("city", it.address?.city)
        }
        intent.putExtra("navigated_from", flag)
        resultLauncher.launch(intent)
    }

    private fun searchRequestedEducation() {
        // A non-empty query is sent with a trailing space appended. An empty one sends no request
        // at all.
        val additionalKeyword = if (mSearchQuery.isNotEmpty()) "$mSearchQuery " else ""
        when {
            additionalKeyword.isNotEmpty() -> {
                mViewModel.searchForEducationInstitutes(
                    additionalKeyword
                )
            }
        }
    }

    private fun initEducationSearch() {
        mBinding.allPortfolios.visibility = View.GONE
        mBinding.loadingTextView.text = getString(R.string.loading_school)
        mBinding.loadingLayout.visibility = View.VISIBLE
        mBinding.noSearchResultLayout.visibility = View.GONE
        searchRequestedEducation()
    }

    private fun setSearchViewFocusListener() {
        // Focusing the search box counts as an edit, which holds back any debounce check already
        // pending.
        mBinding.searchEditText.setOnQueryTextFocusChangeListener { _, hasFocus ->
            when {
                hasFocus -> {
                    lastTextEdit = System.currentTimeMillis()
                }
            }
        }
    }

    private fun handleSearchQueryInput(query: String) {
        // Spaces are stripped before counting, so "a b c" counts as 3 and starts a search, while "
        // ab " counts as 2.
        val simplifiedQuery = query.trim().replace(" ", "")
        when {
            // A search needs more than two non-space characters. Exactly two matches neither
            // branch and leaves the views unchanged.
            query.isNotEmpty() && simplifiedQuery.length > 2 -> {
                mSearchQuery = query
                // Each accepted keystroke posts another check. Older ones still run but do nothing
                // while newer edits keep lastTextEdit fresh.
                inputFinishChecker?.let { handler.postDelayed(it, 250) }
            }
            simplifiedQuery.length < 2 -> {
                hideEducationListView()
            }
        }
    }

    private fun hideEducationListView() {
        mBinding.allPortfolios.visibility = View.GONE
        mBinding.requestPortfolioLayout.visibility = View.GONE
        mBinding.loadingLayout.visibility = View.GONE
    }
}
