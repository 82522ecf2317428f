/*
 * Tests the Privacy and Data screen without following its links. Each test builds the activity
 * directly with Robolectric, clicks a row and inspects the intent the click started, taken from
 * the shadow's queue of started activities. The stub server runs once for the whole class, and
 * every test begins from a signed-out app.
 */
package com.pelrotix.nursegrid.android.web.ui.privacydata

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import com.pelrotix.nursegrid.android.web.ui.add_colleagues.BlockedColleaguesActivity
import com.pelrotix.nursegrid.android.web.ui.webview.WebviewActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Privacy and Data: the privacy policy, a data removal request and the blocked colleagues. */
@RunWith(RobolectricTestRunner::class)
class PrivacyDataActivityTest {

    /**
     * A single server serves both tests, since neither writes data that the other reads.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubSession.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = UiTestSupport.stopServer()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Puts the app into its signed-out state before each test, so nothing from the previous test
     * carries over.
     */
    @Before
    fun freshApp() = UiTestSupport.signedOut()

    @Test
    fun eachRowLeadsToItsPage() {
        val activity = Robolectric.buildActivity(PrivacyDataActivity::class.java).setup().get()

        val policyRow = activity.findViewById<TextView>(R.id.privacy_policy)
        assertEquals(context.getString(R.string.privacy_policy), policyRow.text.toString())
        policyRow.performClick()
        // nextStartedActivity takes the oldest unread started intent off the queue. Each click's
        // intent is therefore read before the next click.
        val policy = shadowOf(activity).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, policy.component?.className)
        // The web view screen receives its page address in the "INTENT_WEBVIEW_URL" extra.
        assertEquals(context.getString(R.string.ng_privacy_url), policy.getStringExtra("INTENT_WEBVIEW_URL"))

        val blocked = activity.findViewById<TextView>(R.id.blocked_colleagues)
        // Here the blocked colleagues row must be visible. The support screen reuses this layout
        // but hides the row.
        assertEquals(View.VISIBLE, blocked.visibility)
        blocked.performClick()
        assertEquals(BlockedColleaguesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun withoutChatSupportTheRemovalRequestIsAnEmail() {
        val activity = Robolectric.buildActivity(PrivacyDataActivity::class.java).setup().get()

        activity.findViewById<TextView>(R.id.request_data).performClick()

        // The removal request is not sent directly. The screen starts a chooser, and the actual
        // mail intent travels inside it.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra overload used here needs API 33 or later on the runtime
        // Robolectric runs.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(context.getString(R.string.request_data_removal_email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The recipient array must hold exactly one address, the support address.
        assertEquals(listOf(context.getString(R.string.support_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }
}
