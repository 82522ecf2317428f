/*
 * Robolectric tests that drive the swap details screen against StubServer, with DANA signed in and
 * the calendar loaded before each test. Each test seeds or creates a swap on the server and waits
 * through syncSwap or syncGroup1100 until the device has stored it. It then opens
 * SwapDetailsActivity through offerDetails and works its buttons, menu items, dialogs or calendar
 * cells. Results are read from the server's swap records through serverStatus and
 * SwapStoreRecords, so every answer waits for the server before asserting. claimPartUntil15 sits
 * outside the class so other tests can reuse the partial-claim steps.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_details

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.SAM
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarSession
import com.pelrotix.nursegrid.android.web.ui.calendar_component.SimpleMonthView
import com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.SwapAvailableFragment
import com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.calendar.ReducedOpacityMyCalendarFragment
import com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.partial_shift.PartialShiftFragment
import com.pelrotix.nursegrid.android.web.util.DimensionConverterUtils
import com.pelrotix.nursegrid.android.web.util.SwapsDataSharedPreference
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import kotlinx.coroutines.runBlocking
import nursegrid.stubserver.StubServer
import nursegrid.stubserver.SwapStoreRecords
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SwapDetailsScreensTest {
    /**
     * Application context used to build intents and read strings and dimensions.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Each test starts its own server and sign-in here, and tearDown stops that server
        // afterwards.
        StubSession.startServer()
        StubSession.signIn(DANA)
        CalendarSession.loadCalendar()
    }

    @After
    fun tearDown() = StubServer.stop()

    /** Opens the calendar again until the device holds the swap as the server has it now. */
    private fun syncSwap(swapId: Int, typeId: Int, statusId: Int) {
        // use closes the calendar as soon as the wait succeeds, before the caller opens the next
        // screen.
        ActivityScenario.launch(CalendarActivity::class.java).use {
            StubSession.waitFor("swap $swapId stored on the device") {
                // A swap not yet stored gives null, and null == true is false, so the wait goes on
                // until typeId and statusId both match, e.g. syncSwap(id, 2, 0) for a new swap
                // request.
                CalendarSession.dataManager().getSwapById(swapId)?.let { it.typeId == typeId && it.statusId == statusId } == true
            }
        }
    }

    /** Opens the calendar again until the device holds group 1100 as allowing partial answers or not. */
    private fun syncGroup1100(allowsPartial: Boolean) {
        ActivityScenario.launch(CalendarActivity::class.java).use {
            StubSession.waitFor("the offer's group stored, partial answers $allowsPartial") {
                // find gives null while the list or group 1100 is missing, and null never equals a
                // Boolean, so even allowsPartial = false waits for the group to be stored with
                // false.
                SwapsDataSharedPreference.getInstance(context).getSwapGroupsList()?.find { it.swapGroupId == 1100 }?.allowsPartialResponse == allowsPartial
            }
        }
    }

    /**
     * Reads statusId straight from the server's store; !! throws if no swap has that id.
     */
    private fun serverStatus(swapId: Int) = SwapStoreRecords.record("swaps", swapId)!!.get("statusId").asInt

    /** Opens the swap's details and, once the offer is shown, answers it. */
    private fun offerDetails(swapId: Int, fromCalendar: Boolean = true, answer: (ActivityScenario<SwapDetailsActivity>) -> Unit) {
        // fromCalendar = false puts false in navigated_from_calendar, the inbox case used by
        // backFromTheShiftCalendarKeepsASwapRequestOpen.
        ActivityScenario.launch<SwapDetailsActivity>(Intent(context, SwapDetailsActivity::class.java)
            .putExtra("SELECTED_SWAP_ID", swapId).putExtra("navigated_from_calendar", fromCalendar)).use { scenario ->
            StubSession.waitFor("the offer shown") {
                var shown = false
                // The offer counts as shown only once a SwapAvailableFragment has its view; the
                // flag is set inside onActivity and read after it returns.
                scenario.onActivity { shown = it.supportFragmentManager.fragments.any { f -> f is SwapAvailableFragment && f.view != null } }
                shown
            }
            // answer runs while the activity is open and use closes it only afterwards, so answer
            // must wait for its own server results.
            answer(scenario)
        }
    }

    /** Presses the offer's accept button. */
    private fun acceptInDetails(swapId: Int, statusAfter: Int) = offerDetails(swapId) { scenario ->
        scenario.onActivity { it.findViewById<View>(R.id.swap_LL_id).performClick() }
        // statusAfter is the status the accepted swap must reach, e.g. 1 for a giveaway offered to
        // the user, 2 when the user approves a responder.
        StubSession.waitFor("swap $swapId answered on the server") { serverStatus(swapId) == statusAfter }
    }

    /** The user accepts a giveaway a colleague offered them; without partial answers it is taken whole. */
    @Test
    fun acceptingAGiveawayOfferedToTheUser() {
        // The group's server field is cleared, and syncGroup1100 then waits until the device
        // stores false for it.
        SwapStoreRecords.setIntField("swapGroups", 1100, "allowsPartialResponse", null)
        syncGroup1100(allowsPartial = false)
        // Status 1: the colleague who offered it decides next.
        acceptInDetails(1200, 1)
    }

    /** Taps a day in the calendar of the user's own shifts, once its month is laid out. */
    private fun tapDay(scenario: ActivityScenario<SwapDetailsActivity>, day: Calendar) {
        // Set inside onActivity on every try and read by the wait condition outside it.
        var month: SimpleMonthView? = null
        StubSession.waitFor("the month of ${day.time}") {
            scenario.onActivity { a ->
                val picker = a.supportFragmentManager.fragments.filterIsInstance<ReducedOpacityMyCalendarFragment>().firstOrNull()?.view
                    ?.findViewById<RecyclerView>(R.id.calendar_day_picker) ?: return@onActivity
                // Only month views the RecyclerView has laid out are its children, so the wanted
                // month is found only once it is on screen.
                month = picker.children.filterIsInstance<SimpleMonthView>().firstOrNull { it.month == day[Calendar.MONTH] && it.year == day[Calendar.YEAR] }
                // Otherwise scroll to its adapter position and look again on the next try; e.g.
                // MONTH 2 in a year six after 2014 gives 6 * 12 + 2 = 74.
                if (month == null) picker.scrollToPosition((day[Calendar.YEAR] - 2014) * 12 + day[Calendar.MONTH])
            }
            month != null
        }
        // Cells run from the month's first weekday, seven a row of a seventh of the screen's width, below the month header.
        @Suppress("UNCHECKED_CAST")
        val weekStart = (month!!.tag as Map<String, Int>).getValue("week_start")
        val first = (day.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        // Example: the 1st a Wednesday (4), week_start Sunday (1), day 10 gives (4 - 1 + 7) % 7 +
        // 10 - 1 = 12, i.e. row 1, column 5; the + 7 keeps the modulo non-negative.
        val cell = (first[Calendar.DAY_OF_WEEK] - weekStart + 7) % 7 + day[Calendar.DAY_OF_MONTH] - 1
        // Taps the cell's centre: column 5 of a 700-pixel-wide view gives x = 700 * 5.5 / 7 = 550.
        val x = month!!.width * (cell % 7 + 0.5f) / 7
        // Row height is screenWidth / 7 with integer division first, so row 1's centre lies 1.5
        // row heights below the header.
        val y = context.resources.getDimensionPixelOffset(R.dimen.header_month_height) +
            DimensionConverterUtils.screenWidth.toInt() / 7 * (cell / 7 + 0.5f)
        scenario.onActivity {
            // A down then an up at one point reaches the view as a tap, dispatched on the main
            // thread.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) month!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
    }

    /**
     * Sam asks Dana twice to swap for one of her shifts on a preferred day. Done before a day is picked asks for
     * one; her shift tapped on that day answers the first request, and she declines the second.
     */
    @Test
    fun answeringAColleaguesSwapRequests() {
        // Dana's seed shift 1001 lies three days from today; Sam offers his shifts 1005 and 1004.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) }
        // Locale.US keeps the yyyy-MM-dd digits ASCII whatever the default locale.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.time)
        // SAM asks DANA for a swap of shift 1005, then 1004, with the same preferred date; each
        // reply's payload.swaps[0].swapId is kept.
        val (first, second) = listOf(1005, 1004).map { shiftId ->
            StubSession.call("POST", "/borg/shifts/$shiftId/swaps", SAM, "userId" to SAM, "targetUserIds[]" to DANA, "preferredDates[]" to date)
                .getAsJsonObject("payload").getAsJsonArray("swaps")[0].asJsonObject.get("swapId").asInt
        }
        // Only the second request, created last, is waited for before the first one is opened.
        syncSwap(second, 2, 0)
        // On a swap request the accept button opens the calendar of DANA's shifts rather than
        // answering at once.
        offerDetails(first) { scenario ->
            scenario.onActivity { it.findViewById<View>(R.id.swap_LL_id).performClick() }
            StubSession.waitFor("the calendar of Dana's shifts") {
                var shown = false
                scenario.onActivity { shown = it.supportFragmentManager.fragments.any { f -> f is ReducedOpacityMyCalendarFragment && f.view != null } }
                shown
            }
            // Done before any day is picked must show the shift-required message instead of
            // answering.
            scenario.onActivity { shadowOf(it).clickMenuItem(R.id.action_done) }
            StubSession.waitFor("the message asking for a shift") {
                ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == context.getString(R.string.shift_required_message)
            }
            // The message is dismissed so the calendar can take the tap.
            ShadowDialog.getLatestDialog().dismiss()
            tapDay(scenario, day)
            scenario.onActivity { shadowOf(it).clickMenuItem(R.id.action_done) }
            StubSession.waitFor("the swap answered on the server") { serverStatus(first) == 1 }
        }
        // The answer's target shift is the one on the tapped day.
        assertEquals(1001, SwapStoreRecords.record("swaps", first)!!.get("targetShiftId").asInt)
        offerDetails(second) { scenario ->
            scenario.onActivity { it.findViewById<View>(R.id.giveaway_LL_id).performClick() }
            StubSession.waitFor("the second request declined on the server") { serverStatus(second) == 3 }
        }
    }

    /** Opened from the inbox, Back on the calendar of Dana's shifts closes only that calendar, not the request. */
    @Test
    fun backFromTheShiftCalendarKeepsASwapRequestOpen() {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) }.time)
        val swapId = StubSession.call("POST", "/borg/shifts/1005/swaps", SAM, "userId" to SAM, "targetUserIds[]" to DANA, "preferredDates[]" to date)
            .getAsJsonObject("payload").getAsJsonArray("swaps")[0].asJsonObject.get("swapId").asInt
        syncSwap(swapId, 2, 0)
        // Opened as from the inbox, so Back must not close the whole request.
        offerDetails(swapId, fromCalendar = false) { scenario ->
            scenario.onActivity { it.findViewById<View>(R.id.swap_LL_id).performClick() }
            StubSession.waitFor("the calendar of Dana's shifts") {
                var shown = false
                scenario.onActivity { shown = it.supportFragmentManager.fragments.any { f -> f is ReducedOpacityMyCalendarFragment && f.view != null } }
                shown
            }
            scenario.onActivity { it.onBackPressed() }
            scenario.onActivity { a ->
                assertFalse(a.isFinishing)
                // After Back the activity stays open with the offer fragment present and no
                // ReducedOpacityMyCalendarFragment left.
                assertEquals(listOf(true, false), listOf(SwapAvailableFragment::class.java, ReducedOpacityMyCalendarFragment::class.java)
                    .map { type -> a.supportFragmentManager.fragments.any { type.isInstance(it) } })
            }
        }
    }

    /** The user claims 07:00-15:00 of a giveaway whose group allows partial answers. */
    @Test
    fun claimingPartOfAGiveaway() {
        // The group's server value is left as seeded and must reach the device as true.
        syncGroup1100(allowsPartial = true)
        offerDetails(1200) { scenario ->
            claimPartUntil15(scenario)
            StubSession.waitFor("the partial answer on the server") { serverStatus(1200) == 1 }
        }
        val swap = SwapStoreRecords.record("swaps", 1200)!!
        // partialStart and partialEnd hold a ten-character date, a separator and a time;
        // substring(11) keeps only the time.
        assertEquals("07:00:00", swap.get("partialStart").asString.substring(11))
        assertEquals("15:00:00", swap.get("partialEnd").asString.substring(11))
    }

    /** The user approves the colleague who answered the user's own giveaway. */
    @Test
    fun approvingTheColleagueWhoAnsweredTheUsersGiveaway() {
        // The giveaway of shift 1000 to SAM is made through the app's data manager, not the
        // screen; the first group's first swap gives the id.
        val group = runBlocking { CalendarSession.dataManager().createGiveaway(1000, arrayOf(SAM), 0) }!!
        val swapId = group.payload!![0].swaps!![0].swapId
        // SAM answers the giveaway on the server, outside the app.
        StubSession.call("PUT", "/borg/giveaways/$swapId/user/respond", SAM)
        // Type 0, status 1 is the giveaway after SAM's answer; the approval press below needs that
        // state on the device.
        syncSwap(swapId, 0, 1)
        acceptInDetails(swapId, 2)
    }

    /** The user takes the manager's flex-off offer (seed swap 1201, type 14) for one of the user's shifts. */
    @Test
    fun acceptingTheManagersFlexOffOffer() = acceptInDetails(1201, 2)
}

