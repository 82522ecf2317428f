/*
 * Backs the email and password sign-in and sign-up screens. It holds the typed email, names and
 * passwords in LiveData and derives sign-in and next button enablement and clear-button visibility
 * from them. Each server method launches in viewModelScope and posts loading to its own LiveData,
 * calls NGDataManager, writes results to preferences or to the cached current user, then posts
 * success. Most failures are parsed by ErrorUtils into an error on the shared status LiveData, but
 * the profile fetchers report only a cancellation or a throwable carrying the closed message,
 * through apiErrorResponse. Button clicks reach the view as DialogControlEvents, and passwords are
 * sent only as SHA-256 hex digests.
 */
package com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.internal.Utility
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.AllEventsResponse
import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBaseResponse
import com.pelrotix.nursegrid.android.web.data.model.ForgotPasswordResponse
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendarsResponse
import com.pelrotix.nursegrid.android.web.data.model.RequirementsResponse
import com.pelrotix.nursegrid.android.web.data.model.RestError
import com.pelrotix.nursegrid.android.web.data.model.SignInResponse
import com.pelrotix.nursegrid.android.web.data.model.SignUpResponse
import com.pelrotix.nursegrid.android.web.data.model.User
import com.pelrotix.nursegrid.android.web.data.model.UserEmailsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserRequirementsResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksitesResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.data.room_database.AppDatabase
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import java.io.IOException
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.Response

/**
 * Some methods use the injected sharedPrefsManager, while others build a new
 * SharedPreferenceManager from the application context for each write; both kinds of access appear
 * side by side.
 */
