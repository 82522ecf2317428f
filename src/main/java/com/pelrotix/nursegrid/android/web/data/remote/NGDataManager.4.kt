package com.pelrotix.nursegrid.android.web.data.remote

import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEvents

/**
 * Wraps NGApiService for the signed-in user. Calls that need a user id run inside
 * getCurrentUserId()?.let, so with no current user they return null and send no request. Callers
 * must handle that null separately from a failed response.
 */
class NGDataManager(
    private val mApiService: NGApiService
) {

    // ===========================================
    // AUTHENTICATED USER
    // ===========================================

    suspend fun updateCalendarShare() = getCurrentUserId()?.let { mApiService.updateCalendarSharing(getAuthToken(), it) }
    suspend fun updateCalendarShareLink() = getCurrentUserId()?.let { mApiService.updateCalendarShareLink(getAuthToken(), it) }
    suspend fun getCalendarShare(type: String) = getCurrentUserId()?.let { mApiService.getCalendarShare(type, it, getAuthToken()) }
    suspend fun updateGCalShareWorksites(calendarId: Int, worksitesParams: MutableMap<String, String>, worksitesIdParams: MutableMap<String, Int>) = getCurrentUserId()?.let { mApiService.updateGCalShareWorksites(calendarId, worksitesParams, worksitesIdParams, getAuthToken(), it) }
    suspend fun enableGCalendarShare(worksitesParams: MutableMap<String, String>, worksitesIdParams: MutableMap<String, Int>) = getCurrentUserId()?.let { mApiService.enableGCalendarShare(it, getAuthToken(), worksitesParams, worksitesIdParams) }
    /**
     * The user id is passed twice, once for each of two service parameters. The literal 1 is sent
     * as-is for every acceptance.
     */
    suspend fun acceptTermsAndConditions(managedDepartmentRequirementId: Int) = getCurrentUserId()?.let { mApiService.acceptTermsAndConditions(it, managedDepartmentRequirementId, 1, getAuthToken(), it) }
    /**
     * Not guarded by a user id because it runs before anyone is signed in. The result is never
     * null from this wrapper.
     */
    suspend fun getTokenFromConsumerRouteWithCode(ssoConsumerRoute: String, token: String) = mApiService.getTokenFromConsumerRouteWithCode(ssoConsumerRoute, token)
    /**
     * Unlike the other user-scoped calls, this sends the given token instead of getAuthToken().
     */
    suspend fun sendGoogleTokenForSync(ssoConsumerRoute: String, token: String, intendedScopes: ArrayList<String>) = getCurrentUserId()?.let { mApiService.sendGoogleTokenForSync(ssoConsumerRoute, token, it, intendedScopes) }
    /**
     * Takes the user id and token explicitly, so it works without a current user.
     * reAuthenticateUser below forwards to the same service call.
     */
    suspend fun reAuthenticate(userId: Int, token: String) = mApiService.reAuthenticate(userId, token)
    suspend fun getTokenFromConsumerRouteWithToken(ssoConsumerRoute: String, token: String) = mApiService.getTokenFromConsumerRouteWithToken(ssoConsumerRoute, token)
    suspend fun reAuthenticateUser(userId: Int, token: String) = mApiService.reAuthenticate(userId, token)
    suspend fun getUserRequirements() = getCurrentUserId()?.let { mApiService.getUserRequirements(it, it, getAuthToken()) }

    // Used for sign-in / verification
    suspend fun verifyEmailAvailable(email: String) = mApiService.verifyEmail(email)
    suspend fun signIn(email: String, password: String) = mApiService.signIn(email, password)
    suspend fun forgotPassword(email: String) = mApiService.forgotPassword(email)
    suspend fun signUp(firstName: String, lastName: String, email: String, password: String, image: String) = mApiService.signUp(firstName, lastName, email, password, image)

    /**
     * Argument order must match NGApiService.addShifts exactly. The user id fills two slots, and
     * startDates and endDates are passed as separate arrays.
     */
    suspend fun addShifts(startDates: Array<String>, endDates: Array<String>, departmentId: Int, entityType: String, hospitalId: Int?, worksiteId: Int?, isCharge: Boolean, isPreceptor: Boolean, isFlexOff: Boolean, isOvertime: Boolean, isAbsent: Boolean, shiftTypeId: Int, offset: Int) = getCurrentUserId()?.let { mApiService.addShifts(getAuthToken(), it, it, startDates, endDates, departmentId, entityType, hospitalId, worksiteId, isCharge, isPreceptor, isFlexOff, isOvertime, isAbsent, shiftTypeId, offset) }

    suspend fun getPersonalCalendars() = getCurrentUserId()?.let { mApiService.getUserPersonalCalendars(it, it, getAuthToken()) }
    suspend fun createPersonalCalendar(calendarName: String, calendarColor: String) = getCurrentUserId()?.let { mApiService.createPersonalCalendar(it, getAuthToken(), it, calendarName, calendarColor) }
    suspend fun deletePersonalCalendar(calendarId: Int) = getCurrentUserId()?.let { mApiService.deletePersonalCalendar(it, calendarId, getAuthToken(), it) }
    suspend fun updatePersonalCalendar(calendarId: Int, calendarName: String, calendarColor: String) = getCurrentUserId()?.let { mApiService.updatePersonalCalendar(it, calendarId, getAuthToken(), it, calendarName, calendarColor) }
    suspend fun getUserEvents(type: String, start: String, end: String) = getCurrentUserId()?.let { mApiService.getUserEvents(it, start, end, type, getAuthToken(), it) }
    suspend fun addPersonalCalendarEvents(eventName: String, selectedDates: MutableMap<String, String>, calendarIcon: String, location: String, calendarId: Int, type: String, address: MutableMap<String, String>) = getCurrentUserId()?.let { mApiService.addPersonalCalendarEvents(it, getAuthToken(), it, eventName, selectedDates, calendarIcon, location, calendarId, type, address) }
    suspend fun updatePersonalCalendarEvent(eventId: Int, eventName: String, start: String, end: String, calendarIcon: String, location: String, calendarId: Int, type: String, address: MutableMap<String, String>) = getCurrentUserId()?.let { mApiService.updatePersonalCalendarEvent(it, eventId, getAuthToken(), it, eventName, start, end, calendarIcon, location, calendarId, type, address) }
    suspend fun deletePersonalCalendarEvent(eventId: Int) = getCurrentUserId()?.let { mApiService.deletePersonalCalendarEvent(it, eventId, getAuthToken(), it) }
    suspend fun disableGoogleCalendarSync(calendarShareId: Int) = getCurrentUserId()?.let { mApiService.disableGoogleCalendarSync(calendarShareId, it, getAuthToken()) }

    /**
     * Parameters are reordered for the service, which takes scheduleBuilderId first and
     * isUserApproved after the events.
     */
    suspend fun submitScheduleBuilderEvents(isUserApproved: Int, scheduleBuilderId: Int, scheduleBuilderEvents: ScheduleBuilderEvents) = getCurrentUserId()?.let { mApiService.submitScheduleBuilderEvents(scheduleBuilderId, scheduleBuilderEvents, isUserApproved, it, getAuthToken()) }
    suspend fun getScheduleBuilderShiftTypes(scheduleBuilderId: Int) = getCurrentUserId()?.let { mApiService.getScheduleBuilderShiftTypes(scheduleBuilderId, it, getAuthToken()) }
    suspend fun getScheduleBuilderEvents(scheduleBuilderId: Int) = getCurrentUserId()?.let { mApiService.getScheduleBuilderEvents(scheduleBuilderId, it, getAuthToken()) }
    suspend fun getScheduleBuilderEventsByShiftType(scheduleBuilderId: Int, shiftTypeId: Int) = getCurrentUserId()?.let { mApiService.getScheduleBuilderEventsByShiftType(scheduleBuilderId, shiftTypeId, it, getAuthToken()) }
    suspend fun getCoverageRequirementsForUser(scheduleBuilderId: Int) = getCurrentUserId()?.let { mApiService.getCoverageRequirementsForUser(scheduleBuilderId, getCurrentUserId(), it, getAuthToken()) }

    suspend fun getPositions() = getCurrentUserId()?.let { mApiService.getPositions(getAuthToken(), it) }

    /**
     * The service receives shiftId before the user id and token, unlike most calls here.
     */
    suspend fun addShiftReflection(shiftId: Int, isComplete: Boolean, version: Int, rating: Int, challenges: Array<String>, successes: Array<String>, emotions: MutableMap<String, String>, emotionsRatings: MutableMap<String, Int>, journals: MutableMap<String, String>) = getCurrentUserId()?.let { mApiService.addShiftReflection(shiftId, it, getAuthToken(), isComplete, version, rating, challenges, successes, emotions, emotionsRatings, journals) }
}
