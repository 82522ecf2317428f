/*
 * Holds the state for the day-details screen. It keeps LiveData for the date text, two button
 * colours and two visibility flags, which the layout binds to, plus four dialog-event LiveData
 * that the activity observes in order to navigate. setViewsVisibilityStatus fills mSwaps and
 * mOpenShifts from the data manager and shared preferences, then derives the flags and colours
 * from those lists. The activity later reads the same lists when an event fires. The handle
 * methods use postValue, so they can be called from any thread and the value reaches observers on
 * the main thread.
 */
package com.pelrotix.nursegrid.android.web.ui.date_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar

class DateDetailsViewModel(
    private val mDataManager: NGDataManager,
    private val mSharedPreferenceManager: SharedPreferenceManager
) : ViewModel() {

    private val _date = MutableLiveData<String>()
    private var _btnTextColor = MutableLiveData<Int>()
    private var _openShiftBtnTextColor = MutableLiveData<Int>()
    private val _swapsVisible = MutableLiveData<Boolean>()
    private var _openShiftsVisible = MutableLiveData<Boolean>()

    /**
     * Public and mutable, and also returned by the accessor functions below.
     */
    val viewSwapsDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val viewOpenShiftsDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val addAvailableToWorkDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val addEventDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    /**
     * These lists only grow. addAll appends and nothing here clears them, so every call to
     * setViewsVisibilityStatus adds to what is already there.
     */
    val mSwaps = arrayListOf<Swap>()
    val mOpenShifts = arrayListOf<OpenShift>()
    private val mDisposable = CompositeDisposable()

    val date: LiveData<String>
        get() = _date

    fun setDate(time: String) {
        _date.value = time
    }

    val btnTextColor: LiveData<Int>
        get() = _btnTextColor

    fun setBtnTextColor(color: Int) {
        _btnTextColor.value = color
    }

    val openShiftBtnTextColor: LiveData<Int>
        get() = _openShiftBtnTextColor

    fun setOpenShiftBtnTextColor(color: Int) {
        _openShiftBtnTextColor.value = color
    }

    val swapsVisible: LiveData<Boolean>
        get() = _swapsVisible

    fun setSwapsVisible(status: Boolean) {
        _swapsVisible.value = status
    }

    val openShiftsVisible: LiveData<Boolean>
        get() = _openShiftsVisible

    fun setOpenShiftsVisible(status: Boolean) {
        _openShiftsVisible.value = status
    }

    fun viewSwapBtntDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> =
        viewSwapsDlgControlEvent

    fun viewOpenShiftsBtntDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> =
        viewOpenShiftsDlgControlEvent

    fun addAvailableToWorkBtntDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> =
        addAvailableToWorkDlgControlEvent

    fun addEventBtnDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> =
        addEventDlgControlEvent


    /**
     * postValue applies the value later on the main thread. If several posts arrive before
     * delivery, observers see only the last one.
     */
    fun handleViewSwaps() = viewSwapsDlgControlEvent.postValue(DialogControlEvents.show(true))

    fun handleViewOpenShifts() =
        viewOpenShiftsDlgControlEvent.postValue(DialogControlEvents.show(true))

    fun handleAddAvailability() =
        addAvailableToWorkDlgControlEvent.postValue(DialogControlEvents.show(true))

    fun handleAddEvent() = addEventDlgControlEvent.postValue(DialogControlEvents.show(true))

    fun setViewsVisibilityStatus(
        isUserManaged: Boolean,
        mSelectedDate: Calendar?
    ){
        // A null result adds nothing.
        val swaps = mDataManager.swapsByDate(mSelectedDate)
        swaps?.apply{
            mSwaps.addAll(swaps)
        }

        // A null date skips the preference lookup entirely.
        val openShifts =
            mSelectedDate?.let { mSharedPreferenceManager.getOSRSByStartDate(it) }

        openShifts.apply{
            // A null lookup result is replaced by an empty list, so addAll never receives null.
            mOpenShifts.addAll(this ?: arrayListOf())
        }

        // The swaps button depends only on whether any swaps exist, for example one swap makes it
        // visible and green.
        if (mSwaps.isEmpty()) {
            setSwapsVisible(false)
            setBtnTextColor(R.color.trolley_grey)
        } else {
            setSwapsVisible(true)
            setBtnTextColor(R.color.leaf_green)
        }

        // Open shifts also need a managed user. For example, an unmanaged user with two open
        // shifts still gets the button hidden and grey.
        if (isUserManaged && !mOpenShifts.isNullOrEmpty()) {
            setOpenShiftsVisible(true)
            setOpenShiftBtnTextColor(R.color.leaf_green)
        } else {
            setOpenShiftsVisible(false)
            setOpenShiftBtnTextColor(R.color.trolley_grey)
        }
    }
}
