/*
 * Holds the state and actions behind a details screen for a single shift or personal calendar
 * event: server calls through NGDataManager, local updates to the current user's shifts, events
 * and notes, and many LiveData fields the screen binds to. The screen must call setShift before
 * the shift actions, because retract, delete and managed-type lookup all read the stored shift.
 * Each network action runs in viewModelScope: it posts loading to its own response holder, then
 * success with the raw response, and sends any error text to the shared status holder instead.
 * Most successful writes also set the shared-preference refresh flag. Note lists live in two
 * in-memory lists that fetch, create, update and delete keep in step.
 */
package com.pelrotix.nursegrid.android.web.ui.event_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBaseResponse
import com.pelrotix.nursegrid.android.web.data.model.CreateNoteResponse
import com.pelrotix.nursegrid.android.web.data.model.Event
import com.pelrotix.nursegrid.android.web.data.model.FetchNotesResponse
import com.pelrotix.nursegrid.android.web.data.model.Note
import com.pelrotix.nursegrid.android.web.data.model.NoteDeleteResponse
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEntitiesResponse
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.ShiftPermissionResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftTypeResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.data.room_database.AppDatabase
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import kotlinx.coroutines.launch

/**
 * Gets network and local-cache access from its two constructor arguments; the Room database is
 * taken from the application context, not passed in, so tests cannot swap it through the
 * constructor.
 */
