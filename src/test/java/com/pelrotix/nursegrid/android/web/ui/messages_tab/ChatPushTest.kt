/*
 * Drives NGGcmIntentService under Robolectric against the server that StubSession starts, with
 * DANA signed in before each test and the server stopped after it. chatPush builds the
 * RemoteMessage the service reads, with the chat text encrypted by MessageAES256EncryptDecrypt
 * just as the conversation messages posted over REST are. Posted notifications are read through
 * Robolectric's shadow of NotificationManager. Push registrations are read through
 * StubServerRecords.pushChannels, which gives the set of channel names registered for a token.
 */
package com.pelrotix.nursegrid.android.web.ui.messages_tab

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.notifications.NGGcmIntentService
import com.pelrotix.nursegrid.android.web.ui.ShadowFcmToken
import com.pelrotix.nursegrid.android.web.ui.ShadowPlayServicesInstalled
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.SAM
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.messages_tab.message_inbox.MessagingActivity
import com.pelrotix.nursegrid.android.web.ui.messages_tab.message_inbox.MessagingInboxAdapter
import com.pelrotix.nursegrid.android.web.util.MessageAES256EncryptDecrypt
import nursegrid.stubserver.StubServer
import nursegrid.stubserver.StubServerRecords
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A chat push (in the form the stub chat server publishes it) becomes a system
 * notification that opens the message inbox; a push the user sent themselves is dropped. The
 * FCM token registers the device for those pushes.
 */
@RunWith(RobolectricTestRunner::class)
class ChatPushTest {

    companion object {
        /**
         * StubSession.choosePort runs once for the class, before any setUp starts the server.
         */
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * This is a getter, so each read takes a fresh shadow and sees every notification posted up to
     * that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun setUp() {
        StubSession.startServer()
        StubSession.signIn(DANA)
        // The runtime notification permission is granted before every test, so the outcome of a
        // push does not depend on that grant.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        // ShadowFcmToken.token is shared across test instances. One test rotates it, so it is
        // reset to TOKEN so that later tests start from the default token.
        ShadowFcmToken.token = ShadowFcmToken.TOKEN
        StubServer.stop()
    }

    /** The FCM data of a chat message: "json" holds the payload the app reads. */
    private fun chatPush(fromUserId: Int, fromName: String, channel: String, text: String): RemoteMessage {
        // Payload fields are the encrypted chatMessage, the visible notification text in message,
        // originatingUser with userId and displayName, and channelName. The test with the
        // self-sent push shows that userId is checked against the signed-in user.
        val json = JsonObject().apply {
            addProperty("chatMessage", MessageAES256EncryptDecrypt.encrypt(text))
            addProperty("message", "$fromName sent you a message")
            add("originatingUser", JsonObject().apply { addProperty("userId", fromUserId); addProperty("displayName", fromName) })
            addProperty("channelName", channel)
        }
        // The whole payload travels as a single JSON string under the data key json.
        return RemoteMessage.Builder("nursegrid@fcm.googleapis.com").addData("json", json.toString()).build()
    }

    /**
     * The token FCM gave before sign-in is registered on Dana's channel and conversations
     * once she signs in; a rotated token takes its place, Log Out removes it, signing in again
     * registers it again.
     */
    @Test
    @Config(shadows = [ShadowFcmToken::class, ShadowPlayServicesInstalled::class])
    fun aTokenGivenBeforeSignInIsRegisteredForTheUser() {
        // Creating a conversation with SAM returns the channel name as the first entry of
        // payload.channels. The registration checked below must cover this channel.
        val channel = StubSession.call("POST", "/borg/conversations/$SAM", DANA)
            .getAsJsonObject("payload").getAsJsonArray("channels")[0].asString
        // Signing out first means onNewToken arrives while no user is signed in. The token then
        // has to be kept until the later sign-in registers it.
        UiTestSupport.signedOut()
        Robolectric.setupService(NGGcmIntentService::class.java).onNewToken(ShadowFcmToken.TOKEN)
        StubSession.signInThroughScreens("dana.reyes@mail.example")
        ActivityScenario.launch(CalendarActivity::class.java).use { scenario ->
            waitFor("the push registration") {
                // This is exact set equality. The token must be on DANA's uid channel and the one
                // conversation channel, and on nothing else.
                StubServerRecords.pushChannels(ShadowFcmToken.TOKEN) == setOf("uid$DANA", channel)
            }
            // Rotation works like this: the shadow now reports a new token, and onNewToken is
            // called with it as FCM would call it.
            ShadowFcmToken.token = "fcm-token-2"
            // A fresh service instance receives the new token, so nothing is carried over from the
            // first instance.
            Robolectric.setupService(NGGcmIntentService::class.java).onNewToken(ShadowFcmToken.token)
            waitFor("the new token") { "uid$DANA" in StubServerRecords.pushChannels(ShadowFcmToken.token) }

            // Log Out is triggered through the navigation menu's item action instead of a click on
            // a drawer view.
            scenario.activity().findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_logout, 0)
            // After logout, the uid channel must be gone from the registrations of the current,
            // rotated token.
            waitFor("the registration to go") { "uid$DANA" !in StubServerRecords.pushChannels(ShadowFcmToken.token) }
        }
        // Signing in again must register the rotated token, which ShadowFcmToken still reports,
        // and not the original TOKEN.
        StubSession.signInThroughScreens("dana.reyes@mail.example")
        ActivityScenario.launch(CalendarActivity::class.java).use {
            waitFor("the registration again") { "uid$DANA" in StubServerRecords.pushChannels(ShadowFcmToken.token) }
        }
    }

    @Test
    fun chatPushShowsANotificationThatOpensTheInbox() {
        val channel = StubSession.call("POST", "/borg/conversations/$SAM", DANA)
            .getAsJsonObject("payload").getAsJsonArray("channels")[0].asString
        // SAM writes in the channel first, so the conversation already has a message when the
        // inbox opens from the notification.
        StubSession.call("POST", "/borg/conversations/$channel/messages", SAM,
            "message" to MessageAES256EncryptDecrypt.encrypt("Running late"))
        val service = Robolectric.setupService(NGGcmIntentService::class.java)

        // Dana's own message coming back as a push is dropped.
        service.onMessageReceived(chatPush(DANA, "Dana Reyes", channel, "On my way"))
        // Zero notifications proves that the push whose userId equals the signed-in user was
        // discarded before anything was posted.
        assertEquals(0, notifications.allNotifications.size)

        service.onMessageReceived(chatPush(SAM, "Sam Patel", channel, "Running late"))
        // single() also fails if the self-sent push posted anything late, or if one push produced
        // two notifications.
        val posted = notifications.allNotifications.single()
        assertEquals("Sam Patel sent you a message", shadowOf(posted).contentText.toString())
        // savedIntent is the Intent wrapped by the PendingIntent, which is what a tap on the
        // notification would start.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MessagingActivity::class.java.name, tap.component!!.className)

        // Tapping it opens the inbox with Sam's conversation.
        ActivityScenario.launch<MessagingActivity>(tap).use { scenario ->
            scenario.activity().let { activity ->
                val inbox = activity.findViewById<RecyclerView>(R.id.recyclerview_message_inbox)
                // The inbox adapter can still be null while the screen loads. The check is
                // therefore null-safe and polled until the channel appears.
                waitFor("the conversation") {
                    (inbox.adapter as MessagingInboxAdapter?)?.messageInboxItems?.any { it.channelId == channel } == true
                }
            }
        }
    }
}
