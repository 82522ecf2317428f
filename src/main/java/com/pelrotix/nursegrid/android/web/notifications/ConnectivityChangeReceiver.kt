/*
 * Tracks the drop from online to offline using legacy connectivity broadcasts and a
 * shared-preference flag. A CONNECTED state arms the justWentOffline flag. The next DISCONNECTED
 * or DISCONNECTING state, when the flag is armed and the app is visible, shows a toast, clears the
 * flag and opens the calendar screen, so each drop is reported once.
 */
package com.pelrotix.nursegrid.android.web.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.Toast

import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.landing.LandingActivity

class ConnectivityChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        val extras = intent.extras
        if (extras != null) {
            val sharedPrefsManager =
                SharedPreferenceManager(NurseGridApplication.appContext)
            // The cast throws if the broadcast has extras but no network info entry.
            val info: NetworkInfo =
                extras.getParcelable(ConnectivityManager.EXTRA_NETWORK_INFO) as NetworkInfo
            val state: NetworkInfo.State = info.state
            if (state == NetworkInfo.State.DISCONNECTED || state == NetworkInfo.State.DISCONNECTING) {

                if (sharedPrefsManager.justWentOffline() == true && NGLifecycleHandler.isApplicationVisible() ) {
                    Toast.makeText(context, "Internet connection is Off", Toast.LENGTH_SHORT)
                        .show()
                    sharedPrefsManager?.setJustWentOffline(false)
                    if (context !is LandingActivity) {
                        Intent(context, CalendarActivity::class.java).also { intent ->
                            context.startActivity(intent)
                        }
                    }
                }

            }
            if (state == NetworkInfo.State.CONNECTED) {
                // Arming happens on every connect, so only the first disconnect after it triggers
                // the toast and navigation.
                sharedPrefsManager?.setJustWentOffline(true)
            }
        }
    }

}
