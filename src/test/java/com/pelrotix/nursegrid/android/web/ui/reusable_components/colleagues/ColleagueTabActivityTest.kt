/*
 * Tests the "who is working" views: the date details header, the colleague tabs it leads to, and
 * the worksite members screen. setUp builds the data on the stub server before the app signs in.
 * Dana and Morgan become colleagues, and Morgan gets a 07:00–19:00 shift tomorrow at worksite 702.
 * Only then does Dana sign in through the real screens, so the app loads data that already
 * includes Morgan. The helpers read only visible text from list rows. The tests capture the intent
 * each click starts and launch that screen themselves.
 */
package com.pelrotix.nursegrid.android.web.ui.reusable_components.colleagues

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.Screens6Session
import com.pelrotix.nursegrid.android.web.ui.ShadowPlayServicesInstalled
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.MORGAN
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import com.pelrotix.nursegrid.android.web.ui.date_details.DateDetailsActivity
import com.pelrotix.nursegrid.android.web.ui.reusable_components.colleagues.scheduled_unscheduled_colleagues_fragment.ColleagueTabActivity
import com.pelrotix.nursegrid.android.web.ui.worksite_detail.WorksiteMembersActivity
import com.pelrotix.nursegrid.android.web.ui.worksites_list.WorksitesListActivity
import nursegrid.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Who works with the user, signed in through the sign-in screens. Dana's colleagues are
 * Sam (seed) and Morgan, who accepted her as a colleague and works tomorrow's day shift as Sam does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServicesInstalled::class])
class ColleagueTabActivityTest {

