/*
 * Decides where a user goes on launch and runs every sign-in path into the app. onCreate reads the
 * intent extras into state: a DOWNTIME code, tab indices and a prefill email. It then picks either
 * the force-update layout or the landing layout, and wires the view models and their observers.
 * onStart either hooks up the update button or checks the stored user id and token, and then
 * re-authenticates, opens the calendar offline or shows the landing fragment. Facebook, Google and
 * SSO sign-ins each end in a token that feeds reAuthenticate. Its success loads user data and
 * requirements, which lead to a terms dialog or to registerPubNub, and from there to notification
 * settings or the calendar.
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
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.internal.Utility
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
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.NGAuthProvider
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.NetworkConnectionInterceptor
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.LandingActivityBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingScreenFragment
import com.pelrotix.nursegrid.android.web.ui.landing.s_s_o.SSOActivity
import com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel
import com.pelrotix.nursegrid.android.web.ui.landing.sign_in_other_network.SignInOtherNetworkClickListener
import com.pelrotix.nursegrid.android.web.ui.notification_options.NotificationSettingsActivity
import com.pelrotix.nursegrid.android.web.ui.webview.WebviewActivity
import com.pelrotix.nursegrid.android.web.ui.worksites_list.WorksitesViewModel
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import io.embrace.android.embracesdk.Embrace
import io.intercom.android.sdk.Intercom
import java.util.HashMap

/**
 * Receives the sign-in button callbacks through SignInOtherNetworkClickListener, so the landing
 * fragments hand provider clicks to this activity.
 */
class LandingActivity : BaseActivity(), SignInOtherNetworkClickListener {

    /**
     * Assigned only when requiresForceUpdate is false, so reading it on the force-update path
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: LandingActivityBinding

    /**
     * Holds the ERROR_MESSAGE extra, re-read on every onStart.
     */
    private var error: String? = null

    /**
     * Created anew by each loginToFacebook call; while it is null, onActivityResult has nothing to
     * forward Facebook results to.
     */
    private var mCallbackManager: CallbackManager? = null
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Set by each button handler; its ssoConsumerRoute is the route used later when the Google
     * code or Facebook token is exchanged.
     */
    private var mProvider: NGAuthProvider? = null

    private lateinit var mViewModel: OAuthViewModel

    private lateinit var mWorksitesViewModel: WorksitesViewModel

    /**
     * Built once in onCreate and used to create mNGDataManager and the view model factories.
     */
    private lateinit var mNGService: NGApiService
    /**
     * The requirement observers read user id and token from this instance, while loadScreen and
     * the other observers read the base class's mDataManager.
     */
    private lateinit var mNGDataManager: NGDataManager

    /**
     * Comes from the SIGNUP_LOGIN_INDEX extra. 0 fires the logged-in event, while 1 sends the user
     * to notification settings instead of the calendar; it is also passed on to the fragment and
     * SSOActivity.
     */
    private var mSignUpLogInIndex: Int = 0
    private var mSelectedTabIndex: Int = 0
    private var mUserId: Int = 0
    private var mToken: String? = null
    /**
     * Set to the Google or Facebook string or to provider.network; fireThirdPartyMPEvents uses
     * toString(), so a null value is sent as "null".
     */
    private var connectedAccountLoginType: String? = null
    /**
     * Set only by DOWNTIME 6001; it switches both the layout in onCreate and the branch taken in
     * onStart.
     */
    private var requiresForceUpdate = false

    // Shared Preferences Manager
    private lateinit var prefManager: SharedPreferenceManager

    private lateinit var emailPasswordViewModel: EmailPasswordViewModel

    lateinit var fragment: LandingScreenFragment

    /**
     * Starts at 0 and is replaced by MANAGED_DEPT_ID when a terms dialog is shown; it is passed to
     * handleAcceptedTerms on accept and can become null if the lookup yields null.
     */
    private var mManagedDepartmentRequirementId: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestFeature must run before any content is set, which is why it comes ahead of
        // super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        val fade = Fade()
        // This fade is the exit animation used by the scene transition in
        // navigateToNotificationSettingsPage.
        window.exitTransition = fade
        super.onCreate(savedInstanceState)
        // The service and data manager must exist before setupViewModel, which passes mNGService
        // into each factory.
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager = Injection.provideNGDataManager(mNGService, mContext)
        prefManager = SharedPreferenceManager(mContext)

