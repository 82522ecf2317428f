/*
 * Fetches worksites, upcoming shifts, the activity feed, the colleague badge count, notification
 * settings and a PubNub auth token through NGDataManager, each call in its own coroutine on
 * viewModelScope. Each fetch first posts a loading Resource to its own LiveData, then a success
 * Resource holding the response, which may be null. A thrown error is parsed by ErrorUtils and
 * posted to the shared status LiveData instead, so a response LiveData is left in its loading
 * state after a failure. Some fetches also persist results: worksites to SharedPreferenceManager,
 * shifts to the local database, the badge count onto the stored user, and notification preferences
 * into a field read by getInAppNotifyStatus.
 */
package com.pelrotix.nursegrid.android.web.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ActivityFeedResponse
import com.pelrotix.nursegrid.android.web.data.model.AllEventsResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBadgeResponse
import com.pelrotix.nursegrid.android.web.data.model.PubNubAuthTokenResponse
import com.pelrotix.nursegrid.android.web.data.model.User
import com.pelrotix.nursegrid.android.web.data.model.UserNotificationPreferenceResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksitesResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class BaseActivityViewModel
internal constructor(private val mDataManager: NGDataManager,
                     private val mSharedPreferenceManager: SharedPreferenceManager) : ViewModel() {
    // Set only by getNotificationSettings and null until that call returns, so
    // getInAppNotifyStatus answers false before then.
    private var userNotificationPreferenceArrayList: ArrayList<UserNotificationPreferenceResponse.UserNotificationPreference>? = null

    private val mutableStatus = MutableLiveData<Resource<String>>()
    // Receives only the cancellation outcome of getColleagueBadgeCount, which keeps a cancelled
    // badge fetch away from status observers.
    private val errorStatus = MutableLiveData<Resource<String>>()
    // Read-only view of the failure channel that all six fetches share.
    val status: LiveData<Resource<String>> get() { return mutableStatus }

    val userWorksitesResponse = MutableLiveData<Resource<WorksitesResponse>>()
    val userShiftsResponse = MutableLiveData<Resource<AllEventsResponse>>()
    val updatedNotificationsResponse = MutableLiveData<Resource<ActivityFeedResponse>>()
    val colleagueBadgeResponse = MutableLiveData<Resource<ColleagueBadgeResponse>>()
    val notificationsSettingsResponse = MutableLiveData<Resource<UserNotificationPreferenceResponse>>()
    val pubNubAuthTokenResponse = MutableLiveData<Resource<PubNubAuthTokenResponse>>()

    fun getUserWorksites() {
        viewModelScope.launch {
            userWorksitesResponse.postValue(Resource.loading(null))

            try {
                val response = mDataManager.getUserWorksites()

                // The worksite list is stored before success is posted, so observers reacting to
                // success find the preferences already updated.
                mSharedPreferenceManager.updateUserWorksitesList(response?.payload)
                userWorksitesResponse.postValue(Resource.success(response))

            } catch (throwable: Throwable) {
                // parseError may return null, in which case null is posted rather than an error
                // Resource.
                mutableStatus.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    fun getUserShifts() {
        // Query range: today to six months ahead
        val now = Calendar.getInstance()
        val sixMonthsLater = Calendar.getInstance()
        sixMonthsLater.add(Calendar.MONTH, 6)
        // Locale.US keeps the eight-digit yyyyMMdd strings in ASCII digits whatever the device
        // language.
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
        val startRangeString = dateFormat.format(now.time)
        val endRangeString = dateFormat.format(sixMonthsLater.time)

        viewModelScope.launch {
            userShiftsResponse.postValue(Resource.loading(null))

            try {
                // The event type is the localized shift string, lowercased with Locale.ROOT; if
                // appContext is null, no request is made and success(null) is posted.
                val eventType = NurseGridApplication.appContext?.getString(R.string.shift)?.lowercase(Locale.ROOT)
                val response = eventType?.let { mDataManager.getUserEvents(it, startRangeString, endRangeString) }
                // Only a non-null response is written to the local database.
                if (response != null)
                    mDataManager.updateShiftsToLocalDB(response)
                userShiftsResponse.postValue(Resource.success(response))

            } catch (throwable: Throwable) {
                mutableStatus.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    fun getActivityFeedNotifications() {
        viewModelScope.launch {
            updatedNotificationsResponse.postValue(Resource.loading(null))

            try {
                val response = mDataManager.getActivityFeedNotifications()
                updatedNotificationsResponse.postValue(Resource.success(response))

            } catch (throwable: Throwable) {
                mutableStatus.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    fun getColleagueBadgeCount() {
        viewModelScope.launch {
            colleagueBadgeResponse.postValue(Resource.loading(null))

            try {
                val response = mDataManager.getColleaguesBadgeCount()
                val user: User? = mDataManager.currentUser
                if (user != null) {
                    // A missing payload or badge count is stored as 0.
                    val count = response?.payload?.badgeCount ?: 0
                    user.colleagueBadgeCount = count
                }

                // Runs whether or not a current user exists, so storeUserData may receive null.
                mDataManager.storeUserData(user)
                colleagueBadgeResponse.postValue(Resource.success(response))

            } catch (cancellationException: CancellationException) {
                errorStatus.postValue(Resource.error("", null))

            } catch (throwable: Throwable) {
                mutableStatus.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    fun getNotificationSettings() {
        viewModelScope.launch {
            notificationsSettingsResponse.postValue(Resource.loading(null))

            try {
                val response = mDataManager.getNotificationSettings()
                // A null payload clears any list saved by an earlier call.
                userNotificationPreferenceArrayList = response?.payload
                notificationsSettingsResponse.postValue(Resource.success(response))

            } catch (throwable: Throwable) {
                mutableStatus.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    fun getPubNubAuthToken() {
        viewModelScope.launch {
            pubNubAuthTokenResponse.postValue(Resource.loading(null))

            try {
                val response = mDataManager.getPubNubAuthToken()
                pubNubAuthTokenResponse.postValue(Resource.success(response))

            } catch (throwable: Throwable) {
                mutableStatus.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    // Returns isEnabled of the first preference whose type is "inApp"; later duplicates are
    // ignored, and a null or empty list or no match gives false.
    fun getInAppNotifyStatus(): Boolean {
        var isEnable = false
        if (userNotificationPreferenceArrayList != null) {
            for (preference in userNotificationPreferenceArrayList!!) {
                if (preference.type == "inApp") {
                    isEnable = preference.isEnabled
                    break
                }
            }
        }
        return isEnable
    }
}
