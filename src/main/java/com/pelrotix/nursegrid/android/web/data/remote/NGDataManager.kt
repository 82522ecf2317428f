/*
 * Sits between the app's screens and three stores: the remote NGApiService, the per-user local
 * database, and several shared-preference helpers. Most suspend methods read the current user id
 * from mHelper and send it, with the auth token, to one service call. They return null without
 * calling the service when no id is stored. The later, non-suspend methods keep the cached User
 * object in preferences and the database tables of shifts, swaps and open shifts in step. Database
 * writes run as RxJava Completables on the IO scheduler and then refresh the database's in-memory
 * collections, while reads block the calling thread. Date lookups turn a Calendar into day text
 * with a trailing % before querying. Server requirements become preference flags and a
 * terms-and-conditions Bundle.
 */
package com.pelrotix.nursegrid.android.web.data.remote

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ActivityFeedResponse
import com.pelrotix.nursegrid.android.web.data.model.AllEventsResponse
import com.pelrotix.nursegrid.android.web.data.model.AllJobsLocationsResponse
import com.pelrotix.nursegrid.android.web.data.model.AuthProvidersResponse
import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.BaseSuccessResponse
import com.pelrotix.nursegrid.android.web.data.model.CertificationResponse
import com.pelrotix.nursegrid.android.web.data.model.CertificationsResponse
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBadgeResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBaseResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBaseStatusResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBasicInfoResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueStatusResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleaguesAvailableToSwapResponse
import com.pelrotix.nursegrid.android.web.data.model.CountriesResponse
import com.pelrotix.nursegrid.android.web.data.model.CreateNoteResponse
import com.pelrotix.nursegrid.android.web.data.model.CreateSwapResponse
import com.pelrotix.nursegrid.android.web.data.model.CreateSwapResponseWrapper
import com.pelrotix.nursegrid.android.web.data.model.CreateUserEmailResponse
import com.pelrotix.nursegrid.android.web.data.model.CreateUserPhoneNumberResponse
import com.pelrotix.nursegrid.android.web.data.model.CredentialWrapper
import com.pelrotix.nursegrid.android.web.data.model.DeleteShiftReflectionResponse
import com.pelrotix.nursegrid.android.web.data.model.DeleteUserEmailResponse
import com.pelrotix.nursegrid.android.web.data.model.EducationFieldsOfStudyResponse
import com.pelrotix.nursegrid.android.web.data.model.EducationFuzzySearchResponse
import com.pelrotix.nursegrid.android.web.data.model.EducationResponse
import com.pelrotix.nursegrid.android.web.data.model.EducationsResponse
import com.pelrotix.nursegrid.android.web.data.model.EntityNodeResponse
import com.pelrotix.nursegrid.android.web.data.model.Event
import com.pelrotix.nursegrid.android.web.data.model.FacilitiesSearchResponse
import com.pelrotix.nursegrid.android.web.data.model.FetchDepartmentsResponse
import com.pelrotix.nursegrid.android.web.data.model.FetchHolidaysResponse
import com.pelrotix.nursegrid.android.web.data.model.FetchNotesResponse
import com.pelrotix.nursegrid.android.web.data.model.FileUploadResponse
import com.pelrotix.nursegrid.android.web.data.model.GenerateCalendarTokenResponse
import com.pelrotix.nursegrid.android.web.data.model.GroupConversation
import com.pelrotix.nursegrid.android.web.data.model.HealthcareWorkHistoryResponse
import com.pelrotix.nursegrid.android.web.data.model.HiddenWorksite
import com.pelrotix.nursegrid.android.web.data.model.JobApplicationResponse
import com.pelrotix.nursegrid.android.web.data.model.JobLocationsResponse
import com.pelrotix.nursegrid.android.web.data.model.JobRecordResponse
import com.pelrotix.nursegrid.android.web.data.model.JobSearchListResponse
import com.pelrotix.nursegrid.android.web.data.model.JobsAddPreferredAddressResponse
import com.pelrotix.nursegrid.android.web.data.model.JobsPreferredAddressesResponse
import com.pelrotix.nursegrid.android.web.data.model.JobsRemovePreferredAddressResponse
import com.pelrotix.nursegrid.android.web.data.model.LeaveConversationResult
import com.pelrotix.nursegrid.android.web.data.model.LicenseResponse
import com.pelrotix.nursegrid.android.web.data.model.LicensesResponse
import com.pelrotix.nursegrid.android.web.data.model.ManagedDepartment
import com.pelrotix.nursegrid.android.web.data.model.NewEmployerResponse
import com.pelrotix.nursegrid.android.web.data.model.NoteDeleteResponse
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.OpenShiftRequest
import com.pelrotix.nursegrid.android.web.data.model.OpenShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.OpenShiftsResponse
import com.pelrotix.nursegrid.android.web.data.model.OverlappingColleaguesShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.OverlappingShift
import com.pelrotix.nursegrid.android.web.data.model.PNConversation
import com.pelrotix.nursegrid.android.web.data.model.ProfessionsListResponse
import com.pelrotix.nursegrid.android.web.data.model.PubNubAuthTokenResponse
import com.pelrotix.nursegrid.android.web.data.model.PublishedScheduleBuildersWrapper
import com.pelrotix.nursegrid.android.web.data.model.RequestWorksiteResponse
import com.pelrotix.nursegrid.android.web.data.model.Requirement
import com.pelrotix.nursegrid.android.web.data.model.SSOTokenResponse
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEntitiesResponse
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEvents
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuildersWrapper
import com.pelrotix.nursegrid.android.web.data.model.SearchedColleaguesResponse
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.ShiftEligiblePosition
import com.pelrotix.nursegrid.android.web.data.model.ShiftPermissionResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflectionResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftTypeResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftsWrapper
import com.pelrotix.nursegrid.android.web.data.model.ShiftsWrapperResponse
import com.pelrotix.nursegrid.android.web.data.model.SpecialtiesListResponse
import com.pelrotix.nursegrid.android.web.data.model.StaffPoolResponse
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.SwapCountWrapper
import com.pelrotix.nursegrid.android.web.data.model.SwapGroup
import com.pelrotix.nursegrid.android.web.data.model.SwapStatusResponse
import com.pelrotix.nursegrid.android.web.data.model.SwapsWrapper
import com.pelrotix.nursegrid.android.web.data.model.UpdateOpenShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.User
import com.pelrotix.nursegrid.android.web.data.model.UserBlurbDetailsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserBlurbsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserCertificationRequest
import com.pelrotix.nursegrid.android.web.data.model.UserCertificationsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserCredentialWrapper
import com.pelrotix.nursegrid.android.web.data.model.UserCredentialsRequest
import com.pelrotix.nursegrid.android.web.data.model.UserCredentialsWrapper
import com.pelrotix.nursegrid.android.web.data.model.UserDemographicResponse
import com.pelrotix.nursegrid.android.web.data.model.UserDemographicsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserEducationDetailsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserEducationsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserEmailsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserIsPrivateResponse
import com.pelrotix.nursegrid.android.web.data.model.UserLicenseDetailsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserLicenseRequest
import com.pelrotix.nursegrid.android.web.data.model.UserLicensesResponse
import com.pelrotix.nursegrid.android.web.data.model.UserNameResponse
import com.pelrotix.nursegrid.android.web.data.model.UserNotificationPreferenceResponse
import com.pelrotix.nursegrid.android.web.data.model.UserPhoneNumbersResponse
import com.pelrotix.nursegrid.android.web.data.model.UserPhotoResponse
import com.pelrotix.nursegrid.android.web.data.model.UserPosition
import com.pelrotix.nursegrid.android.web.data.model.UserRequestEducation
import com.pelrotix.nursegrid.android.web.data.model.UserRequestFieldOfStudy
import com.pelrotix.nursegrid.android.web.data.model.UserSettingsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserSwapsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserTokenResponse
import com.pelrotix.nursegrid.android.web.data.model.UserUpdateEducation
import com.pelrotix.nursegrid.android.web.data.model.WorkHistoriesResponse
import com.pelrotix.nursegrid.android.web.data.model.WorkSettingsListResponse
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.model.WorksiteDemographicsResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksitePositionResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksiteResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksiteUsersResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksitesResponse
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarShare
import com.pelrotix.nursegrid.android.web.data.model.calendar.UserCalendarStartDay
import com.pelrotix.nursegrid.android.web.data.model.notifications.UpdateNotificationsResponse
import com.pelrotix.nursegrid.android.web.data.model.notifications.UserNotificationsResponse
import com.pelrotix.nursegrid.android.web.data.room_database.AppDatabase
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.ColleaguesDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.SwapsDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.WorksitesDataSharedPreference
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.stream.Collectors

/**
 * The context is nullable. With a null context all three helpers and mDatabase are null, so every
 * user-dependent suspend method returns null and database writes become no-ops.
 * SharedPreferenceManager is still constructed, with the null context.
 */
class NGDataManager(mApiService: NGApiService, context: Context?) {
    /**
     * Every remote call in the class goes through this single service instance; the class never
     * retries or caches responses itself.
     */
    private val mApiService: NGApiService = mApiService

    /**
     * Source of the current user id, the auth token and the cached User object. Because
     * getCurrentUserId() delegates here, a null helper makes nearly every suspend wrapper return
     * null.
     */
    private val mHelper: UserDataSharedPrefsHelper? = context?.let { UserDataSharedPrefsHelper.getInstance(context) }
    /**
     * Holds the colleague refresh flag (set by addColleague, read by colleaguesNeedsRefresh) and
     * the temporarily stored colleague; cleared by clearSharedPrefs.
     */
    private val mColleagueHelper: ColleaguesDataSharedPreference? = context?.let { ColleaguesDataSharedPreference.getInstance(context) }
    /**
     * Only read by getHiddenWorksites and cleared by clearSharedPrefs; no method here writes
     * hidden worksites.
     */
    private val mWorksiteHelper: WorksitesDataSharedPreference? = context?.let {WorksitesDataSharedPreference.getInstance(context)}
    // The per-user database is opened only when a current user id is known
    var mDatabase: AppDatabase? = context?.let { ctx -> getCurrentUserId()?.let { AppDatabase.get(ctx, it) } }

    /**
     * Used for open-shift lookups by date, temporary overlapping-shift details and the stored
     * colleague list. updateRequirementPreferences builds its own SharedPreferenceManager from the
     * application context instead of using this one.
     */
    private val mPrefsHelperManager: SharedPreferenceManager = SharedPreferenceManager(context)

    /**
     * Read again on every call rather than cached, so a user id written to preferences later is
     * seen by the next wrapper call. mDatabase, however, is opened once in the constructor and is
     * not reopened when the id changes.
     */
    fun getCurrentUserId(): Int? = mHelper?.getCurrentUserId()
    /**
     * May be null while a user id exists; most wrappers still send the null token to the service
     * rather than returning early.
     */
    fun getAuthToken(): String? = mHelper?.userToken
    /**
     * Returns the User object the helper holds; the store methods below change this object and
     * then write it back with storeUserData.
     */
    fun getCurrentUser(): User? = mHelper?.currentUserData

    // Callers read these as properties; each delegates to its get function. The last line is the
    // function form of the property tempStoredColleague.
    @get:JvmName("currentUserIdValue") val currentUserId get() = getCurrentUserId()
    @get:JvmName("authTokenValue") val authToken get() = getAuthToken()
    @get:JvmName("currentUserValue") val currentUser get() = getCurrentUser()
    /**
     * Reading this property can block the caller on a database query when the database has no
     * in-memory shift list, because getAllCurrentUserShifts falls back to blockingGet.
     */
    @get:JvmName("allCurrentUserShiftsValue") val allCurrentUserShifts get() = getAllCurrentUserShifts()
    @get:JvmName("colleagueBadgeCountValue") val colleagueBadgeCount get() = getColleagueBadgeCount()
    @get:JvmName("hiddenWorksitesValue") val hiddenWorksites get() = getHiddenWorksites()
    @get:JvmName("numberOfShiftsValue") val numberOfShifts get() = getNumberOfShifts()
    /**
     * Like allCurrentUserShifts, a read may block on the open-shift table when the database holds
     * no cached list.
     */
    @get:JvmName("openShiftsValue") val openShifts get() = getOpenShifts()
    /**
     * Recomputed on each read; null whenever the helper holds no current user data.
     */
    @get:JvmName("personalizedManagerInviteLinkValue") val personalizedManagerInviteLink get() = getPersonalizedManagerInviteLink()
    @get:JvmName("startDayOfWeekValue") val startDayOfWeek get() = getStartDayOfWeek()
    @get:JvmName("rememberedEmailValue") val rememberedEmail get() = getRememberedEmail()
    /**
     * The JvmName is needed because the property tempStoredColleague already produces a JVM getter
     * called getTempStoredColleague, which would clash with this function.
     */
    @JvmName("getTempStoredColleagueValue") fun getTempStoredColleague() = tempStoredColleague

    /**
     * The ?.let means the service is called only when a user id exists; otherwise the result is
     * null. The same id then fills the authenticating user argument after the token.
     */
    suspend fun fetchUserCredentials(): UserCredentialsWrapper? {
        return getCurrentUserId()?.let { mApiService.fetchUserCredentials(getAuthToken(), it) }
    }

    /**
     * The user id is passed twice: first as the user whose credentials are listed, then as the
     * authenticating user after the token.
     */
    suspend fun fetchUserAllCredentialsWithStatus(): UserCredentialsWrapper? {
        return getCurrentUserId()?.let { mApiService.fetchAllUserCredentials(it, getAuthToken(), it) }
    }

    suspend fun fetchAllCredentials(): CredentialWrapper? {
        return getCurrentUserId()?.let { mApiService.fetchAllCredentials(getAuthToken(), it) }
    }

    /**
     * The argument order is credential id, user id, token, user id. The parameters of
     * createUserCredential come in a different order, so each call must follow its own service
     * signature.
     */
    suspend fun removeUserCredential(credentialId: Int): UserCredentialsWrapper? {
        return getCurrentUserId()?.let {
            mApiService.deleteUserCredential(
                credentialId,
                it,
                getAuthToken(),
                it
            )
        }
    }

    /**
     * Here the user id comes before the credential id, the reverse of removeUserCredential; both
     * are Int, so a swapped order would still compile and send the wrong ids.
     */
    suspend fun createUserCredential(credentialId: Int): UserCredentialWrapper? {
        return getCurrentUserId()?.let {
            mApiService.createUserCredential(
                it,
                credentialId,
                getAuthToken(),
                it
            )
        }
    }

    /**
     * Both request.credentialId and the separate credentialId parameter are sent. All request
     * fields are unpacked positionally, and several share the types Int? or String?, so reordering
     * them would compile silently.
     */
    suspend fun updateUserCredential(
        credentialId: Int?,
        request: UserCredentialsRequest
    ): UserCredentialWrapper? {
        return getCurrentUserId()?.let {
            mApiService.updateUserCredential(
                request.credentialId,
                credentialId,
                request.issueDate,
                request.hasExpirationDate,
                request.expirationDate,
                request.trainingCenterName,
                request.trainingCenterId,
                request.instructorName,
                request.instructorId,
                request.primaryExpirationReminderDays,
                request.secondaryExpirationReminderDays,
                getAuthToken(),
                it
            )
        }
    }

    /**
     * The parameters are declared photo then type, but the service receives type before photo;
     * keep that order when editing.
     */
    suspend fun updateCredentialPhoto(
        userCredentialId: Int?,
        photo: String?,
        type: String?
    ): UserCredentialWrapper? {
        return getCurrentUserId()?.let {
            mApiService.updateCredentialPhoto(
                userCredentialId,
                it,
                type,
                photo,
                getAuthToken(),
                it
            )
        }
    }

//    colleague functions
    suspend fun addColleague(colleagueId: Int): ColleagueStatusResponse? {
        // The refresh flag is set before the request, so it is set even when no user id exists or
        // the invitation call throws; colleaguesNeedsRefresh reads this flag.
        mColleagueHelper?.setColleagueRefreshData(true)
        return getCurrentUserId()?.let { mApiService.sendColleagueInvitation(colleagueId, getAuthToken(), it) }
    }

    /**
     * Sends all ids in one request; unlike addColleague it does not set the colleague refresh
     * flag.
     */
    suspend fun addAllColleagues(ids: ArrayList<Int>): ColleagueStatusResponse? {
        return getCurrentUserId()?.let { mApiService.sendAllColleagueInvitation(ids, getAuthToken(), it) }

    }

