/*
 * Holds the checked state of a six-option reminder-time picker and signals when each option's
 * dialog should open. loadReminderTimes stores the options, resets all six flags, then sets the
 * one whose label matches the current reminder text. Views read the flags through the is…Selected
 * getters and the dialog events through the …DlgEvent accessors. Click handlers post a show event
 * on the matching dialog stream and leave the flags unchanged.
 */
package com.pelrotix.nursegrid.android.web.ui.notification_options.reminder_times

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.ui.notification_options.NotificationReminderOptions
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.Resource

class ReminderTimesViewModel(private val mDataManager: NGDataManager) :
    ViewModel() {

    private val status = MutableLiveData<Resource<String>>()
    /**
     * Each of these six public streams is the same instance that its …DlgEvent accessor returns,
     * so observing either one gives the same events.
     */
    val noneDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val eventStartDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val fifteenMinutesDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val thirtyMinutesDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val oneHourBeforeDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val twoHourBeforeDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    /**
     * Replaced on every loadReminderTimes call and may be null.
     */
    var optionsObject: NotificationReminderOptions? = null
    /**
     * Each flag is written only through its set… method and exposed read-only through its
     * is…Selected getter; after loadReminderTimes, at most one flag is true.
     */
    private val _isNoneSelected = MutableLiveData<Boolean>()
    private val _isAtEventStartSelected = MutableLiveData<Boolean>()
    private val _isFifteenMinutesSelected = MutableLiveData<Boolean>()
    private val _isThirtyMinSelected = MutableLiveData<Boolean>()
    private val _isOneHourBeforeSelected = MutableLiveData<Boolean>()
    private val _isTwoHoursBeforeSelected = MutableLiveData<Boolean>()

    fun loadReminderTimes(
        options: NotificationReminderOptions?,
        currentReminder: String?
    ) {

        optionsObject = options
        // Resetting first keeps an earlier choice from lingering: a load with "1 Hour Before"
        // followed by one with "None" leaves only the None flag true.
        clearSelection()

        // Only non-null text is logged, because Log.d takes a non-null message.
        if (currentReminder != null) {
            Log.d("ReminderOption", currentReminder)
        }

        // The nullable equals extension with ignoreCase true returns false for a null receiver, so
        // a null or unrecognized reminder leaves all flags false, while "15 minutes BEFORE" still
        // matches the fifteen-minute option.
        if (currentReminder.equals("None", true)) {
            setNoneSelected(true)
        } else if (currentReminder.equals("At Event Start", true)) {
            setAtEventStartSelected(true)
        } else if (currentReminder.equals(
                "15 Minutes Before",
                true
            )
        ) {
            setFifteenMinutesSelected(true)
        } else if (currentReminder.equals(
                "30 Minutes Before",
                true
            )
        ) {
            setThirtyMinSelected(true)
        } else if (currentReminder.equals("1 Hour Before", true)) {
            setOneHourBeforeSelected(true)
        } else if (currentReminder.equals(
                "2 Hours Before",
                true
            )
        ) {
            setTwoHoursBeforeSelected(true)
        }


    }


    /**
     * Every flag is assigned false even if it already is, so observers of all six receive a false
     * emission.
     */
    fun clearSelection() {
        setNoneSelected(false)
        setAtEventStartSelected(false)
        setFifteenMinutesSelected(false)
        setThirtyMinSelected(false)
        setOneHourBeforeSelected(false)
        setTwoHoursBeforeSelected(false)

    }

    /**
     * Exposed as read-only LiveData so callers cannot push their own status values.
     */
    fun getStatus(): LiveData<Resource<String>> {
        return status
    }

    fun noneDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return noneDlgControlEvent
    }

    fun startEventDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return eventStartDlgControlEvent
    }

    fun fifteenMinutesBeforeDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return fifteenMinutesDlgControlEvent
    }

    fun thirtyMinutesBeforeDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return thirtyMinutesDlgControlEvent
    }

    fun oneHourBeforeDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return oneHourBeforeDlgControlEvent
    }

    fun twoHourBeforeDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return twoHourBeforeDlgControlEvent
    }

    //click on none row
    fun handleNoneClick() {
        // postValue hands the event to the main thread, so the handler can be called from any
        // thread; if several posts happen before dispatch, observers see only the last one.
        noneDlgControlEvent.postValue(DialogControlEvents.show(true))

    }

    //click on at event start
    fun handleAtEventStartClick() {
        eventStartDlgControlEvent.postValue(DialogControlEvents.show(true))

    }

    //click on 15 mins early
    fun handleFifteenMinutesBeforeClick() {
        fifteenMinutesDlgControlEvent.postValue(DialogControlEvents.show(true))

    }

    //click on 30 mins early
    fun handleThirtyMinutesBeforeClick() {
        thirtyMinutesDlgControlEvent.postValue(DialogControlEvents.show(true))

    }


    //click on 1 hr early
    fun handleOneHourBeforeClick() {
        oneHourBeforeDlgControlEvent.postValue(DialogControlEvents.show(true))

    }

    //click on 2 hr early
    fun handleTwoHoursBeforeClick() {
        twoHourBeforeDlgControlEvent.postValue(DialogControlEvents.show(true))

    }


    //status
    fun isNoneSelected(): LiveData<Boolean> {
        return _isNoneSelected
    }

    /**
     * Assigning value delivers the change to active observers immediately, and LiveData requires
     * this to run on the main thread, so loadReminderTimes and clearSelection share that
     * requirement.
     */
    fun setNoneSelected(status: Boolean) {
        _isNoneSelected.value = status
    }

    fun isAtEventStartSelected(): LiveData<Boolean> {
        return _isAtEventStartSelected
    }

    fun setAtEventStartSelected(status: Boolean) {
        _isAtEventStartSelected.value = status
    }

    fun isFifteenMinutesSelected(): LiveData<Boolean> {
        return _isFifteenMinutesSelected
    }

    fun setFifteenMinutesSelected(status: Boolean) {
        _isFifteenMinutesSelected.value = status
    }

    fun isThirtyMinSelected(): LiveData<Boolean> {
        return _isThirtyMinSelected
    }

    fun setThirtyMinSelected(status: Boolean) {
        _isThirtyMinSelected.value = status
    }

    fun isOneHourBeforeSelected(): LiveData<Boolean> {
        return _isOneHourBeforeSelected
    }

    fun setOneHourBeforeSelected(status: Boolean) {
        _isOneHourBeforeSelected.value = status
    }

    fun isTwoHoursBeforeSelected(): LiveData<Boolean> {
        return _isTwoHoursBeforeSelected
    }

    fun setTwoHoursBeforeSelected(status: Boolean) {
        // Like the other setters, this does not clear the other flags, so a caller setting a flag
        // directly must call clearSelection first to keep at most one option selected.
        _isTwoHoursBeforeSelected.value = status
    }


}
