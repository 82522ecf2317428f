/*
 * Drives LandingActivity through its email, password, name and provider steps against a stub
 * server shared by the class, using Robolectric controllers and shadows to read started intents,
 * dialogs and toasts. Each test begins signed out and online, and app singletons are reset
 * afterwards. Tests that need an existing session write a user id and token into
 * SharedPreferenceManager before building the activity. Accounts are created directly through
 * NGApiService with a SHA-256 hex of the password. Results are checked on screen and, where it
 * matters, by querying the server afterwards.
 */
package com.pelrotix.nursegrid.android.web.ui.landing

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.ShadowPlayServicesInstalled
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel
import com.pelrotix.nursegrid.android.web.ui.landing.s_s_o.SSOActivity
import com.pelrotix.nursegrid.android.web.ui.notification_options.NotificationSettingsActivity
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The sign-in screens (LandingActivity with its email, password and name steps)
 * against the stub server. Seed users sign in with Nurse#2024; they work at a managed department
 * whose terms must be accepted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServicesInstalled::class])
class LandingFlowTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubSession.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = UiTestSupport.stopServer()

        // Each test signs in as its own seed user: the server keeps answers (the terms) for the class.
        const val DANA = "dana.reyes@mail.example"
        /**
         * Typed as-is into the forms, and hashed with sha256 for direct API sign-ups.
         */
        const val PASSWORD = "Nurse#2024"
    }

    /**
     * The application context serves string lookups, intents and the shared preferences.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Hex-encodes the SHA-256 digest of the text's UTF-8 bytes, two lowercase digits per byte, so
     * the result is always 64 characters.
     */
    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun startLanding(screenIndex: Int = 0): ActivityController<LandingActivity> {
        // SIGNUP_LOGIN_INDEX picks the flow the activity opens. Sign-in tests use the default 0,
        // and the sign-up test passes 1.
        val intent = Intent(context, LandingActivity::class.java).putExtra("SIGNUP_LOGIN_INDEX", screenIndex)
        val controller = Robolectric.buildActivity(LandingActivity::class.java, intent).setup()
        // setup only drives the lifecycle, and the fragment's view arrives later. Once this
        // returns, callers can look up the email step's views by id.
        StubSession.waitFor("email step") {
            controller.get().supportFragmentManager.findFragmentByTag("LANDING_SCREEN_FRAGMENT")?.view != null
        }
        return controller
    }

    /** Types the email into the email step and presses Next. */
    private fun enterEmail(activity: LandingActivity, email: String) {
        activity.findViewById<AutoCompleteTextView>(R.id.email_edit_text).setText(email)
        activity.findViewById<Button>(R.id.button_next).performClick()
    }

    /**
     * Null until the email step has moved on, and its view is null until it is laid out, so
     * callers wait on `?.view`.
     */
    private fun passwordStep(activity: LandingActivity) =
        activity.supportFragmentManager.findFragmentByTag("EMAIL_PASSWORD_INPUT_FRAGMENT")

    /**
     * Returns the most recent AlertDialog even if it has been dismissed, so callers also check
     * isShowing.
     */
    private fun latestDialog(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()

    /** The organisation's terms, shown in their own dialog with Accept and Decline. */
    private fun termsDialog(): Dialog? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.text_terms_and_conditions_content) != null }

    /**
     * Each call removes the next recorded start. The waits below keep the first non-null result so
     * a later poll does not lose it.
     */
    private fun nextStarted(activity: LandingActivity): Intent? = shadowOf(activity).nextStartedActivity

    @After
    fun nextAppStartsClean() = UiTestSupport.resetAppSingletons()

    @Before
    fun freshApp() {
        UiTestSupport.signedOut()
        UiTestSupport.online()
    }

    @Test
    fun aStoredLoginIsCheckedAgainAndOpensTheCalendar() {
        // A new account works nowhere yet, so no terms stand between it and the calendar.
        val signUp = runBlocking {
            // Signed up straight through the API rather than the screens, so only the stored-login
            // path is exercised.
            NGApiService.ServiceCreator.newService().signUp("Rae", "Lind", "rae.lind@mail.example", sha256(PASSWORD), "")
        }
        // The id and token are written before the activity is built, so it starts as a returning
        // user and verifies the stored session.
        SharedPreferenceManager(context).storeUserId(signUp.payload.userId)
        SharedPreferenceManager(context).storeUserToken(signUp.payload.clientToken!!)

        // No extras are given, so the activity decides from the stored session alone.
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()

        var started: Intent? = null
        // `started ?:` keeps the intent once found, because nextStarted removes it from the
        // shadow's queue.
        StubSession.waitFor("calendar") { started = started ?: nextStarted(activity); started != null }
        assertEquals(CalendarActivity::class.java.name, started!!.component?.className)
    }

    @Test
    fun aKnownEmailLeadsToThePasswordStep() {
        val activity = startLanding().get()
        enterEmail(activity, DANA)
        StubSession.waitFor("password step") { passwordStep(activity)?.view != null }
    }

    @Test
    fun signingInWithThePasswordOpensTheCalendar() {
        val activity = startLanding().get()
        enterEmail(activity, DANA)
        StubSession.waitFor("password step") { passwordStep(activity)?.view != null }

        activity.findViewById<AutoCompleteTextView>(R.id.edit_text_password).setText(PASSWORD)
        // The search is scoped to the password fragment's view because the email step's Next
        // button shares the id button_next.
        passwordStep(activity)!!.requireView().findViewById<Button>(R.id.button_next).performClick()

        // Dana's department asks for its terms first; accepting them lets the sign-in go on.
        StubSession.waitFor("terms dialog") { termsDialog() != null }
        // Accepting lets the pending sign-in continue to the calendar. Without it, the wait below
        // times out.
        termsDialog()!!.findViewById<Button>(R.id.button_accept_terms_and_conditions).performClick()
        var started: Intent? = null
        StubSession.waitFor("calendar") { started = started ?: nextStarted(activity); started != null }
        assertEquals(CalendarActivity::class.java.name, started!!.component?.className)
        // The stored current user id must be 2, the id the stub server gives the DANA seed user.
        assertEquals(2, Injection.provideNGDataManager(NGApiService.ServiceCreator.newService(), context).getCurrentUserId())
    }

    @Test
    fun forgotPasswordSendsTheResetMail() {
        val activity = startLanding().get()
        enterEmail(activity, DANA)
        StubSession.waitFor("password step") { passwordStep(activity)?.view != null }

        // The link shows its words, so it takes up room on the screen and can be tapped.
        val link = activity.findViewById<TextView>(R.id.forgot_password)
        // A view can be shown but not yet measured. width > 0 waits for layout so the click lands
        // on a laid-out link.
        StubSession.waitFor("the forgot-password link") { link.isShown && link.width > 0 }
        assertEquals(context.getString(R.string.forgot_password), link.text.toString())
        link.performClick()

        // Only the latest AlertDialog is checked, so it must be the reset-mail one and still
        // showing.
        StubSession.waitFor("reset mail dialog") { latestDialog()?.isShowing == true }
        assertEquals(context.getString(R.string.check_your_email), shadowOf(latestDialog()).title.toString())
        val message = shadowOf(latestDialog()).message.toString()
        // The message is passed as the failure text, so a mismatch prints what the dialog said.
        assertTrue(message, message.contains(DANA))
        assertTrue(message.startsWith(context.getString(R.string.reset_link_text1)))
    }

    @Test
    fun signingUpWithANewEmailGoesOnToTheNotificationSettings() {
        // Index 1 opens the sign-up flow, so an unknown email leads on to the name step.
        val activity = startLanding(screenIndex = 1).get()
        enterEmail(activity, "kit.owens@mail.example")
        StubSession.waitFor("name step") {
            activity.supportFragmentManager.findFragmentByTag("NAME_INPUT_FRAG_TAG")?.view != null
        }

        activity.findViewById<AutoCompleteTextView>(R.id.first_name_edit_text).setText("Kit")
        activity.findViewById<AutoCompleteTextView>(R.id.edit_text_last_name).setText("Owens")
        activity.findViewById<AutoCompleteTextView>(R.id.create_password_edit_text).setText(PASSWORD)
        activity.findViewById<AutoCompleteTextView>(R.id.confirm_password_edit_text).setText(PASSWORD)
        // Again the fragment's own Next button, because the email step's button shares its id.
        activity.supportFragmentManager.findFragmentByTag("NAME_INPUT_FRAG_TAG")!!.requireView()
            .findViewById<Button>(R.id.button_next).performClick()

        var started: Intent? = null
        StubSession.waitFor("notification settings") { started = started ?: nextStarted(activity); started != null }
        assertEquals(NotificationSettingsActivity::class.java.name, started!!.component?.className)
        // Confirms on the server that the account typed in through the screens now exists.
        val user = runBlocking { NGApiService.ServiceCreator.newService().verifyEmail("kit.owens@mail.example") }
        assertTrue(user.payload!!.existing)
    }

    @Test
    fun decliningTheTermsSignsTheUserOut() {
        // A stored id and its seed token make the activity check the session at once, which brings
        // up this user's department terms.
        SharedPreferenceManager(context).storeUserId(4)
        SharedPreferenceManager(context).storeUserToken("seed-token-sam")

        Robolectric.buildActivity(LandingActivity::class.java).setup().get()

        StubSession.waitFor("terms dialog") { termsDialog() != null }
        val terms = termsDialog()!!.findViewById<TextView>(R.id.text_terms_and_conditions_content).text.toString()
        // The text is passed as the failure message, so the shown terms are printed if they begin
        // differently.
        assertTrue(terms, terms.startsWith("Riverside Health scheduling terms"))
        // The user's emails load alongside; the one on file is kept for the next sign-in.
        val dataManager = Injection.provideNGDataManager(NGApiService.ServiceCreator.newService(), context)
        // The decline waits until the current user's emails have loaded, since the remembered
        // email checked at the end comes from them.
        StubSession.waitFor("emails") { !dataManager.getCurrentUser()?.emails.isNullOrEmpty() }
        termsDialog()!!.findViewById<Button>(R.id.button_decline_terms_and_conditions).performClick()

        // Declining clears the auth token. Both null and empty count as signed out.
        assertTrue(dataManager.getAuthToken().isNullOrEmpty())
        assertEquals("sam.patel@mail.example", SharedPreferenceManager(context).getRememberedEmails())
    }

    /** The clickable cover over a sign-in network's row (the row of the given label). */
    private fun networkRow(activity: LandingActivity, labelId: Int): View =
        (activity.findViewById<View>(labelId).parent.parent as ViewGroup).getChildAt(1)

    /**
     * The provider list loads asynchronously. Tests wait on this before clicking a network row.
     */
    private fun providersLoaded(activity: LandingActivity): Boolean {
        val fragment = activity.supportFragmentManager.findFragmentByTag("LANDING_SCREEN_FRAGMENT")!!
        // A ViewModelProvider scoped to the fragment returns the instance the fragment itself
        // uses, so this reads its loaded state.
        return ViewModelProvider(fragment)[LandingFragmentViewModel::class.java].getSSOEnabledNetworks().isNotEmpty()
    }

    @Test
    fun aFacebookSignInThatIsCancelledSaysSo() {
        val activity = startLanding().get()
        StubSession.waitFor("providers") { providersLoaded(activity) }

        // networkRow goes from the label up two parents and takes child 1, the clickable cover. A
        // change to that row's layout breaks this lookup.
        networkRow(activity, R.id.text_view_facebook).performClick()
        StubSession.waitFor("facebook screen") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val facebook = shadowOf(activity).nextStartedActivityForResult
        // The sign-in service isn't reachable here, so it answers as cancelled.
        shadowOf(activity).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null)

        // A cancelled result shows the canceled toast and leaves the landing fragment visible so
        // another network can be picked.
        assertEquals(context.getString(R.string.canceled), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.supportFragmentManager.findFragmentByTag("LANDING_SCREEN_FRAGMENT")!!.isVisible)
    }

    @Test
    fun anOrganisationsSingleSignOnOpensItsWebSignIn() {
        val activity = startLanding().get()
        StubSession.waitFor("providers") { providersLoaded(activity) }

        // The employer row opens the list of organisation networks rather than starting a screen.
        networkRow(activity, R.id.text_view_employer).performClick()
        val networks = activity.findViewById<ListView>(R.id.sso_networks_listview)
        // The list becomes visible after the click and must hold exactly one network from the stub
        // providers.
        StubSession.waitFor("network list") { networks.visibility == View.VISIBLE && networks.adapter?.count == 1 }
        assertEquals("riverside", networks.adapter.getItem(0))
        // performItemClick calls the list's item listener directly for position 0, with no touch
        // event.
        networks.performItemClick(networks.getChildAt(0), 0, 0)

        // The picked network's name forms the route below, auth/sso/ followed by riverside.
        val sso = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SSOActivity::class.java.name, sso.intent.component?.className)
        assertEquals("auth/sso/riverside", sso.intent.getStringExtra("SSO_AUTH_ROUTE"))
    }

    /** An email of an organisation with its own web login leads from the email step to that login page. */
    @Test
    fun theEmailStepLoadsTheOrganisationsLoginPage() {
        // Riverside Health's staff sign in through its identity provider (the seed's riverside provider).
        val email = "lee.hart@riverside-health.example"
        // The account is created first so the email is known when typed, letting the email step
        // send it to its organisation's login.
        runBlocking { NGApiService.ServiceCreator.newService().signUp("Lee", "Hart", email, sha256(PASSWORD), "") }
        val landing = startLanding().get()
        enterEmail(landing, email)
        var sso: Intent? = null
        StubSession.waitFor("the web login") { sso = sso ?: nextStarted(landing); sso != null }
        assertEquals(SSOActivity::class.java.name, sso!!.component?.className)

        // The SSO screen is built from the captured intent. Robolectric's WebView does not fetch
        // pages, so the last URL it was told to load is requested over plain HTTP.
        val page = Robolectric.buildActivity(SSOActivity::class.java, sso).setup().get()
        val url = shadowOf(page.findViewById<WebView>(R.id.wv)).lastLoadedUrl
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            assertEquals(200, response.code)
            response.body!!.string()
        }
        // The login page must come back with the typed email prefilled as an input's value.
        assertTrue(html.contains("value=\"$email\""))
    }
}