        intent?.apply {
            // A missing extra reads as 0 and matches no branch. 503 shows the maintenance dialog,
            // 5001 the forced-logout error and 6001 sets force update, while any other value, such
            // as 400 from restartLoginActivity, shows nothing.
            val errorCode = getIntExtra("DOWNTIME", 0)
            if (errorCode != 0 && errorCode == 503) {
                val title = getString(R.string.under_maintenance)
                showMaintenanceDialogView(title)
            } else if (errorCode == 5001) {
                val title = getString(R.string.error)
                val error = getString(R.string.forced_logout_message)
                showErrorView(title, error)
            } else if (errorCode == 6001) {
                requiresForceUpdate = true
            }
            // Both indices are read on every launch and default to 0; they are later handed to
            // LandingScreenFragment and SSOActivity.
            mSignUpLogInIndex = getIntExtra("SIGNUP_LOGIN_INDEX", 0)
            mSelectedTabIndex = getIntExtra("CAROUSEL_TAB_INDEX", 0)
        }

        FirebaseApp.initializeApp(this)

        if (requiresForceUpdate) {
            // The force-update layout has no fragment container; onStart finds its button by id
            // instead of going through binding.
            setContentView(R.layout.force_update)
        } else {
            binding =
                DataBindingUtil.setContentView<LandingActivityBinding>(this, R.layout.landing_activity)
        }

        // View models must exist before setupObserver, because it observes both lateinit view
        // models; updateNumberOfVisits needs prefManager, which is set above.
        setupViewModel()
        setupObserver()
        updateNumberOfVisits()

