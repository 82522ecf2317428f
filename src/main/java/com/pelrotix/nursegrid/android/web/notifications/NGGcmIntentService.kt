/*
 * Turns incoming Firebase push messages into app events, local data updates and system
 * notifications, and re-registers the device for PubNub pushes when the token changes.
 * onMessageReceived passes the payload's "json" string to sendNotification, which picks one
 * handler by the first matching top-level key. Each handler fills the shared notificationIntent
 * with a target screen and extras, and may set the notificationMessage field.
 * handleInAppNotification then weighs app visibility, that message and the alert to decide whether
 * postInAppNotification builds the system notification. notificationMessage is reset at the start
 * of each sendNotification, so one call's handler output does not carry into the next.
 */
package com.pelrotix.nursegrid.android.web.notifications

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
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
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ColleagueNotification
import com.pelrotix.nursegrid.android.web.data.model.ColleagueRequestPushNote
import com.pelrotix.nursegrid.android.web.data.model.OpenShiftRequestUser
import com.pelrotix.nursegrid.android.web.data.model.PNClientData
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderPushNote
import com.pelrotix.nursegrid.android.web.data.model.notifications.SwapPushNotification
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NotificationClientDataKeys.COLLEAGUE
import com.pelrotix.nursegrid.android.web.notifications.NotificationClientDataKeys.MESSAGE
import com.pelrotix.nursegrid.android.web.notifications.NotificationClientDataKeys.OPEN_SHIFT
import com.pelrotix.nursegrid.android.web.notifications.NotificationClientDataKeys.PUSH_NOTE_MESSAGE
import com.pelrotix.nursegrid.android.web.notifications.NotificationClientDataKeys.SCHEDULE_BUILDER_EVENT
import com.pelrotix.nursegrid.android.web.notifications.NotificationClientDataKeys.SCHEDULE_BUILDER_PERIOD_ID
import com.pelrotix.nursegrid.android.web.notifications.NotificationClientDataKeys.SWAP
import com.pelrotix.nursegrid.android.web.ui.add_colleagues.ColleaguesListTabActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.inbox.InboxTabActivity
import com.pelrotix.nursegrid.android.web.ui.messages_tab.message_inbox.MessagingActivity
import com.pelrotix.nursegrid.android.web.ui.swap_details.SwapDetailsActivity
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper

class NGGcmIntentService : FirebaseMessagingService() {

    /**
     * Replaced by a fresh channel object on every postInAppNotification call, which is the only
     * place that writes it.
     */
    var mChannel: NotificationChannel? = null
    /**
     * Written by the chosen handler and read right after the when block in sendNotification. It
     * stays null for chat messages, for the default case and for a swap payload without a swap.
     */
    var notificationMessage: String? = null
    /**
     * to avoid duplicate notifications
     */
    private var previousClientData: String? = null

    /**
     * Called with each new FCM token and forwards it to PubNub registration.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        sendRegistrationToPubNub(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Braze Push Notification/Receive Events - Start
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            return
        }
        // Braze Push Notification/Receive Events - End

        val data: Map<String, String>
        data = remoteMessage.data
        Log.d("FCM Pustnote: ", "FCM Pushnote payload :: $data")
        if (!data.isEmpty()) {

            // Payloads addressed to Intercom are dropped before any parsing.
            if (data.containsKey("receiver") && "intercom_sdk" == data["receiver"]) {
                return
            }

            // Without a "json" key the client data is empty, and sendNotification then does
            // nothing, so such a payload posts no notification.
            val clientData: String = if (data.containsKey("json")) {
                data["json"] as String
            } else
                ""

            sendNotification(remoteMessage, getMessageFromPayload(clientData), clientData)
        }
    }

    /**
     * Reads the top-level "message" text from the client JSON. A non-empty message also sets the
     * application's refresh flag before it is returned.
     */
    private fun getMessageFromPayload(clientData: String): String? {
        val mapType = object : TypeToken<Map<String?, Any?>?>() {}.type
        val gson = Gson()
        // Gson yields null for an empty string, so a payload without "json" gives a null map and a
        // null message here.
        val mapjson: Map<String, Any>? = gson.fromJson(clientData, mapType)
        val message = mapjson?.get("message") as String?
        if (!message.isNullOrEmpty()) {
            NurseGridApplication.setShouldRefreshFlag(true)
        }
        return message
    }

