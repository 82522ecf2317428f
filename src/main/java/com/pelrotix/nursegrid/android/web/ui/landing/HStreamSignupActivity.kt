/*
 * Decides at each start whether to show a force-update screen, the landing sign-up fragment, or
 * resume a stored session, and drives Facebook, Google and SSO sign-in until the user is sent to
 * the calendar or notification settings screen. A provider token or code goes to OAuthViewModel;
 * its success calls reAuthenticate, whose success fires analytics and asks EmailPasswordViewModel
 * for the user's details and requirements. Requirements either show a terms dialog or go to
 * registerPubNub, which checks Google Play services and then navigates. Several fields carry state
 * from one callback to a later one: mProvider, connectedAccountLoginType and
 * mManagedDepartmentRequirementId. setupViewModel must run before setupObserver and before
 * loadScreen, because the view model fields are lateinit.
 */
package com.pelrotix.nursegrid.android.web.ui.landing

import android.app.Activity
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.transition.Fade
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.data.model.NGAuthProvider
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.NetworkConnectionInterceptor
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.LandingActivityBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.landing.s_s_o.SSOActivity
import com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel
import com.pelrotix.nursegrid.android.web.ui.landing.sign_in_other_network.SignInOtherNetworkClickListener
import com.pelrotix.nursegrid.android.web.ui.landing.sign_up.HStreamSignupFragment
import com.pelrotix.nursegrid.android.web.ui.notification_options.NotificationSettingsActivity
import com.pelrotix.nursegrid.android.web.ui.webview.WebviewActivity
import com.pelrotix.nursegrid.android.web.ui.worksites_list.WorksitesViewModel
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import io.embrace.android.embracesdk.Embrace
import io.intercom.android.sdk.Intercom
import java.net.HttpURLConnection
import java.util.HashMap