class EmailPasswordViewModel(private val mDataManager: NGDataManager,
                             private val sharedPrefsManager: SharedPreferenceManager) : ViewModel() {
    /**
     * Shared error channel: every method that catches with ErrorUtils.parseError posts here, so
     * the view needs one observer for all reported failures. A null parse result posts null rather
     * than an error resource.
     */
    val status = MutableLiveData<Resource<String>>()
    val requirementsResponse = MutableLiveData<Resource<UserRequirementsResponse>>()
    val signInResponse = MutableLiveData<Resource<SignInResponse>>()
    val forgotPasswordResponse = MutableLiveData<Resource<ForgotPasswordResponse>>()
    val termsRequirementResponse = MutableLiveData<Resource<RequirementsResponse>>()
    val userShiftsResponse = MutableLiveData<Resource<AllEventsResponse>>()
    /**
     * Despite its type, this never carries emails. getUserEmails posts success(null) here on
     * cancellation, and the profile fetchers do the same when a throwable's message equals
     * closedText, as a signal for the view.
     */
    val apiErrorResponse = MutableLiveData<Resource<UserEmailsResponse>>()
    val reauthResponse = MutableLiveData<Resource<SignInResponse>>()
    val signUpResponse = MutableLiveData<Resource<SignUpResponse>>()
    val userWorksitesResponse = MutableLiveData<Resource<WorksitesResponse>>()
    /**
     * Loading and result states for the personal calendar, event and colleague fetches; the
     * fetched data itself is persisted through SharedPreferenceManager.
     */
    private val personalCalendarsResponse = MutableLiveData<Resource<PersonalCalendarsResponse>>()
    private val userEventsResponse = MutableLiveData<Resource<AllEventsResponse>>()
    private val userColleaguesResponse = MutableLiveData<Resource<ColleagueBaseResponse>>()
    val activateUserOpenEventResponse = MutableLiveData<Resource<BaseResult>>()
    /**
     * Each handle...Click method posts DialogControlEvents.show(true) to one of these, and the
     * matching accessor returns the same object, so observing the field or the accessor sees the
     * same event.
     */
    val backBtnDlgEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val showPasswordBtnDlgEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val showConfirmPasswordBtnDlgEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val forgotPasswordBtnDlgEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val signInBtnDlgEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val clearFirstNameDlgEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val clearLastNameDlgEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val signUpDlgEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val termsAndConditionsDlgEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val supportBtnDlgEvent = MutableLiveData<DialogControlEvents<Boolean>>()


    /**
     * Resolved once at construction and compared with throwable messages in the profile fetchers.
     * If the application context is null this is null, and then any throwable whose message is
     * null also matches.
     */
    private val closedText = NurseGridApplication.appContext?.getString(R.string.closed)

    /**
     * Form state written by the set... methods with value rather than postValue, so those setters
     * must be called on the main thread.
     */
    private val _email = MutableLiveData<String?>()
    private val _firstName = MutableLiveData<String?>()
    private val _lastName = MutableLiveData<String?>()

    /**
     * Typed as CharSequence, but the setters only store Strings; signIn and signUp hash
     * createPassword's toString() result.
     */
    private val _createPassword = MutableLiveData<CharSequence?>()
    private val _confirmPassword = MutableLiveData<CharSequence?>()
    private val _signInButtonEnabled = MutableLiveData<Boolean?>()
    private val _nextButtonEnabled = MutableLiveData<Boolean?>()
    private val _clearEmailButtonVisibility = MutableLiveData<Int?>()
    private val _clearPasswordButtonVisibility = MutableLiveData<Int?>()
    private val _clearLastNameButtonVisibility = MutableLiveData<Int?>()
    private val _clearFirstNameButtonVisibility = MutableLiveData<Int?>()
    private val _signUpButtonBackground = MutableLiveData<Drawable?>()
    private val _signUpButtonColor = MutableLiveData<Int?>()

    /**
     * Email used by signUp only; it is separate from the email LiveData that signIn and
     * forgotPassword read, so the caller must set mEmail before signing up.
     */
    var mEmail: String? = null

    /**
     * Receives any throwable that escapes a launched block, for example one thrown inside a catch,
     * and only prints it, so the coroutine ends without crashing and nothing further is posted.
     */
    val coroutineExceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    /**
     * Renews the session for userId with token. The returned user id is stored, and the client
     * token only when it is neither null nor empty, so an empty token never replaces the stored
     * one; both writes happen before success is posted, so observers can already read the new
     * credentials.
     */
    fun reAuthenticate(userId: Int, token: String) {
        viewModelScope.launch(coroutineExceptionHandler) {
            reauthResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.reAuthenticateUser(userId, token)
                response.payload?.userId?.let { SharedPreferenceManager(NurseGridApplication.appContext).storeUserId(it) }
                if (!Utility.isNullOrEmpty(response.payload?.clientToken)) {
                    response.payload?.clientToken?.let {
                        SharedPreferenceManager(NurseGridApplication.appContext).storeUserToken(it)
                    }
                }
                reauthResponse.postValue(Resource.success(response))
            } catch (t: Throwable) {
                status.postValue(ErrorUtils.parseError(t)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * The result goes to requirementsResponse and any failure to status.
     */
    fun getRequirements() {
        viewModelScope.launch(coroutineExceptionHandler) {
            requirementsResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.getUserRequirements()
                requirementsResponse.postValue(Resource.success(response))
            } catch (t: Throwable) {
                status.postValue(ErrorUtils.parseError(t)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Hashes the current createPassword text and signs in with the email LiveData. The call
     * returns a raw Retrofit Response, so success or failure is decided in verifyResponseError
     * from the status code rather than by an exception. With no email, no call is made and nothing
     * is posted after loading.
     */
    fun signIn() {
        viewModelScope.launch(coroutineExceptionHandler) {
            signInResponse.postValue(Resource.loading(null))
            try {
                val hashedPassword = getHashCode(createPassword.value.toString())
                val response = email.value?.let {
                    mDataManager.signIn(it, hashedPassword)
                }
                response?.let { verifyResponseError(it) }
            } catch (t: Throwable) {
                status.postValue(ErrorUtils.parseError(t)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Creates an account from firstName, lastName and mEmail, all of which must be non-null;
     * otherwise no request is sent and success(null) is posted, so observers must check the data.
     * On a response, the new id and token are stored, the refresh flag is set to false, and the
     * cached user gets the names and a one-entry email list before success is posted.
     */
    fun signUp() {
        viewModelScope.launch(coroutineExceptionHandler) {
            signUpResponse.postValue(Resource.loading(null))
            try {
                val hashedPassword = getHashCode(createPassword.value.toString())
                val response = if (mEmail != null && firstName.value != null && lastName.value != null) {
                    mDataManager.signUp(firstName.value!!, lastName.value!!, mEmail!!, hashedPassword, null)
                } else null

                if (response != null) {
                    SharedPreferenceManager(NurseGridApplication.appContext).storeUserId(response.payload.userId)
                    if (response.payload.clientToken != null) {
                        SharedPreferenceManager(NurseGridApplication.appContext).storeUserToken(response.payload.clientToken!!)
                    }
                    SharedPreferenceManager(NurseGridApplication.appContext).setShouldRefreshData(false)

                    // UserEmail is an inner class, so an outer UserEmailsResponse instance is
                    // built just to create it.
                    val userEmail: UserEmailsResponse.UserEmail = UserEmailsResponse().UserEmail()
                    userEmail.email = mEmail
                    val user: User? = mDataManager.currentUser
                    user?.firstName = firstName.value
                    user?.lastName = lastName.value
                    // Replaces any existing emails with a fresh list holding only the sign-up
                    // address. If currentUser is null, all of these steps are skipped and
                    // storeUserData receives null.
                    user?.emails = ArrayList()
                    user?.emails?.add(userEmail)

                    mDataManager.storeUserData(user)
                }

                signUpResponse.postValue(Resource.success(response))
            } catch (t: Throwable) {
                status.postValue(ErrorUtils.parseError(t)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Accepts the terms for the given requirement id; the result goes to termsRequirementResponse
     * and any failure to status.
     */
    fun handleAcceptedTerms(mManagedDepartmentRequirementId: Int) {
        viewModelScope.launch(coroutineExceptionHandler) {
            termsRequirementResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.acceptTermsAndConditions(mManagedDepartmentRequirementId)
                termsRequirementResponse.postValue(Resource.success(response))
            } catch (t: Throwable) {
                status.postValue(ErrorUtils.parseError(t)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Requests a password reset for the email LiveData. With no email, no call is made and
     * success(null) is posted.
     */
    fun forgotPassword() {
        viewModelScope.launch(coroutineExceptionHandler) {
            forgotPasswordResponse.postValue(Resource.loading(null))
            try {
                val response = email.value?.let {
                    mDataManager.forgotPassword(it)
                }
                forgotPasswordResponse.postValue(Resource.success(response))
            } catch (t: Throwable) {
                status.postValue(ErrorUtils.parseError(t)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Refreshes the cached user's email list and, when nothing has been remembered yet, remembers
     * the first returned address. Failures are never sent to status: cancellation and the closed
     * message post success(null) to apiErrorResponse, and every other throwable is dropped.
     */
    fun getUserEmails() {
        viewModelScope.launch(coroutineExceptionHandler) {
            try {
                val response = mDataManager.getUserEmails()
                if (response?.payload != null) {
                    val user = mDataManager.currentUser
                    // If emails exists, clear() returns Unit, so the elvis branch is skipped. Only
                    // when emails is null does the let assign a new list; either way the list is
                    // empty before addAll. With a null user nothing happens.
                    user?.emails?.clear() ?: user?.emails.let { user?.emails = ArrayList() }
                    response.payload?.let { user?.emails?.addAll(it) }
                    mDataManager.storeUserData(user)
                }
                // Any non-null remembered value blocks this, so only the first sign-in on the
                // device stores an email here.
                if (sharedPrefsManager.getRememberedEmails() == null) {
                    if (response != null) {
                        if (response.payload?.isNotEmpty() == true) {
                            sharedPrefsManager.rememberEmail(response.payload?.get(0)?.email)
                        }
                    }
                }
            } catch (t: CancellationException) {
                // CancellationException is caught before Throwable, so a cancelled request is
                // always signalled rather than falling into the message comparison.
                apiErrorResponse.postValue(Resource.success(null))
            } catch (t: Throwable) {
                if (t.message == closedText) {
                    apiErrorResponse.postValue(Resource.success(null))
                }
            }
        }
    }

    /**
     * Copies the returned image URL onto the cached user and stores it; a null response or payload
     * leaves the user untouched.
     */
    fun getUserPhoto() {
        viewModelScope.launch(coroutineExceptionHandler) {
            try {
                mDataManager.getUserProfilePhoto()?.let {
                    it.payload?.let { photoResponse ->
                        val user = mDataManager.currentUser
                        user?.imageUrl = photoResponse.imageUrl
                        mDataManager.storeUserData(user)
                    }
                }
            } catch (t: Throwable) {
                if (t.message == closedText) {
                    apiErrorResponse.postValue(Resource.success(null))
                }
            }
        }
    }

    /**
     * Copies the calendar and referral tokens onto the cached user; a null response or payload
     * changes nothing.
     */
    fun getUserTokens() {
        viewModelScope.launch(coroutineExceptionHandler) {
            try {
                mDataManager.getUserTokens()?.let {
                    it.payload?.let { tokens ->
                        val user = mDataManager.currentUser
                        user?.calendarToken = tokens.calendar
                        user?.referralToken = tokens.referral
                        mDataManager.storeUserData(user)
                    }
                }
            } catch (t: Throwable) {
                if (t.message == closedText) {
                    apiErrorResponse.postValue(Resource.success(null))
                }
            }
        }
    }

    /**
     * Overwrites the cached user's first and last name with the server's values.
     */
    fun getUserName() {
        viewModelScope.launch(coroutineExceptionHandler) {
            try {
                mDataManager.getUserName()?.let {
                    it.payload?.let { payload ->
                        val user = mDataManager.currentUser
                        user?.firstName = payload.first
                        user?.lastName = payload.last
                        mDataManager.storeUserData(user)
                    }
                }
            } catch (t: Throwable) {
                if (t.message == closedText) apiErrorResponse.postValue(Resource.success(null))
            }
        }
    }

    /**
     * Passes the payload to storeColleaguesResponse even when the response or payload is null,
     * then posts the response.
     */
    fun getUserColleagues() {
        viewModelScope.launch(coroutineExceptionHandler) {
            try {
                val response = mDataManager.getUserColleagues()
                SharedPreferenceManager(NurseGridApplication.appContext).storeColleaguesResponse(response?.payload)
                userColleaguesResponse.postValue(Resource.success(response))
            } catch (t: Throwable) {
                if (t.message == closedText) apiErrorResponse.postValue(Resource.success(null))
            }
        }
    }

    /**
     * Replaces the cached user's worksites whenever a response arrives, even if its payload is
     * null, then posts the response.
     */
    fun getUserWorksites() {
        viewModelScope.launch(coroutineExceptionHandler) {
            try {
                val response = mDataManager.getUserWorksites()
                if (response != null) {
                    val user = mDataManager.currentUser
                    user?.userWorksites = response.payload
                    mDataManager.storeUserData(user)
                }
                userWorksitesResponse.postValue(Resource.success(response))
            } catch (t: Throwable) {
                if (t.message == closedText) apiErrorResponse.postValue(Resource.success(null))
            }
        }
    }

    /**
     * Stores staff pools only when the list is non-empty, so an empty or null result keeps
     * whatever was stored before.
     */
    fun getStaffPools() {
        viewModelScope.launch(coroutineExceptionHandler) {
            try {
                val response = mDataManager.getStaffPools()
                val pools = response?.payload
                if (pools?.isNotEmpty() == true) {
                    SharedPreferenceManager(NurseGridApplication.appContext).storeStaffPools(response?.payload)
                }
            } catch (t: Throwable) {
                if (t.message == closedText) apiErrorResponse.postValue(Resource.success(null))
            }
        }
    }

    /**
     * Replaces the cached user's mobile numbers with the returned payload.
     */
    fun getUserPhoneNumbers() {
        viewModelScope.launch(coroutineExceptionHandler) {
            try {
                mDataManager.getUserPhoneNumbers()?.let {
                    it.payload?.let { payload ->
                        val user = mDataManager.currentUser
                        user?.mobileNumbers = payload
                        mDataManager.storeUserData(user)
                    }
                }
            } catch (t: Throwable) {
                if (t.message == closedText) apiErrorResponse.postValue(Resource.success(null))
            }
        }
    }

    /**
     * Stores the calendars only when a payload is present; unlike the profile fetchers, failures
     * here are reported through status.
     */
    fun getPersonalCalendars() {
        viewModelScope.launch(coroutineExceptionHandler) {
            personalCalendarsResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.getPersonalCalendars()
                response?.payload?.let { payload ->
                    sharedPrefsManager.storePersonalCalendars(payload)
                }
                personalCalendarsResponse.postValue(Resource.success(response))
            } catch (t: Throwable) {
                status.postValue(ErrorUtils.parseError(t)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Fetches events whose type is the lower-cased personal string resource, over CalendarUtils'
     * range. A null start or end date throws at the !! and is reported through status. With no
     * application context, no request is made and success(null) is posted.
     */
    fun getUserEvents() {
        viewModelScope.launch(coroutineExceptionHandler) {
            userEventsResponse.postValue(Resource.loading(null))
            try {
                val response =
                    NurseGridApplication.appContext?.getString(R.string.personal)?.lowercase()?.let {
                        mDataManager.getUserEvents(it, CalendarUtils.getStartDate()!!, CalendarUtils.getEndDate()!!)
                    }
                if (response != null) {
                    response.payload?.personals?.let { sharedPrefsManager.storeUserEvents(it) }
                }
                userEventsResponse.postValue(Resource.success(response))
            } catch (t: Throwable) {
                status.postValue(ErrorUtils.parseError(t)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Loads shift events from two months before now to four months after, computed as yyyyMMdd
     * strings on the calling thread before the launch, then writes them to the local database and
     * cached user. A missing user id or context skips the request and posts success(null).
     * HttpException is kept out of status, while other failures are reported.
     */
    fun getUserShifts() {
        val startCalendar = Calendar.getInstance().apply { add(Calendar.MONTH, -2) }
        val endCalendar = Calendar.getInstance().apply { add(Calendar.MONTH, 4) }

        // SimpleDateFormat uses the device's default locale and time zone, so the day boundary
        // follows the device settings.
        val dateFormat = SimpleDateFormat("yyyyMMdd")
        val startdate = dateFormat.format(startCalendar.time)
        val enddate = dateFormat.format(endCalendar.time)

        viewModelScope.launch(coroutineExceptionHandler) {
            userShiftsResponse.postValue(Resource.loading(null))
            try {
                val id = mDataManager.getCurrentUserId()
                val response = NurseGridApplication.appContext?.getString(R.string.shift)?.lowercase()?.let {
                    id?.let { _ ->
                        mDataManager.getUserEvents(
                            it,
                            startdate,
                            enddate
                        )
                    }
                }
                response?.let { updateLocalDB(it) }
                userShiftsResponse.postValue(Resource.success(response))
            } catch (t: Throwable) {
                if (t !is HttpException) {
                    status.postValue(ErrorUtils.parseError(t)?.let { Resource.error(it, null) })
                }
            }
        }
    }

    /**
     * The result goes to activateUserOpenEventResponse and any failure to status.
     */
    fun activateUserOpenEvent() {
        viewModelScope.launch(coroutineExceptionHandler) {
            activateUserOpenEventResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.activateUserOpenEvent()
                activateUserOpenEventResponse.postValue(Resource.success(response))
            } catch (t: Throwable) {
                status.postValue(ErrorUtils.parseError(t)?.let { Resource.error(it, null) })
            }
        }
    }


    /**
     * AppDatabase.get receives both the context and the current user id. If either is null, no
     * database is written, but the cached user is still updated.
     */
    private fun updateLocalDB(shiftsResult: AllEventsResponse) {
        val nurseGridDatabase = mDataManager.getCurrentUserId()?.let { NurseGridApplication.appContext?.let { it1 -> AppDatabase.get(it1, it) } }
        // An empty shift list changes neither the database nor the cached user, so previously
        // loaded shifts remain.
        if (shiftsResult.payload.shifts.isNotEmpty()) {
            nurseGridDatabase?.shiftDao()?.insert(shiftsResult.payload.shifts)
            val user = mDataManager.currentUser
            if (user?.shifts == null) {
                user?.shifts = shiftsResult.payload.shifts
            } else {
                // An existing list is cleared and refilled in place rather than replaced, so
                // anything holding that same list object sees the new shifts.
                user.shifts?.clear()
                user.shifts?.addAll(shiftsResult.payload.shifts)
            }
            mDataManager.storeUserData(user)
        }
    }

    /**
     * Only code 200 counts as success; any other code, including another 2xx, goes to the error
     * branch. On success the user id and token are stored before success is posted. On failure the
     * body is parsed with Gson into RestError and its message is posted to status; a null message
     * posts null.
     */
    private fun verifyResponseError(response: Response<SignInResponse>) {
        if (response.code() == 200) {
            val body = response.body()?.payload
            body?.userId?.let { SharedPreferenceManager(NurseGridApplication.appContext).storeUserId(it) }
            body?.clientToken?.let { SharedPreferenceManager(NurseGridApplication.appContext).storeUserToken(it) }
            signInResponse.postValue(Resource.success(response.body()))
        } else {
            try {
                val errorBody = response.errorBody()?.string() ?: ""
                val gson = Gson()
                val adapter = gson.fromJson(errorBody, RestError::class.java)
                status.postValue(adapter.getErrorMessage()?.let { Resource.error(it, null) })
            } catch (e: IOException) {
                e.printStackTrace()
                Log.e("EmailPasswordViewModel", "Invalid user credentials")
            }
        }
    }

    /**
     * These click handlers use postValue, so they may be called from any thread; observers receive
     * the event on the main thread.
     */
    fun handleBackButtonClick() {
        backBtnDlgEvent.postValue(DialogControlEvents.show(true))
    }

    fun backButtonClickDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return backBtnDlgEvent
    }

    fun handleShowCreatePasswordClick() {
        showPasswordBtnDlgEvent.postValue(DialogControlEvents.show(true))
    }

    fun showCreatePasswordClickEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return showPasswordBtnDlgEvent
    }

    fun handleShowConfirmPasswordClick() {
        showConfirmPasswordBtnDlgEvent.postValue(DialogControlEvents.show(true))
    }

    fun showConfirmPasswordClickEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return showConfirmPasswordBtnDlgEvent
    }

    fun handleForgotPasswordClick() {
        forgotPasswordBtnDlgEvent.postValue(DialogControlEvents.show(true))
    }

    fun forgotPasswordButtonClickEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return forgotPasswordBtnDlgEvent
    }

    fun handleSignInButtonClick() {
        signInBtnDlgEvent.postValue(DialogControlEvents.show(true))
    }

    fun signInButtonClickDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return signInBtnDlgEvent
    }

    fun clearLastNameClickDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return clearLastNameDlgEvent
    }

    fun clearFirstNameClickDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return clearFirstNameDlgEvent
    }

    fun handleSignUpButtonClick() {
        signUpDlgEvent.postValue(DialogControlEvents.show(true))
    }

    fun signUpClickDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return signUpDlgEvent
    }

    val email: LiveData<String?> get() = _email

    /**
     * Stores the email and recomputes sign-in enablement, which needs a non-empty email and a
     * password longer than zero. For example, email "x" with an empty password gives false, and
     * typing one password character makes it true. The clear button shows only while the email is
     * non-empty.
     */
    fun setEmail(emailValue: String?) {
        _email.value = emailValue
        val enableButton = (!Utility.isNullOrEmpty(email.value) && (createPassword.value?.length ?: 0) > 0)
        setSignInButtonEnabled(enableButton)
        setClearEmailButtonVisibility(if (Utility.isNullOrEmpty(email.value)) View.GONE else View.VISIBLE)
    }

    val firstName: LiveData<String?> get() = _firstName

    /**
     * Next is enabled only when both names are non-empty; setLastName applies the same rule, so
     * either field can complete it.
     */
    fun setFirstName(firstNameValue: String?) {
        _firstName.value = firstNameValue
        val enableButton = (!Utility.isNullOrEmpty(firstName.value) && !Utility.isNullOrEmpty(lastName.value))
        setNextButtonVisibility(enableButton)
        setClearFirstNameButtonVisibility(if (Utility.isNullOrEmpty(firstName.value)) View.GONE else View.VISIBLE)
    }

    val lastName: LiveData<String?> get() = _lastName

    fun setLastName(lastNameValue: String?) {
        _lastName.value = lastNameValue
        val enableButton = (!Utility.isNullOrEmpty(firstName.value) && !Utility.isNullOrEmpty(lastName.value))
        setNextButtonVisibility(enableButton)
        setClearLastNameButtonVisibility(if (Utility.isNullOrEmpty(lastName.value)) View.GONE else View.VISIBLE)
    }

    val createPassword: LiveData<CharSequence?> get() = _createPassword

    /**
     * Applies the same enablement rule as setEmail, so the order in which email and password are
     * typed does not matter.
     */
    fun setCreatePassword(passwordValue: String?) {
        _createPassword.value = passwordValue
        val enableButton = (!Utility.isNullOrEmpty(email.value) && (createPassword.value?.length ?: 0) > 0)
        setSignInButtonEnabled(enableButton)
        setClearPasswordButtonVisibility(if (createPassword.value.isNullOrEmpty()) View.GONE else View.VISIBLE)
    }

    val confirmPassword: LiveData<CharSequence?> get() = _confirmPassword

    /**
     * Writes the same sign-in flag and clear-password visibility as setCreatePassword, so
     * whichever of the two setters ran last decides both values.
     */
    fun setConfirmPassword(passwordValue: String?) {
        _confirmPassword.value = passwordValue
        val enableButton = (!Utility.isNullOrEmpty(email.value) && (confirmPassword.value?.length ?: 0) > 0)
        setSignInButtonEnabled(enableButton)
        setClearPasswordButtonVisibility(if (confirmPassword.value.isNullOrEmpty()) View.GONE else View.VISIBLE)
    }

    fun getSignInButtonEnabled(): LiveData<Boolean?> = _signInButtonEnabled

    fun setSignInButtonEnabled(status: Boolean) {
        _signInButtonEnabled.value = status
    }

    fun getClearEmailButton(): LiveData<Int?> = _clearEmailButtonVisibility

    fun setClearEmailButtonVisibility(status: Int) {
        _clearEmailButtonVisibility.value = status
    }

    fun getClearPasswordButton(): LiveData<Int?> = _clearPasswordButtonVisibility

    fun setClearPasswordButtonVisibility(status: Int) {
        _clearPasswordButtonVisibility.value = status
    }

    fun setClearFirstNameButtonVisibility(status: Int) {
        _clearFirstNameButtonVisibility.value = status
    }

    fun setClearLastNameButtonVisibility(status: Int) {
        _clearLastNameButtonVisibility.value = status
    }

    fun setNextButtonVisibility(status: Boolean) {
        _nextButtonEnabled.value = status
    }

    fun setSignUpButtonBackground(status: Drawable?) {
        _signUpButtonBackground.value = status
    }

    fun setSignUpButtonColor(status: Int) {
        _signUpButtonColor.value = status
    }

    fun handleTermsAndConditionsButtonClick() {
        termsAndConditionsDlgEvent.postValue(DialogControlEvents.show(true))
    }

    fun termsAndConditionsBtnDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return termsAndConditionsDlgEvent
    }

    fun handleContactSupportButtonClick() {
        supportBtnDlgEvent.postValue(DialogControlEvents.show(true))
    }

    fun supportBtnClickDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return supportBtnDlgEvent
    }

    // Lower-case hex string of the SHA-256 digest of the UTF-8 bytes
    private fun getHashCode(original: String): String {
        // Each byte is formatted with %02x, and a Byte argument is formatted as unsigned, so -1
        // becomes "ff" and 16 becomes "10". The 32-byte digest therefore always yields 64
        // characters, built up by string concatenation in the fold.
        return MessageDigest.getInstance("SHA-256").digest(original.toByteArray())
            .fold("", { str, it -> str + "%02x".format(it) })
    }
}
