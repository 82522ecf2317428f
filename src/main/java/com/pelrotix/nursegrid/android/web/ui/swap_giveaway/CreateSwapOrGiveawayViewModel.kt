/*
 * Holds the user's in-progress choices for offering a shift as a swap or a giveaway (selected
 * colleagues, future dates, swap type, overtime flag and notes) and sends them through the data
 * manager. setShift comes first: it stores the shift, derives the overtime flag and seeds the
 * notes, and with no shift set each request call skips the network and posts success with null
 * data. createSwap and createGiveaway post loading and then success to their own LiveData, while a
 * failure from any of the three calls goes to the shared status LiveData instead. createSwapNote
 * takes the created swaps, finds the one that came from the stored shift, and attaches the notes
 * to its swap group.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_giveaway

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.data.enums.NoteEntityTypeKeys
import com.pelrotix.nursegrid.android.web.data.model.CreateNoteResponse
import com.pelrotix.nursegrid.android.web.data.model.CreateSwapResponseWrapper
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.UserSwapsResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class CreateSwapOrGiveawayViewModel(
    private val mDataManager: NGDataManager,
    private val mSharedPreferenceManager: SharedPreferenceManager
) : ViewModel() {

    private val _status = MutableLiveData<Resource<String>>()
    private val createGiveawayResponse = MutableLiveData<Resource<UserSwapsResponse>>()
    private val createSwapResponse = MutableLiveData<Resource<CreateSwapResponseWrapper>>()
    private val createSwapNoteResponse = MutableLiveData<Resource<CreateNoteResponse>>()
    private var isCreateSwapProcess: Boolean = false
    private val mSelectedColleagueIds = ArrayList<Int>()
    private val mSelectedDates = ArrayList<Calendar>()
    private var mShift: Shift? = null
    /**
     * Overwritten with 1 at request time whenever the overtime flag is set, so a value set through
     * swapType is then ignored.
     */
    private var mSwapType: Int = 0
    private var mIsOvertimeApproved: Boolean = false
    private var mNotes: String = ""
    private var visibilityLevel: Int = 0

    val status: LiveData<Resource<String>> get() = _status

    val swapResponse: MutableLiveData<Resource<CreateSwapResponseWrapper>>
        get() = createSwapResponse

    val giveawayResponse: MutableLiveData<Resource<UserSwapsResponse>>
        get() = createGiveawayResponse

    val createNoteResponse: MutableLiveData<Resource<CreateNoteResponse>>
        get() = createSwapNoteResponse

    val note: String
        get() = mNotes

    fun setNotes(notes: String) {
        mNotes = notes
    }

    var swapType: Int
        get() = mSwapType
        set(type) {
            mSwapType = type
        }

    val overtimeEnable: Boolean
        get() = mIsOvertimeApproved

    fun setOvertimeApproved(status: Boolean) {
        mIsOvertimeApproved = status
    }

    /**
     * Returns the live list, not a copy, so a caller's edits change what the next request sends.
     */
    val selectedDays: ArrayList<Calendar> get() = mSelectedDates

    val selectedColleagueIds: ArrayList<Int> get() = mSelectedColleagueIds

    fun createSwap(stringDates: ArrayList<String>?) {
        // Overtime shifts always use swap type 1
        if (mIsOvertimeApproved) {
            mSwapType = 1
        }
        isCreateSwapProcess = stringDates != null
        // Copies the ids before launching, so toggling colleagues while the request runs does not
        // change it.
        val userIds = mSelectedColleagueIds.toTypedArray<Int?>()
        viewModelScope.launch {
            createSwapResponse.postValue(Resource.loading(null))
            try {
                // The request sends the shift's own notes, not mNotes as edited through setNotes;
                // mNotes is used only by createSwapNote.
                val notes = mShift?.notes
                val response = mShift?.let { shift ->
                    mDataManager.addSwap(
                        shift.shiftId,
                        userIds,
                        stringDates ?: arrayListOf(),
                        mSwapType,
                        notes ?: ""
                    )
                }
                createSwapResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                // If parseError yields null, status receives null rather than an error Resource.
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    fun createGiveaway() {
        if (mIsOvertimeApproved) {
            mSwapType = 1
        }
        isCreateSwapProcess = false
        val userIds = mSelectedColleagueIds.toTypedArray<Int?>()
        viewModelScope.launch {
            createGiveawayResponse.postValue(Resource.loading(null))
            try {
                val response = mShift?.let { shift ->
                    mDataManager.createGiveaway(
                        shift.shiftId,
                        userIds,
                        mSwapType
                    )
                }
                createGiveawayResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    fun createSwapNote(swapsList: ArrayList<Swap>) {
        var mSwap: Swap? = null
        // Keeps the last matching swap: if two swaps share the shift id, the later one wins; with
        // no match or no shift, success(null) is posted and no note request is made.
        for (swap in swapsList) {
            if (mShift != null && swap.originatingShiftId == mShift!!.shiftId) {
                mSwap = swap
            }
        }
        viewModelScope.launch {
            createSwapNoteResponse.postValue(Resource.loading(null))
            try {
                val response = mSwap?.let { swap ->
                    mDataManager.createSwapNote(
                        swap.swapGroupId,
                        NoteEntityTypeKeys.SWAP_GROUP.value,
                        mNotes,
                        visibilityLevel
                    )
                }
                createSwapNoteResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Toggles a day: any stored dates on the same day are removed, otherwise the day is added if
     * it is still in the future; a null day changes nothing.
     */
    fun handleCalendarDaySelected(selectedDay: Calendar?) {
        var isFound = false
        val c = Calendar.getInstance(Locale.US)
        if (mSelectedDates.size > 0) {
            val iterator = mSelectedDates.listIterator()
            while (iterator.hasNext()) {
                val date = iterator.next()
                if (selectedDay != null && CalendarUtils.isOnSameDay(date, selectedDay)) {
                    iterator.remove()
                    isFound = true
                }
            }
        }
        if (!isFound && selectedDay != null) {
            // Compares against the current moment, not the start of today. At 14:00, a day given
            // as today 09:00 is rejected, while today 18:00 is added.
            if (c.before(selectedDay))
                mSelectedDates.add(selectedDay)
        }
    }

    /**
     * Toggles by value, so a colleague added only through this method appears at most once in the
     * list.
     */
    fun handleColleagueSelected(id: Int) {
        if (mSelectedColleagueIds.contains(id)) {
            mSelectedColleagueIds.remove(id)
        } else {
            mSelectedColleagueIds.add(id)
        }
    }

    fun setShift(shift: Shift){
        mShift = shift
        val isOvertime = shift.isOvertime
        // A null isOvertime counts as not overtime; this also replaces any value set earlier with
        // setOvertimeApproved.
        mIsOvertimeApproved = isOvertime == true
        mNotes = shift.notes ?: ""
    }

    fun clearSelectedDates() {
        mSelectedDates.clear()
    }

    fun clearSelectedColleagues() {
        mSelectedColleagueIds.clear()
    }

    private val _toolbarTitle = MutableLiveData<Int>()
    val toolbarTitle: LiveData<Int>
        get() = _toolbarTitle

    fun setToolbarTitle(title: Int) {
        // Uses setValue, so unlike the postValue calls above it must run on the main thread.
        _toolbarTitle.value = title
    }
}
