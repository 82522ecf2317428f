package com.pelrotix.nursegrid.android.web.ui.my_profile

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Profession
import com.pelrotix.nursegrid.android.web.data.model.WorkSetting
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history.SelectEmployerActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history.WorkHistoryDetailsActivity
import nursegrid.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Job 66: a current healthcare job (employer, profession, specialty, setting, type, start month) is saved to the work history. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceSpinnerShadow::class])
class WorkHistoryTest {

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

    private fun serverWorkHistories() = StubSession.call("GET", "/users/$DANA/workHistories", DANA).getAsJsonArray("payload")

    @Test
    fun currentJobIsSavedToTheWorkHistory() {
        ActivityScenario.launch(WorkHistoryDetailsActivity::class.java).use { scenario ->
            val activity = scenario.activity()
            val shadow = shadowOf(activity)
            waitFor("the form") { activity.findViewById<View>(R.id.employer_name_layout).isShown }

            // Each picker's choice comes back as its result.
            fun pick(viewId: Int, result: Intent): Intent {
                activity.findViewById<View>(viewId).performClick()
                val picker = shadow.nextStartedActivityForResult
                shadow.receiveResult(picker.intent, Activity.RESULT_OK, result)
                return picker.intent
            }
            val employerPicker = pick(R.id.employer_name_layout, Intent()
                .putExtra("employer_id", 1).putExtra("selected_hospital_id", 100)
                .putExtra("employer_name", "Riverside Health").putExtra("employer_address", "Springfield, IL"))
            assertEquals(SelectEmployerActivity::class.java.name, employerPicker.component!!.className)
            pick(R.id.job_title_layout, Intent().putExtra("job_title_record", Profession(1, "Registered Nurse")))
            pick(R.id.specialty_title_layout, Intent().putExtra("specialty_record", "Critical Care").putExtra("specialty_record_id", 1))
            pick(R.id.setting_title_layout, Intent().putExtra("work_setting_record", WorkSetting(1, "Hospital")))

            val type = activity.findViewById<Spinner>(R.id.employment_type_text)
            waitFor("the employment types") { type.selectedView != null }
            type.setSelection(1)
            activity.findViewById<CheckBox>(R.id.currently_work_here_checkbox).isChecked = true

            // The start month comes from the month/year wheel.
            activity.findViewById<View>(R.id.start_date_text).performClick()
            waitFor("the month wheel") { ShadowDialog.getLatestDialog()?.isShowing == true }
            val wheel = ShadowDialog.getLatestDialog() as AlertDialog
            wheel.findViewById<DatePicker>(R.id.date_picker).updateDate(2021, 2, 1)
            wheel.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor("the wheel to close") { !wheel.isShowing }

            // Item 0 of the toolbar menu is Save.
            activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(0, 0)

            waitFor("the job on the server") { serverWorkHistories().size() == 1 }
            val saved = serverWorkHistories()[0].asJsonObject
            assertEquals("Registered Nurse", saved["jobTitle"].asString)
            assertTrue(saved["currentlyEmployed"].asBoolean)
            assertTrue(saved["startDate"].asString.startsWith("2021-03-01"))
        }
    }
}
