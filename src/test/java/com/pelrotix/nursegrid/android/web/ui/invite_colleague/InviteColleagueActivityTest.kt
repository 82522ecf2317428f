/*
 * Signs in the seed user on the stub server, launches the invite screen and taps its invite
 * button. It then checks that a chooser intent was started, wrapping an ACTION_SEND intent whose
 * text contains the share URL string resource.
 */
package com.pelrotix.nursegrid.android.web.ui.invite_colleague

import android.content.Intent
import android.widget.Button
import androidx.test.core.app.ActivityScenario
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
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
import org.robolectric.shadows.ShadowLooper

/** Inviting someone outside the app opens the share sheet with the invite text. */
@RunWith(RobolectricTestRunner::class)
class InviteColleagueActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    @Before
    fun setUp() {
        StubSession.startServer()
        StubSession.signIn(DANA)
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun inviteButtonOpensTheShareSheet() {
        ActivityScenario.launch(InviteColleagueActivity::class.java).use { scenario ->
            scenario.activity().let { activity ->
                activity.findViewById<Button>(R.id.invite_button).performClick()
                // Idling the main looper runs any work the click posted, so the chooser start is
                // recorded before nextStartedActivity is read.
                ShadowLooper.idleMainLooper()
                val chooser = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_CHOOSER, chooser.action)
                // A chooser carries the real share intent in EXTRA_INTENT. The `!!` makes a
                // chooser without one fail here rather than later.
                val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                assertEquals(Intent.ACTION_SEND, share.action)
                // Only containment is checked, so the wording around the URL can change without
                // breaking the test.
                assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(activity.getString(R.string.invite_colleague_share_url)))
            }
        }
    }
}
