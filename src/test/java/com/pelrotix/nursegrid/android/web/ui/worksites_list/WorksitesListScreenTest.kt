package com.pelrotix.nursegrid.android.web.ui.worksites_list

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.Screens6Session
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 67: the user's worksites and staff pools, and a staff pool's departments. */
@RunWith(RobolectricTestRunner::class)
class WorksitesListScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    @Before
    fun setUp() {
        StubSession.startServer()
        Screens6Session.signIn(StubSession.DANA)
    }

    @After
    fun tearDown() = UiTestSupport.stopServer()

    private fun rowTexts(list: RecyclerView, id: Int): List<String> =
        Screens6Session.rows(list).mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }

    @Test
    fun listsWorksitesAndOpensTheStaffPoolDepartments() {
        ActivityScenario.launch(WorksitesListActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val list = activity.findViewById<RecyclerView>(R.id.worksites_list)
                Screens6Session.waitUntil("the worksites and the staff pool") {
                    rowTexts(list, R.id.text_facility_name) ==
                        listOf("Riverside General Hospital", "Riverside Critical Care Float Pool")
                }
                assertEquals("Intensive Care Unit", rowTexts(list, R.id.text_department_name)[0])
                assertEquals("Staff Pools", rowTexts(list, R.id.label)[0])

                // The staff pool row opens its departments in the same list.
                Screens6Session.rows(list)[2].performClick()
                Screens6Session.waitUntil("the pool's departments") {
                    rowTexts(list, R.id.text_facility_name) == listOf("Riverside General Hospital") &&
                        rowTexts(list, R.id.label).isEmpty()
                }
                assertEquals("Riverside Critical Care Float Pool",
                    activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
            }
        }
    }
}
