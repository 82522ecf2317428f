/*
 * Lists the user's expired certifications, sorted by name and acronym, or shows an empty-state
 * panel when there are none. The list comes from UserDataSharedPrefsHelper. onCreateView inflates
 * the binding and attaches a CertificationsAdapter built with true to the RecyclerView, with the
 * host activity as its click listener. Each onResume then calls updateCertificationsList, which
 * switches the screen between the list and the empty panel. The host activity must implement
 * CertificationClickListener.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.UserCertification
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.PortfolioListFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper

class ExpiredCertificationsFragment : BaseFragment() {

    private var mBinding: PortfolioListFragmentBinding? = null
    private  var certificationClickListener: CertificationClickListener? = null
    private var mAdapter: CertificationsAdapter? = null
    private var mExpiredCertificationAdapter: CertificationsAdapter? = null
    private var mNGService: NGApiService? = null

    companion object {
        fun newInstance() = ExpiredCertificationsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        mAdapter = CertificationsAdapter(mContext, false)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.portfolio_list_fragment, container,false)

        mExpiredCertificationAdapter = CertificationsAdapter(mContext,true)

        // The cast throws if the host activity does not implement CertificationClickListener, so
        // this fragment can only be placed in such an activity.
        certificationClickListener = activity as CertificationClickListener

        mExpiredCertificationAdapter?.setCertificationClickListener(certificationClickListener)
        mBinding?.let {
            it.portfoliosListView.layoutManager = LinearLayoutManager(mContext)
            it.portfoliosListView.adapter = mExpiredCertificationAdapter
            // Ties the binding's LiveData observation to the view lifecycle, which ends in
            // onDestroyView rather than when the fragment is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
        }

        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // The stored list is read again on each resume, so changes saved elsewhere appear when the
        // user comes back to this tab.
        updateCertificationsList()
    }

    /**
     * In the empty state the bottom layout and the add button are INVISIBLE, so they keep their
     * space. The list is GONE and takes no space.
     */
    private fun updateExpiredTabEmptyViews() {
        mBinding?.let {
            it.emptyTabLayout.root.visibility = View.VISIBLE
            it.emptyTabLayout.bottomLayout.visibility = View.INVISIBLE
            it.emptyTabLayout.tabEmptyImage.setImageDrawable(mContext.getDrawable(R.drawable.empty_portfolio_icon))
            it.emptyTabLayout.emptyTabTitleView.text = getString(R.string.expired_empty_tab_title)
            it.emptyTabLayout.emptyTabSubtitleView.text =
                getString(R.string.expired_certification_empty_tab_subtitle)
            it.emptyTabLayout.buttonAddView.visibility = View.INVISIBLE
            it.portfoliosListView.visibility = View.GONE
        }
    }

    /**
     * If the fragment is detached, activity is null, so the helper and the list are both null and
     * the empty panel is shown instead.
     */
    fun updateCertificationsList() {
        val userDataSharedPrefsHelper =
            activity?.applicationContext?.let {
                UserDataSharedPrefsHelper.getInstance(
                    it
                )
            }

        val expiredCertificationsList = userDataSharedPrefsHelper?.expiredCertificationsList
        if (!expiredCertificationsList.isNullOrEmpty()) {
            mBinding?.let {
                // Both views must be set here, because an earlier empty result may have hidden the
                // list and shown the panel.
                it.emptyTabLayout.root.visibility = View.GONE
                it.portfoliosListView.visibility = View.VISIBLE
            }

            val sortedExpiredList = CollectionsUtils
                .sortUserCertificationsByNameAndAcronym(expiredCertificationsList as ArrayList<UserCertification>)
            mExpiredCertificationAdapter?.setUserCertifications(sortedExpiredList)
            mBinding?.let {
                it.portfoliosListView.adapter = mExpiredCertificationAdapter
            }

        } else {
            updateExpiredTabEmptyViews()
        }
    }
}
