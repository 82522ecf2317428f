/*
 * Shows the colleagues who can take or swap a shift in a searchable list sorted by name,
 * optionally narrowed to the position chosen in the hosting CreateSwapOrGiveawayActivity.
 * newInstance packs the arguments, onCreate reads them, and onCreateView builds the adapter, view
 * model and observers before calling loadColleaguesList. That method either asks the view model
 * for available colleagues or reuses an eligible list stored in shared preferences. Both paths
 * reach getManagedEligiblePositions, which may request eligible positions for a managed department
 * before the adapter gets its filtered list. Several observer branches hide the loading animation,
 * one of them after a delay on a main-thread handler that onDestroyView clears.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_giveaway.colleague_selection

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.EligibleToTakeShifts
import com.pelrotix.nursegrid.android.web.data.model.Position
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.UserPosition
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ColleaguesAtWorksiteFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.CreateSwapOrGiveawayActivity
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implementing QueryChangeListener lets code outside the search view push a query through
 * onQueryChanged, which takes the same path as typed text.
 */
class ColleaguesAtWorksiteFragment : BaseFragment(), QueryChangeListener {

    private lateinit var binding: ColleaguesAtWorksiteFragmentBinding
    /**
     * A value of 0 counts as no shift in getManagedEligiblePositions, which then skips the shift
     * and worksite lookup.
     */
    private var mShiftId: Int? = 0
    /**
     * Start and end stay null when not passed, and loadColleaguesList then replaces them with
     * "00:00:00" before requesting.
     */
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    /**
     * Holds the isGiveAway flag from newInstance and is passed to both the adapter and the
     * availability request.
     */
    private var mShiftType: Boolean = false
    private var mSharedPreferenceManager: SharedPreferenceManager? = null
    private var mAdapter: ColleaguesAdapter? = null
    private var mNGService = NGApiService.ServiceCreator.newService(Gson())
    private var mNGDataManager: NGDataManager? = null
    private var mShift: Shift? = null
    private var mSelectedPosition: Position? = null
    /**
     * These ids are added to the view model's selection on every load, so a reload keeps the ids
     * it was created with.
     */
    private var selectedColleagueIdsList: ArrayList<Int>? = null
    private var viewModel: EligibleColleaguesViewModel? = null
    /**
     * The handler and runnable are kept as fields so removeCallbacks can cancel exactly the
     * pending delayed hide.
     */
    private val mHideHandler = Handler(Looper.getMainLooper())
    private val mHideLoadingRunnable = Runnable { hideLoadingAnimation() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both managers are built here, before onCreateView, because loadColleaguesList reads them
        // on the first load.
        mSharedPreferenceManager = SharedPreferenceManager(mContext)
        mNGDataManager = mNGService?.let {
            NGDataManager(it, mContext)
        }
        // Bundle.getInt returns 0 for a missing key, so the id is null only when arguments itself
        // is null.
        mShiftId = arguments?.getInt(SELECTED_SHIFT_ID)
        // This value is replaced by the activity's selected position in onCreateView and again on
        // every loadColleaguesList call.
        mSelectedPosition = arguments?.getParcelable(SELECTED_POSITION)
        selectedColleagueIdsList = arguments?.getIntegerArrayList(SELECTED_COLLEAGUES)
        mStartTime = arguments?.getString(SELECTED_START)
        mEndTime = arguments?.getString(SELECTED_END)
        // Comparing with true turns a null from a missing arguments bundle into false.
        mShiftType = arguments?.getBoolean(SELECTED_SHIFT_TYPE) == true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.colleagues_at_worksite_fragment, container, false)
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // With no listener set in the companion, the adapter stays null and every later mAdapter
        // call does nothing.
        mAdapter = colleagueSelectionListener?.let { ColleaguesAdapter(mContext, it, mShiftType) }
        binding.colleaguesAtWorksiteRecyclerView.layoutManager = layoutManager
        binding.colleaguesAtWorksiteRecyclerView.adapter = mAdapter
        // Submit and typing both go to handleQueryTextChanged, and returning false leaves
        // SearchView's own handling in place.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                handleQueryTextChanged(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                handleQueryTextChanged(newText)
                return false
            }
        })
        mSelectedPosition = (activity as CreateSwapOrGiveawayActivity?)?.getSelectedPosition()
        // The view model must exist before the observers attach and before the load, since both go
        // through viewModel and do nothing while it is null.
        setupViewModel()
        setUpObservers()
        loadColleaguesList()
        return binding.root
    }

    override fun onDestroyView() {
        // Drops any pending delayed hide so it cannot run after the view is gone.
        mHideHandler.removeCallbacks(mHideLoadingRunnable)
        super.onDestroyView()
    }

    /**
     * The fresh-request path and the stored-list path both end here, moving on to the position
     * lookup for the current shift id.
     */
    private fun updateColleaguesAtWorksiteList(colleagues: ArrayList<EligibleToTakeShifts>?) {
        // Load filter table
        mShiftId?.let {
            getManagedEligiblePositions(it)
        }
    }

    private fun updateUserIdToken(userId: Int, token: String) {
        mAdapter?.setIdToken(userId, token)
    }

    private fun updateAdapter(query: String) {
        mAdapter?.updateQuery(query)
    }

    /**
     * The activity is told whether the position list is empty, and a null list sends null, so it
     * can adjust its filter view. Colleagues are then narrowed by the selected position, sorted by
     * name and handed to the adapter.
     */
    private fun updateAdapterPositions(list: ArrayList<UserPosition.UserPositionPayload>?, colleagues: ArrayList<EligibleToTakeShifts>?) {
        (activity as CreateSwapOrGiveawayActivity?)?.updatePositionFilterView(list?.isEmpty())
        val filteredColleagues = if(mSelectedPosition != null) {
            getFilteredColleagues(colleagues)
        } else {
            colleagues
        }
        val sortedEligibleShifts = filteredColleagues?.let { CollectionsUtils.sortEligibleShiftsByColleagueNames(it) }
        mAdapter?.updateColleagues(sortedEligibleShifts)
    }

    /**
     * Never returns null; a null input gives an empty list. Matching is exact string equality with
     * the selected title, so with a title of "RN" only colleagues whose position is exactly "RN"
     * are kept.
     */
    private fun getFilteredColleagues(colleagues: ArrayList<EligibleToTakeShifts>?): ArrayList<EligibleToTakeShifts> {
        val filteredColleagues: ArrayList<EligibleToTakeShifts> = arrayListOf()
        colleagues?.forEach {
            if(it.position != null && it.position == mSelectedPosition?.title) {
                filteredColleagues.add(it)
            }
        }
        return filteredColleagues
    }

    override fun onQueryChanged(query: String?) {
        handleQueryTextChanged(query)
    }

    /**
     * Each load first empties the view model's colleagues and refreshes its dates and preselected
     * ids from the listener and arguments, so results reflect the current selection.
     */
    fun loadColleaguesList() {
        mSelectedPosition = (activity as CreateSwapOrGiveawayActivity?)?.getSelectedPosition()
        viewModel?.colleagues = arrayListOf<EligibleToTakeShifts>()
        viewModel?.selectedDates = colleagueSelectionListener?.getSelectedDates()
        selectedColleagueIdsList?.let {
            viewModel?.addSelectedAll(it)
        }
        // The id and token reach the adapter only when both are non-null.
        mNGDataManager?.currentUserId?.let { userId ->
            mNGDataManager?.authToken?.let { token ->
                updateUserIdToken(userId, token)
            }
        }
        // Null when the view model or its dates are null; the request then receives null dates.
        val dateStringArray = viewModel?.selectedDates?.let { getDatesStringArray(it) }
        mStartTime = if (mStartTime == null) "00:00:00" else mStartTime
        mEndTime = if (mEndTime == null) "00:00:00" else mEndTime

        // A stored eligible list means no network request. The adapter gets the view model's
        // selection and the stored list goes on to the position lookup.
        if (mSharedPreferenceManager?.getStoreTemporaryEligibleShiftsList() == null) {
            // The times are non-null after the defaults above, so in practice only a null shift id
            // stops the request and its loading animation.
            mShiftId?.let { shiftId ->
                mStartTime?.let { startTime ->
                    mEndTime?.let { endTime ->
                        displayLoadingAnimation()
                        viewModel?.getAvailableToSwapColleagues(
                            shiftId,
                            startTime,
                            endTime,
                            mShiftType,
                            dateStringArray
                        )
                    }
                }
            }
        } else {
            viewModel?.selectedColleagueIds?.let { updateSelectedColleagueIds(it)}
            updateColleaguesAtWorksiteList(mSharedPreferenceManager?.getStoreTemporaryEligibleShiftsList())
        }
    }

    // updates the adapter with the list of selected colleague IDs
    private fun updateSelectedColleagueIds(selectedColleagueIdsList: ArrayList<Int>) {
        mAdapter?.updateSelectedColleagueIds(selectedColleagueIdsList)
    }

    private fun getDatesStringArray(mSelectedDates: ArrayList<Calendar>): ArrayList<String> {
        // Each date becomes a four-digit year, two-digit month and two-digit day separated by
        // slashes, and Locale.US keeps the digits Western whatever the device locale.
        val format1 = SimpleDateFormat("yyyy/MM/dd", Locale.US)
        val datesStringArray = arrayListOf<String>()

        mSelectedDates.forEach {
            datesStringArray.add(format1.format(it.time))
        }
        return datesStringArray
    }

    /**
     * Without stored positions, the shift's worksite decides the next step. A managed department
     * starts a position request and leaves the animation up until its observer runs; otherwise the
     * colleagues are shown with no position list. A shift id of 0 updates nothing. With stored
     * positions, the stored eligible list must also exist before the adapter is updated.
     */
    fun getManagedEligiblePositions(shiftId: Int) {
        if (mSharedPreferenceManager?.getStoreTemporaryPositionsList() == null) {
            if (shiftId != 0) {
                mShift = mNGDataManager?.getShiftById(shiftId)
                val worksite = mShift?.worksiteId?.let {
                    mSharedPreferenceManager?.getWorksiteById(it)
                }
                val managedDepartmentId = worksite?.managedDepartmentId
                // A managed department id of null or 0 counts as none, so the colleagues are shown
                // without a position request.
                if (managedDepartmentId != null && managedDepartmentId != 0) {
                    getManagedDeptEligiblePositions(worksite?.hospitalId, worksite?.departmentId)
                    return
                }
                hideLoadingAnimation()
                viewModel?.colleagues?.let { updateAdapterPositions(null, it) }
            }
        } else {
            hideLoadingAnimation()
            mSharedPreferenceManager?.getStoreTemporaryPositionsList()?.let { positionsList ->
                mSharedPreferenceManager?.getStoreTemporaryEligibleShiftsList()?.let {
                    updateAdapterPositions(positionsList, it)
                }
            }
        }
    }

    fun getManagedDeptEligiblePositions(
        hospitalId: Int?,
        departmentId: Int?
    ) {
        // With no nurse ids there is nothing to look up, so the colleagues are shown without
        // positions and the animation is hidden here. Otherwise the result arrives through
        // eligiblePositionResponse.
        val nurseIdsIntArray = viewModel?.getNurseIdsIntArray()
        if (nurseIdsIntArray == null || nurseIdsIntArray.isEmpty()) {
            viewModel?.colleagues?.let { updateAdapterPositions(null, it) }
            hideLoadingAnimation()
        } else {
            viewModel?.getShiftEligiblePositions(hospitalId, departmentId)
        }
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives
     * configuration changes while the fragment does.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                Injection.provideNGDataManager(
                    mNGService,
                    mContext
                ), Injection.sharedPrefsManager(mContext)
            )
        ).get(EligibleColleaguesViewModel::class.java)
    }

    private fun setUpObservers() {
        // Observers are bound to viewLifecycleOwner, so they stop delivering when the view is
        // destroyed and re-register on the next onCreateView.
        viewModel?.getStatus()?.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> hideLoadingAnimation()
                Status.LOADING -> hideLoadingAnimation()
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { message ->
                        showErrorView(
                            message
                        )
                    }
                }
            }
        }
        // On success, the adapter gets the selected ids before the list update so that rows show
        // their selection once they appear.
        viewModel?.availableColleaguesResponse?.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> it.data?.let {
                    viewModel?.selectedColleagueIds?.let { selectedColleagueIdsList ->
                        updateSelectedColleagueIds(selectedColleagueIdsList) }
                    updateColleaguesAtWorksiteList(viewModel?.colleagues?.let { colleagues ->
                        CollectionsUtils.sortEligibleShiftsByColleagueNames(colleagues)
                    })
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { message ->
                        showErrorView(
                            message
                        )
                    }
                }
                else -> {}
            }
        }
        viewModel?.eligiblePositionResponse?.observe(viewLifecycleOwner) {
            when (it.status) {
                // The adapter gets the view model's mColleaguePositions together with its current
                // colleagues, which go through the position filter and name sort.
                Status.SUCCESS -> it.data?.let {
                    viewModel?.colleagues
                        ?.let { colleagues ->
                            updateAdapterPositions(
                                viewModel?.mColleaguePositions,
                                colleagues
                            )
                        }
                    // For example, 51 colleagues keep the animation up for 2000 ms after this
                    // update, while 50 hide it at once.
                    val colleaguesSize = viewModel?.colleagues?.size ?: 0
                    // Lists over 50 colleagues keep the animation up for another 2000 ms.
                    // The delayed hide runs on the main thread and is removed when the view is destroyed.
                    if (colleaguesSize > 50) {
                        // Removing first means a repeated success restarts the delay instead of
                        // queuing a second hide.
                        mHideHandler.removeCallbacks(mHideLoadingRunnable)
                        mHideHandler.postDelayed(mHideLoadingRunnable, 2000)
                    } else {
                        hideLoadingAnimation()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { message ->
                        showErrorView(
                            message
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * A null query is ignored, so the adapter keeps its previous filter.
     */
    fun handleQueryTextChanged(query: String?) {
        query?.let {
            updateAdapter(it)
        }
    }

    companion object {
        const val TAG = "ColleaguesAtWorksiteFragment"
        private const val SELECTED_SHIFT_ID = "SELECTED_SHIFT_ID"
        private const val SELECTED_COLLEAGUES = "SELECTED_COLLEAGUES"
        private const val SELECTED_START = "SELECTED_START"
        private const val SELECTED_END = "SELECTED_END"
        private const val SELECTED_SHIFT_TYPE = "SELECTED_SHIFT_TYPE"
        private const val SELECTED_POSITION = "SELECTED_POSITION"

        /**
         * Held in the companion, this one value is shared by every instance. Each newInstance call
         * replaces it, and onCreateView uses whatever was set last.
         */
        private var colleagueSelectionListener: ColleagueSelectionListener? = null

        fun newInstance(
            shiftId: Int,
            selectedColleagueIds: ArrayList<Int>?,
            colleagueSelectionListener: ColleagueSelectionListener?,
            startTime: String?,
            endTime: String?,
            isGiveAway: Boolean,
            mPosition: Position?
        ): ColleaguesAtWorksiteFragment {
            this.colleagueSelectionListener = colleagueSelectionListener
            val args = Bundle()
            args.putInt(SELECTED_SHIFT_ID, shiftId)
            args.putIntegerArrayList(SELECTED_COLLEAGUES, selectedColleagueIds)
            args.putString(SELECTED_START, startTime)
            args.putString(SELECTED_END, endTime)
            // Stored under SELECTED_SHIFT_TYPE and read back as mShiftType in onCreate.
            args.putBoolean(SELECTED_SHIFT_TYPE, isGiveAway)
            args.putParcelable(SELECTED_POSITION, mPosition)
            val fragment = ColleaguesAtWorksiteFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
