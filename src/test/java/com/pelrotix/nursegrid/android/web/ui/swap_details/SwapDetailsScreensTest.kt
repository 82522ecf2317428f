package com.pelrotix.nursegrid.android.web.ui.swap_details

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.SAM
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarSession
import com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.SwapAvailableFragment
import kotlinx.coroutines.runBlocking
import nursegrid.stubserver.StubServer
import nursegrid.stubserver.SwapStoreRecords
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwapDetailsScreensTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StubSession.startServer()
        StubSession.signIn(DANA)
        CalendarSession.loadCalendar()
    }

    @After
    fun tearDown() = StubServer.stop()

    /** Opens the calendar again until the device holds the swap as the server has it now. */
    private fun syncSwap(swapId: Int, typeId: Int, statusId: Int) {
        ActivityScenario.launch(CalendarActivity::class.java).use {
            StubSession.waitFor("swap $swapId stored on the device") {
                CalendarSession.dataManager().getSwapById(swapId)?.let { it.typeId == typeId && it.statusId == statusId } == true
            }
        }
    }

    private fun serverStatus(swapId: Int) = SwapStoreRecords.record("swaps", swapId)!!.get("statusId").asInt

    /** Opens the swap's details and presses its accept button once the offer is shown. */
    private fun acceptInDetails(swapId: Int, statusAfter: Int) {
        ActivityScenario.launch<SwapDetailsActivity>(Intent(context, SwapDetailsActivity::class.java)
            .putExtra("SELECTED_SWAP_ID", swapId).putExtra("navigated_from_calendar", true)).use { scenario ->
            StubSession.waitFor("the offer shown") {
                var shown = false
                scenario.onActivity { shown = it.supportFragmentManager.fragments.any { f -> f is SwapAvailableFragment && f.view != null } }
                shown
            }
            scenario.onActivity { it.findViewById<View>(R.id.swap_LL_id).performClick() }
            StubSession.waitFor("swap $swapId answered on the server") { serverStatus(swapId) == statusAfter }
        }
    }

    /** Job 33: the user accepts a giveaway a colleague offered them; it waits for the colleague. */
    @Test
    fun acceptingAGiveawayOfferedToTheUser() {
        // Status 1: the colleague who offered it decides next.
        acceptInDetails(1200, 1)
    }

    /** Job 35: the user approves the colleague who answered the user's own giveaway. */
    @Test
    fun approvingTheColleagueWhoAnsweredTheUsersGiveaway() {
        val group = runBlocking { CalendarSession.dataManager().createGiveaway(1000, arrayOf(SAM), 0) }!!
        val swapId = group.payload!![0].swaps!![0].swapId
        StubSession.call("PUT", "/borg/giveaways/$swapId/user/respond", SAM)
        syncSwap(swapId, 0, 1)
        acceptInDetails(swapId, 2)
    }

    /** Job 36: the user takes the manager's flex-off offer for one of the user's shifts. */
    @Test
    fun acceptingTheManagersFlexOffOffer() {
        // A type-14 flex-off names the user's shift as its target.
        SwapStoreRecords.setIntField("swaps", 1201, "typeId", 14)
        SwapStoreRecords.setIntField("swaps", 1201, "targetShiftId", 1002)
        SwapStoreRecords.setIntField("swaps", 1201, "originatingShiftId", null)
        syncSwap(1201, 14, 0)
        acceptInDetails(1201, 2)
    }
}
