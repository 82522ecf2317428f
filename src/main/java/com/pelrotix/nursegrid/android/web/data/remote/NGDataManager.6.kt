package com.pelrotix.nursegrid.android.web.data.remote

import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.CertificationResponse
import com.pelrotix.nursegrid.android.web.data.model.CertificationsResponse
import com.pelrotix.nursegrid.android.web.data.model.EducationFieldsOfStudyResponse
import com.pelrotix.nursegrid.android.web.data.model.EducationFuzzySearchResponse
import com.pelrotix.nursegrid.android.web.data.model.EducationResponse
import com.pelrotix.nursegrid.android.web.data.model.EducationsResponse
import com.pelrotix.nursegrid.android.web.data.model.FileUploadResponse
import com.pelrotix.nursegrid.android.web.data.model.JobsAddPreferredAddressResponse
import com.pelrotix.nursegrid.android.web.data.model.LicensesResponse
import com.pelrotix.nursegrid.android.web.data.model.UserCertificationRequest
import com.pelrotix.nursegrid.android.web.data.model.UserCertificationsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserDemographicResponse
import com.pelrotix.nursegrid.android.web.data.model.UserDemographicsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserEducationDetailsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserEducationsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserLicenseDetailsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserLicensesResponse
import com.pelrotix.nursegrid.android.web.data.model.UserRequestEducation
import com.pelrotix.nursegrid.android.web.data.model.UserRequestFieldOfStudy
import com.pelrotix.nursegrid.android.web.data.model.UserUpdateEducation

/**
 * Thin suspend wrapper over NGApiService for the current user. Every method follows one pattern:
 * read the current user id, and if it is null, return null without calling the API or reading the
 * auth token. A null result can therefore mean there was no user id, not only that a request
 * failed. The constructor is private, so instances can only be created from inside this class.
 */
class NGDataManager private constructor(private val mApiService: NGApiService, private val mSharedPrefs: NGPreferenceHelper, private val mDatabaseHelper: NGDatabaseHelper) {

    suspend fun fetchLicenses(): LicensesResponse? {
        var licensesResponse: LicensesResponse? = null
        // Read once and reused for every userId argument in the call, so both copies sent in one
        // request always hold the same value.
        val userId = getCurrentUserId()
        if (userId != null) {
            // getAuthToken() is evaluated only inside the guard, after the user id is known to be
            // non-null.
            licensesResponse = mApiService.fetchLicenses(getAuthToken(), userId)
        }

        return licensesResponse
    }

    suspend fun createUserEducation(userCreateEducation: UserUpdateEducation): EducationResponse? {
        var editEducationResponse: EducationResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // Takes the UserUpdateEducation model but never forwards its userEducationId, so a
            // value set there has no effect on creation.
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
            // userId is sent twice, once before the other arguments and once after the token; both
            // come from the read above.
            userLicensesResponse = mApiService.fetchUserLicenses(userId, getAuthToken(), userId)
        }

