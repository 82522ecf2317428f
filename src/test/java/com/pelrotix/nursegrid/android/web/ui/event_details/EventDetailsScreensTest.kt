/*
 * Drives the shift details screen under Robolectric against the stub server. Each test starts the
 * server, signs in as DANA and loads the calendar. It then launches EventDetailsActivity with a
 * shift id in the SELECTED_SHIFT_ID extra and waits until the screen shows the shift. After acting
 * on the screen, it checks the result on the server, in SwapStoreRecords or in CalendarSession's
 * data manager. addShift creates a shift on the server and pulls it onto the device through the
 * calendar. giveAway carries a shift from the details screen into CreateSwapOrGiveawayActivity and
 * sends the offer.
 */
package com.pelrotix.nursegrid.android.web.ui.event_details

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.Screens6Session
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.SAM
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarSession
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.CreateSwapOrGiveawayActivity
import nursegrid.stubserver.StubServer
import nursegrid.stubserver.SwapStoreRecords
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class EventDetailsScreensTest {
    companion object {
        /**
         * Runs once, before any test of the class, so before every setUp that starts the server.
         */
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The steps run in this order before each test: server, then sign-in, then calendar load. The
     * tests then read shifts 1000 and 1001 both on the screen and through
     * CalendarSession.dataManager().
     */
    @Before
    fun setUp() {
        StubSession.startServer()
        StubSession.signIn(DANA)
        CalendarSession.loadCalendar()
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Returns an open scenario; every caller closes it with use, so the screen never outlives its
     * block.
     */
    private fun shiftDetails(shiftId: Int) = ActivityScenario.launch<EventDetailsActivity>(
        Intent(context, EventDetailsActivity::class.java).putExtra("SELECTED_SHIFT_ID", shiftId))

    /**
     * onActivity runs the block on the main thread before returning, so the captured text is set
     * by the time it is returned.
     */
    private fun text(scenario: ActivityScenario<EventDetailsActivity>, id: Int): String {
        var text = ""
        scenario.onActivity { text = it.findViewById<TextView>(id).text.toString() }
        return text
    }

    /**
     * Fetches all of DANA's shift notes and keeps only the texts on shift 1000. For example, notes
     * on entities 1000 and 1001 yield just the one on 1000.
     */
    private fun notesOnServer(): List<String> =
        StubSession.call("GET", "/borg/notes?entityType=shift", DANA).getAsJsonArray("payload")
            .filter { it.asJsonObject.get("entityId").asInt == 1000 }.map { it.asJsonObject.get("note").asString }

    /** A shift type that the department renames after the user saw it shows its new name. */
    @Test
    fun aRenamedShiftTypeShowsItsNewName() {
        // The first opening confirms the screen shows the old label "Day" before the record
        // changes; its scenario is closed before the rename.
        shiftDetails(1000).use { scenario ->
            StubSession.waitFor("the shift type") { text(scenario, R.id.event_department) == "Day" }
        }
        // The stub store's shift type 800 record is edited directly, and the !! fails the test if
        // no such record exists. The second opening must then show the new label.
        SwapStoreRecords.record("managedShiftTypes", 800)!!.addProperty("label", "Day 12h")
        shiftDetails(1000).use { scenario ->
            StubSession.waitFor("the new name") { text(scenario, R.id.event_department) == "Day 12h" }
        }
    }

    /** A shift's details show its worksite, and a note added there is saved. */
    @Test
    fun shiftDetailsShowTheWorksiteAndSaveANote() {
        shiftDetails(1000).use { scenario ->
            StubSession.waitFor("the shift's hospital") { text(scenario, R.id.details_hospital) == "Riverside General Hospital" }
            // No save button is pressed: the note is submitted through the editor's Done action,
            // and only the server's notes show it was saved.
            scenario.onActivity { activity ->
                activity.findViewById<View>(R.id.add_note_btn).performClick()
                val notes = activity.findViewById<EditText>(R.id.notes)
                notes.setText("Bring the charge badge")
                notes.onEditorAction(EditorInfo.IME_ACTION_DONE)
            }
            StubSession.waitFor("the note on the server") { notesOnServer().contains("Bring the charge badge") }
        }
    }

    /** Deleting a shift from its details removes it on the server and on the device. */
    @Test
    fun deletingAShiftRemovesItEverywhere() {
        shiftDetails(1001).use { scenario ->
            StubSession.waitFor("the shift's hospital") { text(scenario, R.id.details_hospital).isNotEmpty() }
            // The delete button has no id used here, so it is found by its text anywhere under the
            // window's decor view; !! fails the test if none matches.
            scenario.onActivity { activity ->
                findButton(activity.window.decorView, activity.getString(R.string.delete))!!.performClick()
            }
            // The PUT serves as a probe for whether the server still has the shift. A 404 means
            // shift 1001 is gone, and any other status keeps the wait going.
            StubSession.waitFor("the shift gone from the server") {
                StubSession.status("PUT", "/borg/shifts/1001", DANA, "isCharge" to 0) == 404
            }
            StubSession.waitFor("the shift gone from the device") { CalendarSession.dataManager().getShiftById(1001) == null }
        }
    }

    /** One shift is given away to a chosen colleague, then a second one to all colleagues. */
    @Test
    fun givingAwayTwoShiftsOneToAColleagueOneToAll() {
        giveAway(1001) { activity ->
            // The switch is on while the shift goes to all colleagues (as the screen opens once its
            // layout starts it on); switched off, it lists the colleagues to choose from.
            val toAll = activity.findViewById<CompoundButton>(R.id.switch_view)
            // Setting it on first means the following click always ends with the switch off,
            // whatever state the layout gave it. Unlike the setter, the click also runs the
            // button's click listener.
            toAll.isChecked = true
            toAll.performClick()
            var sam: View? = null
            StubSession.waitFor("Sam among the colleagues") {
                // The rows are re-read on every poll because the list fills after the switch
                // changes. The null-safe chain keeps rows without a name view from throwing.
                sam = Screens6Session.rows(activity.findViewById(R.id.colleagues_at_worksite_recycler_view))
                    .firstOrNull { row -> row.findViewById<TextView>(R.id.text_colleague_name)?.text?.startsWith("Sam") == true }
                sam != null
            }
            sam!!.performClick()
        }
        // Shift 1000 can go to no one: Sam, the only colleague there, works the same hours.
        val added = addShift(LocalDate.now().plusDays(5).atTime(7, 0), LocalDate.now().plusDays(5).atTime(19, 0))
        // The empty chooser leaves the screen as it opened, so this offer goes out with the switch
        // in its starting state.
        giveAway(added) { }
        // Exactly one offer exists for shift 1001, and it targets the SAM user.
        assertEquals(listOf(SAM), offersOf(1001).map { it.get("targetUserId").asInt })
        // For the added shift, only the existence of an offer is checked, not its target.
        assertTrue(offersOf(added).isNotEmpty())
    }

    /** A shift starting later today offers neither swap nor giveaway. */
    @Test
    fun aShiftStartingLaterTodayOffersNoSwapOrGiveaway() {
        val today = LocalDate.now()
        // 23:59:59 is the last second of today, so the shift still starts later today for nearly
        // the whole run. It ends at 07:00 tomorrow.
        shiftDetails(addShift(today.atTime(23, 59, 59), today.plusDays(1).atTime(7, 0))).use { scenario ->
            StubSession.waitFor("the shift's hospital") { text(scenario, R.id.details_hospital).isNotEmpty() }
            scenario.onActivity {
                // Both the swap/giveaway row and the primary button must be hidden with GONE, not
                // just invisible.
                assertEquals(View.GONE, it.findViewById<View>(R.id.swap_giveaway_LL_id).visibility)
                assertEquals(View.GONE, it.findViewById<View>(R.id.button_primary).visibility)
            }
        }
    }

    /** A shift of the user's at the user's worksite, on the server and then, through the calendar, on the device. */
    private fun addShift(start: LocalDateTime, end: LocalDateTime): Int {
        // Both times are sent in this pattern; 07:00 on a given day is sent as that day's
        // yyyy-MM-dd followed by 07:00:00.
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // The shift is created for DANA at worksite 700 with shift type 0. Its id is read from the
        // first element of the response payload.
        val shiftId = StubSession.call("POST", "/borg/shifts", DANA, "nurseId" to DANA, "start[]" to start.format(format),
            "end[]" to end.format(format), "shiftTypeId" to 0, "entryType" to "shift", "worksiteId" to 700)
            .getAsJsonArray("payload")[0].asJsonObject.get("shiftId").asInt
        // Opening the calendar gets the new shift onto the device. The scenario closes once the
        // data manager can find the id, so callers can open the shift's details at once.
        ActivityScenario.launch(CalendarActivity::class.java).use {
            StubSession.waitFor("shift $shiftId on the device") { CalendarSession.dataManager().getShiftById(shiftId) != null }
        }
        return shiftId
    }

    /**
     * Reads the stub store's swaps records whose originatingShiftId is the given shift; an empty
     * list means no offer was sent.
     */
    private fun offersOf(shiftId: Int) = SwapStoreRecords.where("swaps", "originatingShiftId", shiftId)

    /** From a shift's details, the giveaway button opens the creation screen, where Send offers it. */
    private fun giveAway(shiftId: Int, choose: (CreateSwapOrGiveawayActivity) -> Unit) {
        // The intent is captured inside the details scenario and used only after that scenario has
        // closed.
        var next: Intent? = null
        shiftDetails(shiftId).use { scenario ->
            StubSession.waitFor("the shift's hospital") { text(scenario, R.id.details_hospital).isNotEmpty() }
            scenario.onActivity { it.findViewById<View>(R.id.giveaway_LL_id).performClick() }
            // Robolectric records started activities rather than launching them, so the intent
            // from the giveaway tap is taken here and launched by hand below.
            next = shadowOf(scenario.activity()).nextStartedActivity
        }
        // The !! fails the test if the giveaway tap started nothing.
        ActivityScenario.launch<CreateSwapOrGiveawayActivity>(next!!).use { scenario ->
            StubSession.waitFor("the giveaway screen") { scenario.activity().findViewById<View>(R.id.switch_view) != null }
            choose(scenario.activity())
            // choose runs before Send, so any changes the caller makes to the screen go into the
            // offer.
            scenario.onActivity { shadowOf(it).clickMenuItem(R.id.send) }
            // giveAway returns only once at least one offer for the shift exists, so callers can
            // assert on offersOf right after it.
            StubSession.waitFor("the giveaway of $shiftId on the server") { offersOf(shiftId).isNotEmpty() }
        }
    }

    /**
     * Searches depth-first, each view before its children, and returns the first Button whose text
     * equals the given text exactly. It returns null when none does.
     */
    private fun findButton(view: View, text: String): Button? {
        if (view is Button && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findButton(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