    /**
     * The port is picked once per class. The server is started in setUp and stopped in tearDown,
     * giving each test a fresh store.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StubSession.startServer()
        // The invite must come before the accept. Together the two calls make Dana and Morgan
        // colleagues.
        StubSession.call("POST", "/borg/colleagues/invite/$DANA", MORGAN)
        StubSession.call("POST", "/borg/colleagues/accept/$MORGAN", DANA)
        // Locale.US keeps the date in ASCII digits whatever the default locale is.
        val tomorrow = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day(1).time)
        // The shift is sent as a form with array-style start[] and end[] fields, holding one 07:00
        // to 19:00 interval on tomorrow's date.
        StubSession.call("POST", "/borg/shifts", MORGAN, "nurseId" to MORGAN, "worksiteId" to 702, "shiftTypeId" to 0,
            "start[]" to "$tomorrow 07:00:00", "end[]" to "$tomorrow 19:00:00")
        // Sign-in happens last, after every server change, so the first load already sees Morgan
        // and the new shift.
        StubSession.signInThroughScreens("dana.reyes@mail.example")
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Returns today shifted by offset days with the hour set to 12; minutes and seconds are left
     * as they are. For example, offset 1 at 23:40 gives tomorrow at 12:40, so the date is
     * unaffected by how close to midnight the test runs.
     */
    private fun day(offset: Int): Calendar = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, offset)
        set(Calendar.HOUR_OF_DAY, 12)
    }

    /**
     * For each row, tries the given ids in order and keeps the text of the first view that exists
     * and is shown, so each row yields at most one string. Rows with none are dropped. For
     * example, with text_colleague_name and label, a section header row yields its label "B" and a
     * colleague row yields the name.
     */
    private fun texts(list: RecyclerView, vararg ids: Int): List<String> = Screens6Session.rows(list)
        .mapNotNull { row -> ids.toList().firstNotNullOfOrNull { id -> row.findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString() } }

    /** The day's colleague header; tapping its last cell ("See all") opens the colleague tabs. */
    private fun dayHeader(offset: Int, check: (View) -> Unit): Intent {
        // The chosen day is passed as a Calendar under "selected_day"; Calendar is Serializable.
        val details = Intent(context, DateDetailsActivity::class.java).putExtra("selected_day", day(offset))
        ActivityScenario.launch<DateDetailsActivity>(details).use { scenario ->
            val activity = scenario.activity()
            // requireView throws if the header fragment has no view yet. The test therefore fails
            // here rather than at a later lookup.
            val header = activity.supportFragmentManager.findFragmentById(R.id.colleagues_header_fragment)!!.requireView()
            check(header)
            val cells = header.findViewById<RecyclerView>(R.id.whos_working_recyclerview)
            // The last cell is the "See all" cell. The intent it starts is returned before use
            // closes the scenario.
            Screens6Session.rows(cells).last().performClick()
            return shadowOf(activity).nextStartedActivity
        }
    }

    /**
     * Reads only fragments whose view is shown, so just the selected tab's list counts. Section
     * labels and names come back in row order.
     */
    private fun tabNames(activity: Activity): List<String> =
        (activity as ColleagueTabActivity).supportFragmentManager.fragments
            .mapNotNull { it.view?.takeIf { it.isShown }?.findViewById<RecyclerView>(R.id.recyclerview) }
            .flatMap { texts(it, R.id.text_colleague_name, R.id.label) }

    @Test
    fun aDaysHeaderNamesTheColleaguesWorkingAndSeeAllListsThem() {
        val seeAll = dayHeader(1) { header ->
            val cells = header.findViewById<RecyclerView>(R.id.whos_working_recyclerview)
            // containsAll makes the check independent of order and of the extra "See all" cell.
            waitFor("Morgan and Sam in the header") { texts(cells, R.id.text_colleague_name).containsAll(listOf("Morgan", "Sam")) }
            assertEquals(context.getString(R.string.who_else_is_working), header.findViewById<TextView>(R.id.colleague_header_text).text)
        }
        ActivityScenario.launch<ColleagueTabActivity>(seeAll).use { scenario ->
            val activity = scenario.activity()
            // The tabs show full names, where the header shows first names only.
            waitFor("both in the scheduled tab") { tabNames(activity).containsAll(listOf("Morgan Blake", "Sam Patel")) }
        }
    }

    @Test
    fun unscheduledTabListsTheColleaguesWithoutAShift() {
        // Nobody works the day after tomorrow.
        val seeAll = dayHeader(2) { header ->
            waitFor("the header") { header.findViewById<TextView>(R.id.colleague_header_text).text == context.getString(R.string.no_colleagues_are_scheduled) }
        }
        ActivityScenario.launch<ColleagueTabActivity>(seeAll).use { scenario ->
            val activity = scenario.activity()
            // The tab at index 1 is the unscheduled tab. Selecting it hides the scheduled list,
            // which tabNames then skips.
            activity.findViewById<TabLayout>(R.id.sliding_tabs).getTabAt(1)!!.select()
            // An exact match, so order counts: each surname initial label comes before its
            // colleague, and surnames run B before P.
            waitFor("both under their surname initials") { tabNames(activity) == listOf("B", "Morgan Blake", "P", "Sam Patel") }
        }
    }

    @Test
    fun worksiteMembersScreenListsTheColleaguesThere() {
        // The extra marks the list as opened from the side bar.
        val fromDrawer = Intent(context, WorksitesListActivity::class.java).putExtra("tag_side_bar_flow", true)
        val members = ActivityScenario.launch<WorksitesListActivity>(fromDrawer).use { scenario ->
            val activity = scenario.activity()
            val list = activity.findViewById<RecyclerView>(R.id.worksites_list)
            StubSession.waitFor("the worksite") { Screens6Session.rows(list).isNotEmpty() }
            Screens6Session.rows(list).first().performClick()
            val header = { activity.findViewById<RecyclerView>(R.id.whos_working_recyclerview) }
            // The header is looked up again on every poll, because it only exists after the
            // worksite row is clicked. Two names means Morgan and Sam.
            StubSession.waitFor("the worksite's people") { header() != null && texts(header(), R.id.text_colleague_name).size == 2 }
            Screens6Session.rows(header()).first().performClick()
            // The members screen is started for a result, so its intent comes from the for-result
            // queue. The intent is then returned out of use.
            shadowOf(activity).nextStartedActivityForResult.intent
        }
        assertEquals(WorksiteMembersActivity::class.java.name, members.component?.className)
        ActivityScenario.launch<WorksiteMembersActivity>(members).use { scenario ->
            val list = scenario.activity().findViewById<RecyclerView>(R.id.worksite_colleagues_recyclerview)
            // The first row is the "Colleagues" section label, followed by the names in surname
            // order.
            assertEquals(listOf(context.getString(R.string.colleagues), "Morgan Blake", "Sam Patel"), texts(list, R.id.label, R.id.text_colleague_name))
        }
    }
}
