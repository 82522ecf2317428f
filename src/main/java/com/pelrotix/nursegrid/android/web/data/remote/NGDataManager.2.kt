package com.pelrotix.nursegrid.android.web.data.remote

import com.pelrotix.nursegrid.android.web.data.model.AuthProvidersResponse
import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.CreateUserEmailResponse
import com.pelrotix.nursegrid.android.web.data.model.CreateUserPhoneNumberResponse
import com.pelrotix.nursegrid.android.web.data.model.DeleteUserEmailResponse
import com.pelrotix.nursegrid.android.web.data.model.FacilitiesSearchResponse
import com.pelrotix.nursegrid.android.web.data.model.FetchDepartmentsResponse
import com.pelrotix.nursegrid.android.web.data.model.RequestWorksiteResponse
import com.pelrotix.nursegrid.android.web.data.model.SSOTokenResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftsWrapperResponse
import com.pelrotix.nursegrid.android.web.data.model.StaffPoolResponse
import com.pelrotix.nursegrid.android.web.data.model.UserEmailsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserIsPrivateResponse
import com.pelrotix.nursegrid.android.web.data.model.UserNameResponse
import com.pelrotix.nursegrid.android.web.data.model.UserNotificationPreferenceResponse
import com.pelrotix.nursegrid.android.web.data.model.UserPhoneNumbersResponse
import com.pelrotix.nursegrid.android.web.data.model.UserPhotoResponse
import com.pelrotix.nursegrid.android.web.data.model.UserPosition
import com.pelrotix.nursegrid.android.web.data.model.WorksiteDemographicsResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksitePositionResponse
import com.pelrotix.nursegrid.android.web.data.model.notifications.UpdateNotificationsResponse
import com.pelrotix.nursegrid.android.web.data.model.notifications.UserNotificationsResponse

/**
 * Every call goes through the given NGApiService. A null result may mean there was no current user
 * id and no request was made, or it may be what the service returned; callers cannot tell the two
 * apart.
 */
class NGDataManager(private val mApiService: NGApiService) {

    /*** Fetch staff pools ***/
    suspend fun getStaffPools(): StaffPoolResponse? {

        // userId is passed twice, first and last. The service takes them as separate parameters,
        // so both must be supplied even though they hold the same value.
        var userId = getCurrentUserId() ?: return null
        return mApiService.getStaffPools(userId, getAuthToken(), userId)
    }

    /*** Sets the worksite position for the current user ***/
    suspend fun setWorksitePosition(worksiteId: Int, positionId: Int): WorksitePositionResponse? {

        var userId = getCurrentUserId() ?: return null
        // worksiteId leads and userId appears only once here, unlike the calls that pass userId
        // twice.
        return mApiService.setWorksitePosition(worksiteId,getAuthToken(), userId, positionId)
    }

    /*** Sets the worksite demographics  ***/
    suspend fun setUserWorksiteDemographics(
        worksiteId: Int,
        userPathId: String,
        requestString: String): WorksiteDemographicsResponse? {

        // This is the only method here that checks the auth token first. A missing token returns
        // null before any request. Every other method passes getAuthToken() through unchecked.
        var authToken = getAuthToken() ?: return null
        var userId = getCurrentUserId() ?: return null
        return mApiService.setUserWorksiteDemographics(worksiteId, userPathId, authToken, userId, requestString)
    }

    /** Search for a facility */
    suspend fun searchForFacility(query: String): FacilitiesSearchResponse? {
        var userId = getCurrentUserId() ?: return null
        return mApiService.searchFacility(query, getAuthToken(), userId)
    }

    /** Search for a hospital by location */
    suspend fun searchForHospitalByLocation(latitude: Double, longitude: Double): FacilitiesSearchResponse? {
        var userId = getCurrentUserId() ?: return null
        return mApiService.searchForHospitalByLocation(latitude,longitude, authToken = getAuthToken(), userId = userId )
    }

    /*** Fetch facility department ***/
    suspend fun getFacilityDepartments(facilityId: Int): FetchDepartmentsResponse? {
        // This call needs no user id or auth token, so it never returns null early. A null comes
        // only from the service.
        return mApiService.getFacilityDepartments(facilityId)
    }

