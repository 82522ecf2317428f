/*
 * Holds the state for a screen that shows one swap offer and lets the user accept or decline it.
 * The screen hands in the swap through setSwapData, fills the display fields through the plain
 * setters, and its buttons post dialog events. The accept and decline methods then read the stored
 * swap's id. Each network call runs in viewModelScope, posts a loading Resource to its own
 * LiveData, then posts a success Resource with the server reply. Any thrown error goes only to the
 * shared status LiveData. Accept calls also write the returned swap back through the data manager,
 * and decline calls do not.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBasicInfoResponse
import com.pelrotix.nursegrid.android.web.data.model.FetchNotesResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftTypeResponse
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.SwapStatusResponse
import com.pelrotix.nursegrid.android.web.data.model.SwapsWrapper
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import kotlinx.coroutines.launch

/**
 * Takes the data manager through its constructor. Every server call, user id lookup and local swap
 * write in this class goes through it.
 */
class SwapAvailableViewModel constructor(private val mDataManager: NGDataManager) :
    ViewModel() {
    /**
     * Shared error channel for every network call here. Failures land here and not in the per-call
     * response LiveData, so an observer of acceptSwapResponse, for example, sees loading and then
     * nothing more when the call throws.
     */
    private val _status = MutableLiveData<Resource<String>>()
    val status: LiveData<Resource<String>>
        get() = _status


    // response
    private val fetchSomeColleaguesResponse =
        MutableLiveData<Resource<ColleagueBasicInfoResponse>>()
    private val _acceptSwapResponse = MutableLiveData<Resource<SwapStatusResponse>>()
    /**
     * Both acceptGiveawayAsTargetUser and acceptGiveawayAsOriginator post into this one LiveData,
     * so its value does not show which of the two ran.
     */
    private val _acceptGiveawayResponse = MutableLiveData<Resource<SwapStatusResponse>>()
    private val _acceptFlexOffResponse = MutableLiveData<Resource<SwapStatusResponse>>()
    /**
     * All four decline methods post here, whichever branch declineSwap picks.
     */
    private val _declineSwapResponse = MutableLiveData<Resource<SwapStatusResponse>>()

    private val shiftNotesResponse = MutableLiveData<Resource<FetchNotesResponse>>()
    private val _shiftTypeResponse = MutableLiveData<Resource<ShiftTypeResponse>>()

    /**
     * These getters hand out the same MutableLiveData instances as the private fields, typed as
     * mutable rather than as LiveData.
     */
    val someColleaguesResponse: MutableLiveData<Resource<ColleagueBasicInfoResponse>>
        get() = fetchSomeColleaguesResponse
    val acceptSwapResponse: MutableLiveData<Resource<SwapStatusResponse>>
        get() = _acceptSwapResponse
    val acceptGiveawayResponse: MutableLiveData<Resource<SwapStatusResponse>>
        get() = _acceptGiveawayResponse
    val acceptFlexOffResponse: MutableLiveData<Resource<SwapStatusResponse>>
        get() = _acceptFlexOffResponse
    val declineSwapResponse: MutableLiveData<Resource<SwapStatusResponse>>
        get() = _declineSwapResponse

    val shiftTypeResponse: MutableLiveData<Resource<ShiftTypeResponse>>
        get() = _shiftTypeResponse

    private val _acceptSwapDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    private val _declineSwapDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    val acceptSwapDlgControlEvent: MutableLiveData<DialogControlEvents<Boolean>>
        get() = _acceptSwapDlgControlEvent
    val declineSwapDlgControlEvent: MutableLiveData<DialogControlEvents<Boolean>>
        get() = _declineSwapDlgControlEvent


    /**
     * The display fields below are set with .value, so their setters must run on the main thread.
     * The network results use postValue and can be set from any thread.
     */
    private val _firstName = MutableLiveData<String>()
    private val _facilityName = MutableLiveData<String>()
    private val _departmentName = MutableLiveData<String>()
    private val _startDate = MutableLiveData<String>()
    private val _time = MutableLiveData<String>()
    private val _noteMessage = MutableLiveData<String>()
    private val _position = MutableLiveData<String>()
    private val _managedShiftType = MutableLiveData<String>()
    private val _shiftTypeImgSrc = MutableLiveData<Int>()
    private val _shiftAttributes = MutableLiveData<String>()
    private val _noteDate = MutableLiveData<String>()
    private val _swapStatusText = MutableLiveData<String>()
    private val _notesWrapperVisibility = MutableLiveData<Int>()
    private val _buttonDecline = MutableLiveData<Int>()
    private val _managedShiftTypeVisibility = MutableLiveData<Int>()
    private val _responseStatusButtonVisibility = MutableLiveData<Int>()
    private val _declineButtonClickable = MutableLiveData<Boolean>()
    private val _acceptButtonClickable = MutableLiveData<Boolean>()


    val facilityName: LiveData<String>
        get() = _facilityName

    fun setFacilityName(hospitalName: String) {
        this._facilityName.value = hospitalName
    }

    val departmentName: LiveData<String>
        get() = _departmentName

    fun setDepartmentName(departmentName: String) {
        this._departmentName.value = departmentName
    }

    val firstName: LiveData<String>
        get() = _firstName

    fun setFirstName(firstName: String) {
        this._firstName.value = firstName
    }

    val noteMessage: LiveData<String>
        get() = _noteMessage

    fun setNoteMessage(note: String) {
        _noteMessage.value = note;
    }

    val time: LiveData<String>
        get() = _time

    fun setTime(time: String) {
        _time.value = time;
    }

    val position: LiveData<String>
        get() = _position

    fun setPosition(position: String) {
        _position.value = position;
    }

    val startDate: LiveData<String>
        get() = _startDate

    fun setStartDate(date: String) {
        _startDate.value = date;
    }

    val managedShiftType: LiveData<String>
        get() = _managedShiftType

    fun setManagedShiftType(type: String) {
        _managedShiftType.value = type;
    }

    val shiftTypeImgSrc: LiveData<Int>
        get() = _shiftTypeImgSrc

    fun setShiftTypeImgSrc(type: Int) {
        _shiftTypeImgSrc.value = type;
    }

    val shiftAttributes: LiveData<String>
        get() = _shiftAttributes

    fun setShiftAttributes(type: String){
        _shiftAttributes.value = type;
    }

    val noteDate: LiveData<String>
        get() = _noteDate

    fun setNoteDate(date: String) {
        _noteDate.value = date
    }


    val swapStatusText: LiveData<String>
        get() = _swapStatusText

    fun setSwapStatusText(time: String) {
        _swapStatusText.value = time
    }


    val notesWrapperVisibility: LiveData<Int>
        get() = _notesWrapperVisibility

    fun setNotesWrapperVisibility(status: Int) {
        _notesWrapperVisibility.value = status
    }

    val buttonDecline: LiveData<Int>
        get() = _buttonDecline

    fun setButtonDecline(status: Int) {
        _buttonDecline.value = status
    }

    val managedShiftTypeVisibility: LiveData<Int>
        get() = _managedShiftTypeVisibility

    fun setManagedShiftTypeVisibility(status: Int) {
        _managedShiftTypeVisibility.value = status
    }

    val responseStatusButtonVisibility: LiveData<Int>
        get() = _responseStatusButtonVisibility

    fun setResponseStatusButtonVisibility(status: Int) {
        _responseStatusButtonVisibility.value = status
    }

    val declineButtonClickable: LiveData<Boolean>
        get() = _declineButtonClickable

    fun setDeclineButtonClickable(status: Boolean) {
        _declineButtonClickable.value = status
    }

    val acceptButtonClickable: LiveData<Boolean>
        get() = _acceptButtonClickable

    fun setAcceptButtonClickable(status: Boolean) {
        _acceptButtonClickable.value = status
    }

    /**
     * The swap that the accept and decline actions work on, set only by setSwapData. While it is
     * null, each accept and decline method skips the server call but still posts success with a
     * null reply, and declineSwap launches nothing.
     */
    private var mSwap: Swap? = null

    /**
     * Returns the same object as the acceptSwapDlgControlEvent property, so both routes observe
     * one stream.
     */
    fun acceptSwapDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return _acceptSwapDlgControlEvent
    }

    fun declineSwapDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return _declineSwapDlgControlEvent
    }

    /**
     * Only posts a show event carrying true. No server call is made here, and postValue delivers
     * the event on the main thread at a later point.
     */
    fun handleAcceptButtonClick() {
        _acceptSwapDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun handleDeclineButtonClick() {
        _declineSwapDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    /////////////////////////////////////////////////////
    // Method to fetch the details of a single colleague
    fun fetchColleagueDetails(userId: Int) {
        // The server call takes a list of ids, so the single id is wrapped in a one-element list.
        // For example, userId 42 becomes [42].
        val colleagueIds = ArrayList<Int>()
        colleagueIds.add(userId)

        viewModelScope.launch {
            fetchSomeColleaguesResponse.postValue(Resource.loading(null))

            try {
                val response = mDataManager.fetchSomeColleagues(colleagueIds)
                fetchSomeColleaguesResponse.postValue(
                    Resource.success(response)
                )

            } catch (e: Throwable) {
                // If parseError returns null, the let yields null and null itself is posted to
                // status.
                _status.postValue(ErrorUtils.parseError(e)?.let {
                    Resource.error(
                        it, null
                    )
                })
            }
        }
    }

    /////////////////////////////////////////////////////
    // Method to accept a giveaway as a target user
    fun acceptGiveawayAsTargetUser() {
        viewModelScope.launch {
            _acceptGiveawayResponse.postValue(Resource.loading(null))
            try {
                // With a stored swap, only its swapId is sent. A null mSwap leaves response null,
                // so the local update below is skipped and success(null) is posted.
                val response = mSwap?.let { mDataManager.acceptGiveawayAsTargetUser(it.swapId) }
                // The local status update uses the swapId and statusId from the server's payload,
                // not from mSwap, so the local copy follows what the server returned.
                response?.payload?.let { mDataManager.updateSwapStatus(it.swapId, it.statusId) }
                _acceptGiveawayResponse.postValue(
                    Resource.success(response)
                )

            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let {
                    Resource.error(
                        it, null
                    )
                })
            }
        }
    }

    /////////////////////////////////////////////////////
    // Method to accept a giveaway as originator
    fun acceptGiveawayAsOriginator() {
        viewModelScope.launch {
            _acceptGiveawayResponse.postValue(Resource.loading(null))
            try {
                val response = mSwap?.let { mDataManager.acceptGiveawayAsOriginator(it.swapId) }
                // Unlike the target-user path, the originator path hands the whole returned
                // payload to updateSwap. A null payload skips the write, but success is still
                // posted.
                response?.payload?.let { mDataManager.updateSwap(it) }
                _acceptGiveawayResponse.postValue(
                    Resource.success(response)
                )

            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let {
                    Resource.error(
                        it, null
                    )
                })
            }
        }
    }


    /////////////////////////////////////////////////////
    // Method to accept a flex off
    fun acceptFlexOff() {

        viewModelScope.launch {
            _acceptFlexOffResponse.postValue(Resource.loading(null))
            try {
                val response = mSwap?.let { mDataManager.acceptFlexOff(it.swapId) }
                // The write-back runs before success is posted. If updateSwap throws, the error
                // goes to status and success is never posted for this call.
                response?.payload?.let { mDataManager.updateSwap(it) }
                _acceptFlexOffResponse.postValue(
                    Resource.success(response)
                )

            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let {
                    Resource.error(
                        it, null
                    )
                })
            }
        }
    }

    /////////////////////////////////////////////////////
    // This method makes sure what type of swap request
    // is being dealt with and accordingly calls the
    // methods that handle the type of swap request
    // (2: swap request, 0: giveaway, 6 and 14: flex off)
    fun declineSwap() {
        // Because mSwap is read with ?., a null swap makes every comparison false and no branch
        // runs. For example, a typeId 0 swap whose originatingUserId equals the current user id
        // goes to declineGiveawayAsOriginator, while the same swap seen by anyone else goes to
        // declineGiveawayAsTargetUser. Any typeId other than 2, 0, 6 or 14 falls through with no
        // call and no posted value.
        if (mSwap?.typeId == 2) {
            declineSwapAsTargetUser()
        } else if (mSwap?.typeId == 0) {
            if (mSwap?.originatingUserId == mDataManager.getCurrentUserId()) {
                declineGiveawayAsOriginator()
            } else {
                declineGiveawayAsTargetUser()
            }
        } else if (mSwap?.typeId == 6 || mSwap?.typeId == 14) {
            declineFlexOff()
        }
    }

    /////////////////////////////////////////////////////
    // Method to decline swaps as a target user
    fun declineSwapAsTargetUser() {
        viewModelScope.launch {
            _declineSwapResponse.postValue(Resource.loading(null))
            try {
                // The decline reply is posted as received. Unlike the accept methods, nothing is
                // written back through the data manager here.
                val response = mSwap?.let { mDataManager.declineSwapAsTargetUser(it.swapId) }
                _declineSwapResponse.postValue(
                    Resource.success(response)
                )

            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let {
                    Resource.error(
                        it, null
                    )
                })
            }
        }
    }

    /////////////////////////////////////////////////////
    // Method to decline an existing giveaway as target user
    fun declineGiveawayAsTargetUser() {
        viewModelScope.launch {
            _declineSwapResponse.postValue(Resource.loading(null))
            try {
                // declineSwap reaches this for a giveaway when the current user is not its
                // originator. The method itself checks no user id.
                val response = mSwap?.let { mDataManager.declineGiveawayAsTargetUser(it.swapId) }
                _declineSwapResponse.postValue(
                    Resource.success(response)
                )

            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let {
                    Resource.error(
                        it, null
                    )
                })
            }
        }
    }



    /////////////////////////////////////////////////////
    // Method to decline a new giveaway as originator
    fun declineGiveawayAsOriginator() {
        viewModelScope.launch {
            _declineSwapResponse.postValue(Resource.loading(null))
            try {
                // declineSwap routes here only when the current user's id matches the swap's
                // originatingUserId. Called directly, the method makes no such check.
                val response = mSwap?.let { mDataManager.declineGiveawayAsOriginator(it.swapId) }
                _declineSwapResponse.postValue(
                    Resource.success(response)
                )

            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let {
                    Resource.error(
                        it, null
                    )
                })
            }
        }
    }

    /////////////////////////////////////////////////////
    // Method to decline a flex off
    fun declineFlexOff() {
        viewModelScope.launch {
            _declineSwapResponse.postValue(Resource.loading(null))
            try {
                // Both flex-off type ids that declineSwap routes here, 6 and 14, use this same
                // server call.
                val response = mSwap?.let { mDataManager.declineFlexOff(it.swapId) }
                _declineSwapResponse.postValue(
                    Resource.success(response)
                )

            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let {
                    Resource.error(
                        it, null
                    )
                })
            }
        }
    }

    /////////////////////////////////////////////////////
    // Method to accept swap requests as target user
    fun acceptSwap(selectedShiftId: Int) {
        // selectedShiftId is passed straight to the server next to the stored swap's id. No check
        // is made on it here.
        viewModelScope.launch {
            _acceptSwapResponse.postValue(Resource.loading(null))

            try {
                val response =
                    mSwap?.let {
                        mDataManager.acceptSwapAsTargetUser(
                            it.swapId,
                            selectedShiftId
                        )
                    }
                // Any non-null reply hands its payload to updateSwap. The giveaway and flex-off
                // accept paths instead go through payload?.let, which skips the write when the
                // payload is null.
                response?.let { mDataManager.updateSwap(it.payload) }
                _acceptSwapResponse.postValue(
                    Resource.success(response)
                )

            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let {
                    Resource.error(
                        it, null
                    )
                })
            }
        }
    }

    /////////////////////////////////////////////////////
    // Method to fetch shift types
    fun getShiftType(shiftTypeIds: ArrayList<Int>) {
        viewModelScope.launch {
            _shiftTypeResponse.postValue(Resource.loading(null))

            try {
                // The second argument is always the constant 1 from this call site, and the id
                // list is passed through unchanged.
                val response =
                    mDataManager.getShiftTypes(shiftTypeIds, 1)
                _shiftTypeResponse.postValue(
                    Resource.success(
                        response
                    )
                )


            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let {
                    Resource.error(
                        it, null
                    )
                })
            }
        }

    }


    /**
     * Must be called before any accept or decline method, because they all take the swap id from
     * this field. A later call replaces the swap for actions that read it afterwards.
     */
    fun setSwapData(swap: Swap) {
        mSwap = swap
    }


    /**
     * Stores the whole swaps reply first, then calls deleteThenUpdate with the reply's swap and
     * shift lists, in that order.
     */
    private fun updateNGDbData(response: SwapsWrapper) {
        mDataManager.storeUpdatedSwapsResponse(response)
        mDataManager.deleteThenUpdate(response.swaps, response.shifts)
    }

}
