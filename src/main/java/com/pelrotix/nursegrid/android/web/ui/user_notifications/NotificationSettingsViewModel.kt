/*
 * Backs a notification-settings screen. getNotificationSettings loads the user's preference list
 * from NGDataManager and keeps it in memory, and the toggle queries read that list. Toggle changes
 * collect in a map keyed "preferences[<map id>]", which updateNotificationSettings sends and then
 * clears. Network results reach observers as Resource loading/success values, and errors go to the
 * status LiveData instead. Until a load succeeds, the list-based queries return false.
 */
package com.pelrotix.nursegrid.android.web.ui.user_notifications

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.data.model.UserNotificationPreferenceResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.Resource
import kotlinx.coroutines.launch

class NotificationSettingsViewModel(private val mDataManager: NGDataManager) : ViewModel() {

    /**
     * Only the daily-summary methods read this.
     */
    private var mSharedPreferenceManager = SharedPreferenceManager(NurseGridApplication.getAppContext())

    private val _status = MutableLiveData<Resource<String?>>()
    val notificationsSettingsResponse = MutableLiveData<Resource<UserNotificationPreferenceResponse>>()
    val updatedNotificationsSettingsResponse = MutableLiveData<Resource<UserNotificationPreferenceResponse>>()
    private val _dailySummaryChecked = MutableLiveData<Boolean>()
    private val _appNotificationChecked = MutableLiveData<Boolean>()
    private val _shiftReflectionChecked = MutableLiveData<Boolean>()
    /**
     * Pending changes to send. Each key is "preferences[<userNotificationPreferenceMapId>]" and
     * its value is the new enabled state. A successful update replaces the map with an empty one,
     * and a failed update keeps it for the next attempt.
     */
    private var settings: HashMap<String, Boolean> = HashMap()
    /**
     * Null until a load succeeds, and null again if the response or its payload is null.
     */
    private var userNotificationPreferenceArrayList: ArrayList<UserNotificationPreferenceResponse.UserNotificationPreference>? = null

    fun getNotificationSettings() {
        viewModelScope.launch {
            notificationsSettingsResponse.postValue(Resource.loading(null))
            try {

                val mUserNotificationPreferenceResponse = mDataManager.getNotificationSettings()
                userNotificationPreferenceArrayList = mUserNotificationPreferenceResponse?.payload
                // Errors never reach this LiveData. The catch below reports them through _status
                // only.
                notificationsSettingsResponse.postValue(Resource.success(mUserNotificationPreferenceResponse))
            } catch (e: Throwable) {
                // If parseError gives null, null is posted to _status.
                _status.postValue(
                    ErrorUtils.parseError(e)?.let { message ->
                        Resource.error(message, null)
                    }
                )
            }
        }
    }

    fun updateNotificationSettings() {
        viewModelScope.launch {
            updatedNotificationsSettingsResponse.postValue(Resource.loading(null))
            try {
                val mUserNotificationPreferenceResponse = mDataManager.updateNotificationSettings(settings)
                // Cleared only after success, so changes made during the request are dropped along
                // with the ones that were sent.
                settings = HashMap()
                updatedNotificationsSettingsResponse.postValue(Resource.success(mUserNotificationPreferenceResponse))
            } catch (e: Throwable) {
                _status.postValue(
                    ErrorUtils.parseError(e)?.let { message ->
                        Resource.error(message, null)
                    }
                )
            }
        }
    }

    fun getStatus(): LiveData<Resource<String?>> {
        return _status
    }

    val dailySummaryChecked: LiveData<Boolean>
        get() = _dailySummaryChecked

    fun setDailySummaryChecked(mDdailySummaryChecked: Boolean) {
        // Assigning value is a LiveData setValue, so these setters must run on the main thread.
        _dailySummaryChecked.value = MutableLiveData<Boolean>(mDdailySummaryChecked).value

    }

    val appNotificationChecked: LiveData<Boolean>
        get() = _appNotificationChecked

    fun setAppNotificationChecked(appNotificationChecked: Boolean) {
        _appNotificationChecked.value = MutableLiveData<Boolean>(appNotificationChecked).value
    }


    val shiftReflectionChecked: LiveData<Boolean>
        get() = _shiftReflectionChecked

