/*
 * Covers applying to job 1. The details screen loads from the stub server, and its share button
 * starts the contact-info screen for a result. That screen is then launched on its own with the
 * captured intent, filled in and continued. The saved email and phone are read back through the
 * API with the signed-in user's id and token, so the server's state is checked and not only the
 * UI. The second test checks that Continue is enabled only while the phone, email and consent are
 * all set.
 */
package com.pelrotix.nursegrid.android.web.ui.jobs

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.Screens6Session
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import com.pelrotix.nursegrid.android.web.ui.jobs.contact_hstream_setup.AddContactInfoActivity
import com.pelrotix.nursegrid.android.web.ui.jobs.job_details.JobDetailsActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A job's details, and applying: the contact details are saved, then the HealthStream ID
 * step (an outside sign-in) comes up.
 */
@RunWith(RobolectricTestRunner::class)
class JobDetailsScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    /**
     * setUp fills this from the sign-in. The read-backs use it as both the caller and the user
     * whose data is fetched.
     */
    private var userId = 0

    @Before
    fun setUp() {
        StubSession.startServer()
        userId = Screens6Session.signIn(StubSession.DANA)
    }

    @After
    fun tearDown() = UiTestSupport.stopServer()

    @Test
    fun showsTheJobAndSavesTheContactDetailsToApply() {
        // The job_id extra selects which stub job the details screen loads.
        val job = Intent(ApplicationProvider.getApplicationContext(), JobDetailsActivity::class.java).putExtra("job_id", 1)
        var apply: Intent? = null
        ActivityScenario.launch<JobDetailsActivity>(job).use { scenario ->
            scenario.onActivity { activity ->
                StubSession.waitFor("the job") {
                    activity.findViewById<TextView>(R.id.job_name_textview).text == "ICU Registered Nurse / Intensive Care Unit"
                }
                assertEquals("Riverside Health", activity.findViewById<TextView>(R.id.employer_name_textview).text)
                activity.findViewById<View>(R.id.share_my_profile_layout_button).performClick()
                // The intent is kept outside the scenario so the second screen can be launched
                // with exactly what the first one sent, after the first scenario has closed.
                apply = shadowOf(activity).nextStartedActivityForResult.intent
            }
        }
        assertEquals(AddContactInfoActivity::class.java.name, apply!!.component!!.className)
        // job_id 1 must pass through from the details intent. The default of 0 makes a dropped
        // extra fail.
        assertEquals(1, apply!!.getIntExtra("job_id", 0))

        ActivityScenario.launch<AddContactInfoActivity>(apply).use { scenario ->
            scenario.onActivity { activity ->
                activity.findViewById<EditText>(R.id.phone_number_text_view).setText("3125550142")
                activity.findViewById<EditText>(R.id.email_address_text_view).setText("dana.jobs@mail.example")
                activity.findViewById<CheckBox>(R.id.share_my_profile_consent_checkbox).isChecked = true
                val next = activity.findViewById<View>(R.id.continue_layout_button)
                // Continue must already be enabled with phone, email and consent set. Otherwise
                // the click does not proceed and the wait below times out.
                assertTrue(next.isEnabled)
                next.performClick()
                // Success shows as the next step's layout becoming visible inside the same
                // activity, not as a new activity being started.
                StubSession.waitFor("the HealthStream ID step") {
                    activity.findViewById<View>(R.id.job_hstream_setup_layout).visibility == View.VISIBLE
                }
            }
        }
        val emails = runBlocking { Screens6Session.api().getUserEmails(userId, Screens6Session.token(userId), userId) }
        assertTrue(emails.payload!!.any { it.email == "dana.jobs@mail.example" })
        val phones = runBlocking { Screens6Session.api().getUserPhoneNumbers(userId, Screens6Session.token(userId), userId) }
        // Only digits are compared, so any formatting the server stores is ignored. For example,
        // (312) 555-0142 still reduces to 3125550142.
        assertTrue(phones.payload!!.any { it.phoneNumber!!.filter(Char::isDigit) == "3125550142" })
    }

    /** The phone is required: clearing a valid number turns Continue off again. */
    @Test
    fun clearingThePhoneNumberTurnsContinueOff() {
        // Launched directly with a job id and without the details screen, since only the form's
        // enabling is under test.
        val apply = Intent(ApplicationProvider.getApplicationContext(), AddContactInfoActivity::class.java).putExtra("job_id", 1)
        ActivityScenario.launch<AddContactInfoActivity>(apply).use { scenario ->
            scenario.onActivity { activity ->
                val phone = activity.findViewById<EditText>(R.id.phone_number_text_view)
                phone.setText("3125550142")
                activity.findViewById<EditText>(R.id.email_address_text_view).setText("dana.jobs@mail.example")
                activity.findViewById<CheckBox>(R.id.share_my_profile_consent_checkbox).isChecked = true
                val next = activity.findViewById<View>(R.id.continue_layout_button)
                assertTrue(next.isEnabled)
                phone.setText("")
                // No wait comes between setting the text and this check, so the button's state
                // must update synchronously with the text change.
                assertFalse(next.isEnabled)
            }
        }
    }
}
