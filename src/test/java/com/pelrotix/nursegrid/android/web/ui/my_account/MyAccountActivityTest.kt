package com.pelrotix.nursegrid.android.web.ui.my_account

import android.content.Context
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.ShadowPlayServicesInstalled
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import java.security.MessageDigest

/** Job 76: My Account, where the user keeps their emails, phone numbers, profile privacy and password. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServicesInstalled::class])
class MyAccountActivityTest {

    companion object {
        @After
    fun nextAppStartsClean() = UiTestSupport.resetAppSingletons()

    @BeforeClass
        @JvmStatic
        fun startServer() = UiTestSupport.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = UiTestSupport.stopServer()

        const val DANA_ID = 2
        const val DANA_TOKEN = "seed-token-dana"
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val api = NGApiService.ServiceCreator.newService()

    @Before
    fun signedIn() {
        UiTestSupport.signedOut()
        UiTestSupport.online()
        SharedPreferenceManager(context).storeUserId(DANA_ID)
        SharedPreferenceManager(context).storeUserToken(DANA_TOKEN)
    }

    @Test
    fun addedEmailAndNumberAreSavedToTheAccount() {
        val activity = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        val email1 = activity.findViewById<EditText>(R.id.edit_text_email1)
        UiTestSupport.waitFor("the account's email") { email1.text.toString() == "dana.reyes@mail.example" }

        activity.findViewById<EditText>(R.id.edit_text_email2).setText("dana.home@mail.example")
        activity.findViewById<EditText>(R.id.edit_text_mobile_number1).setText("555-201-7788")
        // Every toolbar item other than Up is Save.
        activity.onOptionsItemSelected(RoboMenuItem(0))

        UiTestSupport.waitFor("saved") {
            runBlocking { api.getUserPhoneNumbers(DANA_ID, DANA_TOKEN, DANA_ID) }.payload.orEmpty().any { it.phoneNumber == "555-201-7788" }
        }
        val emails = runBlocking { api.getUserEmails(DANA_ID, DANA_TOKEN, DANA_ID) }.payload.orEmpty().map { it.email }
        assertTrue(emails.toString(), emails.contains("dana.home@mail.example"))
        // The screen shows what the server now holds.
        UiTestSupport.waitFor("reloaded") { activity.findViewById<EditText>(R.id.edit_text_mobile_number1).text.toString() == "555-201-7788" }
    }

    @Test
    fun theSwitchMakesTheProfilePrivate() {
        val activity = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        val privacy = activity.findViewById<Switch>(R.id.profile_privacy_switch_view)
        UiTestSupport.waitFor("profile status") { activity.findViewById<EditText>(R.id.edit_text_email1).text.isNotEmpty() }

        privacy.performClick()

        UiTestSupport.waitFor("private") {
            runBlocking { api.getUserPrivateProfileStatus(DANA_ID, DANA_TOKEN, DANA_ID) }.payload?.isProfilePrivate == true
        }
        assertEquals(true, privacy.isChecked)
    }

    @Test
    fun thePasswordIsChangedInItsOwnScreen() {
        val activity = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        UiTestSupport.waitFor("account") { activity.findViewById<EditText>(R.id.edit_text_email1).text.isNotEmpty() }

        activity.findViewById<TextView>(R.id.change_password_textview).performClick()
        UiTestSupport.waitFor("change password screen") { activity.findViewById<EditText>(R.id.edit_text_current_password)?.isShown == true }
        activity.findViewById<EditText>(R.id.edit_text_current_password).setText("Nurse#2024")
        activity.findViewById<EditText>(R.id.edit_text_new_password).setText("Night-Shift#9")
        activity.findViewById<EditText>(R.id.edit_text_new_password_confirm).setText("Night-Shift#9")
        activity.onOptionsItemSelected(RoboMenuItem(0))

        // Once the server took it, the account screen is back.
        UiTestSupport.waitFor("back on the account") { activity.findViewById<EditText>(R.id.edit_text_email1).isShown }
        val signIn = runBlocking { api.signIn("dana.reyes@mail.example", sha256("Night-Shift#9")) }
        assertEquals(200, signIn.code())
    }

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