/** Accepts the offer shown, chooses part of the shift, picks 15:00 as its end in the time picker and claims it. */
internal fun claimPartUntil15(scenario: ActivityScenario<SwapDetailsActivity>) {
    // Callers pass a scenario whose offer is already shown, as offerDetails does, and wait for the
    // server result themselves.
    scenario.onActivity { it.findViewById<View>(R.id.swap_LL_id).performClick() }
    // The accept press opens a dialog asking for the whole shift or part of it.
    StubSession.waitFor("the full or partial choice") { ShadowDialog.getLatestDialog()?.isShowing == true }
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_partial_shift).performClick()
    // Captured inside onActivity and needed after the wait to deliver the picked time.
    var partial: PartialShiftFragment? = null
    StubSession.waitFor("the partial shift screen") {
        scenario.onActivity { a -> partial = a.supportFragmentManager.fragments.filterIsInstance<PartialShiftFragment>().firstOrNull { it.view != null } }
        partial != null
    }
    // Tapping the end-time row opens the TimePickerDialog.
    scenario.onActivity { it.findViewById<View>(R.id.layout_end_time).performClick() }
    scenario.onActivity {
        // Activity.fragmentManager is deprecated; the picker is looked up there by its tag, and
        // the cast throws if it is absent.
        @Suppress("DEPRECATION")
        val picker = it.fragmentManager.findFragmentByTag("TIME_PICKER_DIALOG_FRAGMENT") as TimePickerDialog
        // The picked 15:00 goes straight to the fragment's onTimeSet with the dialog, instead of
        // turning the dial.
        partial!!.onTimeSet(picker, 15, 0, 0)
    }
    scenario.onActivity { shadowOf(it).clickMenuItem(R.id.claim) }
}
