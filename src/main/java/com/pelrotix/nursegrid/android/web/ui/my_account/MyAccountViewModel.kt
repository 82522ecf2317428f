/*
 * Backs the account screen. Each public request method starts a coroutine in viewModelScope, calls
 * NGDataManager and reports progress and results through its own MutableLiveData. Failures, after
 * ErrorUtils parses them, go to the shared status stream. Some results are also cached locally:
 * first and last names through SharedPreferenceManager, photo URL and position title through
 * UserDataSharedPrefsHelper, and phone numbers and emails into NGDataManager's current user.
 * loadSignInProviders fills the four provider fields by network name, and the Facebook and Google
 * sync calls read their route from those fields, so the providers must be loaded or set first.
 * Delete and sync clicks become show-dialog events on separate LiveData objects that the screen
 * observes.
 */
package com.pelrotix.nursegrid.android.web.ui.my_account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.AuthProvidersResponse
import com.pelrotix.nursegrid.android.web.data.model.CreateUserEmailResponse
import com.pelrotix.nursegrid.android.web.data.model.CreateUserPhoneNumberResponse
import com.pelrotix.nursegrid.android.web.data.model.DeleteUserEmailResponse
import com.pelrotix.nursegrid.android.web.data.model.NGAuthProvider
import com.pelrotix.nursegrid.android.web.data.model.Position
import com.pelrotix.nursegrid.android.web.data.model.SSOTokenResponse
import com.pelrotix.nursegrid.android.web.data.model.User
import com.pelrotix.nursegrid.android.web.data.model.UserEmailsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserIsPrivateResponse
import com.pelrotix.nursegrid.android.web.data.model.UserNameResponse
import com.pelrotix.nursegrid.android.web.data.model.UserPhoneNumbersResponse
import com.pelrotix.nursegrid.android.web.data.model.UserPhotoResponse
import com.pelrotix.nursegrid.android.web.data.model.UserPosition
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import com.pelrotix.nursegrid.android.web.util.Resource.Companion.error
import com.pelrotix.nursegrid.android.web.util.Resource.Companion.loading
import com.pelrotix.nursegrid.android.web.util.Resource.Companion.success
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import kotlinx.coroutines.launch

/**
 * All requests go through mDataManager. sharedPreferenceManager is used only to store the first
 * and last name after a name fetch or a name update.
 */
