/*
 * Builds and posts one high-importance notification that reopens the app on a given shift when
 * tapped. PostInAppNotification registers a channel, marks the caller's intent with an action and
 * the shift id, wraps it in a PendingIntent, and then builds the notification and posts it through
 * NotificationManagerCompat. The manager and builder are reached through the application context
 * from NurseGridApplication, using safe calls. Nothing is posted unless POST_NOTIFICATIONS is
 * granted.
 */
package com.pelrotix.nursegrid.android.web.util

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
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
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication

object AlarmNotificationHelper {

    fun PostInAppNotification(notificationIntent: Intent, title: String?, alert: String?, reflectionShiftId: Int) {
        val context = NurseGridApplication.getAppContext()
        val notificationManager = context?.let { NotificationManagerCompat.from(it) }
        val notificationContent = context?.getString(R.string.notification_title)

        // The same "channel_id" is passed to the builder below, so both must stay in step;
        // registering a channel id that already exists does not create a second channel.
        val channel = NotificationChannel("channel_id", notificationContent, NotificationManager.IMPORTANCE_HIGH)

        notificationManager?.createNotificationChannel(channel)
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        // With CLEAR_TOP and SINGLE_TOP together, a running instance of the target activity is
        // brought forward and given the intent, instead of a new copy being stacked on top.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // The shift id is the request code, so each shift's notification opens its own shift.
        notificationIntent.action = "NGGcmIS_Notify"
        // Carries the shift id to whichever activity the intent starts.
        notificationIntent.putExtra("SELECTED_SHIFT_ID", reflectionShiftId)
        val intent: PendingIntent
        val bigTextStyle = NotificationCompat.BigTextStyle()
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added only
        // there. FLAG_UPDATE_CURRENT makes a second notification for the same shift replace the
        // extras of the earlier PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            Log.d("Device OS version :: " , " Version ==> >= 31")
            intent = PendingIntent.getActivity(
                context,
                reflectionShiftId,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        else
        {
            Log.d("Device OS version :: " , " Version ==> < 31")

            intent = PendingIntent.getActivity(
                context,
                reflectionShiftId,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        // The expanded view shows the caller's title only when one is given; the collapsed title
        // always comes from the notification_title string.
        if (title != null) {
            bigTextStyle.setBigContentTitle(title)
        }
        val notificationBuilder =
            context?.let {
                NotificationCompat.Builder(it, "channel_id")
                    .setSmallIcon(R.drawable.nursegrid_notification_icon)
                    .setContentTitle(it.getString(R.string.notification_title))
                    .setContentText(alert)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setLights(Color.BLUE, 300, 1000)
                    .setChannelId("channel_id")
                    .setStyle(bigTextStyle)
                    .setAutoCancel(true)

            }

        val largeIcon =
            BitmapFactory.decodeResource(context?.resources, R.mipmap.ic_launcher_notif)
        notificationBuilder?.setLargeIcon(largeIcon)

        notificationBuilder?.setContentIntent(intent)

        val notification = notificationBuilder?.build()

        notification?.let {
            context?.let {
                // This return exits PostInAppNotification entirely, because let is inline, so a
                // missing permission drops the notification without any log.
                if (ActivityCompat.checkSelfPermission(it, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                    return
                }
            }
            if (notificationManager != null) {
                // The alert text is the tag and 13 is a fixed id. Two notifications with the same
                // alert replace each other, while different alerts stack. A null alert is keyed on
                // id 13 alone.
                notificationManager.notify(alert, 13, it)
            }
        }

    }
}
