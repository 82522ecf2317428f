package com.pelrotix.nursegrid.android.web.ui.user_notifications

import android.widget.CompoundButton
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonObject
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import nursegrid.stubserver.StubServer
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

/** Job 58: turning in-app notifications off and saving stores the preference on the server. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingActivityTest {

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

    private fun inAppEnabledOnServer(): Boolean =
        StubSession.call("GET", "/borg/users/notificationPrefs", DANA).getAsJsonArray("payload")
            .map { it as JsonObject }.first { it.get("type").asString == "inApp" }.get("isEnabled").asBoolean

    @Test
    fun switchingInAppNotificationsOffIsSaved() {
        ActivityScenario.launch(NotificationSettingActivity::class.java).use { scenario ->
            scenario.activity().let { activity ->
                val inApp = { activity.findViewById<CompoundButton>(R.id.app_notification_switch_view) }
                waitFor("the loaded preferences") { inApp()?.isChecked == true }
                inApp().isChecked = false
                activity.onOptionsItemSelected(RoboMenuItem(0))
                waitFor("the saved preference") { !inAppEnabledOnServer() }
            }
        }
    }
}
