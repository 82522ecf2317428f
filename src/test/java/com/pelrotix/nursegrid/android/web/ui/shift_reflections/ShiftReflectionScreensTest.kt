/*
 * Tests shift reflections: writing one step by step, deleting a saved one, and the reminders that
 * start one. Shifts are created through the API and then waited for on the device by opening the
 * calendar until the data manager holds them. Scenarios started through launch() are recorded in
 * opened and closed in tearDown. next() turns the intent each screen starts into the next
 * scenario. A multi-screen flow can then be walked without knowing the screen order in advance.
 * Results are checked in the stub server's store.
 */
package com.pelrotix.nursegrid.android.web.ui.shift_reflections

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ReflectionNotificationReminderObject
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.ShiftReflectionAlarmReceiver
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarSession
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.ReadyToReflectActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.ReflectionStepDescriptorActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.challengesAndSuccesses.ChallengesOrSuccessesActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.examine_emotions.EmotionRateIntensityActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.examine_emotions.ExamineEmotionsActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.rate_your_shift.RateYourShiftActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.write_it_out.WriteItOutActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.shift_reflection_details.ShiftReflectionDetailsActivity
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import kotlinx.coroutines.runBlocking
import nursegrid.stubserver.StubServer
import nursegrid.stubserver.SwapStoreRecords
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ShiftReflectionScreensTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Every scenario started through launch() or next() is recorded here, so tearDown can close
     * it.
     */
    private val opened = mutableListOf<ActivityScenario<*>>()

    @Before
    fun setUp() {
        StubSession.startServer()
        StubSession.signIn(DANA)
        CalendarSession.loadCalendar()
    }

    @After
    fun tearDown() {
        opened.forEach { it.close() }
        StubServer.stop()
    }

    /** A day shift of the user that ended minutesAgo before now, stored on the server and the device. */
    private fun endedShift(minutesAgo: Int): Int {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // The shift ends minutesAgo before now and starts two hours earlier. With 30, a shift at
        // 13:00 now runs 10:30–12:30.
        val end = Calendar.getInstance().apply { add(Calendar.MINUTE, -minutesAgo) }
        val start = (end.clone() as Calendar).apply { add(Calendar.HOUR_OF_DAY, -2) }
        // A shift of this month, so the reflection log lists it.
        if (start[Calendar.MONTH] != end[Calendar.MONTH]) start.timeInMillis = end.timeInMillis - 60_000
        val added = runBlocking {
            // Dana's stored token authorises the call. The shift is added as Dana, for Dana.
            NGApiService.ServiceCreator.newService().addShifts(StubSession.TOKENS[DANA], DANA, DANA,
                arrayOf(format.format(start.time)), arrayOf(format.format(end.time)),
                200, "selected", 100, 700, false, false, false, false, false, 0, 0)
        }
        // Takes the id of the first shift the server returned.
        val shiftId = added.payload!![0].shiftId
        // The calendar screen is opened only so the device picks up the new shift. The loop polls
        // until the current user's shifts contain the id.
        ActivityScenario.launch(CalendarActivity::class.java).use {
            StubSession.waitFor("the new shift on the device") {
                CalendarSession.dataManager().currentUser?.shifts?.any { it.shiftId == shiftId } == true
            }
        }
        return shiftId
    }

    /**
     * Every scenario started here is recorded in opened.
     */
    private fun <A : Activity> launch(intent: Intent): ActivityScenario<A> =
        ActivityScenario.launch<A>(intent).also { opened += it }

    /** The screen the given one started last. */
    private fun <A : Activity> next(scenario: ActivityScenario<*>): ActivityScenario<A> {
        // Polls because the started intent may appear after the click returns. The found intent is
        // launched as the next scenario.
        var intent: Intent? = null
        StubSession.waitFor("the next screen") {
            intent = shadowOf(scenario.activity()).nextStartedActivity
            intent != null
        }
        return launch(intent!!)
    }

    /**
     * Lays the list out at 1080×1920 first, so a holder exists for the row. The !! fails if the
     * position is not laid out.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** From the reflection log the user goes through every step and saves the reflection. */
    @Test
    fun writingAReflectionForAShiftJustWorked() {
        // This shift ended 30 minutes ago, so it appears in the log without a reflection.
        val shiftId = endedShift(30)
        val log = launch<ShiftReflectionsLogActivity>(Intent(context, ShiftReflectionsLogActivity::class.java))
        var rows: RecyclerView? = null
        StubSession.waitFor("the shift without a reflection") {
            log.onActivity { rows = it.findViewById(R.id.no_shift_reflections_list) }
            (rows?.adapter?.itemCount ?: 0) > 0
        }
        log.onActivity { rows!!.row(0).performClick() }
        var screen: ActivityScenario<Activity> = next(log)
        screen.onActivity { it.findViewById<View>(R.id.get_started_button).performClick() }
        // The number and order of steps are not fixed here. Each screen is handled by its type
        // until the write-it-out screen. Any other type fails the test, so a new step screen needs
        // its own branch.
        while (true) {
            screen = next(screen)
            val current = screen.activity()
            if (current is WriteItOutActivity) break
            screen.onActivity { step ->
                when (step) {
                    is ReflectionStepDescriptorActivity -> step.findViewById<View>(R.id.next_button).performClick()
                    is ExamineEmotionsActivity -> {
                        // The first emotion in the grid is picked before continuing.
                        step.findViewById<RecyclerView>(R.id.emotions_grid_view).row(0).findViewById<View>(R.id.grid_item_image).performClick()
                        step.findViewById<View>(R.id.continue_button).performClick()
                    }
                    is EmotionRateIntensityActivity -> step.findViewById<View>(R.id.continue_button).performClick()
                    is ChallengesOrSuccessesActivity -> {
                        // The first challenge or success in the list is picked before continuing.
                        step.findViewById<RecyclerView>(R.id.reflection_content_list).row(0).findViewById<View>(R.id.challenge_success_layout).performClick()
                        step.findViewById<View>(R.id.continue_button).performClick()
                    }
                    is RateYourShiftActivity -> {
                        // Sets the rating to 7, which the server record must hold at the end.
                        step.findViewById<SeekBar>(R.id.rate_you_shift_seekbar).progress = 7
                        step.findViewById<View>(R.id.continue_button).performClick()
                    }
                    else -> throw AssertionError("unexpected step $step")
                }
            }
        }
        screen.onActivity {
            it.findViewById<EditText>(R.id.write_it_out_message).setText("Busy night, good team.")
            it.findViewById<View>(R.id.complete_shift_reflection_button).performClick()
        }
        // The store is polled by shift id until the reflection is saved.
        StubSession.waitFor("the reflection on the server") { SwapStoreRecords.record("reflections", shiftId) != null }
        val steps = SwapStoreRecords.record("reflections", shiftId)!!.getAsJsonObject("steps")
        assertEquals(7, steps.get("rating").asInt)
    }

    /** The user opens a saved reflection and deletes it. */
    @Test
    fun deletingASavedReflection() {
        // Puts a reflection on shift 1000 through the data manager, so a saved one exists before
        // the details screen opens.
        runBlocking {
            CalendarSession.dataManager().addShiftReflection(1000, true, 1, 6, arrayOf("Staffing"), arrayOf("Teamwork"),
                hashMapOf("emotions[0][emotion]" to "calm"), hashMapOf("emotions[0][rating]" to 3), hashMapOf())
        }
        ActivityScenario.launch(CalendarActivity::class.java).use {
            // The calendar is opened and polled until the device's copy of shift 1000 carries the
            // reflection.
            StubSession.waitFor("the reflection on the device") { CalendarSession.dataManager().getShiftById(1000)?.shiftReflection != null }
        }
        val details = launch<ShiftReflectionDetailsActivity>(Intent(context, ShiftReflectionDetailsActivity::class.java)
            .putExtra("SELECTED_SHIFT", 1000).putExtra("navigated_from", 10))
        StubSession.waitFor("the delete button") {
            var shown = false
            details.onActivity { shown = it.findViewById<View>(R.id.delete_button).visibility == View.VISIBLE }
            shown
        }
        details.onActivity { it.findViewById<View>(R.id.delete_button).performClick() }
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        StubSession.waitFor("the reflection gone from the server") { SwapStoreRecords.record("reflections", 1000) == null }
        assertNull(SwapStoreRecords.record("reflections", 1000))
    }

    /** A second reminder tapped while the first one's screen is open starts the reflection for its own shift. */
    @Test
    fun aSecondReminderOnTheOpenScreenReflectsOnItsOwnShift() {
        // Two shifts end 10 and 20 minutes ago. Their ids are bound in that order.
        val (first, second) = listOf(endedShift(10), endedShift(20))
        // The reminder's intent as ShiftReflectionAlarmReceiver posts it: an open screen gets it as a new intent.
        fun reminder(shiftId: Int) = Intent(context, ReadyToReflectActivity::class.java).putExtra("SELECTED_SHIFT_ID", shiftId)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // The first reminder creates the screen, and setup drives it to resumed. newIntent then
        // delivers the second reminder to the same instance.
        val ready = Robolectric.buildActivity(ReadyToReflectActivity::class.java, reminder(first)).setup()
        ready.newIntent(reminder(second))
        // The reflection in progress, which the last step saves, is the second shift's.
        assertEquals(second, SharedPreferenceManager(context).getShiftReflection()?.shiftId)
        // This controller is not recorded in opened, so it is torn down here.
        ready.pause().stop().destroy()
    }

    /** Two shifts that just ended bring a reminder each, which opens the reflection for its shift. */
    @Test
    fun shiftsThatJustEndedBringAReflectionReminderEach() {
        val shiftIds = listOf(endedShift(10), endedShift(20))
        // The user allows notifications and has reflection reminders switched on.
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // Stores Dana's reminder settings as switched on.
        NGSharedPrefsHelper(context).updateReflectionNotificationRemindersList(ReflectionNotificationReminderObject(DANA, true, true))
        val log = launch<ShiftReflectionsLogActivity>(Intent(context, ShiftReflectionsLogActivity::class.java))
        // The data refresh a screen runs after a push or a settings change.
        log.onActivity { it.onNeedsToRefreshData() }
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Exactly two alarms must be scheduled, one per ended shift.
        assertEquals(2, alarms.size)
        for (alarm in alarms) {
            // The alarm's PendingIntent holds the intent it would fire. That intent is handed to a
            // new receiver directly instead of waiting for the alarm.
            val fired = shadowOf(alarm.operation).savedIntent
            assertEquals(ShiftReflectionAlarmReceiver::class.java.name, fired.component!!.className)
            ShiftReflectionAlarmReceiver().onReceive(context, fired)
        }
        val tapped = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .map { shadowOf(it.contentIntent).savedIntent }
        // Compared as sets, so the order of the notifications does not matter. A missing extra
        // reads as 0 and fails the match.
        assertEquals(shiftIds.toSet(), tapped.map { it.getIntExtra("SELECTED_SHIFT_ID", 0) }.toSet())
        // Opening the first notification's intent must show the reflection start screen with its
        // button visible.
        val ready = launch<ReadyToReflectActivity>(tapped[0])
        ready.onActivity { assertEquals(View.VISIBLE, it.findViewById<View>(R.id.get_started_button).visibility) }
    }
}
