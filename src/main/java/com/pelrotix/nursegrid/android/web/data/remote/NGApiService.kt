/*
 * Declares the Retrofit contract for the backend's REST calls: each suspend method maps its
 * arguments onto URL path segments, query parameters or a form body, and the answer is decoded
 * into the declared model type. Most calls identify the session by sending a clientToken and a
 * userId as query parameters. ServiceCreator builds the implementation over one OkHttpClient whose
 * interceptors add JSON headers and inspect every answer for the maintenance, forced-logout and
 * forced-update codes. When one of these codes appears, appRequiresLogoutOrForceUpdate runs: it
 * deregisters push, wipes local data except the remembered email, and restarts the app on the
 * carousel screen.
 */
package com.pelrotix.nursegrid.android.web.data.remote

import android.content.Intent

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.data.model.ActivityFeedResponse
import com.pelrotix.nursegrid.android.web.data.model.AddShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.AllEventsResponse
import com.pelrotix.nursegrid.android.web.data.model.AllJobsLocationsResponse
import com.pelrotix.nursegrid.android.web.data.model.AuthProvidersResponse
import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.BaseSuccessResponse
import com.pelrotix.nursegrid.android.web.data.model.CalendarShareSettingsResponse
import com.pelrotix.nursegrid.android.web.data.model.CertificationResponse
import com.pelrotix.nursegrid.android.web.data.model.CertificationsResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBadgeResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBaseResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBaseStatusResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBasicInfoResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueStatusResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleaguesAvailableToSwapResponse
import com.pelrotix.nursegrid.android.web.data.model.CountriesResponse
import com.pelrotix.nursegrid.android.web.data.model.CoverageRequirementsResponse
import com.pelrotix.nursegrid.android.web.data.model.CreateNoteResponse
import com.pelrotix.nursegrid.android.web.data.model.CreatePersonalCalendarResponse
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
import com.pelrotix.nursegrid.android.web.data.model.EnableGCalShare
import com.pelrotix.nursegrid.android.web.data.model.EntityNodeResponse
import com.pelrotix.nursegrid.android.web.data.model.ErrorResponse
import com.pelrotix.nursegrid.android.web.data.model.FacilitiesSearchResponse
import com.pelrotix.nursegrid.android.web.data.model.FetchDepartmentsResponse
import com.pelrotix.nursegrid.android.web.data.model.FetchHolidaysResponse
import com.pelrotix.nursegrid.android.web.data.model.FetchNotesResponse
import com.pelrotix.nursegrid.android.web.data.model.FileUploadResponse
import com.pelrotix.nursegrid.android.web.data.model.ForgotPasswordResponse
import com.pelrotix.nursegrid.android.web.data.model.GenerateCalendarTokenResponse
import com.pelrotix.nursegrid.android.web.data.model.GroupConversation
import com.pelrotix.nursegrid.android.web.data.model.HealthcareWorkHistoryResponse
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
import com.pelrotix.nursegrid.android.web.data.model.NewEmployerResponse
import com.pelrotix.nursegrid.android.web.data.model.NoteDeleteResponse
import com.pelrotix.nursegrid.android.web.data.model.OpenShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.OpenShiftsResponse
import com.pelrotix.nursegrid.android.web.data.model.OverlappingColleaguesShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.PNConversation
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendarEventResponse
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendarEventsResponse
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendarsResponse
import com.pelrotix.nursegrid.android.web.data.model.PositionWrapper
import com.pelrotix.nursegrid.android.web.data.model.ProfessionsListResponse
import com.pelrotix.nursegrid.android.web.data.model.PubNubAuthTokenResponse
import com.pelrotix.nursegrid.android.web.data.model.PublishedScheduleBuildersWrapper
import com.pelrotix.nursegrid.android.web.data.model.RequestWorksiteResponse
import com.pelrotix.nursegrid.android.web.data.model.RequirementsResponse
import com.pelrotix.nursegrid.android.web.data.model.SSOTokenResponse
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEntitiesResponse
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEvents
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEventsResponse
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderShiftTypes
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderWrapper
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuildersWrapper
import com.pelrotix.nursegrid.android.web.data.model.SearchedColleaguesResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftEligiblePosition
import com.pelrotix.nursegrid.android.web.data.model.ShiftPermissionResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflectionResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftTypeResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftsWrapperResponse
import com.pelrotix.nursegrid.android.web.data.model.SignInResponse
import com.pelrotix.nursegrid.android.web.data.model.SignUpResponse
import com.pelrotix.nursegrid.android.web.data.model.SpecialtiesListResponse
import com.pelrotix.nursegrid.android.web.data.model.StaffPoolResponse
import com.pelrotix.nursegrid.android.web.data.model.SwapCountWrapper
import com.pelrotix.nursegrid.android.web.data.model.SwapStatusResponse
import com.pelrotix.nursegrid.android.web.data.model.UpdateOpenShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.UserBlurbDetailsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserBlurbsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserCertificationsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserCredentialWrapper
import com.pelrotix.nursegrid.android.web.data.model.UserCredentialsWrapper
import com.pelrotix.nursegrid.android.web.data.model.UserDemographicResponse
import com.pelrotix.nursegrid.android.web.data.model.UserDemographicsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserEducationDetailsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserEducationsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserEmailsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserIsPrivateResponse
import com.pelrotix.nursegrid.android.web.data.model.UserLicenseDetailsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserLicensesResponse
import com.pelrotix.nursegrid.android.web.data.model.UserNameResponse
import com.pelrotix.nursegrid.android.web.data.model.UserNotificationPreferenceResponse
import com.pelrotix.nursegrid.android.web.data.model.UserPhoneNumbersResponse
import com.pelrotix.nursegrid.android.web.data.model.UserPhotoResponse
import com.pelrotix.nursegrid.android.web.data.model.UserPosition
import com.pelrotix.nursegrid.android.web.data.model.UserRequirementsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserSettingsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserSwapsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserTokenResponse
import com.pelrotix.nursegrid.android.web.data.model.UsersPhotoResponse
import com.pelrotix.nursegrid.android.web.data.model.VerifyEmailResponse
import com.pelrotix.nursegrid.android.web.data.model.WorkHistoriesResponse
import com.pelrotix.nursegrid.android.web.data.model.WorkSettingsListResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksiteDemographicsResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksitePositionResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksiteResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksiteUsersResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksitesResponse
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarShare
import com.pelrotix.nursegrid.android.web.data.model.notifications.UpdateNotificationsResponse
import com.pelrotix.nursegrid.android.web.data.model.notifications.UserNotificationsResponse
import com.pelrotix.nursegrid.android.web.notifications.GcmPubNubSubscriber
import com.pelrotix.nursegrid.android.web.notifications.IntercomUtil
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.carousel.CarouselActivity

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * API class to run network calls to backend server
 */
interface NGApiService {

    /**
     * This is the only call here that returns Response<T>, so every HTTP status comes back to the
     * caller without an exception and the caller must check isSuccessful and the error body
     * itself. Email and password travel as form fields in the request body, not in the URL, and no
     * clientToken or userId is sent. The last interceptor still peeks at a failed answer; a forced
     * code there reaches the logout routine, which returns at once when no token is stored.
     */
    @FormUrlEncoded
    @POST("auth/password")
    suspend fun signIn(@Field("email") email: String,
                       @Field("password") password: String): Response<SignInResponse>

    /**
     * Unlike most calls here, the userId and clientToken go in the form body, not the query
     * string. The return type is the bare SignInResponse, so a non-2xx status makes the suspend
     * call throw a Retrofit HttpException instead of returning.
     */
    @FormUrlEncoded
    @POST("auth/token")
    suspend fun reAuthenticate(@Field("userId") userId: Int,
                               @Field("clientToken") authToken: String): SignInResponse

    /**
     * Takes no arguments and sends no session parameters, so it can be called before anyone has
     * signed in.
     */
    @GET("auth/providers")
    suspend fun fetchAuthProviders(): AuthProvidersResponse


    /**
     * The leading slash makes Retrofit resolve this path from the host root of ENDPOINT, so any
     * path segment the base URL carries is dropped. A null Int? field such as employerId or
     * hospitalId is left out of the form body entirely rather than sent empty, and a null
     * clientToken drops that query parameter.
     */
    @FormUrlEncoded
    @POST("/users/{nurseId}/workHistories")
    suspend fun saveHealthcareWorkHistory(@Path("nurseId") nurseId: Int,
                               @Query("clientToken") Authorization: String?,
                               @Query("userId") userIdAth: Int,
                               @Field("healthcareRelated") healthcareRelated: Boolean,
                               @Field("jobTitle") jobTitle: String,
                               @Field("employmentType") employmentType:String,
                               @Field("employerId") employerId: Int?,
                               @Field("hospitalId") hospitalId: Int?,
                               @Field("professionId") professionId: Int?,
                               @Field("specialtyId") specialtyId: Int?,
                               @Field("workSettingId") workSettingId: Int?,
                               @Field("startDate") startDate:String,
                               @Field("endDate") endDate: String,
                               @Field("currentlyEmployed") currentlyEmployed: Boolean,
                               @Field("jobDescription") workDescription: String,
                               @Field("jobHeadline") jobHeadline: String): HealthcareWorkHistoryResponse

    /**
     * Sends the same form fields as saveHealthcareWorkHistory except healthcareRelated, and
     * addresses the record through two path ids. The leading slash again resolves from the host
     * root, and null Int? fields are omitted from the body, so the server receives no key for
     * them.
     */
    @FormUrlEncoded
    @PUT("/users/{nurseId}/workHistories/{userWorkHistoryId}")
    suspend fun updateHealthcareWorkHistory(
        @Path("nurseId") nurseId: Int,
        @Path("userWorkHistoryId") userWorkHistoryId: Int,
        @Query("clientToken") Authorization: String?,
        @Query("userId") userIdAth: Int,
        @Field("jobTitle") jobTitle: String,
        @Field("employmentType") employmentType:String,
        @Field("employerId") employerId: Int?,
        @Field("hospitalId") hospitalId: Int?,
        @Field("professionId") professionId: Int?,
        @Field("specialtyId") specialtyId: Int?,
        @Field("workSettingId") workSettingId: Int?,
        @Field("startDate") startDate:String,
        @Field("endDate") endDate: String,
        @Field("currentlyEmployed") currentlyEmployed: Boolean,
        @Field("jobDescription") workDescription: String,
        @Field("jobHeadline") jobHeadline: String): HealthcareWorkHistoryResponse

    /**
     * Unlike the save and update calls above, this path has no leading slash, so it resolves under
     * the base URL's own path rather than from the host root. Both ids are non-null Int, so the
     * path can always be built.
     */
    @DELETE("users/{nurseId}/workHistories/{userWorkHistoryId}")
    suspend fun removeWorkHistory(
        @Path("nurseId") nurseId: Int,
        @Path("userWorkHistoryId") userWorkHistoryId: Int,
        @Query("clientToken") Authorization: String?,
        @Query("userId") userIdAth: Int): BaseResult

    /**
     * The relative path resolves under the base URL, like removeWorkHistory. The nurseId path
     * value chooses whose histories are listed, while the userId query parameter identifies the
     * session.
     */
    @GET("users/{nurseId}/workHistories")
    suspend fun getWorkHistoriesList(
        @Path("nurseId") nurseId: Int,
        @Query("clientToken") Authorization: String?,
        @Query("userId") userIdAth: Int): WorkHistoriesResponse

    /**
     * The leading slash resolves from the host root. A null hospitalId or countryId is omitted
     * from the form body, so an employer can be sent with only its name and address fields.
     * postalCode is sent as the decimal text of the Int.
     */
    @FormUrlEncoded
    @POST("/employers")
    suspend fun addNewEmployer(
        @Query("clientToken") Authorization: String?,
        @Query("userId") userIdAth: Int,
        @Field("hospitalId") hospitalId: Int?,
        @Field("name") name: String,
        @Field("city") city: String,
        @Field("state") state: String,
        @Field("postalCode") postalCode: Int?,
        @Field("countryId") countryId: Int?): NewEmployerResponse

    @FormUrlEncoded
    @POST("borg/notes")
    suspend fun storeNoteRequest(
            @Query("clientToken") Authorization: String?,
            @Query("userId") userIdAth: Int,
            @Field("entityId") entityId: List<Int?>,
            @Field("entityType") entityType: String,
            @Field("content") note: String,
            @Field("visibilityStatus") visibiityLevel: Int
    ): CreateNoteResponse

    /**
     * Posts to the same borg/notes path as storeNoteRequest, but this method is not form-encoded:
     * every value, including the note text, travels URL-encoded in the query string, and Retrofit
     * sends an empty body. The visibility value goes under visibilityLevel here, not
     * visibilityStatus.
     */
    @POST("borg/notes")
    suspend fun createSwapNote(
            @Query("clientToken") Authorization: String?,
            @Query("userId") userIdAth: Int,
            @Query("entityId") entityId: Int,
            @Query("entityType") entityType: String,
            @Query("content") note: String,
            @Query("visibilityLevel") visibilityLevel: Int
    ): CreateNoteResponse

