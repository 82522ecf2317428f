/*
 * Backs a self-scheduling calendar where the user taps days to request or withdraw shifts of one
 * shift type, and shows which colleagues have events on each day. Taps go through
 * handleDaySelected, which toggles each day between three lists: previously saved events, pending
 * deletions and new selections; compileSelfSchedulingItems turns the pending ones into items to
 * send. Schedule events are grouped by day in compileScheduleBuilderEvents, resolved to colleagues
 * from stored data or a network fetch, then split into matching-position and other lists against
 * the cached coverage requirement. getSelectedCoverageRequirement must run first, because it
 * stores the shift type id that the filtering, per-day update and item-building methods read.
 * Network work runs in viewModelScope and reports through LiveData, while the setters below
 * publish UI text and visibility.
 */
package com.pelrotix.nursegrid.android.web.ui.self_scheduling.select_days

import android.content.Context
import android.text.Html
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBasicInfoResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleaguesPayload
import com.pelrotix.nursegrid.android.web.data.model.CoverageRequirement
import com.pelrotix.nursegrid.android.web.data.model.Holiday
import com.pelrotix.nursegrid.android.web.data.model.Holidays
import com.pelrotix.nursegrid.android.web.data.model.Position
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEvent
import com.pelrotix.nursegrid.android.web.data.model.SelfSchedulingItem
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.ShiftEligiblePosition
import com.pelrotix.nursegrid.android.web.data.model.User
import com.pelrotix.nursegrid.android.web.data.model.UserPosition
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import com.pelrotix.nursegrid.android.web.util.ScheduleBuilderUtils
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * Receives the data and preference managers by constructor; all selection and colleague state
 * lives in this instance and is lost with it.
 */
