/*
 * Loads a user's portfolio data (their credentials, licenses, educations and certifications, plus
 * the full reference lists of each kind and a search over education institutes) from NGDataManager
 * and publishes each result through its own LiveData. Every fetch method launches a coroutine in
 * viewModelScope, posts a loading Resource, awaits the data manager call and then posts success
 * with the response payload. Every failure from any fetch goes to one shared status stream instead
 * of to the list being loaded. Separate dialog-event LiveData let the screen open the add dialogs
 * for the four portfolio sections.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.data.model.Certification
import com.pelrotix.nursegrid.android.web.data.model.Credential
import com.pelrotix.nursegrid.android.web.data.model.Education
import com.pelrotix.nursegrid.android.web.data.model.EducationalFieldOfStudy
import com.pelrotix.nursegrid.android.web.data.model.License
import com.pelrotix.nursegrid.android.web.data.model.UserCertification
import com.pelrotix.nursegrid.android.web.data.model.UserCredential
import com.pelrotix.nursegrid.android.web.data.model.UserEducation
import com.pelrotix.nursegrid.android.web.data.model.UserLicense
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import kotlinx.coroutines.launch

/**
 * Takes the data manager through its constructor. A factory or DI binding must therefore create
 * it, because the default ViewModel provider can only build classes with a no-argument
 * constructor.
 */
class UserPortfoliosViewModel(private val mDataManager: NGDataManager) : ViewModel() {
    /**
     * Receives the errors from all fetch methods, so an observer cannot tell from this stream
     * which request failed. It is exposed read-only through status.
     */
    private val mutableStatus: MutableLiveData<Resource<String>> = MutableLiveData<Resource<String>>()
    val status: LiveData<Resource<String>> = mutableStatus

