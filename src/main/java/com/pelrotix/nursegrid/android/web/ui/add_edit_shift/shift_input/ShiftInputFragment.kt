/*
 * Runs the form for adding or editing either a work shift or a personal calendar event: the user
 * marks days on a month calendar, then picks a worksite, shift type, start and end times and an
 * optional note, or switches to a personal calendar and enters a name, icon and location. The
 * fragment arguments decide whether it edits or adds. onCreate builds the services and the view
 * model and attaches observers; onCreateView reads the arguments and sets up the calendar;
 * onViewCreated loads worksite or event data. Clicks reach the fragment as LiveData events from
 * ShiftInputViewModel, and network results come back through observers that chain note saving and
 * navigation. The flags isPersonalCalendarEvent, isNewWorksite and activityRequestCode choose
 * which validation, save call and response branch run.
 */
package com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_input

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.internal.Utility
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.AddShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.Event
import com.pelrotix.nursegrid.android.web.data.model.GooglePlace
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendar
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendarEventResponse
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendarEventsResponse
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.ShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.model.WorksiteResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksitesResponse
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarCellObject
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ShiftInputFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.AddEditShiftActivity
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.SaveButtonClickListener
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.ToolbarController
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.location.PersonalCalendarLocationActivity
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_type.ShiftTypeClickListener
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_type.ShiftTypeSelectionFragment
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.worksite.WorksiteClickListener
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.worksite.WorksitesFragment
import com.pelrotix.nursegrid.android.web.ui.add_worksite.AddWorksiteActivity
import com.pelrotix.nursegrid.android.web.ui.base_calendar_fragment.BaseCalendarFragment
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.calendar_component.SimpleMonthAdapter
import com.pelrotix.nursegrid.android.web.ui.ng_onboarding.OnboardingSuccessActivity
import com.pelrotix.nursegrid.android.web.ui.personal_calendar.PersonalCalendarsActivity
import com.pelrotix.nursegrid.android.web.ui.personal_calendar.PersonalEventIconAdapter
import com.pelrotix.nursegrid.android.web.ui.webview.WebviewActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CalendarObjectUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.EventUtils
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.NGUIUtils
import com.pelrotix.nursegrid.android.web.util.ShiftUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.pelrotix.nursegrid.android.web.util.field_validators.BaseValidator
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Acts as the calendar controller, the toolbar save target, and the listener for shift type,
 * worksite and event icon picks, so each child screen reports back through these interface
 * methods.
 */
