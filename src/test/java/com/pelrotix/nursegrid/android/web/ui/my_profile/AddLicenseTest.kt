package com.pelrotix.nursegrid.android.web.ui.my_profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.License
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.BaseListActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license.AddLicenseActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.all_licenses.LicensesListActivity
import nursegrid.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 61: a license is added through the add-license steps (type, state, number, dates) and saved on the server. */
@RunWith(RobolectricTestRunner::class)
class AddLicenseTest {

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

    private fun serverLicenses() = StubSession.call("GET", "/users/$DANA/licenses", DANA).getAsJsonArray("payload")

    @Test
    fun licenseAddedThroughTheStepsIsSaved() {
        ActivityScenario.launch(AddLicenseActivity::class.java).use { scenario ->
            val activity = scenario.activity()
            val shadow = shadowOf(activity)
            waitFor("the first step") { activity.findViewById<View>(R.id.license_name_view).isShown }

            // Step 1: the license type and the state come back from their pickers.
            activity.findViewById<View>(R.id.license_name_view).performClick()
            val typePicker = shadow.nextStartedActivityForResult
            assertEquals(LicensesListActivity::class.java.name, typePicker.intent.component!!.className)
            shadow.receiveResult(typePicker.intent, Activity.RESULT_OK,
                Intent().putExtra("user_license", License(1, "Registered Nurse", null, "RN")))
            activity.findViewById<View>(R.id.license_state_view).performClick()
            val statePicker = shadow.nextStartedActivityForResult
            assertEquals(BaseListActivity::class.java.name, statePicker.intent.component!!.className)
            shadow.receiveResult(statePicker.intent, Activity.RESULT_OK, Intent().putExtra("selected_state", "Illinois"))
            waitFor("the chosen license") {
                activity.findViewById<TextView>(R.id.license_name_view).text.toString() == "RN - Registered Nurse"
            }

            // Step 2: the number; step 3 (the dates are optional) saves.
            val next = activity.findViewById<View>(R.id.next_button)
            next.performClick()
            val number = activity.findViewById<EditText>(R.id.license_number_text_view)
            waitFor("the number step") { number.isShown }
            number.setText("RN48213")
            next.performClick()
            waitFor("the dates step") { activity.findViewById<View>(R.id.issue_date_view).isShown }
            next.performClick()

            waitFor("the license on the server") { serverLicenses().size() == 1 }
            val saved = serverLicenses()[0].asJsonObject
            assertEquals("RN48213", saved["stateLicenseNumber"].asString)
            assertEquals("Illinois", saved["state"].asString)
        }
    }
}
