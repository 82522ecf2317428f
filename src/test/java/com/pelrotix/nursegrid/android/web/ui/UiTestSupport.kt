/*
 * Helpers that reset shared state between Robolectric screen tests: stopping the stub server,
 * clearing the stored user, nulling static preference-helper fields by reflection, and marking the
 * active network as having internet. A Play services shadow makes the availability check report
 * success. Tests call signedOut and online during setup, once the application context exists. They
 * call resetAppSingletons after each test, so the next test's application builds fresh helpers.
 */
package com.pelrotix.nursegrid.android.web.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import nursegrid.stubserver.StubServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What the screen tests share besides StubSession: stopping the stub server, a signed-out start, the
 * app's singletons unset after a test, and a device that is online.
 */
object UiTestSupport {

    fun stopServer() {
        StubServer.stop()
    }

    /**
     * A test starts signed out: the stored user goes, through the preference helper the app itself
     * holds.
     */
    fun signedOut() {
        SharedPreferenceManager(ApplicationProvider.getApplicationContext()).clearSharedPrefs()
    }

    /**
     * The app's preference helpers keep the first context they were given in a static field, so
     * they would carry one test's app into the next; after a test they are unset, and the next
     * test's app makes its own.
     */
    fun resetAppSingletons() {
        // Keys are fully qualified class names and values are the static field to clear. If a
        // class or field is renamed, Class.forName or getDeclaredField throws, so the test fails
        // instead of silently leaving the old context in place.
        val fields = mapOf(
            "com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper" to "sharedPrefsHelper",
            "com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper" to "sharedPrefsHelper",
            "com.pelrotix.nursegrid.android.web.util.ShiftsDataSharedPreference" to "sharedPrefsHelper",
            "com.pelrotix.nursegrid.android.web.util.SwapsDataSharedPreference" to "sharedPrefsHelper",
            "com.pelrotix.nursegrid.android.web.util.WorksitesDataSharedPreference" to "sharedPrefsHelper",
            "com.pelrotix.nursegrid.android.web.util.ColleaguesDataSharedPreference" to "sharedPrefsHelper",
            "com.pelrotix.nursegrid.android.web.notifications.DailySummaryHelper" to "mDailySummaryHelper"
        )
        for ((className, fieldName) in fields) {
            val field = Class.forName(className).getDeclaredField(fieldName)
            field.isAccessible = true
            // setAccessible lets reflection write the field whatever its visibility, and the null
            // receiver addresses the static field rather than an instance.
            field.set(null, null)
        }
    }

    /** The device has internet: the screens check the active network's capabilities before calling out. */
    fun online() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // A fresh capabilities object holds only the internet capability. It is attached to
        // whichever network the shadowed ConnectivityManager reports as active, so a check on the
        // active network sees internet.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }
}

/**
 * A device with Google Play services: the sign-in screens check for them before going on, and a
 * Robolectric device has none.
 */
@Implements(GoogleApiAvailability::class)
class ShadowPlayServicesInstalled {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
