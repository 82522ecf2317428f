/*
 * Holds the form state and network results for one certification detail screen, and runs every
 * server call through NGDataManager in viewModelScope so the calls end when the ViewModel is
 * cleared. Each operation launches its own coroutine and posts its result as Resource.success on
 * its own LiveData; some post Resource.loading first. Any Throwable from any operation is turned
 * into a message by ErrorUtils and posted to the one shared status LiveData. The two file slots
 * are tracked in firstFileId and secondFileId: an upload fills one slot and a file delete clears
 * one.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details

import android.net.Uri
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.CertificationResponse
import com.pelrotix.nursegrid.android.web.data.model.FileUploadResponse
import com.pelrotix.nursegrid.android.web.data.model.UserCertification
import com.pelrotix.nursegrid.android.web.data.model.UserCertificationRequest
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import kotlinx.coroutines.launch

class CertificationDetailsViewModel(private val mNGDataManager: NGDataManager) : ViewModel() {
    val certificationName = MutableLiveData<String>()
    var expirationDate: ObservableField<String> = ObservableField()
    val certificationNumber: MutableLiveData<String> = MediatorLiveData()
    var certificationNumberNotIssuedStatus: MutableLiveData<Boolean> = MediatorLiveData()
    var issueDate: ObservableField<String> = ObservableField()
    var encodedFileData1 = MutableLiveData<String>()
    var encodedFileData2 = MutableLiveData<String>()
    var certificationBodyName = MutableLiveData<String>()
    /**
     * Shared error channel for every operation below, so an observer of status can't tell which
     * call failed; each error is posted with null data, and if ErrorUtils.parseError returns null,
     * a null Resource is posted instead.
     */
    val status = MutableLiveData<Resource<String>>()
    val updateUserCertification = MutableLiveData<Resource<UserCertification?>>()
    var deleteUserCertification = MutableLiveData<Resource<BaseResult?>>()
    var fileUploadResponse = MutableLiveData<Resource<FileUploadResponse?>>()
    var deleteUserCertificationFileResponse = MutableLiveData<Resource<BaseResult?>>()
    var userCertificationDetailResponse = MutableLiveData<Resource<CertificationResponse?>>()
    var requestCertificationResponse = MutableLiveData<Resource<BaseResult?>>()
    /**
     * Filled by updateUserCertificationFile according to its fileType and reset to null by
     * deleteUserCertificationFile; both are read by that delete to choose which slot to clear.
     */
    var firstFileId: Int? = null
    var secondFileId: Int? = null
    var firstFileURI: Uri? = null
    var secondFileURI: Uri? = null
    var firstFileURL: String? = null
    var secondFileURL: String? = null
    var firstFileName: String? = null
    var secondFileName: String? = null
    val issueDateDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean?>>()
    val expirationDateDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean?>>()

    /**
     * Posts no loading state, unlike updateCertification. The success goes to
     * updateUserCertification, so observers of that LiveData receive results from both create and
     * update.
     */
    fun createCertification(certificationId: Int, userCertificationRequest: UserCertificationRequest) {
        viewModelScope.launch {

            try {
                val responsePayload = mNGDataManager.createUserCertification(userCertificationRequest, certificationId)
                // Only the payload is kept; a null response yields Resource.success(null) rather
                // than an error.
                updateUserCertification.postValue(Resource.success(responsePayload?.payload))

            } catch (e: Throwable) {
                // response error
                val str = ErrorUtils.parseError(e)
                status.postValue(str?.let {
                    Resource.error(
                        it,
                        null
                    )
                })
            }
        }
    }

    /**
     * Posts no loading state; the whole BaseResult, not a payload, is wrapped in the success.
     */
    fun deleteCertification(certificationId: Int) {
        viewModelScope.launch {

            try {
                val responsePayload = mNGDataManager.deleteUserCertification(certificationId)
                deleteUserCertification.postValue(Resource.success(responsePayload))

            } catch (e: Throwable) {
                // response error
                val str = ErrorUtils.parseError(e)
                status.postValue(str?.let {
                    Resource.error(
                        it,
                        null
                    )
                })
            }
        }
    }

    fun updateCertification(certificationId: Int?, userCertificationRequest: UserCertificationRequest) {
        viewModelScope.launch {
            // postValue only schedules delivery on the main thread, and if success is posted
            // before that delivery runs, LiveData delivers only the latest value, so observers may
            // never see this loading state.
            updateUserCertification.postValue(Resource.loading(null))
            try {

                val responsePayload = mNGDataManager.updateUserCertification(certificationId, userCertificationRequest)
                updateUserCertification.postValue(Resource.success(responsePayload?.payload))
            } catch (e: Throwable) {
                // response error
                val str = ErrorUtils.parseError(e)
                status.postValue(str?.let {
                    Resource.error(
                        it,
                        null
                    )
                })
            }
        }
    }

    /**
     * fileType "file_upload_1" selects the first slot; any other value, null included, selects the
     * second. A null file or fileName makes the !! throw inside the try, so that case is reported
     * on status just like a failed request.
     */
    fun updateUserCertificationFile(certificationId: Int?, file: String?, fileName: String?, fileType: String?) {
        viewModelScope.launch {
            try {
                // With a null certificationId no request is made: the chosen slot id becomes null
                // and Resource.success(null) is still posted.
                val fileResponse = if (certificationId == null) null else mNGDataManager.updateCertificationFile(certificationId, file!!, fileName!!)
                if (fileType == "file_upload_1") {
                    firstFileId = fileResponse?.payload?.userFileId
                } else {
                    secondFileId = fileResponse?.payload?.userFileId
                }
                fileUploadResponse.postValue(Resource.success(fileResponse))
            } catch (e: Throwable) {
                val str = ErrorUtils.parseError(e)
                status.postValue(str?.let {
                    Resource.error(
                        it,
                        null
                    )
                })
            }
        }
    }

    fun deleteUserCertificationFile(certificationId: Int?, fileId: Int?) {
        viewModelScope.launch {
            deleteUserCertificationFileResponse.postValue(Resource.loading(null))

            try {
                // This local shares its name with the property, which is why the post below needs
                // the this@CertificationDetailsViewModel qualifier to reach the LiveData.
                val deleteUserCertificationFileResponse = mNGDataManager.deleteUserCertificationFile(certificationId, fileId)
                // Only an id equal to firstFileId clears the first slot; any other id clears the
                // second. Example: with firstFileId 12 and secondFileId 34, deleting 34 nulls
                // secondFileId. With both fileId and firstFileId null, they compare equal and the
                // first slot is cleared.
                if (fileId == firstFileId) {
                    firstFileId = null
                } else {
                    secondFileId = null
                }
                deleteUserCertificationFileResponse.let { this@CertificationDetailsViewModel.deleteUserCertificationFileResponse.postValue(Resource.success(it)) }

            } catch (e: Throwable) {
                // response error
                val str = ErrorUtils.parseError(e)
                status.postValue(str?.let {
                    Resource.error(
                        it,
                        null
                    )
                })
            }
        }
    }

    fun fetchUserCertificationById(userCertificationId: Int?) {
        viewModelScope.launch {
            userCertificationDetailResponse.postValue(Resource.loading(null))
            try {
                // A null id skips the request, so the loading state is followed by
                // Resource.success(null).
                val userCertificationDetailResp = if (userCertificationId == null) null else mNGDataManager.fetchUserCertificationById(userCertificationId)
                userCertificationDetailResp.let { userCertificationDetailResponse.postValue(Resource.success(it)) }

            } catch (e: Throwable) {
                // response error
                val str = ErrorUtils.parseError(e)
                status.postValue(str?.let {
                    Resource.error(
                        it,
                        null
                    )
                })
            }
        }
    }

    /**
     * Reads the current values of certificationName and certificationBodyName at launch, so those
     * setters must be called before this.
     */
    fun requestCertification() {
        viewModelScope.launch {
            requestCertificationResponse.postValue(Resource.loading(null))
            try {
                // Only sent when both the name and the body name are set; otherwise a null result is posted
                val certificationRequestResp = certificationName.value?.let { name ->
                    certificationBodyName.value?.let { bodyName ->
                        mNGDataManager.requestCertification(name, bodyName)
                    }
                }
                // The result is posted as success even when no request was sent, leaving observers
                // to tell a null result apart from a server reply.
                requestCertificationResponse.postValue(Resource.success(certificationRequestResp))

            } catch (e: Throwable) {
                val str = ErrorUtils.parseError(e)
                status.postValue(str?.let {
                    Resource.error(
                        it,
                        null
                    )
                })
            }
        }

    }

    /**
     * These getters return the same objects as the public properties, typed as read-only LiveData,
     * so observers can't post to them through these references.
     */
    fun getStatus(): LiveData<Resource<String>> {
        return status
    }

    fun getUpdateUserCertification(): LiveData<Resource<UserCertification?>> {
        return updateUserCertification
    }

    fun getUserCertificationFileUploadResponse(): LiveData<Resource<FileUploadResponse?>> {
        return fileUploadResponse
    }

    fun getUserCertificationDeleteResponse(): LiveData<Resource<BaseResult?>> {
        return deleteUserCertification
    }

    fun getUserCertificationFileDeleteResponse(): LiveData<Resource<BaseResult?>> {
        return deleteUserCertificationFileResponse
    }

    fun getUserCertificationDetailsResponse(): LiveData<Resource<CertificationResponse?>> {
        return userCertificationDetailResponse
    }

    fun getCertificationRequestResponse(): LiveData<Resource<BaseResult?>> {
        return requestCertificationResponse
    }

    /**
     * ObservableField.set notifies data-binding observers of the new date immediately; unlike
     * LiveData it has no main-thread requirement.
     */
    fun setIssueDate(issueDate: String) {
        this.issueDate.set(issueDate)
    }

    /**
     * Setting LiveData.value rather than posting it, as this and the other LiveData setters do,
     * must happen on the main thread and makes the change visible at once.
     */
    fun setEncodedFileData2(encodedBackImage: String?) {
        encodedFileData2.value = encodedBackImage
    }

    fun setCertificationName(certificationName: String?) {
        this.certificationName.value = certificationName
    }

    fun setCertificationBodyName(bodyName: String?) {
        certificationBodyName.value = bodyName
    }

    fun setExpirationDate(expirationDate: String) {
        this.expirationDate.set(expirationDate)
    }

    fun setCertificationNumber(certificationNumber: String?) {
        this.certificationNumber.value = certificationNumber
    }

    /**
     * Writes straight into the holder; nothing here links this flag to certificationNumber.
     */
    fun setNumberNotIssuedState(numberNotIssuedState: Boolean?) {
        certificationNumberNotIssuedStatus.value = numberNotIssuedState
    }

    fun setEncodedFileData1(encodedImage: String) {
        encodedFileData1.value = encodedImage
    }

    /**
     * Returns the MutableLiveData type, unlike the getters above, so callers can also post to this
     * event.
     */
    fun expirationDateDlgEvent(): MutableLiveData<DialogControlEvents<Boolean?>> {
        return expirationDateDlgControlEvent
    }

    /**
     * Each click posts a new show event through postValue, so it can be called from any thread.
     */
    fun handleExpirationDateClickAction() {
        expirationDateDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    /**
     * Same pattern as the expiration date action, on the separate issue date event LiveData.
     */
    fun handleIssueDateClickAction() {
        issueDateDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun issueDateDlgEvent(): MutableLiveData<DialogControlEvents<Boolean?>> {
        return issueDateDlgControlEvent
    }
}
