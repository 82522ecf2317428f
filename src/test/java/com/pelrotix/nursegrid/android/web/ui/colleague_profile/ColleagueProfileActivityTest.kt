/*
 * Opens the colleague profile screen for the seed colleague SAM while signed in as DANA against
 * the stub server, then checks the name header and the worksite summary. Before every test the
 * server starts and DANA signs in; after every test the server stops, and the port is picked once
 * for the whole class.
 */
package com.pelrotix.nursegrid.android.web.ui.colleague_profile

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.SAM
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import nursegrid.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A colleague's profile shows the colleague and the worksites the colleague works at. */
@RunWith(RobolectricTestRunner::class)
class ColleagueProfileActivityTest {

    /**
     * choosePort runs once for the class, before any setUp starts the server.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The server is started before signIn runs, so the sign-in has a server to talk to.
     */
    @Before
    fun setUp() {
        StubSession.startServer()
        StubSession.signIn(DANA)
    }

    /**
     * Stops the stub server after every test; the next test's setUp starts it again.
     */
    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun profileShowsTheColleagueAndTheirWorksites() {
        val sam = Colleague(userId = SAM, firstName = "Sam", lastName = "Patel", displayName = "Sam Patel")
        // The screen receives the colleague twice, as a Parcelable object and as a bare id; the
        // cast selects the Parcelable overload of putExtra.
        val intent = Intent(context, ColleagueProfileActivity::class.java)
            .putExtra("colleague_object", sam as Parcelable)
            .putExtra("colleague_id", SAM)
        // use closes the scenario, and so destroys the activity, even when an assertion fails.
        ActivityScenario.launch<ColleagueProfileActivity>(intent).use { scenario ->
            scenario.activity().let { activity ->
                waitFor("the profile") { activity.findViewById<TextView>(R.id.text_colleague_display_name)?.text?.toString() == "Sam Patel" }
                // Sam works at two worksites (seed), both shown until a filter picks one.
                waitFor("the colleague's worksites") {
                    // The match ignores case, so only the wording and the count matter.
                    activity.findViewById<TextView>(R.id.text_worksite_sub_name).text.toString().equals("2 worksites", ignoreCase = true)
                }
                // Lowercasing before the comparison makes the label's capitalisation irrelevant as
                // well.
                assertEquals("all worksites", activity.findViewById<TextView>(R.id.text_worksite_name).text.toString().lowercase())
            }
        }
    }
}
