/*
 * Holds the form state for one education entry and runs its server calls through NGDataManager
 * inside viewModelScope coroutines. The editable fields are the education name, field of study,
 * location, two encoded files and two file slots. Each network method posts a success Resource to
 * its own LiveData, but every thrown error is parsed by ErrorUtils and posted to the single shared
 * status LiveData, so a screen must observe status as well as the result it waits for. The
 * file-slot ids are written by the upload call and cleared by the delete call. It also builds the
 * wheel-style date picker dialog under a temporary UK default locale.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.FileUploadResponse
import com.pelrotix.nursegrid.android.web.data.model.UserEducation
import com.pelrotix.nursegrid.android.web.data.model.UserEducationDetailsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserRequestEducation
import com.pelrotix.nursegrid.android.web.data.model.UserRequestFieldOfStudy
import com.pelrotix.nursegrid.android.web.data.model.UserUpdateEducation
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import java.util.Locale
import kotlinx.coroutines.launch

class EducationDetailsViewModel(private val mNGDataManager: NGDataManager) : ViewModel() {

    /**
     * Declared as MutableLiveData but built as MediatorLiveData; this class adds no sources, so
     * these behave as plain value holders.
     */
    var userEducation: MutableLiveData<UserEducation?> = MediatorLiveData()

    val education = MutableLiveData<String?>()
    var fieldOfStudy: MutableLiveData<String> = MediatorLiveData()
    var encodedFileData1: MutableLiveData<String> = MediatorLiveData()
    var encodedFileData2: MutableLiveData<String> = MediatorLiveData()
    var country: MutableLiveData<String> = MediatorLiveData()
    var state: MutableLiveData<String> = MediatorLiveData()
    var city: MutableLiveData<String> = MediatorLiveData()
    var countryId: MutableLiveData<Int> = MediatorLiveData()
    /**
     * Shared error channel for all network methods below; when ErrorUtils.parseError returns null,
     * the ?.let yields null and null itself is posted.
     */
    val status = MutableLiveData<Resource<String>>()
    val createUserEducation = MutableLiveData<Resource<UserEducation?>>()
    val updateUserEducation = MutableLiveData<Resource<UserEducation?>>()
    var deleteUserEducation = MutableLiveData<Resource<BaseResult?>>()
    var deleteUserEducationFileResponse = MutableLiveData<Resource<BaseResult?>>()
    var userEducationDetailResponse = MutableLiveData<Resource<UserEducationDetailsResponse?>>()

    var requestEducationResponse = MutableLiveData<Resource<BaseResult?>>()
    var requestFieldOfStudyResponse = MutableLiveData<Resource<BaseResult?>>()

    val issueDateDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean?>?>()
    val expirationDateDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean?>?>()

    /**
     * The file slot fields are plain properties, not LiveData, so changing them notifies no
     * observer.
     */
    var firstFileURL: String? = null
    var secondFileURL: String? = null

    var firstFileURI: Uri? = null
    var secondFileURI: Uri? = null

    /**
     * Set from the upload response and nulled by a successful delete; they decide which slot
     * deleteUserEducationFile clears.
     */
    var firstFileId: Int? = null
    var secondFileId: Int? = null

    var firstFileName: String? = null
    var secondFileName: String? = null

    var fileUploadResponse = MutableLiveData<Resource<FileUploadResponse?>>()
    var fileDeleteResponse = MutableLiveData<Resource<BaseResult?>>()

    val statusLiveData: LiveData<Resource<String>>
        get() = status

    val createUserEducationLiveData: LiveData<Resource<UserEducation?>>
        get() = createUserEducation

    val updateUserEducationLiveData: LiveData<Resource<UserEducation?>>
        get() = updateUserEducation

    val userEducationDeleteResponse: LiveData<Resource<BaseResult?>>
        get() = deleteUserEducation

    val userEducationFileDeleteResponse: LiveData<Resource<BaseResult?>>
        get() = deleteUserEducationFileResponse

    val userEducationDetailsResponse: LiveData<Resource<UserEducationDetailsResponse?>>
        get() = userEducationDetailResponse

    val userEducationFileUploadResponse: LiveData<Resource<FileUploadResponse?>>
        get() = fileUploadResponse

    val requestEducationResponseLiveData: LiveData<Resource<BaseResult?>>
        get() = requestEducationResponse

    val requestFieldOfStudyRespose: LiveData<Resource<BaseResult?>>
        get() = requestFieldOfStudyResponse

    /**
     * Posts the response payload as success; a null response gives success with null data rather
     * than an error.
     */
    fun createEducation(userUpdateEducation: UserUpdateEducation) {
        viewModelScope.launch {
            try {
                val educationResponse = mNGDataManager.createUserEducation(userUpdateEducation)
                createUserEducation.postValue(
                    Resource.success(
                        educationResponse?.payload
                    )
                )
            } catch (t: Throwable) {
                status.postValue(
                    ErrorUtils.parseError(t)?.let { Resource.error(it, null) }
                )
            }
        }
    }

    /**
     * The raw BaseResult is posted unchanged as success, with no loading state first.
     */
    fun deleteEducation(educationalId: Int) {
        viewModelScope.launch {
            try {
                val response = mNGDataManager.deleteUserEducation(educationalId)
                deleteUserEducation.postValue(
                    Resource.success(response)
                )
            } catch (t: Throwable) {
                status.postValue(
                    ErrorUtils.parseError(t)?.let { Resource.error(it, null) }
                )
            }
        }
    }

    fun updateEducation(userUpdateEducation: UserUpdateEducation) {
        viewModelScope.launch {
            try {
                val educationResponse = mNGDataManager.updateUserEducation(userUpdateEducation)
                updateUserEducation.postValue(
                    Resource.success(
                        educationResponse?.payload
                    )
                )
            } catch (t: Throwable) {
                status.postValue(
                    ErrorUtils.parseError(t)?.let { Resource.error(it, null) }
                )
            }
        }
    }

    /**
     * education.value must be set before calling, because the !! throws on null; that
     * NullPointerException is caught below and reported through status like a network error.
     * Country, state, city and countryId may be null and are passed as they are.
     */
    fun requestEducation() {
        viewModelScope.launch {
            try {
                val response = mNGDataManager.requestEducation(
                    UserRequestEducation(
                        education.value!!,
                        country.value,
                        state.value,
                        city.value,
                        countryId.value
                    )
                )
                requestEducationResponse.postValue(
                    Resource.success(response)
                )
            } catch (t: Throwable) {
                status.postValue(
                    ErrorUtils.parseError(t)?.let { Resource.error(it, null) }
                )
            }
        }
    }

    /**
     * As with requestEducation, an unset fieldOfStudy throws inside the try and ends up on status,
     * not on requestFieldOfStudyResponse.
     */
    fun requestFieldOfStudy() {
        viewModelScope.launch {
            try {
                val response = mNGDataManager.requestFieldOfStudy(
                    UserRequestFieldOfStudy(fieldOfStudy.value!!)
                )
                requestFieldOfStudyResponse.postValue(
                    Resource.success(response)
                )
            } catch (t: Throwable) {
                status.postValue(
                    ErrorUtils.parseError(t)?.let { Resource.error(it, null) }
                )
            }
        }
    }

    /**
     * photo and fileName must be non-null; either null throws before any request and is reported
     * through status.
     */
    fun updateUserEducationFile(
        educationalId: Int?,
        photo: String?,
        fileName: String?,
        fileType: String?
    ) {
        viewModelScope.launch {
            try {
                val response =
                    mNGDataManager.updateUserEducationFile(educationalId, photo!!, fileName!!)
                // Only the exact string "file_upload_1" fills the first slot; any other fileType,
                // null included, overwrites secondFileId. For example, "file_upload_2" with a
                // response id of 57 sets secondFileId to 57.
                if (fileType == "file_upload_1")
                    firstFileId = response?.payload?.userFileId
                else
                    secondFileId = response?.payload?.userFileId
                fileUploadResponse.postValue(
                    Resource.success(response)
                )
            } catch (t: Throwable) {
                status.postValue(
                    ErrorUtils.parseError(t)?.let { Resource.error(it, null) }
                )
            }
        }
    }

    /**
     * Posts loading before the request so the screen can show progress; on failure no success
     * follows, and the error goes to status instead.
     */
    fun deleteUserEducationFile(educationalId: Int?, fileId: Int?) {
        viewModelScope.launch {
            fileDeleteResponse.postValue(
                Resource.loading(
                    null
                )
            )
            try {
                val response = mNGDataManager.deleteUserEducationFile(educationalId, fileId)
                // Runs only after the server call returns without throwing. Any fileId that is not
                // equal to firstFileId clears the second slot: with firstFileId 12 and fileId 30,
                // secondFileId becomes null even if it held a different id.
                if (fileId == firstFileId)
                    firstFileId = null
                else
                    secondFileId = null
                fileDeleteResponse.postValue(
                    Resource.success(response)
                )
            } catch (t: Throwable) {
                status.postValue(
                    ErrorUtils.parseError(t)?.let { Resource.error(it, null) }
                )
            }
        }
    }

    /**
     * Loading is posted first; a null id skips the network call and posts success with null data.
     */
    fun fetchUserEducationById(userEducationId: Int?) {
        viewModelScope.launch {
            userEducationDetailResponse.postValue(
                Resource.loading(
                    null
                )
            )
            try {

                val response = if (userEducationId != null)
                    mNGDataManager.fetchUserEducationById(userEducationId)
                else null

                userEducationDetailResponse.postValue(
                    Resource.success(response)
                )
            } catch (t: Throwable) {
                status.postValue(
                    ErrorUtils.parseError(t)?.let { Resource.error(it, null) }
                )
            }
        }
    }

    /**
     * Setters below use value, not postValue, so they must run on the main thread.
     */
    fun setUserEducation(userEducation: UserEducation) {
        this.userEducation.value = userEducation
    }

    fun setEducationName(educationName: String?) {
        education.value = educationName
    }

    fun setEncodedFileData1(encodedImage: String) {
        encodedFileData1.value = encodedImage
    }

    fun setEncodedFileData2(encodedBackImage: String) {
        encodedFileData2.value = encodedBackImage
    }

    fun setState(stateName: String) {
        state.value = stateName
    }

    /**
     * Returns the mutable event holder itself, so the caller observes the same object that
     * handleExpirationDateClickAction posts to.
     */
    fun expirationDateDlgEvent(): MutableLiveData<DialogControlEvents<Boolean?>?> {
        return expirationDateDlgControlEvent
    }

    /**
     * Posts a show(true) event; postValue lets this be called from any thread.
     */
    fun handleExpirationDateClickAction() {
        expirationDateDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun handleIssueDateClickAction() {
        issueDateDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun issueDateDlgEvent(): MutableLiveData<DialogControlEvents<Boolean?>?> {
        return issueDateDlgControlEvent
    }

    val fileDeleteResponseLiveData: LiveData<Resource<BaseResult?>>
        get() = fileDeleteResponse

    /**
     * Builds, shows and returns a bottom-anchored wheel date picker; listener runs when the done
     * button is pressed, while cancel only dismisses.
     */
    fun showDatePicker(context: Context, listener: DialogInterface.OnClickListener): AlertDialog {
        val previousLocale = Locale.getDefault()
        // Switched before show() so the dialog content inflated during show() is built while
        // Locale.UK is the default.
        Locale.setDefault(Locale.UK)
        val dialog: AlertDialog = AlertDialog.Builder(context, R.style.DatePickerWheel)
            .setView(R.layout.calendar_wheel_picker)
            .setTitle(R.string.graduated_on)
            .setPositiveButton(R.string.done, listener)
            .setNegativeButton(R.string.cancel, null)
            .show()
        // Restores the previous default once the dialog has been shown.
        Locale.setDefault(previousLocale)
        // Full width, content height and bottom gravity make the dialog span the bottom edge of
        // the screen; window can be null, hence the safe calls.
        val window = dialog.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        // The close button lookup may find nothing, and then the gravity change is skipped.
        val closeBtn = dialog.findViewById<Button>(android.R.id.closeButton)
        closeBtn?.gravity = Gravity.START
        // The nested getChildAt chain walks DatePicker to its first LinearLayout, to the inner
        // LinearLayout, to that layout's first NumberPicker column; a null at any step leaves
        // every column visible.
        val datePicker = dialog?.findViewById<DatePicker?>(R.id.date_picker)
        // Hide the first spinner column of the wheel date picker
        val picker0 = (((datePicker?.getChildAt(0) as LinearLayout?)?.getChildAt(0) as LinearLayout?)
            ?.getChildAt(0)) as NumberPicker?
        picker0?.visibility = View.GONE
        // The returned dialog is already showing; callers use it for further handling such as
        // dismissing it or reading the picker.
        return dialog
    }
}
