/*
 * Exercises the work history screens under Robolectric with the stub server and
 * DeviceSpinnerShadow. Forms are filled in WorkHistoryDetailsActivity, saved from the toolbar and
 * checked against DANA's workHistories on the server. No picker screen is ever shown: pick taps a
 * field, takes the recorded request and answers it with a prepared Intent. Dates go through the
 * month wheel dialog, and the employment type through the spinner. Screens opened from
 * WorkHistoryListActivity are launched by hand from the intents it recorded.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Profession
import com.pelrotix.nursegrid.android.web.data.model.WorkSetting
import com.pelrotix.nursegrid.android.web.ui.Screens6Session
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.request.RequestPortfolioActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history.SelectEmployerActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history.WorkHistoryDetailsActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history.WorkHistoryListActivity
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
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/**
 * A current healthcare job and a past job outside healthcare are saved to the work history
 * with their descriptions; the first is then opened from the list, edited and removed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceSpinnerShadow::class])
class WorkHistoryTest {

    /**
     * Runs once, before any test of the class, so before every setUp that starts the server.
     */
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
     * Keeps the server's order; the check after the two saves relies on it.
     */
    private fun serverWorkHistories() =
        StubSession.call("GET", "/users/$DANA/workHistories", DANA).getAsJsonArray("payload").map { it.asJsonObject }

    /** A picker's choice comes back as its result; the picker's intent is returned. */
    private fun pick(activity: Activity, viewId: Int, result: Intent): Intent {
        // The tap records a request for a result; the same intent is answered with RESULT_OK, so
        // the screen treats the result as its own picker's reply.
        activity.findViewById<View>(viewId).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result)
        return picker.intent
    }

    /** The month comes from the month/year wheel the date field opens (months count from 0). */
    private fun pickMonth(activity: Activity, viewId: Int, year: Int, month: Int) {
        // The dialog shown before the tap is kept so the wait below can skip it. Comparing by
        // reference (!==) tells a new wheel from one left by an earlier pick.
        val before = ShadowDialog.getLatestDialog()
        activity.findViewById<View>(viewId).performClick()
        waitFor("the month wheel") { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
        val wheel = ShadowDialog.getLatestDialog() as AlertDialog
        // The day is always 1, and the month counts from 0: month 2 is March, 5 is June and 7 is
        // August.
        wheel.findViewById<DatePicker>(R.id.date_picker).updateDate(year, month, 1)
        wheel.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waiting for the wheel to close means the next pickMonth sees this dialog as its
        // "before".
        waitFor("the wheel to close") { !wheel.isShowing }
    }

    /** Chooses the first employment type; the spinner reports it once laid out. */
    private fun chooseEmploymentType(activity: Activity) {
        val type = activity.findViewById<Spinner>(R.id.employment_type_text)
        // selectedView is null until the spinner is laid out, so setting the selection earlier
        // could be lost.
        waitFor("the employment types") { type.selectedView != null }
        // Position 1 is chosen, not position 0.
        type.setSelection(1)
    }

    /** Types the description and taps Save (toolbar item 0). */
    private fun saveWithDescription(activity: Activity, description: String) {
        activity.findViewById<EditText>(R.id.job_description_text_edit).setText(description)
        // The expected count is taken before saving. For example, one job on the server means the
        // wait is for two.
        val saved = serverWorkHistories().size + 1
        // Fires the toolbar menu item whose id is 0.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(0, 0)
        waitFor("the job on the server") { serverWorkHistories().size == saved }
    }

    @Test
    fun twoJobsAreSavedThenOneIsEditedAndRemoved() {
        // The first job is added from the profile, which opens the details screen empty.
        ActivityScenario.launch(WorkHistoryDetailsActivity::class.java).use { scenario ->
            val activity = scenario.activity()
            waitFor("the form") { activity.findViewById<View>(R.id.employer_name_layout).isShown }
            // The employer result carries selected_hospital_id, and the tap must have gone to
            // SelectEmployerActivity.
            val employerPicker = pick(activity, R.id.employer_name_layout, Intent().putExtra("selected_hospital_id", 100)
                .putExtra("employer_name", "Riverside General Hospital").putExtra("employer_address", "Springfield, IL"))
            assertEquals(SelectEmployerActivity::class.java.name, employerPicker.component!!.className)
            // This title and the description saved below form the first pair checked after both
            // saves.
            pick(activity, R.id.job_title_layout, Intent().putExtra("job_title_record", Profession(1, "Registered Nurse")))
            pick(activity, R.id.specialty_title_layout, Intent().putExtra("specialty_record", "Critical Care").putExtra("specialty_record_id", 1))
            pick(activity, R.id.setting_title_layout, Intent().putExtra("work_setting_record", WorkSetting(1, "Hospital")))
            chooseEmploymentType(activity)
            // The job is marked current, so only a start date is picked.
            activity.findViewById<CheckBox>(R.id.currently_work_here_checkbox).isChecked = true
            pickMonth(activity, R.id.start_date_text, 2021, 2)
            saveWithDescription(activity, "Charge nurse on nights")
        }

        // The second, outside healthcare, is added from the list: its employer is requested and
        // its title typed.
        ActivityScenario.launch(WorkHistoryListActivity::class.java).use { list ->
            list.activity().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(1, 0)
            // The add action only records its request, so the details screen is launched by hand
            // with the recorded intent.
            ActivityScenario.launch<WorkHistoryDetailsActivity>(shadowOf(list.activity()).nextStartedActivityForResult.intent).use { scenario ->
                val activity = scenario.activity()
                waitFor("the form") { activity.findViewById<View>(R.id.employer_name_layout).isShown }
                // After the switch is flipped, the employer tap must go to
                // RequestPortfolioActivity, which answers with employer_id instead of
                // selected_hospital_id.
                activity.findViewById<View>(R.id.healthcare_related_job_switch).performClick()
                val employerRequest = pick(activity, R.id.employer_name_layout, Intent().putExtra("employer_id", 1)
                    .putExtra("employer_name", "Riverside Health").putExtra("employer_address", "Springfield, IL"))
                assertEquals(RequestPortfolioActivity::class.java.name, employerRequest.component!!.className)
                // With the switch flipped, the title is typed rather than picked.
                activity.findViewById<EditText>(R.id.job_title_edit_view).setText("Pharmacy cashier")
                chooseEmploymentType(activity)
                pickMonth(activity, R.id.start_date_text, 2016, 5)
                pickMonth(activity, R.id.end_date_text, 2018, 7)
                saveWithDescription(activity, "Weekend shifts while studying")
            }
        }
        // The pairs must come back in save order, each title with its description.
        assertEquals(listOf("Registered Nurse" to "Charge nurse on nights", "Pharmacy cashier" to "Weekend shifts while studying"),
            serverWorkHistories().map { it["jobTitle"].asString to it["jobDescription"].asString })

        // The first job opens from the list; its description is changed and saved, then it is removed.
        ActivityScenario.launch(WorkHistoryListActivity::class.java).use { list ->
            val rows = list.activity().findViewById<RecyclerView>(R.id.portfolios_list_view)
            waitFor("the jobs listed") { Screens6Session.rows(rows).size == 2 }
            // The row is found by its portfolio_acronym text, which here shows the job title; the
            // tap goes to its inner list_item_layout.
            Screens6Session.rows(rows).first { it.findViewById<TextView>(R.id.portfolio_acronym).text == "Registered Nurse" }
                .findViewById<View>(R.id.list_item_layout).performClick()
            ActivityScenario.launch<WorkHistoryDetailsActivity>(shadowOf(list.activity()).nextStartedActivityForResult.intent).use { scenario ->
                val activity = scenario.activity()
                val description = activity.findViewById<EditText>(R.id.job_description_text_edit)
                // The description loads after the screen opens, so the edit waits for it before
                // replacing it.
                waitFor("the job's description") { description.text.toString() == "Charge nurse on nights" }
                description.setText("Charge nurse, then unit educator")
                // An edit does not change the number of records, so this save is checked by the
                // new text rather than through saveWithDescription.
                activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(0, 0)
                waitFor("the edit on the server") { serverWorkHistories().any { it["jobDescription"].asString == "Charge nurse, then unit educator" } }

                // Removal needs the confirmation dialog's positive button as well.
                activity.findViewById<View>(R.id.remove_work_history_button).performClick()
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                // Exactly the second job must remain, matched by title.
                waitFor("the job removed") { serverWorkHistories().map { it["jobTitle"].asString } == listOf("Pharmacy cashier") }
            }
        }
    }

    /** A contract whose end date is further away than a month is listed with the others. */
    @Test
    fun aJobEndingInTwoYearsIsListed() {
        ActivityScenario.launch(WorkHistoryDetailsActivity::class.java).use { scenario ->
            val activity = scenario.activity()
            waitFor("the form") { activity.findViewById<View>(R.id.employer_name_layout).isShown }
            activity.findViewById<View>(R.id.healthcare_related_job_switch).performClick()
            pick(activity, R.id.employer_name_layout, Intent().putExtra("employer_id", 1)
                .putExtra("employer_name", "Riverside Health").putExtra("employer_address", "Springfield, IL"))
            activity.findViewById<EditText>(R.id.job_title_edit_view).setText("Travel contract")
            chooseEmploymentType(activity)
            pickMonth(activity, R.id.start_date_text, 2023, 0)
            // The end date is January two years from now, further ahead than a month.
            pickMonth(activity, R.id.end_date_text, LocalDate.now().year + 2, 0)
            saveWithDescription(activity, "Two-year contract")
        }
        ActivityScenario.launch(WorkHistoryListActivity::class.java).use { list ->
            val rows = list.activity().findViewById<RecyclerView>(R.id.portfolios_list_view)
            // The contract must be the list's only row.
            waitFor("the contract listed") { Screens6Session.rows(rows).size == 1 }
        }
    }
}
