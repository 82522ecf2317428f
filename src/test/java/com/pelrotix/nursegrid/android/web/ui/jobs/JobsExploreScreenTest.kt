/*
 * Checks the jobs screen's new-jobs notification switch against the user settings on the stub
 * server. setUp marks the user as having preferred locations so the switch is offered. The test
 * reads the server's setting, then builds the activity step by step so it can observe the view
 * model before resume. It counts notifyJobsResponse emissions to know when the initial sync, and
 * then the user's toggle, have reached the server.
 */
package com.pelrotix.nursegrid.android.web.ui.jobs

import android.content.Context
import android.view.View
import android.widget.Switch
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job notifications: with preferred locations but no jobs there, the jobs screen offers
 * the new-jobs notification switch, showing the user's setting on the server, and switching it off
 * is saved there.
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
        // Stored in the shared preferences before any activity is built. `!!` fails setUp if the
        // helper cannot be obtained.
        prefs.storeHasPreferredLocations(true)
    }

    @After
    fun tearDown() = UiTestSupport.stopServer()

    /**
     * Reads notify_about_jobs straight from GET /userSettings. `first` throws if the key is
     * missing, so a renamed setting fails loudly.
     */
    private fun notifyAboutJobs(): Boolean =
        StubSession.call("GET", "/userSettings", StubSession.DANA).getAsJsonObject("payload").getAsJsonArray("values")
            .map { it.asJsonObject }.first { it.get("key").asString == "notify_about_jobs" }.get("value").asBoolean

    @Test
    fun showsTheServersSettingAndSwitchesJobNotificationsOff() {
        // The server's starting value must be true, so switching off is a real change.
        assertEquals(true, notifyAboutJobs())
        val screen = Robolectric.buildActivity(JobsExploreActivity::class.java).create()
        val activity = screen.get()
        // Showing the server's setting flips the switch, whose listener sends it back: both
        // answers come before the user's change.
        var answers = 0
        // Observing before start and resume means the responses triggered by those steps are all
        // counted. observeForever needs no lifecycle owner.
        activity.viewModel.notifyJobsResponse.observeForever { answers++ }
        screen.start().resume().visible()
        val toggle = activity.findViewById<Switch>(R.id.notify_toggle)
        assertEquals(View.VISIBLE, toggle.visibility)
        StubSession.waitFor("the server's setting shown and sent back") { answers == 2 }
        assertEquals(true, toggle.isChecked)

        toggle.performClick()
        // The third response belongs to the user's click. The wait needs both it and the server
        // value false, so the switch is not read before the round trip finishes.
        StubSession.waitFor("the setting saved") { !notifyAboutJobs() && answers == 3 }
        assertEquals(false, toggle.isChecked)
    }
}
