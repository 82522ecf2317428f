/*
 * Robolectric tests that drive the colleagues screens against a stub server and check each result
 * by reading the server back. Every test gets a freshly started server with DANA signed in, and
 * tearDown stops it, so a block or an invite made in one test does not reach the next. A test
 * either seeds the server with a direct call before launching, or acts through views and activity
 * or fragment methods after launch. It then waits on a condition and queries the server with
 * colleaguesOf, whose raw JSON text is searched for a "userId":N substring.
 */
package com.pelrotix.nursegrid.android.web.ui.add_colleagues

import android.content.Context
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.MORGAN
import com.pelrotix.nursegrid.android.web.ui.StubSession.SAM
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import com.pelrotix.nursegrid.android.web.util.ColleaguesDataSharedPreference
import nursegrid.stubserver.StubServer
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
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The colleagues tab (browse, search and invite, accept, the badge) and
 * the blocked colleagues list, against the stub server. Dana (seed) has Sam as a favourite
 * colleague; Morgan is not her colleague.
 */
@RunWith(RobolectricTestRunner::class)
class ColleagueScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    /**
     * Application context shared by the favourites preference singleton and the data manager built
     * in the badge test.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The server is started before signIn in every test, and a new one is started for each test,
     * so seeded blocks and invites never carry over.
     */
    @Before
    fun setUp() {
        StubSession.startServer()
        StubSession.signIn(DANA)
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Returns the compact JSON text of GET /borg/colleagues/{type} as userId; callers match
     * "\"userId\":N" with no space after the colon, so with MORGAN's receivedInvites the check
     * looks for DANA's id in that exact form.
     */
    private fun colleaguesOf(userId: Int, type: String) =
        StubSession.call("GET", "/borg/colleagues/$type", userId).toString()

    /**
     * Takes the first ColleaguesTabFragment among the attached fragments; first() throws if none
     * is attached yet.
     */
    private fun tabFragment(activity: ColleaguesListTabActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<ColleaguesTabFragment>().first()

    @Test
    fun colleaguesTabListsTheFavouriteColleague() {
        ActivityScenario.launch(ColleaguesListTabActivity::class.java).use { scenario ->
            scenario.activity().let { activity ->
                waitFor("the favourites") {
                    // The favourites list comes from shared preferences, so this waits for the
                    // stored list to include SAM rather than for anything on screen.
                    ColleaguesDataSharedPreference.getInstance(context)?.getFavsList()?.any { it.userId == SAM } == true
                }
                val list = tabFragment(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view_colleague_search)
                waitFor("the list") { (list.adapter?.itemCount ?: 0) > 0 }
                // Leaving the screen and coming back keeps one content-card panel on each tab.
                scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
                // Both tab types are collected so the count checks that the round trip from
                // CREATED back to RESUMED added no extra tab fragment.
                val tabs = activity.supportFragmentManager.fragments.filter { it is ColleaguesTabFragment || it is SuggestedColleagueTabFragment }
                assertEquals(2, tabs.size)
                // A second content-card panel added on resume would raise this child count to 2.
                tabs.forEach { assertEquals(1, it.requireView().findViewById<ViewGroup>(R.id.com_braze_content_cards).childCount) }
            }
        }
    }

    @Test
    fun searchFindsMorganAndSendsAColleagueRequest() {
        ActivityScenario.launch(ColleaguesListTabActivity::class.java).use { scenario ->
            scenario.activity().let { activity ->
                activity.findViewById<SearchView>(R.id.search_view).setQuery("Morgan", true)
                val results = activity.findViewById<RecyclerView>(R.id.recycler_view_colleague_search)
                waitFor("the search result") { (results.adapter?.itemCount ?: 0) > 0 }
                // The add action is called directly with a Colleague that carries only MORGAN's id
                // and first name, not through a tap on the result row.
                activity.addColleagueClick(Colleague(userId = MORGAN, firstName = "Morgan"))
                // The request is checked from the receiver's side: DANA's id must appear in
                // MORGAN's receivedInvites.
                waitFor("the request at Morgan") { colleaguesOf(MORGAN, "receivedInvites").contains("\"userId\":$DANA") }
            }
        }
    }

    @Test
    fun focusingSearchOffersTheWorksiteFilter() {
        ActivityScenario.launch(ColleaguesListTabActivity::class.java).use { scenario ->
            scenario.activity().let { activity ->
                val search = activity.findViewById<SearchView>(R.id.search_view)
                // The SearchView is expanded and focused; the filter item is only expected to
                // become visible after that, hence the wait below.
                search.isIconified = false
                search.requestFocus()
                val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
                waitFor("the filter action") { toolbar.menu.findItem(MenuConstants.FILTER_ITEM_ID)?.isVisible == true }
                // nextStartedActivity returns the intent the activity last recorded, so a missing
                // start gives null and the assertion fails.
                toolbar.menu.performIdentifierAction(MenuConstants.FILTER_ITEM_ID, 0)
                assertEquals(ColleagueWorksiteFilterActivity::class.java.name,
                    shadowOf(activity).nextStartedActivity?.component?.className)
            }
        }
    }

    @Test
    fun incomingRequestRaisesTheBadgeAndIsAccepted() {
        // MORGAN invites DANA before launch, so the screen opens with one pending invite and a
        // badge count of 1.
        StubSession.call("POST", "/borg/colleagues/invite/$DANA", MORGAN)
        ActivityScenario.launch(ColleaguesListTabActivity::class.java).use { scenario ->
            scenario.activity().let { activity ->
                val dataManager = Injection.provideNGDataManager(NGApiService.ServiceCreator.newService(Gson()), context)
                waitFor("the colleague badge") { dataManager.getColleagueBadgeCount() == 1 }
                tabFragment(activity).acceptIncomingInvitation(MORGAN)
                waitFor("Morgan as a colleague") { colleaguesOf(DANA, "colleagues").contains("\"userId\":$MORGAN") }
                // After acceptance the invite must have left receivedInvites as well as appeared
                // in colleagues.
                assertFalse(colleaguesOf(DANA, "receivedInvites").contains("\"userId\":$MORGAN"))
            }
        }
    }

    @Test
    fun blockedColleagueIsUnblocked() {
        // DANA blocks SAM before launch, so the blocked list opens with exactly one row.
        StubSession.call("POST", "/borg/colleagues/block/$SAM", DANA)
        ActivityScenario.launch(BlockedColleaguesActivity::class.java).use { scenario ->
            scenario.activity().let { activity ->
                val list = activity.findViewById<RecyclerView>(R.id.blocked_colleagues_recyclerview)
                // The bound view holder is awaited as well as the count, because the !! on the
                // next line needs the row laid out at position 0.
                waitFor("the blocked colleague") { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
                list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.unblock_view).performClick()
                // Unblocking asks for confirmation in an alert dialog; its positive button
                // confirms.
                ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                waitFor("the empty list") { activity.findViewById<TextView>(R.id.no_blocked_colleagues).isShown }
            }
        }
        // The server is checked after the scenario has closed, once the unblock has already
        // emptied the on-screen list.
        assertFalse(colleaguesOf(DANA, "blockedColleagues").contains("\"userId\":$SAM"))
    }
}
