/*
 * Drives the add-worksite flow end to end on a Robolectric device against the stub server. It
 * searches for a hospital, opens it, chooses a department, fills the required position and
 * employment type, and joins. Each step waits for the screen to show the next list or picker. The
 * outcome is checked through the API client from Screens6Session, using the signed-in user's id
 * and token.
 */
package com.pelrotix.nursegrid.android.web.ui.add_worksite

import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.Screens6Session
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Find a hospital by name, pick a department, set position and employment type, join. */
@RunWith(RobolectricTestRunner::class)
class AddWorksiteScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    /**
     * Set in setUp from signIn's return value and used for every API call below.
     */
    private var userId = 0

    @Before
    fun setUp() {
        StubSession.startServer()
        userId = Screens6Session.signIn(StubSession.DANA)
    }

    @After
    fun tearDown() = UiTestSupport.stopServer()

    @Test
    fun searchesAHospitalPicksADepartmentAndJoinsIt() {
        ActivityScenario.launch(AddWorksiteActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.findViewById<SearchView>(R.id.search_view).setQuery("Lakeview", false)
                val facilities = activity.findViewById<RecyclerView>(R.id.facilities_list)
                StubSession.waitFor("the hospital found by name") {
                    Screens6Session.rows(facilities).any {
                        it.findViewById<TextView>(R.id.text_facility_name)?.text == "Lakeview Medical Center"
                    }
                }
                // The row is looked up again, because the wait's predicate only reports whether a
                // match exists.
                Screens6Session.rows(facilities).first {
                    it.findViewById<TextView>(R.id.text_facility_name)?.text == "Lakeview Medical Center"
                }.performClick()

                // A local function, so each call looks the department list up afresh. It returns
                // null while either the list or the Pediatrics row is absent.
                fun pediatrics() = activity.findViewById<RecyclerView>(R.id.departments)?.let { list ->
                    Screens6Session.rows(list).firstOrNull { it.findViewById<TextView>(R.id.department)?.text == "Pediatrics" }
                }
                StubSession.waitFor("the hospital's departments") { pediatrics() != null }
                pediatrics()!!.findViewById<android.view.View>(R.id.department_layout).performClick()

                // The worksite's details, in add mode: position and employment type are required.
                StubSession.waitFor("the worksite details") { activity.findViewById<android.view.View>(R.id.worksite_position) != null }
                activity.findViewById<TextView>(R.id.worksite_position).performClick()
                StubSession.waitFor("the positions") {
                    activity.findViewById<RecyclerView>(R.id.positions)?.let { Screens6Session.rows(it).isNotEmpty() } ?: false
                }
                Screens6Session.rows(activity.findViewById(R.id.positions)).first {
                    it.findViewById<RadioButton>(R.id.position_rbtn).text == "Registered Nurse"
                }.findViewById<RadioButton>(R.id.position_rbtn).performClick()
                // The positions list leaving the hierarchy confirms the picker closed before the
                // next header is tapped.
                StubSession.waitFor("the position picker to close") { activity.findViewById<RecyclerView>(R.id.positions) == null }

                activity.findViewById<TextView>(R.id.worksite_employment_header).performClick()
                StubSession.waitFor("the employment types") {
                    activity.findViewById<RecyclerView>(R.id.employment_types_list)?.let { Screens6Session.rows(it).isNotEmpty() } ?: false
                }
                // The first employment type is taken; the test does not check which one it is.
                Screens6Session.rows(activity.findViewById(R.id.employment_types_list))[0].performClick()
                StubSession.waitFor("the employment picker to close") { activity.findViewById<RecyclerView>(R.id.employment_types_list) == null }

                activity.findViewById<android.view.View>(R.id.join_worksite_btn).performClick()
                // Polls the server from inside the activity callback; runBlocking blocks until
                // each suspending API call returns.
                StubSession.waitFor("the new worksite on the server") {
                    runBlocking { Screens6Session.api().getUserWorksites(userId, Screens6Session.token(userId), userId) }
                        .payload!!.any { it.departmentName == "Pediatrics" }
                }
            }
        }
        val added = runBlocking { Screens6Session.api().getUserWorksites(userId, Screens6Session.token(userId), userId) }
            .payload!!.first { it.departmentName == "Pediatrics" }
        assertEquals("Lakeview Medical Center", added.hospitalName)
        // The position title is checked through getWorksite on the new worksite's id. Each !!
        // fails the test if that field came back null.
        val details = runBlocking { Screens6Session.api().getWorksite(added.worksiteId!!, Screens6Session.token(userId), userId) }
        assertEquals("Registered Nurse", details.payload!!.position!!.title)
    }
}
