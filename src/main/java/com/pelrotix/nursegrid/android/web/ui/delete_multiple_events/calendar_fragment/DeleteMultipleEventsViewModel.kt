/*
 * Keeps the day and shift selections for deleting several events and deletes each selected shift
 * through the data manager. deleteMultipleEvents launches one coroutine per selected shift. Each
 * error-free response raises a counter and removes that shift from the current user's cached list.
 * Success goes to deleteMultipleEventsStatus only once the counter equals the selection size, and
 * a thrown exception goes to status instead.
 */
package com.pelrotix.nursegrid.android.web.ui.delete_multiple_events.calendar_fragment

import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.util.Resource
import java.util.Calendar
import kotlinx.coroutines.launch

class DeleteMultipleEventsViewModel(
    private val mDataManager: NGDataManager,
    private val sharedPrefsManager: SharedPreferenceManager
) : ViewModel() {
    val mSelectedDays = arrayListOf<Calendar>()
    val mSelectedDaysStrings = arrayListOf<String>()
    val mSelectedShifts = arrayListOf<Shift>()
    /**
     * Read once at construction, and null when there is no current user.
     */
    val mShiftsSparseArray: SparseArray<ArrayList<Shift>>? =
        mDataManager.currentUser?.let { mDataManager.getShiftsSparseArray(it.userId) }
    private val mStatus: MutableLiveData<Resource<String>> = MutableLiveData()
    val status: LiveData<Resource<String>> get() = mStatus
    /**
     * Counts error-free deletions in the current batch and is reset when a batch starts and when
     * it completes.
     */
    private var deleteShiftsCount = 0

    val deleteMultipleEventsStatus: MutableLiveData<Resource<BaseResult>> = MutableLiveData()
    fun deleteMultipleEvents() {
        // Shared by all launched deletions
        var deleteEventsResponseMessage: String? = null
        deleteShiftsCount = 0
        mSelectedShifts.forEach {
            // Every coroutine updates the same counter and message, and their responses may finish
            // in any order.
            viewModelScope.launch {
                deleteMultipleEventsStatus.postValue(Resource.loading(null))
                try {
                    val result = mDataManager.deleteShift(it.shiftId)
                    deleteEventsResponseMessage = result?.message
                    result?.let { deleteEventsResponse ->
                        if (!deleteEventsResponse.error) {
                            deleteShiftsCount++
                            updateLocalDB(it)
                        }
                    }

                    // With three selected shifts, success is posted only by the response that
                    // brings the count to 3. A response with error set never raises the count, so
                    // in that case no success is posted.
                    if (deleteShiftsCount == mSelectedShifts.size) {
                        deleteShiftsCount = 0
                        deleteMultipleEventsStatus.postValue(Resource.success(result))
                    }
                } catch (e: Throwable) {
                    // Uses the last response message seen, and if none has arrived yet, the posted
                    // value is null.
                    mStatus.postValue(deleteEventsResponseMessage?.let { responseMessage ->
                        Resource.error(
                            responseMessage,
                            null
                        )
                    })
                }
            }
        }
    }

    // Key in the form yyyyMMdd, with the zero-based calendar month
    fun getKey(calendar: Calendar): Int {
        val year = calendar.get(Calendar.YEAR)
        val month = String.format("%02d", calendar.get(Calendar.MONTH))
        val day = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))
        // For YEAR 2021, MONTH 2 and DAY_OF_MONTH 5 this builds "2021"+"02"+"05", giving the key
        // 20210205.
        val key = "$year$month$day"
        return key.toInt()
    }

    /**
     * Removes the first cached shift whose id matches and writes the list back. With no current
     * user, nothing is removed.
     */
    private fun updateLocalDB(mShift: Shift?) {
        var shifts = mDataManager.currentUser?.shifts
        val iterator: MutableIterator<Shift>? = shifts?.iterator()
        while (iterator != null && iterator.hasNext()) {
            val shift = iterator.next()
            if (mShift?.shiftId == shift.shiftId) {
                iterator.remove()
                break
            }
        }

        mDataManager.currentUser?.shifts = shifts
    }

    fun clearSelected() {
        mSelectedShifts.clear()
        // Besides the selections, this also empties the shift lookup read at construction.
        mShiftsSparseArray?.clear()
        mSelectedDays.clear()
        mSelectedDaysStrings.clear()
    }
}
