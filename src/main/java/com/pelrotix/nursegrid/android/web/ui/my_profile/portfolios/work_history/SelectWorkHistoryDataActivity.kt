/*
 * Shows one of three pickable lists, chosen by the "select_data_status" extra: work settings, job
 * titles or specialties. It returns the chosen item to the caller as an activity result. onCreate
 * reads the mode, builds the view model and its observers, wires the search box, and then builds
 * the adapter, which also starts the fetch for that mode. Each view model response LiveData pushes
 * its payload into the one shared adapter, and the search box narrows that adapter through
 * setQuery. Tapping an item finishes with RESULT_OK and a type-specific extra, while the home
 * button finishes with RESULT_CANCELED.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Profession
import com.pelrotix.nursegrid.android.web.data.model.Specialty
import com.pelrotix.nursegrid.android.web.data.model.WorkSetting
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ListLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class SelectWorkHistoryDataActivity : BaseActivity(), SearchView.OnQueryTextListener, WorkHistoryDataClickListener {
    private var mNGService: NGApiService?
    private var mNGDataManager: NGDataManager? = null
    private var mSharedPrefsHelperManager: SharedPreferenceManager? = null
    private var mViewModel: WorkHistoryViewModel? = null
    private var mWorkHistoryDataListAdapter: WorkHistoryDataListAdapter? = null
    private var currentSelectDataStatus: String? = null
    private var mBinding: ListLayoutBinding? = null

    /**
     * Runs at construction, before onCreate, so the service already exists when onCreate builds
     * the data manager and the view model factory.
     */
    init {
        mNGService = NGApiService.ServiceCreator.newService(Gson())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.list_layout)
        mBinding?.let {
            it.lifecycleOwner = this
        };
        // Stays null if the service could not be created, since the let block is skipped.
        mNGDataManager = mNGService?.let { NGDataManager(it, mContext) }
        mSharedPrefsHelperManager = SharedPreferenceManager(mContext)
        // If the extra is missing or holds another value, no when branch below matches. No hint,
        // title or fetch is set up, and the back button fires no analytics event.
        currentSelectDataStatus = intent.getStringExtra("select_data_status")
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The order matters here: the view model must exist before observers are attached.
        // Observers are attached before displayViews triggers the load whose result they handle.
        setupViewModel()
        setUpObservers()
        setUIViews()
        displayViews()
        mBinding?.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home (up) item is handled, yet every item returns true and counts as consumed.
        if (item.itemId == android.R.id.home) {
            when (currentSelectDataStatus) {
                "select_settings_activity" -> mContext?.let { AnalyticsUtils.fireMixpanelEvent(it, R.string.event_exists_list_without_selection, R.string.source_select_work_history_setting_list) }
                "select_job_title_activity" -> mContext?.let { AnalyticsUtils.fireMixpanelEvent(it, R.string.event_exists_list_without_selection, R.string.source_select_work_history_job_title_list) }
                "select_specialty_activity" -> mContext?.let { AnalyticsUtils.fireMixpanelEvent(it, R.string.event_exists_list_without_selection, R.string.source_select_work_history_specialty_list) }
            }
            setResult(RESULT_CANCELED)
            finish()
        }
        return true
    }

    private fun displayViews() {
        // The adapter is given the mode so it shows the matching list type. If mContext is null,
        // the method returns early, leaving no adapter, no title and no fetch.
        mWorkHistoryDataListAdapter = mContext?.let { WorkHistoryDataListAdapter(it, currentSelectDataStatus) }
        if (mWorkHistoryDataListAdapter == null) {
            return
        }
        mWorkHistoryDataListAdapter?.setJobTitleClickListener(this)

        mBinding?.allPortfolios?.adapter = mWorkHistoryDataListAdapter
        // The mode picks both the toolbar title and which of the three loads runs. Its result
        // arrives through the matching observer registered in setUpObservers.
        when (currentSelectDataStatus) {
            "select_settings_activity" -> {
                setToolBarTitle(R.string.select_setting_title_header)
                mViewModel?.getWorkSettings()
            }
            "select_job_title_activity" -> {
                setToolBarTitle(R.string.select_job_title_header)
                mViewModel?.getJobTitles()
            }
            "select_specialty_activity" -> {
                setToolBarTitle(R.string.select_specialty_title_header)
                mViewModel?.getSpecialities()
            }
        }
    }

    private fun setUIViews() {
        mBinding?.doNotSeePortfolioMessage?.visibility = View.GONE
        mBinding?.doNotSeePortfolioHelp?.visibility = View.GONE;

        when (currentSelectDataStatus) {
            "select_settings_activity" -> mBinding?.searchEditText?.setQueryHint(getString(R.string.search_setting))
            "select_job_title_activity" -> mBinding?.searchEditText?.setQueryHint(getString(R.string.search_job_title))
            "select_specialty_activity" -> mBinding?.searchEditText?.setQueryHint(getString(R.string.search_specialty))
        }

        mBinding?.searchEditText?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks the change as handled, so the SearchView does no default
            // processing.
            override fun onQueryTextChange(newText: String): Boolean {
                // Empty text resets the filter and hides the request layout here without calling
                // updateQuery; the close button calls updateQuery("").
                if (newText != "") {
                    updateQuery(newText)
                } else {
                    mWorkHistoryDataListAdapter?.setQuery(newText)
                    mBinding?.requestPortfolioLayout?.visibility = View.GONE
                }
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                updateQuery(query)
                // Hides the soft keyboard once a query is submitted, using the decor view's window
                // token.
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                return true
            }
        })
        // Replaces the SearchView's own close behaviour, so clearing goes through updateQuery("").
        // That path resets the filter, empties the text and hides the request layout.
        val closeButton = mBinding?.searchEditText?.findViewById<View>(R.id.search_close_btn) as ImageView;
        closeButton.setOnClickListener { updateQuery("") };
        mBinding?.doNotSeePortfolioHelp?.isClickable = true;
    }

    private fun setToolBarTitle(selectLicense: Int) {
        mBinding?.toolbarTitle?.text = getString(selectLicense)
    }

    private fun updateQuery(query: String?) {
        // A null adapter makes the whole method return before any visibility change. A null query
        // skips setQuery but still falls into the else branch. For example, "rn" filters the
        // adapter and shows the request layout, while "" resets the filter and hides it.
        query?.let { mWorkHistoryDataListAdapter?.setQuery(query) ?: return };
        if (!query.isNullOrEmpty()) {
            mBinding?.requestPortfolioLayout?.visibility = View.VISIBLE;
        } else {
            // Passing false means no submit. The text-change callback handles "" without calling
            // updateQuery, so this does not loop back here.
            mBinding?.searchEditText?.setQuery("",false)
            mBinding?.requestPortfolioLayout?.visibility = View.GONE;
        }
    }

    private fun setupViewModel() {
        val factory = ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext), Injection.sharedPrefsManager(mContext))
        mViewModel = ViewModelProviders.of(this, factory).get(WorkHistoryViewModel::class.java)
    }

    private fun setUpObservers() {
        // This shared status stream only hides the loading animation and reports errors. Success
        // and loading states are ignored here.
        mViewModel?.status?.observe(this, Observer { resource ->
            hideLoadingAnimation()
            when (resource.status) {
                Status.ERROR -> resource.message?.let { showErrorView(it) }
                else -> {
                }
            }
        })
        // SUCCESS hides the loading layout and hands the payload to the adapter, and a null data
        // object leaves the list as it was. ERROR shows the message only when one is present.
        // Other statuses do nothing.
        mViewModel?.getProfessionTitlesResponse()?.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    val response = resource.data
                    mBinding?.loadingLayout?.visibility = View.GONE
                    response?.let {
                        updateJobTitlesList(it.payload)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
                else -> {
                }
            }
        })
        // Same handling as the job title stream, feeding specialties into the adapter.
        mViewModel?.getSpecialitiesResponse()?.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    val response = resource.data
                    mBinding?.loadingLayout?.visibility = View.GONE
                    response?.let {
                        updateSpecialitiesList(it.payload)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
                else -> {
                }
            }
        })
        // Same handling again, feeding work settings into the adapter.
        mViewModel?.getWorkSettingsResponse()?.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    val response = resource.data
                    mBinding?.loadingLayout?.visibility = View.GONE
                    response?.let {
                        updateWorkSettingsList(it.payload)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
                else -> {
                }
            }
        })
    }


    /**
     * Thin forwarders: the adapter receives each fetched list, and each one is null-safe if the
     * adapter was never built.
     */
    private fun updateJobTitlesList(professions: ArrayList<Profession>) {
        mWorkHistoryDataListAdapter?.setProfessionTitles(professions)
    }

    private fun updateSpecialitiesList(specialties: ArrayList<Specialty>) {
        mWorkHistoryDataListAdapter?.setSpecialties(specialties)
    }


    private fun updateWorkSettingsList(settings: ArrayList<WorkSetting>) {
        mWorkHistoryDataListAdapter?.setWorkSettings(settings)
    }

    /**
     * These overrides run updateQuery only for a SearchView that uses the activity itself as its
     * listener. Returning false leaves the SearchView's default handling in place.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        updateQuery(query)
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        updateQuery(newText)
        return false
    }

    override fun onJobTitleClick(profession: Profession) {
        // The whole Profession object goes into the result under "job_title_record".
        var intent = Intent()
        intent.putExtra("job_title_record", profession)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onSpecialityClick(specialty: Specialty) {
        var intent = Intent()
        // Unlike the other two picks, a specialty is returned as two separate extras, its id and
        // its name, rather than as the object.
        intent.putExtra("specialty_record_id", specialty.specialtyId)
        intent.putExtra("specialty_record", specialty.name)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onWorkSettingClick(workSetting: WorkSetting) {
        var intent = Intent()
        // The whole WorkSetting object goes into the result under "work_setting_record", mirroring
        // the job title case.
        intent.putExtra("work_setting_record", workSetting)
        setResult(RESULT_OK, intent)
        finish()
    }
}
