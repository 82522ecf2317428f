/*
 * Runs a multi-step screen that creates a shift swap or giveaway for the shift passed in the
 * launching intent. Detail, swap-type and position-filter fragments are stacked in one container
 * on the back stack, and the toolbar's Next, Send, Done and Reset Filters items are shown or
 * hidden to match the step on top. Fragment callbacks send user choices either into the view model
 * (days, colleagues, notes, overtime) or into activity fields (times, shift type, position). Send
 * asks the view model to create the swap or giveaway, and LiveData observers then cache the
 * returned swap group, optionally create a note, and finish with RESULT_OK. Back navigation pops
 * the stack and finishes with RESULT_CANCELED once no earlier step remains.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_giveaway

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Position
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.SwapGroup
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.CreateSwapActivityBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.colleague_selection.ColleagueSelectionListener
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.SwapCreationListener
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.SwapTypeSelectionListener
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.give_away.CreateGiveAwayFragment
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.swap.CreateSwapDetailsFragment
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import java.text.ParseException
import java.util.Calendar
import java.util.Date

/**
 * Implements the listener interfaces its fragments call back into. Menu items only exist after
 * onCreateOptionsMenu, so every toolbar update goes through nullable references.
 */
class CreateSwapOrGiveawayActivity : BaseActivity(),
    ToolbarController,
    SwapTypeSelectionListener,
    SwapCreationListener,
    ColleagueSelectionListener,
    FilterPositionListener,
    SwapViewsClickListener {
    private lateinit var viewModel: CreateSwapOrGiveawayViewModel
    /**
     * Created when the activity is constructed and handed to both the data manager and the view
     * model factory.
     */
    private val mNGService = NGApiService.ServiceCreator.newService(Gson())
    private lateinit var mHelperController: SharedPreferenceController
    private var mHelper: UserDataSharedPrefsHelper? = null
    var binding: CreateSwapActivityBinding? = null

    /**
     * Read from the "SELECTED_SHIFT" intent extra; when it is null, the first screen load finishes
     * the activity with RESULT_CANCELED.
     */
    private var shift: Shift? = null
    /**
     * Chooses whether the first screen is swap details (true) or giveaway details (false).
     */
    private var isSwapType = false
    private var mManagedShiftType: String? = null

    /**
     * Fragment references let back handling tell which step was just popped; each is set back to
     * null when its step is left.
     */
    private var mCreateSwapDetailsFragment: CreateSwapDetailsFragment? = null
    private var mCreateGiveAwayFragment: CreateGiveAwayFragment? = null
    private var mFilterByPositionsFragment: FilterByPositionsFragment? = null
    private var mNGDataManager: NGDataManager? = null

    //Toolbar Buttons
    private var mNextButton: MenuItem? = null
    private var mSendButton: MenuItem? = null
    private var mDoneButton: MenuItem? = null
    private var mRestFilters: MenuItem? = null
    /**
     * Holds "giveaway" or "swap" and picks the toolbar title for swap types 0 and 1 in
     * showCreateSwapDetailsToolbar.
     */
    private var mShiftSelectedType: String? = null

    private var mSelectedPosition: Position? = null
    /**
     * Start and end times arrive through setSelectedStartTime and setSelectedEndTime, are checked
     * by validateViewData and are passed to the swap-type step.
     */
    private var mStartTime: Date? = null
    private var mEndTime: Date? = null
    private var mPositionsList: ArrayList<String>? = null
    private var shiftType = 0 // 1: Night Shift; 0: Day Shift

    /**
     * Carried across filter screen openings: read back from the filter fragment on back press and
     * passed to the next filter fragment created.
     */
    private var isStaffPoolToggleOn: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.create_swap_activity)
        mHelperController = SharedPreferenceController(mContext)
        mHelper = UserDataSharedPrefsHelper.getInstance(mContext)
        mNGDataManager = mNGService?.let { NGDataManager(it, mContext) }

        val toolbar: Toolbar? = binding?.toolbarLayout?.toolbar
        setSupportActionBar(toolbar)
        // The view model must exist before observers are attached and before setShift is called
        // below.
        setupViewModel()
        setUpObservers()

        // From API 33 the typed getParcelableExtra overload is used; older versions use the
        // untyped one.
        shift = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("SELECTED_SHIFT", Shift::class.java)
        } else {
            intent.getParcelableExtra("SELECTED_SHIFT")
        }
        shift?.let { viewModel.setShift(it) }

        isSwapType = intent.getBooleanExtra("IS_SELECTED_SWAP_TYPE", false)
        mManagedShiftType = intent.getStringExtra("MANAGED_SHIFT_TYPE")

        // Default title; the giveaway path replaces it when the menu is created.
        setToolbarTitle(R.string.create_swap_title)
    }

    /**
     * The first screen is loaded here rather than in onCreate because the screen methods toggle
     * menu item visibility, which needs the items looked up first.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.create_swap_menu, menu)
        mNextButton = menu.findItem(R.id.next)
        mSendButton = menu.findItem(R.id.send)
        mDoneButton = menu.findItem(R.id.done)
        mRestFilters = menu.findItem(R.id.reset_filters)

        // Create Swap Details Screen
        loadCreateSwapDetails(isSwapType)
        return true
    }

    private fun loadCreateSwapDetails(isSwap: Boolean) {
        // Clears the temporary eligible-shift and position lists so this flow starts without data
        // left over from an earlier one.
        mSharedPreferenceManager?.storeTemporaryEligibleShiftsList(null)
        mSharedPreferenceManager?.storeTemporaryPositionsList(null)

        if (shift == null) {
            returnResult(Activity.RESULT_CANCELED)
        } else {
            if (isSwap) {
                showCreateSwapDetailsScreen(shift!!, viewModel.selectedColleagueIds)
            } else {
                setToolbarTitle(R.string.giveaway)
                showCreateGiveAwayDetailsScreen(shift!!, viewModel.selectedColleagueIds)
            }
        }

    }

    private fun setToolbarTitle(titleId: Int) {
        binding?.toolbarLayout?.setTitle(titleId)
    }

    /**
     * Returns true for every item, including ids not handled here, so the event is always
     * consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when(item.itemId) {
            // Home and Done both go through onBackPressed so the same back stack handling applies.
            android.R.id.home -> onBackPressed()

            R.id.done -> onBackPressed()

            // Next only moves on after validateViewData passes; a ParseException from the next
            // step is printed and the current screen stays.
            R.id.next -> {
                if (validateViewData()) {
                    try {
                        handleNextButtonClick()
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
            }

            R.id.reset_filters -> mFilterByPositionsFragment?.resetPositionFilter()

            R.id.send -> {
               handleSendButtonClick()
            }
        }

        return true
    }

    private fun handleSendButtonClick() {
        // Swap types 0 and 1 are sent as giveaways, every other type as a swap
        if (viewModel.swapType != 0 && viewModel.swapType != 1) {
            // The event's boolean is true when no colleague has been selected.
            fireMixpanelEvent(R.string.swap_sent_event_name, viewModel.selectedColleagueIds.size <= 0)
            // Converts the selected Calendar days into the string list the swap request takes; the
            // cast requires selectedDays to be an ArrayList.
            val shiftsList = CalendarUtils.parseCalendarDaysForSwapCreation(viewModel.selectedDays as ArrayList<Calendar?>) as ArrayList<String>?
            viewModel.createSwap(
                shiftsList
            )
        } else {
            fireMixpanelEvent(R.string.giveaway_sent_event_name, viewModel.selectedColleagueIds.size <= 0)
            viewModel.createGiveaway()
        }
        // Marks shared data for refresh as soon as the request is issued, not only after it
        // succeeds.
        mHelper?.setShouldRefreshData(true)
    }

    @Throws(ParseException::class)
    fun handleNextButtonClick() {
        val selectedDays = viewModel.selectedDays
        // Only an empty, non-null list shows the error: zero selected days is rejected, while a
        // null list continues to the next step.
        if (selectedDays != null && selectedDays.size == 0) {
            showErrorView(R.string.empty_string, R.string.choose_at_least_aday_msg)
        } else {
            shift?.let { showCreateSwapTypeSwapScreen(it, viewModel.selectedColleagueIds) }
        }
    }

    /**
     * The staff pool toggle is read before popping, and the stack depth is counted before the pop
     * so handleBackPressed sees the depth that existed. With only the first details fragment on
     * the stack, count is 1, the pop empties it and handleBackPressed finishes the activity.
     */
    override fun onBackPressed() {
        mRestFilters?.isVisible = false
        mFilterByPositionsFragment?.let {
            isStaffPoolToggleOn = it.isStaffPoolToggleOn
        }

        val manager = supportFragmentManager
        val count = manager.backStackEntryCount
        manager.popBackStackImmediate()
        manager.beginTransaction().commit()
        handleBackPressed(count)
    }

    /**
     * Decides from the fragment references which step is now uncovered. A popped filter fragment
     * restores the toolbar as for swap type 0. A popped giveaway/swap fragment above swap details
     * restores the Next button and title for type 2. Any other case, or an empty stack, cancels.
     */
    private fun handleBackPressed(count: Int) {
        when {
            count > 0 -> when {
                mFilterByPositionsFragment != null && !mFilterByPositionsFragment!!.isVisible -> {
                    showCreateSwapDetailsToolbar(0)
                    mFilterByPositionsFragment = null
                }
                mCreateGiveAwayFragment != null && !mCreateGiveAwayFragment!!.isVisible -> if (mCreateSwapDetailsFragment != null) {
                    setToolbarTitle(R.string.create_swap_title)
                    showCreateSwapDetailsToolbar(2)
                    mCreateGiveAwayFragment = null
                } else {
                    returnResult(Activity.RESULT_CANCELED)
                }
                else ->
                    returnResult(Activity.RESULT_CANCELED)
            }
            else ->
                returnResult(Activity.RESULT_CANCELED)
        }
    }

    /**
     * Clears days, colleagues, note and overtime so switching type does not carry earlier
     * selections; the type is stored before the toolbar is updated for it.
     */
    private fun handleSwapTypeSelected(swapType: Int) {
        viewModel.clearSelectedDates()
        viewModel.clearSelectedColleagues()
        viewModel.setNotes("")
        viewModel.setOvertimeApproved(false)
        viewModel.swapType = swapType

        showCreateSwapDetailsToolbar(swapType)
    }

    /**
     * Drops the menu item and details fragment references.
     */
    override fun onDestroy() {
        mNextButton = null
        mDoneButton = null
        mSendButton = null
        mRestFilters = null
        mCreateSwapDetailsFragment = null
        super.onDestroy()
    }

    private fun showCreateSwapDetailsScreen(shift: Shift, selectedColleagueIds: ArrayList<Int>) {
        setToolbarTitle(R.string.create_swap_title)

        // The details fragment is reused on repeat calls, and the tag check stops it being added
        // twice if the menu is created again.
        if (mCreateSwapDetailsFragment == null)
            mCreateSwapDetailsFragment = CreateSwapDetailsFragment.newInstance(shift, mManagedShiftType, selectedColleagueIds, this)
        mDoneButton?.isVisible = false
        mSendButton?.isVisible = false
        mNextButton?.isVisible = true
        mRestFilters?.isVisible = false
        if (supportFragmentManager.findFragmentByTag("CreateSwapDetailsFragment") == null) {
            mCreateSwapDetailsFragment?.let {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, it, "CreateSwapDetailsFragment")
                    .addToBackStack("CreateSwapDetailsFragment").commit()
            }
        }
    }

    private fun showCreateGiveAwayDetailsScreen(shift: Shift, selectedColleagueIds: ArrayList<Int>) {
        setToolbarTitle(R.string.create_giveaway_title)

        mShiftSelectedType = "giveaway"
        if (mCreateGiveAwayFragment == null)
            // Reuses a giveaway fragment already held by the fragment manager under this tag
            // before building a new one.
            mCreateGiveAwayFragment = supportFragmentManager.findFragmentByTag("CreateGiveAwayFragment") as CreateGiveAwayFragment?
                ?: CreateGiveAwayFragment.newInstance(shift, mManagedShiftType, selectedColleagueIds, "giveaway", null, null)
        mDoneButton?.isVisible = false
        mSendButton?.isVisible = true
        mNextButton?.isVisible = false
        mRestFilters?.isVisible = false
        if (supportFragmentManager.findFragmentByTag("CreateGiveAwayFragment") == null) {
            mCreateGiveAwayFragment?.let {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, it, "CreateGiveAwayFragment")
                    .addToBackStack("CreateGiveAwayFragment").commit()
            }
        }
    }

    @Throws(ParseException::class)
    fun showCreateSwapTypeSwapScreen(shift: Shift, selectedColleagueIds: ArrayList<Int>) {
        setToolbarTitle(R.string.create_swap_title)

        mShiftSelectedType = "swap"
        // The same fragment reference serves the swap step, created with type "swap" and the
        // current start and end times; since back navigation clears the reference, a later Next
        // builds it again with the times current at that point.
        if (mCreateGiveAwayFragment == null)
            mCreateGiveAwayFragment = CreateGiveAwayFragment.newInstance(shift, mManagedShiftType, selectedColleagueIds, "swap", mStartTime, mEndTime)
        // This step is added without a tag, so the tag check here only finds a fragment added by
        // showCreateGiveAwayDetailsScreen.
        if (supportFragmentManager.findFragmentByTag("CreateGiveAwayFragment") == null) {
            mDoneButton?.isVisible = false
            mSendButton?.isVisible = true
            mNextButton?.isVisible = false
            mRestFilters?.isVisible = false
            mCreateGiveAwayFragment?.let {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, it)
                    .addToBackStack("CreateGiveAwayFragment").commit()
            }
        }
    }

    fun updatePositionFilterView(enableFilterPosition: Boolean?) {
        mCreateGiveAwayFragment?.updatePositionFilterView(enableFilterPosition)
    }

    /**
     * Callers pass RESULT_OK after a successful creation or RESULT_CANCELED when leaving.
     */
    fun returnResult(result: Int) {
        setResult(result)
        finish()
    }

    /**
     * Type 2 shows Next; types 0 and 1 show Send and title the screen by mShiftSelectedType. Other
     * values leave the buttons as they are, but the giveaway fragment is still refreshed with the
     * colleague list and current position.
     */
    private fun showCreateSwapDetailsToolbar(swapType: Int) {
        when (swapType) {
            2 -> {
                updateDoneButtonVisibility(false)
                updateSendButtonVisibility(false)
                updateNextButtonVisibility(true)
                updateToolbarTitle(R.string.create_swap_title)
            }
            0, 1 -> {
                updateDoneButtonVisibility(false)
                updateSendButtonVisibility(true)
                updateNextButtonVisibility(false)
                if ("giveaway" == mShiftSelectedType)
                    updateToolbarTitle(R.string.create_giveaway_title)
                else
                    updateToolbarTitle(R.string.create_swap_title)
            }
        }

        mCreateGiveAwayFragment?.apply {
            updateColleagueListFragment()

            updatePositionFilterViewData(mSelectedPosition)
        }

    }

    fun navigateToCalendar() {
        val intentCalendar = Intent(this, CalendarActivity::class.java)
        startActivity(intentCalendar)
    }

    private fun setSelectedDayType(type: Int) {
        shiftType = type
    }

    override fun setSelectedShiftType(shiftType: Int) {
        setSelectedDayType(shiftType)
    }

    override fun setSelectedStartTime(startDate: Date?) {
        mStartTime = startDate
    }

    override fun setSelectedEndTime(endTime: Date?) {
        mEndTime = endTime
    }

    /**
     * Creates a new filter fragment each time, seeded with the selected position's title and the
     * staff pool toggle, and shows only the Reset Filters item.
     */
    private fun showFilterPostionFragment() {
        setToolbarTitle(R.string.swap_filters)

        mFilterByPositionsFragment = FilterByPositionsFragment.newInstance(mSelectedPosition?.title, isStaffPoolToggleOn)

        mDoneButton?.isVisible = false
        mSendButton?.isVisible = false
        mNextButton?.isVisible = false
        mRestFilters?.isVisible = true
        mFilterByPositionsFragment?.let {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, it)
                .addToBackStack("FilterByPositionsFragment").commit()
        }
    }

    fun setSelectedPosition(position: Position?) {
        mSelectedPosition = position
    }

    override fun updateToolbarTitle(stringResource: Int) {
        setToolbarTitle(stringResource)
    }

    override fun updateNextButtonVisibility(isVisible: Boolean) {
        mNextButton?.isVisible = isVisible
    }

    override fun updateSendButtonVisibility(isVisible: Boolean) {
        mSendButton?.isVisible = isVisible
    }

    override fun updateDoneButtonVisibility(isVisible: Boolean) {
        mDoneButton?.isVisible = isVisible
    }

    override fun onSwapTypeSelected(swapType: Int) {
        handleSwapTypeSelected(swapType)
    }

    override fun onDaySelected(selectedDay: Calendar?) {
        viewModel.handleCalendarDaySelected(selectedDay)
    }

    override fun onOvertimeApprovedToggled(enabled: Boolean) {
        viewModel.setOvertimeApproved(enabled)
    }

    /**
     * A null note is stored as an empty string, so handleNoteCreation treats it as no note.
     */
    override fun onNoteEntered(notes: String?) {
         notes?.let {
             viewModel.setNotes(it)
         } ?: viewModel.setNotes("")
    }

    override fun onColleagueClicked(userId: Int) {
        viewModel.handleColleagueSelected(userId)
    }

    override fun getSelectedDates(): java.util.ArrayList<Calendar> {
        return arrayListOf()
    }

    override fun showFilterPositionFragment() {
        setToolbarTitle(R.string.swap_filters)
        showFilterPostionFragment()
    }

    /**
     * Returns the view model's selected days, which may be null.
     */
    override fun getSelectedCaledarDateList(): ArrayList<Calendar>? {
        return viewModel.selectedDays
    }

    override fun getSelectedPosition(): Position? {
        return mSelectedPosition
    }

    companion object {
        const val REQUEST_CODE = 3838
    }

    /**
     * Validates the selected start and end times.
     *
     * For shiftType 1 both times must be set and must not both be 0, otherwise an error is displayed.
     * When both times are set, an error is displayed if the end time is after the start time for
     * shiftType 1, or if the start time is after the end time for shiftType 0.
     */
    private fun validateViewData(): Boolean {
        if (shiftType == 1 && (mStartTime == null || mEndTime == null)) {
            showErrorView(R.string.time_type_donot_match_title, R.string.time_type_donot_match_msg)
            return false
        } else if (shiftType == 1 && !(mStartTime == null || mEndTime == null)) {
            if (mStartTime!!.time == 0L && mEndTime!!.time == 0L) {
                showErrorView("", getString(R.string.must_choose_time_for_shift))
                return false
            }
        }
        if (mStartTime != null && mEndTime != null) {
            // Example: for a night shift (1), start 19:00 and end 07:00 on the same date passes,
            // but end 20:00 fails. For a day shift (0), start 07:00 and end 19:00 passes, but
            // start 19:00 with end 07:00 fails. When either time is null and shiftType is 0, this
            // check is skipped.
            if (shiftType == 1 && mEndTime!!.time > mStartTime!!.time || shiftType == 0 && mStartTime!!.time > mEndTime!!.time) {
                showErrorView(R.string.time_type_donot_match_title, R.string.time_type_donot_match_msg)
                return false
            }
        }
        return true
    }

    /**
     * Sends one analytics event with a single property: the key comes from source_public and the
     * value is the localized true or false string.
     */
    fun fireMixpanelEvent(eventNameId: Int, status:Boolean) {
        val properties = HashMap<String, String>()
        val messageKey = mContext.getString(R.string.source_public)
        val trueOrFalse = if(status) mContext.getString(R.string.true_property_value) else mContext.getString(R.string.false_property_value)
        properties[messageKey] = trueOrFalse
        val eventName = mContext.getString(eventNameId)
        AnalyticsUtils.fireMixpanelEvent(
            eventName,
            properties
        )
    }

    /**
     * The provider scopes the view model to this activity, so it outlives configuration changes;
     * the factory supplies the data manager and shared preferences manager.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(CreateSwapOrGiveawayViewModel::class.java)
    }

    private fun setUpObservers() {
        // Each status state hides the loading animation; an error with a message also shows it to
        // the user.
        viewModel.status.observe(this) {
            when(it.status) {
                Status.SUCCESS -> hideLoadingAnimation()
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { it1 -> showErrorView(it1) }
                }
                Status.LOADING -> hideLoadingAnimation()
            }
        }

        // A successful swap response carries a single SwapGroup payload, which goes on to note
        // handling.
        viewModel.swapResponse.observe(this)  {
            when(it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let {response ->
                        val swapGroup = response.payload
                        handleNoteCreation(swapGroup)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { it1 ->
                        showErrorView(it1)
                    }
                }
               else -> {}
            }
        }

        viewModel.giveawayResponse.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let {response ->
                        val swapGroup = response.payload[0]
                        handleNoteCreation(swapGroup)
                    }

                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { it1 ->
                        showErrorView(it1)
                    }
                }
                else -> {}
            }
        }

        // Success with non-null data finishes with RESULT_OK; success with null data leaves the
        // screen open.
        viewModel.createNoteResponse.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let {
                        returnResult(Activity.RESULT_OK)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { it1 ->
                        showErrorView(it1)
                    }
                }
               else -> {}
            }
        }
    }

    /**
     * Adds the returned group to the cached swap groups, reads the full cached swap list back,
     * writes it to the local database and flags a refresh. With a note present, the flow ends
     * through the createNoteResponse observer; without one, it finishes at once. A note with a
     * null cached list does neither, and the screen stays open.
     */
    private fun handleNoteCreation(swapGroup: SwapGroup)  {
        val sharedPrefsManager = SharedPreferenceManager(
            NurseGridApplication.getAppContext())

        sharedPrefsManager.updateUserSwapGroups(swapGroup)

        val updatedSwaps = SharedPreferenceManager(NurseGridApplication.getAppContext()).getCachedUserSwaps()
        mDataManager?.updateSwapsToLocalDB(updatedSwaps)
        mSharedPreferenceManager?.setShouldRefreshData(true)

        // If note is present, create note
        if (!viewModel.note.isNullOrEmpty()) {
            if (updatedSwaps != null) {
                viewModel.createSwapNote(updatedSwaps)
            }

        } else {
            returnResult(Activity.RESULT_OK)
        }
    }

}
