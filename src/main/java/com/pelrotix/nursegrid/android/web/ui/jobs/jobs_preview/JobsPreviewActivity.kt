/*
 * Shows a paged list of job previews and lets the user search them by title, by location, or by
 * both. On start it asks the view model for either the user's preferred locations or the locations
 * of all jobs. It turns that reply into a sorted list of distinct names and requests page one of
 * jobs for them. Each jobs reply goes into the all-locations list when both queries are empty, and
 * into the search results list otherwise. Title and location typing is debounced by posting
 * runnables to a main-thread handler that compare the clock against the last edit time. A place
 * picked in the location field narrows the next request to that place's state, and returning from
 * job details either reloads everything or updates the cached search results and restores the
 * scroll position.
 */
package com.pelrotix.nursegrid.android.web.ui.jobs.jobs_preview

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.Places
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.GooglePlace
import com.pelrotix.nursegrid.android.web.data.model.JobPreview
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.JobsPreviewLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.location.RecentLocationAdapter
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.location.RecentLocationSearchListener
import com.pelrotix.nursegrid.android.web.ui.base_nav_drawer.BaseDrawerActivity
import com.pelrotix.nursegrid.android.web.ui.jobs.JobsViewModel
import com.pelrotix.nursegrid.android.web.ui.jobs.job_details.JobDetailsActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.GPlacesPermissionUtils
import com.pelrotix.nursegrid.android.web.util.GooglePlaceFetchListener
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

/**
 * Acts as the callback target for the jobs adapter's load-more and card clicks, the places
 * adapter's fetch results and recent-location clicks, so all of those events act on this one set
 * of fields.
 */
