/*
 * Shows the user's worksites for picking one, and marks the worksite whose id arrives in the
 * arguments. onCreate builds the API service, data manager, preferences and view model, then
 * attaches observers. onCreateView builds the adapter and its click listener. Each onResume then
 * loads the list, either from the current user held by the data manager or, when that is missing
 * or a refresh flag is set, from the view model. The view model's response observer feeds the same
 * updateListData path, which sorts the list before handing it to the adapter.
 */
package com.pelrotix.nursegrid.android.web.ui.add_edit_shift.worksite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.WorksitesFragmentBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.worksites_list.WorksitesViewModel
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

/**
 * This fragment shows the user's worksites (hospital and department) to pick from
 */
class WorksitesFragment : BaseFragment() {

    private lateinit var viewModel: WorksitesViewModel

    private var mAdapter: WorksitesAdapter? = null
    private var selectedWorksiteId: Int? = 0
    private lateinit var mSharedPrefsHelperManager: SharedPreferenceManager
    /**
     * Decides what an empty worksite list does: when true the fragment removes itself, and when
     * false the rows stay as they were.
     */
    private var isAddWorksiteVisited = false
    private lateinit var mNGService: NGApiService
    private var mNGDataManager: NGDataManager? = null

    /**
     * Service, data manager and view model must exist before the observers attach, and they are
     * made once per fragment instance rather than once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager = NGDataManager(mNGService, mContext)
        mSharedPrefsHelperManager = SharedPreferenceManager(mContext)
        setupViewModel()
        setUpObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: WorksitesFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.worksites_fragment, container, false)

        mAdapter = WorksitesAdapter(mContext)
        // filterIsInstance keeps the fragment manager's order, so if two fragments implement the
        // listener, the first one receives the clicks.
        mAdapter?.setWorksiteClickListener(parentFragmentManager.fragments.filterIsInstance<WorksiteClickListener>().firstOrNull() ?: mListener)
        binding.worksitesList.adapter = mAdapter
        // With no arguments this is null and onResume loads nothing, and with arguments but no key
        // it becomes -1.
        selectedWorksiteId = arguments?.getInt("SELECTED_WORKSITE_ID", -1)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the list is rebuilt each time the fragment
        // resumes.
        selectedWorksiteId?.let { loadWorksites(it) }
    }

    private fun loadWorksites(selectedWorksiteId: Int) {
        val mockUserWorksites = mNGDataManager?.currentUser?.userWorksites
        // Example: cached worksites present and flag false gives an immediate local update, while
        // flag true clears the flag and fetches, so the next resume reads the cache again.
        val shouldRefreshWorksiteData =
            SharedPreferenceManager(NurseGridApplication.appContext).getShouldRefreshWorksiteData()!!
        if (mockUserWorksites != null && !shouldRefreshWorksiteData) {
            updateListData(mockUserWorksites, selectedWorksiteId)
        } else {
            SharedPreferenceManager(NurseGridApplication.appContext).setShouldRefreshWorksiteData(false)
            viewModel.getUserWorksites()
        }
    }

    companion object {
        /**
         * Interface to communicate with the viewholder clicks.
         */
        private var mListener: WorksiteClickListener? = null

        /**
         * Use this factory method to create a new instance of
         * this fragment
         *
         * @return A new instance of fragment WorksitesFragment.
         */
        @JvmStatic
        fun newInstance(selectedWorksiteId: Int, listener: WorksiteClickListener?) =
            WorksitesFragment().apply {
                // mListener lives in the companion object, so every newInstance call replaces the
                // listener for all instances. It is not stored in arguments, so onCreateView takes
                // the listener among the fragments of the fragment manager first, and this one
                // only when none is there.
                mListener = listener
                arguments = Bundle().apply {
                    putInt("SELECTED_WORKSITE_ID", selectedWorksiteId)
                }
            }
    }


    /**
     * A null list does nothing, and an empty list keeps the adapter's previous rows unless
     * isAddWorksiteVisited is set.
     */
    private fun updateListData(worksites: ArrayList<Worksite>?, selectedWorksiteId: Int) {
        worksites?.let {
            if (it.size > 0) {
                // Sorting by hospital and then department happens here, so cached and fetched
                // lists appear in the same order.
                val sortedWorksites = CollectionsUtils.sortWorksitesByHospitalAndDepartments(it)
                mAdapter?.updateWorksites(
                    sortedWorksites, selectedWorksiteId
                )
            } else if (isAddWorksiteVisited)
                // commit schedules the removal to run later rather than at once.
                activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
        }
    }

    private fun setupViewModel() {
        val repository = Injection.provideNGDataManager(mNGService, mContext)
        val sharedPrefsRepository = Injection.sharedPrefsManager(mContext)
        viewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                repository,
                sharedPrefsRepository
            )
        )
            .get(WorksitesViewModel::class.java)

    }

    /**
     * Sets up different observers for the viewmodel, and updates the UI accordingly
     */
    private fun setUpObservers() {
        // With the fragment as LifecycleOwner these observers run from onCreate until onDestroy,
        // not just while a view exists.
        viewModel.getStatus().observe(this@WorksitesFragment,
            Observer {
                when (it.status) {
                    Status.LOADING -> {
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        // The message shown is the error subtitle, a blank line, then the status
                        // message.
                        showErrorView(
                            R.string.error,
                            NurseGridApplication.appContext?.getString(R.string.error_subtitle) + "\n\n" + it.message
                        )
                    }
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                    }
                }
            })
        viewModel.getUserWorksitesResponse().observe(this@WorksitesFragment,
            Observer {
                when (it.status) {
                    Status.LOADING -> {
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        showErrorView(
                            R.string.error,
                            NurseGridApplication.appContext?.getString(R.string.error_subtitle) + "\n\n" + it.message
                        )
                    }
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        // The selected id is read when the response arrives, so the check mark
                        // follows the value taken from the arguments.
                        selectedWorksiteId?.let { worksiteId ->
                            it.data?.payload?.let { it1 ->
                                updateListData(
                                    it1,
                                    worksiteId
                                )
                            }
                        }
                    }
                }
            })
    }

}
