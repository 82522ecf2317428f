/*
 * Holds the state for an open-shift screen. Three network requests run in viewModelScope, and each
 * posts loading and then success to its own LiveData; any thrown error is parsed and posted to the
 * shared status stream instead. Setter methods let the screen push display text, Int visibility
 * flags and clickability into private MutableLiveData, which are exposed read-only. Accept and
 * decline clicks post a show event that the screen observes to open confirmation dialogs. Fetched
 * shift types are cached, and status updates other than READ are written to shared preferences
 * before success is posted.
 */
package com.pelrotix.nursegrid.android.web.ui.open_shifts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelrotix.nursegrid.android.web.data.enums.ShiftStatusActionKeys
import com.pelrotix.nursegrid.android.web.data.model.OpenShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftTypeResponse
import com.pelrotix.nursegrid.android.web.data.model.UpdateOpenShiftResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource

import java.util.ArrayList

import kotlinx.coroutines.launch

class OpenShiftViewModel(
        private val mDataManager: NGDataManager,
        private val mSharedPreferenceManager: SharedPreferenceManager
) : ViewModel() {

    //response handlers
    private val _status = MutableLiveData<Resource<String>>()
    /**
     * Shared error channel for all three requests. When a request fails, its own response LiveData
     * is left at loading, so observers must watch this stream as well to leave the loading state.
     */
    val status: LiveData<Resource<String>> get() = _status
    val shiftTypeResponse = MutableLiveData<Resource<ShiftTypeResponse>>()
    val openShiftStatusResponse = MutableLiveData<Resource<UpdateOpenShiftResponse>>()
    /**
     * Renames the JVM getter to getOSRDetailsStatusResponse, so Java callers must use that name
     * rather than getOpenShiftDetailsStatusResponse.
     */
    @get:JvmName("getOSRDetailsStatusResponse")
    val openShiftDetailsStatusResponse = MutableLiveData<Resource<OpenShiftResponse>>()

    //  Accept & Decline confirmation dialog's control event
    val acceptSwapDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val declineSwapDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    private val _firstName = MutableLiveData<String>()

    private val _facilityName = MutableLiveData<String>()
    val facilityName: LiveData<String> get() = _facilityName

    private val _departmentName = MutableLiveData<String>()
    val departmentName: LiveData<String> get() = _departmentName

    private val _time = MutableLiveData<String>()
    val time: LiveData<String> get() = _time

    private val _position = MutableLiveData<String>()
    val position: LiveData<String> get() = _position

    private val _startDate = MutableLiveData<String>()
    val startDate: LiveData<String> get() = _startDate

    private val _managedShiftType = MutableLiveData<String>()
    val managedShiftType: LiveData<String> get() = _managedShiftType

    private val _shiftTypeImgSrc = MutableLiveData<Int>()
    val shiftTypeImgSrc: LiveData<Int> get() = _shiftTypeImgSrc

    private val _shiftAttributes = MutableLiveData<String>()
    val shiftAttributes: LiveData<String> get() = _shiftAttributes

    private val _openShiftStatusText = MutableLiveData<String>()
    val openShiftStatusText: LiveData<String> get() = _openShiftStatusText

    private val _noteMessage = MutableLiveData<String>()
    val noteMessage: LiveData<String> get() = _noteMessage

    private val _noteDate = MutableLiveData<String>()
    val noteDate: LiveData<String>

        get() = _noteDate

    /**
     * The visibility and clickability holders below store exactly the Int or Boolean the screen
     * passes in; no mapping or validation is done here.
     */
    private val _overlapWarningVisibility = MutableLiveData<Int>()
    val overlapWarningVisibility: LiveData<Int> get() = _overlapWarningVisibility

    private val _outsidePrimaryWorksiteWarning = MutableLiveData<Int>()
    val outsidePrimaryWorksiteWarning: LiveData<Int> get() = _outsidePrimaryWorksiteWarning

    private val _buttonDecline = MutableLiveData<Int>()
    val buttonDecline: LiveData<Int> get() = _buttonDecline

    private val _managedShiftTypeVisibility = MutableLiveData<Int>()
    val managedShiftTypeVisibility: LiveData<Int> get() = _managedShiftTypeVisibility

    private val _responseStatusButtonVisibility = MutableLiveData<Int>()
    val responseStatusButtonVisibility: LiveData<Int> get() = _responseStatusButtonVisibility

    private val _notesWrapperVisibility = MutableLiveData<Int>()
    val notesWrapperVisibility: LiveData<Int> get() = _notesWrapperVisibility

    private val _declineButtonClickable = MutableLiveData<Boolean>()
    val declineButtonClickable: LiveData<Boolean> get() = _declineButtonClickable

    private val _acceptButtonClickable = MutableLiveData<Boolean>()
    val acceptButtonClickable: LiveData<Boolean> get() = _acceptButtonClickable

    /**
     * Fetches the given shift types with a fixed second argument of 1. The payload is cached in
     * preferences before success is posted, so an observer reacting to success already finds the
     * cached values.
     */
    fun getShiftType(shiftTypeIds: ArrayList<Int>) {
        viewModelScope.launch {
            // Both loading and success go through postValue. If success is posted before the
            // pending loading value is dispatched, observers receive only success.
            shiftTypeResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.getShiftTypes(shiftTypeIds, 1)
                mSharedPreferenceManager.storeCachedManagedShiftTypes(response?.payload)
                shiftTypeResponse.postValue(Resource.success(response))
            } catch (throwable: Throwable) {
                // If parseError returns null, the let yields null and a null Resource is posted,
                // so status observers must tolerate null.
                _status.postValue(
                        ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) }
                )
            }
        }
    }

    /**
     * Loads one open-shift request by id. Unlike the other two requests, it writes nothing to
     * preferences and only reports loading, success or error.
     */
    fun getOSRDetails(openShiftRequestId: Int) {
        viewModelScope.launch {
            openShiftDetailsStatusResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.getOSRDetails(openShiftRequestId)
                openShiftDetailsStatusResponse.postValue(Resource.success(response))
            } catch (throwable: Throwable) {
                _status.postValue(
                        ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) }
                )
            }
        }
    }

    /**
     * Sends the user's action for one open shift and passes null for the two trailing arguments.
     */
    fun updateOpenShiftStatus(openShiftId: Int, userAction: String) {
        viewModelScope.launch {
            openShiftStatusResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.updateOpenShiftShiftStatus(openShiftId, userAction, null, null)
                // A READ action takes the empty branch and leaves stored open shifts untouched.
                // For any other action string, the response payload replaces stored data through
                // updateOpenShifts, but only when both the response and its payload are non-null.
                when (userAction) {
                    ShiftStatusActionKeys.READ.value -> { }
                    else -> response?.payload?.let { mSharedPreferenceManager.updateOpenShifts(it) }
                }
                openShiftStatusResponse.postValue(Resource.success(response))
            } catch (throwable: Throwable) {
                _status.postValue(
                        ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) }
                )
            }
        }
    }

    /**
     * The setters use setValue, so they must be called on the main thread, unlike the postValue
     * calls inside the coroutines.
     */
    fun setFacilityName(hospitalName: String) = _facilityName.setValue(hospitalName)

    fun setDepartmentName(departmentName: String) = _departmentName.setValue(departmentName)

    fun setTime(time: String) = _time.setValue(time)

    fun setPosition(position: String) = _position.setValue(position)

    fun setStartDate(date: String) = _startDate.setValue(date)

    fun setManagedShiftType(type: String) = _managedShiftType.setValue(type)

    fun setShiftTypeImgSrc(type: Int) = _shiftTypeImgSrc.setValue(type)

    fun setShiftAttributes(type: String) = _shiftAttributes.setValue(type)

    fun setOpenShiftStatusText(time: String) = _openShiftStatusText.setValue(time)

    fun setNoteMessage(note: String) = _noteMessage.setValue(note)

    fun setNoteDate(note: String) = _noteDate.setValue(note)

    fun setOverlapWarningVisibility(status: Int) = _overlapWarningVisibility.setValue(status)

    fun setOutsidePrimaryWorksiteWarning(status: Int) = _outsidePrimaryWorksiteWarning.setValue(status)

    fun setButtonDecline(status: Int) = _buttonDecline.setValue(status)

    fun setManagedShiftTypeVisibility(status: Int) = _managedShiftTypeVisibility.setValue(status)

    fun setResponseStatusButtonVisibility(status: Int) = _responseStatusButtonVisibility.setValue(status)

    fun setNotesWrapperVisibility(status: Int) = _notesWrapperVisibility.setValue(status)

    fun setDeclineButtonClickable(status: Boolean) = _declineButtonClickable.setValue(status)

    fun setAcceptButtonClickable(status: Boolean) = _acceptButtonClickable.setValue(status)

    /**
     * Returns the same mutable event LiveData that is also exposed as a public property, so
     * callers can both observe it and write to it.
     */
    fun acceptSwapDlgEvent() = acceptSwapDlgControlEvent

    fun declineSwapDlgEvent() = declineSwapDlgControlEvent

    /**
     * Posts a show event wrapping true. Because postValue coalesces, several rapid clicks before
     * the main thread runs deliver one event to observers.
     */
    fun handleAcceptButtonClick() {
        acceptSwapDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    /**
     * Mirrors the accept handler on the decline stream. Both streams are only ever set to show
     * from this class; closing or consuming the event is left to whoever observes it.
     */
    fun handleDeclineButtonClick() {
        declineSwapDlgControlEvent.postValue(DialogControlEvents.show(true))
    }
}