class JobsPreviewActivity : BaseDrawerActivity(),
    JobsPreviewAdapter.LoadMoreClickListener,
    GooglePlaceFetchListener,
    RecentLocationSearchListener,
    RecentLocationAdapter.RecentLocationClickListener {
    private var mNGService: NGApiService? = null
    private var mNGDataManager: NGDataManager? = null
    private var mSharedPrefsHelper: NGSharedPrefsHelper? = null
    private lateinit var binding: JobsPreviewLayoutBinding
    private var mJobsPreviewAdapter: JobsPreviewAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * First page number sent to the API; each new search or reload resets currentPage to it, and
     * load-more increments from there.
     */
    val PAGE_START = 1
    private var currentPage = PAGE_START
    /**
     * Jobs accumulated across pages while both queries are empty; it is cleared before a full
     * reload so pages already shown are not appended a second time.
     */
    private var allLocationsJobsList: ArrayList<JobPreview> = ArrayList()
    /**
     * Jobs accumulated across pages while a title or location query is set; it is cleared at the
     * start of each new search and shown with duplicate jobIds removed.
     */
    private var jobSearchResultsList: ArrayList<JobPreview> = ArrayList()
    /**
     * Location filter sent with job requests; each locations reply replaces it, and picking a
     * place narrows it to that place's single state.
     */
    private var preferredLocationStates: ArrayList<String> = ArrayList()
    private var titleSearchQuery = ""
    private var locationSearchQuery = ""
    private lateinit var userSharedPrefsHelper: UserDataSharedPrefsHelper
    /**
     * Set when the title field gains focus and cleared on returning to the default screen;
     * getPreferredLocationsJobs reads it to decide whether the typed queries apply.
     */
    private var isSearchModeOn: Boolean = false
    /**
     * Place the user picked; any location text change sets it back to null, which lets fetched
     * place suggestions appear again in onFetchPlaceSuccess.
     */
    private var selectedGooglePlace: GooglePlace? = null

    /**
     * Main-thread handler, so the debounced runnables can touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var locationInputFinishChecker: Runnable? = null
    private var titleInputFinishChecker: Runnable? = null
    /**
     * Times in ms of the latest keystroke in each field; a delayed runnable only acts when 250 ms
     * have passed since this value, so runnables posted by earlier keystrokes do nothing.
     */
    private var lastTitleEdit: Long = 0
    private var lastLocationEdit: Long = 0

    /**
     * True while the toolbar back action resets the screen, so the title text cleared during the
     * reset does not start a new search.
     */
    private var onBackPressed = false
    /**
     * Lets the job list analytics event fire only for the first search result shown by this
     * activity instance.
     */
    private var isInitialResult = true

    lateinit var adapter: JobLocationsAdapter

    /**
     * Scroll position captured before opening a job's details and applied again when that screen
     * returns.
     */
    private var firstVisibleItemPosition: Int? = null
    private var topOffset: Int? = null
    /**
     * Read once in onCreate; when false, each jobs reply's total result count is kept in
     * allJobsCount for the default list's count label.
     */
    private var hasJobsInPreferredLocations = false
    private var allJobsCount = 0

    private lateinit var viewModel: JobsViewModel

    /**
     * Whatever result the details screen returns, the all-locations list is cleared first;
     * refreshJobsList then reloads or patches the search results, and uses RESULT_OK to mark the
     * job as applied.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            allLocationsJobsList.clear()
            refreshJobsList(result)
        } else {
            allLocationsJobsList.clear()
            refreshJobsList(result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the screen into the drawer base class's frame and attaches it there.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.jobs_preview_layout,
            mFrameLayout, true
        )

        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mSharedPrefsHelper = mContext?.let {
            NGSharedPrefsHelper(
                it
            )
        }
        mNGDataManager = Injection.provideNGDataManager(mNGService, mContext)
        // The !! throws here if no helper instance is returned.
        userSharedPrefsHelper = UserDataSharedPrefsHelper.getInstance(baseContext)!!

        binding.lifecycleOwner = this

        initToolbar()
        // Index 2 is the jobs entry, matching the bottom bar highlight set just below.
        currentHighlightedMenuIndex = 2
        showJobsIconNewBanner()
        updateBottomNavBarIconHighlight(2, true)
        hasJobsInPreferredLocations = userSharedPrefsHelper.getHasJobsInPreferredLocations
        // The order matters: the view model must exist before observers attach and before
        // fetchJobs calls it, and setGooglePlacesAPIPermissions creates the adapter that
        // setLocationSearchAdapter wires up.
        setupViewModel()
        setUpObservers()
        setGooglePlacesAPIPermissions()
        setJobsListAdapter()
        setLocationSearchAdapter()
        updateSearchViews()
        updateSearchListeners()
        fetchJobs()
        // The debounce runnables are posted only through ?.let, so a text change before these two
        // calls starts no search.
        setTitleInputChecker()
        setLocationInputChecker()
    }

    private fun initToolbar() {
        // Hides the base class toolbar and uses the layout's own toolbar, with no navigation icon
        // until search mode adds the back arrow.
        mToolbar?.visibility = View.GONE
        binding.toolbarLayout.toolbarTitleBanner.visibility = View.VISIBLE
        binding.toolbarLayout.setTitle(R.string.jobs)
        binding.toolbarLayout.toolbar.navigationIcon = null
        supportActionBar?.setHomeButtonEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
    }

    private fun setGooglePlacesAPIPermissions() {
        // Initializes Places once per process, and only when a key is available.
        GPlacesPermissionUtils.getGooglePlacesAPIKey()?.let {
            if (!Places.isInitialized())
                Places.initialize(this, it)
        }
        // Builds the places adapter with a single type entry, and sends any place it resolves
        // straight to searchJobsByLocation.
        adapter = JobLocationsAdapter(
            this,
            arrayListOf("(cities)"),
            {
                searchJobsByLocation(it)
            }
        )
    }

    /**
     * Runs a job search limited to the picked place's state, combined with the title when it has
     * three or more characters, starting again from page one.
     */
    private fun searchJobsByLocation(googlePlace: GooglePlace) {
        updateLocationsListViewsVisibility(View.GONE)
        jobSearchResultsList.clear()
        val contentView = binding.searchLocationView.findViewById<TextView>(R.id.search_src_text)
        // Writing the field text goes through the SearchView's query listener, which clears
        // selectedGooglePlace, so the place is stored only after the text is written. The state is
        // abbreviated through Constants.states, and the full name is kept when the map has no
        // entry.
        contentView.text = "${googlePlace.city}, ${googlePlace.state?.let { getStateAbbreviation(it) }}"
        this.selectedGooglePlace = googlePlace
        // Narrow the search down to the selected place's state
        googlePlace.state?.let {
            preferredLocationStates.clear()
            preferredLocationStates.add(it)
        }
        currentPage = PAGE_START
        binding.loadingLayout.visibility = View.VISIBLE
        if (titleSearchQuery.length > 2)
            viewModel.getJobsList(preferredLocationStates, titleSearchQuery, currentPage)
        else
            viewModel.getJobsList(preferredLocationStates, null, currentPage)
    }

    private fun setLocationSearchAdapter() {
        adapter.initSearchResultListener(this)
        binding.locationResults.adapter = adapter
        adapter.updateGooglePlaceFetchListener(this)
    }

    // Filters the places only once typing has paused for 250 ms
    private fun setLocationInputChecker() {
        locationInputFinishChecker = Runnable {
            // Example: keystrokes at t=0 and t=100 post runnables that run at 250 and 350; the
            // first sees 250 < 100+250 and skips, and the second passes, so only one filter runs.
            if (System.currentTimeMillis() >= lastLocationEdit + 250) {
                resetRecyclerViewScrollPosition()
                adapter.filter.filter(locationSearchQuery)
            }
        }
    }

    // Searches by title only once typing has paused for 250 ms
    private fun setTitleInputChecker() {
        titleInputFinishChecker = Runnable {
            if (System.currentTimeMillis() >= lastTitleEdit + 250) {
                fetchJobsByTitle()
            }
        }
    }

    /**
     * A title search resets paging and clears the old results. It keeps the current state filter
     * only while location text is present; otherwise it sends null states so jobs are not filtered
     * by location.
     */
    private fun fetchJobsByTitle() {
        currentPage = PAGE_START
        resetRecyclerViewScrollPosition()
        binding.loadingLayout.visibility = View.VISIBLE
        jobSearchResultsList.clear()
        if (locationSearchQuery.isNotEmpty())
            viewModel.getJobsList(preferredLocationStates, titleSearchQuery, currentPage)
        else
            viewModel.getJobsList(null, titleSearchQuery, currentPage)
    }

    /**
     * Only asks for locations; the matching observer turns the reply into a state list and then
     * requests page one of jobs.
     */
    private fun fetchJobs() {
        currentPage = PAGE_START
        if (userSharedPrefsHelper.getHasJobsInPreferredLocations)
            viewModel.getUsersPreferredLocations()
        else
            viewModel.getLocationsFromAllJobs()
    }

    private fun updateSearchViews() {
        val searchTextView = binding.searchView.findViewById<TextView>(R.id.search_src_text)
        val searchLocationTextView = binding.searchLocationView.findViewById<TextView>(R.id.search_src_text)
        val customTypeFace = ResourcesCompat.getFont(mContext, R.font.fellix_regular)
        searchTextView?.typeface = customTypeFace
        searchLocationTextView?.typeface = customTypeFace

        searchTextView?.setHintTextColor(
            ContextCompat.getColor(
                this,
                R.color.jobs_gray_1
            )
        )
        searchTextView?.textSize = 14F
        searchLocationTextView.setHintTextColor(
            ContextCompat.getColor(
                this,
                R.color.jobs_gray_1
            )
        )
        searchLocationTextView?.textSize = 14F

        searchTextView?.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        searchLocationTextView?.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // These padding values are raw pixels, not dp.
        searchTextView?.setPadding(8, 5, 16, 10)
        searchLocationTextView?.setPadding(8, 5, 16, 10)
    }

    private fun updateSearchListeners() {
        // Focusing the title field switches the screen into combined title and location search
        // mode.
        binding.searchView.findViewById<View>(R.id.search_src_text).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    goToTitleAndLocationSearchScreen()
                    isSearchModeOn = true
                    if (locationSearchQuery.isEmpty()) {
                        binding.searchLocationView.queryHint = getString(R.string.search_by_location_hint)
                        binding.searchLocationView.background = AppCompatResources.getDrawable(mContext, R.drawable.rounded_search_background_layout_idle)
                    }
                }
            }

        binding.searchLocationView.findViewById<View>(R.id.search_src_text).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.searchLocationView.background = AppCompatResources.getDrawable(mContext, R.drawable.rounded_search_background_layout_active)
                    binding.searchLocationView.queryHint = ""
                    if (titleSearchQuery.isEmpty()) {
                        binding.searchView.queryHint = getString(R.string.new_search_by_title)
                        binding.searchView.background = AppCompatResources.getDrawable(mContext, R.drawable.rounded_search_background_layout_idle)
                    }
                }
            }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Both callbacks are ignored while the back action clears the field; returning
                // false lets the SearchView keep its default handling.
                return if (!onBackPressed) {
                    onSearchTitleQueryChanged(query)
                    false
                } else false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return if (!onBackPressed) {
                    onSearchTitleQueryChanged(newText)
                    false
                } else false
            }
        })

        binding.searchLocationView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Any location edit drops the picked place, so typing again shows new suggestions.
                selectedGooglePlace = null
                onSearchLocationQueryChanged(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                selectedGooglePlace = null
                onSearchLocationQueryChanged(newText)
                return false
            }
        })

        // Replaces both close icons and their clicks, so closing runs the handlers below instead
        // of the SearchView's own close behavior.
        val searchCloseIcon = binding.searchView.findViewById<View>(R.id.search_close_btn) as ImageView
        val locationCloseIcon = binding.searchLocationView.findViewById<View>(R.id.search_close_btn) as ImageView
        searchCloseIcon.setImageDrawable(
            getDrawable(
                R.drawable.search_close_icon
            )
        )
        locationCloseIcon.setImageDrawable(
            getDrawable(
                R.drawable.search_close_icon
            )
        )

        searchCloseIcon.setOnClickListener {
            handleSearchViewCloseClick()
        }

        locationCloseIcon.setOnClickListener {
            handleLocationSearchViewCloseClick()
        }
    }

    /**
     * Clearing the query fires onQueryTextChange with empty text. If location text exists and a
     * place is picked, that re-runs the location-only search; otherwise the jobs list is hidden.
     */
    private fun handleSearchViewCloseClick() {
        binding.searchView.clearFocus()
        binding.searchView.setQuery("", false)
        binding.searchView.queryHint = getString(R.string.new_search_by_title)
        binding.searchView.isIconified = true
        binding.searchView.background = AppCompatResources.getDrawable(mContext, R.drawable.rounded_search_background_layout_idle)
    }

    /**
     * Clearing the query fires the location listener with empty text. That falls back to a
     * title-only search when a title is typed, and otherwise hides the jobs list.
     */
    private fun handleLocationSearchViewCloseClick() {
        binding.searchLocationView.clearFocus()
        binding.searchLocationView.setQuery("", false)
        binding.searchLocationView.queryHint = getString(R.string.search_by_location_hint)
        binding.searchLocationView.isIconified = true
        binding.searchLocationView.background = AppCompatResources.getDrawable(mContext, R.drawable.rounded_search_background_layout_idle)
        updateLocationsListViewsVisibility(View.GONE)
        updateNoDataFoundLayoutVisibility(View.GONE)
        selectedGooglePlace = null
    }

    /**
     * Shows the location field, hides the default list and sets this toolbar as the action bar, so
     * its back arrow reaches onOptionsItemSelected as the home item.
     */
    private fun goToTitleAndLocationSearchScreen() {
        binding.searchLocationView.visibility = View.VISIBLE
        binding.searchView.background = AppCompatResources.getDrawable(mContext, R.drawable.rounded_search_background_layout_active)
        binding.searchView.queryHint = ""

        if (locationSearchQuery.isEmpty()) {
            binding.searchLocationView.findViewById<TextView>(R.id.search_src_text).text = ""
            binding.searchLocationView.queryHint = getString(R.string.search_by_location_hint)
        }

        setSupportActionBar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.toolbar.navigationIcon = AppCompatResources.getDrawable(
            mContext,
            R.drawable.ic_arrow_back_white_24dp
        )
        binding.toolbarLayout.toolbar.logoDescription = ""
        updateJobsListViewsVisibility(View.GONE)
        updateNoDataFoundLayoutVisibility(View.INVISIBLE)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar back arrow leaves search mode here; other items go to the drawer base class.
        if (item.itemId == android.R.id.home) {
            onBackPressed = true
            onBackButtonPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both queries are cleared before the reload, so the next replies fill the all-locations list
     * and the count label follows the default rules.
     */
    private fun onBackButtonPressed() {
        binding.toolbarLayout.toolbar.navigationIcon = null
        binding.toolbarLayout.toolbar.logoDescription = ""
        supportActionBar?.setDisplayShowTitleEnabled(false)
        titleSearchQuery = ""
        locationSearchQuery = ""
        selectedGooglePlace = null
        goBackToDefaultSearchScreen()
    }

    private fun goBackToDefaultSearchScreen() {
        binding.searchLocationView.visibility = View.GONE
        // Clearing the title text while onBackPressed is still true keeps the title listener from
        // searching. The flag is lowered only after fetchJobs has started.
        binding.searchView.findViewById<TextView>(R.id.search_src_text).text = ""
        binding.searchView.queryHint = getString(R.string.new_search_by_title)
        binding.searchView.clearFocus()
        updateLocationsListViewsVisibility(View.GONE)
        updateNoDataFoundLayoutVisibility(View.GONE)
        allLocationsJobsList.clear()
        fetchJobs()
        onBackPressed = false
        isSearchModeOn = false
    }

    /**
     * The adapter reports card and load-more clicks back to this activity. The layoutManager field
     * is not set here; fetchRecyclerViewScrollPosition sets it.
     */
    private fun setJobsListAdapter() {
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.jobsRecyclerView.layoutManager = linearLayoutManager
        mJobsPreviewAdapter = JobsPreviewAdapter(this)
        binding.jobsRecyclerView.adapter = mJobsPreviewAdapter
        mJobsPreviewAdapter?.setLoadMoreClickListener(this)
    }

    /**
     * Shared by the first page and load-more, so it uses currentPage as it stands. In search mode
     * the states are sent only while location text exists, and an empty title becomes null;
     * outside search mode only the states are sent.
     */
    private fun getPreferredLocationsJobs(preselectedLocations: ArrayList<String>) {
        binding.loadingLayout.visibility = View.VISIBLE
        updateJobsListViewsVisibility(View.GONE)
        updateNoDataFoundLayoutVisibility(View.GONE)
        if (isSearchModeOn) {
            val states = if (locationSearchQuery.isNotEmpty()) preselectedLocations else null
            viewModel.getJobsList(states, titleSearchQuery.ifEmpty { null }, currentPage)
        } else viewModel.getJobsList(preselectedLocations, null, currentPage)
    }

    /**
     * Spaces are removed before the length check. For example, " rn " becomes "rn" (2 chars) and
     * does not search, while "icu nurse" becomes "icunurse" (8 chars) and posts the debounced
     * title search.
     */
    private fun onSearchTitleQueryChanged(query: String) {
        lastTitleEdit = System.currentTimeMillis()
        titleSearchQuery = query
        val processedQuery = query.trim().replace(" ", "")
        if (processedQuery.isNotEmpty() && processedQuery.length > 2) {
            titleInputFinishChecker?.let { handler.postDelayed(it, 250) }
        } else if (processedQuery.isEmpty() && locationSearchQuery.isNotEmpty()) {
            selectedGooglePlace?.let {
                adapter.clearPlacesList()
                searchJobsByLocation(it)
            }
        } else {
            // One or two characters with no location fallback hides the list but keeps its space.
            updateJobsListViewsVisibility(View.INVISIBLE)
        }
    }

    /**
     * Hides the jobs list on every edit. For example, "ny" is non-empty but only 2 chars after
     * trimming, so it matches no branch and the list simply stays hidden.
     */
    private fun onSearchLocationQueryChanged(query: String) {
        updateJobsListViewsVisibility(View.GONE)
        lastLocationEdit = System.currentTimeMillis()
        locationSearchQuery = query
        Log.d("in onSearchLocationQueryChanged locationSearchQuery", query)
        val processedQuery = query.trim().replace(" ", "")
        if (query.isNotEmpty() && processedQuery.length > 2) {
            locationInputFinishChecker?.let { handler.postDelayed(it, 250) }
        } else if (processedQuery.isEmpty() && titleSearchQuery.isNotEmpty()) {
            resetRecyclerViewScrollPosition()
            fetchJobsByTitle()
        } else if (processedQuery.isEmpty()) updateJobsListViewsVisibility(View.INVISIBLE)
    }

    private fun setupViewModel() {
        // Scoped to this activity, so the view model and its LiveData survive configuration
        // changes.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(JobsViewModel::class.java)
    }

    private fun setUpObservers() {
        // The general status only hides the loading view, or shows the error message on failure.
        viewModel.status.observe(this
        ) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingLayout()
                }
                Status.ERROR -> {
                    hideLoadingLayout()
                    it.message?.let { it1 -> showErrorView(it1) }
                }
                else -> {}
            }
        }

        viewModel.jobsLocationsResponse.observe(this
        ) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.payload?.let { it1 ->
                        preferredLocationStates = ArrayList(it1.distinctBy { it.state }
                            .sortedBy { it.state }
                            .map { it.state })
                        getPreferredLocationsJobs(preferredLocationStates)
                    }
                }
                Status.ERROR -> {
                    hideLoadingLayout()
                    it.message?.let { it1 -> showErrorView(it1) }
                }
                else -> {}
            }
        }

        viewModel.allJobsLocationsResponse.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.payload?.let { it1 ->
                        val locations = ArrayList(it1.distinctBy { it.name }
                            .sortedBy { it.name }
                            .map { it.name })
                        preferredLocationStates = locations
                        getPreferredLocationsJobs(locations)
                    }
                }
                Status.ERROR -> {
                    hideLoadingLayout()
                    it.message?.let { it1 -> showErrorView(it1) }
                }
                else -> {}
            }
        }

        viewModel.jobsListApiResponse.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingLayout()
                    it.data?.let { it1 ->
                        mJobsPreviewAdapter?.totalPages = it1.pagination.totalPages ?: 0
                        mJobsPreviewAdapter?.currentPage = it1.pagination.currentPage ?: 1
                        it1.pagination.totalResults?.let {
                            if (!hasJobsInPreferredLocations)
                                allJobsCount = it1.pagination.totalResults?:0
                            updateJobsCountView(it)
                        }
                        val jobsListPayload = it1.payload
                        // Search pages are appended before display, so
                        // displayAllOrPreferredJobsList can show every page received so far with
                        // duplicates removed.
                        if (titleSearchQuery.isNotEmpty() || locationSearchQuery.isNotEmpty())
                            jobSearchResultsList.addAll(jobsListPayload)
                        displayAllOrPreferredJobsList(jobsListPayload)
                    }
                }
                Status.ERROR -> {
                    hideLoadingLayout()
                    it.message?.let { it1 -> showErrorView(it1) }
                }
                else -> {}
            }
        }
    }

    override fun onLoadMoreClickListener() {
        // Asks for the next page with the same filter and search mode; the reply is appended by
        // the jobs observer.
        currentPage++
        getPreferredLocationsJobs(preferredLocationStates)
    }

    override fun onJobCardSelected(jobPreview: JobPreview) {
        // Records the scroll position before leaving, so refreshJobsList can return to the same
        // card.
        fetchRecyclerViewScrollPosition()
        val intent = Intent(mContext, JobDetailsActivity::class.java)
        intent.putExtra("job_id", jobPreview.jobId)
        resultLauncher.launch(intent)
    }

    private fun refreshJobsList(result: ActivityResult) {
        // With no queries, the launcher has already cleared the all-locations list, so this is a
        // full reload from page one.
        if (titleSearchQuery.isEmpty() && locationSearchQuery.isEmpty())
            fetchJobs()
        else {
            val extractedResult = result.data
            if (extractedResult != null) {
                val jobId =
                    extractedResult.getIntExtra("job_id", 0)
                // A jobId of 0 is the default for a missing extra and is skipped. A matching
                // cached entry is always marked viewed, and marked applied only on RESULT_OK.
                if (jobId != 0) {
                    val filteredList = jobSearchResultsList.firstOrNull {
                        it.jobId == jobId
                    }
                    filteredList?.let {
                        filteredList.hasViewed = true
                        if (result.resultCode == RESULT_OK) filteredList.hasApplied = true
                    }
                }
            }
            mJobsPreviewAdapter?.setJobsList(jobSearchResultsList)
            mJobsPreviewAdapter?.notifyDataSetChanged()
            restoreRecyclerViewScrollPosition()
        }
    }

    /**
     * Saves the adapter position of the first visible item and the pixel top of the first child
     * view, so restoring can put that card at the same offset.
     */
    private fun fetchRecyclerViewScrollPosition() {
        layoutManager = binding.jobsRecyclerView.layoutManager as LinearLayoutManager
        firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition()
        Log.d("First Visible item", firstVisibleItemPosition.toString())
        val startView = binding.jobsRecyclerView.getChildAt(0)
        topOffset = startView.top
    }

    private fun restoreRecyclerViewScrollPosition() {
        Log.d("First Visible itemin restore", firstVisibleItemPosition.toString())
        firstVisibleItemPosition?.let { itemPosition ->
            topOffset?.let { itemOffset ->
                layoutManager?.scrollToPositionWithOffset(
                    itemPosition,
                    itemOffset
                )
            }
        }
        // Both values go back to 0 after use, so a restore without a new capture scrolls to the
        // top.
        resetRecyclerViewScrollPosition()
    }

    private fun resetRecyclerViewScrollPosition() {
        topOffset = 0
        firstVisibleItemPosition = 0
    }

    private fun displayAllOrPreferredJobsList(jobs: ArrayList<JobPreview>) {
        // In the default mode pages accumulate, and a non-empty list gets a 70 dp bottom margin.
        // An empty one shows a count of 0 and keeps the no-results layout hidden.
        if (titleSearchQuery.isEmpty() && locationSearchQuery.isEmpty()) {
            allLocationsJobsList.addAll(jobs)
            if (allLocationsJobsList.isNotEmpty()) {
                updateJobsCountView(allJobsCount)
                mJobsPreviewAdapter?.setJobsList(allLocationsJobsList)
                updateJobsListViewsVisibility(View.VISIBLE)
                setMarginToRecyclerView(70)
            }
            else {
                updateJobsCountView(0)
                updateNoDataFoundLayoutVisibility(View.GONE)
                mJobsPreviewAdapter?.setJobsList(arrayListOf())
            }
        } else {
            // In search mode, emptiness is judged from the page just received. Otherwise all pages
            // so far are shown with duplicate jobIds removed and scrolled to the top, with a
            // larger 124 dp bottom margin.
            if (jobs.isEmpty()) {
                updateJobsListViewsVisibility(View.GONE)
                updateNoDataFoundLayoutVisibility(View.VISIBLE)
            } else {
                updateJobsListViewsVisibility(View.VISIBLE)
                updateNoDataFoundLayoutVisibility(View.GONE)
                setMarginToRecyclerView(124)
                mJobsPreviewAdapter?.setJobsList(ArrayList(jobSearchResultsList.distinctBy { it.jobId }))
                binding.jobsRecyclerView.scrollToPosition(0)
            }
        }
        // Fires the list-viewed analytics event once, on the first result that arrives while a
        // query is set.
        if (isInitialResult &&
            (titleSearchQuery.isNotEmpty() || locationSearchQuery.isNotEmpty())) {
            isInitialResult = false
            fireMixpanelEvent(R.string.view_job_list_event, R.string.source_job_search_page)
        }
    }

    private fun setMarginToRecyclerView(margin: Int) {
        // The cast requires the list's parent to be a LinearLayout. Margins are 16 dp on the
        // sides, 10 dp on top and the given dp at the bottom.
        val params = binding.jobsRecyclerView.layoutParams as LinearLayout.LayoutParams
        params.setMargins(dpToPx(16),dpToPx(10),dpToPx(16),dpToPx(margin))
        binding.jobsRecyclerView.layoutParams = params
    }

    /**
     * Truncates toward zero: at density 2.75, 16 dp gives 44 px and 10 dp gives 27.5, which
     * becomes 27 px.
     */
    fun dpToPx(dp: Int): Int {
        val displayMetrics = resources.displayMetrics
        return (dp * displayMetrics.density).toInt()
    }

    private fun updateJobsCountView(resultSize: Int) {
        // Users with preferred-location jobs see a fixed label when no query is set; everyone else
        // sees "N found". Weight 600 is semi-bold and 400 is regular.
        if (userSharedPrefsHelper.getHasJobsInPreferredLocations && titleSearchQuery.isEmpty() && locationSearchQuery.isEmpty()) {
            binding.jobsCountView.text = getString(R.string.jobs_based_on_preferred_locations)
            binding.jobsCountView.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.navy_500
                )
            )
            binding.jobsCountView.typeface =
                Typeface.create(null as Typeface?, 600, false)
            binding.jobsCountView.textSize = 12F
        } else {
            binding.jobsCountView.text = "$resultSize found"
            binding.jobsCountView.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.jobs_gray_1
                )
            )
            binding.jobsCountView.typeface =
                Typeface.create(null as Typeface?, 400, false)
            binding.jobsCountView.textSize = 14F
        }
    }

    /**
     * Adds a fetched place to the suggestion list and hides the no-results layout so the
     * suggestions are visible.
     */
    private fun searchByLocation(googlePlace: GooglePlace) {
        adapter.addItem(googlePlace)
        updateNoDataFoundLayoutVisibility(View.GONE)
    }

    /**
     * No action is taken when a place fetch returns nothing.
     */
    override fun onFetchPlaceEmpty() {
    }

    override fun onFetchPlaceSuccess(googlePlace: GooglePlace) {
        // Suggestions are shown only while no place is picked, so late fetches after a pick do not
        // reopen the list.
        if (selectedGooglePlace == null) {
            updateLocationsListViewsVisibility(View.VISIBLE)
            searchByLocation(googlePlace)
        }
    }

    override fun onFetchPlaceFailed() {
        // On failure the suggestion list is hidden and the user sees a toast.
        updateLocationsListViewsVisibility(View.GONE)
        showToast("Unable to find address/location of selected place")
    }

    override fun onLocationSearchResult() {
    }

    override fun onRecentLocationClick(googlePlace: GooglePlace) {
        // A recent location is handled exactly like a freshly fetched place.
        selectedGooglePlace = googlePlace
        searchJobsByLocation(googlePlace)
    }

    /**
     * The same no-results texts are set on every call, whatever the visibility.
     */
    private fun updateNoDataFoundLayoutVisibility(status: Int) {
        binding.emptyLayout.visibility = status
        binding.emptyTabTitleView.visibility = status
        binding.emptyTabSubtitleView.visibility = status
        binding.emptyTabTitleView.text = getString(R.string.no_results_found)
        binding.emptyTabSubtitleView.text = getString(R.string.no_jobs_results_found_subtitle)
    }

    private fun updateLocationsListViewsVisibility(status: Int) {
        binding.locationResults.visibility = status
    }

    /**
     * The count label shows and hides together with the jobs list.
     */
    private fun updateJobsListViewsVisibility(status: Int) {
        binding.jobsRecyclerView.visibility = status
        binding.jobsCountView.visibility = status
    }

    private fun hideLoadingLayout() {
        binding.loadingLayout.visibility = View.GONE
    }

    private fun getStateAbbreviation(state: String): String {
        // Falls back to the name as given when the map has no abbreviation for it.
        return Constants.states[state] ?: state
    }

    /**
     * Sends the event with a single source property, both resolved from string resources.
     */
    fun fireMixpanelEvent(eventId: Int, sourcePropertyValueId: Int) {
        val eventProperties = HashMap<String, String>()
        eventProperties[getString(R.string.source_event_property)] =
            getString(sourcePropertyValueId)
        AnalyticsUtils.fireMixpanelEvent(getString(eventId), eventProperties)
    }
}