        // Stored in emailPasswordViewModel before onStart, so showLandingScreen can pass it to the
        // new fragment through email.value.
        val emailFromLogout = intent.getStringExtra("EMAIL")
        emailFromLogout?.let {
            emailPasswordViewModel.setEmail(it)
        }
    }

    /**
     * Registered in a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. Results other than RESULT_OK are dropped silently.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
                handleGoogleSignIn(task)
            }
        }

    /**
     * Only RESULT_CANCELED with an ERROR_MESSAGE extra is acted on. "OAUTH-1101" shows a dialog
     * whose positive button opens signup, and any other message is shown as is; RESULT_OK triggers
     * nothing here.
     */
    private val webViewResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            // Handle the result of SSOActivity here
            if (result.resultCode == Activity.RESULT_CANCELED) {
                // Handle case when SSOActivity is finished
                result.data?.apply {
                    getStringExtra("ERROR_MESSAGE")?.let { message ->
                        when (message) {
                            "OAUTH-1101" -> {
                                DialogBuilder(mContext,
                                    getString(R.string.hstream_account_missing),
                                    getString(R.string.hstream_account_missing_message),
                                    object : DialogBuilder.DialogCallback {
                                        override fun callbackPositive() {
                                            switchToSignup()
                                        }

                                        override fun callbackNegative() {

                                        }
                                    },
                                    false
                                )
                            }
                            else -> {
                                DialogBuilder(mContext, message)
                            }
                        }
                    }
                }
            }
        }

    /**
     * Runs each time the activity becomes visible, so loadScreen can repeat; showLandingScreen's
     * tag check keeps that from stacking fragments.
     */
    override fun onStart() {
        super.onStart()
        if (requiresForceUpdate) {
            // Opens the store URL with ACTION_VIEW; if no app can handle it, a toast replaces the
            // crash.
            findViewById<Button>(R.id.button_update).setOnClickListener {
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
                        )
                        .show()
                }
            }
        } else {
            loadScreen()
            // Read from the launch intent on every start, so the same error dialog reappears each
            // time the activity returns to the foreground.
            error = intent.getStringExtra("ERROR_MESSAGE")
                if(!Utility.isNullOrEmpty(error)) {
                    error?.let { showErrorView("Error", it) }
                }

        }
    }

    /**
     * Example: user id 42 with token "abc" while online calls reAuthenticate; the same values
     * while offline go straight to the calendar on the stored session. An id of -1 or 0, or an
     * empty token, shows the landing screen, and so does a null data manager, because its null id
     * leads to a null token.
     */
    private fun loadScreen() {
        val userId = mDataManager?.currentUserId
        if (userId == -1 || userId == 0) {
            showLandingScreen()
        } else {
            val token = mDataManager?.authToken
            if (token.isNullOrEmpty()) {
                showLandingScreen()
            } else {
                userId?.apply {
                    // The apply block only wraps the non-null id; the connectivity check chooses
                    // between a network re-authentication and the offline shortcut.
                    if (NetworkConnectionInterceptor(mContext).isConnected(mContext)) {
                        mViewModel.reAuthenticate(userId, token)
                        Log.d("LandingActivity ::","NetworkConnectionInterceptor(it1).isConnected(it1) } == true")
                    } else {
                        Log.d("LandingActivity ::","startiing calendarActivity:")
                        navigateToCalendar()
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    /**
     * Request code 9000 matches the Play services error dialog in registerPubNub. On success the
     * requirements are fetched again, which leads back into registerPubNub. Every other code goes
     * to the Facebook callback manager.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 9000) {
            if (resultCode == RESULT_OK) {
                emailPasswordViewModel.getRequirements()
            } else {
                showToast(getString(R.string.google_play_services_error))
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
            mCallbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handleGoogleSignIn(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed, which routes the failure to the
            // catch; a null account is ignored.
            val account = completedTask.getResult(ApiException::class.java)
            if (account != null) {
                connectedAccountLoginType = getString(R.string.google)
                // Exchanges the server auth code through the provider's consumer route; the result
                // arrives in getTokenWithRouteCodeResponse.
                mViewModel.getTokenFromConsumerRouteWithCode(mProvider?.ssoConsumerRoute,
                    account.serverAuthCode)
            }
        } catch (e: ApiException) {
            showErrorView(e.localizedMessage ?: "")
        }
    }

    /**
     * Back is ignored while the top fragment shows its loading spinner. With an empty back stack
     * nothing is popped and super is not called, so the activity stays open.
     */
    override fun onBackPressed() {
        if (!getGetFragmentBackStackStatus()) {
            supportFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * Looks up the top back stack entry's fragment by using the entry name as its tag, which
     * assumes both were given the same string. The result is true only for a BaseLandingFragment
     * whose spinner is VISIBLE.
     */
    private fun getGetFragmentBackStackStatus(): Boolean {
        if (supportFragmentManager.backStackEntryCount == 0) {
            return false
        }
        val tag =
            supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
                .name
        if (supportFragmentManager.findFragmentByTag(tag) is BaseLandingFragment) {
            val toolbarFragment: BaseLandingFragment? =
                supportFragmentManager.findFragmentByTag(tag) as BaseLandingFragment?
            return ((toolbarFragment?.loadingSpinnerVisibility) == View.VISIBLE)
        }
        return false
    }

    /**
     * The toolbar home button reuses the back handling, and every item reports itself as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return true
    }

    private fun showLandingScreen() {
        // The tag check keeps repeated onStart calls from adding a second landing fragment.
        if (supportFragmentManager.findFragmentByTag("LANDING_SCREEN_FRAGMENT") == null) {
            fragment =
                LandingScreenFragment.newInstance(mSignUpLogInIndex, mSelectedTabIndex, emailPasswordViewModel.email.value ?: "")
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, fragment, "LANDING_SCREEN_FRAGMENT")
                .commit()
        }
    }

    /**
     * Also reached from the positive button of the missing-account dialog shown after an SSO
     * result.
     */
    fun switchToSignup(){
        val intent = Intent(this, HStreamSignupActivity::class.java)
        startActivity(intent)
    }

    // Starting GCal Login Screen
    private fun startGoogleAuthScreen(gso: GoogleSignInOptions) {
        // Signing out first clears the client's last account, so the sign-in flow is not answered
        // silently by a cached choice.
        val googleSignInClient = GoogleSignIn.getClient(this, gso)
        googleSignInClient.signOut()
        // Showing google sign in screen
        val signInIntent = googleSignInClient.signInIntent
        resultLauncher.launch(signInIntent)
    }

    /**
     * Index 1 goes to notification settings; every other value goes to the calendar.
     */
    private fun navigateToNextScreen() {
        if (mSignUpLogInIndex == 1) {
            navigateToNotificationSettingsPage()
        } else {
            navigateToCalendar()
        }
    }

    fun navigateToCalendar() {
        val intent = Intent(mContext, CalendarActivity::class.java)
        intent.putExtra("navigated_from", "EMAIL_PASSWORD_INPUT_FRAGMENT")
        startActivity(intent)
        // finishAffinity closes this and every activity below it in the task, so back from the
        // calendar does not return here.
        ActivityCompat.finishAffinity(this)
    }

    fun navigateToNotificationSettingsPage() {
        val intent = Intent(mContext, NotificationSettingsActivity::class.java)
        // The scene transition bundle plays the Fade set as the exit transition in onCreate.
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
        ActivityCompat.finishAffinity(this)
    }

    private fun handleTermsAndConditionDialog(parsedContent: String) {
        // Accepting sends the stored requirement id, and the reply arrives in
        // termsRequirementResponse; declining wipes local data.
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
        // The email is read before the shared preferences and the database are cleared, so it can
        // be remembered again for the next login.
        val currentUser = mDataManager?.currentUser
        val email = currentUser?.emails?.get(0)?.email ?: ""
        prefManager.clearSharedPrefs()
        prefManager.rememberEmail(email)
        mDataManager?.clearDatabase()
        showErrorView(getString(R.string.terms_and_conditions))
    }

    /**
     * Stores the id and token, then checks Play services. A resolvable problem shows a dialog
     * using request 9000, and if no dialog can be built it navigates at once. An unresolvable
     * problem is only logged and leaves the user on this screen.
     */
    fun registerPubNub(userId: Int, token: String) {
        mUserId = userId
        mToken = token

        // Checking that Google Play services are available before continuing.
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(mContext)

        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, 9000)?.show() ?: navigateToNextScreen()
            } else {
                Embrace.getInstance().logError("Error registering PubNub with userId :" + mDataManager?.currentUserId)
            }
        } else {
            navigateToNextScreen()
        }
    }

    fun restartLoginActivity(email: String = "") {
        // The application context needs FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP brings an existing
        // LandingActivity instance to the top instead of stacking a new one.
        val appContext = NurseGridApplication.appContext
        val intent = Intent(appContext, LandingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("EMAIL", email)
        // 400 matches none of the DOWNTIME branches in onCreate, so the restart shows no dialog.
        intent.putExtra("DOWNTIME", 400)
        finish()
        startActivity(intent)
    }

    /**
     * Index 0 records a login event and any other value a signup event; both carry the connected
     * account type.
     */
    private fun fireThirdPartyMPEvents() {
        val mMPProperty = HashMap<String, String>()
        mMPProperty[getString(R.string.authorization_prop_name)] = connectedAccountLoginType.toString()
        if (mSignUpLogInIndex == 0) {
            AnalyticsUtils.fireMixpanelEvent(getString(R.string.logged_in_event_name),
                mMPProperty)
        } else {
            AnalyticsUtils.fireMixpanelEvent(getString(R.string.signed_up_event_name),
                mMPProperty)
        }
    }

    //region Social Sign In Bottons
    override fun onFacebookButtonClicked(provider: NGAuthProvider?) {
        // Stored before revocation, because the asynchronous login callback reads mProvider when
        // it exchanges the token.
        mProvider = provider
        // Revocation runs only when a current access token exists. Its DELETE callback calls
        // loginToFacebook once the request completes; without a token, login starts directly.
        graphRevokeUserStatusPermission()
    }

    override fun onGoogleButtonClicked(provider: NGAuthProvider?) {
        // The provider's options decide whether a Google sign-in screen is shown at all.
        mProvider = provider
        initiateGCalSignIn()
    }

    private fun loginToFacebook() {
        // A fresh manager for each attempt, which onActivityResult forwards the Facebook result
        // to.
        mCallbackManager = CallbackManager.Factory.create()
        val loginManager = LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY)
        // Logging out first drops any cached session, so each click asks for a new login.
        loginManager.logOut()

        loginManager.unregisterCallback(mCallbackManager)
        loginManager.logInWithReadPermissions(this, Constants.FACEBOOK_PERMISSIONS)
        // Registered after the login starts, but before the result can come back through
        // onActivityResult. A successful token is exchanged through
        // getTokenWithRouteTokenResponse.
        loginManager.registerCallback(mCallbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    connectedAccountLoginType = getString(R.string.facebook)
                    mViewModel.getTokenFromConsumerRouteWithToken(
                        mProvider?.ssoConsumerRoute,
                        result.accessToken.token
                    )
                }

                override fun onCancel() {
                    showToast(R.string.canceled)
                }

                override fun onError(error: FacebookException) {
                    // An error without a message shows nothing.
                    error.message?.let { showErrorView(R.string.error, it) }
                }
            })
    }

    private fun graphRevokeUserStatusPermission() {
        val accessToken = AccessToken.getCurrentAccessToken() ?: return loginToFacebook()
        // Deletes the app's granted permissions for the current user. The callback ignores the
        // response, so login proceeds whether the delete worked or not.
        val request = GraphRequest.newGraphPathRequest(
            accessToken,
            "/me/permissions/"
        ) {
            loginToFacebook()
        }
        request.httpMethod = HttpMethod.DELETE
        request.executeAsync()
    }

    private fun initiateGCalSignIn() {
        // requestGoogleToken builds the GoogleSignInOptions. A null provider or null options means
        // no screen is launched.
        val connectOptions = mProvider?.let { mViewModel.requestGoogleToken(it, true) }
        if (connectOptions != null) {
            startGoogleAuthScreen(connectOptions)
        }
    }

    override fun onOtherNetworkButtonClicked(provider: NGAuthProvider?) {
        // Passes 0 for both actions; only the third argument reaches SSOActivity, as
        // HSTREAM_LOGIN_INDEX.
        launchSSOCustomerAuthScreen(provider, 0, 0)
    }

    override fun onAppleButtonClicked(provider: NGAuthProvider?) {
        launchSSOCustomerAuthScreen(provider, 0, 0)
    }

    override fun onHealthStreamIdClicked(provider: NGAuthProvider?, action: Int, hStreamAction: Int) {
        // Only hStreamAction is forwarded into the intent; action is not used by
        // launchSSOCustomerAuthScreen.
        launchSSOCustomerAuthScreen(provider, action, hStreamAction)
    }

    private fun launchSSOCustomerAuthScreen(provider: NGAuthProvider?, action: Int, hStreamAction: Int) {
        // Shared by the other network, Apple and HealthStream sign in buttons
        mProvider = provider
        // The account type is recorded before launching, so the analytics event after
        // re-authentication names the network.
        connectedAccountLoginType = provider?.network
        // A provider without ssoRoute launches nothing; the result comes back to
        // webViewResultLauncher.
        provider?.ssoRoute?.let { ssoRoute ->
            Intent(mContext, SSOActivity::class.java).apply {
                putExtra("SSO_AUTH_ROUTE", ssoRoute)
                putExtra("NETWORK_NAME", provider.network)
                putExtra("SIGNUP_LOGIN_INDEX", mSignUpLogInIndex)
                putExtra("HSTREAM_LOGIN_INDEX", hStreamAction)
                webViewResultLauncher.launch(this)
            }
        }
    }
    //endregion

    fun loadTermsAndConditionScreen() {
        val termsAndConditionUrl = mContext.getString(R.string.ng_terms_condition_url)
        // WebviewActivity reads the URL from the INTENT_WEBVIEW_URL extra.
        val webIntent = Intent(mContext, WebviewActivity::class.java).apply {
            putExtra("INTENT_WEBVIEW_URL", termsAndConditionUrl)
        }
        startActivity(webIntent)
    }

    fun contactSupportScreen() {
        // Registers the user before either path, so the messenger opens for a known user.
        registerIntercomUser()
        // Comparing with true treats a null setting as off, which falls back to the email chooser.
        if (prefManager.getMobileChatSupport() == true) {
            Intercom.client().displayMessenger()
        } else {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.type = "plain/text"
            // Add data to the intent, the receiving app will decide what to do with it.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.ng_question_email_subject))
            // EXTRA_EMAIL takes an array of addresses, which is why the single support address is
            // wrapped.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.support_email)))
            startActivity(Intent.createChooser(emailIntent, "Send mail..."))
        }
    }

    private fun registerIntercomUser() {
        // Does nothing when no current user is stored, for example before login.
        mDataManager?.currentUser?.let { Constants.registerIntercomUser(it) }
    }


    private fun setupViewModel() {
        // Each call builds its own factory, but ViewModelProviders returns the same instance for
        // each class while this activity's scope lives, including across configuration changes.
        mViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext), Injection.sharedPrefsManager(mContext))
        ).get(OAuthViewModel::class.java)

        emailPasswordViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext), Injection.sharedPrefsManager(mContext))
        ).get(EmailPasswordViewModel::class.java)

        mWorksitesViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext), Injection.sharedPrefsManager(mContext))
        ).get(WorksitesViewModel::class.java)
    }

    private fun setupObserver() {

        // Observers are bound to this activity's lifecycle. A loading status falls into the empty
        // else branch, so only success and error hide the animation.
        mViewModel.getStatus().observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { message -> showErrorView(message) }
                }
                else -> {}
            }
        }

        // Reads the id and token from the base data manager; if either is null, registerPubNub is
        // skipped and no navigation happens.
        mViewModel.getRequirementsResponse().observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    if (resource.data != null) {
                        mDataManager?.currentUserId?.let { userId ->
                            mDataManager?.authToken?.let { token ->
                                registerPubNub(userId, token)
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { message -> showErrorView(message) }
                }
                else -> {}
            }
        }

        // Re-authentication is where every sign-in path meets. On success it fires the analytics
        // event, then loads emails, name, phone numbers and requirements, and the requirements
        // result decides the next screen.
        mViewModel.getReAuthenticateResponse().observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    if (resource.data != null) {
                        // Firing Mixpanel Third Party Events
                        fireThirdPartyMPEvents()
                        emailPasswordViewModel.getUserEmails()
                        emailPasswordViewModel.getUserName()
                        emailPasswordViewModel.getUserPhoneNumbers()
                        emailPasswordViewModel.getRequirements()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { message -> showErrorView(message) }
                }
                else -> {}
            }
        }

        // Result of the Google code exchange; a payload with user id and client token starts
        // re-authentication.
        mViewModel.getTokenWithRouteCodeResponse().observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    resource.data?.let { payload ->
                        if (payload.payload != null) {
                            mViewModel.reAuthenticate(payload.payload?.userId, payload.payload?.clientToken)
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { message -> showErrorView(message) }
                }
                else -> {}
            }
        }

        // Result of the Facebook token exchange, handled the same way as the code exchange above.
        mViewModel.getTokenWithRouteTokenResponse().observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    resource.data?.let { response ->
                        hideLoadingAnimation()
                        if (response.payload != null) {
                            mViewModel.reAuthenticate(response.payload?.userId, response.payload?.clientToken)
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { message -> showErrorView(message) }
                }
                else -> {}
            }
        }


        // Any non-null shift data moves the user to the next screen.
        emailPasswordViewModel.userShiftsResponse.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    resource.data?.let {
                        hideLoadingAnimation()
                        navigateToNextScreen()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { it1 -> showErrorView(it1) }
                }
                else -> {}
            }
        }

        // The payload is stored first; a non-empty TERMS_AND_CONDITIONS value shows the terms
        // dialog and records MANAGED_DEPT_ID. Otherwise the flow goes to registerPubNub. The local
        // fragment value shadows the class field of the same name.
        emailPasswordViewModel.requirementsResponse.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    resource.data?.let { response ->
                        // Handling Terms & Conditions Requirements
                        val termsResponse =
                            response.payload?.let { mNGDataManager.storeUserRequirements(it) }
                        val fragment =
                            termsResponse?.getString("TERMS_AND_CONDITIONS")
                        if (!fragment.isNullOrEmpty()) {
                            mManagedDepartmentRequirementId =
                                termsResponse?.getInt("MANAGED_DEPT_ID")
                            handleTermsAndConditionDialog(fragment)
                        } else {
                            mNGDataManager.currentUserId?.let { userId ->
                                mNGDataManager.authToken?.let { token ->
                                    registerPubNub(userId, token)
                                }
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { it1 -> showErrorView(it1) }
                }
                else -> {}
            }
        }

        // Fires after terms are accepted and continues to registerPubNub with the stored id and
        // token, just like the no-terms case above.
        emailPasswordViewModel.termsRequirementResponse.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    resource.data?.let { response ->
                        mNGDataManager.currentUserId?.let { userId ->
                            mNGDataManager.authToken?.let { token ->
                                registerPubNub(
                                    userId,
                                    token
                                )
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { it1 -> showErrorView(it1) }
                }
                else -> {}
            }
        }

    }

    /**
     * Example: a stored count of 3 is saved as 4. A null count stays null, so nothing is written.
     */
    private fun updateNumberOfVisits() {
        val numOfVisits = prefManager.getNumberOfVisits()?.plus(1)
        val eventProperties = HashMap<String, String>()
        eventProperties["numberOfVisits"] = numOfVisits.toString()
        if (numOfVisits != null) {
            prefManager.setNumberOfVisits(numOfVisits)
        }
    }
}
