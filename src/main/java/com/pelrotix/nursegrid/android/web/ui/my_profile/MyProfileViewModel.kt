/*
 * Drives the profile screen. Each fetch or update method launches a coroutine in viewModelScope,
 * posts a loading Resource, awaits one NGDataManager call and posts the result as a success
 * Resource to its own LiveData, which the screen reads through the matching getter. Every failure
 * is turned into a message by ErrorUtils.parseError and posted to the one shared status LiveData.
 * Name, photo and demographic updates also copy the returned values into locally stored user data.
 * Form values sit in five String LiveData fields, and click handlers post show events to one
 * LiveData per dialog.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.CountriesResponse
import com.pelrotix.nursegrid.android.web.data.model.User
import com.pelrotix.nursegrid.android.web.data.model.UserBlurbDetailsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserBlurbsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserDemographic
import com.pelrotix.nursegrid.android.web.data.model.UserDemographicResponse
import com.pelrotix.nursegrid.android.web.data.model.UserDemographicsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserNameResponse
import com.pelrotix.nursegrid.android.web.data.model.UserPhotoResponse
import com.pelrotix.nursegrid.android.web.data.model.WorkHistoriesResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import kotlinx.coroutines.launch

/**
 * mDataManager makes every network call; sharedPreferenceManager is used only when storing the
 * updated name.
 */