    /**
     * Each element of the list becomes its own entityIds[] query pair, and null elements are
     * skipped: [5, 9] gives entityIds[]=5&entityIds[]=9. An empty list sends no entityIds[] pair
     * at all. The Boolean is written as true or false under includeManagerOnlyNotes.
     */
    @GET("borg/notes")
    suspend fun fetchNotesRequest(
            @Query("clientToken") Authorization: String?,
            @Query("entityIds[]") entityId: ArrayList<Int?>,
            @Query("entityType") entityType: String,
            @Query("userId") userIdAth: Int,
            @Query("includeManagerOnlyNotes") visibilityStatus: Boolean): FetchNotesResponse


    /**
     * The note's uuid string is percent-encoded into its path segment, so characters such as a
     * slash cannot add a path level. Only the new content goes in the form body, and the answer is
     * decoded as FetchNotesResponse.
     */
    @FormUrlEncoded
    @PUT("borg/notes/{noteUuid}")
    suspend fun updateNoteRequest(@Path("noteUuid") entityId: String,
                                  @Query("clientToken") Authorization: String?,
                                  @Field("content") note: String,
                                  @Query("userId") userIdAth: Int): FetchNotesResponse

    /**
     * Addressed only by the uuid in the path; the answer is decoded as NoteDeleteResponse.
     */
    @DELETE("borg/notes/{noteUuid}")
    suspend fun deleteNoteRequest(@Path("noteUuid") entityId: String,
                                  @Query("clientToken") Authorization: String?,
                                  @Query("userId") userIdAth: Int): NoteDeleteResponse

    /**
     * The five path values are each percent-encoded, a slash included, so a value containing "/"
     * stays inside its own segment. The Kotlin userId fills the nurseId segment, while userIdAth
     * is sent separately as the userId query parameter; the two annotations are independent.
     */
    @PUT("borg/users/{nurseId}/notifications/{entityTypePortfolio}/{entityId}/{messageType}/{action}")
    suspend fun updateUserNotification(
        @Path("nurseId") userId: Int,
        @Path("entityTypePortfolio") entityTypePortfolio: String,
        @Path("entityId") notificationEntityId: Int,
        @Path("messageType") messageType: String,
        @Path("action") action: String,
        @Query("clientToken") Authorization: String?,
        @Query("userId") userIdAth: Int): UpdateNotificationsResponse

    /**
     * The search text is URL-encoded into the query parameter named query. An empty string still
     * sends query= with no value.
     */
    @GET("borg/search")
    suspend fun searchUsers(@Query("query") request: String,
                            @Query("clientToken") Authorization: String?,
                            @Query("userId") userIdAth: Int): SearchedColleaguesResponse

    /**
     * Each id in the list becomes a separate userIds[] query pair, so an empty list sends none.
     * Here the session user id is the first parameter, but Retrofit binds by annotation name, not
     * position.
     */
    @GET("borg/colleagues/some")
    suspend fun fetchSubsetOfUsersColleagues(@Query("userId") userId: Int,
                                             @Query("clientToken") Authorization: String?,
                                             @Query("userIds[]") usersId: ArrayList<Int>): ColleagueBasicInfoResponse

    /**
     * Sends the search text as the query parameter, with the session pair alongside, and decodes
     * the matches as FacilitiesSearchResponse.
     */
    @GET("borg/hospitals/fuzzysearch")
    suspend fun searchFacility(@Query("query") request: String,
                               @Query("clientToken") Authorization: String?,
                               @Query("userId") userIdAth: Int): FacilitiesSearchResponse

    /**
     * Sends no clientToken or userId; the hospital id in the path is the only input.
     */
    @GET("borg/hospitals/{hospitalId}/departments")
    suspend fun getFacilityDepartments(@Path("hospitalId") id: Int): FetchDepartmentsResponse

    /**
     * Takes no arguments and no session parameters; the relative path resolves under the base URL.
     */
    @GET("holidays")
    suspend fun getListOfHolidays(): FetchHolidaysResponse

    /**
     * A DELETE on the shift's swaps collection, with nothing in a body; the answer is decoded as
     * the shift itself (ShiftResponse).
     */
    @DELETE("borg/shifts/{shiftId}/swaps")
    suspend fun retractSwapOrGiveaway(@Path("shiftId") shiftId: Int,
                                      @Query("clientToken") Authorization: String?,
                                      @Query("userId") userIdAth: Int): ShiftResponse

    /**
     * The leading slash resolves from the host root. userIdAth goes in the query string and userId
     * in the form body as separate values. Null entries in targetUserIds are skipped, and each
     * remaining id becomes its own targetUserIds[] pair. An empty preferredDates list sends no
     * preferredDates[] field.
     */
    @FormUrlEncoded
    @POST("/borg/shifts/{shiftId}/swaps")
    suspend fun addSwap(@Path("shiftId") shiftId: Int,
                        @Query("clientToken") Authorization: String?,
                        @Query("userId") userIdAth: Int,
                        @Field("userId") userId: Int,
                        @Field("targetUserIds[]") targetUserIds: Array<Int?>,
                        @Field("preferredDates[]") preferredDates: ArrayList<String>,
                        @Field("typeId") typeId: Int,
                        @Field("notes") notes: String): CreateSwapResponseWrapper

    /**
     * Uses the same form shape as addSwap, without preferred dates or notes. This path has no
     * leading slash, so it resolves under the base URL's path. The userId appears both as a query
     * parameter and as a form field.
     */
    @FormUrlEncoded
    @POST("borg/shifts/{shiftId}/giveaways")
    suspend fun createGiveaway(@Path("shiftId") shiftId: Int,
                               @Query("clientToken") Authorization: String?,
                               @Query("userId") userIdAth: Int,
                               @Field("userId") userId: Int,
                               @Field("targetUserIds[]") targetUserIds: Array<Int?>,
                               @Field("typeId") typeId: Int): UserSwapsResponse


    ///Favorite a colleague api calls
    @POST("borg/colleagues/favorite/{colleagueId}")
    suspend fun favoriteExistingColleague(@Path("colleagueId") nurseId: Int,
                                          @Query("clientToken") Authorization: String?,
                                          @Query("userId") userIdAth: Int): ColleagueBaseStatusResponse

    /**
     * The counterpart of favoriteExistingColleague above. It is a bodiless POST, so Retrofit sends
     * an empty body, and the colleague id fills the path.
     */
    @POST("borg/colleagues/unfavorite/{colleagueId}")
    suspend fun unFavoriteExistingColleague(@Path("colleagueId") nurseId: Int,
                                            @Query("clientToken") Authorization: String?,
                                            @Query("userId") userIdAth: Int): ColleagueBaseStatusResponse

    /**
     * The token here is a non-null String, so callers cannot omit clientToken the way the
     * nullable-token calls allow.
     */
    @GET("borg/colleaguesFavs")
    suspend fun fetchFavoriteColleagues(@Query("clientToken") Authorization: String,
                                        @Query("userId") userIdAth: Int): ColleagueBaseResponse

    /**
     * A null token simply drops the clientToken query parameter from the request.
     */
    @GET("borg/colleagues")
    suspend fun fetchAllUserColleagues(@Query("clientToken") Authorization: String?,
                                       @Query("userId") userIdAth: Int): ColleagueBaseResponse

    /**
     * Sends the same GET to borg/colleagues as fetchAllUserColleagues and decodes the same type.
     * The only difference is that the token parameter is a non-null String.
     */
    @GET("borg/colleagues")
    suspend fun fetchAllUserColleaguesTest(@Query("clientToken") Authorization: String,
                                       @Query("userId") userIdAth: Int): ColleagueBaseResponse

    /**
     * Sends only the session pair and decodes the colleague badge data.
     */
    @GET("borg/colleagues/badge")
    suspend fun fetchColleaguesBadge(@Query("clientToken") Authorization: String?,
                                     @Query("userId") userIdAth: Int): ColleagueBadgeResponse

    /**
     * A null type throws from Retrofit before any request is made, because path values must be
     * non-null. A null pageNumber only leaves the page query parameter out.
     */
    @GET("borg/colleagues/{type}")
    suspend fun fetchColleaguesByType(@Path("type") type: String?,
                                      @Query("page") pageNumber: Int?,
                                      @Query("clientToken") Authorization: String?,
                                      @Query("userId") userIdAth: Int): ColleagueBaseResponse

    /**
     * Uses the same URL template as fetchColleaguesByType but never sends a page parameter; a null
     * type likewise throws before sending.
     */
    @GET("borg/colleagues/{type}")
    suspend fun fetchAllColleaguesByType(@Path("type") type: String?,
                                         @Query("clientToken") Authorization: String?,
                                         @Query("userId") userIdAth: Int): ColleagueBaseResponse

    /**
     * The hospital and department ids fill the path, and the session pair goes in the query
     * string.
     */
    @GET("borg/hospitals/{hospitalId}/departments/{departmentId}/users")
    suspend fun fetchWorksiteUsers(@Path("hospitalId") hospitalId: Int,
                                   @Path("departmentId") departmentId: Int,
                                   @Query("clientToken") Authorization: String?,
                                   @Query("userId") userId: Int): WorksiteUsersResponse

    /**
     * A bodiless POST, so Retrofit sends an empty body; the answer is decoded as a colleague
     * status.
     */
    @POST("borg/colleagues/block/{colleagueId}")
    suspend fun blockColleague(@Path("colleagueId") nurseId: Int,
                               @Query("clientToken") Authorization: String?,
                               @Query("userId") userIdAth: Int): ColleagueBaseStatusResponse

    /**
     * Get all published schedule builders for a user
     */
    @GET("borg/users/{currentUserId}/scheduleBuilders/published")
    suspend fun getPublishedScheduleBuilders(
            @Path("currentUserId") currentUserId: Int,
            @Query("start") startDate: String?,
            @Query("end") endDate: String?,
            @Query("userId") userId: Int,
            @Query("clientToken") clientToken: String?): PublishedScheduleBuildersWrapper

    /**
     * Gets the schedule builders for user associated with this app client
     */
    @GET("borg/users/{currentUserId}/scheduleBuilders")
    suspend fun getActiveScheduleBuilders(
            @Path("currentUserId") currentUserId: Int,
            @Query("userId") userId: Int,
            @Query("clientToken") clientToken: String?): ScheduleBuildersWrapper

    /**
     * get coverage requirements for a user in a given schedule builder
     */
    @GET("borg/scheduleBuilders/{scheduleBuilderId}/coverageRequirements/{nurseId}")
    suspend fun getCoverageRequirementsForUser(
            @Path("scheduleBuilderId") scheduleBuilderId: Int,
            @Path("nurseId") nurseId: Int?,
            @Query("userId") userId: Int,
            @Query("clientToken") clientToken: String?): CoverageRequirementsResponse


    /**
     * get schedule builder shift types
     */
    @GET("borg/scheduleBuilders/{scheduleBuilderId}/shiftTypes")
    suspend fun getScheduleBuilderShiftTypes(@Path("scheduleBuilderId") scheduleBuilderId: Int,
                                             @Query("userId") userId: Int,
                                             @Query("clientToken") clientToken: String?): ScheduleBuilderShiftTypes

    /**
     * get events associated with a given schedule builder
     */
    @GET("borg/scheduleBuilders/{scheduleBuilderId}/events")
    suspend fun getScheduleBuilderEvents(@Path("scheduleBuilderId") scheduleBuilderId: Int,
                                         @Query("userId") userId: Int,
                                         @Query("clientToken") clientToken: String?): ScheduleBuilderEventsResponse


    /**
     * get events associated with a given schedule builder & a given shift type
     */
    @GET("borg/scheduleBuilders/{scheduleBuilderId}/event/shiftType/{shiftTypeId}")
    suspend fun getScheduleBuilderEventsByShiftType(@Path("scheduleBuilderId") scheduleBuilderId: Int,
                                                    @Path("shiftTypeId") shiftTypeId: Int,
                                                    @Query("userId") userId: Int,
                                                    @Query("clientToken") clientToken: String?): ScheduleBuilderEventsResponse




    /**
     * submit schedule builds events
     */
    @POST("borg/scheduleBuilders/{scheduleBuilderId}/events/user")
    suspend fun submitScheduleBuilderEvents(@Path("scheduleBuilderId") scheduleBuilderId: Int,
                                            @Body scheduleBuilderEvents: ScheduleBuilderEvents,
                                            @Query("isUserApproved") isUserApproved: Int,
                                            @Query("userId") userId: Int,
                                            @Query("clientToken") clientToken: String?): ScheduleBuilderWrapper

    /**
     * add a new worksite for the user
     */
    @FormUrlEncoded
    @POST("borg/worksites")
    suspend fun addNewWorksite(
            @Query("clientToken") Authorization: String?,
            @Query("userId") userIdAth: Int,
            @Field("hospitalId") hospitalId: Int,
            @Field("departmentId") departmentId: Int,
            @Field("colorHex") colorHex: String?): WorksiteResponse


