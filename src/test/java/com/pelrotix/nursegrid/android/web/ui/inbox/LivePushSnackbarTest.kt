/*
 * Runs the inbox screen under Robolectric against the stub server, posts a swap push through the
 * application's emit path, and checks the snackbar's text and that its action starts the swap
 * details screen for swap 1200. setUp swaps the private bus field of the NotificationsEventBus
 * singleton for a fresh subject, then starts the server and signs in. Only the screen launched
 * here subscribes to the new subject. The test holds no reference to the snackbar, so it finds it
 * by walking the decor view tree.
 */
package com.pelrotix.nursegrid.android.web.ui.inbox

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.snackbar.Snackbar
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.notifications.NotificationsEventBus
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.notifications.RxEventBus
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import com.pelrotix.nursegrid.android.web.ui.swap_details.SwapDetailsActivity
import nursegrid.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject

/**
 * A swap push arriving while the inbox is open shows an in-app snackbar (once the
 * notification preferences have loaded and in-app notifications are on) whose "View" action opens
 * the swap.
 */
@RunWith(RobolectricTestRunner::class)
class LivePushSnackbarTest {

    /**
     * StubSession.choosePort runs once before any test in the class. The per-test setUp then
     * starts the server on it.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    @Before
    fun setUp() {
        // Activities that earlier tests left resumed are still subscribed to the process-wide push
        // bus and would show the push too, holding the one snackbar slot; the bus starts empty here.
        RxEventBus::class.java.getDeclaredField("bus").apply { isAccessible = true }
            .set(NotificationsEventBus, SerializedSubject(PublishSubject.create<Any>()))
        // The reflection targets the singleton object, so every later subscriber, including the
        // activity launched in the test, attaches to the new subject and not the old one.
        StubSession.startServer()
        StubSession.signIn(DANA)
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Depth-first search. It returns the view itself when it is a SnackbarLayout, otherwise the
     * first match among a group's children in index order, and null for a leaf or for a tree with
     * no snackbar.
     */
    private fun snackbarIn(view: View): Snackbar.SnackbarLayout? = when (view) {
        is Snackbar.SnackbarLayout -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { snackbarIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun swapPushShowsASnackbarThatOpensTheSwap() {
        ActivityScenario.launch(InboxTabActivity::class.java).use { scenario ->
            scenario.activity().let { activity ->
                // The push's "json" as NGGcmIntentService hands it on while the app is visible.
                val clientData = """{"swap":{"swapId":1200,"swapGroupId":1100,"statusId":0,"typeId":0,""" +
                    """"originatingUserId":4,"targetUserId":2},"message":"Sam Patel offered you a shift"}"""
                // The screen subscribes to pushes on a background thread once it resumes, and a push
                // posted before that reaches no one, so it is posted until the screen has taken it.
                waitFor("the push taken by the screen") {
                    // The block is true once the activity holds a snackbar value. Otherwise it
                    // emits the push again, and `let { false }` turns the emit's result into false
                    // so waitFor retries. After the value is set, `||` short-circuits, so no
                    // further push is emitted.
                    activity.snackBarNotificationValue != null ||
                        NurseGridApplication.emitNotification(clientData, "Sam Patel offered you a shift").let { false }
                }
                // The value being set does not mean the view exists yet. The bar is shown later,
                // so it is awaited separately before the `!!` below.
                waitFor("the snackbar") { snackbarIn(activity.window.decorView) != null }
                val bar = snackbarIn(activity.window.decorView)!!
                assertEquals("Sam Patel offered you a shift", bar.findViewById<TextView>(R.id.snackbar_text).text.toString())
                val action = bar.findViewById<TextView>(R.id.snackbar_action)
                assertEquals("View", action.text.toString())
                action.performClick()
                // Robolectric records the startActivity call made by the action's click rather
                // than launching the screen, so the intent is read back from the shadow.
                val opened = shadowOf(activity).nextStartedActivity
                assertEquals(SwapDetailsActivity::class.java.name, opened.component!!.className)
                // A default of -1 makes a missing extra fail the assertion instead of matching.
                assertEquals(1200, opened.getIntExtra("SELECTED_SWAP_ID", -1))
            }
        }
    }
}
