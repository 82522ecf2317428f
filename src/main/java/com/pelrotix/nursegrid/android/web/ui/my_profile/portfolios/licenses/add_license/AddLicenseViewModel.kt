/*
 * Keeps the state of the add-license form: acronym, state, number and both dates each sit in a
 * MutableLiveData that views can observe, and the setters write them synchronously. Three dialog
 * event holders signal when the next step, issue date picker or expiration date picker should
 * open, and status carries a Resource result that getStatusLiveData also exposes as read-only
 * LiveData.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.Resource

class AddLicenseViewModel(private val mNGDataManager: NGDataManager) : ViewModel() {

    /**
     * A plain property rather than LiveData, so changing it notifies no observer.
     */
    var licenseName: String? = null

    // <editor-fold desc="Live data holders">
    val licenseAcronym: MutableLiveData<String> = MutableLiveData()
    var licenseState: MutableLiveData<String> = MutableLiveData()
    var licenseNumber: MutableLiveData<String> = MutableLiveData()
    var issueDate: MutableLiveData<String> = MutableLiveData()
    var expirationDate: MutableLiveData<String> = MutableLiveData()

    val status: MutableLiveData<Resource<String>> = MutableLiveData()
    // </editor-fold>

    // <editor-fold desc="Observables">
    fun getStatusLiveData(): LiveData<Resource<String>> {
        return status
    }
    // </editor-fold>

    // <editor-fold desc="Setters">
    fun setLicenseState(state: String?) {
        // Assigning value directly must happen on the main thread and notifies active observers
        // before returning; a null state is stored as is.
        this.licenseState.value = state
    }

    fun setLicenseAcronym(acronym: String?) {
        this.licenseAcronym.value = acronym
    }

    fun setLicenseNumber(number: String?) {
        this.licenseNumber.value = number
    }

    fun setIssueDate(date: String) {
        this.issueDate.value = date
    }

    fun setExpirationDate(date: String) {
        this.expirationDate.value = date
    }
    // </editor-fold>


    // <editor-fold desc="Dialog control events">
    val nextButtonDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    fun nextButtonDlgEvent() = nextButtonDlgControlEvent
    fun handleNextButtonClickAction() {
        // postValue hands the event to the main thread, so this may be called from any thread;
        // several posts made before it runs deliver only the last one.
        nextButtonDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    val expirationDateDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    fun expirationDateDlgEvent() = expirationDateDlgControlEvent
    fun handleExpirationDateClickAction() {
        expirationDateDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    val issueDateDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    fun issueDateDlgEvent() = issueDateDlgControlEvent
    fun handleIssueDateClickAction() {
        issueDateDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    // </editor-fold>
}
