/*
 * Takes licences through their whole life under Robolectric against a stub server. Two licences
 * are added through AddLicenseActivity. Each is then reopened from the licences list, its number
 * edited and saved, and the licence deleted. addLicense drives the add flow from an open licences
 * screen, answering the type and state pickers with prepared values. It returns the intent for the
 * new licence's details, which the test launches as its next screen. Every step waits on the
 * server's list of licences and on what is shown, and each test starts a fresh server with Dana
 * signed in.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.License
import com.pelrotix.nursegrid.android.web.ui.Screens6Session
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.BaseListActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.LicensesTabActivity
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
import org.robolectric.shadows.ShadowDialog

/**
 * Licences are added through the add-license steps (type, state, number, dates optional)
 * from the licences screen, then each is opened from the list, edited and deleted.
 */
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

    /**
     * Each payload entry as a JSON object, so callers can count entries or read their fields.
     */
    private fun serverLicenses() =
        StubSession.call("GET", "/users/$DANA/licenses", DANA).getAsJsonArray("payload").map { it.asJsonObject }

    /** Picks a day in the picker the view opens (DatePickerDialog months count from 0). */
    private fun pickDate(activity: Activity, viewId: Int, year: Int, month: Int, day: Int) {
        // The dialog shown before the click is kept, so the wait can tell the new picker from an
        // older one by identity.
        val before = ShadowDialog.getLatestDialog()
        activity.findViewById<View>(viewId).performClick()
        waitFor("the date picker") { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Month 5 is June, so 2031, 5, 15 is stored by the server as "2031-06-15 00:00:00".
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Taps Add on the licences screen and goes through the add steps; with dates, the issue and
     * expiration days are picked. Finishing opens the new licence's details: that intent is
     * returned.
     */
    private fun addLicense(list: Activity, license: License, state: String, number: String, withDates: Boolean): Intent {
        list.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(1, 0)
        // The intent the list started for a result is launched as a real scenario, so the add
        // screen's result can later be returned to the list.
        val add = shadowOf(list).nextStartedActivityForResult.intent
        ActivityScenario.launchActivityForResult<AddLicenseActivity>(add).use { scenario ->
            val activity = scenario.activity()
            val shadow = shadowOf(activity)
            waitFor("the first step") { activity.findViewById<View>(R.id.license_name_view).isShown }
            // Step 1: the license type and the state come back from their pickers.
            activity.findViewById<View>(R.id.license_name_view).performClick()
            val typePicker = shadow.nextStartedActivityForResult
            assertEquals(LicensesListActivity::class.java.name, typePicker.intent.component!!.className)
            // The license type is returned under the extra "user_license".
            shadow.receiveResult(typePicker.intent, Activity.RESULT_OK, Intent().putExtra("user_license", license))
            activity.findViewById<View>(R.id.license_state_view).performClick()
            val statePicker = shadow.nextStartedActivityForResult
            // The state picker is the generic BaseListActivity, and its answer goes under
            // "selected_state".
            assertEquals(BaseListActivity::class.java.name, statePicker.intent.component!!.className)
            shadow.receiveResult(statePicker.intent, Activity.RESULT_OK, Intent().putExtra("selected_state", state))
            // Step 2: the number; step 3: the dates, then Save; step 4 (attachments) finishes.
            val next = activity.findViewById<View>(R.id.next_button)
            next.performClick()
            val numberView = activity.findViewById<EditText>(R.id.license_number_text_view)
            waitFor("the number step") { numberView.isShown }
            numberView.setText(number)
            next.performClick()
            waitFor("the dates step") { activity.findViewById<View>(R.id.issue_date_view).isShown }
            if (withDates) {
                pickDate(activity, R.id.issue_date_view, 2021, 5, 15)
                pickDate(activity, R.id.expiration_date_view, 2031, 5, 15)
            }
            // The expected count is taken before Save, so the wait passes only once this licence
            // is added, whatever existed before.
            val saved = serverLicenses().size + 1
            next.performClick()
            waitFor("the license on the server") { serverLicenses().size == saved }
            waitFor("the attachments step") { activity.findViewById<View>(R.id.step4_layout).isShown }
            next.performClick()
            waitFor("the steps finished") { activity.isFinishing }
            // The details screen the add activity started as it finished; this intent is what the
            // helper returns.
            val details = shadow.nextStartedActivity
            // The licences screen closes; the new licence's details come up in its place.
            shadowOf(list).receiveResult(add, scenario.result.resultCode, scenario.result.resultData)
            assertEquals(true, list.isFinishing)
            // Returning from inside use still closes the scenario.
            return details
        }
    }

    /**
     * The text of the TextView with this id, as a string.
     */
    private fun field(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun showsDetails(activity: Activity, name: String, number: String, state: String) =
        waitFor("the details of $name") {
            // Searched from the decor view, with ?. on the name field because the details may not
            // be laid out yet.
            val screen = activity.window.decorView
            screen.findViewById<View>(R.id.license_name_text_edit)?.isShown == true &&
                listOf(field(screen, R.id.license_name_text_edit), field(screen, R.id.license_number_text_edit),
                    field(screen, R.id.state_select_text)) == listOf(name, number, state)
        }

    @Test
    fun licencesAreAddedOpenedEditedAndDeleted() {
        val licences = ActivityScenario.launch(LicensesTabActivity::class.java)
        // The RN licence is added without dates and the LPN licence with both, so the server list
        // ends up with one blank expiration and one set.
        val rn = addLicense(licences.activity(), License(1, "Registered Nurse", null, "RN"), "Illinois", "RN48213", withDates = false)
        licences.close()
        // The details intent is launched directly, and this scenario is the screen the test works
        // on next.
        val added = ActivityScenario.launch<LicensesTabActivity>(rn)
        showsDetails(added.activity(), "RN - Registered Nurse", "RN48213", "Illinois")
        // Back from the details leaves this activity on its list, where the next licence is added.
        added.onActivity { it.onBackPressed() }
        val lpn = addLicense(added.activity(), License(2, "Licensed Practical Nurse", null, "LPN"), "Wisconsin", "LPN7731", withDates = true)
        added.close()
        // The RN entry has no expirationDate key, so it maps to ""; the LPN's June pick reads as
        // 2031-06-15.
        assertEquals(listOf("", "2031-06-15 00:00:00"), serverLicenses().map { it["expirationDate"]?.asString ?: "" })

        // Each licence opens from the list: its number is changed and saved, then it is deleted.
        ActivityScenario.launch<LicensesTabActivity>(lpn).use { scenario ->
            val activity = scenario.activity()
            showsDetails(activity, "LPN - Licensed Practical Nurse", "LPN7731", "Wisconsin")
            scenario.onActivity { it.onBackPressed() }
            // Each Triple destructures into name, number and state; RN comes first, then LPN.
            for ((name, number, state) in listOf(Triple("RN - Registered Nurse", "RN48213", "Illinois"),
                    Triple("LPN - Licensed Practical Nurse", "LPN7731", "Wisconsin"))) {
                // The list view is looked up again on each pass, after the previous licence was
                // deleted.
                val list = activity.findViewById<RecyclerView>(R.id.portfolios_list_view)
                waitFor("$name listed") { Screens6Session.rows(list).any { field(it, R.id.portfolio_acronym) == name } }
                // Rows are matched by the portfolio_acronym text, which holds the acronym-and-name
                // form.
                Screens6Session.rows(list).first { field(it, R.id.portfolio_acronym) == name }
                    .findViewById<View>(R.id.list_item_layout).performClick()
                showsDetails(activity, name, number, state)
                // Appends a 0 to the number, so RN48213 becomes RN482130.
                activity.findViewById<EditText>(R.id.license_number_text_edit).setText("${number}0")
                // Item id 0 on the details toolbar sends the edit; the wait below confirms the new
                // number reached the server.
                activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(0, 0)
                // Each step waits for what the user sees: the saved banner, then the list again.
                waitFor("$name edited") {
                    serverLicenses().any { it["stateLicenseNumber"].asString == "${number}0" } &&
                        activity.findViewById<View>(R.id.update_success_cell_view)?.isShown == true
                }

                // One fewer licence is expected after the delete.
                val left = serverLicenses().size - 1
                activity.findViewById<View>(R.id.delete_button).performClick()
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                // A null name field means the details view is gone from the screen.
                waitFor("$name deleted") { serverLicenses().size == left && activity.findViewById<View>(R.id.license_name_text_edit) == null }
            }
        }
    }
}
