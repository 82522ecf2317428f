/*
 * Runs a single sign-on flow inside a WebView and reports the outcome to the launching screen,
 * either as an activity result or by moving on to the next screen. The start URL is built from
 * intent extras and the stored user, and each finished page is matched against known markers. A
 * success URL yields a user id and token for reauthentication through EmailPasswordViewModel,
 * while error markers finish with RESULT_CANCELED and a message. After reauthentication, LiveData
 * observers chain requirement fetches, an optional terms dialog, a Play services check and
 * navigation.
 */
package com.pelrotix.nursegrid.android.web.ui.landing.s_s_o

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel
import com.pelrotix.nursegrid.android.web.ui.notification_options.NotificationSettingsActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.BuildUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import java.net.URLDecoder
import java.util.HashMap

class SSOActivity : BaseActivity() {

    private lateinit var webView: WebView
    /**
     * Route appended to Constants.baseUrl in handleLoadUrl. If it contains "hStream" in any case,
     * initWebView also turns on third-party cookies and DOM storage.
     */
    private var mAuthUrl: String? = null
    private var networkName: String? = null
    /**
     * Null until extractCookie runs on an hstream.com page. It then holds either the XSRF-TOKEN
     * value or the sentinel "ERROR_MESSAGE" when the cookie string lacks that name, and setCookie
     * treats the sentinel as no token.
     */
    private var hStreamAuth: String? = null
    /**
     * 0 marks login and 1 marks sign-up in the URL and analytics. Any other value, such as 3,
     * builds a link URL with the current user's id and token and keeps a success URL from
     * triggering reauthentication.
     */
    private var signInOrSignUp: Int = 0
    /**
     * 1 adds destination=signup and 0 adds destination=login after a new '?'. The default -1
     * appends with '&', so the route is expected to carry a query already.
     */
    private var hStreamSignInOrSignUp: Int = 0
    /**
     * Set from MANAGED_DEPT_ID when the requirements include terms text, and sent back when the
     * user accepts the terms dialog.
     */
    private var mManagedDepartmentRequirementId: Int? = 0
    private var mUserId: Int = 0
    private var mToken: String? = null
    private lateinit var mViewModel: EmailPasswordViewModel
    private lateinit var mNGService: NGApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        // The service must exist before setupViewModel uses it, and the view model must exist
        // before setupObserver subscribes, because both lateinit fields throw if read earlier.
        // initWebView runs before handleLoadUrl so the client and settings apply to the first
        // load.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.s_s_o_activity)
        webView = findViewById(R.id.wv)

