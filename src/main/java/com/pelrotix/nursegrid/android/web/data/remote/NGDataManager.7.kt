package com.pelrotix.nursegrid.android.web.data.remote

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.AllJobsLocationsResponse
import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.CountriesResponse
import com.pelrotix.nursegrid.android.web.data.model.HealthcareWorkHistoryResponse
import com.pelrotix.nursegrid.android.web.data.model.JobApplicationResponse
import com.pelrotix.nursegrid.android.web.data.model.JobLocationsResponse
import com.pelrotix.nursegrid.android.web.data.model.JobRecordResponse
import com.pelrotix.nursegrid.android.web.data.model.JobSearchListResponse
import com.pelrotix.nursegrid.android.web.data.model.JobsPreferredAddressesResponse
import com.pelrotix.nursegrid.android.web.data.model.JobsRemovePreferredAddressResponse
import com.pelrotix.nursegrid.android.web.data.model.NewEmployerResponse
import com.pelrotix.nursegrid.android.web.data.model.OpenShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.ProfessionsListResponse
import com.pelrotix.nursegrid.android.web.data.model.SpecialtiesListResponse
import com.pelrotix.nursegrid.android.web.data.model.SwapsWrapper
import com.pelrotix.nursegrid.android.web.data.model.User
import com.pelrotix.nursegrid.android.web.data.model.UserBlurbDetailsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserBlurbsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserSettingsResponse
import com.pelrotix.nursegrid.android.web.data.model.WorkHistoriesResponse
import com.pelrotix.nursegrid.android.web.data.model.WorkSettingsListResponse
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper

/**
 * Wraps NGApiService so that each user-scoped call carries the stored user id and auth token read
 * from UserDataSharedPrefsHelper.
 */
class NGDataManager {

    private val mApiService: NGApiService
    private val mHelper: UserDataSharedPrefsHelper?

    init {
        // mHelper is assigned here and never reassigned, so after init the safe calls on it only
        // yield null when the helper's own stored value is null.
        mHelper = UserDataSharedPrefsHelper(NurseGridApplication.getAppContext())
        mApiService = NGRetrofitClient.getApiService(NurseGridApplication.getAppContext())
    }


    suspend fun getJobsPreferredAddresses(): JobsPreferredAddressesResponse? {
        // The getter is read once into a local because a property with a custom getter cannot be
        // smart-cast; the null check and the call then use the same id. With no stored user id the
        // method returns null and makes no request.
        val userId = currentUserId
        return if (userId != null) {
            // userId fills two separate parameters of this call; authToken is passed even when
            // null.
            mApiService.getJobsPreferredAddresses(userId, authToken, userId)
        } else {
            null
        }
    }

    suspend fun removeJobsPreferredAddress(addressId: Int): JobsRemovePreferredAddressResponse? {
        val userId = currentUserId
        return if (userId != null) {
            mApiService.removeJobsPreferredAddress(userId, addressId, authToken)
        } else {
            null
        }
    }

    suspend fun getJobsList(addresses: MutableMap<String, String>, keyword: String, pageNumber: Int): JobSearchListResponse? {
        val userId = currentUserId
        return if (userId != null) {
            mApiService.getJobsList(authToken,userId,addresses,keyword,pageNumber)
        } else {
            null
        }
    }

    suspend fun getJobRecordById(jobId: Int): JobRecordResponse? {
        val userId = currentUserId
        return if (userId != null) {
            mApiService.getJobRecordById(jobId,authToken,userId)
        } else {
            null
        }
    }

    suspend fun addJobContactEmail(emailId: String): BaseResult? {
        val userId = currentUserId
        return if (userId != null) {
            // The account type comes from the user_contact_info string resource, so this returns
            // null both when there is no user id and when the app context is null.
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
            mApiService.createOrUpdateUserBlurb(userId,userBlurbType,authToken,userId,professionalSummary)
        } else {
            null
        }
    }

    suspend fun updateUserSettings(values: String): UserSettingsResponse? {
        val userId = currentUserId
        return if (userId != null) {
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

    /**
     * The only call here that does not depend on a signed-in user.
     */
    suspend fun getCountries(): CountriesResponse? {
        return mApiService.getCountries()
    }

    suspend fun getOSRDetails(openShiftRequestId: Int): OpenShiftResponse? {
        val userId = currentUserId
        return if (userId != null) {
            mApiService.getOSRDetails(openShiftRequestId,authToken,userId)
        } else {
            null
        }
    }

    suspend fun getProfessions(): ProfessionsListResponse? {
        val userId = currentUserId
        return if (userId != null) {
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
            // hospitalId, postalCode and countryId are forwarded as given, including null.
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
     * Never returns null: a null colleague or null worksite lists give false. Both deptId and
     * hospitalId must equal the entry's values, and a null argument matches only an entry whose
     * field is also null. Lists are checked in the order shared, hospitals, remote, and the first
     * match returns true.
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
     * True when any email of the current user has at least one source named network, google,
     * facebook or apple. The comparison is exact and case-sensitive. A null user, a null or empty
     * email list, or emails with null or empty sources give false.
     */
    fun hasManagedOrNetworkEmailId(): Boolean {
        val user = this.currentUser
        val emails = user?.emails

        if (emails == null || emails.isEmpty()) {
            return false
        }

        for (email in emails) {
            // An email whose sources are null is skipped rather than ending the search.
            val sources = email.sources ?: continue
            if (!sources.isEmpty()) {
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
     * Returns null when no user data is stored. The user id is read through its own getter,
     * separately from the first and last name taken from currentUserData.
     */
    fun getPersonalizedManagerInviteLink(): String? {
        return mHelper?.currentUserData?.let { currentUserData ->
            "https://scheduling.example/app-referral/?user=$currentUserId&referrer_first_name=${currentUserData.firstName}&referrer_last_name=${currentUserData.lastName}"
        }
    }
    val currentUser: User?
        get() = mHelper?.currentUserData

    val currentUserId: Int?
        get() = mHelper?.currentUserId

    val authToken: String?
        get() = mHelper?.userToken

    /**
     * The wrapper is stored first, even when it is null. deleteThenUpdate runs afterwards, and
     * only when the wrapper and its swaps are both non-null. The shifts passed along may still be
     * null.
     */
    fun updateShiftResponse(shiftWrapperResponse: SwapsWrapper?) {
        storeUpdatedSwapsResponse(shiftWrapperResponse)
        shiftWrapperResponse?.swaps?.let {
            deleteThenUpdate(it, shiftWrapperResponse.shifts)
        }
    }

}
