/*
 * Checks that the options screen turns calendar sharing on and hands the calendar link to the
 * share sheet. setUp starts a stub server and signs a user in, and tearDown stops it. The test
 * clicks the sharing switch and waits for the enabled flag in preferences. It then clicks the
 * share row, found by its label, and unwraps the chooser intent to read the sent text. The link is
 * checked against the stub base URL, so it must point at the server the test started.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar_options

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.Screens6Session
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import nursegrid.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Turning calendar sharing on and sharing the calendar link through the share sheet. */
@RunWith(RobolectricTestRunner::class)
class ShareCalendarScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StubSession.startServer()
        Screens6Session.signIn(StubSession.DANA)
    }

    @After
    fun tearDown() = UiTestSupport.stopServer()

    /** The option row whose label shows the given text. */
    private fun row(root: View, label: String): View {
        val found = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the label, ignoring case, so
        // several views may come back.
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT)
        // The first TextView among them stands for the label, and its parent is taken as the
        // clickable row; first throws when no TextView matched.
        return found.first { it is TextView }.parent as View
    }

    @Test
    fun enablesSharingAndSharesTheLink() {
        ActivityScenario.launch(CalendarOptionsActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                StubSession.waitFor("the options") { activity.findViewById<View>(R.id.enable_calendar_share) != null }
                val share = activity.findViewById<Switch>(R.id.enable_calendar_share)
                share.performClick()
                StubSession.waitFor("sharing enabled") {
                    // The flag is read through preferences, so the switch must have persisted it,
                    // not only changed its own state.
                    SharedPreferenceManager(context).getCalendarSharingEnabled() == true
                }
                assertTrue(share.isChecked)

                row(activity.window.decorView, activity.getString(R.string.share_calendar)).performClick()
                var chooser: Intent? = null
                StubSession.waitFor("the share sheet") {
                    chooser = shadowOf(activity).nextStartedActivity
                    chooser != null
                }
                assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
                // The chooser wraps the real share intent in EXTRA_INTENT; that inner ACTION_SEND
                // intent carries the text.
                val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                assertEquals(Intent.ACTION_SEND, send.action)
                val base = System.getProperty(StubServer.BASE_URL_PROPERTY)
                // Only the prefix of the public calendar path is checked; the rest of the link is
                // not fixed by this test.
                assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(base + "calendars/public/"))
            }
        }
    }
}
