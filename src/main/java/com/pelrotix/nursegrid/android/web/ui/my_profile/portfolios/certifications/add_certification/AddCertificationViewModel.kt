/*
 * Holds the add-certification form values as LiveData for the views to bind or observe. It also
 * holds three dialog triggers: next button, issue date and expiration date. The setters write form
 * values at once through value. Each handle...ClickAction method posts
 * DialogControlEvents.show(true) to its event LiveData, which the view gets from the matching
 * ...DlgEvent method and observes to open the dialog.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelrotix.nursegrid.android.web.data.model.Certification
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.Resource

class AddCertificationViewModel(private val mNGDataManager: NGDataManager) :ViewModel(){

    var certification : Certification? = null
    var certificationName = MutableLiveData<String>()
    var certificationNumber = MutableLiveData<String>()
    var certificationNumberNotIssuedStatus = MutableLiveData<Boolean>()
    var issueDate = MutableLiveData<String>()
    var expirationDate = MutableLiveData<String>()

    val status: MutableLiveData<Resource<String>> = MutableLiveData()

    /**
     * Returns the same object as status, typed as read-only LiveData so observers cannot set it.
     */
    val statusAsLiveData: LiveData<Resource<String>>
        get() = status

    /**
     * The setters assign value directly, so they must run on the main thread, and observers see
     * the change at once.
     */
    fun setCertificationName(name: String?) {
        certificationName.value = name
    }

    fun setCertificationNumber(number: String?) {
        certificationNumber.value = number
    }

    fun setCertificationNumberNorIssuedStatus(status: Boolean) {
        certificationNumberNotIssuedStatus.value = status
    }

    fun setIssueDate(date: String) {
        issueDate.value = date
    }
    fun setExpirationDate(date: String) {
        expirationDate.value = date
    }

    // Dialog Implementation
    val nextButtonDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    /**
     * Returns the mutable field itself, so a caller can also post to it.
     */
    fun nextButtonDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return nextButtonDlgControlEvent
    }

    /**
     * postValue may be called from any thread and delivers later on the main thread; several posts
     * before delivery collapse into the last one.
     */
    fun handleNextButtonClickAction() {
        // Post a value to the nextButtonDlgControlEvent to show the dialog
        nextButtonDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    val expirationDateDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    fun expirationDateDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return expirationDateDlgControlEvent
    }

    fun handleExpirationDateClickAction() {
        // Post a value to the expirationDateDlgControlEvent to show the dialog
        expirationDateDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    val issueDateDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    fun issueDateDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return issueDateDlgControlEvent
    }

    fun handleIssueDateClickAction() {
        // Post a value to the issueDateDlgControlEvent to show the dialog
        issueDateDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

}
