/*
 * Lets the user choose a location for a personal calendar event and returns it to the calling
 * screen as an activity result. Each change to the search view's text goes to fetchGooglePlaces,
 * which filters the suggestion adapter and switches between the results list, a free-text item and
 * an empty state. The adapter reports back through the fetch and search-result callbacks. There
 * are three ways to pick: a suggested place, the typed text as a bare place name, or a stored
 * recent location. Each records the choice with the current time in shared preferences before
 * navigateBackToAddEventPage finishes the screen.
 */
package com.pelrotix.nursegrid.android.web.ui.add_edit_shift.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.Places
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.GooglePlace
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.PersonalEventLocationLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.reusable_components.facility.search_by_location.PlacesAutoCompleteAdapter
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.GPlacesPermissionUtils
import com.pelrotix.nursegrid.android.web.util.GooglePlaceFetchListener
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import java.util.Calendar

class PersonalCalendarLocationActivity : BaseActivity(), SearchView.OnQueryTextListener,
    GooglePlaceFetchListener, RecentLocationSearchListener, RecentLocationAdapter.RecentLocationClickListener {

    /**
     * Null until onCreate sets the content view, so every view access below goes through safe
     * calls.
     */
    private var binding: PersonalEventLocationLayoutBinding? = null
    private var placeAdapter: PlacesAutoCompleteAdapter? = null
    private var recentLocationAdapter: RecentLocationAdapter? = null
    /**
     * If no key is returned, Places is left uninitialized here.
     */
    private var google_api_key: String? = null
    private var mNGService: NGApiService? = null
    /**
     * Holds the last non-empty query; clearing the search box leaves it unchanged.
     */
    private var mLocationQuery : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        binding = DataBindingUtil.setContentView(this, R.layout.personal_event_location_layout)
        binding?.searchView?.setOnQueryTextListener(this)

        google_api_key = GPlacesPermissionUtils.getGooglePlacesAPIKey()

        // Skips initialization when Places was already set up earlier in the process, for example
        // on a second visit to this screen.
        if (!Places.isInitialized()) {
            google_api_key?.let { Places.initialize(mContext, it) }
        }

        // Picking a suggested place stores it as a recent location and returns it
        placeAdapter = PlacesAutoCompleteAdapter(mContext) {
            val myCalendar = Calendar.getInstance()
            val dateTime = CalendarUtils.getCalendarString(myCalendar)
            // The !! throws if getCalendarString returns null for the current time.
            NGSharedPrefsHelper(mContext).storeRecentLocation(it, dateTime!!)
            navigateBackToAddEventPage(it)
        }

        recentLocationAdapter = RecentLocationAdapter(mContext)
        binding?.recentLocationsList?.adapter = recentLocationAdapter
        // This activity acts as click listener, search-result listener and place-fetch listener
        // for the two adapters.
        recentLocationAdapter?.setRecentLocationClickListener1(this)
        placeAdapter?.initSearchResultListener(this)

        binding?.eventLocationsList?.adapter = placeAdapter
        binding?.eventLocationsList?.layoutManager = LinearLayoutManager(mContext)

        placeAdapter?.updateGooglePlaceFetchListener(this)

        binding?.toolbarLayout?.setTitle(R.string.location)
        val mToolbar = binding?.toolbarLayout?.toolbar
        setSupportActionBar(mToolbar)
        // Fills the recent list only when stored entries exist.
        updateUIViewsVisibility()
        setSearchLocationTextClickListener()
        AnalyticsUtils.fireMixpanelEvent(getString(R.string.add_location_event_name), null)
    }

    private fun setSearchLocationTextClickListener() {
        binding?.searchLocationItem?.setOnClickListener {
            val gPlace = GooglePlace()
            // A free-text location carries only the typed name, with no other place data.
            gPlace.placeName = binding?.searchLocationItem?.text.toString()
            NGSharedPrefsHelper(mContext).storeRecentLocation(gPlace, CalendarUtils.getCalendarString(Calendar.getInstance())!!)
            navigateBackToAddEventPage(gPlace)
        }
    }

    private fun updateUIViewsVisibility() {
        // With a null or empty list the recent-location views keep their layout visibility and the
        // adapter keeps its empty list.
        val recentLocationSearchList = NGSharedPrefsHelper(mContext).getRecentLocationsList()
        if (recentLocationSearchList != null && recentLocationSearchList.isNotEmpty()) {
            binding?.recentLocationTitle?.visibility = View.VISIBLE
            binding?.recentLocationsRl?.visibility = View.VISIBLE
            binding?.recentLocationsList?.visibility = View.VISIBLE
            binding?.headerTitle?.visibility = View.VISIBLE
            // Sorts the list in place, then hands that same list to the adapter.
            CollectionsUtils.sortRecentLocationsByTime(recentLocationSearchList)
            recentLocationAdapter?.setRecentLocations(recentLocationSearchList)
        }
    }

    private fun navigateBackToAddEventPage(gPlace: GooglePlace) {
        AnalyticsUtils.fireMixpanelEvent(getString(R.string.personal_calendar_location_added_event_name), null)
        val returnIntent = Intent()
        // The caller reads the choice under the key "selected_location".
        returnIntent.putExtra("selected_location", gPlace)
        // The result is set before finish so the calling activity receives it.
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    fun hideSoftKeyBoard() {
        val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a null window token is passed.
        inputMethodManager.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
    }

    /**
     * Returning false lets the SearchView also run its default submit handling.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        fetchGooglePlaces(query)
        return false
    }

    /**
     * Runs on every keystroke; clearing the box to an empty string takes the reset branch of
     * fetchGooglePlaces.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        fetchGooglePlaces(newText)
        return false
    }

    override fun onFetchPlaceSuccess(googlePlace: GooglePlace) {
        placeAdapter?.updatePlacesList(googlePlace)
    }

    override fun onFetchPlaceFailed() {
        showToast("Unable to find address/location of selected place")
    }

    /**
     * Example: typing "ab" shows the results list and an "ab" free-text item and hides the empty
     * state; deleting back to "" hides the list, the free-text item and the no-results view and
     * shows the empty state again.
     */
    private fun fetchGooglePlaces(query: String) {
        if (query.isNotEmpty()) {
            mLocationQuery = query
            binding?.searchLocationItem?.text = mLocationQuery
            placeAdapter?.filter?.filter(query)
            binding?.eventLocationsList?.visibility = View.VISIBLE
            binding?.searchLocationItem?.visibility = View.VISIBLE
            updateVisibilityState(View.GONE)
        } else {
            binding?.eventLocationsList?.visibility = View.GONE
            binding?.searchLocationItem?.visibility = View.GONE
            binding?.noResultsFound?.visibility = View.GONE
            updateVisibilityState(View.VISIBLE)
        }
    }

    private fun updateVisibilityState(status: Int) {
        binding?.emptySearchResultsRl?.visibility = status
    }

    private fun checkForSearchResult() {
        val placesList = placeAdapter?.placesList
        // A null list counts as having results, so only the no-results view is hidden.
        if (placesList != null && placesList.isEmpty()) {
            binding?.eventLocationsList?.visibility = View.GONE
            binding?.noResultsFound?.visibility = View.VISIBLE
        } else {
            binding?.noResultsFound?.visibility = View.GONE
        }
    }

    /**
     * Registered through initSearchResultListener, so the adapter's search report triggers the
     * empty-result check.
     */
    override fun onLocationSearchResult() {
        checkForSearchResult()
    }

    override fun onRecentLocationClick(googlePlace: GooglePlace) {
        val myCalendar = Calendar.getInstance()
        val currentDateTimeStr = CalendarUtils.getCalendarString(myCalendar)
        // Unlike new picks, which call storeRecentLocation, an existing recent entry is reordered
        // under a fresh timestamp.
        NGSharedPrefsHelper(mContext).updateRecentLocationsOrder(googlePlace, currentDateTimeStr!!)
        navigateBackToAddEventPage(googlePlace)
    }

    /**
     * An empty fetch changes nothing here; the no-results view is driven by checkForSearchResult
     * instead.
     */
    override fun onFetchPlaceEmpty() {

    }
}
