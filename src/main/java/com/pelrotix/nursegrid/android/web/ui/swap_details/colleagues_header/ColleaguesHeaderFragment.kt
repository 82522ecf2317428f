/*
 * Shows a header strip of colleagues tied to a shift, open shift, date or worksite, and routes
 * taps on it to colleague, colleague-list or worksite-member screens. Arguments read in
 * onCreateView pick the mode: a hospital or department id of 0 means shift mode, anything else
 * means worksite mode. updateColleagueHeaderView feeds these inputs to ColleaguesHeaderViewModel
 * and starts a request, and the LiveData observers in setUpObservers continue the chain. In shift
 * mode the chain runs through updateWorkingOrNonColleagues and updateStaffWorkingOnThisShiftUI,
 * and every path ends in updateColleaguesWorkingAtWorksiteList, which fills
 * HeaderColleaguesAdapter. Intermediate lists are written to SharedPreferenceManager, and later
 * steps read them back.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_details.colleagues_header

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.facebook.internal.Utility
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBaseResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBasicInfoResponse
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.OverlappingColleaguesShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.OverlappingShift
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.model.WorksiteUsersResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ColleaguesHeaderFragmentBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.colleague_profile.ColleagueProfileActivity
import com.pelrotix.nursegrid.android.web.ui.date_details.DateDetailsActivity
import com.pelrotix.nursegrid.android.web.ui.event_details.EventDetailsActivity
import com.pelrotix.nursegrid.android.web.ui.reusable_components.colleagues.header_colleagues_view.HeaderColleaguesAdapter
import com.pelrotix.nursegrid.android.web.ui.reusable_components.colleagues.scheduled_unscheduled_colleagues_fragment.ColleagueTabActivity
import com.pelrotix.nursegrid.android.web.ui.swap_details.SwapDetailsActivity
import com.pelrotix.nursegrid.android.web.ui.worksite_detail.WorksiteDetailFragment
import com.pelrotix.nursegrid.android.web.ui.worksite_detail.WorksiteMembersActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * Implements the adapter's HeaderColleagueClickListener, so taps on header items arrive in
 * onColleagueClicked.
 */
class ColleaguesHeaderFragment : BaseFragment(), HeaderColleaguesAdapter.HeaderColleagueClickListener {

    private var mAdapter: HeaderColleaguesAdapter? = null
    private var viewModel: ColleaguesHeaderViewModel? = null
    /**
     * Built when the fragment object is constructed. If it is null, mNGDataManager stays null and
     * loadWorkingColleaguesHeader builds no adapter.
     */
    private var mNGService: NGApiService? = NGApiService.ServiceCreator.newService(Gson())
    private var mNGDataManager: NGDataManager? = null
    /**
     * Comes from the selected_day argument. When it is non-null, it widens which overlapping
     * colleagues count as working in updateStaffWorkingOnThisShiftUI.
     */
    private var mSelectedDate: Calendar? = null
    private var mHelper: UserDataSharedPrefsHelper? = null
    private var mHelperController: SharedPreferenceController? = null
    private var mSharedPrefsHelperManager: SharedPreferenceManager? = null
    private var mOpenShift: OpenShift? = null
    private var userHasColleagues = false
    /**
     * Holds the last sorted list that updateColleaguesWorkingAtWorksiteList handed on for display.
     */
    private var mScheduled: ArrayList<Colleague>? = null
    private var mShiftBoundToUI: Shift? = null
    private var mSwap: Swap? = null
    /**
     * Stays null until loadData decides it. updateStaffWorkingOnThisShiftUI reads it to choose
     * between the web list and the stored colleague lists.
     */
    private var isUserManaged: Boolean? = null
    private var binding: ColleaguesHeaderFragmentBinding? = null
    /**
     * hospitalId and departmentId choose the mode: a 0 in either means shift mode, and other
     * values mean worksite mode. Bundle.getInt returns 0 for a missing key, so an id that
     * newInstance leaves out also means shift mode.
     */
    private var hospitalId: Int? = null
    private var departmentId: Int? = null
    /**
     * Collects worksite users from worksiteUserResponse. Responses are appended to it, and it is
     * only reset, to a new empty list, in onDestroyView.
     */
    private var worksiteColleaguesList: ArrayList<Colleague>? = ArrayList()
    private var mWorksite: Worksite? = null
    /**
     * Overwritten in onCreateView. The result launcher treats 1 as an add-worksite flow and any
     * other value as an update.
     */
    private var addWorksiteRequest: Int? = -1
    private var navigationTag: String? = null
    /**
     * Starts as the stored colleague list in updateWorkingOrNonColleagues and gains non-colleagues
     * from someColleaguesResponse. It is the source list for managed users.
     */
    private var workingColleaguesAndNonColleagues: ArrayList<Colleague>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All four helpers take mContext with !!, so mContext must already be set when onCreate
        // runs.
        mHelperController = SharedPreferenceController(mContext!!)
        mHelper = UserDataSharedPrefsHelper.getInstance(mContext!!)
        mNGService?.let {
            mNGDataManager = NGDataManager(it, mContext!!)
        }
        mSharedPrefsHelperManager = SharedPreferenceManager(mContext!!)
        // Turns on options menu callbacks; onOptionsItemSelected only defers to the base class.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.colleagues_header_fragment, container, false)

