/*
 * Adds one certification through AddCertificationActivity's steps under Robolectric and reads the
 * record back from the stub server. The port is chosen once per class. Every test starts its own
 * server with Dana signed in and stops it afterwards. The picker screen is never run: its started
 * intent is checked and answered with a prepared certification. Next then moves through the number
 * and dates steps until the server holds the entry.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Certification
import com.pelrotix.nursegrid.android.web.data.model.CertificationBody
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification.AddCertificationActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.all_certifications.CertificationsListActivity
import nursegrid.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A certification is added through its steps (certification and body, number, dates) and saved on the server. */
@RunWith(RobolectricTestRunner::class)
class AddCertificationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    /**
     * Starting the server and signing in before every test, and stopping it after, keeps entries
     * added by one test out of the next.
     */
    @Before
    fun setUp() {
        StubSession.startServer()
        StubSession.signIn(DANA)
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Dana's certifications as the server returns them, read with her session.
     */
    private fun serverCertifications() = StubSession.call("GET", "/users/$DANA/certifications", DANA).getAsJsonArray("payload")

    @Test
    fun certificationAddedThroughTheStepsIsSaved() {
        // use closes the scenario when the block ends, even if an assertion fails.
        ActivityScenario.launch(AddCertificationActivity::class.java).use { scenario ->
            val activity = scenario.activity()
            val shadow = shadowOf(activity)
            waitFor("the first step") { activity.findViewById<View>(R.id.certification_name_view).isShown }

            // Step 1: the certification, with the body that issued it, comes back from the picker.
            activity.findViewById<View>(R.id.certification_name_view).performClick()
            // The click starts the certifications list for a result, and the test answers that
            // request itself.
            val picker = shadow.nextStartedActivityForResult
            assertEquals(CertificationsListActivity::class.java.name, picker.intent.component!!.className)
            // Body id 11 is what the saved record must carry at the end.
            val body = CertificationBody(11, "National Safety Institute", "NSI")
            shadow.receiveResult(picker.intent, Activity.RESULT_OK,
                Intent().putExtra("user_certification", Certification(1, "Basic Life Support", null, arrayListOf(body), "BLS")))
            waitFor("the chosen certification") {
                // The name view joins the acronym and the name with " - ".
                activity.findViewById<TextView>(R.id.certification_name_view).text.toString() == "BLS - Basic Life Support"
            }

            // Step 2: the number; step 3 (the dates are optional) saves.
            val next = activity.findViewById<View>(R.id.next_button)
            next.performClick()
            val number = activity.findViewById<EditText>(R.id.certification_number_text_view)
            waitFor("the number step") { number.isShown }
            // Spaces are no number: Next stays off and no error line shows.
            number.setText("  ")
            // Whitespace-only input counts as empty: Next stays disabled and the error line stays
            // hidden.
            assertEquals(false, next.isEnabled)
            assertEquals(false, activity.findViewById<View>(R.id.certification_number_validation_error_view).isShown)
            number.setText("BLS-7731")
            next.performClick()
            waitFor("the dates step") { activity.findViewById<View>(R.id.issue_date_view).isShown }
            // The dates are left unset, and Next on this step saves.
            next.performClick()

            // A size of exactly one means this save is the only certification Dana has.
            waitFor("the certification on the server") { serverCertifications().size() == 1 }
            val saved = serverCertifications()[0].asJsonObject
            assertEquals("BLS-7731", saved["certificationNumber"].asString)
            // The body id matches the body attached at the picker step.
            assertEquals(11, saved.getAsJsonObject("certificationBody")["certificationBodyId"].asInt)
        }
    }
}
