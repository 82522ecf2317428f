/*
 * Holds the state of the notification-options screen. loadNotificationOptions reads the saved
 * NotificationReminderObject through NGSharedPrefsHelper and publishes its enabled flag and
 * per-category reminder strings into LiveData. updateNotificationReminderObject writes that object
 * back. Each click handler posts DialogControlEvents.show(true) onto one of seven event LiveData,
 * which the UI observes to open the matching dialog. The set methods only change LiveData, not
 * notificationReminderObject, so a caller must edit the object's fields itself before saving for
 * changes to persist.
 */
package com.pelrotix.nursegrid.android.web.ui.notification_options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelrotix.nursegrid.android.web.data.model.NotificationReminderObject
import com.pelrotix.nursegrid.android.web.data.model.WorksiteResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.Resource

class NotificationOptionsViewModel(private val mDataManager: NGDataManager): ViewModel() {
    private val _status = MutableLiveData<Resource<String>>()
    val status: LiveData<Resource<String>>
        get() = _status


    /**
     * Null until loadNotificationOptions runs, and it stays null if there is no app context or
     * nothing is stored. In that case updateNotificationReminderObject does nothing.
     */
    var notificationReminderObject: NotificationReminderObject? = null

    //enable disable and dialog show event
    val enableReminderDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    /**
     * Public and mutable, and the same instances are returned by the accessor methods below, so
     * observing either one gives the same events.
     */
    val worksiteShiftDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val onCallDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val payDayDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val personalDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val meetingDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val educationDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    //mutable live data objects
    private val _notificationRemindersEnabled = MutableLiveData<Boolean>()
    private val _worksiteShiftsNotificationReminders = MutableLiveData<String>()
    private val _onCallShiftsReminders = MutableLiveData<String>()
    private val _paydayReminders = MutableLiveData<String>()
    private val _personalReminders = MutableLiveData<String>()
    private val _meetingsReminders = MutableLiveData<String>()
    private val _educationReminders = MutableLiveData<String>()
    private val _toolBarTitle = MutableLiveData<Int>()

    private val updateWorksitesResponse =
        MutableLiveData<Resource<WorksiteResponse>>()

    fun loadNotificationOptions(){
        // A new helper is built on each load; with a null appContext the helper is null, so the
        // object becomes null and no LiveData is set.
        val prefsHelper: NGSharedPrefsHelper? = NurseGridApplication.appContext?.let { NGSharedPrefsHelper(it) }

        notificationReminderObject = prefsHelper?.notificationReminderObject


        // Each LiveData is set only when its source is non-null, so a null category keeps whatever
        // value it held before rather than being cleared.
        notificationReminderObject?.let {
            setNotificationRemindersEnabled(it.isNotificationReminderEnabled)
        }

        // All of these run through the set methods, which use setValue, so loading must happen on
        // the main thread.
        notificationReminderObject?.workShiftsReminder?.let {
            setWorksiteShiftsNotificationReminders(
                it
            )
        }
        notificationReminderObject?.onCallReminder?.let { setOnCallShiftsReminders(it) }
        notificationReminderObject?.payDayReminder?.let { setPaydayReminders(it) }
        notificationReminderObject?.personalReminder?.let { setPersonalReminders(it) }
        notificationReminderObject?.meetingReminder?.let { setMeetingsReminders(it) }
        notificationReminderObject?.educationReminder?.let { setEducationReminders(it) }
    }

    fun worksiteShiftsDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return worksiteShiftDlgControlEvent
    }

    fun onCallDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return onCallDlgControlEvent
    }

    fun paydayrDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return payDayDlgControlEvent
    }

    fun personalDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return personalDlgControlEvent
    }

    fun meetingDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return meetingDlgControlEvent
    }

    fun educationDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return educationDlgControlEvent
    }

    fun enableReminderClickEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return enableReminderDlgControlEvent
    }


    fun handleEnableRemindersClick() {
        // postValue may be called from any thread; if several posts happen before the main thread
        // runs, observers receive only the last one.
        enableReminderDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun handleWorksiteShiftsClick() {
        worksiteShiftDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun handleOnCallShiftsClick() {
        onCallDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun handlePaydayClick() {
        payDayDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun handlePersonalClick() {
        personalDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun handleMeetingsClick() {
        meetingDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun handleEducationClick() {
        educationDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun getWorksiteShiftsNotificationReminders(): LiveData<String> = _worksiteShiftsNotificationReminders

    /**
     * Updates only the observable value; notificationReminderObject keeps its old worksite setting
     * until changed directly.
     */
    fun setWorksiteShiftsNotificationReminders(worksiteNotification: String){
        _worksiteShiftsNotificationReminders.value = worksiteNotification
    }

    fun getOnCallShiftsReminders(): LiveData<String> = _onCallShiftsReminders

    fun setOnCallShiftsReminders(onCallNotification: String){
        _onCallShiftsReminders.value = onCallNotification
    }

    fun getPaydayReminders(): LiveData<String> = _paydayReminders

    fun setPaydayReminders(paydayNotification: String){
        _paydayReminders.value = paydayNotification
    }


    fun getPersonalReminders(): LiveData<String> = _personalReminders

    fun setPersonalReminders(personalNotification: String){
        _personalReminders.value = personalNotification
    }


    fun getMeetingsReminders(): LiveData<String> = _meetingsReminders

    fun setMeetingsReminders(meetingNotification: String){
        _meetingsReminders.value = meetingNotification
    }

    fun getEducationReminders(): LiveData<String> = _educationReminders

    fun setEducationReminders(educationNotification: String){
        _educationReminders.value = educationNotification
    }

    fun getToolBarTitle(): LiveData<Int> = _toolBarTitle

    fun setToolBarTitle(title: Int){
        _toolBarTitle.value = title
    }

    fun getNotificationRemindersEnabled(): LiveData<Boolean> = _notificationRemindersEnabled

    /**
     * Also main-thread only; like the other setters, it leaves the stored object untouched.
     */
    fun setNotificationRemindersEnabled(notificationReminder: Boolean){
        _notificationRemindersEnabled.value = notificationReminder
    }

    /**
     * Persists whatever notificationReminderObject currently holds, using a fresh helper and the
     * application context.
     */
    fun updateNotificationReminderObject(){
        notificationReminderObject?.let { reminderObject ->
            NurseGridApplication.appContext?.let {
                NGSharedPrefsHelper(it).updateNotificationRemindersList(reminderObject)
            }
        }
    }
}