    /**
     * Does nothing for null or empty client data.
     */
    private fun sendNotification(remoteMessage: RemoteMessage, alert: String?, clientData: String?) {
        if (!clientData.isNullOrEmpty()) {
            val notificationIntent = Intent()
            notificationMessage = null
            var shouldProcessInApp = true

            // Built on every call but used only by the swap handler.
            val dataManager = Injection.provideNGDataManager(NGApiService.ServiceCreator.newService(Gson()), baseContext)

            val jsonMap = Gson().fromJson(clientData, Map::class.java)

            // Keys are checked in order, so a payload holding several keys goes to the first
            // match. For example, {"swap":{...},"message":"x"} takes the swap branch rather than
            // the push-note one, while getMessageFromPayload still reads "x" as the alert. Only
            // the chat-message branch can stop the in-app step.
            when {
                jsonMap.containsKey(MESSAGE.value) -> shouldProcessInApp =
                    handleMessageNotification(alert, clientData, notificationIntent)
                jsonMap.containsKey(SWAP.value) -> handleSwapNotification(clientData, dataManager, notificationIntent)
                jsonMap.containsKey(COLLEAGUE.value) -> handleColleagueNotification(clientData, notificationIntent)
                jsonMap.containsKey(OPEN_SHIFT.value) -> handleOpenShiftNotification(clientData, notificationIntent)
                jsonMap.containsKey(SCHEDULE_BUILDER_EVENT.value) -> handleScheduleBuilderEventNotification(
                    clientData, notificationIntent)
                jsonMap.containsKey(PUSH_NOTE_MESSAGE.value) -> handlePushNoteMessageNotification(
                    clientData, notificationIntent)
                else -> handleDefaultNotification(notificationIntent)
            }

            if (shouldProcessInApp) {
                handleInAppNotification(clientData, alert, notificationMessage, notificationIntent, remoteMessage)
            }
        }
    }

    /**
     * Returns false, which skips every later notification step, when the chat message comes from
     * the current user or is aimed at a different user; a message with no target user passes the
     * second check. Otherwise it emits the alert to the app, at most once per distinct payload,
     * and routes the tap to MessagingActivity. It never sets notificationMessage, so only the
     * alert decides whether a system notification is posted.
     */
    private fun handleMessageNotification(alert: String?, clientData: String?, notificationIntent: Intent): Boolean {
        val clientNotification = Gson().fromJson(clientData, PNClientData::class.java)

        val localContext = this.applicationContext
        val currentUserId = UserDataSharedPrefsHelper(localContext).getCurrentUserId()

        if (clientNotification != null) {
            if (clientNotification.originatingUser != null && clientNotification.originatingUser?.userId != null && clientNotification.originatingUser?.userId == currentUserId) {
                return false
            }
        }
        if (clientNotification?.targetUser != null) {
            if (clientNotification.targetUser?.userId != currentUserId) return false
        }

        if (alert != null) {
            // Compares with the last payload seen by this service instance: two deliveries of the
            // same JSON emit once, while any change in the text emits again.
            if (previousClientData == null || previousClientData != clientData) {
                previousClientData = clientData
                NurseGridApplication.emitNotification(clientData, alert)
            }
        }
        notificationIntent.setClass(localContext, MessagingActivity::class.java)
        return true
    }

    /**
     * Syncs the pushed swap into local storage and routes the tap to SwapDetailsActivity with the
     * swap's id and status.
     */
    private fun handleSwapNotification(jsonData: String, dataManager: NGDataManager, notificationIntent: Intent) {
        val jsonStr = Gson().fromJson(jsonData, SwapPushNotification::class.java)
        // A payload whose swap is null leaves the intent with no target class and
        // notificationMessage null.
        val swap = jsonStr.swap ?: return
        notificationIntent.putExtra("SELECTED_SWAP_ID", swap.swapId)
        notificationIntent.putExtra("NAV_FROM_PUSH", true)

        notificationIntent.setClass(applicationContext, SwapDetailsActivity::class.java);
        notificationIntent.putExtra("STATUS_ID", swap.statusId);

        val storedSwap = dataManager.getSwapById(swap.swapId)
        // The local copy is updated only when the pushed status is non-zero and differs from the
        // stored one. With status 2 stored, a pushed 3 updates it, while a pushed 0 or 2 changes
        // nothing. A swap not yet stored is inserted as received.
        when {
            storedSwap != null && swap.statusId != 0 && swap.statusId != storedSwap.statusId -> dataManager.updateSwapStatus(
                swap.swapId, swap.statusId)
            storedSwap == null -> dataManager.insertSwaps(arrayListOf(swap))
        }
        notificationMessage = jsonStr.message
    }


