/*
 * Shows the user's education entries in a vertical list, or an empty-state panel with an add
 * button when there are none. onCreate builds the API service, and onCreateView uses it to build
 * the view model, registers the observers and starts the first fetch. Results arrive through the
 * view model's LiveData: a successful list goes to the adapter sorted by school name, and errors
 * show a toast. Item clicks and both add actions go to the hosting EducationActivity, which the
 * fragment casts to directly. Refresh requests from the base class run the fetch again.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.UserEducation
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.PortfolioListFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.UserPortfoliosViewModel
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.EducationActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.EducationAdapter
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

import java.util.ArrayList

class EducationFragment : BaseFragment() {

    /**
     * Created anew in each onCreateView and null before that, so the safe calls on it do nothing
     * until the view exists.
     */
    private var mActiveEducationAdapter: EducationAdapter? = null
    /**
     * Set in onCreate, which runs before onCreateView, so setupViewModel can pass it to the data
     * manager.
     */
    private lateinit var mNGService: NGApiService
    private var mBinding: PortfolioListFragmentBinding? = null
    /**
     * Lateinit, so calling loadUserEducation before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: UserPortfoliosViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater,
            R.layout.portfolio_list_fragment, container, false)
        mBinding?.setLifecycleOwner(viewLifecycleOwner)
        mBinding?.portfoliosListView?.layoutManager = LinearLayoutManager(mContext,
            LinearLayoutManager.VERTICAL, false)
        // The cast requires the list's layout params to be LinearLayout params, which holds when
        // its parent in the layout is a LinearLayout; otherwise it throws ClassCastException.
        val layoutParams = mBinding?.portfoliosListView?.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(0,0,0,0)
        // Assigning the params back makes the view request a new layout with the zeroed margins.
        mBinding?.portfoliosListView?.layoutParams = layoutParams
        mActiveEducationAdapter = EducationAdapter(mContext, false)
        // The host must be an EducationActivity, which receives the adapter's clicks; any other
        // host makes this cast throw.
        mActiveEducationAdapter?.setEducationClickListener(activity!! as EducationActivity)
        mBinding?.portfoliosListView?.adapter = mActiveEducationAdapter
        // Order matters: the view model must exist before observers attach, and observers attach
        // before the fetch so its result is not missed.
        setupViewModel()
        setupObserver()
        viewModel.fetchUserEducations()
        return mBinding?.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the Menu.FIRST item opens the add screen, but true is returned for every item, so
        // all are treated as handled.
        if (item.itemId == Menu.FIRST) {
            AnalyticsUtils.fireMixpanelEvent(mContext, R.string.event_add_education_launched, R.string.source_education_list)
            (activity!! as EducationActivity).navigateToAddEducationScreen()
        }
        return true
    }

    /**
     * Re-fetches through the view model; the observers from setupObserver then update the list.
     */
    fun loadUserEducation() {
        viewModel.fetchUserEducations()
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so the same instance is returned while the fragment is
        // retained; the factory is used only when no instance exists yet.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(UserPortfoliosViewModel::class.java)
    }

    private fun setupObserver() {
        // Observed with the activity as lifecycle owner, so delivery follows the activity's
        // lifecycle rather than this fragment's view.
        viewModel.status.observe(activity!! as LifecycleOwner, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                // All three states hide the loading animation; only ERROR also shows the message.
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    //Handle Error
                    hideLoadingAnimation()
                    Toast.makeText(context, resource.message, Toast.LENGTH_LONG).show()
                }
            }
        })
        viewModel.userEducationList.observe((activity!! as LifecycleOwner), Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // A SUCCESS with null data leaves the list and the loading text as they were.
                    resource.data?.let { userEducation ->
                        updateUserEducationList(userEducation)
                        mBinding?.loadingTextView?.visibility = View.GONE
                    }
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    //Handle Error
                    hideLoadingAnimation()
                    Toast.makeText(context, resource.message, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    private fun updateUserEducationList(userEducationList: ArrayList<UserEducation>) {
        // An empty list hides the list view and fills in the empty-state panel instead.
        if (userEducationList.isEmpty()) {
            updateEmptyViews()

        } else {
            mBinding?.portfoliosListView?.visibility = View.VISIBLE
            mBinding?.emptyTabLayout?.root?.visibility = View.GONE
            // The sorted list replaces the adapter's contents, and the empty panel is hidden in
            // case an earlier result showed it.
            mActiveEducationAdapter?.setUserEducation(CollectionsUtils.sortUserEducationsBySchoolName(userEducationList))
        }
    }

    private fun updateEmptyViews() {
        mBinding?.portfoliosListView?.visibility = View.GONE
        mBinding?.emptyTabLayout?.tabEmptyImage?.setImageDrawable(mContext.getDrawable(
            R.drawable.empty_education_icon))
        mBinding?.emptyTabLayout?.emptyTabTitleView?.text = getString(R.string.empty_education_title)
        mBinding?.emptyTabLayout?.emptyTabSubtitleView?.text = getString(R.string.empty_education_subtitle)
        mBinding?.emptyTabLayout?.buttonAddView?.text = mContext.getString(R.string.add_an_education)
        mBinding?.emptyTabLayout?.root?.visibility = View.VISIBLE

        mBinding?.emptyTabLayout?.buttonAddView?.visibility = View.VISIBLE
        // Setting the listener again each time replaces the previous one, so one tap fires one
        // event and one navigation.
        mBinding?.emptyTabLayout?.buttonAddView?.setOnClickListener {
            AnalyticsUtils.fireMixpanelEvent(requireContext(), R.string.event_add_education_launched,
                R.string.source_education_list_empty_state)
            (activity!! as EducationActivity).navigateToAddEducationScreen()
        }
    }

    /**
     * Called by BaseFragment when data needs reloading; it reuses the same fetch path as the first
     * load.
     */
    override fun onNeedsToRefreshData() {
        super.onNeedsToRefreshData()
        loadUserEducation()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle to start.
         */
        fun newInstance(): EducationFragment {
            return EducationFragment()
        }
    }
}