        mNGService = NGApiService.ServiceCreator.newService(Gson())
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        setupViewModel()
        setupObserver()
        mAuthUrl = intent.getStringExtra("SSO_AUTH_ROUTE")
        networkName = intent.getStringExtra("NETWORK_NAME")
        signInOrSignUp = intent.getIntExtra("SIGNUP_LOGIN_INDEX", 0)
        hStreamSignInOrSignUp = intent.getIntExtra("HSTREAM_LOGIN_INDEX", -1)
        val settings = webView.settings
        settings?.javaScriptEnabled = true
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        initWebView()
        handleLoadUrl()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {

        webView.webChromeClient = WebChromeClient()
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.webViewClient = object : WebViewClient() {

            // Analytics and tracking URLs that are not logged or inspected
            fun ignoreUrl(url: String): Boolean {
                // Matches a substring anywhere in the URL, so a query parameter that contains one
                // of these fragments also counts.
                return (
                        url.contains("https://bam.") ||
                                url.contains("www.google") ||
                                url.contains("analytics.google.com") ||
                                url.contains("newrelic.com") ||
                                url.contains("doubleclick.net") ||
                                url.contains("pendo.io")
                        )
            }

            override fun onLoadResource(
                view: WebView?,
                url: String?
            ) {
                // A null URL is only passed to the superclass. A non-null URL is logged in dev or
                // stage builds unless ignored.
                url?.let {
                    if (!ignoreUrl(it)) {
                        logIfDevOrStage("HStream SSO Activity", "load resource: $url")
                    }
                    super.onLoadResource(view, url)
                } ?: kotlin.run {
                    super.onLoadResource(view, url)
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // A URL containing OAUTH-1101 anywhere finishes the activity with that code as the
            // error message. Returning false still lets the WebView go on with the load while the
            // activity finishes.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                url?.let {
                    if (!ignoreUrl(it) && it.contains("OAUTH-1101")) {
                        navigateBackToNG("OAUTH-1101")
                        return false
                    }
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                // Runs before this page's cookie is extracted, so a token read from one
                // hstream.com page is applied from the next finished page on. While hStreamAuth is
                // null, nothing is set.
                setCookie(url)

                if (!ignoreUrl(url)) {
                    logIfDevOrStage("HStream SSO Activity", "hstream url finished: $url")
                }

                when {
                    (url.contains("Login+Successful") || url.contains("loginSuccess")) && signInOrSignUp != 3 -> {
                        // Hidden before reauthentication so the redirect page is not shown while
                        // the view model works.
                        webView.visibility = View.GONE
                        handleLoginSuccess(url)
                    }
                    url.contains(getString(R.string.login_error_type)) ||
                    url.contains(getString(R.string.login_success_type)) -> {
                        // In mode 3 the sync event is sent as false first. For a success-type URL,
                        // handleLoginErrorMessage then passes null, so navigateBackToNG also sends
                        // it as true.
                        if (signInOrSignUp == 3) {
                            fireMixPanelEventForHstreamIdSync("false")
                        }

                        handleLoginErrorMessage(url)
                    }
                    // Reloads the start URL instead of finishing.
                    url.contains(getString(R.string.login_error)) -> handleLoadUrl()
                    url.contains(getString(R.string.not_found_title)) -> navigateBackToNG(getString(R.string.not_found))
                    url.contains(getString(R.string.not_authenticated)) ||
                    url.contains(getString(R.string.error_authenticating)) -> navigateBackToNG(getString(R.string.not_authenticated_message))

                    url.contains(getString(R.string.unknown_error)) -> navigateBackToNG(getString(R.string.unknown_error_message))
                }

                // The login auth page clears cache, history and view. Only other pages whose URL
                // contains hstream.com have their cookie read.
                if (url.startsWith("https://login") && url.contains("nursegrid.com/auth")) {
                    Log.d("HStream SSO", "bye cache")
                    view.clearCache(true)
                    webView.clearCache(true)
                    webView.clearHistory()
                    webView.clearView()
                } else if (url.contains("hstream.com")) {
                    extractCookie(url)
                }


            }
        }

        webView.settings.apply {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        // Third-party cookies are accepted for this WebView only, and DOM storage and database are
        // enabled with them.
        if (mAuthUrl?.contains("hStream", true) == true) {
            val cm = CookieManager.getInstance()
            cm.setAcceptThirdPartyCookies(webView, true)
            webView.settings.domStorageEnabled = true
            webView.settings.databaseEnabled = true
        }
    }

    private fun logIfDevOrStage(tag: String, logMsg: String) {
        if (BuildUtils.isDevOrStageEnvironment()) {
            Log.d(tag, logMsg)
        }
    }

    /**
     * Keeps the value of the last XSRF-TOKEN entry in the cookie string for the URL, skipping 11
     * characters, the length of "XSRF-TOKEN=". For "a=1; XSRF-TOKEN=abc; b=2" the name starts at 5
     * and the value spans 16 up to the ';' at 19, giving abc. With no cookies at all, hStreamAuth
     * keeps its earlier value.
     */
    private fun extractCookie(url: String) {
        CookieManager.getInstance().getCookie(url)?.let {
            logIfDevOrStage("HStream SSO", "HStream SSO cookies: $it")

            val findToken = it.lastIndexOf("XSRF-TOKEN=")
            // If the token is the final cookie with no trailing ';', the value runs to the end of
            // the string.
            if (findToken == -1) {
                hStreamAuth = "ERROR_MESSAGE"
                return
            }
            val tokenEnd = it.indexOf(';', findToken)
            hStreamAuth = it.substring(findToken + 11, if (tokenEnd == -1) it.length else tokenEnd)
            logIfDevOrStage("HStream SSO", "HStream Auth Token: $hStreamAuth")
        } ?: kotlin.run {
            logIfDevOrStage("HStream SSO", "No cookies to extract from $url")
        }
    }

    private fun setCookie(url: String, reload: Boolean = false) {
        hStreamAuth?.let { token ->
            if (token == "ERROR_MESSAGE") {
                if (reload)
                    handleLoadUrl(true)
            } else {
                var mUrl = url
                if (mUrl.indexOf('?') != -1) {
                    mUrl = mUrl.substring(0, mUrl.indexOf('?'))
                }
                CookieManager.getInstance().setCookie(mUrl, "XSRF-TOKEN=$hStreamAuth; path=/")
            }
        }
    }

    /**
     * Analytics fire whether or not both values were found. Reauthentication starts only when both
     * are present, and a non-numeric user id makes toInt throw. The result arrives through the
     * reauthResponse observer.
     */
    private fun handleLoginSuccess(url: String) {
        val userId = getKeyValue(R.string.user_id, url)
        val token = getKeyValue(R.string.client_token, url)
        fireMixPanelEvents()
        if (userId != null && token != null) {
            mViewModel.reAuthenticate(userId.toInt(), token)
        }
    }

    /**
     * A URL with the success type maps to null, which navigateBackToNG reports as RESULT_OK. Any
     * other URL passes its message parameter, or null when that parameter is absent.
     */
    private fun handleLoginErrorMessage(url: String) {
        val errorMessage = if (url.contains(getString(R.string.login_success_type))) {
            null
        } else {
            getKeyValue(R.string.message, url)
        }
        navigateBackToNG(errorMessage)
    }

    private fun getKeyValue(paramNameId: Int, url: String): String? {
        val key = "${getString(paramNameId)}="
        val keyValue = url
            .split("&")
            .firstOrNull {
                it.startsWith(key)
            }
            ?.substringAfter(key)
        return if (keyValue != null) {
            URLDecoder.decode(keyValue, "UTF-8")
        } else {
            null
        }
    }

    private fun fireMixPanelEvents() {
        val properties: HashMap<String, String> = HashMap()
        // toString records "null" when the network name extra was missing.
        properties[getString(R.string.authorization_prop_name)] = networkName.toString()

        // 0 sends the logged-in event, and every other value sends the signed-up event.
        if (signInOrSignUp == 0) {
            AnalyticsUtils.fireMixpanelEvent(getString(R.string.logged_in_event_name), properties)
        } else {
            AnalyticsUtils.fireMixpanelEvent(getString(R.string.signed_up_event_name), properties)
        }
    }

    private fun fireMixPanelEventForHstreamIdSync(hstreamIdSync: String) {
        val properties: HashMap<String, String> = HashMap()
        properties[
            getString(R.string.hstream_id_synced_property_name)] = hstreamIdSync

        AnalyticsUtils.fireMixpanelEvent(
            getString(R.string.syncs_hStream_id_event),
            properties
        )
    }

    /**
     * Reports to the caller through the activity result. A message goes in the ERROR_MESSAGE extra
     * with RESULT_CANCELED, while null sends RESULT_OK with an empty intent and a true sync event.
     * The activity finishes in both cases.
     */
    private fun navigateBackToNG(errorMessage: String?) {
        val i = Intent()

        logIfDevOrStage("HStream SSO Activity", "fail: $errorMessage")

        if (errorMessage != null) {
            i.putExtra("ERROR_MESSAGE", errorMessage)
            setResult(RESULT_CANCELED, i)
        } else {
            fireMixPanelEventForHstreamIdSync("true")
            setResult(RESULT_OK, i)
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
        val webView = findViewById<View>(R.id.wv)
        val spinner = findViewById<ImageView>(R.id.spinner)
        val toolbar = findViewById<View>(R.id.toolbar_wrapper)

        // Runs on every resume. After 2000 ms it shows the web view and toolbar and hides the
        // spinner.
        webView.postDelayed({
            webView.visibility = View.VISIBLE
            spinner.visibility = View.GONE
            toolbar.visibility = View.VISIBLE
        }, 2000)
    }

    override fun onDestroy() {
        logIfDevOrStage("HStream SSO Activity", "Delete all cookies")

        // CookieManager is shared by every WebView in the process, so all cookies are removed,
        // including the XSRF token, not only this view's.
        val cm = CookieManager.getInstance()
        cm.removeAllCookies {
            // print out the discarded status. true -> success
            Log.d("Cookie", "value: $it")
        }
        webView.destroy()
        super.onDestroy()
    }

    /**
     * Builds the start URL from the base URL, the route and both mode flags. For route "/r" with
     * both flags 0, it loads base + "/r?client=android&destination=login&origin=login". In link
     * mode, a null user id or token appears as the text null. The metaTags map is sent as extra
     * HTTP request headers on this load.
     */
    private fun handleLoadUrl(reload: Boolean = false) {
        val userId = mDataManager?.currentUserId

        var authUrl = Constants.baseUrl + mAuthUrl
        authUrl = when(hStreamSignInOrSignUp) {
            1 -> "$authUrl?client=android&destination=signup"
            0 -> "$authUrl?client=android&destination=login"
            else -> "$authUrl&client=android"
        }
        authUrl = when(signInOrSignUp) {
            0 -> "$authUrl&origin=login"
            1 -> "$authUrl&origin=signup"
            else -> "$authUrl&linkUserId=$userId&userId=$userId&clientToken=${mDataManager?.authToken}"
        }

        val metaTags: MutableMap<String, String> = HashMap()
        metaTags[getString(R.string.meta_ng_build)] = "2025040900"
        metaTags[getString(R.string.meta_ng_client)] = "Android"
        metaTags[getString(R.string.meta_ng_version)] = "8.9.0"

        webView.loadUrl(authUrl, metaTags)

        // A reload hides the web view and shows the loading animation. In this class, only the
        // delayed task in onResume makes the view visible again.
        if (reload) {
            webView.visibility = View.GONE
            displayLoadingAnimation()
        }
    }

    fun navigateToCalendar() {
        val intent = Intent(this, CalendarActivity::class.java)
        // Marks the calendar as opened from this screen. Finishing means back does not return to
        // the SSO page.
        intent.putExtra("navigated_from", "SSO_ACTIVITY")
        startActivity(intent)
        finish()
    }
    private fun handleTermsAndConditionDialog(parsedContent: String) {
        // A positive answer sends the stored department requirement id to the view model, and
        // termsRequirementResponse continues the chain from there. A null id sends nothing, and a
        // negative answer does nothing.
        DialogBuilder(mContext, parsedContent, object: DialogBuilder.DialogCallback {
            override fun callbackPositive() {
                mManagedDepartmentRequirementId?.let { mViewModel.handleAcceptedTerms(it) }
            }
            override fun callbackNegative() {}
        })
    }
    /**
     * Stores the ids and moves on when Google Play services is available. A user-resolvable
     * problem shows the services error dialog with request code 9000 and does not navigate, unless
     * no dialog could be built. Any other problem shows an error view and stays here.
     */
    fun registerPubNub(userId: Int, token: String) {
        mUserId = userId
        mToken = token

        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(mContext)
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, 9000)?.show() ?: run {
                    navigateToNextScreen()
                }
            } else {
                handleUnsuccessfulPubNubRegistration()
            }
            return
        }
        navigateToNextScreen()

    }
    private fun handleUnsuccessfulPubNubRegistration() {
        showErrorView(R.string.error, R.string.google_playservices_required)
    }
    private fun navigateToNotificationSettingsPage() {
        val intent = Intent(mContext, NotificationSettingsActivity::class.java)
        val options = ActivityOptions.makeSceneTransitionAnimation(this)
        startActivity(intent, options.toBundle())
        ActivityCompat.finishAffinity(this)
    }

