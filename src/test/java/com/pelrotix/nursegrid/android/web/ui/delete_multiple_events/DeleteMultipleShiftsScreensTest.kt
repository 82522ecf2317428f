/*
 * Picks two of DANA's seed shifts on the multi-delete calendar, accepts the confirmation dialog
 * and checks through the stub server that both shifts are gone while an unpicked one remains.
 * Existence is probed with a PUT on each shift id: 404 means deleted and 200 means the shift is
 * still there.
 */
package com.pelrotix.nursegrid.android.web.ui.delete_multiple_events

import android.app.AlertDialog
import android.view.Menu
import androidx.test.core.app.ActivityScenario
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarSession
import com.pelrotix.nursegrid.android.web.ui.delete_multiple_events.calendar_fragment.DeleteMultiShiftsCalendarFragment
import nursegrid.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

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
        ActivityScenario.launch(DeleteMultiShiftsActivity::class.java).use { scenario ->
            ShadowLooper.idleMainLooper()
            // The fragment is looked up by the tag the activity adds it under. Any other tag gives
            // null, and the cast then fails.
            scenario.onActivity { activity ->
                val calendar = activity.supportFragmentManager.findFragmentByTag("DELETE_MULTIPLE_EVENTS_FRAG_TAG") as DeleteMultiShiftsCalendarFragment
                // Dana's seed shifts 1000 and 1001 lie one and three days from today.
                for (offset in listOf(1, 3)) {
                    // Offsets are counted from the current day, so a month end rolls over into the
                    // next month.
                    val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }
                    // Calendar.MONTH is zero-based and is passed on unchanged, so the fragment
                    // receives the zero-based month.
                    calendar.onDayOfMonthSelected(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
                }
                // The options handler gets an item whose id is Menu.NONE. In this flow it raises
                // the confirmation dialog that the next lines accept.
                activity.onOptionsItemSelected(RoboMenuItem(Menu.NONE))
                ShadowLooper.idleMainLooper()
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            }
            // The server deletes the shifts after the dialog is accepted, so the check polls
            // instead of asserting once.
            StubSession.waitFor("both shifts gone from the server") {
                listOf(1000, 1001).all { StubSession.status("PUT", "/borg/shifts/$it", DANA, "isCharge" to 0) == 404 }
            }
            // The shift on day 8 was not picked and stays.
            assertEquals(200, StubSession.status("PUT", "/borg/shifts/1002", DANA, "isCharge" to 0))
        }
    }
}
