/*
 * Robolectric tests of the screen for deleting several shifts at once, against the stub server
 * with DANA signed in and the calendar loaded before each test. One test picks two days on the
 * calendar fragment, confirms the delete and probes the server shift by shift. The other opens a
 * day's shift list, takes the activity down with saved state, clears a static listener to mimic a
 * new process and rebuilds the activity from the bundle to count the list's rows.
 */
package com.pelrotix.nursegrid.android.web.ui.delete_multiple_events

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarSession
import com.pelrotix.nursegrid.android.web.ui.delete_multiple_events.calendar_fragment.DeleteMultiShiftsCalendarFragment
import com.pelrotix.nursegrid.android.web.ui.delete_multiple_events.multiple_events_list.MultipleShiftsListFragment
import kotlinx.coroutines.runBlocking
import nursegrid.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DeleteMultipleShiftsScreensTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }


    @Before
    fun setUp() {
        StubSession.startServer()
        StubSession.signIn(DANA)
        CalendarSession.loadCalendar()
    }

    @After
    fun tearDown() = StubServer.stop()

    /** Two days picked on the delete calendar, confirmed, delete both shifts on the server. */
    @Test
    fun pickedShiftsAreDeletedTogether() {
        // The screen is launched with the calendar already loaded by setUp, so the seed shifts are
        // there to pick.
        ActivityScenario.launch(DeleteMultiShiftsActivity::class.java).use { scenario ->
            ShadowLooper.idleMainLooper()
            scenario.onActivity { activity ->
                val calendar = activity.supportFragmentManager.findFragmentByTag("DELETE_MULTIPLE_EVENTS_FRAG_TAG") as DeleteMultiShiftsCalendarFragment
                // Dana's seed shifts 1000 and 1001 lie one and three days from today.
                for (offset in listOf(1, 3)) {
                    val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }
                    // Calendar.MONTH is zero-based and is passed as read; each call toggles the
                    // day as picked.
                    calendar.onDayOfMonthSelected(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
                }
                // The delete is triggered with a menu item whose id is Menu.NONE, and the confirm
                // dialog it opens is accepted.
                activity.onOptionsItemSelected(RoboMenuItem(Menu.NONE))
                ShadowLooper.idleMainLooper()
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            }
            StubSession.waitFor("both shifts gone from the server") {
                // A shift's presence is probed with a PUT: 404 means it is gone, and both must be
                // gone before the wait ends.
                listOf(1000, 1001).all { StubSession.status("PUT", "/borg/shifts/$it", DANA, "isCharge" to 0) == 404 }
            }
            // The shift on day 8 was not picked and stays.
            assertEquals(200, StubSession.status("PUT", "/borg/shifts/1002", DANA, "isCharge" to 0))
        }
    }

    /** A day's list of two shifts, open when the process is stopped, shows both shifts when restored. */
    @Test
    fun dayListShowsItsShiftsAfterTheProcessIsRestored() {
        // A second shift on the day of Dana's seed shift 1000, one day from today.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 20); set(Calendar.MINUTE, 0) }
        // The end reuses the start string with " 20:" replaced by " 23:", giving a 20:00 to 23:00
        // shift on the same day.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        runBlocking {
            NGApiService.ServiceCreator.newService().addShifts(StubSession.TOKENS.getValue(DANA), DANA, DANA,
                arrayOf(format.format(day.time)), arrayOf(format.format(day.time).replace(" 20:", " 23:")),
                200, "selected", 100, 700, false, false, false, false, false, 0, 0)
        }
        CalendarSession.loadCalendar()
        // setup() runs create, start and resume, so the calendar fragment is attached and can be
        // found by tag.
        val first = Robolectric.buildActivity(DeleteMultiShiftsActivity::class.java).setup()
        val calendar = first.get().supportFragmentManager.findFragmentByTag("DELETE_MULTIPLE_EVENTS_FRAG_TAG") as DeleteMultiShiftsCalendarFragment
        // Selecting the day with two shifts opens that day's list, which the looper idle then
        // shows.
        calendar.onDayOfMonthSelected(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        ShadowLooper.idleMainLooper()
        val state = Bundle()
        // State is saved into the bundle on the way down, as the system does before a process
        // ends.
        first.pause().stop().saveInstanceState(state).destroy()
        // A new process: what newInstance kept in the fragment's class is gone.
        MultipleShiftsListFragment::class.java.getDeclaredField("mClickListener").apply { isAccessible = true }.set(null, null)
        // Rebuilt from the saved bundle, the activity restores its fragments, including the list
        // under MULTIPLE_SHIFTS_FRAG_TAG.
        val restored = Robolectric.buildActivity(DeleteMultiShiftsActivity::class.java).setup(state).get()
        val list = restored.supportFragmentManager.findFragmentByTag("MULTIPLE_SHIFTS_FRAG_TAG")!!
        // The label row and the day's two shifts.
        assertEquals(3, list.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount)
    }
}