        return userLicensesResponse
    }

    suspend fun fetchEducation(): EducationsResponse? {
        var educationsResponse: EducationsResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // Calls fetchEducations, which is a different endpoint from the fetchAllEducations
            // call below, although both return EducationsResponse.
            educationsResponse = mApiService.fetchEducations(getAuthToken(), userId)
        }

        return educationsResponse
    }

    suspend fun fetchUserEducations(): UserEducationsResponse? {
        var userEducationsResponse: UserEducationsResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            userEducationsResponse = mApiService.fetchUserEducations(userId, getAuthToken(), userId)
        }

        return userEducationsResponse
    }

    suspend fun fetchUserEducationById(userEducationId: Int): UserEducationDetailsResponse? {
        var userEducationDetailsResponse: UserEducationDetailsResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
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
            educationsFieldOfStudyResponse = mApiService.fetchAllEducationFieldsOfStudy(getAuthToken(), userId)
        }

        return educationsFieldOfStudyResponse
    }

    suspend fun updateUserEducation(userUpdateEducation: UserUpdateEducation): EducationResponse? {
        var editEducationResponse: EducationResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // Same argument order as the create call, except that userEducationId is inserted
            // second. The ids are all Int, so a swapped position would still compile.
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
            baseResult = mApiService.deleteUserEducation(userId, userEducationId, getAuthToken(), userId)
        }

        return baseResult
    }

    /**
     * userEducationId is nullable and is passed through unchanged, including null. fileEncoded and
     * fileName are sent as given, with no checks here.
     */
    suspend fun updateUserEducationFile(userEducationId: Int?, fileEncoded: String, fileName: String): FileUploadResponse? {
        var uploadResponse: FileUploadResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            uploadResponse = mApiService.uploadUserEducationFile(userId, userEducationId, fileEncoded, fileName, getAuthToken(), userId)
        }

        return uploadResponse
    }

    suspend fun deleteUserEducationFile(userEducationId: Int?, fileId: Int?): BaseResult? {
        var baseResult: BaseResult? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            baseResult = mApiService.deleteUserEducationFile(userId, userEducationId, fileId, getAuthToken(), userId)
        }

        return baseResult
    }

    suspend fun fetchAllCertifications(): CertificationsResponse? {
        var certificationsResponse: CertificationsResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            certificationsResponse = mApiService.fetchAllCertifications(getAuthToken(), userId)
        }

        return certificationsResponse
    }

    suspend fun uploadUserCredentialFile(credentialId: Int?, fileEncoded: String, fileName: String): FileUploadResponse? {
        var uploadResponse: FileUploadResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // deleteUserCredentialFile fills this same id position with a userLicenseId.
            uploadResponse = mApiService.uploadUserCredentialFile(userId, credentialId, fileEncoded, fileName, getAuthToken(), userId)
        }

        return uploadResponse
    }

    suspend fun deleteUserCredentialFile(userLicenseId: Int?, userFileId: Int?): BaseResult? {
        var baseResult: BaseResult? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            baseResult = mApiService.deleteUserCredentialFile(userId, userLicenseId, userFileId, getAuthToken(), userId)
        }

        return baseResult
    }

    suspend fun fetchUserLicenseById(userLicenseId: Int): UserLicenseDetailsResponse? {
        var userLicenseDetailsResponse: UserLicenseDetailsResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            userLicenseDetailsResponse = mApiService.fetchUserLicenseById(userId, userLicenseId, getAuthToken(), userId)
        }

        return userLicenseDetailsResponse
    }

    suspend fun fetchUserCertifications(): UserCertificationsResponse? {
        var userCertificationsResponse: UserCertificationsResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            userCertificationsResponse = mApiService.fetchUserCertifications(userId, getAuthToken(), userId)
        }

        return userCertificationsResponse
    }

    suspend fun deleteUserCertification(userCertificationId: Int): BaseResult? {
        var baseResult: BaseResult? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            baseResult = mApiService.deleteUserCertification(userId, userCertificationId, getAuthToken(), userId)
        }

        return baseResult
    }

    /**
     * The user certification id comes from the parameter, not from the request model.
     */
    suspend fun createUserCertification(userCertificationRequest: UserCertificationRequest, userCertificationId: Int?): CertificationResponse? {
        var certificationResponse: CertificationResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // The positional order differs from updateUserCertification. Here certificationBodyId
            // comes before the id. There, certificationId comes first and certificationBodyId
            // follows certificationNumberNotIssued. Keep each order as it stands.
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
            uploadResponse = mApiService.uploadUserCertificationFile(userId, certificationId, fileEncoded, fileName, getAuthToken(), userId)
        }

        return uploadResponse
    }

    suspend fun fetchUserCertificationById(userCertificationId: Int): CertificationResponse? {
        var certificationResponse: CertificationResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            certificationResponse = mApiService.fetchUserCertificationById(userId, userCertificationId, getAuthToken(), userId)
        }

        return certificationResponse
    }

    suspend fun deleteUserCertificationFile(userCertificationId: Int?, fileId: Int?): BaseResult? {
        var baseResult: BaseResult? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            baseResult = mApiService.deleteUserCertificationFile(userId, userCertificationId, fileId, getAuthToken(), userId)
        }

        return baseResult
    }

    suspend fun updateUserCertification(userCertificationId: Int?, userCertificationRequest: UserCertificationRequest): CertificationResponse? {
        var certificationResponse: CertificationResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // certificationId is read from the request model, while userCertificationId comes from
            // the separate nullable parameter and may be null.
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
            // Unlike the per-user calls, the request endpoints get userId only in the trailing
            // position, after the payload and the token.
            baseResult = mApiService.requestLicense(licenseName, stateBoard, state, getAuthToken(), userId)
        }

        return baseResult
    }

    suspend fun requestCertification(certificationName: String, awardingBody: String): BaseResult? {
        var baseResult: BaseResult? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            baseResult = mApiService.requestCertification(certificationName, awardingBody, getAuthToken(), userId)
        }

        return baseResult
    }

    suspend fun requestEducation(userRequestEducation: UserRequestEducation): BaseResult? {
        var baseResult: BaseResult? = null
        val userId = getCurrentUserId()
        if (userId != null) {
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
            baseResult = mApiService.requestFieldsOfStudy(userRequestFieldOfStudy.fieldOfStudy, getAuthToken(), userId)
        }

        return baseResult
    }

    suspend fun searchEducationInstitutes(inputText: String): EducationFuzzySearchResponse? {
        var educationFuzzySearchResponse: EducationFuzzySearchResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // inputText is forwarded unchanged on every call. Nothing here trims it, checks for
            // empty input, or limits repeated calls.
            educationFuzzySearchResponse = mApiService.searchEducationInstitutes(inputText, getAuthToken(), userId)
        }

        return educationFuzzySearchResponse
    }

    suspend fun updateUserDemographics(demographics: Map<String, String>): UserDemographicResponse? {
        var userDemographicResponse: UserDemographicResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // The map is forwarded as-is. No keys or values are checked or filtered here.
            userDemographicResponse = mApiService.updateUserDemographic(userId, getAuthToken(), userId, demographics)
        }

        return userDemographicResponse
    }

    suspend fun fetchUserDemographics(keys: Array<String>): UserDemographicsResponse? {
        var userDemographicsResponse: UserDemographicsResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // The API takes an array of user ids, but this wrapper always sends a one-element
            // array holding the current user. keys is passed unchanged.
            userDemographicsResponse = mApiService.fetchUserDemographics(arrayOf(userId), getAuthToken(), userId, keys)
        }

        return userDemographicsResponse
    }

    suspend fun addJobsPreferredAddress(city: String, state: String): JobsAddPreferredAddressResponse? {
        var preferredAddressResponse: JobsAddPreferredAddressResponse? = null
        val userId = getCurrentUserId()
        if (userId != null) {
            // Here city and state come after both userId copies and the token, while most other
            // calls put the payload before the token.
            preferredAddressResponse = mApiService.addJobsPreferredAddress(userId, getAuthToken(), userId, city, state)
        }

        return preferredAddressResponse
    }
}