class MyProfileViewModel (
    private val mDataManager: NGDataManager,
    private val sharedPreferenceManager: SharedPreferenceManager
) : ViewModel() {

    /**
     * Shared by all network methods: it receives every error, plus the loading state of the calls
     * that post no loading value elsewhere. When parseError returns null, null is posted instead
     * of an error, so observers must accept null values.
     */
    val status = MutableLiveData<Resource<String>>()

    /**
     * Stays null when NurseGridApplication.appContext is null at construction. Every cache read
     * and write below goes through ?. and is skipped in that case.
     */
    private var mHelper: UserDataSharedPrefsHelper? = null

    private val countriesListResponse = MutableLiveData<Resource<CountriesResponse>>()

    /**
     * Written by both getUserPhoto and updateUserProfilePhoto, so the value alone does not show
     * which call produced it.
     */
    private val userProfilePhotoApiResponse = MutableLiveData<Resource<UserPhotoResponse>>()

    private val userNameApiResponse = MutableLiveData<Resource<UserNameResponse>>()

    private val userNameResponse = MutableLiveData<Resource<UserNameResponse>>()

    private val updateUserNameResponse = MutableLiveData<Resource<UserNameResponse>>()

    private val userDemographicsResponse = MutableLiveData<Resource<UserDemographicsResponse>>()

    private val updateUserDemographicResponse = MutableLiveData<Resource<UserDemographicResponse>>()

    private val userBlurbsApiResponse = MutableLiveData<Resource<UserBlurbsResponse>>()

    private val updateUserBlurbApiResponse = MutableLiveData<Resource<UserBlurbDetailsResponse>>()

    private val workHistoriesApiResponse = MutableLiveData<Resource<WorkHistoriesResponse>>()

    /**
     * Form values edited on the screen, set through the setters below.
     * updateUserProfessionalSummary reads the summary back from here.
     */
    private val _firstName  = MutableLiveData<String>()

    private val _lastName = MutableLiveData<String>()

    private val _credentialsAbbreviation = MutableLiveData<String>()

    private val _currentTitle = MutableLiveData<String>()

    private val _professionalSummary = MutableLiveData<String>()

    /**
     * One LiveData per dialog. Each is posted only by its handle...Click method and read through
     * the matching ...ClickedEvent getter.
     */
    private val addWorkHistoryControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    private val addLicensesControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    private val addCertificationsControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    private val addEducationsControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    private val addOtherCredentialsControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    /**
     * Kept apart from addLicensesControlEvent, with its own handler and getter, so an observer
     * must watch the one its button triggers.
     */
    private val addLicenseControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    private val editWorkHistoryControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    private val editLicenseControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    private val editCertificationControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    private val editEducationControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    private val editQualificationControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    private val seeAllWorkHistoryControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    private val seeAllLicensesControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    private val seeAllCertificationsControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    private val seeAllEducationsControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    private val seeAllOtherQualificationsControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    init {
        // Resolved once; if appContext is null at this point, mHelper stays null for the life of
        // this ViewModel.
        mHelper = NurseGridApplication.appContext?.let {
            UserDataSharedPrefsHelper.getInstance(
                it
            )
        }
    }

    /**
     * Fetches the current profile photo. Loading and errors go to status; the photo goes to
     * userProfilePhotoApiResponse.
     */
    fun getUserPhoto() {

        viewModelScope.launch {

            // postValue hands the value to the main thread. If success is posted before this one
            // is dispatched, only the later value is delivered, so observers may never see the
            // loading state.
            status.postValue(Resource.loading(null))

            try {
                val photoResponse = mDataManager.getUserProfilePhoto()
                userProfilePhotoApiResponse.postValue(Resource.success(photoResponse))
            } catch (e: Throwable) {

                // Throwable is caught, so any failure thrown by the data manager call ends here,
                // not only network errors.
                val errorMessage = ErrorUtils.parseError(e)

                status.postValue(if (errorMessage != null) Resource.error(errorMessage, null) else null)
            }
        }
    }

    /**
     * Same pattern as getUserPhoto, with the result going to userNameApiResponse; the local named
     * photoResponse holds the name details.
     */
    fun getUserNameDetails() {

        viewModelScope.launch {

            status.postValue(Resource.loading(null))

            try {
                val photoResponse = mDataManager.getUserNameDetails()
                userNameApiResponse.postValue(Resource.success(photoResponse))
            } catch (e: Throwable) {

                val errorMessage = ErrorUtils.parseError(e)

                status.postValue(if (errorMessage != null) Resource.error(errorMessage, null) else null)
            }
        }
    }

    /**
     * Sends the new names, then stores the names from the response in SharedPreferenceManager
     * before publishing success. The stored values therefore come from the response, not from the
     * arguments.
     */
    fun updateUserName(firstName: String, lastName: String) {
        viewModelScope.launch {

            status.postValue(Resource.loading(null))

            try {

                /**
                Updating the firstName and lastName to API
                 **/
                val response = mDataManager.updateUserNameDetails(firstName, lastName)

                /**
                Now update the updated user name details in Shared Preferences
                 **/
                val firstName = response?.payload?.first
                val lastName = response?.payload?.last
                // The locals above shadow the parameters. If the response or its payload is null,
                // both values passed here are null.
                sharedPreferenceManager.updateUserName(firstName, lastName)
                updateUserNameResponse.postValue(Resource.success(response))

            } catch (e: Throwable) {

                val errorMessage = ErrorUtils.parseError(e)

                status.postValue(if (errorMessage != null) Resource.error(errorMessage, null) else null)
            }
        }
    }

    /**
     * Uploads a new photo string. Unlike getUserPhoto, loading goes to userProfilePhotoApiResponse
     * while errors still go to status, so after a failure the last value on
     * userProfilePhotoApiResponse is the loading one.
     */
    fun updateUserProfilePhoto(photo: String) {

        viewModelScope.launch {

            userProfilePhotoApiResponse.postValue(Resource.loading(null))

            try {

                val photoResponse = mDataManager.updateProfilePhoto(photo)

                val profileImageURL = photoResponse?.payload?.imageUrl

                // The cached user is touched only when the response carries a non-null, non-empty
                // URL. Otherwise the stored imageUrl is kept, but success is still posted.
                if (!Utility.isNullOrEmpty(profileImageURL)) {
                    // This is a read-modify-write of the whole stored User. If getCurrentUserData
                    // returns null, the assignment is skipped and null is passed to storeUserData.
                    val userObject: User? = mHelper?.getCurrentUserData()
                    userObject?.imageUrl = photoResponse?.payload?.imageUrl
                    mHelper?.storeUserData(userObject)
                }

                userProfilePhotoApiResponse.postValue(Resource.success(photoResponse))
            } catch (e: Throwable) {

                val errorMessage = ErrorUtils.parseError(e)

                status.postValue(if (errorMessage != null) Resource.error(errorMessage, null) else null)
            }
        }
    }

    /**
     * Sends the demographics map. When the response has a payload, its values are written into the
     * cached user before success is published on updateUserDemographicResponse.
     */
    fun updateUserDemographics(userDemographicsRequest: Map<String, String>) {

        viewModelScope.launch {

            updateUserDemographicResponse.postValue(Resource.loading(null))

            try {
                // Copies into a LinkedHashMap that keeps the caller's iteration order, so the map
                // handed on is not the caller's own instance.
                val request = LinkedHashMap(userDemographicsRequest)
                val userDemographicResponse = mDataManager.updateUserDemographics(request)

                userDemographicResponse?.payload?.let {
                    updateUserData(it)
                }

                updateUserDemographicResponse.postValue(Resource.success(userDemographicResponse))
            } catch (e: Throwable) {

                val errorMessage = ErrorUtils.parseError(e)

                status.postValue(if (errorMessage != null) Resource.error(errorMessage, null) else null)
            }
        }
    }

    /**
     * Loading goes to userDemographicsResponse; errors go to status.
     */
    fun fetchUserDemographics() {

        viewModelScope.launch {

            userDemographicsResponse.postValue(Resource.loading(null))

            try {
                // The two resource strings passed here are the same keys updateUserData matches
                // on, so both cached fields can be refreshed from this response. If appContext is
                // null, the array holds two nulls.
                val userDemographicResponse =
                    mDataManager.fetchUserDemographics(arrayOf((NurseGridApplication.appContext?.getString(
                        R.string.credentials_abbreviations
                    )), NurseGridApplication.appContext?.getString(R.string.current_titles)))

                userDemographicResponse?.payload?.let {
                    // Each payload item carries its own list, passed in turn to updateUserData.
                    // Each call re-reads and re-stores the cached user, so a later item overwrites
                    // an earlier one for the same key.
                    for (item in it)
                        updateUserData(item.userDemographics)
                }

                userDemographicsResponse.postValue(Resource.success(userDemographicResponse))
            } catch (e: Throwable) {

                val errorMessage = ErrorUtils.parseError(e)

                status.postValue(if (errorMessage != null) Resource.error(errorMessage, null) else null)
            }
        }
    }

    /**
     * Loads blurbs into userBlurbsApiResponse; the local named photoResponse holds blurb data.
     */
    fun getUserBlurbs() {

        viewModelScope.launch {

            status.postValue(Resource.loading(null))

            try {
                val photoResponse = mDataManager.getUserBlurbs()
                userBlurbsApiResponse.postValue(Resource.success(photoResponse))
            } catch (e: Throwable) {

                val errorMessage = ErrorUtils.parseError(e)

                status.postValue(if (errorMessage != null) Resource.error(errorMessage, null) else null)
            }
        }
    }

    /**
     * The argument is the blurb type, not the text; the text sent is whatever _professionalSummary
     * currently holds.
     */
    fun updateUserProfessionalSummary(userBlurbType: String) {

        viewModelScope.launch {

            status.postValue(Resource.loading(null))

            try {

                var updateUserBlurbResponse: UserBlurbDetailsResponse? = null
                // If no summary has ever been set, the API is not called and success is posted
                // with a null payload.
                getProfessionalSummary().value?.let {
                    updateUserBlurbResponse = mDataManager.updateUserBlurb(
                        userBlurbType,
                        it
                    )
                }

                // Cached user data is not updated here; updateUserBlurbDetails must be called
                // separately to store the summary locally.
                updateUserBlurbApiResponse.postValue(Resource.success(updateUserBlurbResponse))
            } catch (e: Throwable) {

                val errorMessage = ErrorUtils.parseError(e)

                status.postValue(if (errorMessage != null) Resource.error(errorMessage, null) else null)
            }
        }
    }

    /**
     * Loads work histories into workHistoriesApiResponse, with loading and errors on status.
     */
    fun getUserWorkHistories() {

        viewModelScope.launch {

            status.postValue(Resource.loading(null))

            try {
                val workHistoriesResponse = mDataManager.getWorkHistories()
                workHistoriesApiResponse.postValue(Resource.success(workHistoriesResponse))
            } catch (e: Throwable) {

                val errorMessage = ErrorUtils.parseError(e)

                status.postValue(if (errorMessage != null) Resource.error(errorMessage, null) else null)
            }
        }
    }

    fun getCountries() {

        viewModelScope.launch {

            // Loading goes to countriesListResponse but errors go to status, so a failed fetch
            // leaves countriesListResponse at loading.
            countriesListResponse.postValue(Resource.loading(null))

            try {
                val countriesResponse = mDataManager.getCountries()
                countriesListResponse.postValue(Resource.success(countriesResponse))
            } catch (e: Throwable) {

                val errorMessage = ErrorUtils.parseError(e)

                status.postValue(if (errorMessage != null) Resource.error(errorMessage, null) else null)
            }
        }
    }

    /**
     * These getters return the MutableLiveData itself, typed as mutable, so callers can also post
     * to it.
     */
    fun getCountriesResponse() = countriesListResponse

    fun getUserPhotoResponse() = userProfilePhotoApiResponse

    fun getUserNameResponse() = userNameApiResponse

    fun getUpdateUserNameResponse() = updateUserNameResponse

    fun getUserDemographicsResponse() = userDemographicsResponse

    fun getUpdateUserDemographicResponse() = updateUserDemographicResponse

    fun getUserBlurbsResponse() = userBlurbsApiResponse

    fun getUpdateUserBlurbResponse() = updateUserBlurbApiResponse

    fun getWorkHistoriesListResponse() = workHistoriesApiResponse

    fun getFirstName(): LiveData<String> = _firstName

    /**
     * Uses setValue, which LiveData allows only on the main thread; calling this or the other
     * setters below from another thread throws.
     */
    fun setFirstName(firstName: String) {
        this._firstName.value = firstName
    }

    fun getLastName(): LiveData<String> = _lastName

    fun setLastName(lastName: String) {
        this._lastName.value = lastName
    }

    fun getCredentailsAbbreviation(): LiveData<String> = _credentialsAbbreviation

    fun setCredentailsAbbreviation(credentialAbbreviation: String) {
        this._credentialsAbbreviation.value = credentialAbbreviation
    }

    fun getCurrentTitle(): LiveData<String> = _currentTitle

    fun setCurrentTitle(title: String) {
        this._currentTitle.value = title
    }

    fun getProfessionalSummary(): LiveData<String> = _professionalSummary

    fun setProfessionalSummary(summary: String) {
        this._professionalSummary.value = summary
    }

    /**
     * Each handle...Click method posts show(true) with postValue, so it may be called from any
     * thread. Its ...ClickedEvent getter exposes the LiveData to observe.
     */
    fun addOtherCredentialsClickedEvent() =  addOtherCredentialsControlEvent

    fun handleAddOtherQualificationsClick() {
        addOtherCredentialsControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun addWorkHistoryClickedEvent() =  addWorkHistoryControlEvent

    fun handleAddWorkHistoryClick() {
        addWorkHistoryControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun addLicensesClickedEvent() =  addLicensesControlEvent

    fun handleAddLicensesClick() {
        addLicensesControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun addEducationsClickedEvent() =  addEducationsControlEvent

    fun handleAddEducationsClick() {
        addEducationsControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun addCertificationsClickedEvent() =  addCertificationsControlEvent

    fun handleAddCertificationsClick() {
        addCertificationsControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun addLicenseClickedEvent() =  addLicenseControlEvent

    fun handleAddLicenseClick() {
        addLicenseControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun editWorkHistoryClickedEvent() =  editWorkHistoryControlEvent

    fun handleEditWorkHistoryClick() {
        editWorkHistoryControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun editLicensesClickedEvent() =  editLicenseControlEvent

    fun handleEditLicensesClick() {
        editLicenseControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun editCertificationsClickedEvent() =  editCertificationControlEvent

    fun handleEditCertificationsClick() {
        editCertificationControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun editEducationsClickedEvent() =  editEducationControlEvent

    fun handleEditEducationsClick() {
        editEducationControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun editQualificationsClickedEvent() =  editQualificationControlEvent

    fun handleEditQualificationsClick() {
        editQualificationControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun seeAllLicensesClickedEvent() =  seeAllLicensesControlEvent

    fun handleSeeAllLicensesClick() {
        seeAllLicensesControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun seeAllCertificationsClickedEvent() =  seeAllCertificationsControlEvent

    fun handleSeeAllCertificationsClick() {
        seeAllCertificationsControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun seeAllEducationsClickedEvent() =  seeAllEducationsControlEvent

    fun handleSeeAllEducationsClick() {
        seeAllEducationsControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun seeAllOtherCredentialsClickedEvent() =  seeAllOtherQualificationsControlEvent

    fun handleSeeAllOtherCredentialsClick() {
        seeAllOtherQualificationsControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun seeAllWorkHistoryClickedEvent() =  seeAllWorkHistoryControlEvent

    fun handleSeeAllWorkHistoryClick() {
        seeAllWorkHistoryControlEvent.postValue(DialogControlEvents.show(true))
    }

    /**
     * Copies the credentials abbreviation and current title from a demographics list into the
     * cached User, matching each item's key against the two resource strings and ignoring other
     * keys. Example: items with the credentials key and value RN and with some other key set only
     * credentialsAbbreviation to RN. The stored currentTitle is kept, and the user is stored once
     * at the end.
     */
    private fun updateUserData(userDemographicsList: ArrayList<UserDemographic>?) {
        val credentailsAbbreviationKey = NurseGridApplication.appContext?.getString(R.string.credentials_abbreviations)
        val currentTitleKey = NurseGridApplication.appContext?.getString(R.string.current_titles)

        val storedUserData: User? = mHelper?.getCurrentUserData()

        // A null list changes no fields, but the empty-string defaults and the store below still
        // run.
        userDemographicsList?.forEach { item ->

            if (item.key == credentailsAbbreviationKey) {
                if(storedUserData != null){
                    // A null value leaves the field null, so the empty-string default below applies.
                    storedUserData.credentialsAbbreviation = item.value?.toString()
                }
            } else if(item.key == currentTitleKey) {
                if(storedUserData != null){
                    // Values go through toString, so a non-String value is stored as its text
                    // form.
                    storedUserData.currentTitle = item.value?.toString()
                }
            }
        }

        // To avoid null values while updating stored data with user demographic details if empty in API
        storedUserData?.credentialsAbbreviation = storedUserData?.credentialsAbbreviation ?: ""
        storedUserData?.currentTitle = storedUserData?.currentTitle ?: ""
        // Runs on every call, even when no key matched, so the whole cached user is rewritten each
        // time.
        mHelper?.storeUserData(storedUserData)
    }

    /**
     * Stores a professional summary in the cached user, running synchronously on the calling
     * thread without any network call.
     */
    fun updateUserBlurbDetails(professionalSummary: String?) {

        val storedUserData: User? = mHelper?.getCurrentUserData()

        // A null summary is stored as an empty string. If no user is cached, null is passed to
        // storeUserData.
        storedUserData?.professionalSummary = professionalSummary ?: ""
        mHelper?.storeUserData(storedUserData)
    }
}
