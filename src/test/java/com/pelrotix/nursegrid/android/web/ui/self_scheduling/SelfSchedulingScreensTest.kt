/*
 * Drives the self-scheduling flow on Robolectric against the stub server. A meeting is first
 * posted to the server for DANA, 25 days ahead. The calendar screen then runs until its
 * self-scheduling banner is visible, and clicking the banner yields the Intent that starts
 * SelfSchedulingActivity. There the first shift type is tapped, the meeting's day is selected and
 * Save is pressed. The test ends by checking that the server holds exactly one
 * scheduleBuilderEvents record for DANA.
 */
package com.pelrotix.nursegrid.android.web.ui.self_scheduling

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarSession
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.select_days.SelectDaysFragment
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.shift_type_selection.SchedulingShiftTypeSelectionFragment
import nursegrid.stubserver.StubServer
import nursegrid.stubserver.SwapStoreRecords
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SelfSchedulingScreensTest {

    @Before
    fun setUp() {
        // The server is started before DANA signs in and the calendar is loaded, so both run
        // against the stub server.
        StubSession.startServer()
        StubSession.signIn(DANA)
        CalendarSession.loadCalendar()
    }

    /**
     * StubServer.stop wakes the store's subscribers, stops the HTTP listener and its thread pool,
     * and clears the running instance.
     */
    @After
    fun tearDown() = StubServer.stop()

    /**
     * Looks only in the activity's top-level fragment manager. lastOrNull takes the most recently
     * added match, and the view check skips fragments whose view has not been created yet. The
     * final !! throws if no such fragment was found.
     */
    private fun <F : Fragment> ActivityScenario<SelfSchedulingActivity>.shown(type: Class<F>): F {
        var found: F? = null
        StubSession.waitFor(type.simpleName) {
            onActivity { a -> found = a.supportFragmentManager.fragments.filterIsInstance(type).lastOrNull { it.view != null } }
            found != null
        }
        return found!!
    }

    /** From the calendar's banner, the user picks a day shift in the open self-scheduling period and saves it. */
    @Test
    fun pickingShiftsInTheOpenSchedulingPeriod() {
        // The user has a meeting on the day picked below (25 days from now).
        val meeting = LocalDate.now().plusDays(25).atTime(9, 0)
        // The same "yyyy-MM-dd HH:mm:ss" form is used for the server's start[] and end[] fields.
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // The meeting runs from 09:00 to 10:00 on day 25, worksite 700, shift type 4. Its id is
        // read from payload[0].shiftId so the device's copy can be looked up below.
        val meetingId = StubSession.call("POST", "/borg/shifts", DANA, "nurseId" to DANA, "start[]" to meeting.format(format),
            "end[]" to meeting.plusHours(1).format(format), "shiftTypeId" to 4, "entryType" to "shift", "worksiteId" to 700)
            .getAsJsonArray("payload")[0].asJsonObject.get("shiftId").asInt
        // The calendar's banner offers the open self-scheduling period the server has (node 500).
        var next: Intent? = null
        ActivityScenario.launch(CalendarActivity::class.java).use { calendar ->
            StubSession.waitFor("the meeting on the device") { CalendarSession.dataManager().getShiftById(meetingId) != null }
            StubSession.waitFor("the self-scheduling banner") {
                var shown = false
                calendar.onActivity { shown = it.findViewById<View>(R.id.ss_banner)?.visibility == View.VISIBLE }
                shown
            }
            // The click goes to the banner's container, ss_banner_ll, not to the ss_banner view
            // checked above.
            calendar.onActivity { it.findViewById<View>(R.id.ss_banner_ll).performClick() }
            // Robolectric removes the started Intent from its queue when it is read, so the Elvis
            // keeps the first non-null one across repeated checks.
            StubSession.waitFor("self-scheduling to open") { next = next ?: shadowOf(calendar.activity()).nextStartedActivity; next != null }
        }
        // The self-scheduling screen is launched only after the calendar scenario has closed,
        // using the Intent the banner produced.
        ActivityScenario.launch<SelfSchedulingActivity>(next!!).use { scenario ->
            val shiftTypes = scenario.shown(SchedulingShiftTypeSelectionFragment::class.java)
            var list: RecyclerView? = null
            StubSession.waitFor("the shift types") {
                scenario.onActivity { list = shiftTypes.view!!.findViewById(R.id.recycler_view_shift_type) }
                (list?.adapter?.itemCount ?: 0) > 0
            }
            scenario.onActivity {
                // Without a measure and layout pass the RecyclerView has no view holders, and
                // findViewHolderForAdapterPosition(0) would return null. The 1080×1920 size only
                // needs to fit the first row.
                list!!.measure(0, 0); list!!.layout(0, 0, 1080, 1920)
                list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            }
            val days = scenario.shown(SelectDaysFragment::class.java)
            // A day inside the scheduled period (21 to 48 days from now) is tapped.
            val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 25) }
            // Calendar.MONTH is zero-based and is passed unchanged, as the picker's callback
            // receives it.
            scenario.onActivity { days.onDayOfMonthSelected(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH]) }
            StubSession.waitFor("the day's meeting pointed out") { days.view!!.findViewById<View>(R.id.ss_banner_ll).visibility == View.VISIBLE }
            scenario.onActivity { shadowOf(it).clickMenuItem(R.id.action_save) }
            StubSession.waitFor("the picked shift on the server") { SwapStoreRecords.where("scheduleBuilderEvents", "userId", DANA).isNotEmpty() }
        }
        // single() fails on zero or on several records, so a duplicate save would also fail the
        // test.
        assertEquals(900, SwapStoreRecords.where("scheduleBuilderEvents", "userId", DANA).single().get("scheduleBuilderId").asInt)
    }
}
