package com.pelrotix.nursegrid.android.web.ui.swap_giveaway.colleague_selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelrotix.nursegrid.android.web.data.model.ColleaguesAvailableToSwapResponse
import com.pelrotix.nursegrid.android.web.data.model.EligibleToTakeShifts
import com.pelrotix.nursegrid.android.web.data.model.ShiftEligiblePosition
import com.pelrotix.nursegrid.android.web.data.model.UserPosition
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource

import java.util.ArrayList
import java.util.Calendar

import kotlinx.coroutines.launch

/**
 * Manage view model for eligible colleagues to give away shift
 */
class EligibleColleaguesViewModel(
    private val mDataManager: NGDataManager,
    private val mSharedPreferenceManager: SharedPreferenceManager
) : ViewModel() {

    /**
     * Errors from both requests are posted here, not to the response LiveData.
     */
    private val mutableStatus = MutableLiveData<Resource<String>>()
    val availableColleaguesResponse = MutableLiveData<Resource<ColleaguesAvailableToSwapResponse>>()
    val eligiblePositionResponse = MutableLiveData<Resource<ShiftEligiblePosition>>()
    /**
     * A plain list, so addSelectedAll can add the same id more than once.
     */
    var selectedColleagueIds = arrayListOf<Int>()

    private val mColleagueNurseIds = arrayListOf<Int>()
    var colleagues = arrayListOf<EligibleToTakeShifts>()
    private val positions = arrayListOf<String>()
    var mColleaguePositions = arrayListOf<UserPosition.UserPositionPayload>()

    /**
     * get Available to Available colleagues
     *
     * @param shiftId - shift id
     * @param startTime - start time
     * @param endTime - end time
     * @param isGiveAway - to differentiate between give away and swap
     * @param mDatesList - the dates
     */
    fun getAvailableToSwapColleagues(
        shiftId: Int,
        startTime: String,
        endTime: String,
        isGiveAway: Boolean,
        mDatesList: ArrayList<String>?
    ) {
        viewModelScope.launch {
            availableColleaguesResponse.postValue(Resource.loading(null))
            try {
                // With a null date list no request is made and success is posted with a null
                // result.
                val result = mDatesList?.let { list ->
                    mDataManager.getAvailableToSwapColleagues(
                        shiftId,
                        startTime,
                        endTime,
                        isGiveAway,
                        list
                    )
                }

                result?.let { parseAvailableColleagueItems(result) }

                // On failure this LiveData keeps its loading value; the error goes to getStatus()
                // instead.
                availableColleaguesResponse.postValue(Resource.success(result))
            } catch (exception: Throwable) {
                // If parseError yields null, null itself is posted.
                mutableStatus.postValue(
                    ErrorUtils.parseError(exception)?.let { error ->
                        Resource.error(
                            error,
                            null
                        )
                    }
                )
            }
        }
    }

    /**
     * Get Shift Eligible Positions With Pagination
     *
     * @param hospitalId - worksite id
     * @param departmentId - ward id
     */
    fun getShiftEligiblePositions(hospitalId: Int?, departmentId: Int?) {
        viewModelScope.launch {
            eligiblePositionResponse.postValue(Resource.loading(null))

            try {
                var result: ShiftEligiblePosition? = null

                // Ids are sent in batches of at most 50; 120 ids give requests of 50, 50 and 20.
                // With no ids no request runs and success carries null.
                for (shiftIdList in mColleagueNurseIds.chunked(50)) {
                    result = mDataManager.getShiftEligiblePositions(
                        hospitalId,
                        departmentId,
                        shiftIdList.toTypedArray()
                    )

                    result?.let { eligiblePositions -> parseEligiblePositions(eligiblePositions) }
                }

                // Only the last batch's response is posted; earlier batches survive only in
                // mColleaguePositions and colleagues.
                eligiblePositionResponse.postValue(Resource.success(result))
            } catch (exception: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(exception)?.let { error ->
                        Resource.error(
                            error,
                            null
                        )
                    }
                )
            }
        }
    }

    /**
     * Parse eligible positions of colleagues
     *
     * @param eligiblePositionsResult the result of data object from server
     */
    private fun parseEligiblePositions(eligiblePositionsResult: ShiftEligiblePosition) {
        eligiblePositionsResult.payload?.let { eligiblePosition ->
            for (position in eligiblePosition) {
                // Relies on the payload's equality so repeated payloads are not stored twice.
                if (!mColleaguePositions.contains(position)) {
                    mColleaguePositions.add(position)
                }

                for (staffShift in colleagues) {
                    if (staffShift.userId == position.userId) {
                        // Every colleague with this userId gets the title, and a null title
                        // overwrites an earlier one.
                        staffShift.position = position.position?.title
                    }
                }
            }

            // Runs once per batch, so both stored lists grow as batches arrive.
            mSharedPreferenceManager.storeTemporaryPositionsList(mColleaguePositions)
            mSharedPreferenceManager.storeTemporaryEligibleShiftsList(colleagues)
        }
    }

    /**
     * Parse available to swap colleagues
     *
     * @param result the result of data object from server
     */
    private fun parseAvailableColleagueItems(result: ColleaguesAvailableToSwapResponse) {
        val payload = result.payload
        mColleagueNurseIds.clear()
        colleagues.clear()
        positions.clear()
        // With a null or empty payload nothing is added, but the now empty colleagues list is
        // still stored below.
        if (!payload.isNullOrEmpty()) {
            payload.forEach { staffShift ->

                // Add nurse ids for request to fetch eligible positions
                mColleagueNurseIds.add(staffShift.userId)

                // Add colleague
                colleagues.add(staffShift)

                // Add position items to filter list
                staffShift.position?.let { positions.add(it) }
            }
        }

        // Store staff for repeated use later
        mSharedPreferenceManager.storeTemporaryEligibleShiftsList(colleagues)
    }

    /**
     * Add All selected items
     *
     * @param colleagueIds - selected items from list
     */
    fun addSelectedAll(colleagueIds: Collection<Int>) {
        selectedColleagueIds.addAll(colleagueIds)
    }

    fun getStatus(): LiveData<Resource<String>> {
        return mutableStatus
    }

    /**
     * Current list of colleague nurse IDs
     *
     * @return list of integers
     */
    fun getNurseIdsIntArray(): ArrayList<Int> {
        // Returns the live list rather than a copy, so changes by the caller affect later
        // requests.
        return mColleagueNurseIds
    }


    /**
     * Selected dates
     */
    var selectedDates: ArrayList<Calendar>? = null
}
