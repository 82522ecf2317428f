/*
 * Backs the landing screen. It loads the sign-in provider list through NGDataManager, checks
 * whether the entered email is available, and turns each button tap into a one-shot
 * DialogControlEvents value that the fragment observes. The provider payload is cached in memory
 * after a successful fetch, so getSelectedProvider and getSSOEnabledNetworks return nothing useful
 * until fetchAuthProviders has completed. verifyEmail reads whatever setEmail last stored.
 * Failures from both network calls share the single status LiveData rather than their own response
 * LiveData.
 */
package com.pelrotix.nursegrid.android.web.ui.landing.landing_screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.AuthProvidersResponse
import com.pelrotix.nursegrid.android.web.data.model.NGAuthProvider
import com.pelrotix.nursegrid.android.web.data.model.VerifyEmailResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import kotlinx.coroutines.launch

class LandingFragmentViewModel(private val mDataManager: NGDataManager) : ViewModel() {

    /**
     * Cached provider payload. It is null until a fetch succeeds and is replaced on every
     * successful fetch, including with null when the response or its payload is null.
     */
    private var mProviders: ArrayList<NGAuthProvider>? = null
    /**
     * Shared error channel for fetchAuthProviders and verifyEmail. Loading and success states are
     * posted on each call's own LiveData instead.
     */
    val status = MutableLiveData<Resource<String>>()
    val authProvidersResponse = MutableLiveData<Resource<AuthProvidersResponse>>()
    private val verifyEmailResponse = MutableLiveData<Resource<VerifyEmailResponse>>()
    fun getEmailVerificationResponse(): MutableLiveData<Resource<VerifyEmailResponse>> = verifyEmailResponse
    val closeWindowDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val googleBtnDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val fbBtnDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val otherNetworkBtnDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val hStreamIdBtnDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val termsAndConditionsDlgEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val appleBtnDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val supportBtnDlgEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val loginWithSignupEmailAddressDlgEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val nextBtnDlgEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    private val _email = MutableLiveData<String>()
    private val _nextButtonEnabled = MutableLiveData<Boolean>()

    /**
     * The payload is cached before success is posted, so an observer that reacts to success can
     * already look providers up. On failure, authProvidersResponse stays at loading and only
     * status receives the error.
     */
    fun fetchAuthProviders() {
        viewModelScope.launch {
            authProvidersResponse.postValue(Resource.loading(null))
            try {
                val result = mDataManager.fetchAuthProviders()
                mProviders = result?.payload
                authProvidersResponse.postValue(Resource.success(result))
            } catch (throwable: Throwable) {
                // An unparseable error still posts an empty status
                status.postValue(ErrorUtils.parseError(throwable)?.let { error ->
                    Resource.error(error, null)
                })
            }
        }
    }

    /**
     * The email is read at launch time, so setEmail must run first. With no email set, success is
     * posted with a null result and the server is not called.
     */
    fun verifyEmail() {
        viewModelScope.launch {
            verifyEmailResponse.postValue(Resource.loading(null))
            try {
                val value = getEmail().value
                val result = if (value == null) {
                    null
                } else {
                    mDataManager.verifyEmailAvailable(value)
                }
                verifyEmailResponse.postValue(Resource.success(result))
            } catch (throwable: Throwable) {
                // An unparseable error still posts an empty status
                status.postValue(ErrorUtils.parseError(throwable)?.let { error ->
                    Resource.error(error, null)
                })
            }
        }
    }

    /**
     * Linear search in which the first provider with a matching network wins if names repeat. A
     * null network or an unloaded list gives null.
     */
    fun getSelectedProvider(network: String?): NGAuthProvider? {
        if (mProviders != null) {
            for (provider: NGAuthProvider in mProviders!!) {
                if (network != null && provider.network == network) {
                    return provider
                }
            }
        }
        return null
    }

    /**
     * Builds a new list on every call, so callers can modify it without touching the cache. The
     * comparison is case-sensitive because ignoreCase is false, so a provider whose ssoMethod
     * differs from the oauth string only by case is kept.
     */
    fun getSSOEnabledNetworks(): ArrayList<NGAuthProvider> {
        val providers = ArrayList<NGAuthProvider>()
        if (mProviders != null) {
            for (provider: NGAuthProvider in mProviders!!) {
                if (!provider.ssoMethod.equals(NurseGridApplication.getAppContext()?.getString(R.string.oauth), false)) {
                    providers.add(provider)
                }
            }
        }
        return providers
    }

    /**
     * Every click handler uses postValue, so it can be called from any thread. The delivered event
     * is dispatched later on the main thread.
     */
    fun handleCloseBtnClick() {
        closeWindowDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun handleLoginWithSignupEmail() {
        loginWithSignupEmailAddressDlgEvent.postValue(DialogControlEvents.show(true))
    }

    /**
     * Returns the same mutable instance as the public property, so observing either one is
     * equivalent.
     */
    fun loginWithSignupEmailDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return loginWithSignupEmailAddressDlgEvent
    }

    fun closeWindowDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return closeWindowDlgControlEvent
    }

    fun handleGoogleBtnClick() {
        googleBtnDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun googleBtnDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return googleBtnDlgControlEvent
    }

    fun handleFacebookBtnClick() {
        fbBtnDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun fbBtnDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return fbBtnDlgControlEvent
    }

    fun handleAppleBtnClick() {
        appleBtnDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun appleBtnDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return appleBtnDlgControlEvent
    }

    fun handleOtherNetworkBtnClick() {
        otherNetworkBtnDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun otherNetworkBtnDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return otherNetworkBtnDlgControlEvent
    }

    fun handleHStreamIdBtnClick() {
        hStreamIdBtnDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun hstreamIdBtnDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return hStreamIdBtnDlgControlEvent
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

    /**
     * Exposed read-only. Writes go through setEmail so that the next-button state stays in step.
     */
    fun getEmail(): LiveData<String> {
        return _email
    }

    /**
     * Uses setValue, so it must be called on the main thread. The button is enabled only for a
     * non-null, non-empty email: "" disables it, while "a" or " " enables it, since no trimming
     * happens.
     */
    fun setEmail(emailValue: String?) {
        _email.value = emailValue
        setNextButtonEnabled(!Utility.isNullOrEmpty(emailValue))
    }

    fun getNextButtonEnabled(): LiveData<Boolean> {
        return _nextButtonEnabled
    }

    /**
     * Public so the fragment can override the state independently of the email. Also main-thread
     * only.
     */
    fun setNextButtonEnabled(status: Boolean) {
        _nextButtonEnabled.value = status
    }

    /**
     * Only signals the tap; checking the email is a separate verifyEmail call made by the
     * observer.
     */
    fun handleNextButtonClick() {
        nextBtnDlgEvent.postValue(DialogControlEvents.show(true))
    }

    fun nextButtonClickDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return nextBtnDlgEvent
    }
}