    /**
     * This path sits outside borg/ and resolves under the base URL. The facility name, city and
     * state are free text carried URL-encoded in the form body.
     */
    @FormUrlEncoded
    @POST("worksites/request")
    suspend fun requestNewWorksite(
            @Field("facilityName") facilityName: String,
            @Field("city") city: String,
            @Field("state") state: String,
            @Query("clientToken") Authorization: String?,
            @Query("userId") userIdAth: Int): RequestWorksiteResponse

    /**
     * A bodiless DELETE addressed by the worksite id; the answer is decoded as
     * RequestWorksiteResponse.
     */
    @DELETE("borg/worksites/{worksiteId}")
    suspend fun deleteWorksite(@Path("worksiteId") worksiteId: Int,
                               @Query("clientToken") Authorization: String?,
                               @Query("userId") userIdAth: Int): RequestWorksiteResponse

    /**
     * colorHex is the only form field, so a null value leaves the form body empty while the PUT
     * still goes out.
     */
    @FormUrlEncoded
    @PUT("borg/worksites/{worksiteId}")
    suspend fun updateWorksiteColor(@Path("worksiteId") worksiteId: Int,
                                    @Query("clientToken") Authorization: String?,
                                    @Query("userId") userId: Int,
                                    @Field("colorHex") colorHex: String?): WorksiteResponse

    /**
     * Api call to get the user's worksite list
     */
    @GET("borg/users/{nurseId}/worksites")
    suspend fun getUserWorksites(@Path("nurseId") userNurseId: Int,
                                 @Query("clientToken") Authorization: String?,
                                 @Query("userId") userId: Int): WorksitesResponse


    /**
     * get worksite details for a worksite id
     */
    @GET("borg/worksites/{worksiteId}")
    suspend fun getWorksite(@Path("worksiteId") worksiteId: Int,
                            @Query("clientToken") Authorization: String?,
                            @Query("userId") userId: Int): WorksiteResponse

    /**
     * authentication register for new user
     */
    @FormUrlEncoded
    @POST("borg/users")
    suspend fun signUp(@Field("firstName") first: CharSequence,
                       @Field("lastName") last: CharSequence,
                       @Field("email") email: CharSequence,
                       @Field("password") password: String,
                       @Field("profilePicture") picture: String?): SignUpResponse

    /**
     * Verifies if email is associated with an user account
     */
    @FormUrlEncoded
    @POST("auth/verify")
    suspend fun verifyEmail(@Field("email") email: String): VerifyEmailResponse

    /**
     * Sending forgot password details to backend to construct reset email
     */
    @FormUrlEncoded
    @PUT("borg/users/reset")
    suspend fun forgotPassword(@Field("email") email: String): ForgotPasswordResponse

    /**
     * API request to get user name info from server
     */
    @GET("borg/users/{userId}/name")
    suspend fun getUserName(@Path("userId") userId: Int,
                            @Query("clientToken") Authorization: String?,
                            @Query("userId") userIdAth: Int): UserNameResponse

    /**
     * API request to get a list of phone numbers associated with a user
     */
    @GET("borg/users/{userId}/phoneNumbers")
    suspend fun getUserPhoneNumbers(@Path("userId") userId: Int,
                            @Query("clientToken") Authorization: String?,
                            @Query("userId") userIdAth: Int): UserPhoneNumbersResponse

    @DELETE("borg/users/{userId}/phoneNumbers/{phoneNumberId}")
    suspend fun deleteUserPhoneNumber(@Path("phoneNumberId") phoneNumberId: Int,
                          @Path("userId") userId: Int,
                          @Query("clientToken") Authorization: String?,
                          @Query("userId") userIdAth: Int): DeleteUserEmailResponse


    /**
     * The new number is the only form field, and the user id in the path chooses whose list it
     * joins.
     */
    @FormUrlEncoded
    @POST("borg/users/{userId}/phoneNumbers")
    suspend fun createUserPhoneNumber(@Path("userId") userId: Int,
                          @Query("clientToken") Authorization: String?,
                          @Query("userId") userIdAth: Int,
                          @Field("phoneNumber") phoneNumber: String): CreateUserPhoneNumberResponse

    /**
     * Decodes the same CreateUserPhoneNumberResponse as createUserPhoneNumber. The two ids bind by
     * name to the URL template.
     */
    @FormUrlEncoded
    @PUT("borg/users/{userId}/phoneNumbers/{phoneNumberId}")
    suspend fun updateUserPhoneNumber(@Path("phoneNumberId") phoneNumberId: Int,
                          @Path("userId") userId: Int,
                          @Query("clientToken") Authorization: String?,
                          @Query("userId") userIdAth: Int,
                          @Field("phoneNumber") phoneNumber: String): CreateUserPhoneNumberResponse

    /**
     * The leading slash resolves from the host root, outside borg/. The sourceType string is
     * percent-encoded into its own segment, and the number travels in the form body.
     */
    @FormUrlEncoded
    @POST("/users/{nurseId}/phoneNumbers/{sourceType}")
    suspend fun addJobContactPhoneNumber(@Path("nurseId") nurseId: Int,
                          @Path("sourceType") sourceType: String,
                          @Query("clientToken") Authorization: String?,
                          @Query("userId") userId: Int,
                          @Field("phoneNumber") phoneNumber: String): BaseResult

    /**
     * API request to get a list of emails associated with a user
     */
    @GET("borg/users/{userId}/emails")
    suspend fun getUserEmails(@Path("userId") userId: Int,
                              @Query("clientToken") Authorization: String?,
                              @Query("userId") userIdAth: Int): UserEmailsResponse

    /**
     * emailId is nullable, but a null value makes Retrofit throw before sending, so callers must
     * pass an id.
     */
    @DELETE("borg/users/{userId}/emails/{emailId}")
    suspend fun deleteUserEmail(@Path("emailId") emailId: Int?,
                          @Path("userId") userId: Int,
                          @Query("clientToken") Authorization: String?,
                          @Query("userId") userIdAth: Int): DeleteUserEmailResponse

    /**
     * The address travels in the form body under email, and the answer is decoded as
     * CreateUserEmailResponse.
     */
    @FormUrlEncoded
    @POST("borg/users/{userId}/emails")
    suspend fun createUserEmail(@Path("userId") userId: Int,
                          @Query("clientToken") Authorization: String?,
                          @Query("userId") userIdAth: Int,
                          @Field("email") email: String): CreateUserEmailResponse

    /**
     * Same form and response as createUserEmail, with the email id added as a path segment.
     */
    @FormUrlEncoded
    @PUT("borg/users/{userId}/emails/{emailId}")
    suspend fun updateUserEmail(@Path("emailId") emailId: Int,
                          @Path("userId") userId: Int,
                          @Query("clientToken") Authorization: String?,
                          @Query("userId") userIdAth: Int,
                          @Field("email") email: String): CreateUserEmailResponse

    /**
     * Not form-encoded, unlike addJobContactPhoneNumber: the email address travels in the query
     * string under email, even though the parameter is named emailId, and the POST carries an
     * empty body. The leading slash resolves from the host root.
     */
    @POST("/users/{nurseId}/emails/{sourceType}")
    suspend fun addJobContactEmail(@Path("nurseId") nurseId: Int,
                          @Path("sourceType") sourceType: String,
                          @Query("clientToken") Authorization: String?,
                          @Query("userId") userId: Int,
                          @Query("email") emailId: String): BaseResult

    /**
     * Api request to get user's credentials
     */
    @GET("borg/credentials/fetchUserCredentials")
    suspend fun fetchUserCredentials(@Query("clientToken") Authorization: String?,
                                     @Query("userId") userIdAth: Int): UserCredentialsWrapper

    /**
     * Api request to get another user's credentials by user id
     */
    @GET("borg/credentials/fetchUserCredentials/{nurseId}")
    suspend fun fetchAllUserCredentials(@Path("nurseId") userId: Int,
                                        @Query("clientToken") Authorization: String?,
                                        @Query("userId") userIdAth: Int): UserCredentialsWrapper

    /**
     * Api request to delete user credential by credential id
     */
    @DELETE("borg/credentials/deleteUserCredential/{nurseId}/{userCredentialId}")
    suspend fun deleteUserCredential(@Path("userCredentialId") credentialId: Int,
                                           @Path("nurseId") currentUserId: Int,
                                           @Query("clientToken") Authorization: String?,
                                           @Query("userId") userIdAth: Int): UserCredentialsWrapper
    /**
     * Api request to create new user credential
     */
    @FormUrlEncoded
    @POST("borg/credentials/createUserCredential/{nurseId}")
    suspend fun createUserCredential(@Path("nurseId") nurseId: Int,
                                     @Field("credentialId") credentialId: Int,
                                     @Query("clientToken") Authorization: String?,
                                     @Query("userId") userIdAth: Int): UserCredentialWrapper

    /**
     * Api request to update user credential by credential id
     */
    @FormUrlEncoded
    @PUT("/borg/credentials/updateUserCredential/{userCredentialId}")
    suspend fun updateUserCredential(@Path("userCredentialId") userCredentialId: Int?,
                                     @Field("credentialId") credentialId:Int?,
                                     @Field("issueDate") issueDate: String?,
                                     @Field("hasExpirationDate") hasExpirationDate: Int,
                                     @Field("expirationDate") expirationDate: String?,
                                     @Field("trainingCenterName") trainingCenterName: String?,
                                     @Field("trainingCenterId") trainingId: String?,
                                     @Field("instructorName") instructorName: String?,
                                     @Field("instructorId") instructorId: String?,
                                     @Field("primaryExpirationReminderDays") primaryExpirationReminderDays: String?,
                                     @Field("secondaryExpirationReminderDays") secondaryExpirationReminderDays: String?,
                                     @Query("clientToken") Authorization: String?,
                                     @Query("userId") userIdAth: Int): UserCredentialWrapper

    /**
     * Api request to get all the credentials available in the app (database)
     */
    @GET("borg/credentials")
    suspend fun fetchAllCredentials(@Query("clientToken") Authorization: String?,
                                    @Query("userId") userIdAth: Int): CredentialWrapper

    /**
     * Api request to get all the licenses available in the app (database)
     */
    @GET("/licenses")
    suspend fun fetchLicenses(@Query("clientToken") Authorization: String?,
                              @Query("userId") nurseId: Int): LicensesResponse

    /**
     * Api request to update a credential photo
     */
    @FormUrlEncoded
    @POST("/borg/credentials/uploadPhoto/{userId}/{userCredentialId}/{type}")
    suspend fun updateCredentialPhoto(@Path("userCredentialId") userCredentialId:Int?,
                                      @Path("userId") userId:Int,
                                      @Path("type") type: String?,
                                      @Field("photo") photo: String?,
                                      @Query("clientToken") Authorization: String?,
                                      @Query("userId") userIdAth: Int): UserCredentialWrapper
    /**
     * The clientToken is declared last here, but query order in the signature does not matter to
     * the request.
     */
    @GET("borg/users/{nurseId}/requirements")
    suspend fun getUserRequirements(@Path("nurseId") nurseId: Int,
                                    @Query("userId") userId: Int,
                                    @Query("clientToken") Authorization: String?): UserRequirementsResponse

    /**
     * Api request to set user to an active user
     */
    @POST("borg/users/{userId}/opened")
    suspend fun activateUserOpenEvent(@Path("userId") userId: Int,
                                      @Query("clientToken") Authorization: String?,
                                      @Query("userId") userIdAth: Int): BaseResult

    /**
     * API request to get shifts overlapping the given range
     */
    @GET("/borg/shifts/overlapping/all/{type}/{start}/{end}")
    suspend fun getOverlappingAllColleagueShifts(@Path("type") type: String,
                                                 @Path("start") startTime: String,
                                                 @Path("end") endTime: String,
                                                 @Query("clientToken") Authorization: String?,
                                                 @Query("userId") userIdAth: Int): OverlappingColleaguesShiftResponse

    /**
     * API request to get colleague shifts overlapping the given range
     */
    @GET("/borg/shifts/overlapping/colleagues/{type}/{start}/{end}")
    suspend fun getOverlappingColleagueShifts(@Path("type") type: String,
                                              @Path("start") startTime: String,
                                              @Path("end") endTime: String,
                                              @Query("clientToken") Authorization: String?,
                                              @Query("userId") userIdAth: Int): OverlappingColleaguesShiftResponse


    /**
     * API request to get the user's staff pools
     */
    @GET("borg/users/{userId}/staffPools")
    suspend fun getStaffPools(@Path("userId") userId: Int,
                                                 @Query("clientToken") Authorization: String?,
                                                 @Query("userId") userIdAth: Int): StaffPoolResponse


    /**
     * API request to get the swap counts
     */
    @GET("users/{userId}/swaps/counts")
    suspend fun getSwapCount(@Path("userId") userId: Int,
                             @Query("clientToken") Authorization: String?,
                             @Query("userId") userIdAth: Int): SwapCountWrapper

