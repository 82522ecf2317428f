/*
 * Checks two things. First, a Braze content card with a "deeplink" extra, shown in the inbox
 * Updates tab, opens notification settings when its link is tapped. Second, BrazeDeeplinkHandler
 * maps the "inbox_updates" and "colleagues" keys to their screens. The card is built locally and
 * pushed straight into the Updates fragment, so no card comes from the stub server. Started
 * activities are read from the application's Robolectric shadow, and that queue is cleared before
 * an action so the next recorded intent is the one the action caused.
 */
package com.pelrotix.nursegrid.android.web.ui.inbox

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.braze.enums.CardKey
import com.braze.models.cards.ShortNewsCard
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import com.pelrotix.nursegrid.android.web.ui.add_colleagues.ColleaguesListTabActivity
import com.pelrotix.nursegrid.android.web.ui.user_notifications.NotificationSettingActivity
import com.pelrotix.nursegrid.android.web.util.BrazeDeeplinkHandler
import nursegrid.stubserver.StubServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A Braze content card in the inbox "Updates" tab whose "deeplink" extra opens a screen,
 * and the deep-link keys that lead to this part's screens.
 */
@RunWith(RobolectricTestRunner::class)
class ContentCardDeepLinkTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    /**
     * The application's shadow records the activities that both the card link and the handler
     * start, so intents are read from it.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StubSession.startServer()
        StubSession.signIn(DANA)
    }

    @After
    fun tearDown() = StubServer.stop()

    /** A content card as Braze delivers it (short keys), shown on the inbox page. */
    private fun card(deeplink: String) = ShortNewsCard(
        JSONObject()
            .put("id", "card-$deeplink").put("tp", "short_news")
            .put("ca", System.currentTimeMillis() / 1000).put("ea", -1)
            .put("v", true).put("cl", false).put("p", false).put("db", true).put("uw", false)
            .put("tt", "Stay in the loop").put("ds", "Choose how we reach you").put("i", "").put("u", "").put("dm", "")
            .put("e", JSONObject().put("page", "inbox_updates").put("deeplink", deeplink)),
        CardKey.Provider(true)
    )

    @Test
    fun contentCardDeepLinkOpensNotificationSettings() {
        ActivityScenario.launch(InboxTabActivity::class.java).use { scenario ->
            scenario.activity().let { activity ->
                val updates = activity.supportFragmentManager.fragments.filterIsInstance<UpdatesTabFragment>().first()
                val cards = updates.requireView().findViewById<RecyclerView>(R.id.com_braze_content_cards_recycler)
                // Cards are handed to the fragment directly, and the list binds them later, so the
                // row is awaited before it is read.
                updates.updateContentCards(listOf(card("me_notification_settings")))
                waitFor("the card") {
                    // The list must be visible and also have row 0 bound. Either condition alone
                    // is not enough to read the row.
                    cards.visibility == View.VISIBLE && cards.findViewHolderForAdapterPosition(0) != null
                }
                val row = cards.findViewHolderForAdapterPosition(0)!!.itemView
                assertEquals("Stay in the loop", row.findViewById<TextView>(R.id.content_card_title).text.toString())
                // Clears earlier recorded starts so that the next read returns the intent caused
                // by this click.
                shadowOf(app).clearNextStartedActivities()
                row.findViewById<View>(R.id.content_card_link).performClick()
                val opened = shadowOf(app).nextStartedActivity
                assertEquals(NotificationSettingActivity::class.java.name, opened.component!!.className)
                // The opened screen learns how it was reached through the "navigated_from" extra,
                // checked here by value.
                assertEquals("apps_flyer_link", opened.getStringExtra("navigated_from"))
            }
        }
    }

    @Test
    fun deepLinkKeysOpenTheInboxAndColleagues() {
        shadowOf(app).clearNextStartedActivities()
        // Each key uses a new handler. Both intents land on the application's queue in order.
        BrazeDeeplinkHandler().assignIntentToDeepLink("inbox_updates")
        val inbox = shadowOf(app).nextStartedActivity
        assertEquals(InboxTabActivity::class.java.name, inbox.component!!.className)
        BrazeDeeplinkHandler().assignIntentToDeepLink("colleagues")
        // This read returns the colleagues intent because the inbox intent was already taken from
        // the queue.
        assertEquals(ColleaguesListTabActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The inbox opened from the link shows its tabs.
        ActivityScenario.launch<InboxTabActivity>(Intent(inbox).setFlags(0)).use { scenario ->
            scenario.activity().let { activity ->
                waitFor("the updates tab") { activity.supportFragmentManager.fragments.any { it is UpdatesTabFragment } }
            }
        }
    }
}
