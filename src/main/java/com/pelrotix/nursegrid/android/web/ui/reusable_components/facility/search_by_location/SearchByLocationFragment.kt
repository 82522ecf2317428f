/*
 * A place search screen that runs in one of two modes, chosen by the "navigated_from" extra on the
 * host activity's intent. Text typed in the SearchView filters a places autocomplete adapter and
 * switches which intro, banner and help views are visible. In worksite mode, a picked place or the
 * not-found view opens a request form fragment inside the same activity. In work-history mode, a
 * picked place fills WorkHistoryViewModel and adds an employer; the "add it manually" view instead
 * launches RequestPortfolioActivity. Either work-history path ends by returning employer_id,
 * employer_name and employer_address to the calling activity and finishing it.
 */
package com.pelrotix.nursegrid.android.web.ui.reusable_components.facility.search_by_location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.Places
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.GooglePlace
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.SearchByLocationFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.add_worksite.AddWorksiteActivity
import com.pelrotix.nursegrid.android.web.ui.add_worksite.facility.worksite_request_form.WorksiteRequestFormFragment
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.request.RequestPortfolioActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history.WorkHistoryViewModel
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.GPlacesPermissionUtils
import com.pelrotix.nursegrid.android.web.util.GooglePlaceFetchListener
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.pelrotix.nursegrid.android.web.util.WorksiteUtils

/**
 * Acts as the SearchView's query listener so each text change reaches the adapter filter. It is
 * also the adapter's GooglePlaceFetchListener, so place-detail outcomes come back to this
 * fragment.
 */