    fun setReflectionNotificationChecked(reflectionNotificationChecked: Boolean) {
        _shiftReflectionChecked.value =
            MutableLiveData<Boolean>(reflectionNotificationChecked).value
    }

    /**
     * Returns the live map, not a snapshot. After the next successful update it points to the old,
     * replaced map.
     */
    fun getSettingsMap(): Map<String, Boolean> {
        return settings
    }


    fun isDailySummaryRequirementEnabled(): Boolean {
        var isDbRequirementEnabled = false
        mSharedPreferenceManager?.let {
            isDbRequirementEnabled = it.getDailySummaryNotificationRequirement()
        }
        return (isDbRequirementEnabled)
    }


    /**
     * True only when the requirement flag is on and the opted-in flag is exactly true. A null
     * opt-in counts as false.
     */
    fun getDailySummaryStatus(): Boolean {
        var status = false
        if (isDailySummaryRequirementEnabled()) {
            mSharedPreferenceManager?.let {
                if (it.getDailySummaryOptedIn() == true) {
                    status = true
                }
            }
        }
        return (status)
    }

    fun getInAppNotifyStatus(): Boolean {
        // The first entry of type "inApp" decides the result, and any later ones are ignored.
        userNotificationPreferenceArrayList?.let {
            for (preference in it) {
                if (preference.type == "inApp") {
                    return preference.isEnabled
                }
            }
        }
        return false
    }

    fun isReflectionNotificationEnabled(): Boolean {
        val applicationContext: Context? = NurseGridApplication.getAppContext()
        val obj = applicationContext?.let { NGSharedPrefsHelper(it) }
            ?.getReflectionNotificationReminderObject()
        // Returns true if either the default-enable state or the reminder flag is set. A missing
        // context or stored object gives false.
        if (obj != null && obj.defaultEnableState) return true
        return (obj != null && obj.isNotificationReminderEnabled)
    }


    fun ismDepartmentContactEnable(mappedId: Int?, type: String): Boolean {
        userNotificationPreferenceArrayList?.let {
            for (preference in it) {
                val preferenceId = preference.entityId
                // A null mappedId never matches, so it always yields false.
                if (mappedId != null && preferenceId == mappedId && preference.type == type) {
                    return preference.isEnabled
                }
            }
        }
        return (false)
    }


    fun handleOnDeptSwitchToggleClick(mappedId: Int?, isChecked: Boolean, type: String) {
        // Stays 0 when nothing matches, for example when the list is not loaded or mappedId is
        // null. The change is then recorded under "preferences[0]".
        var mPreferenceId = 0
        userNotificationPreferenceArrayList?.let {
            for (preference in it) {
                val preferenceId = preference.entityId
                if (mappedId != null && preferenceId == mappedId && preference.type == type) {
                    mPreferenceId = preference.userNotificationPreferenceMapId
                    break
                }
            }
        }
        // Example: mappedId 12 with type "inApp" matches an entry whose map id is 345, so
        // settings["preferences[345]"] is set to isChecked.
        updateSettingsMapValues(mPreferenceId, isChecked)
    }


    /**
     * Queues every entry of the given type as disabled. This is a pending change only, and nothing
     * is sent until updateNotificationSettings runs.
     */
    fun updateNotificationSettingsListStatus(type: String) {
        userNotificationPreferenceArrayList?.let { originalList ->
            for (preference in originalList) {
                if (preference.type == type) {
                    updateSettingsMapValues(preference.userNotificationPreferenceMapId, false)
                }
            }
        }
    }

    private fun updateSettingsMapValues(mappedId: Int, isChecked: Boolean) {
        if (settings != null) {
            if (settings!!.size > 0) {
                // replace returns the previous value, or null when the key is absent, and the put
                // that follows covers that case. The net effect is always a put, so the last
                // toggle for an id wins.
                if (settings!!.replace(
                        "preferences[$mappedId]",
                        isChecked
                    ) == null
                ) settings!![("preferences[$mappedId]" )] =  isChecked
            } else settings!![("preferences[$mappedId]" )] =  isChecked
        } else {
            settings = HashMap()
            settings!!["preferences[$mappedId]"] = isChecked
        }
    }
}