class EventDetailsViewModel(private val mDataManager: NGDataManager, private val mSharedPreferenceManager: SharedPreferenceManager):
    ViewModel() {

    /**
     * Null when NurseGridApplication has no context yet; the -1 argument is passed through to
     * AppDatabase.get unchanged.
     */
    private val appDatabase = NurseGridApplication.getAppContext()?.let { AppDatabase.get(it, -1) }
    /**
     * Shared error channel for every network action; a failure never touches the per-action
     * response holder, so observers must watch this one too to see errors.
     */
    val status = MutableLiveData<Resource<String>>()
    /**
     * One holder per network action; each receives loading and then success from its own method,
     * and the matching get...Response method hands it to the screen.
     */
    private val shiftPermissionResponse: MutableLiveData<Resource<ShiftPermissionResponse>> = MutableLiveData()
    private val retractSwapResponse: MutableLiveData<Resource<ShiftResponse>> = MutableLiveData()
    private val deleteShiftResponse: MutableLiveData<Resource<BaseResult>> = MutableLiveData()
    private val updateShiftResponseResult: MutableLiveData<Resource<ShiftResponse>> = MutableLiveData()
    private val allColleaguesResponse: MutableLiveData<Resource<ColleagueBaseResponse>> = MutableLiveData()
    private val shiftTypesResponse: MutableLiveData<Resource<ShiftTypeResponse>> = MutableLiveData()
    private val notesResponse: MutableLiveData<Resource<FetchNotesResponse>> = MutableLiveData()
    private val updateNoteResponse: MutableLiveData<Resource<FetchNotesResponse>> = MutableLiveData()
    private val deleteNoteResponse: MutableLiveData<Resource<NoteDeleteResponse>> = MutableLiveData()
    private val createNoteResponse: MutableLiveData<Resource<CreateNoteResponse>> = MutableLiveData()
    private val deleteEventResponse: MutableLiveData<Resource<BaseResult>> = MutableLiveData()
    private val entityIdResponse: MutableLiveData<Resource<ScheduleBuilderEntitiesResponse>> = MutableLiveData()
    private val updateShiftPropertyResponse: MutableLiveData<Resource<ShiftResponse>> = MutableLiveData()
    /**
     * The shift every shift action works on; null until setShift is called, and then retract,
     * delete and managed-type lookup do no server work.
     */
    private var mShift: Shift? = null
    /**
     * Text values the screen shows; each is written only through its setter below with setValue,
     * so writes must happen on the main thread.
     */
    private val _shiftDate = MutableLiveData<String>()
    private val _eventDate = MutableLiveData<String>()
    private var _shiftTime = MutableLiveData<String>()
    private var _managedShiftType = MutableLiveData<String>()
    private var _hospital = MutableLiveData<String>()
    private var _department = MutableLiveData<String>()
    private var _pod = MutableLiveData<String>()
    private var _shiftAttributes = MutableLiveData<String>()
    private val _position = MutableLiveData<String>()
    private var _notes = MutableLiveData<String>()
    private var _buttonPrimaryText = MutableLiveData<String>()
    private var _eventName = MutableLiveData<String>()
    private var _locationPlaceName = MutableLiveData<String>()
    private var _locationStreetName = MutableLiveData<String>()
    private var _locationCityPostalCode = MutableLiveData<String>()
    private var _calendarName = MutableLiveData<String>()
    private var _eventTime = MutableLiveData<String>()
    private var _shiftReflectionText = MutableLiveData<String>()
    private var _isPreceptor = MutableLiveData<Boolean>()
    private var _isCharge = MutableLiveData<Boolean>()
    private val _isOvertime = MutableLiveData<Boolean>()
    private var _isLowCensus = MutableLiveData<Boolean>()
    private var _isShiftSwapOrGiveaway = MutableLiveData<Boolean>()
    private var _isLCAEnable = MutableLiveData<Boolean>()
    /**
     * Int-valued display state (image sources, visibility flags, overlap marker) holding whatever
     * int the caller passes to the setter; the view model never reads these itself.
     */
    private val _buttonPrimaryImgSrc = MutableLiveData<Int>()
    private var _shiftTypeImgSrc = MutableLiveData<Int>()
    private var _overlapsWithAnotherShift = MutableLiveData<Int>()
    private var _calendarIcon = MutableLiveData<Int>()
    private var _isButtonVisible = MutableLiveData<Int>()
    private val _isColleagueListVisible = MutableLiveData<Int>()
    private var _isWorksiteVisible = MutableLiveData<Int>()
    private var _shiftAttributesVisible = MutableLiveData<Int>()
    private var _togglesVisible = MutableLiveData<Int>()
    private var _isManagedShiftTypeVisible = MutableLiveData<Int>()
    private var _isChargeVisible = MutableLiveData<Int>()
    private var _podVisible = MutableLiveData<Int>()
    private var _isPreceptorVisible = MutableLiveData<Int>()
    private var _isOverTimeVisible = MutableLiveData<Int>()
    private val _isChargeCheckVisible = MutableLiveData<Int>()
    private var _isPreceptorCheckVisible = MutableLiveData<Int>()
    private var _isOverTimeCheckVisible = MutableLiveData<Int>()
    private var _isLowCensusVisible = MutableLiveData<Int>()
    private var _isDeleteEventVisible = MutableLiveData<Int>()
    private var _isLocationLayoutVisible = MutableLiveData<Int>()
    private var _isShiftReflectionVisible = MutableLiveData<Int>()
    /**
     * One-shot dialog triggers; the handle... methods at the end post
     * DialogControlEvents.show(true) to them, and the screen observes them to open the matching
     * dialog.
     */
    val chargeToggleDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val preceptorToggleDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val overtimeToggleDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val lowcensusToggleDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val retractShiftDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val addNoteDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val swapBtnDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val giveawayBtnDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val deleteEventBtnDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val addEventBtnDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val shiftReflectionDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    /**
     * Entity id for the current shift, set by getShiftPermissions and overwritten by
     * getEntityByNode; whichever finished last wins.
     */
    var shiftEntityId: Int? = null

    /**
     * Notes written by the current user, filled from fetched notes and extended by
     * createShiftNote; a note can also sit in managerNotesList as the same object.
     */
    val userShiftNotesList = ArrayList<Note>()
    /**
     * Notes created by a manager, filled only by updateManagerUserNotesLists and edited in place
     * by updateExistingNotesLists.
     */
    val managerNotesList = ArrayList<Note>()


    /**
     * Built at construction from the database's shift DAO; the !! throws NullPointerException if
     * appDatabase or the DAO result is null, so the application context must exist before this
     * view model is created.
     */
    val liveDataShifts: LiveData<List<Shift>> = appDatabase?.shiftDao()?.getLiveDataShifts()!!

    /**
     * Must be called before retractSwap, deleteShift or getManagedShiftTypes, which read mShift
     * instead of taking a shift argument.
     */
    fun setShift(shift: Shift?) {
        mShift = shift
    }

    /**
     * Stores entityId in shiftEntityId before the request, so the field changes even when the
     * request later fails.
     */
    fun getShiftPermissions( entityId: Int) {
        viewModelScope.launch {
            // postValue hands the value to the main thread later; if success is posted before that
            // runs, observers may see only the success and never this loading value.
            shiftPermissionResponse.postValue(Resource.loading(null))
            try {
                shiftEntityId = entityId
                // The let always runs here because shiftEntityId was just set to a non-null value.
                val permissionResponse = shiftEntityId?.let { mDataManager.getShiftPermissions(it) }
                shiftPermissionResponse.postValue(Resource.success(permissionResponse))
            } catch (e: Throwable) {
                // parseError turns the throwable into display text; if it returns null, status
                // receives a null value instead of an error resource, and the same happens in
                // every catch block below.
                val message = ErrorUtils.parseError(e)
                status.postValue(message?.let {
                    Resource.error(it, null)
                })
            }
        }
    }

    /**
     * Retracts the pending swap or giveaway of mShift on the server and writes the shift returned
     * by the server into the local store.
     */
    fun retractSwap() {
        val currentShift: Shift? = mShift
        if (currentShift != null) {
            mDataManager.getSwapIdByShiftId(currentShift.shiftId)
        }
        // mShift is read again inside the coroutine; if it is null, no request is made and success
        // is posted with a null response.
        viewModelScope.launch {
            retractSwapResponse.postValue(Resource.loading(null))
            try {
                val currentShift: Shift? = mShift
                var swapResponse: ShiftResponse? = null
                if (currentShift != null) {
                    swapResponse = mDataManager.retractSwapOrGiveaway(currentShift.shiftId)
                }
                // Only a response that carries a shift payload updates the local copy; a response
                // without payload still counts as success.
                if (swapResponse?.payload != null) {
                    swapResponse.payload?.let { mDataManager.updateShift(it) }
                }
                // Raised on every path that reaches this line, including when no request was sent
                // because mShift was null.
                mSharedPreferenceManager.setShouldRefreshData(true)
                retractSwapResponse.postValue(Resource.success(swapResponse))
            } catch (e: Throwable) {
                val message = ErrorUtils.parseError(e)
                status.postValue(message?.let {
                    Resource.error(it, null)
                })
            }
        }
    }

    /**
     * Deletes mShift on the server, then removes it from the local store and from the current
     * user's cached shift list.
     */
    fun deleteShift() {
        viewModelScope.launch {
            deleteShiftResponse.postValue(Resource.loading(null))
            try {
                val shiftResponse = mShift?.let { mDataManager.deleteShift(it.shiftId) }
                // Local cleanup happens only after a non-null server response; a null response or
                // missing mShift skips it but still posts success.
                if (shiftResponse != null) {
                    mShift?.let { mDataManager.deleteShiftByShiftId(it.shiftId) }
                    val shiftList = mDataManager.currentUser?.shifts

                    // Removes only the first entry whose shiftId matches, then stops; null entries
                    // are skipped because shift?.shiftId is null and the ids differ unless mShift
                    // has a null id too.
                    val iter: MutableIterator<Shift?>? = shiftList?.iterator()
                    while (iter?.hasNext() == true) {
                        val shift: Shift? = iter.next()
                        if(shift?.shiftId == mShift?.shiftId) {
                            iter.remove()
                            break
                        }
                    }
                    // Assigns the same list back to currentUser, so the setter runs even though
                    // the removal already changed that list object in place.
                    mDataManager.currentUser?.shifts = shiftList
                }
                mSharedPreferenceManager.setShouldRefreshData(true)
                deleteShiftResponse.postValue(Resource.success(shiftResponse))
            } catch (e: Throwable) {
                val message = ErrorUtils.parseError(e)
                status.postValue(message?.let {
                    Resource.error(it, null)
                })
            }
        }
    }

    /**
     * newStartTimes and newEndTimes go to the server as given; startAndEndTime is only saved in
     * preferences after a non-null response, keyed by the shift type and charge and preceptor
     * flags.
     */
    fun updateShift(updatedShift: Shift, newStartTimes: String, newEndTimes: String, startAndEndTime: String) {
        // Each nullable flag becomes 1 only when it is exactly true, so both null and false send
        // 0; for example isCharge null and isOvertime true send 0 and 1.
        val isCharge = if (updatedShift.isCharge == true) 1 else 0
        val isFlexOff = if (updatedShift.isFlexOff == true) 1 else 0
        val isPreceptor = if (updatedShift.isPreceptor == true) 1 else 0
        val isOvertime = if (updatedShift.isOvertime == true) 1 else 0
        val isAbsent = if (updatedShift.isAbsent == true) 1 else  0
        viewModelScope.launch {
            updateShiftResponseResult.postValue(Resource.loading(null))
            try {
                // With worksiteId 12 and nodeId 7 the request carries worksite null and node 7;
                // with nodeId null it carries worksite 12 and node null.
                var worksiteId: Int? = updatedShift.worksiteId
                var nodeId: Int? = null

                // A shift placed on a node is sent by node id instead of worksite id
                if (updatedShift.nodeId != null) {
                    worksiteId = null
                    nodeId = updatedShift.nodeId
                }


                // Positional arguments must keep the order that updateSelectedShift declares,
                // since several are Ints or nullable Ints and a swap would still compile.
                val updateShiftResponse = mDataManager.updateSelectedShift(
                    updatedShift.shiftId,
                    newStartTimes,
                    newEndTimes,
                    isCharge,
                    isFlexOff,
                    isPreceptor,
                    isOvertime,
                    updatedShift.notes,
                    updatedShift.shiftTypeId,
                    isAbsent, worksiteId, nodeId)

                // Set before the null check, so a null response still marks the data for refresh.
                mSharedPreferenceManager.setShouldRefreshData(true)
                if (updateShiftResponse != null) {
                    // The server's returned shift replaces the local one only when the payload is
                    // present; the shift passed in is never written locally.
                    updateShiftResponse.payload?.let { mDataManager.updateShift(it) }
                    mSharedPreferenceManager.storeShiftTime(updatedShift.shiftTypeId,
                        updatedShift.isCharge == true, updatedShift.isPreceptor == true, startAndEndTime)
                }

                // Stores the shift's own worksiteId, not the local worksiteId above, so a
                // node-based shift still saves its original worksite value.
                mSharedPreferenceManager.storeSelectedWorksite(updatedShift.worksiteId)
                updateShiftResponseResult.postValue(Resource.success(updateShiftResponse))
            } catch (e: Throwable) {
                val message = ErrorUtils.parseError(e)
                status.postValue(message?.let {
                    Resource.error(it, null)
                })
            }
        }
    }

    /**
     * Looks up the managed shift type of mShift; with no shift, a null id or an id of zero or
     * below, nothing is posted at all, not even loading.
     */
    fun getManagedShiftTypes() {
        val shiftTypeIds = ArrayList<Int>()
        // The elvis default of 0 makes a null id fail the > 0 test; an id of 5 passes and becomes
        // the only list entry.
        if (mShift?.managedShiftTypeId != null && (mShift?.managedShiftTypeId ?: 0) > 0) {
            mShift?.managedShiftTypeId?.let { shiftTypeIds.add(it) }
        }
        if(shiftTypeIds.size > 0) {
            viewModelScope.launch {
                shiftTypesResponse.postValue(Resource.loading(null))
                try {
                    // The list holds at most one id here; the second argument is passed through
                    // unchanged.
                    val shiftTypeResponse = mDataManager.getShiftTypes(shiftTypeIds, 1)
                    shiftTypesResponse.postValue(Resource.success(shiftTypeResponse))
                } catch (e: Throwable) {
                    val message = ErrorUtils.parseError(e)
                    status.postValue(message?.let {
                        Resource.error(it, null)
                    })
                }
            }
        }
    }

    /**
     * An empty entityIds list returns without posting anything, so observers of notesResponse then
     * see no loading state.
     */
    fun getNotes(entityIds: ArrayList<Int>, eventType: String) {
        if(entityIds.size > 0) {
            viewModelScope.launch {
                notesResponse.postValue(Resource.loading(null))
                try {
                    // The fetched payload is merged into the two local note lists before success
                    // is posted, so an observer reacting to success already finds the lists
                    // updated.
                    val fetchNotesResponse = mDataManager.fetchNotesRequest(entityIds, eventType, true)
                    fetchNotesResponse?.payload?.let { updateManagerUserNotesLists(it) }
                    notesResponse.postValue(Resource.success(fetchNotesResponse))
                } catch (e: Throwable) {
                    val message = ErrorUtils.parseError(e)
                    status.postValue(message?.let {
                        Resource.error(it, null)
                    })
                }
            }
        }
    }

    /**
     * Sends the new text of an existing note and copies the server's returned text into any local
     * note with the same uuid.
     */
    fun updateShiftNote(note: Note) {
        viewModelScope.launch {
            updateNoteResponse.postValue(Resource.loading(null))
            try {
                var updatedNotesResponse: FetchNotesResponse? = null
                val noteUuid = note.noteUuid
                val noteText = note.note
                // Without both a uuid and text no request is made; updateExistingNotesLists then
                // gets null and does nothing, and success is posted with a null response.
                if (noteUuid != null && noteText != null) {
                    updatedNotesResponse = mDataManager.updateNoteRequest(noteUuid, noteText)
                }
                // Uses only the first note in the returned payload; see updateExistingNotesLists.
                updateExistingNotesLists(updatedNotesResponse?.payload)
                mSharedPreferenceManager.setShouldRefreshData(true)
                updateNoteResponse.postValue(Resource.success(updatedNotesResponse))
            } catch (e: Throwable) {
                val message = ErrorUtils.parseError(e)
                status.postValue(message?.let {
                    Resource.error(it, null)
                })
            }
        }
    }

    /**
     * Deletes the note on the server, then drops it from userShiftNotesList and clears the notes
     * text.
     */
    fun deleteShiftNote(note: Note?) {
        viewModelScope.launch {
            deleteNoteResponse.postValue(Resource.loading(null))
            try {
                var deletedNoteResponse: NoteDeleteResponse? = null
                // A null note or null uuid skips the request, but the refresh flag and success
                // with a null response still follow.
                if (note?.noteUuid != null) {
                    deletedNoteResponse = note.noteUuid?.let { mDataManager.deleteNoteRequest(it) }
                }
                // Runs only if the request did not throw, so a failed delete keeps the note in the
                // local list.
                note?.noteUuid?.let { deleteNoteFromList(it) }
                // Called inside viewModelScope, which runs on the main thread, so setNotes can use
                // setValue here.
                setNotes("")
                mSharedPreferenceManager.setShouldRefreshData(true)
                deleteNoteResponse.postValue(Resource.success(deletedNoteResponse))
            } catch (e: Throwable) {
                val message = ErrorUtils.parseError(e)
                status.postValue(message?.let {
                    Resource.error(it, null)
                })
            }
        }
    }

    /**
     * Stores a new note for entityId and eventType and adds the returned note to
     * userShiftNotesList; the fixed 2 is passed through unchanged.
     */
    fun createShiftNote(note: String, entityId: Int, eventType: String) {
        viewModelScope.launch {
            createNoteResponse.postValue(Resource.loading(null))
            try {
                val storeNoteResponse = mDataManager.storeNoteRequest(entityId, eventType, note, 2)
                // Reformats the server's created string into the "MMM dd, yyyy HH:mm" pattern
                // before the note enters the local list, matching the format
                // getNotesWithFormattedDates uses.
                if (storeNoteResponse?.payload?.created != null) {
                    storeNoteResponse.payload?.created = storeNoteResponse.payload?.created?.let {
                        CalendarUtils.formatAnyDate(it, "MMM dd, yyyy HH:mm")
                    }
                }
                // The new note goes only into the user list, even though fetched notes can also
                // land in managerNotesList.
                storeNoteResponse?.payload?.let { userShiftNotesList.add(it) }
                setNotes("")
                mSharedPreferenceManager.setShouldRefreshData(true)
                createNoteResponse.postValue(Resource.success(storeNoteResponse))
            } catch (e: Throwable) {
                val message = ErrorUtils.parseError(e)
                status.postValue(message?.let {
                    Resource.error(it, null)
                })
            }
        }
    }

    /**
     * Deletes a personal calendar event on the server, then removes it from the current user's
     * cached events and saves that list to preferences.
     */
    fun deletePersonalCalendarEvent(eventId: Int) {
        viewModelScope.launch {
            deleteEventResponse.postValue(Resource.loading(null))
            try {
                val deleteResponse = mDataManager.deletePersonalCalendarEvent(eventId)
                // A null response skips the cache update, but the refresh flag and success are
                // still posted.
                if(deleteResponse != null) {
                    val eventList = mDataManager.currentUser?.events

                    // Stops after the first matching eventId; null entries are passed over by the
                    // null check.
                    val iter: MutableIterator<Event?>? = eventList?.iterator()
                    while (iter?.hasNext() == true) {
                        val event: Event? = iter.next()
                        if(event != null && event.eventId == eventId) {
                            iter.remove()
                            break
                        }
                    }
                    // Stores the list returned by currentUser?.events after the in-place removal;
                    // if the user or list is null, nothing is stored.
                    eventList?.let { mSharedPreferenceManager.storeUserEvents(it) }
                }
                mSharedPreferenceManager.setShouldRefreshData(true)
                deleteEventResponse.postValue(Resource.success(deleteResponse))
            } catch (e: Throwable) {
                val message = ErrorUtils.parseError(e)
                status.postValue(message?.let {
                    Resource.error(it, null)
                })
            }
        }
    }

    /**
     * Resolves a node id to an entity id and records the pair in preferences.
     */
    fun getEntityByNode(nodeId: Int) {
        viewModelScope.launch {
            entityIdResponse.postValue(Resource.loading(null))
            try {
                // The request carries exactly one id, the node passed in.
                val buildersEntityRequest: ArrayList<Int> = arrayListOf(nodeId)
                val scheduleBuildersEntitiesResponse = mDataManager.getScheduleBuildersEntities(buildersEntityRequest)
                // Only the first payload entry is read; an empty payload makes get(0) throw, which
                // the catch turns into an error status, and a null payload sets shiftEntityId to
                // null.
                shiftEntityId = scheduleBuildersEntitiesResponse?.payload?.get(0)?.entityId
                // Called even when shiftEntityId ended up null, so preferences receive a null
                // entity for that node.
                mSharedPreferenceManager.updateWorksiteWithNodeId(shiftEntityId, nodeId)
                entityIdResponse.postValue(Resource.success(scheduleBuildersEntitiesResponse))
            } catch (e: Throwable) {
                val message = ErrorUtils.parseError(e)
                status.postValue(message?.let {
                    Resource.error(it, null)
                })
            }
        }
    }

    /**
     * Sets one named boolean property of a shift on the server and stores the returned shift
     * locally.
     */
    fun updateShiftProperty(shiftId: Int, propertyName: String, value: Boolean) {
        viewModelScope.launch {
            updateShiftPropertyResponse.postValue(Resource.loading(null))
            try {
                val propertyResponse = mDataManager.updateShiftProperties(shiftId, propertyName, value)
                // Raised before the response is checked, so a null response still marks data for
                // refresh.
                mSharedPreferenceManager.setShouldRefreshData(true)
                if(propertyResponse != null) {
                    propertyResponse.payload?.let { mDataManager.updateShift(it) }
                }
                updateShiftPropertyResponse.postValue(Resource.success(propertyResponse))
            } catch (e: Throwable) {
                val message = ErrorUtils.parseError(e)
                status.postValue(message?.let {
                    Resource.error(it, null)
                })
            }
        }
    }

    /**
     * Same object as the public status field, exposed through the read-only LiveData type.
     */
    fun getStatus(): LiveData<Resource<String>> {
        return status
    }

    /**
     * These response getters return the mutable holders themselves, so the screen observes the
     * same objects the actions post to.
     */
    fun getShiftPermissionResponse(): MutableLiveData<Resource<ShiftPermissionResponse>> {
        return shiftPermissionResponse
    }

    fun getRetractSwapResponse(): MutableLiveData<Resource<ShiftResponse>> {
        return retractSwapResponse
    }

    fun getDeleteShiftResponse(): MutableLiveData<Resource<BaseResult>> {
        return deleteShiftResponse
    }

    fun getUpdateShiftResponse(): MutableLiveData<Resource<ShiftResponse>> {
        return updateShiftResponseResult
    }

    fun getNotesResponse(): MutableLiveData<Resource<FetchNotesResponse>> {
        return notesResponse
    }

    fun getCreateNoteResponse(): MutableLiveData<Resource<CreateNoteResponse>> {
        return createNoteResponse
    }

    fun getDeleteNoteResponse(): MutableLiveData<Resource<NoteDeleteResponse>> {
        return deleteNoteResponse
    }

    fun getUpdateNoteResponse(): MutableLiveData<Resource<FetchNotesResponse>> {
        return updateNoteResponse
    }

    fun getDeleteEventResponse(): MutableLiveData<Resource<BaseResult>> {
        return deleteEventResponse
    }

    fun getShiftTypeResponse(): MutableLiveData<Resource<ShiftTypeResponse>> {
        return shiftTypesResponse
    }

    fun getEntityIdResponse(): MutableLiveData<Resource<ScheduleBuilderEntitiesResponse>> {
        return entityIdResponse
    }

    fun getUpdateShiftPropertyResponse(): MutableLiveData<Resource<ShiftResponse>> {
        return updateShiftPropertyResponse
    }

    /**
     * Removes every entry whose uuid matches, not just the first, so duplicates with that uuid all
     * go.
     */
    private fun deleteNoteFromList(noteUuid: String) {
        val iterator: MutableIterator<*> = userShiftNotesList.iterator()
        while (iterator.hasNext()) {
            val note = iterator.next()
            // The cast is needed only because the iterator is typed as MutableIterator<*>; the
            // list holds Note objects.
            if ((note as Note).noteUuid == noteUuid) iterator.remove()
        }
    }

    /**
     * Copies the text of the first returned note onto the first matching note in each local list;
     * a null or empty payload changes nothing.
     */
    private fun updateExistingNotesLists(payload: java.util.ArrayList<Note>?) {
        if (payload != null && payload.size > 0) {
            // Only payload[0] is read, so any further notes in an update response are ignored.
            val updatedNote = payload[0].note
            val updatedNoteUuid = payload[0].noteUuid
            // Each loop stops at its first match; if the same Note object sits in both lists, the
            // second assignment writes the same text again.
            for (userNote in userShiftNotesList) {
                if (userNote.noteUuid == updatedNoteUuid) {
                    userNote.note = updatedNote
                    break
                }
            }
            for (managerNote in managerNotesList) {
                if (managerNote.noteUuid == updatedNoteUuid) {
                    managerNote.note = updatedNote
                    break
                }
            }
        }
    }

    /**
     * Hands the list to CollectionsUtils.sortNotesByCreatedTime and then rewrites each created
     * value in that same list, returning the same reference; null comes back as null.
     */
    fun getNotesWithFormattedDates(notes: java.util.ArrayList<Note>?): java.util.ArrayList<Note>? {
        if(notes != null) {
            // Sorting runs before formatting, so it sees the created strings as they were
            // received, not the display form.
            CollectionsUtils.sortNotesByCreatedTime(notes)
            for (note in notes) {
                if (note != null) {
                    // Notes with a null created value keep null.
                    note.created = note.created?.let { CalendarUtils.formatAnyDate(it, "MMM dd, yyyy HH:mm") }
                }
            }
        }
        return notes
    }

    /**
     * Called only from getNotes with a non-null fetched payload, and mutates both public note
     * lists on the calling coroutine.
     */
    private fun updateManagerUserNotesLists(notes: java.util.ArrayList<Note>) {
        // Fetched notes replace any entries with the same uuid, so fetching the same entity again
        // does not add them a second time. A note by the current user that is also created by a
        // manager goes into both lists.
        val fetchedUuids = notes.mapNotNull { it.noteUuid }.toSet()
        // Entries with a null uuid never match, so they are kept through every fetch.
        userShiftNotesList.removeAll { it.noteUuid?.let { uuid -> uuid in fetchedUuids } == true }
        managerNotesList.removeAll { it.noteUuid?.let { uuid -> uuid in fetchedUuids } == true }
        // Example: user list holds A and B, fetch returns A2 (same uuid as A) and C, both by the
        // current user, C also by a manager; user list becomes B, A2, C and manager list gains C.
        for(note in notes) {
            // A note by another user that is not created by a manager goes into neither list.
            if(note.creatorId == mDataManager.getCurrentUserId()) {
                userShiftNotesList.add(note)
            }
            if(note.isCreatedByManager) {
                managerNotesList.add(note)
            }
        }
    }

    /**
     * Getters return the backing holder as read-only LiveData; setters use setValue, which must
     * run on the main thread.
     */
    fun getShiftDate(): LiveData<String> {
        return _shiftDate
    }

    fun setShiftDate(date: String) {
        _shiftDate.value = date
    }

    fun getEventDate(): LiveData<String> {
        return _eventDate
    }

    fun setEventDate(date: String) {
        _eventDate.value = date
    }

    fun getShiftTime(): LiveData<String> {
        return  _shiftTime
    }

    fun setShiftTime(time: String) {
        _shiftTime.value = time
    }

    fun getNotes(): LiveData<String> {
        return _notes
    }

    /**
     * Also called with an empty string by deleteShiftNote and createShiftNote to clear the note
     * input after those calls.
     */
    fun setNotes(note: String) {
        _notes.value = note
    }

    fun getManagedShiftType(): LiveData<String> {
        return _managedShiftType
    }

    fun setManagedShiftType(shiftType: String) {
        _managedShiftType.value = shiftType
    }

    fun getHospital(): LiveData<String> {
        return _hospital
    }

    fun setHospital(hospital: String) {
        _hospital.value = hospital
    }

    fun getDepartment(): LiveData<String> {
        return _department
    }

    fun setDepartment(dept: String) {
        _department.value = dept
    }

    fun getShiftAttributes(): LiveData<String> {
        return _shiftAttributes
    }

    fun setShiftAttributes(attributes: String) {
        _shiftAttributes.value = attributes
    }

    fun getPosition(): LiveData<String> {
        return _position
    }

    fun setPosition(position: String) {
        _position.value = position
    }

    fun getButtonPrimaryText(): LiveData<String> {
        return _buttonPrimaryText
    }

    fun setButtonPrimaryText(text: String) {
        _buttonPrimaryText.value = text
    }

    fun getEventName(): LiveData<String> {
        return _eventName
    }

    fun setEventName(text: String) {
        _eventName.value = text
    }

    fun getLocationPlaceName(): LiveData<String> {
        return _locationPlaceName;
    }

    fun setLocationPlaceName(text: String) {
        _locationPlaceName.value = text
    }

    fun getLocationStreetName(): LiveData<String> {
        return _locationStreetName;
    }

    fun setLocationStreetName(text: String) {
        _locationStreetName.value = text
    }

    fun getLocationCityPostalCode(): LiveData<String> {
        return _locationCityPostalCode;
    }

    fun setLocationCityPostalCode(text: String) {
        _locationCityPostalCode.value = text
    }

    fun getCalendarName(): LiveData<String> {
        return _calendarName;
    }

    /**
     * Writes the calendar name shown by getCalendarName.
     */
    fun setLCalendarName(text: String) {
        _calendarName.value = text
    }

    fun getEventTime(): LiveData<String> {
        return _eventTime;
    }

    fun setEventTime(text: String) {
        _eventTime.value = text
    }

    fun getShiftReflectionViewText(): LiveData<String> {
        return _shiftReflectionText
    }

    fun setShiftReflectionText(text: String) {
        _shiftReflectionText.value = text
    }

    /**
     * Holds whatever the screen sets; nothing else in this class reads or changes it.
     */
    fun isLCAEnable(): LiveData<Boolean> {
        return _isLCAEnable
    }

    fun setIsLCAEnable(status: Boolean) {
        _isLCAEnable.value = status
    }

    fun isCharge(): LiveData<Boolean>  {
        return _isCharge
    }

    fun setIsCharge(status: Boolean) {
        _isCharge.value = status
    }

    fun isLowCensus(): LiveData<Boolean> {
        return _isLowCensus
    }

    fun setIsLowCensus(status: Boolean) {
        _isLowCensus.value = status
    }

    fun isShiftSwapOrGiveaway(): LiveData<Boolean> {
        return _isShiftSwapOrGiveaway
    }

    fun setIsShiftSwapOrGiveaway(status: Boolean) {
        _isShiftSwapOrGiveaway.value = status
    }

    fun isOvertime(): LiveData<Boolean> {
        return _isOvertime
    }

    fun setIsOvertime(status: Boolean) {
        _isOvertime.value = status
    }

    fun isPreceptor(): LiveData<Boolean> {
        return _isPreceptor
    }

    fun setIsPreceptor(status: Boolean) {
        _isPreceptor.value = status
    }

    fun getButtonPrimaryImgSrc(): LiveData<Int> {
        return _buttonPrimaryImgSrc
    }

    fun setButtonPrimaryImgSrc(src: Int) {
        _buttonPrimaryImgSrc.value = src
    }

    fun getShiftTypeImgSrc(): LiveData<Int> {
        return _shiftTypeImgSrc
    }

    fun setShiftTypeImgSrc(src: Int) {
        _shiftTypeImgSrc.value = src
    }

    fun getCalendarIcon(): LiveData<Int> {
        return _calendarIcon
    }

    fun setCalendarIcon(src: Int) {
        _calendarIcon.value = src
    }

    /**
     * Visibility setters store the given int as is; the screen decides what the values mean.
     */
    fun isButtonVisible(): LiveData<Int> {
        return _isButtonVisible
    }

    fun setIsButtonVisible(status: Int) {
        _isButtonVisible.value = status
    }

    fun getOverlapsWithAnotherShift(): LiveData<Int> {
        return _overlapsWithAnotherShift
    }

    fun setOverlapsWithAnotherShift(status: Int){
        _overlapsWithAnotherShift.value = status
    }

    fun getTogglesVisible(): LiveData<Int> {
        return _togglesVisible
    }

    fun setTogglesVisible(status: Int) {
        _togglesVisible.value = status
    }

    fun getShiftAttributesVisible(): LiveData<Int> {
        return _shiftAttributesVisible
    }

    fun setShiftAttributesVisible(status: Int) {
        _shiftAttributesVisible.value = status
    }

    fun getPodVisible(): LiveData<Int> {
        return _podVisible
    }

    fun setPodVisible(status: Int) {
        _podVisible.value = status
    }

    fun isWorksiteVisible(): LiveData<Int> {
        return _isWorksiteVisible
    }

    fun setIsWorksiteVisible(status: Int) {
        _isWorksiteVisible.value = status
    }

    fun isPreceptorVisible(): LiveData<Int> {
        return _isPreceptorVisible
    }

    fun setIsPreceptorVisible(status: Int) {
        _isPreceptorVisible.value = status
    }

    fun getPreceptorCheckVisible(): LiveData<Int> {
        return _isPreceptorCheckVisible
    }

    fun setIsPreceptorCheckVisible(status: Int) {
        _isPreceptorCheckVisible.value = status
    }

    fun isOverTimeVisible(): LiveData<Int> {
        return _isOverTimeVisible
    }

    fun setIsOverTimeVisible(status: Int) {
        _isOverTimeVisible.value = status
    }

    fun isManagedShiftTypeVisible(): LiveData<Int> {
        return _isManagedShiftTypeVisible
    }

    fun setIsManagedShiftTypeVisible(status: Int) {
        _isManagedShiftTypeVisible.value = status
    }

    fun isChargeVisible(): LiveData<Int> {
        return _isChargeVisible
    }

    fun setIsChargeVisible(status: Int) {
        _isChargeVisible.value = status
    }

    fun getOverTimeCheckVisible(): LiveData<Int> {
        return _isOverTimeCheckVisible
    }

    fun setIsOverTimeCheckVisible(status: Int) {
        _isOverTimeCheckVisible.value = status
    }

    fun getChargeCheckVisible(): LiveData<Int> {
        return _isChargeCheckVisible
    }

    fun setIsChargeCheckVisible(status: Int) {
        _isChargeCheckVisible.value = status
    }

    fun isColleagueListVisible(): LiveData<Int> {
        return _isColleagueListVisible
    }

    fun setIsColleagueListVisible(status: Int) {
        _isColleagueListVisible.value = status
    }

    fun isLowCensusVisible(): LiveData<Int> {
        return _isLowCensusVisible
    }

    fun setIsLowCensusVisible(status: Int) {
        _isLowCensusVisible.value = status
    }

    fun isDeleteEventVisible(): LiveData<Int> {
        return _isDeleteEventVisible
    }

    fun setDeleteEventVisible(status: Int) {
        _isDeleteEventVisible.value = status
    }

    fun isLocationLayoutVisible(): LiveData<Int> {
        return _isLocationLayoutVisible
    }

    fun setLocationLayoutVisibility(status: Int) {
        _isLocationLayoutVisible.value = status
    }

    fun isShiftReflectionVisible(): LiveData<Int> {
        return _isShiftReflectionVisible
    }

    fun setShiftReflectionVisibility(status: Int) {
        _isShiftReflectionVisible.value = status
    }


    /**
     * Each of these returns the same holder as the matching public field, so observing either
     * gives the same events.
     */
    fun chargeToggleDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return chargeToggleDlgControlEvent
    }

    fun preceptorToggleDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return preceptorToggleDlgControlEvent
    }

    fun overtimeToggleDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return overtimeToggleDlgControlEvent
    }

    fun lowcensusToggleDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return lowcensusToggleDlgControlEvent
    }

    fun retractShiftDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return retractShiftDlgControlEvent
    }

    fun addNotetDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return addNoteDlgControlEvent
    }

    fun swapBtnDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return swapBtnDlgControlEvent
    }

    fun giveawayBtntDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return giveawayBtnDlgControlEvent
    }

    fun handleAddEventBtnClickEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return addEventBtnDlgControlEvent
    }

    fun handleDeleteEventBtnClickEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return deleteEventBtnDlgControlEvent
    }

    fun handleShiftReflectionClickEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return shiftReflectionDlgControlEvent
    }


    //Event listeners
    fun handleChargeToggled() {
        // postValue lets this run from any thread; two toggles before the main thread runs can
        // merge into one delivered event.
        chargeToggleDlgControlEvent.postValue(DialogControlEvents.show(true))
    }
    fun handlePreceptorToggled() {
        preceptorToggleDlgControlEvent.postValue(DialogControlEvents.show(true))
    }
    fun handleOvertimeToggled() {
        overtimeToggleDlgControlEvent.postValue(DialogControlEvents.show(true))
    }
    fun handleLowCensusToggled() {
        lowcensusToggleDlgControlEvent.postValue(DialogControlEvents.show(true))
    }
    fun handleRetractBtnOnClick() {
        retractShiftDlgControlEvent.postValue(DialogControlEvents.show(true))
    }
    fun handleNoteBtnClick() {
        addNoteDlgControlEvent.postValue(DialogControlEvents.show(true))
    }
    fun handleSwapButtonClick() {
        swapBtnDlgControlEvent.postValue(DialogControlEvents.show(true))
    }
    fun handleGiveAwayButtonClick() {
        giveawayBtnDlgControlEvent.postValue(DialogControlEvents.show(true))
    }
    /**
     * Only signals the screen; no event is created by this class.
     */
    fun handleAddAnEvent() {
        addEventBtnDlgControlEvent.postValue(DialogControlEvents.show(true))
    }
    /**
     * The actual removal happens later through deletePersonalCalendarEvent once the screen has the
     * event id.
     */
    fun handleDeleteEvent() {
        deleteEventBtnDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    /**
     * Same pattern as the listeners above, for the shift reflection dialog.
     */
    fun handleShiftReflectionEvent() {
        shiftReflectionDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

}
