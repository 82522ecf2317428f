/*
 * Lets the user pick a healthcare facility by typing a name or by using the device's current
 * location, then passes the choice on according to the calling flow. Typing goes through a 250 ms
 * debounce into fetchFacilities, which asks FacilitySearchViewModel for matches; two LiveData
 * observers then hide the loading text and either fill FacilityAdapter or show an error view. The
 * location path gets one GPS fix and calls the view model's hospital-by-location search instead.
 * navigatedFrom is checked again and again to choose hints, helper messages and where a selected
 * facility goes. Work history returns it as an activity result, the education flows pass it to
 * EducationsListActivity, and any other flow opens DepartmentSearchFragment.
 */
package com.pelrotix.nursegrid.android.web.ui.reusable_components.facility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Facility
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.FacilitySearchFragmentBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.add_worksite.department.DepartmentSearchFragment
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.EducationsListActivity
import com.pelrotix.nursegrid.android.web.ui.reusable_components.facility.search_by_location.SearchByLocationFragment
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.GPlacesPermissionUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.pelrotix.nursegrid.android.web.util.WorksiteUtils

class FacilitySearchFragment : BaseFragment(), SearchView.OnQueryTextListener, FacilityClickListener {

    companion object {
        private const val TAG = "LocationProvider"
        /**
         * The factory stores both values in the fragment's arguments bundle, but onCreate reads
         * them from the hosting activity's intent extras.
         */
        fun newInstance(searchString: String?, navigatedFrom: String?) = FacilitySearchFragment().apply {
            arguments = Bundle().apply {
                putString("worksite_search_string", searchString)
                putString("navigated_from", navigatedFrom)
            }
        }
    }

        /**
         * Current text in the search box. onCreateView also checks it against the
         * "tag_onboarding_flow" marker.
         */
        private var mSearchQuery: String? = ""
        /**
         * Appended after the text query in fetchFacilities and in the success observer's query.
         * Starts as "" and must stay non-null, because fetchFacilities dereferences it with !!.
         */
        private var mLocationQuery: String? = ""

        /** who called me?**/
        var navigatedFrom: String? = null

    /**
     * Assigned in setupViewModel, which onCreateView calls before setUpObservers. Any use before
     * then throws.
     */
    private lateinit var viewModel: FacilitySearchViewModel
    private var mAdapter: FacilityAdapter? = null
    private var binding: FacilitySearchFragmentBinding? = null
    private var mNGService: NGApiService? = null


    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mLastLocation: Location? = null
    private var mLocationCallback: LocationCallback? = null


    /**
     * Posts the debounce runnable on the main thread, so the search starts on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Built in onCreateView. It is null before that, so handleSearchQueryInput posts nothing.
     */
    private var inputFinishChecker: Runnable? = null
    /**
     * Time in ms of the last text change or focus gain. inputFinishChecker compares against it to
     * decide whether typing has paused.
     */
    private var lastTextEdit: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null extra leaves mSearchQuery null. onCreateView treats null the same as an empty
        // string.
        mSearchQuery = activity?.intent?.getStringExtra("worksite_search_string")
        navigatedFrom = activity?.intent?.getStringExtra("navigated_from")
        mNGService = NGApiService.ServiceCreator.newService(Gson())

            // onCreateView replaces this with a new adapter, and that one is bound to the list.
            mAdapter = FacilityAdapter(
                mContext, this,
                navigatedFrom
            )


