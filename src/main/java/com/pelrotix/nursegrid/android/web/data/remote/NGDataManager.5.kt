package com.pelrotix.nursegrid.android.web.data.remote

import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.BaseSuccessResponse
import com.pelrotix.nursegrid.android.web.data.model.DeleteShiftReflectionResponse
import com.pelrotix.nursegrid.android.web.data.model.EntityNodeResponse
import com.pelrotix.nursegrid.android.web.data.model.FileUploadResponse
import com.pelrotix.nursegrid.android.web.data.model.LicenseResponse
import com.pelrotix.nursegrid.android.web.data.model.OpenShiftsResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflectionResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.SwapCountWrapper
import com.pelrotix.nursegrid.android.web.data.model.SwapStatusResponse
import com.pelrotix.nursegrid.android.web.data.model.UpdateOpenShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.UserLicenseRequest
import com.pelrotix.nursegrid.android.web.data.model.UserSwapsResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksiteUsersResponse

// Suspending calls that act on behalf of the current user: shift reflections, swaps,
// giveaways, open shifts, worksite users and user licenses. Each call reads the
// user id and auth token and returns null when no user id is set.
class NGDataManager constructor(private val mApiService: NGApiService) {

    suspend fun updateShiftReflection(shiftId: Int, isComplete: Boolean, version: Int, rating: Int, challenges: Array<String>?, successes: Array<String>?, emotions: Map<String, String>?, emotionsRatings: Map<String, Int>?, journals: Map<String, String>?): ShiftReflectionResponse? {
        // The user id is checked before the token is read, so with no user id no token is fetched
        // and no request is made.
        val currentUserId = getCurrentUserId() ?: return null
        // The shift id is sent as the shift reflection id, so callers must pass the reflection's
        // id under this name. emotionsRatings maps to the service's emotionRatings.
        return mApiService.updateShiftReflection(shiftReflectionId = shiftId, userId = currentUserId, isComplete = isComplete, version = version, rating = rating, challenges = challenges, successes = successes, emotions = emotions, emotionRatings = emotionsRatings, journals = journals, token = getAuthToken())
    }

