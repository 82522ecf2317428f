package com.pelrotix.nursegrid.android.web.data.remote

import android.content.Context
import com.pelrotix.nursegrid.android.web.data.model.AllEventsResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBaseResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBaseStatusResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBasicInfoResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueStatusResponse
import com.pelrotix.nursegrid.android.web.data.model.CredentialWrapper
import com.pelrotix.nursegrid.android.web.data.model.RequestWorksiteResponse
import com.pelrotix.nursegrid.android.web.data.model.SearchedColleaguesResponse
import com.pelrotix.nursegrid.android.web.data.model.UserCredentialWrapper
import com.pelrotix.nursegrid.android.web.data.model.UserCredentialsRequest
import com.pelrotix.nursegrid.android.web.data.model.UserCredentialsWrapper
import com.pelrotix.nursegrid.android.web.data.model.WorksiteResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksitesResponse
import com.pelrotix.nursegrid.android.web.data.room_database.AppDatabase
import com.pelrotix.nursegrid.android.web.util.ColleaguesDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.WorksitesDataSharedPreference

/**
 * Every request needs the current user id: when getCurrentUserId() returns null, no request is
 * sent and the method returns null, so null can mean either no user or a null reply.
 */
class NGDataManager(mApiService: NGApiService, context: Context?) {
    private val mApiService: NGApiService = mApiService

    /**
     * With a null context, this helper and the two below stay null, and any call made through them
     * with ?. does nothing.
     */
    private val mHelper: UserDataSharedPrefsHelper? = context?.let { UserDataSharedPrefsHelper.getInstance(context) }
    private val mColleagueHelper: ColleaguesDataSharedPreference? = context?.let { ColleaguesDataSharedPreference.getInstance(context) }
    private val mWorksiteHelper: WorksitesDataSharedPreference? = context?.let {WorksitesDataSharedPreference.getInstance(context)}
    // The per-user database is opened only when a current user id is known
    var mDatabase: AppDatabase? = context?.let { ctx -> getCurrentUserId()?.let { AppDatabase.get(ctx, it) } }

    /**
     * Unlike the helpers above, this manager is built even when the context is null.
     */
    private val mPrefsHelperManager: SharedPreferenceManager = SharedPreferenceManager(context)

    suspend fun fetchUserCredentials(): UserCredentialsWrapper? {
        return getCurrentUserId()?.let { mApiService.fetchUserCredentials(getAuthToken(), it) }
    }

    suspend fun fetchUserAllCredentialsWithStatus(): UserCredentialsWrapper? {
        // The current user id is passed twice, as the first argument and as the last.
        return getCurrentUserId()?.let { mApiService.fetchAllUserCredentials(it, getAuthToken(), it) }
    }

    suspend fun fetchAllCredentials(): CredentialWrapper? {
        return getCurrentUserId()?.let { mApiService.fetchAllCredentials(getAuthToken(), it) }
    }

    suspend fun removeUserCredential(credentialId: Int): UserCredentialsWrapper? {
        return getCurrentUserId()?.let {
            // The current user id is passed twice, once after credentialId and once as the last
            // argument.
            mApiService.deleteUserCredential(
                credentialId,
                it,
                getAuthToken(),
                it
            )
        }
    }

    suspend fun createUserCredential(credentialId: Int): UserCredentialWrapper? {
        return getCurrentUserId()?.let {
            // The current user id comes before credentialId and is passed again as the last
            // argument.
            mApiService.createUserCredential(
                it,
                credentialId,
                getAuthToken(),
                it
            )
        }
    }

    suspend fun updateUserCredential(
        credentialId: Int?,
        request: UserCredentialsRequest
    ): UserCredentialWrapper? {
        return getCurrentUserId()?.let {
            // The id inside the request goes first, and the credentialId parameter goes second;
            // both are forwarded even when they differ.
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

    suspend fun updateCredentialPhoto(
        userCredentialId: Int?,
        photo: String?,
        type: String?
    ): UserCredentialWrapper? {
        return getCurrentUserId()?.let {
            // The type goes before the photo here, the reverse of this method's own parameter
            // order.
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
        // The refresh flag is set before the user id is checked or the request is sent, so it
        // stays set even when the method returns null or the call throws.
        mColleagueHelper?.setColleagueRefreshData(true)
        return getCurrentUserId()?.let { mApiService.sendColleagueInvitation(colleagueId, getAuthToken(), it) }
    }

    suspend fun addAllColleagues(ids: ArrayList<Int>): ColleagueStatusResponse? {
        return getCurrentUserId()?.let { mApiService.sendAllColleagueInvitation(ids, getAuthToken(), it) }

    }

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
        // Argument order differs from the other colleague calls: the user id comes first, the
        // token second and the ids last.
        return getCurrentUserId()?.let { mApiService.fetchSubsetOfUsersColleagues(it, getAuthToken(), colleagueIds) }

    }

    suspend fun searchColleagues(query: String): SearchedColleaguesResponse? {
        return getCurrentUserId()?.let { mApiService.searchUsers(query, getAuthToken(), it) }
    }

    suspend fun getUserColleagues(): ColleagueBaseResponse? {
        return getCurrentUserId()?.let { mApiService.fetchAllUserColleagues(getAuthToken(), it) }
    }

    suspend fun getColleagueWorksites(colleagueId: Int): WorksitesResponse? {
        // The colleague's id fills the slot that getUserWorksites fills with the current user's
        // own id.
        return getCurrentUserId()?.let { mApiService.getUserWorksites(colleagueId, getAuthToken(), it) }
    }

    suspend fun getColleagueShifts(colleagueId: Int, startDate: String?, endDate: String?, eventType: String?): AllEventsResponse? {
        return getCurrentUserId()?.let { mApiService.getUserEvents(colleagueId, startDate, endDate, eventType, getAuthToken(), it) }
    }

    //get by type and get all
    suspend fun getColleaguesByType(type: String?, page: Int?): ColleagueBaseResponse? {
        // A null page is passed on unchanged.
        return getCurrentUserId()?.let { mApiService.fetchColleaguesByType(type, page, getAuthToken(), it) }
    }

    suspend fun getAllColleaguesByType(type: String?): ColleagueBaseResponse? {
        return getCurrentUserId()?.let { mApiService.fetchAllColleaguesByType(type, getAuthToken(), it) }
    }

//    worksite functions
    suspend fun getUserWorksites(): WorksitesResponse? {
        // The same endpoint as getColleagueWorksites, but here the current user id fills both the
        // subject slot and the last argument.
        return getCurrentUserId()?.let { mApiService.getUserWorksites(it, getAuthToken(), it) }
    }

    suspend fun getWorksite(worksiteId: Int): WorksiteResponse? {
        return getCurrentUserId()?.let { mApiService.getWorksite(worksiteId, getAuthToken(), it) }
    }

    suspend fun addNewWorksite(hospitalId: Int, departmentId: Int, colorHex: String?): WorksiteResponse? {
        // Here the token and user id come before the hospital, department and color arguments.
        return getCurrentUserId()?.let { mApiService.addNewWorksite(getAuthToken(), it, hospitalId, departmentId, colorHex) }
    }

    suspend fun deleteWorksite(worsiteId: Int):  RequestWorksiteResponse? {
        return getCurrentUserId()?.let { mApiService.deleteWorksite(worsiteId, getAuthToken(), it) }
    }

    suspend fun updateWorksiteColor(worsiteId: Int, colorHex: String?): WorksiteResponse? {
        return getCurrentUserId()?.let { mApiService.updateWorksiteColor(worsiteId, getAuthToken(), it, colorHex) }
    }

}
