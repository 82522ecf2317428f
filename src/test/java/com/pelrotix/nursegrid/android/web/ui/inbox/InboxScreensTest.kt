package com.pelrotix.nursegrid.android.web.ui.inbox

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import com.pelrotix.nursegrid.android.web.ui.swap_details.SwapDetailsActivity
import nursegrid.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/**
 * Jobs 56 and 57: the inbox "Updates" tab with a licence about to expire, and the
 * "Schedule & shifts" feed with the giveaway Sam offered Dana (seed swap 1200).
 */
@RunWith(RobolectricTestRunner::class)
class InboxScreensTest {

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
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun updatesTabShowsTheExpiringLicenceAndMarksItRead() {
        StubSession.call("POST", "/users/$DANA/licenses", DANA, "licenseId" to 1, "stateLicenseNumber" to "RN-55012",
            "state" to "IL", "issueDate" to LocalDate.now().minusYears(2).toString(), "expirationDate" to LocalDate.now().plusDays(10).toString())
        ActivityScenario.launch(InboxTabActivity::class.java).use { scenario ->
            scenario.activity().let { activity ->
                val updates = activity.supportFragmentManager.fragments.filterIsInstance<UpdatesTabFragment>().first()
                val pager = updates.requireView().findViewById<ViewPager>(R.id.reminders_viewpager)
                waitFor("the reminder") { pager.visibility == View.VISIBLE && pager.adapter?.count == 1 }
                // Touching the reminder marks it read on the server.
                pager.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
                waitFor("the read mark") {
                    StubSession.call("GET", "/borg/users/$DANA/notifications", DANA).toString().contains("\"read\":true")
                }
            }
        }
    }

    @Test
    fun scheduleAndShiftsTabListsTheGiveawayAndOpensIt() {
        val intent = Intent(context, InboxTabActivity::class.java).putExtra("navigated_from", "activity_feed_child_screen")
        ActivityScenario.launch<InboxTabActivity>(intent).use { scenario ->
            scenario.activity().let { activity ->
                val feed = activity.supportFragmentManager.fragments.filterIsInstance<ScheduleAndShiftsFragment>().first()
                val list = feed.requireView().findViewById<RecyclerView>(R.id.activity_feed_recyclerview)
                // The feed holds more rows than fit on screen: scroll each one into view to look at it.
                val giveawayRow = {
                    (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                        list.scrollToPosition(position)
                        shadowOf(Looper.getMainLooper()).idle()
                        list.findViewHolderForAdapterPosition(position)?.itemView
                            ?.takeIf { it.findViewById<TextView>(R.id.text_activity_title)?.text?.toString() == "Giveaway request" }
                    }
                }
                waitFor("the giveaway row") { giveawayRow() != null }
                giveawayRow()!!.findViewById<View>(R.id.view_wrapper).performClick()
                val opened = shadowOf(activity).nextStartedActivity
                assertEquals(SwapDetailsActivity::class.java.name, opened.component!!.className)
                assertEquals(1200, opened.getIntExtra("SELECTED_SWAP_ID", -1))
            }
        }
    }
}
