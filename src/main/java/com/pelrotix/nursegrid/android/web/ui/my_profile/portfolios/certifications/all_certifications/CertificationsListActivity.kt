/*
 * Shows a searchable list of certifications and returns the one the user taps to the caller as a
 * result extra. onCreate builds the binding, view model and adapter, registers observers, then
 * asks the view model to fetch all certifications. On success each certification is split into one
 * entry per certification body, entries without bodies are dropped, and the sorted rest go to the
 * adapter. Search text reaches the adapter's filter through updateQuery, which also shows or hides
 * the request-portfolio layout. The help link opens RequestPortfolioActivity through
 * resultLauncher, whose OK result is passed back to this screen's caller.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.all_certifications

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Certification
import com.pelrotix.nursegrid.android.web.data.model.UserCertification
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ListLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.UserPortfoliosViewModel
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.CertificationClickListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.request.RequestPortfolioActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class CertificationsListActivity : BaseActivity(), CertificationClickListener,
    SearchView.OnQueryTextListener {

    private var mBinding: ListLayoutBinding? = null
    private var mViewModel: UserPortfoliosViewModel? = null
    private var mAllCertificationsAdapter: CertificationsListAdapter? = null
    /**
     * Created with the activity; the same service feeds both mNGDataManager and the view model
     * factory in setupViewModel.
     */
    private var mNGService: NGApiService? = NGApiService.ServiceCreator.newService(Gson())
    private var mNGDataManager: NGDataManager? = null
    private var mSharedPrefsHelperManager: SharedPreferenceManager? = null
    /**
     * Read from the "navigated_from" extra in onCreate. It is forwarded to the request screen and
     * decides whether this screen closes after that screen returns OK.
     */
    private var navigatedFrom: String? = null

    // Launcher when request portfolio activity finishes the operation
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only an OK result is handled. It marks this screen's result with
        // "request_portfolio_form" but finishes only when opened with
        // "from_certification_details". Otherwise the screen stays open, and a later certification
        // tap replaces this result with its own.
        if (it.resultCode == Activity.RESULT_OK)  {
            val intent = Intent()
            intent.putExtra("navigated_from", "request_portfolio_form")
            setResult(Activity.RESULT_OK, intent)
            if (navigatedFrom == "from_certification_details")
                finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.list_layout)
        mBinding?.lifecycleOwner = this

        // The data manager is built only when the service is non-null; otherwise the field stays
        // null.
        mNGDataManager = mNGService?.let { NGDataManager(it, mContext) }
        mSharedPrefsHelperManager = SharedPreferenceManager(mContext)
        navigatedFrom = intent.getStringExtra("navigated_from")

        // set toolbar
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        setToolBarTitle(R.string.select_certification)

        // setup view model and observe the data changes
        setupViewModel()
        setUpObservers()

        // set all certifications adapter
        mAllCertificationsAdapter = CertificationsListAdapter(mContext)
        mAllCertificationsAdapter?.setCertificationClickListener(this)

        // fetch all certifications
        mViewModel?.fetchAllCertifications()

        setUIViews()
        mBinding?.root
    }

    /**
     * handle actionbar back arrow press
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so all menu selections count as consumed. Only the home
        // arrow logs the exit event and closes the screen, without setting a result here.
        when (item.itemId) {
            android.R.id.home -> {
                fireMixpanelEvent(R.string.event_exits_list_without_selection, R.string.source_select_certification_list)
                finish()
            }
        }
        return true
    }

    /**
     * sets ui views of certifications
     */
    private fun setUIViews() {
        mBinding?.allPortfolios?.adapter = mAllCertificationsAdapter

        mBinding?.doNotSeePortfolioMessage?.text = getString(R.string.not_seeing_your_certification)

        mBinding?.doNotSeePortfolioHelp?.setOnClickListener { navigateToRequestLicenseActivity() }

        mBinding?.searchEditText?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Empty text from typing resets the filter and hides the request layout here
                // without calling updateQuery; the close button calls updateQuery("").
                if (newText != "") {
                    updateQuery(newText)
                } else {
                    mAllCertificationsAdapter?.setQuery(newText)
                    mBinding?.requestPortfolioLayout?.visibility = View.GONE
                }
                return true
            }

            // Applies the filter, then hides the keyboard using the decor view's window token so
            // it works whichever view has focus.
            override fun onQueryTextSubmit(query: String): Boolean {
                updateQuery(query)
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                imm.hideSoftInputFromWindow(
                    window.decorView.windowToken,
                    0
                )
                return true
            }
        })

        mBinding?.searchEditText?.queryHint = getString(R.string.search_certification)

        (mBinding?.searchEditText?.findViewById<View>(R.id.search_close_btn) as ImageView)
            .setOnClickListener {
                updateQuery("")
            }

        mBinding?.doNotSeePortfolioHelp?.isClickable = true
    }

    /**
     * sets the toolbar title
     */
    private fun setToolBarTitle(title: Int) {
        mBinding?.toolbarTitle?.text = getString(title)
    }

    /**
     * updates all certifications
     */
    private fun updateAllCertifications(certifications: ArrayList<Certification>) {
        // Example: A with bodies [x, y], B with [z] and C with none yield A(x), A(y), B(z). These
        // are sorted by name and acronym and given to the adapter, and then the request layout is
        // shown.
        val certificationArrayList = ArrayList<Certification>()
        val uniqueListOfCertifications = getUniqueListOfCertifications(certifications)
        certificationArrayList.addAll(uniqueListOfCertifications)
        val filteredCertifications =
            certificationArrayList.filter { it.certificationBodies.isNullOrEmpty().not() }
        val sortedList =
            CollectionsUtils.sortCertificationsByNameAndAcronym(filteredCertifications as ArrayList<Certification>)
        sortedList?.let {
            // If mAllCertificationsAdapter is null, the elvis return leaves the method before the
            // request layout becomes visible.
            mAllCertificationsAdapter?.setAllUserCertifications(it) ?: return
        }
        mBinding?.requestPortfolioLayout?.visibility = View.VISIBLE
    }

    /**
     * Drops entries with null or empty bodies. Each entry with several bodies is copied once per
     * body, keeping its id, name, description and acronym, so the result can hold several entries
     * with the same certificationId.
     */
    private fun getUniqueListOfCertifications(certifications: ArrayList<Certification>): ArrayList<Certification> {
        val certificationsList =
            certifications.filter { it.certificationBodies.isNullOrEmpty().not() }
        val result = ArrayList<Certification>()
        for (certification in certificationsList) {
            // Elvis binds tighter than the comparison, so a null body list counts as size 0 and
            // falls to the else branch.
            if (certification.certificationBodies?.size ?: 0 > 1) {
                certification.certificationBodies?.forEach { certificationBody ->
                    result.add(
                        Certification(
                            certification.certificationId,
                            certification.name,
                            certification.description,
                            arrayListOf(certificationBody),
                            certification.acronym
                        )
                    )
                }
            } else {
                result.add(certification)
            }
        }
        return result
    }

    /**
     * update query search
     */
    private fun updateQuery(query: String?) {
        // A null query leaves the adapter filter unchanged. A null adapter returns before the
        // layout is touched.
        query?.let { mAllCertificationsAdapter?.setQuery(it) ?: return }
        // Non-empty text shows the request-portfolio option beneath the results. Empty or null
        // text hides it and resets the search field.
        if (!query.isNullOrEmpty()) {
            mBinding?.requestPortfolioLayout?.visibility = View.VISIBLE
        } else {
            // Passing false means no submit callback fires. The change callback handles "" without
            // calling updateQuery, so this does not loop back here.
            mBinding?.searchEditText?.setQuery("", false)
            mBinding?.requestPortfolioLayout?.visibility = View.GONE
        }
    }

    /**
     * The class-level listener also routes through updateQuery. Returning false leaves the
     * SearchView's default handling in place.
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
     * Hides the keyboard before finishing, then returns the tapped certification under
     * "user_certification" with RESULT_OK.
     */
    override fun onCertificationClick(certification: Certification) {
        hideKeyboard()
        val intent = Intent()
        intent.putExtra("user_certification", certification)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onUserCertificationClick(userCertification: UserCertification) {
        TODO("Not yet implemented")
    }

    /**
     * sets up the portfolio view model
     */
    private fun setupViewModel() {
        // The view model is scoped to this activity by ViewModelProviders, so it is reused across
        // configuration changes. onCreate still requests the fetch again each time.
        mViewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(UserPortfoliosViewModel::class.java)
    }

    /**
     * set ups the observers in order to get the callback from the viewModel.
     */
    private fun setUpObservers() {
        // Hides the loading animation on every status update, but shows an error view only for
        // ERROR with a non-null message.
        mViewModel?.status?.observe(this, Observer { status ->
            hideLoadingAnimation()
            when (status.status) {
                Status.ERROR -> status?.message?.let {
                    showErrorView(it)
                }
                else -> {
                }
            }
        })
        // SUCCESS hides loadingLayout and pushes non-null data through updateAllCertifications.
        // ERROR hides the animation and shows the message. Any other status is ignored, so the
        // loading layout stays visible.
        mViewModel?.certificationsList?.observe(this, Observer { certifications ->
            when (certifications.status) {
                Status.SUCCESS -> {
                    mBinding?.loadingLayout?.visibility = View.GONE
                    certifications?.data?.let { certificationsList ->
                        updateAllCertifications(certificationsList)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    certifications?.message?.let {
                        showErrorView(it)
                    }
                }
                else -> {
                }
            }
        })
    }

    /**
     * This method will navigate to the Request Portfolio screen
     */
    private fun navigateToRequestLicenseActivity() {
        // Forwards navigatedFrom so the request screen gets the same origin, and launches through
        // resultLauncher so its OK result reaches the callback above.
        val intent = Intent(mContext, RequestPortfolioActivity::class.java)
        intent.putExtra("navigated_from", navigatedFrom)
        resultLauncher.launch(intent)
    }

    /**
     * This method is to fire mixpanel event
     */
    fun fireMixpanelEvent(eventResId: Int, sourcePropResId: Int) {
        // Builds a map with one property, keyed by the source_event_property string and holding
        // the resolved source string, and sends it with the resolved event name.
        val mixpanelEventProps = HashMap<String, String>()
        mixpanelEventProps[getString(R.string.source_event_property)] =
            getString(sourcePropResId)
        AnalyticsUtils.fireMixpanelEvent(
            getString(eventResId), mixpanelEventProps
        )
    }
}
