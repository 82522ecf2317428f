/*
 * Backs a calendar options screen. It runs requests through NGDataManager inside viewModelScope
 * for calendar sharing, share links, Google calendar sync, share settings and personal calendars,
 * and publishes each result as a Resource on its own LiveData. Each request first posts loading
 * and then success with the response; any throwable is turned into a message by ErrorUtils and
 * posted on the shared status LiveData instead. Several calls also mirror results into
 * SharedPreferenceManager: the sharing flag, Google share id, subscribed worksites, share settings
 * and personal calendars. Click handlers post dialog events on per-option LiveData, and
 * setStartDayOfWeek keeps a per-user start day list through NGSharedPrefsHelper.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar_options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.CalendarShareSettingsResponse
import com.pelrotix.nursegrid.android.web.data.model.EnableGCalShare
import com.pelrotix.nursegrid.android.web.data.model.GenerateCalendarTokenResponse
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendarsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserTokenResponse
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarShare
import com.pelrotix.nursegrid.android.web.data.model.calendar.UserCalendarStartDay
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.Resource
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Both collaborators arrive through the constructor, and the class has no init block, so nothing
 * is requested until a public method is called.
 */
class CalendarOptionsViewModel(private val mDataManager: NGDataManager,
                               private val sharedPrefsManager: SharedPreferenceManager) : ViewModel() {

    /**
     * Hold the form fields for the worksite share request, keyed by indexed name.
     * getWorksiteShareQuery replaces both maps, rather than clearing them, just before an update
     * or enable call, and the launched coroutine then passes them to NGDataManager.
     */
    private var worksiteParams: HashMap<String, String> = HashMap()
    private var worksiteIdsParams: HashMap<String, Int> = HashMap()
    /**
     * Acts as the single error channel for every request in this class. Failures never reach the
     * per-request LiveData, which stay at loading after an error, so observers must watch this one
     * to learn that a call failed.
     */
    private val _status = MutableLiveData<Resource<String>>()
    val status: LiveData<Resource<String>>
        get() = _status

    private val generateCalendarTokenResult = MutableLiveData<Resource<GenerateCalendarTokenResponse>>()
    private val updateCalendarTokenResult = MutableLiveData<Resource<GenerateCalendarTokenResponse>>()
    val deleteCalendarTokenResult = MutableLiveData<Resource<BaseResult>>()
    val userTokenResponse = MutableLiveData<Resource<UserTokenResponse>>()
    private val calendarSharedLinkResponse = MutableLiveData<Resource<CalendarShare>>()
    val calendarShareLinkResponse: MutableLiveData<Resource<CalendarShare>>
        get() = calendarSharedLinkResponse

    private val calendarSharedLinkRefreshResponse = MutableLiveData<Resource<CalendarShare>>()
    val calendarShareLinkRefreshResponse: MutableLiveData<Resource<CalendarShare>>
        get() = calendarSharedLinkRefreshResponse

    val calendarShareWorksitesResponse = MutableLiveData<Resource<BaseResult>>()
    val enableCalendarShareResponse = MutableLiveData<Resource<EnableGCalShare>>()
    private val calendarSharedSettingsResponse = MutableLiveData<Resource<CalendarShareSettingsResponse>>()
    val calendarShareSettingsResponse: MutableLiveData<Resource<CalendarShareSettingsResponse>>
        get() = calendarSharedSettingsResponse

    private val personalCalendarsResponse = MutableLiveData<Resource<PersonalCalendarsResponse>>()
    val personalCalendarsResult: MutableLiveData<Resource<PersonalCalendarsResponse>>
        get() = personalCalendarsResponse

    private val disableGoogleCalendarSyncResult = MutableLiveData<Resource<BaseResult>>()
    /**
     * Exposes generateCalendarTokenResult, which enableCalendarSharing fills.
     * calendarSharingUpdateStatus below exposes the result of updateCalendarSharing in the same
     * way.
     */
    val calendarSharingEnableStatus: MutableLiveData<Resource<GenerateCalendarTokenResponse>>
        get() = generateCalendarTokenResult

    val calendarSharingUpdateStatus: MutableLiveData<Resource<GenerateCalendarTokenResponse>>
        get() = updateCalendarTokenResult


    /**
     * These are one-shot dialog triggers. Each one is posted with DialogControlEvents.show(true)
     * by its matching handle…Clicked method, and an accessor function further down also returns
     * it.
     */
    val deleteMultipleControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val gCalSyncControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val enableCalendarSharingControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val sharingNGCalendarControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val ngCalendarFeedControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val resetNGCalendarControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val startOfWeekControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val personalCalendarControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    /**
     * Visibility flags that the setters near the end assign with value rather than postValue.
     */
    private val _isEnableCalendarSharingEnabled = MutableLiveData<Boolean>()
    val isEnableCalendarSharingEnabled: LiveData<Boolean>
        get() = _isEnableCalendarSharingEnabled
    private val _isGoogleCalendarSyncEnabled = MutableLiveData<Boolean>()
    val isGoogleCalendarSyncEnabled: LiveData<Boolean>
        get() = _isGoogleCalendarSyncEnabled

    private val _toolBarTitle = MutableLiveData<Int>()
    val toolBarTitle: LiveData<Int>
        get() = _toolBarTitle

    /**
     * The passed flag is stored locally only after enableCalendarSharing returns. If the call
     * throws, the stored flag keeps its old value and only status receives the error.
     */
    fun enableCalendarSharing(calendarSharingStatus: Boolean) {
        viewModelScope.launch {
            generateCalendarTokenResult.postValue(Resource.loading(null))
            try {
                val response = mDataManager.enableCalendarSharing()
                sharedPrefsManager.storeCalendarSharingEnabledLocally(calendarSharingStatus)
                generateCalendarTokenResult.postValue(Resource.success(response))

            } catch (e: Throwable) {

                val errorMessage = ErrorUtils.parseError(e)
                // When parseError gives null, the let yields null and status receives a null value
                // rather than an error Resource; every catch block in this class behaves the same
                // way.
                _status.postValue(errorMessage?.let { it1 -> Resource.error(it1, null) })
            }
        }
    }

    /**
     * Follows the same loading-then-success pattern as enableCalendarSharing, but no local
     * preference is written.
     */
    fun updateCalendarSharing() {
        viewModelScope.launch {
            updateCalendarTokenResult.postValue(Resource.loading(null))
            try {
                val response = mDataManager.updateCalendarShare()
                updateCalendarTokenResult.postValue(Resource.success(response))

            } catch (e: Throwable) {

                val errorMessage = ErrorUtils.parseError(e)
                _status.postValue(errorMessage?.let { it1 -> Resource.error(it1, null) })
            }
        }
    }

    /**
     * Like enableCalendarSharing, it stores the caller's flag only once the server call has
     * returned without throwing.
     */
    fun disableCalendarSharing(calendarSharingStatus: Boolean) {
        viewModelScope.launch {
            deleteCalendarTokenResult.postValue(Resource.loading(null))
            try {
                val result = mDataManager.disableCalendarSharing()
                sharedPrefsManager.storeCalendarSharingEnabledLocally(calendarSharingStatus)
                deleteCalendarTokenResult.postValue(Resource.success(result))

            } catch (e: Throwable) {

                val errorMessage = ErrorUtils.parseError(e)
                _status.postValue(errorMessage?.let { it1 -> Resource.error(it1, null) })
            }
        }
    }

    /**
     * A null id skips the server call entirely, so result is null. Local state is still cleared,
     * and success(null) is posted.
     */
    fun disableGoogleCalendarSync(googleCalendarShareId: Int?) {
        viewModelScope.launch {
            disableGoogleCalendarSyncResult.postValue(Resource.loading(null))
            try {
                val result = googleCalendarShareId?.let { mDataManager.disableGoogleCalendarSync(it) }
                // Resets the stored Google share id to -1 and empties the subscribed worksite
                // list. Both writes happen only after the request, if one was made, returned
                // without throwing.
                sharedPrefsManager.storeGCalShareId(-1)
                sharedPrefsManager.storeSubscribedWorksites(ArrayList())
                disableGoogleCalendarSyncResult.postValue(Resource.success(result))

            } catch (e: Throwable) {

                val errorMessage = ErrorUtils.parseError(e)
                _status.postValue(errorMessage?.let { it1 -> Resource.error(it1, null) })
            }
        }
    }

    /**
     * Fetches the user's tokens and derives the local calendar sharing flag from them before
     * publishing the response.
     */
    fun getUserTokens(){
        viewModelScope.launch {
            userTokenResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.getUserTokens()
                val calendarToken = response?.payload?.calendar
                // The flag is true only when payload.calendar is present. It is false when that
                // field is missing or when the response or payload is null.
                sharedPrefsManager.storeCalendarSharingEnabledLocally(calendarToken != null)
                userTokenResponse.postValue(Resource.success(response))

            } catch (e: Throwable) {

                val errorMessage = ErrorUtils.parseError(e)
                _status.postValue(errorMessage?.let { it1 -> Resource.error(it1, null) })
            }
        }
    }

    /**
     * Loads the current share link into calendarSharedLinkResponse, which is exposed as
     * calendarShareLinkResponse.
     */
    fun getCalendarSharedLink(){
        viewModelScope.launch {
            calendarSharedLinkResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.getCalendarShareLink()
                calendarSharedLinkResponse.postValue(Resource.success(response))

            } catch (e: Throwable) {

                val errorMessage = ErrorUtils.parseError(e)
                _status.postValue(errorMessage?.let { it1 -> Resource.error(it1, null) })
            }
        }
    }

    /**
     * Posts to the same calendarSharedLinkResponse as getCalendarSharedLink, so a single observer
     * sees both the fetched link and the updated one.
     */
    fun updateCalendarSharedLink(){
        viewModelScope.launch {
            calendarSharedLinkResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.updateCalendarShareLink()
                calendarSharedLinkResponse.postValue(Resource.success(response))

            } catch (e: Throwable) {

                val errorMessage = ErrorUtils.parseError(e)
                _status.postValue(errorMessage?.let { it1 -> Resource.error(it1, null) })
            }
        }
    }

    /**
     * The worksite maps are rebuilt from worksitesList before the coroutine starts, and calendarId
     * is passed through unchanged alongside them.
     */
    fun updateGCalShareWorksites(calendarId: Int,worksitesList: ArrayList<Int>){
        getWorksiteShareQuery(worksitesList)
        viewModelScope.launch {
            calendarShareWorksitesResponse.postValue(Resource.loading(null))
            try {
                val result = mDataManager.updateGCalShareWorksites(calendarId,worksiteParams,worksiteIdsParams)
                calendarShareWorksitesResponse.postValue(Resource.success(result))

            } catch (e: Throwable) {

                val errorMessage = ErrorUtils.parseError(e)
                _status.postValue(errorMessage?.let { it1 -> Resource.error(it1, null) })
            }
        }
    }

    /**
     * Sends the same indexed worksite fields as updateGCalShareWorksites. When the response
     * carries a payload, its calendarShareId is stored as the Google share id, the value that
     * disableGoogleCalendarSync later resets to -1.
     */
    fun enableGCalSyncShare(worksitesList: ArrayList<Int>){
        getWorksiteShareQuery(worksitesList)
        viewModelScope.launch {
            enableCalendarShareResponse.postValue(Resource.loading(null))
            try {
                val result = mDataManager.enableGCalendarShare(worksiteParams,worksiteIdsParams)
                result?.payload?.let { sharedPrefsManager.storeGCalShareId(it.calendarShareId) }
                enableCalendarShareResponse.postValue(Resource.success(result))

            } catch (e: Throwable) {

                val errorMessage = ErrorUtils.parseError(e)
                _status.postValue(errorMessage?.let { it1 -> Resource.error(it1, null) })
            }
        }
    }

    /**
     * Loads the Google share settings, caches the payload in preferences and publishes the
     * response.
     */
    fun getCalendarShareSettings(){
        viewModelScope.launch {
            calendarSharedSettingsResponse.postValue(Resource.loading(null))
            try {
                var result: CalendarShareSettingsResponse?= null
                // When appContext is null, no request is made and success(null) is still posted
                // below.
                NurseGridApplication.appContext?.let {
                    // The provider name is the google string resource lowercased with Locale.ROOT,
                    // so the query value does not change with locale-specific casing rules such as
                    // Turkish dotted and dotless i.
                    result = mDataManager.getCalendarShare(it.getString(R.string.google).lowercase(Locale.ROOT))
                    result?.payload?.let {
                        sharedPrefsManager.storeCalendarShareSettings(it)

                    }
                }

                calendarSharedSettingsResponse.postValue(Resource.success(result))

            } catch (e: Throwable) {

                val errorMessage = ErrorUtils.parseError(e)
                _status.postValue(errorMessage?.let { it1 -> Resource.error(it1, null) })
            }
        }
    }

    /**
     * The payload is stored only when present. A null result or payload is still posted as success
     * carrying whatever was returned.
     */
    fun getPersonalCalendars(){
        viewModelScope.launch {
            personalCalendarsResponse.postValue(Resource.loading(null))
            try {
                val result = mDataManager.getPersonalCalendars()
                result?.payload?.let {
                    sharedPrefsManager.storePersonalCalendars(it)

                }
                personalCalendarsResponse.postValue(Resource.success(result))

            } catch (e: Throwable) {

                val errorMessage = ErrorUtils.parseError(e)
                _status.postValue(errorMessage?.let { it1 -> Resource.error(it1, null) })
            }
        }
    }

    /**
     * Returns the same object as the public deleteMultipleControlEvent property. The accessor and
     * handler pairs that follow work the same way for their own events.
     */
    fun deleteMultipleEventsClickedEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return deleteMultipleControlEvent
    }

    /**
     * Uses postValue, so it may be called from any thread; observers receive the event on the main
     * thread.
     */
    fun handleDeleteMultipleEventsClicked(){
        deleteMultipleControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun gCalSyncButtonControlEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return gCalSyncControlEvent
    }

    fun handleGoogleCalendarSyncClicked(){
        gCalSyncControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun enableCalendarShareControlEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return enableCalendarSharingControlEvent
    }

    fun handleEnableCalendarSharingClicked(){
        enableCalendarSharingControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun shareNGCalendarControlEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return sharingNGCalendarControlEvent
    }

    fun handleShareNurseGridCalendarClicked(){
        sharingNGCalendarControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun ngCalendarFeedControlEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return ngCalendarFeedControlEvent
    }

    fun handleNGCalendarFeedClicked(){
        ngCalendarFeedControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun resetNGCalendarControlEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return resetNGCalendarControlEvent
    }

    fun handleResetNurseGridCalendarClicked(){
        resetNGCalendarControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun startOfWeekButtonControlEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return startOfWeekControlEvent
    }

    fun handleStartOfWeekOptionClicked(){
        startOfWeekControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun personalCalendarButtonControlEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return personalCalendarControlEvent
    }

    fun handlePersonalCaneldarOptionClicked(){
        personalCalendarControlEvent.postValue(DialogControlEvents.show(true))
    }

    /**
     * These setters assign value synchronously, so under LiveData's rules they must be called on
     * the main thread, unlike the postValue calls elsewhere in this class.
     */
    fun setCalendarSharingVisibility(visibility: Boolean){
        _isEnableCalendarSharingEnabled.value = visibility
    }

    fun setGCalSyncVisibility(visibility: Boolean){
        _isGoogleCalendarSyncEnabled.value = visibility
    }


    /**
     * The Int is stored exactly as given, and the same main-thread rule as the setters above
     * applies.
     */
    fun setToolBarTitle(title: Int){
        _toolBarTitle.value = title
    }

    // Builds the indexed form fields sent for each shared worksite
    private fun getWorksiteShareQuery(worksiteList: ArrayList<Int>){
        // Fresh maps are created on every call, so entries from an earlier, longer list cannot
        // linger in the next request.
        worksiteParams = HashMap()
        worksiteIdsParams = HashMap()
        var index = 0
        // The index counts from 0 in list order. For [12, 40] the maps hold
        // calendarShareSettings[0][entityType]=worksite and calendarShareSettings[0][entityId]=12,
        // then the same two keys with [1] and 40.
        worksiteList.forEach { worksiteId ->
            worksiteParams?.put("calendarShareSettings[$index][entityType]", "worksite")
            worksiteIdsParams?.put("calendarShareSettings[$index][entityId]",worksiteId)
            index += 1
        }
    }

    /**
     * Records position as the current user's start day in the per-user list read from
     * NGSharedPrefsHelper. It then assigns the list back and sets the refresh flag.
     */
    fun setStartDayOfWeek(position: Int) {
        val userCalendarStartDays = NurseGridApplication.appContext?.let { context ->
            NGSharedPrefsHelper.getInstance(context)?.selectedCalendarStartDay
        }
            // An existing entry for currentUserId is updated in place; otherwise a new entry is
            // appended. Example: a stored [{userId 5, day 0}] with user 5 and position 2 becomes
            // [{5, 2}], and with user 7 it becomes [{5, 0}, {7, 2}].
            if (userCalendarStartDays != null && userCalendarStartDays.size > 0) {
                var isUserFound = false
                for (index in userCalendarStartDays.indices) {
                    val userCalendarStartDay = userCalendarStartDays[index]
                    if (userCalendarStartDay.userId == mDataManager.currentUserId) {
                        isUserFound = true
                        userCalendarStartDay.startDayOfWeek = position
                        userCalendarStartDays[index] = userCalendarStartDay
                        // The loop stops at the first match, so only one entry is changed even if
                        // the list holds several for the same user.
                        break
                    }
                }
                if (!isUserFound) {
                    val newUserCalendarStartDay = UserCalendarStartDay()
                    newUserCalendarStartDay.userId = mDataManager.currentUserId
                    newUserCalendarStartDay.startDayOfWeek = position
                    userCalendarStartDays.add(newUserCalendarStartDay)
                }
            } else {
                // Reached when the list is null or empty. For an empty list, the new entry becomes
                // its only element.
                val newUserCalendarStartDay = UserCalendarStartDay()
                newUserCalendarStartDay.userId = mDataManager.currentUserId
                newUserCalendarStartDay.startDayOfWeek = position
                userCalendarStartDays?.add(newUserCalendarStartDay)
            }

        // Assigns the edited list back through the helper's selectedCalendarStartDay property. The
        // refresh flag on the next line is set whether or not appContext was available.
        NurseGridApplication.appContext?.let { context -> NGSharedPrefsHelper.getInstance(context)?.selectedCalendarStartDay = userCalendarStartDays }
        sharedPrefsManager.setShouldRefreshData(true)
    }
}
