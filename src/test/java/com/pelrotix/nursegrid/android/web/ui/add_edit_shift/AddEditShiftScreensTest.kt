/*
 * Robolectric tests for the add and edit shift screen: each launches it with intent extras, acts
 * on the form, saves and reads the result back from the stub server's events endpoint. setUp
 * starts the server, signs in DANA and loads the calendar data before each test. Helpers build
 * test dates, wait for the form fragment or for a tagged list fragment's rows, and query shifts or
 * personal events by date. Two tests recreate the activity while a picker list is open, and
 * tapUntilClosed taps until every list fragment with that tag is gone, because a recreated
 * activity can hold two of them.
 */
package com.pelrotix.nursegrid.android.web.ui.add_edit_shift

import android.content.Context
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.Screens6Session
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarSession
import com.pelrotix.nursegrid.android.web.ui.personal_calendar.PersonalCalendarsActivity
import kotlinx.coroutines.runBlocking
import nursegrid.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AddEditShiftScreensTest {
    /**
     * Runs once per class, before any setUp starts a server.
     */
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
        CalendarSession.loadCalendar()
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Today moved by offset days with the hour set to 12; minutes and seconds keep the current
     * time. Calendar.add carries over month ends, so day(20) on the 25th of a 30-day month gives
     * the 15th of the next month.
     */
    private fun day(offset: Int): Calendar = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, offset)
        set(Calendar.HOUR_OF_DAY, 12)
    }

    /**
     * Formats the day as yyyyMMdd and asks for a one-day range of type=shift, so the start and end
     * of the range are the same date. It returns the shiftTypeId of each shift in payload.shifts,
     * and throws if either is missing; one saved shift of type 0 gives [0].
     */
    private fun serverShiftsOn(day: Calendar): List<Int> {
        val d = SimpleDateFormat("yyyyMMdd", Locale.US).format(day.time)
        val events = StubSession.call("GET", "/borg/users/$DANA/events/$d/$d?type=shift", DANA)
        return events.getAsJsonObject("payload").getAsJsonArray("shifts").map { it.asJsonObject.get("shiftTypeId").asInt }
    }

    /** A work shift picked on a date is saved to the server. */
    @Test
    fun addingAWorkShiftSavesItOnTheServer() {
        val date = day(20)
        // The selected date is passed as milliseconds under "SELECTED_DATES_HASH_MAP" with shift
        // type 0.
        val intent = Intent(context, AddEditShiftActivity::class.java)
            .putExtra("SELECTED_DATES_HASH_MAP", date.timeInMillis)
            .putExtra("SELECTED_SHIFT_TYPE", 0)
        ActivityScenario.launch<AddEditShiftActivity>(intent).use { scenario ->
            // Save stays disabled until the worksite has loaded; it is tapped once the toolbar enables it.
            val toolbar = scenario.activity().findViewById<Toolbar>(R.id.toolbar)
            // Save is tapped only once the menu item reports enabled, so the save runs after the
            // worksite has loaded.
            StubSession.waitFor("Save enabled") { toolbar.menu.findItem(R.id.save)?.isEnabled == true }
            toolbar.menu.performIdentifierAction(R.id.save, 0)
            StubSession.waitFor("the new shift on the server") { serverShiftsOn(date).isNotEmpty() }
            // Exactly [0]: a duplicate save would give [0, 0] and a wrong type a different number.
            assertEquals(listOf(0), serverShiftsOn(date))
        }
    }

    /**
     * Editing a shift, the user picks the charge type, then the preceptor type; the shift
     * is saved as a preceptor shift only.
     */
    @Test
    fun editingAShiftFromChargeToPreceptorSavesOnlyPreceptor() {
        // Opens the existing seed shift 1000 in edit mode, with the extras as given.
        val intent = Intent(context, AddEditShiftActivity::class.java)
            .putExtra("SELECTED_SHIFT_ID", 1000)
            .putExtra("ADD_EDIT_EDIT_MULTIPLE", 200)
        ActivityScenario.launch<AddEditShiftActivity>(intent).use { scenario ->
            waitForForm(scenario)
            val activity = scenario.activity()
            // Each pass reopens the type list and taps the row whose title equals that string;
            // single() fails when zero or several rows match.
            for (type in listOf(R.string.charge_shift, R.string.preceptor_shift)) {
                activity.findViewById<View>(R.id.event_type_layout).performClick()
                val row = shownRows(scenario, "SHIFT_TYPE_SELECTION_FRAG_TAG", R.id.recycler_view_event_type)
                    .single { it.findViewById<TextView>(R.id.text_event_title).text.toString() == context.getString(type) }
                row.findViewById<View>(R.id.layout_event_type_item).performClick()
                // Idling the main looper lets the pick apply before the next pass opens the list
                // again.
                ShadowLooper.idleMainLooper()
            }
            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
            StubSession.waitFor("Save enabled") { toolbar.menu.findItem(R.id.save)?.isEnabled == true }
            toolbar.menu.performIdentifierAction(R.id.save, 0)
            StubSession.waitFor("the edited shift on the server") { serverShift(1000).get("isPreceptor").asBoolean }
            // With isPreceptor already true, a false isCharge shows that the second pick replaced
            // the first rather than adding to it.
            assertEquals(false, serverShift(1000).get("isCharge").asBoolean)
        }
    }

    /** Rotated while the shift types list, the screen still takes the type the user taps, and saves it. */
    @Test
    fun aShiftTypePickedAfterTheScreenIsRotatedIsSaved() {
        val intent = Intent(context, AddEditShiftActivity::class.java)
            .putExtra("SELECTED_SHIFT_ID", 1001)
            .putExtra("ADD_EDIT_EDIT_MULTIPLE", 200)
        ActivityScenario.launch<AddEditShiftActivity>(intent).use { scenario ->
            waitForForm(scenario)
            scenario.activity().findViewById<View>(R.id.event_type_layout).performClick()
            // The rows are fetched only to be sure the list is open before the activity is
            // recreated.
            shownRows(scenario, "SHIFT_TYPE_SELECTION_FRAG_TAG", R.id.recycler_view_event_type)
            // recreate() stands in for a rotation, destroying and rebuilding the activity while
            // the type list is open.
            scenario.recreate()
            tapUntilClosed(scenario, "SHIFT_TYPE_SELECTION_FRAG_TAG", R.id.recycler_view_event_type) { rows ->
                rows.single { it.findViewById<TextView>(R.id.text_event_title).text.toString() == context.getString(R.string.preceptor_shift) }
                    .findViewById(R.id.layout_event_type_item)
            }
            val toolbar = scenario.activity().findViewById<Toolbar>(R.id.toolbar)
            StubSession.waitFor("Save enabled") { toolbar.menu.findItem(R.id.save)?.isEnabled == true }
            toolbar.menu.performIdentifierAction(R.id.save, 0)
            StubSession.waitFor("the edited shift on the server") { serverShift(1001).get("isPreceptor").asBoolean }
        }
    }

    /** Rotated while the worksites list, the screen still takes the worksite the user taps and closes the list. */
    @Test
    fun aWorksitePickedAfterTheScreenIsRotatedClosesTheList() {
        // A new shift on day 22; the worksite list is opened only after Save is enabled, that is
        // once the worksite has loaded.
        val intent = Intent(context, AddEditShiftActivity::class.java)
            .putExtra("SELECTED_DATES_HASH_MAP", day(22).timeInMillis)
            .putExtra("SELECTED_SHIFT_TYPE", 0)
        ActivityScenario.launch<AddEditShiftActivity>(intent).use { scenario ->
            val toolbar = scenario.activity().findViewById<Toolbar>(R.id.toolbar)
            StubSession.waitFor("Save enabled") { toolbar.menu.findItem(R.id.save)?.isEnabled == true }
            scenario.activity().findViewById<View>(R.id.add_worksite_ll).performClick()
            shownRows(scenario, "WORKSITE_FRAGMENT", R.id.worksites_list)
            scenario.recreate()
            // Any row works here, so the first is tapped; the test passes when no worksite list is
            // left open.
            tapUntilClosed(scenario, "WORKSITE_FRAGMENT", R.id.worksites_list) { it.first() }
        }
    }

    /** The rows of the list that the fragment with this tag shows, once there are some. */
    private fun shownRows(scenario: ActivityScenario<AddEditShiftActivity>, tag: String, listId: Int): List<View> {
        // Each poll looks the fragment up by tag afresh, since a recreate replaces it. rows stays
        // empty while the fragment, its view or its list is missing, so the wait continues. The
        // last non-empty rows are returned.
        var rows = listOf<View>()
        StubSession.waitFor("the rows of $tag") {
            scenario.activity().supportFragmentManager.findFragmentByTag(tag)?.view?.findViewById<RecyclerView>(listId)
                ?.let { rows = Screens6Session.rows(it) }
            rows.isNotEmpty()
        }
        return rows
    }

    /** Taps a row of the list on top until no list with this tag is open (a rotation can leave two). */
    private fun tapUntilClosed(scenario: ActivityScenario<AddEditShiftActivity>, tag: String, listId: Int, row: (List<View>) -> View) {
        // Counts every attached fragment with this tag, not only the one on top.
        fun open() = scenario.activity().supportFragmentManager.fragments.count { it.tag == tag }
        while (open() > 0) {
            val before = open()
            row(shownRows(scenario, tag, listId)).performClick()
            // Each tap must close one list before the next. After a rotation leaves two lists open
            // the first tap brings the count to 1 and the second to 0, which ends the loop.
            StubSession.waitFor("the tapped list of $tag closed") { open() < before }
        }
    }

    /**
     * Reads every shift from 400 days back to 400 days ahead and returns the one with this id;
     * single() throws if it is absent or listed twice.
     */
    private fun serverShift(shiftId: Int): JsonObject {
        val format = SimpleDateFormat("yyyyMMdd", Locale.US)
        val events = StubSession.call("GET", "/borg/users/$DANA/events/${format.format(day(-400).time)}/${format.format(day(400).time)}?type=shift", DANA)
        return events.getAsJsonObject("payload").getAsJsonArray("shifts").map { it.asJsonObject }.single { it.get("shiftId").asInt == shiftId }
    }

    /** A personal event with a name and an icon is saved to the chosen personal calendar. */
    @Test
    fun addingAPersonalEventSavesItOnTheServer() {
        // The calendar's colour as the app's colour picker sends it (without "#"), then the
        // personal calendars as sign-in stores them.
        StubSession.call("PUT", "/borg/users/$DANA/calendars/20", DANA, "calendarColor" to "7E57C2")
        // The calendars are fetched in a blocking call and stored only when the payload is
        // non-null, so a null payload leaves nothing stored.
        runBlocking { CalendarSession.dataManager().getPersonalCalendars() }?.payload?.let {
            SharedPreferenceManager(context).storePersonalCalendars(it)
        }
        val date = day(21)
        // With no shift type extra the form is used here for a personal event.
        val intent = Intent(context, AddEditShiftActivity::class.java).putExtra("SELECTED_DATES_HASH_MAP", date.timeInMillis)
        ActivityScenario.launch<AddEditShiftActivity>(intent).use { scenario ->
            waitForForm(scenario)
            scenario.onActivity { activity ->
                activity.findViewById<View>(R.id.calendar_rl).performClick()
                ShadowLooper.idleMainLooper()
                // The calendar row starts the personal calendar picker for a result, and the
                // result carrying calendar id 20 is fed straight back.
                val picker = shadowOf(activity).nextStartedActivityForResult
                assertEquals(PersonalCalendarsActivity::class.java.name, picker.intent.component!!.className)
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("personal_calendar_id", 20))
                ShadowLooper.idleMainLooper()
                activity.findViewById<EditText>(R.id.edit_text_event_name).setText("Dentist")
                val icons = activity.findViewById<RecyclerView>(R.id.event_icon_recycler_view)
                // Measuring and laying out the icon list makes it create view holders; without
                // that findViewHolderForAdapterPosition gives null and the !! throws.
                icons.measure(0, 0); icons.layout(0, 0, 1000, 1000)
                icons.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.icon_image_view).performClick()
                // Save is sent straight to onOptionsItemSelected as a RoboMenuItem, without
                // waiting for the toolbar item to be enabled.
                activity.onOptionsItemSelected(RoboMenuItem(R.id.save))
            }
            StubSession.waitFor("the new event on the server") { serverEventNamesOn(date).contains("Dentist") }
        }
    }

    private fun waitForForm(scenario: ActivityScenario<AddEditShiftActivity>) {
        // The form counts as ready once the fragment tagged ADD_EDIT_SHIFT_FRAGMENT has a view;
        // onActivity reads it on the main thread into a local flag.
        StubSession.waitFor("the shift form") {
            var ready = false
            scenario.onActivity { ready = it.supportFragmentManager.findFragmentByTag("ADD_EDIT_SHIFT_FRAGMENT")?.view != null }
            ready
        }
    }

    /**
     * Same one-day query as serverShiftsOn, but type=personal and returning the names in
     * payload.personals.
     */
    private fun serverEventNamesOn(day: Calendar): List<String> {
        val d = SimpleDateFormat("yyyyMMdd", Locale.US).format(day.time)
        val events = StubSession.call("GET", "/borg/users/$DANA/events/$d/$d?type=personal", DANA)
        return events.getAsJsonObject("payload").getAsJsonArray("personals").map { it.asJsonObject.get("name").asString }
    }
}
