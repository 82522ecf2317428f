/*
 * Turns an alarm broadcast into a status-bar notification whose tap opens either the calendar
 * screen or the shift reflection screen. onReceive reads a boolean extra to pick the path. The
 * plain shift reminder points the incoming intent at CalendarActivity, posts it through the
 * private PostInAppNotification, then switches the reminder preference off. The reflection
 * reminder builds a fresh intent and passes it, with the title, text and shift id from the extras,
 * to AlarmNotificationHelper. The private poster registers a high-importance channel, wraps the
 * intent in a PendingIntent and posts only when notification permission is granted.
 */
package com.pelrotix.nursegrid.android.web.notifications

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.ReadyToReflectActivity
import com.pelrotix.nursegrid.android.web.util.AlarmNotificationHelper

class AlarmReceiver : BroadcastReceiver() {
    var TAG = "AlarmReceiver"
    override fun onReceive(context: Context?, intent: Intent) {
        // A missing extra reads as false, so any alarm without it takes the calendar reminder
        // path.
        val fromReflections = intent.getBooleanExtra("shift_reflection_reminder_alert", false)
        if(context!=null) {
            if (false == fromReflections) {
                // If the application context is null, no notification is posted, but the
                // preference below is still cleared.
                val appContext = NurseGridApplication.appContext
                appContext?.let {
                    // setClass changes and returns the same intent, so the alarm's original extras
                    // stay on it and reach the notification.
                    intent.setClass(it, CalendarActivity::class.java)?.also { intent ->
                        PostInAppNotification(
                            intent, null, context.getString(R.string.shift_notification_message), 0
                        )
                    }
                }
                // This runs after posting, so the stored reminder flag is turned off each time
                // this alarm fires.
                SharedPreferenceManager(context)?.setNotificationReminderEnabled(false)
            } else {
                val title = intent.getStringExtra("alert_notification_title")
                val alertText = intent.getStringExtra(" alert_message")
                // Defaults to 0 when the alarm carried no shift id.
                val shiftId = intent.getIntExtra("SELECTED_SHIFT_ID", 0)
                AlarmNotificationHelper.PostInAppNotification(
                    Intent(
                        NurseGridApplication.appContext,
                        ReadyToReflectActivity::class.java
                    ), title, alertText, shiftId
                )
            }
        }
    }

    /**
     * Posts one notification for notificationIntent, with Alert as the body and title as the
     * expanded title. selectedShiftId is written into the intent so the opened screen receives it.
     */
    private fun PostInAppNotification(
        notificationIntent: Intent,
        title: String?,
        Alert: String?,
        selectedShiftId: Int
    ) {
        // Everything below uses the application context. When it is null, the manager and builder
        // stay null and nothing is posted.
        val context = NurseGridApplication.appContext
        val mNotificationManager: NotificationManagerCompat? = context?.let { NotificationManagerCompat.from(it) }
        val channelName: CharSequence? = context?.getString(R.string.notification_title)
        val notificationImportance = NotificationManager.IMPORTANCE_HIGH
        val channelID = "channel_id"
        val mChannel =
            NotificationChannel(channelID, channelName, notificationImportance)
        if (mNotificationManager != null) {
            // Re-creating a channel that already exists keeps its importance and only refreshes
            // its name, so this can run on every alarm.
            mNotificationManager.createNotificationChannel(mChannel)
        }

        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        // SINGLE_TOP with CLEAR_TOP reuses a running instance of the target activity and clears
        // anything above it, instead of stacking a new copy.
        notificationIntent.addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        // The fixed action and request code 0 give every PendingIntent built here the same
        // identity. FLAG_UPDATE_CURRENT therefore replaces an earlier one's extras, such as the
        // shift id.
        notificationIntent.action = "NGGcmIS_Notify"
        notificationIntent.putExtra("SELECTED_SHIFT_ID",selectedShiftId)
        val intent: PendingIntent
        // From API 31, every PendingIntent must declare mutability, so FLAG_IMMUTABLE is added
        // only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Log.d("Device OS version :: ", " Version ==> >= 31")
            intent = PendingIntent.getActivity(
                context,
                0,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            Log.d("Device OS version :: ", " Version ==> < 31")
            intent = PendingIntent.getActivity(
                context,
                0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // The big-text style shows the full alert when the notification is expanded. Its title
        // overrides the content title only when a title is supplied, and the calendar path always
        // passes null.
        val style = NotificationCompat.BigTextStyle()
        if (title != null) {
            style.setBigContentTitle(title)
        }

        val mBuilder: NotificationCompat.Builder? =
            context?.let {
                NotificationCompat.Builder(it, channelID)
                    .setSmallIcon(R.drawable.nursegrid_notification_icon)
                    .setContentTitle(context.getString(R.string.notification_title))
                    .setContentText(Alert)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setLights(Color.BLUE, 300, 1000)
                    .setChannelId(channelID)
                    .setStyle(style)
                    .setAutoCancel(true)
            }

        val icon = BitmapFactory.decodeResource(
            context?.resources,
            R.mipmap.ic_launcher_notif
        )
        mBuilder?.setLargeIcon(icon)

        mBuilder?.setContentIntent(intent)
        if (mBuilder != null) {
            val notification: Notification? = mBuilder.build()
            if (notification != null) {
                // Posting needs the POST_NOTIFICATIONS grant. Without it, the method returns and
                // the notification is dropped silently.
                if (ActivityCompat.checkSelfPermission(
                        context!!,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                // The tag is the alert text and the id is 13. Alerts with the same text replace
                // each other, while different texts appear side by side.
                mNotificationManager?.notify(Alert, 13, notification)
            }
        }
    }
}
