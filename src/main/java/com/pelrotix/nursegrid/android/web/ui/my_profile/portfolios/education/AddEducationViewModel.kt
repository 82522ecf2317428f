/*
 * Holds the add-education form state as LiveData fields and turns click actions into dialog
 * requests. Each click handler posts DialogControlEvents.show(true) to a private channel. The
 * screen observes that channel through the matching accessor. The spinner adapters read the index
 * fields through the hosting activity to highlight the chosen row.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelrotix.nursegrid.android.web.data.model.EducationalFieldOfStudy
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.Resource

class AddEducationViewModel(private val mNGDataManager: NGDataManager) : ViewModel() {
    /**
     * Public and mutable, but getStatus hands callers only the read-only LiveData type.
     */
    val status = MutableLiveData<Resource<String>>()

    var educationDegree = MutableLiveData<String>()
    var educationDegreeIndex = MutableLiveData<Int>()
    var educationFieldOfStudy = MutableLiveData<EducationalFieldOfStudy>()
    var educationFieldOfStudyIndex = MutableLiveData<EducationalFieldOfStudy>()
    var completionStatus = MutableLiveData<String>()
    var completionStatusIndex = MutableLiveData<Int>()
    var expirationDate = MutableLiveData<String>()

    private val nextButtonDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    private val issueDateDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    private val expirationDateDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()


    fun getStatus(): LiveData<Resource<String>> {
        return status
    }

    /**
     * Assigning through value delivers synchronously and must happen on the main thread, unlike
     * the postValue calls in the click handlers.
     */
    fun setExpirationDate(date: String) {
        expirationDate.value = date
    }

    fun nextButtonDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> = nextButtonDlgControlEvent

    fun handleNextButtonClickAction() {
        // postValue may be called from any thread and delivers later on the main thread; if
        // several values are posted before delivery, only the last reaches observers.
        nextButtonDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun expirationDateDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> = expirationDateDlgControlEvent

    fun handleExpirationDateClickAction() {
        expirationDateDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun handleIssueDateClickAction() {
        issueDateDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun issueDateDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> = issueDateDlgControlEvent

}