    private fun handleColleagueNotification(jsonData: String, notificationIntent: Intent) {
        // Set before parsing, so colleague data is marked for refresh even when the payload has no
        // usable colleague.
        SharedPreferenceManager(NurseGridApplication.appContext).setShouldRefreshColleagueData(true)
        val notification = Gson().fromJson(jsonData, ColleagueNotification::class.java)
        // A missing colleague or a user id of 0 leaves the intent without a target class.
        if (notification != null && (notification.colleague != null && notification.colleague?.userId != 0)) {
            notificationIntent.setClass(applicationContext, ColleaguesListTabActivity::class.java)
        }
        notificationMessage = notification?.message
    }

    /**
     * Stores the open shift request user object in shared preferences and opens
     * SwapDetailsActivity with its request id under "selected_osrs_id".
     */
    private fun handleOpenShiftNotification(jsonData: String, notificationIntent: Intent) {
        val openShift = Gson().fromJson(jsonData, OpenShiftRequestUser::class.java)
        val sharedPreferenceManager = SharedPreferenceManager(NurseGridApplication.appContext)
        val OSRs = openShift.openShiftRequestUser
        sharedPreferenceManager.updateOpenShifts(OSRs)
        if (openShift != null) {
            notificationIntent.putExtra(
                "selected_osrs_id",
                openShift.openShiftRequestUser.openShiftRequestId
            )
            notificationIntent.setClass(applicationContext, SwapDetailsActivity::class.java);
        }
        notificationMessage = openShift.message
    }

    private fun handleScheduleBuilderEventNotification(jsonData: String, notificationIntent: Intent) {
        val notification = Gson().fromJson(jsonData, ScheduleBuilderPushNote::class.java)

        // Uses the same "navigated_from" extra as the default case, so InboxTabActivity treats
        // both as push navigation.
        notificationIntent.putExtra("navigated_from", "NAV_FROM_PUSH")
        notificationIntent.setClass(applicationContext, InboxTabActivity::class.java);
        notificationMessage = notification.message
    }

    /**
     * Reached only for payloads with a top-level "message" key and none of the keys checked
     * earlier. A tap opens CalendarActivity.
     */
    private fun handlePushNoteMessageNotification(jsonData: String, notificationIntent: Intent) {
        notificationIntent.setClass(applicationContext, CalendarActivity::class.java)
        val cr = Gson().fromJson(jsonData, ColleagueRequestPushNote::class.java)
        notificationMessage = cr.message
    }

    /**
     * Fallback that opens InboxTabActivity and sets no message, so only a non-null alert can
     * produce a notification.
     */
    private fun handleDefaultNotification(notificationIntent: Intent) {
        notificationIntent.putExtra("navigated_from", "NAV_FROM_PUSH")
        notificationIntent.setClass(applicationContext, InboxTabActivity::class.java);
    }

    /**
     * When the app is visible and a handler set a message, that message is emitted to the running
     * app. A system notification then follows only for payloads whose raw text contains the
     * google_calendar string, "event" or "scheduleBuildPeriodId"; all others stop there. These are
     * substring matches on the whole JSON, so "event" inside any value also counts. When the app
     * is hidden or the message is null, a non-null alert alone posts the notification.
     */
    private fun handleInAppNotification(clientData: String?, alert: String?, notificationMessage: String?, notificationIntent: Intent, remoteMessage: RemoteMessage) {
        if ((application as NurseGridApplication).isApplicationVisible && notificationMessage != null) {
            NurseGridApplication.emitNotification(clientData, notificationMessage)
            if (clientData == null || (!clientData.contains(getString(R.string.google_calendar)) && !clientData.contains(
                    SCHEDULE_BUILDER_EVENT.value
                ) && !clientData.contains(SCHEDULE_BUILDER_PERIOD_ID.value))
            ) {
                return
            }
            postInAppNotification(notificationIntent, alert, remoteMessage)
        }
        // Also reached after the visible-app post above. Both calls use the same tag and id, so
        // the second notify replaces the first rather than adding another.
        if (alert != null) {
            postInAppNotification(notificationIntent, alert, remoteMessage)
        }
    }

