package com.pelrotix.nursegrid.android.web.ui.carousel

import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import com.pelrotix.nursegrid.android.web.ui.landing.HStreamSignupActivity
import com.pelrotix.nursegrid.android.web.ui.landing.LandingActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 1 and 2: the launcher's intro slides, its way on to sign-in or sign-up, and the forced update. */
@RunWith(RobolectricTestRunner::class)
class CarouselActivityTest {

    companion object {
        @After
    fun nextAppStartsClean() = UiTestSupport.resetAppSingletons()

    @BeforeClass
        @JvmStatic
        fun startServer() = UiTestSupport.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = UiTestSupport.stopServer()
    }

    @Before
    fun freshApp() = UiTestSupport.signedOut()

    @Test
    fun showsTheFiveSlidesAndLogInOpensSignIn() {
        val activity = Robolectric.buildActivity(CarouselActivity::class.java).setup().get()

        val pager = activity.findViewById<ViewPager>(R.id.screen_viewpager)
        assertEquals(5, pager.adapter?.count)
        assertTrue(activity.findViewById<Button>(R.id.button_log_in).isShown)

        activity.findViewById<Button>(R.id.button_log_in).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LandingActivity::class.java.name, started.component?.className)
        assertEquals(0, started.getIntExtra("SIGNUP_LOGIN_INDEX", -1))
    }

    @Test
    fun signUpOpensHealthStreamSignUp() {
        val activity = Robolectric.buildActivity(CarouselActivity::class.java).setup().get()

        activity.findViewById<Button>(R.id.button_sign_up).performClick()

        assertEquals(HStreamSignupActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun afterTheSlidesWereSeenSignInOpensAtOnce() {
        SharedPreferenceManager(ApplicationProvider.getApplicationContext()).storeCarouselSlidesStatus(true)

        val activity = Robolectric.buildActivity(CarouselActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LandingActivity::class.java.name, started.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertTrue(activity.isFinishing)
        assertNull(activity.findViewById<ViewPager>(R.id.screen_viewpager))
    }

    /** Job 2: the forced-update screen takes the slides' place and leads to the store. */
    @Test
    fun aForcedUpdateShowsOnlyTheUpdateButton() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CarouselActivity::class.java).putExtra("Downtime", 6001)
        val activity = Robolectric.buildActivity(CarouselActivity::class.java, intent).setup().get()

        assertNull(activity.findViewById<ViewPager>(R.id.screen_viewpager))
        activity.findViewById<Button>(R.id.button_update).performClick()

        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.pelrotix.nursegrid.android.web", store.dataString)
    }
}
