/*
 * Drives the day-details screen, the several-events list and the add-availability path against the
 * stub server, with DANA signed in and the calendar loaded in setUp. Started activities are not
 * run. Robolectric's shadow records the next started intent, and the tests check its target class
 * and extras. Only the availability test launches the recorded intent itself, and it confirms the
 * saved shift with a server query. Idling the main looper after launches and clicks lets posted
 * work run before the views are read.
 */
package com.pelrotix.nursegrid.android.web.ui.date_details

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.AddEditShiftActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarSession
import com.pelrotix.nursegrid.android.web.ui.event_details.EventDetailsActivity
import com.pelrotix.nursegrid.android.web.ui.multiple_events.MultipleEventsActivity
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import nursegrid.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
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
class DateDetailsScreensTest {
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
     * Builds a Calendar for today plus offset days with the hour set to 12. Minutes, seconds and
     * milliseconds keep the current clock values. For example, day(1) called at 09:41:07 gives
     * tomorrow at 12:41:07. For that reason the same instance is reused wherever its millis are
     * compared, as the add-event check does.
     */
    private fun day(offset: Int): Calendar = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, offset)
        set(Calendar.HOUR_OF_DAY, 12)
    }

    /**
     * Opens the day-details screen with the Calendar object itself passed as the "selected_day"
     * extra.
     */
    private fun dateDetails(date: Calendar) =
        ActivityScenario.launch<DateDetailsActivity>(Intent(context, DateDetailsActivity::class.java).putExtra("selected_day", date))

    /** A day's screen shows the date, the colleagues working and the add-event action. */
    @Test
    fun dateDetailsShowTheDayAndOfferAddingAnEvent() {
        val date = day(1)
        dateDetails(date).use { scenario ->
            ShadowLooper.idleMainLooper()
            // Work posted during the launch has already run, so the date text and the colleagues
            // fragment are in place when they are read.
            scenario.onActivity { activity ->
                assertEquals(CalendarUtils.getFormattedShiftDate(date), activity.findViewById<TextView>(R.id.event_date).text.toString())
                assertNotNull(activity.supportFragmentManager.findFragmentById(R.id.colleagues_header_fragment))

                (activity.findViewById<View>(R.id.button_primary_text).parent as View).performClick()
                // Running the posted work after the click lets the screen start the add-event
                // activity before its intent is read.
                ShadowLooper.idleMainLooper()
                val add = shadowOf(activity).nextStartedActivity
                assertEquals(AddEditShiftActivity::class.java.name, add.component!!.className)
                // The add screen gets the selected day's millis. The -1 default makes a missing
                // extra fail the comparison.
                assertEquals(date.timeInMillis, add.getLongExtra("SELECTED_DATES_HASH_MAP", -1))
            }
        }
    }

    /** With several events on a day, the list offers each one and opens the picked shift. */
    @Test
    fun multipleEventsListOpensThePickedShift() {
        // Only two of DANA's shift ids and the day are passed. The list builds its rows from
        // these.
        val intent = Intent(context, MultipleEventsActivity::class.java)
            .putIntegerArrayListExtra("SELECTED_DAY_SHIFTS", arrayListOf(1000, 1001))
            .putExtra("selected_day", day(1))
        ActivityScenario.launch<MultipleEventsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val list = activity.findViewById<RecyclerView>(R.id.recycler_view_multiple_events)
                // measure and layout give the RecyclerView a size so that it creates view holders.
                // Without them, findViewHolderForAdapterPosition returns null.
                list.measure(0, 0); list.layout(0, 0, 1000, 2000)
                // A label row, then the two shifts.
                assertEquals(3, list.adapter!!.itemCount)
                // Position 1 is the first shift, 1000, which follows the label row at position 0.
                list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.shift_details_wrapper).performClick()
                // The details screen is started for a result, so it is read from the for-result
                // queue rather than the plain one.
                val details = shadowOf(activity).nextStartedActivityForResult.intent
                assertEquals(EventDetailsActivity::class.java.name, details.component!!.className)
                assertEquals(1000, details.getIntExtra("SELECTED_SHIFT_ID", -1))
            }
        }
    }

    /** A day with shifts, a swap offered to the user and an open shift lists each under its label. */
    @Test
    fun multipleEventsListShowsTheOpenShiftAfterTheSwap() {
        // The calendar brings the open shift onto the device.
        ActivityScenario.launch(CalendarActivity::class.java).use {
            // The list receives only the open shift's id, 1300, so the shift must already be
            // stored on the device before the list opens.
            StubSession.waitFor("open shift 1300 on the device") { SharedPreferenceManager(context).getOpenShift(1300) != null }
        }
        val intent = Intent(context, MultipleEventsActivity::class.java)
            .putIntegerArrayListExtra("SELECTED_DAY_SHIFTS", arrayListOf(1000, 1001))
            .putParcelableArrayListExtra("SELECTED_DAY_SWAP_IDS", arrayListOf(Swap(swapId = 1200, originatingUserId = 4)))
            .putIntegerArrayListExtra("SELECTED_DAY_OSRS_IDS", arrayListOf(1300))
            .putExtra("selected_day", day(1))
        ActivityScenario.launch<MultipleEventsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val list = activity.findViewById<RecyclerView>(R.id.recycler_view_multiple_events)
                // The taller layout leaves room for all six rows, so positions 4 and 5 get view
                // holders.
                list.measure(0, 0); list.layout(0, 0, 1000, 4000)
                // A label, the two shifts, a label, the swap, then the open shift.
                assertEquals(6, list.adapter!!.itemCount)
                // Reads the shift-type or date label of the row at the given position. It fails if
                // that row has no holder.
                val type = { position: Int -> list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.text_shift_type_or_shift_date).text.toString() }
                // Position 5 is the open shift, and it shows the regular-shift label.
                assertEquals(context.getString(R.string.regular_shift), type(5))
                // Position 4 is the swap, and it shows a label other than the regular-shift one.
                assertNotEquals(context.getString(R.string.regular_shift), type(4))
            }
        }
    }

    /** Availability posted from a day's screen is saved as shift type 64. */
    @Test
    fun availabilityFromADayIsSavedAsTypeSixtyFour() {
        val date = day(22)
        // The intent is held outside the first scenario because that scenario is closed before the
        // add screen is launched from it.
        var addAvailability: Intent? = null
        dateDetails(date).use { scenario ->
            ShadowLooper.idleMainLooper()
            scenario.onActivity { activity ->
                (activity.findViewById<View>(R.id.button_secondary_text).parent as View).performClick()
                ShadowLooper.idleMainLooper()
                addAvailability = shadowOf(activity).nextStartedActivity
            }
        }
        // The availability button hands the add screen shift type 64, so the type is fixed before
        // the form opens.
        assertEquals(64, addAvailability!!.getIntExtra("SELECTED_SHIFT_TYPE", -1))
        ActivityScenario.launch<AddEditShiftActivity>(addAvailability!!).use { scenario ->
            // Save is enabled once the form has loaded the worksite; a tap before that only asks for one.
            StubSession.waitFor("the shift form's Save enabled") {
                // onActivity cannot return a value, so each poll carries its result out through
                // this local var.
                var ready = false
                scenario.onActivity { ready = it.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.save)?.isEnabled == true }
                ready
            }
            // Calls the options handler directly with a RoboMenuItem that carries the save id.
            scenario.onActivity { it.onOptionsItemSelected(RoboMenuItem(R.id.save)) }
            // The server path takes the day as yyyyMMdd, with that one day as both start and end.
            // Locale.US keeps the digits ASCII whatever the default locale is.
            val d = SimpleDateFormat("yyyyMMdd", Locale.US).format(date.time)
            StubSession.waitFor("the availability on the server") {
                // Polls DANA's shift events for that single day until one of them has shiftTypeId
                // 64.
                StubSession.call("GET", "/borg/users/$DANA/events/$d/$d?type=shift", DANA)
                    .getAsJsonObject("payload").getAsJsonArray("shifts").any { it.asJsonObject.get("shiftTypeId").asInt == 64 }
            }
        }
    }
}