    /**
     * API request to get the user's swaps in a range
     */
    @GET("borg/users/{userId}/swaps/{start}/{end}")
    suspend fun getSwaps(@Path("userId") userId: Int,
                         @Path("start") startTime: String?,
                         @Path("end") endTime: String?,
                         @Query("clientToken") Authorization: String?,
                         @Query("userId") userIdAth: Int): UserSwapsResponse

    /**
     * API request to get the user's giveaways in a range
     */
    @GET("borg/users/{userId}/giveaways/{start}/{end}")
    suspend fun getGiveaways(@Path("userId") userId: Int,
                         @Path("start") startTime: String?,
                         @Path("end") endTime: String?,
                         @Query("clientToken") Authorization: String?,
                         @Query("userId") userIdAth: Int): UserSwapsResponse


    /**
     * Starts the flex-off, giveaway and swap actions. Each is a bodiless call on the swap id,
     * accepts and declines answer with SwapStatusResponse, and dismissals answer with
     * BaseSuccessResponse. A PUT with neither a body nor form fields is sent with an empty body.
     */
    @PUT("borg/flexOffs/{swapId}/user/accept")
    suspend fun acceptFlexOff(
            @Path("swapId") swapId: Int,
            @Query("clientToken") Authorization: String?,
            @Query("userId") userIdAth: Int
    ): SwapStatusResponse

    /**
     * Has the same shape as dismissFlexOff, dismissGiveaway and dismissSwap, but targets
     * borg/atbocs, and it answers with BaseSuccessResponse as they do.
     */
    @PUT("borg/atbocs/{swapId}/user/dismiss")
    suspend fun dismissATBOCS(
            @Path("swapId") swapId: Int,
            @Query("clientToken") Authorization: String?,
            @Query("userId") userIdAth: Int
    ): BaseSuccessResponse


    /**
     * The decline counterpart of acceptFlexOff, on the same path with decline in place of accept.
     */
    @PUT("borg/flexOffs/{swapId}/user/decline")
    suspend fun declineFlexOff(
            @Path("swapId") swapId: Int,
            @Query("clientToken") Authorization: String?,
            @Query("userId") userIdAth: Int
    ): SwapStatusResponse

    /**
     * Dismissal answers with BaseSuccessResponse rather than a swap status.
     */
    @PUT("borg/flexOffs/{swapId}/user/dismiss")
    suspend fun dismissFlexOff(
            @Path("swapId") swapId: Int,
            @Query("clientToken") Authorization: String?,
            @Query("userId") userIdAth: Int
    ): BaseSuccessResponse

    /**
     * The originator's accept uses the user/accept action, while the target user's accept further
     * down uses user/respond.
     */
    @PUT("borg/giveaways/{swapId}/user/accept")
    suspend fun acceptGiveawayAsOriginator(
            @Path("swapId") swapId: Int,
            @Query("clientToken") Authorization: String?,
            @Query("userId") userIdAth: Int
    ): SwapStatusResponse

    /**
     * The originator's decline is a DELETE on the giveaway resource itself, not a user/decline
     * action like the target user's.
     */
    @DELETE("borg/giveaways/{swapId}")
    suspend fun declineGiveawayAsOriginator(
            @Path("swapId") swapId: Int,
            @Query("clientToken") Authorization: String?,
            @Query("userId") userIdAth: Int
    ): SwapStatusResponse

    /**
     * The target user's accept goes to user/respond, not user/accept, and carries no body.
     */
    @PUT("borg/giveaways/{swapId}/user/respond")
    suspend fun acceptGiveawayAsTargetUser(
            @Path("swapId") swapId: Int,
            @Query("clientToken") Authorization: String?,
            @Query("userId") userIdAth: Int
    ): SwapStatusResponse

    /**
     * The target user's decline uses the user/decline action and returns the updated status.
     */
    @PUT("borg/giveaways/{swapId}/user/decline")
    suspend fun declineGiveawayAsTargetUser(
            @Path("swapId") swapId: Int,
            @Query("clientToken") Authorization: String?,
            @Query("userId") userIdAth: Int
    ): SwapStatusResponse

    /**
     * Answers with BaseSuccessResponse like the other dismiss calls.
     */
    @PUT("borg/giveaways/{swapId}/user/dismiss")
    suspend fun dismissGiveaway(
            @Path("swapId") swapId: Int,
            @Query("clientToken") Authorization: String?,
            @Query("userId") userIdAth: Int
    ): BaseSuccessResponse

    /**
     * Mirrors acceptGiveawayAsOriginator on the swaps path.
     */
    @PUT("borg/swaps/{swapId}/user/accept")
    suspend fun acceptSwapAsOriginator(
            @Path("swapId") swapId: Int,
            @Query("clientToken") Authorization: String?,
            @Query("userId") userIdAth: Int
    ): SwapStatusResponse

    /**
     * Like the giveaway originator's decline, this DELETEs the swap resource itself.
     */
    @DELETE("borg/swaps/{swapId}")
    suspend fun declineSwapAsSwapOriginator(
            @Path("swapId") swapId: Int,
            @Query("clientToken") Authorization: String?,
            @Query("userId") userIdAth: Int
    ): SwapStatusResponse

    /**
     * The only swap action here with a form body: the shiftId field is sent alongside the swapId
     * in the path.
     */
    @FormUrlEncoded
    @PUT("borg/swaps/{swapId}/user/respond")
    suspend fun acceptSwapAsTargetUser(
            @Path("swapId") swapId: Int,
            @Query("clientToken") Authorization: String?,
            @Query("userId") userIdAth: Int,
            @Field("shiftId") shiftId: Int
    ): SwapStatusResponse

    /**
     * A bodiless PUT answered with BaseSuccessResponse.
     */
    @PUT("borg/swaps/{swapId}/user/dismiss")
    suspend fun dismissSwap(
            @Path("swapId") swapId: Int,
            @Query("clientToken") Authorization: String?,
            @Query("userId") userIdAth: Int
    ): BaseSuccessResponse

    /**
     * Mirrors declineGiveawayAsTargetUser on the swaps path.
     */
    @PUT("borg/swaps/{swapId}/user/decline")
    suspend fun declineSwapAsTargetUser(
            @Path("swapId") swapId: Int,
            @Query("clientToken") Authorization: String?,
            @Query("userId") userIdAth: Int
    ): SwapStatusResponse

    /**
     * API request to update a partial swap response
     */
    @FormUrlEncoded
    @POST("swaps/{swapId}")
    suspend fun updatePartialResponse(@Path("swapId") swapId: Int,
                                                        @Query("clientToken") Authorization: String?,
                                                        @Query("userId") userIdAth: Int,
                                                        @Field("statusId") statusId: Int,
                                                        @Field("start") start: String,
                                                        @Field("end") end: String): ShiftsWrapperResponse

    /**
     * POST API to make the user private
     */
    @POST("borg/users/{userId}/private")
    suspend fun setUserProfilePrivate(@Path("userId") userId: Int,
                                      @Query("clientToken") Authorization: String?,
                                      @Query("userId") userIdAth: Int): UserIsPrivateResponse

    /**
     * POST API to make the user public
     */
    @POST("borg/users/{userId}/public")
    suspend fun setUserProfilePublic(@Path("userId") userId: Int,
                                     @Query("clientToken") Authorization: String?,
                                     @Query("userId") userIdAth: Int): UserIsPrivateResponse

    /**
     * GET API to check whether the user profile is private
     */
    @GET("borg/users/{userId}/isProfilePrivate")
    suspend fun getUserPrivateProfileStatus(@Path("userId") userId: Int,
                                            @Query("clientToken") Authorization: String?,
                                            @Query("userId") userIdAth: Int): UserIsPrivateResponse

    /**
     * API call to get the user profile picture
     */
    @GET("borg/users/{userId}/profilePhoto")
    suspend fun getUserProfilePhoto(@Path("userId") userId: Int,
                                    @Query("clientToken") Authorization: String?,
                                    @Query("userId") userIdAth: Int): UserPhotoResponse

    /**
     * API call to update user profile picture to the server
     */
    @FormUrlEncoded
    @POST("borg/users/{userId}/uploadProfilePhoto")
    suspend fun updateProfilePhoto(@Path("userId") userId: Int,
                                   @Field("photo") photo: String,
                                   @Query("clientToken") Authorization: String?,
                                   @Query("userId") userIdAth: Int): UserPhotoResponse

    /**
     * API request to get all the certifications available in the app (database)
     */
    @GET("/certifications")
    suspend fun fetchAllCertifications(@Query("clientToken") Authorization: String?,
                                       @Query("userId") nurseId: Int): CertificationsResponse

    /**
     * API request to get all the professions available in the app (database)
     */
    @GET("/professions")
    suspend fun getProfessions(@Query("clientToken") Authorization: String?,
                                       @Query("userId") nurseId: Int): ProfessionsListResponse

    /**
     * Api call to update user position
     */
    @FormUrlEncoded
    @POST("positions/user/{userId}")
    suspend fun setUserPosition(@Path("userId") userId:Int,
                                @Query("clientToken") Authorization: String?,
                                @Query("userId") userIdAth: Int,
                                @Field("positionId") positionId:Int): UserPosition

    /**
     * Api call to set the position of a worksite
     */
    @POST("positions/worksite/{worksiteId}")
    suspend fun setWorksitePosition(@Path("worksiteId") worksiteId:Int,
                                    @Query("clientToken") Authorization: String?,
                                    @Query("userId") userId: Int,
                                    @Query("positionId") positionId:Int): WorksitePositionResponse

    /**
     * Api call to get all the possible user positions
     * POSITION API
     */
    @GET("positions")
    suspend fun getPositions(@Query("clientToken") Authorization: String?,
                             @Query("userId") userIdAth: Int): PositionWrapper

    /**
     * Api call to get user position
     */
    @GET("positions/user/{userId}")
    suspend fun getUserPosition(@Path("userId") userId:Int,
                                @Query("clientToken") Authorization: String?,
                                @Query("userId") userIdAth: Int): UserPosition

    /**
     * Api call to create user Certification
     */
    @FormUrlEncoded
    @POST("/users/{nurseId}/certifications")
    suspend fun createUserCertification(@Path("nurseId") nurseId:Int?,
                                        @Field("certificationBodyId") certificationBodyId: Int?,
                                        @Field("certificationId") certificationId: Int?,
                                        @Field("certificationNumber")certificationNumber: String?,
                                        @Field("certificationNumberNotIssued")certificationNumberNotIssued: Boolean?,
                                        @Field("issueDate")issueDate: String?,
                                        @Field("expirationDate")expirationDate: String?,
                                        @Query("clientToken") Authorization: String?,
                                        @Query("userId") userIdAth: Int): CertificationResponse

    /**
     * Api call to delete user Certification
     */
    @DELETE("/users/{nurseId}/certifications/{userCertificationId}")
    suspend fun deleteUserCertification(@Path("nurseId") nurseId:Int?,
                                        @Path("userCertificationId") userCertificationId: Int?,
                                        @Query("clientToken") Authorization: String?,
                                        @Query("userId") userIdAth: Int): BaseResult

    /**
     * Api call to delete user Certification file
     */
    @DELETE("/users/{nurseId}/certifications/{userCertificationId}/files/{userFileId}")
    suspend fun deleteUserCertificationFile(@Path("nurseId") nurseId:Int?,
                                            @Path("userCertificationId") userCertificationId: Int?,
                                            @Path("userFileId") userFileId: Int?,
                                            @Query("clientToken") Authorization: String?,
                                            @Query("userId") userIdAth: Int): BaseResult

    /**
     * Api call to delete user Credential file
     */
    @DELETE("/users/{nurseId}/credentials/{userCredentialId}/files/{userFileId}")
    suspend fun deleteUserCredentialFile(@Path("nurseId") nurseId:Int?,
                                         @Path("userCredentialId") userCredentialId: Int?,
                                         @Path("userFileId") userFileId: Int?,
                                         @Query("clientToken") Authorization: String?,
                                         @Query("userId") userIdAth: Int): BaseResult

    /**
     * Api call to upload Certification file
     */
    @FormUrlEncoded
    @POST("/users/{nurseId}/certifications/{userCertificationId}/files")
    suspend fun uploadUserCertificationFile(@Path("nurseId") nurseId:Int?,
                                            @Path("userCertificationId") userCertificationId: Int?,
                                            @Field("file") file:String,
                                            @Field("userFilename") filename: String,
                                            @Query("clientToken") Authorization: String?,
                                            @Query("userId") userIdAth: Int): FileUploadResponse

    /**
     * Api call to upload Credential file
     */
    @FormUrlEncoded
    @POST("/users/{nurseId}/credentials/{userCredentialId}/files")
    suspend fun uploadUserCredentialFile(@Path("nurseId") nurseId:Int?,
                                         @Path("userCredentialId") userCredentialId: Int?,
                                         @Field("file") file:String,
                                         @Field("userFilename") filename: String,
                                         @Query("clientToken") Authorization: String?,
                                         @Query("userId") userIdAth: Int): FileUploadResponse

