/*
 * Shows one colleague's profile: connection state, a month calendar of their shifts, an optional
 * comparison with the current user's shifts, and a slide-up panel for a chosen day or the
 * colleague menu. Data flows from onViewCreated through ColleagueProfileViewModel in a chain:
 * details, then worksites, then shifts. Each step is answered by an observer from setupObserver
 * that starts the next request. Between steps the data manager's temp colleague holds the
 * worksites and shifts. The compare button's own text serves as the comparison-mode flag, and
 * mSelectedWorksiteId, where -1 means every worksite, decides whether shifts are filtered.
 */
package com.pelrotix.nursegrid.android.web.ui.colleague_profile.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.AllEventsResponse
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.ColleagueShiftDetail
import com.pelrotix.nursegrid.android.web.data.model.HiddenWorksite
import com.pelrotix.nursegrid.android.web.data.model.Holiday
import com.pelrotix.nursegrid.android.web.data.model.Holidays
import com.pelrotix.nursegrid.android.web.data.model.ManagedShiftType
import com.pelrotix.nursegrid.android.web.data.model.MessageInboxItem
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarCellObject
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.FragmentProfileBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.add_colleagues.ColleagueSharedViewModel
import com.pelrotix.nursegrid.android.web.ui.add_colleagues.ColleaguesListTabActivity
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.calendar_component.DatePickerController
import com.pelrotix.nursegrid.android.web.ui.messages_tab.create_conversation.NewConversationActivity
import com.pelrotix.nursegrid.android.web.ui.messages_tab.message_inbox.MessagingActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CalendarObjectUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.ColleaguesDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.pelrotix.nursegrid.android.web.util.field_validators.BaseValidator
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the calendar's DatePickerController, so the day picker calls back into the year getters,
 * setters and day-selection methods below. As a ColleagueRemoveClickListener it opens the
 * colleague action menu.
 */
class ProfileFragment : BaseFragment(), DatePickerController, ColleagueRemoveClickListener {

    /**
     * Holds the host activity when it implements ProfileFragmentClickListener, and stays null
     * otherwise. A null value turns worksite arrow clicks into no-ops.
     */
    private var context: ProfileFragmentClickListener? = null
    /**
     * Set to the same object as context in onAttach. It is the one used to forward worksite menu
     * clicks.
     */
    private var mClickListener: ProfileFragmentClickListener? = null
    /**
     * -1 means all of the colleague's worksites: shifts are unfiltered and the comparison row is
     * visible. Any other value, 0 in the filter paths, makes formatColleagueShifts filter shifts
     * by the stored worksite filter or by this id.
     */
    private var mSelectedWorksiteId: Int = 0

    lateinit var mBinding: FragmentProfileBinding
    private lateinit var viewModel: ColleagueProfileViewModel
    private lateinit var colleagueViewModel: ColleagueSharedViewModel
    private var mSharedPreferenceManager: SharedPreferenceManager? = null
    private var mDataManager: NGDataManager? = null
    private var mHelperController: SharedPreferenceController? = null

    private lateinit var mNGService: NGApiService
    /**
     * Read from the fragment arguments in onCreate, or -1 when absent. Every ViewModel request in
     * this class is keyed by it.
     */
    private var mColleagueId: Int = 0
    private var mSelectedColleague: Colleague? = null
    private var mColleagueFirstName: String? = null
    private var mHolidayName: String? = null
    /**
     * Kept from onCreateOptionsMenu so comparison mode can hide and restore main_menu_group.
     */
    private var mMenu: Menu? = null
    /**
     * The colleague's worksites from the last successful worksites response. formatColleagueShifts
     * and the day-detail lists read them.
     */
    private var mWorksites: ArrayList<Worksite>? = null
    /**
     * After formatColleagueShifts this is the same list object as mColleagueShifts. When
     * getOverlappingShifts removes matched items, both fields see the change.
     */
    private var mColleagueShiftList: ArrayList<Shift>? = null
    private var mColleagueShifts: ArrayList<Shift>? = arrayListOf()
    private var mAdapter: ScheduleOverlapDrawerAdapter? = null
    /**
     * Display strings for the colleague action menu, rebuilt by getMenuOptionsList before each
     * opening. Menu clicks are dispatched by comparing against these strings.
     */
    private var menuList : ArrayList<String>? = null
    /**
     * Backs the DatePickerController year accessors. initAdapterData sets the maximum and
     * scrollToCurrentMonth sets the start.
     */
    private var mMaxYear : Int = 0
    private var mStartingYear: Int = 0
    /**
     * Shift details for the selected day, rebuilt by handleDaySelected. The shift-type observer
     * reuses them once managed shift types arrive.
     */
    private var overlappedUserShiftsList: ArrayList<ColleagueShiftDetail>? = arrayListOf()
    private var overlappedColleagueShiftsList: ArrayList<ColleagueShiftDetail>? = arrayListOf()
    /**
     * Label of the last selected day. The shift-type observer needs it to show the day panel after
     * an asynchronous fetch.
     */
    private var day: String? = null

    companion object {
        private const val SELECTED_WORKSITE_ID = "SELECTED_WORKSITE_ID"
        private const val COLLEAGUE_ID = "colleague_id"

        /**
         * Packs the worksite and colleague ids into the arguments Bundle, so they survive fragment
         * recreation. onCreate reads them back with -1 as the default.
         */
        fun newInstance(
            selectedWorksiteId: Int,
            mColleagueId: Int
        ): ProfileFragment =
            ProfileFragment().apply {
                arguments = Bundle().apply {
                    putInt(SELECTED_WORKSITE_ID, selectedWorksiteId)
                    putInt(COLLEAGUE_ID, mColleagueId)
                }
            }
    }

    /**
     * Captures the host only when it implements the click-listener interface. Otherwise both
     * listener fields stay null.
     */
    override fun onAttach(_context: Context) {
        super.onAttach(_context)
        if (_context is ProfileFragmentClickListener) {
            this.context = _context
            mClickListener = this.context
        }
    }

