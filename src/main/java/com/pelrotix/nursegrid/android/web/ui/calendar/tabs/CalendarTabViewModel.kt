/*
 * Holds UI state for the calendar tab screen: four dialog-trigger events and three plain state
 * values. Each handle click method posts DialogControlEvents.show(true) into its own
 * MutableLiveData, which the screen reads through the paired event getter. Banner text, scheduling
 * visibility and the scheduling flag are exposed read-only and change only through their setters.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar.tabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents

class CalendarTabViewModel(
    private val mDataManager : NGDataManager
) : ViewModel() {

    /**
     * The field is public and mutable and is also returned by calendarListViewDlgEvent, so both
     * paths reach the same object.
     */
    val calendarListViewDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    fun calendarListViewDlgEvent() = calendarListViewDlgControlEvent
    fun handleCalendarListButtonClick() {
        // postValue can be called from any thread and delivers on the main thread; if several
        // posts land before dispatch, only the last is delivered.
        calendarListViewDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    val calendarOptionsDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    fun calendarOptionsDlgEvent() = calendarOptionsDlgControlEvent
    fun handleCalendarOptionButtonClick() {
        calendarOptionsDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    val calendarNotificationsDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    fun calendarNotificationsDlgEvent() = calendarNotificationsDlgControlEvent
    fun handleCalendarNotificationsButtonClick() {
        calendarNotificationsDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    val scheduleBannerDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    private val _bannerContent = MutableLiveData<String>()
    val bannerContent: LiveData<String>
        get() = _bannerContent
    fun setBannerContent(title: String) {
        // Assigning value updates observers synchronously, so this setter must run on the main
        // thread, unlike the postValue click handlers.
        _bannerContent.value = title
    }

    private val _schedulingVisibility = MutableLiveData<Boolean>()
    val schedulingVisibility: LiveData<Boolean>
        get() = _schedulingVisibility
    fun setSchedulingVisibility(status: Boolean) {
        _schedulingVisibility.value = status
    }

    private val _isScheduling = MutableLiveData<Boolean>()
    val isScheduling: LiveData<Boolean>
        get() = _isScheduling
    fun setIsScheduling(status: Boolean) {
        _isScheduling.value = status
    }

    /**
     * Paired with handleBannerClick, which posts into scheduleBannerDlgControlEvent.
     */
    fun bannerDlgEvent() = scheduleBannerDlgControlEvent
    fun handleBannerClick() {
        scheduleBannerDlgControlEvent.postValue(DialogControlEvents.show(true))
    }
}