class SelectDaysViewModel constructor(
    private val mDataManager: NGDataManager,
    private val mSharedPreferenceManager: SharedPreferenceManager
) :
    ViewModel() {
    private var mStart: Calendar? = null
    private var mEnd: Calendar? = null
    private var mShiftTypeId: Int = 0
    /**
     * Events already saved for the user, replaced wholesale by updatePreviousSelectionsList.
     * Entries are never removed here; a tap on such a day copies it into mDeletedSelections
     * instead.
     */
    private var mPreviousSelections: ArrayList<ScheduleBuilderEvent> = arrayListOf()
    /**
     * Days tapped that had no saved event. A second tap on the same day removes them again.
     */
    private val mNewSelections = arrayListOf<Calendar>()
    /**
     * Saved events the user has marked for removal; tapping the same day again takes them back
     * out, which restores the event.
     */
    private val mDeletedSelections = arrayListOf<ScheduleBuilderEvent>()
    private var mColleagueEvents: ArrayList<ScheduleBuilderEvent> = arrayListOf()
    /**
     * Colleagues with an event, keyed by the day string from
     * CalendarUtils.getFormattedCalendarString. Each list holds a given userId at most once.
     */
    private val mAllColleaguesWithEvents = hashMapOf<String, ArrayList<Colleague>>()
    private val format = "%1\$02d"
    /** The current user's stored shifts, read afresh on each use. */
    private val mUserShifts get() = mDataManager.allCurrentUserShifts ?: arrayListOf<Shift>()
    private var mCurrentUser: User? = null

    var mWorksite: Worksite = Worksite()

    /**
     * Day key of the selected day, set by SelectDaysFragment; updateRequestedColleaguesList
     * works only on this day.
     */
    var key: String? = null

    /**
     * Filled by getFilteredColleaguesByPosition and reassigned by updateRequestedColleaguesList;
     * getNumberOfSignUpUsers counts entries in it per day.
     */
    var mColleaguesWithMatchingPosition: HashMap<String, ArrayList<Colleague>> =
        hashMapOf()
    var mOtherColleagues: HashMap<String, ArrayList<Colleague>> =
        hashMapOf()

    private val status = MutableLiveData<Resource<String>>()
    private val positionResponse = MutableLiveData<Resource<ShiftEligiblePosition>>()
    private val fetchSomeColleaguesResponse = MutableLiveData<Resource<ColleagueBasicInfoResponse>>()

    /**
     * Live data for
     * [title] value
     */
    private val _title = MutableLiveData<String>()
    val title: LiveData<String> get() = _title

    /**
     * Uses setValue, as do the other setters in this class, so these must run on the main thread;
     * the coroutine results further down use postValue instead.
     */
    fun setTitle(titleValue: String) {
        _title.value = titleValue
    }

    /**
     * Live data for
     * [calendarHeader] value
     */
    private val _calendarHeader = MutableLiveData<String>()
    val calendarHeader: LiveData<String> get() = _calendarHeader

    fun setCalendarHeader(headerValue: String) {
        _calendarHeader.value = headerValue
    }

    /**
     * Live data for
     * [calendarSubtitle] value
     */
    private val _calendarSubtitle = MutableLiveData<String>()
    val calendarSubtitle: LiveData<String> get() = _calendarSubtitle

    fun setCalendarSubtitle(subTitleValue: String) {
        _calendarSubtitle.value = subTitleValue
    }

    /**
     * Live data for
     * [calendarSchedulingTitle] value
     */
    private val _calendarSchedulingTitle = MutableLiveData<String>()
    val calendarSchedulingTitle: LiveData<String> get() = _calendarSchedulingTitle

    fun setCalendarSchedulingTitle(subTitleValue: String) {
        _calendarSchedulingTitle.value = subTitleValue
    }


    /**
     * Live data for
     * [selectedDayTitle] value
     */
    private val _selectedDayTitle = MutableLiveData<String>()
    val selectedDayTitle: LiveData<String> get() = _selectedDayTitle

    fun setSelectedDayTitle(titleValue: String) {
        _selectedDayTitle.value = titleValue
    }

    /**
     * Live data for
     * [availableRequestPositionText] value
     */
    private val _availableRequestPositionText = MutableLiveData<String>()
    val availableRequestPositionText: LiveData<String> get() = _availableRequestPositionText

    fun setAvailableRequestPositionText(position: String) {
        _availableRequestPositionText.value = position
    }

    /**
     * Live data for
     * [_holidayText] value
     */
    private val _holidayText = MutableLiveData<String>()
    val holidayText: LiveData<String> get() = _holidayText

    fun setHolidayTitle(holidayTitle: String) {
        _holidayText.value = holidayTitle
    }

    /**
     * Live data for
     * [_overlapText] value
     */
    private val _overlapText = MutableLiveData<String>()
    val overlapTitle: LiveData<String> get() = _overlapText

    fun setOverlapTitle(overlapTitleValue: String) {
        _overlapText.value = overlapTitleValue
    }

    /**
     * Live data for
     * [_colleagueWithPositionRequestText] value
     */
    private val _colleagueWithPositionRequestText = MutableLiveData<String>()
    val colleagueWithPositionRequestText: LiveData<String> get() = _colleagueWithPositionRequestText

    fun setColleagueWithPositionRequestText(titleValue: String) {
        _colleagueWithPositionRequestText.value = titleValue
    }

    /**
     * Live data for
     * [_bottomSheetVisibility] value
     */
    private val _bottomSheetVisibility = MutableLiveData<Int>()
    /**
     * Holds View.VISIBLE or View.GONE; the selection toggles below set it when a day is added,
     * restored or removed.
     */
    val bottomSheetVisibility: LiveData<Int> get() = _bottomSheetVisibility

    fun setBottomSheetVisibility(sheetVisibility: Int) {
        _bottomSheetVisibility.value = sheetVisibility
    }
    /**
     * Live data for
     * [_holidayVisibility] value
     */
    private val _holidayVisibility = MutableLiveData<Int>()
    val holidayVisibility: LiveData<Int> get() = _holidayVisibility

    fun setHolidayVisibility(holidayVisibilityValue: Int) {
        _holidayVisibility.value = holidayVisibilityValue
    }


    /**
     * Live data for
     * [_overlapVisibility] value
     */
    private val _overlapVisibility = MutableLiveData<Int>()
    val overlapVisibility: LiveData<Int> get() = _overlapVisibility

    fun setOverlapVisibility(overlapVisibilityValue: Int) {
        _overlapVisibility.value = overlapVisibilityValue
    }


    /**
     * Live data for
     * [_coverageFullTextVisibility] value
     */
    private val _coverageFullTextVisibility = MutableLiveData<Int>()
    val coverageFullTextVisibility: LiveData<Int> get() = _coverageFullTextVisibility

    fun setCoverageFullTextVisibility(status: Int) {
        _coverageFullTextVisibility.value = status
    }

    /**
     * Error channel shared by both network calls; their success results go to separate LiveData.
     */
    fun getStatus(): LiveData<Resource<String>> {
        return status
    }

    /**
     * Receives loading and then success from getPositionByHospitalAndDepartment; on failure only
     * status is updated, so this stays at loading.
     */
    fun getPositionResponse(): MutableLiveData<Resource<ShiftEligiblePosition>> {
        return positionResponse
    }

    fun getUnknownColleaguesResponse(): MutableLiveData<Resource<ColleagueBasicInfoResponse>> {
        return fetchSomeColleaguesResponse
    }

    /**
     * Keeps the caller's list itself rather than a copy. It must be set before taps, since
     * handleDaySelected decides between deletion and new selection from it.
     */
    fun updatePreviousSelectionsList(previousSelectionsList: ArrayList<ScheduleBuilderEvent>) {
        mPreviousSelections = previousSelectionsList
    }

    /**
     * For each event, works out the day key and a Colleague: the current user is built from the
     * data manager, others come from findColleague or else unknownColleaguesList. Resolved
     * colleagues are added to that day's list once per userId. Users who can't be resolved are
     * collected; if any remain, only the fetch for them is started and the position lookup is not,
     * otherwise the position lookup runs.
     */
    private fun compileScheduleBuilderEvents(scheduleBuilderEventsList: ArrayList<ScheduleBuilderEvent>?) {
        var colleague: Colleague?
        val unknownColleagueIds: ArrayList<Int> = arrayListOf()
        scheduleBuilderEventsList?.forEach {
            // Works as a flag: it stays null only when no colleague was found for this event.
            var eventAccounted: Any? = null
            val formattedDateTime = it.calendarStartDate
            val allColleaguesWithEventsKey =
                CalendarUtils.getFormattedCalendarString(formattedDateTime)
            // If getCurrentUserId returns null, no event matches here and every event goes through
            // the colleague lookup.
            if (it.userId == mDataManager.getCurrentUserId()) {
                colleague = Colleague().apply {
                    mDataManager.getCurrentUserId()?.let { currentUserId -> userId = currentUserId }
                    firstName = mDataManager.getCurrentUser()?.firstName
                    imageUrl = mDataManager.getCurrentUser()?.imageUrl
                    it.positionId?.let { eventPositionId -> positionId = eventPositionId }
                }
            } else {
                colleague = findColleague(it.userId)
                if (colleague == null) {
                    // unknownColleaguesList is filled from outside this class, presumably from an
                    // earlier fetch, and is only searched when the stored data had no match.
                    if (unknownColleaguesList.isNotEmpty()) {
                        colleague = unknownColleaguesList.find { item ->
                            item.userId == it.userId
                        }
                    }
                }
            }
            // The event's position overrides the colleague's. Because findColleague can return a
            // stored object itself, this sets positionId on that object too.
            it.positionId?.let { eventPositionId ->
                colleague?.positionId = eventPositionId
            }
            if (colleague != null) {
                // A day that already has a list only gains this colleague if their userId is not
                // yet in it, so several events by one user on one day give one entry.
                if (mAllColleaguesWithEvents.containsKey(allColleaguesWithEventsKey)) {
                    val findElement =
                        mAllColleaguesWithEvents[allColleaguesWithEventsKey]?.find { item: Colleague ->
                            item.userId == colleague?.userId
                        }
                    if (findElement == null) {
                        mAllColleaguesWithEvents[allColleaguesWithEventsKey]?.add(colleague!!)
                    }
                    eventAccounted = Unit
                } else {
                    val colleaguesList = arrayListOf<Colleague>()
                    colleaguesList.add(colleague!!)
                    mAllColleaguesWithEvents[allColleaguesWithEventsKey] = colleaguesList
                    eventAccounted = Unit
                }
            }
            // Each unresolved userId is recorded once even if it has many events.
            if (eventAccounted == null) {
                if (!unknownColleagueIds.contains(it.userId)) {
                    unknownColleagueIds.add(it.userId)
                }
            }

        }

        // With unknown users, the position lookup is not started here; the fetched colleagues
        // arrive on fetchSomeColleaguesResponse.
        if (unknownColleagueIds.isNotEmpty()) {
            getUnknownColleagues(unknownColleagueIds)
        } else {
            getColleaguesWithMatchingPosition()
        }
    }

    /**
     * Stores the list, or an empty one for null, sorted by date, then runs it through the same day
     * grouping as user events.
     */
    fun compileColleagueEvents(colleagueEventsList: ArrayList<ScheduleBuilderEvent>?) {
        mColleagueEvents = colleagueEventsList ?: arrayListOf()
        mColleagueEvents = CollectionsUtils.sortSchedulingEventsByDate(mColleagueEvents)
        compileScheduleBuilderEvents(mColleagueEvents)
    }

    /**
     * Set from outside. Compared with the coverage requirement's managedUserPositionId both when
     * choosing which map the user joins and when choosing the position id to send.
     */
    var coverageRequirementPosition: Position? = null

    var colleaguePositionsList :ArrayList<UserPosition.UserPositionPayload> = arrayListOf()



    /**
     * Feeds the user's own events through the same grouping pass, so they land in the same per-day
     * map as colleague events.
     */
    fun compileUserEvents(userEventsList: ArrayList<ScheduleBuilderEvent>?) {
        val sortedUserEventsList = CollectionsUtils.sortSchedulingEventsByDate(
            userEventsList ?: arrayListOf()
        )
        compileScheduleBuilderEvents(userEventsList)
    }

    /**
     * Appends without checking for duplicates. Callers pass keys taken from
     * mAllColleaguesWithEvents, so the key is non-null when a new list is created.
     */
    private fun updateOtherColleaguesRequestList(
        colleague: Colleague,
        key: String?
    ) {
        if (mOtherColleagues.containsKey(key)) {
            mOtherColleagues[key]?.add(colleague)
        } else {
            val otherColleaguesList: ArrayList<Colleague> = arrayListOf()
            otherColleaguesList.add(colleague)
            mOtherColleagues[key!!] = otherColleaguesList
        }
    }

    /**
     * Same as the other-colleagues version, except that a null key with no existing entry is
     * silently dropped instead of stored.
     */
    private fun updateStaffMatchingPositionList(
        colleague: Colleague,
        key: String?
    ) {
        if (mColleaguesWithMatchingPosition.containsKey(key)) {
            mColleaguesWithMatchingPosition[key]?.add(colleague)
        } else {
            val matchedColleagues: ArrayList<Colleague> = arrayListOf()
            matchedColleagues.add(colleague)
            if (key != null) {
                mColleaguesWithMatchingPosition[key] = matchedColleagues
            }
        }
    }

    /**
     * Looks the user up among the stored colleagues, then the received invites
     * and then the suggested colleagues.
     */
    private fun findColleague(userId: Int): Colleague? {
        // Reads the stored colleague data afresh on every call; null or empty sections are
        // skipped.
        val storedUserColleaguesData: ColleaguesPayload? =
            mSharedPreferenceManager.getStoredUserColleaguesData()
        if (!storedUserColleaguesData?.colleagues.isNullOrEmpty()) {
            storedUserColleaguesData?.colleagues?.forEach { colleague ->
                if (colleague.userId == userId) {
                    // Returns the stored object itself, with its image and position, not a copy
                    // built here.
                    return colleague
                }
            }
        }
        if (!storedUserColleaguesData?.receivedInvites.isNullOrEmpty()) {
            storedUserColleaguesData?.receivedInvites?.forEach { colleague ->
                if (colleague.userId == userId) {
                    // Invites and suggestions give a new Colleague carrying only userId and
                    // firstName, with no image or position.
                    return Colleague().apply {
                        this.userId = userId
                        firstName = colleague.firstName
                    }
                }
            }
        }
        if (!storedUserColleaguesData?.suggestedColleagues.isNullOrEmpty()) {
            storedUserColleaguesData?.suggestedColleagues?.forEach { colleague ->
                if (colleague.userId == userId) {
                    return Colleague().apply {
                        this.userId = userId
                        firstName = colleague.firstName
                    }
                }
            }
        }
        return null
    }

    /**
     * Sends only the current user's id, since getSignedUpUsersIds holds no one else; the answer
     * comes back through positionResponse.
     */
    fun getColleaguesWithMatchingPosition() {
        getPositionByHospitalAndDepartment(
            getSignedUpUsersIds()
        )
    }


    /**
     * Uses the day string parsed as an Int to index the holiday table; Integer.parseInt throws
     * NumberFormatException if that string is not purely numeric.
     */
    fun getHolidayOnDay(mContext: Context, date: Calendar): Holiday? {
        return Holidays.getHolidays(mContext)[Integer.parseInt(
            CalendarUtils.getFormattedCalendarString(date)
        )]
    }

    /**
     * Returns the first stored shift whose start falls on the selected day; any later shift on the
     * same day is not considered.
     */
    private fun getShiftOfSelectedDay(selectedDate: Calendar): Shift? {
        mUserShifts.forEach { shift ->
            if (CalendarUtils.isOnSameDay(
                    CalendarUtils.getFormattedCalendar(shift.start),
                    selectedDate
                )
            ) {
                return shift
            }
        }
        return null
    }


    /**
     * One-shot event for the add-another-shift-type dialog, wrapped in DialogControlEvents.
     */
    val addAnothShiftTypeDlgControlEvent: MutableLiveData<DialogControlEvents<Boolean>> =
        MutableLiveData()


    /**
     * Live data for
     * [_userHasAssignments] value
     */
    private val _userHasAssignments = MutableLiveData<Boolean>()
    val userHasAssignments: LiveData<Boolean> get() = _userHasAssignments

    fun setUserHasAssignments(status: Boolean) {
        _userHasAssignments.value = status
    }

    /**
     * Only three shift type ids produce a message, each inserted into the you_have_scheduled
     * format as a fixed English phrase. Any other type, or no shift, hides the overlap view.
     */
    private fun updateOverlapTitle(
        mContext: Context, shiftOnDay: Shift?
    ) {
        if (shiftOnDay != null) {
            setOverlapVisibility(View.VISIBLE)
            if (shiftOnDay.shiftTypeId == 4) {
                val format =
                    mContext.getString(R.string.you_have_scheduled)
                val meeting = String.format(format, "a meeting")
                setOverlapTitle(meeting)
            } else if (shiftOnDay.shiftTypeId == 3) {
                val format =
                    mContext.getString(R.string.you_have_scheduled)
                val meeting = String.format(format, "an education")
                setOverlapTitle(meeting)
            } else if (shiftOnDay.shiftTypeId == 6) {
                val format =
                    mContext.getString(R.string.you_have_scheduled)
                val meeting = String.format(format, "a personal")
                setOverlapTitle(meeting)
            } else {
                setOverlapVisibility(View.GONE)
            }
        } else {
            setOverlapVisibility(View.GONE)
        }
    }

    /**
     * Undo path for a pending deletion: removes every deleted event on the selected day and
     * returns true so handleDaySelected stops there. On a hit it also sets the day title and shows
     * the sheet, since the day is selected again.
     */
    private fun updateDeletedSelections(
        selectedDate: Calendar
    ): Boolean {
        var deletedSelectionUpdated = false
        if (!mDeletedSelections.isNullOrEmpty()) {
            val iterator = mDeletedSelections.listIterator()
            while (iterator.hasNext()) {
                val deletedValue = iterator.next()
                if (CalendarUtils.isOnSameDay(
                        deletedValue.calendarStartDate,
                        selectedDate
                    )
                ) {
                    iterator.remove()
                    deletedSelectionUpdated = true
                }
            }
            if (deletedSelectionUpdated) {
                setSelectedDayTitle(
                    Html.fromHtml(
                        CalendarUtils.getSelfSchedulingTitleString(
                            selectedDate
                        ), Html.FROM_HTML_MODE_COMPACT
                    ).toString()
                )
                setBottomSheetVisibility(View.VISIBLE)
            }
        }
        return deletedSelectionUpdated
    }

    /**
     * Same LiveData that handleAddAnotherShiftClick posts to.
     */
    fun addAnotherShiftTypeDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return addAnothShiftTypeDlgControlEvent
    }

    /**
     * Uses postValue, so it can be called off the main thread; observers receive the value on the
     * main thread.
     */
    fun handleAddAnotherShiftClick() {
        addAnothShiftTypeDlgControlEvent.postValue(DialogControlEvents.show(true))
    }


    /**
     * If the day has saved events, every one of them is queued for deletion and the sheet is
     * hidden. Example: tap a saved day and it is queued; tap it again and updateDeletedSelections
     * restores it. Days without a saved event fall through to the new-selection toggle.
     */
    private fun updatePreviousSelectionsList(selectedDate: Calendar) {
        var addToDeletedList = false
        mPreviousSelections.forEach {
            if (CalendarUtils.isOnSameDay(it.calendarStartDate, selectedDate)) {
                addToDeletedList = true
                mDeletedSelections.add(it)
            }
        }
        if (!addToDeletedList) {
            if (!mNewSelections.isNullOrEmpty()) {
                updateNewSelectionList(selectedDate)
            } else {
                addToNewSelectionsList(selectedDate)
            }
        } else {
            setBottomSheetVisibility(View.GONE)
        }
    }

    /**
     * Toggle for unsaved days: removes the day if already selected and hides the sheet, otherwise
     * adds it.
     */
    private fun updateNewSelectionList(selectedDate: Calendar) {
        val removeFromNewSelections = removeFromNewSelections(selectedDate)
        if (!removeFromNewSelections) {
            addToNewSelectionsList(selectedDate)
        } else {
            setBottomSheetVisibility(View.GONE)
        }
    }

    /**
     * Compares by calendar day rather than by Calendar identity, and removes every match, not just
     * the first.
     */
    private fun removeFromNewSelections(selectedDate: Calendar): Boolean {
        var removeFromNewSelections = false
        val iterator = mNewSelections.listIterator()
        while (iterator.hasNext()) {
            val updatedNewSelections = iterator.next()
            if (CalendarUtils.isOnSameDay(updatedNewSelections, selectedDate)) {
                iterator.remove()
                removeFromNewSelections = true
            }
        }
        return removeFromNewSelections
    }

    /**
     * Stores the Calendar reference as passed. The title is built as HTML and flattened to plain
     * text before it is published.
     */
    private fun addToNewSelectionsList(selectedDate: Calendar) {
        mNewSelections.add(selectedDate)
        setSelectedDayTitle(
            Html.fromHtml(
                CalendarUtils.getSelfSchedulingTitleString(
                    selectedDate
                ), Html.FROM_HTML_MODE_COMPACT
            ).toString()
        )
        setBottomSheetVisibility(View.VISIBLE)
    }

    fun setSlidingPanelSelectedDayText(selectedDate: Calendar) {
        setSelectedDayTitle(
            Html.fromHtml(
                CalendarUtils.getSelfSchedulingTitleString(
                    selectedDate
                ), Html.FROM_HTML_MODE_COMPACT
            ).toString()
        )
    }


    private fun removeFromLocalEventList(selectedDate: Calendar) {
        key = CalendarUtils.getFormattedCalendarString(selectedDate)
        if (mColleaguesWithMatchingPosition.containsKey(key)) {
            val mEventsList = mColleaguesWithMatchingPosition[key]?.clone() as? ArrayList<Colleague>
            val iter = mEventsList!!.iterator()
            while (iter.hasNext()) {
                val str = iter.next()
                if (str.userId == mDataManager.getCurrentUserId()) {
                    iter.remove()
                }
            }
            if (mEventsList.size == 0) {
                mColleaguesWithMatchingPosition.remove(key)
            }
            mColleaguesWithMatchingPosition[key!!] = mEventsList
        }
    }

    /**
     * Holiday and overlap banners are refreshed on every tap before any list changes. The checks
     * run in a fixed order: restore a pending deletion, then queue a saved event for deletion,
     * then toggle a new selection. Example: with no saved events, the first tap on a day adds it
     * and shows the sheet, and the second tap removes it and hides the sheet.
     */
    fun handleDaySelected(mContext: Context, selectedDate: Calendar) {
        setHolidayViewVisibility(mContext, selectedDate)
        updateOverlapTitle(mContext, getShiftOfSelectedDay(selectedDate))
        val isDeletedUpdated: Boolean = updateDeletedSelections(selectedDate)
        if (!isDeletedUpdated) {
            if (!mPreviousSelections.isNullOrEmpty()) {
                updatePreviousSelectionsList(selectedDate)
            } else {
                if (!mNewSelections.isNullOrEmpty()) {
                    updateNewSelectionList(selectedDate)
                } else {
                    addToNewSelectionsList(selectedDate)
                }
            }
        }
    }

    /**
     * Holds only the current user's id, or nothing when that id is null.
     */
    fun getSignedUpUsersIds(): List<Int> {
        val signedUpUserIdList = arrayListOf<Int>()
        mDataManager.getCurrentUserId()?.let {
            signedUpUserIdList.add(
                it
            )
        }
        return signedUpUserIdList.toList()
    }


    /**
     * Matches the cached requirement by the stored shift type id. With no requirement, everyone
     * goes to the other list; with a requirement but no managed position, everyone goes to the
     * matching list. Otherwise the position decides: for a managed position 7, a colleague with
     * position 7 matches and one with 5 goes to the other list. Entries are appended to whatever
     * the maps already hold; nothing is cleared first.
     */
    fun getFilteredColleaguesByPosition() {
        val coverageRequirement =
            mSharedPreferenceManager.getCachedCoverageRequirements()?.find { coverageRequirements: CoverageRequirement ->
                coverageRequirements.managedShiftTypeId == mShiftTypeId
            }
        mAllColleaguesWithEvents.forEach { hM ->
            hM.value.forEach { colleague ->
                val colleaguePositionId = colleague.positionId
                if (coverageRequirement != null) {
                    if (coverageRequirement.managedUserPositionId != null) {
                        if (colleaguePositionId != coverageRequirement.managedUserPositionId) {
                            updateOtherColleaguesRequestList(colleague, hM.key)
                        } else {
                            updateStaffMatchingPositionList(colleague, hM.key)
                        }
                    } else {
                        updateStaffMatchingPositionList(colleague, hM.key)
                    }
                } else {
                    updateOtherColleaguesRequestList(colleague, hM.key)
                }
            }
        }
    }

    /**
     * Reads and writes the lists under the key field, not a key from selectedDate; the date only
     * picks the weekday for the day count and is stamped on the current user's entry. With a day
     * count, the current user is toggled into the matching or the other map, depending on whether
     * both position ids are set and equal. Without one, the day's other colleagues are merged into
     * the matching list and the user is toggled there. A null key replaces the affected map with
     * an empty one.
     */
    fun updateRequestedColleaguesList(
        selectedDate: Calendar
    ) {
        val coverageRequirement =
            mSharedPreferenceManager.getCachedCoverageRequirements()?.find { coverageRequirements: CoverageRequirement ->
                coverageRequirements.managedShiftTypeId == mShiftTypeId
            }
        val dayCount =
            coverageRequirement?.let { ScheduleBuilderUtils.getCoverageRequirementDayCount(it, selectedDate[Calendar.DAY_OF_WEEK]) }
        if (dayCount != null) {
            // When either position id is null, nothing changes for this day.
            if (coverageRequirement?.managedUserPositionId != null && coverageRequirementPosition?.positionId != null) {
                if (coverageRequirement.managedUserPositionId == coverageRequirementPosition?.positionId) {
                    if (mColleaguesWithMatchingPosition[key] != null) {
                        mColleaguesWithMatchingPosition[key]?.let {
                            CollectionsUtils.sortColleaguesByNames(
                                it
                            )
                        }
                    }
                    if (key != null) {
                        mColleaguesWithMatchingPosition = addOtherColleaguesData(
                            mColleaguesWithMatchingPosition,
                            key!!,
                            selectedDate
                        )
                    } else {
                        mColleaguesWithMatchingPosition = HashMap()
                    }
                } else {
                    if (mOtherColleagues[key] != null) {
                        mOtherColleagues[key]?.let { CollectionsUtils.sortColleaguesByNames(it) }
                    }
                    if (key != null) {
                        mOtherColleagues =
                            addOtherColleaguesData(mOtherColleagues, key!!, selectedDate)
                    } else {
                        mOtherColleagues = HashMap()
                    }
                }
            }
        } else {
            var colleagueData: ArrayList<Colleague>? = null
            if (mOtherColleagues[key] != null) {
                // Shallow copy of the other list, so that adding to the matching list does not
                // share the other map's list object.
                colleagueData = mOtherColleagues[key]?.clone() as? ArrayList<Colleague>
            }
            // Creates an empty matching list so the merge below has a target when the day only had
            // other colleagues.
            if (colleagueData != null && key != null && !mColleaguesWithMatchingPosition.containsKey(key)) {
                mColleaguesWithMatchingPosition[key!!] = arrayListOf()
            }
            if (mColleaguesWithMatchingPosition.containsKey(key)) {
                if (colleagueData != null) {
                    colleagueData.forEach { other ->
                        if (mColleaguesWithMatchingPosition[key]?.any { it.userId == other.userId } == false) {
                            mColleaguesWithMatchingPosition[key]?.add(other)
                        }
                    }
                }
                if (mColleaguesWithMatchingPosition[key] != null) {
                    mColleaguesWithMatchingPosition[key]?.let {
                        CollectionsUtils.sortColleaguesByNames(
                            it
                        )
                    }
                }
            }
            if (key != null) {
                mColleaguesWithMatchingPosition = addOtherColleaguesData(
                    mColleaguesWithMatchingPosition,
                    key!!, selectedDate
                )
            } else {
                mColleaguesWithMatchingPosition = HashMap()
            }
        }
    }

    /**
     * Mutates and returns the same map. Adds the current user for the day once; if they are
     * already listed, they are removed from this map's list for the day instead, so repeated
     * calls for a day alternate between adding and removing.
     */
    private fun addOtherColleaguesData(
        colleaguesList: HashMap<String, ArrayList<Colleague>>,
        key: String,
        selectedDate: Calendar
    ): HashMap<String, ArrayList<Colleague>> {
        // New entry for the current user, stamped with the selected date; userId stays at its
        // default if the current user id is null.
        val matchingColleague = Colleague().apply {
            mDataManager.getCurrentUserId()?.let { currentUserId -> userId = currentUserId }
            firstName = mDataManager.getCurrentUser()?.firstName
            imageUrl = mDataManager.getCurrentUser()?.imageUrl
            startDateTime = selectedDate
        }

        if (colleaguesList.containsKey(key)) {
            // The find only reads, so checking a shallow copy has the same result as checking the
            // list itself.
            val isMatchingColleagueExists =
                (colleaguesList[key]?.clone() as ArrayList<Colleague>).find { items: Colleague ->
                    items.userId == mDataManager.getCurrentUserId()
                }
            if (isMatchingColleagueExists == null) {
                colleaguesList[key]?.add(matchingColleague)
            } else {
                // Removes every entry for the current user on that day, not just one.
                colleaguesList[key]?.removeAll { it.userId == mDataManager.getCurrentUserId() }
            }
        } else {
            val colleaguesArray = arrayListOf<Colleague>()
            colleaguesArray.add(matchingColleague)
            colleaguesList[key] = colleaguesArray
        }
        return colleaguesList
    }

    /**
     * Returns the map itself, so the caller sees later changes and any change it makes affects
     * this class.
     */
    fun getOtherStaffRequestingList(): HashMap<String, ArrayList<Colleague>> {
        return mOtherColleagues
    }

    /**
     * Returns the live map, like getOtherStaffRequestingList.
     */
    fun getStaffWithMatchingPositionRequestingList(): HashMap<String, ArrayList<Colleague>> {
        return mColleaguesWithMatchingPosition
    }

    /**
     * A holiday with a null description makes the view visible but keeps whatever text was set
     * earlier.
     */
    private fun setHolidayViewVisibility(mContext: Context, selectedDate: Calendar) {
        val holidayOnDay = getHolidayOnDay(mContext, selectedDate)
        if (holidayOnDay != null) {
            setHolidayVisibility(View.VISIBLE)
            holidayOnDay.description?.let {
                setHolidayTitle(
                    it
                )
            }
        } else {
            setHolidayVisibility(View.GONE)
        }
    }

    /**
     * Counts every entry for the day, including the current user when
     * updateRequestedColleaguesList has toggled them in.
     */
    fun getNumberOfSignUpUsers(selectedDate: Calendar): Int {
        val formattedCalendarString = CalendarUtils.getFormattedCalendarString(selectedDate)
        return if (mColleaguesWithMatchingPosition.containsKey(formattedCalendarString)) {
            val colleaguesList =
                mColleaguesWithMatchingPosition[formattedCalendarString]?.clone() as ArrayList<Colleague>
            colleaguesList.size
        } else {
            0
        }
    }

    /**
     * Posts loading, then the response on positionResponse. Failures go to status instead; if
     * ErrorUtils.parseError returns null, null is posted there.
     */
    fun getPositionByHospitalAndDepartment(nurseIds: List<Int>) {
        viewModelScope.launch {
            positionResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.getShiftEligiblePositions(
                    mWorksite.hospitalId, mWorksite.departmentId, nurseIds.toTypedArray()
                )
                positionResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Public and filled from outside; compileScheduleBuilderEvents searches it only when the
     * stored colleague data has no match.
     */
    var unknownColleaguesList :ArrayList<Colleague> = arrayListOf()

    /**
     * Same loading, success and error pattern as the position lookup, with results on
     * fetchSomeColleaguesResponse.
     */
    fun getUnknownColleagues(colleagueIds : ArrayList<Int>) {
        viewModelScope.launch {
            fetchSomeColleaguesResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.fetchSomeColleagues(colleagueIds)
                fetchSomeColleaguesResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Besides returning the first cached requirement for the shift type, this stores the id that
     * filtering, per-day updates and item building read, so it must run before them.
     */
    fun getSelectedCoverageRequirement(shiftTypeId :Int) :CoverageRequirement? {
        mShiftTypeId = shiftTypeId
        mSharedPreferenceManager.getCachedCoverageRequirements()?.forEach {
            if(it.managedShiftTypeId == shiftTypeId) {
                return it
            }
        }
       return null
    }

    /**
     * True while any day is newly selected or any saved event is queued for deletion.
     */
    fun checkForUnsavedChanges() :Boolean {
        return !mNewSelections.isNullOrEmpty() || !mDeletedSelections.isNullOrEmpty()
    }

    /**
     * New selections come first, with no event id and not deleted, followed by deletions, which
     * carry their event id. Example: two new days and one removal give three items in that order.
     */
    fun compileSelfSchedulingItems() :ArrayList<SelfSchedulingItem> {
        val selfSchedulingList = arrayListOf<SelfSchedulingItem>()
        if(!mNewSelections.isNullOrEmpty()) {
            mNewSelections.forEach {
                getSelfSchedulingItem(null, it, null)?.let { selfSchedulingItem ->
                    selfSchedulingList.add(
                        selfSchedulingItem
                    )
                }
            }
        }
        if(!mDeletedSelections.isNullOrEmpty()) {
            mDeletedSelections.forEach {
                getSelfSchedulingItem(it, null, true)?.let { selfSchedulingItem ->
                    selfSchedulingList.add(
                        selfSchedulingItem
                    )
                }
            }
        }
        return selfSchedulingList
    }

    /**
     * The date is formatted as yyyy-MM-dd in the default locale. A position id is sent only when
     * coverageRequirementPosition equals the requirement's managed position: with 7 and 7 it sends
     * 7, with 7 and 5 it sends null.
     */
    private fun getSelfSchedulingItem(scheduleBuilderEvent: ScheduleBuilderEvent?,newSelection : Calendar? ,isDeleted :Boolean?) :SelfSchedulingItem {
        val format = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        )
        val selectedDate = if(scheduleBuilderEvent != null) {
            format.format(scheduleBuilderEvent.calendarStartDate.time)
        } else {
            // Callers always pass exactly one of the event and the new selection, so this branch
            // always has a date.
            format.format(newSelection?.time)
        }
        val eventID = scheduleBuilderEvent?.scheduleBuilderEventId
        // Calls with the already stored id, so mShiftTypeId stays as it is.
        val coverageRequirement = getSelectedCoverageRequirement(mShiftTypeId)
        val coverageRequirementPositionId = coverageRequirement?.managedUserPositionId
        val newPositionId = if(coverageRequirementPosition?.positionId != null) {
            if(coverageRequirementPosition?.positionId == coverageRequirementPositionId) {
                coverageRequirementPosition?.positionId
            } else {
                null
            }
        } else {
            null
        }
        return SelfSchedulingItem(mShiftTypeId, selectedDate,eventID,newPositionId,isDeleted == true)
    }



}