    /**
     * Reads the two ids from the arguments, with -1 when missing or when arguments are null. It
     * then builds the API service, data manager and preference helpers used by later callbacks.
     * Options-menu callbacks are enabled so onCreateOptionsMenu can keep the menu.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        mSelectedWorksiteId = arguments?.getInt(SELECTED_WORKSITE_ID, -1) ?: -1
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mDataManager = Injection.provideNGDataManager(mNGService, mContext)
        mColleagueId = arguments?.getInt(COLLEAGUE_ID, -1) ?: -1
        mHelperController = SharedPreferenceController(mContext)
        mSharedPreferenceManager = SharedPreferenceManager(mContext)
    }

    /**
     * Starts the load chain with the colleague details request. This relies on onCreateView having
     * created viewModel and registered the observer that receives the answer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getColleagueDetails(mColleagueId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        mMenu = menu
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Registered as a property so it exists before the fragment starts. It receives the
     * new-conversation screen's result. Only a RESULT_OK carrying a parcelable under
     * "channelConversation_object" opens that conversation, and any other result is ignored.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val channelConversationInfo: MessageInboxItem? =
                data.getParcelableExtra("channelConversation_object")
            if (channelConversationInfo != null) {
                navigateToChannelConversationWindow(channelConversationInfo)
            }
        }
    }

    /**
     * Prepares the calendar for display, then reloads worksites and shifts. The picker is made
     * non-selectable with reduced opacity. The maximum year is set before scrolling so the scroll
     * position is valid. The colleague image refreshes only when an image URL exists.
     */
    private fun initAdapterData() {

        // set up day picker
        val calendarLayout = mBinding.calendarLayoutInclude
        with(calendarLayout.calendarDayPicker) {
            setController(this@ProfileFragment)
        }
        // set max year
        setMaxYear(Constants.MAX_YEAR)
        // scroll to month
        scrollToCurrentMonth()
        calendarLayout.calendarDayPicker.setIsSelectable(false)
        calendarLayout.calendarDayPicker.setIsColorEnabledForSelectable(false)
        calendarLayout.calendarDayPicker.setReducedOpacity(true)
        viewModel.storeTempColleague(mSelectedColleague)
        mSelectedColleague?.let { colleague ->
            colleague?.imageUrl?.let {
                updateColleagueImage(it)
            }
        }
        loadColleagueData(mColleagueId)
    }

    /**
     * Resets the header to display mode and disables the compare button. It then requests
     * worksites, whose observer requests shifts, and formatColleagueShifts re-enables the button
     * once they are shown. The loading animation stays up until one of those observers hides it.
     */
    private fun loadColleagueData(colleagueId: Int) {
        updateDisplayName()
        updateLabel("Displaying ")
        mBinding.compareSchedules?.isEnabled = false
        displayLoadingAnimation()
        viewModel.getColleagueWorksites(colleagueId)
    }

    /**
     * Makes the picker start one year before the current one and scrolls to the current month.
     * Example: month index 3 of year Y gives starting year Y-1 and position (Y - (Y-1)) * 12 + 3 =
     * 15.
     */
    private fun scrollToCurrentMonth() {
        val calendarTmp = Calendar.getInstance(Locale.US)
        val currentYear = calendarTmp[Calendar.YEAR]
        val currentMonth = calendarTmp[Calendar.MONTH]
        setStartingYear(currentYear - 1)
        val position = (currentYear - getStartingYear()) * 12 + currentMonth
        mBinding.calendarLayoutInclude?.calendarDayPicker?.scrollToPosition(position)
        setLabel(currentMonth, currentYear)
    }

    /**
     * Order matters here. The ViewModels must exist before setupObserver registers on them. Both
     * must be ready before getColleague and before onViewCreated issues the first request. The
     * binding must be inflated before any of them touch views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater,
                            R.layout.fragment_profile, container, false)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        setupViewModel()
        setupObserver()
        mSelectedColleague = viewModel.getColleague(mColleagueId)
        // worksite arrow click listener
        mBinding.colleagueWorksiteDetail?.setOnClickListener {
            onWorksiteArrowClick()
        }
        menuList = arrayListOf()
        mBinding.calendarLayoutInclude?.calendarDayPicker?.setController(this)
        return mBinding.root
    }

    /**
     * Builds the slide-up menu from the colleague's relationshipId. 0 adds cancel_request. 1 adds
     * favorite or unfavorite, depending on isFavorite (which must be non-null), then remove and
     * message. 700 adds accept_request, and 800 or 900 add connect. Block is appended in every
     * case, so an unlisted id yields only block.
     */
    private fun getMenuOptionsList() {
        menuList?.clear()

        when (mSelectedColleague?.relationshipId) {
            0 -> menuList?.add(mContext.getString(R.string.cancel_request))
            1 -> {
                if (mSelectedColleague?.isFavorite!!)
                    menuList?.add(mContext.getString(R.string.unfavorite))
                else
                    menuList?.add(mContext.getString(R.string.favorite))
                menuList?.add(mContext.getString(R.string.remove))
                menuList?.add(mContext.getString(R.string.colleague_menu_message))
            }
            700 -> menuList?.add(mContext.getString(R.string.accept_request))
            800, 900 -> menuList?.add(mContext.getString(R.string.connect))
            else -> {}
        }
        menuList?.add(mContext.getString(R.string.block))
    }

