/*
 * Robolectric tests for WebviewActivity: it loads the URL from the INTENT_WEBVIEW_URL extra into
 * its WebView, finishes on Up, and finishes at once when no URL is given. One StubServer runs for
 * the whole class, and every test starts from a signed-out app.
 */
package com.pelrotix.nursegrid.android.web.ui.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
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
import org.robolectric.fakes.RoboMenuItem

/** In-app web pages. */
@RunWith(RobolectricTestRunner::class)
class WebviewActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubSession.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = UiTestSupport.stopServer()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun freshApp() = UiTestSupport.signedOut()

    @Test
    fun thePageOfTheIntentLoadsAndUpCloses() {
        // A URL from the app's resources, expected to load exactly as given.
        val url = context.getString(R.string.ng_terms_condition_url)
        val intent = Intent(context, WebviewActivity::class.java).putExtra("INTENT_WEBVIEW_URL", url)
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()

        // The shadow WebView records the last URL passed to loadUrl.
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        // android.R.id.home is the item id sent by the Up arrow.
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(activity.isFinishing)
        // No result is set before finishing, so the activity keeps the default RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun withoutAPageTheScreenCloses() {
        // Without the extra the activity finishes during setup.
        val activity = Robolectric.buildActivity(WebviewActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
