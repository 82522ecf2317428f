/*
 * Holds the state of a screen for one swap that the user originated. It runs network calls that
 * fetch one colleague's details and accept or decline the stored swap, and exposes each result as
 * LiveData that moves from loading to success. A failure in any of those calls goes to the single
 * shared status stream instead of the call's own stream. The display strings and Int values are
 * plain holders: the caller sets them and the view observes them. setSwap must be called before
 * acceptSwap or declineSwap, or those calls send no request and report success with a null
 * response.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_details.swap_processed_pending.swap_type_swap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBasicInfoResponse
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.SwapStatusResponse
import com.pelrotix.nursegrid.android.web.data.model.SwapsWrapper
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import kotlinx.coroutines.launch

/**
 * mNGDataManager does all network and local storage work in the shown methods; every network call
 * runs on viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
class SwapTypeSwapViewModel(
    private val mNGDataManager: NGDataManager,
    private val mSharedPrefsManager: SharedPreferenceManager
) : ViewModel() {

    /**
     * Stays null until setSwap runs; acceptSwap and declineSwap read swapId from it at call time,
     * not when it was set.
     */
    private var mSwap: Swap? = null

    /**
     * Shared error stream for all three network calls: it only ever receives error Resources, or
     * null when ErrorUtils.parseError returns null for the throwable.
     */
    private val status = MutableLiveData<Resource<String>>()
    private val acceptSwapAsOriginatorResponse = MutableLiveData<Resource<SwapStatusResponse>>()
    private val declineSwapAsOriginatorResponse = MutableLiveData<Resource<SwapStatusResponse>>()
    /**
     * Gets loading and then success; on failure it is left at loading, because the error is posted
     * to status instead.
     */
    private val colleagueDetailsResponse = MutableLiveData<Resource<ColleagueBasicInfoResponse>>()
    /**
     * Event holders for the accept and decline confirmation dialogs, fed by
     * handleAcceptButtonClick and handleDeclineButtonClick.
     */
    private val acceptDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    private val declineDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    /**
     * The string holders below are written with setValue in their setters, so those setters must
     * be called on the main thread.
     */
    private val _hospitalName = MutableLiveData<String>()
    private val _departmentName = MutableLiveData<String>()
    private val _originatorName = MutableLiveData<String>()
    private var _originatorDate = MutableLiveData<String>()
    private var _originatorTimeRange = MutableLiveData<String>()
    private val _targetName = MutableLiveData<String>()
    private var _targetDate = MutableLiveData<String>()
    private var _targetTimeRange = MutableLiveData<String>()
    private var _notes = MutableLiveData<String>()
    private var _swapStatusText = MutableLiveData<String>()
    private var _managedShiftType = MutableLiveData<String>()
    private var _shiftAttributes = MutableLiveData<String>()
    private var _noteDate = MutableLiveData<String>()
    private var _targetDepartmentName = MutableLiveData<String>()
    /**
     * The Int holders below are passed through unchanged from setter to observer; nothing in this
     * class computes them.
     */
    private val _notesWrapperVisibility = MutableLiveData<Int>()
    private var _overlapWarningVisibility = MutableLiveData<Int>()
    private var _outsidePrimaryWorksiteWarning = MutableLiveData<Int>()
    private val _acceptDeclineButtonWrapper = MutableLiveData<Int>()
    private var _responseStatusButtonVisibility = MutableLiveData<Int>()
    private var _targetManagedShiftTypeVisibility = MutableLiveData<Int>()
    private var _originatorManagedShiftTypeVisibility = MutableLiveData<Int>()
    private val _shiftTypeImgSrc = MutableLiveData<Int>()
    private val _targetShiftTypeImgSrc = MutableLiveData<Int>()

    /**
     * Call this before acceptSwap or declineSwap; a later call replaces the swap used by any
     * request launched after it.
     */
    fun setSwap(swap: Swap) {
        mSwap = swap
    }

    /**
     * Fetches details for exactly one user. A targetUserId of -1 means there is no target, so the
     * originator is looked up instead: (-1, 42) requests [42], while (7, 42) requests [7].
     */
    fun fetchColleagueDetails(targetUserId: Int, originatorId: Int) {

        val ids = arrayListOf<Int>()
        ids.add(if (targetUserId == -1) originatorId else targetUserId)

        // postValue is used because it may be called from any thread; if loading and success are
        // posted close together, an observer may see only the last value.
        viewModelScope.launch {
            colleagueDetailsResponse.postValue(Resource.loading(null))
            try {
                val hctUserResponse =
                    mNGDataManager.fetchSomeColleagues(ids)
                colleagueDetailsResponse.postValue(Resource.success(hctUserResponse))
            } catch (e: Throwable) {
                // Errors are mapped by ErrorUtils.parseError; the run block is skipped when it
                // returns null, so status receives null.
                status.postValue(ErrorUtils.parseError(e)?.run {
                    Resource.error(this, null)
                })
            }
        }
    }

    /**
     * Posts loading, asks the server to accept, stores the returned payload locally, and only then
     * posts success. If the local update throws, success is never posted and the error goes to
     * status.
     */
    fun acceptSwap() {
        viewModelScope.launch {
            acceptSwapAsOriginatorResponse.postValue(Resource.loading(null))
            try {
                val response =
                    mSwap?.run { mNGDataManager.acceptSwapAsOriginator(swapId) }
                response?.run {
                    mNGDataManager.updateSwap(payload)
                }
                acceptSwapAsOriginatorResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                status.postValue(ErrorUtils.parseError(e)?.run {
                    Resource.error(this, null)
                })
            }
        }
    }

    /**
     * Same flow as acceptSwap but without the local updateSwap step; a null mSwap likewise posts
     * success(null).
     */
    fun declineSwap() {
        viewModelScope.launch {

            declineSwapAsOriginatorResponse.postValue(Resource.loading(null))
            try {
                val response = mSwap?.run { mNGDataManager.declineSwapAsOriginator(swapId) }
                declineSwapAsOriginatorResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                status.postValue(ErrorUtils.parseError(e)?.run {
                    Resource.error(this, null)
                })
            }
        }
    }

    /**
     * Stores the whole wrapper first, then passes its swaps and shifts to deleteThenUpdate.
     */
    private fun updateNGDbData(response: SwapsWrapper) {
        mNGDataManager.storeUpdatedSwapsResponse(response)
        mNGDataManager.deleteThenUpdate(response.swaps, response.shifts)
    }

    /**
     * Read-only view of the shared error stream; observe it alongside the per-call streams to
     * catch failures.
     */
    fun getStatus(): LiveData<Resource<String>> {
        return status
    }

    /**
     * Returns the mutable holder itself, so whatever the caller posts is seen by every observer of
     * colleague results.
     */
    fun getSomeColleaguesResponse(): MutableLiveData<Resource<ColleagueBasicInfoResponse>> {
        return colleagueDetailsResponse
    }

     fun getAcceptSwapResponse (): MutableLiveData<Resource<SwapStatusResponse>> {
        return acceptSwapAsOriginatorResponse
    }

    fun getDeclineSwapAsOriginatorResponse(): MutableLiveData<Resource<SwapStatusResponse>> {
        return declineSwapAsOriginatorResponse
    }

    /**
     * Backed by _hospitalName; the facility and hospital names refer to the same value.
     */
    fun getFacilityName(): LiveData<String> {
        return _hospitalName
    }

    fun setFacilityName(hospitalName: String) {
        this._hospitalName.value = hospitalName
    }

    fun getDepartmentName(): LiveData<String> {
        return _departmentName
    }

    fun setDepartmentName(departmentName: String) {
        this._departmentName.value = departmentName
    }

    fun getOriginatorName(): LiveData<String> {
        return _originatorName
    }

    /**
     * The parameter name says first name, but the value is stored and shown exactly as passed.
     */
    fun setOriginatorName(firstName: String) {
        this._originatorName.value = firstName
    }

    fun getNoteMessage(): LiveData<String> {
        return _notes
    }

    fun setNoteMessage(note: String) {
        this._notes.value = note
    }
    
    fun getOriginatorDate(): LiveData<String> {
        return _originatorDate
    }

    fun setOriginatorDate(time: String) {
        _originatorDate.value = time
    }
    fun getOriginatorTimeRange(): LiveData<String> {
        return _originatorTimeRange
    }

    fun setOriginatorTimeRange(time: String) {
        _originatorTimeRange.value = time
    }

    fun getTargetName(): LiveData<String> {
        return _targetName
    }

    fun setTargetName(name: String) {
        this._targetName.value = name
    }

    fun getManagedShiftType(): LiveData<String> {
        return _managedShiftType
    }

    fun setManagedShiftType(type: String) {
        _managedShiftType.value = type
    }
    fun getShiftTypeImgSrc(): LiveData<Int> {
        return _shiftTypeImgSrc
    }

    fun setShiftTypeImgSrc(type: Int) {
        _shiftTypeImgSrc.value = type
    }
    fun getTargetShiftTypeImgSrc(): LiveData<Int> {
        return _targetShiftTypeImgSrc
    }

    fun setTargetShiftTypeImgSrc(type: Int) {
        _targetShiftTypeImgSrc.value = type
    }

    fun getShiftAttributes(): LiveData<String> {
        return _shiftAttributes
    }

    fun setShiftAttributes(type: String) {
        _shiftAttributes.value = type
    }

    fun getSwapStatusText(): LiveData<String> {
        return _swapStatusText
    }
    /**
     * Unlike the other setters, this one accepts null and stores it as is, so observers must
     * handle a null status text.
     */
    fun setSwapStatusText(type: String?) {
        _swapStatusText.value = type
    }
    fun getNoteDate(): LiveData<String> {
        return _noteDate
    }

    fun setNoteDate(date: String) {
        _noteDate.value = date
    }

    fun getTargetDate (): LiveData<String> {
        return _targetDate
    }

    fun setTargetDate(date: String) {
        _targetDate.value = date
    }

    fun getTargetTimeRange (): LiveData<String> {
        return _targetTimeRange
    }

    fun setTargetTimeRange(time: String) {
        _targetTimeRange.value = time
    }

    fun getTargetDepartmentName(): LiveData<String> {
        return _targetDepartmentName
    }

    fun setTargetDepartmentName(dept: String) {
        _targetDepartmentName.value = dept
    }

    fun getNotesWrapperVisibility(): LiveData<Int> {
        return _notesWrapperVisibility
    }

    fun setNotesWrapperVisibility(type: Int) {
        _notesWrapperVisibility.value = type
    }

    fun getOverlapWarningVisibility(): LiveData<Int> {
        return _overlapWarningVisibility
    }

    fun setOverlapWarningVisibility(type: Int) {
        _overlapWarningVisibility.value = type
    }

    fun getResponseStatusButtonVisibility(): LiveData<Int> {
        return _responseStatusButtonVisibility
    }

    fun setResponseStatusButtonVisibility(type: Int) {
        _responseStatusButtonVisibility.value = type
    }

    fun getOutsidePrimaryWorksiteWarning(): LiveData<Int> {
        return _outsidePrimaryWorksiteWarning
    }

    fun setOutsidePrimaryWorksiteWarning(type: Int) {
        _outsidePrimaryWorksiteWarning.value = type
    }
    fun getAcceptDeclineButtonWrapper(): LiveData<Int> {
        return _acceptDeclineButtonWrapper
    }

    fun setAcceptDeclineButtonWrapper(type: Int) {
        _acceptDeclineButtonWrapper.value = type
    }
    fun getTargetManagedShiftTypeVisibility(): LiveData<Int> {
        return _targetManagedShiftTypeVisibility
    }

    fun setTargetManagedShiftTypeVisibility(type: Int) {
        _targetManagedShiftTypeVisibility.value = type
    }
    fun getOriginatorManagedShiftTypeVisibility(): LiveData<Int> {
        return _originatorManagedShiftTypeVisibility
    }

    fun setOriginatorManagedShiftTypeVisibility(type: Int) {
        _originatorManagedShiftTypeVisibility.value = type
    }

    /**
     * Dialog event streams; handleAcceptButtonClick and handleDeclineButtonClick post show(true)
     * into them.
     */
    fun acceptSwapDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
       return acceptDlgControlEvent
    }

    fun declineSwapDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return declineDlgControlEvent
    }

    /**
     * Only asks the view to show a confirmation dialog; the request itself is sent by a separate
     * acceptSwap call.
     */
    fun handleAcceptButtonClick() {
        acceptDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    /**
     * Mirrors handleAcceptButtonClick for decline; declineSwap must still be called on its own to
     * send the request.
     */
    fun handleDeclineButtonClick() {
        declineDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

}
