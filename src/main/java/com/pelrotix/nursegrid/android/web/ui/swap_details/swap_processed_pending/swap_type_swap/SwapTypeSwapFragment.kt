/*
 * Renders the details screen for one shift swap passed in as a parcelable argument, filling a
 * SwapTypeSwapViewModel that is bound to the layout and adding a colleagues header child fragment.
 * During view creation the view models are built and observed, then loadSwap re-reads the swap
 * from the local data manager and fills in the status, worksite, originator, target, notes and
 * overlap warnings. Names of users other than the current one are requested through the view
 * model, and the shared targetUserId field tells the colleague observer which side a reply belongs
 * to. Accept and decline start as dialog events that call the view model, and their responses
 * either reload the swap or open the calendar.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_details.swap_processed_pending.swap_type_swap

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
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
import com.pelrotix.nursegrid.android.web.databinding.SwapTypeSwapFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.event_details.EventDetailsViewModel
import com.pelrotix.nursegrid.android.web.ui.inbox.InboxTabActivity
import com.pelrotix.nursegrid.android.web.ui.swap_details.SwapDetailsActivity
import com.pelrotix.nursegrid.android.web.ui.swap_details.colleagues_header.ColleaguesHeaderFragment
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.ShiftUtils
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import androidx.fragment.app.FragmentTransaction

class SwapTypeSwapFragment : BaseFragment() {

    /**
     * Holds the inflated layout binding, so it is null until onCreateView runs; every view access
     * below therefore uses safe calls.
     */
    private var mBinding: SwapTypeSwapFragmentBinding? = null
    private var mHelper: UserDataSharedPrefsHelper? = null
    private var mHelperController: SharedPreferenceController? = null
    private var mNGDataManager: NGDataManager? = null
    private var mSharedPrefsHelperManager: SharedPreferenceManager? = null
    /**
     * Holds the swap currently on screen. loadSwap sets it to the stored copy when one exists, and
     * the accept response replaces it.
     */
    private var swap: Swap? = null
    /**
     * Created when the fragment object is constructed, before onCreate, so the data manager built
     * in onCreate and both view model factories can use it.
     */
    private var mNGService: NGApiService? = NGApiService.ServiceCreator.newService(Gson())
    /**
     * Stays -1 until updateShiftTargetUserDetails starts a colleague lookup for the target user.
     * The colleague observer uses it to route a fetched name to the target (not -1) or the
     * originator (-1).
     */
    private var targetUserId = -1
    /**
     * Created in setupViewModel, which must run before setUpObservers or the binding assignment,
     * otherwise reading this lateinit property throws.
     */
    private lateinit var viewModel: SwapTypeSwapViewModel
    /**
     * Loads the notes attached to the swap group; its response fills the note section of the main
     * view model.
     */
    private lateinit var notesViewModel: EventDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.swap_type_swap_fragment, container, false
        )
        // The key must match the one written by newInstance. This local variable shadows the swap
        // field, which loadSwap sets later.
        val swap: Swap? = requireArguments().getParcelable("SELECTED_SWAP")
        // The cast expects the host activity to be SwapDetailsActivity and throws if it is not.
        // The resulting string only tags where the header was opened from.
        val source: String = if ((activity as SwapDetailsActivity).isFromCalendar) {
            "navigated_from_calendar"
        } else {
            "navigated_from_activity_feed"
        }
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        // The header receives the originating shift, the swap and the source tag, with null for
        // the other optional arguments.
        transaction.add(
            R.id.colleagues_header_fragment, ColleaguesHeaderFragment.newInstance(
                swap?.originatingShift, swap, null, null,
                null, null, null, null, source
            )
        )
        transaction.commit()
        // The order matters: view models first, then observers, then the binding, so the LiveData
        // updates made by loadSwap reach the layout.
        setupViewModel()
        setUpObservers()
        mBinding?.viewModel = viewModel
        // With no swap argument the screen keeps whatever defaults the layout and view model
        // provide.
        if (swap != null) {
            viewModel.setSwap(swap)
            loadSwap(swap)
        }
        return mBinding?.root
    }

    /**
     * Loads the originator's profile picture into the "offered by" icon. If the load fails, the
     * icon is hidden and the placeholder is shown in its place.
     */
    fun loadOriginatorImage(url: String) {
        val originatorImageView = mBinding?.offeredByColleagueIcon
        if (originatorImageView != null) {
            Glide.with(mContext).load(url).centerCrop()
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        mBinding?.offeredByColleagueIcon?.visibility = View.GONE
                        mBinding?.offeredByPlaceholder?.visibility = View.VISIBLE
                        // Returning false lets the library carry on with its normal failure
                        // handling after the views are switched.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        mBinding?.offeredByColleagueIcon?.visibility = View.VISIBLE
                        // Returning false lets the library put the drawable into the target
                        // itself.
                        return false
                    }
                })
                .into(originatorImageView)
        }
    }

    /**
     * Gives the status button the given background drawable, makes it visible and sets the banner
     * icon. notifyChange makes the binding rebind all its expressions.
     */
    fun updateStatusButton(drawableResource: Int, bannerDrawableIcon: Int) {
        mBinding?.statusButton?.setBackgroundResource(drawableResource)
        mBinding?.statusButton?.visibility = View.VISIBLE
        mBinding?.responseStatusIcon?.setImageDrawable(
            resources.getDrawable(
                bannerDrawableIcon
            )
        )
        mBinding?.notifyChange()
    }

    /**
     * Opens the inbox with a navigated_from extra and finishes the host activity, so pressing back
     * does not return to this screen.
     */
    fun navigateToActivityFeedItemList(){
        // open Activity Feed item list
        val intent = Intent(mContext, InboxTabActivity::class.java)
        val navigatedFrom = "activity_feed_child_screen"
        intent.putExtra("navigated_from", navigatedFrom)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Finishes the host activity after starting the calendar, so the swap details are removed from
     * the back stack.
     */
    private fun navigateCalendarActivity() {
        startActivity(Intent(mContext, CalendarActivity::class.java))
        requireActivity().finish()
    }

    /**
     * Maps a status id to a button style. 2 and 18 use the approved style, 17 uses pending, and 3,
     * 4, 5 and 19 use declined, with 17 and the declined group also hiding accept/decline. For 1,
     * the swap's originating user gets the accept/decline buttons while anyone else sees pending.
     * The status text is set for every id, including ids with no branch.
     */
    private fun updateStatusButton(statusId: Int) {
        if (statusId == 2 || statusId == 18) {
            updateStatusButton(
                R.drawable.round_corner_rectangle_approved,
                R.drawable.ic_check_accept
            )
        } else if (statusId == 17) {
            viewModel.setAcceptDeclineButtonWrapper(View.GONE)
            updateStatusButton(
                R.drawable.round_corner_rectangle_pending,
                R.drawable.pending_icon
            )
        } else if (statusId == 3 || statusId == 4 || statusId == 5 || statusId == 19) {
            viewModel.setAcceptDeclineButtonWrapper(View.GONE)
            updateStatusButton(
                R.drawable.round_corner_rectangle_declined,
                R.drawable.warning
            )
        } else if (statusId == 1) {
            // Compares against the swap field, so loadSwap must have set it before this runs.
            if (swap?.originatingUserId == mNGDataManager?.currentUserId) {
                viewModel.setAcceptDeclineButtonWrapper(View.VISIBLE)
                mBinding?.bottomButtonSeparator?.visibility = View.VISIBLE
                viewModel.setResponseStatusButtonVisibility(View.GONE)
            } else {
                updateStatusButton(
                    R.drawable.round_corner_rectangle_pending,
                    R.drawable.pending_icon
                )
            }
        }
        // Runs after every branch, so even an unmatched id gets its status text.
        viewModel.setSwapStatusText(ShiftUtils.getStatusText(statusId))
    }

    /**
     * Fills the originator section: the hospital text colour, the date and time range, and the
     * name. For the current user, the name and picture come from local data and the method returns
     * early. For anyone else, a server lookup is started and its reply is handled by the colleague
     * observer.
     */
    private fun updateShiftOriginatorDetails(originatorShift: Shift) {
        val sharedPrefsHelper = SharedPreferenceManager(mContext)
        val worksiteColor = sharedPrefsHelper.getWorksiteColorByShiftId(originatorShift)
        // Color.parseColor expects a colour string such as "#RRGGBB" and throws on a value it
        // cannot parse.
        mBinding?.detailsHospital?.setTextColor(Color.parseColor(worksiteColor))
        val startDate = CalendarUtils.getFormattedCalendar(originatorShift.start)
        val endDate = CalendarUtils.getFormattedCalendar(originatorShift.end)
        viewModel.setOriginatorDate(CalendarUtils.getFormattedShiftDate(startDate))
        viewModel.setOriginatorTimeRange(CalendarUtils.getFormattedShiftRange(
            startDate,
            endDate
        ))
        mNGDataManager?.let {
            val userId = originatorShift.userId
            if (userId == it.currentUserId) {
                viewModel.setOriginatorName(
                    it.currentUser?.firstName.toString() + " " + it.currentUser?.lastName)

                val imageUrl = it.currentUser?.imageUrl
                if (imageUrl != null) {
                    loadOriginatorImage(imageUrl)
                }
                // Returning here skips the loading animation and the server lookup below.
                return
            }
        }
        // The originator is another user: fetch the name from the server
        displayLoadingAnimation()
        // The reply arrives through getSomeColleaguesResponse. Whether it counts as the
        // originator's depends on targetUserId still being -1 when the reply comes back.
        viewModel.fetchColleagueDetails(-1, originatorShift.userId)

    }

    /**
     * Fills the target section from the target shift: date, range, shift type icon and department
     * name. It then sets the target name from local data for the current user, or starts a server
     * lookup for anyone else.
     */
    private fun updateShiftTargetUserDetails(
        targetShift: Shift,
        originatorShift: Shift
    ) {
        val startDate = CalendarUtils.getFormattedCalendar(targetShift.start)
        val endDate = CalendarUtils.getFormattedCalendar(targetShift.end)
        viewModel.setTargetDate(CalendarUtils.getFormattedShiftDate(startDate))
        viewModel.setTargetTimeRange(CalendarUtils.getFormattedShiftRange(startDate, endDate))
        swap?.targetUserId
        val drawableResourceId = ShiftUtils.getIconByType(
            targetShift.shiftTypeId,
            targetShift.start, targetShift.isAbsent
        )
        // getIconByType returns -1 when it has no icon; the icon view is shown only when an icon
        // was found.
        if (drawableResourceId != -1) {
            viewModel.setTargetShiftTypeImgSrc(drawableResourceId)
            mBinding?.targetShiftIcon?.visibility = View.VISIBLE
        }
        // This lookup is keyed by worksite, hospital, department and node ids. A missing worksite
        // or department name falls back to the unknown department string.
        val worksite = getHospitalName(targetShift)
        worksite?.departmentName?.let {
            viewModel.setTargetDepartmentName(it)
        } ?: run {
            viewModel.setTargetDepartmentName(getString(R.string.unknown_department))
        }
        mNGDataManager?.let {
            val userId = targetShift.userId
            if (userId == it.currentUserId) {
                viewModel.setTargetName(
                    it.currentUser?.firstName.toString() + " " + it.currentUser?.lastName)
                return
            }
        }
        // The target is another user: fetch the name from the server
        displayLoadingAnimation()
        // Recorded before the fetch so that the colleague observer assigns the reply to the target
        // name.
        targetUserId = targetShift.userId
        viewModel.fetchColleagueDetails(-1, targetShift.userId)
    }

    /**
     * Redraws the whole screen for a swap and is called again after a successful accept. It
     * prefers the stored copy of the swap and falls back to the argument. It resets the buttons
     * and warnings, then fills status, worksite, shift type, notes, both people and the overlap
     * warning in that order.
     */
    private fun loadSwap(swap: Swap) {
        //get unique swap from DB, to show accurate swap status
        var statusId = -1
        // A null data manager or a swap missing from the store both take the fallback branch
        // below.
        this.swap=mNGDataManager?.getSwapById(swap.swapId)
        if (this.swap!=null){
            statusId =this.swap!!.statusId
        }else{
        //fall back to the given swap when it is not in the DB
        this.swap=swap
        statusId = swap.statusId
        }
        //when currentUserId == swapOriginatorId
        var originatorShift = this.swap?.originatingShift
        var targetShift = this.swap?.targetShift
        // When the current user owns the originating shift and there is a target shift, the two
        // shifts are exchanged. The originator section then shows the other party's shift and the
        // target section shows the current user's.
        if (originatorShift?.userId == mNGDataManager?.currentUserId) {
            if (this.swap?.targetShift!=null) {
                originatorShift = this.swap?.targetShift
                targetShift = this.swap?.originatingShift
                mBinding?.youAcceptedText?.visibility = View.GONE
            }
        }
        // A swap with no target shift has nobody who accepted it, so this text is hidden.
        if (this.swap?.targetShift==null){
            mBinding?.youAcceptedText?.visibility = View.GONE
        }
        // Resets the defaults before the status is applied. updateStatusButton and the overlap
        // check only ever turn these views on or off from this starting state.
        viewModel.setAcceptDeclineButtonWrapper(View.GONE)
        viewModel.setResponseStatusButtonVisibility(View.VISIBLE)
        viewModel.setOverlapWarningVisibility(View.GONE)
        mBinding?.bottomButtonSeparator?.visibility = View.GONE
        if (statusId == 2 || statusId == 18) {
            updateStatusButton(R.drawable.round_corner_rectangle_approved, R.drawable.check)
        }
        // For ids 2 and 18 this sets the approved style again, using the ic_check_accept icon.
        updateStatusButton(statusId)
        originatorShift?.let {
            updateShiftWorksiteDetails(it)
        }
        // Reads the managed shift type from the swap's originating shift even when the two shifts
        // were exchanged above; nothing is set when the name lookup returns null.
        this.swap?.originatingShift?.managedShiftTypeId?.let {
            val managedShiftTypeName=mSharedPrefsHelperManager?.getManagedShiftTypeName(
                it
            )
            if (managedShiftTypeName != null) {
                viewModel.setManagedShiftType(managedShiftTypeName)
            }
        }
        getSwapNotes()
        originatorShift?.let { updateShiftOriginatorDetails(it) }
        // With both shifts present the target section is filled normally. Statuses 3 and 4 without
        // a target hide the offered section. Otherwise the target date and range are filled from
        // the originator shift.
        if (targetShift != null && originatorShift != null) {
            updateShiftTargetUserDetails(targetShift, originatorShift)
        } else if (this.swap?.statusId == 3 || this.swap?.statusId == 4) {
            mBinding?.youOfferedLl?.visibility = View.GONE
        } else {
            val date = originatorShift?.start?.let { CalendarUtils.getFormattedCalendar(it) }
            val endDate = originatorShift?.end?.let { CalendarUtils.getFormattedCalendar(it) }
            date?.let {
                val formattedDate = CalendarUtils.getFormattedShiftDate(it)
                if (formattedDate != null) {
                    viewModel.setTargetDate(formattedDate)
                }
            }
            val formattedDate = if (date != null && endDate != null) {
                 CalendarUtils.getFormattedShiftRange(date, endDate)
            } else {
                null
            }
            viewModel.setTargetTimeRange(formattedDate.toString())
        }
        // Runs last, so the warning views it may show are not reset again by the defaults set
        // above.
        updateShiftOverlapWarning(statusId)
    }

    /**
     * Asks for the notes of the swap's group as a one-item list under the SWAP_GROUP entity type.
     * Nothing is requested when the swap field is null.
     */
    private fun getSwapNotes() {
        val swapGroupIds = swap?.let { arrayListOf(it.swapGroupId) }
        swapGroupIds?.let { notesViewModel.getNotes(it, NoteEntityTypeKeys.SWAP_GROUP.value) }
    }

    /**
     * Despite its parameter name, this is also called with target shifts. It returns null when the
     * preference manager is missing or has no matching worksite, and callers treat null as an
     * unknown or outside worksite.
     */
    private fun getHospitalName(originatorShift: Shift): Worksite? {
        return mSharedPrefsHelperManager?.getWorksiteHospitalAndDeptName(
            originatorShift.worksiteId,
            originatorShift.hospitalId,
            originatorShift.departmentId,
            originatorShift.nodeId
        )
    }

    /**
     * Fills the facility, department, colour, shift type icon and attribute text from one shift.
     * Missing worksite names fall back to the unknown hospital and unknown department strings.
     */
    private fun updateShiftWorksiteDetails(originatorShift: Shift) {
        val worksite = getHospitalName(originatorShift)
        worksite?.hospitalName?.let {
            viewModel.setFacilityName(it)
        } ?: run {
            viewModel.setFacilityName(getString(R.string.unknown_hospital))
        }
        mBinding?.detailsHospital?.setTextColor(
            Color.parseColor(
                mNGDataManager?.getWorksiteColor(
                    originatorShift
                )
            )
        )
        worksite?.departmentName?.let {
            viewModel.setDepartmentName(it)
        } ?: run {
            viewModel.setDepartmentName(getString(R.string.unknown_department))
        }
        val drawableResourceId = ShiftUtils.getIconByType(
            originatorShift.shiftTypeId,
            originatorShift.start, originatorShift.isAbsent
        )
        // -1 means getIconByType has no icon for this type, so the previous image source is kept.
        if (drawableResourceId != -1) {
            viewModel.setShiftTypeImgSrc(drawableResourceId)
        }
        val eventTypeString = ShiftUtils.getEventTypeString(
            originatorShift.shiftTypeId, originatorShift.isPreceptor,
            originatorShift.isCharge, originatorShift.isAbsent
        )
        // A null attribute string leaves the previous shift attributes unchanged.
        eventTypeString?.let {
            viewModel.setShiftAttributes(it)
        }
    }

    /**
     * First checks the originating shift's worksite. When a target shift exists, the overlap check
     * and a second worksite check run on one shift: the target shift unless the status is 2 or 18,
     * otherwise the originating shift. The second worksite check then decides the final warning
     * state.
     */
    private fun updateShiftOverlapWarning(statusId: Int) {
        displayOutsideOfWorksiteWarning(swap?.originatingShift)
        // is there a target shift associated with the swap object or does the swap object only have originating user's shift
        if (swap?.targetShift != null) {
            // status is not APPROVED, use targetShift
            if (statusId != 2 && statusId != 18) {
                swap?.targetShift?.let { updateOverlapWarningView(it, false) }
            } else { // status is APPROVED, use originatingShift
                swap?.originatingShift?.let { updateOverlapWarningView(it, true) }
            }
        }
    }

    /**
     * Shows the overlap warning when any of the current user's shifts starts on the same calendar
     * day as this shift and is not equal to it. The comparison uses the Shift class's equals, so
     * the shift itself is skipped when the list holds an equal copy. The warning is never hidden
     * here, because loadSwap has already reset it to hidden.
     */
    private fun updateOverlapWarningView(shift: Shift, isOriginatorSift: Boolean) {
        val itemsList: List<Shift>? = mNGDataManager?.currentUser?.shifts
        var isSameDateWarning = false
        val targetSwapDate = CalendarUtils.getFormattedCalendar(shift.start)
        itemsList?.let {
            for (item in itemsList) {
                val current = CalendarUtils.getFormattedCalendar(item.start)
                // Only the start dates are compared: a listed shift starting later on the same day
                // counts, while a shift that starts the day before and runs over into this day
                // does not.
                if (CalendarUtils.isOnSameDay(current, targetSwapDate) && item != shift) {
                    isSameDateWarning = true
                    break
                }
            }
        }
        if (isSameDateWarning) {
            viewModel.setOverlapWarningVisibility(View.VISIBLE)
        }
        // display warning if this is for target user, and the target shift is not for his worksite
        displayOutsideOfWorksiteWarning(shift)
    }

    /**
     * Hides the outside-worksite warning only when the shift is present and its worksite lookup
     * succeeds; a null shift or an unknown worksite shows it.
     */
    private fun displayOutsideOfWorksiteWarning(shift: Shift?) {
        if ((shift?.let { getHospitalName(it) }) != null) {
            viewModel.setOutsidePrimaryWorksiteWarning(View.GONE)
        } else {
            viewModel.setOutsidePrimaryWorksiteWarning(View.VISIBLE)
        }
    }

    /**
     * Both view models get a factory with the same data manager and preference providers and are
     * scoped to this fragment, so the provider returns the same instances when the fragment is
     * recreated under the same owner.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(SwapTypeSwapViewModel::class.java)
        notesViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(EventDetailsViewModel::class.java)
    }

    /**
     * Observers are tied to the view lifecycle, so updates stop when the view is destroyed. Each
     * handler hides the loading animation and shows an error message on ERROR.
     */
    private fun setUpObservers() {
        viewModel.getStatus()
            .observe(viewLifecycleOwner, { event ->
                when (event.status) {
                    com.pelrotix.nursegrid.android.web.util.Status.SUCCESS -> {
                        hideLoadingAnimation()
                    }
                    com.pelrotix.nursegrid.android.web.util.Status.LOADING -> hideLoadingAnimation()
                    com.pelrotix.nursegrid.android.web.util.Status.ERROR -> {
                        hideLoadingAnimation()
                        event.message?.let { showErrorView(it) }
                    }
                    else -> {
                    }
                }
            })
        // Handles replies to fetchColleagueDetails. Only the first payload entry is read, and
        // targetUserId decides whether it fills the target name or the originator's name, label
        // and picture.
        viewModel.getSomeColleaguesResponse().observe(viewLifecycleOwner, { event ->
                when (event.status) {
                    com.pelrotix.nursegrid.android.web.util.Status.SUCCESS -> {
                        hideLoadingAnimation()
                        event.data?.payload?.let {
                            val item = it[0]
                            //targetUserName
                            if (targetUserId != -1) {
                                item.displayName?.let { displayName ->
                                    viewModel.setTargetName(displayName)
                                }
                            } else {
                                item.displayName?.let { displayName ->
                                    viewModel.setOriginatorName(displayName)
                                }
                                mBinding?.offeredByColleagueName?.text = item.displayName
                                item.imageUrl?.let { profileImage ->
                                    loadOriginatorImage(profileImage)
                                }
                            }
                        }
                    }
                    com.pelrotix.nursegrid.android.web.util.Status.ERROR -> {
                        hideLoadingAnimation()
                        event.message?.let { showErrorView(it) }
                        // On failure, the side given by the same targetUserId rule shows "Private"
                        // in place of a name.
                        if (targetUserId != -1) {
                            viewModel.setTargetName("Private")
                        } else {
                            viewModel.setOriginatorName("Private")
                        }
                    }
                    else -> {
                    }
                }
            })
        // The payload becomes the new swap field and the screen is redrawn from it. loadSwap still
        // checks the store first, so the stored copy wins when one exists.
        viewModel.getAcceptSwapResponse().observe(viewLifecycleOwner, { event ->
                when (event.status) {
                    com.pelrotix.nursegrid.android.web.util.Status.SUCCESS -> {
                        hideLoadingAnimation()
                        event.data?.let { data ->
                            swap = data.payload
                            swap?.let { loadSwap(it) }
                        }
                    }
                    com.pelrotix.nursegrid.android.web.util.Status.ERROR -> {
                        hideLoadingAnimation()
                        event.message?.let { showErrorView(it) }
                    }
                    else -> {
                    }
                }
            })
        // A successful decline carrying data leaves this screen for the calendar and finishes the
        // host activity.
        viewModel.getDeclineSwapAsOriginatorResponse().observe(
            viewLifecycleOwner,
            { event ->
                when (event.status) {
                    com.pelrotix.nursegrid.android.web.util.Status.SUCCESS -> {
                        hideLoadingAnimation()
                        event.data?.let { navigateCalendarActivity() }
                    }
                    com.pelrotix.nursegrid.android.web.util.Status.ERROR -> {
                        hideLoadingAnimation()
                        event.message?.let { showErrorView(it) }
                    }
                    else -> {
                    }
                }
            })

        // Shows the first note: its toString text and, when it has a created date that formats,
        // that date. An empty list hides the note wrapper and its label.
        notesViewModel.getNotesResponse().observe(viewLifecycleOwner) { event ->
            when (event.status) {
                com.pelrotix.nursegrid.android.web.util.Status.SUCCESS -> {
                    hideLoadingAnimation()
                    event.data?.payload?.let {
                        if (it.size > 0) {
                            viewModel.setNotesWrapperVisibility(View.VISIBLE)
                            val noteMessage = it[0].toString()
                            viewModel.setNoteMessage(noteMessage)
                            it[0].created?.let { date ->
                                CalendarUtils.getShiftNoteFormattedDate(date)?.let { noteDate ->
                                    viewModel.setNoteDate(noteDate)
                                }
                            }
                        } else {
                            viewModel.setNotesWrapperVisibility(View.GONE)
                            mBinding?.label?.visibility = View.GONE
                        }
                    }
                }
                com.pelrotix.nursegrid.android.web.util.Status.ERROR -> {
                    hideLoadingAnimation()
                    event.message?.let { showErrorView(it) }
                }
                else -> {
                }
            }
        }

        // Confirming the accept dialog hides the buttons and separator before the request is sent,
        // records the analytics event with true, and then sends the request. The result comes back
        // through getAcceptSwapResponse.
        viewModel.acceptSwapDlgEvent().observe(viewLifecycleOwner, { event ->
            when (event.status) {
                com.pelrotix.nursegrid.android.web.util.Status.SUCCESS -> {
                    viewModel.setAcceptDeclineButtonWrapper(View.GONE)
                    //set bottom button line visibility Gone
                    mBinding?.bottomButtonSeparator?.visibility = View.GONE
                    fireMixpanelEvent(true)
                    viewModel.acceptSwap()
                }
                else -> {
                }
            }
        })
        // Confirming the decline dialog records the analytics event with false and then calls
        // declineSwap. Events with any other status are ignored.
        viewModel.declineSwapDlgEvent().observe(
            viewLifecycleOwner,
            { event ->
                when (event.status) {
                    com.pelrotix.nursegrid.android.web.util.Status.SUCCESS -> {
                        fireMixpanelEvent(false)
                        viewModel.declineSwap()
                    }
                    else -> {
                    }
                }
            })

    }

    /**
     * Sends the swap-completed analytics event with one property, whose key is the "accepted"
     * string resource and whose value is the localized true or false string. For example, an
     * accept sends that key mapped to the true string.
     */
    fun fireMixpanelEvent(status: Boolean) {
        val propertyMap = HashMap<String, String>()
        var propertyValue = ""
        propertyValue = if (status) {
            mContext.getString(R.string.true_property_value)
        } else {
            mContext.getString(R.string.false_property_value)
        }
        propertyMap[resources.getString(R.string.accepted)] = propertyValue
        val eventName = getString(R.string.swap_completed_event_name)
        AnalyticsUtils.fireMixpanelEvent(eventName, propertyMap)
    }


    /**
     * Factory that puts the swap into the arguments under the same key onCreateView reads. A null
     * swap is allowed and leaves the screen unfilled.
     */
    companion object {
        @JvmStatic
        fun newInstance(swap: Swap?): SwapTypeSwapFragment {
            val args = Bundle()
            args.putParcelable("SELECTED_SWAP", swap)
            val fragment = SwapTypeSwapFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs before onCreateView, so the data manager and preference helpers are ready when loadSwap
     * uses them. mNGDataManager stays null only if the service field is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHelperController = SharedPreferenceController(mContext)
        mHelper = UserDataSharedPrefsHelper.getInstance(mContext)
        mNGDataManager = mNGService?.let { NGDataManager(it, mContext) }
        mSharedPrefsHelperManager = SharedPreferenceManager(mContext)
    }

}
