/*
 * Drives the app under Robolectric against the local stub server to check three background
 * behaviours: the daily summary alarm and the notification it posts, the server being told the app
 * opened, and the toast and calendar jump when the network drops. The server runs once for the
 * whole class. Before each test the app is signed out and online, and afterwards its singletons
 * are reset, so the next test starts from fresh preferences. Expected values are read back from
 * the server rather than written into the test.
 */
package com.pelrotix.nursegrid.android.web.notifications

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.ShadowPlayServicesInstalled
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarSession
import com.pelrotix.nursegrid.android.web.ui.landing.LandingActivity
import com.pelrotix.nursegrid.android.web.ui.webview.WebviewActivity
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
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/**
 * The daily summary alarm, app-open tracking and the reaction to losing the network.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServicesInstalled::class])
class BackgroundTasksTest {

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
    fun freshApp() {
        UiTestSupport.signedOut()
        UiTestSupport.online()
    }

    @After
    fun nextAppStartsClean() = UiTestSupport.resetAppSingletons()

    /**
     * A getter, so each read asks the shadow alarm manager for the alarms scheduled so far.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms

    @Test
    fun theMorningAlarmPostsTheDaysCountsFromTheServer() {
        StubSession.signIn(DANA)
        // Opening the app with her stored login stores her department's requirements, the daily
        // summary among them; the calendar then sets the alarm.
        Robolectric.buildActivity(LandingActivity::class.java).setup()
        StubSession.waitFor("the requirements") { SharedPreferenceManager(context).getDailySummaryNotificationRequirement() }
        CalendarSession.loadCalendar()

        // single fails unless exactly one alarm is set, so a duplicate alarm is caught here.
        val alarm = alarms.single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        val minuteOfDay = at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE)
        // Minutes after midnight must fall within 465 to 570; an alarm at 8:15 gives 8 * 60 + 15 =
        // 495.
        assertTrue("$minuteOfDay", minuteOfDay in (7 * 60 + 45)..(9 * 60 + 30))
        // Delivers the intent the alarm's PendingIntent would send, without waiting for the
        // trigger time.
        DailySummaryBroadcastReceiver().onReceive(context, shadowOf(alarm.operation).savedIntent)

        // The expected text is built from the server's own counts, so it follows whatever the seed
        // data holds.
        val counts = StubSession.call("GET", "/users/$DANA/swaps/counts", DANA).getAsJsonObject("result")
        val expected = "${counts["openShiftsAvailable"]} open shifts, ${counts["swapsAvailable"]} swaps and " +
            "${counts["giveawaysAvailable"]} giveaways are available"
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java))
        // The notification is posted only after the receiver's work completes, so the test waits
        // for it while the looper runs.
        StubSession.waitFor("the summary") { posted.allNotifications.isNotEmpty() }
        assertEquals(expected, posted.allNotifications.single().extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun openingTheAppTellsTheServer() {
        SharedPreferenceManager(context).storeUserId(3)
        // Storing an id and a token is what the app treats as signed in; no sign-in screen runs.
        SharedPreferenceManager(context).storeUserToken("seed-token-morgan")
        // androidx.startup's provider (in the manifest) starts process lifecycle events as the app
        // starts on a device; Robolectric leaves providers to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val intent = Intent(context, WebviewActivity::class.java).putExtra("INTENT_WEBVIEW_URL", "about:blank")

        Robolectric.buildActivity(WebviewActivity::class.java, intent).setup()

        // Passes once the stub server has recorded lastOpened for user 3; otherwise waitFor fails
        // after its timeout.
        StubSession.waitFor("opened") { StubServerRecords.userField(3, "lastOpened") != null }
    }

    @Test
    fun losingTheNetworkSaysSoOnceAndReturnsToTheCalendar() {
        val intent = Intent(context, WebviewActivity::class.java).putExtra("INTENT_WEBVIEW_URL", "about:blank")
        val screen = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()

        // The connected broadcast comes first, so the disconnect is a change from a connected
        // state.
        broadcast(screen, NetworkInfo.State.CONNECTED)
        broadcast(screen, NetworkInfo.State.DISCONNECTED)

        assertEquals("Internet connection is Off", ShadowToast.getTextOfLatestToast())
        // nextStartedActivity removes the start it returns, so the later null check sees only
        // starts made after this one.
        assertEquals(CalendarActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // Until the network is back, no further toast and no further jump.
        broadcast(screen, NetworkInfo.State.DISCONNECTED)
        // Still one toast: the second disconnect added none.
        assertEquals(1, ShadowToast.shownToastCount())
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    /**
     * What the system hands the receiver the screen registered when the network changes; on a
     * device it arrives with the registering screen as its context.
     */
    private fun broadcast(screen: WebviewActivity, state: NetworkInfo.State) {
        val detailed = if (state == NetworkInfo.State.CONNECTED) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        val info = ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state)
        val change = Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info)
        // Looks up the receivers registered on the application, where the screen's connectivity
        // receiver is expected.
        val registered = shadowOf(context as android.app.Application).registeredReceivers
            .map { it.broadcastReceiver }.filterIsInstance<ConnectivityChangeReceiver>()
        // Exactly one such receiver must exist; none, or a leftover duplicate, fails here.
        assertEquals(1, registered.size)
        registered[0].onReceive(screen, change)
        // Runs whatever the receiver posted to the main thread, such as the toast and the activity
        // start.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