    /**
     * This and the following colleague actions share one shape: a colleague id, the token and the
     * current user id. They differ only in the service endpoint and in which status response type
     * comes back.
     */
    suspend fun blockColleague(colleagueId: Int): ColleagueBaseStatusResponse? {
        return getCurrentUserId()?.let { mApiService.blockColleague(colleagueId, getAuthToken(), it) }
    }

    suspend fun declineColleague(colleagueId: Int): ColleagueStatusResponse? {
        return getCurrentUserId()?.let { mApiService.declineColleague(colleagueId, getAuthToken(), it) }
    }

    suspend fun retractColleague(colleagueId: Int): ColleagueBaseStatusResponse? {
        return getCurrentUserId()?.let { mApiService.retractSentColleagueInvite(colleagueId, getAuthToken(), it) }
    }

    suspend fun acceptColleagueInvitation(colleagueId: Int): ColleagueStatusResponse? {
        return getCurrentUserId()?.let { mApiService.acceptColleagueInvitation(colleagueId, getAuthToken(), it) }
    }

    /**
     * The whole id list is sent in one request; an empty list is still forwarded to the service.
     */
    suspend fun acceptAllColleagueInvitation(colleagueIdsList: ArrayList<Int>): ColleagueStatusResponse? {
        return getCurrentUserId()?.let { mApiService.acceptAllColleagueInvitation(colleagueIdsList, getAuthToken(), it) }
    }

    suspend fun removeColleague(colleagueId: Int): ColleagueBaseStatusResponse? {
        return getCurrentUserId()?.let { mApiService.removeColleague(colleagueId, getAuthToken(), it) }
    }

    suspend fun favoriteColleague(colleagueId: Int): ColleagueBaseStatusResponse? {
        return getCurrentUserId()?.let { mApiService.favoriteExistingColleague(colleagueId, getAuthToken(), it) }
    }

    suspend fun unFavoriteColleague(colleagueId: Int): ColleagueBaseStatusResponse? {
        return getCurrentUserId()?.let { mApiService.unFavoriteExistingColleague(colleagueId, getAuthToken(), it) }
    }

    suspend fun fetchSomeColleagues(colleagueIds: ArrayList<Int>): ColleagueBasicInfoResponse?{
        // The user id goes first here and the id list last, after the token, unlike most wrappers
        // where the list precedes the token.
        return getCurrentUserId()?.let { mApiService.fetchSubsetOfUsersColleagues(it, getAuthToken(), colleagueIds) }

    }

    suspend fun searchColleagues(query: String): SearchedColleaguesResponse? {
        // The query is forwarded unchanged; an empty query string still reaches the service.
        return getCurrentUserId()?.let { mApiService.searchUsers(query, getAuthToken(), it) }
    }

    suspend fun getUserColleagues(): ColleagueBaseResponse? {
        return getCurrentUserId()?.let { mApiService.fetchAllUserColleagues(getAuthToken(), it) }
    }

    suspend fun getColleagueWorksites(colleagueId: Int): WorksitesResponse? {
        // Reuses the getUserWorksites endpoint with the colleague's id in the first slot;
        // getUserWorksites below passes the current user's own id there.
        return getCurrentUserId()?.let { mApiService.getUserWorksites(colleagueId, getAuthToken(), it) }
    }

    suspend fun getColleagueShifts(colleagueId: Int, startDate: String?, endDate: String?, eventType: String?): AllEventsResponse? {
        // Uses the same getUserEvents endpoint as the calendar wrapper getUserEvents, but with the
        // colleague's id as the subject and the dates and type passed through, nulls included.
        return getCurrentUserId()?.let { mApiService.getUserEvents(colleagueId, startDate, endDate, eventType, getAuthToken(), it) }
    }

    //get by type and get all
    suspend fun getColleaguesByType(type: String?, page: Int?): ColleagueBaseResponse? {
        // page is forwarded as given, null included; fetching every page at once is done by
        // getAllColleaguesByType.
        return getCurrentUserId()?.let { mApiService.fetchColleaguesByType(type, page, getAuthToken(), it) }
    }

    suspend fun getAllColleaguesByType(type: String?): ColleagueBaseResponse? {
        // Same type filter as getColleaguesByType but without a page argument.
        return getCurrentUserId()?.let { mApiService.fetchAllColleaguesByType(type, getAuthToken(), it) }
    }

//    worksite functions
    suspend fun getUserWorksites(): WorksitesResponse? {
        // The current user id fills both the subject slot and the authenticating-user slot.
        return getCurrentUserId()?.let { mApiService.getUserWorksites(it, getAuthToken(), it) }
    }

    suspend fun getWorksite(worksiteId: Int): WorksiteResponse? {
        return getCurrentUserId()?.let { mApiService.getWorksite(worksiteId, getAuthToken(), it) }
    }

    suspend fun addNewWorksite(hospitalId: Int, departmentId: Int, colorHex: String?): WorksiteResponse? {
        // Token and user id come first here, then hospital, department and colour; the colour
        // string is forwarded without checks.
        return getCurrentUserId()?.let { mApiService.addNewWorksite(getAuthToken(), it, hospitalId, departmentId, colorHex) }
    }

    suspend fun deleteWorksite(worsiteId: Int):  RequestWorksiteResponse? {
        // Returns a RequestWorksiteResponse, the same type that requestWorksite returns, not a
        // WorksiteResponse.
        return getCurrentUserId()?.let { mApiService.deleteWorksite(worsiteId, getAuthToken(), it) }
    }

    suspend fun updateWorksiteColor(worsiteId: Int, colorHex: String?): WorksiteResponse? {
        // Token and user id come before the colour here, whereas addNewWorksite puts them before
        // the ids.
        return getCurrentUserId()?.let { mApiService.updateWorksiteColor(worsiteId, getAuthToken(), it, colorHex) }
    }



    /*** Fetch staff pools ***/
    suspend fun getStaffPools(): StaffPoolResponse? {

        // The elvis return gives the same result as the ?.let form above: null without a service
        // call when no id is stored. Only the style differs.
        var userId = getCurrentUserId() ?: return null
        return mApiService.getStaffPools(userId, getAuthToken(), userId)
    }

    /*** Sets the worksite position for the current user ***/
    suspend fun setWorksitePosition(worksiteId: Int, positionId: Int): WorksitePositionResponse? {

        var userId = getCurrentUserId() ?: return null
        // The token is not checked and may be sent as null; only a missing user id stops the call.
        return mApiService.setWorksitePosition(worksiteId,getAuthToken(), userId, positionId)
    }

    /*** Sets the worksite demographics  ***/
    suspend fun setUserWorksiteDemographics(
        worksiteId: Int,
        userPathId: String,
        requestString: String): WorksiteDemographicsResponse? {

        // This method also returns null when there is no auth token, checked before the user id,
        // so the service never receives a null token from here.
        var authToken = getAuthToken() ?: return null
        var userId = getCurrentUserId() ?: return null
        return mApiService.setUserWorksiteDemographics(worksiteId, userPathId, authToken, userId, requestString)
    }

    /** Search for a facility */
    suspend fun searchForFacility(query: String): FacilitiesSearchResponse? {
        var userId = getCurrentUserId() ?: return null
        // The search text is passed through as typed; any filtering is left to the service.
        return mApiService.searchFacility(query, getAuthToken(), userId)
    }

    /** Search for a hospital by location */
    suspend fun searchForHospitalByLocation(latitude: Double, longitude: Double): FacilitiesSearchResponse? {
        var userId = getCurrentUserId() ?: return null
        // Named arguments map the token to clientToken and the user id to authUserId; coordinates
        // are passed as given.
        return mApiService.searchForHospitalByLocation(latitude,longitude, clientToken = getAuthToken(), authUserId = userId )
    }

    /*** Fetch facility department ***/
    suspend fun getFacilityDepartments(facilityId: Int): FetchDepartmentsResponse? {
        // Needs no user id or token, so it works before sign-in and never returns null on the
        // user-id check.
        return mApiService.getFacilityDepartments(facilityId)
    }

    /** Requests new worksite */
    suspend fun requestWorksite(worksiteName: String, city: String, state: String): RequestWorksiteResponse? {

        var userId = getCurrentUserId() ?: return null
        // Name, city and state go first, then token and user id; all three strings are forwarded
        // without checks.
        return mApiService.requestNewWorksite(worksiteName,city,state, getAuthToken(), userId)
    }

    /** Updates user password */
    suspend fun updateUserPassword(currentPassword: String, newPassword: String): BaseResult? {

        var userId = getCurrentUserId() ?: return null
        // The user id appears both as the account being changed and as the authenticating user;
        // both passwords are passed straight to the service.
        return mApiService.updateAccountInformation(userId, currentPassword,newPassword, getAuthToken(), userId)
    }

    /** Fetches auth providers */
    suspend fun fetchAuthProviders(): AuthProvidersResponse? {
        // Needs no user id, so it can run before anyone is signed in.
        return mApiService.fetchAuthProviders()
    }

    suspend fun syncWithToken(ssoConsumerRoute: String, token: String): SSOTokenResponse? {
        // Sends the route, the token argument and the user id, but not the stored auth token.
        var userId = getCurrentUserId() ?: return null
        return mApiService.syncWithToken(ssoConsumerRoute, token, userId = userId)
    }

    suspend fun syncWithCode(ssoConsumerRoute: String, token: String): SSOTokenResponse? {
        // Same shape as syncWithToken, calling the code-based endpoint instead.
        var userId = getCurrentUserId() ?: return null
        return mApiService.syncWithCode(ssoConsumerRoute, token, userId = userId)
    }

    /*** Gets user profile private status ***/
    suspend fun getUserPrivateProfileStatus(): UserIsPrivateResponse? {

        var userId = getCurrentUserId() ?: return null
        // Named arguments send the token as Authorization and the id again as userIdAth.
        return mApiService.getUserPrivateProfileStatus(userId, Authorization = getAuthToken(), userIdAth = userId)
    }

    /*** Sets user profile private ***/
    suspend fun setUserProfilePrivate(): UserIsPrivateResponse? {

        var userId = getCurrentUserId() ?: return null
        // setUserProfilePrivate and setUserProfilePublic send only ids and the token; the endpoint
        // chosen decides the new state.
        return mApiService.setUserProfilePrivate(userId, Authorization = getAuthToken(), userIdAth = userId)
    }

    /*** Sets user profile public ***/
    suspend fun setUserProfilePublic(): UserIsPrivateResponse? {
        var userId = getCurrentUserId() ?: return null
        return mApiService.setUserProfilePublic(userId, Authorization = getAuthToken(), userIdAth = userId)
    }

    /*** Updates user profile photo ***/
    suspend fun updateProfilePhoto(photo: String): UserPhotoResponse? {

        var userId = getCurrentUserId() ?: return null
        // The photo string is forwarded unchanged; its encoding is whatever the caller produced.
        return mApiService.updateProfilePhoto(userId, photo = photo, Authorization = getAuthToken(), userIdAth = userId)
    }

    /*** Get user's phone numbers ***/
    suspend fun getUserPhoneNumbers(): UserPhoneNumbersResponse? {

        var userId = getCurrentUserId() ?: return null
        // Same id/token pattern as the other profile reads; the result lists every stored phone
        // number.
        return mApiService.getUserPhoneNumbers(userId, Authorization = getAuthToken(), userIdAth = userId)
    }

    /*** Get user's emails ***/
    suspend fun getUserEmails(): UserEmailsResponse? {
        var userId = getCurrentUserId() ?: return null
        // Named arguments follow the same Authorization/userIdAth mapping as the phone-number
        // read.
        return mApiService.getUserEmails(userId, Authorization = getAuthToken(), userIdAth = userId)
    }

    /*** Get user's positions ***/
    suspend fun getUserPositions(): UserPosition? {

        var userId = getCurrentUserId() ?: return null
        // Returns a UserPosition directly rather than a response wrapper.
        return mApiService.getUserPosition(userId, Authorization = getAuthToken(), userIdAth = userId)
    }

    /*** Set user's position ***/
    suspend fun setUserPosition(positionId: Int): UserPosition? {

        var userId = getCurrentUserId() ?: return null
        // The chosen position id is sent last by name; the user id fills both id slots.
        return mApiService.setUserPosition(userId, Authorization = getAuthToken(), userIdAth = userId, positionId = positionId)
    }


    /*** Delete user's email ***/
    suspend fun deleteUserEmail(emailId: Int?): DeleteUserEmailResponse? {

        var userId = getCurrentUserId() ?: return null
        // emailId may be null and is sent as is.
        return mApiService.deleteUserEmail(emailId, userId, getAuthToken(), userId)
    }

    /*** Delete user's phone number ***/
    suspend fun deletePhotoNumber(phoneNumerId: Int): DeleteUserEmailResponse? {

        var userId = getCurrentUserId() ?: return null
        // Calls deleteUserPhoneNumber with the given id first, and returns the
        // DeleteUserEmailResponse type used for email deletion.
        return mApiService.deleteUserPhoneNumber(phoneNumerId, userId, getAuthToken(), userId)
    }

    /*** Create user's email ***/
    suspend fun createUserEmail(email: String): CreateUserEmailResponse? {

        var userId = getCurrentUserId() ?: return null
        // The email text goes last, after the token and id, and is not validated here.
        return mApiService.createUserEmail(userId, getAuthToken(), userId, email)
    }

    /*** Create user's Number ***/
    suspend fun createUserPhoneNumber(number: String): CreateUserPhoneNumberResponse? {
        var userId = getCurrentUserId() ?: return  null
        // The number goes by name as phoneNumber; the text is not checked.
        return mApiService.createUserPhoneNumber(userId, getAuthToken(), userId, phoneNumber = number)
    }

    /*** Updating user's Number ***/
    suspend fun updateUserPhoneNumber(number: String, numberId: Int): CreateUserPhoneNumberResponse? {
        var userId = getCurrentUserId() ?: return  null
        // numberId comes first as the record to change, then the user id twice around the token.
        return mApiService.updateUserPhoneNumber(numberId,userId, getAuthToken(), userId, phoneNumber = number)
    }
    /*** Update user's email ***/
    suspend fun updateUserEmail(email: String, emailId: Int): CreateUserEmailResponse? {

        var userId = getCurrentUserId() ?: return null
        // emailId identifies the record, and the new address goes last.
        return mApiService.updateUserEmail(emailId, userId, getAuthToken(), userId, email)
    }

    /*** Get user's name ***/
    suspend fun getUserName(): UserNameResponse? {

        var userId = getCurrentUserId() ?: return null
        // getUserName and getUserNameDetails make the same service call with the same arguments.
        return mApiService.getUserName(userId, getAuthToken(), userId)
    }

    /*** Update user's name ***/
    suspend fun updateUserNameDetails(firstNme: String, lastName: String): UserNameResponse? {

        var userId = getCurrentUserId() ?: return null
        // The parameter spelled firstNme is sent as the first name, before the last name.
        return mApiService.updateUserName(userId, getAuthToken(), userId, firstNme, lastName)
    }

    /*** Get user profile photo ***/
    suspend fun getUserProfilePhoto(): UserPhotoResponse? {

        var userId = getCurrentUserId() ?: return null
        // Same id/token/id pattern as getUserName.
        return mApiService.getUserProfilePhoto(userId, getAuthToken(), userId)
    }

    /*** Get user details ***/
    suspend fun getUserNameDetails(): UserNameResponse? {

        var userId = getCurrentUserId() ?: return null
        // Same call as getUserName.
        return mApiService.getUserName(userId, getAuthToken(), userId);
    }

    /*** Get user notifications ***/
    suspend fun getUserNotifications(): UserNotificationsResponse? {
        var userId = getCurrentUserId() ?: return null
        // Returns the notification list for the current user; paging, if any, is left to the
        // service.
        return mApiService.getUserNotifications(userId, getAuthToken(), userId)
    }

    /*** Update user notification status ***/
    suspend fun updateUserNotification(entityType: String, entityId: Int, messageType: String, action: String):
            UpdateNotificationsResponse? {
        var userId = getCurrentUserId() ?: return null

        // The four notification fields are sent positionally between the user id and the token;
        // entityType and messageType are both String, so their order matters.
        return mApiService.updateUserNotification(
            userId,
            entityType,
            entityId,
            messageType,
            action,
            getAuthToken(),
            userId)
    }

    /*** Get user notification settings ***/
    suspend fun getNotificationSettings(): UserNotificationPreferenceResponse? {
        var userId = getCurrentUserId() ?: return null

        // Only the token and the user id are sent; the settings are looked up by the authenticated
        // user.
        return mApiService.getNotificationSettings(
            getAuthToken(),
            userId)
    }

