package com.pelrotix.nursegrid.android.web.data.remote

import com.pelrotix.nursegrid.android.web.data.model.ActivityFeedResponse
import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBadgeResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleaguesAvailableToSwapResponse
import com.pelrotix.nursegrid.android.web.data.model.CreateNoteResponse
import com.pelrotix.nursegrid.android.web.data.model.CreateSwapResponseWrapper
import com.pelrotix.nursegrid.android.web.data.model.FetchHolidaysResponse
import com.pelrotix.nursegrid.android.web.data.model.FetchNotesResponse
import com.pelrotix.nursegrid.android.web.data.model.GenerateCalendarTokenResponse
import com.pelrotix.nursegrid.android.web.data.model.GroupConversation
import com.pelrotix.nursegrid.android.web.data.model.LeaveConversationResult
import com.pelrotix.nursegrid.android.web.data.model.NoteDeleteResponse
import com.pelrotix.nursegrid.android.web.data.model.OverlappingColleaguesShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.PNConversation
import com.pelrotix.nursegrid.android.web.data.model.PubNubAuthTokenResponse
import com.pelrotix.nursegrid.android.web.data.model.PublishedScheduleBuildersWrapper
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEntitiesResponse
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuildersWrapper
import com.pelrotix.nursegrid.android.web.data.model.ShiftEligiblePosition
import com.pelrotix.nursegrid.android.web.data.model.ShiftPermissionResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftTypeResponse
import com.pelrotix.nursegrid.android.web.data.model.UserTokenResponse
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarShare
import java.util.ArrayList

/*
 * Suspending API calls that look up the current user and then forward the
 * request to the API service, returning null when no user is known.
 */
class NGDataManager private constructor() {

    /**
     * Set once in init and never reassigned, so all calls from this instance share one client.
     */
    private val mApiService: NGApiService

    init {
        mApiService = NGApiServiceConfig.getRetrofitClient()
    }