class ShiftInputFragment : BaseCalendarFragment(), SaveButtonClickListener, ShiftTypeClickListener,
    WorksiteClickListener, PersonalEventIconAdapter.EventIconSelectListener {

    /**
     * Counts the note saves still pending after a shift save; the add-note observer counts it down
     * and navigates away at zero.
     */
    private var newShiftsCount: Int = 0
    private lateinit var mNGService: NGApiService
    private var mSharedPreferenceManager: SharedPreferenceManager? = null
    private var mBinding: ShiftInputFragmentBinding? = null
    private lateinit var viewModel: ShiftInputViewModel
    /**
     * Starts as today. It is replaced by the "selected_day" argument, or set to null when that
     * argument is absent, and it picks the month the calendar opens on.
     */
    private var selectedDate: Calendar? = Calendar.getInstance()
    private var mNow: Calendar? = null
    private var mIsEditing = false
    private lateinit var mNGDatamanager: NGDataManager
    private var mHelper: NGSharedPrefsHelper? = null
    /**
     * Holds 447 while worksites are refetched after returning from AddWorksiteActivity. The
     * worksite observers check it to tell that case apart from the first load, and it is reset to
     * 0 when the worksite list screen opens.
     */
    private var activityRequestCode = 0
    private var shift: Shift? = null
    /**
     * Shift type id from the "SELECTED_SHIFT_TYPE" argument, -1 when absent; it is passed with
     * newly picked worksites to updateLoadEventData.
     */
    private var mShiftType: Int = 0
    private var event: Event? = null
    private var mToolbarController: ToolbarController? = null
    private var gridLayoutManager: GridLayoutManager? = null
    private var mEventIconAdapter: PersonalEventIconAdapter? = null
    /**
     * True once a personal calendar is chosen; it switches save-button validation, the start-time
     * defaulting and the save branch away from shift handling.
     */
    private var isPersonalCalendarEvent = false
    /**
     * Set when the user picks a worksite, so the detail response is handled as a fresh pick;
     * loadViewsWithEventData clears it after one render.
     */
    private var isNewWorksite = false

    private lateinit var locationResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Both launchers are registered at construction, because registerForActivityResult has to be
     * called before the fragment is created. Their callbacks use viewModel only when a result
     * arrives, and onCreate has assigned it by then.
     */
    init {
        locationResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // Only the place name is shown in the form, while the whole GooglePlace is kept on
                // the view model for saving.
                val selectedLocation = result.data?.getParcelableExtra<GooglePlace>("selected_location")
                viewModel.selectedLocation = selectedLocation
                if (selectedLocation != null)
                    selectedLocation.placeName?.let { viewModel.setLocation(it) }
                checkSaveButtonEnabled()
            }
        }

        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // getIntExtra returns -1 when the picker sent no id. Any other value switches the
                // form to that personal calendar, and -1 restores the shift form.
                val personalCalendarId = result.data?.getIntExtra("personal_calendar_id", -1)
                if (personalCalendarId == null || personalCalendarId != -1) {
                    // When a shift was being edited and the user switches to a personal calendar,
                    // edit state is dropped so the save creates a new event.
                    if (shift != null && mIsEditing) {
                        updateAddEditViewsStatus(personalCalendarId)
                    }

                    updateViewsWithPersonalCalendar(personalCalendarId)
                    // Limits the event name to 191 characters and applies the emoji filter from
                    // NGUIUtils.
                    mBinding?.editTextEventName?.filters = arrayOf(NGUIUtils.getEmojiInputFilter(), InputFilter.LengthFilter(191))
                } else {
                    // This mirrors the shift case: an event being edited loses its edit state when
                    // the user switches back to the shift form.
                    if (event != null && mIsEditing) {
                        updateAddEditViewsStatus(personalCalendarId)
                    }

                    isPersonalCalendarEvent = false
                    updateUiViews(null)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity is used as the toolbar controller only when it implements
        // ToolbarController; otherwise every toolbar call below is skipped.
        if(mContext is ToolbarController) {
            mToolbarController = mContext as ToolbarController
        }
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDatamanager = Injection.provideNGDataManager(mNGService, mContext)
        mSharedPreferenceManager = SharedPreferenceManager(mContext)
        mHelper = NGSharedPrefsHelper.getInstance(mContext)
        // setupViewModel has to run before setupObserver, and both have to run before onCreateView
        // binds viewModel into the layout.
        setupViewModel()
        setupObserver()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding gets the view lifecycle owner, so LiveData bound in the layout stops
        // updating once the view is destroyed.
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.shift_input_fragment, container, false)
        mBinding?.lifecycleOwner = viewLifecycleOwner

        mBinding?.viewModel = viewModel
        if (null != arguments) {
            shift = arguments?.getParcelable("SELECTED_SHIFT")
            // The !! runs only after the null check on arguments above; a missing key yields -1.
            mShiftType = arguments?.getInt("SELECTED_SHIFT_TYPE", -1)!!
            event = arguments?.getParcelable("selected_event")
            // newInstance writes "selected_day" only when a date was given, and getLong returns 0
            // for a missing key. So 0 means no day was passed and selectedDate becomes null.
            if(arguments?.getLong("selected_day") != 0.toLong())
                selectedDate?.setTimeInMillis(arguments?.getLong("selected_day")!!)
            else
                selectedDate = null
        }

        // These base-class fields must be set before initAdapterData, which configures and scrolls
        // mDayPickerView.
        mDayPickerView = mBinding?.calendarLayout?.calendarDayPicker
        mCalendarWeekLinearLayout = mBinding?.calendarLayout?.daysOfWeek
        initAdapterData()
        setNotesListener()
        // The form is in edit mode when either a shift or an event was passed in;
        // updateAddNoteVisibility relies on this value, so it is computed first.
        mIsEditing = (shift != null || event != null)
        updateAddNoteVisibility()
        viewModel.initData(shift, mShiftType, event)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an event, this is the shift flow (new or edited), which needs worksite data;
        // with an event, the personal calendar form is filled from it.
        if (event == null)
            getEventWorksiteData()
        else {
            loadPersonalEventData()
        }
        // For a new entry that opened on a given day, that day is preselected. Only year, month
        // and day are copied into a fresh Calendar, so it keeps the current time of day.
        if (!mIsEditing && selectedDate != null) {
            val selectedDay: Calendar = Calendar.getInstance()
            if (selectedDate != null) {
                selectedDay.set(Calendar.YEAR, selectedDate?.get(Calendar.YEAR)!!)
                selectedDay.set(Calendar.MONTH, selectedDate?.get(Calendar.MONTH)!!)
                selectedDay.set(Calendar.DAY_OF_MONTH, selectedDate?.get(Calendar.DAY_OF_MONTH)!!)
                viewModel.handleDayOfMonthSelected(selectedDay)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws the weekday header row every time the fragment comes back into view.
        updateCalendarWeekDays()
    }

    private fun updateAddNoteVisibility() {
        if (mIsEditing) {
            mBinding?.notesDetailsLl?.visibility = View.GONE
        }
    }

    /**
     * When the cached user has no worksites, they are fetched first. The worksites observer then
     * calls loadWorksiteDataDetails, because activityRequestCode is still 0.
     */
    private fun getEventWorksiteData() {
        val currentUser = mNGDatamanager.currentUser
        if (Utility.isNullOrEmpty(currentUser?.userWorksites))
            viewModel.getUserWorksites()
        else
            loadWorksiteDataDetails()
    }

    /**
     * Finds the worksite to preload. For a shift with a nodeId, the chain goes nodeId to managed
     * department id to stored worksite; failing that, the user's first worksite is used. An edited
     * shift keeps its own worksiteId. Example: a new shift whose user has worksites with ids 12
     * and 30 requests details for 12. With no usable id (-1 or 0), defaults are loaded and the
     * views render at once.
     */
    private fun loadWorksiteDataDetails() {
        var worksiteId: Int? = -1
        var currentWorksite: Worksite? = shift?.nodeId?.let { nodeId ->
            mSharedPreferenceManager?.getManagedDepartmentEntityId(nodeId)?.let { managedDepartmentId ->
                mSharedPreferenceManager?.getWorksiteByManagedDepartmentId(managedDepartmentId)
            }
        }
        if (currentWorksite == null) {
            val userWorksites = mNGDatamanager.getCurrentUser()?.userWorksites
            currentWorksite = if (!userWorksites.isNullOrEmpty()) userWorksites[0] else null
        }
        // worksiteId stays -1 unless some worksite was found, even for an edited shift that
        // carries its own worksiteId.
        if (currentWorksite != null) {
            worksiteId = if (shift != null) shift?.worksiteId else currentWorksite.worksiteId
        }
        if (worksiteId != -1 && worksiteId != 0) {
            displayLoadingAnimation()
            worksiteId?.let { viewModel.getSelectedWorksite(it) }
            worksiteId?.let { viewModel.getSelectedWorksite(it) }
        } else {
            // Without a worksite, the form is filled only from mShiftType and rendered right away
            // instead of waiting for a detail response.
            viewModel.updateLoadEventData(null, mShiftType)
            loadViewsWithEventData()
        }
    }

    /**
     * Fills the personal event form on the main dispatcher. The steps are ordered:
     * updateViewsWithPersonalCalendar creates the icon adapter used further down, and its
     * updateUiViews sets default times, which the event's own times then replace.
     */
    private fun loadPersonalEventData() {
        displayLoadingAnimation()
        CoroutineScope(Dispatchers.Main).launch {
            loadViewsWithEventData()
            // An existing event covers one day, so the calendar is put in single-select mode; the
            // save branch also reads this flag to choose update over add.
            viewModel.mSingleSelectMode = true
            updateViewsWithPersonalCalendar(event?.calendarId)
            mBinding?.editTextEventName?.filters =
                arrayOf(NGUIUtils.getEmojiInputFilter(), InputFilter.LengthFilter(191))
            event?.address?.let { viewModel.setLocationAddress(it) }
            event?.name?.let { viewModel.setEventName(it) }
            event?.location?.let { viewModel.setLocation(it) }
            event?.calendarIcon?.let { viewModel.calendarIcon = it }
            setEventStartAndEndTimes()
            val updatedEventIconsList = event?.calendarIcon?.let {
                ShiftUtils.getUpdatedEventIconsList(
                    it
                )
            }
            // mEventIconAdapter exists only when the event's calendar was found in shared
            // preferences; otherwise the icon state update is skipped.
            updatedEventIconsList?.let {
                mEventIconAdapter?.updateIconsState(
                    it,
                    event?.calendarIcon!!
                )
            }
            viewModel.mSelectedDates?.let { updatePreSelectedDays(it) }
        }
        hideLoadingAnimation()
    }

    /**
     * Builds a time range text from the event's start and end and splits it on "-". The first part
     * becomes the start label and the second the end label, and both are passed with the parsed
     * start calendar.
     */
    private fun setEventStartAndEndTimes() {
        val start = CalendarUtils.getFormattedCalendar(event?.start)
        val end = CalendarUtils.getFormattedCalendar(event?.end)
        val eventTimeRange = CalendarUtils.getFormattedShiftRange(start, end)
        val eventTimeRangeArray = eventTimeRange?.split("-")
        if (eventTimeRangeArray != null) {
            eventTimeRangeArray[0].let {
                viewModel.setEventStartAndEndCalendars(
                    CalendarUtils.getFormattedCalendar(
                        event?.start
                    ), it, eventTimeRangeArray[1]
                )
            }
        }

    }

    /**
     * The notes editor stays hidden until the user opens it or text arrives. The plain-text raw
     * input type keeps the keyboard showing the Done action set just above.
     */
    private fun setNotesListener() {
        mBinding?.enterNoteLayout?.notesEditLl?.visibility = View.GONE
        mBinding?.enterNoteLayout?.notes?.imeOptions = EditorInfo.IME_ACTION_DONE
        mBinding?.enterNoteLayout?.notes?.setRawInputType(InputType.TYPE_CLASS_TEXT)
        addEditorActionListener()
        addTextChangeListener()
        addFocusChangeListener()
        addDeleteClickListener()
    }

    private fun addEditorActionListener() {
        // Done hides the keyboard and saves the note; returning true consumes the action so the
        // field adds no new line.
        mBinding?.enterNoteLayout?.notes?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(mBinding?.enterNoteLayout?.notes?.windowToken, 0)
                updateUserNotes(mBinding?.enterNoteLayout?.notes?.text.toString())
                true
            } else
                false
        }
    }

    private fun addTextChangeListener() {
        mBinding?.enterNoteLayout?.notes?.addTextChangedListener(object : TextWatcher {
            // Each edit shows the delete icon and pushes the whole field text, not just the
            // changed part, into the view model.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mBinding?.enterNoteLayout?.deleteIcon?.visibility = View.VISIBLE
                updateUserNotes(mBinding?.enterNoteLayout?.notes?.text.toString())
            }

            override fun afterTextChanged(s: Editable) {
                updateUserNotes(mBinding?.enterNoteLayout?.notes?.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
    }

    private fun addFocusChangeListener() {
        // Gaining focus shows the delete icon only when there is text, and opens the keyboard.
        // Losing focus hides the icon with INVISIBLE, which keeps its layout space.
        mBinding?.enterNoteLayout?.notes?.setOnFocusChangeListener { view, b ->
            if (b) {
                val notesText = mBinding?.enterNoteLayout?.notes?.text
                if (notesText != null && notesText.isNotEmpty()) {
                    mBinding?.enterNoteLayout?.deleteIcon?.visibility = View.VISIBLE
                }
                displaySoftInputWindow()
            } else {
                mBinding?.enterNoteLayout?.deleteIcon?.visibility = View.INVISIBLE
            }
        }
    }

    private fun addDeleteClickListener() {
        // setText("") also fires the text watcher, so the empty note is pushed through
        // updateUserNotes as well.
        mBinding?.enterNoteLayout?.deleteIcon?.setOnClickListener { view ->
            viewModel.setNotes("")
            mBinding?.enterNoteLayout?.notes?.setText("")
            mBinding?.addNoteBtn?.visibility = View.GONE
        }
    }

    /**
     * Stamps the note with the current time, formatted as "yyyy-MM-dd HH:mm:ss" and turned into
     * display text by CalendarUtils. It then focuses the field and opens the keyboard.
     */
    private fun enableEditNoteLayout() {
        mBinding?.enterNoteLayout?.notesEditLl?.visibility = View.VISIBLE
        mBinding?.addNoteBtn?.visibility = View.GONE
        val start = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").
        format(Calendar.getInstance().getTime())
        val noteDate = CalendarUtils.getShiftNoteFormattedDate(start)
        mBinding?.enterNoteLayout?.noteDate?.text = noteDate
        mBinding?.enterNoteLayout?.notes?.requestFocus()
        displaySoftInputWindow()
    }

    private fun displaySoftInputWindow() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mBinding?.enterNoteLayout?.notes, 0)
    }

    /**
     * Non-empty text forces the editor open and hides the add-note button. The stored value is
     * always read from the field rather than from the note parameter. shiftNote is what the save
     * observers check to decide whether notes must be posted.
     */
    private fun updateUserNotes(note: String?) {
        if(null != note && note.isNotEmpty()){
            mBinding?.addNoteBtn?.visibility = View.GONE
            mBinding?.enterNoteLayout?.notesEditLl?.visibility = View.VISIBLE
        }
        viewModel.setNotes(mBinding?.enterNoteLayout?.notes?.text.toString())
        viewModel.shiftNote = mBinding?.enterNoteLayout?.notes?.text.toString()
    }

    /**
     * Sends the add-worksite analytics event, with the given string resource as the source
     * property.
     */
    private fun fireMixpanelEvent(eventNameResourceId: Int) {
        val params = HashMap<String, String>()
        val propertyName =
            getString(R.string.source_event_property)
        val sourceAddEvent =
            getString(eventNameResourceId)
        params[propertyName] = sourceAddEvent

        AnalyticsUtils.fireMixpanelEvent(
            getString(R.string.add_worksite_event_name),
            params
        )
    }

    /**
     * Registers this fragment as the calendar's controller, so day taps and year bounds come back
     * through the overrides below. It then turns on selection behavior and hides the personal
     * calendar sections until a calendar is chosen.
     */
    private fun initAdapterData() {
        mNow = Calendar.getInstance(Locale.US)
        mDayPickerView?.setController(this)
        scrollToMonth(mNow!!.get(Calendar.MONTH), mNow!!.get(Calendar.YEAR))
        mDayPickerView?.setIsSelectable(true)
        mDayPickerView?.setIsColorEnabledForSelectable(true)
        mDayPickerView?.setIsRefactored(true)
        mDayPickerView?.setReducedOpacity(true)
        mDayPickerView?.setIsSelectingSwapResponse(true)
        setLabel(mNow!!.get(Calendar.MONTH), mNow!!.get(Calendar.YEAR))
        viewModel.setPersonalCalendarLayoutVisibility(View.GONE)
        viewModel.setEventIconTitleVisibility(View.GONE)
        viewModel.setEventIconsLayoutVisibility(View.GONE)
    }

    /**
     * Paints the selected worksite. After a fresh worksite pick, the dates, selection mode and
     * existing entries are left as they are; on other loads it reselects days and redraws existing
     * shifts and events with hidden worksites and calendars filtered out. It ends by rechecking
     * save and clearing isNewWorksite.
     */
    private fun loadViewsWithEventData() {
        viewModel.mSelectedWorksite?.let {
            updateSelectedWorksite(
                it, viewModel.dayPickerColor,
                viewModel.worksiteColor
            )
        }
        if (!isNewWorksite) {
            if (viewModel.mSelectedDates != null)
                updatePreSelectedDays(viewModel.mSelectedDates!!)
            updateCalendarSingleSelectEnabled(viewModel.mSingleSelectMode)

            val shifts = ShiftUtils.filterHiddenShiftWorksites(mNGDatamanager.getAllCurrentUserShifts())
            val events = SharedPreferenceManager(mContext).filterHiddenPersonalCalendars(mNGDatamanager.currentUser?.events)

            updateShiftsData(
                CalendarObjectUtils.parseShifts(
                    shifts,
                    events,
                    mNGDatamanager.currentUser?.userWorksites, false
                )
            )
            // An edited shift that belongs to a managed department cannot change worksite, so the
            // row is disabled and its arrow hidden.
            if (viewModel.mSelectedWorksite?.managedDepartmentId != null && shift != null) {
                mBinding?.textWorksiteName?.isEnabled = false
                mBinding?.addWorksiteLl?.isEnabled = false
                mBinding?.addWorksiteLl?.isClickable = false
                mBinding?.addWorksiteArrow?.visibility = View.INVISIBLE
            }
        }
        checkSaveButtonEnabled()
        isNewWorksite = false
    }

    private fun checkSaveButtonEnabled() {
        if (isPersonalCalendarEvent) {
            checkSaveButtonForPersonalEvent()
        } else checkSaveButtonForShift()
    }

    /**
     * The text " - " marks an unset field. A personal event needs a name that is not blank, a
     * start and end time, at least one day and an icon, and save stays disabled when the shift
     * carries a managedShiftTypeId.
     */
    private fun checkSaveButtonForPersonalEvent() {
        if ((viewModel.getEventName().value == null ||
                    viewModel.getEventName().value.equals("", true)) ||
            viewModel.getStartTime().value.equals(" - ", true) || shift?.managedShiftTypeId != null ||
            viewModel.getEndTime().value.equals(" - ", true) || shift?.managedShiftTypeId != null ||
            viewModel.mSelectedDates.isNullOrEmpty() || viewModel.calendarIcon == null
        )
            enableSaveButton(false)
        else enableSaveButton(true)
    }

    /**
     * A shift needs a type, start, end, worksite and at least one day. For example, picking only a
     * start time leaves the type at " - ", so save stays disabled.
     */
    private fun checkSaveButtonForShift() {
        if (viewModel.getShiftType().value.equals(" - ", true) ||
            viewModel.getStartTime().value.equals(" - ", true) ||
            viewModel.getEndTime().value.equals(" - ", true) ||
            viewModel.getWorksiteName().value.equals(" - ", true) ||
            viewModel.mSelectedDates.isNullOrEmpty()
        )
            enableSaveButton(false)
        else
            enableSaveButton(true)
    }

    /**
     * Shows "hospital - department" in the worksite color, and tints the calendar background and
     * day selection to match.
     */
    private fun updateSelectedWorksite(
        worksite: WorksiteResponse.SelectedWorksite, dayPickerColor: Int,
        worksiteColor: Int
    ) {
        mBinding?.textWorksiteName?.setTextColor(worksiteColor)
        mBinding?.textWorksiteName?.text =
            "${worksite.hospitalName} - ${worksite.departmentName}"
        mBinding?.calendarRl?.setBackgroundColor(worksiteColor)
        mDayPickerView?.setSelectionColor(dayPickerColor)
    }

    private fun updateCalendarPickerColor(dayPickerColor: Int) {
        mDayPickerView?.setSelectionColor(dayPickerColor)
    }

    private fun updatePreSelectedDays(selectedDates: ArrayList<Calendar>) {
        mDayPickerView?.setSelectedCalendarDays(selectedDates)
    }

    private fun updateShiftNote() {
        enableEditNoteLayout()
    }

    /**
     * Opens the shift type list on top of this form, with a back stack entry so that popBackStack
     * returns here. The value named selectedShiftTypeId holds the current worksite id, or -1 when
     * none is set. The preselected type comes from mShift when present, otherwise from
     * mShiftTypeId.
     */
    private fun showShiftTypeSelectionFragment(
        workingShiftsDisabled: Boolean, isCharge: Boolean?
        , worksiteColor: Int
        , shiftTypeClickListener: ShiftTypeClickListener
    ) {
        mToolbarController?.onNavigatedToNextScreen(R.string.event_type)
        mToolbarController?.hideMenuItems()
        val selectedShiftTypeId = if (viewModel.getCurrentSelectedWorksite() != null) {
            viewModel.getCurrentSelectedWorksite()?.worksiteId
        } else {
            -1
        }
        var selectedShiftType: Int? = viewModel.mShiftTypeId
        if (viewModel.mShift != null)
            selectedShiftType = viewModel.mShift?.shiftTypeId
        activity?.apply {
            supportFragmentManager.beginTransaction().add(
                R.id.fragment_container,
                ShiftTypeSelectionFragment.newInstance(
                    selectedShiftType, workingShiftsDisabled, isCharge, worksiteColor, shiftTypeClickListener
                    , mIsEditing,
                    selectedShiftTypeId
                ), "SHIFT_TYPE_SELECTION_FRAG_TAG"
            ).addToBackStack("SHIFT_TYPE_SELECTION_FRAG_TAG").commit()
        }
    }

    /**
     * Goes back through the activity, which pops the shift type or worksite screen added with
     * addToBackStack.
     */
    private fun popBackStack() {
        activity?.onBackPressed()
    }

    /**
     * With worksites on hand, it opens the worksite list and resets activityRequestCode so the
     * detail response pops that list. With none, it starts AddWorksiteActivity with request code
     * 447, and onActivityResult then refetches the worksites.
     */
    private fun showWorksiteSelectionFragment(shiftTypeId: Int, worksiteClickListener: WorksiteClickListener) {
        if (!BaseValidator.isEmptyOrNull(viewModel.getWorksitesList())) {
            activityRequestCode = 0
            val params = HashMap<String, String>()
            params[getString(R.string.source_event_property)] = getString(R.string.source_add_shift)
            AnalyticsUtils.fireMixpanelEvent(
                getString(R.string.worksite_list_event_name),
                params
            )
            mToolbarController?.onNavigatedToNextScreen(R.string.worksites)
            mToolbarController?.showWorksiteMenuItem()
            activity?.apply {
                supportFragmentManager.beginTransaction().add(
                    R.id.fragment_container,
                    WorksitesFragment.newInstance(shiftTypeId, worksiteClickListener), "WORKSITE_FRAGMENT"
                ).addToBackStack("WORKSITE_FRAGMENT").commit()
            }

        } else {
            val intent = Intent(mContext, AddWorksiteActivity::class.java)
            startActivityForResult(intent, 447)
        }
    }

    /**
     * Opens a 12-hour time picker (the false argument) whose minutes move in 15-minute steps,
     * shown through the activity's framework fragment manager.
     */
    private fun launchTimePickerDialog(callback: TimePickerDialog.OnTimeSetListener, hour: Int, minutes: Int) {
        val tpd = TimePickerDialog.newInstance(
            callback,
            hour,
            minutes,
            false
        )
        tpd.setTimeInterval(1, 15)
        tpd.setThemeDark(false)
        tpd.setAccentColor(mContext.getColor(R.color.blue_alt))
        tpd.show(activity?.fragmentManager, "TIME_PICKER_DIALOG_FRAGMENT")
    }

    /**
     * Saves go ahead either way. The callback marks the manager as invited and opens the invite
     * link in a web view with request code 7066, and onActivityResult then adds the shifts; the
     * dialog's other callback adds the shifts at once.
     */
    private fun showAskForManagerInfoDialog() {
        DialogBuilder(context, object : DialogBuilder.DialogManagerCallback {
            override fun callbackManagerData(success: Boolean) {
                mSharedPreferenceManager?.setInvitedManager(true)
                val intent =
                    Intent(mContext, WebviewActivity::class.java)
                intent.putExtra(
                    "INTENT_WEBVIEW_URL",
                    mNGDatamanager.getPersonalizedManagerInviteLink()
                )
                startActivityForResult(intent, 7066)
            }
        }) { dialog ->
            viewModel.mShift?.let {
                viewModel.addShifts(it)
            }
        }
    }

    private fun enableSaveButton(enable: Boolean) {
        mToolbarController?.enableSaveButton(enable)
    }

    /**
     * The hour is not padded, so 7 h 5 min shows as "7:05". The picker opens only when an end
     * calendar already exists.
     */
    private fun showEndTimePickerDialog() {
        val callback = TimePickerDialog.OnTimeSetListener { view, hour, minute, second ->
            viewModel.mEndCalendar?.set(Calendar.HOUR_OF_DAY, hour)
            viewModel.mEndCalendar?.set(Calendar.MINUTE, minute)

            val minutes = String.format("%02d", minute)
            val time = "$hour:$minutes"
            viewModel.setEndTime(time)
            checkSaveButtonEnabled()
        }
        if (viewModel.mEndCalendar != null) {
            viewModel.mEndCalendar?.let {
                launchTimePickerDialog(
                    callback, it.get(Calendar.HOUR_OF_DAY),
                    it.get(Calendar.MINUTE)
                )
            }
        }
    }

    /**
     * Updates the start time, then lines up the end. With no end calendar, it copies the start.
     * Otherwise it copies the start's year, and for shifts also its hour and minute. Shifts then
     * get a default end 12 h 30 min later. Calendar is lenient by default, so hours past 23 roll
     * into the next day: a 19:45 start gives hour 32, which becomes 8:15 the next day. The label
     * is read back after that normalisation.
     */
    private fun showStartTimePickerDialog() {
        val callback =
            TimePickerDialog.OnTimeSetListener { view, hour, minute, second ->
                viewModel.mStartCalendar?.set(Calendar.HOUR_OF_DAY, hour)
                viewModel.mStartCalendar?.set(Calendar.MINUTE, minute)

                var minutes = String.format("%02d", minute)
                var time = "$hour:$minutes"
                viewModel.setStartTime(time)
                if (viewModel.mEndCalendar == null) {
                    viewModel.mEndCalendar = Calendar.getInstance(Locale.US)
                    if (viewModel.mStartCalendar != null && viewModel.mEndCalendar != null)
                        viewModel.mEndCalendar?.time = viewModel.mStartCalendar!!.time
                } else {
                    if (viewModel.mStartCalendar != null) {
                        val year = viewModel.mStartCalendar!!.get(Calendar.YEAR)
                        viewModel.mEndCalendar?.set(Calendar.YEAR, year)
                    }
                    if (!isPersonalCalendarEvent) {
                        viewModel.mEndCalendar?.set(Calendar.HOUR_OF_DAY, hour)
                        viewModel.mEndCalendar?.set(Calendar.MINUTE, minute)
                    }
                }
                if (!isPersonalCalendarEvent) {
                    /* Default end time is 12 hours 30 minutes after the start time */
                    val incrementHour = if (minute >= 30) 13 else 12
                    val endDateMinute = getUpdateEndDateMinute(minute)
                    val endDateHour = viewModel.mEndCalendar!!.get(Calendar.HOUR_OF_DAY) + incrementHour
                    viewModel.mEndCalendar?.set(Calendar.HOUR_OF_DAY, endDateHour)
                    viewModel.mEndCalendar?.set(Calendar.MINUTE, endDateMinute)
                    minutes = String.format("%02d", endDateMinute)
                    time = "${viewModel.mEndCalendar?.get(Calendar.HOUR_OF_DAY)}:$minutes"
                    viewModel.setEndTime(time)
                }
                // Start and end are written back into mShift in this format, so an edited shift
                // saves the new times.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                viewModel.mShift?.start = sdf.format(viewModel.mStartCalendar?.time)
                viewModel.mShift?.end = sdf.format(viewModel.mEndCalendar?.time)
                checkSaveButtonEnabled()
            }
        if (viewModel.mStartCalendar != null) {
            viewModel.mStartCalendar?.let {
                launchTimePickerDialog(
                    callback, it.get(Calendar.HOUR_OF_DAY),
                    it.get(Calendar.MINUTE)
                )
            }
        }
    }

    /**
     * Adds 30 minutes modulo 60, with the carry taken into the hour by the caller: 0 gives 30, 30
     * gives 0, 45 gives 15.
     */
    private fun getUpdateEndDateMinute(minute: Int): Int {
        return if (minute == 30) 0 else if (minute > 30) minute - 30 else minute + 30
    }

    /**
     * Working shift types are disabled when the worksite's managed department id or staff pool id
     * equals the view model's disabled id, with zeros never matching. For example, department 5
     * and disabledWorkingShiftsManagedDeptId 5 disable them. Without a worksite, the list opens
     * enabled with charge preselected and the default color.
     */
    private fun handleShiftTypeSelection() {
        var worksiteId = -1
        var staffPoolId = -1
        if (viewModel.mSelectedWorksite != null) {
            if (viewModel.mSelectedWorksite?.managedDepartmentId != null) {
                worksiteId = viewModel.mSelectedWorksite?.managedDepartmentId!!
                staffPoolId = viewModel.mSelectedWorksite?.managedDepartment?.staffPoolId ?: 0
            }
        }
        val isDisabledManagedDept = viewModel.disabledWorkingShiftsManagedDeptId == worksiteId &&
                viewModel.disabledWorkingShiftsManagedDeptId != 0 && worksiteId != 0
        val isDisabledStaffPool = staffPoolId == viewModel.disabledWorkingShiftsStaffPoolId &&
                staffPoolId != 0 && viewModel.disabledWorkingShiftsStaffPoolId != 0
        val workingShiftsDisabled = isDisabledManagedDept || isDisabledStaffPool
        if (viewModel.mSelectedWorksite == null)
            showShiftTypeSelectionFragment(false, true, Color.parseColor("#4797DE"), this)
        else {
            var worksiteColor = "#4797DE"
            // The R.string.hash prefix is added only when the worksite color text lacks it, so
            // that Color.parseColor can read it.
            if (viewModel.mSelectedWorksite?.colorHex != null) {
                if (viewModel.mSelectedWorksite?.colorHex?.contains(getString(R.string.hash)) == true)
                    worksiteColor = (viewModel.mSelectedWorksite?.colorHex)!!
                else
                    worksiteColor =
                        getString(R.string.hash) + viewModel.mSelectedWorksite?.colorHex
            }
            showShiftTypeSelectionFragment(
                workingShiftsDisabled, viewModel.mShift?.isCharge, Color.parseColor(worksiteColor), this
            )
        }
    }

    /**
     * shiftTypeId is resolved with getString, so the event type passed in must be a string
     * resource id, as Constants.getEventType supplies. The worksite is reported both as separate
     * hospital and department fields and as "department - hospital".
     */
    @Suppress("DEPRECATION")
    fun fireMixpanelEvent(
        selectedDaysCount: Int, departmentName: String
        , hospitalName: String, shiftTypeId: Int
    ) {
        val params = HashMap<String, String>()
        val propertyDaysSelected = getString(R.string.days_selected_for_shift)
        val propertyEventTypes = getString(R.string.event_type_selected)
        params[propertyDaysSelected] = selectedDaysCount.toString()
        params[propertyEventTypes] = getString(shiftTypeId)
        params[getString(R.string.hospital_selected)] = hospitalName
        params[getString(R.string.department_selected)] = departmentName
        params[getString(R.string.worksite_selected)] = "$departmentName - $hospitalName"

        AnalyticsUtils.fireMixpanelEvent(
            getString(R.string.add_shift_event_name),
            params
        )
    }

    /**
     * Switches the month adapter between single-day and multi-day selection.
     */
    private fun updateCalendarSingleSelectEnabled(enabled: Boolean) {
        val mAdapter: SimpleMonthAdapter? = (mDayPickerView?.adapter as SimpleMonthAdapter?)
        mAdapter?.setSingleSelectMode(enabled)
    }

    /**
     * Personal events are updated in single-select mode and otherwise added, with analytics sent
     * first. A shift is updated when in single-select mode with an mShift. Otherwise it is checked
     * in order for times, days and worksite, with the first gap shown as an error. The save button
     * is re-enabled before these checks, so an error leaves it usable, and it is disabled only
     * when the save actually starts.
     */
    private fun handleSaveMenuClickAction() {
        if (isPersonalCalendarEvent) {
            if (viewModel.mSingleSelectMode)
                viewModel.updatePersonalCalendarEvent()
            else {
                val param = HashMap<String, String>()
                EventUtils.getMixpanelEventIconName(viewModel.calendarIcon.toString())?.let {
                    param.put(
                        getString(R.string.add_event_icon_selected_property),
                        it
                    )
                }
                AnalyticsUtils.fireMixpanelEvent(
                    getString(R.string.personal_calendar_event_added_event_name),
                    param
                )
                fireBrazeCustomEvent(null)
                viewModel.addPersonalCalendarEvents()
            }
        } else {
            if (viewModel.mSingleSelectMode && viewModel.mShift != null) {
                displayLoadingAnimation()
                viewModel.mShift?.let { viewModel.updateShift(it) }
            } else {
                (activity as AddEditShiftActivity).enableSaveButton(true)
                if (viewModel.mStartCalendar == null || viewModel.mEndCalendar == null) {
                    showErrorView(R.string.add_event_error_title,
                        R.string.add_event_time_error)
                } else if(viewModel.mSelectedDates == null ||
                    (viewModel.mSelectedDates != null &&
                            viewModel.mSelectedDates?.size == 0)) {
                    showErrorView(R.string.add_event_error_title,
                        R.string.add_event_date_error)
                } else if (viewModel.mSelectedWorksite == null) {
                    showErrorView(
                        R.string.add_event_error_title
                        , R.string.add_event_worksite_error
                    )
                } else {
                    // A shift with type id 64 on a worksite whose managedDepartmentId is 0 goes
                    // through the manager info dialog before saving.
                    if (viewModel.mShift != null && viewModel.mShift?.shiftTypeId ==
                        64 && viewModel.mSelectedWorksite
                            ?.managedDepartmentId != null && viewModel.mSelectedWorksite!!
                            .managedDepartmentId == 0
                    ) {
                        showAskForManagerInfoDialog()
                    } else {
                        (activity as AddEditShiftActivity).enableSaveButton(false)
                        displayLoadingAnimation()
                        viewModel.mShift?.let { viewModel.addShifts(it) }
                    }
                }
            }
        }
    }

    /**
     * Analytics fire only when the shift's type and all three flags are known and the worksite has
     * both names; otherwise nothing is sent.
     */
    private fun fireAddShiftMixpanelEvent() {
        var eventType: Int? = null
        if (viewModel.mShift?.shiftTypeId != null
            && viewModel.mShift?.isPreceptor != null && viewModel.mShift?.isCharge != null
            && viewModel.mShift?.isAbsent != null
        ) {
            eventType = Constants.getEventType(
                viewModel.mShift?.shiftTypeId!!,
                viewModel.mShift?.isPreceptor!!,
                viewModel.mShift?.isCharge!!,
                viewModel.mShift?.isAbsent!!
            )
        }
        val totalDays = viewModel.mSelectedDates?.size
        val departmentName = viewModel.mSelectedWorksite?.departmentName
        val hospitalName = viewModel.mSelectedWorksite?.hospitalName
        if (totalDays != null && departmentName != null &&
            hospitalName != null && eventType != null
        ) {
            fireMixpanelEvent(totalDays, departmentName, hospitalName, eventType)
        }
    }

    /**
     * The year bounds are kept in base-class fields that the calendar reads and that scrollToMonth
     * uses to work out its offset.
     */
    override fun setMaxYear(maxYear: Int) {
        mMaxYear = maxYear
    }

    override fun setStartingYear(startingYear: Int) {
        mStartingYear = startingYear
    }

    override fun getStartingYear() = mStartingYear

    override fun getMaxYear() = mMaxYear

    /**
     * The view model toggles the tapped day in mSelectedDates, or replaces it in single-select
     * mode. The calendar is then redrawn from that list and save is rechecked.
     */
    override fun onDayOfMonthSelected(year: Int, month: Int, day: Int) {
        val selectedDay = Calendar.getInstance(Locale.US)
        selectedDay.set(Calendar.YEAR, year)
        selectedDay.set(Calendar.MONTH, month)
        selectedDay.set(Calendar.DAY_OF_MONTH, day)
        viewModel.handleDayOfMonthSelected(selectedDay)
        viewModel.mSelectedDates?.let { updatePreSelectedDays(it) }
        checkSaveButtonEnabled()
    }

    /**
     * The label is the month name from CalendarUtils, a space, then the year.
     */
    override fun setLabel(month: Int, year: Int) {
        viewModel.setMonthLabel(CalendarUtils.getStringMonth(month) + " " + year)
    }

    /**
     * Opens the calendar on the month of the shift being edited, else of the event, else of the
     * selected day, else of now. The position counts months from the starting year: a target month
     * index 2 two years after the starting year gives 2*12+2 = 26.
     */
    private fun scrollToMonth(mOffset: Int, year: Int) {
        val selectedDate = when {
            shift != null -> {
                CalendarUtils.getFormattedCalendar(shift?.start)
            }
            event != null -> {
                CalendarUtils.getFormattedCalendar(event?.start)
            }
            else -> {
                // With no selected day, nothing is formatted, and the elvis falls back to now when
                // parsing gives null.
                CalendarUtils.getFormattedCalendar(this.selectedDate?.let { CalendarUtils.getCalendarString(it) })
                    ?: Calendar.getInstance(Locale.US)
            }
        }
        val offset = (selectedDate!!.get(Calendar.YEAR) - getStartingYear()) * 12 +
                selectedDate.get(Calendar.MONTH)
        mDayPickerView?.scrollToPosition(offset)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 7066 comes back from the manager invite web view, and the pending shifts
        // are saved whatever the result code.
        if (requestCode == 7066) {
            viewModel.mShift?.let { viewModel.addShifts(it) }
        }
        // Request code 447 comes back from AddWorksiteActivity. The flag makes the worksites
        // observer auto-pick a single worksite or reopen the list.
        if (requestCode == 447) {
            activityRequestCode = 447
            viewModel.getUserWorksites()
        }
    }

    override fun setReducedOpacity(state: Boolean) {
        mDayPickerView?.setReducedOpacity(state)
    }

    override fun setSelectable(state: Boolean) {
        mDayPickerView?.setIsSelectable(true)
        mDayPickerView?.setIsColorEnabledForSelectable(true)
    }

    /**
     * Applies the chosen type, recolors the day selection to match, rechecks save and closes the
     * type list.
     */
    override fun handleShiftTypeSelected(shiftTypeId: Int?) {
        shiftTypeId?.let { viewModel.updateSelectedShiftTypeDetails(it) }
        updateCalendarPickerColor(viewModel.dayPickerColor)
        checkSaveButtonEnabled()
        popBackStack()
    }

    /**
     * Marks the pick as new, so the detail observer loads it with mShiftType and pops the worksite
     * list.
     */
    override fun handleWorksiteClicked(worksite: Worksite?) {
        isNewWorksite = true
        worksite?.worksiteId?.let { viewModel.getSelectedWorksite(it) }
    }

    /**
     * The observers are tied to the fragment's own lifecycle, not the view's, because they are
     * attached in onCreate before any view exists.
     */
    private fun setupObserver() {
        viewModel.getStatus().observe(this, Observer{
            when (it.status) {
                Status.SUCCESS -> hideLoadingAnimation()
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { msg -> showErrorView(msg) }
                }
                else -> {}
            }
        })
        viewModel.getUserWorksitesResponse().observe(this, Observer{
            when(it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // After returning from adding a worksite, exactly one worksite is selected at
                    // once, while several reopen the list; an empty list does nothing. On the
                    // first load, the worksite is resolved by loadWorksiteDataDetails.
                    if(activityRequestCode == 447) {
                        if((it.data as? WorksitesResponse)?.payload != null &&
                            !(it.data as WorksitesResponse).payload!!.isEmpty()) {
                            if (null != (it.data as? WorksitesResponse) &&
                                null != (it.data as WorksitesResponse).payload && (it.data as WorksitesResponse).payload?.size == 1) {
                                isNewWorksite = true
                                handleWorksiteClicked((it.data as? WorksitesResponse)?.payload?.get(0))
                            } else viewModel.handleWorksiteLayoutClick()

                        }
                    }  else loadWorksiteDataDetails()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { it1 -> showErrorView(it1) }
                }
                else -> {}
            }
        })

        viewModel.getWorksiteDetailResponse().observe(this, Observer{
            when(it.status) {
                Status.SUCCESS -> {
                    if ((it.data as? WorksiteResponse) != null) {
                        // A fresh pick is loaded with mShiftType. The list screen is popped only
                        // when it was opened, which is not the case when the pick came through the
                        // 447 return.
                        if (isNewWorksite) {
                            viewModel.updateLoadEventData(
                                (it.data as WorksiteResponse).payload,
                                mShiftType
                            )
                            if (activityRequestCode != 447) popBackStack()
                        } else {
                            // On first load, an edited shift keeps its own type id, and the view
                            // details are filled from the response.
                            shift?.shiftTypeId?.let { shiftTypeId ->
                                viewModel.updateLoadEventData(
                                    (it.data as WorksiteResponse).payload,
                                    shiftTypeId
                                )
                            }
                            (it.data as WorksiteResponse).payload?.let { payload ->
                                viewModel.updateSelectedWorksiteViewDetails(
                                    payload
                                )
                            }
                        }
                        loadViewsWithEventData()
                    }
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    mSharedPreferenceManager?.storeCalendarSharingEnabledLocally(false)
                    hideLoadingAnimation()
                    it.message?.let { it1 -> showErrorView(it1) }
                }
                else -> {}
            }
        })

        viewModel.getAddShiftsResponse().observe(this, Observer{
            when(it.status) {
                Status.SUCCESS -> {
                    if ((it.data as? AddShiftResponse) != null) {
                        fireAddShiftMixpanelEvent()
                        // Analytics use only the first returned shift.
                        val shift = (it.data as AddShiftResponse).payload?.get(0)
                        shift?.let { s ->
                            val event = ShiftUtils.getEventTypeString(
                                s.shiftTypeId,
                                s.isPreceptor, s.isCharge, s.isAbsent
                            )
                            event?.let { it1 -> fireBrazeCustomEvent(it1) }
                        }

                        // When a note was typed, one note is posted per created shift and
                        // navigation waits for the add-note observer to count them all back.
                        // Without a note, the flow navigates at once.
                        if (viewModel.shiftNote != null && viewModel.shiftNote!!.isNotEmpty()) {
                            viewModel.mSingleSelectMode = true
                            newShiftsCount = (it.data as AddShiftResponse).payload?.size ?: 0
                            (it.data as AddShiftResponse).payload?.forEach { shift ->
                                val shiftId : Int? = shift?.shiftId
                                val type : String = getString(R.string.shift).lowercase(Locale.ENGLISH)
                                viewModel.addShiftNote(
                                    shiftId,
                                    type,
                                    viewModel.shiftNote
                                )
                            }
                        } else {
                            hideLoadingAnimation()
                            navigateBack()
                        }
                    }

                }
                Status.ERROR -> {
                    mSharedPreferenceManager?.storeCalendarSharingEnabledLocally(false)
                    hideLoadingAnimation()
                    it.message?.let { it1 -> showErrorView(it1) }
                }
                else -> {}
            }
        })

        viewModel.getAddNoteResponse().observe(this, Observer{
            when(it.status) {
                Status.SUCCESS -> {
                    // Navigation happens on the response that brings the counter from 1 to 0, so
                    // every shift's note must succeed first.
                    newShiftsCount--
                    if (newShiftsCount == 0) {
                        hideLoadingAnimation()
                        navigateBack()
                    }
                }
                Status.ERROR -> {
                    mSharedPreferenceManager?.storeCalendarSharingEnabledLocally(false)
                    hideLoadingAnimation()
                    it.message?.let { it1 -> showErrorView(it1) }
                }
                else -> {}
            }
        })
        viewModel.getUpdateShiftsResponse().observe(this, Observer{
            when(it.status) {
                Status.SUCCESS -> {
                    if ((it.data as? ShiftResponse) != null) {
                        hideLoadingAnimation()
                        // Flags the update for other screens through shared preferences, then
                        // closes the add/edit activity.
                        SharedPreferenceManager(mContext).setShiftUpdated(true)
                        SharedPreferenceManager(mContext).setNotificationReminderEnabled(false)
                        activity?.finish()
                    }
                }
                Status.ERROR -> {
                    mSharedPreferenceManager?.storeCalendarSharingEnabledLocally(false)
                    hideLoadingAnimation()
                    it.message?.let { it1 -> showErrorView(it1) }
                }
                else -> {}
            }
        })
        viewModel.getPersonalEventsResponse().observe(this, Observer{
            when(it.status) {
                Status.SUCCESS -> {
                    if ((it.data as? PersonalCalendarEventsResponse) != null) {
                        // Notes are posted for each created event, but navigation to the calendar
                        // does not wait for them.
                        if (viewModel.shiftNote != null && viewModel.shiftNote!!.isNotEmpty()) {
                            viewModel.mSingleSelectMode = true
                            (it.data as PersonalCalendarEventsResponse).payload?.forEach { event ->
                                val eventId : Int? = event.eventId
                                val type : String = getString(R.string.event)
                                viewModel.addShiftNote(
                                    eventId,
                                    type,
                                    viewModel.shiftNote
                                )
                            }
                        }
                        // The profile count grows by the number of events just created.
                        updateMixpanelProfileProperty(
                            (it.data as PersonalCalendarEventsResponse).payload!!.size)
                        hideLoadingAnimation()
                        navigateToCalendar()
                    }
                }
                Status.ERROR -> {
                    mSharedPreferenceManager?.storeCalendarSharingEnabledLocally(false)
                    hideLoadingAnimation()
                    it.message?.let { it1 -> showErrorView(it1) }
                }
                else -> {}
            }
        })

        viewModel.getUpdatePersonalCalendarEventResponse().observe(this, Observer{
            when(it.status) {
                Status.SUCCESS -> {
                    if ((it.data as? PersonalCalendarEventResponse) != null) {
                        if (viewModel.shiftNote != null && viewModel.shiftNote!!.isNotEmpty()) {
                            viewModel.mSingleSelectMode = true
                            (it.data as PersonalCalendarEventResponse).payload?.let { event ->
                                val eventId : Int? = event.eventId
                                val type : String = getString(R.string.event)
                                viewModel.addShiftNote(
                                    eventId,
                                    type,
                                    viewModel.shiftNote
                                )
                            }
                        }
                        // An update changes one event, so the profile count is advanced by 1.
                        updateMixpanelProfileProperty(1)
                        hideLoadingAnimation()
                        activity?.finish()
                    }
                }
                Status.ERROR -> {
                    mSharedPreferenceManager?.storeCalendarSharingEnabledLocally(false)
                    hideLoadingAnimation()
                    it.message?.let { it1 -> showErrorView(it1) }
                }
                else -> {}
            }
        })

        viewModel.calendarLayoutClickedEvent().observe(this, Observer{
            when (it.status) {
                Status.SUCCESS -> {
                    showPersonalCalendarActivity()
                }
                else -> {}
            }
        })

        // The current worksite id is passed on so the list can mark it, or -1 when none is chosen.
        viewModel.worksiteLayoutClickedEvent().observe(this, Observer{
            when (it.status) {
                Status.SUCCESS -> {
                    if (viewModel.mSelectedWorksite == null)
                        showWorksiteSelectionFragment(-1, this)
                    else viewModel.mSelectedWorksite?.worksiteId?.let { worksiteId ->
                        showWorksiteSelectionFragment(
                            worksiteId,
                            this
                        )
                    }
                }
                else -> {}
            }
        })

        viewModel.noteButtonClickedEvent().observe(this, Observer{
            when (it.status) {
                Status.SUCCESS -> {
                    updateShiftNote()
                }
                else -> {}
            }
        })

        viewModel.endTimeLayoutClickedEvent().observe(this, Observer{
            when (it.status) {
                Status.SUCCESS -> {
                    showEndTimePickerDialog()
                }
                else -> {}
            }
        })

        viewModel.startTimeLayoutClickedEvent().observe(this, Observer{
            when (it.status) {
                Status.SUCCESS -> {
                    showStartTimePickerDialog()
                }
                else -> {}
            }
        })

        viewModel.shiftTypeClickedEvent().observe(this, Observer{
            when (it.status) {
                Status.SUCCESS -> {
                    handleShiftTypeSelection()
                }
                else -> {}
            }
        })

        // The toolbar save reaches this observer through onSaveButtonClick and the view model.
        viewModel.saveButtonClickedEvent().observe(this, Observer{
            when (it.status) {
                Status.SUCCESS -> {
                    handleSaveMenuClickAction()
                }
                else -> {}
            }
        })

        viewModel.locationLayoutClickedEvent().observe(this, Observer{
            when (it.status) {
                Status.SUCCESS -> {
                    navigateToLocationScreen()
                }
                else -> {}
            }
        })
    }

    /**
     * The view model is scoped to this fragment and built by ViewModelFactory from a data manager
     * and the shared preferences manager.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(ShiftInputViewModel::class.java)
    }

    private fun navigateToLocationScreen() {
        val intent = Intent(mContext, PersonalCalendarLocationActivity::class.java)
        locationResultLauncher.launch(intent)
    }

    /**
     * Opens the personal calendar picker flagged as part of the add-event flow; its result is
     * handled by resultLauncher.
     */
    private fun showPersonalCalendarActivity() {
        val intent = Intent(mContext, PersonalCalendarsActivity::class.java)
        intent.putExtra("tag_add_event_flow", true)
        resultLauncher.launch(intent)
    }

    /**
     * Leaves edit mode so the next save creates a new entry. Switching to a personal calendar
     * clears the shift and type, switching back clears the event, and the calendar returns to
     * multi-select.
     */
    private fun updateAddEditViewsStatus(personalCalendarId: Int?) {
        mIsEditing = false
        if (personalCalendarId == null || personalCalendarId != -1) {
            viewModel.mShift = null
            viewModel.mShiftTypeId = null
        }
        else {
            viewModel.mEvent = null
        }
        viewModel.mSingleSelectMode = false
        (activity as AddEditShiftActivity).updateToolBarTitle(R.string.add_event)
    }

    /**
     * The personal-event flag is set before the lookup, but the views change only when shared
     * preferences hold a calendar with this id.
     */
    private fun updateViewsWithPersonalCalendar(personalCalendarId: Int?) {
        isPersonalCalendarEvent = true
        val selectedPersonalCalendarObject = if (personalCalendarId != null)
            mSharedPreferenceManager?.getSelectedPersonalCalendar(personalCalendarId)
        else null
        if (selectedPersonalCalendarObject != null) {
            viewModel.personalCalendar = selectedPersonalCalendarObject
            updateUiViews(selectedPersonalCalendarObject)
        }
    }

    /**
     * A calendar shows the event sections, its colors, the icon grid, the name listener and
     * default times; null restores the shift layout.
     */
    private fun updateUiViews(personalCalendarObject: PersonalCalendar?) {
        if (personalCalendarObject != null) {
            setPersonalCalendarViewsVisibility(View.VISIBLE, View.GONE)
            updateViewsColor(personalCalendarObject)
            setEventIconsAdapter()
            setEventNameListener()
            viewModel.setDefaultEventStartAndEndTimes()
        } else setDefaultViewsStates()
    }

    private fun setPersonalCalendarViewsVisibility(personalCalendarVisibility: Int, addEventVisibility: Int) {
        viewModel.setPersonalCalendarLayoutVisibility(personalCalendarVisibility)
        viewModel.setEventIconTitleVisibility(personalCalendarVisibility)
        viewModel.setEventIconsLayoutVisibility(personalCalendarVisibility)
        viewModel.setAddEventsLayoutVisibility(addEventVisibility)
    }

    /**
     * Shows the shift sections again, restores the worksite colors and resets the toggle label to
     * the app calendar name.
     */
    private fun setDefaultViewsStates() {
        setPersonalCalendarViewsVisibility(View.GONE, View.VISIBLE)
        viewModel.mSelectedWorksite?.let {
            updateSelectedWorksite(
                it, viewModel.dayPickerColor,
                viewModel.worksiteColor
            )
        }
        mBinding?.textPersonalCalendarToggleName?.text = activity?.getString(R.string.nursegrid)
    }

    /**
     * The calendar color is stored without the R.string.hash prefix, so it is prepended before
     * parsing.
     */
    private fun updateViewsColor(personalCalendarObject: PersonalCalendar) {
        mBinding?.textPersonalCalendarToggleName?.text = personalCalendarObject.calendarName
        mBinding?.calendarRl?.setBackgroundColor(Color.parseColor(activity?.getString(R.string.hash)+ personalCalendarObject.calendarColor))
        if (mDayPickerView != null) {
            mDayPickerView?.setSelectionColor(
                Color.parseColor(
                    activity?.getString(R.string.hash) +
                            personalCalendarObject.calendarColor))
        }
    }

    /**
     * Lays out the selectable event icons in a five-column vertical grid; picks come back through
     * eventIconSelected.
     */
    private fun setEventIconsAdapter() {
        gridLayoutManager =
            GridLayoutManager(requireContext(), 5, RecyclerView.VERTICAL, false)
        mBinding?.eventIconRecyclerView?.layoutManager = gridLayoutManager
        mBinding?.eventIconRecyclerView?.setHasFixedSize(true)
        mEventIconAdapter = PersonalEventIconAdapter(requireContext(),
            ShiftUtils.getEventIconsList(), this)
        mBinding?.eventIconRecyclerView?.adapter = mEventIconAdapter
    }

    /**
     * Keeps the view model's name in step with the field, and rechecks save on every change.
     */
    private fun setEventNameListener() {
        mBinding?.editTextEventName?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setEventName(s.toString())
                checkSaveButtonEnabled()
            }
            override fun afterTextChanged(s: Editable?) {
                viewModel.setEventName(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    fun navigateToCalendar() {
        val intent = Intent(mContext, CalendarActivity::class.java)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * finishAffinity closes this task's activities as well, so back does not return into the
     * add-shift flow.
     */
    private fun navigateToWalkthroughSuccessScreen() {
        val intent = Intent(requireActivity(), OnboardingSuccessActivity::class.java)
        intent.putExtra("navigated_from", getString(R.string.add_your_shift))
        startActivity(intent)
        ActivityCompat.finishAffinity(requireActivity())
    }

    override fun updateShiftsData(parseShifts: ArrayList<CalendarCellObject>) {
        mDayPickerView?.updateShiftsData(parseShifts)
    }

    /**
     * Only forwards the click. The save itself runs when the view model emits
     * saveButtonClickedEvent and handleSaveMenuClickAction runs.
     */
    override fun onSaveButtonClick() {
        viewModel.handleSaveButtonClick()
    }

    companion object {

        /**
         * The keys must match those read in onCreateView. "selected_day" is omitted for a null
         * date, which onCreateView reads back as 0 and treats as no day.
         */
        fun newInstance(
            shift: Shift?, shiftTypeId: Int, event: Event?,
            selectedDate: Calendar?
        ): ShiftInputFragment {
            val bundle = Bundle()
            bundle.putParcelable("SELECTED_SHIFT", shift)
            bundle.putInt("SELECTED_SHIFT_TYPE", shiftTypeId)
            bundle.putParcelable("selected_event", event)
            selectedDate?.let {
                bundle.putLong("selected_day", it.timeInMillis)
            }
            val fragment = ShiftInputFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Storing the icon can enable save, since a personal event needs one.
     */
    override fun eventIconSelected(icon: String?) {
        viewModel.calendarIcon = icon
        checkSaveButtonEnabled()
    }

    /**
     * Sets the profile event count to the user's cached events plus the new ones, e.g. 3 cached
     * and 2 new give 5. Without a cached user or event list, only the new count is sent.
     */
    private fun updateMixpanelProfileProperty(eventsSize: Int) {
        val props = JSONObject()
        val user = mNGDatamanager.currentUser
        val events = user?.events
        if (user != null && events != null) {
            if (props.put(getString(R.string.personal_calendar_event_count_name),
                    events.size + eventsSize) == null) {
                props.put(getString(R.string.personal_calendar_event_count_name), eventsSize)
            }
        } else {
            props.put(getString(R.string.personal_calendar_event_count_name), eventsSize)
        }
        (activity as AddEditShiftActivity).mixpanel?.people?.set(props)
    }

    /**
     * A null event type means a personal calendar event was added; otherwise the add-shift event
     * is sent with the type as a property.
     */
    private fun fireBrazeCustomEvent(eventType: String?) {
        if (eventType != null) {
            AnalyticsUtils.fireBrazeCustomEventWithProperties(
                getString(R.string.add_shift_event_name),
                getString(R.string.event_type), eventType
            )
        } else {
            AnalyticsUtils.fireBrazeCustomEvent(getString(R.string.personal_calendar_event_added_event_name))
        }
    }

    /**
     * Saves started from the onboarding flow, where navigatedFrom equals the add_your_shift
     * string, go to the success screen; all others return to the calendar.
     */
    private fun navigateBack() {
        if ((activity as AddEditShiftActivity).navigatedFrom ==
            getString(R.string.add_your_shift)
        ) {
            navigateToWalkthroughSuccessScreen()
        } else {
            navigateToCalendar()
        }
    }
}
