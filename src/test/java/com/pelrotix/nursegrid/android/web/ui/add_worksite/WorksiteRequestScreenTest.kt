/*
 * Tests the request path for a hospital the search cannot find, on a Robolectric device with Dana
 * signed in to the stub server. It reaches the request form through the empty search's footer and
 * the location screen, fills the form, and picks a state from a list. It then submits twice: first
 * with a four-digit ZIP to see only that field refused, then with five digits to see the request
 * sent.
 */
package com.pelrotix.nursegrid.android.web.ui.add_worksite

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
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
import org.robolectric.Shadows.shadowOf

/**
 * A hospital that isn't listed: the request form is reached from the search, refuses a
 * ZIP code that isn't five digits, and sends the request once it is.
 */
@RunWith(RobolectricTestRunner::class)
class WorksiteRequestScreenTest {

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

    @Test
    fun requestFormChecksTheZipCodeThenSendsTheRequest() {
        ActivityScenario.launch(AddWorksiteActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.findViewById<SearchView>(R.id.search_view).setQuery("Mercy Hospital", false)
                val facilities = activity.findViewById<RecyclerView>(R.id.facilities_list)
                // Nothing matches, so the list holds only its footer offering another way.
                StubSession.waitFor("the no-results footer") {
                    // The footer is matched by its view id, not by any text.
                    Screens6Session.rows(facilities).any { it.id == R.id.no_results_layout }
                }
                Screens6Session.rows(facilities).first { it.id == R.id.no_results_layout }.performClick()
                StubSession.waitFor("the location search") { activity.findViewById<View>(R.id.worksite_not_found_view) != null }
                activity.findViewById<View>(R.id.worksite_not_found_view).performClick()

                StubSession.waitFor("the request form") { activity.findViewById<View>(R.id.worksite_name_edittext) != null }
                activity.findViewById<EditText>(R.id.worksite_name_edittext).setText("Mercy Hospital")
                activity.findViewById<EditText>(R.id.address_edittext).setText("12 Harbor Road")
                activity.findViewById<EditText>(R.id.city_edit_text).setText("Salem")
                activity.findViewById<EditText>(R.id.zip_code_edit_text).setText("0197")
                activity.findViewById<View>(R.id.state_edit_text).performClick()
                StubSession.waitFor("the states") { activity.findViewById<ListView>(R.id.states) != null }
                val states = activity.findViewById<ListView>(R.id.states)
                // ListView rows are not created without layout, so populateItems builds them. That
                // lets the click at position 21 reach the item the assertion below expects to be
                // Massachusetts.
                shadowOf(states).populateItems()
                shadowOf(states).performItemClick(21)
                // The states list leaving the hierarchy shows that the picker closed after the
                // choice.
                StubSession.waitFor("the state chosen") { activity.findViewById<ListView>(R.id.states) == null }
                assertEquals("Massachusetts", activity.findViewById<TextView>(R.id.state_edit_text).text.toString())

                // SUBMIT with a four-digit ZIP code: only that field is refused.
                shadowOf(activity).clickMenuItem(android.view.Menu.FIRST + 1)
                StubSession.waitFor("the ZIP code error") { activity.findViewById<View>(R.id.zipcode_error_msg).visibility == View.VISIBLE }
                // The other fields are valid, so the name error stays hidden. screen_status also
                // stays hidden, since it shows only once a request is sent.
                assertEquals(View.GONE, activity.findViewById<View>(R.id.worksite_error_msg).visibility)
                assertEquals(View.GONE, activity.findViewById<View>(R.id.screen_status).visibility)

                activity.findViewById<EditText>(R.id.zip_code_edit_text).setText("01970")
                shadowOf(activity).clickMenuItem(android.view.Menu.FIRST + 1)
                // Once the request is sent, the status view shows and the form's message block is
                // hidden.
                StubSession.waitFor("the request sent") { activity.findViewById<View>(R.id.screen_status).visibility == View.VISIBLE }
                assertEquals(View.GONE, activity.findViewById<View>(R.id.request_form_message_ll).visibility)
            }
        }
    }
}