        // The !! throws if mContext is not set when onCreate runs.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.facility_search_fragment, container, false
        )

        //search text box
        binding?.searchView?.setOnQueryTextListener(this)
        // This adapter is the one attached to facilitiesList below. If mContext is null, mAdapter
        // becomes null and list updates are skipped.
        mAdapter = mContext?.let {
            FacilityAdapter(
                it, this,
                navigatedFrom
            )
        }

        // Debounce check. Every keystroke posts its own copy, and only a copy running 250 ms or
        // more after the latest edit searches. Example: edits at t=0 and t=100 post runs at 250
        // and 350. At 250 the check is 250 >= 350, false, so it skips; at 350 the check is 350 >=
        // 350, true, so it searches once.
        inputFinishChecker = Runnable {
            if (System.currentTimeMillis() >= lastTextEdit + 250) {
                initFacilitySearch()
            }
        }


        // Order matters: the view model must exist before the observers attach and before any
        // search below can call it.
        setupViewModel()
        setUpObservers()

        setLocationSearchClickListener()
        binding?.facilitiesList?.adapter = mAdapter

        // When the saved location-search flag is true, a GPS search starts as soon as the view is
        // created.
        if (SharedPreferenceManager(mContext).getSearchByLocationStatus() == true) {
            setUpLocationListener()
        }

        //auto set search term passed in from previous screen
        if (mSearchQuery.isNullOrEmpty() || mSearchQuery == "tag_onboarding_flow") {
            // The onboarding marker is not a real query. It clears the box and simulates a tap on
            // the location button, which runs that button's permission and GPS checks.
            if (mSearchQuery == "tag_onboarding_flow") {
                //this should trigger location active icon view update
                updateActiveLocationIconView()
                (binding?.locationSearchView)?.performClick()
            }
        } else {
            //set last text edit time to nominal value because no user interaction to edit the text
            lastTextEdit = System.currentTimeMillis()

            // Passing true submits the query, which also reaches the query listeners and the
            // debounce path.
            binding?.searchView?.setQuery(mSearchQuery, true)
            // Here the raw length counts spaces, unlike handleSearchQueryInput. For example, "a b"
            // (length 3) searches here but would not when typed.
            if (mSearchQuery?.length ?: 0 > 2) {
                initFacilitySearch()
            }
        }

        setSearchViewFocusListener()

        // The education flows start with the empty-request illustration visible and the results
        // list hidden.
        if (navigatedFrom == "add_flow_education" || navigatedFrom == "from_education_details") {
            binding?.requestEmptyImage?.visibility = View.VISIBLE
            binding?.requestEmptyTitle?.visibility = View.VISIBLE
            binding?.requestEmptyMessage?.visibility = View.VISIBLE
            binding?.facilitiesList?.visibility = View.GONE
        }

        setWorkHistoryEmployerSearchUI()


        return binding?.root
    }

    /**
     * Shows "Searching for ..." in place of the list. The success observer shows the list again
     * once hospitals arrive.
     */
    private fun initFacilitySearch() {
        binding?.facilitiesList?.visibility = View.GONE
        binding?.searchLoadingText?.text = "Searching for \"$mSearchQuery\"..."
        binding?.searchLoadingText?.visibility=View.VISIBLE
        fetchFacilities()
    }

    /**
     * Clears focus and empties the query and results before a location search replaces them.
     */
    private fun updateActiveLocationIconView() {
        binding?.let {
            it.searchView.clearFocus()
        }
        updateSearch()
    }

    /**
     * For work history only, shows the location banner and routes the "not seeing it" button to
     * the location search screen, with an analytics event.
     */
    private fun setWorkHistoryEmployerSearchUI() {
        if (navigatedFrom == "from_work_history") {
            binding?.let {

                it.searchView.queryHint = this.getString(R.string.search_employer)

                it.locationSearchBanner.visibility = View.VISIBLE

                it.locationsDescription.visibility = View.VISIBLE

                it.doNotSeeHelp.setOnClickListener {
                    mContext?.let {
                        it1 ->
                        AnalyticsUtils.fireMixpanelEvent(it1, R.string.event_use_advanced_search, R.string.source_work_history_healthcare_employer_search )
                    }
                    handleSearchByLocationSelected()
                }

            }
        }
    }

    /**
     * The education flows search only by name or zip, so the location button is hidden. Other
     * flows check fine-location permission first, then whether location is on, and only then start
     * the GPS search.
     */
    private fun setLocationSearchClickListener() {
        if (navigatedFrom == "add_flow_education" || navigatedFrom == "from_education_details") {
            binding?.locationSearchView?.visibility = View.GONE
            binding?.searchView?.queryHint = this.getString(R.string.search_by_name_zip)
            binding?.searchView?.invalidate()
            updateUserMessage("")

        } else {
            binding?.locationSearchView?.setOnClickListener {
                if (GPlacesPermissionUtils.isAccessFineLocationGranted(requireContext())) {
                    // Check if location is enabled or not
                    if (GPlacesPermissionUtils.isLocationEnabled(requireContext())) {
                        updateActiveLocationIconView()
                        setUpLocationListener()
                    } else {
                        // location is off: ask the user to enable GPS
                        GPlacesPermissionUtils.showGPSNotEnabledDialog(requireContext())
                    }
                } else {
                    // 999 is the request code that comes back with the permission result.
                    GPlacesPermissionUtils.requestAccessFineLocationPermission(
                        requireActivity() as AppCompatActivity, 999
                    )
                }
            }
        }
    }

    private fun setSearchViewFocusListener() {
        // Gaining focus stamps lastTextEdit and clears the box. Clearing fires
        // onQueryTextChange(""), which empties the results through updateAdapter.
        binding?.searchView?.setOnQueryTextFocusChangeListener { view, b ->
            if (b) {
                lastTextEdit = System.currentTimeMillis()
                updateSearch()
            }
        }
        // setWorkHistoryEmployerSearchUI runs later and sets a new click action for doNotSeeHelp.
        // updateUserEmployerSearchMessage can make these hidden views visible again.
        if (navigatedFrom == "add_flow_education" || navigatedFrom == "from_education_details") {
            binding?.let {
                it.doNotSeeHelp.setOnClickListener {
                    (mContext as EducationsListActivity).navigateToRequestActivity("add_flow_education")
                }
                it.doNotSeeMessage.text = getString(R.string.not_seeing_your_education_search)
            }

        } else {
            binding?.doNotSeeMessage?.visibility = View.GONE
            binding?.doNotSeeHelp?.visibility = View.GONE
        }
    }

    /**
     * The empty list clears the adapter. The empty query also resets the helper messages to their
     * no-query state.
     */
    private fun updateSearch() {
        updateAdapter(arrayListOf(), "")
        binding?.searchView?.setQuery("", false)
    }

    fun hideSoftKeyBoard() {
        val imm: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
    }

    /**
     * Builds the request string as text plus a space plus the location text. For example, "mercy"
     * and "" give "mercy ". If both are empty, no request is sent.
     */
    private fun fetchFacilities() {
        var searchLocationString = ""
        if((mSearchQuery?.length?:0 > 0)) {
            searchLocationString += mSearchQuery +" "
        }

        if (mLocationQuery!!.length > 0) {
            searchLocationString += mLocationQuery
        }

        if (searchLocationString.isNotEmpty()) viewModel.searchForFacility(searchLocationString)
    }

    private fun updateFacilitiesList(facilities: ArrayList<Facility>, query: String) {
        mAdapter?.updateFacilitiesList(facilities, query)
    }



    /**
     * The tag lookup stops a double tap from stacking two copies. The screen is added over this
     * fragment rather than replacing it, so Back returns here with its state intact.
     */
    private fun showSearchByLocationScreen() {
        hideKeyboard()

        if (requireActivity().supportFragmentManager.findFragmentByTag("SearchByLocationFragment")
            == null
        ) {

            requireActivity().supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.fragment_container,
                    SearchByLocationFragment.newInstance(navigatedFrom),
                    "SearchByLocationFragment"
                )
                .addToBackStack("SearchByLocationFragment")
                .commit()
        }
    }

    /**
     * Uses the same tag guard as the location screen, so only one department screen is open at a
     * time.
     */
    private fun showDepartmentSearchScreen(facility: Facility) {
        if (requireActivity().supportFragmentManager.findFragmentByTag("DepartmentSearchFragment")
            == null
        ) {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.fragment_container,
                    DepartmentSearchFragment.newInstance(facility),
                    "DepartmentSearchFragment"
                )
                .addToBackStack("DepartmentSearchFragment")
                .commit()
        }
    }

    /**
     * Submit does not update lastTextEdit. Returning false leaves the SearchView's own submit
     * handling in place.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        handleSearchQueryInput(query)
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        lastTextEdit = System.currentTimeMillis()
        handleSearchQueryInput(newText)
        return false
    }

    /**
     * Counts only non-space characters. "ab c" becomes "abc", 3 characters, and schedules a
     * debounced search. "a b" gives 2 and does nothing. "   " gives 0 and clears the results. With
     * 1–2 characters the previous results stay on screen.
     */
    private fun handleSearchQueryInput(query: String) {
        mSearchQuery = query
        val trimmedText = query.trim().replace(" ", "")
        if (query.isNotEmpty() && trimmedText.length > 2) {
            // wait for 250 ms and only then search
            inputFinishChecker?.let {
                handler.postDelayed(it, 250)
            }
        } else if (trimmedText.isEmpty()) {
            updateAdapter(arrayListOf(), query)
        }
    }

    private fun setUpObservers() {
        //For LOADING and ERROR scenarios

        viewModel.status.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                // LOADING also hides the animation. This observer only dismisses it and reports
                // errors.
                Status.SUCCESS -> hideLoadingAnimation()
                Status.LOADING -> hideLoadingAnimation()
                Status.ERROR -> {
                    hideLoadingAnimation()
                    showErrorView(
                        R.string.error, NurseGridApplication.appContext?.getString(R.string.error_subtitle)
                            .plus("\n\n").plus(resource.message)
                    )
                }
                else -> {}
            }
        })
        //For SUCCESS or updating any UI
        viewModel.searchFacilitiesResponse.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                // The query handed to the adapter is the text plus a space plus the location text.
                // With an empty location it ends in a trailing space, as in "mercy ".
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    resource.data?.let { data ->
                        val query = (mSearchQuery ?: "") + if(mLocationQuery != null ) " $mLocationQuery" else ""
                        // The list is shown again only when the payload has a hospitals list. A
                        // null list leaves the loading text visible.
                        if(data?.payload?.hospitals !=null){
                            binding?.searchLoadingText?.visibility = View.GONE
                            binding?.facilitiesList?.visibility= View.VISIBLE
                        }

                        updateAdapter(data?.payload?.hospitals, query)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    showErrorView(
                        R.string.error,
                        NurseGridApplication.appContext?.getString(R.string.error_subtitle)
                            .plus("\n\n").plus(resource.message)
                    )
                }
                else -> {}
            }
        })
    }

    /**
     * The factory supplies the data manager built on mNGService and the shared-preference manager.
     * Scoping to this fragment keeps the same view model across configuration changes.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,  ViewModelFactory(
                Injection.provideNGDataManager(mNGService,mContext),Injection.sharedPrefsManager(mContext)
            )
        ).get(FacilitySearchViewModel::class.java)
    }

    /**
     * The "let us know" prompt appears only for the default flow (navigatedFrom null) when results
     * are not empty. A null list leaves the adapter unchanged, but the helper messages still
     * update for the query.
     */
    private fun updateAdapter(facilities: ArrayList<Facility>?, query: String) {
        if(navigatedFrom == null && facilities != null && facilities.isNotEmpty()) {
            //if facilities are fetched, then show popup to suggest letting us know
            binding?.letUsKnowLayout?.visibility = View.VISIBLE
            binding?.letUsKnowView?.noResultsFoundFor?.visibility = View.GONE
        } else {
            binding?.letUsKnowLayout?.visibility = View.GONE
        }

        facilities?.let {
            updateFacilitiesList(it, query)
        }
        if(navigatedFrom == "from_work_history") {
            updateUserEmployerSearchMessage(query)
        } else {
            updateUserMessage(query)
        }
    }

    /**
     * For work history, an empty query shows the location banner and description. Any query text
     * shows the "not seeing your employer" prompt instead.
     */
    private fun updateUserEmployerSearchMessage(query:String){
        val showMessage = query.isEmpty()
        binding?.let {
            it.requestEmptyImage.visibility = View.GONE
            it.requestEmptyMessage.visibility = View.GONE
            it.requestEmptyTitle.visibility = View.GONE
            it.doNotSeeMessage.text = getString(R.string.not_seeing_your_employer)
            it.doNotSeeHelp.text = getString(R.string.not_seeing_your_employer_button_text)
            it.doNotSeeMessage.visibility = if (showMessage) View.GONE else View.VISIBLE
            it.doNotSeeHelp.visibility = if (showMessage) View.GONE else View.VISIBLE
            it.locationSearchBanner.visibility = if (showMessage) View.VISIBLE else View.GONE

            it.locationsDescription.visibility = if (showMessage) View.VISIBLE else View.GONE

        }
    }

    /**
     * In the education flows, an empty query shows the empty-request illustration, and typed text
     * shows the request-help prompt. All other flows hide all five views.
     */
    private fun updateUserMessage(query:String){
        if (navigatedFrom == "add_flow_education" || navigatedFrom == "from_education_details") {
            val showMessage = query.isEmpty()
            binding?.let {
                it.requestEmptyImage.visibility = if (showMessage) View.VISIBLE else View.GONE
                it.requestEmptyMessage.visibility = if (showMessage) View.VISIBLE else View.GONE
                it.requestEmptyTitle.visibility = if (showMessage) View.VISIBLE else View.GONE
                it.doNotSeeMessage.visibility = if (showMessage) View.GONE else View.VISIBLE
                it.doNotSeeHelp.visibility = if (showMessage) View.GONE else View.VISIBLE
            }
        } else {
            binding?.let {
                it.requestEmptyImage.visibility = View.GONE
                it.requestEmptyMessage.visibility = View.GONE
                it.requestEmptyTitle.visibility = View.GONE
                it.doNotSeeMessage.visibility = View.GONE
                it.doNotSeeHelp.visibility = View.GONE
            }
        }

    }

    /**
     * A null facility is ignored. Otherwise there are three routes: work history, the education
     * flows, and the default flow, which opens department search.
     */
    override fun handleFacilitySelected(facility: Facility?) {
        // drop down option selected by user
        facility?.let {
            if(navigatedFrom != "from_work_history") {
                fireMixpanelEvent(R.string.facility_select_event_name)
                if (navigatedFrom == "add_flow_education" || navigatedFrom == "from_education_details") {
                    (mContext as EducationsListActivity).onFacilityClick(it)
                } else {
                    showDepartmentSearchScreen(it)
                }
            } else {
                // Sends id, name and a city/state address back to the calling activity, then
                // closes this screen. If the address is missing, the address extra is null.
                val resultIntent = Intent()
                resultIntent.putExtra("selected_hospital_id", facility.hospitalId)
                resultIntent.putExtra("employer_name", facility.hospitalName)
                resultIntent.putExtra("employer_address", facility.address?.let {
                    WorksiteUtils.formatHospitalAddress(
                        it.city,
                        it.state,
                        null
                    )
                })
                activity?.setResult(Activity.RESULT_OK, resultIntent)
                activity?.finish()
            }
        }
    }

    /**
     * Resolves the string resource to the event name and sends the event without a context.
     */
    private fun fireMixpanelEvent(event: Int) {
        AnalyticsUtils.fireMixpanelEvent(getString(event), null)
    }

    /**
     * Also called from the work-history "not seeing it" button. That flow skips the
     * request-worksite analytics event.
     */
    override fun handleSearchByLocationSelected() {
        hideSoftKeyBoard()
        if(navigatedFrom != "from_work_history") { fireMixpanelEvent(R.string.request_worksite_event_name) }
        showSearchByLocationScreen()
    }

    /**
     * Requests location updates and searches for hospitals near the first location received.
     */
    fun setUpLocationListener() {

        binding?.facilitiesList?.visibility = View.GONE
        binding?.searchLoadingText?.text = "Searching ..."
        binding?.searchLoadingText?.visibility=View.VISIBLE

        // High-accuracy request with a 60 s interval and a 100 s maximum batching delay, without
        // waiting for an accurate fix.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 60000).apply {
            setWaitForAccurateLocation(false)
            setMinUpdateIntervalMillis(-1)
            setMaxUpdateDelayMillis(100000)

        }.build()




        // Every location in the delivered result clears the query and starts a hospital search by
        // its latitude and longitude.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)

                for (location in locationResult.locations) {
                    mLastLocation = location
                    if (mLastLocation != null) {

                        val latitude = mLastLocation?.latitude
                        val longitude = mLastLocation?.longitude
                        latitude?.let { nonNllLat ->
                                longitude?.let { nonNullLong -> updateActiveLocationIconView()
                                    viewModel.searchForHospitalByLocation(nonNllLat, nonNullLong)}
                            }
                    }

                    //stop the location change listener after 1st update
                    mFusedLocationClient?.removeLocationUpdates(this)

                    // The callback can arrive after the fragment has left its activity, and then
                    // requireActivity throws. The catch stops that from crashing the app.
                    try {
                        val imm: InputMethodManager =
                            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Start location updates
        mLocationCallback?.let { mFusedLocationClient?.requestLocationUpdates(locationRequest, it, Looper.myLooper())}
    }
}
