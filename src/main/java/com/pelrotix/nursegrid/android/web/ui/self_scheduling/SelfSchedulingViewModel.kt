/*
 * Loads and holds the self-scheduling data for the current user: schedule builders, coverage
 * requirements, shift types, events, entities and positions. Each fetch runs in viewModelScope
 * through NGDataManager, posts loading and then success to its own LiveData, and sends any failure
 * to the shared status LiveData. Results also land in mutable state that later calls read:
 * coverage requirements fill mShiftTypeIds, which can be passed to getEligibleShiftTypes to fill
 * mShiftTypes, and fetched events fill mScheduleBuilderEvents, which updateUserEvents groups into
 * mUserEvents. Calendar objects are built from mUserEvents or mScheduleBuilderEvents and look up
 * mShiftTypes. Cached builders and worksites in SharedPreferenceManager supply entity ids and
 * colours.
 */
package com.pelrotix.nursegrid.android.web.ui.self_scheduling

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.CoverageRequirementsResponse
import com.pelrotix.nursegrid.android.web.data.model.ManagedShiftType
import com.pelrotix.nursegrid.android.web.data.model.Position
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilder
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEntitiesResponse
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEntity
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEvent
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEvents
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEventsResponse
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderWrapper
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuildersWrapper
import com.pelrotix.nursegrid.android.web.data.model.SelfSchedulingItem
import com.pelrotix.nursegrid.android.web.data.model.ShiftEligiblePosition
import com.pelrotix.nursegrid.android.web.data.model.ShiftTypeResponse
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarDateTime
import com.pelrotix.nursegrid.android.web.data.model.calendar.SelfSchedulingCalendarObject
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource

import java.util.Calendar

import kotlinx.coroutines.launch

/**
 * Network calls go through mDataManager; cached builders, coverage requirements and worksites are
 * read from and written to mSharedPreferenceManager.
 */
class SelfSchedulingViewModel(private val mDataManager: NGDataManager, private val mSharedPreferenceManager: SharedPreferenceManager) : ViewModel() {

    /**
     * Set by updateScheduleBuilder, and replaced in getSelfSchedulingCalendarObjects by whatever
     * the cache returns for its id.
     */
    var mBuilder: ScheduleBuilder? = null
    private var scheduleBuilderId: Int? = null
    /**
     * Shared error channel: every fetch below posts its parsed error here, not to its own
     * LiveData.
     */
    private val _status = MutableLiveData<Resource<String>>()
    val status: LiveData<Resource<String>>
        get() = _status
    val scheduleBuilderResponse = MutableLiveData<Resource<ScheduleBuilderWrapper>>()
    private val scheduleBuildersResponse = MutableLiveData<Resource<ScheduleBuildersWrapper>>()
    val coverageRequirementsResponse = MutableLiveData<Resource<CoverageRequirementsResponse>>()
    val scheduleBuilderEventsResponse = MutableLiveData<Resource<ScheduleBuilderEventsResponse>>()
    private val scheduleBuilderShiftTypesResponse = MutableLiveData<Resource<ShiftTypeResponse>>()
    val scheduleBuilderEntitiesResponse = MutableLiveData<Resource<ScheduleBuilderEntitiesResponse>>()
    val positionResponse = MutableLiveData<Resource<ShiftEligiblePosition>>()

    val scheduleBuildersListResponse: MutableLiveData<Resource<ScheduleBuildersWrapper>>
        get() = scheduleBuildersResponse

    val scheduleBuilderShiftTypeResponse: MutableLiveData<Resource<ShiftTypeResponse>>
        get() = scheduleBuilderShiftTypesResponse

    private val _title = MutableLiveData<String>()

    private val _toolBarTitle = MutableLiveData<Int>()

    /**
     * Current user's events keyed by managed shift type id; rebuilt from mScheduleBuilderEvents by
     * updateUserEvents.
     */
    var mUserEvents: HashMap<Int, ArrayList<ScheduleBuilderEvent>> = HashMap()


