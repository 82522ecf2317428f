package com.pelrotix.nursegrid.android.web.ui.landing

import android.content.Intent
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.Button
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.ui.ShadowPlayServicesInstalled
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import com.pelrotix.nursegrid.android.web.ui.landing.s_s_o.SSOActivity
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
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

/** Job 10: an email of an organisation with its own web login leads from the email step to that login page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServicesInstalled::class])
class OrganisationSignInFromEmailTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubSession.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = UiTestSupport.stopServer()

        // Riverside Health's staff sign in through its identity provider (the seed's riverside provider).
        const val EMAIL = "lee.hart@riverside-health.example"
    }

    @Before
    fun freshApp() {
        UiTestSupport.signedOut()
        UiTestSupport.online()
    }

    @After
    fun nextAppStartsClean() = UiTestSupport.resetAppSingletons()

    @Test
    fun theEmailStepLoadsTheOrganisationsLoginPage() {
        val password = MessageDigest.getInstance("SHA-256").digest("Nurse#2024".toByteArray()).joinToString("") { "%02x".format(it) }
        runBlocking { NGApiService.ServiceCreator.newService().signUp("Lee", "Hart", EMAIL, password, "") }
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        StubSession.waitFor("email step") {
            landing.supportFragmentManager.findFragmentByTag("LANDING_SCREEN_FRAGMENT")?.view != null
        }
        landing.findViewById<AutoCompleteTextView>(R.id.email_edit_text).setText(EMAIL)
        landing.findViewById<Button>(R.id.button_next).performClick()
        var sso: Intent? = null
        StubSession.waitFor("the web login") { sso = sso ?: shadowOf(landing).nextStartedActivity; sso != null }
        assertEquals(SSOActivity::class.java.name, sso!!.component?.className)

        val page = Robolectric.buildActivity(SSOActivity::class.java, sso).setup().get()
        val url = shadowOf(page.findViewById<WebView>(R.id.wv)).lastLoadedUrl
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            assertEquals(200, response.code)
            response.body!!.string()
        }
        assertTrue(html.contains("value=\"$EMAIL\""))
    }
}
