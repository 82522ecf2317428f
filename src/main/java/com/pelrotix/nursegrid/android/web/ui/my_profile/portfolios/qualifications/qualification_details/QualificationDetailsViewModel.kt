/*
 * Holds the editable fields of a qualification detail screen and runs the server calls that
 * create, update and delete a user credential and its two attached files through NGDataManager.
 * Each server call runs in its own viewModelScope coroutine, and any Throwable it throws is parsed
 * and posted to the shared status LiveData as an error Resource. createCredential chains the
 * steps: it creates the credential, starts up to two file uploads, then calls updateCredential
 * with the new id. firstFileId and secondFileId are set by uploads and cleared by deletes, so they
 * reflect only the calls made through this instance.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.qualification_details

import android.net.Uri
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.FileUploadResponse
import com.pelrotix.nursegrid.android.web.data.model.UserCredential
import com.pelrotix.nursegrid.android.web.data.model.UserCredentialsRequest
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import kotlinx.coroutines.launch

class QualificationDetailsViewModel constructor (
        private val mNGDataManager : NGDataManager
) : ViewModel() {


    val credential = MutableLiveData<String>()
    val credentialId = MutableLiveData<Int?>()

    var expirationDate = ObservableField<String>()
    /**
     * The MediatorLiveData instances here have no sources added in this class, so they act as
     * plain mutable holders that the setters below write to.
     */
    val trainingCenterName : MutableLiveData<String> = MediatorLiveData()
    var trainingCenterId: MutableLiveData<String> = MediatorLiveData()
    var instructorName: MutableLiveData<String> = MediatorLiveData()
    var instructorId: MutableLiveData<String> = MediatorLiveData()
    var issueDate = ObservableField<String>()
    var encodedFileData1: MutableLiveData<String> = MediatorLiveData()
    var encodedFileData2: MutableLiveData<String> = MediatorLiveData()

    val status: MutableLiveData<Resource<String>> = MutableLiveData()
    val updateUserCredential: MutableLiveData<Resource<UserCredential?>> = MutableLiveData()
    /**
     * Private, but getUserCredentialsList returns it as mutable; deleteCredential posts the
     * server's returned list into it.
     */
    private val userCredentialsList: MutableLiveData<Resource<ArrayList<UserCredential>?>> = MutableLiveData()

    val issueDateDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val expirationDateDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    var fileUploadResponse = MutableLiveData<Resource<FileUploadResponse?>>()
    var deleteUserCredentialFileResponse = MutableLiveData<Resource<BaseResult?>>()

    /**
     * The "first" members pair with the front image and "file_upload_1", the "second" members with
     * the back image and "file_upload_2".
     */
    var firstFileName : String? = null
    var secondFileName : String? = null

    var firstFileId : Int? = null
    var secondFileId : Int? = null

    var firstFileURI : Uri? = null
    var secondFileURI : Uri? = null

    var firstFileURL : String? = null
    var secondFileURL : String? = null

    /**
     * The two updateUserCredentialFile calls launch their own coroutines and are not awaited, so
     * the uploads run alongside updateCredential and report their failures to status on their own.
     */
    fun createCredential(credentialId: Int, userCredentialsRequest: UserCredentialsRequest, mFrontImageUpdated : Boolean, mBackImageUpdated :Boolean) {
        viewModelScope.launch {
            try{
                val response = mNGDataManager.createUserCredential(credentialId)
                // The front image is uploaded only when mFrontImageUpdated is true, using whatever
                // encodedFileData1 holds at that moment.
                if(encodedFileData1 != null && mFrontImageUpdated) {
                    updateUserCredentialFile(response?.payload?.userCredentialId, encodedFileData1.value,firstFileName,"file_upload_1")
                }
                if(encodedFileData2 != null && mBackImageUpdated) {
                    updateUserCredentialFile(response?.payload?.userCredentialId, encodedFileData2.value,secondFileName,"file_upload_2")
                }
                // The request is given the server's new userCredentialId, while the update call
                // below is given the payload's credentialId.
                userCredentialsRequest?.credentialId = response?.payload?.userCredentialId
                updateCredential(response?.payload?.credentialId, userCredentialsRequest)
            }catch (ex: Throwable) {
                status.postValue(ErrorUtils.parseError(ex)?.let { Resource.error(it, null) })
            }
        }
    }

    fun deleteCredential(credentialId: Int) {
        viewModelScope.launch {
            try {
                val response  = mNGDataManager.removeUserCredential(credentialId)
                // Replaces the whole list seen by observers with the payload, which may be null.
                userCredentialsList?.postValue(Resource.success(response?.payload))
            } catch (ex: Throwable) {
                status.postValue(ErrorUtils.parseError(ex)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Posts loading, sends the update, patches the matching entry in the current user's cached
     * credential list, persists the user, then posts success.
     */
    fun  updateCredential(credentialId: Int?, userCredentialsRequest: UserCredentialsRequest) {
        viewModelScope.launch {
            updateUserCredential?.postValue(Resource.loading(null))
            try {
                val response  = mNGDataManager.updateUserCredential(credentialId,userCredentialsRequest)
                val userCredentials = mNGDataManager.currentUser?.userCredentials
                val currentUser = mNGDataManager.currentUser
                if (userCredentials != null) {
                    // Replace the stored credential with the updated one; give up if the user or payload is missing
                    for ((index, userCredential) in userCredentials.withIndex()) {
                        // Entries are matched by credentialId; when none matches, the cached list
                        // is left as it was but the user is still stored below.
                        if (userCredential.credentialId == response?.payload?.credentialId) {
                            // An early return skips both storeUserData and the success post, so
                            // updateUserCredential stays in its loading state.
                            val storedCredentials = currentUser?.userCredentials ?: return@launch
                            storedCredentials[index] = response?.payload ?: return@launch
                            break
                        }
                    }
                }
                mNGDataManager.storeUserData(currentUser)
                updateUserCredential?.postValue(Resource.success(response?.payload))
            }catch (ex: Throwable) {
                status.postValue(ErrorUtils.parseError(ex)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * fileType "file_upload_1" records the returned id in firstFileId; any other value, null
     * included, records it in secondFileId.
     */
    fun updateUserCredentialFile(credentialId: Int?, file:String?, filename:String?, fileType:String?) {
        viewModelScope.launch {
            try {
                // A null file or filename throws here, and the catch below turns that into an
                // error on status.
                val response = mNGDataManager.uploadUserCredentialFile(credentialId,file!! ,filename!!)
                if(fileType == "file_upload_1")
                    firstFileId = response?.payload?.userFileId
                else
                    secondFileId = response?.payload?.userFileId
            } catch (ex: Throwable) {
                status.postValue(ErrorUtils.parseError(ex)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * The slot to clear is chosen by comparing with firstFileId only: with firstFileId 5 and
     * secondFileId 9, deleting file 7 still clears secondFileId, and a null fileId clears
     * firstFileId when it is also null.
     */
    fun deleteUserCredentialFile(credentialId: Int?, fileId: Int?) {
        viewModelScope.launch {
            // Loading is posted before the call, but a failure is reported on status, not here.
            deleteUserCredentialFileResponse?.postValue(Resource.loading(null))
            try {
                val response = mNGDataManager.deleteUserCredentialFile(credentialId, fileId)
                if(fileId == firstFileId)
                    firstFileId = null
                else
                    secondFileId = null

                deleteUserCredentialFileResponse?.postValue(Resource.success(response))
            } catch (ex: Throwable) {
                status.postValue(ErrorUtils.parseError(ex)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * The getters hand out the same objects as the public fields, typed as read-only LiveData.
     */
    fun getStatus(): LiveData<Resource<String>>? {
        return status
    }

    fun getUpdateUserCredential(): LiveData<Resource<UserCredential?>>? {
        return updateUserCredential
    }

    fun getUserCredentialsList(): MutableLiveData<Resource<ArrayList<UserCredential>?>> {
        return userCredentialsList
    }

    fun getUserCredentialFileDeleteResponse(): LiveData<Resource<BaseResult?>>? {
        return deleteUserCredentialFileResponse
    }

    /**
     * ObservableField.set notifies bound views at once, from whatever thread calls it.
     */
    fun setIssueDate(issueDate: String) {
        this.issueDate?.set(issueDate)
    }

    /**
     * The LiveData setters use setValue, so they must be called on the main thread.
     */
    fun setEncodedFileData2(encodedBackImage: String?) {
        encodedFileData2?.value = encodedBackImage
    }

    fun setCredentialId(id: Int?) {
        this.credentialId.value = id
    }

    fun setCredential(credential: String?) {
        this.credential.value = credential
    }

    fun setExpirationDate(expirationDate: String) {
        this.expirationDate.set(expirationDate)
    }

    fun setTrainingCenterName(trainingCenterName: String?) {
        this.trainingCenterName?.value = trainingCenterName
    }

    fun setTrainingCenterId(trainingCenterId: String?) {
        this.trainingCenterId?.value = trainingCenterId
    }

    fun setInstructorName(instructorName: String?) {
        this.instructorName?.value = instructorName
    }

    fun setInstructorId(instructorId: String?) {
        this.instructorId?.value = instructorId
    }

    fun setEncodedFileData1(encodedImage: String) {
        encodedFileData1?.value = encodedImage
    }

    fun expirationDateDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return expirationDateDlgControlEvent
    }

    /**
     * postValue lets this be called from any thread; the observer of expirationDateDlgEvent
     * receives the event.
     */
    fun handleExpirationDateClickAction() {
        expirationDateDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    /**
     * The observer of issueDateDlgEvent receives this event the same way.
     */
    fun handleIssueDateClickAction() {
        issueDateDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun issueDateDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return issueDateDlgControlEvent
    }

}
