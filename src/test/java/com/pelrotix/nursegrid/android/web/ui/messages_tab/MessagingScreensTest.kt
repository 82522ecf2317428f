/*
 * Exercises the messaging screens under Robolectric against the server StubSession starts, with
 * DANA signed in before each test and the server stopped after it. The helpers seed conversations
 * through REST calls made as a chosen user. They read what a screen shows directly from its
 * RecyclerView adapters, and they press Send by dispatching a touch event. Most tests launch an
 * activity with a MessageInboxItem under the extra "channelConversation_object" and then poll with
 * waitFor until asynchronous chat updates reach an adapter. The tests that sign in through the
 * screens go the user's path, so the state stored during that sign-in is what the screens have to
 * work with.
 */
package com.pelrotix.nursegrid.android.web.ui.messages_tab

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.widget.ListView
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.MessageInboxItem
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.Screens6Session
import com.pelrotix.nursegrid.android.web.ui.ShadowPlayServicesInstalled
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.MORGAN
import com.pelrotix.nursegrid.android.web.ui.StubSession.SAM
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import com.pelrotix.nursegrid.android.web.ui.colleague_profile.ColleagueProfileActivity
import com.pelrotix.nursegrid.android.web.ui.colleague_profile.profile.ProfileFragment
import com.pelrotix.nursegrid.android.web.ui.invite_colleague.InviteColleagueActivity
import com.pelrotix.nursegrid.android.web.ui.messages_tab.conversation.ConversationChannelDetailsActivity
import com.pelrotix.nursegrid.android.web.ui.messages_tab.conversation.ConversationsListAdapter
import com.pelrotix.nursegrid.android.web.ui.messages_tab.create_conversation.NewConversationActivity
import com.pelrotix.nursegrid.android.web.ui.messages_tab.create_conversation.NewMessageColleagueSearchAdapter
import com.pelrotix.nursegrid.android.web.ui.messages_tab.message_inbox.MessagingActivity
import com.pelrotix.nursegrid.android.web.ui.messages_tab.message_inbox.MessagingInboxAdapter
import com.pelrotix.nursegrid.android.web.util.MessageAES256EncryptDecrypt
import nursegrid.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The message inbox and a conversation, starting one, sending, leaving, and the
 * unread badge, against the chat server of the stub server (REST plus PubNub).
 */
