/*
 * Lists expired credentials in a RecyclerView, using a CredentialsAdapter created with its flag
 * set to true. The host activity is cast to CredentialsTabActivity and used as the click listener,
 * so this fragment can only live inside that activity. Each onResume re-reads the expired list
 * from UserDataSharedPrefsHelper. A null or empty list shows an empty-state panel and hides the
 * list. Otherwise the items are sorted by acronym and given to the adapter.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.UserCredential
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.PortfolioListFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper

class ExpiredCredentialsFragment : BaseFragment() {
    private var mNGService: NGApiService? = null
    private var mAdapter: CredentialsAdapter? = null
    private var mBinding: PortfolioListFragmentBinding? = null
    private var mExpiredCredentialAdapter: CredentialsAdapter? = null
    private var credentialsClickListener: CredentialsClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        mAdapter = CredentialsAdapter(mContext, false)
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
        // A fresh adapter is made each time the view is created, so a recreated view never reuses
        // rows from the old one.
        mExpiredCredentialAdapter = CredentialsAdapter(mContext, true)
        credentialsClickListener = activity as CredentialsTabActivity
        mExpiredCredentialAdapter?.setCredentialClickListener(credentialsClickListener)
        mBinding?.portfoliosListView?.layoutManager =
            LinearLayoutManager(mContext)
        mBinding?.portfoliosListView?.adapter = mExpiredCredentialAdapter
        mBinding?.lifecycleOwner = viewLifecycleOwner
        // The list is read directly in updateCredentialList rather than loaded, so the loading
        // text stays hidden.
        mBinding?.loadingTextView?.visibility = View.GONE
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes the list match what is stored each time the fragment
        // returns to the foreground.
        updateCredentialList()
    }

    /**
     * The bottom layout and add button are INVISIBLE, so they keep their space. The list is GONE,
     * so the empty panel takes its place.
     */
    private fun updateExpiredTabEmptyViews(){
        mBinding?.emptyTabLayout?.root?.visibility = View.VISIBLE
        mBinding?.emptyTabLayout?.bottomLayout?.visibility = View.INVISIBLE
        mBinding?.emptyTabLayout?.tabEmptyImage?.setImageDrawable(
            mContext.getDrawable(R.drawable.empty_portfolio_icon)
        )
        mBinding?.emptyTabLayout?.emptyTabTitleView?.text =
            getString(R.string.expired_empty_tab_title)
        mBinding?.emptyTabLayout?.emptyTabSubtitleView?.text =
            getString(R.string.expired_empty_tab_subtitle)
        mBinding?.emptyTabLayout?.buttonAddView?.visibility = View.INVISIBLE
        mBinding?.portfoliosListView?.visibility = View.GONE
    }

    fun updateCredentialList() {
        val expiredCredentialsList = UserDataSharedPrefsHelper.getInstance(mContext).getExpiredCredentialsList()
        // Null and empty are handled alike.
        if (expiredCredentialsList == null || expiredCredentialsList.isEmpty()) {
            updateExpiredTabEmptyViews()
        } else {
            mBinding?.emptyTabLayout?.root?.visibility = View.GONE
            mBinding?.portfoliosListView?.visibility = View.VISIBLE
            // The cast throws if the stored list is not an ArrayList.
            val list = CollectionsUtils.sortUserCredentialsByAcronym(expiredCredentialsList as ArrayList<UserCredential>)
            mExpiredCredentialAdapter?.setUserCredentials(list)
            mBinding?.portfoliosListView?.adapter = mExpiredCredentialAdapter
        }

    }

    companion object {

        /**
         * Takes no arguments. All data comes from shared prefs in updateCredentialList.
         */
        fun newInstance(): ExpiredCredentialsFragment {
            return ExpiredCredentialsFragment()
        }
    }
}
