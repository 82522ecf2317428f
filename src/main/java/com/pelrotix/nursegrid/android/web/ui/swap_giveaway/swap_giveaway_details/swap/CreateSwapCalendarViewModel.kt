/*
 * Holds the calendar's month label as LiveData for the swap calendar layout. The fragment's
 * setLabel writes it with setValue, so calls must happen on the main thread.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.swap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager

class CreateSwapCalendarViewModel(private val mDataManager: NGDataManager,
                                  private val mSharedPreferenceManager: SharedPreferenceManager) : ViewModel() {
    private val _monthName = MutableLiveData<String>()
    val monthName: LiveData<String>
        get() = _monthName

    fun setCalendarMonthName(monthName: String){
        _monthName.value = monthName
    }
}
