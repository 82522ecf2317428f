/*
 * Holds the invite screen's state as LiveData: a click event that the activity observes to start
 * sharing, plus intro text, sub text and a toolbar title resource id that the activity sets and
 * bindings can read.
 */
package com.pelrotix.nursegrid.android.web.ui.invite_colleague

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents

class InviteColleagueViewModel(private val mDataManager: NGDataManager) : ViewModel() {

    /**
     * inviteColleagueClickEvent returns this same object, so both names reach one event stream.
     */
    val inviteColleagueDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    fun inviteColleagueClickEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return inviteColleagueDlgControlEvent
    }

    fun handleInviteColleagueClick() {
        // postValue works from any thread and delivers on the main thread; several posts made
        // before delivery leave only the last value.
        inviteColleagueDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    private val _inviteIntroText = MutableLiveData<String>()
    val inviteIntroText: LiveData<String>
        get() = _inviteIntroText

    fun setInviteIntroText(text: String) {
        // Assigning value directly must happen on the main thread, as it does from the activity's
        // onCreate.
        _inviteIntroText.value = text
    }

    private val _inviteSubText = MutableLiveData<String?>()
    val inviteSubText: LiveData<String?>
        get() = _inviteSubText

    fun setInviteSubText(text: String) {
        _inviteSubText.value = text
    }

    private val _toolbarTitle = MutableLiveData<Int>()
    val toolbarTitle: LiveData<Int>
        get() = _toolbarTitle

    fun setToolbarTitle(title: Int) {
        _toolbarTitle.value = title
    }
}