    private fun navigateToNextScreen() {
        // Sign-up goes to notification settings, which also finishes every activity in this task
        // affinity. Any other mode goes to the calendar.
        if (signInOrSignUp == 1) {
            navigateToNotificationSettingsPage()
        } else {
            navigateToCalendar()
        }
    }

    private fun setupViewModel() {
        // Builds the data manager from mNGService, so onCreate must create the service first.
        val ngDataManager = Injection.provideNGDataManager(mNGService, mContext)
        val sharedPreferenceManager = Injection.sharedPrefsManager(mContext)
        mViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ngDataManager, sharedPreferenceManager)
        ).get(EmailPasswordViewModel::class.java)
    }

    private fun setupObserver() {
        // The observers form the post-login chain: reauthResponse success starts the fetches,
        // requirementsResponse chooses between the terms dialog and registerPubNub, and
        // termsRequirementResponse calls registerPubNub after acceptance. Each error hides the
        // loading animation and shows the message when there is one.
        mViewModel.status.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { errorMessage ->
                        showErrorView(errorMessage)
                    }
                }
                else -> {}
            }
        }
        mViewModel.reauthResponse.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    mViewModel.getUserName()
                    mViewModel.getUserEmails()
                    mViewModel.getUserPhoneNumbers()
                    // Only the requirements result is observed further in this class, and it
                    // continues the flow.
                    mViewModel.getRequirements()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { errorMessage ->
                        showErrorView(errorMessage)
                    }
                }
                else -> {}
            }
        }
        mViewModel.requirementsResponse.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let { data ->
                        val aggregatedData = data.payload?.let { payload ->
                            mDataManager?.storeUserRequirements(payload)
                        }
                        val content = aggregatedData?.getString(
                            "TERMS_AND_CONDITIONS"
                        )
                        if (content.isNullOrEmpty()) {
                            mDataManager?.currentUserId?.let { userId ->
                                mDataManager?.authToken?.let { token ->
                                    registerPubNub(userId, token)
                                }
                            }

                        } else {
                            // content is non-empty only if aggregatedData was non-null, so the
                            // assertion holds here.
                            mManagedDepartmentRequirementId = aggregatedData!!.getInt(
                                "MANAGED_DEPT_ID"
                            )
                            handleTermsAndConditionDialog(content)
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { errorMessage ->
                        showErrorView(errorMessage)
                    }
                }
                else -> {}
            }
        }
        mViewModel.termsRequirementResponse.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // Registration needs both stored values. If either is null, the flow stops
                    // after this success.
                    mDataManager?.currentUserId?.let { userId ->
                        mDataManager?.authToken?.let { token ->
                            registerPubNub(userId, token)
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { errorMessage ->
                        showErrorView(errorMessage)
                    }
                }
                else -> {}
            }
        }
    }
}
