/*
 * Robolectric tests for a worksite's details, reached from WorksitesListActivity opened as from
 * the drawer, with SAM signed in to a per-test StubServer. openLakeview waits for the list, taps
 * the Lakeview row and waits for its details inside the same activity. Tests change the employment
 * type and colour, rotate the screen, or delete the worksite. They then check the screen and,
 * through Screens6Session's API client and the user's token, what the server holds.
 */
package com.pelrotix.nursegrid.android.web.ui.worksite_detail

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.Screens6Session
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import com.pelrotix.nursegrid.android.web.ui.worksites_list.WorksitesListActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A worksite's details opened from the list, saving its colour and employment type, and deleting it. */
@RunWith(RobolectricTestRunner::class)
class WorksiteDetailScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    /**
     * Set in setUp and used as both the user id and caller id in the API calls.
     */
    private var userId = 0

    @Before
    fun setUp() {
        StubSession.startServer()
        userId = Screens6Session.signIn(StubSession.SAM)
    }

    /**
     * Stops the server setUp started for this test.
     */
    @After
    fun tearDown() = UiTestSupport.stopServer()

    // As the drawer opens it: rows then lead to the worksite's details.
    private val fromDrawer = Intent(ApplicationProvider.getApplicationContext(), WorksitesListActivity::class.java)
        .putExtra("tag_side_bar_flow", true)

    /** Opens Lakeview's details from the worksites list. */
    private fun openLakeview(activity: WorksitesListActivity) {
        // Found once; Screens6Session.rows reads its rows afresh on each try.
        val list = activity.findViewById<RecyclerView>(R.id.worksites_list)
        // The list fills in after loading, so the row is waited for by its facility name.
        StubSession.waitFor("the worksites") {
            Screens6Session.rows(list).any { it.findViewById<TextView>(R.id.text_facility_name)?.text == "Lakeview Medical Center" }
        }
        // Clicking the row shows the worksite's details inside this same activity.
        Screens6Session.rows(list).first {
            it.findViewById<TextView>(R.id.text_facility_name)?.text == "Lakeview Medical Center"
        }.performClick()
        // The department name view exists only on the details, and its text identifies this
        // worksite.
        StubSession.waitFor("the worksite's details") {
            activity.findViewById<TextView>(R.id.worksite_department_name)?.text == "Pediatrics"
        }
    }

    /**
     * Colour rows are read afresh on each call, so they are never stale after reopening.
     */
    private fun colourRows(activity: WorksitesListActivity) = Screens6Session.rows(activity.findViewById(R.id.worksite_colors_recyclerview))

    /** The employment type, shown in the view (without an id) under its header. */
    private fun employmentType(activity: WorksitesListActivity): String {
        // The value has no id: it is the child right after the header in their shared parent.
        val header = activity.findViewById<View>(R.id.worksite_employment_header)
        val column = header.parent as ViewGroup
        return (column.getChildAt(column.indexOfChild(header) + 1) as TextView).text.toString()
    }

    @Test
    fun savedColourAndEmploymentTypeShowWhenTheWorksiteIsReopened() {
        // Views are found and clicked directly on the one activity instance.
        ActivityScenario.launch<WorksitesListActivity>(fromDrawer).use { scenario ->
            scenario.activity().let { activity ->
                openLakeview(activity)
                // Lakeview's department is not managed: no subscription badge.
                assertEquals(View.GONE, activity.findViewById<View>(R.id.worksite_subscription).visibility)
                // Tapping the employment header opens the list of employment types.
                activity.findViewById<TextView>(R.id.worksite_employment_header).performClick()
                StubSession.waitFor("the employment types") {
                    activity.findViewById<RecyclerView>(R.id.employment_types_list)?.let { Screens6Session.rows(it).isNotEmpty() } ?: false
                }
                // The second type is chosen, and the picker closes, removing its list.
                Screens6Session.rows(activity.findViewById(R.id.employment_types_list))[1].performClick()
                StubSession.waitFor("the employment picker to close") { activity.findViewById<RecyclerView>(R.id.employment_types_list) == null }
                colourRows(activity)[0].findViewById<View>(R.id.circular_worksite_color_image).performClick()
                // The menu item with id 2 is pressed; the server wait below shows it saves.
                shadowOf(activity).clickMenuItem(2)
                StubSession.waitFor("the colour on the server") {
                    // Worksite 703's colour is read from the server through the API with the
                    // user's token.
                    runBlocking { Screens6Session.api().getWorksite(703, Screens6Session.token(userId), userId) }.payload!!.colorHex == "7B1E3A"
                }

                // Saving returns to the list, so the department name view disappears.
                StubSession.waitFor("the worksites list again") { activity.findViewById<TextView>(R.id.worksite_department_name) == null }
                openLakeview(activity)
                StubSession.waitFor("the saved employment type") { employmentType(activity) == "Part-Time" }
                // Only colour row 0 shows the check mark, so the saved colour is the one selected
                // on reopening.
                assertEquals(listOf(0), colourRows(activity).indices.filter {
                    colourRows(activity)[it].findViewById<View>(R.id.check_mark).visibility == View.VISIBLE
                })
            }
        }
    }

    /** The employment types still list when the screen is rotated while they show. */
    @Test
    fun employmentTypesStillListAfterTheScreenIsRotated() {
        ActivityScenario.launch<WorksitesListActivity>(fromDrawer).use { scenario ->
            openLakeview(scenario.activity())
            scenario.activity().findViewById<TextView>(R.id.worksite_employment_header).performClick()
            StubSession.waitFor("the employment types") { scenario.activity().findViewById<RecyclerView>(R.id.employment_types_list) != null }
            // recreate replaces the activity while the employment types show.
            scenario.recreate()
            // Fetched after recreate, since the earlier instance no longer shows anything.
            val activity = scenario.activity()
            // The list must come back with rows, not just as an empty view.
            StubSession.waitFor("the employment types after rotating") {
                activity.findViewById<RecyclerView>(R.id.employment_types_list)?.let { Screens6Session.rows(it).isNotEmpty() } ?: false
            }
        }
    }

    @Test
    fun showsTheWorksiteAndDeletesIt() {
        ActivityScenario.launch<WorksitesListActivity>(fromDrawer).use { scenario ->
            scenario.activity().let { activity ->
                openLakeview(activity)
                assertEquals("Lakeview Medical Center", activity.findViewById<TextView>(R.id.worksite_hospital_name).text)

                activity.findViewById<android.view.View>(R.id.delete_worksite_button).performClick()
                // The delete button first asks for confirmation in an android.app.AlertDialog.
                StubSession.waitFor("the confirmation") { ShadowDialog.getLatestDialog() is AlertDialog }
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                // Deleted once none of the user's worksites on the server has the Pediatrics
                // department.
                StubSession.waitFor("the worksite gone from the server") {
                    runBlocking { Screens6Session.api().getUserWorksites(userId, Screens6Session.token(userId), userId) }
                        .payload!!.none { it.departmentName == "Pediatrics" }
                }
            }
        }
        // Read after the scenario closed; the list must hold only the other seeded worksite's
        // hospital.
        val left = runBlocking { Screens6Session.api().getUserWorksites(userId, Screens6Session.token(userId), userId) }.payload!!
        assertTrue(left.map { it.hospitalName } == listOf("Riverside General Hospital"))
    }
}
