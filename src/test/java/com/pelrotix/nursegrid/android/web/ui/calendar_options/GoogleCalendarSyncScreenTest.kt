/*
 * Checks the Google Calendar sync login screen when Google Sign-In returns cancelled. setUp starts
 * the stub server, signs a user in and keeps the id, which the final server query needs. The test
 * clicks the sign-in icon, takes the started-for-result intent and feeds back RESULT_CANCELED. It
 * then checks that the screen is still open and started nothing else. Last, it asks the server for
 * the user's google calendar shares and expects none.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar_options

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.auth.api.signin.SignInCancelledActivity
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.Screens6Session
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Google Calendar sync starts with Google Sign-In, which here (a sign-in service) always
 * ends as cancelled: the screen stays, and no calendar share is made.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleCalendarSyncScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    /**
     * Set in setUp from the sign-in and used to query shares after the screen closes.
     */
    private var userId = 0

    @Before
    fun setUp() {
        StubSession.startServer()
        userId = Screens6Session.signIn(StubSession.DANA)
    }

    @After
    fun tearDown() = UiTestSupport.stopServer()

    @Test
    fun googleSignInEndsCancelledAndNothingIsSynced() {
        ActivityScenario.launch(GoogleCalendarSyncLoginActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.findViewById<View>(R.id.google_sign_icon).performClick()
                var signIn: Intent? = null
                StubSession.waitFor("Google Sign-In") {
                    // Sign-In is started for a result, so it is read from the for-result queue
                    // rather than the plain started-activity queue.
                    signIn = shadowOf(activity).nextStartedActivityForResult?.intent
                    signIn != null
                }
                assertEquals(SignInCancelledActivity::class.java.name, signIn!!.component!!.className)

                // Delivers the cancelled result the way the platform would on return from the
                // sign-in screen.
                shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null)
                StubSession.waitFor("the result handled") { true }
                assertFalse(activity.isFinishing)
                // Only the sign-in was started; the worksite choice for syncing never opens.
                val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
                assertEquals(listOf(SignInCancelledActivity::class.java.name), started)
            }
        }
        val shares = runBlocking { Screens6Session.api().getCalendarShare("google", userId, Screens6Session.token(userId)) }
        // A null payload and an empty one both count as no share made.
        assertTrue(shares.payload.isNullOrEmpty())
    }
}
