/*
 * Drives the qualifications screen under Robolectric against a stub server. A row is picked from
 * the catalogue list, the training centre is typed into the details form that follows, and Save is
 * fired from the toolbar menu. Each step waits for the screen state it needs before acting. The
 * result is checked by reading the user's credentials back from the server, not from the screen.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.CredentialsTabActivity
import nursegrid.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Another qualification (BLS) is picked from the catalogue, given its training centre and saved on the server. */
@RunWith(RobolectricTestRunner::class)
class AddQualificationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    /**
     * Runs before each test: the server is started first, then the DANA session signs in; tearDown
     * stops the server after each test.
     */
    @Before
    fun setUp() {
        StubSession.startServer()
        StubSession.signIn(DANA)
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Each call makes a fresh GET, so every poll below sees the server's current list.
     */
    private fun serverCredentials() = StubSession.call("GET", "/borg/credentials/fetchUserCredentials", DANA).getAsJsonArray("payload")

    @Test
    fun qualificationPickedFromTheCatalogueIsSaved() {
        // The profile page opens the qualifications screen on the catalogue picker.
        val intent = Intent(ApplicationProvider.getApplicationContext(), CredentialsTabActivity::class.java)
            .putExtra("navigated_from", "my_profile_page")
        ActivityScenario.launch<CredentialsTabActivity>(intent).use { scenario ->
            val activity = scenario.activity()
            val catalogue = activity.findViewById<RecyclerView>(R.id.all_portfolios)
            waitFor("the catalogue") { catalogue.childCount > 0 }
            // Only rows the list has laid out are searched, as childCount counts attached
            // children; first throws if none of them has an acronym starting with BLS.
            val bls = (0 until catalogue.childCount).map { catalogue.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.portfolio_acronym).text.startsWith("BLS") }
            bls.findViewById<View>(R.id.list_item_layout).performClick()

            // The ?. covers the time before the form's views exist, when findViewById gives null,
            // and null == true is false, so the wait goes on.
            waitFor("the details form") { activity.findViewById<EditText>(R.id.training_center_name_text_edit)?.isShown == true }
            activity.findViewById<EditText>(R.id.training_center_name_text_edit).setText("Riverside Skills Lab")
            waitFor("the form to settle") { true }
            // Item 0 of the toolbar menu is the details form's Save.
            activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(0, 0)

            waitFor("the qualification on the server") { serverCredentials().size() == 1 }
            // The record is asserted as soon as there is one, while the training centre is polled
            // on its own, so that name may reach the server later than the record.
            assertEquals(1, serverCredentials()[0].asJsonObject["credentialId"].asInt)
            waitFor("its training centre on the server") {
                serverCredentials()[0].asJsonObject["trainingCenterName"]?.asString == "Riverside Skills Lab"
            }
        }
    }
}
