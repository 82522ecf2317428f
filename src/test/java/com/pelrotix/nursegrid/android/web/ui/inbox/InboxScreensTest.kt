/*
 * Covers two inbox tabs against the stub server, signed in as DANA. The Updates test adds a
 * licence that expires in ten days, waits for its reminder, touches it and dismisses it, checking
 * each step in the server's notification list. The Schedule & shifts tests find feed rows through
 * row, which scrolls the list one position at a time, and then open, refresh or swipe-dismiss
 * them. pullToRefresh and swipeAwayAndDismiss reproduce by hand the gestures that Robolectric does
 * not fully run.
 */
package com.pelrotix.nursegrid.android.web.ui.inbox

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import com.pelrotix.nursegrid.android.web.ui.swap_details.SwapDetailsActivity
import nursegrid.stubserver.StubServer
import nursegrid.stubserver.SwapStoreRecords
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

/**
 * The inbox "Updates" tab with a licence about to expire, and the
 * "Schedule & shifts" feed with the giveaway Sam offered Dana (seed swap 1200) and the manager's
 * flex-off (seed swap 1201).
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
    fun updatesTabShowsTheExpiringLicenceMarksItReadAndDismissesIt() {
        // The licence was issued two years ago and expires ten days from today. The test expects
        // exactly one reminder for it.
        StubSession.call("POST", "/users/$DANA/licenses", DANA, "licenseId" to 1, "stateLicenseNumber" to "RN-55012",
            "state" to "IL", "issueDate" to LocalDate.now().minusYears(2).toString(), "expirationDate" to LocalDate.now().plusDays(10).toString())
        ActivityScenario.launch(InboxTabActivity::class.java).use { scenario ->
            scenario.activity().let { activity ->
                val updates = activity.supportFragmentManager.fragments.filterIsInstance<UpdatesTabFragment>().first()
                val pager = updates.requireView().findViewById<ViewPager>(R.id.reminders_viewpager)
                // Exactly one reminder is expected: the newly added licence.
                waitFor("the reminder") { pager.visibility == View.VISIBLE && pager.adapter?.count == 1 }
                // Touching the reminder marks it read on the server.
                pager.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
                waitFor("the read mark") {
                    // The check is a plain text search of the whole response for a read flag set
                    // to true.
                    StubSession.call("GET", "/borg/users/$DANA/notifications", DANA).toString().contains("\"read\":true")
                }
                // Closed once read, it is still dismissed on the server.
                pager.findViewById<View>(R.id.reminder_cancel).performClick()
                waitFor("the dismissal on the server") {
                    // Once dismissed, the licence no longer appears in the userLicenses array.
                    StubSession.call("GET", "/borg/users/$DANA/notifications", DANA)
                        .getAsJsonObject("payload").getAsJsonArray("userLicenses").size() == 0
                }
            }
        }
    }

    /** The feed holds more rows than fit on screen: scrolls each one into view to look at it. */
    private fun row(list: RecyclerView, title: String, titleId: Int = R.id.text_activity_title): View? =
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            // Idling the main looper runs the layout that the scroll requested, so the holder at
            // this position is bound before it is looked up.
            shadowOf(Looper.getMainLooper()).idle()
            // A missing holder or a different title gives null, and the search moves on to the
            // next position. The result is null when no row matches.
            list.findViewHolderForAdapterPosition(position)?.itemView
                ?.takeIf { it.findViewById<TextView>(titleId)?.text?.toString() == title }
        }

    @Test
    fun scheduleAndShiftsTabListsTheGiveawayAndOpensIt() {
        val intent = Intent(context, InboxTabActivity::class.java).putExtra("navigated_from", "activity_feed_child_screen")
        ActivityScenario.launch<InboxTabActivity>(intent).use { scenario ->
            scenario.activity().let { activity ->
                val feed = activity.supportFragmentManager.fragments.filterIsInstance<ScheduleAndShiftsFragment>().first()
                val list = feed.requireView().findViewById<RecyclerView>(R.id.activity_feed_recyclerview)
                // Tapped as soon as it is found: a feed answer that arrives later binds the rows again.
                waitFor("the giveaway row, tapped") {
                    // performClick returns true only when a click listener ran, so polling stops
                    // at the first tap that was handled.
                    row(list, "Giveaway request")?.findViewById<View>(R.id.view_wrapper)?.performClick() == true
                }
                val opened = shadowOf(activity).nextStartedActivity
                assertEquals(SwapDetailsActivity::class.java.name, opened.component!!.className)
                // 1200 is the seed giveaway from SAM.
                assertEquals(1200, opened.getIntExtra("SELECTED_SWAP_ID", -1))
            }
        }
    }

    /**
     * Pulls the feed down to refresh it and waits for the new answer. Robolectric does not run the
     * spinner's view animation, so the pull ends as the layout ends it: refreshing, then its listener.
     */
    private fun pullToRefresh(refresh: SwipeRefreshLayout) {
        // The listener is a private field of SwipeRefreshLayout and is reached by reflection. If
        // the library renames the field, getDeclaredField throws.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener
        // Refreshing is set first, as the layout does before it calls its listener, so the feed
        // code sees its usual state.
        refresh.isRefreshing = true
        listener.onRefresh()
        // The feed code turns refreshing off once its answer is in, which ends the wait.
        waitFor("the refreshed feed") { !refresh.isRefreshing }
    }

    /** Refreshing the feed again leaves the unread count as it was. */
    @Test
    fun refreshingTheFeedKeepsTheUnreadCount() {
        val intent = Intent(context, InboxTabActivity::class.java).putExtra("navigated_from", "activity_feed_child_screen")
        ActivityScenario.launch<InboxTabActivity>(intent).use { scenario ->
            scenario.activity().let { activity ->
                val feed = activity.supportFragmentManager.fragments.filterIsInstance<ScheduleAndShiftsFragment>().first()
                val list = feed.requireView().findViewById<RecyclerView>(R.id.activity_feed_recyclerview)
                waitFor("the feed") { row(list, "Giveaway request") != null }
                waitFor("the self-scheduling period") { row(list, activity.getString(R.string.self_scheduling), R.id.label) != null }
                val refresh = feed.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
                pullToRefresh(refresh)
                // The count is read between the two refreshes, so the second refresh is compared
                // against a count that already reflects one refresh.
                val unread = SharedPreferenceManager(context).getUserActivityBadgeCount()
                pullToRefresh(refresh)
                assertEquals(unread, SharedPreferenceManager(context).getUserActivityBadgeCount())
            }
        }
    }

    /** Swipes the row left as far as it goes, then taps the Dismiss button it uncovered. */
    private fun swipeAwayAndDismiss(list: RecyclerView, row: View) {
        // Events run along the row's vertical centre, in the list's coordinates.
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        var time = start
        // An offscreen bitmap canvas lets the list draw between events as it would between frames,
        // so drawing-time updates of the swipe take effect.
        val canvas = Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888))
        // Each event is stamped 16 ms after the previous one. downTime stays at start for the
        // swipe and is passed anew for the tap.
        fun touch(action: Int, x: Float, downTime: Long = start) {
            list.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, x, y, 0))
            time += 16
            list.draw(canvas)
        }
        touch(MotionEvent.ACTION_DOWN, row.right - 10f)
        // Ten moves, each a tenth of the row width, carry the finger from 10 px inside the right
        // edge to 10 px past the left edge. With a row from 0 to 1000, the x values are 890, 790
        // and so on down to -10.
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, row.right - 10f - step * row.width / 10f)
        touch(MotionEvent.ACTION_UP, row.left.toFloat())
        // One second of idling lets the release animation settle before the button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.draw(canvas)
        // The tap gets its own downTime, so it is read as a new gesture rather than the end of the
        // swipe.
        val tap = time
        touch(MotionEvent.ACTION_DOWN, row.right - 10f, tap)
        // The tap lands 10 px inside the right edge, where the uncovered Dismiss button sits.
        touch(MotionEvent.ACTION_UP, row.right - 10f, tap)
    }

    /** A giveaway and a flex-off Dana has answered are swiped away and dismissed. */
    @Test
    fun answeredGiveawayAndFlexOffAreSwipedAwayAndDismissed() {
        // Both swaps are answered on the server before the feed loads, because this test dismisses
        // answered items.
        StubSession.call("PUT", "/borg/giveaways/1200/user/respond", DANA)
        StubSession.call("PUT", "/borg/flexOffs/1201/user/accept", DANA)
        val intent = Intent(context, InboxTabActivity::class.java).putExtra("navigated_from", "activity_feed_child_screen")
        ActivityScenario.launch<InboxTabActivity>(intent).use { scenario ->
            scenario.activity().let { activity ->
                val feed = activity.supportFragmentManager.fragments.filterIsInstance<ScheduleAndShiftsFragment>().first()
                val list = feed.requireView().findViewById<RecyclerView>(R.id.activity_feed_recyclerview)
                // The self-scheduling period comes last; once it is listed the rows stay put.
                waitFor("the self-scheduling period") { row(list, activity.getString(R.string.self_scheduling), R.id.label) != null }
                // Each pair links a seed swap id to the title its row shows.
                for ((swapId, title) in listOf(1200 to "Giveaway request", 1201 to "Flex-off offer")) {
                    var found: View? = null
                    // Rows can rebind while the feed loads, so the row view is looked up again on
                    // every poll.
                    waitFor(title) { found = row(list, title); found != null }
                    swipeAwayAndDismiss(list, found!!)
                    // The server marks the swap record with dismissedByTargetUser once the target
                    // user dismisses it.
                    waitFor("$title dismissed") { SwapStoreRecords.record("swaps", swapId)!!.has("dismissedByTargetUser") }
                    // The row must also leave the feed on the device, not only be marked on the
                    // server.
                    waitFor("$title gone from the feed") { row(list, title) == null }
                }
            }
        }
    }
}
