/*
 * Tests open shift requests on the calendar and swap-details screens against the stub server.
 * setUp signs in and loads the calendar data. A calendar launch then brings the requests into the
 * device store read through SharedPreferenceManager. The user's answers are checked in the
 * server's records through SwapStoreRecords.
 */
package com.pelrotix.nursegrid.android.web.ui.open_shifts

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarSession
import com.pelrotix.nursegrid.android.web.ui.swap_details.SwapDetailsActivity
import com.pelrotix.nursegrid.android.web.ui.swap_details.claimPartUntil15
import nursegrid.stubserver.StubServer
import nursegrid.stubserver.SwapStoreRecords
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OpenShiftScreensTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StubSession.startServer()
        StubSession.signIn(DANA)
        CalendarSession.loadCalendar()
    }

    @After
    fun tearDown() = StubServer.stop()

    /** The user's answer to an open shift request as the server holds it. */
    private fun answer(requestId: Int): JsonObject =
        SwapStoreRecords.where("openShifts", "openShiftRequestId", requestId).single { it.get("userId").asInt == DANA }

    /**
     * The details screen gets only the request id, so the wait makes sure the stored open shift
     * exists before that screen is launched.
     */
    private fun openShiftDetails(requestId: Int): ActivityScenario<SwapDetailsActivity> {
        // The calendar brings the open shift onto the device while it is open.
        ActivityScenario.launch(CalendarActivity::class.java).use {
            StubSession.waitFor("open shift $requestId on the device") {
                SharedPreferenceManager(context).getOpenShift(requestId) != null
            }
        }
        // Launched outside use: the scenario is returned open, and the caller closes it.
        val scenario = ActivityScenario.launch<SwapDetailsActivity>(Intent(context, SwapDetailsActivity::class.java)
            .putExtra("selected_osrs_id", requestId).putExtra("navigated_from_calendar", true))
        StubSession.waitFor("the open shift's accept button") {
            // onActivity runs the check on the main thread, and the result is carried out through
            // a local var; a missing button counts as not shown.
            var shown = false
            scenario.onActivity { shown = it.findViewById<View>(R.id.button_primary)?.visibility == View.VISIBLE }
            shown
        }
        return scenario
    }

    /** The open shifts tab brings the manager's open shift requests onto the device. */
    @Test
    fun theOpenShiftsTabLoadsTheManagersRequests() {
        ActivityScenario.launch(CalendarActivity::class.java).use { scenario ->
            scenario.onActivity { it.findViewById<ViewPager>(R.id.viewpager).currentItem = 2 }
            // containsAll lets other open shifts be present as well; only these three ids must be
            // stored.
            StubSession.waitFor("the three open shifts on the device") {
                SharedPreferenceManager(context).getUserOpenShifts().map { it.openShiftRequestId }.containsAll(listOf(1300, 1301, 1302))
            }
        }
    }

    /** The user opens an open shift request, which marks it read, and accepts it. */
    @Test
    fun acceptingAnOpenShift() {
        // Opening the details is enough to mark the request read; answer fails unless the server
        // holds exactly one record of this user for the request.
        openShiftDetails(1300).use { scenario ->
            StubSession.waitFor("the request marked read") { answer(1300).has("lastReadAt") }
            // The swap_LL_id view is the one tapped to accept, and userResponseId 3 is the value
            // this test expects afterwards.
            scenario.onActivity { it.findViewById<View>(R.id.swap_LL_id).performClick() }
            StubSession.waitFor("the acceptance on the server") { answer(1300).get("userResponseId").asInt == 3 }
        }
    }

    /** The user claims only the first part of an open shift that may be split. */
    @Test
    fun claimingPartOfAnOpenShift() {
        openShiftDetails(1301).use { scenario ->
            claimPartUntil15(scenario)
            // A partial claim is stored with the same response id as a full acceptance, plus the
            // start and end of the claimed part.
            StubSession.waitFor("the partial claim on the server") { answer(1301).get("userResponseId").asInt == 3 }
        }
        // These assertions run after the scenario is closed, on the server's record alone;
        // substring(11) drops the first 11 characters, so only the trailing time of the start is
        // compared.
        assertTrue(answer(1301).get("partialApprovalEnd").asString.endsWith("15:00:00"))
        assertEquals(answer(1301).get("partialApprovalStart").asString.substring(11), "07:00:00")
    }
}
