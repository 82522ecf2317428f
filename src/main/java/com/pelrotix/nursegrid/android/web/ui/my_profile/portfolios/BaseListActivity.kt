/*
 * Shows a searchable list of country or state names and hands the tapped name back to the calling
 * activity as its result. The "list_type" extra picks the mode. In country mode, names come from
 * MyProfileViewModel through the countries LiveData observer. In state mode, names come from a
 * bundled string array, or the list stays empty with an "unavailable" message when a non-default
 * country was passed in. Search text goes to the adapter's filter. A row tap reaches onItemClick,
 * which fills the result intent and finishes.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.CountriesResponse
import com.pelrotix.nursegrid.android.web.data.model.Country
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.ListLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import java.io.Serializable
import java.util.HashMap

/**
 * to display list of items such as list of countries or list of states
 * right now have implemented for state list and country list
 * "list_type" param is used to determine what list is being displayed
**/
class BaseListActivity : BaseActivity(),SearchView.OnQueryTextListener, BaseListAdapter.BaseClickListener {
    /**
     * Built with a new Gson in onCreate and also handed to Injection when the view model factory
     * is created.
     */
    private lateinit var mNGService: NGApiService
    private lateinit var mNGDataManager: NGDataManager
    private lateinit var mAdapter: BaseListAdapter
    /**
     * Only "view_country" and "view_state" are handled. With any other value, no list is loaded
     * and onItemClick returns without setting a result.
     */
    private lateinit var itemType: String
    private lateinit var mBinding: ListLayoutBinding



    /**
     * The adapter stores this same list reference when it is passed to setItems.
     */
    private var itemsList: ArrayList<String>? = null
    /**
     * Filled only by showCountries and read only by onItemClick to look up a country id by name.
     * addAll appends on every successful response, and find returns the first match.
     */
    private val countriesList = ArrayList<Country>()

    private lateinit var viewModel: MyProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<ListLayoutBinding>(this, R.layout.list_layout)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager = NGDataManager(mNGService, mContext)
        mBinding.lifecycleOwner = this
        // setupViewModel needs mNGService from above, and setupObserver needs viewModel, so these
        // steps must run in this order.
        setupViewModel()
        setupObserver()
        // A missing extra falls back to state mode.
        itemType = intent.getStringExtra("list_type") ?: "view_state"
        val selectedCountry = intent.getStringExtra("selected_country")
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        // Throws if mContext is null at this point.
        mAdapter = BaseListAdapter(mContext!!)
        mBinding.allPortfolios.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