    /**
     * Filled with the self-scheduling-enabled shift type ids from coverage requirements and
     * cleared by getEligibleShiftTypes after a non-empty fetch.
     */
    var mShiftTypeIds: ArrayList<Int?> = ArrayList()
    var mShiftTypes: ArrayList<ManagedShiftType> = ArrayList()
    var mScheduleBuilderEvents: ArrayList<ScheduleBuilderEvent> = ArrayList()
    /**
     * Appended to by loadReviewTabScreenData; no method in this class empties it, so each call
     * adds its objects again.
     */
    var schedulingCalendarObjects: ArrayList<SelfSchedulingCalendarObject> = ArrayList()
    /**
     * First position from getPositionByHospitalAndDepartment; getColleagueEvents copies its id
     * onto the user's events that lack one.
     */
    var coverageRequirementPosition: Position? = null

    val allUserEvents: HashMap<Int, ArrayList<ScheduleBuilderEvent>>
        get() = mUserEvents

    val title: LiveData<String>
        get() = _title

    val toolBarTitle: LiveData<Int>
        get() = _toolBarTitle

    fun updateScheduleBuilder(builder: ScheduleBuilder) {
        mBuilder = builder
    }

    fun getScheduleBuilders() {
        viewModelScope.launch {
            // Loading is posted before the request so observers can show progress.
            scheduleBuildersResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.getActiveScheduleBuilders()
                // Builders are cached before success is posted, so observers reading the cache on
                // success already see them.
                response?.payload?.activeScheduleBuilders?.let {
                    mSharedPreferenceManager.storeActiveScheduleBuilders(it)
                }
                scheduleBuildersResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                // If parseError yields null, status receives null rather than an error Resource.
                val error = ErrorUtils.parseError(e)?.let { Resource.error(it, null) }
                _status.postValue(error)
            }

        }
    }

    fun submitScheduleBuilderEvents(events: ArrayList<SelfSchedulingItem>) {
        viewModelScope.launch {
            scheduleBuilderResponse.postValue(Resource.loading(null))
            try {
                val request = ScheduleBuilderEvents()
                request.scheduleBuilderEvents = events
                // With no builder or no builder id, no request is made and success is still posted
                // with a null response.
                val response = mBuilder?.scheduleBuilderId?.let {
                    mDataManager.submitScheduleBuilderEvents(1, it, request)
                }

                // The returned events replace mScheduleBuilderEvents, narrowed to the current user
                // and this builder.
                response?.payload?.let { updateScheduleBuilderData(it) }
                scheduleBuilderResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                val error = ErrorUtils.parseError(e)?.let { Resource.error(it, null) }
                _status.postValue(error)
            }

        }
    }

    fun getPositionByHospitalAndDepartment(mWorksite: Worksite) {
        // Built before the coroutine starts; with no current user id an empty array is sent.
        val userIds = ArrayList<Int>()
        mDataManager.currentUserId?.let { userIds.add(it) }
        viewModelScope.launch {
            positionResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.getShiftEligiblePositions(mWorksite.hospitalId, mWorksite.departmentId, userIds.toTypedArray())
                // Only the first entry's position is kept; an empty or null payload leaves the
                // previous position in place.
                if (response?.payload?.isNotEmpty() == true) {
                    coverageRequirementPosition = response.payload?.get(0)?.position
                }
                positionResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                val error = ErrorUtils.parseError(e)?.let { Resource.error(it, null) }
                _status.postValue(error)
            }

        }
    }

    fun getScheduleBuilderCoverageRequirement(scheduleBuilderId: Int?) {
        viewModelScope.launch {
            coverageRequirementsResponse.postValue(Resource.loading(null))
            try {
                val response = scheduleBuilderId?.let {
                    mDataManager.getCoverageRequirementsForUser(it)
                }

                // Requirements are cached before the shift type ids are derived.
                if (response?.payload != null) {
                    mSharedPreferenceManager.storeCoverageRequirements(response.payload!!)
                }

                // Cleared even when the id or response is null, leaving the list empty in that
                // case.
                mShiftTypeIds.clear()
                // For example, requirements for types 3 (enabled), 5 (disabled) and 7 (enabled)
                // give [3, 7].
                val selfSchedulingShiftTypeIds = response?.payload
                        ?.filter { it.isSelfSchedulingEnabled }?.map { it.managedShiftTypeId }
                if (selfSchedulingShiftTypeIds != null) {
                    mShiftTypeIds.addAll(selfSchedulingShiftTypeIds)
                }
                coverageRequirementsResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                val error = ErrorUtils.parseError(e)?.let { Resource.error(it, null) }
                _status.postValue(error)
            }

        }
    }

    fun getScheduleBuilderEvents(scheduleBuilderId: Int?) {
        viewModelScope.launch {
            scheduleBuilderEventsResponse.postValue(Resource.loading(null))
            try {
                val response = scheduleBuilderId?.let {
                    mDataManager.getScheduleBuilderEvents(it)
                }

                // A null id or payload leaves an empty list, and updateUserEvents then empties
                // mUserEvents too.
                mScheduleBuilderEvents = response?.payload ?: arrayListOf()
                updateUserEvents()

                scheduleBuilderEventsResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                val error = ErrorUtils.parseError(e)?.let { Resource.error(it, null) }
                _status.postValue(error)
            }

        }
    }

    fun getEligibleShiftTypes(mShiftTypeIdsList: ArrayList<Int?>) {
        viewModelScope.launch {
            scheduleBuilderShiftTypesResponse.postValue(Resource.loading(null))
            try {
                // With an empty list nothing is fetched, and success is posted with a null
                // response.
                if (mShiftTypeIdsList.isNotEmpty()) {
                    val response = mDataManager.getShiftTypes(mShiftTypeIdsList, 0)
                    // Clears the ids from coverage requirements once the fetch returns; if the
                    // caller passed mShiftTypeIds itself, this is the same list object.
                    mShiftTypeIds.clear()
                    mShiftTypes = response?.payload ?: arrayListOf()
                    scheduleBuilderShiftTypesResponse.postValue(Resource.success(response))
                } else {
                    mShiftTypes = arrayListOf()
                    scheduleBuilderShiftTypesResponse.postValue(Resource.success(null))
                }
            } catch (e: Throwable) {
                val error = ErrorUtils.parseError(e)?.let { Resource.error(it, null) }
                _status.postValue(error)
            }

        }
    }

    fun getEntitiesByNodeIds(nodeIdsList: ArrayList<Int>?) {
        viewModelScope.launch {
            scheduleBuilderEntitiesResponse.postValue(Resource.loading(null))
            try {
                val response = nodeIdsList?.let {
                    mDataManager.getScheduleBuildersEntities(it)
                }
                // Entity ids are copied into the cached builders before success is posted.
                response?.payload?.let { updateCachedScheduleBuildersWithEntityIds(it) }
                scheduleBuilderEntitiesResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                val error = ErrorUtils.parseError(e)?.let { Resource.error(it, null) }
                _status.postValue(error)
            }

        }
    }

    /**
     * Keeps only events of the current user for mBuilder's id; mUserEvents is not regrouped here,
     * so updateUserEvents must run for the grouping to reflect them.
     */
    private fun updateScheduleBuilderData(payload: ScheduleBuilderWrapper.ScheduleBuilderEventsWrapper) {
        mScheduleBuilderEvents.clear()
        val userId = mDataManager.currentUserId
        payload.scheduleBuilderEvents?.forEach {
            if (userId != null && it.userId == userId && it.scheduleBuilderId == mBuilder?.scheduleBuilderId) {
                mScheduleBuilderEvents.add(it)
            }
        }
    }

    /**
     * Returns every event in mScheduleBuilderEvents matching the shift type and builder, the
     * current user's included, and writes coverageRequirementPosition's id into the user's own
     * events whose positionId is null, so the change persists in the shared list.
     */
    fun getColleagueEvents(selectedShiftType: Int, scheduleBuilder: ScheduleBuilder): ArrayList<ScheduleBuilderEvent> {
        val colleagueEvents = ArrayList<ScheduleBuilderEvent>()
        mScheduleBuilderEvents.forEach {
            if (it.managedShiftTypeId == selectedShiftType && it.scheduleBuilderId == scheduleBuilder.scheduleBuilderId) {
                val userId = it.userId
                val currentUserId = mDataManager.currentUserId
                if (currentUserId != null && userId == currentUserId && it.positionId == null) {
                    it.positionId = coverageRequirementPosition?.positionId
                }
                colleagueEvents.add(it)
            }
        }
        return colleagueEvents
    }

    fun getSelfSchedulingCalendarObjects(selectedShiftType: Int): ArrayList<SelfSchedulingCalendarObject> {
        // Re-reading from the cache picks up an entityId stored by getEntitiesByNodeIds; with no
        // current builder or id, mBuilder stays null.
        mBuilder = mBuilder?.scheduleBuilderId?.let { mSharedPreferenceManager.getCachedScheduleBuilder(it) }
        val eventsMap = ArrayList<SelfSchedulingCalendarObject>()
        for ((key, value1) in mUserEvents) {
            // -1 takes every shift type; otherwise the selected shift type is left out
            if (selectedShiftType != -1) {
                // For example, with mUserEvents keys 3 and 7 and selected type 3, only type 7's
                // events are returned; with -1 both are.
                if (key != selectedShiftType) {
                    val filteredEvents = getFilteredShiftTypeEvents(key, mBuilder, value1)
                    eventsMap.addAll(filteredEvents)
                }
            } else {
                val filteredEvents = getFilteredShiftTypeEvents(key, mBuilder, value1)
                eventsMap.addAll(filteredEvents)
            }
        }
        return eventsMap
    }

    /**
     * Events become calendar objects only when their key matches a loaded shift type, so an empty
     * mShiftTypes yields nothing; a type listed twice converts its events twice.
     */
    private fun getFilteredShiftTypeEvents(key: Int, scheduleBuilder: ScheduleBuilder?, value1: ArrayList<ScheduleBuilderEvent>): ArrayList<SelfSchedulingCalendarObject> {
        val filteredEvents = ArrayList<SelfSchedulingCalendarObject>()
        val mWorksite = scheduleBuilder?.entityId?.let { mSharedPreferenceManager.getWorksiteByManagedDepartmentId(it) }
        // Default colour when the builder has no entity id or no cached worksite matches it.
        val shiftColor = mWorksite?.worksiteColorHex ?: "#4797DE"
        for (shiftType in mShiftTypes) {
            if (key == shiftType.managedShiftTypeId) {
                for (event in value1) {
                    filteredEvents.add(getConvertedEventToCalObject(event, shiftColor))
                }
            }
        }
        return filteredEvents
    }

    /**
     * Groups the current user's events by shift type id, dropping events with a null shift type;
     * with no current user id the map ends empty. For example, user events of types 3, 7, 3 give
     * {3: two events, 7: one event}.
     */
    fun updateUserEvents() {
        val userId =  mDataManager.currentUserId
        mUserEvents.clear()
        mScheduleBuilderEvents.forEach {
            if(userId != null && it.userId == userId) {
                val shiftTypeId = it.managedShiftTypeId
                if(shiftTypeId != null) {
                    if (mUserEvents.containsKey(shiftTypeId)) {
                        mUserEvents[shiftTypeId]?.add(it)
                    } else {
                        mUserEvents[shiftTypeId] = arrayListOf(it)
                    }
                }
            }
        }
    }

    /**
     * Builds a calendar object with the given colour; when several shift types share the event's
     * id, the last one's type wins.
     */
    private fun getConvertedEventToCalObject(event: ScheduleBuilderEvent, shiftColor: String): SelfSchedulingCalendarObject {
        val startDate = event.calendarStartDate
        val calObject = SelfSchedulingCalendarObject()
        calObject.shiftColor = shiftColor
        // Month comes from Calendar.MONTH, which is zero-based; minutes are dropped and only the
        // hour is kept.
        val shiftDate = CalendarDateTime(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH), startDate.get(Calendar.HOUR_OF_DAY))
        for (shiftType in mShiftTypes) {
            if (shiftType.managedShiftTypeId == event.managedShiftTypeId) {
                calObject.shiftTypeId = shiftType.type
            }
        }
        // An event without a shift type id is stored as 0.
        calObject.shiftType = event.managedShiftTypeId ?: 0
        calObject.shiftDate = shiftDate
        // The icon depends only on the hour; shiftDate was assigned on the line above.
        calObject.shiftIcon = calObject.getRegularShiftIcon(calObject.shiftDate!!.hour)
        calObject.isManagerApproved = event.isManagerApproved
        calObject.isUserApproved = event.isUserApproved
        return calObject
    }

    fun setTitle(titleValue: String) {
        // Uses setValue, so it must be called on the main thread, unlike the postValue calls in
        // the fetches.
        _title.value = titleValue
    }

    fun setToolBarTitle(titleValue: Int) {
        _toolBarTitle.value = titleValue
    }

    /**
     * Returns the first loaded shift type with this id, or null when none matches or shift types
     * are not yet loaded.
     */
    fun getShiftType(shiftTypeId: Int): ManagedShiftType? {
        for (shiftType in mShiftTypes) {
            if (shiftType.managedShiftTypeId != null && shiftType.managedShiftTypeId == shiftTypeId) {
                return shiftType
            }
        }
        return null
    }

    /**
     * Each cached builder takes the entityId of the entity sharing its nodeId, and the whole list
     * is written back to the cache.
     */
    private fun updateCachedScheduleBuildersWithEntityIds(scheduleBuilderEntities: ArrayList<ScheduleBuilderEntity>) {
        val cachedScheduleBuilders = mSharedPreferenceManager.getCachedActiveScheduleBuilders()
        cachedScheduleBuilders?.forEach { scheduleBuilder ->
            scheduleBuilderEntities.forEach { scheduleBuilderEntity ->
                if (scheduleBuilder.nodeId == scheduleBuilderEntity.nodeId) {
                    scheduleBuilder.entityId = scheduleBuilderEntity.entityId
                }
            }
        }
        cachedScheduleBuilders?.let { mSharedPreferenceManager.storeActiveScheduleBuilders(it) }
    }

    fun getSelectedWorksite(scheduleBuilderEntity: ScheduleBuilderEntity): Worksite? {
        // Resolves the worksite by the entity's id in the cached worksites; returns whatever the
        // cache lookup returns.
        return mSharedPreferenceManager.getWorksiteByManagedDepartmentId(scheduleBuilderEntity.entityId)
    }

    /**
     * Appends one calendar object per current-user event to schedulingCalendarObjects, coloured by
     * this builder's worksite, and returns the distinct shift type ids in first-seen order; events
     * of types 3, 3, 7 return [3, 7], and a null type is kept as null.
     */
    fun loadReviewTabScreenData(builder: ScheduleBuilder): ArrayList<Int?> {
        val entityId = builder.entityId
        val mWorksite = mSharedPreferenceManager.getWorksiteByManagedDepartmentId(entityId)

        val userId = mDataManager.currentUserId
        val shiftColor = mWorksite?.worksiteColorHex ?: "#4797DE"
        val currentShiftTypeIds = ArrayList<Int?>()
        // Events are not filtered by builder here, so every current-user event in
        // mScheduleBuilderEvents is included.
        mScheduleBuilderEvents.forEach {
            if (userId != null && userId == it.userId) {
                val startDate = it.calendarStartDate
                val schedulingCalendarObject = SelfSchedulingCalendarObject()
                schedulingCalendarObject.shiftColor = shiftColor
                for (shiftType in mShiftTypes) {
                    if (shiftType.managedShiftTypeId == it.managedShiftTypeId) {
                        schedulingCalendarObject.shiftTypeId = shiftType.type
                    }
                }
                schedulingCalendarObject.shiftDate = CalendarDateTime(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH), startDate.get(Calendar.HOUR_OF_DAY))
                schedulingCalendarObject.shiftType = it.managedShiftTypeId
                        ?: 0
                if (!currentShiftTypeIds.contains(it.managedShiftTypeId)) {
                    currentShiftTypeIds.add(it.managedShiftTypeId)
                }

                // Falls back to the day shift icon when no hour is available.
                schedulingCalendarObject.shiftIcon = schedulingCalendarObject.shiftDate?.hour?.let { hour -> schedulingCalendarObject.getRegularShiftIcon(hour) }
                        ?: R.drawable.day_shift
                schedulingCalendarObject.isManagerApproved = it.isManagerApproved
                schedulingCalendarObject.isUserApproved = it.isUserApproved
                schedulingCalendarObjects.add(schedulingCalendarObject)
            }
        }
        return currentShiftTypeIds
    }
}