        // Every argument is optional: a missing parcelable or serializable reads as null and a
        // missing int reads as 0. With no arguments bundle at all, every value here is null.
        mShiftBoundToUI = arguments?.getParcelable("SELECTED_SHIFT")
        mSwap = arguments?.getParcelable("SELECTED_SWAP")
        mSelectedDate = arguments?.getSerializable("selected_day") as Calendar?
        val selectedOsrsId = arguments?.getInt("selected_osrs_id")
        hospitalId = arguments?.getInt("selected_hospital_id")
        departmentId = arguments?.getInt("selected_department_id")
        mWorksite = arguments?.getParcelable("SELECTED_WORKSITE")
        addWorksiteRequest = arguments?.getInt("new_add_worksite_request")
        navigationTag = arguments?.getString("navigated_from")

        //OpenShift obtained for the open shift request id
        mOpenShift = if (selectedOsrsId != null && selectedOsrsId != 0 && mSharedPrefsHelperManager != null) {
            mSharedPrefsHelperManager?.getOpenShift(selectedOsrsId)
        } else {
            null
        }

        // The hosting SwapDetailsActivity supplies the open shift only when no shift, open shift
        // or date was given and both ids are 0. The is-check keeps the cast from failing under
        // other hosts.
        if (mShiftBoundToUI == null && mOpenShift == null && mSelectedDate == null) {
            if (hospitalId != null && hospitalId == 0 && departmentId != null && departmentId == 0 && activity is SwapDetailsActivity) {
                mOpenShift = (activity as SwapDetailsActivity).getOpenShift()
            }
        }

        // Runs before the root view is returned, so the first request starts while the view is
        // being created.
        updateColleagueHeaderView() //fetch data and fill view

