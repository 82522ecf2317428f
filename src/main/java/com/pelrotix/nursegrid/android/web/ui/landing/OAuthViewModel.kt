/*
 * Holds the state for the sign-in and landing flow: each public action launches a coroutine in
 * viewModelScope that posts loading, calls NGDataManager, and posts the result to its own
 * LiveData. Every failure goes to the one shared statusData stream instead of the action's own
 * stream, so screens need to observe both. Auth providers fetched by getAuthProviders are kept in
 * memory so getSelectedProvider can look them up later. The Google helpers build sign-in options
 * from resource-configured scopes and a per-environment server id. The shift fetch also caches
 * results in the per-user local database and in the stored user record.
 */
package com.pelrotix.nursegrid.android.web.ui.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.internal.Utility
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.AllEventsResponse
import com.pelrotix.nursegrid.android.web.data.model.AuthProvidersResponse
import com.pelrotix.nursegrid.android.web.data.model.NGAuthProvider
import com.pelrotix.nursegrid.android.web.data.model.RequirementsResponse
import com.pelrotix.nursegrid.android.web.data.model.SSOTokenResponse
import com.pelrotix.nursegrid.android.web.data.model.SignInResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.data.room_database.AppDatabase
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Both dependencies come in through the constructor, so a factory or injector has to supply them.
 */
