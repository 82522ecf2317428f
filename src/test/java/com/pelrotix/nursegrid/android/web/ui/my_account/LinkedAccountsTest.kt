/*
 * Tests how MyAccountActivity links two sign-in networks, under Robolectric, against a server
 * started once for the class. Before each test DANA is signed in afresh, and after it the app
 * singletons are reset. link plays the part of SSOActivity's WebView. It reads the URL the WebView
 * loaded, fetches that page with OkHttp and posts its form with the hidden fields copied. It then
 * gives the final URL to the WebViewClient, so SSOActivity finishes, and passes the result back to
 * the account screen by hand. The test checks the account screen and then the emails the server
 * stores for DANA.
 */
package com.pelrotix.nursegrid.android.web.ui.my_account

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.ui.ShadowPlayServicesInstalled
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import com.pelrotix.nursegrid.android.web.ui.landing.s_s_o.SSOActivity
import com.pelrotix.nursegrid.android.web.util.Status
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My Account links Apple and HealthStream through their web sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServicesInstalled::class])
class LinkedAccountsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubSession.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = UiTestSupport.stopServer()
    }

    /**
     * One OkHttp client is used for both the page fetch and the form post. It follows redirects by
     * default, so the post ends on the last page of the sign-in.
     */
    private val http = OkHttpClient()

    @Before
    fun signedIn() {
        // Each test starts signed out and online, then signs in as DANA, so earlier tests leave no
        // session behind.
        UiTestSupport.signedOut()
        UiTestSupport.online()
        StubSession.signIn(StubSession.DANA)
    }

    @After
    fun nextAppStartsClean() = UiTestSupport.resetAppSingletons()

    /**
     * Taps the row's Connect and signs in on the page the web sign-in loads (the network's ssoRoute, linking to Dana),
     * as its WebView would: the form is posted with its hidden fields, and the page it ends on is handed to the screen.
     */
    private fun link(activity: MyAccountActivity, network: String, connectId: Int, email: String) {
        activity.findViewById<View>(connectId).performClick()
        // Connect starts SSOActivity for a result, and the wait polls until that start is queued.
        StubSession.waitFor("the web sign-in") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SSOActivity::class.java.name, started.component?.className)
        // The captured intent is replayed into a real SSOActivity, so its WebView loads the
        // sign-in page.
        val sso = Robolectric.buildActivity(SSOActivity::class.java, started).setup().get()
        val webView = sso.findViewById<WebView>(R.id.wv)
        val page = shadowOf(webView).lastLoadedUrl
        // The expected route comes from the providers call, matched by network name. single()
        // fails if no provider or more than one matches.
        val route = runBlocking { NGApiService.ServiceCreator.newService().fetchAuthProviders() }.payload!!.single { it.network == network }.ssoRoute
        // The page must begin with ENDPOINT, then the route, then "?", and must carry linkUserId
        // for DANA, so the link attaches to the signed-in user.
        assertTrue(page, page.startsWith(NGApiService.ENDPOINT + route + "?") && page.contains("linkUserId=${StubSession.DANA}"))
        val html = http.newCall(Request.Builder().url(page).build()).execute().use { it.body!!.string() }
        val form = FormBody.Builder().add("email", email).add("password", "Linked#2024")
        // Every name="word" value="..." pair in the page is added to the form. For example,
        // name="state" value="abc" adds state=abc. The pattern needs name to come before value.
        Regex("name=\"(\\w+)\" value=\"([^\"]*)\"").findAll(html).forEach { form.add(it.groupValues[1], it.groupValues[2]) }
        // it.request is the last request after redirects, so its URL is where the sign-in ended.
        val end = http.newCall(Request.Builder().url(page).post(form.build()).build()).execute().use { it.request.url.toString() }
        // Calling onPageFinished with that URL is what makes SSOActivity finish, as asserted next.
        shadowOf(webView).webViewClient.onPageFinished(webView, end)
        assertTrue(end, sso.isFinishing)
        // SSOActivity's result code and data are delivered to MyAccountActivity as the answer to
        // the intent it started.
        shadowOf(activity).receiveResult(started, shadowOf(sso).resultCode, shadowOf(sso).resultIntent)
    }

    @Test
    fun danaLinksAppleThenHealthStream() {
        val activity = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        // The view model is taken from the fragment tagged PROFILE_FRAGMENT, so this is the same
        // instance the screen observes.
        val account = ViewModelProvider(activity.supportFragmentManager.findFragmentByTag("PROFILE_FRAGMENT")!!)[MyAccountViewModel::class.java]
        // Linking starts only after both the provider list and DANA's emails have loaded
        // successfully.
        StubSession.waitFor("providers and emails") {
            account.authProvidersResponse.value?.status == Status.SUCCESS && account.userEmailsResponse.value?.status == Status.SUCCESS
        }

        link(activity, "apple", R.id.button_apple_sync, "dana.apple@icloud.example")
        StubSession.waitFor("Apple linked") { activity.findViewById<TextView>(R.id.text_view_apple_id).text.toString() == "dana.apple@icloud.example" }
        link(activity, "hstream", R.id.button_hstream_sync, "dana.reyes@hstream.example")
        StubSession.waitFor("HealthStream linked") { activity.findViewById<TextView>(R.id.text_view_hstream_id).text.toString() == "dana.reyes@hstream.example" }

        assertEquals("Apple", activity.findViewById<TextView>(R.id.text_view_apple).text.toString())
        assertEquals("HealthStream", activity.findViewById<TextView>(R.id.text_view_hstream).text.toString())
        // Each linked row hides its Connect button, while the google row, which is not linked,
        // keeps its own.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.button_apple_sync).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.button_hstream_sync).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.button_google_sync).visibility)
        // The server keeps both links on Dana's emails, where the account screen reads them.
        val sources = StubSession.call("GET", "/borg/users/${StubSession.DANA}/emails", StubSession.DANA)["payload"].asJsonArray
            .associate { it.asJsonObject["email"].asString to it.asJsonObject["sources"].toString() }
        assertTrue(sources.toString(), sources.getValue("dana.apple@icloud.example").contains("\"apple\""))
        assertTrue(sources.toString(), sources.getValue("dana.reyes@hstream.example").contains("\"hstream\""))
    }
}
