/*
 * Lists the user's certifications that have not expired, as one tab of CertificationsTabActivity.
 * onCreateView builds the list adapter, creates the view model, attaches observers and starts a
 * fetch. When a list arrives, it is split into expired and active entries. Both the expired list
 * and the full list are saved to shared preferences, and the host's tab counts and expired tab are
 * updated. If nothing is active, an empty-state view is shown, and its button opens the
 * add-certification screen. The fragment casts its activity to CertificationsTabActivity, so it
 * only works inside that host.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.UserCertification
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

class ActiveCertificationsFragment : BaseFragment() {

    companion object {
        fun newInstance(): ActiveCertificationsFragment = ActiveCertificationsFragment()
    }

    private var mAdapter: CertificationsAdapter? = null
    /**
     * Holds the active, non-expired certifications shown in the list. getExpiredCertificationsList
     * refills it on every update, and it is then replaced by its sorted copy.
     */
    private var userCertificationsArrayList = ArrayList<UserCertification>()
    private var mBinding: PortfolioListFragmentBinding? = null
    private var viewModel: UserPortfoliosViewModel? = null
    private var mNGService: NGApiService? = null
    private var mActiveCertificationsAdapter: CertificationsAdapter? = null
    private var certificationClickListener: CertificationClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        // The service is created here, before onCreateView, because setupViewModel passes it to
        // the data manager.
        mNGService = NGApiService.ServiceCreator.newService(Gson())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.portfolio_list_fragment, container, false)
        mBinding?.lifecycleOwner = viewLifecycleOwner

        mAdapter = CertificationsAdapter(mContext, false)
        mBinding?.portfoliosListView?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mActiveCertificationsAdapter = CertificationsAdapter(mContext, false)
        // The host must be CertificationsTabActivity, or this cast throws. The !! on the next line
        // relies on the cast having succeeded.
        certificationClickListener = activity as CertificationsTabActivity
        mActiveCertificationsAdapter?.setCertificationClickListener(certificationClickListener!!)
        mBinding?.portfoliosListView?.adapter = mActiveCertificationsAdapter
        // The view model must exist before the observers attach and before the fetch. Both go
        // through viewModel?., so without it they would silently do nothing.
        setupViewModel()
        setupObserver()
        loadUserCertifications()

        return mBinding?.root
    }

    private fun loadUserCertifications() {
        viewModel?.fetchUserCertifications()
    }

    private fun setupObserver() {
        // Using the activity as lifecycle owner ties these observers to the activity's lifecycle,
        // not to this fragment's view.
        activity?.let { owner ->
            viewModel?.status?.observe(owner, Observer { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        // The error view is shown only when the resource carries a non-null
                        // message.
                        resource.message?.let { showErrorView(it) }
                    }
                    Status.LOADING -> {
                        hideLoadingAnimation()
                    }
                }
            })
        }

        activity?.let { owner ->
            viewModel?.userCertificationList?.observe(owner, Observer { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()

                        resource.data?.let {
                            val userCertifications = it as ArrayList<UserCertification>?
                            if (userCertifications != null) {
                                updateUserCertificationsList(userCertifications)
                            }
                        }
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { errorMessage ->
                            showErrorView(errorMessage)
                        }
                    }
                    Status.LOADING -> {
                        hideLoadingAnimation()
                    }
                }
            })
        }
    }

    fun updateUserCertificationsList(certifications: ArrayList<UserCertification>) {
        // An empty result goes straight to the empty state, without touching the preferences or
        // the tab counts.
        if (certifications.size > 0) {
            // This call also refills userCertificationsArrayList, so it must run before the tab
            // count below reads its size. For example, 5 certifications with 2 past expiry and 1
            // without a date give 2 expired and 3 active, so the tabs show 3 and 2.
            var expiredCertificationsList = getExpiredCertificationsList(certifications)

            activity?.applicationContext?.let {
                UserDataSharedPrefsHelper.getInstance(it)?.storeExpiredCertificationsList(ArrayList(expiredCertificationsList))
                UserDataSharedPrefsHelper.getInstance(it)?.storeUserCertificationsList(ArrayList(certifications))
            }

            with(activity as CertificationsTabActivity) {
                updateActiveCertificationsTabText(userCertificationsArrayList.size)
                updateExpiredLicensesTabText(expiredCertificationsList.size)
                updateExpiredCertificationsFragment()
            }

            // If every certification has expired, this tab shows the empty state while the expired
            // tab still shows its count.
            if (userCertificationsArrayList.size > 0) {
                mBinding?.portfoliosListView?.visibility = View.VISIBLE
                mBinding?.emptyTabLayout?.root?.visibility = View.GONE
                // The list is sorted by name and acronym before it reaches the adapter. The !!
                // assumes the sort never returns null.
                userCertificationsArrayList = CollectionsUtils.sortUserCertificationsByNameAndAcronym(userCertificationsArrayList)!!
                mActiveCertificationsAdapter?.setUserCertifications(userCertificationsArrayList)
            } else {
                updateExpiredTabEmptyViews()
            }
        } else {
            updateExpiredTabEmptyViews()
        }
    }

    // Returns the expired certifications and refills the active list with the rest.
    private fun getExpiredCertificationsList(certifications: ArrayList<UserCertification>): ArrayList<UserCertification> {
        var expiredCertifications = ArrayList<UserCertification>()
        // Clearing first keeps a repeated fetch from adding the same entries twice.
        userCertificationsArrayList.clear()
        certifications.forEach {
            // An entry with no expiration date counts as active. It is only treated as expired
            // when isExpired returns exactly true, so a null result also keeps it active.
            if (it.expirationDate != null) {
                if (PortfolioUtils.isExpired(it.expirationDate!!) == true) {
                    expiredCertifications.add(it)
                } else {
                    userCertificationsArrayList.add(it)
                }
            } else {
                userCertificationsArrayList.add(it)
            }
        }
        return expiredCertifications
    }

    private fun updateExpiredTabEmptyViews() {
        mBinding?.emptyTabLayout?.tabEmptyImage?.setImageDrawable(mContext.getDrawable(R.drawable.empty_portfolio_icon))
        mBinding?.emptyTabLayout?.emptyTabTitleView?.text = getString(R.string.empty_certification_title)
        mBinding?.emptyTabLayout?.emptyTabSubtitleView?.text = getString(R.string.empty_certification_subtitle)
        mBinding?.portfoliosListView?.visibility = View.GONE
        mBinding?.emptyTabLayout?.buttonAddView?.text = mContext.getString(R.string.add_a_certification)

        mBinding?.emptyTabLayout?.root?.visibility = View.VISIBLE
        mBinding?.emptyTabLayout?.buttonAddView?.visibility = View.VISIBLE
        // A click records the analytics event with the empty-state source before opening the
        // add-certification screen.
        mBinding?.emptyTabLayout?.buttonAddView?.setOnClickListener {
            fireMixpanelEvent(
                    R.string.event_add_certification_launched,
                    R.string.source_certification_list_empty_state
            )
            (activity as CertificationsTabActivity).navigateToAddCertificationScreen()
        }
    }

    /**
     * Resets the toolbar title and fetches again. This is skipped only when the fragment has no
     * activity. Any host other than CertificationsTabActivity makes the cast throw.
     */
    override fun onNeedsToRefreshData() {
        super.onNeedsToRefreshData()
        var certificationsTabActivity = activity as CertificationsTabActivity?
        certificationsTabActivity?.let {
            it.setToolBarTitle(R.string.certifications)

            loadUserCertifications()
        }
    }

    /**
     * The view model is scoped to this fragment, and its factory is built from the service created
     * in onCreate and the fragment's context.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
                this, ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext))
        ).get(UserPortfoliosViewModel::class.java)
    }

    /**
     * Sends the event with a one-entry property map. The key is the source_event_property string,
     * and the value is the resource passed in, for example source_certification_list_empty_state
     * from the empty-state button.
     */
    fun fireMixpanelEvent(eventId: Int, sourcePropertyValueId: Int) {
        val sourceProperties = HashMap<String, String>()
        val sourcePropertyName = getString(R.string.source_event_property)
        val sourcePropertyValue = getString(sourcePropertyValueId)
        sourceProperties[sourcePropertyName] = sourcePropertyValue
        AnalyticsUtils.fireMixpanelEvent(getString(eventId), sourceProperties)
    }
}
