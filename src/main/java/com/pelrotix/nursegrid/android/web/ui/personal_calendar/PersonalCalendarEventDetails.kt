/*
 * Shows one personal calendar event, read from shared preferences by the id in the launching
 * intent, with its date, time, icon, location, calendar name and an overlap warning, and lets the
 * user add, edit and delete notes on it or delete the event. onCreate builds the API service and
 * data managers, then the view model and its observers, binds the layout, reads the intent extras,
 * loads the event, and only then sets up the notes views, since the notes request needs the loaded
 * event. Work goes through EventDetailsViewModel, and results come back on LiveData observed in
 * setupObserver. Each notes result re-renders the view model's own note list. A typed note is sent
 * either by the keyboard Done action or by touching outside the note field.
 */
package com.pelrotix.nursegrid.android.web.ui.personal_calendar

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.CreateNoteResponse
import com.pelrotix.nursegrid.android.web.data.model.Event
import com.pelrotix.nursegrid.android.web.data.model.FetchNotesResponse
import com.pelrotix.nursegrid.android.web.data.model.Note
import com.pelrotix.nursegrid.android.web.data.model.NoteDeleteResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.PersonalEventDetailsLayoutBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.AddEditShiftActivity
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.event_details.EventDetailsViewModel
import com.pelrotix.nursegrid.android.web.ui.event_details.NoteChangeListener
import com.pelrotix.nursegrid.android.web.ui.event_details.ShiftNotesAdapter
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.EventUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Implements NoteChangeListener so the notes adapter can report note edits and deletes back to
 * this screen.
 */
class PersonalCalendarEventDetails : BaseActivity(), NoteChangeListener {

