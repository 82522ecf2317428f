package com.pelrotix.nursegrid.android.web.ui.my_profile

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.request.RequestPortfolioActivity
import nursegrid.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 65: a missing field of study is requested from the add-education flow and the server confirms it. */
@RunWith(RobolectricTestRunner::class)
class RequestPortfolioTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    @Before
    fun setUp() {
        StubSession.startServer()
        StubSession.signIn(DANA)
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun missingFieldOfStudyIsRequested() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), RequestPortfolioActivity::class.java)
            .putExtra("navigated_from", "add_flow_education_field_of_study")
        ActivityScenario.launch<RequestPortfolioActivity>(intent).use { scenario ->
            val activity = scenario.activity()
            val form = activity.findViewById<View>(R.id.request_field_of_study_layout_view)
            waitFor("the field-of-study form") { form.isShown }
            form.findViewById<EditText>(R.id.name_text_edit).setText("Health Informatics")
            waitFor("the form to settle") { true }
            // Item 2 of the toolbar menu is Submit.
            activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(2, 0)

            waitFor("the server's confirmation") { activity.findViewById<View>(R.id.request_received_status_layout).isShown }
            assertFalse(activity.findViewById<View>(R.id.request_portfolio_form_layout).isShown)
        }
    }
}