    /**
     * Api call to get User Certifications
     */
    @GET("/users/{nurseId}/certifications")
    suspend fun fetchUserCertifications(@Path("nurseId") nurseId:Int,
                                        @Query("clientToken") Authorization: String?,
                                        @Query("userId") userIdAth: Int): UserCertificationsResponse

    /**
     * Api call to get User Certification By ID
     */
    @GET("/users/{nurseId}/certifications/{userCertificationId}")
    suspend fun fetchUserCertificationById(@Path("nurseId") nurseId:Int,
                                              @Path("userCertificationId") userCertificationId: Int,
                                              @Query("clientToken") Authorization: String?,
                                              @Query("userId") userIdAth: Int): CertificationResponse

    /**
     * Api call to update user Certification
     */
    @FormUrlEncoded
    @PUT("/users/{nurseId}/certifications/{userCertificationId}")
    suspend fun updateUserCertification(@Path("nurseId") nurseId:Int?,
                                        @Path("userCertificationId") userCertificationId: Int?,
                                        @Field("certificationId") certificationId: Int?,
                                        @Field("certificationNumber")certificationNumber: String?,
                                        @Field("certificationNumberNotIssued")certificationNumberNotIssued: Boolean?,
                                        @Field("certificationBodyId") certificationBodyId: Int?,
                                        @Field("issueDate")issueDate: String?,
                                        @Field("expirationDate")expirationDate: String?,
                                        @Query("clientToken") Authorization: String?,
                                        @Query("userId") userIdAth: Int): CertificationResponse

    /**
     * Api call to request new Certification
     */
    @FormUrlEncoded
    @POST("/certifications/request")
    suspend fun requestCertification(@Field("certificationName") certificationName: String,
                                     @Field("certificationBodyName") certificationBodyName: String,
                                     @Query("clientToken") Authorization: String?,
                                     @Query("userId") userIdAth: Int): BaseResult

    /**
     * Api call to create user Education
     */
    @FormUrlEncoded
    @POST("/users/{nurseId}/educations")
    suspend fun createUserEducation(@Path("nurseId") nurseId:Int?,
                                    @Field("educationalDegreeLevel") degreeLevel: String?,
                                    @Field("educationalInstitutionId") educationalInstitutionId: Int?,
                                    @Field("educationalFieldOfStudyId")educationalFieldOfStudyId: Int?,
                                    @Field("completionStatus")completionStatus: String?,
                                    @Field("graduationDate")graduationDate: String?,
                                    @Query("clientToken") Authorization: String?,
                                    @Query("userId") userIdAth: Int): EducationResponse

    /**
     * Api call to update user Education
     */
    @FormUrlEncoded
    @PUT("/users/{nurseId}/educations/{userEducationId}")
    suspend fun updateUserEducation(@Path("nurseId") nurseId:Int,
                                    @Path("userEducationId") userEducationId: Int?,
                                    @Field("educationalDegreeLevel") degreeLevel: String?,
                                    @Field("educationalInstitutionId") educationalInstitutionId: Int?,
                                    @Field("educationalFieldOfStudyId")educationalFieldOfStudyId: Int?,
                                    @Field("completionStatus")completionStatus: String?,
                                    @Field("graduationDate")graduationDate: String?,
                                    @Query("clientToken") Authorization: String?,
                                    @Query("userId") userIdAth: Int): EducationResponse

    /**
     * Api call to get User educations
     */
    @GET("/users/{nurseId}/educations")
    suspend fun fetchUserEducations(@Path("nurseId") nurseId:Int,
                                    @Query("clientToken") Authorization: String?,
                                    @Query("userId") userIdAth: Int): UserEducationsResponse

    /**
     * Api call to get a User education by id
     */
    @GET("users/{nurseId}/educations/{educationId}")
    suspend fun fetchUserEducationById(@Path("nurseId") nurseId:Int,
                                       @Path("educationId") educationId: Int,
                                    @Query("clientToken") Authorization: String?,
                                    @Query("userId") userIdAth: Int): UserEducationDetailsResponse

    /**
     * Api call to delete user Education
     */
    @DELETE("/users/{nurseId}/educations/{userEducationalId}")
    suspend fun deleteUserEducation(@Path("nurseId") nurseId:Int?,
                                    @Path("userEducationalId") userEducationalId: Int?,
                                    @Query("clientToken") Authorization: String?,
                                    @Query("userId") userIdAth: Int): BaseResult

    /**
     * Api call to delete user Education file
     */
    @DELETE("/users/{nurseId}/educations/{userEducationalId}/files/{userFileId}")
    suspend fun deleteUserEducationFile(@Path("nurseId") nurseId:Int?,
                                            @Path("userEducationalId") userEducationalId: Int?,
                                            @Path("userFileId") userFileId: Int?,
                                            @Query("clientToken") Authorization: String?,
                                            @Query("userId") userIdAth: Int): BaseResult

    /**
     * Api call to upload Education file
     */
    @FormUrlEncoded
    @POST("/users/{nurseId}/educations/{userEducationalId}/files")
    suspend fun uploadUserEducationFile(@Path("nurseId") nurseId:Int?,
                                        @Path("userEducationalId") userEducationalId: Int?,
                                        @Field("file") file:String,
                                        @Field("userFilename") filename: String,
                                        @Query("clientToken") Authorization: String?,
                                        @Query("userId") userIdAth: Int): FileUploadResponse
    /**
     * Api call to request new Education institution
     */
    @FormUrlEncoded
    @POST("/educationalInstitutions/request")
    suspend fun requestEducation(@Field("educationalInstitutionName") educationalInstitutionName: String,
                                 @Field("country") country: String?,
                                 @Field("state") state: String?,
                                 @Field("city") city: String?,
                                 @Field("countryId") countryId: Int?,
                                 @Query("clientToken") Authorization: String?,
                                 @Query("userId") userId: Int): BaseResult

    /**
     * Api call to request new Fields Of Study
     */
    @FormUrlEncoded
    @POST("/educationalFieldsOfStudy/request")
    suspend fun requestFieldsOfStudy(@Field("educationalFieldOfStudyName") educationalFieldsOfStudy: String,
                                 @Query("clientToken") Authorization: String?,
                                 @Query("userId") userIdAth: Int): BaseResult

    /**
     * Api call to request new License
     */
    @FormUrlEncoded
    @POST("/licenses/request")
    suspend fun requestLicense(@Field("name") licenseFullName: String,
                               @Field("stateBoard") stateBoardName: String,
                               @Field("state") state: String,
                               @Query("clientToken") Authorization: String?,
                               @Query("userId") userId: Int): BaseResult

    /**
     * Api call to create user License
     */
    @FormUrlEncoded
    @POST("/users/{nurseId}/licenses")
    suspend fun createUserLicense(@Path("nurseId") nurseId:Int?,
                                  @Field("licenseId") licenseId: Int?,
                                  @Field("stateLicenseNumber")stateLicenseNumber: String?,
                                  @Field("state")state: String?,
                                  @Field("issueDate")issueDate: String?,
                                  @Field("expirationDate")expirationDate: String?,
                                  @Query("clientToken") Authorization: String?,
                                  @Query("userId") userIdAth: Int): LicenseResponse

    /**
     * Api call to update user License
     */
    @FormUrlEncoded
    @PUT("/users/{nurseId}/licenses/{userLicenseId}")
    suspend fun updateUserLicense(@Path("nurseId") nurseId:Int?,
                                  @Path("userLicenseId") userLicenseId: Int?,
                                  @Field("licenseId") licenseId: Int?,
                                  @Field("stateLicenseNumber")stateLicenseNumber: String?,
                                  @Field("state")state: String?,
                                  @Field("issueDate")issueDate: String?,
                                  @Field("expirationDate")expirationDate: String?,
                                  @Query("clientToken") Authorization: String?,
                                  @Query("userId") userIdAth: Int): LicenseResponse

    /**
     * Api call to upload License file
     */
    @FormUrlEncoded
    @POST("/users/{nurseId}/licenses/{userLicenseId}/files")
    suspend fun uploadUserLicenseFile(@Path("nurseId") nurseId:Int?,
                                      @Path("userLicenseId") licenseId: Int?,
                                      @Field("file") file:String,
                                      @Field("userFilename") filename: String,
                                      @Query("clientToken") Authorization: String?,
                                      @Query("userId") userIdAth: Int): FileUploadResponse

    /**
     * Api call to get User licenses
     */
    @GET("/users/{nurseId}/licenses")
    suspend fun fetchUserLicenses(@Path("nurseId") nurseId:Int,
                                  @Query("clientToken") Authorization: String?,
                                  @Query("userId") userIdAth: Int): UserLicensesResponse

    /**
     * Api call to get a User license by id
     */
    @GET("users/{nurseId}/licenses/{licenseId}")
    suspend fun fetchUserLicenseById(@Path("nurseId") nurseId:Int,
                                       @Path("licenseId") licenseId: Int,
                                     @Query("clientToken") Authorization: String?,
                                     @Query("userId") userIdAth: Int): UserLicenseDetailsResponse

    /**
     * Api call to delete user License
     */
    @DELETE("/users/{nurseId}/licenses/{userLicenseId}")
    suspend fun deleteUserLicense(@Path("nurseId") nurseId:Int?,
                                  @Path("userLicenseId") userLicenseId: Int?,
                                  @Query("clientToken") Authorization: String?,
                                  @Query("userId") userIdAth: Int): BaseResult
    /**
     * Api call to delete user License file
     */
    @DELETE("/users/{nurseId}/licenses/{userLicenseId}/files/{userFileId}")
    suspend fun deleteUserLicenseFile(@Path("nurseId") nurseId:Int?,
                                        @Path("userLicenseId") userLicenseId: Int?,
                                        @Path("userFileId") userFileId: Int?,
                                        @Query("clientToken") Authorization: String?,
                                        @Query("userId") userIdAth: Int): BaseResult

    /**
     * Api call to update user Demographic
     */
    @POST("/demographics/users/{nurseId}")
    suspend fun updateUserDemographic(@Path("nurseId") nurseId:Int,
                                      @Query("clientToken") Authorization: String?,
                                      @Query("userId") userIdAth: Int,
                                      @QueryMap demographics: Map<String,String?>): UserDemographicResponse

    /**
     * Api call to get User demographics
     */
    @GET("/demographics")
    suspend fun fetchUserDemographics(@Query("nurseIds[]") nurseIds:Array<Int?>?,
                                      @Query("clientToken") Authorization: String?,
                                      @Query("userId") userIdAth: Int,
                                      @Query("keys[]") keys: Array<out String?>): UserDemographicsResponse

    /**
     * API Request to get countries list
     */
    @GET("/countries")
    suspend fun getCountries(): CountriesResponse

    /**
     * Api call to get Fields of study
     */
    @GET("/educationalFieldsOfStudy")
    suspend fun fetchAllEducationFieldsOfStudy(@Query("clientToken") Authorization: String?,
                                               @Query("userId") userIdAth: Int): EducationFieldsOfStudyResponse

    /**
     * Api call to get educational institutes
     */
    @GET("/educationalInstitutions")
    suspend fun fetchAllEducations(@Query("clientToken") Authorization: String?,
                                   @Query("userId") userIdAth: Int): EducationsResponse

    /**
     * Api call to get educational institutes Fuzzy Search
     */
    @GET("/educationalInstitutions/search")
    suspend fun searchEducationInstitutes(@Query("query") searchQuery: String,
                                          @Query("clientToken") Authorization: String?,
                                          @Query("userId") userIdAth: Int): EducationFuzzySearchResponse


    /**
     * Api call to get educations
     */
    @GET("/educations")
    suspend fun fetchEducations(@Query("clientToken") Authorization: String?,
                                   @Query("userId") userIdAth: Int): EducationsResponse

    /**
     * API request to get user settings
     */
    @GET("/userSettings")
    suspend fun getUserSettings(@Query("clientToken") clientToken: String?,
                                @Query("userId") userId: Int): UserSettingsResponse

    /**
     * API request to update user settings
     */
    @FormUrlEncoded
    @PUT("/userSettings")
    suspend fun updateUserSettings(@Query("clientToken") clientToken: String?,
                                   @Query("userId") userId: Int,
                                   @Field("values") values: String) : UserSettingsResponse

    /**
     * API request to get work settings
     */
    @GET("/workSettings")
    suspend fun getWorkSettings(@Query("clientToken") clientToken: String?,
                                @Query("userId") userId: Int): WorkSettingsListResponse

    /**
     * API request to get specialties
     */
    @GET("/specialties")
    suspend fun getSpecialties(@Query("clientToken") clientToken: String?,
                                @Query("userId") userId: Int): SpecialtiesListResponse

