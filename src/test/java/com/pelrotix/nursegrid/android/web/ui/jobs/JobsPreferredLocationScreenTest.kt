/*
 * Checks the jobs preferred-locations flow under Robolectric with the stub server. Cities are
 * added through JobsLocationSearchActivity and saved; saving leads to JobsPreviewActivity, and one
 * city is later removed. The CityGeocoder shadow replaces Geocoder.getFromLocation with a list
 * that pickCity sets before each search, so the address the app reads back is fixed by the test.
 * The preferred-locations screen's requests for a result are answered by hand. The test launches
 * the search screen with the recorded intent, taps a row and hands the result back through
 * receiveResult. The saved cities are then read through Screens6Session's API with the user id
 * returned at sign-in.
 */
package com.pelrotix.nursegrid.android.web.ui.jobs

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.flexbox.FlexboxLayout
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.Screens6Session
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import com.pelrotix.nursegrid.android.web.ui.jobs.jobs_preview.JobsPreviewActivity
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * Preferred job locations are found with the city search (Google Places), saved, and
 * lead to the matching jobs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [JobsPreferredLocationScreenTest.CityGeocoder::class])
class JobsPreferredLocationScreenTest {

    /** The device's reverse geocoder, answering every position with one address. */
    @Implements(Geocoder::class)
    class CityGeocoder {
        companion object {
            /**
             * Shared across all Geocoder instances and all tests; it starts empty and keeps
             * whatever pickCity set last.
             */
            var answer: List<Address> = emptyList()
        }

        /**
         * Ignores the coordinates and maxResults and returns the whole answer list.
         */
        @Implementation
        protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = answer
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    /**
     * Set from the sign-in in setUp; the API reads at the end of the test need it for both the
     * user and the token.
     */
    private var userId = 0

    @Before
    fun setUp() {
        StubSession.startServer()
        userId = Screens6Session.signIn(StubSession.DANA)
    }

    @After
    fun tearDown() = UiTestSupport.stopServer()

    /**
     * The city search screen, opened with the intent the preferred-locations screen sent. The app
     * reads a place's city and state from the device's reverse geocoder, which here answers with
     * the given address.
     */
    private fun pickCity(search: Intent, query: String, city: String, geocoded: Address): Intent {
        // Set before the search screen starts, so any reverse geocoding it does returns this
        // address.
        CityGeocoder.answer = listOf(geocoded)
        // Launching for a result lets the test read the code and data the screen finishes with.
        ActivityScenario.launchActivityForResult<JobsLocationSearchActivity>(search).use { scenario ->
            scenario.onActivity { activity ->
                activity.findViewById<SearchView>(R.id.search_view).setQuery(query, false)
                val results = activity.findViewById<RecyclerView>(R.id.location_results)
                // Waits for a row whose label equals the displayed city, for example "Chicago, IL"
                // for the query "Chicago".
                StubSession.waitFor("the city found") {
                    Screens6Session.rows(results).any { it.findViewById<TextView>(R.id.job_type_textview).text == city }
                }
                Screens6Session.rows(results).first { it.findViewById<TextView>(R.id.job_type_textview).text == city }.performClick()
            }
            // scenario.result waits for the activity to finish, so this fails if the row tap did
            // not close the screen with RESULT_OK.
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            return scenario.result.resultData
        }
    }

    @Test
    fun addsTwoPreferredCitiesAndOpensTheJobs() {
        // The two addresses are the geocoder answers for the two searches. Each query is paired
        // with the label its row and chip must show.
        val chicago = Address(Locale.US).apply { locality = "Chicago"; adminArea = "Illinois"; postalCode = "60611" }
        val boston = Address(Locale.US).apply { locality = "Boston"; adminArea = "Massachusetts"; postalCode = "02110" }
        ActivityScenario.launch(JobsPreferredLocationActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                listOf(Triple("Chicago", "Chicago, IL", chicago), Triple("Boston", "Boston, MA", boston))
                    .forEachIndexed { index, (query, city, geocoded) ->
                        activity.findViewById<TextView>(R.id.locations_add).performClick()
                        // Takes and removes the request the add tap recorded, then checks that it
                        // targets the search screen.
                        val search = shadowOf(activity).nextStartedActivityForResult.intent
                        assertEquals(JobsLocationSearchActivity::class.java.name, search.component!!.className)
                        // The same intent is passed back, so the result reaches the
                        // preferred-locations screen as the answer to its own request.
                        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, pickCity(search, query, city, geocoded))
                        // The index-th chip must carry the city's label: chip 0 for Chicago, then
                        // chip 1 for Boston.
                        StubSession.waitFor("$city listed") {
                            (activity.findViewById<FlexboxLayout>(R.id.preferred_locations).getChildAt(index) as TextView).text == city
                        }
                    }

                activity.findViewById<TextView>(R.id.locations_save).performClick()
                StubSession.waitFor("the jobs list opened") {
                    // Takes recorded activities one by one until none remain or the jobs preview
                    // turns up, since other starts may be recorded before it.
                    generateSequence { shadowOf(activity).nextStartedActivity }
                        .any { it.component?.className == JobsPreviewActivity::class.java.name }
                }
            }
        }
        // The cities are compared as a set, so the order in which the server returns them does not
        // matter.
        val saved = runBlocking { Screens6Session.api().getJobsPreferredAddresses(userId, Screens6Session.token(userId), userId) }
        assertEquals(setOf("Chicago", "Boston"), saved.payload!!.map { it.city }.toSet())

        // Back on the screen the saved cities are listed; tapping one and saving removes it.
        ActivityScenario.launch(JobsPreferredLocationActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val rows = activity.findViewById<FlexboxLayout>(R.id.preferred_locations).children.map { it as TextView }
                StubSession.waitFor("the saved cities listed") { rows.any { it.isShown && it.text == "Chicago, IL" } }
                rows.first { it.text == "Chicago, IL" }.performClick()
                // Tapping a saved city must enable Save before it is pressed.
                assertTrue(activity.findViewById<TextView>(R.id.locations_save).isEnabled)
                activity.findViewById<TextView>(R.id.locations_save).performClick()
                // Polls the server until exactly Boston remains.
                StubSession.waitFor("Chicago removed") {
                    runBlocking { Screens6Session.api().getJobsPreferredAddresses(userId, Screens6Session.token(userId), userId) }
                        .payload!!.map { it.city }.toSet() == setOf("Boston")
                }
            }
        }
    }
}