        (mAdapter as BaseListAdapter).setClickListener(this)
        // Attaches the adapter before setListType can push items into it.
        setUIViews()
        setListType(selectedCountry)
        mBinding.root
    }


    private fun setListType(country: String?) {
        when (itemType) {
            "view_country" -> {
                setToolBarTitle(R.string.select_country_title)
                // Nothing is shown yet; items arrive later through the countries observer and
                // showCountries.
                viewModel.getCountries()
                mBinding.searchEditText.queryHint = getString(R.string.search_country)
            }
            "view_state" -> {
                setToolBarTitle(R.string.select_state_title)
                mBinding.searchEditText.queryHint = getString(R.string.search_state)
                // With no country, or with the default placeholder text, the bundled states are
                // shown. With any other country name, the message is shown and the empty list is
                // never passed to the adapter.
                if (country != null && country != getString(R.string.select_country_default)) {
                    mBinding.unavailableTextView.visibility = View.VISIBLE
                    itemsList = ArrayList()
                } else {
                    itemsList = arrayListOf(*resources.getStringArray(R.array.states))
                    setItems(itemsList)
                }
            }
        }
    }
    private fun setUIViews() {
        mBinding.allPortfolios.adapter = mAdapter
        // SearchView keeps a single listener, so this one replaces the activity's own
        // onQueryTextChange and onQueryTextSubmit for this view.
        mBinding.searchEditText.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Empty text resets the filter here without calling updateQuery, which would set
                // the query again; the close button calls updateQuery("").
                if (newText != "") updateQuery(newText) else mAdapter.setQuery(newText)
                return true
            }

            // Filters the list the same way as typing, then hides the soft keyboard.
            override fun onQueryTextSubmit(query: String): Boolean {
                updateQuery(query)
                val inputManager : InputMethodManager  = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(window.decorView.windowToken,0)
                return true
            }

        })
        // Clears both the adapter filter and the visible search text.
        mBinding.searchEditText.findViewById<ImageView>(R.id.search_close_btn).setOnClickListener {
            updateQuery("")
        }
        mBinding.doNotSeePortfolioHelp.visibility = View.GONE
    }

    private fun setToolBarTitle(selectItem: Int) {
        mBinding.toolbarTitle.text = getString(selectItem)
    }

    /**
     * A null list leaves the adapter untouched, but the layouts are still switched: the request
     * and loading views are hidden and the list is shown.
     */
    private fun setItems(items: ArrayList<String>?) {
        items?.let { mAdapter.setItems(it) }
        mBinding.requestPortfolioLayout.visibility = View.GONE
        mBinding.loadingLayout.visibility = View.GONE
        mBinding.allPortfolios.visibility = View.VISIBLE
    }

    /**
     * A null query is ignored. An empty query also clears the SearchView text without submitting.
     * An IndexOutOfBoundsException from filtering is only printed.
     */
    private  fun updateQuery(query: String?) {
        try {
            query?.let { mAdapter.setQuery(query) }
            if (query == "") {
                mBinding.searchEditText.setQuery("", false)
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false, unlike the inner listener attached in setUIViews.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        updateQuery(query)
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        updateQuery(newText)
        return false
    }

    /**
     * For example, tapping "Canada" in country mode returns selected_country="Canada" plus that
     * Country's id. In state mode countriesList is never filled, so country_id is null.
     */
    override fun onItemClick(item: String) {
        val intent = Intent()
        when (itemType) {
            "view_country" -> {
                intent.putExtra("selected_country", item)
            }
            "view_state" -> {
                intent.putExtra("selected_state", item)
            }
            else -> return
        }
        val country = countriesList.find { it.name == item }
        // The cast picks the Serializable overload of putExtra; the value is null when no loaded
        // country has this name.
        intent.putExtra("country_id", country?.countryId as Serializable?)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Returns true for every item. The home button logs the event and finishes without setResult,
     * so the caller gets RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home){
            fireMixpanelEvent(R.string.event_exits_list_without_selection, R.string.source_select_license_state_list)
            finish()
        }
        return true
    }

    /**
     * Sends one event whose single property maps the source-property string to the given source
     * value string.
     */
    fun fireMixpanelEvent(eventId: Int, sourcePropertyValueId: Int) {
        val properties = HashMap<String, String>()
        properties[getString(R.string.source_event_property)] = getString(sourcePropertyValueId)
        AnalyticsUtils.fireMixpanelEvent(getString(eventId), properties)
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(MyProfileViewModel::class.java)
    }

    private fun setupObserver() {
        // Every status hides the loading animation; only ERROR also shows the message as a toast.
        viewModel.status.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }

                Status.ERROR -> {
                    hideLoadingAnimation()
                    Toast.makeText(mContext, it.message, Toast.LENGTH_LONG).show()
                }

                Status.LOADING -> {
                    hideLoadingAnimation()
                }
            }
        })
        // Only SUCCESS fills the list. ERROR shows a toast, and both ERROR and LOADING hide the
        // loading animation.
        viewModel.getCountriesResponse().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    showCountries(it.data)
                }

                Status.ERROR -> {
                    hideLoadingAnimation()
                    Toast.makeText(mContext, it.message, Toast.LENGTH_LONG).show()
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
            }
        })
    }

    /**
     * A null response is ignored. Country objects are kept for the id lookup, and their names, in
     * response order, become the adapter items.
     */
    private fun showCountries(countriesResponse: CountriesResponse?) {
        countriesResponse?.let {countries ->
            countries.payload.let { countriesList.addAll(it)}
            itemsList = ArrayList(countries.payload.map { it.name })
            setItems(itemsList)
        }
    }
}
