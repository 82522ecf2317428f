/*
 * Lets the user search for a location and returns the chosen GooglePlace to the calling screen as
 * an activity result. Each text change stores the query and, once it is longer than two
 * characters, posts a delayed check that filters JobLocationsAdapter only after typing has paused.
 * The adapter reports back through the fetch and search callbacks, which switch between the intro
 * banner, the result list and the empty-state views. Picking a place, from the adapter lambda or a
 * recent-location click, ends in selectLocation. Cancel asks for confirmation when the intent
 * carried a non-zero address count.
 */
package com.pelrotix.nursegrid.android.web.ui.jobs

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.google.android.libraries.places.api.Places
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.GooglePlace
import com.pelrotix.nursegrid.android.web.databinding.JobsSearchLocationsBinding
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.location.RecentLocationAdapter
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.location.RecentLocationSearchListener
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.jobs.jobs_preview.JobLocationsAdapter
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.GPlacesPermissionUtils
import com.pelrotix.nursegrid.android.web.util.GooglePlaceFetchListener

class JobsLocationSearchActivity : BaseActivity(), SearchView.OnQueryTextListener, GooglePlaceFetchListener, RecentLocationSearchListener, RecentLocationAdapter.RecentLocationClickListener {

    lateinit var binding : JobsSearchLocationsBinding

    lateinit var adapter : JobLocationsAdapter
    /**
     * Time of the last text change, in milliseconds, which the delayed check compares against.
     */
    private var prevInputTime: Long = 0

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Several checks can be queued at once, and only one firing 250 ms or more after the last
     * change filters. With keys at t=0 and t=100, the first check runs near 250 and is skipped
     * because 250 < 350, and the second runs near 350 and filters.
     */
    private lateinit var inputFinishChecker : Runnable
    private var prevInput = ""
    /**
     * Read from the "jobs_preferred_addresses" extra with a default of 0. Any non-zero value makes
     * Cancel show a confirmation dialog.
     */
    private var addressCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.jobs_search_locations)
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)

        val googlePlacesAPIKey = GPlacesPermissionUtils.getGooglePlacesAPIKey()
        // Places is set up only when a key is available and it has not already been initialized.
        if (googlePlacesAPIKey != null && !Places.isInitialized()) {
            Places.initialize(
                this,
                googlePlacesAPIKey
            )
        }

        addressCount = intent.getIntExtra("jobs_preferred_addresses", 0)
        // The lambda is the adapter's selection callback, which sends a tapped place straight to
        // selectLocation.
        adapter = JobLocationsAdapter(this, arrayListOf("(cities)")) {
            selectLocation(it)
        }
        // Filters only once the input has paused for 250 ms
        inputFinishChecker = java.lang.Runnable {
            if (System.currentTimeMillis() >= prevInputTime + 250) {
                adapter.filter.filter(prevInput)
            }
        }

        setViewListeners()
    }

    override fun getOnBackInvokedDispatcher(): OnBackInvokedDispatcher {
        // The result becomes RESULT_OK with no data every time the system asks for the dispatcher,
        // not only when back is actually pressed.
        setResult(RESULT_OK)
        return super.getOnBackInvokedDispatcher()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 1 is the Cancel action that menuItemSelected maps to result code 0.
        menu?.add(0, 1, 0, getString(R.string.cancel))
            ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation never shows the confirmation dialog.
        if (item?.itemId == android.R.id.home) {
            return menuItemSelected(item)
        }

        // The dialog leaves the activity open, and only its positive callback finishes it. In
        // either branch the menu event is reported as consumed.
        if (addressCount != 0) {
            DialogBuilder(
                mContext,
                mContext?.getString(R.string.unsaved_portfolio_title),
                getString(R.string.unsaved_address_message),
                getString(R.string.no),
                getString(R.string.yes),
                object: DialogBuilder.DialogCallback {
                    override fun callbackPositive() {
                        menuItemSelected(item)
                    }

                    override fun callbackNegative() {

                    }
                })
        } else {
            return menuItemSelected(item)
        }
        return true
    }

    /**
     * Home gives RESULT_OK and id 1 gives 0. Any other id finishes without changing the result.
     */
    fun menuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> setResult(RESULT_OK)
            1 -> setResult(0)
        }
        finish()
        return true
    }

    private fun setViewListeners() {
        // This must run after onCreate has assigned the lateinit adapter.
        adapter.initSearchResultListener(this)
        binding.locationResults.adapter = adapter
        binding.searchView.setOnQueryTextListener(this)
        adapter.updateGooglePlaceFetchListener(this)
    }

    override fun onQueryTextSubmit(searchQuery: String?): Boolean {
        handleSearchQueryInput(searchQuery)
        return false
    }

    override fun onQueryTextChange(searchQuery: String?): Boolean {
        // The timestamp is updated before handleSearchQueryInput posts its check, so that check
        // measures from this keystroke.
        prevInputTime = System.currentTimeMillis()
        hideNoResultsViews()
        handleSearchQueryInput(searchQuery)
        return false
    }

    private fun handleSearchQueryInput(searchQuery: String?) {
        prevInput = searchQuery ?: ""

        // Only queries of three or more characters search. For "ab", the banner and description
        // show again and the list is hidden.
        if (prevInput.isNotEmpty() && prevInput.length > 2) {
            handler.postDelayed(inputFinishChecker, 250)
        } else {
            updateViews(false)
        }
    }

    private fun updateViews(isSearching: Boolean) {
        // While searching, the list replaces the banner and description.
        binding.locationSearchBanner.visibility = if (isSearching) View.GONE else View.VISIBLE
        binding.locationsDescription.visibility = if (isSearching) View.GONE else View.VISIBLE
        binding.locationResults.visibility = if (isSearching) View.VISIBLE else View.GONE
    }

    private fun updateNoResults() {
        binding.locationSearchBanner.visibility = View.GONE
        binding.locationsDescription.visibility = View.GONE
        // The empty title and description show only when the adapter holds no items. The
        // description embeds the current query as HTML.
        binding.searchEmptyTitle.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
        binding.searchEmptyDescription.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
        binding.searchEmptyDescription.text = Html.fromHtml(getString(R.string.search_locations_none_description, prevInput), Html.FROM_HTML_MODE_LEGACY)
    }

    private fun hideNoResultsViews() {
        binding.searchEmptyTitle.visibility = View.GONE
        binding.searchEmptyDescription.visibility = View.GONE
    }

    override fun onFetchPlaceSuccess(googlePlace: GooglePlace) {
        // Each fetched place is appended to the adapter and the list is made visible.
        adapter.addItem(googlePlace)
        updateViews(true)
    }

    override fun onFetchPlaceEmpty() {
        updateNoResults()
    }

    override fun onFetchPlaceFailed() {
        // A failure only shows a toast and leaves the visible views as they are.
        showToast("Unable to find address/location of selected place")
    }

    override fun onLocationSearchResult() {
        updateNoResults()
    }

    override fun onRecentLocationClick(googlePlace: GooglePlace) {
        selectLocation(googlePlace)
    }

    fun selectLocation(googlePlace: GooglePlace) {
        val intent = Intent()
        // The chosen place travels back under the "selected_location" key. putExtra accepts it
        // only because GooglePlace is Parcelable or Serializable.
        intent.putExtra("selected_location", googlePlace)
        setResult(RESULT_OK, intent)
        finish()
    }
}