    /**
     * Builds and shows the system notification that opens notificationIntent when tapped.
     */
    private fun postInAppNotification(notificationIntent: Intent, alert: String?, remoteMessage: RemoteMessage) {
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        val name: CharSequence = getString(R.string.notification_title)


        // Recreated on every post. For an existing id Android keeps the channel's current
        // importance and the user's settings, so only the first creation fixes the importance.
        mChannel =
            NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(
            mChannel!!
        )

        // The FCM extras are copied so the opened screen receives the raw push data. SINGLE_TOP
        // and CLEAR_TOP bring an existing instance of the target activity to the top instead of
        // stacking a new one.
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        notificationIntent.putExtras(remoteMessage.toIntent())
        notificationIntent.addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The action, class and category count toward PendingIntent matching; extras do not.
        notificationIntent.action = NOTIFY_ACTION

        // With request code 0, intents that differ only in extras resolve to one PendingIntent,
        // and FLAG_UPDATE_CURRENT gives it the newest extras. So an older notification for the
        // same screen opens with the latest data. Android 12 (API 31) and later require an
        // explicit mutability flag, hence FLAG_IMMUTABLE on that branch.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Log.d("Device OS version :: ", " Version ==> >= 31")
            PendingIntent.getActivity(
                applicationContext,
                0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        } else {
            Log.d("Device OS version :: ", " Version ==> < 31")
            PendingIntent.getActivity(
                applicationContext,
                0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT,
            )
        }

        val builder =
            NotificationCompat.Builder(baseContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.nursegrid_notification_icon)
                .setContentTitle(getString(R.string.notification_title))
                .setContentText(alert)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setLights(Color.BLUE, 300, 1000)
                .setChannelId(CHANNEL_ID)
                .setAutoCancel(true).setLargeIcon(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.ic_launcher_notif
                    )
                )
                .setContentIntent(pendingIntent)
        // Without the notification permission the method returns silently, after the channel has
        // already been created.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // The alert text is the tag and the id is fixed at 13. Two pushes with different alerts
        // show as two notifications, while a repeat of the same alert replaces the earlier one.
        notificationManager.notify(alert, NOTIFICATION_ID, builder.build())
    }

    /**
     * Registration runs only when a PubNub auth token is stored. The channel is "uid" plus the
     * current user id, so user 42 gives "uid42".
     */
    private fun sendRegistrationToPubNub(token: String) {
        val localContext: Context = applicationContext
        // The user's channel and PubNub token, the ones sign-out deregisters. The new FCM token is
        // stored first, so register sends it, and a later sign-in registers it.
        val dataManager = Injection.provideNGDataManager(NGApiService.ServiceCreator.newService(Gson()), localContext)
        SharedPreferenceManager(localContext).storePubNubRegistrationId(token)
        val pubNubToken = SharedPreferenceManager(localContext).getPubNubAuthToken()
        if (pubNubToken != null)
            GcmPubNubSubscriber(localContext, "uid" + dataManager.getCurrentUserId(), pubNubToken).register()
    }

    companion object {
        const val TAG = "NG.NGGcmIntentService"
        /**
         * The notification channel. A new value creates a new channel and leaves the user's
         * settings on the old one.
         */
        const val CHANNEL_ID = "channel_id"
        /**
         * Paired with the alert tag in notify, so it does not identify a notification on its own.
         */
        const val NOTIFICATION_ID = 13
        /**
         * Set as the action on every notification intent.
         */
        const val NOTIFY_ACTION = "NGGcmIS_Notify"
    }

}
