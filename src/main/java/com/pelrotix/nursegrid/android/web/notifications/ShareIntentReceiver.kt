package com.pelrotix.nursegrid.android.web.notifications

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication.Companion.appContext
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import java.util.HashMap

/**
 * A BroadcastReceiver which handles the app chosen for sharing a user invite.
 * This Class sends out a MixPanel analytics event for the invite
 */
class ShareIntentReceiver : BroadcastReceiver() {

    /**
     * Firing the MixPanel events based on the app name that the user selects to share the invitation link
     * @param context the Context object
     * @param intent the Intent object
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // This is the component the user picked in the share chooser. It is null if the chooser
        // sent none.
        val componentName: ComponentName? = intent?.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT)
        // The application context is used here, not the context passed to onReceive. If it is
        // null, no event fires.
        val packageManager = appContext?.packageManager
        var label: String? = null
        packageManager?.let { packageManager ->

            try {
                val applicationInfo = if (componentName != null && componentName.packageName != null) {
                    packageManager.getApplicationInfo(componentName.packageName, 0)
                } else null
                // The label stays null when there is no component or the package is not found. The
                // invite event still fires, just without a method property.
                label = if (applicationInfo != null) {
                    packageManager.getApplicationLabel(applicationInfo) as String
                } else null
            } catch (e: PackageManager.NameNotFoundException) {
                Log.i("ShareIntentReceiver", "App name not found")
            }
        }

        fireMixpanelEvent(label?.lowercase(), null)
        // if method is messages, then we need to fire the searches_colleagues_from_contacts
        if (label != null && label!!.lowercase() == "messages" ) {
            fireMixpanelEvent(null, appContext?.getString(R.string.searches_colleagues_from_contacts_event))
        }
    }

    /**
     * With a null eventName, the referral-invite event fires with the method property when
     * present. Otherwise eventName fires with no properties.
     */
    fun fireMixpanelEvent(propertyValueId: String?, eventName: String?) {
        val properties = HashMap<String, String>()
        if (eventName == null) {
            appContext?.let { applicationContext ->
                propertyValueId?.let { properties[applicationContext.getString(R.string.method_property)] = it }
                applicationContext.getString(R.string.referral_invite_sent_braze_event)?.let {
                    AnalyticsUtils.fireMixpanelEvent(it, properties) }
            }
        } else {
            AnalyticsUtils.fireMixpanelEvent(eventName, properties)
        }
    }
}