    /**
     * Sets the header and visible sections from the relationship id. It overwrites the colleague's
     * relationshipId when one is given. For relationship 1, worksiteId -1 shows a connection
     * message with no calendar, which is how the worksites observer reports a colleague with no
     * worksites. Any other worksiteId shows the calendar unless the profile is private.
     */
    private fun updateColleagueProfile(colleague: Colleague?,
                                       colleagueRelationshipId: Int?,
                                       worksiteId: Int) {
        mSelectedColleague = colleague
        colleagueRelationshipId?.let { mSelectedColleague?.relationshipId = it }
        // A null relationship id falls to the else branch, which hides every section and shows
        // only the image and name.
        when(colleagueRelationshipId) {
            700 -> {
                mBinding.colleagueStatusIcon?.setImageDrawable(mContext.getDrawable(R.drawable.pending_invite))
                mBinding.textTitleConnectionStatus?.text = mContext.getString(R.string.colleague_connection_pending)
                mBinding.textMessageConnectionStatus?.text = StringBuilder().append(mSelectedColleague?.displayName)
                    .append(' ').append(mContext.getString(R.string.invitation_pending_msg)).toString()
                mSelectedColleague?.imageUrl?.let { updateColleagueImage(it) }
                updateDisplayName()
                enableBtnClickListeners()
                mBinding.cancelRequest?.text = mContext.getString(R.string.accept_request)
                mBinding.cancelRequest.setBackgroundColor(mContext.getColor(R.color.blue_alt))
                updateLayoutVisibility()
            }
            1 -> {
                mSelectedColleague?.imageUrl?.let { updateColleagueImage(it) }
                if (worksiteId == -1) {
                    updateLayoutVisibility()
                    mBinding.colleagueStatusIcon?.setImageDrawable(mContext.getDrawable(R.drawable.add_colleague_item))
                    mBinding.textTitleConnectionStatus?.text = StringBuilder().append(mSelectedColleague?.displayName).append(" ").append(mContext.getString(R.string.colleagues_connection_title)).toString()
                    mBinding.textMessageConnectionStatus?.text = StringBuilder().append(mContext.getString(R.string.`when`)).append(" ").append(mSelectedColleague?.displayName)
                        .append(" ").append(mContext?.getString(R.string.colleague_connection_msg)).toString()
                    mBinding.cancelRequest?.visibility = View.INVISIBLE
                } else {
                    // isProfilePrivate must be non-null here. A public profile shows the calendar
                    // and compare button and goes on to updateViewListeners, which loads worksites
                    // and shifts.
                    if (mSelectedColleague?.isProfilePrivate!!.not()) {
                        mBinding.calendarLayoutInclude?.calendarLayout?.visibility = View.VISIBLE
                        mBinding.calendarLayoutInclude?.calendarDayPicker?.visibility = View.VISIBLE
                        mBinding.comparisonRL?.visibility = View.VISIBLE
                        mBinding.compareSchedules?.visibility = View.VISIBLE
                        mBinding.colleagueStatus?.visibility = View.GONE
                        mBinding.textMessageConnectionStatus?.visibility = View.GONE
                        mBinding.textTitleConnectionStatus?.visibility = View.GONE
                        updateFavoriteStatus(mSelectedColleague?.isFavorite!!)
                        updateViewListeners()
                    } else {
                        mBinding.colleagueStatusIcon?.setImageDrawable(mContext.getDrawable(R.drawable.add_colleague_item))
                        mBinding.textTitleConnectionStatus?.text = mContext.getString(R.string.colleague_private_profile)
                        mBinding.cancelRequest?.visibility = View.GONE
                        updateDisplayName()
                        updateLayoutVisibility()
                    }
                }
            }
            // Relationship 2 shares this branch with 800 and 900. The cancelRequest button is
            // relabelled as a connect button, and its click listener sends an invite for these
            // three ids.
            800, 900, 2 -> {
                mBinding.colleagueStatusIcon?.setImageDrawable(mContext.getDrawable(R.drawable.add_colleague_item))
                mBinding.textTitleConnectionStatus?.text = StringBuilder().append(mContext.getString(R.string.you_are_not_connected))
                        .append(' ').append(mSelectedColleague?.displayName)
                        .append(' ').append(mContext.getString(R.string.as_a_colleague)).toString()
                mBinding.textMessageConnectionStatus?.text = StringBuilder().append(mContext.getString(R.string.add))
                    .append(' ').append(mSelectedColleague?.displayName)
                    .append(' ').append(mContext.getString(R.string.add_colleague_request_msg)).toString()
                mSelectedColleague?.imageUrl?.let { updateColleagueImage(it) }
                updateDisplayName()
                enableBtnClickListeners()
                mBinding.cancelRequest?.text = StringBuilder().append(mContext.getString(R.string.connect_with))
                    .append(' ').append(mSelectedColleague?.displayName).toString()
                updateLayoutVisibility()
            }
            0 -> {
                mBinding.colleagueStatusIcon?.setImageDrawable(mContext.getDrawable(R.drawable.pending_invite))
                mBinding.textTitleConnectionStatus?.text = mContext.getString(R.string.colleague_connection_pending)
                mBinding.textMessageConnectionStatus?.text = mContext.getString(R.string.colleague_connection_pending_msg)
                mSelectedColleague?.imageUrl?.let { updateColleagueImage(it) }
                updateDisplayName()
                enableBtnClickListeners()
                updateLayoutVisibility()
            }
            else -> {
                hideAllLayouts()
                mSelectedColleague?.imageUrl?.let { updateColleagueImage(it) }
                updateDisplayName()
            }
        }
    }

    /**
     * Keeps the cached colleague's isFavorite in step with the star. getMenuOptionsList and
     * getRelationshipTypeId both read that flag later.
     */
    fun updateFavoriteStatus(isFavorite: Boolean) {
        mSelectedColleague?.isFavorite = isFavorite
        if (isFavorite)
            mBinding.favoriteStar?.visibility = View.VISIBLE
        else
            mBinding.favoriteStar?.visibility = View.GONE
    }

    /**
     * Status-message layout: hides the calendar, comparison and worksite rows, and shows the
     * status icon, title and message. Every non-calendar relationship branch ends with this.
     */
    private fun updateLayoutVisibility() {
        mBinding.calendarLayoutInclude.calendarLayout.visibility = View.GONE
        mBinding.calendarLayoutInclude.calendarDayPicker.visibility = View.GONE
        mBinding.comparisonRL.visibility = View.GONE
        mBinding.compareSchedules.visibility = View.GONE
        mBinding.colleagueStatus.visibility = View.VISIBLE
        mBinding.textMessageConnectionStatus.visibility = View.VISIBLE
        mBinding.textTitleConnectionStatus.visibility = View.VISIBLE
        mBinding.label.visibility = View.GONE
        mBinding.colleagueWorksiteDetail.visibility = View.GONE
        mBinding.lineSeparator.visibility = View.GONE
    }


    /**
     * Unlike updateLayoutVisibility, it also hides the status texts and leaves the day picker's
     * own visibility untouched. It is used only for unrecognised relationship ids.
     */
    private fun hideAllLayouts() {
        mBinding.calendarLayoutInclude.calendarLayout.visibility = View.GONE
        mBinding.comparisonRL.visibility = View.GONE
        mBinding.compareSchedules.visibility = View.GONE
        mBinding.colleagueStatus.visibility = View.GONE
        mBinding.textMessageConnectionStatus.visibility = View.GONE
        mBinding.textTitleConnectionStatus.visibility = View.GONE
        mBinding.label.visibility = View.GONE
        mBinding.colleagueWorksiteDetail.visibility = View.GONE
        mBinding.lineSeparator.visibility = View.GONE
    }

    /**
     * Starts the calendar load through initAdapterData. The comparison row is shown only when
     * every worksite is selected. The compare button gets its toggle listener here, so these
     * bindings only happen on the relationship-1, public-profile path or after a worksite change.
     */
    private fun updateViewListeners() {
        initAdapterData()
        if (mSelectedWorksiteId != -1) {
            mBinding.comparisonRL?.visibility = View.GONE
        } else {
            mBinding.comparisonRL?.visibility = View.VISIBLE
        }

        mCalendarWeekLinearLayout = mBinding.calendarLayoutInclude?.daysOfWeek
        updateCalendarWeekDays()

        mBinding.compareSchedules?.setOnClickListener {
            // The button text is the mode flag: the compare text enters comparison and anything
            // else exits it. Entering dims the worksite row, hides the main menu group and builds
            // overlaps off the click handler. Exiting reloads the colleague's own worksites and
            // shifts to redraw the plain calendar.
            if (mBinding.compareSchedules.text == getString(R.string.compare_schedule_text)) {
                AnalyticsUtils.fireMixpanelEvent(mContext.getString(R.string.schedule_compared_event_name), null)
                mBinding.compareSchedules.setText(R.string.exit_compareschedule)
                // A new scope is created per click, with a Main dispatcher and its own Job. The
                // overlap work therefore runs on the main thread, after the click handler returns.
                val uiScope = CoroutineScope(Job() + Dispatchers.Main)
                displayLoadingAnimation()
                uiScope.launch {
                    getOverlappingShifts()
                }
                mBinding.label.alpha = 0.5F
                mBinding.colleagueWorksiteDetail.alpha = 0.5F
                mMenu?.setGroupVisible(R.id.main_menu_group, false)
                updateLabel("Comparing ")
            } else {
                mBinding.calendarLayoutInclude.calendarDayPicker.setShouldShowIcons(true)
                mBinding.compareSchedules.setText(R.string.compare_schedule_text)
                loadColleagueData(mColleagueId)
                mBinding.label.alpha = 1f
                mBinding.colleagueWorksiteDetail.alpha = 1f
                mMenu?.setGroupVisible(R.id.main_menu_group, true)
                updateLabel("Displaying ")
            }
        }

        enableBtnClickListeners()
    }