    /** Requests new worksite */
    suspend fun requestWorksite(worksiteName: String, city: String, state: String): RequestWorksiteResponse? {

        var userId = getCurrentUserId() ?: return null
        return mApiService.requestNewWorksite(worksiteName,city,state, getAuthToken(), userId)
    }

    /** Updates user password */
    suspend fun updateUserPassword(currentPassword: String, newPassword: String): BaseResult? {

        var userId = getCurrentUserId() ?: return null
        // Both currentPassword and newPassword are sent in a single request. Nothing is checked
        // locally before sending.
        return mApiService.updateAccountInformation(userId, currentPassword,newPassword, getAuthToken(), userId)
    }

    /** Fetches auth providers */
    suspend fun fetchAuthProviders(): AuthProvidersResponse? {
        // This call is made without a user id or auth token, so it can run before anyone is signed
        // in.
        return mApiService.fetchAuthProviders()
    }

    suspend fun syncWithToken(ssoConsumerRoute: String, token: String): SSOTokenResponse? {
        var userId = getCurrentUserId() ?: return null
        // No auth token is sent here. Only the SSO route, the token and the user id go to the
        // service.
        return mApiService.syncWithToken(ssoConsumerRoute, token, userId = userId)
    }

    suspend fun syncWithCode(ssoConsumerRoute: String, token: String): SSOTokenResponse? {
        var userId = getCurrentUserId() ?: return null
        // The token parameter is forwarded as the code argument of syncWithCode. Apart from that,
        // this method matches syncWithToken.
        return mApiService.syncWithCode(ssoConsumerRoute, token, userId = userId)
    }

    /*** Gets user profile private status ***/
    suspend fun getUserPrivateProfileStatus(): UserIsPrivateResponse? {

        var userId = getCurrentUserId() ?: return null
        return mApiService.getUserPrivateProfileStatus(userId, authToken = getAuthToken(), userId = userId)
    }

    /*** Sets user profile private ***/
    suspend fun setUserProfilePrivate(): UserIsPrivateResponse? {

        var userId = getCurrentUserId() ?: return null
        return mApiService.setUserProfilePrivate(userId, authToken = getAuthToken(), userId = userId)
    }

    /*** Sets user profile public ***/
    suspend fun setUserProfilePublic(): UserIsPrivateResponse? {
        var userId = getCurrentUserId() ?: return null
        return mApiService.setUserProfilePublic(userId, authToken = getAuthToken(), userId = userId)
    }

    /*** Updates user profile photo ***/
    suspend fun updateProfilePhoto(photo: String): UserPhotoResponse? {

        var userId = getCurrentUserId() ?: return null
        return mApiService.updateProfilePhoto(userId, photoUrl = photo, authToken = getAuthToken(), userId = userId)
    }

    /*** Get user's phone numbers ***/
    suspend fun getUserPhoneNumbers(): UserPhoneNumbersResponse? {

        var userId = getCurrentUserId() ?: return null
        return mApiService.getUserPhoneNumbers(userId, authToken = getAuthToken(), userId = userId)
    }

    /*** Get user's emails ***/
    suspend fun getUserEmails(): UserEmailsResponse? {
        var userId = getCurrentUserId() ?: return null
        return mApiService.getUserEmails(userId, authToken = getAuthToken(), userId = userId)
    }

    /*** Get user's positions ***/
    suspend fun getUserPositions(): UserPosition? {

        var userId = getCurrentUserId() ?: return null
        return mApiService.getUserPosition(userId, authToken = getAuthToken(), userId = userId)
    }

    /*** Set user's position ***/
    suspend fun setUserPosition(positionId: Int): UserPosition? {

        var userId = getCurrentUserId() ?: return null
        return mApiService.setUserPosition(userId, authToken = getAuthToken(), userId = userId, positionId = positionId)
    }


    /*** Delete user's email ***/
    suspend fun deleteUserEmail(emailId: Int?): DeleteUserEmailResponse? {

        var userId = getCurrentUserId() ?: return null
        // emailId may be null and is forwarded as null. This method does not check it.
        return mApiService.deleteUserEmail(emailId, userId, getAuthToken(), userId)
    }

