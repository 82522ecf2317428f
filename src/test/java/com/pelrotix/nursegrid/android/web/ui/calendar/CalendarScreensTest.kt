/*
 * Robolectric tests of the calendar screen against the stub server, each starting a fresh server
 * with DANA signed in. They check the month header and stored shifts, opening without stored
 * holidays, reminder alarms set from the notification options screen, the rate-the-app prompt and
 * a content card link. Shifts are added through the API service with addShifts and then loaded
 * with CalendarSession.loadCalendar before the calendar launches, so the screen starts with them.
 * The tabs helper waits for the tab fragment's view, and viewShowing finds a view by its text for
 * taps on screens built without ids.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar

import android.app.AlarmManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.braze.enums.CardKey
import com.braze.models.cards.ShortNewsCard
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEvents
import com.pelrotix.nursegrid.android.web.data.model.SelfSchedulingItem
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.AlarmReceiver
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.calendar.tabs.CalendarTabFragment
import com.pelrotix.nursegrid.android.web.ui.notification_options.NotificationOptionsActivity
import com.pelrotix.nursegrid.android.web.ui.webview.WebviewActivity
import kotlinx.coroutines.runBlocking
import nursegrid.stubserver.StubServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CalendarScreensTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Date-time form used for the shift start and end strings sent by addShifts and for the
     * self-scheduling pick.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    @Before
    fun setUp() {
        StubSession.startServer()
        StubSession.signIn(DANA)
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Finds the tab fragment by the tag held in a string resource and waits until it has a view.
     * The nullable cast yields null while no fragment is found, and the !! on return rests on the
     * wait having seen one.
     */
    private fun tabs(scenario: ActivityScenario<CalendarActivity>): CalendarTabFragment {
        var tabs: CalendarTabFragment? = null
        StubSession.waitFor("the calendar tabs") {
            scenario.onActivity { tabs = it.supportFragmentManager.findFragmentByTag(it.getString(R.string.calendar_tab_fragment)) as CalendarTabFragment? }
            tabs?.view != null
        }
        return tabs!!
    }

    /** Adds work shifts for Dana at the given starts (12 hours long), as the add-shift screen does. */
    private fun addShifts(vararg starts: Calendar) = runBlocking {
        val ends = starts.map { (it.clone() as Calendar).apply { add(Calendar.HOUR_OF_DAY, 12) } }
        NGApiService.ServiceCreator.newService().addShifts(
            StubSession.TOKENS.getValue(DANA), DANA, DANA,
            starts.map { format.format(it.time) }.toTypedArray(), ends.map { format.format(it.time) }.toTypedArray(),
            200, "selected", 100, 700, false, false, false, false, false, 0, 0)
    }

    /** The calendar opens on its tabs with the month header and the user's shifts. */
    @Test
    fun calendarShowsTheUsersShifts() {
        ActivityScenario.launch(CalendarActivity::class.java).use { scenario ->
            val tabs = tabs(scenario)
            // The wait is on the data manager's current user, so the shifts must be loaded into
            // the app, not just present on the server.
            StubSession.waitFor("Dana's shifts") { CalendarSession.dataManager().currentUser?.shifts?.any { it.shiftId == 1000 } == true }
            val now = Calendar.getInstance(Locale.US)
            // Calendar.MONTH counts from 0, so in March the header is R.array.months[2] followed
            // by a space and the year.
            val month = tabs.resources.getStringArray(R.array.months)[now[Calendar.MONTH]] + " " + now[Calendar.YEAR]
            StubSession.waitFor("the month header") {
                var header = ""
                // When the header view is missing, text is null and toString() gives "null", which
                // never equals the month, so the wait goes on.
                scenario.onActivity { header = it.findViewById<TextView>(R.id.calendar_header_tv)?.text.toString() }
                header == month
            }
            // The shifts from the server are stored on the device for the month grid.
            assertTrue(CalendarSession.dataManager().getShiftById(1000) != null)
        }
    }

    /**
     * With the user's worksites stored but no holidays yet (so only the holidays are
     * fetched), the calendar still opens on its tabs.
     */
    @Test
    fun calendarWithoutStoredHolidaysShowsItsTabs() {
        CalendarSession.loadCalendar()
        // An empty stored holiday list beside the worksites that loadCalendar stored leaves only
        // the holidays to fetch.
        SharedPreferenceManager(context).storeHolidays(ArrayList())
        ActivityScenario.launch(CalendarActivity::class.java).use { scenario ->
            tabs(scenario)
        }
    }

    /** The view under [root] that shows [text]. */
    private fun viewShowing(root: View, text: String): View? = when {
        // Depth-first and returns the first match; buttons extend TextView, so they are found by
        // their label too.
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewShowing(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * The bell opens the reminder settings; the user turns reminders on, picks "30 Minutes
     * Before" for work shifts and goes back to the calendar, which sets an alarm before each of two
     * shifts starting soon.
     */
    @Test
    fun remindersAreScheduledForShiftsStartingSoon() {
        // Starts 60 and 90 minutes ahead with seconds zeroed, so each start falls on a whole
        // minute.
        val starts = listOf(60, 90).map { Calendar.getInstance().apply { add(Calendar.MINUTE, it); set(Calendar.SECOND, 0) } }
        addShifts(*starts.toTypedArray())
        // Loaded after adding, so the stored shifts include the two new ones.
        CalendarSession.loadCalendar()
        ActivityScenario.launch(CalendarActivity::class.java).use { calendar ->
            tabs(calendar).view!!.findViewById<View>(R.id.notifications_options_button).performClick()
            ShadowLooper.idleMainLooper()
            var options: Intent? = null
            // The intent the bell started is captured and launched below as its own scenario,
            // since Robolectric does not start it.
            calendar.onActivity { options = shadowOf(it).nextStartedActivity }
            assertEquals(NotificationOptionsActivity::class.java.name, options!!.component!!.className)
            // The calendar is stopped while the options screen runs and resumed afterwards, which
            // is when it resyncs the alarms.
            calendar.moveToState(Lifecycle.State.CREATED)

            ActivityScenario.launch<NotificationOptionsActivity>(options).use { scenario ->
                val screen = scenario.activity()
                screen.findViewById<View>(R.id.enable_notification_switch).performClick()
                ShadowLooper.idleMainLooper()
                viewShowing(screen.window.decorView, context.getString(R.string.work_shifts))!!.performClick()
                ShadowLooper.idleMainLooper()

                // The picker lists its six choices by name; the user taps one.
                val picker = screen.supportFragmentManager.findFragmentByTag("notification_reminder_fragment")!!.requireView() as ViewGroup
                val choices = listOf(R.string.none, R.string.at_event_start, R.string.fifteen_minutes_before,
                    R.string.thirty_minutes_before, R.string.one_hour_before, R.string.two_hours_before).map { context.getString(it) }
                assertEquals(choices, (0 until picker.childCount).map { (picker.getChildAt(it) as TextView).text.toString() })
                viewShowing(picker, context.getString(R.string.thirty_minutes_before))!!.performClick()
                ShadowLooper.idleMainLooper()
                // The pick sets the alarms right away, before the calendar resyncs them.
                val set = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
                // Both sides are whole minutes by integer division: a start at 10:00 must give an
                // alarm in the 09:29 minute, 31 minutes earlier.
                assertEquals(starts.map { it.timeInMillis / 60000 - 31 }, set.map { it.triggerAtTime / 60000 }.sorted())
                shadowOf(screen).clickMenuItem(android.R.id.home)
            }

            calendar.moveToState(Lifecycle.State.RESUMED)
            val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
            // Exactly two alarms after the resync, one per shift, with none added twice.
            StubSession.waitFor("the reminder alarms") { alarms.scheduledAlarms.size == 2 }
            // Each alarm's PendingIntent must target AlarmReceiver.
            assertTrue(alarms.scheduledAlarms.all { shadowOf(it.operation).savedIntent.component!!.className == AlarmReceiver::class.java.name })
            // 30 minutes before each start, and one minute more (NotificationScheduler).
            assertEquals(starts.map { it.timeInMillis / 60000 - 31 }, alarms.scheduledAlarms.map { it.triggerAtTime / 60000 }.sorted())

            // Back on the reminder settings, None for work shifts takes both alarms back.
            ActivityScenario.launch<NotificationOptionsActivity>(options).use { scenario ->
                val screen = scenario.activity()
                viewShowing(screen.window.decorView, context.getString(R.string.work_shifts))!!.performClick()
                ShadowLooper.idleMainLooper()
                val picker = screen.supportFragmentManager.findFragmentByTag("notification_reminder_fragment")!!.requireView() as ViewGroup
                viewShowing(picker, context.getString(R.string.none))!!.performClick()
                ShadowLooper.idleMainLooper()
                assertEquals(0, alarms.scheduledAlarms.size)
            }
        }
    }

    /** After more than 4 visits and 10 shifts the rate-the-app prompt shows; Yes opens the store. */
    @Test
    fun reviewPromptYesOpensTheStoreOnce() {
        // Eight shifts at 7:00 on days 30 to 37 ahead, loaded with the seed shifts before launch.
        addShifts(*(30..37).map { offset -> Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset); set(Calendar.HOUR_OF_DAY, 7) } }.toTypedArray())
        CalendarSession.loadCalendar()
        // Five stored visits pass the more-than-four threshold.
        SharedPreferenceManager(context).setNumberOfVisits(5)

        ActivityScenario.launch(CalendarActivity::class.java).use { scenario ->
            ShadowLooper.idleMainLooper()
            // single() fails if the prompt is missing or shown twice, among any other dialogs on
            // screen.
            val prompt = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                .single { shadowOf(it).title.toString() == context.getString(R.string.review_prompt_title) }
            assertEquals(context.getString(R.string.review_prompt_title), shadowOf(prompt).title.toString())
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            scenario.onActivity {
                val store = shadowOf(it).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, store.action)
                // Yes opens the store page for this app through a market URI built from the
                // package name.
                assertEquals(Uri.parse("market://details?id=" + it.packageName), store.data)
            }
        }
        // Checked after the scenario closes: the answer is kept in shared preferences.
        assertEquals(true, SharedPreferenceManager(context).getHasRespondedToReviewPrompt())
    }

    /** A calendar content card is shown on the tabs and opens its page in the app's web view. */
    @Test
    fun calendarContentCardOpensInTheWebView() {
        // The card links to a page under the stub server's base URL, read from a system property.
        val url = System.getProperty(StubServer.BASE_URL_PROPERTY) + "tips/flu-season"
        val card = ShortNewsCard(JSONObject()
            .put("id", "card-1").put("tp", "short_news").put("ca", System.currentTimeMillis() / 1000).put("ea", -1)
            .put("e", JSONObject().put("page", "calendar")).put("uw", true)
            .put("tt", "Flu season").put("ds", "Book your flu shot").put("u", url).put("dm", "Read more").put("i", ""),
            // Read reflectively: Braze's shrunk Kotlin metadata sends a direct CONTENT_CARDS read to a
            // field that does not exist.
            CardKey.Provider::class.java.getField("CONTENT_CARDS").get(null) as CardKey.Provider)
        // Dana has sent her picks for the open self-scheduling period, whose banner would otherwise take the cards' place.
        val pick = SelfSchedulingItem(800, format.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 25) }.time), null, 1, false)
        runBlocking { CalendarSession.dataManager().submitScheduleBuilderEvents(1, 900, ScheduleBuilderEvents(arrayListOf(pick))) }

        ActivityScenario.launch(CalendarActivity::class.java).use { scenario ->
            val tabs = tabs(scenario)
            // The card is handed to the tabs directly, on the main thread.
            scenario.onActivity { tabs.updateContentCards(listOf(card)) }
            // Idling the looper for two seconds runs posts delayed by up to that long, so the card
            // list is shown and filled before it is checked.
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
            val cards = tabs.view!!.findViewById<RecyclerView>(R.id.braze_content_cards)
            assertEquals(View.VISIBLE, cards.visibility)
            assertEquals(1, cards.adapter!!.itemCount)
            // Layout gives the list view holders, so the row at position 0 exists for the click.
            cards.measure(0, 0); cards.layout(0, 0, 1000, 1000)
            // The card's link opens it.
            cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.content_card_link).performClick()
            scenario.onActivity {
                val web = shadowOf(it).nextStartedActivity
                assertEquals(WebviewActivity::class.java.name, web.component!!.className)
                // The web view gets the card's URL unchanged, as the "INTENT_WEBVIEW_URL" extra.
                assertEquals(url, web.getStringExtra("INTENT_WEBVIEW_URL"))
            }
        }
    }
}
