/*
 * Exercises the calendar options screens against a stub server that each test starts and signs a
 * user into, then stops afterwards. The test first flips a worksite switch on the options list and
 * waits for the hidden worksite to reach preferences. It then opens the week-start screen and
 * picks the second day. Work inside onActivity runs on the main thread, so the waits poll state
 * the activity updates there. The final check reads the chosen start day back through a new data
 * manager after both scenarios have closed.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar_options

import android.content.Context
import android.widget.RadioButton
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.Screens6Session
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Hiding a worksite from the calendar, and choosing the first day of the week. */
@RunWith(RobolectricTestRunner::class)
class CalendarOptionsScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StubSession.startServer()
        Screens6Session.signIn(StubSession.SAM)
    }

    @After
    fun tearDown() = UiTestSupport.stopServer()

    @Test
    fun hidesAWorksiteAndStartsTheWeekOnMonday() {
        ActivityScenario.launch(CalendarOptionsActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val worksites = activity.findViewById<RecyclerView>(R.id.recycler_view_calendar_options)
                // The signed-in user has two worksites, so the list is ready once it shows two
                // rows.
                StubSession.waitFor("the worksite switches") { Screens6Session.rows(worksites).size == 2 }
                val lakeview = Screens6Session.rows(worksites).first {
                    it.findViewById<TextView>(R.id.facility_name).text == "Lakeview Medical Center"
                }.findViewById<Switch>(R.id.toggle_worksite)
                // Worksites start visible, so the switch is on before the click.
                assertEquals(true, lakeview.isChecked)
                lakeview.performClick()
                StubSession.waitFor("the hidden worksite stored") {
                    // The hidden list must hold exactly one worksite, 703; a duplicate entry or
                    // any other id fails the comparison.
                    SharedPreferenceManager(context).getHiddenWorksites()?.map { it.worksiteId } == listOf(703)
                }
            }
        }

        ActivityScenario.launch(CalendarCustomWeekStartActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val days = activity.findViewById<RecyclerView>(R.id.days_of_week_rv)
                StubSession.waitFor("the week days") { Screens6Session.rows(days).size == 7 }
                // Row 1 is the second day in the list, which the next assertion requires to read
                // Monday.
                val monday = Screens6Session.rows(days)[1].findViewById<RadioButton>(R.id.position_rbtn)
                assertEquals("Monday", monday.text)
                monday.performClick()
                StubSession.waitFor("Monday checked") { Screens6Session.rows(days)[1].findViewById<RadioButton>(R.id.position_rbtn).isChecked }
            }
        }
        // The stored start day is 1 for Monday, the same as the row index picked above.
        assertEquals(1, NGDataManager(Screens6Session.api(), context).getStartDayOfWeek())
    }
}
