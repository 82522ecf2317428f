/*
 * Shows the user's expired licenses in a list tab, reading them from UserDataSharedPrefsHelper.
 * onCreateView builds a LicensesAdapter in expired mode and routes its row taps to the host
 * activity. onResume and LicensesPagerAdapter then call updateLicensesList. That call either fills
 * the adapter with the sorted licenses or swaps the list for an empty-state panel. Every view
 * access goes through the nullable mBinding, so updates before onCreateView change nothing on
 * screen.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.UserLicense
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.PortfolioListFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper

class ExpiredLicensesFragment : BaseFragment() {

    private var mNGService: NGApiService? = null
    private var mExpiredLicenseAdapter: LicensesAdapter? = null

    private var licensesClickListener: LicensesClickListener? = null

    private var mBinding: PortfolioListFragmentBinding? = null

    companion object {
        fun newInstance(): ExpiredLicensesFragment {
            return ExpiredLicensesFragment()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)

        mNGService = NGApiService.ServiceCreator.newService(Gson())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.portfolio_list_fragment, container,
            false
        )
        // Passing true makes every row show the expired label without checking any date. Passing
        // false hides the secondary text line instead of showing the license state.
        mExpiredLicenseAdapter = LicensesAdapter(mContext,true,false)

        // The host activity must implement LicensesClickListener; otherwise this cast throws
        // ClassCastException when the view is created.
        licensesClickListener = activity as LicensesClickListener
        mExpiredLicenseAdapter?.setLicenseClickListener(licensesClickListener!!)
        mBinding?.portfoliosListView?.layoutManager = LinearLayoutManager(mContext)
        mBinding?.portfoliosListView?.adapter = mExpiredLicenseAdapter
        mBinding?.lifecycleOwner = viewLifecycleOwner

        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Reading shared preferences on every resume means licenses saved there while the fragment
        // was paused appear when it returns.
        updateLicensesList()

    }


    /**
     * Shows the empty-state panel in place of the list. INVISIBLE hides the bottom area and add
     * button but keeps their space in the layout.
     */
    private fun updateExpiredTabEmptyViews() {
        mBinding?.emptyTabLayout?.root?.visibility = View.VISIBLE
        mBinding?.emptyTabLayout?.bottomLayout?.visibility = View.INVISIBLE
        mBinding?.emptyTabLayout?.tabEmptyImage?.setImageDrawable(
            mContext.getDrawable(
                R.drawable.empty_portfolio_icon
            )
        )
        mBinding?.emptyTabLayout?.emptyTabTitleView?.text = this.getString(R.string.expired_empty_tab_title)
        mBinding?.emptyTabLayout?.emptyTabSubtitleView?.text =
            this.getString(R.string.expired_license_empty_tab_subtitle)
        mBinding?.emptyTabLayout?.buttonAddView?.visibility = View.INVISIBLE
        mBinding?.portfoliosListView?.visibility = View.GONE
    }

    fun updateLicensesList() {
        // If the fragment has no activity, the helper and licenses stay null and the empty state
        // is shown.
        val sharedPrefsHelper = activity?.applicationContext?.let { UserDataSharedPrefsHelper.getInstance(it) }
        val licenses = sharedPrefsHelper?.expiredLicensesList

        // Both a null and an empty list fall through to the empty-state panel. This branch also
        // hides that panel again once licenses reappear.
        if (licenses != null && licenses.isNotEmpty()) {
            mBinding?.emptyTabLayout?.root?.visibility = View.GONE
            mBinding?.portfoliosListView?.visibility = View.VISIBLE

            val mExpiredLicenses = CollectionsUtils.sortUserLicensesByAcronymAndName(licenses as ArrayList<UserLicense>)
            mExpiredLicenseAdapter?.setUserLicenses(mExpiredLicenses)
            mBinding?.portfoliosListView?.adapter = mExpiredLicenseAdapter
        } else {
            updateExpiredTabEmptyViews()
        }
    }

}