    /**
     * API call to get user tokens
     */
    @GET("borg/users/{nurseId}/tokens")
    suspend fun getUserTokens(@Path("nurseId") userId: Int,
                              @Query("clientToken") clientToken: String?,
                              @Query("userId") authId: Int): UserTokenResponse

    /**
     * API call for mass colleague invitations
     */
    @FormUrlEncoded
    @POST("borg/colleagues/invite")
    suspend fun sendAllColleagueInvitation(@Field("colleagueIds[]") colleagueIds: ArrayList<Int>,
                                           @Query("clientToken") Authorization: String?,
                                           @Query("userId") userIdAth: Int): ColleagueStatusResponse


    /**
     * API call for accepting many colleague invitations
     */
    @POST("borg/colleagues/accept")
    suspend fun acceptAllColleagueInvitation(@Query("colleagueIds[]") colleagueIds: ArrayList<Int>,
                                           @Query("clientToken") Authorization: String?,
                                           @Query("userId") userIdAth: Int): ColleagueStatusResponse

    /**
     * API call to send a colleague invitation
     */
    @POST("borg/colleagues/invite/{colleagueId}")
    suspend fun sendColleagueInvitation(@Path("colleagueId") colleagueId: Int,
                                        @Query("clientToken") Authorization: String?,
                                        @Query("userId") userIdAth: Int): ColleagueStatusResponse


    /**
     * API call to accept a colleague invitation
     */
    @POST("borg/colleagues/accept/{colleagueId}")
    suspend fun acceptColleagueInvitation(@Path("colleagueId") colleagueId: Int,
                                        @Query("clientToken") Authorization: String?,
                                        @Query("userId") userIdAth: Int): ColleagueStatusResponse

    /**
     * Removal is a POST to a delete path, not an HTTP DELETE, and answers with
     * ColleagueBaseStatusResponse.
     */
    @POST("borg/colleagues/delete/{colleagueId}")
    suspend fun removeColleague(@Path("colleagueId") colleagueId: Int,
                                        @Query("clientToken") Authorization: String?,
                                        @Query("userId") userIdAth: Int): ColleagueBaseStatusResponse

    /**
     * This one does use the DELETE verb, on the clear path, and shares removeColleague's answer
     * type.
     */
    @DELETE("borg/colleagues/clear/{colleagueId}")
    suspend fun retractSentColleagueInvite(@Path("colleagueId") colleagueId: Int,
                                           @Query("clientToken") Authorization: String?,
                                           @Query("userId") userIdAth: Int): ColleagueBaseStatusResponse

    /**
     * A POST to the dismiss path that answers with ColleagueStatusResponse, not the base status
     * type the removal calls use.
     */
    @POST("borg/colleagues/dismiss/{colleagueId}")
    suspend fun declineColleague(@Path("colleagueId") colleagueId: Int,
                                        @Query("clientToken") Authorization: String?,
                                        @Query("userId") userIdAth: Int): ColleagueStatusResponse

    /**
     * API request to set user notifications preferences.
     */
    @FormUrlEncoded
    @PUT("borg/users/notificationPrefs")
    suspend fun updateNotificationSettings(@Query("clientToken") clientToken: String?,
                                           @Query("userId") userId: Int,
                                           @FieldMap settings: Map<String, Boolean>): UserNotificationPreferenceResponse


    /**
     * Gets notification settings
     */
    @GET("borg/users/notificationPrefs")
    suspend fun getNotificationSettings(@Query("clientToken") clientToken: String?,
                                        @Query("userId") userId: Int): UserNotificationPreferenceResponse

    /**
     * Gets user notifications
     */
    @GET("borg/users/{nurseId}/notifications")
    suspend fun getUserNotifications(@Path("nurseId") nurseId: Int,
                                     @Query("clientToken") clientToken: String?,
                                     @Query("userId") userId: Int): UserNotificationsResponse

    /**
     * Service GET method for Activity Feed endpoint
     **/
    @GET("borg/users/activityFeed")
    suspend fun getActivityFeedNotifications(@Query("clientToken") clientToken: String?,
                                             @Query("userId") userId: Int): ActivityFeedResponse

    /**
     * Exchanges an SSO code at the consumer route for a token
     */
    @GET("{ssoConsumerRoute}")
    suspend fun getTokenFromConsumerRouteWithCode(
            @Path(value = "ssoConsumerRoute", encoded = true) ssoConsumerRoute: String,
            @Query("code") code: String): SSOTokenResponse

    /**
     * Exchanges an SSO token at the consumer route for a token
     */
    @GET("{ssoConsumerRoute}")
    suspend fun getTokenFromConsumerRouteWithToken(
            @Path(value = "ssoConsumerRoute", encoded = true) ssoConsumerRoute: String,
            @Query("token") token: String): SSOTokenResponse

    /**
     * With encoded = true, the route is inserted verbatim, so its slashes remain path separators.
     * Because the route makes up the whole relative URL, a value that starts with "/" resolves
     * from the host root, and a full URL replaces the base entirely. A null route throws before
     * sending, a null code drops the code parameter, and the user id goes under linkUserId.
     */
    @GET("{ssoConsumerRoute}")
    suspend fun syncWithCode(
            @Path(value = "ssoConsumerRoute", encoded = true)
            ssoConsumerRoute: String?,
            @Query("code") code: String?,
            @Query("linkUserId") userId: Int): SSOTokenResponse

    /**
     * The same as syncWithCode, but it passes a token query parameter instead of a code; a null
     * token is left out.
     */
    @GET("{ssoConsumerRoute}")
    suspend fun syncWithToken(
            @Path(value = "ssoConsumerRoute", encoded = true)
            ssoConsumerRoute: String?,
            @Query("token") token: String?,
            @Query("linkUserId") userId: Int): SSOTokenResponse

    /**
     * Update user's password
     */
    @FormUrlEncoded
    @PUT("borg/users/{userId}/account")
    suspend fun  updateAccountInformation(@Path("userId") userId: Int,
                                                 @Field("current") currentPassword: String,
                                                 @Field("requested") newPassword: String,
                                                 @Query("clientToken") clientToken: String?,
                                                 @Query("userId") authUserId: Int): BaseResult

    /**
     * Update user's name
     */
    @FormUrlEncoded
    @PUT("borg/users/{userId}/name")
    suspend fun  updateUserName(@Path("userId") userId: Int,
                                                 @Query("clientToken") clientToken: String?,
                                                 @Query("userId") authUserId: Int,
                                                 @Field("first") firstName: String?,
                                                 @Field("last") lastName: String?): UserNameResponse


    /**
     * Update a personal calendar event
     */
    @FormUrlEncoded
    @PUT("borg/users/{userId}/events/{eventId}")
    suspend fun updatePersonalCalendarEvent(@Path("userId") userId: Int,
                                    @Path("eventId") eventId: Int,
                                    @Query("clientToken") clientToken: String?,
                                    @Query("userId") authUserId: Int,
                                    @Field("name") eventName: String,
                                    @Field("start") startTime: String,
                                    @Field("end") endTime: String,
                                    @Field ("calendarIcon") calendarIcon: String,
                                    @Field("location") location: String,
                                    @Field("calendarId") calendarId: Int?,
                                    @Field("type") type: String,
                                    @FieldMap address: Map<String, String>): PersonalCalendarEventResponse

    /**
     * Add personal calendar events
     */
    @FormUrlEncoded
    @POST("borg/users/{userId}/events")
    suspend fun addPersonalCalendarEvents(@Path("userId") userId: Int,
                                               @Query("clientToken") clientToken: String?,
                                               @Query("userId") authUserId: Int,
                                               @Field("name") eventName: String,
                                               @FieldMap dateTimes:Map<String,String>,
                                               @Field("calendarIcon") calendarIcon: String,
                                               @Field("location") location: String,
                                               @Field("calendarId") calendarId: Int?,
                                               @Field("type") type: String,
                                               @FieldMap address: Map<String, String>): PersonalCalendarEventsResponse


    /**
     * Delete a personal calendar event
     */
    @DELETE("borg/users/{userId}/events/{eventId}")
    suspend fun deletePersonalCalendarEvent(@Path("userId") userId: Int,
                                                 @Path("eventId") eventId: Int,
                                                 @Query("clientToken") clientToken: String?,
                                                 @Query("userId") authUserId: Int): BaseResult

    /**
     * Update a shift
     */
    @FormUrlEncoded
    @PUT("borg/shifts/{shiftId}")
    suspend fun updateShift(@Path("shiftId") shiftId: Int,
                            @Field("nurseId") nurseId: Int,
                            @Field("start") startDates: String?,
                            @Field("end") endDates: String?,
                            @Field("isCharge") isCharge: Int?,
                            @Field("isFlexOff") isFlex: Int?,
                            @Field("isPreceptor") isPreceptor: Int?,
                            @Field("isOvertime") isOvertime: Int?,
                            @Field("notes") notes: String?,
                            @Field("shiftTypeId") shiftTypeId: Int,
                            @Field("isAbsent") isAbsent: Int?,
                            @Field("worksiteId") worksiteId: Int?,
                            @Field("nodeId") nodeId: Int?,
                            @Query("clientToken") clientToken: String?,
                            @Query("userId") authUserId: Int): ShiftResponse

    /**
     * Updates a flag property of a shift
     */
    @PUT("borg/shifts/{shiftId}/flag/{propertyName}/{value}")
    suspend fun updateShiftProperties(@Path("shiftId") shiftId: Int,
                                      @Path("propertyName") propertyName: String,
                                      @Path("value") enabled: Boolean,
                                      @Query("clientToken") clientToken: String?,
                                      @Query("userId") authUserId: Int): ShiftResponse


    /**
     * Delete a shift
     */
    @DELETE("borg/shifts/{shiftId}")
    suspend fun deleteShift(@Path("shiftId") shiftId: Int,
                            @Query("clientToken") clientToken: String?,
                            @Query("userId") authUserId: Int): BaseResult

    /**
     * Add shifts
     */
    @FormUrlEncoded
    @POST("borg/shifts")
    suspend fun addShifts(@Query("clientToken") clientToken: String?,
                          @Query("userId") authUserId: Int,
                          @Field("nurseId") nurseId: Int,
                          @Field("start[]") startDates: Array<String>,
                          @Field("end[]") endDates: Array<String>,
                          @Field("departmentId") departmentId: Int,
                          @Field("entryType") entryType: String,
                          @Field("hospitalId") hospitalId: Int?,
                          @Field("worksiteId") worksiteId: Int?,
                          @Field("isCharge") isCharge: Boolean,
                          @Field("isPreceptor") isPreceptor: Boolean,
                          @Field("isFlexOff") isFlexOff: Boolean,
                          @Field("isOvertime") isOvertime: Boolean,
                          @Field("isAbsent") isAbsent: Boolean,
                          @Field("shiftTypeId") shiftTypeId: Int,
                          @Field("offset") offset: Int): AddShiftResponse

    /**
     * Get UserBlurb Content Sets
     */
    @GET("/users/{userId}/blurbs")
    suspend fun getUserBlurbs(@Path("userId") userId: Int,
                                             @Query("clientToken") clientToken: String?,
                                             @Query("userId") authUserId: Int): UserBlurbsResponse

    /**
     * Create or update a user blurb
     */
    @FormUrlEncoded
    @PUT("/users/{nurseId}/blurbs/{userBlurbType}")
    suspend fun createOrUpdateUserBlurb(@Path("nurseId") nurseId: Int,
                                                @Path("userBlurbType") userBlurbType: String,
                                                @Query("clientToken") clientToken: String?,
                                                @Query("userId") authUserId: Int,
                                                @Field("value") value: String): UserBlurbDetailsResponse


    /**
     * Get user personal calendars
     */
    @GET("borg/users/{nurseId}/calendars")
    suspend fun getUserPersonalCalendars(@Path("nurseId") nurseId: Int,
                                         @Query("userId") authUserId: Int,
                                         @Query("clientToken") clientToken: String?): PersonalCalendarsResponse

    /**
     * Create a personal calendar
     */
    @FormUrlEncoded
    @POST("borg/users/{nurseId}/calendars")
    suspend fun createPersonalCalendar(@Path("nurseId") nurseId: Int,
                                       @Query("clientToken") clientToken: String?,
                                       @Query("userId") authUserId: Int,
                                       @Field("calendarName") calendarName: String,
                                       @Field("calendarColor") calendarColor: String): CreatePersonalCalendarResponse

    /**
     * Update a personal calendar
     */
    @FormUrlEncoded
    @PUT("borg/users/{nurseId}/calendars/{calendarId}")
    suspend fun updatePersonalCalendar(@Path("nurseId") nurseId: Int,
                                       @Path("calendarId") calendarId: Int,
                                       @Query("clientToken") clientToken: String?,
                                       @Query("userId") authUserId: Int,
                                       @Field("calendarName") calendarName: String,
                                       @Field("calendarColor") calendarColor: String): CreatePersonalCalendarResponse

