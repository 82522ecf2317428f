/*
 * Drives the worksites screen against the stub server under Robolectric. A signed-in user sees the
 * worksites and staff pools, and a staff pool row swaps the same list to that pool's departments.
 * A department row starts the details screen. Robolectric only records that start, so the test
 * relaunches the details screen from the recorded intent, after registering a maps activity for
 * geo: view intents, and then checks the directions intent. The port is chosen once per class,
 * while each test starts the server and signs in.
 */
package com.pelrotix.nursegrid.android.web.ui.worksites_list

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.Screens6Session
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import com.pelrotix.nursegrid.android.web.ui.staff_pool_details.StaffPoolDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The user's worksites and staff pools, a staff pool's departments, and a department's
 * details with directions to it.
 */
@RunWith(RobolectricTestRunner::class)
class WorksitesListScreenTest {

    companion object {
        /**
         * Runs once, before any test's setUp starts the server.
         */
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    @Before
    fun setUp() {
        // Each test begins with the server up and DANA signed in, and tearDown stops the server
        // after every test.
        StubSession.startServer()
        Screens6Session.signIn(StubSession.DANA)
    }

    @After
    fun tearDown() = UiTestSupport.stopServer()

    /**
     * Rows that lack the view are dropped by mapNotNull, so an index into the result counts only
     * the rows that have it: [0] is the first such row, not row 0.
     */
    private fun rowTexts(list: RecyclerView, id: Int): List<String> =
        Screens6Session.rows(list).mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }

    @Test
    fun listsWorksitesAndOpensTheStaffPoolDepartments() {
        // Declared outside the scenario, so the intent recorded inside onActivity can still be
        // checked and relaunched after the first scenario has closed.
        var details: Intent? = null
        ActivityScenario.launch(WorksitesListActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val list = activity.findViewById<RecyclerView>(R.id.worksites_list)
                // The rows load asynchronously, so the test waits until the facility names are
                // exactly these two, in this order.
                StubSession.waitFor("the worksites and the staff pool") {
                    rowTexts(list, R.id.text_facility_name) ==
                        listOf("Riverside General Hospital", "Riverside Critical Care Float Pool")
                }
                assertEquals("Intensive Care Unit", rowTexts(list, R.id.text_department_name)[0])
                assertEquals("Staff Pools", rowTexts(list, R.id.label)[0])

                // The staff pool row opens its departments in the same list.
                Screens6Session.rows(list)[2].performClick()
                // Waits until the list holds only the pool's department and no row shows the
                // "Staff Pools" label.
                StubSession.waitFor("the pool's departments") {
                    rowTexts(list, R.id.text_facility_name) == listOf("Riverside General Hospital") &&
                        rowTexts(list, R.id.label).isEmpty()
                }
                assertEquals("Riverside Critical Care Float Pool",
                    activity.findViewById<TextView>(R.id.toolbar_title).text.toString())

                // The department opens its details.
                Screens6Session.rows(list)[0].performClick()
                // Robolectric records the started intent without running the activity;
                // nextStartedActivity returns it, or null when nothing was started, in which case
                // the !! below fails.
                details = shadowOf(activity).nextStartedActivity
            }
        }
        assertEquals(StaffPoolDetailsActivity::class.java.name, details!!.component!!.className)

        // A maps app is installed; the directions icon opens it at the pool's address.
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        shadowOf(ApplicationProvider.getApplicationContext<Context>().packageManager).apply {
            addActivityIfNotPresent(maps)
            // startActivity adds CATEGORY_DEFAULT to implicit intents, so the filter needs that
            // category along with ACTION_VIEW and the geo scheme for a geo: intent to resolve to
            // this activity.
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        }
        ActivityScenario.launch<StaffPoolDetailsActivity>(details).use { scenario ->
            scenario.onActivity { activity ->
                assertEquals("Intensive Care Unit", activity.findViewById<TextView>(R.id.text_department_name).text.toString())
                activity.findViewById<View>(R.id.icon_directions).performClick()
                val map = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, map.action)
                assertEquals("com.google.android.apps.maps", map.`package`)
                // Uri.encode escapes the space as %20 and the comma as %2C, so the query begins
                // q=Riverside%20General%20Hospital%2C%201200.
                assertEquals("geo:0,0?q=" + Uri.encode("Riverside General Hospital, 1200 River Road Springfield IL 62701"),
                    map.data.toString())
            }
        }
    }
}