    /**
     * This calls the service's getOverlappingColleagueShifts. getOverlappingColleagueShifts below
     * calls getOverlappingAllColleagueShifts instead, so the two names do not line up one-to-one.
     */
    suspend fun getUnManagedOverlappingColleagueShifts(type: String, startTime: String, endTime: String): OverlappingColleaguesShiftResponse? {

        // The id is copied into a local so the null check and the call see the same value, and
        // Kotlin can smart-cast it to non-null. A property read twice could change in between.
        // Every method below relies on this.
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            mApiService.getOverlappingColleagueShifts(type, startTime, endTime, authToken, currentUserId)
        } else null
    }

    suspend fun getOverlappingColleagueShifts(type: String, startTime: String, endTime: String): OverlappingColleaguesShiftResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            mApiService.getOverlappingAllColleagueShifts(type, startTime, endTime, authToken, currentUserId)
        } else null
    }

    suspend fun fetchNotesRequest(entityIds: ArrayList<Int>, enitytyType: String, includeManagerOnlyNotes: Boolean): FetchNotesResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            mApiService.fetchNotesRequest(authToken, entityIds, enitytyType, currentUserId, includeManagerOnlyNotes)
        } else null
    }

    suspend fun getShiftPermissions(managedDeptId: Int): ShiftPermissionResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            mApiService.getShiftPermissions(managedDeptId, currentUserId, authToken)
        } else null
    }

    suspend fun deleteShift(shiftId: Int): BaseResult? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            mApiService.deleteShift(shiftId, authToken, currentUserId)
        } else null
    }

    suspend fun updateSelectedShift(shiftId: Int, startList: String?, endList: String?,
                                    isCharge: Int?, isFlexOff: Int?, isPreceptor: Int?, isOvertime: Int?,
                                    notes: String?, shiftTypeId: Int, isAbsent: Int?, worksiteId: Int?,
                                    nodeId: Int?): ShiftResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // The user id fills two parameters here, the one right after shiftId and the last one.
            // The nullable shift fields are forwarded unchanged, null included.
            mApiService.updateShift(shiftId, currentUserId, startList, endList, isCharge, isFlexOff,
                    isPreceptor, isOvertime, notes, shiftTypeId, isAbsent, worksiteId,
                    nodeId, authToken, currentUserId)
        } else null
    }

    suspend fun getShiftTypes(shiftTypeIds: ArrayList<Int>, includeDeleted: Int): ShiftTypeResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            mApiService.getShiftTypes(authToken, currentUserId, shiftTypeIds, includeDeleted)
        } else null
    }

    suspend fun updateNoteRequest(noteUuid: String, note: String): FetchNotesResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            mApiService.updateNoteRequest(noteUuid, authToken, note, currentUserId)
        } else null
    }

    suspend fun deleteNoteRequest(noteUuid: String): NoteDeleteResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            mApiService.deleteNoteRequest(noteUuid, authToken, currentUserId)
        } else null
    }

    suspend fun storeNoteRequest(entityId: Int?, entityType: String, note: String,
                                 visibilityStatus: Int): CreateNoteResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // A single entityId is wrapped in a one-element list. A null entityId becomes a list
            // holding one null, not an empty list.
            mApiService.storeNoteRequest(authToken, currentUserId, listOf(entityId), entityType, note, visibilityStatus)
        } else null
    }

    suspend fun getActivityFeedNotifications(): ActivityFeedResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            mApiService.getActivityFeedNotifications(authToken, currentUserId)
        } else null
    }

    suspend fun getActiveScheduleBuilders(): ScheduleBuildersWrapper? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // The user id is passed for two separate parameters. getPublishedScheduleBuilders and
            // getUserTokens do the same.
            mApiService.getActiveScheduleBuilders(currentUserId, currentUserId, authToken)
        } else null
    }

    suspend fun getPublishedScheduleBuilders(start: String?, end: String?): PublishedScheduleBuildersWrapper? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            mApiService.getPublishedScheduleBuilders(currentUserId, start, end, currentUserId, authToken)
        } else null
    }

    suspend fun getScheduleBuildersEntities(nodeIds: ArrayList<Int>): ScheduleBuilderEntitiesResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            mApiService.getScheduleBuildersEntities(nodeIds, currentUserId, authToken)
        } else null
    }

    //swap
    suspend fun addSwap(shiftId: Int, targetUserIds: Array<Int?>, preferredDates: ArrayList<String>, typeId: Int,
                        notes: String): CreateSwapResponseWrapper? {

        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // The current user is sent in two parameter slots, then the target users.
            // targetUserIds may contain nulls and is forwarded as given.
            mApiService.addSwap(shiftId, authToken, currentUserId, currentUserId, targetUserIds, preferredDates, typeId, notes)
        } else null
    }

    suspend fun createSwapNote(entityId: Int, entityType: String, note: String, visibilityLevel: Int): CreateNoteResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            mApiService.createSwapNote(authToken, currentUserId, entityId, entityType, note, visibilityLevel)
        } else null
    }

    suspend fun getAvailableToSwapColleagues(shiftId: Int, startTime: String,
                                             endTime: String, isGiveAway: Boolean,
                                             mDatesList: ArrayList<String>): ColleaguesAvailableToSwapResponse? {

        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // shiftId and currentUserId each fill two parameters. isGiveAway is sent as an
            // integer, for example true gives 1 and false gives 0.
            mApiService.getAvailableToTakeColleagues(currentUserId, shiftId, shiftId, authToken,
                    currentUserId, startTime, endTime, if (isGiveAway) 1 else 0, mDatesList)
        } else null
    }

    suspend fun getShiftEligiblePositions(hospitalId: Int?, departmentId: Int?, nurseIds: Array<Int?>): ShiftEligiblePosition? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            mApiService.getShiftEligiblePositions(hospitalId, departmentId, authToken, currentUserId, nurseIds)
        } else null
    }
    suspend fun getColleaguesBadgeCount(): ColleagueBadgeResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            mApiService.fetchColleaguesBadge(authToken, currentUserId)
        } else null
    }


    suspend fun getAllHolidays(): FetchHolidaysResponse? {
        // This is the only call that does not look up the user or send authToken. It goes out even
        // when no user is known, so its result is never null for that reason.
        return mApiService.getListOfHolidays()
    }

    suspend fun createNewDirectConversation(receivingUserId: Int ): PNConversation? {
        val currentUserId = currentUserId

        return  if (currentUserId != null) {
            // receivingUserId fills both the first and the last parameter, with the current user
            // and token in between.
            mApiService.createConversation(receivingUserId,currentUserId,authToken,receivingUserId)
        } else null
    }

    suspend fun createGroupConversation(receivingUserIds: List<Int> ): GroupConversation? {
        val currentUserId = currentUserId

        return  if (currentUserId != null) {
            // The current user is not added to receivingUserIds here. The list is forwarded as
            // given, and an empty list is sent as is.
            mApiService.createGroupConversation(currentUserId,authToken,receivingUserIds)
        } else null
    }

    suspend fun sendMessageToConversation(channelName : String, message : String ): BaseResult?
    {
        val currentUserId = currentUserId

        return  if (currentUserId != null) {
            mApiService.sendMessageToConversation(currentUserId,authToken,message,channelName)
        } else null
    }

    suspend fun deleteChannel(channelName : String, participantUserId : Int ): LeaveConversationResult?
    {
        val currentUserId = currentUserId

        return  if (currentUserId != null) {
            // The participant id, not the current user, comes first. It may name someone other
            // than the caller, with currentUserId and authToken sent alongside.
            mApiService.leaveGroupConversation(participantUserId,channelName,currentUserId,authToken)
        } else null
    }

    suspend fun getPubNubAuthToken(): PubNubAuthTokenResponse?
    {
        val currentUserId = currentUserId

        // Same null-if-no-user rule as the other methods, written with return statements instead
        // of an if expression.
        if (currentUserId != null) {
            return mApiService.getPubNubAuthToken(currentUserId, authToken)
        } else return null
    }

    /**
     * Enabling returns a token response and disabling returns only a BaseResult. The share link
     * comes from getCalendarShareLink.
     */
    suspend fun enableCalendarSharing(): GenerateCalendarTokenResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            mApiService.enableCalendarSharing(authToken, currentUserId)
        } else null
    }

    suspend fun disableCalendarSharing(): BaseResult? {

        val currentUserId = currentUserId

        return if (currentUserId != null) {
            mApiService.disableCalendarSharing(authToken, currentUserId)
        } else null
    }

    suspend fun getUserTokens(): UserTokenResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            mApiService.getUserTokens(currentUserId, authToken, currentUserId)
        } else null
    }

    suspend fun getCalendarShareLink(): CalendarShare?{
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            mApiService.getCalendarShareLink(authToken, currentUserId)
        } else null
    }
}