class MyAccountViewModel(
    private val mDataManager: NGDataManager,
    private val sharedPreferenceManager: SharedPreferenceManager
) : ViewModel() {

    /**
     * This is the failure channel for every request in this class, exposed read-only as status.
     * Each catch block posts the ErrorUtils.parseError result here, and when that result is null
     * the posted value is null rather than an error resource.
     */
    private val mutableStatus = MutableLiveData<Resource<String?>>()
    val privateProfileStatusResponse = MutableLiveData<Resource<UserIsPrivateResponse?>>()
    val updateProfileStatusResponse = MutableLiveData<Resource<UserIsPrivateResponse?>>()
    val userNameResponse = MutableLiveData<Resource<UserNameResponse?>>()
    val updateUserNameResponse = MutableLiveData<Resource<UserNameResponse?>>()
    val userPhotoResponse = MutableLiveData<Resource<UserPhotoResponse?>>()
    val userNumbersResponse = MutableLiveData<Resource<UserPhoneNumbersResponse?>>()
    val userEmailsResponse = MutableLiveData<Resource<UserEmailsResponse?>>()
    val userPositionResponse = MutableLiveData<Resource<UserPosition?>>()
    val updatedUserPositionResponse = MutableLiveData<Resource<UserPosition?>>()
    /**
     * Private, and exposed through deleteEmailOrNumberResponse. Both deleteUserEmail and
     * deleteUserPhoneNumbers post here, so the results of the two kinds of delete arrive on one
     * stream.
     */
    private val deleteEmailResponse = MutableLiveData<Resource<DeleteUserEmailResponse?>>()
    val createPhNumberResponse = MutableLiveData<Resource<CreateUserPhoneNumberResponse?>>()
    val createEmailResponse = MutableLiveData<Resource<CreateUserEmailResponse?>>()
    val updatedPhNumberResponse = MutableLiveData<Resource<CreateUserPhoneNumberResponse?>>()
    val updatedEmailResponse = MutableLiveData<Resource<CreateUserEmailResponse?>>()
    val authProvidersResponse = MutableLiveData<Resource<AuthProvidersResponse?>>()
    /**
     * Private and exposed through getFBSyncResponse, while googleSyncResponse is a public field.
     */
    private val fbSyncResponse = MutableLiveData<Resource<SSOTokenResponse?>>()
    val googleSyncResponse = MutableLiveData<Resource<SSOTokenResponse?>>()
    /**
     * Filled by loadSignInProviders or by the setters below. The Facebook and Google entries
     * supply the ssoConsumerRoute that the sync calls need.
     */
    private var mGoogleAuthProvider: NGAuthProvider? = null
    private var mFacebookAuthProvider: NGAuthProvider? = null
    private var mHstreamAuthProvider: NGAuthProvider? = null
    private var mAppleAuthProvider: NGAuthProvider? = null
    /**
     * Its positionId is compared in updateUserPosition with the selected position's id to decide
     * whether a request is sent.
     */
    private var mUser: User? = null
    /**
     * Set by setSelectedPosition and held only in memory. The position getter and
     * updateUserPosition read it.
     */
    private var mSelectedPosition: Position? = null
    /**
     * Stays null when NurseGridApplication.appContext is null at construction. Every use goes
     * through ?., so in that case the photo URL and position title writes are skipped.
     */
    private var mHelper: UserDataSharedPrefsHelper? = null

    //Dialog events
    private val deleteEmail1DlgControlEvent = MutableLiveData<DialogControlEvents<Boolean?>>()
    private val deleteEmail2DlgControlEvent = MutableLiveData<DialogControlEvents<Boolean?>>()
    private val deleteNumber1DlgControlEvent = MutableLiveData<DialogControlEvents<Boolean?>>()
    private val deleteNumber2DlgControlEvent = MutableLiveData<DialogControlEvents<Boolean?>>()
    /**
     * The sync dialog events follow the same pattern as the delete ones. A handle...Click method
     * posts show(true), and the matching ...DlgEvent getter hands the LiveData to the observer.
     */
    private val fbSyncDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean?>>()
    private val googleSyncDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean?>>()
    private val hStreamIdSyncDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean?>>()
    private val appleSyncDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean?>>()

    init {
        // Resolved once here. If appContext is null, the helper stays null for the ViewModel's
        // whole life, because nothing else in this class assigns mHelper.
        mHelper = NurseGridApplication.appContext?.let {
            UserDataSharedPrefsHelper.getInstance(it)
        }
    }

    /**
     * Returns mSelectedPosition, which is null until setSelectedPosition is called.
     */
    val userSelectedPosition: Position?
        get() = mSelectedPosition

    fun setSelectedPosition(position: Position) {
        mSelectedPosition = position
    }

    /**
     * These getters and setters let the screen read or replace what loadSignInProviders stored. If
     * the Facebook or Google provider is set to null, the matching sync call posts an error before
     * sending any request.
     */
    fun getMGoogleAuthProvider(): NGAuthProvider? {
        return mGoogleAuthProvider
    }

    fun setMGoogleAuthProvider(mGoogleAuthProvider: NGAuthProvider?) {
        this.mGoogleAuthProvider = mGoogleAuthProvider
    }

    fun getMFacebookAuthProvider(): NGAuthProvider? {
        return mFacebookAuthProvider
    }

    fun setMFacebookAuthProvider(mFacebookAuthProvider: NGAuthProvider?) {
        this.mFacebookAuthProvider = mFacebookAuthProvider
    }

    fun getMHstreamAuthProvider(): NGAuthProvider? {
        return mHstreamAuthProvider
    }

    fun setMHstreamAuthProvider(mHstreamAuthProvider: NGAuthProvider?) {
        this.mHstreamAuthProvider = mHstreamAuthProvider
    }

    fun getMAppleAuthProvider(): NGAuthProvider? {
        return mAppleAuthProvider
    }

    fun setMAppleAuthProvider(mAppleAuthProvider: NGAuthProvider?) {
        this.mAppleAuthProvider = mAppleAuthProvider
    }

    /**
     * An emailId of -1 means a new address, and any other value is the id of an existing one. A
     * null email sends nothing in either branch. Example: (x, 12) calls updateUserEmail(x, 12),
     * and (x, -1) calls createUserEmail(x).
     */
    fun createOrUpdateEmail(email: String?, emailId: Int) {
        if (emailId != -1) {
            if (email != null) {
                updateUserEmail(email, emailId)
            }
        } else {
            if (email != null) {
                createUserEmail(email)
            }
        }
    }

    /**
     * The branch is chosen by phoneNumberIndex, not by the id. An index of -1 creates a number and
     * ignores phoneNumberId, and any other index updates the number identified by phoneNumberId.
     * Example: index 0 with id 57 calls updateUserNumber(number, 57), while index -1 with id 57
     * calls createUserNumber(number). A null number sends nothing.
     */
    fun createOrUpdatePhoneNumber(
        phoneNumber: String?, phoneNumberIndex: Int, phoneNumberId: Int
    ) {
        if (phoneNumberIndex != -1) {
            if (phoneNumber != null) {
                updateUserNumber(phoneNumber, phoneNumberId)
            }
        } else {
            if (phoneNumber != null) {
                createUserNumber(phoneNumber)
            }
        }
    }

    /**
     * Read-only view of mutableStatus, where failures from every request in this class arrive.
     */
    val status: LiveData<Resource<String?>>
        get() = mutableStatus

    /**
     * Title of the in-memory selected position, or null when none has been chosen.
     */
    val position: String?
        get() = if (mSelectedPosition != null) mSelectedPosition!!.title else null

    /**
     * Every request below follows one pattern: post loading, call the data manager, post success.
     * On failure the error goes to the shared status LiveData, never to the request's own
     * LiveData, which is left at loading. The email and number creates and updates set their
     * success on the main thread instead of posting it, so answers that arrive together are each
     * delivered (posted values would merge) and MyAccountFragment counts every one.
     */
    fun getUserProfilePrivateStatus() {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so a result that
        // arrives later is not posted.
        viewModelScope.launch {
            privateProfileStatusResponse.postValue(loading(null))
            try {
                val response = mDataManager.getUserPrivateProfileStatus()
                privateProfileStatusResponse.postValue(success<UserIsPrivateResponse?>(response))
            } catch (driverException: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(driverException)?.let { error<String?>(it, null) }
                )
            }
        }
    }

    /**
     * The first and last names from the payload are stored before success is posted. A null
     * response or payload passes null for both names.
     */
    fun getUserName() {
        viewModelScope.launch {
            userNameResponse.postValue(loading<UserNameResponse?>(null))
            try {
                val response = mDataManager.getUserName()
                val payload = response?.payload
                sharedPreferenceManager.updateUserName(payload?.first, payload?.last)
                userNameResponse.postValue(success<UserNameResponse?>(response))
            } catch (driverException: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(driverException)?.let { error<String?>(it, null) }
                )
            }
        }
    }

    /**
     * After sending the new names, it caches the names returned in the server's payload, not the
     * arguments, so the stored values follow the server's copy.
     */
    fun updateUserName(firstName: String, lastName: String) {
        viewModelScope.launch {
            updateUserNameResponse.postValue(loading<UserNameResponse?>(null))
            try {
                val response = mDataManager.updateUserNameDetails(firstName, lastName)
                val payload = response?.payload
                sharedPreferenceManager.updateUserName(payload?.first, payload?.last)
                updateUserNameResponse.postValue(success<UserNameResponse?>(response))
            } catch (driverException: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(driverException)?.let { error<String?>(it, null) }
                )
            }
        }
    }

    /**
     * Shares userPhotoResponse with updateUserProfilePhoto, so one observer receives both the
     * fetched photo and the result of an upload.
     */
    fun getUserProfilePhoto() {
        viewModelScope.launch {
            userPhotoResponse.postValue(loading<UserPhotoResponse?>(null))
            try {
                val response = mDataManager.getUserProfilePhoto()
                userPhotoResponse.postValue(success<UserPhotoResponse?>(response))
            } catch (driverException: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(driverException)?.let { error<String?>(it, null) }
                )
            }
        }
    }

    fun updateUserProfilePhoto(photo: String) {
        viewModelScope.launch {
            userPhotoResponse.postValue(loading<UserPhotoResponse?>(null))
            try {
                val response = mDataManager.updateProfilePhoto(photo)
                val imageUrl = response?.payload?.imageUrl
                // Utility.isNullOrEmpty treats both null and empty as missing, so the cached user
                // keeps its old imageUrl unless the server returns a non-empty one. When mHelper
                // is null, nothing is stored.
                if (!Utility.isNullOrEmpty(imageUrl)) {
                    val user = mHelper?.currentUserData
                    user?.imageUrl = imageUrl
                    mHelper?.storeUserData(user)
                }
                userPhotoResponse.postValue(success<UserPhotoResponse?>(response))
            } catch (driverException: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(driverException)?.let { error<String?>(it, null) }
                )
            }
        }
    }

    fun getUserPhoneNumbers() {
        viewModelScope.launch {
            userNumbersResponse.postValue(loading<UserPhoneNumbersResponse?>(null))
            try {
                val response = mDataManager.getUserPhoneNumbers()
                val numbers = response?.payload
                // A null payload leaves the cached numbers alone. A non-null payload, even an
                // empty one, replaces the cached user's mobileNumbers: the existing list is
                // cleared, or a new list is created when there was none, then the payload is added
                // and the user is stored back. Example: cached [A, B] and payload [C] leave [C].
                if (numbers != null) {
                    val user = mDataManager.currentUser
                    if (user?.mobileNumbers != null) {
                        user.mobileNumbers!!.clear()
                    } else {
                        user?.mobileNumbers = ArrayList()
                    }
                    user?.mobileNumbers?.addAll(numbers)
                    mDataManager.storeUserData(user)
                }
                userNumbersResponse.postValue(success<UserPhoneNumbersResponse?>(response))
            } catch (driverException: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(driverException)?.let { error<String?>(it, null) }
                )
            }
        }
    }

    /**
     * Number deletes report on deleteEmailResponse, the same LiveData that email deletes use, and
     * mDataManager returns a DeleteUserEmailResponse here too.
     */
    fun deleteUserPhoneNumbers(numberId: Int) {
        viewModelScope.launch {
            deleteEmailResponse.postValue(loading<DeleteUserEmailResponse?>(null))
            try {
                val response = mDataManager.deletePhotoNumber(numberId)
                deleteEmailResponse.postValue(success<DeleteUserEmailResponse?>(response))
            } catch (driverException: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(driverException)?.let { error<String?>(it, null) }
                )
            }
        }
    }

    /**
     * Only adds the number on the server. Unlike getUserPhoneNumbers, it does not change the
     * cached user's mobileNumbers.
     */
    fun createUserNumber(number: String) {
        viewModelScope.launch {
            createPhNumberResponse.postValue(loading<CreateUserPhoneNumberResponse?>(null))
            try {
                val response = mDataManager.createUserPhoneNumber(number)
                createPhNumberResponse.value = success<CreateUserPhoneNumberResponse?>(response)
            } catch (driverException: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(driverException)?.let { error<String?>(it, null) }
                )
            }
        }
    }

    /**
     * phoneNumberId picks which stored number is replaced. The cached user is not updated here
     * either, and the result goes to updatedPhNumberResponse, not createPhNumberResponse.
     */
    fun updateUserNumber(phoneNumber: String, phoneNumberId: Int) {
        viewModelScope.launch {
            updatedPhNumberResponse.postValue(loading<CreateUserPhoneNumberResponse?>(null))
            try {
                val response = mDataManager.updateUserPhoneNumber(phoneNumber, phoneNumberId)
                updatedPhNumberResponse.value = success<CreateUserPhoneNumberResponse?>(response)
            } catch (driverException: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(driverException)?.let { error<String?>(it, null) }
                )
            }
        }
    }

    fun getUserEmails() {
        viewModelScope.launch {
            userEmailsResponse.postValue(loading<UserEmailsResponse?>(null))
            try {
                val response = mDataManager.getUserEmails()
                val emails = response?.payload
                // Uses the same replace-in-place step as getUserPhoneNumbers, on the user's emails
                // list. A null payload keeps the cache, and an empty payload empties it.
                if (emails != null) {
                    val user = mDataManager.currentUser
                    if (user?.emails != null) {
                        user.emails!!.clear()
                    } else {
                        user?.emails = ArrayList()
                    }
                    user?.emails?.addAll(emails)
                    mDataManager.storeUserData(user)
                }
                userEmailsResponse.postValue(success<UserEmailsResponse?>(response))
            } catch (driverException: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(driverException)?.let { error<String?>(it, null) }
                )
            }
        }
    }

    /**
     * Creates the address on the server only. The cached emails list changes only when
     * getUserEmails runs.
     */
    fun createUserEmail(email: String) {
        viewModelScope.launch {
            createEmailResponse.postValue(loading<CreateUserEmailResponse?>(null))
            try {
                val response = mDataManager.createUserEmail(email)
                createEmailResponse.value = success<CreateUserEmailResponse?>(response)
            } catch (driverException: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(driverException)?.let { error<String?>(it, null) }
                )
            }
        }
    }

    /**
     * emailId may be null and is passed to mDataManager unchanged. The result shares
     * deleteEmailResponse with number deletes.
     */
    fun deleteUserEmail(emailId: Int?) {
        viewModelScope.launch {
            deleteEmailResponse.postValue(loading<DeleteUserEmailResponse?>(null))
            try {
                val response = mDataManager.deleteUserEmail(emailId)
                deleteEmailResponse.postValue(success<DeleteUserEmailResponse?>(response))
            } catch (driverException: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(driverException)?.let { error<String?>(it, null) }
                )
            }
        }
    }

    /**
     * Reports on updatedEmailResponse, which is separate from createEmailResponse even though both
     * carry a CreateUserEmailResponse.
     */
    fun updateUserEmail(email: String, emailId: Int) {
        viewModelScope.launch {
            updatedEmailResponse.postValue(loading<CreateUserEmailResponse?>(null))
            try {
                val response = mDataManager.updateUserEmail(email, emailId)
                updatedEmailResponse.value = success<CreateUserEmailResponse?>(response)
            } catch (driverException: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(driverException)?.let { error<String?>(it, null) }
                )
            }
        }
    }

    /**
     * Posts the fetched UserPosition as it comes. It does not change mSelectedPosition or the
     * cached title.
     */
    fun getUserPosition() {
        viewModelScope.launch {
            userPositionResponse.postValue(loading<UserPosition?>(null))
            try {
                val positions = mDataManager.getUserPositions()
                userPositionResponse.postValue(success<UserPosition?>(positions))
            } catch (driverException: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(driverException)?.let { error<String?>(it, null) }
                )
            }
        }
    }

    fun updateUserPosition() {
        val selectedPositionId =
            if ((mSelectedPosition != null)) mSelectedPosition!!.positionId else null
        //Check if user is initially selected position and newly selected position Id are different or not
        if (selectedPositionId != mUser?.positionId) {
            viewModelScope.launch {
                updatedUserPositionResponse.postValue(loading<UserPosition?>(null))
                try {
                    val positionId =
                        if ((mSelectedPosition != null)) mSelectedPosition!!.positionId else null
                    // With no selected position at this point, setUserPosition is not called and
                    // success(null) is posted, which leaves the cached title unchanged.
                    val position: UserPosition? = positionId?.let { mDataManager.setUserPosition(it) }
                    if (position != null) {
                        val user = mHelper?.currentUserData
                        // The cached title comes from the position the server returns, not from
                        // mSelectedPosition. A missing payload or position stores a null title.
                        user?.position = position.payload?.position?.title
                        mHelper?.storeUserData(user)
                    }
                    updatedUserPositionResponse.postValue(success<UserPosition?>(position))
                } catch (driverException: Throwable) {
                    mutableStatus.postValue(
                        ErrorUtils.parseError(driverException)?.let { error<String?>(it, null) }
                    )
                }
            }
        }
    }

    /**
     * setUserProfilePrivate and setUserProfilePublic both report on updateProfileStatusResponse,
     * which is separate from privateProfileStatusResponse, the one filled by
     * getUserProfilePrivateStatus.
     */
    fun setUserProfilePrivate() {
        viewModelScope.launch {
            updateProfileStatusResponse.postValue(loading<UserIsPrivateResponse?>(null))
            try {
                val response = mDataManager.setUserProfilePrivate()
                updateProfileStatusResponse.postValue(success<UserIsPrivateResponse?>(response))
            } catch (driverException: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(driverException)?.let { error<String?>(it, null) }
                )
            }
        }
    }

    /**
     * Mirrors setUserProfilePrivate on the same LiveData. Which of the two calls produced a result
     * can be told only from the response content.
     */
    fun setUserProfilePublic() {
        viewModelScope.launch {
            updateProfileStatusResponse.postValue(loading<UserIsPrivateResponse?>(null))
            try {
                val response = mDataManager.setUserProfilePublic()
                updateProfileStatusResponse.postValue(success<UserIsPrivateResponse?>(response))
            } catch (driverException: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(driverException)?.let { error<String?>(it, null) }
                )
            }
        }
    }

    fun loadSignInProviders() {
        viewModelScope.launch {
            authProvidersResponse.postValue(loading<AuthProvidersResponse?>(null))
            try {
                val providers = mDataManager.fetchAuthProviders()
                // A null response or payload still posts success, with no provider fields
                // changed.
                val authProviders = providers?.payload
                if (authProviders != null) {
                    for (authProvider in authProviders) {
                        // Each provider's network is compared, exactly and case-sensitively, with
                        // the google, facebook, hstream and apple string resources, in that order.
                        // A network that matches none is ignored, and if two entries share a
                        // network the later one wins. The fields are only assigned here and never
                        // cleared, so a provider missing from a new response keeps its earlier
                        // value.
                        if (authProvider.network
                                .equals(NurseGridApplication.appContext?.getString(R.string.google))
                        ) {
                            mGoogleAuthProvider = authProvider
                        } else if (authProvider.network
                                .equals(NurseGridApplication.appContext?.getString(R.string.facebook))
                        ) {
                            mFacebookAuthProvider = authProvider
                        } else if (authProvider.network
                                .equals(NurseGridApplication.appContext?.getString(R.string.hstream))
                        ) {
                            mHstreamAuthProvider = authProvider
                        } else if (authProvider.network
                                .equals(NurseGridApplication.appContext?.getString(R.string.apple))
                        ) {
                            mAppleAuthProvider = authProvider
                        }
                    }
                }
                authProvidersResponse.postValue(success<AuthProvidersResponse?>(providers))
            } catch (driverException: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(driverException)?.let { error<String?>(it, null) }
                )
            }
        }
    }

    fun syncFacebookAccount(token: String) {
        viewModelScope.launch {
            fbSyncResponse.postValue(loading<SSOTokenResponse?>(null))
            // The route comes from the Facebook provider stored by loadSignInProviders or its
            // setter. Without it, an error is posted on fbSyncResponse itself, with no request
            // sent and nothing posted on status.
            val uri: String? = mFacebookAuthProvider?.ssoConsumerRoute
            if (uri == null) {
                fbSyncResponse.postValue(error<SSOTokenResponse?>("", null))
                return@launch
            }
            try {
                // Facebook passes a token through syncWithToken, while the Google sync passes a
                // code through syncWithCode.
                val response = mDataManager.syncWithToken(uri, token)
                fbSyncResponse.postValue(success<SSOTokenResponse?>(response))
            } catch (driverException: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(driverException)?.let { error<String?>(it, null) }
                )
            }
        }
    }

    fun syncGoogleAccount(code: String) {
        viewModelScope.launch {
            googleSyncResponse.postValue(loading<SSOTokenResponse?>(null))
            // Applies the same guard as the Facebook sync, to mGoogleAuthProvider and
            // googleSyncResponse.
            val uri: String? = mGoogleAuthProvider?.ssoConsumerRoute
            if (uri == null) {
                googleSyncResponse.postValue(error<SSOTokenResponse?>("", null))
                return@launch
            }
            try {
                val response = mDataManager.syncWithCode(uri, code)
                googleSyncResponse.postValue(success<SSOTokenResponse?>(response))
            } catch (driverException: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(driverException)?.let { error<String?>(it, null) }
                )
            }
        }
    }

    /**
     * Returns the mutable LiveData itself, so callers can also post to it.
     */
    fun getFBSyncResponse(): MutableLiveData<Resource<SSOTokenResponse?>> {
        return fbSyncResponse
    }

    /**
     * Get Dialog events
     *
     */
    fun deleteEmail1DlgEvent(): MutableLiveData<DialogControlEvents<Boolean?>> {
        return deleteEmail1DlgControlEvent
    }

    fun deleteEmail2DlgEvent(): MutableLiveData<DialogControlEvents<Boolean?>> {
        return deleteEmail2DlgControlEvent
    }

    fun deleteNumber1DlgEvent(): MutableLiveData<DialogControlEvents<Boolean?>> {
        return deleteNumber1DlgControlEvent
    }

    fun deleteNumber2DlgEvent(): MutableLiveData<DialogControlEvents<Boolean?>> {
        return deleteNumber2DlgControlEvent
    }

    /**
     * Observed for both email deletes and number deletes, since both write to deleteEmailResponse.
     */
    fun deleteEmailOrNumberResponse(): MutableLiveData<Resource<DeleteUserEmailResponse?>> {
        return deleteEmailResponse
    }

    /**
     * Handle events
     *
     */
    fun handleDeleteEmail1Click() {
        // Each click posts show(true) to its own LiveData. postValue hands the value to the main
        // thread, so two clicks before delivery can reach observers as one value.
        deleteEmail1DlgControlEvent.postValue(DialogControlEvents.show<Boolean?>(true))
    }

    fun handleDeleteEmail2Click() {
        deleteEmail2DlgControlEvent.postValue(DialogControlEvents.show<Boolean?>(true))
    }

    fun handleDeleteNumber1Click() {
        deleteNumber1DlgControlEvent.postValue(DialogControlEvents.show<Boolean?>(true))
    }

    fun handleDeleteNumber2Click() {
        deleteNumber2DlgControlEvent.postValue(DialogControlEvents.show<Boolean?>(true))
    }

    /**
     * Like the delete dialog getters, each sync getter returns the mutable LiveData itself.
     */
    fun fbSyncDlgEvent(): MutableLiveData<DialogControlEvents<Boolean?>> {
        return fbSyncDlgControlEvent
    }

    fun googleSyncDlgEvent(): MutableLiveData<DialogControlEvents<Boolean?>> {
        return googleSyncDlgControlEvent
    }

    fun hStreamSyncDlgEvent(): MutableLiveData<DialogControlEvents<Boolean?>> {
        return hStreamIdSyncDlgControlEvent
    }

    fun appleSyncDlgEvent(): MutableLiveData<DialogControlEvents<Boolean?>> {
        return appleSyncDlgControlEvent
    }

    /**
     * Only raises the dialog event. The request itself is syncFacebookAccount, which needs a token
     * and a loaded Facebook provider.
     */
    fun handleFBSyncClick() {
        fbSyncDlgControlEvent.postValue(DialogControlEvents.show<Boolean?>(true))
    }

    /**
     * Only raises the dialog event. The request itself is syncGoogleAccount, which needs a code
     * and a loaded Google provider.
     */
    fun handleGoogleSyncClick() {
        googleSyncDlgControlEvent.postValue(DialogControlEvents.show<Boolean?>(true))
    }

    /**
     * Posts show(true) like the other sync clicks. The hStream provider data, once loaded, is held
     * in mHstreamAuthProvider.
     */
    fun handleHstreamSyncClick() {
        hStreamIdSyncDlgControlEvent.postValue(DialogControlEvents.show<Boolean?>(true))
    }

    /**
     * Posts show(true) like the other sync clicks. The Apple provider data, once loaded, is held
     * in mAppleAuthProvider.
     */
    fun handleAppleSyncClick() {
        appleSyncDlgControlEvent.postValue(DialogControlEvents.show<Boolean?>(true))
    }
}
