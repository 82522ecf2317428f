/*
 * Holds the form state of a license details screen and runs its network calls through
 * NGDataManager in viewModelScope coroutines. Each call posts its result as a Resource into its
 * own LiveData, which getter methods hand out as read-only LiveData; every catch block instead
 * posts the parsed error into the shared status LiveData. createLicense chains the calls: it
 * creates the license, starts the front and back file uploads when flagged, then calls
 * updateLicense. updateLicense also swaps the changed license into the cached current user and
 * stores that user. The setters and click handlers fill the form fields and open the date dialogs.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details

import android.net.Uri
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.FileUploadResponse
import com.pelrotix.nursegrid.android.web.data.model.UserLicense
import com.pelrotix.nursegrid.android.web.data.model.UserLicenseDetailsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserLicenseRequest
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import kotlinx.coroutines.launch

class LicenseDetailsViewModel(private val mNGDataManager: NGDataManager) : ViewModel() {

    /**
     * Each date field gets its own dialog event stream, fed only by the matching
     * handle…ClickAction method.
     */
    val expirationDateDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val issueDateDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val license = MutableLiveData<String>()
    /**
     * Built as a MediatorLiveData but used here only as a plain value holder, since no sources are
     * added to it.
     */
    val licenseNumber : MutableLiveData<String> = MediatorLiveData()
    val updateUserLicense: MutableLiveData<Resource<UserLicense>> = MutableLiveData()
    /**
     * Shared error channel: every method below posts here from its catch block, so one observer
     * sees failures from all calls.
     */
    val status: MutableLiveData<Resource<String>> = MutableLiveData()
    var deleteUserLicense: MutableLiveData<Resource<BaseResult>> = MutableLiveData()
    var fileUploadResponse : MutableLiveData<Resource<FileUploadResponse>> = MutableLiveData()
    var deleteUserLicenseFileResponse : MutableLiveData<Resource<BaseResult>> = MutableLiveData()
    var userLicenseDetailResponse : MutableLiveData<Resource<UserLicenseDetailsResponse>> = MutableLiveData()
    var requestLicenseResponse : MutableLiveData<Resource<BaseResult>> = MutableLiveData()
    var expirationDate: ObservableField<String> = ObservableField()
    var state : MutableLiveData<String> = MediatorLiveData()
    var issueDate: ObservableField<String> = ObservableField()
    var firstFileURL: String? = null
    var firstFileURI: Uri? = null
    var secondFileURI: Uri? = null
    var secondFileURL: String? = null
    /**
     * Encoded file contents that createLicense passes as the photo argument of
     * updateUserLicenseFile, slot 1 for the front file and slot 2 for the back file.
     */
    var encodedFileData1 : MutableLiveData<String> = MediatorLiveData()
    var encodedFileData2 : MutableLiveData<String> = MediatorLiveData()
    var licenseFullName: MutableLiveData<String> = MediatorLiveData()
    var stateBoard: MutableLiveData<String> = MediatorLiveData()
    var firstFileName: String? = null
    var secondFileName: String? = null
    /**
     * Server ids of the uploaded files, set by updateUserLicenseFile and cleared by
     * deleteUserLicenseFile.
     */
    var firstFileId: Int? = null
    var secondFileId: Int? = null

    /**
     * The uploads and updateLicense each launch their own coroutine, so this method starts them
     * and does not wait for them; they can finish in any order.
     */
    fun createLicense(licenseId: Int,userLicenseRequest: UserLicenseRequest, mFrontImageUpdated: Boolean, mBackImageUpdated: Boolean) {
        viewModelScope.launch {
            try {
                val response = mNGDataManager.createUserLicense(licenseId,userLicenseRequest)
                // If the flag is set but encodedFileData1 holds null, the photo!! in
                // updateUserLicenseFile throws and the error goes to status.
                if(encodedFileData1 != null && mFrontImageUpdated){
                    updateUserLicenseFile(response?.payload?.userLicenseId,
                        encodedFileData1.value,firstFileName,"file_upload_1")
                }
                if(encodedFileData2 != null && mBackImageUpdated) {
                    updateUserLicenseFile(response?.payload?.userLicenseId,
                        encodedFileData2.value,secondFileName,"file_upload_2")
                }
                // This is the same object as userLicenseRequest, so the caller's request gets the
                // new id too; updateLicense still receives the original licenseId parameter.
                var licenseRequestBody = userLicenseRequest
                licenseRequestBody.licenseId =  response?.payload?.userLicenseId
                updateLicense(licenseId,licenseRequestBody)
            } catch (t: Throwable) {
                status.postValue(ErrorUtils.parseError(t)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Unlike the other calls, no loading state is posted before the request.
     */
    fun deleteLicense(licenseId: Int) {
        viewModelScope.launch {
            try {
                val response = mNGDataManager.deleteUserLicense(licenseId)
                deleteUserLicense.postValue(Resource.success(response))
            } catch (t: Throwable) {
                status.postValue(ErrorUtils.parseError(t)?.let { Resource.error(it, null) })
            }
        }
    }

    fun updateLicense(licenseId: Int?,userLicenseRequest: UserLicenseRequest) {
        viewModelScope.launch {
            // Loading is posted first so observers can show progress until success arrives or
            // status receives an error.
            updateUserLicense.postValue(Resource.loading(null))
            try {
                val response = mNGDataManager.updateUserLicense(licenseId,userLicenseRequest)
                val userLicenses = mNGDataManager.getCurrentUser()?.userLicenses
                val currentUser = mNGDataManager.getCurrentUser()
                // Replace the cached license with the updated one before storing the user
                userLicenses?.forEachIndexed { index, userLicense ->
                    if(userLicense.userLicenseId == response?.payload?.userLicenseId){
                        (currentUser?.userLicenses ?: return@launch).set(index, response.payload ?: return@launch)
                        // return@forEachIndexed only skips to the next element, so the loop still
                        // visits every license.
                        return@forEachIndexed}
                }
                // The user is stored even when no cached license matched the returned id.
                mNGDataManager.storeUserData(currentUser)
                updateUserLicense.postValue(Resource.success(response?.payload))
            } catch (t: Throwable) {
                status.postValue(ErrorUtils.parseError(t)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * fileType "file_upload_1" routes the returned id to firstFileId; any other value, null
     * included, goes to secondFileId. A null photo or fileName throws at !! and is reported
     * through status.
     */
    fun updateUserLicenseFile(licenseId: Int?,photo: String?,fileName: String?, fileType: String?) {
        viewModelScope.launch {
            try {
                val response = mNGDataManager.updateUserLicenseFile(licenseId,photo!!,fileName!!)
                if(fileType == "file_upload_1")
                    firstFileId = response?.payload?.userFileId
                else
                    secondFileId = response?.payload?.userFileId
                fileUploadResponse.postValue(Resource.success(response))
            } catch (t: Throwable) {
                status.postValue(ErrorUtils.parseError(t)?.let { Resource.error(it, null) })
            }
        }
    }

    fun deleteUserLicenseFile(licenseId: Int?,fileId: Int?) {
        viewModelScope.launch {
            deleteUserLicenseFileResponse.postValue(Resource.loading(null))
            try {
                val response = mNGDataManager.deleteUserLicenseFile(licenseId,fileId)
                // Matching is by value against firstFileId, and anything else clears the second
                // slot. With firstFileId=5 and secondFileId=7, deleting 7 clears secondFileId.
                // With firstFileId null, a null fileId clears firstFileId.
                if(fileId == firstFileId) firstFileId = null else secondFileId = null
                deleteUserLicenseFileResponse.postValue(Resource.success(response))
            } catch (t: Throwable) {
                status.postValue(ErrorUtils.parseError(t)?.let { Resource.error(it, null) })
            }
        }
    }

    fun fetchUserLicenseById(userLicenseId: Int?) {
        viewModelScope.launch {
            userLicenseDetailResponse.postValue(Resource.loading(null))
            try {
                // With a null id no request is made, and success(null) is posted.
                val response = userLicenseId?.let { mNGDataManager.fetchUserLicenseById(it) }
                userLicenseDetailResponse.postValue(Resource.success(response))
            } catch (t: Throwable) {
                status.postValue(ErrorUtils.parseError(t)?.let { Resource.error(it, null) })
            }
        }
    }

    fun requestLicense() {
        viewModelScope.launch {
            requestLicenseResponse.postValue(Resource.loading(null))
            try {
                // If any one of the full name, state board or state values is null, no request is
                // sent and success(null) is posted.
                val response = if(licenseFullName == null) null else
                licenseFullName.value?.let { stateBoard.value?.let { it1 -> state.value?.let { it2 -> mNGDataManager.requestLicense(it, it1, it2) } } }
                requestLicenseResponse.postValue(Resource.success(response))
            } catch (t: Throwable) {
                status.postValue(ErrorUtils.parseError(t)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * These getters return the mutable fields typed as LiveData, so observers cannot post through
     * them.
     */
    fun getRequestLicenseResponse(): LiveData<Resource<BaseResult>> {
        return requestLicenseResponse
    }

    fun getUserLicenseDetailsResponse(): LiveData<Resource<UserLicenseDetailsResponse>> {
        return userLicenseDetailResponse
    }

    fun getUserLicenseFileDeleteResponse(): LiveData<Resource<BaseResult>> {
        return deleteUserLicenseFileResponse
    }

    fun getUserLicenseFileUploadResponse(): LiveData<Resource<FileUploadResponse>> {
        return fileUploadResponse
    }

    fun getUserLicenseDeleteResponse(): LiveData<Resource<BaseResult>> {
        return deleteUserLicense
    }

    fun getStatus(): LiveData<Resource<String>> {
        return status
    }

    fun getUpdateUserLicense(): LiveData<Resource<UserLicense>> {
        return updateUserLicense
    }

    /**
     * The dates use ObservableField for data binding, while the other form fields use LiveData.
     */
    fun setIssueDate(issueDate: String?) {this.issueDate.set(issueDate) }
    fun setExpirationDate(expirationDate: String?) {this.expirationDate.set(expirationDate) }
    /**
     * These setters use setValue, which LiveData allows only on the main thread.
     */
    fun setLicenseState(licenseState: String?) {state.value=licenseState}
    fun setEncodedFileData1(encodedImage: String) {encodedFileData1.value = encodedImage}
    fun setEncodedFileData2(encodedBackImage: String?) {encodedFileData2.value = encodedBackImage}

    /**
     * postValue lets this be called from any thread; show(true) asks the observer to open the
     * issue date dialog.
     */
    fun handleIssueDateClickAction(){
        issueDateDlgControlEvent.postValue(DialogControlEvents.show(true))
    }
    fun handleExpirationDateClickAction(){
        expirationDateDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun setLicenseNumber(licenseNumber: String?){this.licenseNumber.value=licenseNumber}
    /**
     * Unlike the getters above, these return the MutableLiveData type.
     */
    fun expirationDateDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return expirationDateDlgControlEvent
    }
    fun issueDateDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return issueDateDlgControlEvent
    }

    fun setLicenseFullName(fullName: String?) { this.licenseFullName.value = fullName }
    /**
     * Takes a non-null name, while setLicenseFullName accepts null.
     */
    fun setStateBoard(stateBoardName: String) {this.stateBoard.value = stateBoardName}
    fun setLicenseName(licenseName: String?) {license.value = licenseName}


}
