/*
 * Checks logging out from the calendar's drawer against the stub server, with Play services and
 * the FCM token replaced by shadows and the device marked online. The test first waits for the app
 * to fetch a PubNub token. It then registers a push token through the messaging service, so the
 * server holds a push channel for Dana. Logout must then remove that channel, open the carousel,
 * finish the calendar, clear the current user and keep the remembered email.
 */
package com.pelrotix.nursegrid.android.web.ui.base_nav_drawer

import android.content.Context
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NGGcmIntentService
import com.pelrotix.nursegrid.android.web.ui.ShadowFcmToken
import com.pelrotix.nursegrid.android.web.ui.ShadowPlayServicesInstalled
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarSession
import com.pelrotix.nursegrid.android.web.ui.carousel.CarouselActivity
import nursegrid.stubserver.StubServer
import nursegrid.stubserver.StubServerRecords
import org.junit.After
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

/** Log Out in the calendar's side drawer. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServicesInstalled::class, ShadowFcmToken::class])
class LogOutTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StubSession.startServer()
        StubSession.signIn(DANA)
        // Set after signIn, because the calendar checks that the active network reports internet.
        UiTestSupport.online()
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun logOutRemovesThePushRegistrationForgetsTheUserAndReturnsToTheCarousel() {
        // An email is remembered before logout, so the last assertion can show it survives logout.
        SharedPreferenceManager(context).rememberEmail("dana.reyes@mail.example")
        ActivityScenario.launch(CalendarActivity::class.java).use { scenario ->
            val calendar = scenario.activity()
            waitFor("the PubNub token") { SharedPreferenceManager(context).getPubNubAuthToken() != null }
            // setupService creates the service and starts its lifecycle; onNewToken is then called
            // directly with the shadow's token.
            Robolectric.setupService(NGGcmIntentService::class.java).onNewToken(ShadowFcmToken.TOKEN)
            waitFor("the push registration") { "uid$DANA" in StubServerRecords.pushChannels(ShadowFcmToken.TOKEN) }

            calendar.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_logout, 0)

            // Push removal completes later, so it is polled for before the immediate checks below.
            waitFor("the push registration to go") { "uid$DANA" !in StubServerRecords.pushChannels(ShadowFcmToken.TOKEN) }
            assertEquals(CarouselActivity::class.java.name, shadowOf(calendar).nextStartedActivity.component?.className)
            assertTrue(calendar.isFinishing)
            // -1 is what getCurrentUserId returns when no user is stored.
            assertEquals(-1, CalendarSession.dataManager().getCurrentUserId())
            assertEquals("dana.reyes@mail.example", SharedPreferenceManager(context).getRememberedEmails())
        }
    }
}
