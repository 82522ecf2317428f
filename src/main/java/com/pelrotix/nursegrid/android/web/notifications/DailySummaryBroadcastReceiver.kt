/*
 * Handles the daily alarm by fetching counts of open shifts, swaps and giveaways from the server
 * and posting them as a summary notification. onReceive starts the fetch on a background
 * coroutine, shows a toast and returns without waiting. The coroutine then calls the companion
 * showNotification. Tapping the notification sends a view intent for a nursegrid deep link to the
 * open-shifts list.
 */
package com.pelrotix.nursegrid.android.web.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DailySummaryBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        getSwapsCount()
        Toast.makeText(context, "Pending Intent Alaram", Toast.LENGTH_LONG).show()
    }


    /**
     * Builds a new API service and data manager on every call.
     */
    fun getSwapsCount() {
        val ngApi = NGApiService.ServiceCreator.newService(Gson())
        val dataManager = Injection.provideNGDataManager(ngApi, NurseGridApplication.appContext)
        // The system does not wait for this coroutine after onReceive returns, so the process may
        // be reclaimed before the fetch finishes.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // A null response or null result ends the coroutine without posting anything.
                val counts = dataManager.getSwapCount()?.result ?: return@launch
                showNotification(NurseGridApplication.appContext, "Daily Summary",
                    "${counts.openShiftsAvailable} open shifts, ${counts.swapsAvailable} swaps and ${counts.giveawaysAvailable} giveaways are available")
            } catch (exception: Throwable) {
                Log.d("Connection Error", "No Internet Connection")
            }
        }
    }

    companion object {
        /**
         * context must be non-null, because the non-null assertion below throws otherwise.
         */
        fun showNotification(context: Context?, title: String?, content: String?) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("nursegrid://openshiftslistview?source=daily_sum_push")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            val notificationManager = NotificationManagerCompat.from(context!!)
            // The channel's visible name is the title and its description is the content text.
            // Both are refreshed each time this runs.
            val channel =
                NotificationChannel(
                    "DAILY_SUMMARY_CHANNEL_ID",
                    title,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            channel.description = content
            notificationManager.createNotificationChannel(channel)
            // The back stack is built from the deep-link intent alone. Request code 0 means later
            // calls get back a PendingIntent for the same intent.
            val stackBuilder = TaskStackBuilder.create(context)
            stackBuilder.addNextIntent(intent)
            val resultPendingIntent = stackBuilder.getPendingIntent(
                0, PendingIntent.FLAG_IMMUTABLE
            )
            // setChannelId replaces the id given to the constructor, so the notification is posted
            // to DAILY_SUMMARY_CHANNEL_ID.
            val notification_summary =
                NotificationCompat.Builder(context, "DailySummary")
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.drawable.nursegrid_notification_icon)
                    .setAutoCancel(true)
                    .setChannelId("DAILY_SUMMARY_CHANNEL_ID")
                    .setContentIntent(resultPendingIntent)
                    .build()
            // The fixed id 0 makes each day's summary replace the previous one.
            notificationManager.notify(0, notification_summary)
        }
    }
}
