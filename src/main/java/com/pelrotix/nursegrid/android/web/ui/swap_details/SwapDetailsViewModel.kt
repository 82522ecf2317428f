/*
 * Loads the user's shift events and submits partial claims on swaps and open shifts, running each
 * request in viewModelScope. Each operation posts loading and then success to its own LiveData,
 * but any thrown error goes to the shared status LiveData instead. As a result, an observer of one
 * operation's LiveData sees loading with no final value when that operation fails. Results are
 * saved to local storage before success is posted, through the data manager or shared preferences.
 * After a successful partial swap claim, isFromPartial is set to true.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.enums.ShiftStatusActionKeys
import com.pelrotix.nursegrid.android.web.data.model.AllEventsResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftsWrapperResponse
import com.pelrotix.nursegrid.android.web.data.model.UpdateOpenShiftResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import kotlinx.coroutines.launch
import java.util.Calendar

class SwapDetailsViewModel(private val mDataManager: NGDataManager) : ViewModel() {
    /**
     * Set to true only after a partial swap claim has been stored successfully; nothing in this
     * class resets it.
     */
    var isFromPartial = false
    /**
     * This is the error channel shared by all three operations, exposed read-only as status.
     */
    private val mStatus = MutableLiveData<Resource<String?>>()
    val status : LiveData<Resource<String?>> get() = mStatus
    val userShiftsResponse = MutableLiveData<Resource<AllEventsResponse?>>()
    val partialShiftsResponse = MutableLiveData<Resource<ShiftsWrapperResponse?>>()
    val partialOSRResponse = MutableLiveData<Resource<UpdateOpenShiftResponse?>>()

    fun getUserEvents() {
        viewModelScope.launch {
            // postValue can be called from any thread and delivers the value on the main thread
            // later.
            userShiftsResponse.postValue(Resource.loading(null))
            try {
                // Without an app context there is no event type to query, so no request is made
                val type = NurseGridApplication.appContext?.getString(R.string.shift)?.lowercase()
                val response: AllEventsResponse? = if (type != null) {
                    mDataManager.getUserEvents(
                        type,
                        CalendarUtils.getStartDate()!!,
                        CalendarUtils.getEndDate()!!
                    )
                } else {
                    null
                }
                // Locally stored shifts are replaced only when the response has shifts; no swaps
                // are passed.
                response?.payload?.shifts?.let { mDataManager.deleteThenUpdate(null, it) }
                val user = mDataManager.currentUser
                // With no response, for example when there is no app context, the user's shifts
                // are set to null before the user is stored.
                user?.shifts = response?.payload?.shifts
                mDataManager.storeUserData(user)
                userShiftsResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                // If parseError returns null, status receives null instead of an error Resource.
                mStatus.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    fun handleClaimPartialShift(swapId: Int, proposedStart: Calendar, proposedEnd: Calendar) {
        // The dates are formatted on the calling thread before launch. A null result only fails
        // inside the try, at the !! on the request line.
        val proposedStartParam = CalendarUtils.getCalendarString(proposedStart)
        val proposedEndParam = CalendarUtils.getCalendarString(proposedEnd)

        viewModelScope.launch {
            partialShiftsResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.updatePartialResponse(swapId, 1, proposedStartParam!!, proposedEndParam!!)
                // The whole result is stored first, then the swaps and shifts it contains go
                // through deleteThenUpdate.
                mDataManager.storeUpdatedShiftsResponse(response?.result)
                mDataManager.deleteThenUpdate(response?.result?.swaps, response?.result?.shifts)
                // The flag is set before success is posted, so observers reacting to success
                // already see true.
                isFromPartial = true
                partialShiftsResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                mStatus.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    fun handleClaimPartialOpenShift(openShiftId: Int, proposedStart: Calendar, proposedEnd: Calendar) {
        val proposedStartString = CalendarUtils.getCalendarString(proposedStart)
        val proposedEndString = CalendarUtils.getCalendarString(proposedEnd)

        viewModelScope.launch {
            partialOSRResponse.postValue(Resource.loading(null))
            try {
                // The partial open-shift claim is sent as an ACCEPT status action with the
                // proposed times.
                val accept = ShiftStatusActionKeys.ACCEPT.value
                val response = mDataManager.updateOpenShiftShiftStatus(openShiftId, accept, proposedStartString!!, proposedEndString!!)
                response?.payload?.let {
                    // A new SharedPreferenceManager is built on the app context for each success,
                    // and it is used only when the payload is non-null.
                    SharedPreferenceManager(NurseGridApplication.appContext).updateOpenShifts(it)
                }
                partialOSRResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                // Failures go to the shared status, so partialOSRResponse stays on loading.
                mStatus.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }
}
