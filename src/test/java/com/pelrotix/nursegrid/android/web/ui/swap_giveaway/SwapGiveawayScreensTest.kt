/*
 * Runs the swap and giveaway screens on Robolectric against the stub server, signed in as DANA.
 * Most tests reach the creation screen through openCreation: it opens a shift's details, taps the
 * swap or giveaway button, and relaunches the Intent that tap started. The tests then move through
 * fragments found by waitForFragment and send from the toolbar menu. They check the result in the
 * server's "swaps" records through offersOf. Two tests recreate the activity mid-flow, and one
 * pauses and resumes it. The others cover retracting a giveaway and loading a colleague's offer
 * from the calendar's swaps tab.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_giveaway

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.Screens6Session
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.MORGAN
import com.pelrotix.nursegrid.android.web.ui.StubSession.SAM
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarSession
import com.pelrotix.nursegrid.android.web.ui.event_details.EventDetailsActivity
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.colleague_selection.ColleaguesAtWorksiteFragment
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.give_away.CreateGiveAwayFragment
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.swap.CreateSwapCalendarFragment
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.swap.CreateSwapDetailsFragment
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import kotlinx.coroutines.runBlocking
import nursegrid.stubserver.StubServer
import nursegrid.stubserver.SwapStoreRecords
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SwapGiveawayScreensTest {
    /**
     * Used only to build the Intent for EventDetailsActivity.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // The server is started before DANA signs in and the calendar loads, so both run against
        // the stub server.
        StubSession.startServer()
        StubSession.signIn(DANA)
        CalendarSession.loadCalendar()
    }

    /**
     * Stops the running stub server and clears it after every test.
     */
    @After
    fun tearDown() = StubServer.stop()

    /**
     * The shift is chosen by the SELECTED_SHIFT_ID extra. The caller owns the returned scenario
     * and must close it.
     */
    private fun shiftDetails(shiftId: Int) = ActivityScenario.launch<EventDetailsActivity>(
        Intent(context, EventDetailsActivity::class.java).putExtra("SELECTED_SHIFT_ID", shiftId))

    /** The live swaps and giveaways the server holds for a shift the user offered. */
    private fun offersOf(shiftId: Int) = SwapStoreRecords.where("swaps", "originatingShiftId", shiftId)

    /** From a shift's details, the swap or giveaway button opens the creation screen. */
    private fun openCreation(shiftId: Int, buttonId: Int): ActivityScenario<CreateSwapOrGiveawayActivity> {
        // Holds the started Intent past the details scenario, which is closed before the creation
        // screen is launched.
        var next: Intent? = null
        shiftDetails(shiftId).use { scenario ->
            StubSession.waitFor("the shift's details") {
                var loaded = false
                // A hospital name in details_hospital is the sign that the shift's details have
                // loaded. A missing view counts as not loaded.
                scenario.onActivity { loaded = (it.findViewById<TextView>(R.id.details_hospital)?.text ?: "").isNotEmpty() }
                loaded
            }
            scenario.onActivity { it.findViewById<View>(buttonId).performClick() }
            // Read once, straight after the click. If the button started nothing, the !! below
            // throws.
            next = shadowOf(scenario.activity()).nextStartedActivity
        }
        return ActivityScenario.launch(next!!)
    }

    /**
     * Looks through top-level fragments and one level of their child fragments. It returns the
     * first match whose view exists, since some screens sit inside a parent fragment.
     */
    private fun <F> ActivityScenario<CreateSwapOrGiveawayActivity>.waitForFragment(type: Class<F>): F {
        var found: F? = null
        StubSession.waitFor(type.simpleName) {
            onActivity { a ->
                found = a.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                    .firstOrNull { type.isInstance(it) && it.view != null }?.let { type.cast(it) }
            }
            found != null
        }
        return found!!
    }

    /** The colleagues working on the preferred day are listed, and the swap is asked of one of them. */
    @Test
    fun requestingASwapWithPreferredDays() {
        // Five days ahead, the day on which Sam's and Morgan's shifts are posted below.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 5) }
        // Morgan becomes Dana's colleague, and Sam and Morgan both work on that day.
        StubSession.call("POST", "/borg/colleagues/invite/$DANA", MORGAN)
        StubSession.call("POST", "/borg/colleagues/accept/$MORGAN", DANA)
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.time)
        // Both colleagues get a 07:00–19:00 shift on the chosen date, at worksites 701 and 702.
        for ((user, worksite) in listOf(SAM to 701, MORGAN to 702)) {
            StubSession.call("POST", "/borg/shifts", user, "nurseId" to user, "shiftTypeId" to 0, "worksiteId" to worksite,
                "start[]" to "$date 07:00:00", "end[]" to "$date 19:00:00")
        }
        // Shift 1000 is offered for the swap; it is not created here.
        openCreation(1000, R.id.swap_LL_id).use { scenario ->
            val calendar = scenario.waitForFragment(CreateSwapCalendarFragment::class.java)
            scenario.onActivity { calendar.onDayOfMonthSelected(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH]) }
            scenario.onActivity { shadowOf(it).clickMenuItem(R.id.next) }
            scenario.waitForFragment(CreateGiveAwayFragment::class.java)
            // The swap goes to all eligible colleagues (the switch on); switched off, it lists them to choose from.
            scenario.onActivity { it.findViewById<CompoundButton>(R.id.switch_view).apply { isChecked = true; isChecked = false } }
            val colleagues = scenario.waitForFragment(ColleaguesAtWorksiteFragment::class.java)
            var rows = listOf<View>()
            // Rows without a text_colleague_name view give null and are left out of every count
            // and list below.
            fun name(row: View) = row.findViewById<TextView>(R.id.text_colleague_name)?.text?.toString()
            StubSession.waitFor("the colleagues working that day") {
                scenario.onActivity { rows = Screens6Session.rows(colleagues.requireView().findViewById(R.id.colleagues_at_worksite_recycler_view)) }
                // Exactly two named rows are expected: Sam and Morgan.
                rows.count { name(it) != null } == 2
            }
            // Sorting makes the check independent of the list's order.
            assertEquals(listOf("Morgan Blake", "Sam Patel"), rows.mapNotNull { name(it) }.sorted())
            scenario.onActivity { rows.first { name(it) == "Sam Patel" }.performClick() }
            scenario.onActivity { shadowOf(it).clickMenuItem(R.id.send) }
            StubSession.waitFor("the swap request on the server") { offersOf(1000).isNotEmpty() }
        }
        // single() also catches a duplicate request.
        val swap = offersOf(1000).single()
        // A swap is expected to carry typeId 2; the giveaway test below expects 0.
        assertEquals(2, swap.get("typeId").asInt)
        assertEquals(SAM, swap.get("targetUserId").asInt)
        // One preferred date, matching the single day picked on the calendar.
        assertEquals(1, swap.getAsJsonArray("preferredDates").size())
    }

    /** Recreated (e.g. turned), the swap screen comes back, and a picked day moves it on with Next. */
    @Test
    fun requestingASwapAfterTheScreenIsRecreated() {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 5) }
        openCreation(1000, R.id.swap_LL_id).use { scenario ->
            scenario.waitForFragment(CreateSwapDetailsFragment::class.java)
            scenario.recreate()
            // After recreation the calendar fragment must be findable again, and a day picked on
            // it must still lead to the giveaway fragment.
            val calendar = scenario.waitForFragment(CreateSwapCalendarFragment::class.java)
            scenario.onActivity { calendar.onDayOfMonthSelected(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH]) }
            scenario.onActivity { shadowOf(it).clickMenuItem(R.id.next) }
            scenario.waitForFragment(CreateGiveAwayFragment::class.java)
        }
    }

    /** A start time picked for the swap is still shown after the screen was paused and resumed. */
    @Test
    fun aPickedSwapStartTimeStaysAfterAPause() {
        openCreation(1000, R.id.swap_LL_id).use { scenario ->
            val details = scenario.waitForFragment(CreateSwapDetailsFragment::class.java)
            var startRow: ViewGroup? = null
            // The start date's parent row is clicked, which is expected to open the time picker.
            // The row is kept so its shown value can be read later.
            scenario.onActivity { startRow = it.findViewById<View>(R.id.shift_start_date).parent as ViewGroup; startRow!!.performClick() }
            scenario.onActivity {
                @Suppress("DEPRECATION")
                details.onTimeSet(it.fragmentManager.findFragmentByTag("TIME_PICKER_DIALOG_FRAGMENT") as TimePickerDialog, 7, 0, 0)
            }
            // Reads the row's second child, where the chosen time is shown.
            fun startShown(): String { var shown = ""; scenario.onActivity { shown = (startRow!!.getChildAt(1) as TextView).text.toString() }; return shown }
            StubSession.waitFor("the picked start time") { startShown() == "07:00" }
            // Moving to STARTED pauses the activity, and RESUMED resumes it.
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            // Runs any main-looper work posted within 500 ms, so a late redraw would show before
            // the assertion.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertEquals("07:00", startShown())
        }
    }

    /** The user gives a shift away to every eligible colleague. */
    @Test
    fun givingAShiftAway() {
        // Shift 1001 is sent straight away, with no colleague chosen.
        openCreation(1001, R.id.giveaway_LL_id).use { scenario ->
            scenario.waitForFragment(CreateGiveAwayFragment::class.java)
            scenario.onActivity { shadowOf(it).clickMenuItem(R.id.send) }
            StubSession.waitFor("the giveaway on the server") { offersOf(1001).isNotEmpty() }
        }
        assertEquals(0, offersOf(1001).first().get("typeId").asInt)
    }

    /** Recreated (e.g. turned), the giveaway screen comes back once, with Send, and is sent. */
    @Test
    fun givingAShiftAwayAfterTheScreenIsRecreated() {
        openCreation(1001, R.id.giveaway_LL_id).use { scenario ->
            scenario.waitForFragment(CreateGiveAwayFragment::class.java)
            scenario.recreate()
            scenario.waitForFragment(CreateGiveAwayFragment::class.java)
            scenario.onActivity { a ->
                assertEquals(1, a.supportFragmentManager.fragments.count { it is CreateGiveAwayFragment })
                assertTrue(a.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.send).isVisible)
                shadowOf(a).clickMenuItem(R.id.send)
            }
            StubSession.waitFor("the giveaway on the server") { offersOf(1001).isNotEmpty() }
        }
    }

    /** The user takes back a giveaway they offered, from the shift's details. */
    @Test
    fun retractingTheUsersGiveaway() {
        // The giveaway is made through the data manager directly, with runBlocking waiting for it
        // to finish, so only the retract path runs through the UI.
        runBlocking { CalendarSession.dataManager().createGiveaway(1000, arrayOf(SAM), 0) }
        ActivityScenario.launch(CalendarActivity::class.java).use {
            // Opening the calendar lets the device pick up the giveaway. The wait ends once the
            // data manager reports shift 1000 as being swapped.
            StubSession.waitFor("the shift marked as given away on the device") { CalendarSession.dataManager().run { getShiftById(1000)?.let { shiftIsBeingSwapped(it) } } == true }
        }
        shiftDetails(1000).use { scenario ->
            StubSession.waitFor("the retract button") {
                var shown = false
                scenario.onActivity { shown = it.findViewById<View>(R.id.swap_result_id).visibility == View.VISIBLE }
                shown
            }
            scenario.onActivity { it.findViewById<View>(R.id.swap_result_id).performClick() }
            // After the tap the test waits until the server's record for shift 1000 reads statusId
            // 5.
            StubSession.waitFor("the giveaway withdrawn on the server") { offersOf(1000).first().get("statusId").asInt == 5 }
        }
    }

    /** The swaps tab of the calendar brings in a giveaway a colleague has just offered. */
    @Test
    fun theSwapsTabLoadsANewOfferToTheUser() {
        // SAM offers shift 1005 to DANA directly on the server, outside the app.
        val offered = StubSession.call("POST", "/borg/shifts/1005/giveaways", SAM, "userId" to SAM, "targetUserIds[]" to DANA)
        // The new swap's id is read from payload[0].swaps[0].swapId.
        val swapId = offered.getAsJsonArray("payload")[0].asJsonObject.getAsJsonArray("swaps")[0].asJsonObject.get("swapId").asInt
        ActivityScenario.launch(CalendarActivity::class.java).use { scenario ->
            scenario.onActivity { it.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager).currentItem = 1 }
            StubSession.waitFor("the new giveaway on the device") { CalendarSession.dataManager().getSwapById(swapId)?.originatingShiftId == 1005 }
        }
    }
}
