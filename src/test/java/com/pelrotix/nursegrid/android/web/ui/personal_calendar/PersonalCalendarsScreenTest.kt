/*
 * Tests the personal calendars screen against the stub server. Each test starts the server and
 * signs a user in through Screens6Session, keeping that user's id in userId. The test then drives
 * the list screen and its add screen inside a single ActivityScenario, polling with
 * StubSession.waitFor because data arrives asynchronously. Afterwards it asks the API for the
 * stored calendars with the same user id and token, so both the screen and the server-side record
 * are checked.
 */
package com.pelrotix.nursegrid.android.web.ui.personal_calendar

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.Screens6Session
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A new personal calendar, named and coloured on the add screen, joins the list. */
@RunWith(RobolectricTestRunner::class)
class PersonalCalendarsScreenTest {

    /**
     * Runs once before the class. The server itself is started per test in setUp, so every test
     * gets fresh seeded data.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    /**
     * Set by setUp from the sign-in. The final API query uses it both as the requesting user and
     * as the owner whose calendars are read.
     */
    private var userId = 0

    @Before
    fun setUp() {
        StubSession.startServer()
        userId = Screens6Session.signIn(StubSession.DANA)
    }

    @After
    fun tearDown() = UiTestSupport.stopServer()

    /**
     * Returns one name per row of the given list, read from the row's text_facility_name view, in
     * adapter order.
     */
    private fun names(list: RecyclerView) =
        Screens6Session.rows(list).map { it.findViewById<TextView>(R.id.text_facility_name).text.toString() }

    @Test
    fun createsACalendarAndListsIt() {
        ActivityScenario.launch(PersonalCalendarsActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val list = activity.findViewById<RecyclerView>(R.id.personal_calendars_list)
                // Menu clicks are only made after the seeded "Personal" calendar is the sole row.
                // This ensures the later contains check sees a list that really reloaded.
                StubSession.waitFor("the stored calendars") { names(list) == listOf("Personal") }

                // Clicking menu item 1 opens the add screen. Its name field appearing is the
                // signal that it is ready.
                shadowOf(activity).clickMenuItem(1)
                StubSession.waitFor("the add screen") { activity.findViewById<EditText>(R.id.edit_text_calendar_name) != null }
                activity.findViewById<EditText>(R.id.edit_text_calendar_name).setText("Night classes")
                val colours = activity.findViewById<RecyclerView>(R.id.worksite_colors_recyclerview)
                // Taps the third colour circle (index 2) in the colour picker.
                Screens6Session.rows(colours)[2].findViewById<android.view.View>(R.id.circular_worksite_color_image).performClick()
                shadowOf(activity).clickMenuItem(2)

                // Both conditions must hold: the add screen has gone (its name field is no longer
                // found) and the list found earlier now shows the new name.
                StubSession.waitFor("the list with the new calendar") {
                    activity.findViewById<EditText>(R.id.edit_text_calendar_name) == null &&
                        names(list).contains("Night classes")
                }
            }
        }
        // The server must keep the new calendar after the seeded one: "Personal" first, "Night
        // classes" second.
        val stored = runBlocking { Screens6Session.api().getUserPersonalCalendars(userId, userId, Screens6Session.token(userId)) }
        assertEquals(listOf("Personal", "Night classes"), stored.payload!!.map { it.calendarName })
    }
}