        return binding?.root
    }

    /**
     * Registers observers once, pushes the shift, open shift and date into the view model, then
     * starts one request that depends on the mode. In shift mode with no stored colleagues, it
     * asks for the user's colleagues first, and the userColleaguesResponse observer later runs the
     * header and loadData steps. When colleagues are already stored, it runs those steps straight
     * away. In worksite mode it fetches worksite users for both ids.
     */
    private fun updateColleagueHeaderView() {
        setupViewModel()
        // The hasObservers check keeps repeated calls, such as the one from setOpenShift, from
        // adding a second set of observers. Observers are bound to viewLifecycleOwner, so
        // registering them needs the fragment's view to exist.
        if (viewModel?.status?.hasObservers() != true) setUpObservers()

        mShiftBoundToUI?.let {
            viewModel?.setShiftData(it)
        }

        mOpenShift?.let {
            viewModel?.setOpenShiftData(it)
        }

        mSelectedDate?.let {
            viewModel?.setSelectedDate(it)
        }

        // Read again on each call, so the adapter built next gets the current flag.
        userHasColleagues = SharedPreferenceManager(mContext!!).userColleaguesExist()

        if ((hospitalId != null && hospitalId == 0) || (departmentId != null && departmentId == 0)) {
            if (!userHasColleagues) {
                viewModel?.getUserColleagues()
            } else {
                loadWorkingColleaguesHeader()
                loadData()
            }
        } else {
            // Both ids must be non-null to fetch. With no arguments bundle both are null, and the
            // method returns before any adapter is built.
            if (hospitalId != null && departmentId != null)
                viewModel?.fetchWorksiteUsers(hospitalId!!, departmentId!!)
            else
                return
            loadWorkingColleaguesHeader()
            // Must come after loadWorkingColleaguesHeader, because that method replaces mAdapter;
            // tagging earlier would mark an adapter that is then discarded.
            mAdapter?.setWorksiteDetailsScreenTag()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds a fresh adapter with an empty list on every call, so a repeated call drops whatever
     * the old adapter showed. The adapter is null when mNGDataManager is null.
     */
    private fun loadWorkingColleaguesHeader() {
        mAdapter = mNGDataManager?.let {
            HeaderColleaguesAdapter(mContext!!, this, it, userHasColleagues, arrayListOf())
        }
        binding?.whosWorkingRecyclerview?.adapter = mAdapter

        // Shift mode gets a sand grey header and worksite mode a white one; both the drawable and
        // its tint are set.
        if ((hospitalId != null && hospitalId == 0)
            || (departmentId != null && departmentId == 0)
        ) {
            binding?.colleagueHeaderLayout?.background = mContext?.getDrawable(R.color.sand_grey)
            binding?.colleagueHeaderLayout?.background?.setTint(mContext?.getColor(R.color.sand_grey)!!)
        } else {
            binding?.colleagueHeaderLayout?.background = mContext?.getDrawable(R.color.intercom_white)
            binding?.colleagueHeaderLayout?.background?.setTint(mContext?.getColor(R.color.intercom_white)!!)
        }

        // Shows the loading view and pulses the icon from opaque to transparent and back every 500
        // ms, without end. updateColleaguesWorkingAtWorksiteList later sets the loading view to
        // GONE.
        binding?.loadingView?.visibility = View.VISIBLE
        val anim: Animation = AlphaAnimation(1.0f, 0.0f)
        anim.duration = 500
        anim.interpolator = LinearInterpolator()
        anim.repeatCount = Animation.INFINITE
        anim.repeatMode = Animation.REVERSE
        binding?.iconColleagueLoading?.startAnimation(anim)
    }

    /**
     * Decides whether the user counts as managed for the bound shift, then starts the matching
     * colleague request. For example, a shift whose stored worksite has managedDepartmentId 0 is
     * unmanaged and calls getUnManagedUserColleaguesWorking. A value of 12, or null, counts as
     * managed and calls getColleaguesAtWorksite.
     */
    fun loadData() {
        //Fetching worksite details with stored database shift Id.
        val mNewWorksite: Worksite? = mShiftBoundToUI?.let {
            mSharedPrefsHelperManager?.getWorksiteById(it.worksiteId)
        }

        if (mNewWorksite != null) {
            if (mNewWorksite.managedDepartmentId != null && mNewWorksite.managedDepartmentId == 0) {
                isUserManaged = false
            } else {
                isUserManaged = true
            }
        } else {
            // Without a bound shift, as for an open shift or a date, the stored managed-user flag
            // decides. That flag may be null, and the check below then treats the user as
            // unmanaged.
            if (mShiftBoundToUI == null) {
                isUserManaged = mSharedPrefsHelperManager?.isManagedUser()
            } else {
                // When the shift's worksite id has no stored worksite, the shift's nodeId is
                // mapped to a managed department entity id and then to a worksite. If any step
                // finds nothing, the user counts as unmanaged.
                val nodeId = mShiftBoundToUI?.nodeId
                val dmid = nodeId?.let { mSharedPrefsHelperManager?.getManagedDepartmentEntityId(it) }
                val mWorkingSite =
                    if (dmid == null) null else mSharedPrefsHelperManager?.getWorksiteByManagedDepartmentId(dmid)
                if (mWorkingSite != null) {
                    val managedDeptId = mWorkingSite.managedDepartmentId
                    isUserManaged = !(managedDeptId != null && managedDeptId == 0)
                } else {
                    isUserManaged = false
                }
            }
        }

        if (isUserManaged == true) {
            viewModel?.getColleaguesAtWorksite()
        } else {
            viewModel?.getUnManagedUserColleaguesWorking()
        }
    }

    /**
     * Splits the colleague list into scheduled, unscheduled and overlapping groups using the
     * stored overlapping shifts, saves the scheduled group and shows the overlapping group.
     * Managed users draw from workingColleaguesAndNonColleagues. Other users draw from the stored
     * colleagues followed by the stored favorite colleagues.
     */
    private fun updateStaffWorkingOnThisShiftUI() {
        val colleagueObjectsFromWebResponse: ArrayList<Colleague> = if (isUserManaged == true) {
            workingColleaguesAndNonColleagues ?: ArrayList()
        } else {
            arrayListOf<Colleague>().apply {
                mSharedPrefsHelperManager?.getStoredUserColleaguesData()?.colleagues?.let {
                    addAll(it)
                }
                mSharedPrefsHelperManager?.getStoredUserColleaguesData()?.favoriteColleagues?.let {
                    addAll(it)
                }
            }
        }
        val overlappingShiftsColleaguesData: ArrayList<OverlappingShift>? =
            mSharedPrefsHelperManager?.getStoredTempShiftColleagues()
        val mMainUserScheduledColleagues: ArrayList<Colleague> = ArrayList()
        val mMainUserUnScheduledColleagues: ArrayList<Colleague> = ArrayList()
        val mOverlappingShiftsColleagues: ArrayList<Colleague> = ArrayList()
        if (!Utility.isNullOrEmpty(colleagueObjectsFromWebResponse)) {
            // Each colleague is matched against every overlapping entry by userId, and entries for
            // the current user are skipped. A colleague with several matching entries is added to
            // the scheduled list once per match.
            for (colleague in colleagueObjectsFromWebResponse) {
                var mainUserAdded = false
                if (overlappingShiftsColleaguesData != null) {
                    for (overlappingShiftData in overlappingShiftsColleaguesData) {
                        if (colleague.userId == overlappingShiftData.userId) {
                            if (mNGDataManager?.getCurrentUserId() != overlappingShiftData.userId) {
                                mMainUserScheduledColleagues.add(colleague)
                                // With a bound shift, a match counts as overlapping when its
                                // hospital and department equal the shift's, or whenever a date is
                                // selected. For example, with a shift at hospital 4 and department
                                // 9, an entry at 4/9 is added, while an entry at 4/2 is added only
                                // if mSelectedDate is set.
                                if (mShiftBoundToUI != null) {
                                    if (overlappingShiftData.hospitalId == mShiftBoundToUI?.hospitalId
                                        && overlappingShiftData.departmentId == mShiftBoundToUI?.departmentId
                                    ) {
                                        mOverlappingShiftsColleagues.add(colleague)
                                    } else {
                                        if (mSelectedDate != null) {
                                            mOverlappingShiftsColleagues.add(colleague)
                                        }
                                    }
                                } else {
                                    // Without a bound shift, the worksite is looked up from the
                                    // open shift request's nodeId, and the same hospital and
                                    // department test is applied to it.
                                    val mCurrentWorkingWorksite: Worksite? =
                                        mSharedPrefsHelperManager?.getWorksiteHospitalAndDeptName(
                                            null, null, null, mOpenShift?.openShiftRequest?.nodeId
                                        )

                                    if ((overlappingShiftData.hospitalId == mCurrentWorkingWorksite?.hospitalId
                                                && overlappingShiftData.departmentId == mCurrentWorkingWorksite?.departmentId)
                                        || mSelectedDate != null
                                    ) {
                                        mOverlappingShiftsColleagues.add(colleague)
                                    }
                                }

                                mainUserAdded = true
                            }
                        }
                    }
                }

                // Colleagues never flagged as scheduled go to the unscheduled list; this includes
                // one whose only matches were the current user's own entries.
                if (!mainUserAdded) mMainUserUnScheduledColleagues.add(colleague)
            }
        }
        // Saved before the display update; this is the only place in the fragment that writes the
        // scheduled list.
        mSharedPrefsHelperManager?.storeTempScheduledShiftColleagues(mMainUserScheduledColleagues)

        updateColleaguesWorkingAtWorksiteList(mMainUserUnScheduledColleagues, mOverlappingShiftsColleagues)
    }

    /**
     * Shows the overlapping list, sorted by name, in the header. In worksite mode an empty list
     * hides the recycler view and returns before the adapter is touched. In shift mode even an
     * empty list goes to the adapter, and the header text reports the empty case.
     */
    fun updateColleaguesWorkingAtWorksiteList(
        unScheduledColleagues: ArrayList<Colleague>?,
        overlappingShiftsColleagues: ArrayList<Colleague>
    ) {
        val sortedOverlappingShiftColleagues = CollectionsUtils.sortColleaguesByNames(overlappingShiftsColleagues)
        // Hides the loading view that loadWorkingColleaguesHeader showed, whichever branch
        // follows.
        binding?.loadingView?.visibility = View.GONE
        binding?.whosWorkingRecyclerview?.visibility = View.VISIBLE

        mScheduled = sortedOverlappingShiftColleagues
        val animation =
            AnimationUtils.loadLayoutAnimation(mContext, R.anim.layout_animation_recyclerview_header)
        binding?.whosWorkingRecyclerview?.layoutAnimation = animation
        setColleagueHeaderText(!Utility.isNullOrEmpty(sortedOverlappingShiftColleagues))
        if ((hospitalId == null || hospitalId != 0) && (departmentId == null || departmentId != 0)) {
            sortedOverlappingShiftColleagues?.let {
                if (it.isEmpty()) {
                    binding?.whosWorkingRecyclerview?.visibility = View.GONE
                    return
                }
            }
        }

        mAdapter?.setColleagueListObjects(sortedOverlappingShiftColleagues)
    }

    /**
     * In shift mode it picks one of three texts: add colleagues when none are stored, who else is
     * working when the list is non-empty, and none scheduled otherwise. In worksite mode it
     * restyles the header and shows the count of worksite colleagues.
     */
    private fun setColleagueHeaderText(hasWorkingColleagues: Boolean) {
        if ((hospitalId != null && hospitalId == 0) || (departmentId != null && departmentId == 0)) {
            if (mSharedPrefsHelperManager?.userColleaguesExist() == false) {
                binding?.colleagueHeaderText?.text = resources.getString(R.string.add_colleagues_working)
            } else if (hasWorkingColleagues) {
                binding?.colleagueHeaderText?.text = resources.getString(R.string.who_else_is_working)
            } else {
                binding?.colleagueHeaderText?.text = resources.getString(R.string.no_colleagues_are_scheduled)
            }
            return
        }

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(20, 16, 0, 0)

        binding?.colleagueHeaderText?.setPadding(20, 0, 0, 0)
        binding?.colleagueHeaderLayout?.background?.setTint(mContext?.getColor(R.color.intercom_white)!!)
        binding?.colleagueHeaderText?.isAllCaps = false
        binding?.colleagueHeaderText?.layoutParams = params
        binding?.colleagueHeaderText?.setTextColor(resources.getColor(R.color.gunmetal_grey))

        binding?.colleagueHeaderText?.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.worksite_colleagues_image,
            0,
            0,
            0
        )
        binding?.colleagueHeaderText?.compoundDrawablePadding =
            mContext?.resources?.getDimension(R.dimen.dp_12)?.toInt() ?: 0

        // The count uses the singular string only for exactly 1; 0, 2 or more use the plural. For
        // example, a list of 3 gives the number 3 followed by the plural string.
        if (worksiteColleaguesList != null && worksiteColleaguesList?.size == 1) {
            binding?.colleagueHeaderText?.text = "${worksiteColleaguesList?.size ?: 0} ${
                mContext?.getString(R.string.worksite_colleague)
            }"
        } else {
            binding?.colleagueHeaderText?.text = "${worksiteColleaguesList?.size ?: 0} ${
                mContext?.getString(R.string.worksite_colleagues)
            }"
        }
        // An empty list gets a 40 px bottom margin on the text. Otherwise the same params object
        // is applied to the recycler view.
        if (worksiteColleaguesList != null && worksiteColleaguesList?.isEmpty() == true) {
            params.setMargins(20, 16, 0, 40)
            binding?.colleagueHeaderText?.layoutParams = params
        } else {
            ViewGroup.MarginLayoutParams(binding?.whosWorkingRecyclerview?.layoutParams).setMargins(
                16,
                0,
                0,
                0
            )
            binding?.whosWorkingRecyclerview?.layoutParams = params
        }
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to the fragment, so a call after
     * onDestroyView gets the same instance back even though the field was cleared.
     */
    private fun setupViewModel() {
        val factory = ViewModelFactory(
            Injection.provideNGDataManager(mNGService, mContext!!),
            Injection.sharedPrefsManager(mContext!!)
        )
        viewModel = ViewModelProviders.of(this, factory).get(ColleaguesHeaderViewModel::class.java)
    }

    private fun setUpObservers() {
        // In this status stream every state, LOADING included, hides the loading animation; errors
        // with a message also go to showErrorView.
        viewModel?.status?.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
            }
        })

        // A successful overlap result starts the shift-mode chain in updateWorkingOrNonColleagues.
        viewModel?.overlappingColleaguesResponse?.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    (resource.data as OverlappingColleaguesShiftResponse?)?.let {
                        updateWorkingOrNonColleagues(it)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
                else -> {}
            }
        })

        // Adds returned users not already in workingColleaguesAndNonColleagues, comparing them
        // with Colleague equality, then rebuilds the header. Any exception in the merge or the
        // rebuild is only logged at verbose level.
        viewModel?.someColleaguesResponse?.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    (resource.data as ColleagueBasicInfoResponse?)?.let {
                        try {
                            it.payload?.let { intersectingColleagues ->
                                for (mColleague in intersectingColleagues) {
                                    if (workingColleaguesAndNonColleagues?.contains(mColleague) == false)
                                        workingColleaguesAndNonColleagues?.add(mColleague)
                                }
                            }
                            updateStaffWorkingOnThisShiftUI()
                        } catch (e: Exception) {
                            e.message?.let { message ->
                                Log.println(Log.VERBOSE, "Error Message: ", message)
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
                else -> {}
            }
        })

        // Once the user's colleagues arrive, the flag is read again and the shift-mode header and
        // loadData run, the same path taken when colleagues were already stored.
        viewModel?.userColleaguesResponse?.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    (it.data as ColleagueBaseResponse?)?.let {
                        userHasColleagues = SharedPreferenceManager(mContext!!).userColleaguesExist()
                        loadWorkingColleaguesHeader()
                        loadData()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { message -> showErrorView(message) }
                }
                else -> {}
            }
        })

        // Appends worksite users other than the current user to worksiteColleaguesList, shows that
        // whole list as the header list and stores it.
        viewModel?.worksiteUserResponse?.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    (resource.data as WorksiteUsersResponse?)?.let { response ->
                        if (worksiteColleaguesList != null) {
                            worksiteColleaguesList?.addAll(
                                response.payload.filter {
                                    it.userId != mNGDataManager?.getCurrentUserId()
                                }
                            )
                        }
                    }

                    worksiteColleaguesList?.let {
                        updateColleaguesWorkingAtWorksiteList(null, it)
                        mSharedPrefsHelperManager?.storeSelectedWorksiteColleagues(it)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    // The error text joins the error subtitle, two line breaks and the response
                    // message.
                    showErrorView(
                        R.string.error, "${NurseGridApplication.appContext?.getString(R.string.error_subtitle)}\n\n${
                            resource.message
                        }"
                    )
                }
                else -> {}
            }
        })
    }

    /**
     * Requests shift types for the overlaps and splits the overlapping users into known colleagues
     * and others. Unknown users go to getUnknownColleague; if there are none, the header is
     * rebuilt right away. For example, overlaps for users 3 and 7 with stored colleague 3 give
     * nonColleaguesUserIds [7], and with no stored colleagues they give [3, 7].
     */
    private fun updateWorkingOrNonColleagues(response: OverlappingColleaguesShiftResponse?) {
        var overlappingShifts: ArrayList<OverlappingShift>? = arrayListOf()

        // When response is null this block is skipped, overlappingShifts stays an empty list, and
        // no ids are collected.
        response?.let {
            overlappingShifts = it.payload


            // Null and 0 type ids are dropped, so a payload whose type ids are all 0 or null makes
            // no shift type request.
            val shiftTypeIds = it.payload?.filter { overlappingShift ->
                overlappingShift.managedShiftTypeId != null && overlappingShift.managedShiftTypeId != 0
            }?.map { overlappingShift ->
                overlappingShift.managedShiftTypeId
            } as ArrayList<Int>?

            if (shiftTypeIds != null && shiftTypeIds.isNotEmpty()) {
                viewModel?.getShiftTypes(shiftTypeIds)
            }
            mSharedPrefsHelperManager?.storeTempShiftWorkingDetails(it.payload)
        }

        // Stored colleagues of the current user
        val storedColleaguesData: ArrayList<Colleague>? = mSharedPrefsHelperManager?.fetchStoredUsersAllColleagues()
        val nonColleaguesUserIds = arrayListOf<Int>()

        // Reset on every overlap response, so non-colleagues merged from an earlier response are
        // dropped.
        workingColleaguesAndNonColleagues = mSharedPrefsHelperManager?.fetchStoredUsersAllColleagues()

        if (!Utility.isNullOrEmpty(storedColleaguesData)) {
            overlappingShifts?.let { overlappingShifts ->
                overlappingShifts.iterator().forEach { overlappingShift: OverlappingShift? ->
                    val isColleague = storedColleaguesData?.any { colleague: Colleague? ->
                        colleague?.userId == overlappingShift?.userId
                    } ?: false
                    if (!isColleague) {
                        overlappingShift?.userId?.let { nonColleagueUserId ->
                            nonColleaguesUserIds.add(nonColleagueUserId)
                        }
                    }
                }
            }
        } else overlappingShifts?.let { overlappingShifts ->
            overlappingShifts.iterator().forEach {
                it.userId?.let { nonCollUserId -> nonColleaguesUserIds.add(nonCollUserId) }
            }
        }

        if (nonColleaguesUserIds.size > 0) {
            viewModel?.getUnknownColleague(nonColleaguesUserIds)
        } else {
            updateStaffWorkingOnThisShiftUI()
        }
    }

    /**
     * Dispatches header taps by the id the adapter passes: -1 opens the colleague tab screen with
     * state 0, 111 opens the worksite members page, and any other value is used as a colleague's
     * user id.
     */
    override fun onColleagueClicked(userId: Int) {
        when (userId) {
            -1 -> {
                navigateToColleagueFragment(0)
            }
            111 -> {
                navigateToWorksiteColleaguesPage()
            }
            else -> {
                navigateToColleagueProfile(userId)
            }
        }
    }

    /**
     * Passes whichever of the shift, swap and open shift ids are set, plus the state and the
     * navigation tag, as extras to ColleagueTabActivity.
     */
    private fun navigateToColleagueFragment(colleagueState: Int) {
        val intent = Intent(activity, ColleagueTabActivity::class.java)
        var colleagueFragmentArgs = Bundle()
        mShiftBoundToUI?.let { shift ->
            colleagueFragmentArgs.putInt("SELECTED_SHIFT_ID", shift.shiftId)
        }
        mSwap?.let { swap ->
            colleagueFragmentArgs.putInt("SELECTED_SWAP_ID", swap.swapId)
        }

        mOpenShift?.let { os ->
            colleagueFragmentArgs.putInt("selected_osrs_id", os.openShiftRequestId)
        }
        colleagueFragmentArgs.putInt("COLLEAGUE_STATE", colleagueState)
        colleagueFragmentArgs.putString("navigated_from", navigationTag)
        intent.putExtras(colleagueFragmentArgs)


        // Any host other than the event or date details screens must be a SwapDetailsActivity, or
        // the cast throws.
        if (activity is EventDetailsActivity || activity is DateDetailsActivity) {
            startActivity(intent)
        } else {
            (activity as SwapDetailsActivity).startActivity(intent)
        }

    }

    /**
     * Fires the staff details analytics event, then opens the profile with the colleague looked up
     * by id in stored preferences.
     */
    private fun navigateToColleagueProfile(colleagueId: Int) {
        fireMixpanelEvent(R.string.staff_details_event_name)
        val intent = Intent(mContext, ColleagueProfileActivity::class.java)
        intent.putExtra(
            "colleague_object",
            SharedPreferenceManager(mContext!!).getUserColleagueById(colleagueId)
        )
        startActivity(intent)
    }

    private fun navigateToWorksiteColleaguesPage() {
        // Prefers the stored worksite for the two ids. If there is none, a new Worksite copies the
        // hospital and department ids and names from the SELECTED_WORKSITE argument and leaves its
        // other fields, worksiteId included, as Worksite() creates them.
        var mNewWorksite: Worksite? = null
        if (hospitalId != null && departmentId != null) {
            mNewWorksite = mSharedPrefsHelperManager?.getWorksiteByHospIdAndDeptId(hospitalId!!, departmentId!!)
        }

        mNewWorksite = mNewWorksite ?: Worksite().also {
            it.hospitalId = mWorksite?.hospitalId
            it.departmentId = mWorksite?.departmentId
            it.hospitalName = mWorksite?.hospitalName
            it.departmentName = mWorksite?.departmentName
        }

        val intent = Intent(mContext, WorksiteMembersActivity::class.java).apply {
            putExtra(
                "SELECTED_WORKSITE_ID",
                mNewWorksite.worksiteId
            )
            putExtra("SELECTED_WORKSITE", mNewWorksite)
            putExtra("new_add_worksite_request", addWorksiteRequest)
            putExtra("navigated_from", navigationTag)
        }

        // Launched for a result so the callback below can refresh the parent fragment.
        resultLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer so it exists before the fragment is created, as
     * registerForActivityResult requires. On RESULT_OK it expects the parent fragment to be a
     * WorksiteDetailFragment. An addWorksiteRequest of 1 calls addWorksite, and any other value,
     * null included, calls updateWorksiteDetails.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (addWorksiteRequest != null && addWorksiteRequest == 1) {
                (parentFragment as WorksiteDetailFragment).addWorksite()
            } else {
                (parentFragment as WorksiteDetailFragment).updateWorksiteDetails()
            }
        }
    }

    /**
     * Sends the event named by the string id with one property, which maps the source key to the
     * staff details string.
     */
    fun fireMixpanelEvent(eventNameId: Int) {
        val properties = HashMap<String, String>()
        properties[resources.getString(R.string.source_event_property)] =
            mContext!!.getString(R.string.staff_details)
        AnalyticsUtils.fireMixpanelEvent(getString(eventNameId), properties)
    }

    /**
     * Replaces the open shift and reruns the whole header setup, which builds a new adapter and
     * starts new requests. The hasObservers check keeps a second set of observers from being
     * added.
     */
    fun setOpenShift(openShift: OpenShift) {
        mOpenShift = openShift
        updateColleagueHeaderView()
    }

    companion object {
        /**
         * Null shift, swap and date are put as null values, while null int ids and a null worksite
         * are left out, so the ints read back as 0. For example, passing null for both hospitalId
         * and departmentId yields ids of 0, which selects shift mode.
         */
        fun newInstance(
            shift: Shift?,
            swap: Swap?,
            openShiftId: Int?,
            selectedDate: Calendar?,
            hospitalId: Int?,
            departmentId: Int?,
            mWorksite: Worksite?,
            addWorksiteRequest: Int?,
            navigationTag: String
        ): ColleaguesHeaderFragment {

            val args = Bundle()
            args.putParcelable("SELECTED_SHIFT", shift)
            args.putParcelable("SELECTED_SWAP", swap)
            if (openShiftId != null) args.putInt("selected_osrs_id", openShiftId)

            args.putSerializable("selected_day", selectedDate)
            if (hospitalId != null) {
                args.putInt("selected_hospital_id", hospitalId)
            }
            if (departmentId != null) {
                args.putInt("selected_department_id", departmentId)
            }
            if (mWorksite != null) {
                args.putParcelable("SELECTED_WORKSITE", mWorksite)
            }
            if (addWorksiteRequest != null) {
                args.putInt("new_add_worksite_request", addWorksiteRequest)
            }
            args.putString("navigated_from", navigationTag)

            val fragment = ColleaguesHeaderFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Clears the references tied to the view. worksiteColleaguesList is reset to an empty list
     * rather than null, so the worksite observer can append to it again for a new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        mAdapter = null
        viewModel = null
        workingColleaguesAndNonColleagues = null
        worksiteColleaguesList = ArrayList()
    }
}
