/*
 * Shows the user's non-expired licenses in a vertical list and keeps the host's expired-license
 * tab in step with it. onCreateView builds the binding, adapter and view model, attaches
 * observers, then asks the view model to fetch licenses. The observers hide the loading animation
 * and show a toast on errors. A successful fetch goes through updateUserLicensesList, which splits
 * the licenses into active and expired, stores both in shared prefs, updates the host's tab
 * labels, and shows either the sorted active list or an empty state. The host activity must be a
 * LicensesTabActivity, because the direct casts throw otherwise.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.UserLicense
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.PortfolioListFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.UserPortfoliosViewModel
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.PortfolioUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class ActiveLicensesFragment : BaseFragment() {

    companion object {
        fun newInstance() = ActiveLicensesFragment()
    }

    private var mActiveLicensesAdapter: LicensesAdapter? = null
    private var mBinding: PortfolioListFragmentBinding? = null
    private var mNGService: NGApiService? = null
    private var viewModel: UserPortfoliosViewModel? = null
    /**
     * Holds only the active licenses; getExpiredList clears and refills it on every non-empty
     * successful fetch.
     */
    private var userLicensesArrayList: ArrayList<UserLicense> = ArrayList()

    private var licensesClickListener: LicensesClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        // setupViewModel passes this service into the data manager, so it must exist before
        // onCreateView runs.
        mNGService = NGApiService.ServiceCreator.newService(Gson())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.portfolio_list_fragment,
            container, false
        )
        mBinding?.lifecycleOwner = viewLifecycleOwner
        mBinding?.portfoliosListView?.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mActiveLicensesAdapter = LicensesAdapter(
            mContext = mContext,
            isExpiredList = false,
            isFromProfilePage = false
        )
        // The host activity receives the adapter's license clicks; this cast throws if the host is
        // not a LicensesTabActivity.
        licensesClickListener = activity as LicensesTabActivity
        mActiveLicensesAdapter?.setLicenseClickListener(licensesClickListener)
        mBinding?.portfoliosListView?.adapter = mActiveLicensesAdapter
        // setupObserver dereferences viewModel, so it must be set first; the fetch then fills the
        // LiveData those observers watch.
        setupViewModel()
        setupObserver()
        loadUserLicenses()
        return mBinding?.root
    }

    private fun loadUserLicenses() {
        viewModel?.fetchUserLicenses()
    }

    private fun setupObserver() {
        activity?.let {
            // This observer uses the activity as its lifecycle owner, while the list observer
            // below uses the fragment itself.
            viewModel?.status?.observe(it, Observer { resource ->
                hideLoadingAnimation()
                when (resource.status) {
                    Status.ERROR -> {
                        Toast.makeText(context, resource.message, Toast.LENGTH_LONG)
                            .show()
                    }
                    else -> {}
                }
            })
        }
        viewModel?.userLicensesList?.observe(
            this,
            Observer { licenses ->
                hideLoadingAnimation()
                when (licenses.status) {
                    Status.SUCCESS -> {
                        // A SUCCESS result with null data leaves the list and tabs unchanged.
                        licenses.data?.let {
                            updateUserLicensesList(it)
                        }
                    }
                    Status.ERROR -> {
                        Toast.makeText(
                            context,
                            licenses.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    else -> {}
                }
            })
    }

    /**
     * For example, with three licenses (one past its date, one not, one with no date), the active
     * list holds 2 and the expired list holds 1, so the tabs read 2 and 1.
     */
    fun updateUserLicensesList(licenses: ArrayList<UserLicense>) {
        if (licenses.size > 0) {
            val expiredList = getExpiredList(licenses)

            // The prefs receive copies: the expired subset and the full fetched list, not just the
            // active ones.
            activity?.applicationContext?.run {
                UserDataSharedPrefsHelper.getInstance(this)
                    ?.storeExpiredLicensesList(ArrayList(expiredList))
                UserDataSharedPrefsHelper.getInstance(this)
                    ?.storeUserLicensesList(ArrayList(licenses))
            }

            (activity as LicensesTabActivity).updateActiveLicensesTabText(this.userLicensesArrayList.size)
            (activity as LicensesTabActivity).updateExpiredLicensesTabText(expiredList.size)
            (activity as LicensesTabActivity).updateExpiredLicenseFragment()

            // When every fetched license is expired, the active list is empty and the empty state
            // is shown even though licenses exist.
            if (this.userLicensesArrayList.size > 0) {
                mBinding?.portfoliosListView?.visibility = View.VISIBLE
                mBinding?.emptyTabLayout?.root?.visibility = View.GONE
                // The sort result is asserted non-null, so a null return would throw a
                // NullPointerException here.
                this.userLicensesArrayList =
                    CollectionsUtils.sortUserLicensesByAcronymAndName(this.userLicensesArrayList)!!
                mActiveLicensesAdapter?.setUserLicenses(this.userLicensesArrayList)
            } else {
                updateExpiredTabEmptyViews()
            }
        } else {
            updateExpiredTabEmptyViews()
        }
    }

    /**
     * The parameter shadows the field, so this.userLicensesArrayList refers to the field. A
     * license counts as expired only when it has a date and isExpired returns true; a null date,
     * or a false or null result, keeps it active.
     */
    private fun getExpiredList(userLicensesArrayList: ArrayList<UserLicense>) : ArrayList<UserLicense> {
        val expiredList: ArrayList<UserLicense> = ArrayList()
        this.userLicensesArrayList.clear()
        for (license in userLicensesArrayList) {
            license.expirationDate?.let {
                if (PortfolioUtils.isExpired(it) == true) {
                    expiredList.add(license)
                } else {
                    this.userLicensesArrayList.add(license)
                }
            } ?: run {
                this.userLicensesArrayList.add(license)
            }
        }
        return expiredList
    }

    /**
     * Replaces the list with the empty-state layout and fills its image, title, subtitle and
     * add-license button.
     */
    private fun updateExpiredTabEmptyViews() {
        mBinding?.emptyTabLayout?.tabEmptyImage?.setImageDrawable(mContext.getDrawable(R.drawable.empty_portfolio_icon))
        mBinding?.emptyTabLayout?.emptyTabTitleView?.text = getString(R.string.empty_license_title)
        mBinding?.emptyTabLayout?.emptyTabSubtitleView?.text =
            getString(R.string.empty_license_subtitle)
        mBinding?.portfoliosListView?.visibility = View.GONE

        mBinding?.emptyTabLayout?.buttonAddView?.text =
            mContext.getString(R.string.add_a_license)
        mBinding?.emptyTabLayout?.root?.visibility = View.VISIBLE
        mBinding?.emptyTabLayout?.buttonAddView?.visibility = View.VISIBLE

        // Each call replaces the listener. A click logs the add-license event with the empty-state
        // source, then asks the host to open the add screen.
        mBinding?.emptyTabLayout?.buttonAddView?.setOnClickListener {
            fireMixpanelEvent(
                R.string.event_add_license_launched,
                R.string.source_license_list_empty_state
            )
            (activity as LicensesTabActivity).navigateToAddLicenseScreen()
        }
    }

    override fun onNeedsToRefreshData() {
        super.onNeedsToRefreshData()
        (activity as LicensesTabActivity?)?.let {
            it.setToolBarTitle(R.string.licenses)
            loadUserLicenses()
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(UserPortfoliosViewModel::class.java)
    }

    /**
     * Sends one event whose single property maps the source property name to the given source
     * string, with both resolved from string resources.
     */
    fun fireMixpanelEvent(eventId: Int, sourcePropertyValueId: Int) {
        val eventProperties = HashMap<String, String>()
        eventProperties[getString(R.string.source_event_property)] = getString(sourcePropertyValueId)
        AnalyticsUtils.fireMixpanelEvent(getString(eventId), eventProperties)
    }
}