    /**
     * Holds the selected_event_id extra; -1 is the value getIntExtra gives when the extra is
     * missing, and loadEventDetails skips loading in that case.
     */
    private var mEventId: Int? = -1
    /**
     * Loaded from shared preferences in loadEventDetails and stays null when no stored event
     * matches, so every reader below checks it or skips on null.
     */
    private var mEvent: Event? = null
    private var mNGDataManager: NGDataManager? = null
    private var mHelper: UserDataSharedPrefsHelper? = null
    private var mBinding: PersonalEventDetailsLayoutBinding? = null
    private lateinit var mViewModel: EventDetailsViewModel
    private var mNGService: NGApiService? = null
    private var userShiftNotesAdapter: ShiftNotesAdapter? = null
    /**
     * Compared with MULTIPLE_EVENTS_SHIFTS after a delete, to decide whether to return a result to
     * the caller or open the calendar.
     */
    private var navigatedFrom: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this,
            R.layout.personal_event_details_layout
        )
        // The service must exist before setupViewModel runs, because that method builds a second
        // data manager from it for the view model factory.
        mNGService = NGApiService.ServiceCreator.newService(
            Gson())
        mNGDataManager =
            Injection.provideNGDataManager(mNGService,
                mContext)
        mHelper = UserDataSharedPrefsHelper(mContext)


        // The view model is created and observed before it is bound to the layout and before
        // loadEventDetails and initNotesLayoutViews call into it.
        setupViewModel()
        setupObserver()
        mBinding?.setViewModel(mViewModel)
        mBinding?.setLifecycleOwner(this)

        mEventId = intent.getIntExtra("selected_event_id", -1)
        navigatedFrom = intent.getStringExtra("navigated_from")
        initToolbar()
        // Runs before initNotesLayoutViews because getEventIds reads mEvent; in the other order
        // the notes request would carry an empty id list.
        loadEventDetails()

        initNotesLayoutViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_default_menu, menu)
        return true
    }

    /**
     * Both handled items still fall through to super, so the return value comes from the base
     * activity. The edit item does nothing while mEvent is null.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_id -> {
                mEvent?.let { navigateToEditShift(it.eventId) }
            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun navigateToEditShift(eventId: Int) {
        val addShiftIntent = Intent(
            mContext,
            AddEditShiftActivity::class.java
        )
        // The fixed value 200 under ADD_EDIT_EDIT_MULTIPLE is passed as it is;
        // AddEditShiftActivity reads it.
        addShiftIntent.putExtra("selected_event_id", eventId)
        addShiftIntent.putExtra("ADD_EDIT_EDIT_MULTIPLE", 200)
        startActivity(addShiftIntent)
    }

    private fun initToolbar() {
        setSupportActionBar(mBinding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        // Capitalizes only the first character of the event string resource and leaves the rest as
        // stored.
        mBinding?.toolbarTitle?.text = getString(R.string.event).replaceFirstChar { it.uppercase() }
    }

    private fun initNotesLayoutViews() {
        userShiftNotesAdapter = ShiftNotesAdapter(mContext)
        userShiftNotesAdapter!!.setNoteChangeListener(this)
        userShiftNotesAdapter?.isUserNotesList(true)
        mBinding?.noteListView?.adapter = userShiftNotesAdapter
        // getEventIds never returns null, so the notes request is always sent. With no loaded
        // event it carries an empty list. The type here is the event string as stored, while
        // created notes use its lowercase form.
        if (mEventId != null) {
            var eventIds = getEventIds()
            if (eventIds != null) {
                mViewModel.getNotes(eventIds, mContext.getString(R.string.event))
            }
        }
        mBinding?.notes?.imeOptions = EditorInfo.IME_ACTION_DONE
        mBinding?.notes?.setRawInputType(InputType.TYPE_CLASS_TEXT)
        mBinding?.notes?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event -> // just to check done is Pressed
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                val imm: InputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(mBinding?.notes?.applicationWindowToken, 0)
                mEvent?.let {
                    mViewModel.createShiftNote(
                        mBinding?.notes?.text.toString(),
                        it.eventId, mContext.getString(R.string.event).lowercase()
                    )
                }
                mBinding?.notes?.setText("")
                mBinding?.textAddNewNote?.isEnabled = true
                mBinding?.textAddNewNote?.setBackgroundColor(
                    getColor(R.color.blue_alt)
                )
            }
            // Returning false leaves the action unconsumed, so the editor still runs its default
            // handling for it.
            false
        })
        // While the note field has focus, the add-note button is disabled and greyed. It is
        // enabled again by the Done handler or by setNoteEditableViews(true).
        mBinding?.notes?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    mBinding?.textAddNewNote?.isEnabled = false
                    mBinding?.textAddNewNote?.setBackgroundColor(
                        getColor(R.color.trolley_grey)
                    )
                }
            }
        // Opens the editor for a new note. The empty-state add button is hidden, and the add-note
        // button is disabled and tinted lavender until the note is sent.
        mBinding?.textAddNewNote?.setOnClickListener {
            enableEditNoteLayout()
            mBinding?.addNoteBtn?.visibility = View.GONE
            setNoteEditableViews(false)
        }
    }

    /**
     * Returns a one-element list with the loaded event's id, or an empty list when mEvent is null.
     */
    private fun getEventIds(): java.util.ArrayList<Int> {
        val shiftIds = java.util.ArrayList<Int>()
        mEvent?.let {
            shiftIds.add(it.eventId)
        }
        return shiftIds
    }

    /**
     * Sets a fresh rounded background before tinting it, then clears the note field. When it is
     * called after a submit, the clearing also keeps the same text from being sent a second time.
     */
    private fun setNoteEditableViews(enabled: Boolean) {
        mBinding?.textAddNewNote?.isEnabled = enabled
        mBinding?.textAddNewNote?.background =
            getDrawable(R.drawable.rounded_background_for_layout)
        val color = if (enabled) R.color.blue_alt else R.color.lavender_grey
        mBinding?.textAddNewNote?.background?.setTint(
            getColor(color)
        )
        mBinding?.notes?.setText("")
    }

    /**
     * Shows the note editor stamped with the current time. The time is first written as yyyy-MM-dd
     * HH:mm:ss, then CalendarUtils reformats it for display. Then the field gets focus and the
     * keyboard is forced open.
     */
    fun enableEditNoteLayout() {
        mBinding?.notesEditLl?.visibility = View.VISIBLE
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar = Calendar.getInstance()
        val date = dateFormat.format(calendar.time)
        val formattedDate = CalendarUtils.getShiftNoteFormattedDate(date)
        mBinding?.noteDate?.text = formattedDate
        mBinding?.notes?.requestFocus()
        val imm: InputMethodManager = mContext
            .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    private fun loadEventDetails() {
        // Loading is skipped only when the id is -1, the missing-extra value. In that case mEvent
        // stays null and none of the detail views are filled.
        if (mEventId == null || mEventId != -1) {
            mEvent = mEventId?.let {
                mSharedPreferenceManager?.getPersonalCalendarEvent(
                    it)
            }
            setEventDateTimeViews()
            setCalendarIcon()
            setEventLocationDetails()
            setCalendarAndEventName()
            // The flag stays null, and the warning stays hidden, when there is no event, no start
            // or end, or no data manager. Only an explicit true shows it.
            var shiftsOverlap: Boolean? = null
            if (mEvent != null) {
                val start = mEvent!!.start
                val end = mEvent!!.end
                if (start != null && end != null) {
                    shiftsOverlap = mDataManager?.getEventOverlaps(mEvent!!.eventId,start, end,null)
                }
            }
            mViewModel.setOverlapsWithAnotherShift(if (shiftsOverlap == true) View.VISIBLE else View.GONE)
        }
    }

    /**
     * The date and the time range both come from the event's start and end strings through
     * CalendarUtils; the date is shown without the year.
     */
    private fun setEventDateTimeViews() {
        mViewModel.setEventDate(CalendarUtils.getFormattedShiftDateNoYear(
            CalendarUtils.getFormattedCalendar(
                mEvent?.start)))
        val startCalendar = CalendarUtils.getFormattedCalendar(
            mEvent?.start
        )
        val endCalendar = CalendarUtils.getFormattedCalendar(
            mEvent?.end
        )
        mViewModel.setEventTime(CalendarUtils.getFormattedShiftRange(startCalendar, endCalendar))
    }

    private fun setCalendarIcon() {
        // The icon is set only when the event has a calendarIcon value and EventUtils maps it to a
        // non-null icon.
        val calendarIcon = mEvent?.calendarIcon?.let { EventUtils.getEventIcon(it) }
        calendarIcon?.let { mViewModel.setCalendarIcon(it) }
    }

    /**
     * With an address, each part is shown only if it is non-empty and not equal to the null_string
     * resource. The whole location block is hidden when none of place name, street or city line
     * was set. Without an address, only the location text is used, as the place name, and a null
     * location hides the block.
     */
    private fun setEventLocationDetails() {
        if (mEvent != null) {
            val address = mEvent!!.address
            if (address != null) {
                var hasLocation = false
                val location = mEvent!!.location
                if (location != null && location != getString(R.string.null_string) && !location.isEmpty()) {
                    mViewModel.setLocationPlaceName(location)
                    hasLocation = true
                }
                val streetAddress1 = address.streetAddress1
                if (streetAddress1 != null && !streetAddress1.isEmpty()) {
                    mViewModel.setLocationStreetName(streetAddress1)
                    hasLocation = true
                }
                // Builds the city line. For example, city Austin, state TX and postal code 78701
                // give "Austin, TX 78701". Without a city the line becomes "TX 78701" and the
                // street row is hidden.
                var addressLine = ""
                if (!address.city.isNullOrEmpty() && address.city != getString(R.string.null_string)) {
                    addressLine = address.city + ", "
                } else {
                    mBinding?.streetName?.visibility = View.GONE
                }
                if (!address.state.isNullOrEmpty() && address.state != getString(R.string.null_string)) {
                    addressLine = addressLine + address.state + " "
                }
                if (!address.postalCode.isNullOrEmpty() && address.postalCode != getString(R.string.null_string)) {
                    addressLine += address.postalCode
                }
                // The line is shown only if some part was added; otherwise its row is hidden.
                if (!addressLine.isEmpty() && addressLine != getString(R.string.null_string)) {
                    mViewModel.setLocationCityPostalCode(addressLine)
                    hasLocation = true
                } else {
                    mBinding?.cityZipcodeName?.visibility = View.GONE
                }
                if (!hasLocation) {
                    mViewModel.setLocationLayoutVisibility(View.GONE)
                }
            } else {
                // With no address the street and city rows are always hidden, and a non-empty
                // location still fills the place name.
                val location = mEvent!!.location
                if (location != null) {
                    if (location == getString(R.string.null_string) || location.isEmpty()) {
                        mBinding?.streetName?.visibility = View.GONE
                        mBinding?.cityZipcodeName?.visibility = View.GONE
                    } else {
                        mViewModel.setLocationPlaceName(location)
                        mBinding?.streetName?.visibility = View.GONE
                        mBinding?.cityZipcodeName?.visibility = View.GONE
                    }
                } else {
                    mViewModel.setLocationLayoutVisibility(View.GONE)
                }
            }
        } else {
            mViewModel.setLocationLayoutVisibility(View.GONE)
        }
    }

    private fun setCalendarAndEventName() {
        // The calendar name comes from the stored personal calendar with the event's calendarId.
        // Nothing is set when that calendar or its name is missing.
        val calendar = mEvent?.let { mSharedPreferenceManager?.getPersonalCalendar(it.calendarId) }
        calendar?.calendarName?.let { mViewModel.setLCalendarName(it) }
        mEvent?.name?.let { mViewModel.setEventName(it) }
    }

    private fun updateNotesList(userShiftNotesList: java.util.ArrayList<Note>) {
        // Sorting by created time happens in place before the list goes to the adapter. The
        // loading indicators are hidden whatever the list holds.
        if (userShiftNotesList.size > 0) CollectionsUtils.sortNotesByCreatedTime(userShiftNotesList)
        hideNotesLoadingViews()
        updateUserNotes(userShiftNotesList)
    }

    private fun updateUserNotes(userShiftNotesList: java.util.ArrayList<Note>?) {
        // With notes, the list and the add-note button show, and the empty-state button and the
        // editor hide. With none, the empty-state button shows and the add-note button becomes
        // invisible but keeps its space.
        if (userShiftNotesList != null && userShiftNotesList.size > 0) {
            userShiftNotesAdapter?.setShiftsNotesList(userShiftNotesList)
            mBinding?.addNoteBtn?.visibility = View.GONE
            mBinding?.notesEditLl?.visibility = View.GONE
            mBinding?.noteListView?.visibility = View.VISIBLE
            mBinding?.textAddNewNote?.visibility = View.VISIBLE
        } else {
            mBinding?.addNoteBtn?.visibility = View.VISIBLE
            mBinding?.noteListView?.visibility = View.GONE
            mBinding?.textAddNewNote?.visibility = View.INVISIBLE
        }
    }

    private fun hideNotesLoadingViews() {
        mBinding?.loadingText?.visibility = View.GONE
        mBinding?.loadingNotesPbar?.visibility = View.GONE
        mBinding?.loadingNotes?.visibility = View.GONE
    }

    /**
     * Adapter callbacks for edits and deletes go straight to the view model; the refreshed list
     * arrives through the update and delete observers.
     */
    override fun onNoteChange(note: Note) {
        mViewModel.updateShiftNote(note)
    }

    override fun onNoteDelete(note: Note) {
        mViewModel.deleteShiftNote(note)
    }

    /**
     * The factory gets its own data manager built from mNGService, so mNGService must be set
     * before this runs.
     */
    private fun setupViewModel() {
        mViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(
                    mNGService,
                    mContext
                ),
                Injection.sharedPrefsManager(mContext)
            )
        )[EventDetailsViewModel::class.java]
    }

    /**
     * Registers every view model stream against this activity's lifecycle. Each result observer
     * hides the loading animation and, on error, shows the message when there is one.
     */
    private fun setupObserver() {
        mViewModel.status?.observe(this, object : Observer<Resource<*>?> {
            override fun onChanged(resource: Resource<*>?) {
                when (resource!!.status) {
                    Status.SUCCESS -> hideLoadingAnimation()
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { showErrorView(it) }
                    }
                    else -> {
                    }
                }
            }
        })
        // On a successful fetch, the list shown is the view model's userShiftNotesList with its
        // dates reformatted, not the response payload itself. The payload only has to be non-null.
        mViewModel.getNotesResponse()?.observe(this, object : Observer<Resource<*>?> {
            override fun onChanged(resource: Resource<*>?) {
                when (resource!!.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        val loginResponse: FetchNotesResponse? = resource.data as FetchNotesResponse?
                        if (loginResponse != null && loginResponse.payload != null) {
                            val shiftNotesList = mViewModel.userShiftNotesList
                            val notesWithFormattedDates = mViewModel.getNotesWithFormattedDates(shiftNotesList)
                            if (notesWithFormattedDates != null) {
                                updateNotesList(notesWithFormattedDates)
                            }
                        }
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { showErrorView(it) }
                    }
                    else -> {
                    }
                }
            }
        })
        // After a create, update or delete, the screen re-renders the view model's current
        // userShiftNotesList instead of reading notes from the response.
        mViewModel.getCreateNoteResponse()?.observe(this, object : Observer<Resource<*>?> {
            override fun onChanged(resource: Resource<*>?) {
                when (resource!!.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        val createNoteResponse: CreateNoteResponse? = resource.data as CreateNoteResponse?
                        if (createNoteResponse != null) {
                            val shiftNotesList = mViewModel.userShiftNotesList
                            if (shiftNotesList != null) {
                                updateNotesList(shiftNotesList)
                            }
                        }
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { showErrorView(it) }
                    }
                    else -> {
                    }
                }
            }
        })
        // The update result is read as a FetchNotesResponse, and only whether it is non-null
        // matters here.
        mViewModel.getUpdateNoteResponse()?.observe(this, object : Observer<Resource<*>?> {
            override fun onChanged(resource: Resource<*>?) {
                when (resource!!.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        val createNoteResponse: FetchNotesResponse? = resource.data as FetchNotesResponse?
                        if (createNoteResponse != null) {
                            val shiftNotesList = mViewModel.userShiftNotesList
                            if (shiftNotesList != null) {
                                updateNotesList(shiftNotesList)
                            }
                        }
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { showErrorView(it) }
                    }
                    else -> {
                    }
                }
            }
        })
        mViewModel.getDeleteNoteResponse()?.observe(this, object : Observer<Resource<*>?> {
            override fun onChanged(resource: Resource<*>?) {
                when (resource!!.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        val deleteNoteResponse: NoteDeleteResponse? = resource.data as NoteDeleteResponse?
                        if (deleteNoteResponse != null) {
                            val shiftNotesList = mViewModel.userShiftNotesList
                            if (shiftNotesList != null) {
                                updateNotesList(shiftNotesList)
                            }
                        }
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { showErrorView(it) }
                    }
                    else -> {
                    }
                }
            }
        })
        // A SUCCESS from the add-note dialog event opens the note editor in place of the
        // empty-state button.
        mViewModel.addNotetDlgEvent()?.observe(this, object : Observer<DialogControlEvents<*>?> {
            override fun onChanged(event: DialogControlEvents<*>?) {
                when (event!!.status) {
                    Status.SUCCESS -> {
                        mBinding?.addNoteBtn?.visibility = View.GONE
                        enableEditNoteLayout()
                    }
                    else -> {
                    }
                }
            }
        })
        // After the event is deleted, a caller that passed navigated_from MULTIPLE_EVENTS_SHIFTS
        // gets RESULT_OK with the deleted id under personal_calendar_event_id. For any other
        // caller, CalendarActivity is started. Both paths finish this screen.
        mViewModel.getDeleteEventResponse()?.observe(this, object : Observer<Resource<*>?> {
            override fun onChanged(resource: Resource<*>?) {
                when (resource!!.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        val bse: BaseResult? = resource.data as BaseResult?
                        if (bse != null) {
                            if (navigatedFrom == "MULTIPLE_EVENTS_SHIFTS") {
                                val returnIntent = Intent()
                                returnIntent.putExtra("personal_calendar_event_id", mEventId)
                                setResult(Activity.RESULT_OK, returnIntent)
                                finish()
                            } else {
                                navigateToCalendar()
                                finish()
                            }
                        }
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { showErrorView(it) }
                    }
                    else -> {
                    }
                }
            }
        })
        // A confirmed delete click asks the view model to delete the personal event with mEventId.
        mViewModel.handleDeleteEventBtnClickEvent()?.observe(this, object : Observer<DialogControlEvents<*>?> {
            override fun onChanged(event: DialogControlEvents<*>?) {
                when (event!!.status) {
                    Status.SUCCESS -> if (mEventId != null) {
                        mViewModel.deletePersonalCalendarEvent(mEventId!!)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Any touch outside the note input while a view has focus hides the keyboard and, if the note
     * input holds text, sends it as a new note. The touch is still passed on to super afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // getGlobalVisibleRect gives screen coordinates, which match rawX and rawY. A touch inside
        // the visible note field passes straight through, so typing and moving the cursor do not
        // submit.
        val notesRect = Rect()
        if (mBinding?.notes?.getGlobalVisibleRect(notesRect) == true &&
            notesRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
            return super.dispatchTouchEvent(ev)
        }
        // Only acts when some view has focus; otherwise the touch is just dispatched.
        if (currentFocus != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            mBinding?.noteListView?.clearFocus()
            if (mBinding?.notes?.text != null) {
                if (mBinding?.notes?.text.toString().length > 0) {
                    mEvent?.let {
                        // The event string is read from the application context. If that context
                        // is null nothing is sent, but the field is still cleared and the add-note
                        // button enabled below.
                        val appContext = NurseGridApplication.appContext
                        if (appContext != null)
                            mViewModel.createShiftNote(
                                mBinding?.notes?.text.toString(), it.eventId,
                                appContext.getString(R.string.event).lowercase()
                            )
                    }
                    // Clearing the field here means a later outside touch finds empty text and
                    // sends nothing.
                    setNoteEditableViews(true)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onResume() {
        super.onResume()
        // Closes the screen on return when stored personal events or app data are flagged for
        // refresh, so outdated details are not shown.
        if ((mSharedPreferenceManager != null &&
                    mSharedPreferenceManager!!.personalEventsUpdateRequired() == true) ||
            (mSharedPreferenceManager != null &&
                    mSharedPreferenceManager!!.getShouldRefreshData() == true)) {
            finish()
        }
    }

    /**
     * Starts the calendar screen without clearing the back stack; the delete observer finishes
     * this activity afterwards.
     */
    fun navigateToCalendar() {
        val calendarActivityIntent = Intent(
            mContext,
            CalendarActivity::class.java
        )
        startActivity(calendarActivityIntent)
    }
}
