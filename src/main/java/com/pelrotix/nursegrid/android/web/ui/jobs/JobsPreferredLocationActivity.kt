/*
 * Lets the user keep a list of up to ten city/state job locations, and saves the list through
 * JobsViewModel. The view model holds three shared lists: cityStates is what the screen shows,
 * newAddressQueue holds pairs waiting to be added, and removeAddressQueue holds loaded server
 * entries waiting to be deleted. New places come back from JobsLocationSearchActivity through
 * resultLauncher, and tapping a row removes it. Save hands the queues to updatePreferredAddresses.
 * The observers count down the add responses, then fetch jobs for the listed states, open the jobs
 * preview and close this screen.
 */
package com.pelrotix.nursegrid.android.web.ui.jobs

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.GooglePlace
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.JobsLocationsBinding
import com.pelrotix.nursegrid.android.web.ui.base_nav_drawer.BaseDrawerActivity
import com.pelrotix.nursegrid.android.web.ui.jobs.jobs_preview.JobsPreviewActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

/**
 * Shows the preferred-location editor inside the drawer's frame and keeps its toolbar Cancel item
 * in step with the edits made so far.
 */
class JobsPreferredLocationActivity : BaseDrawerActivity() {

    /**
     * Each instance builds its own service, and setupViewModel passes it to Injection for the view
     * model's data manager.
     */
    val mNGService = NGApiService.ServiceCreator.newService(Gson())
    /**
     * Set only after enableToolBarMenu has inflated the menu; clearPreferredLocations uses it to
     * hide Cancel again.
     */
    private var mMenu: Menu? = null
    /**
     * Number of successful add responses still expected after a save. When it reaches exactly
     * zero, the observer starts the jobs fetch.
     */
    private var newLocationQueue: Int = 0
    /**
     * The launcher must be registered while the activity is being built, which is why it is a
     * property initializer rather than something set up in onCreate.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // From API 33 the typed getParcelableExtra overload is used; older releases
                    // fall back to the untyped call.
                    val cityState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result?.data?.getParcelableExtra(
                            "selected_location",
                            GooglePlace::class.java
                        )
                    } else {
                        result?.data?.getParcelableExtra("selected_location")
                    }
                    if (cityState != null) {
                        // ignore a city state that is already in the list
                        for (storedCityState in viewModel.cityStates) {
                            if (storedCityState.first == cityState.city && storedCityState.second == cityState.state)
                                return@registerForActivityResult
                        }
                        // The non-null assertions throw if the picked place lacks a city or a
                        // state.
                        viewModel.cityStates.add(Pair(cityState.city!!, cityState.state!!))
                        // The queue gets the same Pair that was just added, so a later tap on that
                        // row finds it by equality and drops it from the queue.
                        viewModel.newAddressQueue.add(viewModel.cityStates.last())
                        // drop the city state from the removal queue if it was removed earlier
                        viewModel.removeAddressQueue.removeIf {
                            it.city == cityState.city && it.state == cityState.state
                        }
                        refreshAddresses()
                        // Any accepted addition reveals the Cancel item.
                        mToolbar?.menu?.findItem(R.id.action_id)?.isVisible = true
                    }
                }
                else -> {
                    // Any result other than OK, including backing out of the search screen, also
                    // closes this screen unless location changes are still waiting to be saved.
                    if (viewModel.newAddressQueue.isEmpty() && viewModel.removeAddressQueue.isEmpty()) {
                        finish()
                    }
                }
            }
        }

    lateinit var binding: JobsLocationsBinding

    lateinit var viewModel: JobsViewModel
    lateinit var sharedPrefsHelper: UserDataSharedPrefsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated straight into the drawer activity's mFrameLayout, with attach set
        // to true.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.jobs_locations,
            mFrameLayout,
            true
        )
        binding.lifecycleOwner = this@JobsPreferredLocationActivity
        parentActivity = this@JobsPreferredLocationActivity

        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        sharedPrefsHelper = UserDataSharedPrefsHelper.getInstance(baseContext)!!

        // Index 2 is the jobs tab, both for the stored highlight and for the bottom bar icon.
        currentHighlightedMenuIndex = 2
        updateBottomNavBarIconHighlight(2, true) // for jobs tab
        showJobsIconNewBanner()
        setupViewModel()
        // If locations are already flagged in the prefs, the jobs preview opens on top, but this
        // screen still finishes its setup underneath.
        initJobsScreen()
        setViewListeners()
        setUpObservers()
        // The saved locations are loaded once; a recreated screen keeps the edits made so far.
        if (viewModel.preferredAddressesResponse.value == null) viewModel.getPreferredAddresses()
        // These three calls depend on their order: the menu must be inflated before
        // setMenuClickListener captures mToolbar.menu.
        initToolbar()
        enableToolBarMenu()
        setMenuClickListener()
    }

    private fun enableToolBarMenu() {
        mToolbar?.inflateMenu(R.menu.toolbar_default_menu)
        // action_id is reused as a Cancel item and stays hidden until the list changes.
        mToolbar?.menu?.findItem(R.id.action_id)?.title = getString(R.string.cancel)
        mToolbar?.menu?.findItem(R.id.action_id)?.isVisible = false
    }

    private fun initToolbar() {
        mToolbar?.visibility = View.VISIBLE
        mToolbarTitle?.text = getString(R.string.jobs)
        mToolbar?.findViewById<TextView>(R.id.toolbar_title_banner)?.visibility = View.VISIBLE
    }

    private fun setMenuClickListener() {
        mMenu = mToolbar?.menu
        mToolbar?.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_id -> {
                    showCancelWarningPopup(item)
                }
            }
            // Returning false reports the click as not consumed, whichever item was tapped.
            false
        }
    }

    private fun showCancelWarningPopup(item: MenuItem) {
        // With an empty list, tapping Cancel does nothing and shows no dialog.
        if (viewModel.cityStates.isNotEmpty()) {
            DialogBuilder(
                mContext,
                mContext?.getString(R.string.unsaved_portfolio_title),
                getString(R.string.unsaved_address_message),
                getString(R.string.no),
                getString(R.string.yes),
                object :
                    DialogBuilder.DialogCallback {
                    override fun callbackPositive() {
                        // Only the positive callback acts; it passes the same item on, so Cancel
                        // ends in clearPreferredLocations.
                        menuItemSelected(item)
                    }

                    override fun callbackNegative() {
                    }
                }
            )
        }
    }

    private fun menuItemSelected(item: MenuItem) {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.action_id -> { // Cancel Menu item
                clearPreferredLocations()
            }
        }
    }

    /**
     * Reads only the two queues; the shown cityStates list plays no part.
     */
    fun hasUnsavedChanges(): Boolean {
        // True while a location waits to be added or removed; saved locations alone are no change.
        return viewModel.newAddressQueue.isNotEmpty() || viewModel.removeAddressQueue.isNotEmpty()
    }

