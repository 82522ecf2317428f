/*
 * Holds the shift details of a swap being created as observable strings, and four event streams
 * that tell the view to open the start-time, end-time, day shift-type and night shift-type
 * dialogs. The view observes the read-only LiveData for display and calls the setters with the
 * user's choices. It calls the handle…Click methods from buttons, and each posts a show event that
 * the view reacts to by opening the matching dialog.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.swap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents

class CreateSwapDetailsViewModel(private val mDataManager: NGDataManager,
                                 private val mSharedPreferenceManager: SharedPreferenceManager): ViewModel()  {
    /**
     * Each private MutableLiveData is exposed only through a read-only getter, so observers can
     * read it but only the setter below can change it.
     */
    private val _shiftDate = MutableLiveData<String>()
    val shiftDate: LiveData<String>
        get() = _shiftDate

    /**
     * setValue must be called on the main thread and notifies active observers at once, unlike the
     * postValue used by the click handlers.
     */
    fun setShiftDate(date: String){
        _shiftDate.value = date
    }

    private val _shiftHospitalDept = MutableLiveData<String>()
    val shiftHospitalDept: LiveData<String>
        get() = _shiftHospitalDept

    fun setShiftHospitalDept(hospitalName: String){
        _shiftHospitalDept.value = hospitalName
    }

    private val _shiftTime = MutableLiveData<String>()
    val shiftTime: LiveData<String>
        get() = _shiftTime

    fun setShiftTime(shiftTime: String){
        _shiftTime.value = shiftTime
    }

    private val _shiftStartSelectedTime = MutableLiveData<String>()
    val shiftStartSelectedTime: LiveData<String>
        get() = _shiftStartSelectedTime

    fun setShiftStartSelectedTime(time: String){
        _shiftStartSelectedTime.value = time
    }

    private val _shiftEndSelectedTime = MutableLiveData<String>()
    val shiftEndSelectedTime: LiveData<String>
        get() = _shiftEndSelectedTime

    fun setShiftEndSelectedTime(time: String){
        _shiftEndSelectedTime.value = time
    }

    private val _shiftAttribute = MutableLiveData<String>()
    val shiftAttribute: LiveData<String>
        get() = _shiftAttribute

    /**
     * The whole attribute text is stored as one string, so each call replaces the previous value
     * rather than adding to it.
     */
    fun setShiftAttribute(attributes: String){
        _shiftAttribute.value = attributes
    }

    /**
     * The public field and startTimeDlgEvent() return the same object, so observing either gives
     * the same events; the same holds for the other three dialog events.
     */
    val startTimeDlgControlEvent: MutableLiveData<DialogControlEvents<Boolean>> = MutableLiveData<DialogControlEvents<Boolean>>()
    fun startTimeDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return startTimeDlgControlEvent
    }
    fun handleStartTimeButtonClick() {
        // postValue can be called from any thread and is delivered later on the main thread; if
        // two clicks post before delivery, only the last value reaches observers.
        startTimeDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    val endTimeDlgControlEvent: MutableLiveData<DialogControlEvents<Boolean>> = MutableLiveData<DialogControlEvents<Boolean>>()
    fun endTimeDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return endTimeDlgControlEvent
    }
    fun handleEndTimeButtonClick() {
        endTimeDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    val dayShiftTypeDlgControlEvent: MutableLiveData<DialogControlEvents<Boolean>> = MutableLiveData<DialogControlEvents<Boolean>>()
    fun dayShiftTypeDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return dayShiftTypeDlgControlEvent
    }
    fun handleDayShiftTypeButtonClick() {
        dayShiftTypeDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    val nightShiftTypeDlgControlEvent: MutableLiveData<DialogControlEvents<Boolean>> = MutableLiveData<DialogControlEvents<Boolean>>()
    fun nightShiftTypeDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return nightShiftTypeDlgControlEvent
    }
    fun handleNightShiftTypeButtonClick() {
        nightShiftTypeDlgControlEvent.postValue(DialogControlEvents.show(true))
    }
}