@RunWith(RobolectricTestRunner::class)
class MessagingScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    /**
     * The application context, used to build intents, look up string resources and open
     * SharedPreferenceManager.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StubSession.startServer()
        StubSession.signIn(DANA)
    }

    @After
    fun tearDown() = StubServer.stop()

    /** Dana starts a conversation with Sam, and Sam writes in it. */
    private fun conversationWithMessageFromSam(text: String): String {
        // The conversation is created as DANA and the message is posted as SAM, so from DANA's
        // side it holds one message from someone else. The text is sent encrypted, in the form the
        // app decrypts. The channel name is returned for the caller to open or inspect.
        val channel = StubSession.call("POST", "/borg/conversations/$SAM", DANA)
            .getAsJsonObject("payload").getAsJsonArray("channels")[0].asString
        StubSession.call("POST", "/borg/conversations/$channel/messages", SAM,
            "message" to MessageAES256EncryptDecrypt.encrypt(text))
        return channel
    }

    /**
     * The cast has no null check, so this helper only suits a screen whose inbox adapter is
     * already set.
     */
    private fun inboxAdapter(activity: Activity) =
        activity.findViewById<RecyclerView>(R.id.recyclerview_message_inbox).adapter as MessagingInboxAdapter

    private fun conversationTexts(activity: Activity): List<String> {
        // Every conversation item's message list is flattened into one list in adapter order. A
        // missing RecyclerView, adapter or list gives an empty result, so polling can begin before
        // the screen has loaded.
        val adapter = activity.findViewById<RecyclerView>(R.id.recyclerview_conversation_list)?.adapter as ConversationsListAdapter?
        return adapter?.mConversationsItemsList?.flatMap { it.message ?: arrayListOf() } ?: emptyList()
    }

    private fun pressSend(activity: Activity) {
        val send = activity.findViewById<TextView>(R.id.send_message_button)
        // The send button is driven by a single ACTION_DOWN at (0,0) rather than performClick. No
        // ACTION_UP follows it.
        send.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
    }

    /** On the new-conversation screen, picks the colleagues, writes the first message and sends it. */
    private fun startConversation(colleagueIds: List<Int>, text: String): MessageInboxItem {
        val intent = Intent(context, NewConversationActivity::class.java)
        // launchActivityForResult keeps the result code and data the screen sets when it finishes,
        // so they can be read after the activity block.
        ActivityScenario.launchActivityForResult<NewConversationActivity>(intent).use { scenario ->
            scenario.activity().let { activity ->
                val search = activity.findViewById<RecyclerView>(R.id.recycler_view_colleague_search)
                // This re-reads the adapter on every call, so each poll sees its current filtered
                // list. A null adapter gives an empty list.
                fun colleagues() = (search.adapter as NewMessageColleagueSearchAdapter?)?.mFilteredColleagues ?: emptyList()
                // Picking starts only once every requested colleague id is present, because
                // first() below throws when an id is missing.
                waitFor("the colleagues to pick from") { colleagues().map { it.userId }.containsAll(colleagueIds) }
                // Each colleague is picked through the activity's own click handler with the
                // matching object from the list.
                colleagueIds.forEach { id -> activity.onSearchedColleagueClick(colleagues().first { it.userId == id }) }
                activity.findViewById<EditText>(R.id.typed_message).setText(text)
                pressSend(activity)
                // The screen finishing itself is the signal that the conversation was created with
                // its first message.
                waitFor("the new conversation") { activity.isFinishing }
            }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            // The created conversation comes back as a parcelable MessageInboxItem, and !! fails
            // the test if the extra is absent.
            return scenario.result.resultData.getParcelableExtra("channelConversation_object")!!
        }
    }

    @Test
    fun newConversationIsCreatedWithTheFirstMessage() {
        val created = startConversation(listOf(SAM), "Hi Sam")
        // A one-to-one channel id is "uid" plus the creator's id, an underscore, then "uid" plus
        // the colleague's id, with the creator first. For example, ids 1 and 2 would give
        // uid1_uid2. latestMessage holds the plain text, not the encrypted form.
        assertEquals("uid${DANA}_uid$SAM", created.channelId)
        assertEquals("Hi Sam", created.latestMessage)
    }

    /** A group with two colleagues is created with its first message, and opens showing it. */
    @Test
    fun newGroupConversationOpensWithItsFirstMessage() {
        // MORGAN invites and DANA accepts, so MORGAN becomes DANA's colleague and can appear in
        // the colleague search that startConversation waits on.
        StubSession.call("POST", "/borg/colleagues/invite/$DANA", MORGAN)
        StubSession.call("POST", "/borg/colleagues/accept/$MORGAN", DANA)
        val created = startConversation(listOf(SAM, MORGAN), "Hi both")
        // As the profile screen does with the result, the new conversation opens.
        val open = Intent(context, MessagingActivity::class.java).putExtra("channelConversation_object", created)
        ActivityScenario.launch<MessagingActivity>(open).use { scenario ->
            waitFor("the first message") { conversationTexts(scenario.activity()).contains("Hi both") }
        }
    }

    @Test
    fun sentMessageArrivesInTheOpenConversation() {
        val channel = conversationWithMessageFromSam("Shift swap?")
        val open = Intent(context, MessagingActivity::class.java)
            .putExtra("channelConversation_object", MessageInboxItem(channelId = channel, channelRecipientsList = arrayListOf(SAM)))
        ActivityScenario.launch<MessagingActivity>(open).use { scenario ->
            scenario.activity().let { activity ->
                waitFor("the conversation") { conversationTexts(activity).contains("Shift swap?") }
                activity.findViewById<EditText>(R.id.typed_message).setText("Yes, I can")
                pressSend(activity)
                // The server publishes it to the channel, and the subscription brings it back.
                waitFor("the sent message") { conversationTexts(activity).contains("Yes, I can") }
            }
        }
    }

    @Test
    fun leavingAConversationRemovesTheUser() {
        val channel = conversationWithMessageFromSam("Hello")
        val details = Intent(context, ConversationChannelDetailsActivity::class.java)
            .putExtra("channelConversation_object", MessageInboxItem(channelId = channel, channelRecipientsList = arrayListOf(SAM)))
        ActivityScenario.launchActivityForResult<ConversationChannelDetailsActivity>(details).use { scenario ->
            scenario.activity().let { activity ->
                val participants = activity.findViewById<RecyclerView>(R.id.recyclerview_participants)
                waitFor("the participants") { (participants.adapter?.itemCount ?: 0) == 1 }
                // Leaving is reached through the view delete_worksite_button. It asks for
                // confirmation in an AlertDialog, and the dialog's positive button confirms.
                activity.findViewById<TextView>(R.id.delete_worksite_button).performClick()
                ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
                waitFor("the conversation to be left") { activity.isFinishing }
            }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            // On success the result carries RESULT_OK together with channel_deleted set to true.
            assertTrue(scenario.result.resultData.getBooleanExtra("channel_deleted", false))
        }
        // Dana is no longer in the conversation, so she cannot write to it.
        assertEquals(403, StubSession.status("POST", "/borg/conversations/$channel/messages", DANA, "message" to "x"))
    }

    @Test
    fun unreadMessagesSetTheInboxBadgeOnAnyScreen() {
        conversationWithMessageFromSam("Are you on tonight?")
        // InviteColleagueActivity is only used as a screen outside messaging. A count of 1 in
        // SharedPreferenceManager matches the single message from SAM.
        ActivityScenario.launch(InviteColleagueActivity::class.java).use {
            // BaseActivity starts PubNub outside the messaging screens and counts unread messages.
            waitFor("the unread count") { SharedPreferenceManager(context).getUserMessagesBadgeCount() == 1 }
        }
    }

    /**
     * Titles are read from the inbox rows that are currently bound, in display order, through
     * Screens6Session.rows.
     */
    private fun inboxTitles(activity: Activity) =
        Screens6Session.rows(activity.findViewById(R.id.recyclerview_message_inbox)).map { it.findViewById<TextView>(R.id.channel_title).text.toString() }

    /**
     * Signed in through the screens: the inbox names both one-to-one conversations before
     * any other screen is opened, and "Message" on a colleague's profile opens theirs under their name.
     */
    @Test
    @Config(shadows = [ShadowPlayServicesInstalled::class])
    fun inboxAndProfileMessageNameTheColleaguesOnAFreshSignIn() {
        // MORGAN becomes DANA's colleague before a one-to-one conversation with MORGAN is created.
        StubSession.call("POST", "/borg/colleagues/invite/$DANA", MORGAN)
        StubSession.call("POST", "/borg/colleagues/accept/$MORGAN", DANA)
        conversationWithMessageFromSam("Shift swap?")
        val withMorgan = StubSession.call("POST", "/borg/conversations/$MORGAN", DANA)
            .getAsJsonObject("payload").getAsJsonArray("channels")[0].asString
        StubSession.call("POST", "/borg/conversations/$withMorgan/messages", MORGAN, "message" to MessageAES256EncryptDecrypt.encrypt("Coffee?"))
        // The sign-in through the screens happens after the seeding. The inbox's first load
        // therefore already contains both conversations and has to name them from what that
        // sign-in stored.
        StubSession.signInThroughScreens("dana.reyes@mail.example")

        ActivityScenario.launch(MessagingActivity::class.java).use { scenario ->
            val activity = scenario.activity()
            // The titles are sorted because inbox order is not what this test checks, only that
            // both names are shown.
            waitFor("both conversations by name") { inboxTitles(activity).sorted() == listOf("Morgan Blake", "Sam Patel") }
        }
        // The colleague object comes as it was stored during sign-in. It is passed to the profile
        // as the parcelable extra, together with its id.
        val sam = SharedPreferenceManager(context).getUserColleagueById(SAM) as Parcelable
        val profile = Intent(context, ColleagueProfileActivity::class.java).putExtra("colleague_object", sam).putExtra("colleague_id", SAM)
        val message = ActivityScenario.launch<ColleagueProfileActivity>(profile).use { scenario ->
            val activity = scenario.activity()
            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
            // Menu item 1 only appears once the profile has loaded, so the test waits for it
            // before invoking it.
            waitFor("the profile menu") { toolbar.menu.findItem(1) != null }
            toolbar.menu.performIdentifierAction(1, 0)
            val options = activity.findViewById<ListView>(R.id.menu_options_listview)
            // The Message option is found by its string resource rather than by a fixed position
            // in the options list.
            options.performItemClick(null, (0 until options.count).first { options.getItemAtPosition(it) == context.getString(R.string.colleague_menu_message) }, 0)
            // The Intent the profile started is the value of the use block. It is then launched as
            // MessagingActivity below.
            shadowOf(activity).nextStartedActivity
        }
        ActivityScenario.launch<MessagingActivity>(message).use { scenario ->
            val activity = scenario.activity()
            waitFor("the conversation") { conversationTexts(activity).contains("Shift swap?") }
            // The toolbar shows the colleague's display name, not the channel id.
            assertEquals("Sam Patel", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
        }
    }

    /** Signed in through the screens: each message sent shows once in the conversation. */
    @Test
    @Config(shadows = [ShadowPlayServicesInstalled::class])
    fun eachSentMessageShowsOnce() {
        conversationWithMessageFromSam("Shift swap?")
        StubSession.signInThroughScreens("dana.reyes@mail.example")
        ActivityScenario.launch(MessagingActivity::class.java).use { scenario ->
            val activity = scenario.activity()
            waitFor("the conversation in the inbox") { inboxTitles(activity) == listOf("Sam Patel") }
            // Clicking the first row's channel layout opens the conversation inside the same
            // MessagingActivity.
            Screens6Session.rows(activity.findViewById(R.id.recyclerview_message_inbox))[0].findViewById<View>(R.id.inbox_channel_layout).performClick()
            waitFor("the conversation") { conversationTexts(activity).contains("Shift swap?") }
            for (text in listOf("Yes, I can", "See you at seven")) {
                activity.findViewById<EditText>(R.id.typed_message).setText(text)
                pressSend(activity)
                // Each message is awaited before the next one is typed, so the two sends never
                // overlap.
                waitFor("the sent message") { conversationTexts(activity).contains(text) }
            }
            // A second subscription delivered its copies seconds later, when the client reconnected it.
            val settled = System.currentTimeMillis() + 4000
            waitFor("time for any copies") { System.currentTimeMillis() > settled }
            assertEquals(listOf("Shift swap?", "Yes, I can", "See you at seven"), conversationTexts(activity))
        }
    }
}