    /**
     * Binds the close control and the request button. The touch listener returns false so the
     * touch is not consumed after the panel collapses. The request button shows the loading
     * animation first, and the matching observer hides it when the call completes.
     */
    private fun enableBtnClickListeners() {
        mBinding.closePanel?.setOnTouchListener { _, _ ->
            mBinding.slidingLayout?.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
            false
        }
        mBinding.cancelRequest?.isClickable = true
        mBinding.cancelRequest?.setOnClickListener {
            displayLoadingAnimation()
            // The button's action follows the relationship: 800, 900 or 2 sends an invite, 700
            // accepts the incoming invite, and anything else clears the pending invite with the
            // current relationship id.
            if (mSelectedColleague?.relationshipId == 800 || mSelectedColleague?.relationshipId == 900 || mSelectedColleague?.relationshipId == 2) {
                mSelectedColleague?.let { colleague ->
                    colleagueViewModel.inviteColleague(colleague)
                }
            } else if (mSelectedColleague?.relationshipId == 700) {
                colleagueViewModel.acceptPendingInvite(mColleagueId)
            } else {
                mSelectedColleague?.let { colleague ->
                    viewModel.clearPendingInvite(mColleagueId, colleague.relationshipId)
                }
            }
        }
    }

    /**
     * On worksite icon click
     *
     * @return Boolean
     */

    private fun onWorksiteArrowClick() : Boolean {
        if (mBinding.compareSchedules.text != getString(R.string.exit_compareschedule)) {
            if (mBinding.expandArrow?.visibility == View.VISIBLE)
                mClickListener?.worksiteMenuClick()
        }
        return false
    }