    /*** Update user notification settings ***/
    suspend fun updateNotificationSettings(settingsMap: Map<String, Boolean>): UserNotificationPreferenceResponse? {
        var userId = getCurrentUserId() ?: return null

        // The whole map is sent in one request; keys are not checked here.
        return mApiService.updateNotificationSettings(getAuthToken(), userId, settingsMap)
    }

    suspend fun updatePartialResponse(
        swapId: Int, statusId: Int, start: String, end: String
    ): ShiftsWrapperResponse? {

        // statusId and the start/end strings follow the token and user id; the strings are
        // forwarded unparsed.
        var userId = getCurrentUserId() ?: return null
        return mApiService.updatePartialResponse(swapId, getAuthToken(), userId, statusId, start, end)
    }

    /*
     * Suspending API calls that look up the current user and then forward the
     * request to the API service, returning null when no user is known.
     */


    suspend fun getUnManagedOverlappingColleagueShifts(type: String, startTime: String, endTime: String): OverlappingColleaguesShiftResponse? {

        // The local val shadows the property so the null check smart-casts it to Int, and captures
        // one value so the check and the call use the same id.
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // This method calls the service's getOverlappingColleagueShifts, while the next method
            // calls getOverlappingAllColleagueShifts; keep this mapping when renaming either
            // wrapper.
            mApiService.getOverlappingColleagueShifts(type, startTime, endTime, authToken, currentUserId)
        } else null
    }

    suspend fun getOverlappingColleagueShifts(type: String, startTime: String, endTime: String): OverlappingColleaguesShiftResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // The property authToken is read here, so the token may be null while the id is
            // present.
            mApiService.getOverlappingAllColleagueShifts(type, startTime, endTime, authToken, currentUserId)
        } else null
    }

    suspend fun fetchNotesRequest(entityIds: ArrayList<Int>, enitytyType: String, includeManagerOnlyNotes: Boolean): FetchNotesResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // The ids are copied into a new ArrayList<Int?> to fit the service's element type.
            // Later changes to the caller's list do not affect the request.
            mApiService.fetchNotesRequest(authToken, ArrayList<Int?>(entityIds), enitytyType, currentUserId, includeManagerOnlyNotes)
        } else null
    }

    suspend fun getShiftPermissions(managedDeptId: Int): ShiftPermissionResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // The argument order is department, user id, then token last, unlike most wrappers
            // where the token precedes the id.
            mApiService.getShiftPermissions(managedDeptId, currentUserId, authToken)
        } else null
    }

    suspend fun deleteShift(shiftId: Int): BaseResult? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // Deletes by shift id on the server only; the local row is removed separately by
            // deleteShiftByShiftId.
            mApiService.deleteShift(shiftId, authToken, currentUserId)
        } else null
    }

    suspend fun updateSelectedShift(shiftId: Int, startList: String?, endList: String?,
                                    isCharge: Int?, isFlexOff: Int?, isPreceptor: Int?, isOvertime: Int?,
                                    notes: String?, shiftTypeId: Int, isAbsent: Int?, worksiteId: Int?,
                                    nodeId: Int?): ShiftResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // The current user id appears twice, as the shift owner after shiftId and as the
            // authenticating user at the end. The many Int? flags are positional, so their order
            // must match the service.
            mApiService.updateShift(shiftId, currentUserId, startList, endList, isCharge, isFlexOff,
                    isPreceptor, isOvertime, notes, shiftTypeId, isAbsent, worksiteId,
                    nodeId, authToken, currentUserId)
        } else null
    }

    suspend fun getShiftTypes(shiftTypeIds: ArrayList<out Int?>, includeDeleted: Int): ShiftTypeResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // Null ids are dropped before sending: [3, null, 7] becomes [3, 7]. An all-null or
            // empty input still sends an empty list.
            mApiService.getShiftTypes(authToken, currentUserId, ArrayList(shiftTypeIds.filterNotNull()), includeDeleted)
        } else null
    }

    suspend fun updateNoteRequest(noteUuid: String, note: String): FetchNotesResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // The note is identified by its UUID string, not by a numeric id.
            mApiService.updateNoteRequest(noteUuid, authToken, note, currentUserId)
        } else null
    }

    suspend fun deleteNoteRequest(noteUuid: String): NoteDeleteResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // Deletes by UUID; the local copy of notes is not touched here.
            mApiService.deleteNoteRequest(noteUuid, authToken, currentUserId)
        } else null
    }

    suspend fun storeNoteRequest(entityId: Int?, entityType: String, note: String,
                                 visibilityStatus: Int): CreateNoteResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // The single entityId is wrapped in a one-element list, so a null id is sent as
            // [null].
            mApiService.storeNoteRequest(authToken, currentUserId, listOf(entityId), entityType, note, visibilityStatus)
        } else null
    }

    suspend fun getActivityFeedNotifications(): ActivityFeedResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // Returns the feed for the current user; the unread count is stored separately through
            // setUserActivityBadgeCount.
            mApiService.getActivityFeedNotifications(authToken, currentUserId)
        } else null
    }

    suspend fun getActiveScheduleBuilders(): ScheduleBuildersWrapper? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // The user id fills the first two slots before the token.
            mApiService.getActiveScheduleBuilders(currentUserId, currentUserId, authToken)
        } else null
    }

    suspend fun getPublishedScheduleBuilders(start: String?, end: String?): PublishedScheduleBuildersWrapper? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // start and end may be null and are forwarded unchanged.
            mApiService.getPublishedScheduleBuilders(currentUserId, start, end, currentUserId, authToken)
        } else null
    }

    suspend fun getScheduleBuildersEntities(nodeIds: ArrayList<Int>): ScheduleBuilderEntitiesResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // The node id list comes first; the service receives it as given, empty included.
            mApiService.getScheduleBuildersEntities(nodeIds, currentUserId, authToken)
        } else null
    }

    //swap
    suspend fun addSwap(shiftId: Int, targetUserIds: Array<Int?>, preferredDates: ArrayList<String>, typeId: Int,
                        notes: String): CreateSwapResponseWrapper? {

        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // The user id is sent twice, as authenticating user and as originator; targetUserIds
            // may hold nulls, which are forwarded.
            mApiService.addSwap(shiftId, authToken, currentUserId, currentUserId, targetUserIds, preferredDates, typeId, notes)
        } else null
    }

    suspend fun createSwapNote(entityId: Int, entityType: String, note: String, visibilityLevel: Int): CreateNoteResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // Unlike storeNoteRequest, the entity id here is a single Int, not a list.
            mApiService.createSwapNote(authToken, currentUserId, entityId, entityType, note, visibilityLevel)
        } else null
    }

    suspend fun getAvailableToSwapColleagues(shiftId: Int, startTime: String,
                                             endTime: String, isGiveAway: Boolean,
                                             mDatesList: ArrayList<String>): ColleaguesAvailableToSwapResponse? {

        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // shiftId and the user id each appear twice. isGiveAway becomes an Int: true sends 1
            // and false sends 0.
            mApiService.getAvailableToTakeColleagues(currentUserId, shiftId, shiftId, authToken,
                    currentUserId, startTime, endTime, if (isGiveAway) 1 else 0, mDatesList)
        } else null
    }

    suspend fun getShiftEligiblePositions(hospitalId: Int?, departmentId: Int?, nurseIds: Array<Int?>): ShiftEligiblePosition? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // hospitalId and departmentId may be null; nurseIds may hold nulls and is sent as
            // given.
            mApiService.getShiftEligiblePositions(hospitalId, departmentId, authToken, currentUserId, nurseIds)
        } else null
    }
    suspend fun getColleaguesBadgeCount(): ColleagueBadgeResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // Fetches the badge from the server only; setColleagueBadgeCount stores a count
            // locally.
            mApiService.fetchColleaguesBadge(authToken, currentUserId)
        } else null
    }


    suspend fun getAllHolidays(): FetchHolidaysResponse? {
        // Needs no user or token, so it never returns null on the user-id check.
        return mApiService.getListOfHolidays()
    }

    suspend fun createNewDirectConversation(receivingUserId: Int ): PNConversation? {
        val currentUserId = currentUserId

        return  if (currentUserId != null) {
            // receivingUserId is passed both first and last, around the current user id and token.
            mApiService.createConversation(receivingUserId,currentUserId,authToken,receivingUserId)
        } else null
    }

    suspend fun createGroupConversation(receivingUserIds: List<Int> ): GroupConversation? {
        val currentUserId = currentUserId

        return  if (currentUserId != null) {
            // The recipient list is sent as given; the current user is passed separately and is
            // not added to it here.
            mApiService.createGroupConversation(currentUserId,authToken,receivingUserIds)
        } else null
    }

    suspend fun sendMessageToConversation(channelName : String, message : String ): BaseResult?
    {
        val currentUserId = currentUserId

        return  if (currentUserId != null) {
            // The channel name and message text are forwarded unchanged.
            mApiService.sendMessageToConversation(channelName,currentUserId,authToken,message)
        } else null
    }

    suspend fun deleteChannel(channelName : String, participantUserId : Int ): LeaveConversationResult?
    {
        val currentUserId = currentUserId

        return  if (currentUserId != null) {
            // The participant id goes first, then the channel, the current user and the token.
            mApiService.leaveGroupConversation(participantUserId,channelName,currentUserId,authToken)
        } else null
    }

    suspend fun getPubNubAuthToken(): PubNubAuthTokenResponse?
    {
        val currentUserId = currentUserId

        // Same outcome as the other wrappers, written as if/else returns.
        if (currentUserId != null) {
            return mApiService.getPubNubAuthToken(currentUserId, authToken)
        } else return null
    }

    suspend fun enableCalendarSharing(): GenerateCalendarTokenResponse? {
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // Returns the generated calendar token response; disableCalendarSharing takes the same
            // two arguments.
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
            // The user id appears first and last around the token.
            mApiService.getUserTokens(currentUserId, authToken, currentUserId)
        } else null
    }

    suspend fun getCalendarShareLink(): CalendarShare?{
        val currentUserId = currentUserId

        return if (currentUserId != null) {
            // Reads the current share link; updateCalendarShareLink changes it.
            mApiService.getCalendarShareLink(authToken, currentUserId)
        } else null
    }


    // ===========================================
    // AUTHENTICATED USER
    // ===========================================

    suspend fun updateCalendarShare() = getCurrentUserId()?.let { mApiService.updateCalendarSharing(getAuthToken(), it) }
    /**
     * These expression-bodied wrappers take their return type from the service method, made
     * nullable by ?.let; the result is null when no user id is stored.
     */
    suspend fun updateCalendarShareLink() = getCurrentUserId()?.let { mApiService.updateCalendarShareLink(getAuthToken(), it) }
    /**
     * The share type goes first, then the user id and the token last.
     */
    suspend fun getCalendarShare(type: String) = getCurrentUserId()?.let { mApiService.getCalendarShare(type, it, getAuthToken()) }
    /**
     * Both maps are sent as given; the calendar id identifies which share to change.
     */
    suspend fun updateGCalShareWorksites(calendarId: Int, worksitesParams: MutableMap<String, String>, worksitesIdParams: MutableMap<String, Int>) = getCurrentUserId()?.let { mApiService.updateGCalShareWorksites(calendarId, worksitesParams, worksitesIdParams, getAuthToken(), it) }
    suspend fun enableGCalendarShare(worksitesParams: MutableMap<String, String>, worksitesIdParams: MutableMap<String, Int>) = getCurrentUserId()?.let { mApiService.enableGCalendarShare(it, getAuthToken(), worksitesParams, worksitesIdParams) }
    /**
     * A fixed 1 is sent between the requirement id and the token on every call.
     */
    suspend fun acceptTermsAndConditions(managedDepartmentRequirementId: Int) = getCurrentUserId()?.let { mApiService.acceptTermsAndConditions(it, managedDepartmentRequirementId, 1, getAuthToken(), it) }
    /**
     * This method and getTokenFromConsumerRouteWithToken have no user-id guard, so they can run
     * before sign-in.
     */
    suspend fun getTokenFromConsumerRouteWithCode(ssoConsumerRoute: String, token: String) = mApiService.getTokenFromConsumerRouteWithCode(ssoConsumerRoute, token)
    /**
     * Sends the route, the token argument, the user id and the scope list, but not the stored auth
     * token.
     */
    suspend fun sendGoogleTokenForSync(ssoConsumerRoute: String, token: String, intendedScopes: ArrayList<String>) = getCurrentUserId()?.let { mApiService.sendGoogleTokenForSync(ssoConsumerRoute, token, it, intendedScopes) }
    /**
     * reAuthenticate and reAuthenticateUser forward the same arguments to the same service method.
     */
    suspend fun reAuthenticate(userId: Int, token: String) = mApiService.reAuthenticate(userId, token)
    suspend fun getTokenFromConsumerRouteWithToken(ssoConsumerRoute: String, token: String) = mApiService.getTokenFromConsumerRouteWithToken(ssoConsumerRoute, token)
    suspend fun reAuthenticateUser(userId: Int, token: String) = mApiService.reAuthenticate(userId, token)
    /**
     * The user id fills both id slots before the token.
     */
    suspend fun getUserRequirements() = getCurrentUserId()?.let { mApiService.getUserRequirements(it, it, getAuthToken()) }

    // Used for sign-in / verification
    suspend fun verifyEmailAvailable(email: String) = mApiService.verifyEmail(email)
    /**
     * signIn, forgotPassword and signUp need no stored user, so they work signed out and return
     * whatever the service returns.
     */
    suspend fun signIn(email: String, password: String) = mApiService.signIn(email, password)
    suspend fun forgotPassword(email: String) = mApiService.forgotPassword(email)
    /**
     * image may be null and is forwarded as given.
     */
    suspend fun signUp(firstName: String, lastName: String, email: String, password: String, image: String?) = mApiService.signUp(firstName, lastName, email, password, image)

    /**
     * The user id is sent twice after the token. The five Boolean flags are positional, so
     * reordering them would compile and send the wrong flags.
     */
    suspend fun addShifts(startDates: Array<String>, endDates: Array<String>, departmentId: Int, entityType: String, hospitalId: Int?, worksiteId: Int?, isCharge: Boolean, isPreceptor: Boolean, isFlexOff: Boolean, isOvertime: Boolean, isAbsent: Boolean, shiftTypeId: Int, offset: Int) = getCurrentUserId()?.let { mApiService.addShifts(getAuthToken(), it, it, startDates, endDates, departmentId, entityType, hospitalId, worksiteId, isCharge, isPreceptor, isFlexOff, isOvertime, isAbsent, shiftTypeId, offset) }

    /**
     * The calendar wrappers that follow put the user id first and often again after the token,
     * each matching its own service signature.
     */
    suspend fun getPersonalCalendars() = getCurrentUserId()?.let { mApiService.getUserPersonalCalendars(it, it, getAuthToken()) }
    suspend fun createPersonalCalendar(calendarName: String, calendarColor: String) = getCurrentUserId()?.let { mApiService.createPersonalCalendar(it, getAuthToken(), it, calendarName, calendarColor) }
    suspend fun deletePersonalCalendar(calendarId: Int) = getCurrentUserId()?.let { mApiService.deletePersonalCalendar(it, calendarId, getAuthToken(), it) }
    suspend fun updatePersonalCalendar(calendarId: Int, calendarName: String, calendarColor: String) = getCurrentUserId()?.let { mApiService.updatePersonalCalendar(it, calendarId, getAuthToken(), it, calendarName, calendarColor) }
    /**
     * The parameters arrive as type, start, end, but the service receives start, end, type.
     */
    suspend fun getUserEvents(type: String, start: String, end: String) = getCurrentUserId()?.let { mApiService.getUserEvents(it, start, end, type, getAuthToken(), it) }
    /**
     * selectedDates and address are sent as maps; the same calendarId and type fields are used by
     * updatePersonalCalendarEvent.
     */
    suspend fun addPersonalCalendarEvents(eventName: String, selectedDates: MutableMap<String, String>, calendarIcon: String, location: String, calendarId: Int, type: String, address: MutableMap<String, String>) = getCurrentUserId()?.let { mApiService.addPersonalCalendarEvents(it, getAuthToken(), it, eventName, selectedDates, calendarIcon, location, calendarId, type, address) }
    suspend fun updatePersonalCalendarEvent(eventId: Int, eventName: String, start: String, end: String, calendarIcon: String, location: String, calendarId: Int, type: String, address: MutableMap<String, String>) = getCurrentUserId()?.let { mApiService.updatePersonalCalendarEvent(it, eventId, getAuthToken(), it, eventName, start, end, calendarIcon, location, calendarId, type, address) }
    suspend fun deletePersonalCalendarEvent(eventId: Int) = getCurrentUserId()?.let { mApiService.deletePersonalCalendarEvent(it, eventId, getAuthToken(), it) }
    suspend fun disableGoogleCalendarSync(calendarShareId: Int) = getCurrentUserId()?.let { mApiService.disableGoogleCalendarSync(calendarShareId, it, getAuthToken()) }

    /**
     * isUserApproved is the first parameter here but the third argument to the service.
     */
    suspend fun submitScheduleBuilderEvents(isUserApproved: Int, scheduleBuilderId: Int, scheduleBuilderEvents: ScheduleBuilderEvents) = getCurrentUserId()?.let { mApiService.submitScheduleBuilderEvents(scheduleBuilderId, scheduleBuilderEvents, isUserApproved, it, getAuthToken()) }
    suspend fun getScheduleBuilderShiftTypes(scheduleBuilderId: Int) = getCurrentUserId()?.let { mApiService.getScheduleBuilderShiftTypes(scheduleBuilderId, it, getAuthToken()) }
    suspend fun getScheduleBuilderEvents(scheduleBuilderId: Int) = getCurrentUserId()?.let { mApiService.getScheduleBuilderEvents(scheduleBuilderId, it, getAuthToken()) }
    suspend fun getScheduleBuilderEventsByShiftType(scheduleBuilderId: Int, shiftTypeId: Int) = getCurrentUserId()?.let { mApiService.getScheduleBuilderEventsByShiftType(scheduleBuilderId, shiftTypeId, it, getAuthToken()) }
    /**
     * The user id is sent both as it and through a second getCurrentUserId() read.
     */
    suspend fun getCoverageRequirementsForUser(scheduleBuilderId: Int) = getCurrentUserId()?.let { mApiService.getCoverageRequirementsForUser(scheduleBuilderId, getCurrentUserId(), it, getAuthToken()) }

    suspend fun getPositions() = getCurrentUserId()?.let { mApiService.getPositions(getAuthToken(), it) }

    /**
     * Arrays and maps are forwarded as given; updateShiftReflection below takes nullable versions
     * of the same collections.
     */
    suspend fun addShiftReflection(shiftId: Int, isComplete: Boolean, version: Int, rating: Int, challenges: Array<String>, successes: Array<String>, emotions: MutableMap<String, String>, emotionsRatings: MutableMap<String, Int>, journals: MutableMap<String, String>) = getCurrentUserId()?.let { mApiService.addShiftReflection(shiftId, it, getAuthToken(), isComplete, version, rating, challenges, successes, emotions, emotionsRatings, journals) }

    // Suspending calls that act on behalf of the current user: shift reflections, swaps,
    // giveaways, open shifts, worksite users and user licenses. Each call reads the
    // user id and auth token and returns null when no user id is set.

    suspend fun updateShiftReflection(shiftId: Int, isComplete: Boolean, version: Int, rating: Int, challenges: Array<String>?, successes: Array<String>?, emotions: Map<String, String>?, emotionsRatings: Map<String, Int>?, journals: Map<String, String>?): ShiftReflectionResponse? {
        // All the collections may be null and are passed through by name; only a missing user id
        // stops the call.
        val currentUserId = getCurrentUserId() ?: return null
        // emotions maps to the service's emotionTags and emotionsRatings to its emotionRatings.
        return mApiService.updateShiftReflection(shiftId = shiftId, userId = currentUserId, isComplete = isComplete, version = version, rating = rating, challenges = challenges, successes = successes, emotionTags = emotions, emotionRatings = emotionsRatings, journals = journals, clientToken = getAuthToken())
    }

    suspend fun deleteShiftReflection(shiftId: Int): DeleteShiftReflectionResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // Named arguments send the shift id, user id and token.
        return mApiService.deleteShiftReflection(shiftId = shiftId, userId = currentUserId, clientToken = getAuthToken())
    }

    suspend fun getSwapCount(): SwapCountWrapper? {
        val currentUserId = getCurrentUserId() ?: return null
        // The same id fills both userId and userIdAth, so the count is always for the
        // signed-in user.
        return mApiService.getSwapCount(userId = currentUserId, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    suspend fun activateUserOpenEvent(): BaseResult? {
        // Sends no payload besides the ids and the token.
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.activateUserOpenEvent(userId = currentUserId, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    suspend fun getNodeByEntity(entityType: String, entityId: Int): EntityNodeResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // The entity type string and id are forwarded; the result is the node for that entity.
        return mApiService.getNodeByEntityId(entityType = entityType, entityId = entityId, clientToken = getAuthToken(), userId = currentUserId)
    }

    suspend fun getUserOpenShifts(start: String, end: String): OpenShiftsResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // Calls the service's getUserOSRS; start and end are forwarded as strings, unparsed.
        return mApiService.getUserOSRS(userId = currentUserId, startTime = start, endTime = end, clientToken = getAuthToken(), authUserId = currentUserId)
    }

    suspend fun updateOpenShiftShiftStatus(openShiftId: Int, userAction: String, partialStart: String?, partialEnd: String?): UpdateOpenShiftResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // partialStart and partialEnd may be null and are sent as such.
        return mApiService.updateOpenShiftShiftStatus(openShiftId = openShiftId, userAction = userAction, userId = currentUserId, clientToken = getAuthToken(), partialStart = partialStart, partialEnd = partialEnd)
    }

    suspend fun getUserSwaps(start: String?, end: String?): UserSwapsResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // start and end may be null; getUserGiveaways below has the same shape.
        return mApiService.getSwaps(userId = currentUserId, startTime = start, endTime = end, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    // Creates a giveaway of the shift, offered to the given users
    suspend fun createGiveaway(shiftId: Int, targetUserIds: Array<Int?>, typeId: Int): UserSwapsResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // Both userId and userIdAth are the current user; the target list may contain nulls.
        return mApiService.createGiveaway(shiftId = shiftId, Authorization = getAuthToken(), userIdAth = currentUserId, userId = currentUserId, targetUserIds = targetUserIds, typeId = typeId)
    }

    // Fetches the user's giveaways in the given date range
    suspend fun getUserGiveaways(start: String?, end: String?): UserSwapsResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.getGiveaways(userId = currentUserId, startTime = start, endTime = end, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    suspend fun acceptSwapAsOriginator(swapId: Int): SwapStatusResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // As originator only the swap id is needed; acceptSwapAsTargetUser also sends a shift id.
        return mApiService.acceptSwapAsOriginator(swapId = swapId, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    suspend fun acceptSwapAsTargetUser(swapId: Int, shiftId: Int): SwapStatusResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // shiftId is the shift the target user offers in exchange.
        return mApiService.acceptSwapAsTargetUser(swapId = swapId, Authorization = getAuthToken(), userIdAth = currentUserId, shiftId = shiftId)
    }

    suspend fun declineSwapAsTargetUser(swapId: Int): SwapStatusResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.declineSwapAsTargetUser(swapId = swapId, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    suspend fun declineSwapAsOriginator(swapId: Int): SwapStatusResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.declineSwapAsSwapOriginator(swapId = swapId, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    suspend fun retractSwapOrGiveaway(shiftId: Int): ShiftResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // Retracts by shift id, not swap id, and returns a ShiftResponse.
        return mApiService.retractSwapOrGiveaway(shiftId = shiftId, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    suspend fun acceptGiveawayAsOriginator(swapId: Int): SwapStatusResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // The giveaway and flex-off accept/decline calls all send just the swap id with the token
        // and current user id.
        return mApiService.acceptGiveawayAsOriginator(swapId = swapId, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    suspend fun acceptGiveawayAsTargetUser(swapId: Int): SwapStatusResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.acceptGiveawayAsTargetUser(swapId = swapId, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    suspend fun declineGiveawayAsTargetUser(swapId: Int): SwapStatusResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.declineGiveawayAsTargetUser(swapId = swapId, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    suspend fun declineGiveawayAsOriginator(swapId: Int): SwapStatusResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.declineGiveawayAsOriginator(swapId = swapId, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    suspend fun acceptFlexOff(swapId: Int): SwapStatusResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.acceptFlexOff(swapId = swapId, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    suspend fun declineFlexOff(swapId: Int): SwapStatusResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.declineFlexOff(swapId = swapId, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    suspend fun updateShiftProperties(shiftId: Int, propertyName: String, value: Boolean): ShiftResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // propertyName names the shift flag and value becomes the service's enabled argument.
        return mApiService.updateShiftProperties(shiftId = shiftId, propertyName = propertyName, enabled = value, clientToken = getAuthToken(), authUserId = currentUserId)
    }

    suspend fun dismissSwap(swapId: Int): BaseSuccessResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // The four dismiss methods differ only in the endpoint; each returns a
        // BaseSuccessResponse.
        return mApiService.dismissSwap(swapId = swapId, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    suspend fun dismissGiveaway(swapId: Int): BaseSuccessResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.dismissGiveaway(swapId = swapId, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    suspend fun dismissFlexOff(swapId: Int): BaseSuccessResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.dismissFlexOff(swapId = swapId, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    suspend fun dismissATBOCS(swapId: Int): BaseSuccessResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.dismissATBOCS(swapId = swapId, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    suspend fun fetchWorksiteUsers(hospitalId: Int, departmentId: Int): WorksiteUsersResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // The hospital and department pair selects the worksite; the token goes as Authorization.
        return mApiService.fetchWorksiteUsers(hospitalId = hospitalId, departmentId = departmentId, Authorization = getAuthToken(), userId = currentUserId)
    }

    suspend fun createUserLicense(licenseId: Int, request: UserLicenseRequest): LicenseResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // The request's licenseNumber goes as stateLicenseNumber; state and both dates are
        // forwarded unchanged.
        return mApiService.createUserLicense(nurseId = currentUserId, licenseId = licenseId, stateLicenseNumber = request.licenseNumber, state = request.state, issueDate = request.issueDate, expirationDate = request.expirationDate, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    suspend fun updateUserLicense(licenseId: Int?, request: UserLicenseRequest): LicenseResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // The request's licenseId is sent as userLicenseId, and the licenseId parameter is sent as
        // licenseId. The license number goes as stateLicenseNumber. Keep these pairings if either id
        // source changes.
        return mApiService.updateUserLicense(nurseId = currentUserId, userLicenseId = request.licenseId, licenseId = licenseId, stateLicenseNumber = request.licenseNumber, state = request.state, issueDate = request.issueDate, expirationDate = request.expirationDate, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    suspend fun deleteUserLicense(userLicenseId: Int): BaseResult? {
        val currentUserId = getCurrentUserId() ?: return null
        // Deletes by user-license id; the nurse id and userIdAth are both the current user.
        return mApiService.deleteUserLicense(nurseId = currentUserId, userLicenseId = userLicenseId, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    suspend fun updateUserLicenseFile(userLicenseId: Int?, file: String, fileName: String): FileUploadResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // Arguments are positional: user id, license id, file, file name, token, user id.
        return mApiService.uploadUserLicenseFile(currentUserId, userLicenseId, file, fileName, getAuthToken(), currentUserId)
    }

    suspend fun deleteUserLicenseFile(userLicenseId: Int?, userFileId: Int?): BaseResult? {
        val currentUserId = getCurrentUserId() ?: return null
        // Both ids may be null and are passed through
        // unchecked.
        return mApiService.deleteUserLicenseFile(nurseId = currentUserId, userLicenseId = userLicenseId, userFileId = userFileId, Authorization = getAuthToken(), userIdAth = currentUserId)
    }

    /*
     * Thin suspend wrapper over NGApiService for the current user. Every method follows one pattern:
     * read the current user id, and if it is null, return null without calling the API or reading the
     * auth token. A null result can therefore mean there was no user id, not only that a request
     * failed.
     */

    suspend fun fetchLicenses(): LicensesResponse? {
        // Written with a mutable local but equivalent to the other wrappers: null unless a user id
        // exists.
        var licensesResponse: LicensesResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            licensesResponse = mApiService.fetchLicenses(getAuthToken(), userId)
        }

        return licensesResponse
    }

    suspend fun createUserEducation(userCreateEducation: UserUpdateEducation): EducationResponse? {
        var editEducationResponse: EducationResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // Takes the same UserUpdateEducation type as the update, but sends no userEducationId;
            // updateUserEducation does send it.
            editEducationResponse = mApiService.createUserEducation(
                userId,
                userCreateEducation.educationDegreeLevel,
                userCreateEducation.educationalInstitutionId,
                userCreateEducation.educationalFieldOfStudyId,
                userCreateEducation.completionStatus,
                userCreateEducation.graduationDate,
                getAuthToken(),
                userId
            )
        }

        return editEducationResponse
    }

    suspend fun fetchUserLicenses(): UserLicensesResponse? {
        var userLicensesResponse: UserLicensesResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // The user id is both the subject and the authenticating user.
            userLicensesResponse = mApiService.fetchUserLicenses(userId, getAuthToken(), userId)
        }

        return userLicensesResponse
    }

    suspend fun fetchEducation(): EducationsResponse? {
        var educationsResponse: EducationsResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // fetchEducation and fetchAllEducations call different service methods with the same
            // arguments.
            educationsResponse = mApiService.fetchEducations(getAuthToken(), userId)
        }

        return educationsResponse
    }

    suspend fun fetchUserEducations(): UserEducationsResponse? {
        var userEducationsResponse: UserEducationsResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // Lists the current user's own education entries.
            userEducationsResponse = mApiService.fetchUserEducations(userId, getAuthToken(), userId)
        }

        return userEducationsResponse
    }

    suspend fun fetchUserEducationById(userEducationId: Int): UserEducationDetailsResponse? {
        var userEducationDetailsResponse: UserEducationDetailsResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // The entry id goes between the two user id slots.
            userEducationDetailsResponse = mApiService.fetchUserEducationById(userId, userEducationId, getAuthToken(), userId)
        }

        return userEducationDetailsResponse
    }

    suspend fun fetchAllEducations(): EducationsResponse? {
        var educationsResponse: EducationsResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            educationsResponse = mApiService.fetchAllEducations(getAuthToken(), userId)
        }

        return educationsResponse
    }

    suspend fun fetchAllEducationFieldsOfStudy(): EducationFieldsOfStudyResponse? {
        var educationsFieldOfStudyResponse: EducationFieldsOfStudyResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // Needs a user id even though the list does not depend on the user.
            educationsFieldOfStudyResponse = mApiService.fetchAllEducationFieldsOfStudy(getAuthToken(), userId)
        }

        return educationsFieldOfStudyResponse
    }

    suspend fun updateUserEducation(userUpdateEducation: UserUpdateEducation): EducationResponse? {
        var editEducationResponse: EducationResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // Same fields as createUserEducation plus userEducationId, sent second.
            editEducationResponse = mApiService.updateUserEducation(
                userId,
                userUpdateEducation.userEducationId,
                userUpdateEducation.educationDegreeLevel,
                userUpdateEducation.educationalInstitutionId,
                userUpdateEducation.educationalFieldOfStudyId,
                userUpdateEducation.completionStatus,
                userUpdateEducation.graduationDate,
                getAuthToken(),
                userId
            )
        }

        return editEducationResponse
    }

    suspend fun deleteUserEducation(userEducationId: Int): BaseResult? {
        var baseResult: BaseResult? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // Deletes the entry by id for the current user.
            baseResult = mApiService.deleteUserEducation(userId, userEducationId, getAuthToken(), userId)
        }

        return baseResult
    }

    suspend fun updateUserEducationFile(userEducationId: Int?, fileEncoded: String, fileName: String): FileUploadResponse? {
        var uploadResponse: FileUploadResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // userEducationId may be null and is sent as given.
            uploadResponse = mApiService.uploadUserEducationFile(userId, userEducationId, fileEncoded, fileName, getAuthToken(), userId)
        }

        return uploadResponse
    }

    suspend fun deleteUserEducationFile(userEducationId: Int?, fileId: Int?): BaseResult? {
        var baseResult: BaseResult? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // Both ids may be null and are forwarded.
            baseResult = mApiService.deleteUserEducationFile(userId, userEducationId, fileId, getAuthToken(), userId)
        }

        return baseResult
    }

    suspend fun fetchAllCertifications(): CertificationsResponse? {
        var certificationsResponse: CertificationsResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // Returns the full catalogue; fetchUserCertifications returns the user's own entries.
            certificationsResponse = mApiService.fetchAllCertifications(getAuthToken(), userId)
        }

        return certificationsResponse
    }

    suspend fun uploadUserCredentialFile(credentialId: Int?, fileEncoded: String, fileName: String): FileUploadResponse? {
        var uploadResponse: FileUploadResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // credentialId may be null; the encoded file and its name are forwarded unchanged.
            uploadResponse = mApiService.uploadUserCredentialFile(userId, credentialId, fileEncoded, fileName, getAuthToken(), userId)
        }

        return uploadResponse
    }

    suspend fun deleteUserCredentialFile(userLicenseId: Int?, userFileId: Int?): BaseResult? {
        var baseResult: BaseResult? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // The first id parameter is sent as the second service argument, and userFileId as the
            // third.
            baseResult = mApiService.deleteUserCredentialFile(userId, userLicenseId, userFileId, getAuthToken(), userId)
        }

        return baseResult
    }

    suspend fun fetchUserLicenseById(userLicenseId: Int): UserLicenseDetailsResponse? {
        var userLicenseDetailsResponse: UserLicenseDetailsResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // The user-license id goes between the two user id slots.
            userLicenseDetailsResponse = mApiService.fetchUserLicenseById(userId, userLicenseId, getAuthToken(), userId)
        }

        return userLicenseDetailsResponse
    }

    suspend fun fetchUserCertifications(): UserCertificationsResponse? {
        var userCertificationsResponse: UserCertificationsResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // Lists the user's certifications; fetchAllCertifications returns the catalogue.
            userCertificationsResponse = mApiService.fetchUserCertifications(userId, getAuthToken(), userId)
        }

        return userCertificationsResponse
    }

    suspend fun deleteUserCertification(userCertificationId: Int): BaseResult? {
        var baseResult: BaseResult? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // Deletes by user-certification id.
            baseResult = mApiService.deleteUserCertification(userId, userCertificationId, getAuthToken(), userId)
        }

        return baseResult
    }

    suspend fun createUserCertification(userCertificationRequest: UserCertificationRequest, userCertificationId: Int?): CertificationResponse? {
        var certificationResponse: CertificationResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // userCertificationId is sent between certificationBodyId and the number.
            // request.certificationId is not sent here, while updateUserCertification does send
            // it.
            certificationResponse = mApiService.createUserCertification(userId,
                userCertificationRequest.certificationBodyId,
                userCertificationId,
                userCertificationRequest.certificationNumber,
                userCertificationRequest.certificationNumberNotIssued,
                userCertificationRequest.issueDate,
                userCertificationRequest.expirationDate,
                getAuthToken(),
                userId
            )
        }

        return certificationResponse
    }

    suspend fun updateCertificationFile(certificationId: Int, fileEncoded: String, fileName: String): FileUploadResponse? {
        var uploadResponse: FileUploadResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // certificationId is a non-null Int here, unlike the nullable ids of the other upload
            // methods.
            uploadResponse = mApiService.uploadUserCertificationFile(userId, certificationId, fileEncoded, fileName, getAuthToken(), userId)
        }

        return uploadResponse
    }

    suspend fun fetchUserCertificationById(userCertificationId: Int): CertificationResponse? {
        var certificationResponse: CertificationResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // The certification id goes between the two user id slots.
            certificationResponse = mApiService.fetchUserCertificationById(userId, userCertificationId, getAuthToken(), userId)
        }

        return certificationResponse
    }

    suspend fun deleteUserCertificationFile(userCertificationId: Int?, fileId: Int?): BaseResult? {
        var baseResult: BaseResult? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // Both ids may be null and are forwarded.
            baseResult = mApiService.deleteUserCertificationFile(userId, userCertificationId, fileId, getAuthToken(), userId)
        }

        return baseResult
    }

    suspend fun updateUserCertification(userCertificationId: Int?, userCertificationRequest: UserCertificationRequest): CertificationResponse? {
        var certificationResponse: CertificationResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // Positional order: certificationId, userCertificationId, number, the not-issued flag,
            // body id, issue date, expiration date. Keep it aligned with the service.
            certificationResponse = mApiService.updateUserCertification(
                userId,
                userCertificationRequest.certificationId,
                userCertificationId,
                userCertificationRequest.certificationNumber,
                userCertificationRequest.certificationNumberNotIssued,
                userCertificationRequest.certificationBodyId,
                userCertificationRequest.issueDate,
                userCertificationRequest.expirationDate,
                getAuthToken(),
                userId
            )
        }

        return certificationResponse
    }

    suspend fun requestLicense(licenseName: String, stateBoard: String, state: String): BaseResult? {
        var baseResult: BaseResult? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // All three strings are forwarded unchanged as the request body.
            baseResult = mApiService.requestLicense(licenseName, stateBoard, state, getAuthToken(), userId)
        }

        return baseResult
    }

    suspend fun requestCertification(certificationName: String, awardingBody: String): BaseResult? {
        var baseResult: BaseResult? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // Sends the name and awarding body with the token and user id.
            baseResult = mApiService.requestCertification(certificationName, awardingBody, getAuthToken(), userId)
        }

        return baseResult
    }

    suspend fun requestEducation(userRequestEducation: UserRequestEducation): BaseResult? {
        var baseResult: BaseResult? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // Sends both the country text and countryId, along with state and city.
            baseResult = mApiService.requestEducation(userRequestEducation.educationalInstitutionName,
                userRequestEducation.country,
                userRequestEducation.state,
                userRequestEducation.city,
                userRequestEducation.countryId,
                getAuthToken(),
                userId
            )
        }

        return baseResult
    }

    suspend fun requestFieldOfStudy(userRequestFieldOfStudy: UserRequestFieldOfStudy): BaseResult? {
        var baseResult: BaseResult? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // Only the fieldOfStudy text is taken from the request object.
            baseResult = mApiService.requestFieldsOfStudy(userRequestFieldOfStudy.fieldOfStudy, getAuthToken(), userId)
        }

        return baseResult
    }

    suspend fun searchEducationInstitutes(inputText: String): EducationFuzzySearchResponse? {
        var educationFuzzySearchResponse: EducationFuzzySearchResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // The input text is forwarded as typed; fuzzy matching is left to the service.
            educationFuzzySearchResponse = mApiService.searchEducationInstitutes(inputText, getAuthToken(), userId)
        }

        return educationFuzzySearchResponse
    }

    suspend fun updateUserDemographics(demographics: Map<String, String>): UserDemographicResponse? {
        var userDemographicResponse: UserDemographicResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // The whole map is sent; keys and values are not checked here.
            userDemographicResponse = mApiService.updateUserDemographic(userId, getAuthToken(), userId, demographics)
        }

        return userDemographicResponse
    }

    suspend fun fetchUserDemographics(keys: Array<out String?>): UserDemographicsResponse? {
        var userDemographicsResponse: UserDemographicsResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // The user id is wrapped in a one-element array; the keys may contain nulls and are
            // forwarded.
            userDemographicsResponse = mApiService.fetchUserDemographics(arrayOf(userId), getAuthToken(), userId, keys)
        }

        return userDemographicsResponse
    }

    suspend fun addJobsPreferredAddress(city: String, state: String): JobsAddPreferredAddressResponse? {
        var preferredAddressResponse: JobsAddPreferredAddressResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // City and state go after the token and user id.
            preferredAddressResponse = mApiService.addJobsPreferredAddress(userId, getAuthToken(), userId, city, state)
        }

        return preferredAddressResponse
    }



    suspend fun getJobsPreferredAddresses(): JobsPreferredAddressesResponse? {
        // Uses the property forms currentUserId and authToken; the guard behaves like the other
        // wrappers.
        val userId = currentUserId
        return if (userId != null) {
            mApiService.getJobsPreferredAddresses(userId, authToken, userId)
        } else {
            null
        }
    }

    suspend fun removeJobsPreferredAddress(addressId: Int): JobsRemovePreferredAddressResponse? {
        val userId = currentUserId
        return if (userId != null) {
            // The address id comes between the user id and the token, and no second user id is
            // sent.
            mApiService.removeJobsPreferredAddress(userId, addressId, authToken)
        } else {
            null
        }
    }

    suspend fun getJobsList(addresses: MutableMap<String, String>, keyword: String?, pageNumber: Int): JobSearchListResponse? {
        val userId = currentUserId
        return if (userId != null) {
            // keyword may be null; the address map and page number are forwarded unchanged.
            mApiService.getJobsList(authToken,userId,addresses,keyword,pageNumber)
        } else {
            null
        }
    }

    suspend fun getJobRecordById(jobId: Int): JobRecordResponse? {
        val userId = currentUserId
        return if (userId != null) {
            // The job id comes first, then the token and user id.
            mApiService.getJobRecordById(jobId,authToken,userId)
        } else {
            null
        }
    }

    suspend fun addJobContactEmail(emailId: String): BaseResult? {
        val userId = currentUserId
        return if (userId != null) {
            // The account-type text comes from a string resource via the application context; if
            // that context is null the method returns null even when a user id exists.
            val userAccountType = NurseGridApplication.getAppContext()?.getString(R.string.user_contact_info)
            userAccountType?.let {
                mApiService.addJobContactEmail(userId,it,authToken,userId,emailId)
            }
        } else {
            null
        }
    }

    suspend fun addJobContactPhoneNumber(phoneNumber: String): BaseResult? {
        val userId = currentUserId
        return if (userId != null) {
            // Same resource lookup as addJobContactEmail, so a null application context also
            // yields null here.
            val userAccountType = NurseGridApplication.getAppContext()?.getString(R.string.user_contact_info)
            userAccountType?.let {
                mApiService.addJobContactPhoneNumber(userId,it,authToken,userId,phoneNumber)
            }
        } else {
            null
        }
    }

    suspend fun getJobsPreferredLocations(): JobLocationsResponse? {
        val userId = currentUserId
        return if (userId != null) {
            // Returns the user's chosen locations; getAllJobsLocations returns every available
            // one.
            mApiService.getJobsPreferredLocations(userId, authToken, userId)
        } else {
            null
        }
    }

    suspend fun getAllJobsLocations(): AllJobsLocationsResponse? {
        val userId = currentUserId
        return if (userId != null) {
            mApiService.getAllJobsLocations(authToken, userId)
        } else {
            null
        }
    }

    suspend fun applyForJob(jobId: Int): JobApplicationResponse? {
        val userId = currentUserId
        return if (userId != null) {
            // The job id comes between the two user id slots.
            mApiService.applyForJob(userId, jobId, authToken, userId)
        } else {
            null
        }
    }

    suspend fun getUserBlurbs(): UserBlurbsResponse? {
        val userId = currentUserId
        return if (userId != null) {
            mApiService.getUserBlurbs(userId,authToken,userId)
        } else {
            null
        }
    }

    suspend fun updateUserBlurb(userBlurbType: String, professionalSummary: String): UserBlurbDetailsResponse? {
        val userId = currentUserId
        return if (userId != null) {
            // The blurb type and summary text are sent unchanged; the same call creates or
            // updates.
            mApiService.createOrUpdateUserBlurb(userId,userBlurbType,authToken,userId,professionalSummary)
        } else {
            null
        }
    }

    suspend fun updateUserSettings(values: String): UserSettingsResponse? {
        val userId = currentUserId
        return if (userId != null) {
            // values is one string sent as given; its format is not checked here.
            mApiService.updateUserSettings(authToken,userId,values)
        } else {
            null
        }
    }

    suspend fun getUserSettings(): UserSettingsResponse? {
        val userId = currentUserId
        return if (userId != null) {
            mApiService.getUserSettings(authToken, userId)
        } else {
            null
        }
    }

    suspend fun getCountries(): CountriesResponse? {
        // Needs no user or token.
        return mApiService.getCountries()
    }

    suspend fun getOSRDetails(openShiftRequestId: Int): OpenShiftResponse? {
        val userId = currentUserId
        return if (userId != null) {
            // The open-shift request id goes first, then the token and user id.
            mApiService.getOSRDetails(openShiftRequestId,authToken,userId)
        } else {
            null
        }
    }

    suspend fun getProfessions(): ProfessionsListResponse? {
        val userId = currentUserId
        return if (userId != null) {
            // getProfessions, getSpecialties and getWorkSettings send only the token and user id.
            mApiService.getProfessions(authToken,userId)
        } else {
            null
        }
    }

    suspend fun getSpecialties(): SpecialtiesListResponse? {
        val userId = currentUserId
        return if (userId != null) {
            mApiService.getSpecialties(authToken,userId)
        } else {
            null
        }
    }

    suspend fun getWorkSettings(): WorkSettingsListResponse? {
        val userId = currentUserId
        return if (userId != null) {
            mApiService.getWorkSettings(authToken,userId)
        } else {
            null
        }
    }

    suspend fun addNewEmployer(name: String,
                               hospitalId: Int?,
                               city: String,
                               state: String,
                               postalCode: Int?,
                               countryId: Int?): NewEmployerResponse? {
        val userId = currentUserId
        return if (userId != null) {
            // name is the first parameter here but is sent after hospitalId; postalCode and
            // countryId may be null.
            mApiService.addNewEmployer(authToken,userId,hospitalId,
                                                name,city,state,postalCode,countryId)
        } else {
            null
        }
    }

    suspend fun saveHealthcareWorkHistory(healthcareRelated: Boolean,
                                              jobTitle: String,
                                              employmentType: String,
                                              employerId: Int?,
                                              hospitalId: Int?,
                                              professionId: Int?,
                                              specialtyId: Int?,
                                              workSettingId: Int?,
                                              startDate: String,
                                              endDate: String,
                                              currentlyEmployed: Boolean,
                                              workDescription: String,
                                              jobHeadline: String): HealthcareWorkHistoryResponse? {
        val userId = currentUserId
        return if (userId != null) {
            // The user id is sent twice around the token. The parameters are positional and
            // several are String, so the order must stay aligned with the service.
            mApiService.saveHealthcareWorkHistory(userId,authToken,userId,healthcareRelated,
                                                    jobTitle,
                                                    employmentType,
                                                    employerId,hospitalId,professionId,
                                                    specialtyId,workSettingId,
                                                    startDate,
                                                    endDate,
                                                    currentlyEmployed,
                                                    workDescription,
                                                    jobHeadline)
        } else {
            null
        }
    }

    suspend fun updateHealthcareWorkHistory(workHistoryId: Int,
                                            jobTitle: String,
                                            employmentType: String,
                                            employerId: Int?,
                                            hospitalId: Int?,
                                            professionId: Int?,
                                            specialtyId: Int?,
                                            workSettingId: Int?,
                                            startDate: String,
                                            endDate: String,
                                            currentlyEmployed: Boolean,
                                            workDescription: String,
                                            jobHeadline: String): HealthcareWorkHistoryResponse? {
        val userId = currentUserId
        return if (userId != null) {
            // Same layout as saveHealthcareWorkHistory, with workHistoryId added after the user id
            // and healthcareRelated left out.
            mApiService.updateHealthcareWorkHistory(userId,workHistoryId,authToken,userId,
                    jobTitle,
                    employmentType,
                    employerId,hospitalId,professionId,
                    specialtyId,workSettingId,
                    startDate,
                    endDate,
                    currentlyEmployed,
                    workDescription,
                    jobHeadline)
        } else {
            null
        }
    }
    suspend fun removeWorkHistory(workHistoryId: Int): BaseResult? {
        val userId = currentUserId
        return if (userId != null) {
            // The work history id goes between the two user id slots.
            mApiService.removeWorkHistory(userId, workHistoryId, authToken, userId)
        } else {
            null
        }
    }
    suspend fun getWorkHistories(): WorkHistoriesResponse? {
        val userId = currentUserId
        return if (userId != null) {
            mApiService.getWorkHistoriesList(userId,authToken,userId)
        } else {
            null
        }
    }
    /**
     * Checks shared worksites, then shared hospitals, then remote worksites, and returns true at
     * the first entry whose department and hospital ids both equal the arguments. A null
     * colleague, or no match in any list, gives false, so null is never returned. Equality is
     * nullable: deptId null matches an entry with a null departmentId.
     */
    fun isColleagueWorksiteMatches(colleague: Colleague?, deptId: Int?, hospitalId: Int?): Boolean? {
        val shared = colleague?.sharedWorksites
        val remote = colleague?.remoteWorksites
        val hospitals = colleague?.sharedHospitals

        shared?.let {
            for (worksite in it) {
                if (worksite.departmentId == deptId && worksite.hospitalId == hospitalId) {
                    return true
                }
            }
        }
        hospitals?.let {
            for (hospital in it) {
                if (hospital.departmentId == deptId && hospital.hospitalId == hospitalId) {
                    return true
                }
            }
        }
        remote?.let {
            for (remoteWorksite in it) {
                if (remoteWorksite.departmentId == deptId && remoteWorksite.hospitalId == hospitalId) {
                    return true
                }
            }
        }
        return false
    }
    /**
     * Returns true when any of the cached user's emails has a source equal to one of the four
     * names listed below. Emails with null or empty sources are skipped, and an absent user or
     * email list gives false.
     */
    fun hasManagedOrNetworkEmailId(): Boolean {
        val user = this.currentUser
        val emails = user?.emails

        if (emails == null || emails.isEmpty()) {
            return false
        }

        for (email in emails) {
            val sources = email.sources ?: continue
            if (!sources.isEmpty()) {
                // Re-reads the same sources list that the line above already checked as non-null.
                val sourceList = email.sources

                // Iterate through each source
                if (sourceList != null) {
                    for (source in sourceList) {
                        if (source.source == "network" ||
                            source.source == "google" ||
                            source.source == "facebook" ||
                            source.source == "apple") {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Builds the referral link text from the current user id and the cached first and last names,
     * inserted as they are. It returns null when no user data is cached, and an absent id is
     * written as the text null.
     */
    fun getPersonalizedManagerInviteLink(): String? {
        return mHelper?.currentUserData?.let { currentUserData ->
            "https://scheduling.example/app-referral/?user=$currentUserId&referrer_first_name=${currentUserData.firstName}&referrer_last_name=${currentUserData.lastName}"
        }
    }

    /**
     * Stores shifts and notifications on the cached user first, then replaces the database shifts
     * and swaps. The database is left untouched when the response holds no swap list, even if it
     * has shifts.
     */
    fun updateShiftResponse(shiftWrapperResponse: SwapsWrapper?) {
        storeUpdatedSwapsResponse(shiftWrapperResponse)
        shiftWrapperResponse?.swaps?.let {
            deleteThenUpdate(it, shiftWrapperResponse.shifts)
        }
    }



    /*
    * Shifts / Swaps
    */
    fun storeUpdatedShiftsResponse(shiftsWrapper: ShiftsWrapper?) {
        // Only non-empty lists replace the cached user's shifts, worksites and notifications, so
        // an empty list in the response keeps the old values. storeUserData still runs, with null
        // when no user is cached.
        if (shiftsWrapper != null) {
            val currentUser = getCurrentUser()
            if (!Utility.isNullOrEmpty(shiftsWrapper.shifts) && currentUser != null) {
                currentUser.shifts = shiftsWrapper.shifts
            }
            // worksites is read again with !! after the null check, because a mutable property is
            // not smart-cast in Kotlin.
            if (shiftsWrapper.worksites != null && shiftsWrapper.worksites!!.isNotEmpty() && currentUser != null) {
                currentUser.userWorksites = shiftsWrapper.worksites
            }
            if (!Utility.isNullOrEmpty(shiftsWrapper.notifications) && currentUser != null) {
                currentUser.notifications = shiftsWrapper.notifications
            }
            // Writes the whole user back even when nothing was replaced.
            storeUserData(currentUser)
        }
    }

    fun storeUserData(user: User?) {
        // Persists the passed object through the helper, including null when no user is cached.
        mHelper?.storeUserData(user)
    }

    /**
     * For each non-empty list, fills the millisecond fields, deletes all rows of that table, then
     * inserts the list. The delete runs on the calling thread while the insert runs later on the
     * IO scheduler. A null or empty list leaves its table as it was.
     */
    fun deleteThenUpdate(swaps: ArrayList<Swap>?, shifts: ArrayList<Shift>?) {
        if (!Utility.isNullOrEmpty(shifts)) {
            shifts?.forEach {
                // The millisecond fields are derived from the start and end strings through
                // CalendarUtils before saving, so the stored rows carry both forms.
                it.startMillis = CalendarUtils.getFormattedCalendar(it.start).timeInMillis
                it.endMillis = CalendarUtils.getFormattedCalendar(it.end).timeInMillis
            }

            mDatabase?.shiftDao()?.deleteAllShifts()
            shifts?.let { insertShifts(it) }
        }
        if (!Utility.isNullOrEmpty(swaps)) {
            swaps?.forEach{
                // A swap takes its start, end and millisecond values from its originating shift;
                // swaps without one keep the values they already have.
                if (it.originatingShift != null) {
                    it.start = it.originatingShift?.start
                    it.end = it.originatingShift?.end
                    it.startMillis = CalendarUtils.getFormattedCalendar(it.originatingShift?.start).timeInMillis
                    it.endMillis = CalendarUtils.getFormattedCalendar(it.originatingShift?.end).timeInMillis
                }
            }

            mDatabase?.swapDao()?.deleteAllSwaps()
            swaps?.let { insertSwaps(it) }
        }
    }

    fun insertShifts(shifts: ArrayList<Shift>) {
        // Fire-and-forget insert on the IO scheduler; on completion it logs and rebuilds the
        // database's in-memory shift list. Errors are printed and the subscription is not kept.
        Completable.fromAction { mDatabase?.shiftDao()?.insert(shifts) }.subscribeOn(Schedulers.io()).subscribe(Action {
            Log.d("Room Database","Inserting Shifts...")
            mDatabase?.updateAllUserShifts()
        }, Consumer(Throwable::printStackTrace))
    }

    fun insertShift(shift: Shift) {
        // Same flow as insertShifts for one shift, and it also refreshes the whole in-memory shift
        // list.
        Completable.fromAction { mDatabase?.shiftDao()?.insert(shift) }.subscribeOn(Schedulers.io()).subscribe(Action {
            Log.d("Room Database","Inserting Shifts...")
            mDatabase?.updateAllUserShifts()
        }, Consumer(Throwable::printStackTrace))
    }

    fun insertSwaps(swaps: ArrayList<Swap>) {
        Log.d("Room Database","Hit insert swaps")
        // After the swaps are inserted, the calendar swaps are rebuilt only when a user id exists;
        // the open shifts are rebuilt either way. Only a completion callback is given here.
        Completable.fromAction { mDatabase?.swapDao()?.insert(swaps) }.subscribeOn(Schedulers.io()).subscribe{
            Log.d("Room Database","Inserting Swaps...")

            getCurrentUserId()?.let {
                mDatabase?.updateCalendarSwaps(it)
            }
            mDatabase?.updateOpenShifts()
        }
    }

    fun updateOpenShifts() {
        // Delegates to the database's own rebuild of its open-shift list.
        mDatabase?.updateOpenShifts()
    }

    /**
     * Blocks the caller until the Maybe finishes; an empty result gives null, as does a missing
     * database.
     */
    fun getShiftById(id: Int) : Shift? = mDatabase?.shiftDao()?.getShift(id)?.subscribeOn(Schedulers.io())?.blockingGet()


    /**
     * Returns the unsubscribed Maybe so the caller chooses threads; nothing runs until it is
     * subscribed.
     */
    fun getAsyncShiftById(id: Int) : Maybe<Shift>? = mDatabase?.shiftDao()?.getShift(id)

    /**
     * The same day text, a yyyy-MM-dd date followed by %, is passed as both the start and the end
     * argument. A null date passes null for both.
     */
    fun getShiftsByDate(date: Calendar?): ArrayList<Shift> {
        val startDay = if (date != null) getSelectedDayQueryString(date) else null
        val endDay = startDay
        // blockingGet(ArrayList()) returns the empty default when the query finishes without a
        // value, and the result is copied into a new list.
        return ArrayList(mDatabase?.shiftDao()?.getShiftsByDate(startDay, endDay)?.blockingGet(ArrayList()))
    }

    fun getShiftsByStartDate(date: Calendar?): ArrayList<Shift> {
        val startDate = if (date != null) getSelectedDayQueryString(date) else null
        return ArrayList(mDatabase?.shiftDao()?.getShiftsByStartDate(startDate)?.blockingGet(ArrayList()))
    }

    fun getOSRSByStartDate(date: Calendar): ArrayList<OpenShift> {
        // Open shift requests come from the preference manager, not from the database.
        return mPrefsHelperManager.getOSRSByStartDate(date)
    }


    fun getShiftsByEndDate(date: Calendar?): ArrayList<Shift> {
        // Matches on the end-day text instead of the start.
        val endDate = if (date != null) getSelectedDayQueryString(date) else null
        return ArrayList(mDatabase?.shiftDao()?.getShiftsByEndDate(endDate)?.blockingGet(ArrayList()))
    }

    fun getRangeOfShifts(start: Calendar?, end: Calendar?): ArrayList<Shift> {
        val startDate = if (start != null) getSelectedDayQueryString(start) else null
        val endDate = if (end != null) getSelectedDayQueryString(end) else null

        // Needs an open database: when mDatabase is null, the !! throws a NullPointerException.
        return ArrayList(mDatabase?.shiftDao()?.getRangeOfShifts(startDate, endDate)?.blockingGet(ArrayList())!!)
    }

    fun getRangeOfShiftsByStartAndEndDate(start: Calendar?, end: Calendar?): ArrayList<Shift>? {
        // Uses the date-time format. The start and end texts are each passed twice, as the bounds
        // for both the start and the end columns.
        val startStart = if (start != null) getSelectedDayWithTimeQueryString(start) else null
        val endStart = if (end != null) getSelectedDayWithTimeQueryString(end) else null
        val startEnd = if (start != null) getSelectedDayWithTimeQueryString(start) else null
        val endEnd = if (end != null) getSelectedDayWithTimeQueryString(end) else null

        return mDatabase?.shiftDao()?.getRangeOfShiftsByStartAndEndDate(startStart,endStart,startEnd, endEnd)?.blockingGet(ArrayList())?.let { ArrayList(it) }
    }



    fun getSwapById(swapId: Int): Swap? {
        // Subscribes on a new thread but still blocks the caller with blockingGet; an empty result
        // gives null.
        return mDatabase?.swapDao()?.getSwap(swapId)?.subscribeOn(Schedulers.newThread())?.blockingGet()
    }

    fun getSelectedDayQueryString(selectedDay: Calendar): String {
        // The US locale keeps the digits ASCII. The output is always ten characters of yyyy-MM-dd
        // plus a trailing %, eleven in all; getSwapsBySelectedDate strips that % again.
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedDay.time) + "%"
    }

    fun getSelectedDayWithTimeQueryString(selectedDay: Calendar): String {
        // The same pattern with the time of day, down to seconds, before the %.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(selectedDay.time) + "%"
    }


    fun updateShifts(shifts: ArrayList<Shift>) {
        // The update runs on IO; the rebuild of the in-memory shift list is observed on the main
        // thread.
        Completable.fromAction { mDatabase?.shiftDao()?.update(shifts) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            mDatabase?.updateAllUserShifts()
        }
    }

    fun updateSwaps(swaps: ArrayList<Swap>) {
        // After the update, the calendar swaps are rebuilt when a user id exists, and the open
        // shifts are rebuilt either way.
        Completable.fromAction { mDatabase?.swapDao()?.update(swaps) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            getCurrentUserId()?.let {
                mDatabase?.updateCalendarSwaps(it)
            }
            mDatabase?.updateOpenShifts()
        }
    }

    fun updateShift(shift: Shift) {
        // Single-shift version of updateShifts, with the same thread hops.
        Completable.fromAction { mDatabase?.shiftDao()?.update(shift) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            mDatabase?.updateAllUserShifts()
        }
    }

    fun updateSwap(swap: Swap) {
        // Same refresh order as updateSwaps. updateSwapStatus relies on this method to persist a
        // status change.
        Completable.fromAction { mDatabase?.swapDao()?.update(swap) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            getCurrentUserId()?.let {
                mDatabase?.updateCalendarSwaps(it)
            }
            mDatabase?.updateOpenShifts()
        }
    }

    fun deleteShiftByShiftId(shiftId: Int) {
        // doOnComplete refreshes the shift list on the main thread; subscribe() with no callbacks
        // starts the work.
        Completable.fromAction { mDatabase?.shiftDao()?.deleteShiftByShiftId(shiftId) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete {
            mDatabase?.updateAllUserShifts()
        }.subscribe()
    }

    fun deleteSwap(swap: Swap) {
        // Unlike updateSwap, only the calendar swaps are rebuilt after a delete; the open shifts
        // are not.
        Completable.fromAction { mDatabase?.swapDao()?.delete(swap) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete {
            getCurrentUserId()?.let {
                mDatabase?.updateCalendarSwaps(it)
            }
        }.subscribe()
    }

    fun getAllCurrentUserShifts(): ArrayList<Shift>? {
        // Prefers the database's in-memory shift list. Only when that is null does it block on
        // reading every shift row.
        return if (mDatabase?.allUserShifts == null) {
            val list = ArrayList(mDatabase?.shiftDao()?.getShifts()?.observeOn(Schedulers.newThread())?.blockingGet(ArrayList()))
            list
        } else {
            val list = mDatabase?.allUserShifts
            list
        }

    }

    /**
     * Returns whatever count type the DAO gives, or null without a database.
     */
    fun getNumberOfShifts() = mDatabase?.shiftDao()?.getNumberOfShifts()

    fun getNumberOfShiftsInRange(start: Calendar?, end: Calendar?): Int? {
        // Uses the day-only texts, so the range covers whole days at both ends.
        val startDate = if (start != null) getSelectedDayQueryString(start) else null
        val endDate = if (end != null) getSelectedDayQueryString(end) else null
        return mDatabase?.shiftDao()?.getNumberOfShiftsInRange(startDate, endDate)
    }



  val calendarSwaps: java.util.ArrayList<Swap>?
    /**
     * Returns all of the requested calendar swaps for the
     * User.
     * @return The calendar requests
     */
    get() {
      // Each read runs a blocking database query and copies the result. It is null when there is
      // no user id, database, DAO or result.
      var swaps: java.util.ArrayList<Swap>? = null
      val userId = currentUserId
      if (userId != null) {
        val mDatabase = this.mDatabase
        if (mDatabase != null) {
          val swapDao = mDatabase.swapDao()
          if (swapDao != null) {
            val swapsList = swapDao.getCalendarSwaps(userId)
            if (swapsList != null) {
              val scheduler = swapsList.observeOn(Schedulers.newThread())
              if (scheduler != null) {
                val swapsListCopy = scheduler.blockingGet(java.util.ArrayList())
                if (swapsListCopy != null) {
                  swaps = java.util.ArrayList(swapsListCopy)
                }
              }
            }
          }
        }
      }
      return swaps
    }

  /**
   * Returns the DAO's Maybe without subscribing; null when no database is open.
   */
  fun getAllCurrentUserDBShifts(): Maybe<List<Shift>>? {
    val mDatabase = this.mDatabase
    if (mDatabase != null) {
      val shiftDao = mDatabase.shiftDao()
      if (shiftDao != null) {
        return shiftDao.getShifts()
      }
    }
    return null
  }

  fun getShiftOverlaps(
    shiftId: Int,
    start: String,
    end: String,
    targetShift: Shift?
  ): Boolean {
    val mDatabase = this.mDatabase
    // Because && binds tighter than ||, the cached-event check on the right runs even when
    // mDatabase is null. A true result from either side counts as an overlap.
    return (mDatabase != null) && mDatabase.shiftOverlapsWithAnother(
      shiftId,
      start,
      end,
      targetShift
    ) || (getOverlappingEventStatus(shiftId, start, end))
  }

  /**
   * Checks whether the given time range overlaps any of the current user's shifts or events.
   * @param eventOrShiftId id of the checked shift or event, which is left out of the comparison
   * @param start
   * @param end
   * @param shift the checked shift, if any
   * @return boolean value stating if two requests overlap or not
   */
  fun getEventOverlaps(
    eventOrShiftId: Int,
    start: String,
    end: String,
    shift: Shift? = null
  ): Boolean {
    // Checks the cached user's shifts through getOverlappingShiftStatus, not the database, then
    // the cached events; both are always evaluated.
    val isShiftOverlapping: Boolean =
      getOverlappingShiftStatus(shift, eventOrShiftId, start, end)
    val isEventOverlapping: Boolean = getOverlappingEventStatus(eventOrShiftId, start, end)
    return isShiftOverlapping || isEventOverlapping
  }

  /**
   * Returns all the current user's events to verify if one overlaps with a CTW or CTO
   * @param eventOrShiftId id of the checked shift or event, which is left out of the comparison
   * @param start
   * @param end
   * @return boolean value stating if two requests overlap or not
   */
  fun getOverlappingEventStatus(eventOrShiftId: Int, start: String, end: String): Boolean {
    val user: User? = getCurrentUser()
    // Works only on the events cached on the User object, not on database rows, so an absent user
    // or event list gives false.
    val userEvents: java.util.ArrayList<Event>? = user?.events
    val startCal = CalendarUtils.getFormattedCalendar(start)
    val endCal = CalendarUtils.getFormattedCalendar(end)
    userEvents?.let { events ->
      for (event in events) {
        val eventStart = CalendarUtils.getFormattedCalendar(event.start)
        val eventEnd = CalendarUtils.getFormattedCalendar(event.end)
        // The same parameter skips both a shift and an event, so an event whose id equals the
        // checked shift's id is also skipped.
        if (event.eventId != (eventOrShiftId)) {
          // The comparisons are strict, so touching ranges do not overlap. A check from 08:00 to
          // 12:00 against an event from 12:00 to 14:00: start.before(eventEnd) is true but
          // end.after(eventStart) is false, and the first two clauses also fail.
          if (((eventStart.after(startCal)) &&
                (eventStart.before(endCal))) ||
            (eventEnd.after(startCal) && (eventEnd.before(endCal))) ||
            (startCal === eventStart) || (endCal === eventEnd) ||
            (startCal.before(eventEnd) && (endCal.after(eventStart)))
          ) {
            return true
          }
        }
      }
    }
    return false
  }

  /**
   * Returns all the current user's shift to verify if one overlaps with one another
   * @param eventOrShiftId id of the checked shift or event, which is left out of the comparison
   * @param start
   * @param end
   * @return boolean value stating if two requests overlap or not
   */
  private fun getOverlappingShiftStatus(
    original_shift: Shift?,
    eventOrShiftId: Int,
    start: String,
    end: String
  ): Boolean {
    val user: User? = getCurrentUser()
    // Uses the shifts cached on the User object and returns at the first overlapping shift, so
    // later shifts are not examined.
    val userShifts: java.util.ArrayList<Shift>? = user?.shifts
    val startCal = CalendarUtils.getFormattedCalendar(start)
    val endCal = CalendarUtils.getFormattedCalendar(end)
    userShifts?.let { userDBShifts ->
      for (userDBShift in userDBShifts) {
        val userDBShiftStart = CalendarUtils.getFormattedCalendar(userDBShift.start)
        val userDBShiftEnd = CalendarUtils.getFormattedCalendar(userDBShift.end)
        if (userDBShift.shiftId != (eventOrShiftId)) {
          if (((userDBShiftStart.after(startCal)) &&
                (userDBShiftStart.before(endCal))) ||
            (userDBShiftEnd.after(startCal) && (userDBShiftEnd.before(endCal))) ||
            (startCal === userDBShiftStart) || (endCal === userDBShiftEnd) ||
            (startCal.before(userDBShiftEnd) && (endCal.after(userDBShiftStart)))
          ) {
            // An overlap counts unless the original shift is given and the found shift has equal
            // start and end Calendars plus the same hospital and department. That one exception
            // returns false at once.
            return original_shift == null ||
              !(startCal == userDBShiftStart) ||
              !(endCal == userDBShiftEnd) ||
              original_shift.hospitalId != userDBShift.hospitalId ||
              original_shift.departmentId != userDBShift.departmentId
          }
        }
      }
    }
    return false
  }

  /**
   * Returns the stored shifts grouped in a sparse array
   * @param userId
   * @return the shifts sparse array
   */
  fun getShiftsSparseArray(userId: Int): SparseArray<java.util.ArrayList<Shift>>? {
    val mDatabase = this.mDatabase
    // Returns the database's grouping as it is, or null when no database is open.
    return mDatabase?.getShiftsSparseArray()
  }

  /**
   * Returns all of the current user's hidden worksites
   * @return the user's hidden worksites
   */
  fun getHiddenWorksites(): java.util.ArrayList<HiddenWorksite>? {
    val worksiteDataSharedPreference = mWorksiteHelper
    // Null when the helper is absent; no hidden worksites are fetched from the server here.
    return worksiteDataSharedPreference?.getHiddenWorksites()
  }

  /**
   * Stores the shifts and notifications of a swaps response on the current user.
   * @param swapsWrapper
   */
  fun storeUpdatedSwapsResponse(swapsWrapper: SwapsWrapper?) {
    var user: User?
    if (swapsWrapper != null) {
      // Same replace-if-non-empty rule as storeUpdatedShiftsResponse, but swap responses carry no
      // worksites.
      user = getCurrentUser()
      if (!Utility.isNullOrEmpty(swapsWrapper.shifts) && (user != null)) {
        user.shifts = swapsWrapper.shifts
      }
      if (!Utility.isNullOrEmpty(swapsWrapper.notifications) && (user != null)) {
        user.notifications = swapsWrapper.notifications
      }
      storeUserData(user)
    }
  }

  /**
   * Stores the overlapping shifts of the response and returns the ids of the overlapping
   * users that are not among the stored colleagues.
   * @param response
   * @return the unknown colleagues' ids
   */
  fun getUnknownColleaguesIds(response: OverlappingColleaguesShiftResponse): java.util.ArrayList<Int> {
    val unknownColleaguesList = arrayListOf<Int?>()
    // The payload is stored before filtering, even when it is empty or every user is known.
    mPrefsHelperManager.storeTempShiftWorkingDetails(response.payload)
    val overlappingShifts: java.util.ArrayList<OverlappingShift>? = response.payload
    val unknownColleaguesIds = arrayListOf<Int>()
    val allColleagues: java.util.ArrayList<Colleague>? = mPrefsHelperManager.fetchStoredUsersAllColleagues()
    // With no stored colleagues every overlapping user id is returned. A user with two overlapping
    // shifts appears twice, since nothing removes duplicates.
    if (Utility.isNullOrEmpty(allColleagues)) {
      overlappingShifts?.forEach { overlapped_colleague ->
        overlapped_colleague.userId?.let { unknown_id ->
          unknownColleaguesIds.add(unknown_id)
        }
      }
    } else {
      allColleagues?.let { colleagues ->
        overlappingShifts?.let { shifts ->
          loop@ for (overlappingShift in shifts) {
            // compare all known colleagues against the possible overlapped colleague and
            // only include if id not known locally
            for (userColleague in colleagues) {
              if (userColleague.userId == overlappingShift.userId) {
                // continue@loop skips to the next overlapping shift as soon as one stored
                // colleague matches; only unmatched, non-null ids reach the add below.
                continue@loop
              }
            }
            overlappingShift.userId?.let { unknownColleaguesIds.add(it) }
          }
        }
      }
    }
    return unknownColleaguesIds
  }

  /**
   * Each shift will have a hospitalId and departmentId. This method will compare those to all of the user's worksites to return the respective color.
   * @param shift
   * @return the worksite color hex, or the default color
   */
  fun getWorksiteColor(shift: Shift?): String? {
    // Takes the first cached worksite whose hospital and department ids both equal the shift's.
    // Nullable equality lets null ids match each other.
    val currentShiftHospitalId: Int? = shift?.hospitalId
    val currentShiftDepartmentId: Int? = shift?.departmentId
    val getCurrentUser: User? = getCurrentUser()
    val currentColleaguesWorksites: java.util.ArrayList<Worksite>? =
      getCurrentUser?.userWorksites
    currentColleaguesWorksites?.let { worksites ->
      for (worksite in worksites) {
        val checkHospitalId: Int? = worksite?.hospitalId
        val checkDepartmentId: Int? = worksite?.departmentId
        if ((currentShiftHospitalId == checkHospitalId) &&
          (currentShiftDepartmentId == checkDepartmentId)
        ) {
          // When the matched worksite has no colour, this returns null rather than falling through
          // to the default.
          return worksite.worksiteColorHex
        }
      }
    }
    // Fixed default hex returned when the user, the worksite list or a match is missing.
    return "#4797DE"
  }

  /**
   * Returns the id of the swap belonging to the given shift
   * @param shiftId used to look up the swap
   * @return the swap id, or 0 if there is no such swap
   */
  fun getSwapIdByShiftId(shiftId: Int): Int {
    // Blocks on a new-thread query; 0 means no swap or no database, and updateSwapStatus depends
    // on that 0.
    val swap: Swap? = mDatabase?.swapDao()?.getSwapByShiftId(shiftId)
        ?.subscribeOn(Schedulers.newThread())
        ?.blockingGet()
    return swap?.swapId ?: 0
  }

  /**
   * Given a [Shift] this will return the respective shift [ManagedDepartment]
   * @param mShift used to comparing staff pool departments and hospitals
   * @return the respective shift [ManagedDepartment]
   */
  fun getManagedDepartment(mShift: Shift?): ManagedDepartment? {
    // Scans every staff pool's managed departments and returns the first whose hospital id and
    // non-null department id equal the shift's. Null entries at any level are skipped.
    val list = mHelper?.getListOfStaffPools()
    if (!Utility.isNullOrEmpty(list)) {
      list?.let { staffpools ->
        for (staffpool in staffpools) {
          staffpool?.managedDepartments?.let { mdeptartments ->
            for (mdepartment in mdeptartments) {
              mdepartment?.let { mdept ->
                mdept.hospital?.let { mhospital ->
                  if (mhospital.hospitalId == mShift?.hospitalId) {
                    // A department with a null id never matches, even when the shift's department
                    // id is also null.
                    if (mdept.departmentId != null && mdept.departmentId == mShift?.departmentId) {
                      return mdepartment
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return null
  }

  /**
   * Takes a selected date and queries the Swap repository to return all swaps belonging to that date.
   *
   * @param selectedDay
   * @return the swaps for the user by day
   */
  fun getSwapsByDate(selectedDay: Calendar?): Maybe<List<Swap>>? {
    // The same day text bounds both ends; a null day passes null for both.
    val queryDate: String? = selectedDay?.let { getSelectedDayQueryString(it) }
    return mDatabase?.swapDao()?.getSwapsByDate(queryDate, queryDate)
  }

  /**
   * Returns the current selected date of open shifts
   * @return a list of open shifts specific to the selected day
   */
  fun getOpenShiftsByDate(selectedDay: Calendar?): Maybe<List<Swap>>? {
    // selectedDay must not be null; the !! throws otherwise.
    return mDatabase?.swapDao()?.getOpenShiftsByDate(getSelectedDayQueryString(selectedDay!!))
  }

  /**
   * Returns the open shifts held by the database, or, if there are none, the open shifts
   * read from the open shift dao.
   * @return a java.util.ArrayList<OpenShiftRequest>
   * */
  fun getOpenShifts(): java.util.ArrayList<OpenShiftRequest>? {
    // Uses the database's cached open-shift list when present. Otherwise it blocks on reading the
    // open-shift table and copies the rows.
    var shifts: java.util.ArrayList<OpenShiftRequest>? = mDatabase?.openShifts
    if (shifts == null) {
      val storedShifts: List<OpenShiftRequest>? =
        mDatabase?.openShiftDao()?.getOpenShifts()
          ?.observeOn(Schedulers.newThread())
          ?.blockingGet(ArrayList())
      shifts = storedShifts?.let {
        java.util.ArrayList(
          it
        )
      }
    } else {
      shifts = mDatabase?.openShifts
    }
    return shifts
  }

  /**
   * Returns the calendar swaps of type 2 whose originating shift starts or ends on the selected day
   * @return a java.util.ArrayList<Swap> of swaps belonging to the selected day
   */
  fun swapsByDate(selectedDay: Calendar?): java.util.ArrayList<Swap> {
    // selectedDay must not be null; the !! throws otherwise. Each call reruns the blocking
    // calendarSwaps query.
    val allSwaps = calendarSwaps
    val selectedDate = getSelectedDayQueryString(selectedDay!!)
    val filteredSwaps = java.util.ArrayList<Swap>()
    if (allSwaps != null) {
      for (checkValidCal in allSwaps) {
        // Keeps only type 2 swaps whose originating shift starts on the selected day, or else ends
        // on it, so a shift crossing midnight appears on both days.
        if (checkValidCal.typeId == 2) {
          if (((checkValidCal.originatingShift?.start != null) &&
              (selectedDate == getSelectedDayQueryString(
                CalendarUtils.getFormattedCalendar(
                  checkValidCal.originatingShift?.start
                )
              )))
          ) {
            filteredSwaps.add(checkValidCal)
          } else if ((checkValidCal.originatingShift?.end != null) &&
            (selectedDate == getSelectedDayQueryString(
              CalendarUtils.getFormattedCalendar(
                checkValidCal.originatingShift?.end
              )
            ))
          ) {
            filteredSwaps.add(checkValidCal)
          }
        }
      }
    }
    return filteredSwaps
  }

  /**
   * Updates the status of a swap, found by its id or else by the id of its shift.
   * @param swapId the swap id, or the id of the swap's shift
   * @param swapStatusId the new status
   */
  fun updateSwapStatus(
    swapId: Int,
    swapStatusId: Int
  ) {
    // Status 18 also flags the user data for refresh, before any lookup.
    if (swapStatusId == 18) {
      mHelper?.setShouldRefreshData(true)
    }
    // Tries swapId as a swap id first. If no swap is found, it treats the value as a shift id: 55
    // finds no swap, getSwapIdByShiftId(55) returns, say, 90, and swap 90 gets the new status.
    // When that returns 0, nothing changes.
    var originalSwap: Swap? = getSwapById(swapId)
    if (originalSwap != null) {
      originalSwap!!.statusId = swapStatusId
      updateSwap(originalSwap!!)
    } else {
      val nonSwapForeignKey: Int = getSwapIdByShiftId(swapId)
      if (nonSwapForeignKey != 0) {
        originalSwap = getSwapById(nonSwapForeignKey)
      }
      originalSwap?.let { retrievedSwap ->
        originalSwap!!.statusId = swapStatusId
        updateSwap(originalSwap!!)
      }
    }
  }

  private fun getColleagueAllWorksitesSize(suggestedColleague: Colleague): Int? {
    // Adds the sizes of the three lists, with absent lists counting as 0. Two shared worksites,
    // one remote and no hospitals give 3.
    var worksitesSize: Int? = 0
    suggestedColleague.sharedWorksites?.let { worksites ->
      worksitesSize = worksites.size
    }
    suggestedColleague.remoteWorksites?.let { remote_worksites ->
      if (worksitesSize != null) {
        worksitesSize = worksitesSize?.plus(remote_worksites.size)
      }
    }
    suggestedColleague.sharedHospitals?.let { shared_hospitals ->
      worksitesSize = worksitesSize?.plus(shared_hospitals.size)
    }
    return worksitesSize
  }

  fun getColleagueWorksiteName(colleague: Colleague): String? {
    val mColleagueSchedule: String? = colleague.colleagueWorksite
    val worksiteSize: Int? = getColleagueAllWorksitesSize(colleague)
    // A null or empty colleagueWorksite gives null, whatever the count.
    return if ((mColleagueSchedule == null) || (mColleagueSchedule.length <= 0)) {
      null
    } else {
      // For a total above 1 this appends a space, the R.string.and text, the count minus one and
      // the more_worksites text; a total of 3 adds 2. Otherwise nothing is appended.
      mColleagueSchedule +
        if ((worksiteSize!! > 1)) {
          (" ") +
            NurseGridApplication.appContext?.getString(R.string.and) +
            (" ") +
            (worksiteSize - 1) +
            (" ") +
            NurseGridApplication.appContext?.getString(R.string.more_worksites)
        } else {
          ""
        }
    }
  }

  fun colleaguesNeedsRefresh(): Boolean {
    // False when the colleague helper is absent; otherwise returns the flag that addColleague
    // sets.
    return mColleagueHelper != null && mColleagueHelper!!.colleagueRefreshData
  }

  fun getColleagueBadgeCount(): Int {
    // Read from the cached user; 0 when no user is cached or the count is null.
    return getCurrentUser()?.colleagueBadgeCount ?: 0
  }

  fun getActivityBadgeCount(): Int {
    return getCurrentUser()?.activityBadgeCount ?: 0
  }

  fun setColleagueBadgeCount(colleagueBadgeCount: Int) {
    // Changes the cached user object and writes it back; with no cached user null is stored.
    val currentUser = getCurrentUser()
    currentUser?.colleagueBadgeCount = colleagueBadgeCount
    storeUserData(currentUser)
  }

  fun setUserActivityBadgeCount(unReadActivityFeedCount: Int) {
    // Same pattern as setColleagueBadgeCount, for the activity badge.
    val currentUser = getCurrentUser()
    currentUser?.activityBadgeCount = unReadActivityFeedCount
    storeUserData(currentUser)
  }

  fun storeUpdatedCreateSwapsResponse(swapResponse: CreateSwapResponse?) {
    var user: User?
    if (swapResponse != null) {
      // Same replace-if-non-empty rule as storeUpdatedSwapsResponse, applied to a create-swap
      // response.
      user = getCurrentUser()
      if (!Utility.isNullOrEmpty(swapResponse.shifts) && (user != null)) {
        user.shifts = swapResponse.shifts
      }
      if (!Utility.isNullOrEmpty(swapResponse.notifications) && (user != null)) {
        user.notifications = swapResponse.notifications
      }
      storeUserData(user)
    }
  }

  fun storeTempColleague(user: Colleague?) {
    // The colleague is kept in colleague preferences until replaced or cleared by
    // clearSharedPrefs.
    mColleagueHelper?.storeTempColleague(user)
  }

  val tempStoredColleague: Colleague?
    get() = mColleagueHelper?.tempColleague

  fun shiftIsBeingSwapped(shift: Shift): Boolean? {
    // Null when no database is open; otherwise the database's answer for this shift id.
    return mDatabase?.getIsShiftBeingSwapped(shift.shiftId)
  }



    fun getStartDayOfWeek(): Int {
        // Builds its own helpers from the application context rather than using the constructor's
        // context. Returns the start day saved for the current user, or 0 when none is found.
        val mHelper = if (NurseGridApplication.getAppContext() != null)
            UserDataSharedPrefsHelper.getInstance(
                NurseGridApplication.getAppContext()!!
            )
        else null
        val ngSharedPrefsHelper =
            if (NurseGridApplication.getAppContext() != null) NGSharedPrefsHelper
                .getInstance(NurseGridApplication.getAppContext()!!) else null
        val selectedCalendarStartDayList: ArrayList<UserCalendarStartDay>? =
            ngSharedPrefsHelper?.selectedCalendarStartDay
        if (selectedCalendarStartDayList != null && selectedCalendarStartDayList.size > 0) {
            selectedCalendarStartDayList.forEach {
                if (it.userId == mHelper?.getCurrentUserId()) {
                    return it.startDayOfWeek
                }
            }
        }
        return 0
    }

    @Throws(ParseException::class)
    fun getShiftByStartAndEndDate(shift: OverlappingShift): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val shiftStart: Date? = sdf.parse(shift.start)
        val shiftEnd: Date? = sdf.parse(shift.end)
        val currentUser = getCurrentUser()
        val allUserShifts: ArrayList<Shift>? = currentUser?.shifts
        if (allUserShifts != null && allUserShifts.size > 0) {
            allUserShifts.forEach {
                val date: Date? = sdf.parse(it.start)
                val endDate: Date? = sdf.parse(it.end)
                // SimpleDateFormat.parse returns a Date or throws, so the !! here only asserts
                // what parse already guarantees.
                if (date!!.compareTo(shiftStart) == 0 && endDate!!.compareTo(shiftEnd) == 0) {
                    if (shift.managedShiftTypeId != null && it.managedShiftTypeId != null) {
                        if (shift.managedShiftTypeId == it.managedShiftTypeId) {
                            return true
                        }
                    }
                    if (shift.managedShiftTypeId == null && it.managedShiftTypeId == null) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun updateUserWorksiteWithNodeId(nodeId: Int?, managedDeptId: Int?) {
        val currentUser = getCurrentUser()
        val worksites = currentUser?.userWorksites
        // Only the first worksite with an equal managedDepartmentId is changed; a null id matches
        // the first worksite whose id is also null.
        worksites?.find { it.managedDepartmentId == managedDeptId }?.nodeId = nodeId
        currentUser?.userWorksites = worksites
        storeUserData(currentUser)
    }

    fun resetUserShifts() {
        // Empties the cached list in place and persists it; it does not touch the database shift
        // table.
        val currentUser = getCurrentUser()
        currentUser?.shifts?.clear()
        storeUserData(currentUser)
    }

    fun storeUserRequirements(requirements: ArrayList<Requirement>): Bundle {
        if (this.mHelper != null) {
            // The cast is unchecked; it only widens the element type for the helper's signature.
            this.mHelper?.storeUserRequirements(requirements as ArrayList<Requirement?>)
        }

        // Preference flags are written before the Bundle is built, so they update even when no
        // terms entry exists.
        updateRequirementPreferences(requirements)
        return getTermsAndConditionBundle(requirements)
    }

    private fun getTermsAndConditionBundle(requirements: ArrayList<Requirement>): Bundle {
        val bundle: Bundle = Bundle()
        // Stops at the first TERMS_AND_CONDITIONS entry, filled or not. It fills the Bundle only
        // when userAction is 0 and the content is non-empty, so later entries with that key are
        // ignored.
        requirements.forEach {
            if (it.key == "TERMS_AND_CONDITIONS") {
                if (it.userAction != null) {
                    if (it.userAction == 0 || it.userAction == null) {
                        if (!it.content.isNullOrEmpty()) {
                            var termsAndCondition: String? = it.content
                            // When the content contains a dash, every newline is doubled: a line
                            // break followed by - b becomes two line breaks before - b.
                            if (termsAndCondition.toString().contains("-")) { // add spacing between lines of dashed content
                                termsAndCondition = termsAndCondition?.replace("\n", "\n\n")
                            }
                            bundle.putString("TERMS_AND_CONDITIONS", termsAndCondition)
                            bundle.putInt("MANAGED_DEPT_ID", it.requirementMapId)
                        }
                    }
                }
                return bundle
            }
        }
        return bundle
    }

    private fun updateRequirementPreferences(requirements: ArrayList<Requirement>?) {
        // A separate SharedPreferenceManager is built from the application context here, instead
        // of using mPrefsHelperManager.
        val sharedPreferenceManager: SharedPreferenceManager =
            SharedPreferenceManager(NurseGridApplication.getAppContext())
        requirements?.let {
            for (requirement in it) {
                when (requirement.key) {
                    "staff_worksites_locked" -> {
                        // The same store method is called with the staff pool id here, and with
                        // the managed department id for lock_down_worksite below.
                        sharedPreferenceManager.storeLockedDownWorksite(requirement.staffPoolId)
                    }

                    "lock_down_worksite" -> {
                        sharedPreferenceManager.storeLockedDownWorksite(requirement.managedDepartmentId)
                    }

                    "disable_working_shifts" -> {
                        sharedPreferenceManager.storeDisabledWorkingShiftsManagedDept(
                            requirement.managedDepartmentId
                        )
                        sharedPreferenceManager.storeDisabledWorkingShiftsStaffPool(
                            requirement.staffPoolId
                        )
                    }

                    "enable_mobile_chat_support" ->
                        sharedPreferenceManager.storeMobileChatSupport(true)

                    "disable_hide_profile" ->
                        sharedPreferenceManager.storeDisableHideProfile(false)

                    "daily_summary_notification" ->
                        sharedPreferenceManager.storeDailySummaryNotification(true)

                    "disable_messaging" -> {
                        // Stores true when status is 1 and false otherwise; keys that match no
                        // branch are ignored.
                        val isEnabled: Boolean = requirement.status == 1
                        this.mHelper?.storeMessagingDisabled(isEnabled)
                    }

                    "enable_available_to_be_on_call" ->
                        sharedPreferenceManager.storeEnableAvailableToBeOnCall(requirement)
                }
            }
        }
    }

    fun getConvertedSelectedWorksite(worksite: Worksite?): WorksiteResponse.SelectedWorksite {
        // Copies eight worksite fields into a new SelectedWorksite; a null worksite gives one with
        // all of them null.
        val selectedWorksite: WorksiteResponse.SelectedWorksite = WorksiteResponse.SelectedWorksite()
        selectedWorksite.colorHex = worksite?.worksiteColorHex
        selectedWorksite.departmentId = worksite?.departmentId
        selectedWorksite.managedDepartmentId = worksite?.managedDepartmentId
        selectedWorksite.departmentName = worksite?.departmentName
        selectedWorksite.hospitalId = worksite?.hospitalId
        selectedWorksite.worksiteId = worksite?.worksiteId
        selectedWorksite.hospitalName = worksite?.hospitalName
        selectedWorksite.managedDepartment = worksite?.managedDepartment
        return selectedWorksite
    }

    fun updateShiftsToLocalDB(eventsResult: AllEventsResponse) {
        // Opens the database for the current user through the application context rather than
        // using mDatabase.
        val database: AppDatabase? =
            if (NurseGridApplication.getAppContext() != null && getCurrentUserId() != null)
                AppDatabase.get(
                    NurseGridApplication.getAppContext()!!,
                    this.getCurrentUserId()!!
                )
            else null
        if (!eventsResult.payload?.shifts.isNullOrEmpty()) {
            // Inserts on the calling thread and does not rebuild the in-memory shift list. The
            // cached user's shift list is then refilled in place, or set when it was null.
            database?.shiftDao()?.insert(eventsResult.payload?.shifts!!)
            val currentUser = getCurrentUser()
            if (currentUser?.shifts == null) {
                currentUser?.shifts = eventsResult.payload?.shifts
            } else {
                currentUser.shifts?.clear()
                eventsResult.payload?.shifts?.let { shifts -> currentUser.shifts?.addAll(shifts) }
            }
            storeUserData(currentUser)
        }
    }

    fun updateOpenShiftsToLocalDB(openShifts: ArrayList<OpenShiftRequest>) {
        // Opens the database through the application context, like updateShiftsToLocalDB.
        val database: AppDatabase? =
            if (NurseGridApplication.getAppContext() != null && getCurrentUserId() != null)
                AppDatabase.get(
                    NurseGridApplication.getAppContext()!!,
                    getCurrentUserId()!!
                )
            else null
        // Inserts one row per call on the calling thread; with no context or user id nothing is
        // written.
        openShifts.forEach {
            database?.openShiftDao()?.insert(it)
        }
    }

    fun updateSwapsToLocalDB(swaps: ArrayList<Swap>?) {
        if (!swaps.isNullOrEmpty()) {
            // Inserts synchronously through mDatabase without the calendar or open-shift refresh
            // that insertSwaps performs.
            mDatabase?.swapDao()?.insert(swaps)
        }
    }

    // Updates the swap's originating shift and copies its swap status onto the matching
    // stored user shift
    fun updateLocalSwapShift(swap: Swap?) {
        swap?.originatingShift?.let {
            // The originating shift is written to the database asynchronously through updateShift.
            updateShift(it)
        }
        val currentUser = getCurrentUser()
        val userShifts: ArrayList<Shift>? = currentUser?.shifts
        var originatingShift: Shift? = null
        if (userShifts != null) {
            for (shift: Shift in userShifts) {
                if (swap?.originatingShiftId == shift.shiftId) {
                    originatingShift = shift
                    break
                }
            }
        }
        // Changes the shift object inside the cached list, then assigns that list to the user read
        // again and stores it.
        originatingShift?.swapStatusId = swap?.originatingShift?.swapStatusId
        val updatedUser = getCurrentUser()
        updatedUser?.shifts = userShifts
        storeUserData(updatedUser)
    }

    /**
     * Reads swaps from swap-group preferences, not the database. The % is stripped from the day
     * text and checked as a substring of the originating shift's start.
     */
    fun getSwapsBySelectedDate(selectedDay: Calendar?): ArrayList<Swap> {
        val selectedDate = if (selectedDay != null) getSelectedDayQueryString(selectedDay) else null
        val swapList: ArrayList<Swap> = getAllSwapGroupsSwaps()
        val userSwaps: ArrayList<Swap> = ArrayList()
        if (!Utility.isNullOrEmpty(swapList)) {
            for (swap: Swap in swapList) {
                if (swap.originatingShift != null) {
                    val isRelevantSwapType: Boolean =
                        (swap.typeId == 2 || swap.typeId == 0 || swap.typeId == 1)
                    val isRelevantSwapStatus: Boolean =
                        (swap.statusId == 0 || swap.statusId == 17 || swap.statusId == 1)

                    // Show relevant swaps of other users, plus the current user's own swaps of type 2 with status 1
                    if ((swap.originatingUserId != getCurrentUserId() && isRelevantSwapType && isRelevantSwapStatus) ||
                        (swap.originatingUserId == getCurrentUserId() && swap.typeId == 2 && swap.statusId == 1)
                    ) {
                        val formattedStartDate: Boolean =
                            selectedDate?.substring(0, selectedDate.length - 1)?.let {
                                swap.originatingShift?.start?.contains(
                                    it
                                )
                            } ?: false
                        // contains relies on Swap.equals to skip repeats across swap groups.
                        if (formattedStartDate && !userSwaps.contains(swap)) {
                            userSwaps.add(swap)
                        }
                    }
                }
            }
        }
        return userSwaps
    }

    fun getOpenShiftsBySelectedDate(selectedDay: Calendar?): ArrayList<Swap> {
        val selectedDate = if (selectedDay != null) getSelectedDayQueryString(selectedDay) else null
        val swapList: ArrayList<Swap> = getAllSwapGroupsSwaps()
        val userSwaps: ArrayList<Swap> = ArrayList()
        for (swap: Swap in swapList) {
            if (swap.originatingShift != null) {
                // Pickup entries are type 4 swaps with status 0 or 17, matched by day in the same
                // way as getSwapsBySelectedDate.
                val isAvailableForPickup: Boolean = swap.typeId == 4 && (
                        (swap.statusId == 0 || swap.statusId == 17))
                if (isAvailableForPickup) { // on pick up swap
                    val formattedStartDate: Boolean =
                        selectedDate?.substring(0, selectedDate.length - 1)?.let {
                            swap.originatingShift?.start?.contains(
                                it
                            )
                        } ?: false
                    if (formattedStartDate && !userSwaps.contains(swap)) {
                        userSwaps.add(swap)
                    }
                }
            }
        }
        return userSwaps
    }

    private fun getAllSwapGroupsSwaps(): ArrayList<Swap> {
        // Builds a new preference reader on each call and flattens every group's swaps into one
        // list; it is empty without an application context.
        val swapGroupsDataSharedPreference =
            if (NurseGridApplication.getAppContext() != null) SwapsDataSharedPreference(
                NurseGridApplication.getAppContext()!!
            ) else null
        val swapGroupsList: List<SwapGroup>? = swapGroupsDataSharedPreference?.getSwapGroupsList()
        var swapsList: ArrayList<Swap> = ArrayList()
        if (swapGroupsList != null) {
            for (swapGroup: SwapGroup in swapGroupsList) {
                swapGroup.swaps?.let { swapsList.addAll(it) }
            }
        }
        return swapsList
    }

    fun addNewShiftsToStoredUserShifts(newShifts: ArrayList<Shift>?) {
        if (newShifts != null) {
            val currentUser = getCurrentUser()
            if (!Utility.isNullOrEmpty(newShifts)) {
                // New shifts are appended to the cached list, then repeats are removed with
                // distinct(), which keeps the first of equal shifts. Three stored shifts plus two
                // new ones, one equal to a stored shift, leave four.
                val storedShifts: ArrayList<Shift>? =
                    currentUser?.shifts ?: ArrayList<Shift>()

                newShifts.stream().forEach { shift -> storedShifts?.add(shift) }
                val allDistinctShifts: List<Shift>? = storedShifts?.stream()
                    ?.distinct()
                    ?.collect(Collectors.toList()) as List<Shift>?

                currentUser?.shifts = ArrayList(allDistinctShifts!!)

            }
            storeUserData(currentUser)
        }
    }

    fun clearDatabase() {
        // Empties every table, then the database's cached collections.
        mDatabase?.clearAllTables()
        mDatabase?.clearCachedData()
    }

    fun clearSharedPrefs() {
        // Clears the three helper stores; the preference manager and NGSharedPrefsHelper are not
        // cleared here.
        mHelper?.clearAllPrefs()
        mColleagueHelper?.clearAllPrefs()
        mWorksiteHelper?.clearAllPrefs()
    }

    fun getRememberedEmail(): String? {
        // Returns whatever the helper saved through rememberEmail, or null without a helper.
        return mHelper?.getRememberedEmails()
    }

    fun rememberEmail(email: String?) {
        // Passes null through to the helper unchanged.
        mHelper?.rememberEmail(email)
    }

}
