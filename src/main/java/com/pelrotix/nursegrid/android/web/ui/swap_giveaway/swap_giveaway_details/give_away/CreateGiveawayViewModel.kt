/*
 * Holds the form state for creating a giveaway. Shift id, colleague ids and chosen dates are plain
 * mutable fields. Overtime approval, colleague availability, the colleague summary text and notes
 * are LiveData, exposed read-only and written through their setters. Tapping the note button posts
 * a show event on noteDlgControlEvent, so an observer can open the note dialog.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.give_away

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents

import java.util.Calendar

class CreateGiveawayViewModel(private val mDataManager: NGDataManager,
                              private val mSharedPreferenceManager: SharedPreferenceManager) : ViewModel() {

    var shiftId: Int = 0
    /**
     * Starts as an empty list, unlike selectedDates, which stays null until assigned.
     */
    var selectedColleagues: ArrayList<Int>? = arrayListOf()
    var selectedDates: ArrayList<Calendar>? = null

    private val _isApprovedForOvertime = MutableLiveData<Boolean>()
    val isApprovedForOvertime: LiveData<Boolean>
        get() = _isApprovedForOvertime

    /**
     * Uses setValue, so this and the other setters must be called on the main thread.
     */
    fun setApprovedTimeForOvertime(status: Boolean) {
        _isApprovedForOvertime.value = status
    }

    private val _availableToColleagueEnabled = MutableLiveData<Boolean>()
    val availableToColleagueEnabled: LiveData<Boolean>
        get() = _availableToColleagueEnabled

    fun setAvailableToColleagueEnabled(status: Boolean) {
        _availableToColleagueEnabled.value = status
    }

    private val _selectedColleaguesText = MutableLiveData<String>()
    val selectedColleaguesText: LiveData<String>
        get() = _selectedColleaguesText

    fun setSelectedColleaguesText(text: String) {
        _selectedColleaguesText.value = text
    }

    private val _notes = MutableLiveData<String>()

    val notes: LiveData<String>
        get() = _notes

    fun setNotes(text: String) {
        _notes.value = text
    }

    /**
     * Public and mutable; noteButtonDlgEvent returns this same object.
     */
    val noteDlgControlEvent: MutableLiveData<DialogControlEvents<Boolean>> = MutableLiveData()

    fun noteButtonDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return noteDlgControlEvent
    }

    fun handleNoteButtonClick() {
        // postValue lets this run off the main thread; observers receive the event on the main
        // thread later.
        noteDlgControlEvent.postValue(DialogControlEvents.show(true))
    }
}
