/*
 * Tests the notification settings screen on Robolectric against the stub server, signed in as
 * DANA. The test posts a phone number and a shift that ends now. It then runs LandingActivity
 * until the daily summary requirement and the phone numbers are on the device, and loads the
 * calendar. It checks that each daily summary or shift reflection switch click adds or removes
 * exactly one alarm for its receiver. Finally it checks that the saved in-app and text switches
 * reach the server while the e-mail setting stays on.
 */
package com.pelrotix.nursegrid.android.web.ui.user_notifications

import android.app.AlarmManager
import android.content.Context
import android.widget.CompoundButton
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.DailySummaryBroadcastReceiver
import com.pelrotix.nursegrid.android.web.notifications.ShiftReflectionAlarmReceiver
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarSession
import com.pelrotix.nursegrid.android.web.ui.landing.LandingActivity
import nursegrid.stubserver.StubServer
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
import org.robolectric.fakes.RoboMenuItem
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Dana works at a managed department that asks for the daily summary. She turns the daily
 * summary off and on again, turns shift reflection reminders on and off again, turns in-app
 * notifications and her department's text messages off, and saves.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingActivityTest {

    companion object {
        /**
         * Runs once, before any test in the class, so StubSession can pick the port the server
         * will listen on.
         */
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StubSession.startServer()
        StubSession.signIn(DANA)
        // Called after sign-in, before any screen is opened.
        UiTestSupport.online()
    }

    @After
    fun tearDown() {
        StubServer.stop()
        // Runs after the server is stopped, so the next test does not see this test's app state.
        UiTestSupport.resetAppSingletons()
    }

    /**
     * Fetches DANA's preferences from the server on every call. It takes the first entry with a
     * matching type; first() throws if no entry has that type.
     */
    private fun enabledOnServer(type: String): Boolean =
        StubSession.call("GET", "/borg/users/notificationPrefs", DANA).getAsJsonArray("payload")
            .map { it as JsonObject }.first { it.get("type").asString == type }.get("isEnabled").asBoolean

    /**
     * Counts the alarms scheduled on Robolectric's AlarmManager whose PendingIntent's saved Intent
     * targets the receiver, matched by class name.
     */
    private fun alarmsFor(receiver: Class<*>) = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .count { shadowOf(it.operation).savedIntent.component?.className == receiver.name }

    private fun dailySummaryAlarms() = alarmsFor(DailySummaryBroadcastReceiver::class.java)

    @Test
    fun switchingDailySummaryInAppAndTextMessagesAndSaving() {
        // A phone number lets the text-message switch apply to her.
        StubSession.call("POST", "/borg/users/$DANA/phoneNumbers", DANA, "phoneNumber" to "555-201-7788")
        // A shift of hers that ends now, so it is due a reflection reminder.
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val end = LocalDateTime.now()
        // The shift runs for the two hours up to now, so the reflection alarm counted below has a
        // shift to refer to.
        StubSession.call("POST", "/borg/shifts", DANA, "nurseId" to DANA, "start[]" to end.minusHours(2).format(format),
            "end[]" to end.format(format), "shiftTypeId" to 0, "entryType" to "shift", "worksiteId" to 700)
        // Opening the app with her stored login fetches her phone numbers and her department's
        // requirements; the calendar then stores her worksites and sets the daily summary alarm.
        Robolectric.buildActivity(LandingActivity::class.java).setup()
        // Both conditions must hold together: the department's daily summary requirement is stored
        // in shared preferences, and the current user has at least one mobile number.
        waitFor("the requirements and phone numbers") {
            SharedPreferenceManager(context).getDailySummaryNotificationRequirement() &&
                CalendarSession.dataManager().currentUser?.mobileNumbers?.isNotEmpty() == true
        }
        CalendarSession.loadCalendar()
        // Loading the calendar sets exactly one daily summary alarm.
        assertEquals(1, dailySummaryAlarms())

        ActivityScenario.launch(NotificationSettingActivity::class.java).use { scenario ->
            scenario.activity().let { activity ->
                val switch = { id: Int -> activity.findViewById<CompoundButton>(id) }
                // The in-app switch turning on shows that the server's preferences have been
                // loaded into the screen.
                waitFor("the loaded preferences") { switch(R.id.app_notification_switch_view)?.isChecked == true }
                waitFor("the department's text messages on") { switch(R.id.text_msg_switch_view).isChecked }

                // Each click toggles the switch: the daily summary alarm goes from 1 to 0, then
                // back to 1.
                switch(R.id.daily_summary_switch_view).performClick()
                assertEquals(0, dailySummaryAlarms())
                switch(R.id.daily_summary_switch_view).performClick()
                assertEquals(1, dailySummaryAlarms())

                // The reflection alarm goes from 0 to 1 and back to 0 across the two clicks.
                switch(R.id.shift_reflection_switch_view).performClick()
                assertEquals(1, alarmsFor(ShiftReflectionAlarmReceiver::class.java))
                switch(R.id.shift_reflection_switch_view).performClick()
                assertEquals(0, alarmsFor(ShiftReflectionAlarmReceiver::class.java))

                switch(R.id.app_notification_switch_view).performClick()
                switch(R.id.text_msg_switch_view).performClick()
                // A RoboMenuItem with id 0 is handed straight to onOptionsItemSelected. The saved
                // preferences are then checked on the server.
                activity.onOptionsItemSelected(RoboMenuItem(0))
                // Both in-app and sms must read disabled on the server, since both switches were
                // turned off.
                waitFor("the saved preferences") { !enabledOnServer("inApp") && !enabledOnServer("sms") }
                // Her e-mail switch, shown on, was not touched and stays on.
                assertTrue(enabledOnServer("email"))
            }
        }
    }
}
