/*
 * Shows the user's unexpired other qualifications in a list and reports active and expired counts
 * to the host CredentialsTabActivity. onCreate builds the API service. onCreateView inflates the
 * binding, wires the adapter to the host as its click listener, creates the view model, registers
 * observers, then starts a fetch. When data arrives, updateUserCredentialsList splits it into
 * expired and active credentials. It stores the expired ones in shared prefs, updates the host's
 * tab labels, and then shows either the sorted active list or an empty state. A fetch is repeated
 * on resume when the prefs refresh flag is set, and from onNeedsToRefreshData.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.UserCredential
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.PortfolioListFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.UserPortfoliosViewModel
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.PortfolioUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

import java.util.ArrayList

class ActiveQualificationsFragment : BaseFragment() {
    private var mBinding: PortfolioListFragmentBinding? = null
    private var mAdapter: CredentialsAdapter? = null
    private var mActiveCredentialAdapter: CredentialsAdapter? = null
    private var viewModel: UserPortfoliosViewModel? = null
    /**
     * Holds only the non-expired credentials; getExpiredCredentialsList clears and refills it on
     * every result, and it is then replaced by a sorted copy.
     */
    private var userCredentialArrayList: ArrayList<UserCredential> = ArrayList()
    /**
     * Created in onCreate and consumed by setupViewModel, which relies on onCreate having run
     * before onCreateView.
     */
    private var mNGService: NGApiService? = null
    private var credentialsClickListener: CredentialsClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.portfolio_list_fragment, container, false)
        mBinding?.setLifecycleOwner(viewLifecycleOwner)
        mAdapter = CredentialsAdapter(mContext, false)
        mBinding?.portfoliosListView?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mActiveCredentialAdapter = CredentialsAdapter(mContext, false)

        // Throws a ClassCastException if the host is any other activity type.
        credentialsClickListener = activity as CredentialsTabActivity
        mActiveCredentialAdapter?.setCredentialClickListener(credentialsClickListener!!)

        mBinding?.portfoliosListView?.adapter = mActiveCredentialAdapter

        // The view model must exist before observers are registered and the fetch starts; because
        // those calls use safe calls, a reversed order would make them do nothing silently.
        setupViewModel()
        setupObserver()

        loadUserCredentials()

        return mBinding?.root
    }

    private fun loadUserCredentials() {
        // Results do not come back here; they arrive through the userOtherQualificationsList
        // observer.
        viewModel?.fetchUserOtherQualifications()
    }

    override fun onResume() {
        super.onResume()

        // This is null when the fragment is detached or the helper is missing, and only an
        // explicit true triggers a refetch.
        val needsRefresh = activity?.applicationContext?.let { UserDataSharedPrefsHelper.getInstance(it)?.getCredentialRefreshStatus() }
        if (needsRefresh == true) {
            loadUserCredentials()
        }
    }

    private fun setupObserver() {

        // Observers are bound to viewLifecycleOwner, so they are dropped with the view and
        // registered again on each onCreateView.
        activity?.let {
            viewModel?.status?.observe(
                    viewLifecycleOwner,
                    Observer { resource ->
                        when (resource.status) {
                            // Every branch hides the loading animation; only ERROR adds a toast
                            // with the resource message.
                            Status.SUCCESS -> {
                                hideLoadingAnimation()

                            }
                            Status.LOADING -> {
                                hideLoadingAnimation()
                            }
                            Status.ERROR -> {
                                hideLoadingAnimation()
                                Toast.makeText(
                                        context,
                                        resource.message,
                                        Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
            )
        }

        activity?.let {
            viewModel?.userOtherQualificationsList?.observe(
                    viewLifecycleOwner,
                    Observer { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                hideLoadingAnimation()
                                // A SUCCESS with null data leaves the list unchanged and the
                                // loading text visible.
                                resource.data?.let { qualificationsList ->
                                    updateUserCredentialsList(qualificationsList as ArrayList<UserCredential>)
                                    mBinding?.loadingTextView?.visibility = View.GONE
                                }
                            }
                            Status.LOADING -> {
                                hideLoadingAnimation()
                            }
                            Status.ERROR -> {
                                hideLoadingAnimation()
                                Toast.makeText(
                                        context,
                                        resource.message,
                                        Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
            )
        }

    }

    fun updateUserCredentialsList(credentials: ArrayList<UserCredential>) {

        // For an empty result, the stored expired list and the tab counts are not touched, so the
        // tabs keep their previous numbers.
        if (credentials.size > 0) {
            // As a side effect, this refills userCredentialArrayList, which the count and list
            // code below read.
            val expiredCredentialsList: ArrayList<UserCredential> = getExpiredCredentialsList(credentials)

            activity?.applicationContext?.let {
                // The expired list is stored before the host is told to update the expired
                // fragment.
                UserDataSharedPrefsHelper.getInstance(it)?.storeExpiredCredentialsList(ArrayList(expiredCredentialsList))
            }

            // This needs an attached host of this type; a null or different activity throws here.
            val activity = activity as CredentialsTabActivity
            // For example, 5 credentials with 2 past their expiration date give an active tab
            // count of 3 and an expired count of 2.
            activity.updateActiveCredentialsTabText(userCredentialArrayList.size)
            activity.updateExpiredCredentialsTabText(expiredCredentialsList.size)
            activity.updateExpiredCredentialFragment()

            if (userCredentialArrayList.size > 0) {
                mBinding?.portfoliosListView?.visibility = View.VISIBLE
                mBinding?.emptyTabLayout?.root?.visibility = View.GONE
                // The result of the sort is force-unwrapped, so a null return from the util
                // throws.
                userCredentialArrayList = CollectionsUtils.sortUserCredentialsByAcronym(userCredentialArrayList)!!
                mActiveCredentialAdapter?.setUserCredentials(userCredentialArrayList)
            } else {
                updateExpiredTabEmptyViews()
            }
        } else {
            updateExpiredTabEmptyViews()
        }

    }

    // Splits the credentials: expired ones are returned, the others go to userCredentialArrayList
    private fun getExpiredCredentialsList(userCredentialsList: ArrayList<UserCredential>?): ArrayList<UserCredential> {
        val expiredList = ArrayList<UserCredential>()

        userCredentialArrayList.clear()

        // A null input yields an empty expired list and leaves the active list cleared.
        userCredentialsList?.forEach { userCredential ->
            if (userCredential.expirationDate != null) {
                // Only an explicit true counts as expired; a credential with no expiration date is
                // always treated as active.
                val isExpired = PortfolioUtils.isExpired(userCredential.expirationDate!!)
                if (isExpired == true) {
                    expiredList.add(userCredential)
                } else {
                    userCredentialArrayList.add(userCredential)
                }
            } else {
                userCredentialArrayList.add(userCredential)
            }
        }

        return expiredList
    }

    /**
     * Replaces the list with the empty-state layout, whose add button sends the host to the
     * add-credential screen.
     */
    private fun updateExpiredTabEmptyViews() {

        mBinding?.emptyTabLayout?.tabEmptyImage?.setImageDrawable(mContext.getDrawable(R.drawable.empty_portfolio_icon))

        mBinding?.emptyTabLayout?.emptyTabTitleView?.text = getString(R.string.empty_credential_title)
        mBinding?.emptyTabLayout?.emptyTabSubtitleView?.text = getString(R.string.empty_credential_subtitle)
        mBinding?.portfoliosListView?.visibility = View.GONE
        mBinding?.emptyTabLayout?.buttonAddView?.text = mContext.getString(R.string.add_a_qualification)
        mBinding?.emptyTabLayout?.root?.visibility = View.VISIBLE
        mBinding?.emptyTabLayout?.buttonAddView?.visibility = View.VISIBLE
        mBinding?.emptyTabLayout?.buttonAddView?.setOnClickListener {
            (activity as CredentialsTabActivity).navigateToAddCredentialScreen()
        }
    }


    override fun onNeedsToRefreshData() {
        super.onNeedsToRefreshData()

        // Returns without doing anything when the fragment is not attached.
        val tabActivity = activity as CredentialsTabActivity? ?: return
        tabActivity.setToolBarTitle(R.string.other_qualifications)
        loadUserCredentials()
    }

    private fun setupViewModel() {
        // Scoping the view model to this fragment ties it to the fragment's lifecycle; the factory
        // supplies the data manager built from mNGService and the shared prefs manager.
        viewModel = ViewModelProviders.of(
                this,
                ViewModelFactory(
                        Injection.provideNGDataManager(mNGService, mContext),
                        Injection.sharedPrefsManager(mContext)
                )
        ).get(UserPortfoliosViewModel::class.java)
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all its state is built in onCreate and
         * onCreateView.
         */
        fun newInstance() = ActiveQualificationsFragment()
    }

}
