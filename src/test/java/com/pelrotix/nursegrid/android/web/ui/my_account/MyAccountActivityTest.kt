/*
 * Drives the My Account screen under Robolectric against a stub server, checking each outcome both
 * on screen and on the server. Setup stores Dana's user id and token, so every screen opens
 * already signed in. Teardown resets app singletons. The helpers open the screen from the calendar
 * drawer, find and tap the toolbar's Save, and fill the three password fields. They also ask the
 * server directly whether a password signs in. Tests never sleep: each step waits on view-model
 * responses or on views being shown.
 */
package com.pelrotix.nursegrid.android.web.ui.my_account

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Switch
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.ShadowPlayServicesInstalled
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarSession
import com.pelrotix.nursegrid.android.web.util.Status
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.security.MessageDigest

/** My Account, where the user keeps their emails, phone numbers, profile privacy and password. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServicesInstalled::class])
class MyAccountActivityTest {

    /**
     * The stub server is started once before all tests in the class and stopped once after them,
     * through two different helpers.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubSession.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = UiTestSupport.stopServer()

        /**
         * Dana's seeded user id and token, used both as the signed-in user and on direct API
         * calls.
         */
        const val DANA_ID = 2
        const val DANA_TOKEN = "seed-token-dana"
    }

    /**
     * A separate service client that lets the tests query the server directly, apart from the
     * screen under test.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val api = NGApiService.ServiceCreator.newService()

    /**
     * Signing out comes first so that the id and token stored below are not cleared by it.
     */
    @Before
    fun signedIn() {
        UiTestSupport.signedOut()
        UiTestSupport.online()
        SharedPreferenceManager(context).storeUserId(DANA_ID)
        SharedPreferenceManager(context).storeUserToken(DANA_TOKEN)
    }

    /**
     * Clears state held in app singletons so it does not reach the next test.
     */
    @After
    fun nextAppStartsClean() = UiTestSupport.resetAppSingletons()

    /** The view model whose answers the account screen shows. */
    private fun accountOf(activity: MyAccountActivity): MyAccountViewModel =
        ViewModelProvider(activity.supportFragmentManager.findFragmentByTag("PROFILE_FRAGMENT")!!)[MyAccountViewModel::class.java]

    /** The calendar's drawer item "My Account", once the account's email shows and its numbers have loaded. */
    private fun openFromTheDrawer(): MyAccountActivity {
        // setup() takes the calendar through creation to resumed, so its drawer exists.
        val calendar = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        // Selecting the drawer item makes the calendar start My Account, and Robolectric records
        // that intent instead of launching it.
        calendar.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_my_account, 0)
        // The recorded intent builds the activity, so it gets the same extras a launch from the
        // drawer would.
        val activity = Robolectric.buildActivity(MyAccountActivity::class.java, shadowOf(calendar).nextStartedActivity).setup().get()
        val account = accountOf(activity)
        // Ready means the first email field holds Dana's seeded address and the numbers request
        // has succeeded; callers type only after both.
        StubSession.waitFor("the account's email and numbers") {
            activity.findViewById<EditText>(R.id.edit_text_email1).text.toString() == "dana.reyes@mail.example" &&
                account.userNumbersResponse.value?.status == Status.SUCCESS
        }
        return activity
    }

    /** Taps Save as the toolbar shows it; a disabled item does nothing. */
    private fun tapSave(activity: MyAccountActivity) {
        // findViewsWithText appends to the list, so it is cleared on each check to drop views
        // found by earlier checks.
        val items = ArrayList<View>()
        StubSession.waitFor("Save in the toolbar") {
            items.clear()
            // Matches toolbar views by their text against the localized Save string.
            activity.findViewById<Toolbar>(R.id.toolbar).findViewsWithText(items, context.getString(R.string.save), View.FIND_VIEWS_WITH_TEXT)
            items.any { it.isShown }
        }
        // Only a shown match is clicked, and hidden matches are skipped.
        items.first { it.isShown }.performClick()
    }

    /**
     * confirm defaults to new, so a call without it types a matching pair.
     */
    private fun typePasswords(activity: MyAccountActivity, current: String, new: String, confirm: String = new) {
        activity.findViewById<EditText>(R.id.edit_text_current_password).setText(current)
        activity.findViewById<EditText>(R.id.edit_text_new_password).setText(new)
        activity.findViewById<EditText>(R.id.edit_text_new_password_confirm).setText(confirm)
    }

    private fun openChangePassword(activity: MyAccountActivity) {
        activity.findViewById<View>(R.id.change_password_textview).performClick()
        // The field is read with ?. because it may not exist until the change-password screen is
        // up.
        StubSession.waitFor("change password screen") { activity.findViewById<EditText>(R.id.edit_text_current_password)?.isShown == true }
    }

    /**
     * Opens the screen, types a matching new pair and taps Save; the caller waits for the outcome.
     */
    private fun changePassword(activity: MyAccountActivity, current: String, new: String) {
        openChangePassword(activity)
        typePasswords(activity, current, new)
        tapSave(activity)
    }

    /**
     * Signs in directly with the SHA-256 hex of the password and returns only the HTTP code: 200
     * means accepted, 401 means refused.
     */
    private fun signInCode(password: String): Int = runBlocking { api.signIn("dana.reyes@mail.example", sha256(password)) }.code()

    @Test
    fun theSecondEmailAndTwoNumbersSavedAtOnceReloadTheScreenEveryTime() {
        val activity = openFromTheDrawer()
        repeat(5) { round ->
            ShadowToast.reset()
            activity.findViewById<EditText>(R.id.edit_text_email2).setText("dana.home$round@mail.example")
            activity.findViewById<EditText>(R.id.edit_text_mobile_number1).setText("555-201-770$round")
            activity.findViewById<EditText>(R.id.edit_text_mobile_number2).setText("555-301-770$round")
            tapSave(activity)

            // The screen's reload stores the server's lists on the device: all three rows were saved
            // (the two numbers in the order the server took them).
            StubSession.waitFor("round $round saved and reloaded") {
                // Read inside the check, so each attempt sees the user as currently stored.
                val user = CalendarSession.dataManager().currentUser
                // Numbers are compared as a set, but emails as an ordered list: the primary
                // address first, then the new second one.
                ShadowToast.getTextOfLatestToast() == context.getString(R.string.update_success_message) &&
                    user?.mobileNumbers?.map { it.phoneNumber }?.toSet() == setOf("555-201-770$round", "555-301-770$round") &&
                    user?.emails?.map { it.email } == listOf("dana.reyes@mail.example", "dana.home$round@mail.example")
            }
        }
    }

    @Test
    fun theSwitchMakesTheProfilePrivate() {
        // Launched directly rather than from the drawer, because this test only reads the privacy
        // switch.
        val activity = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        val privacy = activity.findViewById<Switch>(R.id.profile_privacy_switch_view)
        // The switch shows the server's answer before the user taps it.
        val account = accountOf(activity)
        StubSession.waitFor("profile status") { account.privateProfileStatusResponse.value?.status == Status.SUCCESS }

        privacy.performClick()

        // The server keeps the profile private, and the switch stays on once the app has its answer.
        StubSession.waitFor("private") {
            // The app's update response and a fresh server read for Dana's own profile, made with
            // her token, must both agree.
            account.updateProfileStatusResponse.value?.status == Status.SUCCESS &&
                runBlocking { api.getUserPrivateProfileStatus(DANA_ID, DANA_TOKEN, DANA_ID) }.payload?.isProfilePrivate == true
        }
        // Asserted only after the update succeeded, so the switch reflects the app's handling of
        // the answer.
        assertEquals(true, privacy.isChecked)
    }

    @Test
    fun thePasswordIsChangedTwiceFromItsOwnScreensSave() {
        val activity = openFromTheDrawer()

        // A new password that breaks the rules is not offered to Save, even when the confirmation matches it.
        openChangePassword(activity)
        // Types a valid new password with the confirmation "night", then overwrites the new field
        // with "night". The pair now matches, but the new password breaks the rules.
        typePasswords(activity, "Nurse#2024", "Night-Shift#9", "night")
        activity.findViewById<EditText>(R.id.edit_text_new_password).setText("night")
        val save = ArrayList<View>()
        StubSession.waitFor("Save not offered") {
            save.clear()
            activity.findViewById<Toolbar>(R.id.toolbar).findViewsWithText(save, context.getString(R.string.save), View.FIND_VIEWS_WITH_TEXT)
            // Save must be found yet disabled, so a missing item cannot pass for a refused one.
            save.isNotEmpty() && save.none { it.isEnabled }
        }
        tapSave(activity)
        // 401 for "night" shows the tap sent no password change.
        assertEquals(401, signInCode("night"))

        // A wrong current password is refused and the screen stays.
        typePasswords(activity, "Not-Mine#1", "Night-Shift#9")
        tapSave(activity)
        // The refusal is recognized by the alert's title; ?. covers the time before any alert
        // exists.
        StubSession.waitFor("the refusal") { shadowOf(ShadowAlertDialog.getLatestAlertDialog())?.title?.toString() == context.getString(R.string.pwd_error_title) }
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        // The refused request did not set the new password.
        assertEquals(401, signInCode("Night-Shift#9"))

        // Only the current password is corrected; the new pair from the previous step stays in the
        // fields.
        activity.findViewById<EditText>(R.id.edit_text_current_password).setText("Nurse#2024")
        tapSave(activity)
        // The account's first email field showing again marks a successful save.
        StubSession.waitFor("back on the account") { activity.findViewById<EditText>(R.id.edit_text_email1).isShown }
        assertEquals(200, signInCode("Night-Shift#9"))

        // The second change starts from the password just set, which confirms the first change is
        // what the server holds.
        changePassword(activity, "Night-Shift#9", "Day-Shift#7")
        StubSession.waitFor("back on the account again") { activity.findViewById<EditText>(R.id.edit_text_email1).isShown }
        assertEquals(200, signInCode("Day-Shift#7"))
        // The older password no longer signs in.
        assertEquals(401, signInCode("Night-Shift#9"))
    }

    @Test
    fun upAfterARefusedPasswordAsksAboutTheUnsavedChangeAndThenLeaves() {
        val activity = openFromTheDrawer()
        openChangePassword(activity)
        typePasswords(activity, "Not-Mine#1", "Night-Shift#9")
        // Takes the same refused path as the previous test.
        tapSave(activity)
        StubSession.waitFor("the refusal") { shadowOf(ShadowAlertDialog.getLatestAlertDialog())?.title?.toString() == context.getString(R.string.pwd_error_title) }
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        // Nothing was saved, so Up asks before the typed passwords are left behind, and Yes goes back.
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(context.getString(R.string.unsaved_changes), shadowOf(ask).title.toString())
        // The positive button confirms leaving without saving.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StubSession.waitFor("back on the account") { activity.findViewById<EditText>(R.id.edit_text_email1).isShown }
    }

    /**
     * Lowercase hex with two digits per byte, so the 32-byte digest becomes 64 characters, the
     * form signIn is given.
     */
    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
