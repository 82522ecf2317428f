/*
 * Turns an alarm broadcast into a notification that opens the shift reflection screen. onReceive
 * builds an Intent aimed at ReadyToReflectActivity, reads the title, message and shift id extras
 * from the broadcast, and passes them to AlarmNotificationHelper.PostInAppNotification. The
 * private PostInAppNotification in this class sets up a high-importance channel and a
 * PendingIntent that carries the shift id. It then builds a big-text notification and posts it
 * only when a context exists and the POST_NOTIFICATIONS permission is granted.
 */
package com.pelrotix.nursegrid.android.web.notifications

import android.Manifest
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
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.ReadyToReflectActivity
import com.pelrotix.nursegrid.android.web.util.AlarmNotificationHelper

class ShiftReflectionAlarmReceiver : BroadcastReceiver() {
    //region Properties
    var TAG = "ShiftReflectionAlarmReceiver"
    //endregion

    //region Override Methods
    override fun onReceive(context: Context?, intent: Intent) {
        // When the context is null the broadcast is dropped. The Intent itself is built from the
        // application context, not from this one.
        if (context != null) {
            val shiftReflectionIntent =
                Intent(
                    NurseGridApplication.getAppContext(),
                    ReadyToReflectActivity::class.java
                )
            // Read the alarm's extras and post the notification
            val alertNotificationTitle =
                intent.getStringExtra("alert_notification_title")
            val alertMessage =
                intent.getStringExtra(" alert_message")
            // A missing extra gives shift id 0.
            val selectedShiftId =
                intent.getIntExtra("SELECTED_SHIFT_ID", 0)

            AlarmNotificationHelper.PostInAppNotification(
                shiftReflectionIntent,
                alertNotificationTitle,
                alertMessage,
                selectedShiftId
            )
        }
    }

    //endregion

    //region Methods

    /*
 * Posts the shift reflection notification.
 */
    private fun PostInAppNotification(
        notificationIntent: Intent,
        title: String?,
        alert: String?,
        reflectionShiftId: Int
    ) {

        // The application context may be null. In that case the manager and the builder stay null
        // and every later step is skipped through the null checks.
        val context = NurseGridApplication.getAppContext()
        var mNotificationManager: NotificationManagerCompat? = null

        if (context != null) {
            mNotificationManager = NotificationManagerCompat.from(context)
        }

        // The id "channel_id" must match the one given to the builder below, or the notification
        // is not tied to this channel.
        val channel = NotificationChannel(
            "channel_id",
            context?.getString(R.string.notification_title), NotificationManager.IMPORTANCE_HIGH
        )

        if (mNotificationManager != null) {
            mNotificationManager.createNotificationChannel(channel)
        }
        // The Intent to be used when the user clicks on the Notification View
        // It needs to launch activity.
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // CLEAR_TOP removes activities above an existing ReadyToReflectActivity, and SINGLE_TOP
        // delivers the intent to that instance instead of starting a new one.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        notificationIntent.action = "NGGcmIS_Notify"

        // The extra is written again here so the activity can read which shift to reflect on.
        notificationIntent.putExtra("SELECTED_SHIFT_ID", reflectionShiftId)

        // Request code 0 and the same component and action on every call mean the PendingIntents
        // match, because extras are ignored when matching them.
        val intent: PendingIntent
        // Get pending intent for notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Log.d("Device OS version :: ", " Version ==> >= 31")
            intent = PendingIntent.getActivity(context, 0, notificationIntent, 201326592
            )
        } else {
            Log.d("Device OS version :: ", " Version ==> < 31")
            intent = PendingIntent.getActivity(context, 0, notificationIntent, 0x08000000 // PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // Big text style, with the title as its big content title
        val bigStyle =
            NotificationCompat.BigTextStyle()
        // With a null title the expanded view has no big content title and falls back to the
        // content title.
        title?.let { bigStyle.setBigContentTitle(it) }
        // The builder exists only when the context is non-null.
        val b = if (context != null) {
            NotificationCompat.Builder(context, "channel_id")
                .setSmallIcon(R.drawable.nursegrid_notification_icon)
                .setContentTitle(context.getString(R.string.notification_title))
                .setContentText(alert).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setLights(Color.BLUE, 300, 1000).setChannelId("channel_id")
                .setStyle(bigStyle).setAutoCancel(true)
        } else {
            null
        }

        val icon = BitmapFactory.decodeResource(context?.resources, R.mipmap.ic_launcher_notif)

        b?.setLargeIcon(icon)

        // Set content intent in notification.
        b?.setContentIntent(intent)

        if (b != null) {
            val notification = b.build()
            // The non-null assertion on context cannot fail here, because b is only built when
            // context is non-null. Without the permission the method returns and nothing is
            // posted.
            if (notification != null) {
                // Fire the notification
                if (ActivityCompat.checkSelfPermission(
                        context!!,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                // Tag and id together identify the notification. A second alert with the same
                // message text replaces the first, while different texts appear side by side.
                mNotificationManager?.notify(alert, 13, notification)
            }
        }
    }
    //endregion
}
