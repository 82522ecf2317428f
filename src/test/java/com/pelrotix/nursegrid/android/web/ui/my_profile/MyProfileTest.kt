/*
 * Checks the profile screen against the stub server. The first name is loaded into the form,
 * changed, and sent back with Save, and the test confirms the change by reading the name endpoint
 * directly.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import nursegrid.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile shows the signed-in user's name from the server, and an edited name is saved. */
@RunWith(RobolectricTestRunner::class)
class MyProfileTest {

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

    private fun serverName() = StubSession.call("GET", "/borg/users/$DANA/name", DANA).getAsJsonObject("payload")

    @Test
    fun editedFirstNameIsSavedToTheServer() {
        ActivityScenario.launch(MyProfileActivity::class.java).use { scenario ->
            val activity = scenario.activity()
            val firstName = activity.findViewById<EditText>(R.id.first_name_text_edit)
            // The field is filled from the server asynchronously, so the edit is made only once
            // the loaded value is in it.
            waitFor("the name from the server") { firstName.text.toString() == "Dana" }

            firstName.setText("Danielle")
            // Save is looked up on every poll with ?., since it may not exist or show until the
            // edit registers.
            waitFor("Save to appear") { activity.findViewById<View>(R.id.action_save)?.isShown == true }
            activity.findViewById<View>(R.id.action_save).performClick()

            waitFor("the new name on the server") { serverName()["first"].asString == "Danielle" }
            // The last name must come back unchanged, so saving the first name must not clear or
            // alter the other part.
            assertEquals("Reyes", serverName()["last"].asString)
        }
    }
}