class OAuthViewModel(private val mDataManager: NGDataManager,
                     private val sharedPrefsManager: SharedPreferenceManager) : ViewModel() {

    /**
     * This is the single error channel for every action below; a failed call leaves that action's
     * own LiveData at loading and posts here instead.
     */
    private val statusData = MutableLiveData<Resource<String>>()
    private val authProvidersData = MutableLiveData<Resource<AuthProvidersResponse>>()
    private val requirementsData = MutableLiveData<Resource<RequirementsResponse>>()
    /**
     * getTokenFromConsumerRouteWithCode and sendGoogleServerAuthForSync both post to this stream,
     * so an observer cannot tell which of the two produced a value.
     */
    private val tokenWithRouteCodeData = MutableLiveData<Resource<SSOTokenResponse>>()
    private val tokenWithRouteTokenData = MutableLiveData<Resource<SSOTokenResponse>>()
    private val reAuthData = MutableLiveData<Resource<SignInResponse>>()
    private val shiftsData = MutableLiveData<Resource<AllEventsResponse>>()

    /**
     *  Auth Provider properties
     */
    private var mProviders: ArrayList<NGAuthProvider>? = null
    /**
     * requestGoogleToken appends to this list on every call and nothing here clears it, so calling
     * it twice leaves each configured scope in the list twice.
     */
    var allGoogleScopes: ArrayList<Scope> = ArrayList()

    fun getAuthProviders() {
        viewModelScope.launch {
            authProvidersData.postValue(Resource.loading(null))
            try {
                val response =  mDataManager.fetchAuthProviders()
                // The payload is cached before success is posted, so an observer reacting to
                // success can already call getSelectedProvider.
                mProviders = response?.payload
                authProvidersData.postValue(Resource.success(response))
            } catch (e: Throwable) {
                // If ErrorUtils.parseError returns null, the let yields null and statusData
                // receives a null value rather than an error resource.
                statusData.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    fun handleAcceptedTerms(mManagedDepartmentRequirementId: Int) {
        viewModelScope.launch {
            requirementsData.postValue(Resource.loading(null))
            try {
                val response = mDataManager.acceptTermsAndConditions(mManagedDepartmentRequirementId)
                requirementsData.postValue(Resource.success(response))
            } catch (e: Throwable) {
                statusData.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    fun getTokenFromConsumerRouteWithCode(route: String?, token: String?) {
        viewModelScope.launch {
            tokenWithRouteCodeData.postValue(Resource.loading(null))
            try {
                // When either argument is null, no request is made and observers get success with
                // a null response, so they must null-check the payload.
                val response = if (route != null && token != null) {
                    mDataManager.getTokenFromConsumerRouteWithCode(route, token)
                } else {
                    null
                }
                tokenWithRouteCodeData.postValue(Resource.success(response))
            } catch (e: Throwable) {
                statusData.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    fun sendGoogleServerAuthForSync(route: String?, token: String?) {
        viewModelScope.launch {
            tokenWithRouteCodeData.postValue(Resource.loading(null))
            try {
                val response = if (route != null && token != null) {
                    // Passing false adds the full calendar scope to the resource scopes, so the
                    // server gets the same scope list a non-sign-in Google request would ask for.
                    mDataManager.sendGoogleTokenForSync(route, token, getIntendedScopes(false))
                } else {
                    null
                }
                tokenWithRouteCodeData.postValue(Resource.success(response))
            } catch (e: Throwable) {
                statusData.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    fun getTokenFromConsumerRouteWithToken(route: String?, token: String?) {
        viewModelScope.launch {
            tokenWithRouteTokenData.postValue(Resource.loading(null))
            try {
                val response = if (route != null && token != null) {
                    mDataManager.getTokenFromConsumerRouteWithToken(route, token)
                } else {
                    null
                }
                tokenWithRouteTokenData.postValue(Resource.success(response))
            } catch (e: Throwable) {
                statusData.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Runs the same null-argument rule as the token calls: if the user id or client token is
     * missing, it posts success(null) and makes no request.
     */
    fun reAuthenticate(userId: Int?, clientToken: String?) {
        viewModelScope.launch {
            reAuthData.postValue(Resource.loading(null))
            try {
                val response = if (userId != null && clientToken != null) {
                    mDataManager.reAuthenticate(userId, clientToken)
                } else {
                    null
                }
                // The new user id and token are written to preferences before success is posted,
                // so anything reacting to the success reads the refreshed credentials.
                response?.payload?.userId?.let { sharedPrefsManager.storeUserId(it) }
                response?.payload?.clientToken?.let { sharedPrefsManager.storeUserToken(it) }
                reAuthData.postValue(Resource.success(response))
            } catch (e: Throwable) {
                statusData.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    fun getUserShifts() {
        // Set up calendar dates
        val todayStart = Calendar.getInstance()
        // The window runs from two months before now to four months after, six months in all,
        // computed on the calling thread before the coroutine starts.
        todayStart.add(Calendar.MONTH, -2)
        val afterDate = Calendar.getInstance()
        afterDate.add(Calendar.MONTH, 4)

        // The pattern yyyyMMdd with Locale.US gives eight ASCII digits no matter what locale the
        // device uses.
        var sdfDate = SimpleDateFormat("yyyyMMdd", Locale.US)
        // Get String formatted dates:
        var today = sdfDate.format(todayStart.time)
        var afterwards = sdfDate.format(afterDate.time)
        viewModelScope.launch {
            shiftsData.postValue(Resource.loading(null))
            try {
                val appContext = NurseGridApplication.appContext
                val response = if (appContext != null) {
                    // The event type sent to the server is the shift string resource in lowercase,
                    // so it follows the device locale's translation of that resource.
                    var string = appContext.getString(R.string.shift).lowercase()
                    mDataManager.getUserEvents(string, today, afterwards)
                } else {
                    null
                }
                // Caching runs inside the coroutine before success is posted, so observers see the
                // database and stored user already updated.
                if (response != null) {
                    storeUserShiftsToPrefs(response)
                }
                shiftsData.postValue(Resource.success(response))
            } catch (e: Throwable) {
                statusData.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    fun getStatus(): LiveData<Resource<String>> {
        return statusData
    }


    fun getRequirementsResponse(): MutableLiveData<Resource<RequirementsResponse>> {
        return requirementsData
    }

    fun getTokenWithRouteCodeResponse(): MutableLiveData<Resource<SSOTokenResponse>> {
        return tokenWithRouteCodeData
    }

    fun getTokenWithRouteTokenResponse(): MutableLiveData<Resource<SSOTokenResponse>> {
        return tokenWithRouteTokenData
    }

    fun getReAuthenticateResponse(): MutableLiveData<Resource<SignInResponse>> {
        return reAuthData
    }

    fun getAuthProviderResponse(): MutableLiveData<Resource<AuthProvidersResponse>> {
        return authProvidersData
    }

    fun getUserShiftsResponse(): MutableLiveData<Resource<AllEventsResponse>> {
        return shiftsData
    }

    /**
     * Writes a non-empty shift list to two places, the per-user Room database and the stored user
     * object. An empty or null list changes neither.
     */
    private fun storeUserShiftsToPrefs(shiftsResult: AllEventsResponse) {
        val appContext = NurseGridApplication.appContext
        val localDb: AppDatabase?
        val currentUserId = appContext?.let { mDataManager.getCurrentUserId() }
        if (appContext != null && currentUserId != null) {
            localDb = AppDatabase.get(appContext, currentUserId)
        } else {
            localDb = null
        }
        if (shiftsResult.payload?.shifts?.isNotEmpty() == true) {
            // Cache the shifts in the local database
            localDb?.shiftDao()?.insert(shiftsResult.payload?.shifts!!)

            // Cache the shifts in SharedPreferences
            var user = mDataManager.getCurrentUser()
            if (user != null) {
                // A null list is replaced by the payload list itself, while an existing list is
                // cleared and refilled in place, so other holders of that list see the new
                // contents.
                if (user.shifts == null) {
                    // User has no shifts currently stored in shared preferences. Just add all the newly fetched ones.
                    user.shifts = shiftsResult.payload?.shifts
                } else {
                    // User has shifts currently stored in shared preferences. Clear them out and then add all the ones that were just fetched in.
                    user.shifts?.clear()
                    shiftsResult.payload?.shifts?.let { user.shifts?.addAll(it) }
                }
            }
            mDataManager.storeUserData(user)
        }
    }

    /**
     * Does a linear scan of the providers from the last getAuthProviders call and returns the
     * first whose network matches. It returns null before that call finishes or when network is
     * null.
     */
    fun getSelectedProvider(network: String?): NGAuthProvider? {
        mProviders?.forEach {
            if (network != null && it.network.equals(network)) {
                return it
            }
        }
        return null
    }


    /**
     * Google Property Related Functions
     */
    fun requestGoogleToken(mProvider: NGAuthProvider, isFromNGSignInScreen: Boolean): GoogleSignInOptions? {
        var result: GoogleSignInOptions? = null
        val appContext = NurseGridApplication.appContext
        // The dev server id is the default and stays in place when none of the when branches below
        // matches. The branches are checked in order, so the first resource that equals prod picks
        // the id.
        var serverId: String? = getAppResourceString(R.string.dev_google_server_id)

        val scopesFromArray = getIntendedScopes(isFromNGSignInScreen)

        // Each scope string from getIntendedScopes becomes a Play Services Scope, and the new
        // scopes are added to any already in allGoogleScopes.
        for (s in scopesFromArray) {
            val newScope = Scope(s)
            allGoogleScopes.add(newScope)
        }

        when {
            "prod" == appContext?.getString(R.string.whiskey_dev) ||
                    "prod" == appContext?.getString(R.string.tango_dev) ||
                    "prod" == appContext?.getString(R.string.foxtrot_dev)-> {
                serverId = getAppResourceString(R.string.dev_google_server_id)
            }
            "prod" == appContext?.getString(R.string.stage_env) -> {
                serverId = getAppResourceString(R.string.stage_google_server_id)
            }
            "prod" == appContext?.getString(R.string.prod_env) -> {
                serverId = getAppResourceString(R.string.prod_google_server_id)
            }
        }

        // With scopes present, the options ask for profile, email, a server auth code with forced
        // refresh, and the scopes. Without scopes, they drop the extra scopes. With no server id,
        // the method returns null.
        if (!Utility.isNullOrEmpty(allGoogleScopes) && serverId != null) {
            // requestScopes takes one required Scope followed by varargs, so the first element
            // fills the required slot and the whole list is also spread as the varargs.
            result = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestProfile()
                    .requestEmail()
                    .requestServerAuthCode(serverId, true)
                    .requestScopes(
                        allGoogleScopes[0],
                        *allGoogleScopes.toTypedArray()
                    )
                    .build()
        } else if (serverId != null) {

            result = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestServerAuthCode(serverId, true)
                    .requestProfile()
                    .requestEmail()
                    .build()
        }
        return result
    }

    /**
     * Returns null when the application context is not yet set, which leaves serverId null and
     * makes requestGoogleToken return null.
     */
    private fun getAppResourceString(id: Int): String? {
        return NurseGridApplication.appContext?.getString(id)
    }

    /**
     * Returns the calendar scopes configured in resources. Callers outside the app's own sign-in
     * screen also get the full calendar scope.
     */
    private fun getIntendedScopes(isFromNGSignInScreen: Boolean): ArrayList<String> {
        var scopesFromArray = NurseGridApplication.appContext?.resources?.getStringArray(R.array.google_calendar_scopes)?.toList() as ArrayList<String>

        // The sign-in screen gets only the resource scopes, while the sync and other flows also
        // get read-write calendar access.
        if (!isFromNGSignInScreen) {
            scopesFromArray.add("https://www.googleapis.com/auth/calendar")
        }

        return scopesFromArray
    }
}