    /**
     * Shows the first-letter placeholder at once while Glide loads the image into iconColleague.
     * On success the placeholder is hidden. On failure the image view is hidden, leaving the
     * letter. Both callbacks return false, so Glide still completes its normal target handling.
     */
    private fun updateColleagueImage(url: String) {
        Glide.with(mContext).load(url)
            .centerCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
                ): Boolean { mBinding.iconColleague.visibility = View.INVISIBLE
                    return false }
                override fun onResourceReady(
                    resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    mBinding.iconUserImageHolder.iconPlaceholder.visibility = View.INVISIBLE
                    mBinding.iconColleague.visibility = View.VISIBLE
                    return false
                }
            }).into(mBinding.iconColleague)

        mBinding.iconUserImageHolder.firstLetter.visibility = View.VISIBLE
        // firstOrNull gives a nullable Char, so a missing or empty first name turns into the text
        // "null" here.
        mBinding.iconUserImageHolder.firstLetter.text = mSelectedColleague?.firstName?.firstOrNull().toString()
        mBinding.iconUserImageHolder.iconPlaceholder.visibility = View.VISIBLE
        mBinding.iconColleague.visibility = View.VISIBLE
        mBinding.colleagueProfile.visibility = View.VISIBLE
    }

    private fun updateDisplayName() {
        mBinding.textColleagueDisplayName?.text = mSelectedColleague?.displayName
        // Cached alongside the displayed name. updateLabel reads the first name straight from
        // mSelectedColleague rather than from this field.
        mColleagueFirstName = mSelectedColleague?.firstName
    }

    /**
     * Example: label "Comparing " with first name Ana gives "Comparing Ana's schedule from". The
     * worksite row then finishes the sentence.
     */
    private fun updateLabel(label: String) {
        mBinding.label?.text = StringBuilder().append(label).append(mSelectedColleague?.firstName).append("'s schedule from").toString()
    }

    private fun updateWorksiteLayout(title: String?, subtitle: String?) {
        mBinding.textWorksiteName?.text = title
        mBinding.textWorksiteSubName?.text = subtitle
    }


    /**
     * The calendar cells go to the picker inside a Main-scope coroutine, so the update runs after
     * the current call returns. The loading animation shown first is hidden only once the cells
     * are applied.
     */
    fun updateShifts(shiftCalendarObjects: ArrayList<CalendarCellObject>) {
        // update view with calender objects
        val uiScope = CoroutineScope(Job() + Dispatchers.Main)
        displayLoadingAnimation()
        uiScope.launch {
            withContext(Dispatchers.Main) {
                mBinding.calendarLayoutInclude.calendarDayPicker.updateShiftsData(shiftCalendarObjects)
                hideLoadingAnimation()
            }
        }
    }

    /**
     * When the colleague list is non-empty, it is used directly rather than copied, so user
     * details appended in comparison mode also grow the caller's list. In comparison mode
     * userShiftDetails must be non-null. The analytics event records whether the tap came from
     * comparison or profile mode.
     */
    private fun showShiftsOnSelectedDayDialog(day: String, shiftDetails: ArrayList<ColleagueShiftDetail>, userShiftDetails: ArrayList<ColleagueShiftDetail>?) {
        var overlapShiftDetailList : ArrayList<ColleagueShiftDetail> = arrayListOf()
        if (shiftDetails.size > 0) {
            mBinding.drawerListRV?.visibility = View.VISIBLE
            overlapShiftDetailList = shiftDetails
        }
        if (mBinding.compareSchedules.text == getString(R.string.exit_compareschedule) && userShiftDetails!!.size > 0) {
            overlapShiftDetailList.addAll(userShiftDetails)
            fireMixpanelEvent(R.string.shift_select_on_col_profile_event_name, R.string.source_mode, R.string.comparison_mode_property_value)
        } else {
            fireMixpanelEvent(R.string.shift_select_on_col_profile_event_name, R.string.source_mode, R.string.profile_mode_property_value)
        }
        // The adapter is rebuilt on every tap with both profile image URLs. The holiday label
        // comes from the mHolidayName that onDayOfMonthSelected set just before.
        mAdapter = ScheduleOverlapDrawerAdapter(mContext, mSelectedColleague?.imageUrl, viewModel.getUserImageUrl(0))
        mAdapter?.setOverlapShiftList(overlapShiftDetailList)
        mBinding.drawerListRV?.adapter = mAdapter
        mBinding.calendarDayDetails?.text = day

        if (mHolidayName != null) {
            mBinding.calendarHoliday?.text = mHolidayName
            mBinding.calendarHoliday?.visibility = View.VISIBLE
        } else {
            mBinding.calendarHoliday?.visibility = View.GONE
        }
        // Collapses when there is nothing to list. Example: no colleague shifts outside comparison
        // mode collapses. No colleague shifts but two user shifts while comparing anchors the
        // panel at 70%.
        if (shiftDetails.size <= 0 && (mBinding.compareSchedules.text != getString(R.string.exit_compareschedule) || (userShiftDetails == null || userShiftDetails.size <= 0))) {
            // close panel if there are no shifts on that date
            mBinding.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            return
        }
        mBinding.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
        mBinding.slidingLayout?.setAnchorPoint(0.70f);
    }

    override fun getMaxYear(): Int {
        return mMaxYear
    }
    override fun setMaxYear(year: Int) {
        mMaxYear = year
    }
    override fun getStartingYear(): Int {
        return mStartingYear
    }

    override fun setStartingYear(year: Int) {
        mStartingYear = year
    }

    /**
     * Builds the holiday lookup key by plain concatenation of year, month and day, with a leading
     * 0 only for month indices up to 9 and no padding on the day. Example: month 3, day 7 of year
     * Y gives Y, then "03", then "7". The key must parse as an Int; the matching Holiday's
     * description, or null, is kept for the day panel.
     */
    override fun onDayOfMonthSelected(year: Int, month: Int, day: Int) {
        val cal = Calendar.getInstance(Locale.US)
        cal[Calendar.DAY_OF_MONTH] = day
        cal[Calendar.MONTH] = month
        cal[Calendar.YEAR] = year
        val holidayConst = if (month <= 9) {
            year.toString() + "" + "0" + month + "" + day
        } else {
            year.toString() + "" + month + "" + day
        }
        mHolidayName = (Holidays.getHolidays(mContext)[holidayConst.toInt()] as Holiday?)?.description
        handleDaySelected(cal)
    }

    /**
     * Called by the picker as the user scrolls and by scrollToCurrentMonth. Shows the month name
     * from CalendarUtils followed by the year.
     */
    override fun setLabel(month: Int, year: Int) {
        mBinding.calendarLayoutInclude?.textMonthLabel?.text = CalendarUtils.getStringMonth(month) + " " + year
    }

    /**
     * Swaps the day-detail views in the slide-up panel for the action menu, rebuilt from the
     * current relationship. The panel is anchored at 80%. Sliding fully closed (offset 0) restores
     * the day-detail views.
     */
    override fun onColleagueClickListener() {
        getMenuOptionsList()
        mBinding.calendarDayDetails.visibility = View.GONE
        mBinding.calendarHoliday.visibility = View.GONE
        mBinding.drawerListRV.visibility = View.GONE
        mBinding.colleagueNameLabel.visibility = View.VISIBLE
        mBinding.menuOptionsListview.visibility = View.VISIBLE
        mBinding.colleagueNameLabel?.text = mSelectedColleague?.displayName

        mBinding.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
        mBinding.slidingLayout?.setAnchorPoint(0.80f);
        mBinding.slidingLayout?.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) {
                if (slideOffset == 0f) {
                    mBinding.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
                    mBinding.calendarDayDetails.visibility = View.VISIBLE
                    mBinding.calendarHoliday.visibility = View.VISIBLE
                    mBinding.drawerListRV.visibility = View.VISIBLE
                    mBinding.colleagueNameLabel.visibility = View.GONE
                    mBinding.menuOptionsListview.visibility = View.GONE
                }
            }

            override fun onPanelStateChanged(panel: View, previousState: SlidingUpPanelLayout.PanelState, newState: SlidingUpPanelLayout.PanelState) {

            }
        })
        // menuList must be non-null here. It is created in onCreateView and filled just above.
        val adapter = ArrayAdapter(mContext, android.R.layout.simple_list_item_1, menuList!!)
        mBinding.menuOptionsListview?.adapter = adapter
        // Items are matched by their display string, so each branch must use the same string
        // resource that getMenuOptionsList added. Whatever was chosen, the panel is then collapsed
        // and the day-detail views restored.
        mBinding.menuOptionsListview?.setOnItemClickListener { adapterView, view, i, entityId ->

            val itemValue = menuList?.get(i)

            if (itemValue == mContext?.getString(R.string.favorite)) {
                fireMixpanelEvent(R.string.colleague_favorited_event_name, R.string.selection_property_source, R.string.favorited_property_value)
                viewModel.favoriteColleague(mColleagueId)
            } else if (itemValue == mContext?.getString(R.string.unfavorite)) {
                fireMixpanelEvent(R.string.colleague_favorited_event_name, R.string.selection_property_source, R.string.unfavorited_property_value)
                viewModel.unFavoriteColleague(mColleagueId)
            } else if (itemValue == mContext?.getString(R.string.colleague_menu_message)) {
                fireMixpanelEvent(R.string.conversation_event_name, R.string.selection_property_source, R.string.source_property_profile_menu)
                openConversationWindow()
            } else if (itemValue == mContext?.getString(R.string.remove)) {
                displayRemoveConfirmDialog()
            } else if (itemValue == mContext?.getString(R.string.block)) {
                displayBlockConfirmDialog()
            } else if (itemValue == mContext?.getString(R.string.connect)) {
                mSelectedColleague?.let { colleague ->
                    colleagueViewModel.inviteColleague(colleague)
                }
            } else if (itemValue == mContext?.getString(R.string.cancel_request)) {
                displayLoadingAnimation()
                // relationshipId must be non-null. This item is only offered when the id is 0, and
                // that id is sent with the clear request.
                viewModel.clearPendingInvite(mColleagueId, mSelectedColleague?.relationshipId!!)
            } else if (itemValue == mContext?.getString(R.string.accept_request)) {
                colleagueViewModel.acceptPendingInvite(mColleagueId)
            }
            mBinding.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            mBinding.calendarDayDetails.visibility = View.VISIBLE
            mBinding.calendarHoliday.visibility = View.VISIBLE
            mBinding.drawerListRV.visibility = View.VISIBLE
            mBinding.colleagueNameLabel.visibility = View.GONE
            mBinding.menuOptionsListview.visibility = View.GONE
        }

    }

    /**
     * Stores the new worksite choice, then reruns the calendar setup. That refetches worksites and
     * shifts and re-filters them against this id.
     */
    fun updateProfileDetails(worksiteId: Int) {
        mSelectedWorksiteId = worksiteId
        updateViewListeners()
    }

    fun startAddColleagueActivity() {
        startActivity(Intent(mContext, ColleaguesListTabActivity::class.java))
    }

    /**
     * Returns RESULT_OK to the host activity, then goes back. The add, dismiss and remove
     * observers call it after a successful response with data.
     */
    fun navigateBack() {
        if (activity != null) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.onBackPressed()
         }
    }

    /**
     * Shows or hides the expand arrow, which onWorksiteArrowClick checks before forwarding clicks
     * to the host.
     */
    fun updateWorksiteArrowClickListener(isEnabled: Boolean) {
        if (isEnabled)
            mBinding.expandArrow?.visibility = View.VISIBLE
        else
            mBinding.expandArrow?.visibility = View.GONE
    }

    /**
     * The positive callback sends the removal with the relationship type from
     * getRelationshipTypeId, and the negative one does nothing. On success the remove observer
     * navigates back.
     */
    private fun displayRemoveConfirmDialog() {
        val callback: DialogBuilder.DialogCallback = object :
            DialogBuilder.DialogCallback {
            override fun callbackPositive() {
                viewModel.removeColleague(mColleagueId, getRelationshipTypeId())
            }
            override fun callbackNegative() { }
        }
        DialogBuilder(mContext, "Remove Colleague",
            getString(R.string.remove_colleague_msg1) + " " + mBinding.textColleagueDisplayName?.text +
                    "? " + getString(R.string.remove_colleague_msg2),
            getString(R.string.no), getString(R.string.yes), callback)
    }

    /**
     * The positive callback sends the block request keyed by the same relationship type. The
     * negative callback does nothing.
     */
    private fun displayBlockConfirmDialog() {
        val callback: DialogBuilder.DialogCallback = object :
            DialogBuilder.DialogCallback {
            override fun callbackPositive() {
                viewModel.blockColleague(mColleagueId, getRelationshipTypeId())
            }
            override fun callbackNegative() { }
        }
        DialogBuilder(mContext, "Block Colleague",
            getString(R.string.block_colleague_msg1) + " " + mBinding.textColleagueDisplayName?.text +
                    "?  " + getString(R.string.block_colleague_msg2) +
                    getString(R.string.block_colleague_msg3),
            getString(R.string.no), getString(R.string.yes), callback)
    }

    /**
     * Maps relationship 1 to 1000 for a favorite and to 1 otherwise; every other id passes through
     * unchanged. Example: relationshipId 1 with isFavorite true gives 1000. The final !! throws
     * when there is no colleague or relationship id.
     */
    private fun getRelationshipTypeId(): Int {
        if (mSelectedColleague != null) {
            if (mSelectedColleague?.relationshipId!! == 1) {
                // a favorite colleague is reported with its own relationship type
                return if (mSelectedColleague != null && mSelectedColleague?.isFavorite!!) 1000 else 1
            }
        }

        return mSelectedColleague?.relationshipId!!
    }

    /**
     * Reapplies the stored worksite filter against the temp colleague's worksites. Example with
     * four stored worksites: a filter of 2 or 3 shows "Selected Worksites" with id 0. A filter of
     * 1 shows that worksite's names with id 0. A filter of 4 shows "All Worksites" with id -1. An
     * empty filter falls through to 0.
     */
    fun updateColleagueProfileWithFilters() {
        // update label
        val filteredWorksitesList = mHelperController?.getFilteredWorksitesList()!!
        ColleaguesDataSharedPreference(mContext).onlyColleaguesFilterStatus
        val tempStoredColleague = mSharedPreferenceManager?.getTempStoredColleague()

        if (filteredWorksitesList.size > 1 && filteredWorksitesList.size < (tempStoredColleague?.worksites?.size?: 0)) {
            mSelectedWorksiteId = 0
            updateWorksiteLayout("Selected Worksites", "${filteredWorksitesList.size} Worksites")
            updateProfileDetails(mSelectedWorksiteId)
            return
        }
        if (filteredWorksitesList.size == 1) {
            mSelectedWorksiteId = 0
            val worksiteObject = filteredWorksitesList[0]
            val worksiteName = getWorksiteName(worksiteObject.hospitalId, worksiteObject.departmentId)
            worksiteName?.let { updateWorksiteLayout(it.departmentName, it.hospitalName) }
        }
        else if (filteredWorksitesList.size == tempStoredColleague?.worksites?.size!!) {
            updateWorksiteLayout("All Worksites", "${filteredWorksitesList.size} Worksites")
            mSelectedWorksiteId = -1
        } else {
            mSelectedWorksiteId = 0
        }
        updateProfileDetails(mSelectedWorksiteId)
    }

    /**
     * Linear search over the temp colleague's stored worksites for a matching hospital and
     * department pair. Returns the first match, or null, including when nothing is stored.
     */
    private fun getWorksiteName(hospitalId: Int?, departmentId: Int?) : Worksite? {
        val tempStoredColleague = mSharedPreferenceManager?.getTempStoredColleague()
        tempStoredColleague?.worksites?.forEach {
            if (it.hospitalId == hospitalId && it.departmentId == departmentId) {
                return it
            }
        }
        return null
    }

    /**
     * Sends one analytics event with a single property. All three arguments are string resource
     * ids, resolved to text here.
     */
    fun fireMixpanelEvent(eventNameId : Int,
                          sourcePropertyId : Int,
                          propertyValueId : Int) {
        val properties = HashMap<String, String>()
        properties[mContext.getString(sourcePropertyId)] = mContext.getString(propertyValueId)
        AnalyticsUtils.fireMixpanelEvent(mContext.getString(eventNameId), properties)
    }

    interface ProfileFragmentClickListener {
        fun worksiteMenuClick()
    }

    /**
     * Registers every response observer. The first-level observers use the view lifecycle, so they
     * are cleared when the view is destroyed. Each ERROR branch hides the loading animation and
     * shows the message, when one exists.
     */
    private fun setupObserver() {
        viewModel.getStatus().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> hideLoadingAnimation()
                Status.LOADING -> {}
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { msg -> showErrorView(msg) }
                }
            }
        }
        viewModel.colleagueDetails.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let { colleagueResponse ->
                        colleagueResponse.payload?.let { colleagueList ->
                            if (colleagueList.isNotEmpty()) {
                                // The first colleague in the payload becomes the temp colleague.
                                // Later observers add worksites and shifts to it. Worksite 0 is
                                // passed so relationship 1 goes on to the calendar path.
                                mDataManager?.storeTempColleague(colleagueList[0])
                                updateColleagueProfile(colleagueList[0], colleagueList[0].relationshipId, 0)
                            }
                        }
                    }
                }
                Status.LOADING -> {}
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { msg -> showErrorView(msg) }
                }
            }
        }

        // Used by the connect, invite and accept actions. Success with data leaves the profile
        // with RESULT_OK, and LOADING also hides the animation here.
        colleagueViewModel.listenAddOrDismissColleagueResponse().observe(viewLifecycleOwner) {
            when(it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let { responseData ->
                        navigateBack()
                    }
                }
                Status.LOADING -> hideLoadingAnimation()
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { msg -> showErrorView(msg) }
                }
            }
        }

        viewModel.removeColleagueResponse().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let { responseData ->
                        navigateBack()
                    }
                }
                Status.LOADING -> { }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { msg -> showErrorView(msg) }
                }
            }
        }

        // Updates the star and the cached isFavorite from the server payload rather than from the
        // requested value.
        viewModel.favoriteColleagueResponse.observe(viewLifecycleOwner) {
            when(it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let { responseStatus ->
                        responseStatus.payload?.let { payload ->
                            updateFavoriteStatus(payload.isFavorite)
                        }

                    }
                }
                Status.LOADING -> { }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { msg -> showErrorView(msg) }
                }
            }
        }

        // With at least one worksite, they are stored on the temp colleague and shifts are
        // requested. The early return keeps the loading animation running until
        // formatColleagueShifts hides it. An empty or null list redraws the profile with worksite
        // -1, which shows the connection message without a calendar.
        viewModel.colleagueWorksitesResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { responseData ->
                        mWorksites = responseData.payload
                        if (mWorksites != null && mWorksites!!.size > 0) {
                            val tempStoredColleague = mDataManager?.getTempStoredColleague()
                            tempStoredColleague?.worksites = mWorksites
                            mDataManager?.storeTempColleague(tempStoredColleague)
                            viewModel.getColleagueShifts(mColleagueId)
                            return@observe
                        }
                        hideLoadingAnimation()
                        mDataManager?.getTempStoredColleague()?.let { colleague ->
                            updateColleagueProfile(colleague, mSelectedColleague?.relationshipId, -1)
                        }
                    }
                }
                Status.LOADING -> { }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { msg -> showErrorView(msg) }
                }
            }
        }

        viewModel.colleagueShiftsResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { responseData ->
                        formatColleagueShifts(responseData)
                    }
                }
                Status.LOADING -> {

                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { msg -> showErrorView(msg) }
                }
            }
        }
        // Completes the day-tap path that handleDaySelected deferred while managed shift ids
        // exist. The payload is cached, straight when a cache exists or copied into a new list
        // otherwise. The panel is then shown for the remembered day.
        viewModel.shiftTypeResponse.observe(this) { responseResource ->
            when (responseResource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    responseResource.data?.let { responseData ->
                        val cachedShiftsTypes = mSharedPreferenceManager?.getCachedManagedShiftsTypes()
                        responseData.payload?.let { responsePayload ->
                            if (cachedShiftsTypes != null) {
                                mSharedPreferenceManager?.run {
                                    storeCachedManagedShiftTypes(responsePayload)
                                } ?: run {}
                            } else {
                                val tempShiftTypeList: ArrayList<ManagedShiftType> = arrayListOf()
                                tempShiftTypeList.addAll(responsePayload)
                                mSharedPreferenceManager?.storeCachedManagedShiftTypes(tempShiftTypeList)
                            }
                        } ?: run {}
                    }
                    if (day != null && overlappedColleagueShiftsList != null) {
                        showShiftsOnSelectedDayDialog(day!!, overlappedColleagueShiftsList!!, overlappedUserShiftsList)
                    }
                }
                Status.LOADING -> {}
                Status.ERROR -> {
                    hideLoadingAnimation()
                    responseResource.message?.let { showErrorView(it) }
                }
            }
        }
    }

    /**
     * Stores the converted shifts on the temp colleague for day taps, then draws them. With
     * worksite -1 every shift is drawn and the worksite row summarises the count. Otherwise shifts
     * are kept by the stored filter when it is non-empty, else by mSelectedWorksiteId. It ends by
     * hiding the loader and re-enabling the compare button.
     */
    private fun formatColleagueShifts(shiftsResponse: AllEventsResponse) {
        mColleagueShifts = viewModel.getTempUserShiftList(shiftsResponse.payload?.shifts)
        mColleagueShiftList = mColleagueShifts
        val tempStoredColleague = mDataManager?.getTempStoredColleague()
        tempStoredColleague?.colleagueTempShifts = mColleagueShifts
        mDataManager?.storeTempColleague(tempStoredColleague)

        if (mSelectedWorksiteId == -1) {
            // The !! relies on mWorksites, which the worksites observer sets to a non-empty list
            // before requesting shifts.
            if (mWorksites?.size!! > 1) {
                updateWorksiteLayout("All worksites", "${mWorksites?.size} worksites")
                updateWorksiteArrowClickListener(true)
            } else if (mWorksites?.size == 1) {
                mWorksites?.get(0)?.let { worksiteObject ->
                    worksiteObject.departmentName?.let { updateWorksiteLayout(it, worksiteObject.hospitalName) }
                    updateWorksiteArrowClickListener(false)
                }
            } else {
                updateWorksiteLayout("No Department", "No Worksite")
                updateWorksiteArrowClickListener(false)
            }
            SharedPreferenceManager(mContext).setShiftComparisonStatus(false)
            updateShifts(CalendarObjectUtils.parseShifts(mColleagueShifts, null, mWorksites, false))
        } else {
            val eventsList = arrayListOf<Shift>()
            // get filtered list
            val filteredWorksitesList: ArrayList<HiddenWorksite>? = mHelperController?.getFilteredWorksitesList()
            for (shift in mColleagueShifts.orEmpty()) {
                // A shift is added once for each filter entry with its worksite id, so duplicate
                // filter ids add it more than once.
                if(!BaseValidator.isEmptyOrNull(filteredWorksitesList)) {
                    filteredWorksitesList?.forEach {
                        if (shift.worksiteId == it.worksiteId)
                            eventsList.add(shift)
                    }
                } else {
                    if(shift.worksiteId == mSelectedWorksiteId)
                        eventsList.add(shift)
                }
            }
            SharedPreferenceManager(mContext).setShiftComparisonStatus(false)
            updateShifts(CalendarObjectUtils.parseShifts(eventsList, null, mWorksites, false))
        }
        hideLoadingAnimation()
        mBinding.compareSchedules?.isEnabled = true
    }

    /**
     * Merges the user's and colleague's shifts by calendar day, ignoring time. Colleague shifts on
     * a user's day are flagged as overlaps and taken out of mColleagueShiftList. User shifts on
     * days with no colleague shift are added as user overlaps. The colleague shifts left over are
     * added unflagged. Example: user days 3 and 5, colleague days 3, 3 and 9 give both day-3
     * colleague shifts flagged, the user's day 5, then day 9.
     */
    internal fun getOverlappingShifts() {
        val overlapShiftList: ArrayList<Shift> = arrayListOf()

        // from shared preferences
        val userShiftList = mDataManager?.getAllCurrentUserShifts()?.let { viewModel.getTempUserShiftList(it) }
        val tempSharedPreferenceManager = SharedPreferenceManager(mContext)
        tempSharedPreferenceManager.filterHiddenPersonalCalendars(mDataManager?.getCurrentUser()?.events)

        if (userShiftList != null) {
            for (userShift in userShiftList) {
                var userShiftFound: Boolean = false
                val iterator = mColleagueShiftList?.iterator()
                while (iterator != null && iterator.hasNext()) {
                    val mColleagueShift = iterator.next()
                    if (mColleagueShift != null) {
                        val colleagueDate = CalendarUtils.getFormattedCalDateTimeless(mColleagueShift.start)
                        val userDate = CalendarUtils.getFormattedCalDateTimeless(userShift.start)
                        if (userDate != null && colleagueDate != null && userDate.compareTo(colleagueDate) == 0) {
                            mColleagueShift.isUserOverlapShift = false
                            mColleagueShift.isDisplayOverlapIcon = true
                            overlapShiftList.add(mColleagueShift)
                            // Removing the match stops it being claimed twice and from being added
                            // again as a plain shift. A second user shift on the same day then
                            // finds nothing and is added as a user overlap. This also removes it
                            // from mColleagueShifts, the same list.
                            iterator.remove()
                            userShiftFound = true
                        }
                    }
                }
                if (!userShiftFound) {
                    userShift.isUserOverlapShift = true
                    userShift.isDisplayOverlapIcon = true
                    overlapShiftList.add(userShift)
                }
            }
        }
        if (mColleagueShiftList != null) {
            for (mColleagueShift in mColleagueShiftList!!) {
                mColleagueShift.isUserOverlapShift = false
                mColleagueShift.isDisplayOverlapIcon = false
                overlapShiftList.add(mColleagueShift)
            }
        }

        // Marks comparison mode in shared preferences before parsing, matching the true flag given
        // to parseShifts.
        SharedPreferenceManager(mContext).setShiftComparisonStatus(true)
        updateShifts(CalendarObjectUtils.parseShifts(overlapShiftList, null, mWorksites, true))
    }

    /**
     * Builds the day label and both detail lists for the tapped day. Colleague details come from
     * the temp colleague's shifts and user details from the stored current-user shifts. With no
     * managed shift ids the panel opens now. Otherwise the shift types are fetched first and their
     * observer opens it.
     */
    fun handleDaySelected(selectedDay: Calendar) {
        day = CalendarUtils.getStringDayOfWeek(selectedDay[Calendar.DAY_OF_WEEK])
            .toString() + ", " + CalendarUtils.getStringMonth(selectedDay[Calendar.MONTH]) + " " + selectedDay[Calendar.DAY_OF_MONTH]
        val tempColleagueShifts = mDataManager?.getTempStoredColleague()?.colleagueTempShifts
        overlappedColleagueShiftsList?.clear()
        overlappedColleagueShiftsList = tempColleagueShifts?.let { mColleagueTempShifts ->
            viewModel.getOverlapShiftDetailList(selectedDay, mColleagueTempShifts, mWorksites, mWorksites)
        }

        // preparing current user shifts
        val mCurrentUserShifts = mDataManager?.getAllCurrentUserShifts()
        overlappedUserShiftsList?.clear()
        // Falls back to an empty list, so comparison mode always has a non-null user list to
        // check.
        overlappedUserShiftsList = mCurrentUserShifts?.let { userShifts ->
            viewModel.getTempUserShiftList(userShifts)?.let {
                viewModel.getOverlapShiftDetailList(selectedDay, it, null, mWorksites)
            }
        } ?: arrayListOf()

        val managedShiftIds = viewModel.managedShiftIdsList
        if (managedShiftIds.isNullOrEmpty()) {
            overlappedColleagueShiftsList?.let {
                day?.let { it1 ->
                    showShiftsOnSelectedDayDialog(
                        it1,
                        it, overlappedUserShiftsList
                    )
                }
            }
        } else {
            viewModel.getManagedShiftTypes()
        }
    }

    fun getSelectedColleague(): Colleague? {
        return mSelectedColleague
    }

    /**
     * Both ViewModels are scoped to this fragment and built through the same factory. mNGService
     * must already be assigned, since each factory gets a data manager built on it.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        )[ColleagueProfileViewModel::class.java]
        colleagueViewModel = ViewModelProviders.of(this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext))
        )[ColleagueSharedViewModel::class.java]
    }

    /**
     * Uses a channel id made from both user ids, for example "uid12_uid34" for current user 12 and
     * colleague 34. If it is in the stored channel list, the existing conversation opens directly
     * with the colleague as sole recipient. Otherwise the new-conversation screen starts, and
     * resultLauncher opens what it returns.
     */
    private fun openConversationWindow() {
        // navigate to respective channel id page
        val sharedPreferenceObj = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper(it) }
        val channelList = sharedPreferenceObj?.getMessageChannelsList()
        val channelId = "uid${mDataManager?.getCurrentUserId()}_uid${mSelectedColleague?.userId}"

        if (channelList?.contains(channelId) == true) {
            val messageInboxItem = MessageInboxItem()
            messageInboxItem.channelId = channelId
            messageInboxItem.channelTitle = mSelectedColleague?.displayName
            messageInboxItem.channelRecipientsList = mSelectedColleague?.userId?.let {
                arrayListOf<Int>(
                    it
                )
            }
            messageInboxItem.let {
                navigateToChannelConversationWindow(it)
            }
        } else {
            createNewConversationActivity()
        }

    }

    /**
     * The extra key must match the one resultLauncher reads, since both pass the same
     * MessageInboxItem to MessagingActivity.
     */
    private fun navigateToChannelConversationWindow(channelConversationInfo: MessageInboxItem) {
        val intent = Intent(mContext, MessagingActivity::class.java)
        intent.putExtra("channelConversation_object", channelConversationInfo)
        startActivity(intent)
    }

    /**
     * Started through resultLauncher rather than startActivity, so the created conversation comes
     * back and is opened.
     */
    private fun createNewConversationActivity() {
        val intent = Intent(mContext, NewConversationActivity::class.java)
        resultLauncher.launch(intent)
    }

}
