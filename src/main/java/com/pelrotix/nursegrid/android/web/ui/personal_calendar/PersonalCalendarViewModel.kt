/*
 * Backs a personal-calendar screen by running calendar and event operations on NGDataManager in
 * viewModelScope and exposing each result through its own LiveData. Every operation first posts
 * Resource.loading and then Resource.success. Any failure is posted to the shared status LiveData
 * instead, so an operation's own LiveData stays at loading after an error. Successful deletes and
 * fetches also update the SharedPreferenceManager cache. calendarName and calendarColor are set
 * from outside and read by create and update, and the colour picker keeps a selectable
 * WorksiteColor list built from integer colours.
 */
package com.pelrotix.nursegrid.android.web.ui.personal_calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.CreatePersonalCalendarResponse
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendarsResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksiteColor
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import kotlinx.coroutines.launch
import java.util.Locale

class PersonalCalendarViewModel(
    private val mDataManager: NGDataManager,
    private val sharedPrefsManager: SharedPreferenceManager
) :
    ViewModel() {

    /**
     * Delete-button and cell-click events for dialogs; they are posted by the handle* methods
     * further down.
     */
    val deleteCalendarClickControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val nurseGridCellClickControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    private val status: MutableLiveData<Resource<String>> =
        MutableLiveData()
    private val personalCalendarsResponse: MutableLiveData<Resource<PersonalCalendarsResponse>> =
        MutableLiveData()

    private val createPersonalCalendarResponse: MutableLiveData<Resource<CreatePersonalCalendarResponse>> =
        MutableLiveData()

    private val deletePersonalCalendarResponse: MutableLiveData<Resource<BaseResult>> =
        MutableLiveData()

    private val updatePersonalCalendarResponse: MutableLiveData<Resource<CreatePersonalCalendarResponse>> =
        MutableLiveData()

    private val deleteEventResponse: MutableLiveData<Resource<BaseResult>> = MutableLiveData()

    /**
     * calendarName and calendarColor must both be non-null before createPersonalCalendar or
     * updatePersonalCalendar, or no request is sent.
     */
    var calendarName: String? = null
    var calendarColor: String? = null
    /**
     * Holds the raw hex from updateWorksiteColorSelectedStatus, or the R.string.hash-prefixed
     * calendarColor from updateWorksiteColorsCheckStatus.
     */
    var mColorHex: String? = null
    var worksiteColorStatusList: ArrayList<WorksiteColor> = ArrayList()


    fun getPersonalCalendars() {
        viewModelScope.launch {
            personalCalendarsResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.getPersonalCalendars()
                // The cache is written only when payload is non-null, and before success is
                // posted, so observers that read preferences see the new list.
                response?.payload?.let { sharedPrefsManager.storePersonalCalendars(it) }
                personalCalendarsResponse.postValue(Resource.success(response))
            } catch (throwable: Throwable) {
                // parseError can return null; in that case null is posted to status.
                status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    fun createPersonalCalendar() {
        viewModelScope.launch {
            createPersonalCalendarResponse.postValue(Resource.loading(null))
            try {
                // If either calendarName or calendarColor is null, response is null and
                // success(null) is posted without any network call.
                val response = calendarName?.let {
                    calendarColor?.let { it1 ->
                        mDataManager.createPersonalCalendar(
                            it,
                            it1
                        )
                    }
                }
                createPersonalCalendarResponse.postValue(Resource.success(response))
            } catch (throwable: Throwable) {
                status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    fun deletePersonalCalendar(calendarId: Int) {
        viewModelScope.launch {
            deletePersonalCalendarResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.deletePersonalCalendar(calendarId)
                // The cached calendar is removed only after the server call returns; a thrown
                // error skips this line and leaves the cache as it was.
                sharedPrefsManager.deletePersonalCalendar(calendarId)
                deletePersonalCalendarResponse.postValue(Resource.success(response))
            } catch (throwable: Throwable) {
                status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    fun updatePersonalCalendar(calendarId: Int) {
        viewModelScope.launch {
            updatePersonalCalendarResponse.postValue(Resource.loading(null))
            try {
                // Same null handling as in createPersonalCalendar: a missing name or colour posts
                // success(null) and sends nothing.
                val response = calendarName?.let {
                    calendarColor?.let { it1 ->
                        mDataManager.updatePersonalCalendar(
                            calendarId,
                            it,
                            it1
                        )
                    }
                }
                updatePersonalCalendarResponse.postValue(Resource.success(response))
            } catch (throwable: Throwable) {
                status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    fun deletePersonalCalendarEvent(eventId: Int) {
        viewModelScope.launch {
            deleteEventResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.deletePersonalCalendarEvent(eventId)
                val mUser = mDataManager.getCurrentUser()
                // When getCurrentUser or its events is null, the loop and the cache write are
                // skipped, but the refresh flag is still set.
                val events = mUser?.events
                // Drop the deleted event from the cached user events
                val iterator = events?.iterator()
                while (iterator != null && iterator.hasNext()) {
                    val event = iterator.next()
                    if (event?.eventId == eventId) {
                        iterator.remove()
                        // Stops at the first matching eventId, so only one entry is removed even
                        // if the list holds duplicates.
                        break
                    }
                }
                events?.let { sharedPrefsManager.storeUserEvents(it) }
                sharedPrefsManager.setShouldRefreshData(true)
                deleteEventResponse.postValue(Resource.success(response))
            } catch (throwable: Throwable) {
                status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    fun getStatus(): LiveData<Resource<String>> {
        return status
    }

    /**
     * Unlike getStatus, these getters return the mutable LiveData itself.
     */
    fun getPersonalCalendarsResult(): MutableLiveData<Resource<PersonalCalendarsResponse>> {
        return personalCalendarsResponse
    }

    fun getCreatePersonalCalendarsResult(): MutableLiveData<Resource<CreatePersonalCalendarResponse>> {
        return createPersonalCalendarResponse
    }

    fun getDeletePersonalCalendarsResult(): MutableLiveData<Resource<BaseResult>> {
        return deletePersonalCalendarResponse
    }

    fun getUpdatePersonalCalendarsResult(): MutableLiveData<Resource<CreatePersonalCalendarResponse>> {
        return updatePersonalCalendarResponse
    }

    fun getDeleteEventResponse(): MutableLiveData<Resource<BaseResult>> {
        return deleteEventResponse
    }

    fun deleteCalendarClickedEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return deleteCalendarClickControlEvent
    }

    fun handleDeleteButtonClick() {
        // postValue can be called from any thread; the observer receives the value on the main
        // thread.
        deleteCalendarClickControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun nurseGridCellClickedEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return nurseGridCellClickControlEvent
    }

    fun handleNurseGridCellClick() {
        nurseGridCellClickControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun updateWorksiteColorSelectedStatus(colorHexCode: String) {
        mColorHex = colorHexCode
        calendarColor = colorHexCode
        // With at most one entry selected beforehand, the matching entry reads false after this
        // clear, so negating it below always selects it. Example: if "#3366CC" was already
        // selected, it is cleared and then set true again. If no entry matches, nothing ends up
        // selected.
        worksiteColorStatusList.find { it.isSelected }?.isSelected = false
        worksiteColorStatusList.find { it.worksiteColor == colorHexCode }?.isSelected?.let {
            val isSelected = !it
            worksiteColorStatusList.find { it.worksiteColor == colorHexCode }?.isSelected =
                isSelected
        }
    }

    fun updateWorksiteColorsCheckStatus(worksiteColorsHexCodes: ArrayList<Int>) {
        // A null appContext or calendarColor becomes the text "null" in this string, and the
        // colour comparison below then fails.
        mColorHex =
            NurseGridApplication.appContext?.getString(R.string.hash).toString() + calendarColor
        for (colorName in worksiteColorsHexCodes) {
            // Example: 0xFF3366CC gives "ff3366cc"; substring(2) drops the alpha pair, which
            // yields "#3366CC" once uppercased.
            val intToHex: String = Integer.toHexString(colorName)
            val webColor = ("#" + (intToHex.substring(2))).uppercase(Locale.ROOT)
            val worksiteColor = WorksiteColor(
                webColor,
                false
            )
            // The match only succeeds if mColorHex is already uppercase, because only webColor is
            // uppercased.
            if (webColor.uppercase(Locale.ROOT) == mColorHex) {
                worksiteColor.isSelected = true
            }
            // The list is appended to and never cleared here, so each call adds a new entry for
            // every colour.
            worksiteColorStatusList.add(worksiteColor)
        }
    }

    fun getSelectedWorksiteColorPosition(): Int {
        // Returns -1 when no entry is selected.
        return worksiteColorStatusList.indexOfFirst { it.isSelected }
    }

}