    private fun setupViewModel() {
        // The view model is scoped to this activity, so cityStates and the queues survive a
        // recreation.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        )
            .get(JobsViewModel::class.java)
    }

    private fun setViewListeners() {
        binding.locationsAdd.setOnClickListener {
            navigateToAddLocations()
        }
        binding.locationsAddImage.setOnClickListener {
            navigateToAddLocations()
        }
        binding.locationsSave.setOnClickListener {
            saveLocations()
        }
    }

    private fun setUpObservers() {
        // get api response
        viewModel.preferredAddressesResponse.observe(this, {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // refreshAddresses draws only from cityStates. The payload is read again
                    // later, when a tapped row is matched to a server entry to remove.
                    it?.data?.payload?.let { _ ->
                        refreshAddresses()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { it1 -> showErrorView(it1) }
                }
                Status.LOADING -> {
                }
            }
        })

        // add api response
        viewModel.addPreferredAddressResponse.observe(this) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // Counted down for each successful add; an error leaves the count where it
                    // was, so the jobs fetch is never reached.
                    newLocationQueue--
                    sharedPrefsHelper.storeHasPreferredLocations(true);
                    if (newLocationQueue == 0) {
                        // Only state names are sent, in list order and with repeats: Austin, Texas
                        // plus Dallas, Texas gives ["Texas", "Texas"].
                        val states = viewModel.cityStates.map {
                            it.second
                        }.toCollection(ArrayList())
                        viewModel.getJobsList(states, null, 1)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    response.message?.let { it1 -> showErrorView(it1) }
                }
                Status.LOADING -> {
                }
            }
        }

        // remove api response
        viewModel.removePreferredAddressResponse.observe(this) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // The stored flag is cleared only when no locations remain listed after the
                    // removal.
                    if (viewModel.cityStates.isEmpty()) {
                        sharedPrefsHelper.storeHasPreferredLocations(false);
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    response.message?.let { showErrorView(it) }
                }
                Status.LOADING -> {
                }
            }
        }

        // jobs apiresponse
        viewModel.jobsListApiResponse.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let { resp ->
                        sharedPrefsHelper.storeHasJobsInPreferredLocations(resp.payload.isNotEmpty())
                    }
                    // Opens the preview, reports RESULT_OK to whoever started this screen, then
                    // closes it.
                    navigateToJobsList()
                    setResult(RESULT_OK)
                    finish()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { it1 -> showErrorView(it1) }
                }
                Status.LOADING -> {
                }
            }
        }
    }

    private fun refreshAddButton() {
        // At ten or more locations, the add controls dim to 0.45; navigateToAddLocations refuses
        // at the same limit.
        val alphaTransperency = if (viewModel.cityStates.size >= 10) 0.45f else 1.0f
        binding.locationsAdd.alpha = alphaTransperency
        binding.locationsAddImage.alpha = alphaTransperency
        updateSaveButton()
    }

    private fun refreshAddresses() {
        refreshAddButton()
        val linearLayout = binding.preferredLocations
        // Child views are reused slot by slot: slot i shows cityStates[i], and slots past the
        // list's end are hidden. Every child is cast to TextView, so the layout must hold only
        // TextViews.
        linearLayout.children.forEachIndexed { index, view ->
            if (index >= viewModel.cityStates.size) {
                view.visibility = View.GONE
            } else {
                val textView = view as TextView
                val cityStateState = viewModel.cityStates[index]
                textView.text =
                    cityStateState.first + ", " + getStateAbbreviation(cityStateState.second)
                textView.visibility = View.VISIBLE

                // The listener captures this row's pair. The tap hides only this view and does not
                // re-pack the rows; the next refreshAddresses moves the remaining rows up.
                textView.setOnClickListener {
                    view.visibility = View.GONE
                    viewModel.newAddressQueue.remove(cityStateState)
                    // A saved location is queued for removal from the server.
                    viewModel.preferredAddressesResponse.value?.data?.payload?.firstOrNull {
                        it.city == cityStateState.first && it.state == cityStateState.second
                    }?.let { viewModel.removeAddressQueue.add(it) }
                    viewModel.cityStates.remove(cityStateState)
                    refreshAddButton()
                }
            }
        }
    }

    private fun updateSaveButton() {
        // The name is inverted: enableSaveButton is true when nothing is queued, and in that case
        // the button is disabled and dimmed to 0.5.
        val enableSaveButton =
            viewModel.removeAddressQueue.isEmpty() && viewModel.newAddressQueue.isEmpty()
        binding.locationsSave.isEnabled = !enableSaveButton
        binding.locationsSave.alpha = if (enableSaveButton) 0.5f else 1.0f
    }

    private fun saveLocations() {
        if (viewModel.cityStates.isNotEmpty()) {
            // The flag is stored before any server response arrives.
            sharedPrefsHelper.storeHasPreferredLocations(true)
        }
        // The current number of queued adds, which the add observer then counts down to zero.
        newLocationQueue = viewModel.newAddressQueue.size
        viewModel.updatePreferredAddresses()
        AnalyticsUtils.fireMixpanelEvent(
            baseContext,
            R.string.event_save_locations,
            R.string.source_jobs_preferred_location
        )
    }

    private fun navigateToAddLocations() {
        // Silently ignores taps once ten locations are listed.
        if (viewModel.cityStates.size >= 10) {
            return
        }
        AnalyticsUtils.fireMixpanelEvent(
            baseContext,
            R.string.event_add_location,
            R.string.source_jobs_preferred_location
        )
        val intent = Intent(baseContext, JobsLocationSearchActivity::class.java)
        // The search screen receives the current count of listed locations.
        intent.putExtra("jobs_preferred_addresses", viewModel.cityStates.size)
        resultLauncher.launch(intent)
    }

    private fun getStateAbbreviation(state: String): String {
        // A full state name found as a key in Constants.states is shown as that key's value; any
        // other string is shown as given.
        if (Constants.states.containsKey(state)) {
            return Constants.states[state] as String
        } else {
            return state
        }
    }

    /**
     * Clears only the local lists and the stored flag. No server call is made, so locations that
     * were saved earlier stay on the server.
     */
    private fun clearPreferredLocations() {
        viewModel.newAddressQueue.clear()
        viewModel.removeAddressQueue.clear()
        viewModel.cityStates.clear()
        sharedPrefsHelper.storeHasPreferredLocations(false)

        refreshAddresses()
        mMenu?.findItem(R.id.action_id)?.isVisible = false
    }

    private fun initJobsScreen() {
        // Reads the stored flag once per onCreate.
        if (sharedPrefsHelper.getHasPreferredLocations) {
            navigateToJobsList()
        }
    }

    private fun navigateToJobsList() {
        AnalyticsUtils.fireMixpanelEvent(
            baseContext,
            R.string.view_job_list_event,
            R.string.source_jobs_home_page
        )
        // Starts the preview without finishing this activity.
        startActivity(Intent(baseContext, JobsPreviewActivity::class.java))
    }
}
