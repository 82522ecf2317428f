/*
 * Adds one education entry through AddEducationActivity's three steps under Robolectric and checks
 * the record on the stub server. Spinners run under DeviceSpinnerShadow. Each test starts the
 * server, signs Dana in and stops the server afterwards. The school and field-of-study pickers are
 * never run: their started intents are answered with prepared objects. Next is tapped only after
 * it becomes enabled, because each step turns it on only once its choices are in.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Education
import com.pelrotix.nursegrid.android.web.data.model.EducationalFieldOfStudy
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.AddEducationActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.EducationsListActivity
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

/** An education entry is added through its steps (school, degree and field, completion) and saved on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceSpinnerShadow::class])
class AddEducationTest {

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

    /**
     * Dana's educations as the server returns them, read with her session.
     */
    private fun serverEducations() = StubSession.call("GET", "/users/$DANA/educations", DANA).getAsJsonArray("payload")

    @Test
    fun educationAddedThroughTheStepsIsSaved() {
        ActivityScenario.launch(AddEducationActivity::class.java).use { scenario ->
            val activity = scenario.activity()
            val shadow = shadowOf(activity)
            val next = activity.findViewById<View>(R.id.next_button)
            waitFor("the first step") { activity.findViewById<View>(R.id.name_view).isShown }

            // Step 1: the school comes back from the school search.
            activity.findViewById<View>(R.id.name_view).performClick()
            // The school search is started for a result, and its class name is checked before the
            // test answers it.
            val schoolPicker = shadow.nextStartedActivityForResult
            assertEquals(EducationsListActivity::class.java.name, schoolPicker.intent.component!!.className)
            // The extra "user_education" carries the chosen school; its id 1 must reappear as the
            // saved institution id.
            shadow.receiveResult(schoolPicker.intent, Activity.RESULT_OK,
                Intent().putExtra("user_education", Education(1, "Springfield College of Nursing", null)))
            // Next turns on only after the school arrives, so the test waits instead of tapping at
            // once.
            waitFor("Next after the school") { next.isEnabled }
            next.performClick()

            // Step 2: a degree from the list, and the field of study from its picker.
            val degree = activity.findViewById<Spinner>(R.id.select_degree_text_view)
            // A non-null selected view shows the spinner has items to choose from.
            waitFor("the degree list") { degree.selectedView != null }
            // Selects the item at index 4 of the degree list.
            degree.setSelection(4)
            activity.findViewById<View>(R.id.select_field_group_view).performClick()
            val fieldPicker = shadow.nextStartedActivityForResult
            shadow.receiveResult(fieldPicker.intent, Activity.RESULT_OK,
                Intent().putExtra("user_education_field", EducationalFieldOfStudy(1, "Nursing", "BSN")))
            waitFor("Next after degree and field") {
                activity.findViewById<TextView>(R.id.select_field_text_view).text.toString() == "Nursing (BSN)" && next.isEnabled
            }
            next.performClick()

            // Step 3: "Not Completed" needs no graduation date; Save sends the entry.
            val completion = activity.findViewById<Spinner>(R.id.completion_spinner_view)
            waitFor("the completion list") { completion.selectedView != null }
            completion.setSelection(1)
            // On this step Next acts as Save and is enabled once a completion status is chosen.
            waitFor("Save after the completion status") { next.isEnabled }
            next.performClick()

            // A size of exactly one means this entry is the only education Dana has.
            waitFor("the education on the server") { serverEducations().size() == 1 }
            val saved = serverEducations()[0].asJsonObject
            // Both ids equal those of the objects handed back from the pickers.
            assertEquals(1, saved.getAsJsonObject("educationalInstitution")["educationalInstitutionId"].asInt)
            assertEquals(1, saved.getAsJsonObject("educationalFieldOfStudy")["educationalFieldOfStudyId"].asInt)
        }
    }
}
