/*
 * Steps through the onboarding screens by building each activity with Robolectric and feeding it
 * the intent the previous screen started. At each step it checks titles against string resources
 * and checks the class each start targets. Unlike the other screen tests, it starts one stub
 * server for the whole class and stops it after all tests, and each test begins signed out.
 */
package com.pelrotix.nursegrid.android.web.ui.ng_onboarding

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import com.pelrotix.nursegrid.android.web.ui.landing.WelcomeToNGActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The walkthrough after sign-up, from the welcome screen through its steps. */
@RunWith(RobolectricTestRunner::class)
class OnboardingWalkthroughTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubSession.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = UiTestSupport.stopServer()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun freshApp() = UiTestSupport.signedOut()

    @Test
    fun getStartedLeadsThroughTheWorksiteSteps() {
        // setup() takes the activity through create, start, resume and visible, so its buttons can
        // be clicked straight away.
        val welcome = Robolectric.buildActivity(WelcomeToNGActivity::class.java).setup().get()
        welcome.findViewById<Button>(R.id.get_started_button).performClick()
        val firstStep = shadowOf(welcome).nextStartedActivity
        assertEquals(WalkthroughLandingActivity::class.java.name, firstStep.component?.className)

        // Both steps use the same activity class, and only the intent each is built with differs,
        // so passing the recorded intent is what selects the step.
        val addWorksite = Robolectric.buildActivity(WalkthroughLandingActivity::class.java, firstStep).setup().get()
        assertEquals(context.getString(R.string.add_worksite_title), addWorksite.findViewById<TextView>(R.id.walkthrough_title).text)
        addWorksite.findViewById<Button>(R.id.next_button).performClick()

        val findWorksite = Robolectric.buildActivity(
            WalkthroughLandingActivity::class.java, shadowOf(addWorksite).nextStartedActivity
        ).setup().get()
        assertEquals(context.getString(R.string.find_worksite_title), findWorksite.findViewById<TextView>(R.id.walkthrough_title).text)
    }

    @Test
    fun anAddedWorksiteIsCelebratedAndTheShiftStepFollows() {
        // navigated_from carries the add-worksite string, and the success screen's title and
        // message are checked against that case.
        val intent = Intent(context, OnboardingSuccessActivity::class.java)
            .putExtra("navigated_from", context.getString(R.string.add_worksite))
        val success = Robolectric.buildActivity(OnboardingSuccessActivity::class.java, intent).setup().get()

        assertEquals(context.getString(R.string.added_worksite_title), success.findViewById<TextView>(R.id.success_title).text)
        assertEquals(context.getString(R.string.added_worksite_message), success.findViewById<TextView>(R.id.success_message).text)

        // Moves the main looper's clock on by 2 seconds so work the success screen posted with a
        // delay runs; the next start is recorded only after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        val next = shadowOf(success).nextStartedActivity
        assertEquals(WalkthroughLandingActivity::class.java.name, next.component?.className)
        // The next step is told it comes from the add-your-shift string.
        assertEquals(context.getString(R.string.add_your_shift), next.getStringExtra("navigated_from"))
    }
}