    suspend fun deleteShiftReflection(shiftId: Int): DeleteShiftReflectionResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.deleteShiftReflection(shiftId = shiftId, userId = currentUserId, token = getAuthToken())
    }

    suspend fun getSwapCount(): SwapCountWrapper? {
        val currentUserId = getCurrentUserId() ?: return null
        // The same id fills both userId and currentUserId, so the count is always for the
        // signed-in user.
        return mApiService.getSwapCount(userId = currentUserId, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun activateUserOpenEvent(): BaseResult? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.activateUserOpenEvent(userId = currentUserId, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun getNodeByEntity(entityType: String, entityId: Int): EntityNodeResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.getNodeByEntityId(entityType = entityType, entityId = entityId, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun getUserOpenShifts(start: String, end: String): OpenShiftsResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.getUserOSRS(userId = currentUserId, startDate = start, endDate = end, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun updateOpenShiftShiftStatus(openShiftId: Int, userAction: String, partialStart: String, partialEnd: String): UpdateOpenShiftResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // The current user goes only as userId here; there is no separate currentUserId argument
        // as in the other calls. The partial start and end are sent as the open shift's dates.
        return mApiService.updateOpenShiftShiftStatus(shiftId = openShiftId, userAction = userAction, userId = currentUserId, token = getAuthToken(), osStartDate = partialStart, osEndDate = partialEnd)
    }

    suspend fun getUserSwaps(start: String?, end: String?): UserSwapsResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // A null start or end is passed through as null rather than replaced with a default range.
        return mApiService.getSwaps(userId = currentUserId, startDate = start, endDate = end, token = getAuthToken(), currentUserId = currentUserId)
    }

    // Creates a giveaway of the shift, offered to the given users
    suspend fun createGiveaway(shiftId: Int, targetUserIds: Array<Int?>, typeId: Int): UserSwapsResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // The current user is both the originator and the acting user. targetUserIds may hold
        // nulls and is passed on unchanged.
        return mApiService.createGiveaway(shiftId = shiftId, token = getAuthToken(), currentUserId = currentUserId, originatingUserId = currentUserId, selectedUserIds = targetUserIds, targetSwapTypeId = typeId)
    }

    // Fetches the user's giveaways in the given date range
    suspend fun getUserGiveaways(start: String?, end: String?): UserSwapsResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.getGiveaways(userId = currentUserId, startDate = start, endDate = end, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun acceptSwapAsOriginator(swapId: Int): SwapStatusResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.acceptSwapAsOriginator(swapId = swapId, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun acceptSwapAsTargetUser(swapId: Int, shiftId: Int): SwapStatusResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // shiftId is the shift the target user offers in exchange, sent as acceptingShiftId.
        return mApiService.acceptSwapAsTargetUser(swapId = swapId, token = getAuthToken(), currentUserId = currentUserId, acceptingShiftId = shiftId)
    }

    suspend fun declineSwapAsTargetUser(swapId: Int): SwapStatusResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.declineSwapAsTargetUser(swapId = swapId, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun declineSwapAsOriginator(swapId: Int): SwapStatusResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.declineSwapAsSwapOriginator(swapId = swapId, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun retractSwapOrGiveaway(shiftId: Int): ShiftResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // This is keyed by shift id, not swap id, so one call covers either a swap or a giveaway
        // on that shift.
        return mApiService.retractSwapOrGiveaway(shiftId = shiftId, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun acceptGiveawayAsOriginator(swapId: Int): SwapStatusResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.acceptGiveawayAsOriginator(swapId = swapId, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun acceptGiveawayAsTargetUser(swapId: Int): SwapStatusResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.acceptGiveawayAsTargetUser(swapId = swapId, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun declineGiveawayAsTargetUser(swapId: Int): SwapStatusResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.declineGiveawayAsTargetUser(swapId = swapId, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun declineGiveawayAsOriginator(swapId: Int): SwapStatusResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.declineGiveawayAsOriginator(swapId = swapId, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun acceptFlexOff(swapId: Int): SwapStatusResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.acceptFlexOff(swapId = swapId, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun declineFlexOff(swapId: Int): SwapStatusResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.declineFlexOff(swapId = swapId, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun updateShiftProperties(shiftId: Int, propertyName: String, value: Boolean): ShiftResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.updateShiftProperties(shiftId = shiftId, propertyName = propertyName, value = value, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun dismissSwap(swapId: Int): BaseSuccessResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.dismissSwap(swapId = swapId, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun dismissGiveaway(swapId: Int): BaseSuccessResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.dismissGiveaway(swapId = swapId, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun dismissFlexOff(swapId: Int): BaseSuccessResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.dismissFlexOff(swapId = swapId, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun dismissATBOCS(swapId: Int): BaseSuccessResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // The swapId parameter is sent as atbocsId.
        return mApiService.dismissATBOCS(atbocsId = swapId, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun fetchWorksiteUsers(hospitalId: Int, departmentId: Int): WorksiteUsersResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // hospitalId is sent as entityId and departmentId as positionId.
        return mApiService.fetchWorksiteUsers(entityId = hospitalId, positionId = departmentId, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun createUserLicense(licenseId: Int, request: UserLicenseRequest): LicenseResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // Only the request's number, state and dates are sent. The request's own licenseId is not
        // used when creating; the licenseId parameter is sent instead.
        return mApiService.createUserLicense(userId = currentUserId, licenseId = licenseId, licenseNumber = request.licenseNumber, state = request.state, issueDate = request.issueDate, expirationDate = request.expirationDate, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun updateUserLicense(licenseId: Int?, request: UserLicenseRequest): LicenseResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // The request's licenseId is sent as userLicenseId, and the licenseId parameter is sent as
        // licenseId. The license number goes as userNumber. Keep these pairings if either id
        // source changes.
        return mApiService.updateUserLicense(userId = currentUserId, userLicenseId = request.licenseId, licenseId = licenseId, userNumber = request.licenseNumber, state = request.state, issueDate = request.issueDate, expirationDate = request.expirationDate, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun deleteUserLicense(userLicenseId: Int): BaseResult? {
        val currentUserId = getCurrentUserId() ?: return null
        return mApiService.deleteUserLicense(userId = currentUserId, userLicenseId = userLicenseId, token = getAuthToken(), currentUserId = currentUserId)
    }

    suspend fun updateUserLicenseFile(userLicenseId: Int?, file: String, fileName: String): FileUploadResponse? {
        val currentUserId = getCurrentUserId() ?: return null
        // Arguments go by position here, unlike the named calls elsewhere. Both user-id slots get
        // the current user id, and file and fileName are both strings, so a change to the
        // service's parameter order would still compile but send swapped values.
        return mApiService.uploadUserLicenseFile(currentUserId, userLicenseId, file, fileName, getAuthToken(), currentUserId)
    }

    suspend fun deleteUserLicenseFile(userLicenseId: Int?, userFileId: Int?): BaseResult? {
        val currentUserId = getCurrentUserId() ?: return null
        // userFileId is sent as licenseFileId. Both ids may be null and are passed through
        // unchecked.
        return mApiService.deleteUserLicenseFile(userId = currentUserId, userLicenseId = userLicenseId, licenseFileId = userFileId, token = getAuthToken(), currentUserId = currentUserId)
    }
}
