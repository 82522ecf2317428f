/*
 * Backs a screen that creates or edits work shifts and personal calendar events, then sends them
 * to the server through NGDataManager. The selection lives in shared mutable fields: mShift,
 * mSelectedWorksite, mSelectedDates and the mStartCalendar/mEndCalendar pair. initData, the
 * worksite and shift-type update methods, and the date and time handlers all write these fields,
 * and addShifts, updateShift and the personal-event calls read them when they build requests. Each
 * network call runs in viewModelScope and posts loading and then success to its own LiveData, but
 * every failure goes to the one shared status LiveData. SharedPreferenceManager supplies
 * remembered shift times, worksite restrictions and colors, and it records what was saved.
 */
package com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_input

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.AddShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.CreateNoteResponse
import com.pelrotix.nursegrid.android.web.data.model.Event
import com.pelrotix.nursegrid.android.web.data.model.EventAddress
import com.pelrotix.nursegrid.android.web.data.model.GooglePlace
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendar
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendarEventResponse
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendarEventsResponse
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.ShiftRequest
import com.pelrotix.nursegrid.android.web.data.model.ShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.model.WorksiteResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksitesResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import com.pelrotix.nursegrid.android.web.util.ShiftUtils
import com.pelrotix.nursegrid.android.web.util.WorksiteUtils
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Every method reads or writes the public fields below in place, so the order in which the screen
 * calls them decides what a later save sends.
 */