    /**
     * Each list LiveData is written only by its matching fetch method. Success may carry a null
     * list when the response or its payload is null.
     */
    val userOtherQualificationsList = MutableLiveData<Resource<ArrayList<UserCredential>?>>()
    val userLicensesList = MutableLiveData<Resource<ArrayList<UserLicense>?>>()
    val allCredentialsList = MutableLiveData<Resource<ArrayList<Credential>?>>()
    val licenseList = MutableLiveData<Resource<ArrayList<License>?>>()
    val userCertificationList = MutableLiveData<Resource<ArrayList<UserCertification>?>>()
    val certificationsList = MutableLiveData<Resource<ArrayList<Certification>?>>()
    val userEducationList = MutableLiveData<Resource<ArrayList<UserEducation>?>>()
    val educationList = MutableLiveData<Resource<ArrayList<Education>?>>()
    val educationFieldsOfStudyList = MutableLiveData<Resource<ArrayList<EducationalFieldOfStudy>?>>()
    /**
     * Holds search results for institutes, separate from educationList, so a search does not
     * replace the full education list.
     */
    val educationFuzzySearchResponse = MutableLiveData<Resource<ArrayList<Education>?>>()
    /**
     * These four dialog streams stay public and mutable. The accessor methods below return these
     * same instances.
     */
    val licenseDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val otherCredentialsDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val certificationsDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val educationDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    /**
     * The other fetch methods follow this same pattern against a different data manager call and
     * target LiveData.
     */
    fun fetchUserOtherQualifications() {
        // The coroutine is cancelled when the ViewModel is cleared, so a result that arrives after
        // the screen is gone is not posted.
        viewModelScope.launch {
            // postValue hands the value to the main thread. If loading and success are both posted
            // before the main thread runs, observers may see only success.
            userOtherQualificationsList.postValue(Resource.loading(null))
            try {
                val response = mDataManager.fetchUserCredentials()
                // The payload is unwrapped with safe calls, so a null response becomes a success
                // holding null rather than an exception.
                userOtherQualificationsList.postValue(Resource.success(response?.payload))
            } catch (throwable: Throwable) {
                // On failure the list LiveData is left holding its loading value. If parseError
                // returns null, the let yields null and null itself is posted to status.
                mutableStatus.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }
    /**
     * Fills userLicensesList with the user's own licenses.
     */
    fun fetchUserLicenses() {
        viewModelScope.launch {
            userLicensesList.postValue(Resource.loading(null))
            try {
                val response = mDataManager.fetchUserLicenses()
                userLicensesList.postValue(Resource.success(response?.payload))
            } catch (throwable: Throwable) {
                mutableStatus.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Fills userEducationList with the user's own education entries.
     */
    fun fetchUserEducations() {
        viewModelScope.launch {
            userEducationList.postValue(Resource.loading(null))
            try {
                val response = mDataManager.fetchUserEducations()
                userEducationList.postValue(Resource.success(response?.payload))
            } catch (throwable: Throwable) {
                mutableStatus.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }
    /**
     * Fills allCredentialsList with every credential type, not only the user's.
     */
    fun fetchAllCredentials() {
        viewModelScope.launch {
            allCredentialsList.postValue(Resource.loading(null))
            try {
                val response = mDataManager.fetchAllCredentials()
                allCredentialsList.postValue(Resource.success(response?.payload))
            } catch (throwable: Throwable) {
                mutableStatus.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Fills licenseList with every license type from fetchLicenses.
     */
    fun fetchAllLicenses() {
        viewModelScope.launch {
            licenseList.postValue(Resource.loading(null))
            try {
                val response = mDataManager.fetchLicenses()
                licenseList.postValue(Resource.success(response?.payload))
            } catch (throwable: Throwable) {
                mutableStatus.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }
    /**
     * Fills educationList with all education entries.
     */
    fun fetchAllEducation() {
        viewModelScope.launch {
            educationList.postValue(Resource.loading(null))
            try {
                val response = mDataManager.fetchAllEducations()
                educationList.postValue(Resource.success(response?.payload))
            } catch (throwable: Throwable) {
                mutableStatus.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }
    /**
     * Fills educationFieldsOfStudyList, the reference list of fields of study.
     */
    fun fetchAllEducationFieldOfStudies() {
        viewModelScope.launch {
            educationFieldsOfStudyList.postValue(Resource.loading(null))
            try {
                val response = mDataManager.fetchAllEducationFieldsOfStudy()
                educationFieldsOfStudyList.postValue(Resource.success(response?.payload))
            } catch (throwable: Throwable) {
                mutableStatus.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }
    /**
     * Fills certificationsList with every certification type.
     */
    fun fetchAllCertifications() {
        viewModelScope.launch {
            certificationsList.postValue(Resource.loading(null))
            try {
                val response = mDataManager.fetchAllCertifications()
                certificationsList.postValue(Resource.success(response?.payload))
            } catch (throwable: Throwable) {
                mutableStatus.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Fills userCertificationList with the user's own certifications.
     */
    fun fetchUserCertifications() {
        viewModelScope.launch {
            userCertificationList.postValue(Resource.loading(null))
            try {
                val response = mDataManager.fetchUserCertifications()
                userCertificationList.postValue(Resource.success(response?.payload))
            } catch (throwable: Throwable) {
                mutableStatus.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Passes searchString to the data manager unchanged. Each call starts its own coroutine
     * without cancelling earlier ones, so results are posted in the order the responses finish.
     */
    fun searchForEducationInstitutes(searchString: String) {
        viewModelScope.launch {
            educationFuzzySearchResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.searchEducationInstitutes(searchString)
                // Only the educationInstitutions list of the payload is kept. A null at any step
                // becomes a success holding null.
                educationFuzzySearchResponse.postValue(Resource.success(response?.payload?.educationInstitutions))
            } catch (throwable: Throwable) {
                mutableStatus.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }
    /**
     * Each accessor returns the field itself, so observing the accessor and observing the field
     * are the same thing.
     */
    fun licenseDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> = licenseDlgControlEvent
    /**
     * Every click posts show(true). The dialog is opened by whatever observes
     * licenseDlgControlEvent, not by this class.
     */
    fun handleLicenseOptionClick() { licenseDlgControlEvent.postValue(DialogControlEvents.show(true)) }
    fun educationDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> = educationDlgControlEvent
    fun handleEducationOptionClick() { educationDlgControlEvent.postValue(DialogControlEvents.show(true)) }
    fun otherCredentialsDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> = otherCredentialsDlgControlEvent
    fun handleotherCredentialsOptionClick() { otherCredentialsDlgControlEvent.postValue(DialogControlEvents.show(true)) }
    fun certificationsDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> = certificationsDlgControlEvent
    fun handleCertificationsOptionClick() { certificationsDlgControlEvent.postValue(DialogControlEvents.show(true)) }
}
