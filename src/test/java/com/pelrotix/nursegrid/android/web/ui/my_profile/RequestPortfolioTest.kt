/*
 * Exercises the request form that the add-education flow opens when a school or field of study
 * cannot be found. The helpers chain the screens the way Robolectric needs. An activity's started
 * intent is read from its shadow and launched by hand, and a picker's result is passed back to the
 * form through receiveResult. requestSchool goes through the form's city check, resubmits, and
 * returns the payload the view model got back from the server. The tests then compare that
 * payload's fields.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.Screens6Session
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.BaseListActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.EducationDetailsViewModel
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.EducationsListActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.request.RequestPortfolioActivity
import nursegrid.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A missing school or field of study is requested from the add-education flow and the server confirms it. */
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

    /**
     * Used for every submit, including the one expected to fail validation; it reaches the menu
     * item by identifier rather than by tapping a view.
     */
    private fun submit(activity: RequestPortfolioActivity) {
        // The condition holds at once; the call is there for what waitFor does before its first
        // check, ahead of the menu action.
        waitFor("the form to settle") { true }
        // Item 2 of the toolbar menu is Submit.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(2, 0)
    }

    /**
     * Reads a TextView's text as a String so it can be compared with resource strings and typed
     * values.
     */
    private fun text(parent: View, id: Int) = parent.findViewById<TextView>(id).text.toString()

    /**
     * The school list of the add-education flow finds no school; "Let us know" opens the hospital
     * search, where the same name finds nothing either, and its "Let us know" opens the request
     * form: its intent is returned.
     */
    private fun schoolRequestForm(): Intent {
        // Extra value 1 opens the list on the school step; the field-of-study test uses 2.
        val list = Intent(ApplicationProvider.getApplicationContext(), EducationsListActivity::class.java)
            .putExtra("navigated_from", "add_flow_education").putExtra("add_flow_education", 1)
        ActivityScenario.launch<EducationsListActivity>(list).use { scenario ->
            val activity = scenario.activity()
            activity.findViewById<SearchView>(R.id.search_edit_text).setQuery("Lakeshore", false)
            val help = activity.findViewById<View>(R.id.do_not_see_portfolio_help)
            waitFor("no school found") { help.isShown }
            help.performClick()
            // The hospital search appears inside the same activity, so its search view and help
            // link are looked up on it and not on a new scenario.
            waitFor("the hospital search") { activity.findViewById<View>(R.id.search_view)?.isShown == true }
            activity.findViewById<SearchView>(R.id.search_view).setQuery("Lakeshore", false)
            waitFor("no hospital either") { activity.findViewById<View>(R.id.do_not_see_help).isShown }
            activity.findViewById<View>(R.id.do_not_see_help).performClick()
            // Robolectric records the started activity instead of running it; returning from
            // inside use closes the list scenario first, so only the intent is carried out.
            return shadowOf(activity).nextStartedActivityForResult.intent
        }
    }

    /** Taps the school form's country or state row and picks the item in the list it opens. */
    private fun pick(form: RequestPortfolioActivity, rowId: Int, item: String) {
        // The row is looked up inside the school layout, as the same form also holds a
        // field-of-study layout.
        form.findViewById<View>(R.id.request_school_layout_view).findViewById<View>(rowId).performClick()
        val picker = shadowOf(form).nextStartedActivityForResult.intent
        // The picker is launched for a result so that scenario.result can hand its outcome back to
        // the form.
        ActivityScenario.launchActivityForResult<BaseListActivity>(picker).use { scenario ->
            val activity = scenario.activity()
            val rows = activity.findViewById<RecyclerView>(R.id.all_portfolios)
            // Waits on the adapter's item count, which is known before rows are laid out; a null
            // adapter counts as 0.
            waitFor("the list") { (rows.adapter?.itemCount ?: 0) > 0 }
            activity.findViewById<SearchView>(R.id.search_edit_text).setQuery(item, false)
            // The query filters the list; the wait ends once a row's text equals the item exactly,
            // so a row that only contains it does not match.
            waitFor("$item listed") { Screens6Session.rows(rows).any { text(it, R.id.item_view) == item } }
            Screens6Session.rows(rows).first { text(it, R.id.item_view) == item }.findViewById<View>(R.id.item_view).performClick()
            // Clicking a row finishes the picker; scenario.result is read only after that, since
            // it comes from the finished activity.
            waitFor("$item picked") { activity.isFinishing }
            // receiveResult delivers the picker's result code and data to the form as its result
            // for that intent, which is how the chosen value reaches the form.
            shadowOf(form).receiveResult(picker, scenario.result.resultCode, scenario.result.resultData)
        }
    }

    /** Fills the school form, submits it and returns the request as the server took it. */
    private fun requestSchool(form: Intent, name: String, city: String, chooseState: (RequestPortfolioActivity) -> Unit): Map<*, *> =
        ActivityScenario.launch<RequestPortfolioActivity>(form).use { scenario ->
            val activity = scenario.activity()
            val school = activity.findViewById<View>(R.id.request_school_layout_view)
            waitFor("the school form") { school.isShown }
            school.findViewById<EditText>(R.id.name_text_edit).setText(name)
            // The caller sets country and state between typing the name and the first submit, so
            // each test can use a different kind of state field.
            chooseState(activity)
            // Without a city the form says so and sends nothing.
            submit(activity)
            waitFor("the city error") { school.findViewById<View>(R.id.city_validation_error_view).isShown }
            assertEquals(activity.getString(R.string.inline_validation_error_city_is_required), text(school, R.id.city_validation_error_view))
            school.findViewById<EditText>(R.id.city_text_edit).setText(city)
            submit(activity)
            waitFor("the server's confirmation") { activity.findViewById<View>(R.id.request_received_status_layout).isShown }
            // ViewModelProvider with the activity as owner returns the instance the activity
            // already holds, so the payload read here is the server's reply to this submit.
            ViewModelProvider(activity)[EducationDetailsViewModel::class.java].requestEducationResponseLiveData.value!!.data!!.payload as Map<*, *>
        }

    @Test
    fun missingSchoolsAreRequestedWithTheirPlace() {
        val form = schoolRequestForm()
        // This school keeps the default country, so its state comes from the state picker row.
        val listed = requestSchool(form, "Lakeshore Nursing Academy", "Columbus") { activity ->
            val school = activity.findViewById<View>(R.id.request_school_layout_view)
            // Before anything is picked, the country row shows the default label and the form is
            // titled for a school.
            assertEquals(activity.getString(R.string.select_country_default), text(school, R.id.country_text_edit))
            assertEquals(activity.getString(R.string.school_name), text(school, R.id.name_title))
            pick(activity, R.id.state_select_text, "Ohio")
            waitFor("the state shown") { text(school, R.id.state_select_text) == "Ohio" }
        }
        // The default country goes as its label, as the form holds it.
        assertEquals(listOf("Lakeshore Nursing Academy", "Select Country", "Ohio", "Columbus"),
            listOf("educationalInstitutionName", "country", "state", "city").map { listed[it] })

        // The same request-form intent is launched a second time, so both requests start from the
        // same extras.
        val typed = requestSchool(form, "Maple Leaf College of Nursing", "Toronto") { activity ->
            val school = activity.findViewById<View>(R.id.request_school_layout_view)
            pick(activity, R.id.country_text_edit, "Canada")
            // Once a country is picked, the state is typed into a text field instead of chosen
            // from the picker row used for the first school.
            waitFor("the typed state") { school.findViewById<View>(R.id.state_text_edit).isShown }
            school.findViewById<EditText>(R.id.state_text_edit).setText("Ontario")
        }
        // Picking a country also adds countryId to the payload, here the text 2; the first request
        // is not checked for one.
        assertEquals(listOf("Maple Leaf College of Nursing", "Canada", "Ontario", "Toronto", "2"),
            listOf("educationalInstitutionName", "country", "state", "city", "countryId").map { typed[it] })
    }

    @Test
    fun missingFieldOfStudyIsRequested() {
        // The field-of-study list of the add-education flow (its step 2) doesn't list the name; "Let us know" opens the form.
        val list = Intent(ApplicationProvider.getApplicationContext(), EducationsListActivity::class.java)
            .putExtra("navigated_from", "add_flow_education").putExtra("add_flow_education", 2)
        // Extra value 2 opens the list on the field-of-study step; the use block yields the
        // request-form intent recorded when the help link is tapped.
        val intent = ActivityScenario.launch<EducationsListActivity>(list).use { scenario ->
            val activity = scenario.activity()
            // The search is typed only after the list has loaded rows, so the help link that
            // appears reflects a filtered, loaded list.
            waitFor("the fields of study") { (activity.findViewById<RecyclerView>(R.id.all_portfolios).adapter?.itemCount ?: 0) > 0 }
            activity.findViewById<SearchView>(R.id.search_edit_text).setQuery("Health Informatics", false)
            val help = activity.findViewById<View>(R.id.do_not_see_portfolio_help)
            waitFor("no field found") { help.isShown }
            help.performClick()
            shadowOf(activity).nextStartedActivityForResult.intent
        }
        ActivityScenario.launch<RequestPortfolioActivity>(intent).use { scenario ->
            val activity = scenario.activity()
            // The same activity serves both kinds of request; this intent shows the field-of-study
            // layout.
            val form = activity.findViewById<View>(R.id.request_field_of_study_layout_view)
            waitFor("the field-of-study form") { form.isShown }
            // A name too short to be one is refused on the form, in words.
            form.findViewById<EditText>(R.id.name_text_edit).setText("IT")
            submit(activity)
            waitFor("the name error") { form.findViewById<View>(R.id.name_validation_error_view).isShown }
            assertEquals(activity.getString(R.string.inline_validation_error_field_of_study), text(form, R.id.name_validation_error_view))

            form.findViewById<EditText>(R.id.name_text_edit).setText("Health Informatics")
            submit(activity)
            waitFor("the server's confirmation") { activity.findViewById<View>(R.id.request_received_status_layout).isShown }
            // After the confirmation the form itself is hidden, leaving only the received status.
            assertFalse(activity.findViewById<View>(R.id.request_portfolio_form_layout).isShown)
        }
    }
}