class SearchByLocationFragment : BaseFragment(), androidx.appcompat.widget.SearchView.OnQueryTextListener,
    GooglePlaceFetchListener {

    private var binding: SearchByLocationFragmentBinding? = null
    /**
     * Read from GPlacesPermissionUtils on each onCreateView; when it is null the Places SDK is
     * left uninitialised by this fragment.
     */
    private var google_api_key: String? = null
    private var placeAdapter: PlacesAutoCompleteAdapter? = null
    /**
     * Only the value "from_work_history" is ever compared, so any other value, null included,
     * selects worksite mode.
     */
    private var navigatedFrom: String? = null
    private lateinit var mNGService: NGApiService
    private lateinit var workHistoryViewModel: WorkHistoryViewModel

    companion object {
        const val TAG = "SearchByLocationFragment"

        /**
         * Stores the mode under the "navigated_from" key in the fragment's arguments bundle.
         */
        fun newInstance(navigatedFrom: String?): SearchByLocationFragment {
            val args = Bundle()
            args.putString("navigated_from", navigatedFrom)
            val fragment = SearchByLocationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Lint is suppressed because setupObserver observes with the fragment itself as lifecycle
     * owner rather than its view lifecycle.
     */
    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.search_by_location_fragment, container, false
        )
        binding?.searchView?.setOnQueryTextListener(this)
        // Must be set before setupViewModel, which hands it to Injection; reading the lateinit
        // field earlier would throw.
        mNGService = NGApiService.ServiceCreator.newService(Gson())

        navigatedFrom = activity?.intent?.getStringExtra("navigated_from")
        initializeGooglePlaceAPI()
        // Creates placeAdapter, which must exist before it is attached to placesList and given the
        // fetch listener below.
        setGooglePlaceClickListener()
        setViewListeners()
        // The view model must exist before setupObserver, which observes its LiveData.
        setupViewModel()
        setupObserver()

        binding?.placesList?.adapter = placeAdapter
        binding?.placesList?.layoutManager = LinearLayoutManager(requireContext())
        placeAdapter?.updateGooglePlaceFetchListener(this)

        // In worksite mode the host must be AddWorksiteActivity, otherwise this cast throws
        // ClassCastException.
        if (navigatedFrom != "from_work_history") {
            (requireActivity() as AddWorksiteActivity).updateToolBarTitle(getString(R.string.request_a_worksite))
        }

        return binding?.root
    }

    /**
     * Firing mixpanel events
     * @param eventStringId String Id of Event
     */
    private fun fireMixpanelEvent(eventStringId: Int) {
        AnalyticsUtils.fireMixpanelEvent(getString(eventStringId), null)
    }

    /**
     * Places.initialize is called at most once per process because of the isInitialized guard, so
     * a later key change has no effect.
     */
    private fun initializeGooglePlaceAPI() {
        google_api_key = GPlacesPermissionUtils.getGooglePlacesAPIKey()

        // Initialize the SDK
        if (!Places.isInitialized()) {
            if (google_api_key != null) {
                Places.initialize(requireContext(), google_api_key!!)
            }
        }
    }

    private fun setGooglePlaceClickListener() {
        // The lambda receives the GooglePlace the user tapped in the list.
        placeAdapter = PlacesAutoCompleteAdapter(requireContext()) {
            if (navigatedFrom != "from_work_history") {
                fireMixpanelEvent(R.string.gplace_select_event_name)
                // Status 0 marks a place picked from search; the not-found path passes 1 with an
                // empty GooglePlace.
                showWorksiteRequestFormFragment(it, 0)
            } else {
                // Null name, city or state are skipped, leaving any previous value in the view
                // model unchanged.
                it.placeName?.let {
                    workHistoryViewModel.setEmployerName(it)
                }

                it.city?.let {
                    workHistoryViewModel.setEmployerCity(it)
                }

                it.state?.let {
                    workHistoryViewModel.setEmployerState(it)
                }
                // The same fixed country id is set for every pick, whatever country the place is
                // in.
                workHistoryViewModel.setEmployerCountryId(237)

                // A null zipcode passes null. A non-numeric one such as "12345-6789" makes toInt
                // throw NumberFormatException.
                workHistoryViewModel.setEmployerZipCode(it.zipcode?.toInt())

                // Runs after all setters so the request carries the fields just set; its outcome
                // arrives through the addNewEmployerResponse observer.
                workHistoryViewModel.addNewEmployer()
            }
        }
    }
    
    private fun setViewListeners() {
        binding?.let {
            // Work-history mode replaces the worksite intro with the location banner and
            // description from the start.
            if (navigatedFrom == "from_work_history") {
                it.searchView.queryHint = getString(R.string.search_employer)
                it.googlePlaceSearchEmptyState.visibility = View.GONE
                it.textSearchIntroCta.visibility = View.GONE
                it.textSearchIntroTitle.visibility = View.GONE
                it.textSearchIntroTitle2.visibility = View.GONE
                it.imageSearchIntro.visibility = View.GONE
                it.locationSearchBanner.visibility = View.VISIBLE
                it.locationsDescription.visibility = View.VISIBLE
            }
        }
        binding?.worksiteNotFoundView?.setOnClickListener {
            fireMixpanelEvent(R.string.worksite_req_form_launch_event_name)
            showWorksiteRequestFormFragment(GooglePlace(), 1)
        }

        binding?.doNotSeeHelp?.setOnClickListener {
            mContext?.let {
                AnalyticsUtils.fireMixpanelEvent(
                    it, R.string.event_add_it_manually,
                    R.string.source_work_history_healthcare_employer_search
                )
            }
            showEmployerRequestFormFragment(GooglePlace(), 1)
        }
    }

    private fun showWorksiteRequestFormFragment(gPlace: GooglePlace, status: Int) {
        // The tag check keeps a second form from being stacked if the trigger fires again while
        // one is already added.
        if (requireActivity().supportFragmentManager.findFragmentByTag("EnterWorksiteManualFragment") == null) {
            requireActivity().supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container, WorksiteRequestFormFragment.newInstance(gPlace, status),
                    "EnterWorksiteManualFragment"
                ).addToBackStack("EnterWorksiteManualFragment")
                .commit()
        }
    }

    private fun showEmployerRequestFormFragment(gPlace: GooglePlace, status: Int) {
        // Opens RequestPortfolioActivity in work-history mode; its result is handled by
        // resultLauncher.
        val intent = Intent(mContext, RequestPortfolioActivity::class.java);
        intent.putExtra("navigated_from", "from_work_history")
        resultLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the fragment is created, as the Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {

                val intent = Intent()
                intent.putExtra(
                    "employer_id",
                    result.data?.getIntExtra("employer_id", 0)
                )
                intent.putExtra("employer_name", result.data?.getStringExtra("employer_name"))
                intent.putExtra("employer_address", result.data?.getStringExtra("employer_address"))

                activity?.setResult(Activity.RESULT_OK, intent)
                // Finishing the host activity returns the copied employer fields to whichever
                // activity started it.
                activity?.finish()
            }
        }

    fun popBackStack() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * Returning false keeps the SearchView's default handling; both submit and every keystroke
     * trigger a new filter.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        fetchGooglePlaces(query)
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        fetchGooglePlaces(newText)
        return false
    }

    private fun fetchGooglePlaces(newText: String) {
        // Any non-empty text shows the results list, for example a single character "a".
        if (newText.length > 0) {
            placeAdapter?.filter?.filter(newText)
            binding?.recyckerviewLl?.visibility = View.VISIBLE
            binding?.placesList?.visibility = View.VISIBLE

            // In work-history mode, searching hides the banner and shows the "do not see" prompt
            // and help link.
            if (navigatedFrom == "from_work_history") {
                binding?.let {
                    it.worksiteNotFoundView.visibility = View.GONE
                    it.locationSearchBanner.visibility = View.GONE
                    it.locationsDescription.visibility = View.GONE
                    it.doNotSeeMessage.visibility = View.VISIBLE
                    it.doNotSeeHelp.visibility = View.VISIBLE
                }
            }
            // Intro views are hidden in both modes while text is present.
            updateWorksiteViewsVisibilityState(View.GONE)
        } else {
            binding?.placesList?.visibility = View.GONE
            binding?.doNotSeeMessage?.visibility = View.GONE
            binding?.doNotSeeHelp?.visibility = View.GONE
            // Clearing the text restores the banner in work-history mode but the intro views in
            // worksite mode.
            if (navigatedFrom == "from_work_history") {
                updateEmployerViewsVisibilityState(false)
            } else {
                updateWorksiteViewsVisibilityState(View.VISIBLE)
            }
        }
    }

    private fun updateWorksiteViewsVisibilityState(state: Int) {
        binding?.let {
            it.imageSearchIntro.visibility = state
            it.textSearchIntroCta.visibility = state
            it.textSearchIntroTitle.visibility = state
            it.textSearchIntroTitle2.visibility = state
            it.googlePlaceSearchEmptyState.visibility = state
        }
    }

    /**
     * Maps false to hiding the intro and help views while showing the banner and description, and
     * true to the reverse.
     */
    private fun updateEmployerViewsVisibilityState(show : Boolean) {
        binding?.let {
            it.imageSearchIntro.visibility = if (show) View.VISIBLE else View.GONE
            it.textSearchIntroCta.visibility = if (show) View.VISIBLE else View.GONE
            it.textSearchIntroTitle.visibility = if (show) View.VISIBLE else View.GONE
            it.textSearchIntroTitle2.visibility = if (show) View.VISIBLE else View.GONE
            it.googlePlaceSearchEmptyState.visibility = if (show) View.VISIBLE else View.GONE
            it.doNotSeeHelp.visibility = if (show) View.VISIBLE else View.GONE
            it.doNotSeeMessage.visibility = if (show) View.VISIBLE else View.GONE
            it.locationSearchBanner.visibility = if (show) View.GONE else View.VISIBLE
            it.locationsDescription.visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    /**
     * Place details fetched by the adapter are pushed back into its list.
     */
    override fun onFetchPlaceSuccess(googlePlace: GooglePlace) {
        placeAdapter?.updatePlacesList(googlePlace)
    }

    override fun onFetchPlaceFailed() {
        showToast("Unable to find address/location of selected place")
    }

    /**
     * An empty fetch result leaves the list and views unchanged.
     */
    override fun onFetchPlaceEmpty() {

    }

    private fun setupViewModel() {
        val ngDataManager = Injection.provideNGDataManager(mNGService, mContext)
        val factory =
            ViewModelFactory(ngDataManager, Injection.sharedPrefsManager(mContext))
        // The view model is scoped to this fragment, so it survives configuration changes and is
        // shared with the click lambda.
        workHistoryViewModel = ViewModelProviders.of(this, factory)
            .get(WorkHistoryViewModel::class.java)
    }

    private fun setupObserver() {
        // Each of SUCCESS, LOADING and ERROR hides the loading animation; only ERROR also shows
        // the message as a long toast.
        workHistoryViewModel.status.observe(this, Observer {
            it.let { resource ->
                when (it.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                    }
                    Status.LOADING -> {
                        hideLoadingAnimation()
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        Toast.makeText(
                            mContext,
                            it.message, Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        })

        workHistoryViewModel.addNewEmployerResponse.observe(this, Observer {
            it.let { resource ->
                when (resource.status) {
                    // Only SUCCESS ends the screen. The employer address is built from city and
                    // state, with null passed for the third part.
                    Status.SUCCESS -> {
                        val intent = Intent()
                        intent.putExtra("employer_id", resource.data?.payload?.employerId)
                        intent.putExtra("employer_name", resource.data?.payload?.name)
                        intent.putExtra(
                            "employer_address",
                            WorksiteUtils.formatHospitalAddress(
                                resource.data?.payload?.address?.city,
                                resource.data?.payload?.address?.state,
                                null
                            )
                        )

                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                    }
                    Status.LOADING -> {
                        hideLoadingAnimation()
                    }
                    // On failure the screen stays open so the user can pick another place or add
                    // it manually.
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        Toast.makeText(
                            mContext,
                            resource.message, Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        })
    }
}
