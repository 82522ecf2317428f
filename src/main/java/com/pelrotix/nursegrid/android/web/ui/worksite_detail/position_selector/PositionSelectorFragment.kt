/*
 * Shows a searchable list of positions for the user to pick, and passes taps on to a
 * PositionClickListener. On view creation it uses positions cached in shared preferences if there
 * are any. Otherwise it asks the view model to fetch them and receives the result through the
 * positionsResponse observer. Both paths end in updatePositionsList, which sorts the positions and
 * installs a new adapter. Every change to the search text goes to the adapter's query, and a
 * parent FilterByPositionsFragment can supply the listener in place of the one passed to
 * newInstance.
 */
package com.pelrotix.nursegrid.android.web.ui.worksite_detail.position_selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Position
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.PositionSelectorFragmentBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.FilterByPositionsFragment
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class PositionSelectorFragment : BaseFragment() {

    /**
     * A new API service is created for each fragment instance at construction, and the data
     * manager and the view model factory both use it.
     */
    private val mNGService = NGApiService.ServiceCreator.newService(Gson())
    private lateinit var viewModel: PositionSelectorViewModel
    private var binding: PositionSelectorFragmentBinding? = null
    private var mPosition: String? = null
    private var mAdapter: PositionsAdapter? = null
    private var positionsList: ArrayList<String>? = null
    private var mHelperController: SharedPreferenceController? = null
    private var mHelper: UserDataSharedPrefsHelper? = null
    private var mNGDataManager: NGDataManager? = null

    companion object {
        const val TAG = "PositionSelectorFragment"
        /**
         * Shared by every instance; newInstance and onViewCreated both overwrite it.
         */
        private var mPositionClickListener : PositionClickListener? = null
        fun newInstance(position: String?, listener: PositionClickListener?): PositionSelectorFragment {
            mPositionClickListener = listener
            val args = Bundle()
            val fragment = PositionSelectorFragment()
            // A null position is stored as null, so onCreate reads mPosition back as null.
            args.putString("SELECTED_POSITION", position)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHelperController = SharedPreferenceController(mContext)
        mHelper = UserDataSharedPrefsHelper.getInstance(mContext)
        mNGDataManager = mNGService?.let { NGDataManager(it, mContext) }
        arguments?.let {
            mPosition = it.getString("SELECTED_POSITION")
            positionsList = it.getStringArrayList("POSITION_SELECTOR")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing the menu hides any items the host would otherwise show while this selector is
        // on screen.
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater,
            R.layout.position_selector_fragment, container, false)
        // The view model must exist before the observers attach, and the observers must attach
        // before getPositions runs, so that its result reaches them.
        setupViewModel()
        setUpObservers()
        // Handle searched query
        binding?.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                handleQueryTextChanged(query)
                // Returning false also lets the SearchView carry out its default handling.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                handleQueryTextChanged(newText)
                return false
            }
        })

        // Use stored positions if any, otherwise request them
        val sharedPrefsManager = SharedPreferenceManager(mContext)
        val storedPositions = sharedPrefsManager.getStoredPositions()
        // An empty cache counts as missing, so a stored empty list still triggers a fetch.
        if (storedPositions != null && storedPositions.isNotEmpty()) {
            updatePositionsList(storedPositions)
        } else {
            viewModel.getPositions()
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A parent that is a FilterByPositionsFragment replaces the shared listener with its own;
        // any other parent leaves it unchanged.
        parentFragment?.let {
            if (it is FilterByPositionsFragment) {
                mPositionClickListener = it.getListener()
            }
        }
    }

    override fun onDestroy() {
        mAdapter = null
        super.onDestroy()
    }

    private fun updatePositionsList(positions: ArrayList<Position>) {
        val basePositions = ArrayList<Position>()
        val sortedPositions = CollectionsUtils.sortPositionsByAbbreviation(positions)
        val eligiblePositionsList = viewModel.getEligiblePositionsList()
        // A non-empty eligible list from the view model takes priority: the adapter is built with
        // it and with no full list. Otherwise it is built with the sorted positions. Either way,
        // setPositions then passes the sorted positions, and each call replaces the previous
        // adapter.
        when {
            eligiblePositionsList != null && eligiblePositionsList.isNotEmpty() -> {
                mAdapter = PositionsAdapter(mContext, mPositionClickListener, mPosition, eligiblePositionsList, null)
            } else -> {
                mAdapter = PositionsAdapter(mContext, mPositionClickListener, mPosition, null, sortedPositions)
            }
        }
        binding?.positions?.adapter = mAdapter
        mAdapter?.setPositions(sortedPositions)
    }

    fun updateAdapter(query: String) {
        mAdapter?.updateQuery(query)
    }

    fun updateAdapterRadioBtnStatus(position: String?) {
        // A null position is ignored and leaves the radio buttons as they are.
        position?.let {
            mAdapter?.updateListWithRadioButtonStatus(position)
        }
    }

    private fun handleQueryTextChanged(query: String?) {
        query?.let {
            updateAdapter(it)
        }
    }

    private fun setupViewModel() {
        val factory = ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext),
                                        Injection.sharedPrefsManager(mContext))
        viewModel = ViewModelProviders.of(this, factory).get(PositionSelectorViewModel::class.java)
    }

    /**
     * Both observers are tied to the view lifecycle, so they stop once the view is destroyed and
     * are added again on each onCreateView.
     */
    private fun setUpObservers() {
        viewModel.status.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    // The error text is the localized subtitle, a blank line, then the resource
                    // message. Every status hides the loading animation, LOADING included.
                    hideLoadingAnimation()
                    showErrorView(R.string.error,
                        "${NurseGridApplication.appContext?.getString(R.string.error_subtitle)}\n\n${resource.message}")
                }
            }
        }

        viewModel.positionsResponse.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // A success without data or payload leaves the current list in place, and
                    // statuses other than SUCCESS and ERROR are ignored.
                    resource.data?.let { data ->
                        data.payload?.let { updatePositionsList(it) }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    showErrorView(R.string.error,
                    "${NurseGridApplication.appContext?.getString(R.string.error_subtitle)}\n\n${resource.message}")
                }
                else -> {}
            }
        }
    }
}
