/*
 * Tests the launcher carousel: its five slides, its buttons to sign-in and sign-up, and skipping
 * straight to sign-in once the slides were seen. It also covers what happens after the server
 * forces a sign-out. One stub server serves the whole class. Each test starts signed out, and
 * afterwards the forced response code is cleared and the app's singletons reset, so state does not
 * carry into the next test. The forced-answer test loops over three codes: each pass signs in,
 * registers push, forces the code for one calendar launch, then opens the carousel from the intent
 * the app started.
 */
package com.pelrotix.nursegrid.android.web.ui.carousel

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NGGcmIntentService
import com.pelrotix.nursegrid.android.web.ui.ShadowFcmToken
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarSession
import com.pelrotix.nursegrid.android.web.ui.landing.HStreamSignupActivity
import com.pelrotix.nursegrid.android.web.ui.landing.LandingActivity
import nursegrid.stubserver.StubServer
import nursegrid.stubserver.StubServerRecords
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** The launcher's intro slides, its way on to sign-in or sign-up, and the server's forced answers. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFcmToken::class])
class CarouselActivityTest {

    companion object {
        /**
         * Started once for the class rather than per test, so all tests share the server's
         * records.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() = StubSession.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = UiTestSupport.stopServer()
    }

    @Before
    fun freshApp() = UiTestSupport.signedOut()

    @After
    fun nextAppStartsClean() {
        // Cleared after every test, including one that failed midway, so later tests get normal
        // answers.
        System.clearProperty(StubServer.FORCED_CODE_PROPERTY)
        UiTestSupport.resetAppSingletons()
    }

    @Test
    fun showsTheFiveSlidesAndLogInOpensSignIn() {
        val activity = Robolectric.buildActivity(CarouselActivity::class.java).setup().get()

        val pager = activity.findViewById<ViewPager>(R.id.screen_viewpager)
        assertEquals(5, pager.adapter?.count)
        assertTrue(activity.findViewById<Button>(R.id.button_log_in).isShown)

        activity.findViewById<Button>(R.id.button_log_in).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LandingActivity::class.java.name, started.component?.className)
        // The log-in button must send index 0; -1 is the fallback here, so a missing extra fails.
        assertEquals(0, started.getIntExtra("SIGNUP_LOGIN_INDEX", -1))
    }

    @Test
    fun signUpOpensHealthStreamSignUp() {
        val activity = Robolectric.buildActivity(CarouselActivity::class.java).setup().get()

        activity.findViewById<Button>(R.id.button_sign_up).performClick()

        assertEquals(HStreamSignupActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun afterTheSlidesWereSeenSignInOpensAtOnce() {
        SharedPreferenceManager(ApplicationProvider.getApplicationContext()).storeCarouselSlidesStatus(true)

        val activity = Robolectric.buildActivity(CarouselActivity::class.java).setup().get()
        // Lets the posted redirect run within 100 ms of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LandingActivity::class.java.name, started.component?.className)
        // Masks the flags so only CLEAR_TASK is compared, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertTrue(activity.isFinishing)
        // The slides are never inflated on this path.
        assertNull(activity.findViewById<ViewPager>(R.id.screen_viewpager))
    }

    /**
     * The server's maintenance (503), forced logout (5001) and forced update (6001) answers
     * to a signed-in user's calendar calls sign the user out once: her push registration goes, her
     * e-mail stays for the sign-in box, and the carousel opens once with the code.
     */
    @Test
    fun forcedAnswersFromTheCalendarOpenTheCarouselOnce() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        UiTestSupport.online()
        val carousels = mutableListOf<Intent>()
        // Drains the application's started-activity queue until null, appends the carousel intents
        // to carousels and returns that same list, so calls accumulate until it is cleared.
        val collectCarousels = { generateSequence { shadowOf(app).nextStartedActivity }
            .filterTo(carousels) { it.component?.className == CarouselActivity::class.java.name } }
        for (code in listOf(503, 5001, 6001)) {
            StubSession.signIn(StubSession.DANA)
            SharedPreferenceManager(app).rememberEmail("dana.reyes@mail.example")
            ActivityScenario.launch(CalendarActivity::class.java).use {
                // Waits for the token the calendar fetches at start, then registers push with the
                // shadow token.
                StubSession.waitFor("the PubNub token") { SharedPreferenceManager(app).getPubNubAuthToken() != null }
                Robolectric.setupService(NGGcmIntentService::class.java).onNewToken(ShadowFcmToken.TOKEN)
                // The stub records channels per push token; the user's channel must appear before
                // the forced code is set.
                StubSession.waitFor("the push registration") { "uid2" in StubServerRecords.pushChannels(ShadowFcmToken.TOKEN) }
            }
            // While this property is set, the stub server answers with the code, so the next
            // calendar launch receives it.
            System.setProperty(StubServer.FORCED_CODE_PROPERTY, code.toString())
            ActivityScenario.launch(CalendarActivity::class.java).use {
                StubSession.waitFor("the carousel after $code") { collectCarousels().isNotEmpty() }
            }
            System.clearProperty(StubServer.FORCED_CODE_PROPERTY)
            // Sign-out removes the push registration, which shows once the channel is gone from
            // the server records.
            StubSession.waitFor("the push registration to go") { "uid2" !in StubServerRecords.pushChannels(ShadowFcmToken.TOKEN) }
            // A user id of -1 and a null token are the signed-out state the data manager reports.
            assertEquals(-1, CalendarSession.dataManager().currentUserId)
            assertNull(CalendarSession.dataManager().authToken)

            // Opens the carousel from the first intent collected, so its extras decide which
            // message or screen appears.
            val activity = Robolectric.buildActivity(CarouselActivity::class.java, carousels.first()).setup().get()
            // Null when no dialog was shown; the 6001 branch does not read it.
            val message = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() }
            when (code) {
                503 -> {
                    assertEquals(activity.getString(R.string.under_maintenance), message)
                    assertEquals(5, activity.findViewById<ViewPager>(R.id.screen_viewpager).adapter?.count)
                }
                5001 -> {
                    assertEquals(activity.getString(R.string.forced_logout_message), message)
                    activity.findViewById<Button>(R.id.button_log_in).performClick()
                    val landing = Robolectric.buildActivity(LandingActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
                    StubSession.waitFor("the sign-in box") { landing.findViewById<TextView>(R.id.email_edit_text)?.text?.toString() == "dana.reyes@mail.example" }
                }
                6001 -> {
                    assertNull(activity.findViewById<ViewPager>(R.id.screen_viewpager))
                    val update = activity.findViewById<Button>(R.id.button_update)
                    // The update button's parent holds the message as its first child.
                    assertEquals(activity.getString(R.string.force_update_required), ((update.parent as ViewGroup).getChildAt(0) as TextView).text.toString())
                    update.performClick()
                    val store = shadowOf(activity).nextStartedActivity
                    assertEquals(Intent.ACTION_VIEW, store.action)
                    assertEquals("market://details?id=com.pelrotix.nursegrid.android.web", store.dataString)
                }
            }
            collectCarousels()
            // Exactly one carousel must have been started for this code, with DOWNTIME equal to
            // it; 0 is the fallback when the extra is missing.
            assertEquals(listOf(code), carousels.map { it.getIntExtra("DOWNTIME", 0) })
            carousels.clear()
            // Reset so that the next code's latest dialog is its own.
            ShadowAlertDialog.reset()
        }
    }
}
