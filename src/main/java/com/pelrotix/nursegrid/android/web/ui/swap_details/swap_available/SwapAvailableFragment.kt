/*
 * Shows one swap offer, renders its shift details and status, and sends the user's accept or
 * decline to the server. onCreateView reads the Swap from the arguments and wires the two
 * ViewModels and their observers. It then calls loadSwap, which picks the shift to display
 * (mShiftBoundToUI) from the swap's type and fills every detail view from that shift. Accept and
 * decline go through the ViewModel's dialog events, then its request calls. Each response LiveData
 * replaces mSwap with the server payload and repaints the status button, or re-enables both
 * buttons on error.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.internal.Utility
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.enums.NoteEntityTypeKeys
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.SwapAvailableFragmentBinding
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
import com.pelrotix.nursegrid.android.web.util.SwapsDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * Requires a SwapDetailsActivity host, because several paths cast activity to it without a check
 * and would throw ClassCastException under any other activity.
 */
class SwapAvailableFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so any method that touches it must run after the view is created.
     */
    private lateinit var binding: SwapAvailableFragmentBinding
    /**
     * Starts at 0 and is set nowhere in this class; 0 and -1 both mean no shift was chosen (see
     * verifyDaySelectedMakeRequest).
     */
    private var mSelectedShiftId = 0
    /**
     * Public flag set to true only when the user picks the partial option in partialShiftCallback;
     * it is never reset here.
     */
    var isRespondingToPartialSwap: Boolean = false
    /**
     * Filled by setSelectedDay; when non-null, the remote-swap confirm dialog accepts using the
     * first shift found on this day.
     */
    private var selectedDay: Calendar? = null

    //Services
    private var mNGService: NGApiService? = NGApiService.ServiceCreator.newService(Gson())
    /**
     * Built in onCreate only when mNGService is non-null, so every use goes through a safe call.
     */
    private var mNGDataManager: NGDataManager? = null
    private var mSharedPrefsHelperManager: SharedPreferenceManager? = null

    /**
     * The shift whose details fill the screen, chosen by updateHeaderTitleAndName from the swap
     * type; it stays null for type ids that branch does not list, and then the detail views are
     * not filled.
     */
    private var mShiftBoundToUI: Shift? = null
    private var mHelperController: SharedPreferenceController? = null
    private var mHelper: UserDataSharedPrefsHelper? = null

    //Data
    private var mSwap: Swap? = null

    /**
     * Both ViewModels are created in setupViewModel, which must run before setUpObservers and
     * before the binding gets viewModel.
     */
    private lateinit var viewModel: SwapAvailableViewModel
    private lateinit var notesViewModel: EventDetailsViewModel

    /**
     * Builds the preference helpers and the data manager before any view exists, because loadSwap
     * and the observers read from them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mHelperController = SharedPreferenceController(mContext)
        // Runs the getInstance call only when the controller was built, and leaves mHelper null
        // otherwise.
        mHelper = mHelperController?.let { UserDataSharedPrefsHelper.getInstance(mContext) }

        mNGDataManager = mNGService?.let { NGDataManager(it, mContext) }

        mSharedPrefsHelperManager = SharedPreferenceManager(mContext)
    }

    /**
     * Inflates the layout, reads the swap, wires ViewModels and observers, renders the swap, then
     * adds the colleagues header for types that need it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.swap_available_fragment, container, false)
        // Lets this fragment contribute items to the host's options menu.
        setHasOptionsMenu(true)

        // On API 33 and above the typed getParcelable overload is used; older releases only offer
        // the untyped form. The key must match the one written in newInstance.
        mSwap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("SELECTED_SWAP", Swap::class.java)
        } else {
            arguments?.getParcelable("SELECTED_SWAP")
        }

        // Order matters: observers need the ViewModels, and the binding expressions need viewModel
        // set before the first layout pass.
        setupViewModel()
        setUpObservers()

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Both buttons start enabled; the accept and decline dialog events disable them while a
        // request runs.
        viewModel.setAcceptButtonClickable(true)
        viewModel.setDeclineButtonClickable(true)

        // Must run before the header is added below, since loadSwap sets mShiftBoundToUI, which is
        // passed to ColleaguesHeaderFragment.
        mSwap?.let { loadSwap(it) }

        // Type ids 14, 6 and 22 hide the header container; all other types, and a null swap, get a
        // ColleaguesHeaderFragment added to it.
        if (mSwap?.typeId == 14 || mSwap?.typeId == 6 || mSwap?.typeId == 22) {
            binding.colleaguesHeaderFragment?.visibility = View.GONE
        } else {
            // Passes a source tag to the header based on the host's isFromCalendar flag.
            val navigatedFrom = if ((activity as SwapDetailsActivity).isFromCalendar) "navigated_from_calendar" else "navigated_from_activity_feed"
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(
                R.id.colleagues_header_fragment, ColleaguesHeaderFragment.newInstance(
                    mShiftBoundToUI,
                    mSwap,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    navigatedFrom
                )
            ).commit()
        }

        return binding.root
    }

    /**
     * A first name equal to "Manager", in any case, shows a bundled logo with no network call. Any
     * other name loads imageUrl through Glide with a centre crop, and a listener switches the
     * initial-letter placeholder on failure and off on success.
     */
    fun loadImage(imageUrl: String, firstName: String?) {
        if (firstName.equals("Manager", true)) {
            binding.offeredByColleagueIcon?.setImageResource(R.drawable.manager_logo_circle)
        } else {
            binding.offeredByColleagueIcon?.let {
                Glide.with(mContext)
                    .load(imageUrl)
                    .centerCrop()
                    .apply {
                        this
                            .listener(
                                object : RequestListener<Drawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?, model: Any,
                                        target: Target<Drawable>?, isFirstResource: Boolean
                                    ): Boolean {
                                        binding.offeredByPlaceholder?.visibility = View.VISIBLE
                                        // Shows the first character of the name in the placeholder
                                        // when the image cannot be loaded.
                                        binding.firstLetter?.text = (firstName?.getOrNull(0).toString())
                                        // Returning false lets Glide go on with its own failure
                                        // handling for the target.
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable?, model: Any,
                                        target: Target<Drawable>?, dataSource: DataSource,
                                        isFirstResource: Boolean,
                                    ): Boolean {
                                        binding.offeredByPlaceholder?.visibility = View.GONE
                                        // Returning false lets Glide place the loaded drawable
                                        // into the ImageView as usual.
                                        return false
                                    }
                                }
                            )
                            .into(it)
                    }
            }
        }
    }

    /**
     * A stored shift id of 0 or -1 means none was chosen, so the first shift on the given day is
     * accepted instead. With the initial value 0, a call with a day goes to
     * acceptSwapOfSelectedDay.
     */
    fun verifyDaySelectedMakeRequest(selectedDay: Calendar) {

        // Example: mSelectedShiftId 0 goes to acceptSwapOfSelectedDay; 57 goes straight to
        // acceptSwap(57).
        if(mSelectedShiftId == -1 || mSelectedShiftId == 0)
            acceptSwapOfSelectedDay(selectedDay)
        else
            acceptSwap(mSelectedShiftId)
    }

    /**
     * Used when the displayed shift has no known worksite. It shows the outside-primary banner and
     * re-enables the buttons that the accept dialog event disabled. It then asks for confirmation,
     * and only the positive choice sends an accept.
     */
    private fun showIsRemoteSwapWarning() {
        binding.bannerOutsidePrimaryWarning.visibility = View.VISIBLE
        // The buttons must be usable again here, because cancelling the dialog sends nothing and
        // would otherwise leave them disabled.
        viewModel.setAcceptButtonClickable(true)
        viewModel.setDeclineButtonClickable(true)

        DialogBuilder(
            mContext,
            R.string.confirm_shift_title,
            R.string.confirm_shift_message,
            R.string.cancel,
            R.string.confirm,
            object : DialogBuilder.DialogCallback {
                override fun callbackPositive() {

                    // A day picked earlier takes priority over the shifts attached to the swap.
                    selectedDay?.let {
                        acceptSwapOfSelectedDay(it)
                    } ?: run {

                        var shiftId : Int
                        // Type 2 cannot be accepted without a day, so it shows an error instead of
                        // sending a request.
                        if (mSwap?.typeId == 2) { //swap from calendar
                            showErrorView(R.string.error, "Select a day from calendar")
                        }
                        else if(mSwap?.typeId == 14 || mSwap?.typeId == 6) {
                            // For types 14 and 6, only a swap with a target shift and no
                            // originating shift is accepted, using the target's id. Any other
                            // shape shows the generic error.
                            if (mSwap?.originatingShift == null && mSwap?.targetShift != null) {
                                shiftId = mSwap?.targetShift?.shiftId ?: return
                                acceptSwap(shiftId)
                            } else {
                                val errorSubtitle = getString(R.string.error_subtitle)
                                showErrorView(R.string.error, errorSubtitle)
                            }
                        }else{
                            // All remaining types accept the originating shift; the lambda returns
                            // without a request when that shift or its id is missing.
                            shiftId = mSwap?.originatingShift?.shiftId ?: return
                            acceptSwap(shiftId)
                        }
                    }
                }

                override fun callbackNegative() {
                    //do nothing
                }
            }
        )
    }

    /**
     * Looks up the user's shifts on the given day and accepts the first one. A null or empty list
     * shows the no-available-shifts error and sends nothing.
     */
    fun acceptSwapOfSelectedDay(selectedDay: Calendar) {
        var shifts = this.mNGDataManager?.getShiftsByDate(selectedDay)
        if (!Utility.isNullOrEmpty(shifts)) {
            val shift = shifts?.get(0)
            shift?.let { acceptSwap(it.shiftId) }
        } else
            showErrorView(R.string.error, R.string.no_available_shifts)
    }

    /**
     * Records an analytics event with no properties before the request. The result arrives through
     * acceptSwapResponse.
     */
    private fun acceptSwap(selectedShiftId: Int) {
        val eventName = mContext.getString(R.string.swap_response_sent_event_name)
        AnalyticsUtils.fireMixpanelEvent(eventName, null)
        viewModel.acceptSwap(selectedShiftId)
    }

    /**
     * A null swap leaves the status button unchanged.
     */
    private fun swapUpdated(swap: Swap?) {
        swap?.let { updateStatusButton(it.statusId) }
    }

    /**
     * Maps a status id to the background and icon for the status button. 1 and 17 use the pending
     * style, 2 and 18 the approved style, and 3, 4, 5 and 19 the declined style. Every mapped case
     * hides the overlap banner. An unmapped id only hides the loading animation, so the button
     * keeps whatever visibility it had.
     */
    private fun updateStatusButton(statusId: Int) {
        when (statusId) {
            1, 17 -> {
                binding.bannerOverlapWarning.visibility = View.GONE
                this.updateStatusButton(
                    R.drawable.round_corner_rectangle_pending,
                    R.drawable.pending_icon,
                    statusId
                )
                hideLoadingAnimation()
            }
            2, 18 -> {
                binding.bannerOverlapWarning.visibility = View.GONE
                this.updateStatusButton(
                    R.drawable.round_corner_rectangle_approved,
                    R.drawable.ic_check_accept,
                    statusId
                )
                hideLoadingAnimation()
            }
            3, 5, 19 -> {
                binding.bannerOverlapWarning.visibility = View.GONE
                this.updateStatusButton(
                    R.drawable.round_corner_rectangle_declined,
                    R.drawable.warning,
                    statusId
                )
                hideLoadingAnimation()
            }
            4 -> {
                binding.bannerOverlapWarning.visibility = View.GONE
                this.updateStatusButton(
                    R.drawable.round_corner_rectangle_declined,
                    R.drawable.warning,
                    statusId
                )
                hideLoadingAnimation()
            }
            else -> hideLoadingAnimation()
        }
    }

    /**
     * Paints the status button and shows it, then hides the primary accept button and its
     * separator, since a status replaces the action. For example, status 18 gets the approved
     * background and check icon and keeps the "you accepted" text visible. Status 3 also hides the
     * offered-by row, and 3, 4, 5 and 19 hide the "you accepted" text.
     */
    private fun updateStatusButton(
        drawableResource: Int,
        bannerDrawableIcon: Int,
        statusId: Int
    ) {
        binding.statusButton?.setBackgroundResource(drawableResource)
        // The icon goes in the start slot; it stays null when the fragment has no activity.
        binding.statusButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
            activity?.let { ContextCompat.getDrawable(it, bannerDrawableIcon) },
            null,
            null,
            null
        )

        // The ViewModel's text is updated first and then copied to the button, so both show the
        // same label; when getStatusText returns null, the previous text is kept.
        ShiftUtils.getStatusText(statusId)?.let { viewModel.setSwapStatusText(it) }
        binding.statusButton?.text = viewModel.swapStatusText.value
        viewModel.setResponseStatusButtonVisibility(View.VISIBLE)

        binding.statusButton?.visibility = View.VISIBLE
        if (statusId == 3) {
            binding.offerByLl?.visibility = View.GONE
        }
        if (statusId == 3 || statusId == 4
            || statusId == 5 || statusId == 19
        ) {
            binding.youAcceptedText?.visibility = View.GONE
        } else {
            binding.youAcceptedText?.visibility = View.VISIBLE
        }

        binding.buttonPrimary?.visibility = View.GONE
        binding.bottomButtonSeparator?.visibility = View.GONE

        // Refreshes data-bound expressions after the direct view changes above.
        binding.notifyChange()
        hideLoadingAnimation()
    }

    /**
     * Opens the inbox with a source tag; unlike the calendar path, the host activity is not
     * finished.
     */
    private fun navigateToActivityFeedItemList() {
        val intent = Intent(mContext, InboxTabActivity::class.java)
        intent.putExtra("navigated_from", "activity_feed_child_screen")
        startActivity(intent)
    }

    /**
     * Starts the calendar and finishes the host activity, so going back does not return to this
     * swap.
     */
    private fun navigateCalendarActivity() {
        val intent = Intent(mContext, CalendarActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Renders a swap in a fixed order. The header step picks mShiftBoundToUI, the overlap and
     * worksite checks read that shift, and the detail views are filled from it.
     */
    private fun loadSwap(swap: Swap) {
        if (mSwap == null)
            mSwap = swap

        viewModel.setButtonDecline(R.string.decline)
        viewModel.setAcceptButtonClickable(true)
        viewModel.setDeclineButtonClickable(true)

        mSwap?.let {
            viewModel.setSwapData(it)
        }

        updateHeaderTitleAndName()
        updateWorksiteOverlapWarning()
        // Only types 2, 0 and 1 show who offered or accepted the shift; all other types hide that
        // row.
        if (mSwap?.typeId == 2 || mSwap?.typeId == 0 || mSwap?.typeId == 1) {
            updateShiftOriginatorData()
        } else {
            binding.offerByLl?.visibility = View.GONE
        }

        updateShiftDetailsViewsData()
        updatePosition()
        hideLoadingAnimation()
    }

    /**
     * When the current user created the offer, it shows the target user as "accepted by". It then
     * keeps the primary button only while the status is 1. Otherwise it fetches the originating
     * user; the someColleaguesResponse observer fills the name and avatar.
     */
    private fun updateShiftOriginatorData() {
        if (mSwap?.originatingUserId == mNGDataManager?.getCurrentUserId()) {
            mSwap?.let {
                // The colleague fetch also runs here so the avatar can load; its observer later
                // overwrites the name set from the cached colleague list.
                mSwap?.targetUserId?.toInt()?.let { it1 -> viewModel.fetchColleagueDetails(it1) }
            }

            binding.offeredByColleaguePrefix?.text = getString(R.string.accepted_by)
            binding.offeredByColleagueName?.text = mSwap?.targetUserId?.toInt()
                    ?.let { mSharedPrefsHelperManager?.getColleagueById(it)?.displayName }
            binding.youAcceptedText?.text = getString(R.string.you_offered)
            binding.youAcceptedText?.visibility = View.VISIBLE
            if (mSwap?.statusId == 1) {
                binding.buttonPrimary?.visibility = View.VISIBLE
                viewModel.setResponseStatusButtonVisibility(View.GONE)
                binding.statusButton?.visibility = View.GONE
            } else {
                binding.buttonPrimary?.visibility = View.GONE
            }


        } else {
            mSwap?.let {
                mSwap?.originatingUserId?.let { it1 -> viewModel.fetchColleagueDetails(it1) }
            }
        }
    }

    /**
     * Chooses mShiftBoundToUI from the swap type. Types 0, 1, 2, 4 and 22 defer to
     * setManagerShiftDetails, and type 14 uses the target shift. Type 6 uses the originating shift
     * when the target's shiftTypeId is 1, and the target shift otherwise. Any other type leaves
     * the field unchanged.
     */
    private fun updateHeaderTitleAndName() {
        when (mSwap?.typeId) {
            0, 1, 2, 4, 22 -> {
                setManagerShiftDetails()
            }

            14 -> {
                mShiftBoundToUI = mSwap?.targetShift
            }
            6 -> {
                if (mSwap?.targetShift?.shiftTypeId == 1) {
                    mShiftBoundToUI = mSwap?.originatingShift
                } else {
                    mShiftBoundToUI = mSwap?.targetShift
                }
            }
        }
    }

    /**
     * Asks the data manager whether the displayed shift overlaps others. Any missing shift, start
     * or end gives a null, which counts as no overlap. It then checks for a remote worksite and
     * repaints the status.
     */
    private fun updateWorksiteOverlapWarning() {
        var isOverlap = if (mShiftBoundToUI != null) {
            val startDate = mShiftBoundToUI?.start
            val endDate = mShiftBoundToUI?.end
            startDate?.let {
                endDate?.let { it1 ->
                    mNGDataManager?.getShiftOverlaps(
                        mShiftBoundToUI?.shiftId!!,
                        it,
                        it1,
                        mSwap?.targetShift
                    )
                }
            }
        } else {
            false
        }
        // A null from the chain above becomes false, so the banner is shown only for a definite
        // overlap.
        isOverlap = isOverlap ?: false
        binding.bannerOverlapWarning.visibility = if (isOverlap) View.VISIBLE else View.GONE
        // Verify if this a remote swap
        if (getWorksite() == null) {
            // A missing worksite shows the remote warning and its confirm dialog while the screen
            // is still loading.
            showIsRemoteSwapWarning()
        } else {
            binding.bannerOutsidePrimaryWarning.visibility = View.GONE
        }

        // Hides the status button first; swapUpdated shows it again only for a status id that
        // updateStatusButton maps.
        viewModel.setResponseStatusButtonVisibility(View.GONE)
        mSwap?.let { swapUpdated(it) }
    }

    /**
     * Searches the stored positions for the displayed shift's positionId and shows the first match
     * as " - title". No stored positions, a positionId of 0 or no match leaves the position empty.
     */
    private fun updatePosition() {
        val positions = mSharedPrefsHelperManager?.getStoredPositions()
        if (!Utility.isNullOrEmpty(positions)) {
            if (mShiftBoundToUI != null && mShiftBoundToUI?.positionId != null && mShiftBoundToUI?.positionId == 0) {
                return
            }
            positions?.let {
                for (pos in it) {
                    if (pos.positionId == mShiftBoundToUI?.positionId) {
                        viewModel.setPosition(" - " + pos.title)
                        return
                    }
                }
            }
        }
    }

    /**
     * Hides the managed shift type first, then returns early when the originating shift has no
     * managed type. A cached name is shown at once. Otherwise the id of the displayed shift's
     * managed type is requested from the server, and the shiftTypeResponse observer shows the
     * label.
     */
    private fun setShiftTypeViewData() {
        viewModel.setManagedShiftTypeVisibility(View.GONE)
        val managedShiftTypeId = mSwap?.originatingShift?.managedShiftTypeId?.toInt() ?: return
        val managedShiftType = mSharedPrefsHelperManager?.getManagedShiftTypeName(managedShiftTypeId)
        if (managedShiftType != null) {
            viewModel.setManagedShiftType(managedShiftType)
            viewModel.setManagedShiftTypeVisibility(View.VISIBLE)
        } else {
            // The request needs a non-null id; with a null id the list is built but no call is
            // made.
            mShiftBoundToUI?.managedShiftTypeId?.toInt().let {
                ArrayList<Int>().apply {
                    if (it != null) {
                        add(it)
                        viewModel.getShiftType(this)
                    }
                }
            }
        }
    }

    /**
     * Looks up worksite, hospital and department names from the displayed shift's ids; callers
     * treat a null result as a remote swap.
     */
    private fun getWorksite(): Worksite? {
        return mSharedPrefsHelperManager?.getWorksiteHospitalAndDeptName(
            mShiftBoundToUI?.worksiteId,
            mShiftBoundToUI?.hospitalId,
            mShiftBoundToUI?.departmentId,
            mShiftBoundToUI?.nodeId
        )
    }

    /**
     * Shows the hospital name in the worksite's colour and then the department. The shortcut
     * return is taken only when a hospital name, a displayed shift and the hospital view all
     * exist.
     */
    private fun setHospitalViewData() {
        val worksite = getWorksite()

        worksite?.hospitalName?.let {
            viewModel.setFacilityName(it)
            // The colour comes from Color.parseColor on the data manager's worksite colour string;
            // colorApplied is non-null only when this block ran.
            val colorApplied = mShiftBoundToUI?.let { shift ->
                binding.detailsHospital?.let { view ->
                    view.setTextColor(
                        Color.parseColor(mNGDataManager?.getWorksiteColor(shift))
                    )
                }
            }
            if (colorApplied != null) {
                setDepartmentViewData(worksite.departmentName)
                return
            }
        }

        // Reached when no hospital name exists or the colour could not be applied; the facility
        // then shows the unknown-hospital text in the default colour.
        val unknownHospital = getString(R.string.unknown_hospital)
        viewModel.setFacilityName(unknownHospital)
        binding.detailsHospital?.setTextColor(mContext.getColor(R.color.blue_alt))

        setDepartmentViewData(worksite?.departmentName)
    }

    /**
     * A null department name shows the unknown-department text.
     */
    private fun setDepartmentViewData(deptName: String?) {
        deptName?.let {
            viewModel.setDepartmentName(it)
        } ?: kotlin.run {
            val unknownDept = getString(R.string.unknown_department)
            viewModel.setDepartmentName(unknownDept)
        }
    }

    /**
     * Picks the icon from the displayed shift's type, start and absent flag; -1 from ShiftUtils
     * means no icon, and the current image is kept.
     */
    private fun setShiftTypeIcon() {
        val iconResId = mShiftBoundToUI?.run {
            ShiftUtils.getIconByType(shiftTypeId, start, isAbsent)
        }

        iconResId?.let {
            if (it != -1) {
                viewModel.setShiftTypeImgSrc(it)
            }
        }
    }

    /**
     * Type 6 whose target shift has shiftTypeId 1 hides the attribute views. The attribute text is
     * still computed from the originating shift, or set to the regular-shift text when there is
     * none.
     */
    private fun setShiftAttributes() {
        if (mSwap != null && mSwap?.typeId == 6 && mSwap?.targetShift != null &&
            mSwap?.targetShift?.shiftTypeId == 1
        ) {
            binding.detailsShiftAttributes?.visibility = View.GONE
            binding.detailsShiftAttributesText?.visibility = View.GONE
        }

        mSwap?.originatingShift?.let {
            val res = ShiftUtils.getEventTypeString(
                it.shiftTypeId,
                mSwap?.originatingShift?.isPreceptor,
                mSwap?.originatingShift?.isCharge,
                mSwap?.originatingShift?.isAbsent
            )

            res?.let { attributes ->
                viewModel.setShiftAttributes(attributes)
            }
        } ?: kotlin.run {
            val result = getString(R.string.regular_shift)
            viewModel.setShiftAttributes(result)
        }

    }

    /**
     * Type 2 gets the swap label and icon; every other type gets the accept label and icon.
     */
    private fun setSwapButtonData() {
        if (mSwap != null && mSwap?.typeId == 2) {
            binding.buttonSwapText?.text = getString(R.string.swap)
            binding.buttonSwapImage?.setImageDrawable(mContext.getDrawable(R.drawable.icon_swap))
        } else {
            binding.buttonSwapText?.text = getString(R.string.accept)
            binding.buttonSwapImage?.setImageDrawable(mContext.getDrawable(R.drawable.accept_filled))
        }
    }

    /**
     * Fills all detail views, and does so only when a displayed shift was chosen. The start is
     * parsed twice: once for the date label and once for the time range.
     */
    private fun updateShiftDetailsViewsData() {
        mShiftBoundToUI?.run {
            this?.let { shift ->
                val startDate = CalendarUtils.getFormattedCalendar(shift.start)
                val formattedDate = CalendarUtils.getFormattedShiftDate(startDate)
                viewModel.setStartDate(formattedDate)

                val startCalendar = CalendarUtils.getFormattedCalendar(shift.start)

                val shiftEndDate = CalendarUtils.getFormattedCalendar(shift.end)
                viewModel.setTime(CalendarUtils.getFormattedShiftRange(startCalendar, shiftEndDate))

                setShiftTypeViewData()
                setHospitalViewData()
                setShiftTypeIcon()
                setShiftAttributes()
                setSwapButtonData()

                // Notes are requested last; the result arrives through the notes observer.
                getSwapNotes()
            }
        }
    }

    /**
     * Requests notes for the swap's group only, as a one-item list tagged with the swap-group
     * entity key.
     */
    private fun getSwapNotes() {
        var swapGroupIDList = mSwap?.let { arrayListOf(it.swapGroupId) }
        swapGroupIDList?.let {
            notesViewModel.getNotes(
                it,
                NoteEntityTypeKeys.SWAP_GROUP.value
            )
        }
    }

    /**
     * For type 4 with status 17 or 18, the target shift is shown, falling back to the originating
     * shift; every other case uses the originating shift.
     */
    private fun setManagerShiftDetails() {
        mShiftBoundToUI = if (mSwap?.typeId == 4 && (mSwap?.statusId == 17 || mSwap?.statusId == 18)) {
            mSwap?.targetShift ?: mSwap?.originatingShift
        } else {
            mSwap?.originatingShift
        }
    }

    /**
     * Sends the accept for the swap's type once the accept dialog event succeeds. Type 2 opens the
     * calendar picker in the host, and type 0 with status 1 accepts as originator. Type 0 with
     * status 0 accepts as target, or offers full or partial first. Types 14 and 6 accept the
     * flex-off. Any other combination does nothing.
     */
    private fun acceptSwap() {
        if (mSwap?.typeId == 2) {
            mSwap?.let { swap ->
                (activity as? SwapDetailsActivity)?.showSwapCalendarFragment(swap)
            }
        } else if (mSwap?.typeId == 0 && mSwap?.statusId == 1) {
            viewModel.acceptGiveawayAsOriginator()

        } else if (mSwap?.typeId == 0 && mSwap?.statusId == 0) {
            // A group that allows partial answers lets the user take the whole shift or only a part.
            if (SwapsDataSharedPreference.getInstance(mContext).getSwapGroupsList()
                    ?.find { it.swapGroupId == mSwap?.swapGroupId }?.allowsPartialResponse == true) {
                // The partial dialog reports back through partialShiftCallback.
                DialogBuilder(mContext, partialShiftCallback)
            } else {
                viewModel.acceptGiveawayAsTargetUser()
            }

        } else if (mSwap?.typeId == 14 || mSwap?.typeId == 6) {
            viewModel.acceptFlexOff()
        }
    }

    /**
     * Handles the full, partial and cancel choices from the partial-shift dialog.
     */
    private val partialShiftCallback = object : DialogBuilder.PartialShiftDialogCallback {
        override fun acceptFullShift() {
            viewModel.acceptGiveawayAsTargetUser()
        }

        override fun acceptPartialShift() {
            // The partial path sends no request here; the host opens the partial-shift screen with
            // the originating shift.
            isRespondingToPartialSwap = true
            (activity as? SwapDetailsActivity)?.showPartialShiftFragment(mSwap?.originatingShift, null)
        }

        // Cancelling sends nothing, so the buttons disabled by the accept dialog event are enabled
        // again.
        override fun onCancel() {
            viewModel.setAcceptButtonClickable(true)
            viewModel.setDeclineButtonClickable(true)
        }
    }

    /**
     * Disables both buttons so a second decline cannot be sent while the first runs; the result,
     * or an error that re-enables them, comes through declineSwapResponse.
     */
    private fun handleDeclineSwap() {
        viewModel.setAcceptButtonClickable(false)
        viewModel.setDeclineButtonClickable(false)
        viewModel.declineSwap()
    }

    /**
     * Stores the picked day for the remote-swap confirm dialog.
     */
    fun setSelectedDay(day: Calendar) {
        selectedDay = day
    }

    companion object {
        /**
         * Builds the fragment with the swap stored under the same key that onCreateView reads.
         */
        fun newInstance(swap: Swap): SwapAvailableFragment {
            val args = Bundle()
            args.putParcelable("SELECTED_SWAP", swap)
            val fragment = SwapAvailableFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both ViewModels are scoped to this fragment, so they outlive a view rebuild. Each one gets
     * its own data manager from Injection.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(SwapAvailableViewModel::class.java)

        notesViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(EventDetailsViewModel::class.java)
    }

    /**
     * Registers every LiveData observer on viewLifecycleOwner, so the callbacks stop once the view
     * is destroyed. Each request's SUCCESS updates the screen. Most ERROR branches show the
     * message and re-enable both buttons.
     */
    private fun setUpObservers() {
        //loading observer
        viewModel.status.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { msg ->
                        showErrorView(msg)
                    }
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
            }
        }

        // Uses only the first colleague in the payload, and only when it has a first name; the
        // avatar loads only when an image URL is present.
        viewModel.someColleaguesResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let { response ->
                        val payload = response.payload
                        // colleague data
                        if (payload != null && payload.size > 0 && payload[0] != null && payload[0].firstName != null) {
                            payload[0].firstName?.let {
                                viewModel.setFirstName(it)
                            }

                            binding.offeredByColleagueName?.text = payload[0].displayName
                            payload[0].imageUrl?.let {
                                loadImage(
                                    imageUrl = it,
                                    firstName = payload[0].firstName
                                )
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { msg ->
                        showErrorView(msg)
                    }
                }
                Status.LOADING -> {
                }
            }
        }

        // A successful accept replaces mSwap with the server's swap and repaints the status button
        // from its new status id.
        viewModel.acceptSwapResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it?.data?.let { response ->
                        mSwap = response.payload
                        mSwap?.let {
                            swapUpdated(it)
                        }
                        hideLoadingAnimation()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { msg ->
                        showErrorView(msg)
                    }
                    viewModel.setAcceptButtonClickable(true)
                    viewModel.setDeclineButtonClickable(true)
                }
                Status.LOADING -> {

                }
            }
        }

        // A successful decline leaves this screen for the calendar or the inbox.
        viewModel.declineSwapResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it?.data?.let {
                        handleSwapDeclineResponse()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { msg ->
                        showErrorView(msg)
                    }
                    viewModel.setAcceptButtonClickable(true)
                    viewModel.setDeclineButtonClickable(true)
                }
                Status.LOADING -> {

                }
            }
        }

        // Same handling as acceptSwapResponse, for giveaway accepts.
        viewModel.acceptGiveawayResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it?.data?.let { response ->
                        mSwap = response.payload
                        mSwap?.let {
                            swapUpdated(it)
                        }
                    }
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { msg ->
                        showErrorView(msg)
                    }
                    viewModel.setAcceptButtonClickable(true)
                    viewModel.setDeclineButtonClickable(true)
                }
                Status.LOADING -> {

                }
            }
        }

        // Same handling as acceptSwapResponse, for flex-off accepts.
        viewModel.acceptFlexOffResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let { response ->
                        mSwap = response.payload
                        mSwap?.let {
                            swapUpdated(it)
                        }
                    }
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { msg ->
                        showErrorView(msg)
                    }
                    viewModel.setAcceptButtonClickable(true)
                    viewModel.setDeclineButtonClickable(true)
                }
                Status.LOADING -> {

                }
            }
        }


        // Only the first note is shown, with its creation date when that date formats. An empty
        // list hides the notes wrapper and its label.
        notesViewModel.getNotesResponse().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let { resp ->
                        resp.payload?.let { response ->
                            if (response.isNotEmpty()) {
                                viewModel.setNotesWrapperVisibility(View.VISIBLE)
                                response[0].note?.let { data ->
                                    viewModel.setNoteMessage(data)
                                }
                                response[0].created?.let {
                                    CalendarUtils.getShiftNoteFormattedDate(it)?.let { shiftNoteCreatedDate ->
                                        viewModel.setNoteDate(shiftNoteCreatedDate)
                                    }
                                }
                            } else {
                                viewModel.setNotesWrapperVisibility(View.GONE)
                                binding.label?.visibility = View.GONE
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { msg ->
                        showErrorView(msg)
                    }
                    viewModel.setAcceptButtonClickable(true)
                    viewModel.setDeclineButtonClickable(true)
                }
                Status.LOADING -> {

                }
            }
        }

        // On the accept dialog event, the buttons are disabled first. A missing worksite shows the
        // confirm dialog, which sends the accept itself and skips the analytics here. Otherwise it
        // records an event for types 14, 6 and 0, then dispatches through acceptSwap().
        viewModel.acceptSwapDlgEvent().observe(viewLifecycleOwner, { event ->
            when (event.status) {
                Status.SUCCESS -> {
                    viewModel.setAcceptButtonClickable(false)
                    viewModel.setDeclineButtonClickable(false)

                    // Verify if this is a remote swap
                    if (getWorksite() == null) {
                        showIsRemoteSwapWarning()
                    } else {
                        binding.bannerOutsidePrimaryWarning.visibility = View.GONE

                        when (mSwap?.typeId) {
                            14 -> {
                                fireMixpanelEvent(
                                    R.string.full_shift_accepted_source,
                                    R.string.accepted,
                                    true
                                )
                            }
                            6 -> {
                                fireMixpanelEvent(
                                    R.string.full_shift_accepted_source,
                                    R.string.accepted,
                                    false
                                )
                            }
                            0 -> {
                                fireMixpanelEvent(
                                    R.string.giveaway_completed_event_name,
                                    R.string.accepted,
                                    true
                                )
                            }
                        }
                        acceptSwap()
                    }
                }
                else -> {}
            }
        })

        // Shows the label of the first shift type returned by the request made in
        // setShiftTypeViewData.
        viewModel.shiftTypeResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let { resp ->
                        resp.payload?.let { response ->
                            if (response.size > 0) {

                                response[0].label?.let {
                                    viewModel.setManagedShiftType(it)
                                }

                                viewModel.setManagedShiftTypeVisibility(View.VISIBLE)
                                binding.shiftTypeText?.text = response[0].label
                                binding.shiftTypeText?.visibility = View.VISIBLE

                            }
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { msg ->
                        showErrorView(msg)
                    }
                    viewModel.setAcceptButtonClickable(true)
                    viewModel.setDeclineButtonClickable(true)
                }
                Status.LOADING -> {

                }
            }
        }

        // Records the decline analytics only when the current user did not create the swap, for
        // types 0 and 1. It then sends the decline in every case.
        viewModel.declineSwapDlgEvent().observe(viewLifecycleOwner, { event ->
            when (event.status) {
                Status.SUCCESS -> {
                    val isSwapCreator =
                        mSwap?.createdByUserId == mNGDataManager?.getCurrentUserId()
                    if (!isSwapCreator) {
                        if (mSwap?.typeId == 0) {
                            fireMixpanelEvent(
                                R.string.giveaway_completed_event_name,
                                R.string.declined,
                                false
                            )
                        } else if (mSwap?.typeId == 1) {
                            fireMixpanelEvent(
                                R.string.giveaway_completed_event_name,
                                R.string.declined,
                                false
                            )
                        }
                    }
                    handleDeclineSwap()
                }
                else -> {}
            }
        })
    }

    /**
     * Sends one analytics event with a single property, named by propertyTagId, whose value is the
     * true or false string resource chosen by status.
     */
    fun fireMixpanelEvent(
        eventNameId: Int,
        propertyTagId: Int,
        status: Boolean,
    ) {
        val nightConfirmation: MutableMap<String, String> = HashMap()
        nightConfirmation[this.resources.getString(propertyTagId)] =
            if (status) mContext.getString(R.string.true_property_value) else mContext.getString(
                R.string.false_property_value
            )
        AnalyticsUtils.fireMixpanelEvent(
            getString(
                eventNameId
            ), nightConfirmation
        )
    }

    /**
     * Re-enables the buttons, then leaves this screen by the host's isFromCalendar flag: the
     * calendar, which finishes the host, or the inbox.
     */
    private fun handleSwapDeclineResponse() {
        viewModel.setAcceptButtonClickable(true)
        viewModel.setDeclineButtonClickable(true)

        if ((activity as SwapDetailsActivity).isFromCalendar)
            navigateCalendarActivity()
        else
            navigateToActivityFeedItemList()
    }
}