class ShiftInputViewModel(private val mDataManager: NGDataManager, private val sharedPrefManager: SharedPreferenceManager) :
    ViewModel() {
    //Data
    var mShift: Shift? = null
    /**
     * Stays null until a worksite is chosen or loaded from the cache. addShifts sends nothing
     * while it is null, and updateShift skips the server call unless it has both a hospital id and
     * a department id.
     */
    var mSelectedWorksite: WorksiteResponse.SelectedWorksite? = null
    /**
     * Shift type id passed to initData. setShiftTypeText can reset it to 0, and
     * updateSelectedWorksiteViewDetails copies it into mShift, where -1 becomes 0.
     */
    var mShiftTypeId: Int? = null

    //Event Data
    var mEvent: Event? = null
    /**
     * Place picked for a personal event. getLocationAddressRequest turns it into address form
     * fields, and setLocationAddress overwrites its parts in place.
     */
    var selectedLocation: GooglePlace? = null
    /**
     * The personal-event save calls send no request while this, calendarIcon or the event name is
     * null.
     */
    var personalCalendar: PersonalCalendar? = null
    var calendarIcon: String? = null
    var shiftNote: String? = null

    //Response Data
    private val status = MutableLiveData<Resource<String>>()
    /**
     * A failure never reaches these per-call holders: a failed call leaves its holder in the
     * loading state and reports through status instead.
     */
    private val userWorksitesResponse = MutableLiveData<Resource<WorksitesResponse>>()
    private val worksiteDetailsResponse = MutableLiveData<Resource<WorksiteResponse>>()
    private val addShiftNoteResponse = MutableLiveData<Resource<CreateNoteResponse>>()
    private val addShiftsResponse = MutableLiveData<Resource<AddShiftResponse>>()
    private val updateShiftResponse = MutableLiveData<Resource<ShiftResponse>>()
    private val personalCalendarEventsResponse = MutableLiveData<Resource<PersonalCalendarEventsResponse>>()
    private val updatePersonalCalendarEventResponse = MutableLiveData<Resource<PersonalCalendarEventResponse>>()

    //Control Event Data Manager
    private val shiftTypeClickControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    /**
     * Every click holder receives DialogControlEvents.show(true) through postValue, so the value
     * is delivered on the main thread after the current frame and not right away.
     */
    private val worksiteLayoutClickedControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    private val startTimeLayoutControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    private val endTimeLayoutControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    private val saveButtonControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    private val noteButtonControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    private val calendarButtonControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    private val locationButtonControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    //View Data
    private val _worksiteName = MutableLiveData<String>()
    /**
     * The label holders are written with setValue in their setters, so those setters must run on
     * the main thread.
     */
    private val _shiftType = MutableLiveData<String>()
    private val _monthLabel = MutableLiveData<String>()
    private val _startTime = MutableLiveData<String>()
    private val _endTime = MutableLiveData<String>()
    private val _notes = MutableLiveData<String>()

    //personal event data
    private val _eventName = MutableLiveData<String>()
    private val _location = MutableLiveData<String>()
    /**
     * These visibility holders keep whatever Int the caller passes. Nothing in this class reads
     * them back.
     */
    private val _personalEventLayoutVisibility = MutableLiveData<Int>()
    private val _eventIconsLayoutVisibility = MutableLiveData<Int>()
    private val _eventIconTitleVisibility = MutableLiveData<Int>()
    private val _addEventsLayoutVisibility = MutableLiveData<Int>()

    /**
     * The days the shift or event covers. Each entry is used only for its year, month and day when
     * the request strings are built, and updateDateSelected and the multi-select path of
     * handleDayOfMonthSelected keep at most one entry per day.
     */
    val mSelectedDates = ArrayList<Calendar>()
    /**
     * Side outputs of getFormattedCalendarDates, which clears and refills both lists on each call.
     * addShifts reads them right after that call.
     */
    val mStartDates = ArrayList<String>()
    val mEndDates = ArrayList<String>()
    /**
     * Last remembered times, filled only by getStartAndEndTimeDetails. They stay 0 until a stored
     * time is found, so the default-based views then show 0:00.
     */
    var startHour: Int = 0
    var startMinute: Int = 0
    var endHour: Int = 0
    var endMinute: Int = 0
    /**
     * The date parts of these two Calendars are set by handleDayOfMonthSelected or
     * setEventStartAndEndCalendars. Their time parts are set by the shift-type, worksite and
     * default-time methods.
     */
    var mStartCalendar = Calendar.getInstance(Locale.US)
    var mEndCalendar = Calendar.getInstance(Locale.US)
    /**
     * Department and staff pool ids read from preferences in initData. They stay 0 when nothing is
     * stored, and a matching worksite forces shift type 64.
     */
    var disabledWorkingShiftsManagedDeptId: Int = 0
    var disabledWorkingShiftsStaffPoolId: Int = 0

    /**
     * True when initData gets an existing shift. In that mode a day tap replaces the single
     * selected date, and changing the shift type leaves the times alone.
     */
    var mSingleSelectMode = false

    /**
     * Both are parsed color ints written by setWorksiteColor. setShiftTypeText also overwrites
     * dayPickerColor for vacation types.
     */
    var worksiteColor: Int = 0
    var dayPickerColor: Int = 0

    /**
     * Fetches the user's worksites and caches the payload in preferences before posting success. A
     * null result is still posted as success, and nothing is cached in that case.
     */
    fun getUserWorksites() {
        viewModelScope.launch {
            userWorksitesResponse.postValue(Resource.loading(null))
            try {
                val worksitesResult = mDataManager.getUserWorksites()
                worksitesResult?.payload?.let { sharedPrefManager.updateUserWorksitesList(it) }
                userWorksitesResponse.postValue(Resource.success(worksitesResult))
            } catch (error: Throwable) {
                // The shared error path used by every call. When parseError yields null, null is
                // posted to status.
                status.postValue(ErrorUtils.parseError(error)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Loads one worksite's details into worksiteDetailsResponse. A failure leaves that holder at
     * loading and is reported through status.
     */
    fun getSelectedWorksite(worksiteId: Int) {
        viewModelScope.launch {
            worksiteDetailsResponse.postValue(Resource.loading(null))
            try {
                val worksiteResult = mDataManager.getWorksite(worksiteId)
                worksiteDetailsResponse.postValue(Resource.success(worksiteResult))
            } catch (error: Throwable) {
                status.postValue(ErrorUtils.parseError(error)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * The one error channel for all network calls in this class, so an observer can't tell from
     * this value alone which call failed.
     */
    fun getStatus(): LiveData<Resource<String>> {
        return status
    }

    /**
     * Hands out the mutable holder itself, so observers could also post to it.
     */
    fun getUserWorksitesResponse(): MutableLiveData<Resource<WorksitesResponse>> {
        return userWorksitesResponse
    }

    fun getWorksiteDetailResponse(): MutableLiveData<Resource<WorksiteResponse>> {
        return worksiteDetailsResponse
    }

    fun getAddNoteResponse(): MutableLiveData<Resource<CreateNoteResponse>> {
        return addShiftNoteResponse
    }

    fun getAddShiftsResponse(): MutableLiveData<Resource<AddShiftResponse>> {
        return addShiftsResponse
    }

    fun getUpdateShiftsResponse(): MutableLiveData<Resource<ShiftResponse>> {
        return updateShiftResponse
    }

    fun getPersonalEventsResponse(): MutableLiveData<Resource<PersonalCalendarEventsResponse>> {
        return personalCalendarEventsResponse
    }

    fun getUpdatePersonalCalendarEventResponse(): MutableLiveData<Resource<PersonalCalendarEventResponse>> {
        return updatePersonalCalendarEventResponse
    }

    fun shiftTypeClickedEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return shiftTypeClickControlEvent
    }

    /**
     * Each handle method only raises a one-shot event. The screen observing the matching getter
     * opens the dialog.
     */
    fun handleShiftTypeLayoutClick() {
        shiftTypeClickControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun worksiteLayoutClickedEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return worksiteLayoutClickedControlEvent
    }

    fun handleWorksiteLayoutClick() {
        worksiteLayoutClickedControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun startTimeLayoutClickedEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return startTimeLayoutControlEvent
    }

    fun handleStartTimeLayoutClick() {
        startTimeLayoutControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun endTimeLayoutClickedEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return endTimeLayoutControlEvent
    }

    fun handleEndTimeLayoutClick() {
        endTimeLayoutControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun saveButtonClickedEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return saveButtonControlEvent
    }

    fun handleSaveButtonClick() {
        saveButtonControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun noteButtonClickedEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return noteButtonControlEvent
    }

    fun handleNoteBtnClick() {
        noteButtonControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun calendarLayoutClickedEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return calendarButtonControlEvent
    }

    fun handleCalendarLayoutClick() {
        calendarButtonControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun locationLayoutClickedEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return locationButtonControlEvent
    }

    fun handleLocationLayoutClick() {
        locationButtonControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun getWorksiteName(): LiveData<String> {
        return _worksiteName
    }

    /**
     * Uses setValue, so a call from a background thread throws.
     */
    fun setWorksiteName(worksiteName: String) {
        _worksiteName.value = worksiteName
    }

    fun getShiftType(): LiveData<String> {
        return _shiftType
    }

    fun setShiftTypeString(shiftType: String) {
        _shiftType.value = shiftType
    }

    fun getMonthLabel(): LiveData<String> {
        return _monthLabel
    }

    fun setMonthLabel(monthLabel: String) {
        _monthLabel.value = monthLabel
    }

    fun getStartTime(): LiveData<String> {
        return _startTime
    }

    fun setStartTime(startTime: String) {
        _startTime.value = startTime
    }

    fun getEndTime(): LiveData<String> {
        return _endTime
    }

    fun setEndTime(endTime: String) {
        _endTime.value = endTime
    }

    fun getNotes(): LiveData<String> {
        return _notes
    }

    fun setNotes(shiftNote: String) {
        _notes.value = shiftNote
    }

    fun setEventName(eventName: String) {
        _eventName.value = eventName
    }

    fun getEventName(): LiveData<String> {
        return _eventName
    }

    fun getLocation(): LiveData<String> {
        return _location
    }

    fun setLocation(location: String) {
        _location.value = location
    }

    fun setPersonalCalendarLayoutVisibility(status: Int) {
        _personalEventLayoutVisibility.value = status
    }

    fun getPersonalCalendarLayoutVisibility(): LiveData<Int> {
        return _personalEventLayoutVisibility
    }

    fun setEventIconsLayoutVisibility(status: Int) {
        _eventIconsLayoutVisibility.value = status
    }

    fun getEventIconsRecyclerViewVisibility(): LiveData<Int> {
        return _eventIconsLayoutVisibility
    }

    fun setEventIconTitleVisibility(status: Int) {
        _eventIconTitleVisibility.value = status
    }

    fun getEventIconTitleVisibility(): LiveData<Int> {
        return _eventIconTitleVisibility
    }

    fun setAddEventsLayoutVisibility(status: Int) {
        _addEventsLayoutVisibility.value = status
    }

    fun getAddEventsLayoutVisibility(): LiveData<Int> {
        return _addEventsLayoutVisibility
    }

    /**
     * Must run before the update methods, because it sets the edit mode and loads the restriction
     * ids that updateShiftViewsWithDefaults and updateSelectedWorksiteViewDetails compare against.
     */
    fun initData(shift: Shift?, mShiftType: Int, event: Event?) {
        this.mShift = shift
        this.mShiftTypeId = mShiftType
        this.mEvent = event
        // Passing a non-null shift means editing one existing entry, which turns on single-date
        // selection.
        this.mSingleSelectMode = shift != null

        // A null preference keeps the current value, which is 0 on a fresh instance.
        sharedPrefManager.getDisabledWorkingShiftsManagedDeptId().let {
            if (it != null) {
                this.disabledWorkingShiftsManagedDeptId = it
            }
        }

        sharedPrefManager.getDisabledWorkingShiftsStaffPoolId().let {
            if (it != null) {
                this.disabledWorkingShiftsStaffPoolId = it
            }
        }

        // Only type 64 gets a label here. Other types get theirs later from setShiftTypeText.
        mShiftTypeId?.let {
            if (it == 64) {
                NurseGridApplication.getAppContext()?.getString(R.string.available_to_work)?.let {
                    setShiftTypeString(it)
                }
            }
        }

        // Starts every screen at 7:00 to 19:30 on today's date. Later update methods may replace
        // these times.
        setDefaultStartAndEndTimes()
    }

    /**
     * Builds one "start|end" string per selected day, using the day's date together with the hour
     * and minute of startTime and endTime. For a day of March 3 with times 19:00 and 07:30 it
     * yields "2024-03-03 19:00:00|2024-03-04 07:30:00". It also refills mStartDates and mEndDates
     * with the same halves.
     */
    private fun getFormattedCalendarDates(
        mSelectedDates: ArrayList<Calendar>?, startTime: Calendar?, endTime: Calendar?
    ): ArrayList<String> {

        val startHour = startTime?.get(Calendar.HOUR_OF_DAY)
        val startMinute = startTime?.get(Calendar.MINUTE)
        val endHour = endTime?.get(Calendar.HOUR_OF_DAY)
        val endMinute = endTime?.get(Calendar.MINUTE)

        val datetime = ArrayList<String>()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // The two Calendars are reused across loop passes, and only the fields set below change on
        // each pass.
        val calendar = Calendar.getInstance(Locale.US)
        val calendar2 = Calendar.getInstance(Locale.US)
        // Clearing here keeps the side lists in step with the returned list for every call,
        // including an empty or null date list, where both end up empty.
        mStartDates.clear()
        mEndDates.clear()
        if (mSelectedDates != null) {
            for (date in mSelectedDates) {
                // Get start time
                calendar.set(Calendar.YEAR, date[Calendar.YEAR])
                calendar.set(Calendar.MONTH, date[Calendar.MONTH])
                calendar.set(Calendar.DAY_OF_MONTH, date[Calendar.DAY_OF_MONTH])
                startHour?.let {
                    calendar.set(Calendar.HOUR_OF_DAY, startHour)
                }
                startMinute?.let {
                    calendar.set(Calendar.MINUTE, startMinute)
                }
                // Seconds are zeroed so that the formatted times end in ":00". Milliseconds aren't
                // part of the pattern, so they don't matter.
                calendar.set(Calendar.SECOND, 0)
                val startTime = dateFormat.format(calendar.time)

                // Get end time
                calendar2.set(Calendar.YEAR, date[Calendar.YEAR])
                calendar2.set(Calendar.MONTH, date[Calendar.MONTH])
                // Only hours are compared, so 19:00 to 07:30 ends on the next day while 07:30 to
                // 07:00 ends on the same day. A day-of-month past the month's end rolls into the
                // next month because Calendar is lenient.
                if (endHour != null && startHour != null) {
                    if (startHour > endHour) {
                        calendar2.set(Calendar.DAY_OF_MONTH, date[Calendar.DAY_OF_MONTH] + 1)
                    } else
                        calendar2.set(Calendar.DAY_OF_MONTH, date[Calendar.DAY_OF_MONTH])
                }
                endHour?.let {
                    calendar2.set(Calendar.HOUR_OF_DAY, endHour)
                }
                endMinute?.let {
                    calendar2.set(Calendar.MINUTE, endMinute)
                }
                calendar2.set(Calendar.SECOND, 0)
                val endTime = dateFormat.format(calendar2.time)
                mStartDates.add(startTime)
                mEndDates.add(endTime)
                // The pipe separates start and end. getPersonalEventDatesRequest and
                // updatePersonalCalendarEvent split on it.
                val combine = "$startTime|$endTime"
                datetime.add(combine)
            }
        }
        return datetime
    }

    /**
     * Maps the chosen event type and the worksite into a ShiftRequest. Types 7, 8 and 9 become
     * type 0 with their flags set, and any other type passes through with both flags false. Null
     * flexOff, overtime and absent flags on the shift are sent as false.
     */
    private fun getAddShiftsRequest(
        shift: Shift, eventType: Int, startDates: Array<String>, endDates: Array<String>, worksite: WorksiteResponse.SelectedWorksite
    ): ShiftRequest {
        var type = eventType
        var preceptor = false
        var charge = false
        // Types 7, 8 and 9 are sent as a regular shift with the matching charge/preceptor flags
        when (type) {
            7 -> {
                charge = true
                type = 0
            }
            8 -> {
                preceptor = true
                type = 0
            }
            9 -> {
                charge = true
                preceptor = true
                type = 0
            }
        }
        return ShiftRequest(
            startDates, endDates, worksite.departmentId, "selected", worksite.hospitalId, worksite.worksiteId, charge, preceptor, shift.isFlexOff ?: false, shift.isOvertime
                ?: false, shift.isAbsent ?: false, type
        )
    }

    /**
     * Saves one shift per selected day in a single request. The date strings are built before the
     * coroutine starts, and the shift-added counter in preferences goes up by the number of
     * selected days before the request is sent, so the count rises even when the call later fails.
     */
    fun addShifts(shift: Shift) {
        // This call must come before the mStartDates and mEndDates reads below, because it is what
        // fills them. Its return value is not used after that.
        val datetime = getFormattedCalendarDates(mSelectedDates, mStartCalendar, mEndCalendar).toTypedArray()
        val addShiftRequest: ShiftRequest?

        sharedPrefManager.incrementNumberOfShiftsAdded(mSelectedDates.size)

        // Null when no worksite is selected. The coroutine then makes no server call and posts
        // success with a null result.
        addShiftRequest = mSelectedWorksite?.let {
            getAddShiftsRequest(shift, shift.shiftTypeId, mStartDates.toTypedArray(), mEndDates.toTypedArray(), it)
        }

        viewModelScope.launch {
            addShiftsResponse.postValue(Resource.loading(null))
            try {
                // A null departmentId also skips the call, with the same null result.
                val departmentId = addShiftRequest?.departmentId
                val createShiftResult: AddShiftResponse? =
                    if (addShiftRequest != null && departmentId != null) mDataManager.addShifts(
                        addShiftRequest.startDates, addShiftRequest.endDates, departmentId, addShiftRequest.entryType, addShiftRequest.hospitalId, addShiftRequest.worksiteId, addShiftRequest.isCharge, addShiftRequest.isPreceptor, addShiftRequest.isFlexOff, addShiftRequest.isOvertime, addShiftRequest.isAbsent, addShiftRequest.shiftTypeId, 0
                    )
                    else null
                // Only a server result updates the local database and the stored shift list.
                createShiftResult?.let { updateLocalDB(it) }
                addShiftRequest?.let {
                    // Remembers the time range for this type and flag combination as unpadded
                    // "H:M-H:M". For example, 7:00 to 19:30 is stored as "7:0-19:30", and
                    // getStartAndEndTimeDetails splits that same form.
                    sharedPrefManager.storeShiftTime(it.shiftTypeId, it.isCharge, it.isPreceptor, "${mStartCalendar[Calendar.HOUR_OF_DAY]}:${mStartCalendar[Calendar.MINUTE]}-${mEndCalendar[Calendar.HOUR_OF_DAY]}:${mEndCalendar[Calendar.MINUTE]}")
                }
                // Set on every path that doesn't throw, including the path where no request was
                // made.
                sharedPrefManager.setShouldRefreshData(true)
                addShiftsResponse.postValue(Resource.success(createShiftResult))
            } catch (error: Throwable) {
                status.postValue(ErrorUtils.parseError(error)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Writes each returned shift into the local store, then adds the same payload to the stored
     * user shifts, then remembers the selected worksite id. A null payload skips the loop, but it
     * is still passed to addNewShiftsToStoredUserShifts.
     */
    private fun updateLocalDB(addNoteResult: AddShiftResponse) {
        addNoteResult.payload?.let {
            for (shift in it) {
                mDataManager.insertShift(shift)
            }
        }

        mDataManager.addNewShiftsToStoredUserShifts(addNoteResult.payload)

        // Runs only when a worksite with an id is selected.
        mSelectedWorksite?.worksiteId?.let { sharedPrefManager.storeSelectedWorksite(it) }
    }

    /**
     * Sets up the screen for one of three cases: editing the existing mShift, creating a shift of
     * a given type when shiftTypeId is not -1, or creating a default shift. mSelectedWorksite is
     * cleared first, so each branch sets it again or leaves it null.
     */
    fun updateLoadEventData(worksite: WorksiteResponse.SelectedWorksite?, shiftTypeId: Int) {
        // In the create-with-type branch the worksite argument is not used, and the worksite comes
        // from getCachedWorksiteName instead.
        mSelectedWorksite = null
        if (mShift != null) {
            mShiftTypeId = mShift?.shiftTypeId
            updateShiftDetails(worksite)
        } else if (shiftTypeId != -1) {
            updateCreateShiftViews(shiftTypeId)
        } else {
            updateShiftViewsWithDefaults(worksite)
        }
        // The restriction check runs only when a worksite was passed in, and it can turn the shift
        // into type 6. The colors are recomputed afterwards, so they reflect the final type.
        worksite?.let { updateShiftRestrictedEventType(it) }
        setWorksiteColor()
    }

    /**
     * Fills the views from the shift being edited. The calendars take the shift's own start and
     * end, and the times are shown zero-padded, so 7:05 becomes "07:05".
     */
    private fun updateShiftDetails(worksite: WorksiteResponse.SelectedWorksite?) {
        val numberFormat = DecimalFormat("00")

        mSelectedWorksite = worksite
        setShiftTypeText()

        mShift?.start?.let { mStartCalendar = CalendarUtils.getFormattedCalendar(it) }
        mShift?.end?.let { mEndCalendar = CalendarUtils.getFormattedCalendar(it) }

        updateWorksiteName()
        // Unlike the other time setters, both hour and minute are padded here.
        setStartTime(numberFormat.format(mStartCalendar[Calendar.HOUR_OF_DAY]) + ":" + numberFormat.format(mStartCalendar[Calendar.MINUTE]))
        setEndTime(numberFormat.format(mEndCalendar[Calendar.HOUR_OF_DAY]) + ":" + numberFormat.format(mEndCalendar[Calendar.MINUTE]))

        updateDateSelected(mStartCalendar)
    }

    /**
     * Replaces any entry on the same day as selectedDate with selectedDate itself. The list
     * therefore ends with exactly one entry for that day, and that entry is the mStartCalendar
     * object.
     */
    private fun updateDateSelected(selectedDate: Calendar) {
        val iterator = mSelectedDates.listIterator()
        while (iterator.hasNext()) {
            val nextDate = iterator.next()
            if (CalendarUtils.isOnSameDay(nextDate, selectedDate)) {
                iterator.remove()
            }
        }
        mSelectedDates.add(selectedDate)
    }

    /**
     * Starts a new shift of the given type. It takes the worksite from the user's first worksite
     * and then fills in times from startHour and startMinute.
     */
    private fun updateCreateShiftViews(shiftTypeId: Int) {
        mShift = Shift()
        mShift?.shiftTypeId = shiftTypeId
        // This sets mSelectedWorksite and the name label. The block below then sets the same
        // values again.
        getCachedWorksiteName()
        mSelectedWorksite?.let {
            it.worksiteId?.let { worksiteId -> mShift?.worksiteId = worksiteId }
            setWorksiteName("${it.hospitalName} - ${it.departmentName}")
        }
        updateStartEndDatesFormat()
    }

    /**
     * Starts a new shift from defaults. The passed worksite is used when present; otherwise the
     * user's first cached worksite is used.
     */
    private fun updateShiftViewsWithDefaults(worksite: WorksiteResponse.SelectedWorksite?) {
        var deptId = 0
        // Stays -1 only when no worksite is found. A worksite without a staff pool gives 0
        // instead.
        var staffPoolId = -1
        mShift = Shift()
        mSelectedWorksite = worksite
        if (worksite == null) getCachedWorksiteName()
        mSelectedWorksite?.let {
            it.worksiteId?.let { worksiteId -> mShift?.worksiteId = worksiteId }
            setWorksiteName("${it.hospitalName} - ${it.departmentName}")
            deptId = it.managedDepartmentId ?: 0
            staffPoolId = it.managedDepartment?.staffPoolId ?: 0
        }
        // The shift becomes type 64 only while the type label still reads " - " and the worksite
        // matches a stored disabled department or staff pool. Otherwise the type is 0.
        if (getShiftType().value.equals(" - ", ignoreCase = true)) {
            // The && parts bind before ||, so this means a department match or a staff pool match,
            // and each side needs a non-zero id. For example, with a stored department id of 12
            // and a worksite managed department of 12, the type is 64.
            if (deptId != 0 && disabledWorkingShiftsManagedDeptId == deptId || staffPoolId != 0 && staffPoolId == disabledWorkingShiftsStaffPoolId) {
                mShift?.shiftTypeId = 64
            } else {
                mShift?.shiftTypeId = 0
            }
        } else mShift?.shiftTypeId = 0
        setShiftTypeText()
        updateStartEndDatesFormat()
    }

    /**
     * Chooses the user's first worksite as the selection and shows it as "hospital - department".
     * When the user has no worksites, the label shows the add_a_worksite string and
     * mSelectedWorksite keeps its old value.
     */
    private fun getCachedWorksiteName() {
        val currentUser = mDataManager.getCurrentUser()
        if (!currentUser?.userWorksites.isNullOrEmpty()) {
            mSelectedWorksite = mDataManager.getConvertedSelectedWorksite(
                mDataManager.getCurrentUser()?.userWorksites?.get(0)
            )
            mSelectedWorksite?.let {
                it.worksiteId?.let { worksiteId -> mShift?.worksiteId = worksiteId }
                setWorksiteName("${mSelectedWorksite?.hospitalName} - ${mSelectedWorksite?.departmentName}")
            }
        } else {
            NurseGridApplication.getAppContext()?.getString(R.string.add_a_worksite)?.let {
                setWorksiteName(it)
            }
        }
    }

    /**
     * Switches the shift to type 6 with the personal label only when both the worksite's managed
     * department is restricted and the current type is restricted. Otherwise it only refreshes the
     * type label.
     */
    private fun updateShiftRestrictedEventType(worksite: WorksiteResponse.SelectedWorksite) {
        val isRestrictedEventType = getRestrictedEventTypeStatus()
        val deptId = worksite.managedDepartmentId
        val isRestrictedDept = if (deptId != null) sharedPrefManager.isRestrictedWorksite(deptId) else false
        setShiftType(isRestrictedDept, isRestrictedEventType)
    }

    /**
     * Adds a leading "#" when the stored color lacks one, so "336699" becomes "#336699". The only
     * caller checks first that colorHex is not null.
     */
    private fun getSelectedWorksiteColorHex(): String? {
        return if (mSelectedWorksite?.colorHex?.contains("#") == true) mSelectedWorksite?.colorHex else "#" + mSelectedWorksite?.colorHex
    }

    /**
     * Picks the worksite color in this order: the selected worksite's color, then the shift type's
     * stored color, then a fixed fallback. With no worksite it asks the data manager for the
     * shift's color, and failing that uses the ocean_blue resource. dayPickerColor then follows
     * the shift type.
     */
    private fun setWorksiteColor() {
        var color: String?
        if (mSelectedWorksite != null) {
            color = if (mSelectedWorksite?.colorHex != null) {
                getSelectedWorksiteColorHex()
            } else if (mShift != null) {
                // mShift is never null on this branch, so the fixed "#4797DE" fallback is only
                // reached when mShift is null.
                mShift?.let { sharedPrefManager.getWorksiteColorByShiftType(it.shiftTypeId) }
            } else "#4797DE"
            worksiteColor = Color.parseColor(color)
        } else {
            color = mShift?.let { mDataManager.getWorksiteColor(it) }
                ?: NurseGridApplication.getAppContext()?.let {
                    // Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six hex digits.
                    // For example, 0xFF336699 becomes "#336699".
                    String.format("#%06X", ContextCompat.getColor(it, R.color.ocean_blue).and(0xFFFFFF))
                }
            worksiteColor = Color.parseColor(color)
        }
        // Types 3 and 4 use honey, types 2 and 5 use vacation_green, and every other type,
        // including null, uses the worksite color.
        dayPickerColor = when (mShift?.shiftTypeId) {
            3 -> {
                Color.parseColor(WorksiteUtils.getColorAsString(R.color.honey))
            }
            4 -> {
                Color.parseColor(WorksiteUtils.getColorAsString(R.color.honey))
            }
            5 -> {
                Color.parseColor(WorksiteUtils.getColorAsString(R.color.vacation_green))
            }
            2 -> {
                Color.parseColor(WorksiteUtils.getColorAsString(R.color.vacation_green))
            }
            else -> {
                worksiteColor
            }
        }
    }

    /**
     * The first flag is the department restriction and the second is the event-type restriction.
     * Both must be true to force type 6.
     */
    private fun setShiftType(shiftStatus: Boolean, shiftType: Boolean) {
        if (shiftStatus && shiftType) {
            mShift?.shiftTypeId = 6
            NurseGridApplication.getAppContext()?.getString(R.string.personal)?.let {
                setShiftTypeString(it)
            }
        } else {
            setShiftTypeText()
        }
    }

    /**
     * Returns true if any stored "disable_event_type" requirement restricts the current type for
     * the selected managed department, which is 0 when none is selected. An empty requirement list
     * or a null shift type gives false.
     */
    private fun getRestrictedEventTypeStatus(): Boolean {
        var eventTypeRestriction = false
        val selectedEventTypeRequirements =
            sharedPrefManager.getSelectedRequirement("disable_event_type")
        for (requirement in selectedEventTypeRequirements) {
            var shiftTypeId = mShift?.shiftTypeId
            // Charge and preceptor variants are checked as regular shifts, matching how they are
            // sent to the server.
            if (shiftTypeId == 7) shiftTypeId = 0
            if (shiftTypeId == 8) shiftTypeId = 0
            if (shiftTypeId == 9) shiftTypeId = 0
            val selectedWorksiteId = mSelectedWorksite?.managedDepartmentId ?: 0
            // Once a match is found it stays true, but the remaining requirements are still
            // checked.
            eventTypeRestriction = eventTypeRestriction || shiftTypeId?.let {
                requirement.isRestrictedEventType(it, selectedWorksiteId) == true
            } ?: false
        }
        return eventTypeRestriction
    }

    /**
     * Prefers the selected worksite's name. Otherwise it looks the name up from the shift's
     * hospital and department ids. With neither available, the label is left as it was.
     */
    private fun updateWorksiteName() {
        when {
            mSelectedWorksite != null -> {
                setWorksiteName("${mSelectedWorksite?.hospitalName} - ${mSelectedWorksite?.departmentName}")
            }
            mShift != null -> {
                mShift?.let {
                    sharedPrefManager.getWorksiteByHospitalAndDeptId(
                        it.hospitalId, it.departmentId
                    )
                }?.let {
                    setWorksiteName(it)
                }
            }
        }
    }

    /**
     * Looks up the remembered "H:M-H:M" range keyed by shift type, charge flag and preceptor flag.
     * It returns null when there is no shift, when either flag is null, or when nothing is stored.
     */
    private fun getShiftStartTimeString(): String? {
        if (mShift != null) {
            val isCharge = mShift?.isCharge ?: return null
            val isPreceptor = mShift?.isPreceptor ?: return null
            mShift?.shiftTypeId?.let {
                return sharedPrefManager.getLastStartEndTime(it, isCharge, isPreceptor)
            }
        } else {
            return null
        }
        return null
    }

    /**
     * Sets the start from startHour and startMinute and shows it with an unpadded hour, so 7 and 5
     * give "7:05". The end is set only for types 0 and 64, and every other type keeps the previous
     * end calendar and label.
     */
    private fun updateStartEndDatesFormat() {
        mStartCalendar[Calendar.HOUR_OF_DAY] = startHour
        mStartCalendar[Calendar.MINUTE] = startMinute
        val minutes = String.format("%02d", mStartCalendar[Calendar.MINUTE])
        setStartTime("$startHour:$minutes")
        when {
            mShift?.shiftTypeId == 0 -> {
                mEndCalendar[Calendar.HOUR_OF_DAY] = endHour
                mEndCalendar[Calendar.MINUTE] = endMinute
                val finalEndHourMinutes =
                    String.format("%02d", mEndCalendar[Calendar.MINUTE])
                setEndTime("$endHour:$finalEndHourMinutes")
            }
            // Type 64 ends 12 hours 30 minutes after the start. add carries into the day, so 19:00
            // becomes 07:30 on the next date.
            mShift?.shiftTypeId == 64 -> {
                mEndCalendar[Calendar.HOUR_OF_DAY] = mStartCalendar[Calendar.HOUR_OF_DAY]
                mEndCalendar[Calendar.MINUTE] = mStartCalendar[Calendar.MINUTE]
                mEndCalendar.add(Calendar.HOUR_OF_DAY, 12)
                mEndCalendar.add(Calendar.MINUTE, 30)
                val finalEndHourMinutes = String.format("%02d", mEndCalendar[Calendar.MINUTE])
                if (mSelectedWorksite != null) {
                    setEndTime("${mEndCalendar[Calendar.HOUR_OF_DAY]}:$finalEndHourMinutes")
                } else NurseGridApplication.getAppContext()?.getString(R.string.default_time)?.let {
                    setEndTime(
                        it
                    )
                }
            }
        }
    }

    /**
     * Moves both calendars to the tapped date, keeping their times. In single-select mode the
     * tapped date replaces the list. Otherwise a tap toggles the day: it removes an existing
     * same-day entry, or adds the date when none exists.
     */
    fun handleDayOfMonthSelected(selectedDate: Calendar) {
        mStartCalendar[Calendar.YEAR] = selectedDate[Calendar.YEAR]
        mStartCalendar[Calendar.MONTH] = selectedDate[Calendar.MONTH]
        mStartCalendar[Calendar.DAY_OF_MONTH] = selectedDate[Calendar.DAY_OF_MONTH]
        mEndCalendar[Calendar.YEAR] = selectedDate[Calendar.YEAR]
        mEndCalendar[Calendar.MONTH] = selectedDate[Calendar.MONTH]
        mEndCalendar[Calendar.DAY_OF_MONTH] = selectedDate[Calendar.DAY_OF_MONTH]

        if (mSelectedDates.isNotEmpty()) {
            // The passed Calendar object itself is stored, not a copy.
            if (mSingleSelectMode) {
                mSelectedDates.clear()
                mSelectedDates.add(selectedDate)
            } else {
                // The iterator removes every same-day match, so duplicates left by other paths are
                // cleared as well.
                var exists = false
                val iterator = mSelectedDates.listIterator()
                while (iterator.hasNext()) {
                    val nextDate = iterator.next()
                    if (CalendarUtils.isOnSameDay(nextDate, selectedDate)) {
                        iterator.remove()
                        exists = true
                    }
                }
                if (!exists) {
                    mSelectedDates.add(selectedDate)
                }
            }
        } else {
            mSelectedDates.add(selectedDate)
        }
    }

    /**
     * Types 7 and 8 set their own flag and clear the other, and type 9 sets both. Clearing both
     * happens in updateSelectedShiftTypeDetails for types 0 and 99.
     */
    private fun setEventTypeToggleStatus(shiftTypeId: Int) {
        // Ids other than 7, 8 and 9 leave both flags unchanged, and nothing happens while mShift
        // is null.
        when (shiftTypeId) {
            7 -> {
                mShift?.isCharge = true
                mShift?.isPreceptor = false
            }
            8 -> {
                mShift?.isPreceptor = true
                mShift?.isCharge = false
            }
            9 -> {
                mShift?.isPreceptor = true
                mShift?.isCharge = true
            }
        }
    }

    fun getCurrentSelectedWorksite(): WorksiteResponse.SelectedWorksite? {
        return mSelectedWorksite
    }

    /**
     * Returns the current user's worksite list as it is, or null when there is no user.
     */
    fun getWorksitesList(): ArrayList<Worksite>? {
        return if (mDataManager.getCurrentUser() != null) {
            mDataManager.getCurrentUser()?.userWorksites
        } else null
    }

    /**
     * Sets the type label from the shift's type and flags. Vacation types use the custom title
     * requirement when one exists and also turn the day picker green. Other known types use their
     * string resource. Everything else falls back to the available-to-work label for 64, or to the
     * regular-shift label.
     */
    private fun setShiftTypeText() {
        var eventType: Int? = null
        // An event type is derived only when the preceptor, charge and absent flags are all
        // non-null. Otherwise it takes the fallback path.
        mShift?.let {
            it.isPreceptor?.let { preceptor ->
                it.isCharge?.let { charge ->
                    it.isAbsent?.let { absent ->
                        eventType = Constants.getEventType(it.shiftTypeId, preceptor, charge, absent)
                    }
                }
            }
        }
        if (eventType == R.string.vacation) {
            val eventTypeTitles = sharedPrefManager.getSelectedRequirement(
                "custom_vacation_title"
            )
            if (eventTypeTitles.isNotEmpty()) {
                // With several custom titles, each one is set in turn, so the last title with
                // content stays.
                for (requirement in eventTypeTitles) {
                    requirement.content?.let { setShiftTypeString(it) }
                }
            } else NurseGridApplication.getAppContext()?.getString(R.string.vacation)?.let { setShiftTypeString(it) }
            dayPickerColor = Color.parseColor(
                NurseGridApplication.getAppContext()?.getString(R.color.vacation_green)
            )
        } else {
            if (eventType != null) {
                val shiftTypeString = NurseGridApplication.getAppContext()?.getString(eventType!!)
                if (shiftTypeString != null) {
                    setShiftTypeString(shiftTypeString)
                    return
                }
            }
            // This checks the mShiftTypeId field, not mShift's own type id.
            if (mShiftTypeId == 64) {
                NurseGridApplication.getAppContext()?.getString(R.string.available_to_work)
                    ?.let { setShiftTypeString(it) }
            } else {
                // Side effect: any fallback other than 64 resets the stored type id to 0.
                mShiftTypeId = 0
                NurseGridApplication.getAppContext()?.getString(R.string.regular_shift)
                    ?.let { setShiftTypeString(it) }
            }
        }
    }

    /**
     * Applies a newly chosen worksite. It creates the shift if needed, copies the chosen type into
     * it with -1 becoming 0, and forces type 64 with remembered times when the worksite matches
     * the stored disabled ids. It then reapplies the restriction check and the colors.
     */
    fun updateSelectedWorksiteViewDetails(worksite: WorksiteResponse.SelectedWorksite) {
        // This local shadows the field of the same name. It is -1 when the worksite has no staff
        // pool, and then it equals the stored field only if that field is also -1.
        var disabledWorkingShiftsStaffPoolId = -1
        mSelectedWorksite = worksite
        mShift = if (mShift != null) mShift else Shift()
        // mShiftTypeId is read from the field here, so a null id leaves the shift's type
        // unchanged.
        mShiftTypeId?.let { mShift?.shiftTypeId = if (mShiftTypeId == -1) 0 else mShiftTypeId!! }
        mShift?.worksiteId = worksite.worksiteId ?: 0
        val disabledWorkingShiftsManagedDepartmentId = mSelectedWorksite?.managedDepartmentId ?: 0
        mSelectedWorksite?.managedDepartment?.staffPoolId?.let { disabledWorkingShiftsStaffPoolId = it }
        setWorksiteName("${mSelectedWorksite?.hospitalName} - ${mSelectedWorksite?.departmentName}")
        val shiftTypeId = mShift?.shiftTypeId
        val shiftTypeIds = listOf(0, 7, 8, 9, 1)
        // A department match forces type 64 for any current type, while a staff pool match forces
        // it only for types 0, 7, 8, 9 and 1.
        if ((disabledWorkingShiftsManagedDepartmentId != 0 && disabledWorkingShiftsManagedDeptId == disabledWorkingShiftsManagedDepartmentId) || (disabledWorkingShiftsStaffPoolId == this.disabledWorkingShiftsStaffPoolId && shiftTypeId in shiftTypeIds)) {
            mShift?.shiftTypeId = 64
            // Only the start half of the remembered range is used. The end is derived from the
            // start. When nothing is remembered, the type becomes 64 but the times and labels are
            // unchanged.
            val lastStartEndTimeString = getShiftStartTimeString()
            if (lastStartEndTimeString != null) {
                val timeRange = lastStartEndTimeString.split("-")
                val times = timeRange[0].split(":")
                val hour = times[0]
                val minute = times[1]
                mStartCalendar[Calendar.HOUR_OF_DAY] = hour.toInt()
                mStartCalendar[Calendar.MINUTE] = minute.toInt()
                mEndCalendar[Calendar.HOUR_OF_DAY] = mStartCalendar[Calendar.HOUR_OF_DAY]
                // roll wraps within its own field and never changes the date or other fields. A
                // start of 19:00 therefore gives 7:30 on the same date.
                mEndCalendar.roll(Calendar.HOUR_OF_DAY, 12)
                mEndCalendar[Calendar.MINUTE] = mStartCalendar[Calendar.MINUTE]
                mEndCalendar.roll(Calendar.MINUTE, 30)
                val startTimeHour = mStartCalendar[Calendar.HOUR_OF_DAY]
                val startTimeMinute =
                    String.format("%02d", mStartCalendar[Calendar.MINUTE])
                setStartTime("$startTimeHour:$startTimeMinute")
                val endTimeHour = mEndCalendar[Calendar.HOUR_OF_DAY]
                val endTimeMinute =
                    String.format("%02d", mEndCalendar[Calendar.MINUTE])
                setEndTime("$endTimeHour:$endTimeMinute")
            }
        }
        updateShiftRestrictedEventType(worksite)
        setWorksiteColor()
    }

    /**
     * Applies a shift type the user picked. The time views are recomputed only for a new entry, so
     * an edited shift keeps its times and only the flags and label change.
     */
    @SuppressLint("DefaultLocale")
    fun updateSelectedShiftTypeDetails(shiftTypeId: Int) {
        // Id 99 is stored as type 0 with the absent flag set. Picking any other type clears an
        // absent flag that was set before.
        if (shiftTypeId == 99) mShift?.isAbsent = true
        else if (mShift?.isAbsent == true) mShift?.isAbsent = false
        // Regular and absent clear both charge and preceptor flags. Other types set their flags
        // through setEventTypeToggleStatus.
        if (shiftTypeId == 0 || shiftTypeId == 99) {
            mShift?.isCharge = false
            mShift?.isPreceptor = false
            mShift?.shiftTypeId = 0
        } else {
            mShift?.shiftTypeId = shiftTypeId
            setEventTypeToggleStatus(shiftTypeId)
        }
        // The remembered time is looked up using mShift's type as set above, so picking 99 uses
        // the times remembered for type 0.
        if (!mSingleSelectMode) {
            // When nothing is remembered, startHour and the related fields keep their earlier
            // values, which are 0 on a fresh instance.
            getStartAndEndTimeDetails()
            mStartCalendar[Calendar.HOUR_OF_DAY] = startHour
            mStartCalendar[Calendar.MINUTE] = startMinute
            mEndCalendar[Calendar.HOUR_OF_DAY] = mStartCalendar[Calendar.HOUR_OF_DAY]
            mEndCalendar[Calendar.MINUTE] = mStartCalendar[Calendar.MINUTE]
            // The end starts equal to the start, and the branches below move it. The match uses
            // the picked id, so 99 and any unlisted id end at the start time.
            when {
                shiftTypeId == 32 -> {
                    mEndCalendar[Calendar.HOUR_OF_DAY] = endHour
                    mEndCalendar[Calendar.MINUTE] = endMinute
                }
                shiftTypeId == 64 || shiftTypeId == 65 -> {
                    mEndCalendar.roll(Calendar.HOUR_OF_DAY, 12)
                    mEndCalendar.roll(Calendar.MINUTE, 30)
                }
                else -> {
                    when (shiftTypeId) {
                        0, 1, 7, 8, 9 -> {
                            mEndCalendar.roll(Calendar.HOUR_OF_DAY, 12)
                            mEndCalendar.roll(Calendar.MINUTE, 30)
                        }
                        // Types 2 and 5 run from midnight to midnight, and both labels show
                        // "0:00".
                        2, 5 -> {
                            mStartCalendar[Calendar.HOUR_OF_DAY] = 0
                            mStartCalendar[Calendar.MINUTE] = 0
                            mEndCalendar[Calendar.HOUR_OF_DAY] = mStartCalendar[Calendar.HOUR_OF_DAY]
                            mEndCalendar[Calendar.MINUTE] = mStartCalendar[Calendar.MINUTE]
                        }
                        // For example, a type 3 pick starting at 9:00 ends at 17:00, and a type 4
                        // pick starting at 9:00 ends at 11:00. roll never moves the date.
                        3 -> mEndCalendar.roll(Calendar.HOUR_OF_DAY, 8)

                        4 -> mEndCalendar.roll(Calendar.HOUR_OF_DAY, 2)
                        6 -> {
                            mEndCalendar[Calendar.HOUR_OF_DAY] = endHour
                            mEndCalendar[Calendar.MINUTE] = endMinute
                        }
                    }
                }
            }
            val startTimeMinute = String.format("%02d", mStartCalendar[Calendar.MINUTE])
            setStartTime("${mStartCalendar[Calendar.HOUR_OF_DAY]}:$startTimeMinute")
            val endTimeMinute = String.format("%02d", mEndCalendar[Calendar.MINUTE])
            setEndTime("${mEndCalendar[Calendar.HOUR_OF_DAY]}:$endTimeMinute")
        }
        setShiftTypeText()
    }

    /**
     * Parses a remembered "H:M-H:M" string into the four time fields, so "7:0-19:30" gives 7, 0,
     * 19 and 30. A null lookup leaves the fields as they were.
     */
    private fun getStartAndEndTimeDetails() {
        val selectedTime = getShiftStartTimeString()
        if (selectedTime != null) {
            val timeRange = selectedTime.split("-")
            val times: Array<String>
            val startTimeValue = timeRange[0]
            val endTimeValue = timeRange[1]
            times = startTimeValue.split(":").toTypedArray()
            startHour = times[0].toInt()
            startMinute = times[1].toInt()
            val endTime: Array<String> = endTimeValue.split(":").toTypedArray()
            endHour = endTime[0].toInt()
            endMinute = endTime[1].toInt()
        }
    }

    /**
     * Sets the shift default of 7:00 to 19:30. 7 rolled by 12 gives 19, and 0 rolled by 30 gives
     * 30. The date parts are not changed.
     */
    private fun setDefaultStartAndEndTimes() {
        mStartCalendar[Calendar.HOUR_OF_DAY] = 7
        mStartCalendar[Calendar.MINUTE] = 0
        mEndCalendar[Calendar.HOUR_OF_DAY] = mStartCalendar[Calendar.HOUR_OF_DAY]
        mEndCalendar.roll(Calendar.HOUR_OF_DAY, 12)
        mEndCalendar[Calendar.MINUTE] = mStartCalendar[Calendar.MINUTE]
        mEndCalendar.roll(Calendar.MINUTE, 30)
        val startTimeMinute = String.format("%02d", mStartCalendar[Calendar.MINUTE])
        setStartTime("${mStartCalendar[Calendar.HOUR_OF_DAY]}:$startTimeMinute")
        val endTimeMinute = String.format("%02d", mEndCalendar[Calendar.MINUTE])
        setEndTime("${mEndCalendar[Calendar.HOUR_OF_DAY]}:$endTimeMinute")
    }

    /**
     * Sets the all-day event default of 0:00 to 23:00, shown as "0:00" and "23:00". Rolling the
     * minute by 0 leaves it at 0.
     */
    fun setDefaultEventStartAndEndTimes() {
        mStartCalendar[Calendar.HOUR_OF_DAY] = 0
        mStartCalendar[Calendar.MINUTE] = 0
        mEndCalendar[Calendar.HOUR_OF_DAY] = mStartCalendar[Calendar.HOUR_OF_DAY]
        mEndCalendar.roll(Calendar.HOUR_OF_DAY, 23)
        mEndCalendar[Calendar.MINUTE] = mStartCalendar[Calendar.MINUTE]
        mEndCalendar.roll(Calendar.MINUTE, 0)
        val startTimeMinute = String.format("%02d", mStartCalendar[Calendar.MINUTE])
        setStartTime("${mStartCalendar[Calendar.HOUR_OF_DAY]}:$startTimeMinute")
        val endTimeMinute = String.format("%02d", mEndCalendar[Calendar.MINUTE])
        setEndTime("${mEndCalendar[Calendar.HOUR_OF_DAY]}:$endTimeMinute")
    }

    /**
     * Creates one personal event covering every selected day. The address map is empty when no
     * place is chosen.
     */
    fun addPersonalCalendarEvents() {
        viewModelScope.launch {
            personalCalendarEventsResponse.postValue(Resource.loading(null))
            try {
                val address = getLocationAddressRequest() ?: HashMap<String, String>()
                val personal = NurseGridApplication.getAppContext()?.getString(R.string.personal)?.lowercase()
                // A missing name, calendar, icon or personal string skips the call. A null result
                // is still passed to preferences and posted as success.
                val addEventsResult: PersonalCalendarEventsResponse? =
                    if (getEventName().value != null && personalCalendar != null && calendarIcon != null && personal != null) {
                        mDataManager.addPersonalCalendarEvents(
                            getEventName().value!!,
                            getPersonalEventDatesRequest(),
                            calendarIcon!!,
                            getLocation().value ?: "",
                            personalCalendar!!.calendarId,
                            personal, address
                        )
                    } else null
                // Preferences receive the payload and an update flag even when no call was made.
                sharedPrefManager.addEventsToUserEventsList(addEventsResult?.payload)
                sharedPrefManager.storePersonalEventsUpdateStatus(true)
                personalCalendarEventsResponse.postValue(Resource.success(addEventsResult))
            } catch (error: Throwable) {
                status.postValue(ErrorUtils.parseError(error)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Builds form fields named "datetimes[i][start]" and "datetimes[i][end]", where the start and
     * end words come from string resources and i counts the selected days from 0. Two days give
     * indexes 0 and 1.
     */
    private fun getPersonalEventDatesRequest(): HashMap<String, String> {
        val start = NurseGridApplication.getAppContext()?.getString(R.string.start)
        val end = NurseGridApplication.getAppContext()?.getString(R.string.end)
        val request: HashMap<String, String> = HashMap()
        val eventDates = getFormattedCalendarDates(mSelectedDates, mStartCalendar, mEndCalendar)
        val datetimesIndex = StringBuilder("datetimes[").toString()
        var count = 0
        for (date in eventDates) {
            val dates = date.split("|").toTypedArray()
            // Splitting on "|" undoes the join in getFormattedCalendarDates.
            request["$datetimesIndex$count][$start]"] = dates[0]
            request["$datetimesIndex$count][$end]"] = dates[1]
            count++
        }
        return request
    }

    /**
     * Returns null when no place is chosen. Otherwise it returns only the address parts that are
     * non-null, so a place with only a city gives a single "address[city]" entry.
     */
    private fun getLocationAddressRequest(): HashMap<String, String>? {
        val linkPlacesData = selectedLocation ?: return null
        var streetAddress: String? = null
        var city: String? = null
        var state: String? = null
        var zipcode: String? = null


        val request: HashMap<String, String> = HashMap()

        if (linkPlacesData.streetAddress != null) {
            streetAddress = linkPlacesData.streetAddress
            request["address[streetAddress1]"] = streetAddress!!
        }

        if (linkPlacesData.city != null) {
            city = linkPlacesData.city
            request["address[city]"] = city!!
        }

        if (linkPlacesData.state != null) {
            state = linkPlacesData.state
            request["address[state]"] = state!!
        }

        if (linkPlacesData.zipcode != null) {
            zipcode = linkPlacesData.zipcode
            request["address[postalCode]"] = zipcode!!
        }

        return request
    }

    /**
     * Updates mEvent with the name, icon, location, calendar and address, using only the first
     * selected day's start and end.
     */
    fun updatePersonalCalendarEvent() {
        viewModelScope.launch {
            updatePersonalCalendarEventResponse.postValue(Resource.loading(null))
            try {
                val addressMap: HashMap<String, String> = getLocationAddressRequest() ?: HashMap<String, String>()

                val startEndDates = getFormattedCalendarDates(mSelectedDates, mStartCalendar, mEndCalendar)
                // An empty date list throws here. The exception is caught below and reported
                // through status.
                val startEndDate = startEndDates[0]
                val dates: Array<String> = startEndDate.split("|").toTypedArray()

                val personal = NurseGridApplication.getAppContext()?.getString(R.string.personal)?.lowercase()
                val updateEventResult: PersonalCalendarEventResponse? =
                    if (getEventName().value != null && personalCalendar != null && calendarIcon != null && mEvent != null && personal != null) {
                        mDataManager.updatePersonalCalendarEvent(
                            mEvent!!.eventId,
                            getEventName().value!!,
                            dates[0],
                            dates[1],
                            calendarIcon!!,
                            getLocation().value ?: "",
                            personalCalendar!!.calendarId,
                            personal, addressMap
                        )
                    } else null
                sharedPrefManager.updatePersonalCalendarEvent(updateEventResult?.payload)
                sharedPrefManager.storePersonalEventsUpdateStatus(true)
                updatePersonalCalendarEventResponse.postValue(Resource.success(updateEventResult))
            } catch (error: Throwable) {
                status.postValue(ErrorUtils.parseError(error)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Saves edits to an existing shift. It changes the passed shift's type id in place, and it
     * moves mEndCalendar's date onto the start date before the coroutine starts.
     */
    fun updateShift(editedShift: Shift) {
        // This format uses the device's default locale. getFormattedCalendarDates uses the same
        // pattern.
        val dates = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        // Charge and preceptor variants are saved as a regular shift
        if (editedShift.shiftTypeId == 7 || editedShift.shiftTypeId == 8 || editedShift.shiftTypeId == 9) editedShift.shiftTypeId =
            0

        // Only hours are compared, so 19:00–07:30 moves the end to the day after the start, while
        // 07:30–07:00 stays on the same day. The end date is taken from the start date, plus one
        // day when overnight, and the lenient Calendar carries day 32 into the next month. This
        // runs when updateShift is called, not inside the coroutine.
        mEndCalendar[Calendar.YEAR] = mStartCalendar[Calendar.YEAR]
        mEndCalendar[Calendar.MONTH] = mStartCalendar[Calendar.MONTH]
        if (mStartCalendar[Calendar.HOUR_OF_DAY] > mEndCalendar[Calendar.HOUR_OF_DAY]) {
            mEndCalendar[Calendar.DAY_OF_MONTH] = mStartCalendar[Calendar.DAY_OF_MONTH] + 1
        } else {
            mEndCalendar[Calendar.DAY_OF_MONTH] = mStartCalendar[Calendar.DAY_OF_MONTH]
        }
        // Both strings are fixed before the coroutine runs, so later calendar changes don't alter
        // this request.
        val dateStartTime = dates.format(mStartCalendar.time)
        val endTimeFinal = dates.format(mEndCalendar.time)

        viewModelScope.launch {
            updateShiftResponse.postValue(Resource.loading(null))

            try {
                // Both branches produce the selected worksite's id.
                val updatedWorksiteId = if (mSelectedWorksite != null && editedShift.worksiteId == mSelectedWorksite?.worksiteId) {
                    editedShift.worksiteId
                } else mSelectedWorksite?.worksiteId

                var nodeId = editedShift.nodeId
                if (nodeId != mSelectedWorksite?.managedDepartment?.nodeId) nodeId = mSelectedWorksite?.managedDepartment?.nodeId
                else nodeId = editedShift.nodeId
                // When a node id is present, the worksite id is sent as null. Without a node, the
                // selected worksite's id is sent.
                val worksiteId = if (nodeId != null) null else updatedWorksiteId

                val updateShiftResult: ShiftResponse? =
                    if (mSelectedWorksite?.hospitalId != null && mSelectedWorksite?.departmentId != null) {
                        mDataManager.updateSelectedShift(
                            editedShift.shiftId, dateStartTime, endTimeFinal, editedShift.isCharge?.let {
                                ShiftUtils.boolConverter(
                                    it
                                )
                            }, editedShift.isFlexOff?.let { ShiftUtils.boolConverter(it) }, editedShift.isPreceptor?.let {
                                ShiftUtils.boolConverter(
                                    it
                                )
                            }, editedShift.isOvertime?.let { ShiftUtils.boolConverter(it) }, editedShift.notes ?: "", editedShift.shiftTypeId, editedShift.isAbsent?.let {
                                ShiftUtils.boolConverter(
                                    it
                                )
                            }, worksiteId, nodeId
                        )
                    } else null
                // Set after the update whether or not a call was made.
                sharedPrefManager.setShouldRefreshData(true)
                // A null result posts nothing, so the holder keeps showing loading.
                updateShiftResult?.let { updateShiftResponse.postValue(Resource.success(it)) }
            } catch (error: Throwable) {
                status.postValue(ErrorUtils.parseError(error)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Stores a note for the given shift or event. A null note makes no call and posts success with
     * a null result.
     */
    fun addShiftNote(shiftOrEventId: Int?, entityType: String, note: String?) {
        viewModelScope.launch {
            addShiftNoteResponse.postValue(Resource.loading(null))
            try {
                val noteStatus: CreateNoteResponse? = note?.let {
                    mDataManager.storeNoteRequest(shiftOrEventId, entityType, it, 2)
                }
                addShiftNoteResponse.postValue(Resource.success(noteStatus))
            } catch (error: Throwable) {
                status.postValue(ErrorUtils.parseError(error)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Sets up an event from a picked date and "H:mm" start and end strings, trimmed, so " 9:05"
     * gives 9 and 5. Only the start calendar takes the date, and the end calendar changes only its
     * hour and minute.
     */
    fun setEventStartAndEndCalendars(selectedDate: Calendar, startTime: String, endTime: String) {
        val startHour: String
        val startMinute: String
        val endHour: String
        val endMinute: String
        var times = startTime.trim().split(":").toTypedArray()
        startHour = times[0]
        startMinute = times[1]
        mStartCalendar[Calendar.YEAR] = selectedDate[Calendar.YEAR]
        mStartCalendar[Calendar.MONTH] = selectedDate[Calendar.MONTH]
        mStartCalendar[Calendar.DAY_OF_MONTH] = selectedDate[Calendar.DAY_OF_MONTH]
        mStartCalendar[Calendar.HOUR_OF_DAY] = startHour.toInt()
        mStartCalendar[Calendar.MINUTE] = startMinute.toInt()
        times = endTime.trim().split(":").toTypedArray()
        endHour = times[0]
        endMinute = times[1]
        // The end keeps its earlier date. The request builders later recompute the end's date from
        // each selected day.
        mEndCalendar[Calendar.HOUR_OF_DAY] = endHour.toInt()
        mEndCalendar[Calendar.MINUTE] = endMinute.toInt()
        val finalStartHour = mStartCalendar[Calendar.HOUR_OF_DAY]
        val finalStartMinute = String.format("%02d", mStartCalendar[Calendar.MINUTE])
        setStartTime("$finalStartHour:$finalStartMinute")
        val finalEndHour = mEndCalendar[Calendar.HOUR_OF_DAY]
        val finalEndMinute = String.format("%02d", mEndCalendar[Calendar.MINUTE])
        setEndTime("$finalEndHour:$finalEndMinute")
        // The list holds the mStartCalendar object itself, so later changes to mStartCalendar show
        // through in that entry. Repeated calls add the same object again.
        mSelectedDates.add(mStartCalendar)
    }

    /**
     * Copies a stored event address into the chosen place, with the place name taken from mEvent.
     * When no place is chosen, nothing happens.
     */
    fun setLocationAddress(eventAddress: EventAddress) {
        if (selectedLocation != null) {
            selectedLocation!!.placeName = mEvent?.location
            selectedLocation!!.streetAddress = eventAddress.streetAddress1
            selectedLocation!!.city = eventAddress.city
            selectedLocation!!.state = eventAddress.state
            selectedLocation!!.zipcode = eventAddress.postalCode
        }
    }
}
