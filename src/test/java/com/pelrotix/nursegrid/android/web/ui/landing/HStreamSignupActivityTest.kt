/*
 * Checks the sign-up screen's create button under Robolectric with the stub server. The button
 * must open SSOActivity with the hstream route and index 1. The SSO web view must then have an
 * XSRF-TOKEN cookie for the page it loaded. The server runs once for the whole class, while each
 * test starts signed out and online and resets the app singletons afterwards. Page loads are
 * played by calling the web view client's onPageFinished directly: first the sign-up page, then
 * the page the screen loaded.
 */
package com.pelrotix.nursegrid.android.web.ui.landing

import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.ShadowPlayServicesInstalled
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import com.pelrotix.nursegrid.android.web.ui.landing.s_s_o.SSOActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The carousel's Sign up, which creates the account through HealthStream's web sign-up. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServicesInstalled::class])
class HStreamSignupActivityTest {

    /**
     * Unlike the other screen tests, the server starts once per class rather than once per test.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubSession.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = UiTestSupport.stopServer()
    }

    @After
    fun nextAppStartsClean() = UiTestSupport.resetAppSingletons()

    @Before
    fun freshApp() {
        UiTestSupport.signedOut()
        UiTestSupport.online()
    }

    @Test
    fun createOpensHealthStreamsSignUpPage() {
        val activity = Robolectric.buildActivity(HStreamSignupActivity::class.java).setup().get()
        StubSession.waitFor("sign-up step") { activity.findViewById<Button>(R.id.button_create_hstream) != null }
        assertEquals(activity.getString(R.string.create_hstream_id), activity.findViewById<Button>(R.id.button_create_hstream).text.toString())
        // The HealthStream provider comes from auth/providers.
        StubSession.waitFor("providers") {
            // The click is repeated on every poll because it starts nothing until the providers
            // are loaded. peek leaves the recorded request in place for the read below.
            activity.findViewById<Button>(R.id.button_create_hstream).performClick()
            shadowOf(activity).peekNextStartedActivityForResult() != null
        }

        val sso = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SSOActivity::class.java.name, sso.component?.className)
        assertEquals("auth/sso/hstream", sso.getStringExtra("SSO_AUTH_ROUTE"))
        // 1 asks HealthStream for its sign-up page rather than its log-in.
        assertEquals(1, sso.getIntExtra("HSTREAM_LOGIN_INDEX", -1))

        // HealthStream's pages set their XSRF token; the screen hands it on, under its name, to the next page's server.
        val webView = Robolectric.buildActivity(SSOActivity::class.java, sso).setup().get().findViewById<WebView>(R.id.wv)
        // The URL the SSO screen loaded first, used as the next page in the cookie hand-off.
        val page = shadowOf(webView).lastLoadedUrl
        // The token is set only on the sign-up domain, so it can reach the loaded page only
        // through the screen.
        CookieManager.getInstance().setCookie("https://signup.hstream.com", "XSRF-TOKEN=hs-token-1; path=/")
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://signup.hstream.com/account/create")
        shadowOf(webView).webViewClient.onPageFinished(webView, page)
        // After both pages finish, the loaded page's URL must carry the same cookie name and
        // value.
        assertEquals("XSRF-TOKEN=hs-token-1", CookieManager.getInstance().getCookie(page))
    }
}
