package com.pelrotix.nursegrid.android.web.ui.calendar.tabs.calendar_fragments.my_events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.AllEventsResponse
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.ShiftTypeResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each load posts a loading state and then success into its own LiveData, but a failure from any
 * load goes to the shared status stream instead, so a failed request leaves its own stream at
 * loading.
 */
class MyEventsCalendarViewModel(
    private val mDataManager: NGDataManager,
    private val mSharedPreferenceManager: SharedPreferenceManager
) : ViewModel() {


    private val _status = MutableLiveData<Resource<String>>()
    val status: LiveData<Resource<String>>
        get() = _status


    /**
     * Holds the results of getUserEvents for every event type other than personal, and is read
     * through getUserShiftsResponse.
     */
    private val shiftsResponse: MutableLiveData<Resource<AllEventsResponse>> = MutableLiveData<Resource<AllEventsResponse>>()

    private val userShiftsResponse = MutableLiveData<Resource<ArrayList<Shift>>>()

    val userEventsResponse = MutableLiveData<Resource<AllEventsResponse>>()
    val allUserShiftsFromDBResponse: MutableLiveData<Resource<ArrayList<Shift>>>
        get() = userShiftsResponse

    private val shiftTypesResponse = MutableLiveData<Resource<ShiftTypeResponse>>()
    val shiftTypeResponse: MutableLiveData<Resource<ShiftTypeResponse>>
        get() = shiftTypesResponse

    private val _calendarHeader = MutableLiveData<String>()
    val calendarHeader : LiveData<String>
        get() = _calendarHeader

    fun getUserShiftsResponse(): MutableLiveData<Resource<AllEventsResponse>> {
        return shiftsResponse
    }

    fun getAllCurrentUserDBShifts() {
        // Runs on the IO dispatcher because blockingGet below blocks the calling thread until the
        // stored shifts are read.
        viewModelScope.launch(Dispatchers.IO) {
            userShiftsResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.getAllCurrentUserDBShifts()
                // The empty list passed to blockingGet is returned when the source completes with
                // no value, so observers then receive success with an empty list.
                userShiftsResponse.postValue(Resource.success(ArrayList<Shift>(response?.blockingGet(ArrayList()))))
            } catch (e: Throwable) {
                // parseError may return null, and in that case null itself is posted to status.
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }

        }
    }

    fun getUserEvents(eventType: String, fromDate: String, toDate: String) {
        viewModelScope.launch {
            // Personal events are reported separately from shifts
            val personalEventName = NurseGridApplication.getAppContext()?.getString(R.string.personal)?.lowercase(Locale.ROOT)

            // The type is matched against the lowercased localized "personal" string. If the app
            // context is null, that name is null, so every type, personal included, takes the
            // shift branch.
            if(eventType == personalEventName){
                userEventsResponse.postValue(Resource.loading(null))
            }else{
                shiftsResponse.postValue(Resource.loading(null))
            }
            try {
                val response = mDataManager.getUserEvents(eventType, fromDate, toDate)
                val personalEventName = NurseGridApplication.getAppContext()?.getString(R.string.personal)?.lowercase(Locale.ROOT)

                if(eventType == personalEventName){
                    // Personal events are saved through the preference manager before observers
                    // are told of success.
                    response?.payload?.personals?.let { mSharedPreferenceManager.updateUserEvents(it) }
                    userEventsResponse.postValue(Resource.success(response))
                }else{
                    response?.payload?.shifts?.let {
                        // Fetched shifts are merged into the current user's stored shifts before
                        // the response is posted, so observers are notified only after the stored
                        // copy is updated.
                        updateUserShifts(it)
                    }
                    shiftsResponse.postValue(Resource.success(response))
                }

            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }

        }
    }


    fun getManagedShiftTypes(managedShiftTypeIds: ArrayList<Int>) {
        // An empty id list sends no request and posts nothing, not even a loading state.
        if(managedShiftTypeIds.size>0) {
            viewModelScope.launch {
                shiftTypesResponse.postValue(Resource.loading(null))
                try {
                    val response = mDataManager.getShiftTypes(
                        managedShiftTypeIds,
                        1
                    )
                    shiftTypesResponse.postValue(Resource.success(response))
                } catch (e: Throwable) {
                    _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
                }
            }
        }
    }

    fun setInitialCalendarHeader(title: String , pastMonthCutoff: String, futureMonthCutoff: String) {
        setCalendarHeader(title)
    }

    fun setCalendarHeader(title: String) {
        // Uses setValue, so this must be called on the main thread, unlike the postValue calls
        // elsewhere in the class.
        _calendarHeader.value = title
    }

    // Merges fetched shifts into the stored user's shifts, replacing by id and appending new ones
    private fun updateUserShifts(shifts: ArrayList<Shift>?){
        val user = mDataManager.currentUser
        // With no current user, the merge runs on a fresh empty list and the assignment to the
        // user's shifts below is skipped.
        val dmShifts = user?.shifts ?: arrayListOf()
        // If the fetched list repeats an id, associateBy keeps the last entry with that id.
        val map = shifts?.associateBy { it.shiftId } ?: mapOf()
        // Example: stored [A1, B1] and fetched [B2, C2] give the map {B: B2, C: C2}. Index 1
        // becomes B2, then C2 is appended as the only new id, leaving [A1, B2, C2]. Every stored
        // entry with a matching id is replaced, including duplicates.
        dmShifts.forEachIndexed { index, shift ->
            map[shift.shiftId]?.let { dmShifts[index] = it }
        }
        val onlyInNew = map.values.filter { newShift -> dmShifts.none { it.shiftId == newShift.shiftId } }
        dmShifts.addAll(onlyInNew)
        user?.shifts = dmShifts

        user?.shifts?.let { shifts ->
            val uniques = shifts.distinctBy { shift -> shift.shiftId } as ArrayList<Shift>
            mDataManager.deleteThenUpdate(null,uniques)
        }
        mDataManager.storeUserData(user)
    }
}
