/*
 * Shows one open shift request inside the host swap-details activity and lets the user accept or
 * decline it. The shift is read from local shared preferences by the id passed in the arguments.
 * It fills an OpenShiftViewModel with dates, facility, shift type, warnings and a status badge,
 * and an EventDetailsViewModel with the request's first note. Accept and decline events from the
 * view model lead to a status update; the stored action decides what happens when the response
 * arrives. On accept the badge is redrawn, on decline the screen navigates away, and a read update
 * changes nothing on screen. View models must exist before observers and binding are set up, which
 * onCreateView does in that order.
 */
package com.pelrotix.nursegrid.android.web.ui.open_shifts

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.enums.NoteEntityTypeKeys
import com.pelrotix.nursegrid.android.web.data.enums.ShiftStatusActionKeys
import com.pelrotix.nursegrid.android.web.data.model.Note
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.OpenShiftLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.event_details.EventDetailsViewModel
import com.pelrotix.nursegrid.android.web.ui.inbox.InboxTabActivity
import com.pelrotix.nursegrid.android.web.ui.swap_details.SwapDetailsActivity
import com.pelrotix.nursegrid.android.web.ui.swap_details.colleagues_header.ColleaguesHeaderFragment
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.ShiftUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class OpenShiftFragment : BaseFragment() {
    /**
     * Null until onCreateView inflates the layout, so every view access goes through a safe call.
     */
    private var binding: OpenShiftLayoutBinding? = null
    private var mHelperController : SharedPreferenceController? = null
    private var mHelper : UserDataSharedPrefsHelper? = null
    private lateinit var viewModel: OpenShiftViewModel
    private lateinit var notesViewModel: EventDetailsViewModel
    /**
     * One service instance feeds both the local data manager and the view model factories built in
     * setupViewModel.
     */
    private var mNGService = NGApiService.ServiceCreator.newService(Gson())
    private var mNGDataManager : NGDataManager? = null
    private var mSharedPrefsHelperManager : SharedPreferenceManager? = null
    private var mOpenShift : OpenShift? = null
    /**
     * Replaced in onCreateView from the "selected_osrs_id" argument; also used to reload details
     * whenever a status update or the status stream reports an error.
     */
    var openShiftId: Int? = 0
    /**
     * Set by handleUserWantsFullShift before each request so that updateOSRScreen knows which
     * action the incoming response answers.
     */
    private var openShiftUserAction: String? = null


    /**
     * Builds the preference and data helpers before onCreateView, which needs
     * mSharedPrefsHelperManager to look up the cached shift.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHelperController = SharedPreferenceController(mContext)
        mHelper = UserDataSharedPrefsHelper.getInstance(mContext)
        mNGDataManager = mNGService?.let { NGDataManager(it, mContext) }
        mSharedPrefsHelperManager = SharedPreferenceManager(mContext)
    }

    /**
     * Order matters here: the shift must be loaded before the views are filled, and the view
     * models must exist before observers and binding use the lateinit fields.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding  = DataBindingUtil.inflate(
            inflater,
            R.layout.open_shift_layout, container,
            false
        )
        setHasOptionsMenu(true)
        // Bundle.getInt returns 0 when the key is missing, so newInstance(null) gives an id of 0;
        // only missing arguments give null.
        openShiftId = arguments?.getInt("selected_osrs_id")
        // If no cached shift is found, mOpenShift stays null and the later loaders skip or fall
        // back to placeholder text.
        mOpenShift = openShiftId?.let { mSharedPrefsHelperManager?.getOpenShift(it) }
        setupViewModel()
        setUpObservers()

        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        // Both buttons start enabled; the accept event observer disables them while a response is
        // pending.
        viewModel.setAcceptButtonClickable(true)
        viewModel.setDeclineButtonClickable(true)
        loadOpenShift()
        loadColleagueHeaderView()
        // Runs last, after the observers exist, so the read-status response reaches
        // updateOSRScreen, which makes no UI change for a read action.
        updateOpenShiftReadStatus()

        return binding?.root

    }

    /**
     * Adds a colleagues header child fragment for this request, with a source tag taken from the
     * host activity's isFromCalendar flag.
     */
    private fun loadColleagueHeaderView() {
        var shiftDetails = activity as SwapDetailsActivity
        val navigatedFrom = if(shiftDetails.isFromCalendar) "navigated_from_calendar" else "navigated_from_activity_feed"
        val colleaguesHeaderFragment = ColleaguesHeaderFragment.newInstance(
            null,
            null,
            mOpenShift?.openShiftRequestId,
            null,
            null,
            null,
            null,
            null,
            navigatedFrom
        )
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.colleagues_header_fragment, colleaguesHeaderFragment)
                .addToBackStack("colleague_header_fragment")
            transaction.commit()
    }

    /**
     * The two branches differ only in whether the primary action button is shown. Example:
     * statusId 1 with userResponseId 2 shows it, while the same status with userResponseId 3 or 4
     * hides it. The warning, details and notes loaders run in both cases.
     */
    private fun loadOpenShift() {
        if (mOpenShift?.openShiftRequest?.statusId == 1 && !(mOpenShift?.userResponseId == 3 || mOpenShift?.userResponseId == 4)) {
            viewModel.setAcceptButtonClickable(true)
            viewModel.setDeclineButtonClickable(true)
            binding?.buttonPrimary?.visibility = View.VISIBLE
            updateWorksiteOverlapWarning()
            updateOSRSDetailsViewsData()
            getOSRNotes()
        } else {
            binding?.buttonPrimary?.visibility = View.GONE
            updateWorksiteOverlapWarning()
            updateOSRSDetailsViewsData()
            getOSRNotes()
        }
    }

    /**
     * Asks the notes view model for notes on this single request id. Results arrive through the
     * getNotesResponse observer and are passed to setNotesViewData.
     */
    private fun getOSRNotes() {
        val notesIds = if (mOpenShift != null)
            ArrayList(listOf(mOpenShift!!.openShiftRequestId))
        else null
        if (notesIds != null) {
            notesViewModel.getNotes(
                entityIds = notesIds,
                eventType = NoteEntityTypeKeys.OPEN_SHIFT_REQUEST.value
            )
        }
    }


    /**
     * Only the first note is displayed. A null text or date leaves that field unchanged. An empty
     * list makes the wrapper INVISIBLE, so it still takes up layout space, and removes the label
     * entirely.
     */
    private fun setNotesViewData(notes: ArrayList<Note>) {
        if (!notes.isEmpty()) {
            viewModel.setNotesWrapperVisibility(View.VISIBLE)
            notes[0].note?.let {
                viewModel.setNoteMessage(it)
            }
            val noteDateCreated = notes[0].created?.let { CalendarUtils.getShiftNoteFormattedDate(it) }
            noteDateCreated?.let {
                viewModel.setNoteDate(it)
            }

        } else {
            viewModel.setNotesWrapperVisibility(View.INVISIBLE)
            binding?.label?.visibility = View.GONE
        }
    }

    /**
     * The overlap check needs both start and end; a missing bound or data manager counts as no
     * overlap. The outside-worksite warning is shown whenever no worksite matches the request's
     * node id.
     */
    private fun updateWorksiteOverlapWarning() {
        var warning = false

        mOpenShift?.let {
            val start = it.openShiftRequest?.start
            val end = it.openShiftRequest?.end

            if (start != null && end != null) {
                warning = mNGDataManager?.getShiftOverlaps(
                    it.openShiftRequestId,
                    start,
                    end,
                    null
                ) ?: false
            }
        }
        viewModel.setOverlapWarningVisibility(if (warning) View.VISIBLE else View.GONE)
        if (getHospitalName() == null)
            viewModel.setOutsidePrimaryWorksiteWarning(View.VISIBLE)
        else
            viewModel.setOutsidePrimaryWorksiteWarning(View.GONE)

        // Hidden first so that updateStatusButton only brings the badge back when one of its cases
        // matches; otherwise it stays hidden.
        viewModel.setResponseStatusButtonVisibility(View.GONE)
        updateStatusButton(mOpenShift?.userResponseId, mOpenShift?.managerResponseId)
    }

    /**
     * Looks up the worksite by the request's node id alone. A null result means the facility is
     * unknown and drives both the warning and the placeholder name.
     */
    private fun getHospitalName(): Worksite? {
        return mSharedPrefsHelperManager?.getWorksiteHospitalAndDeptName(
            null,
            null,
            null,
            mOpenShift?.openShiftRequest?.nodeId
        )
    }

    /**
     * A known hospital name uses the worksite colour for the text. Otherwise a placeholder name
     * and a fixed colour are used. The department is set in both cases, from the same lookup.
     */
    private fun setHospitalViewData() {
        val worksite = getHospitalName()
        worksite?.hospitalName?.let {
            viewModel.setFacilityName(it)
            mOpenShift?.openShiftRequest?.nodeId?.let { nodeId ->
                binding?.detailsHospital?.setTextColor(Color.parseColor(mSharedPrefsHelperManager?.getWorksiteColorByNodeId(nodeId)))
            }
        } ?: run {
            viewModel.setFacilityName(getString(R.string.unknown_hospital))
            binding?.detailsHospital?.setTextColor(mContext.getColor(R.color.blue_alt))
        }
        setDepartmentViewData(worksite?.departmentName)
    }

    private fun setDepartmentViewData(deptName: String?) {
        if (deptName != null) {
            viewModel.setDepartmentName(deptName)
        } else {
            viewModel.setDepartmentName(getString(R.string.unknown_department))
        }
    }


    /**
     * The icon is derived from the request start time with shift type 0. A result of -1, or no
     * request, leaves the existing image in place.
     */
    private fun setShiftTypeIcon() {
        val iconId = mOpenShift?.openShiftRequest?.let {
            ShiftUtils.getIconByType(
                mShiftType = 0,
                startDateTime = it.start,
                isAbsent = null
            )
        }
        if (iconId != null && iconId != -1) {
            viewModel.setShiftTypeImgSrc(iconId)
        }
    }

    private fun setShiftAttributes() {
        //TODO pass the shift attribute dynamically based on the data
        viewModel.setShiftAttributes(getString(R.string.regular_shift))
    }


    /**
     * Hidden first so that a missing id leaves nothing shown. A locally cached name is shown at
     * once. Otherwise the name is fetched through the view model, and the shiftTypeResponse
     * observer later shows the first payload label.
     */
    private fun setShiftTypeViewData() {
        viewModel.setManagedShiftTypeVisibility(View.GONE)
        mOpenShift?.openShiftRequest?.managedShiftTypeId?.let {
            val managedShiftTypeName = mSharedPrefsHelperManager?.getManagedShiftTypeName(managedShiftTypeId = it)
            if (managedShiftTypeName != null) {
                viewModel.setManagedShiftType(managedShiftTypeName)
                viewModel.setManagedShiftTypeVisibility(View.VISIBLE)
            } else {
                mOpenShift?.let { shift ->
                    shift.openShiftRequest?.let {osr ->
                        osr.managedShiftTypeId?.let { newId ->
                            viewModel.getShiftType(arrayListOf(newId))
                        }
                    }
                }
            }
        }
    }

    private fun updateOSRSDetailsViewsData() {
        mOpenShift?.let { osr ->
            osr.openShiftRequest?.let { osrs ->
                var start = osrs.start
                var end = osrs.end
                // For requests that allow a partial response, the approved bounds replace the
                // request times one side at a time. Example: request 07:00–19:00 with
                // partialApprovalStart 11:00 and no partialApprovalEnd is shown as 11:00–19:00.
                if (osrs.allowsPartialResponse) {
                    val startBound = osr.partialApprovalStart
                    if (startBound != null) {
                        start = startBound
                    }
                    val endBound = osr.partialApprovalEnd
                    if (endBound != null) {
                        end = endBound
                    }
                }
                // The date line uses only the start, so a range that crosses midnight shows the
                // first day.
                val shiftStartDate = CalendarUtils.getFormattedShiftDate(
                    CalendarUtils.getFormattedCalendar(start)
                )
                val shiftTime = CalendarUtils.getFormattedShiftRange(
                    CalendarUtils.getFormattedCalendar(start),
                    CalendarUtils.getFormattedCalendar(end)
                )

                viewModel.setStartDate(shiftStartDate)
                viewModel.setTime(shiftTime)
                //Display Shift Type
                setShiftTypeViewData()

                //hospital name
                setHospitalViewData()

                //image icon
                setShiftTypeIcon()

                //set shift attributes
                setShiftAttributes()

            }

        }
    }

    /**
     * Picks the badge style from the manager and user response ids. Example: manager 0 and user 3
     * give the pending style and icon. The request statusId 3 case is checked only after the
     * response pairs and passes 3 as the status id. If nothing matches, the badge stays as it was.
     * The loading animation is hidden in every case.
     */
    private fun updateStatusButton(openShiftUserResponseId: Int?, managerResponseId: Int?) {
        if (managerResponseId == 1 && openShiftUserResponseId == 3) {
            updateStatusButton(
                R.drawable.round_corner_rectangle_approved,
                R.drawable.ic_check_accept,
                managerResponseId
            )
        } else if (managerResponseId == 0 && openShiftUserResponseId == 3) {
            updateStatusButton(
                R.drawable.round_corner_rectangle_pending,
                R.drawable.pending_icon,
                managerResponseId
            )
        } else if (managerResponseId == 2 && openShiftUserResponseId == 4) {
            updateStatusButton(
                R.drawable.round_corner_rectangle_declined,
                R.drawable.warning,
                managerResponseId
            )
        } else if (mOpenShift?.openShiftRequest?.statusId == 3) {
            updateStatusButton(
                R.drawable.round_corner_rectangle_declined,
                R.drawable.warning,
                3
            )
        }
        hideLoadingAnimation()
    }

    /**
     * Applies one badge style, then replaces the action area with the badge. It hides the primary
     * button, the accepted text and the separator. If ShiftUtils has no text for statusId, the
     * view model's previous text is reused.
     */
    fun updateStatusButton(drawableResource: Int, bannerDrawableIcon: Int, statusId: Int?) {
        binding?.statusButton?.setBackgroundResource(drawableResource)
        binding?.responseStatusIcon?.setImageDrawable(
            activity?.let { ContextCompat.getDrawable(it, bannerDrawableIcon) }
        )
        if (statusId != null) {
            ShiftUtils.getOpenShiftStatusText(statusId)?.let {
                viewModel.setOpenShiftStatusText(it)
            }
        }
        binding?.statusButtonText?.setText(viewModel.openShiftStatusText.value)
        viewModel.setResponseStatusButtonVisibility(View.VISIBLE)
        binding?.statusButton?.visibility = View.VISIBLE
        binding?.responseStatusRl?.visibility = View.VISIBLE
        binding?.youAcceptedText?.visibility = View.GONE
        binding?.buttonPrimary?.visibility = View.GONE
        binding?.bottomButtonSeparator?.visibility = View.GONE
        binding?.notifyChange()
        hideLoadingAnimation()
    }

    /**
     * Handles the accept dialog's outcomes. Both accept paths re-enable the buttons that the
     * accept event disabled. A full accept posts the ACCEPT update. A partial accept hands the
     * current shift to the host activity's partial-shift screen without posting anything. Cancel
     * does nothing, so the buttons stay disabled.
     */
    private val callback =object : DialogBuilder.PartialShiftDialogCallback {
        override fun acceptFullShift() {
            viewModel.setDeclineButtonClickable(true)
            viewModel.setAcceptButtonClickable(true)
            fireMixpanelEvent(
                R.string.open_shift_accepted_event_name,
                R.string.full_shift_accepted_source,
                true
            )
            handleUserWantsFullShift(ShiftStatusActionKeys.ACCEPT.value)

        }

        override fun acceptPartialShift() {
            // Uses the same event and property names as a full accept, but with the property value
            // false to mark it as partial.
            fireMixpanelEvent(
                R.string.open_shift_accepted_event_name,
                R.string.full_shift_accepted_source,
                false
            )
            val shiftDetails = activity as? SwapDetailsActivity
            shiftDetails?.showPartialShiftFragment(null, mOpenShift)
            viewModel.setDeclineButtonClickable(true)
            viewModel.setAcceptButtonClickable(true)
        }

        override fun onCancel() {
        }
    }

    /**
     * Building DialogBuilder with the callback is the only step; the fragment keeps no reference
     * to it.
     */
    fun displayAcceptPartialOrFullShiftDialog() {
        DialogBuilder(
            mContext,
            callback
        )
    }

    /**
     * Only requests flagged allowsPartialResponse ask the user to choose; all others post ACCEPT
     * directly.
     */
    private fun acceptOpenShift() {
        if(mOpenShift?.openShiftRequest?.allowsPartialResponse == true) {
            displayAcceptPartialOrFullShiftDialog()
        }
        else {
            handleUserWantsFullShift(ShiftStatusActionKeys.ACCEPT.value)
        }
    }

    private fun declineOpenShift() {
        handleUserWantsFullShift(ShiftStatusActionKeys.DECLINE.value)
    }

    /**
     * Marks the request as read only when it has never been read and the user response is null, 0
     * or 1. A null id is treated as 0, so it also triggers the update.
     */
    private fun updateOpenShiftReadStatus() {
        if((mOpenShift?.lastReadAt == null) && (((mOpenShift?.userResponseId ?: 0) == 0) || ((mOpenShift?.userResponseId ?: 0) == 1))){
            handleUserWantsFullShift(ShiftStatusActionKeys.READ.value)
        }
    }

    /**
     * The single path for every status change. It records the action before calling the view
     * model, so the response handler can tell accept, decline and read apart. With no shift
     * loaded, the action is still recorded but no request is sent.
     */
    private fun handleUserWantsFullShift(userAction: String) {
        this@OpenShiftFragment.openShiftUserAction = userAction
        mOpenShift?.let {
            viewModel.updateOpenShiftStatus(it.openShiftRequestId, userAction)
        }
    }

    /**
     * Opens the inbox with an extra naming this screen as the source.
     */
    fun navigateToActivityFeedItemList() {
        val intent: Intent = Intent(context, InboxTabActivity::class.java).apply {
            putExtra("navigated_from", "activity_feed_child_screen")
        }
        startActivity(intent)
    }


    /**
     * Finishes the host activity after starting the calendar, so back does not return to this
     * shift.
     */
    fun navigateCalendarActivity() {
        //TODO Navigate to appropriate home screen dependent on calling activity
        val mIntent = Intent(mContext, CalendarActivity::class.java)
        startActivity(mIntent)
        requireActivity().finish()
    }

    /**
     * Sends an analytics event with one property. Its name comes from propertyTagId and its value
     * is the true or false string resource chosen by status.
     */
    fun fireMixpanelEvent(eventNameId : Int, propertyTagId : Int, status : Boolean) {
        val properties = HashMap<String, String>()
        val propertyVal =  if (status) mContext.getString(R.string.true_property_value) else mContext.getString(R.string.false_property_value)
        mContext.resources?.getString(propertyTagId )?.let { properties.put(it, propertyVal) }
        AnalyticsUtils.fireMixpanelEvent(getString(eventNameId), properties)
    }

    /**
     * Both view models come from the same factory setup and are scoped to this fragment, so they
     * survive configuration changes with it.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(
                    mNGService,
                    mContext
                ),
                Injection.sharedPrefsManager(mContext)
            )
        )[OpenShiftViewModel::class.java]
        notesViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(
                    mNGService, mContext
                ), Injection.sharedPrefsManager(mContext)
            )
        )[EventDetailsViewModel::class.java]
    }

    /**
     * Registers every observer against viewLifecycleOwner, so they stop when the view is destroyed
     * and are added again on the next onCreateView.
     */
    private fun setUpObservers() {
        viewModel.status.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                // A failed status stream triggers a reload of the request details. The result
                // comes back through openShiftDetailsStatusResponse.
                Status.ERROR -> {
                    openShiftId?.let { id -> viewModel.getOSRDetails(id) }
                }
            }
        }


        viewModel.shiftTypeResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it?.data?.let { workSiteResponse ->
                        if (!workSiteResponse.payload.isNullOrEmpty()) {
                            workSiteResponse.payload?.get(0)?.label?.let { workSiteName ->
                                viewModel.setManagedShiftType(workSiteName)
                            }
                            viewModel.setManagedShiftTypeVisibility(View.VISIBLE)
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { text ->
                        showErrorView(
                            text
                        )
                    }
                }
                else -> {}
            }
        }

        viewModel.openShiftStatusResponse.observe(viewLifecycleOwner) {
            when(it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // A successful status update is handled according to the action recorded in
                    // openShiftUserAction.
                    it?.data?.payload?.let { payload -> updateOSRScreen(payload) }
                }
                Status.ERROR -> {
                    // On a failed update, the details are reloaded instead of showing an error, so
                    // the screen reflects the server state.
                    openShiftId?.let { id -> viewModel.getOSRDetails(id) }
                }
                else -> {}
            }
        }

        notesViewModel.getNotesResponse().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it?.data?.payload?.let { notes ->
                        setNotesViewData(notes)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { text ->
                        showErrorView(text)
                    }
                }
                Status.LOADING -> {
                }
            }
        }



        // Reloaded details go through the same updateOSRScreen path as status updates and use the
        // same recorded action.
        viewModel.openShiftDetailsStatusResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it?.data?.payload?.let { payload -> updateOSRScreen(payload) }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { text ->
                        showErrorView(text)
                    }
                }
                else -> {}
            }
        }

        // Disables both buttons before acting, to block repeated taps while the accept path runs.
        // The accept callbacks re-enable them.
        viewModel.acceptSwapDlgEvent().observe(viewLifecycleOwner) { event ->
            when (event.status) {
                Status.SUCCESS -> {
                    viewModel.setAcceptButtonClickable(false)
                    viewModel.setDeclineButtonClickable(false)
                    fireMixpanelEvent(
                        R.string.giveaway_completed_event_name,
                        R.string.accepted,
                        true
                    )
                    acceptOpenShift()
                }
                else -> {}
            }

        }
        // Decline fires its analytics event without properties and posts DECLINE with no
        // confirmation step here.
        viewModel.declineSwapDlgEvent().observe(viewLifecycleOwner) { event ->
            when (event.status) {
                Status.SUCCESS -> {
                        AnalyticsUtils.fireMixpanelEvent(getString(R.string.open_shift_declined_event_name),null)
                        declineOpenShift()
                }
                else -> {}
            }
        }
    }

    /**
     * On accept, the cached shift is replaced with the server's copy and the badge is redrawn from
     * its response ids. On decline, the screen leaves for the calendar or the inbox, matching how
     * the host was opened. Any other action, such as read, leaves the screen unchanged.
     */
    private fun updateOSRScreen(updatedOsr : OpenShift) {
        if (openShiftUserAction == ShiftStatusActionKeys.ACCEPT.value) {
            mOpenShift = updatedOsr
            mOpenShift?.let {
                updateStatusButton(
                    openShiftUserResponseId = it.userResponseId,
                    managerResponseId = it.managerResponseId
                )
            }
            binding?.buttonPrimary?.visibility = View.GONE
        }
        else if (openShiftUserAction == ShiftStatusActionKeys.DECLINE.value){
            val shiftDetails = activity as SwapDetailsActivity
            if(shiftDetails.isFromCalendar){
                navigateCalendarActivity()
            } else {
                navigateToActivityFeedItemList()
            }
        }
    }

    companion object {
        /**
         * A null id leaves "selected_osrs_id" out of the arguments, which onCreateView then reads
         * as 0.
         */
        fun newInstance(openShiftRequestStatusId: Int?): OpenShiftFragment {
            val f = OpenShiftFragment()
            val args = Bundle()
            if (openShiftRequestStatusId != null)
                args.putInt("selected_osrs_id", openShiftRequestStatusId)
            f.arguments = args
            return f
        }
    }
}
