/*
 * Tests the Support and Help screen, which reuses the privacy screen's rows under new labels. The
 * test builds the activity with Robolectric, clicks each row and inspects the intent on the
 * shadow's queue of started activities. The stub server runs once for the class, and each test
 * starts from a signed-out app.
 */
package com.pelrotix.nursegrid.android.web.ui.supportandhelp

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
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

/** Support and Help: the help centre page, or an email to support. */
@RunWith(RobolectricTestRunner::class)
class SupportAndHelpActivityTest {

    /**
     * A single server serves the whole class.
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
     * Resets the app to signed out before each test.
     */
    @Before
    fun freshApp() = UiTestSupport.signedOut()

    @Test
    fun helpCentreOpensItsPageAndContactSupportWritesAnEmail() {
        val activity = Robolectric.buildActivity(SupportAndHelpActivity::class.java).setup().get()
        // The privacy screen's rows, relabelled; its blocked colleagues row stays hidden here.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.blocked_colleagues).visibility)
        // The request_data row becomes the help centre row here.
        val helpCentre = activity.findViewById<TextView>(R.id.request_data)
        assertEquals(context.getString(R.string.help_center_title), helpCentre.text)

        helpCentre.performClick()
        // Takes the intent the help centre click started off the queue, before the next click adds
        // another.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, page.component?.className)
        assertEquals(context.getString(R.string.ng_support_url), page.getStringExtra("INTENT_WEBVIEW_URL"))

        // The privacy_policy row here becomes the contact row: it writes an email to support.
        activity.findViewById<TextView>(R.id.privacy_policy).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The mail intent is wrapped inside the chooser's EXTRA_INTENT. Its subject is the support
        // question subject.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(context.getString(R.string.ng_question_email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
