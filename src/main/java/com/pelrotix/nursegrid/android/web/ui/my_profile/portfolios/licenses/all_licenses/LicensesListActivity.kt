/*
 * Shows a searchable list of licenses fetched through the view model. The user can pick one, which
 * is returned to the caller as an activity result, or open a request form when the license they
 * want is not listed. onCreate builds the view model and its observers before starting the fetch.
 * The observed license list feeds updateAllLicenses, which sorts the list and hands it to the
 * adapter. Search text goes through updateQuery to the adapter and toggles the request layout, and
 * filteredUserLicenses keeps the last sorted list for restoring when the query is cleared.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.all_licenses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.License
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.ListLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.UserPortfoliosViewModel
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.request.RequestPortfolioActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class LicensesListActivity : BaseActivity() ,LicenseClickListener, SearchView.OnQueryTextListener{

    private lateinit var mBinding: ListLayoutBinding
    private lateinit var mViewModel:UserPortfoliosViewModel
    /**
     * Read from the "navigated_from" extra, forwarded to the request form, and compared with
     * "from_license_details" to decide whether to close after a successful request.
     */
    private  var navigatedFrom: String ?= null
    private lateinit var mAllLicensesAdapter:LicensesListAdapter
    private var mNGService = NGApiService.ServiceCreator.newService(Gson())
    /**
     * Holds the sorted list from the last updateAllLicenses call; this activity never narrows it,
     * since only the adapter receives the query.
     */
    private var filteredUserLicenses = ArrayList<License>()

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                val intent = Intent()
                intent.putExtra("navigated_from", "request_portfolio_form")
                setResult(AppCompatActivity.RESULT_OK, intent)
                // Only in this case does the activity close at once and pass the result on;
                // otherwise it stays open with the result set, and a later license pick replaces
                // that result.
                if(navigatedFrom == "from_license_details"){
                    finish()
                }
            }
        }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding  = DataBindingUtil.setContentView(this,R.layout.list_layout)
        mBinding.lifecycleOwner = this

        navigatedFrom = intent.getStringExtra("navigated_from")

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        setToolBarTitle(R.string.select_license)

        // setupViewModel must run first because both setUpObservers and fetchAllLicenses read
        // mViewModel.
        setupViewModel()
        setUpObservers()

        // Observers are attached before the adapter exists. This works because lifecycle-bound
        // observers receive values only once the activity is started, after onCreate has returned.
        mAllLicensesAdapter = LicensesListAdapter(this)
        mAllLicensesAdapter.setLicenseClickListener(this)

        mViewModel.fetchAllLicenses()
        setUIViews()
        val view = mBinding.root
    }

    private fun setUIViews() {

       val mRecyclerView = mBinding.allPortfolios
        mRecyclerView.adapter = mAllLicensesAdapter

      // Submitting also hides the soft keyboard. Emptying the field restores the stored list
      // directly instead of going through updateQuery.
      mBinding.searchEditText.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
          override fun onQueryTextSubmit(query: String): Boolean {
              updateQuery(query)
              val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
              inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
              return true
          }
          override fun onQueryTextChange(newText: String): Boolean {
              // For example, typing "RN" passes "RN" to the adapter and shows the request layout.
              // Deleting back to "" re-sorts and re-applies the stored list and hides the layout.
              if (newText.isNotEmpty()) {
                 updateQuery(newText)
              } else {
                  updateAllLicenses(filteredUserLicenses)
                  mBinding.requestPortfolioLayout.visibility = View.GONE
              }
              return true
          }
      })

        mBinding.doNotSeePortfolioHelp.setOnClickListener{
            navigateToRequestLicenseActivity()
        }
        mBinding.searchEditText.queryHint = getString(R.string.search_license)
        // Looks up the close button of the androidx SearchView by its id. Setting this listener
        // replaces the default clear action with updateQuery(""), which empties the field and
        // restores the list.
        val closeButton: ImageView = mBinding.searchEditText.findViewById<View>(
            R.id.search_close_btn
        ) as ImageView

        closeButton.setOnClickListener {
            updateQuery("")
        }
        mBinding.doNotSeePortfolioHelp.isClickable = true
    }

    private fun setToolBarTitle(resourceId: Int){
        mBinding.toolbarTitle.text = getString(resourceId)
    }
    private fun updateAllLicenses(list :ArrayList<License>){
        // Sort the list
        filteredUserLicenses = CollectionsUtils.sortLicenseByNameAndAcronym(list)
        mAllLicensesAdapter.setAllUserLicenses(filteredUserLicenses)
        mBinding.requestPortfolioLayout.visibility = View.GONE
    }

    /**
     * Null and empty are handled alike: the field is cleared without submitting, the layout is
     * hidden and the stored list is re-applied. An empty string is still passed to the adapter
     * first; null is not.
     */
    private fun updateQuery(query: String?){
        if (query != null) {
            mAllLicensesAdapter.setQuery(query)
        }

        if (query == null || query.isEmpty()) {
            // Clear the search input and hide the request layout
            mBinding.searchEditText.setQuery("", false)
            mBinding.requestPortfolioLayout.visibility = View.GONE
            updateAllLicenses(filteredUserLicenses)
        }
        else {
            mBinding.requestPortfolioLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Every item returns true. Only the home button logs the exit event and finishes, and it sets
     * no result, so the caller sees a cancelled result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                fireMixpanelEvent(R.string.event_exits_list_without_selection,R.string.source_select_license_list)
                finish()
            }
        }
        return true
    }

    private fun setupViewModel() {
        mViewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                Injection.provideNGDataManager(mNGService,mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(UserPortfoliosViewModel::class.java)
    }


    private fun setUpObservers() {
        // The loading animation is hidden for any status, but an error view appears only for ERROR
        // with a non-null message.
        mViewModel.status.observe(this, Observer {
            hideLoadingAnimation()
            when (it.status) {
                Status.ERROR -> {
                    it.message?.let { it1 -> showErrorView(it1) }
                }
                else -> {}
            }
        })

        // On SUCCESS the loading layout is hidden even when data is null; a null list leaves the
        // adapter unchanged.
        mViewModel.licenseList.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    val fetchedLicenses = it.data
                    mBinding.loadingLayout.visibility = View.GONE
                    fetchedLicenses?.let { licenses -> updateAllLicenses(licenses) }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { it1 -> showErrorView(it1) }
                }
                else -> {}
            }
        })
    }



    override fun onLicenseClick(license: License) {
        hideKeyboard()
        val resultIntent = Intent()
        // The cast picks the Parcelable overload of putExtra, and it throws ClassCastException if
        // License does not implement Parcelable. The caller reads the pick under "user_license".
        resultIntent.putExtra("user_license",license as Parcelable)
        setResult(AppCompatActivity.RESULT_OK, resultIntent)
        finish()
    }
    override fun onQueryTextSubmit(query: String?): Boolean {
        updateQuery(query)
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        updateQuery(newText)
        return false
    }

    private fun navigateToRequestLicenseActivity() {
        // Launched through resultLauncher so that a RESULT_OK from the form is handled by its
        // callback.
        val intent = Intent(mContext, RequestPortfolioActivity::class.java)
        intent.putExtra("navigated_from",navigatedFrom)
        resultLauncher.launch(intent)
    }

    fun fireMixpanelEvent(eventLabelId: Int, sourceValueId: Int) {
        // The map holds a single source entry, and both its key and value come from string
        // resources.
        val mixpanelProps: HashMap<String, String> = HashMap()
        mixpanelProps[getString(R.string.source_event_property)] = getString(sourceValueId)
        AnalyticsUtils.fireMixpanelEvent(getString(eventLabelId), mixpanelProps)
    }
}