    /*** Delete user's phone number ***/
    suspend fun deletePhotoNumber(phoneNumerId: Int): DeleteUserEmailResponse? {

        var userId = getCurrentUserId() ?: return null
        // The id goes to deleteUserPhoneNumber, and the result is typed as
        // DeleteUserEmailResponse.
        return mApiService.deleteUserPhoneNumber(phoneNumerId, userId, getAuthToken(), userId)
    }

    /*** Create user's email ***/
    suspend fun createUserEmail(email: String): CreateUserEmailResponse? {

        var userId = getCurrentUserId() ?: return null
        return mApiService.createUserEmail(userId, getAuthToken(), userId, email)
    }

    /*** Create user's Number ***/
    suspend fun createUserPhoneNumber(number: String): CreateUserPhoneNumberResponse? {
        var userId = getCurrentUserId() ?: return  null
        return mApiService.createUserPhoneNumber(userId, getAuthToken(), userId, number = number)
    }

    /*** Updating user's Number ***/
    suspend fun updateUserPhoneNumber(number: String, numberId: Int): CreateUserPhoneNumberResponse? {
        var userId = getCurrentUserId() ?: return  null
        return mApiService.updateUserPhoneNumber(numberId,userId, getAuthToken(), userId, number = number)
    }
    /*** Update user's email ***/
    suspend fun updateUserEmail(email: String, emailId: Int): CreateUserEmailResponse? {

        var userId = getCurrentUserId() ?: return null
        return mApiService.updateUserEmail(emailId, userId, getAuthToken(), userId, email)
    }

    /*** Get user's name ***/
    suspend fun getUserName(): UserNameResponse? {

        var userId = getCurrentUserId() ?: return null
        return mApiService.getUserName(userId, getAuthToken(), userId)
    }

    /*** Update user's name ***/
    suspend fun updateUserNameDetails(firstNme: String, lastName: String): UserNameResponse? {

        var userId = getCurrentUserId() ?: return null
        return mApiService.updateUserName(userId, getAuthToken(), userId, firstNme, lastName)
    }

    /*** Get user profile photo ***/
    suspend fun getUserProfilePhoto(): UserPhotoResponse? {

        var userId = getCurrentUserId() ?: return null
        return mApiService.getUserProfilePhoto(userId, getAuthToken(), userId)
    }

    /*** Get user details ***/
    suspend fun getUserNameDetails(): UserNameResponse? {

        var userId = getCurrentUserId() ?: return null
        // This uses the same service call and arguments as getUserName, so the two return the same
        // data.
        return mApiService.getUserName(userId, getAuthToken(), userId);
    }

    /*** Get user notifications ***/
    suspend fun getUserNotifications(): UserNotificationsResponse? {
        var userId = getCurrentUserId() ?: return null
        return mApiService.getUserNotifications(userId, getAuthToken(), userId)
    }

    /*** Update user notification status ***/
    suspend fun updateUserNotification(entityType: String, entityId: Int, messageType: String, action: String):
            UpdateNotificationsResponse? {
        var userId = getCurrentUserId() ?: return null

        // Order matters here. The path userId comes first, then the entity fields, then the token,
        // then userId again.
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

        // Unlike most calls here, the user id is not sent as a leading argument. Only the token
        // and userId are passed.
        return mApiService.getNotificationSettings(
            getAuthToken(),
            userId)
    }

    /*** Update user notification settings ***/
    suspend fun updateNotificationSettings(settingsMap: Map<String, Boolean>): UserNotificationPreferenceResponse? {
        var userId = getCurrentUserId() ?: return null

        // settingsMap is forwarded as given. An empty map is still sent.
        return mApiService.updateNotificationSettings(getAuthToken(), userId, settingsMap)
    }

    suspend fun updatePartialResponse(
        swapId: Int, statusId: Int, start: String, end: String
    ): ShiftsWrapperResponse? {

        var userId = getCurrentUserId() ?: return null
        // start and end are passed through as strings without parsing, so their format is whatever
        // the caller supplies.
        return mApiService.updatePartialResponse(swapId, getAuthToken(), userId, statusId, start, end)
    }
}