class HStreamSignupActivity :
    BaseActivity(), SignInOtherNetworkClickListener {
    /**
     * Stays null when the force-update layout is used, because that layout is set without data
     * binding.
     */
    private var binding: LandingActivityBinding? = null
    /**
     * These three are assigned in onCreate before setupViewModel, which reads mNGService; touching
     * them earlier throws because they are lateinit.
     */
    private lateinit var mNGService: NGApiService
    private lateinit var mNGDataManager: NGDataManager
    private lateinit var prefManager: SharedPreferenceManager

    /**
     * Handles the token exchange and re-authentication; its LiveData results are consumed in
     * setupObserver.
     */
    private lateinit var mViewModel: OAuthViewModel
    private lateinit var emailPasswordViewModel: EmailPasswordViewModel
    private lateinit var mWorksitesViewModel: WorksitesViewModel
    /**
     * Assigned only in showLandingScreen, and only when no fragment with the landing tag exists
     * yet.
     */
    lateinit var fragment: HStreamSignupFragment
    /**
     * A new manager is created on every Facebook login; onActivityResult forwards results to it
     * and does nothing with it while it is null.
     */
    private var mCallbackManager: CallbackManager? = null
    private var mToken: String? = null
    /**
     * Set by every provider button handler and read later for ssoConsumerRoute when the Google or
     * Facebook result comes back.
     */
    private var mProvider: NGAuthProvider? = null
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Sent as the analytics authorization property; it is never set on the stored-session re-auth
     * path, so the property then becomes the string "null".
     */
    private var connectedAccountLoginType: String? = null
    /**
     * Filled from the requirements bundle just before the terms dialog and passed to
     * handleAcceptedTerms if the user accepts.
     */
    private var mManagedDepartmentRequirementId: Int? = 0
    private var mUserId = 0
    /**
     * From the SIGNUP_LOGIN_INDEX extra: 1 routes to notification settings, anything else to the
     * calendar; 0 picks the logged-in analytics event, anything else the signed-up event.
     */
    private var mSignUpLogInIndex = 0
    private var mSelectedTabIndex: Int = 0
    /**
     * True only when the DOWNTIME extra is 6001; it switches both the layout in onCreate and the
     * behaviour of onStart.
     */
    private var requiresForceUpdate = false
    private var error: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set; the Fade exit transition is
        // used by the scene-transition launch in navigateToNotificationSettingsPage.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.exitTransition = Fade()

        super.onCreate(savedInstanceState)

        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager = Injection.provideNGDataManager(mNGService, mContext)
        prefManager = SharedPreferenceManager(mContext)

        if (intent != null) {
            // DOWNTIME codes: 0 (or no extra) does nothing, 503 shows the maintenance dialog, 5001
            // the forced-logout error, and 6001 requests a force update. Any other value, such as
            // the 400 sent by restartLoginActivity, matches no branch and is ignored.
            val downTime = intent.getIntExtra("DOWNTIME", 0)
            when {
                downTime == 0 -> {
                    /* do nothing */
                }
                downTime == HttpURLConnection.HTTP_UNAVAILABLE -> {
                    val message = getString(R.string.under_maintenance)
                    showMaintenanceDialogView(message)
                }
                downTime == 5001 -> {
                    val title = getString(R.string.error)
                    val message = getString(R.string.forced_logout_message)
                    showErrorView(title, message)
                }
                downTime == 6001 -> {
                    requiresForceUpdate = true
                }
            }
            mSignUpLogInIndex = intent.getIntExtra("SIGNUP_LOGIN_INDEX", 0)
            mSelectedTabIndex = intent.getIntExtra("CAROUSEL_TAB_INDEX", 0)
        }

        FirebaseApp.initializeApp(this)

        // The force-update layout replaces the whole landing UI; onStart then only wires its
        // update button.
        if (requiresForceUpdate) {
            //App showing update screen frame
            setContentView(R.layout.force_update)
        } else {
            binding = DataBindingUtil.setContentView<ViewDataBinding>(
                this,
                R.layout.landing_activity
            ) as LandingActivityBinding
        }

        // Order matters: observers need the view models, and updateNumberOfVisits needs
        // prefManager from above.
        setupViewModel()
        setupObserver()
        updateNumberOfVisits()

        // restartLoginActivity always sends EMAIL, with "" by default, so setEmail can be called
        // with an empty string.
        val email = intent.getStringExtra("EMAIL")
        if (email != null) {
            emailPasswordViewModel.setEmail(email)
        }
    }

    override fun onStart() {
        super.onStart()

        // onStart runs every time the activity becomes visible, so this listener is re-attached
        // and loadScreen re-run on each return, not only once.
        if (requiresForceUpdate) {

            findViewById<Button>(R.id.button_update).setOnClickListener {

                // ActivityNotFoundException is thrown when no installed app can open the store
                // URL, and a toast is shown instead.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.play_store_url))
                        )
                    )
                } catch (exception: ActivityNotFoundException) {
                    Toast.makeText(
                        mContext,
                        getString(R.string.android_app_upd_play_service_not_found),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

        } else {
            loadScreen()
            // The extra is read again on every start, so the same error is shown each time the
            // activity comes back into view.
            error = intent.getStringExtra("ERROR_MESSAGE")
            if (!error.isNullOrEmpty()) {
                error?.let { showErrorView("Error", it) }
            }
        }
    }

    private fun loadScreen() {

        // A user id of -1 or 0 means no stored session. A null id (no data manager) falls to the
        // else branch, where the token is also null and the landing screen is shown.
        val userId = mDataManager?.currentUserId

        when {
            userId == -1 || userId == 0 -> { showLandingScreen() }
            else -> {
                val token = mDataManager?.authToken
                when {
                    token.isNullOrEmpty() -> showLandingScreen()
                    else -> {
                        userId?.let {
                            val networkConnection = NetworkConnectionInterceptor(mContext)
                            when {
                                // isConnected is compared with true so a null result counts as
                                // offline.
                                networkConnection.isConnected(mContext) == true -> {
                                    // Online, the stored session is verified and the result
                                    // arrives in the getReAuthenticateResponse observer; offline,
                                    // the user goes straight to the calendar without verification.
                                    mViewModel.reAuthenticate(
                                        userId,
                                        token
                                    )
                                    Log.d("LandingActivity ::", "NetworkConnectionInterceptor(it1).isConnected(it1) } == true")
                                }
                                else -> {
                                    Log.d("LandingActivity ::","startiing calendarActivity:")
                                    navigateToCalendar()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * setIntent is not called, so getIntent keeps returning the original intent and the new
     * intent's extras are not read by onStart.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 9000 is the request code given to getErrorDialog in registerPubNub. After a successful
        // Play services resolution the requirements step is run again; on failure only a toast is
        // shown and no navigation happens.
        if (requestCode == 9000) {
            if (resultCode == RESULT_OK) {
                emailPasswordViewModel.getRequirements()
            } else {
                showToast(getString(R.string.google_play_services_error))
            }
        } else {
            // Every other request code goes to super and to the Facebook callback manager.
            super.onActivityResult(requestCode, resultCode, data)
            mCallbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handleGoogleSignIn(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when Google sign-in failed; the exception's message is
            // shown as an error.
            val account: GoogleSignInAccount? = completedTask.getResult(ApiException::class.java)

            account?.let {
                connectedAccountLoginType = getString(R.string.google)
                // The one-time server auth code is exchanged at the provider's consumer route; the
                // outcome arrives in getTokenWithRouteCodeResponse.
                mViewModel.getTokenFromConsumerRouteWithCode(
                    mProvider?.ssoConsumerRoute,
                    it.serverAuthCode
                )
            }
        } catch (e: ApiException) {
            showErrorView(e.localizedMessage ?: "")
        }
    }

    /**
     * Super is never called, so back never finishes this activity. With an empty back stack,
     * popBackStackImmediate has nothing to pop and back does nothing.
     */
    override fun onBackPressed() {
        val canDismiss = getGetFragmentBackStackStatus()
        if (!canDismiss) {
            supportFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * Returns true only when the top back-stack entry's name matches the tag of a
     * BaseLandingFragment whose loading spinner is visible. Entries therefore need a name equal to
     * their fragment tag for the spinner to block back.
     */
    private fun getGetFragmentBackStackStatus(): Boolean {
        if (supportFragmentManager.backStackEntryCount == 0) {
            return false
        }

        val frag = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name

        return supportFragmentManager.findFragmentByTag(frag) is BaseLandingFragment
                && (supportFragmentManager.findFragmentByTag(frag) as BaseLandingFragment?)?.loadingSpinnerVisibility == View.VISIBLE
    }

    /**
     * The toolbar home arrow reuses the back logic; returning true for every item keeps all items
     * from reaching super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return true
    }

    /**
     * Method for loading default landing screen.
     */
    private fun showLandingScreen() {
        // The tag check keeps a second copy from being added when onStart runs again or the
        // fragment is restored after recreation.
        if (supportFragmentManager.findFragmentByTag("LANDING_SCREEN_FRAGMENT") == null) {
            // The email may come from the EMAIL extra set in onCreate; with no email it falls back
            // to "".
            fragment = HStreamSignupFragment.newInstance(emailPasswordViewModel.email.value.orEmpty())

            supportFragmentManager.beginTransaction().add(
                R.id.fragment_container,
                fragment,
                "LANDING_SCREEN_FRAGMENT"
            ).commit()

        }
    }

    /**
     * Method for loading GCal auth screen.
     */
    private fun startGoogleAuthScreen(gso: GoogleSignInOptions) {
        // The previous Google account is signed out before the sign-in intent is launched; signOut
        // is not awaited. The result comes back through resultLauncher.
        val client = GoogleSignIn.getClient(this, gso)

        client.signOut()
        resultLauncher.launch(client.signInIntent)
    }

    private fun navigateToNextScreen() {
        if (mSignUpLogInIndex == 1) {
            navigateToNotificationSettingsPage()
        } else {
            navigateToCalendar()
        }
    }

    /**
     * finishAffinity removes this activity and those below it in the task, so back from the
     * calendar does not return here.
     */
    fun navigateToCalendar() {
        val intent = Intent(mContext, CalendarActivity::class.java)
        intent.putExtra("navigated_from", "EMAIL_PASSWORD_INPUT_FRAGMENT")
        startActivity(intent)
        ActivityCompat.finishAffinity(this)
    }

    fun navigateToNotificationSettingsPage() {
        val intent = Intent(mContext, NotificationSettingsActivity::class.java)
        // The scene-transition bundle is what makes the Fade exit transition from onCreate take
        // effect.
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
        ActivityCompat.finishAffinity(this)
    }

    /**
     * Positive sends the stored managed-department id to handleAcceptedTerms, and nothing is sent
     * if the id is null; the result arrives in termsRequirementResponse. Negative clears the
     * session.
     */
    private fun handleTermsAndConditionDialog(parsedContent: String) {
        DialogBuilder(mContext, parsedContent, object : DialogBuilder.DialogCallback {
            override fun callbackPositive() {
                mManagedDepartmentRequirementId?.let {
                    emailPasswordViewModel.handleAcceptedTerms(it)
                }
            }

            override fun callbackNegative() {
                handleDeclinedTerms()
            }
        })
    }

    fun handleDeclinedTerms() {
        // The email is read before clearDatabase, because currentUser comes from the data being
        // cleared; it is handed to rememberEmail before the shared preferences are cleared.
        val userName = mDataManager?.currentUser?.emails?.getOrNull(0)?.email ?: ""
        prefManager.rememberEmail(userName)
        prefManager.clearSharedPrefs()
        mDataManager?.clearDatabase()
        val errorMessage = getString(R.string.terms_and_conditions)
        showErrorView(errorMessage)
    }


    /**
     * Stores the session values and checks Google Play services before moving on.
     */
    fun registerPubNub(userId: Int, token: String) {
        mUserId = userId
        mToken = token

        // Success navigates at once. A resolvable error shows Google's dialog, whose result comes
        // back to onActivityResult with code 9000; if no dialog can be built, the flow navigates
        // anyway. An error that cannot be resolved is only logged to Embrace, and the user stays
        // on this screen.
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(mContext)
        when {
            result != ConnectionResult.SUCCESS -> {
                if (googleAPI.isUserResolvableError(result)) {
                    val errorDialog = googleAPI.getErrorDialog(
                        this,
                        result,
                        9000
                    )
                    // Without a resolution dialog the flow goes on as usual
                    if (errorDialog != null) errorDialog.show() else navigateToNextScreen()
                } else
                     Embrace.getInstance().logError("Error registering PubNub with userId :" + mDataManager?.currentUserId )

            }
            else -> navigateToNextScreen()
        }
    }

    /**
     * DOWNTIME 400 matches no branch in onCreate, so the new instance shows no dialog.
     * FLAG_ACTIVITY_NEW_TASK is needed because the intent is started with a reference to the
     * application context.
     */
    fun restartLoginActivity(email: String = "") {
        val intent = Intent(
            NurseGridApplication.appContext,
            HStreamSignupActivity::class.java
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("EMAIL", email)
        intent.putExtra("DOWNTIME", 400)
        finish()
        startActivity(intent)
    }

    /* mixpanel events fired once the user is authenticated. */
    private fun fireThirdPartyMPEvents() {
        val properties = HashMap<String, String>()
        // For example, after a Google login the property value is the google string; on the
        // stored-session path it is "null".
        properties[getString(R.string.authorization_prop_name)] = connectedAccountLoginType.toString()

        // Index 0 records a login; any other index, including 2, records a sign-up.
        if (mSignUpLogInIndex == 0) {
            AnalyticsUtils.fireMixpanelEvent(
                getString(R.string.logged_in_event_name),
                properties
            )
        } else {
            AnalyticsUtils.fireMixpanelEvent(
                getString(R.string.signed_up_event_name),
                properties
            )
        }
    }

    /**
     * With an existing token, a DELETE on the user's permissions runs first and its callback
     * starts the login; without a token, the login starts directly. Each click therefore starts
     * exactly one login.
     */
    override fun onFacebookButtonClicked(provider: NGAuthProvider?) {
        mProvider = provider
        graphRevokeUserStatusPermission()
        if (AccessToken.getCurrentAccessToken() == null) loginToFacebook()
    }

    override fun onGoogleButtonClicked(provider: NGAuthProvider?) {
        mProvider = provider
        initiateGCalSignIn()
    }

    private fun loginToFacebook() {
        // Logging out first and forcing WEB_ONLY makes the user go through the web login dialog
        // again. The callback is registered after the login call; its result arrives later through
        // onActivityResult and mCallbackManager.
        mCallbackManager = CallbackManager.Factory.create()
        val facebookLogin = LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY)
        val loginManager: LoginManager = facebookLogin
        loginManager.logOut()
        loginManager.unregisterCallback(mCallbackManager)
        loginManager.logInWithReadPermissions(
            this,
            Constants.FACEBOOK_PERMISSIONS
        )
        loginManager.registerCallback(mCallbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                /* User successfully logged in to facebook. Fetch token with this token. */
                connectedAccountLoginType = getString(R.string.facebook)
                // The Facebook access token is exchanged at the provider's consumer route; the
                // outcome arrives in getTokenWithRouteTokenResponse.
                mViewModel.getTokenFromConsumerRouteWithToken(
                    mProvider?.ssoConsumerRoute,
                    loginResult.accessToken.token
                )
            }

            override fun onCancel() {
                showToast(R.string.canceled)
            }

            override fun onError(exception: FacebookException) {
                // A FacebookException with no message is dropped without any feedback.
                val localizedMessage = exception.message
                if (localizedMessage != null) {
                    showErrorView(R.string.error, localizedMessage)
                }
            }
        })
    }

    /**
     * Request user's limited permissions requests, i.e. revoke or deny facebook permissions for app.
     */
    private fun graphRevokeUserStatusPermission() {
        // With no current token there is nothing to revoke, and onFacebookButtonClicked starts the
        // login itself.
        val currentAccessToken = AccessToken.getCurrentAccessToken() ?: return

        // The callback starts loginToFacebook whether or not the DELETE succeeded.
        val graphRequest = GraphRequest.newGraphPathRequest(currentAccessToken, "/me/permissions/") {
                // Handle callback on user's limited permissions.
                loginToFacebook()
            }
        graphRequest.httpMethod = HttpMethod.DELETE
        graphRequest.executeAsync()
    }

    private fun initiateGCalSignIn() {
        // With a null provider, or when the view model returns no options, no sign-in screen is
        // launched.
        val options = mProvider?.let { mViewModel.requestGoogleToken(it, true) }
        if (options != null) {
            startGoogleAuthScreen(options)
        }
    }

    /**
     * Other networks and Apple share the SSO screen, with both indexes left at their default of 0.
     */
    override fun onOtherNetworkButtonClicked(provider: NGAuthProvider?) {
        launchSSOCustomerAuthScreen(provider)
    }

    override fun onAppleButtonClicked(provider: NGAuthProvider?) {
        launchSSOCustomerAuthScreen(provider)
    }

    override fun onHealthStreamIdClicked(
        provider: NGAuthProvider?,
        action: Int,
        hStreamAction: Int
    ) {
        // action and hStreamAction travel to SSOActivity as SIGNUP_LOGIN_INDEX and
        // HSTREAM_LOGIN_INDEX.
        launchSSOCustomerAuthScreen(provider, action, hStreamAction)
    }

    private fun launchSSOCustomerAuthScreen(
        provider: NGAuthProvider?,
        index: Int = 0,
        hStreamIndex: Int = 0
    ) {
        mProvider = provider
        // The network name becomes the analytics login type even when no route exists and nothing
        // is launched.
        connectedAccountLoginType = provider?.network

        val consumerRoute = provider?.ssoRoute
        consumerRoute?.let {
            val intent = Intent(mContext, SSOActivity::class.java)
            intent.putExtra("SSO_AUTH_ROUTE", consumerRoute)
            intent.putExtra("NETWORK_NAME", provider?.network)
            intent.putExtra("SIGNUP_LOGIN_INDEX", index)
            intent.putExtra("HSTREAM_LOGIN_INDEX", hStreamIndex)
            // The SSO outcome comes back through webViewResultLauncher.
            webViewResultLauncher.launch(intent)
        }
    }

    fun loadTermsAndConditionScreen() {

        val url = mContext.getString(R.string.ng_terms_condition_url)
        val intent = Intent(mContext, WebviewActivity::class.java)
        intent.putExtra("INTENT_WEBVIEW_URL", url)
        startActivity(intent)
    }

    fun contactSupportScreen() {
        registerIntercomUser()
        // getMobileChatSupport can be null; null counts as false and leads to the email route.
        if (prefManager.getMobileChatSupport() == true) {
            Intercom.client().displayMessenger()
        } else {
            // A null currentUser skips Intercom registration but still opens the messenger or the
            // email chooser.
            val intent = Intent(android.content.Intent.ACTION_SEND).apply {
                type = "plain/text"
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    getString(R.string.ng_question_email_subject)
                )//email subject
                putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf(getString(R.string.support_email))
                )//email address
            }
            startActivity(Intent.createChooser(intent, "Send mail..."))
        }
    }

    private fun registerIntercomUser() {
        val currentUser = mDataManager?.currentUser
        currentUser?.let { Constants.registerIntercomUser(it) }
    }

    /**
     * To initialize ViewModel.
     */
    private fun setupViewModel() {
        // ViewModelProviders scopes each view model to this activity, so the same instances come
        // back after a configuration change. Each factory gets its own data manager from
        // Injection.
        mViewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(OAuthViewModel::class.java)

        emailPasswordViewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(
            EmailPasswordViewModel::class.java
        )

        mWorksitesViewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(
            WorksitesViewModel::class.java
        )
    }

    /**
     * To initialize observers on networking responses.
     */
    private fun setupObserver() {
        // General status results only hide the spinner and show errors; they never navigate.
        mViewModel.getStatus().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { errorMessage -> showErrorView(errorMessage) }
                }
                else -> {}
            }
        })

        // Successful re-authentication starts the post-login chain. Of the four requests sent,
        // this class acts only on the requirements result, in the requirementsResponse observer.
        mViewModel.getReAuthenticateResponse().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // A success with null data hides the spinner but does nothing else, leaving
                    // the user on this screen.
                    it.data?.let {
                        /**
                         * Once user get authenticated, enable mixpanel here
                         */
                        enableMixpanelSettings()

                        /**
                         * Trigger sign in or sign up {@link com.mixpanel.android.mpmetrics.MixpanelAPI} event here.
                         */
                        fireThirdPartyMPEvents()

                        emailPasswordViewModel.getUserEmails()

                        emailPasswordViewModel.getUserName()

                        emailPasswordViewModel.getUserPhoneNumbers()

                        emailPasswordViewModel.getRequirements()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { errorMessage -> showErrorView(errorMessage) }
                }
                else -> {}
            }
        })

        // This requirements result skips the terms dialog and goes straight to registerPubNub with
        // the stored id and token; if either is null, nothing happens.
        mViewModel.getRequirementsResponse().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()

                    it.data?.let { response ->
                        val userId = mDataManager?.currentUserId
                        userId?.run {
                            val token = mDataManager?.authToken
                            token?.run { registerPubNub(userId, token) }
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { errorMessage -> showErrorView(errorMessage) }
                }
                else -> {}
            }
        })

        // Service for user to auth with consumerRoute
        mViewModel.getTokenWithRouteCodeResponse().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // The exchanged payload's userId and clientToken are fed back into
                    // reAuthenticate, so the Google flow rejoins the stored-session path at
                    // getReAuthenticateResponse.
                    it.data?.let { response ->
                        response.payload?.let {
                            mViewModel.reAuthenticate(response.payload?.userId, response.payload?.clientToken)
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { errorMessage -> showErrorView(errorMessage) }
                }
                else -> {}
            }
        })

        // Service for user to auth with consumerRoute
        mViewModel.getTokenWithRouteTokenResponse().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let { response ->
                        hideLoadingAnimation()
                        // Same as the Google code path: the Facebook token exchange also ends in
                        // reAuthenticate.
                        response.payload?.let {
                            mViewModel.reAuthenticate(response.payload?.userId, response.payload?.clientToken)
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { errorMessage -> showErrorView(errorMessage) }
                }
                else -> {}
            }
        })

        // A successful shifts response with data moves straight on to navigateToNextScreen.
        emailPasswordViewModel.userShiftsResponse.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let {
                        hideLoadingAnimation()
                        navigateToNextScreen()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { errorMessage -> showErrorView(errorMessage) }
                }
                else -> {}
            }
        })

        emailPasswordViewModel.requirementsResponse.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // storeUserRequirements returns a Bundle; when the payload is null the bundle
                    // is null and the flow falls through to registerPubNub.
                    it.data?.let { response ->
                        val bundle = response.payload?.let { payload ->
                            mNGDataManager.storeUserRequirements(payload)
                        }

                        val parsedContent = bundle?.getString("TERMS_AND_CONDITIONS")
                        // Non-empty terms text means the user must accept first; registerPubNub
                        // then runs only after termsRequirementResponse succeeds.
                        if (!parsedContent.isNullOrEmpty()) {
                            mManagedDepartmentRequirementId =
                                bundle?.getInt("MANAGED_DEPT_ID")
                            handleTermsAndConditionDialog(parsedContent)
                        } else {
                            val userId = mNGDataManager.currentUserId
                            userId?.run {
                                val token = mNGDataManager.authToken
                                token?.run { registerPubNub(userId, token) }
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { errorMessage -> showErrorView(errorMessage) }
                }
                else -> {}
            }
        })

        // Accepted terms resume the same path as the no-terms case: registerPubNub, then
        // navigation.
        emailPasswordViewModel.termsRequirementResponse.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let { response ->
                        val userId = mNGDataManager.currentUserId
                        userId?.run {
                            val token = mNGDataManager.authToken
                            token?.run { registerPubNub(userId, token) }
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { errorMessage -> showErrorView(errorMessage) }
                }
                else -> {}
            }
        })
    }

    private fun updateNumberOfVisits() {
        val previousCount = prefManager.getNumberOfVisits()
        // A null stored count skips the write; otherwise, for example, 3 becomes 4 and is saved.
        val newCount = previousCount?.plus(1)

        val properties = HashMap<String, String>()
        properties["numberOfVisits"] = newCount.toString()

        if (newCount != null) {
            prefManager.setNumberOfVisits(newCount)
        }
    }

    /**
     * registerForActivityResult runs as a property initializer during construction, which meets
     * the rule that it must be called before the activity starts. Results other than RESULT_OK are
     * ignored.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult())
    { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            handleGoogleSignIn(task)
        }
    }

    private var webViewResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a cancelled SSO result is handled here; RESULT_OK does nothing in this
            // launcher.
            if (it.resultCode == AppCompatActivity.RESULT_CANCELED) {
                val extras = it.data
                extras?.let { extras ->
                    when (val param = extras.getStringExtra("ERROR_MESSAGE")) {
                        "OAUTH-1101" -> {
                            DialogBuilder(
                                mContext,
                                getString(R.string.hstream_account_missing),
                                getString(R.string.hstream_account_missing_message),
                                object : DialogBuilder.DialogCallback {
                                    override fun callbackPositive() {

                                    }

                                    override fun callbackNegative() {

                                    }

                                },
                                false
                            )
                        }
                        else -> {
                            param?.let { DialogBuilder(mContext, it) }
                        }
                    }
                }
            }
        }

}
