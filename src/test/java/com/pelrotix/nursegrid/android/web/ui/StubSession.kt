/*
 * Test harness shared by the screen tests. The stub server's base URL is a system property chosen
 * once per run; startServer aligns it with the app's endpoint, and request builds its URLs from
 * it, adding the asking user's id and token. signIn clears the app's cached preference singletons
 * before storing an id and token, while signInThroughScreens drives the landing screens instead.
 * waitFor is how these helpers let time pass, running the main looper between checks.
 */
package com.pelrotix.nursegrid.android.web.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.Button
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.landing.LandingActivity
import com.pelrotix.nursegrid.android.web.util.ColleaguesDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ShiftsDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.SwapsDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.WorksitesDataSharedPreference
import nursegrid.stubserver.StubServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Modifier
import java.net.ServerSocket
import java.net.URI
import java.time.Duration

/**
 * For the screen tests: the stub server on this machine (REST and PubNub on one port), a seed user
 * signed in the way the sign-in screens store it, server calls made as another seed user, and
 * waiting while the main looper runs.
 */
object StubSession {
    const val DANA = 2
    const val SAM = 4
    const val MORGAN = 3
    /**
     * getValue throws for an id without a token, so only these three seed users can sign in or
     * make calls.
     */
    val TOKENS = mapOf(DANA to "seed-token-dana", SAM to "seed-token-sam", MORGAN to "seed-token-morgan")

    /**
     * One client serves every call the test makes.
     */
    private val http = OkHttpClient()

    /**
     * For @BeforeClass, before the application starts: picks a free port for the base URL unless a
     * test before chose one. The app reads the base URL once, so every test of a run shares it.
     */
    fun choosePort() {
        // A property set before, by this test or another, is kept, since the app has already read
        // it.
        if (System.getProperty(StubServer.BASE_URL_PROPERTY) == null) {
            // Port 0 makes the system choose a free port; the socket is closed at once so the
            // server can bind it.
            val port = ServerSocket(0).use { it.localPort }
            System.setProperty(StubServer.BASE_URL_PROPERTY, "http://127.0.0.1:$port/")
        }
    }

    /**
     * Starts a fresh server where the app's REST client points; the PubNub client is pointed at the
     * same host and port.
     */
    fun startServer() {
        choosePort()
        val base = URI.create(NGApiService.ENDPOINT)
        // Resets the property to the app's endpoint, so calls made here reach the same server the
        // app does.
        System.setProperty(StubServer.BASE_URL_PROPERTY, NGApiService.ENDPOINT)
        // The origin property gets only the host and port, taken from the same endpoint.
        System.setProperty("nursegrid.pubnubOrigin", "${base.host}:${base.port}")
        StubServer.start(base.port)
    }

    /**
     * Signs the seed user in. The app's preference helpers are process-wide singletons that keep
     * the preferences of the test that created them, so they are dropped first and every test
     * starts from the empty preferences Robolectric gives it. The device is online, as the app
     * refuses requests without a connection.
     */
    fun signIn(userId: Int) {
        UiTestSupport.online()
        for (helper in listOf(UserDataSharedPrefsHelper::class.java, NGSharedPrefsHelper::class.java,
                ColleaguesDataSharedPreference::class.java, ShiftsDataSharedPreference::class.java,
                SwapsDataSharedPreference::class.java, WorksitesDataSharedPreference::class.java)) {
            // A static field whose type is the class itself holds its single instance; only those
            // fields are cleared, and every other static field stays as it is.
            helper.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == helper }.forEach {
                // Lets reflection write fields that are not public.
                it.isAccessible = true
                it.set(null, null)
            }
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        SharedPreferenceManager(context).storeUserId(userId)
        // The stored token is the same one request sends for that user.
        SharedPreferenceManager(context).storeUserToken(TOKENS.getValue(userId))
    }