    /**
     * Delete a personal calendar
     */
    @DELETE("borg/users/{nurseId}/calendars/{calendarId}")
    suspend fun deletePersonalCalendar(@Path("nurseId") nurseId: Int,
                                       @Path("calendarId") calendarId: Int,
                                       @Query("clientToken") clientToken: String?,
                                       @Query("userId") authUserId: Int): BaseResult

    /**
     * get calendar shares of a type
     */
    @GET("/borg/calendarShare/{type}")
    suspend fun getCalendarShare(@Path("type") type: String,
                                               @Query("userId") userId: Int,
                                               @Query("clientToken") clientToken: String?): CalendarShareSettingsResponse

    /**
     * Get the public calendar share link
     */
    @PUT("borg/users/tokens/publicCalendar")
    suspend fun getCalendarShareLink(@Query("clientToken") clientToken: String?,
                                     @Query("userId") userId: Int): CalendarShare

    /**
     * Update the public calendar share link
     */
    @POST("borg/users/tokens/publicCalendar")
    suspend fun updateCalendarShareLink(@Query("clientToken") clientToken: String?,
                                        @Query("userId") userId: Int): CalendarShare

    /**
     * Enable calendar sharing
     */
    @PUT("borg/users/tokens/calendar")
    suspend fun enableCalendarSharing(
            @Query("clientToken") clientToken: String?,
            @Query("userId") userId: Int
    ): GenerateCalendarTokenResponse

    /**
     * Update calendar sharing
     */
    @POST("borg/users/tokens/calendar")
    suspend fun updateCalendarSharing(@Query("clientToken") clientToken: String?,
                         @Query("userId") userId: Int): GenerateCalendarTokenResponse

    /**
     * Disable calendar sharing
     */
    @DELETE("borg/users/tokens/calendar")
    suspend fun disableCalendarSharing(@Query("clientToken") clientToken: String?,
                          @Query("userId") userId: Int): BaseResult

    /**
     * send google oauth google token to begin the sync for the first time
     */
    @GET("{ssoConsumerRoute}")
    suspend fun sendGoogleTokenForSync(
            @Path(value = "ssoConsumerRoute", encoded = true)
            ssoConsumerRoute: String?,
            @Query("code") code: String?,
            @Query("linkUserId") userId: Int,
            @Query("scope") intendedScopes: ArrayList<String>
    ): SSOTokenResponse

    /**
     * enable a google calendar sync
     */
    @FormUrlEncoded
    @POST("/borg/calendarShare/google")
    suspend fun enableGCalendarShare(
            @Query("userId") userId: Int,
            @Query("clientToken") clientToken: String?,
            @FieldMap worksitesFields: Map<String, String>?,
            @FieldMap worksitesIdFields: Map<String, Int>?
    ): EnableGCalShare

    /**
     * Update the worksites of a google calendar share
     */
    @FormUrlEncoded
    @PUT("borg/calendarShare/{calendarId}")
    suspend fun updateGCalShareWorksites(@Path("calendarId") userId: Int,
                         @FieldMap worksitesFields: Map<String, String>?,
                         @FieldMap worksitesIdFields: Map<String, Int>?,
                         @Query("clientToken") clientToken: String?,
                         @Query("userId") authUserId: Int): BaseResult

    /**
     * Disable a google calendar sync
     */
    @DELETE("borg/calendarShare/{calendarShareId}")
    suspend fun disableGoogleCalendarSync(@Path("calendarShareId") userId: Int?,
                                    @Query("userId") authUserId: Int,
                                    @Query("clientToken") clientToken: String?): BaseResult

    /**
     * A POST without form encoding: the value travels in the query string and Retrofit sends an
     * empty body. The token is a non-null String here.
     */
    @POST("borg/demographics/worksite/{worksiteId}/{demographicType}")
    suspend fun setUserWorksiteDemographics(@Path("worksiteId") worksiteId: Int,
                                            @Path("demographicType") type: String,
                                            @Query("clientToken") clientToken: String,
                                            @Query("userId") authUserId: Int,
                                            @Query("value") value: String): WorksiteDemographicsResponse

    /**
     * Sends exactly one query pair under the literal name demographics[0][key] carrying the type
     * string, with no value entry, plus the session pair.
     */
    @POST("borg/demographics/users/{userId}")
    suspend fun setManyUserWorksiteDemographics(@Path("userId") userId: Int,
                                                @Query("clientToken") clientToken: String,
                                                @Query("userId") authUserId: Int,
                                                @Query("demographics[0][key]") type: String): WorksiteDemographicsResponse

    /**
     * Api request to get the profile photos of many users
     */
    @GET("borg/users/profilePhoto")
    suspend fun getManyUsersProfilePhoto(@Query("nurseIds[]") userIds: String,
                                     @Query("clientToken") Authorization: String,
                                     @Query("userId") userIdAth: Int): UsersPhotoResponse


    /**
     * get user open shift requests in a range
     */
    @GET("/borg/users/{nurseId}/osrs/{startDateOfRange}/{endDateOfRange}")
    suspend fun getUserOSRS(@Path("nurseId") userId: Int,
                                          @Path("startDateOfRange") startTime: String,
                                          @Path("endDateOfRange") endTime: String,
                                          @Query("clientToken") clientToken: String?,
                                          @Query("userId") authUserId: Int): OpenShiftsResponse


    /**
     * get usr Open shift request details
     */
    @GET("/borg/osrs/{openShiftRequestId}")
    suspend fun getOSRDetails(@Path("openShiftRequestId") openShiftRequestId: Int,
                            @Query("clientToken") clientToken: String?,
                            @Query("userId") authUserId: Int): OpenShiftResponse

    /**
     * update the user's status on an open shift request
     */
    @FormUrlEncoded
    @PUT("borg/osrs/{osrId}/user/{userAction}")
    suspend fun updateOpenShiftShiftStatus(@Path("osrId") openShiftId: Int,
                                           @Path("userAction") userAction: String,
                                           @Query("userId") userId: Int,
                                           @Query("clientToken") clientToken: String?,
                                           @Field("partialStart") partialStart: String?,
                                           @Field("partialEnd") partialEnd: String?): UpdateOpenShiftResponse


    /**
     * get list of eligible collegue to initiate swap
     */
    @GET("users/{userId}/colleagues/eligibleToTake/{shiftId}")
    suspend fun getAvailableToTakeColleagues(@Path("userId") userId: Int,
                                             @Path("shiftId") shiftId: Int,
                                            @Query("shiftId") sId: Int,
                                            @Query("clientToken") clientToken: String?,
                                            @Query("userId") authUserId: Int,
                                            @Query("startAfterTime") startTime: String,
                                             @Query("endBeforeTime") endTime: String,
                                             @Query("isGiveAway") isGiveAway: Int,
                                             @Query("preferredDates[]") preferredDates: ArrayList<String>): ColleaguesAvailableToSwapResponse

    /**
     * search hospitals near a location
     */
    @GET("borg/hospitals/geosearch")
    suspend fun searchForHospitalByLocation(
            @Query("lat") latitude:Double?,
            @Query("lng") longitude:Double?,
            @Query("clientToken") clientToken: String?,
            @Query("userId") authUserId: Int): FacilitiesSearchResponse

    /**
     * get the PubNub auth token
     */
    @POST("pubnub/grant/token")
    suspend fun getPubNubAuthToken(@Query("userId") nurseId: Int,
                                   @Query("clientToken") Authorization: String?): PubNubAuthTokenResponse

    /**
     * Both path ids are nullable, but a null value throws before sending, so callers must pass
     * both. Null entries in nurseIds are skipped, and each remaining id becomes its own nurseIds[]
     * pair.
     */
    @GET("/borg/positions/{hospitalId}/{departmentId}")
    suspend fun getShiftEligiblePositions(@Path("hospitalId") hospitalId: Int?,
                                    @Path("departmentId") departmentId: Int?,
                                    @Query("clientToken") Authorization: String?,
                                    @Query("userId") userId: Int,
                                    @Query("nurseIds[]") nurseIds: Array<Int?>): ShiftEligiblePosition

    /**
     * Addressed by the managed department id; the session pair goes in the query string.
     */
    @GET("borg/managedDepartments/{managedDepartmentId}/shiftPermissions")
    suspend fun getShiftPermissions(@Path("managedDepartmentId") managedDepartmentId: Int,
                                          @Query("userId") userId: Int,
                                          @Query("clientToken") Authorization: String?): ShiftPermissionResponse


    /**
     * Each node id becomes its own nodeIds[] pair, so an empty list sends none.
     */
    @GET("borg/nodes/entities")
    suspend fun getScheduleBuildersEntities(@Query("nodeIds[]") nodeIds: ArrayList<Int>,
                                          @Query("userId") userId: Int,
                                          @Query("clientToken") Authorization: String?): ScheduleBuilderEntitiesResponse

    /**
     * The leading slash resolves from the host root; the userId query value comes from the
     * parameter named nurseId.
     */
    @GET("/jobs/locations")
    suspend fun getAllJobsLocations(@Query("clientToken") Authorization: String?,
                              @Query("userId") nurseId: Int): AllJobsLocationsResponse

    /**
     * Each entry of filterSet becomes its own key=value query pair. Retrofit throws on a null map
     * or on a null value inside it, so callers must pass a map whose values are all non-null. A
     * null keywords only drops that parameter.
     */
    @GET("/jobs/search")
    suspend fun getJobsList(@Query("clientToken") Authorization: String?,
                            @Query("userId") nurseId: Int,
                            @QueryMap filterSet: Map<String,String?>?,
                            @Query("keywords")  keywords: String?,
                            @Query("page") page: Int): JobSearchListResponse

    /**
     * The job id fills the path; the leading slash resolves from the host root.
     */
    @GET("/jobs/{jobId}")
    suspend fun getJobRecordById(@Path("jobId") jobId: Int,
                           @Query("clientToken") Authorization: String?,
                           @Query("userId") nurseId: Int): JobRecordResponse

    /**
     * A bodiless POST, so Retrofit sends an empty body. The nurse id and job id both come from the
     * path.
     */
    @POST("/users/{nurseId}/jobApplications/{jobId}")
    suspend fun applyForJob(@Path("nurseId") nurseId: Int,
                            @Path("jobId") jobId: Int,
                                 @Query("clientToken") Authorization: String?,
                                 @Query("userId") authUserId: Int): JobApplicationResponse

    /**
     * The path placeholder is named userId, as the query parameter is, but the two annotations
     * bind separately: nurseId fills the path and authUserId the query.
     */
    @GET("/users/{userId}/address/jobs")
    suspend fun getJobsPreferredLocations(@Path("userId") nurseId: Int,
                             @Query("clientToken") Authorization: String?,
                             @Query("userId") authUserId: Int): JobLocationsResponse

    /**
     * Resolves to the same URL as getJobsPreferredLocations for the same ids, but decodes into
     * JobsPreferredAddressesResponse.
     */
    @GET("/users/{nurseId}/address/jobs")
    suspend fun getJobsPreferredAddresses(@Path("nurseId") nurseId: Int,
                                 @Query("clientToken") Authorization: String?,
                                 @Query("userId") authUserId: Int): JobsPreferredAddressesResponse

    /**
     * A null city or State is left out of the form body, and an all-null call sends an empty form.
     */
    @FormUrlEncoded
    @POST("/users/{nurseId}/address/jobs")
    suspend fun addJobsPreferredAddress(@Path("nurseId") nurseId: Int,
                                @Query("clientToken") Authorization: String?,
                               @Query("userId") userId: Int,
                               @Field("city") city: String?,
                               @Field("state") State: String?): JobsAddPreferredAddressResponse

    /**
     * Unlike its neighbours, this call sends no userId query parameter; the address to remove goes
     * in the query string as addressId, and the DELETE has no body.
     */
    @DELETE("/users/{nurseId}/address/jobs")
    suspend fun removeJobsPreferredAddress(@Path("nurseId") nurseId: Int,
                                           @Query("addressId") addressId: Int,
                                           @Query("clientToken") Authorization: String?): JobsRemovePreferredAddressResponse

    /**
     * A null list and an empty list both leave managedShiftTypeIds[] out of the query.
     * includeDeleted is sent as the decimal text of the Int.
     */
    @GET("/borg/managedShiftTypes")
    suspend fun getShiftTypes(@Query("clientToken") Authorization: String?,
                              @Query("userId") userId: Int,
                              @Query("managedShiftTypeIds[]") shiftTypeIds: ArrayList<Int>?,
                              @Query("includeDeleted") includeDeleted: Int): ShiftTypeResponse


    /**
     * Each recipient becomes its own recipientUserIds[] form field, and the answer is decoded as
     * the new GroupConversation.
     */
    @FormUrlEncoded
    @POST("/borg/conversations/group")
    suspend fun createGroupConversation(
        @Query("userId") authUserId: Int,
        @Query("clientToken") clientToken: String?,
        @Field("recipientUserIds[]") recipientUserIds: List<Int>
    ): GroupConversation

