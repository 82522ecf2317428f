package com.pelrotix.nursegrid.android.web.ui.worksite_detail

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.Screens6Session
import com.pelrotix.nursegrid.android.web.ui.StubSession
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
import org.robolectric.shadows.ShadowDialog

/** Job 69: a worksite's details opened from the list, and deleting the worksite. */
@RunWith(RobolectricTestRunner::class)
class WorksiteDetailScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    private var userId = 0

    @Before
    fun setUp() {
        StubSession.startServer()
        userId = Screens6Session.signIn(StubSession.SAM)
    }

    @After
    fun tearDown() = UiTestSupport.stopServer()

    @Test
    fun showsTheWorksiteAndDeletesIt() {
        // As the drawer opens it: rows then lead to the worksite's details.
        val fromDrawer = Intent(ApplicationProvider.getApplicationContext(), WorksitesListActivity::class.java)
            .putExtra("tag_side_bar_flow", true)
        ActivityScenario.launch<WorksitesListActivity>(fromDrawer).use { scenario ->
            scenario.onActivity { activity ->
                val list = activity.findViewById<RecyclerView>(R.id.worksites_list)
                Screens6Session.waitUntil("the worksites") {
                    Screens6Session.rows(list).any { it.findViewById<TextView>(R.id.text_facility_name)?.text == "Lakeview Medical Center" }
                }
                Screens6Session.rows(list).first {
                    it.findViewById<TextView>(R.id.text_facility_name)?.text == "Lakeview Medical Center"
                }.performClick()

                Screens6Session.waitUntil("the worksite's details") {
                    activity.findViewById<TextView>(R.id.worksite_department_name)?.text == "Pediatrics"
                }
                assertEquals("Lakeview Medical Center", activity.findViewById<TextView>(R.id.worksite_hospital_name).text)

                activity.findViewById<android.view.View>(R.id.delete_worksite_button).performClick()
                Screens6Session.waitUntil("the confirmation") { ShadowDialog.getLatestDialog() is AlertDialog }
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                Screens6Session.waitUntil("the worksite gone from the server") {
                    runBlocking { Screens6Session.api().getUserWorksites(userId, Screens6Session.token(userId), userId) }
                        .payload!!.none { it.departmentName == "Pediatrics" }
                }
            }
        }
        val left = runBlocking { Screens6Session.api().getUserWorksites(userId, Screens6Session.token(userId), userId) }.payload!!
        assertTrue(left.map { it.hospitalName } == listOf("Riverside General Hospital"))
    }
}
