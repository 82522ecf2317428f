package com.pelrotix.nursegrid.android.web.ui.jobs

import android.content.Context
import android.view.View
import android.widget.Switch
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.Screens6Session
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 71, job notifications: with preferred locations but no jobs there, the jobs screen offers
 * the new-jobs notification switch, and switching it off is saved in the user's settings.
 */
@RunWith(RobolectricTestRunner::class)
class JobsExploreScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    @Before
    fun setUp() {
        StubSession.startServer()
        Screens6Session.signIn(StubSession.DANA)
        val prefs = UserDataSharedPrefsHelper.getInstance(ApplicationProvider.getApplicationContext<Context>())!!
        prefs.storeHasPreferredLocations(true)
        prefs.storeNotifyNewJobs(true)
    }

    @After
    fun tearDown() = UiTestSupport.stopServer()

    private fun notifyAboutJobs(): Boolean =
        StubSession.call("GET", "/userSettings", StubSession.DANA).getAsJsonObject("payload").getAsJsonArray("values")
            .map { it.asJsonObject }.first { it.get("key").asString == "notify_about_jobs" }.get("value").asBoolean

    @Test
    fun switchesJobNotificationsOff() {
        assertEquals(true, notifyAboutJobs())
        ActivityScenario.launch(JobsExploreActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val toggle = activity.findViewById<Switch>(R.id.notify_toggle)
                Screens6Session.waitUntil("the notification switch") { toggle.visibility == View.VISIBLE }
                assertEquals(true, toggle.isChecked)
                toggle.performClick()
                Screens6Session.waitUntil("the setting saved") { !notifyAboutJobs() }
            }
        }
    }
}