    /**
     * A null channel name throws before sending; a non-null one is percent-encoded into its
     * segment. A null message leaves the form body empty.
     */
    @FormUrlEncoded
    @POST("/borg/conversations/{channelName}/messages")
    suspend fun sendMessageToConversation(
        @Path("channelName") conversation: String?,
        @Query("userId") authUserId: Int,
        @Query("clientToken") clientToken: String?,
        @Field("message") message: String?
    ): BaseResult

    /**
     * The receiving id is taken twice, once for the path and once as the recipientUserId form
     * field, and Retrofit sends whatever each argument holds.
     */
    @FormUrlEncoded
    @POST("/borg/conversations/{receivingUserId}")
    suspend fun createConversation(@Path("receivingUserId") receivingUserId: Int,
                                       @Query("userId") authUserId: Int,
                                       @Query("clientToken") clientToken: String?,
                                       @Field("recipientUserId") recipientUserId: Int): PNConversation

    /**
     * Both path values are nullable, but a null in either throws before sending.
     */
    @DELETE("borg/conversations/{channelName}/users/{participantUserId}")
    suspend fun leaveGroupConversation(
        @Path("participantUserId") participantUserId: Int?,
        @Path("channelName") channelName: String?,
        @Query("userId") authUserId: Int,
        @Query("clientToken") clientToken: String?
    ): LeaveConversationResult

    /**
     * The {userId} path segment takes nurseId, while the userId query parameter takes authUserId.
     * The status goes in the form body as the decimal text of the Int.
     */
    @FormUrlEncoded
    @POST("users/{userId}/requirement/{managedDepartmentRequirementId}")
    suspend fun acceptTermsAndConditions(
            @Path("userId") nurseId: Int,
            @Path("managedDepartmentRequirementId") managedDepartmentRequirementId: Int,
            @Field("status") status: Int,
            @Query("clientToken") clientToken: String?,
            @Query("userId") authUserId: Int
    ): RequirementsResponse

    /**
     * A null challenges or successes array drops that field, and null elements inside are skipped:
     * arrayOf("a", null, "b") gives challenges[]=a&challenges[]=b. The three field maps add their
     * entries to the same form body. Retrofit throws on a null map or on a null value in one, so
     * each map must be non-null with non-null values.
     */
    @FormUrlEncoded
    @POST("borg/shifts/{shiftId}/reflections")
    suspend fun addShiftReflection(
            @Path("shiftId") shiftId: Int,
            @Query("userId") userId: Int,
            @Query("clientToken") clientToken: String?,
            @Field("isComplete") isComplete: Boolean,
            @Field("version") version: Int,
            @Field("rating") rating: Int,
            @Field("challenges[]") challenges: Array<out String?>?,
            @Field("successes[]") successes: Array<out String?>?,
            @FieldMap emotionTags: Map<String, String?>?,
            @FieldMap emotionRatings: Map<String, Int?>?,
            @FieldMap journals: Map<String, String?>?): ShiftReflectionResponse

    /**
     * Sends the same fields as addShiftReflection via PUT to the same path, with the same null
     * rules for the arrays and field maps.
     */
    @FormUrlEncoded
    @PUT("borg/shifts/{shiftId}/reflections")
    suspend fun updateShiftReflection(
        @Path("shiftId") shiftId: Int,
        @Query("userId") userId: Int,
        @Query("clientToken") clientToken: String?,
        @Field("isComplete") isComplete: Boolean,
        @Field("version") version: Int,
        @Field("rating") rating: Int,
        @Field("challenges[]") challenges: Array<out String?>?,
        @Field("successes[]") successes: Array<out String?>?,
        @FieldMap emotionTags: Map<String, String?>?,
        @FieldMap emotionRatings: Map<String, Int?>?,
        @FieldMap journals: Map<String, String?>?
    ): ShiftReflectionResponse

    /**
     * A bodiless DELETE on the shift's reflections path.
     */
    @DELETE("borg/shifts/{shiftId}/reflections")
    suspend fun deleteShiftReflection(
        @Path("shiftId") shiftId: Int,
        @Query("userId") userId: Int,
        @Query("clientToken") clientToken: String?
    ): DeleteShiftReflectionResponse

    /**
     * The entity type string is percent-encoded into its segment and the id follows it.
     */
    @GET("borg/nodes/fetchNodeByEntity/{entityType}/{entityId}")
    suspend fun getNodeByEntityId(
            @Path("entityType") entityType: String,
            @Path("entityId") entityId: Int,
            @Query("clientToken") clientToken: String?,
            @Query("userId") userId: Int
    ): EntityNodeResponse

    /**
     * Both range values are nullable, but a null in either throws before sending. A null type only
     * drops the type query parameter.
     */
    @GET("/borg/users/{nurseId}/events/{startDateOfRange}/{endDateOfRange}")
    suspend fun getUserEvents(@Path("nurseId") nurseId: Int,
                              @Path("startDateOfRange") startDateOfRange: String?,
                              @Path("endDateOfRange") endDateOfRange: String?,
                              @Query("type") type: String?,
                              @Query("clientToken") clientToken: String?,
                              @Query("userId") userId: Int): AllEventsResponse

    /**
     * Holds the base URL and the forced logout and update routine, which the last interceptor in
     * getRetrofitBuilder calls.
     */
    companion object {
        const val CONTENT_TYPE_JSON = "Content-Type: application/json"
        /**
         * Read once when the companion is initialised. Retrofit's baseUrl rejects a URL whose path
         * does not end in "/", so this value must end with one.
         */
        val ENDPOINT = Constants.baseUrl

        /**
         * Logs the current user out, clears local data and opens the carousel screen with the response code
         */
        @Synchronized
        fun appRequiresLogoutOrForceUpdate(responseCode: Int) {
            // May be null; only the final startActivity guards it with ?., and the steps before it
            // still run.
            val appContext = NurseGridApplication.appContext
            // Builds a fresh service with a plain Gson to obtain a data manager. Building it needs
            // NurseGridApplication.appContext to be set, because getRetrofitBuilder reads it with
            // !!.
            val service = ServiceCreator.newService(Gson())
            // The data manager receives the new service and the context; the token check, user id,
            // remembered email and the clears below all go through it.
            val dataManager = Injection.provideNGDataManager(service, appContext)
            // One forced event signs the user out and opens the carousel once: the answers to the
            // other calls then in flight, one at a time, find no one signed in and are dropped.
            if (dataManager.authToken == null) return
            // Built from the fixed prefix uid and the current user id, so user 42 gives "uid42".
            // It is read here, before the clears below run, and passed to the push subscriber.
            val notificationToken = "uid" + dataManager.currentUserId
            // Runs before any local data is cleared.
            IntercomUtil.logoutUser()
            var gcmPubNubSubscriber: GcmPubNubSubscriber? = null
            // The PubNub token and the registration id are read, as Log Out does, before the clears
            // below erase them. Deregistration happens only if a token exists and a context exists.
            val authToken = SharedPreferenceManager(appContext).getPubNubAuthToken()
            if (authToken != null && appContext != null) {
                gcmPubNubSubscriber = GcmPubNubSubscriber(appContext, notificationToken, authToken)
            }
            if (gcmPubNubSubscriber != null) {
                gcmPubNubSubscriber.deregister()
            }
            dataManager.currentUser
            // The remembered email is read from dataManager before clearSharedPrefs and
            // clearDatabase run, and written back where the sign-in screen reads it.
            val rememberedEmail = dataManager.rememberedEmail
            dataManager.clearSharedPrefs()
            dataManager.clearDatabase()
            dataManager.rememberEmail(rememberedEmail)

            // Targets the carousel screen from the application context, since there may be no
            // current activity here.
            val intent = Intent(appContext, CarouselActivity::class.java)
            // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK
            // removes the task's existing activities, so Back cannot return to screens of the
            // signed-out session.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            // Index 0 is passed under SIGNUP_LOGIN_INDEX for the carousel to read.
            intent.putExtra("SIGNUP_LOGIN_INDEX", 0)
            // Carries 503, 5001 or 6001 when called from the interceptor, so the carousel can tell
            // maintenance, forced logout and forced update apart.
            intent.putExtra("DOWNTIME", responseCode)
            // With a null context nothing starts, even though the clears above have already run.
            appContext?.startActivity(intent)
        }
    }

    /**
     * Factory for NGApiService instances; it holds no state, so every call assembles a new client
     * and Retrofit.
     */
    object ServiceCreator {

        /**
         * Passes null, so the converter uses GsonConverterFactory's default Gson.
         */
        fun newService(): NGApiService {
            return getRetrofitBuilder(null)
        }

        /**
         * A non-null gson replaces the default converter Gson; a null one falls back to the
         * default, the same as the no-argument overload.
         */
        fun newService(gson: Gson?): NGApiService {
            return getRetrofitBuilder(gson)
        }

        /**
         * Despite its name, this returns the finished service. Each call creates its own
         * OkHttpClient and so its own connection pool and dispatcher; nothing is cached between
         * calls.
         */
        private fun getRetrofitBuilder(gson: Gson?): NGApiService {
            val loggingInterceptor = HttpLoggingInterceptor()
            // Level.NONE makes this interceptor log nothing, so it only passes requests through.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            val builder = OkHttpClient.Builder()
            // Allows 30 seconds to open a connection.
            builder.connectTimeout(30, TimeUnit.SECONDS)
            // 60 seconds is the longest wait between bytes while reading an answer, not a cap on
            // the whole call.
            builder.readTimeout(60, TimeUnit.SECONDS)
            // writeTimeout returns the same builder, so the interceptors chained after it are
            // registered on builder. Application interceptors run in the order they are added. The
            // Content-Type header is set first. The logging interceptor sees each request before
            // the Accept header is added. NetworkConnectionInterceptor follows, then the one that
            // looks at the server's forced answers runs last, just before OkHttp's own network
            // handling.
            builder.writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(Interceptor { chain ->
                        chain.proceed(chain.request().newBuilder()
                                .header("Content-Type", "application/json")
                                .build())
                    }) //default JSON content header
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(Interceptor { chain ->
                        chain.proceed(chain.request().newBuilder()
                                .header("Accept", "application/json")
                                .build())
                    }) //default JSON headers
                    .addInterceptor(NetworkConnectionInterceptor(NurseGridApplication.appContext!!))
                    .addInterceptor(Interceptor { chain ->
                        val response = chain.proceed(chain.request())
                        // Maintenance (503) is the HTTP status; forced logout (5001) and forced
                        // update (6001) are no HTTP statuses and come as a failed answer's
                        // responseCode.
                        val code = if (response.isSuccessful || response.code == 503) response.code
                                else runCatching { Gson().fromJson(response.peekBody(Long.MAX_VALUE).string(), ErrorResponse::class.java).responseCode }.getOrDefault(0)
                        // Runs on the thread that executes the call, before the caller sees the
                        // answer. For example, a 401 whose body holds responseCode 5001 triggers
                        // the routine, while a 404 with an empty or non-JSON body maps to 0 and is
                        // ignored. The routine is @Synchronized on the companion, so concurrent
                        // calls queue up and then return early once no token remains.
                        if (code == 503 || code == 5001 || code == 6001) appRequiresLogoutOrForceUpdate(code)
                        // The answer is passed on unchanged. peekBody copied the body without
                        // consuming it, so the converter can still read it; for body-typed suspend
                        // methods, a non-2xx status still ends in an HttpException at the caller.
                        response
                    }) //server's maintenance, forced logout and forced update

            //setup builder with adapter
            val retrofit: Retrofit

            // The two branches differ only in which Gson the JSON converter uses.
            if (gson != null) {
                // Retrofit tries converter factories in the order they are added and uses the
                // first that returns a converter for the type, so NullOnEmptyConverterFactory is
                // asked before Gson.
                retrofit = Retrofit.Builder().baseUrl(ENDPOINT)
                        .addConverterFactory(NullOnEmptyConverterFactory())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(builder.build())
                        .build()
            } else {
                // Same setup as the branch above, with GsonConverterFactory's own default Gson.
                retrofit = Retrofit.Builder().baseUrl(ENDPOINT)
                        .addConverterFactory(NullOnEmptyConverterFactory())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(builder.build())
                        .build()
            }

            // Returns a dynamic proxy. Retrofit parses each method's annotations when that method
            // is first called, so a mistake in one declaration surfaces only then.
            return retrofit.create(NGApiService::class.java)
        }

        /**
         * Builds a service whose Gson decodes dataContainerClass through
         * getUsableDataFromContainer, leaving every other type to Gson's defaults.
         */
        fun newServiceWithDeserializer(dataContainerClass: Class<Any>): NGApiService {
            // registerTypeAdapter matches only this exact class, not its subclasses. The lambda
            // ignores typeOfT and context, and the adapter affects only reading JSON, not writing
            // it.
            val gson = GsonBuilder().registerTypeAdapter(dataContainerClass, JsonDeserializer { json, typeOfT, context -> getUsableDataFromContainer(json, dataContainerClass) }).create()
            // Goes through the same client and interceptor setup as any other service.
            return newService(gson)
        }
    }
}