    /**
     * Signs a seed user in as a new user does, through the sign-in screens: email, password
     * (Nurse#2024) and the department's terms; returns once the calendar is started. The test needs
     * @Config(shadows = [ShadowPlayServicesInstalled::class]).
     */
    fun signInThroughScreens(email: String) {
        // Starts with reset singletons, no stored login and a connection, whatever the previous
        // test left behind.
        UiTestSupport.resetAppSingletons()
        UiTestSupport.signedOut()
        UiTestSupport.online()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val landing = Robolectric.buildActivity(LandingActivity::class.java,
            Intent(context, LandingActivity::class.java).putExtra("SIGNUP_LOGIN_INDEX", 0)).setup().get()
        // Looks up a step by its fragment tag and returns its view, which is null until that
        // fragment is shown.
        val step = { tag: String -> landing.supportFragmentManager.findFragmentByTag(tag)?.view }
        waitFor("the email step") { step("LANDING_SCREEN_FRAGMENT") != null }
        landing.findViewById<AutoCompleteTextView>(R.id.email_edit_text).setText(email)
        landing.findViewById<Button>(R.id.button_next).performClick()
        waitFor("the password step") { step("EMAIL_PASSWORD_INPUT_FRAGMENT") != null }
        landing.findViewById<AutoCompleteTextView>(R.id.edit_text_password).setText("Nurse#2024")
        // Searched within the password step, since the email step's button uses the same id.
        step("EMAIL_PASSWORD_INPUT_FRAGMENT")!!.findViewById<Button>(R.id.button_next).performClick()
        waitFor("the calendar") {
            // Each round accepts the terms dialog if one is showing, then checks for the calendar
            // start; peek leaves the started intent queued.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                ?.findViewById<Button>(R.id.button_accept_terms_and_conditions)?.performClick()
            shadowOf(landing).peekNextStartedActivity()?.component?.className == CalendarActivity::class.java.name
        }
    }

    /** A REST call as the given seed user; form fields may repeat a name ("ids[]" to 4, ...). */
    fun call(method: String, path: String, asUser: Int, vararg form: Pair<String, Any>): JsonObject {
        val (code, text) = request(method, path, asUser, form)
        // Any status outside 2xx fails the test with the response body in the message; status does
        // not fail.
        if (code !in 200..299) fail("$method $path answered $code: $text")
        return JsonParser.parseString(text).asJsonObject
    }

    /** The HTTP status of a REST call as the given seed user. */
    fun status(method: String, path: String, asUser: Int, vararg form: Pair<String, Any>): Int =
        request(method, path, asUser, form).first

    private fun request(method: String, path: String, asUser: Int, form: Array<out Pair<String, Any>>): Pair<Int, String> {
        val base = System.getProperty(StubServer.BASE_URL_PROPERTY).trimEnd('/')
        // Example: path "/shifts?x=1" as user 4 becomes the base plus
        // "/shifts?x=1&userId=4&clientToken=" and that user's token; a path without "?" gets "?"
        // instead of "&".
        val url = "$base$path" + (if ('?' in path) "&" else "?") + "userId=$asUser&clientToken=${TOKENS.getValue(asUser)}"
        // GET goes without a body, as OkHttp refuses one on GET; other methods send the pairs as a
        // form, with values turned into strings.
        val body = if (method == "GET") null else FormBody.Builder().apply { form.forEach { add(it.first, it.second.toString()) } }.build()
        // use closes the response once its body has been read.
        http.newCall(Request.Builder().url(url).method(method, body).build()).execute().use { response ->
            return response.code to response.body!!.string()
        }
    }

    /**
     * The scenario's activity, for use on the test thread: waits that run the main looper must not
     * run inside onActivity, where the looper is busy with that block.
     */
    fun <A : Activity> ActivityScenario<A>.activity(): A {
        var activity: A? = null
        // onActivity runs the block before it returns, so the variable is set by the time it is
        // read.
        onActivity { activity = it }
        // Fails with a null error if the block never ran.
        return activity!!
    }

    /**
     * Runs the main looper until the condition holds, failing after timeoutMs. Its clock follows
     * real time (never ahead of it), so the screens' delayed posts run, and their debounces, which
     * compare System.currentTimeMillis(), see the time as passed.
     */
    fun waitFor(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        // The deadline is in wall-clock time and is checked after each condition test, so the
        // condition gets one last try past the limit.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs everything already due before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("Timed out waiting for: $what")
            // Real time passes first and the looper clock then advances by the same 25 ms, so the
            // looper clock never runs ahead of the wall clock.
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        }
    }
}
