/*
 * Base activity for the app's screens: it sets up shared services and keeps reminder alarms, inbox
 * and colleague badges, PubNub messaging and incoming push notifications in sync. onCreate builds
 * the data manager first, because the analytics and Braze setup that follows reads the current
 * user from it, and then wires the view model and its observers. In-app notifications take a fixed
 * path: an event-bus item is held in snackBarNotificationValue, a notification-settings request is
 * made, and the settings observer passes the held item to handleNGPushNotifications. PubNub starts
 * in onStart, either from a cached auth token or from one fetched by the view model, and the chain
 * then continues through the PubnubResultCallbacks overrides.
 */
package com.pelrotix.nursegrid.android.web.ui.base

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.models.cards.Card
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.snackbar.Snackbar
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.util.ExponentialBackOff
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.BuildConfig
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.AllEventsResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBadgeResponse
import com.pelrotix.nursegrid.android.web.data.model.LocalSnackBarNotification
import com.pelrotix.nursegrid.android.web.data.model.MessageInboxItem
import com.pelrotix.nursegrid.android.web.data.model.OpenShiftRequestUser
import com.pelrotix.nursegrid.android.web.data.model.PubNubAuthTokenResponse
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.UserNotificationPreferenceResponse
import com.pelrotix.nursegrid.android.web.data.model.notifications.SwapPushNotification
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.AlarmReceiver
import com.pelrotix.nursegrid.android.web.notifications.ConnectivityChangeReceiver
import com.pelrotix.nursegrid.android.web.notifications.GcmPubNubSubscriber
import com.pelrotix.nursegrid.android.web.notifications.NotificationClientDataKeys
import com.pelrotix.nursegrid.android.web.notifications.NotificationScheduler
import com.pelrotix.nursegrid.android.web.notifications.NotificationsEventBus
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.notifications.ShiftReflectionAlarmReceiver
import com.pelrotix.nursegrid.android.web.ui.add_colleagues.ColleaguesListTabActivity
import com.pelrotix.nursegrid.android.web.ui.braze.BrazeContentCardService
import com.pelrotix.nursegrid.android.web.ui.braze.BrazeContentCardServiceListener
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.messages_tab.pubnub_api_controller.PubNubDataTask
import com.pelrotix.nursegrid.android.web.ui.messages_tab.pubnub_api_controller.PubnubResultCallbacks
import com.pelrotix.nursegrid.android.web.ui.swap_details.SwapDetailsActivity
import com.pelrotix.nursegrid.android.web.ui.webview.WebviewActivity
import com.pelrotix.nursegrid.android.web.util.BrazeDeeplinkHandler
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.pubnub.api.models.consumer.pubsub.PNMessageResult

import io.embrace.android.embracesdk.Embrace

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import org.json.JSONObject

import rx.Subscriber

/**
 * Subclasses get lifecycle wiring, dialogs and toasts, reminder scheduling and badge handling from
 * this class, and supply the badge drawables and the inMessagingTab flag that these methods read.
 */
abstract class BaseActivity : AppCompatActivity(), BaseMvpView, Updateable, PubnubResultCallbacks, BrazeContentCardServiceListener {

    var MIXPANEL_TOKEN: String? = null
    protected lateinit var mContext: Context
    protected open var mDataManager: NGDataManager? = null
    protected lateinit var mSharedPreferenceManager: SharedPreferenceManager
    @JvmField
    var mInboxBadgeDrawable: BadgeDrawable? = null
    protected var mContentResolver: ContentResolver? = null
    private var mProgressDialog: AlertDialog? = null
    private var receiver: ConnectivityChangeReceiver? = null
    var mColleagueBadgeDrawable: BadgeDrawable? = null
    /**
     * Event-bus subscriber for in-app notifications, created in onResume and released in onPause
     * so that no notification is handled while the screen is in the background.
     */
    var mMainBusSubscriber: Subscriber<in Any>? = null
    private var pnDataTask: PubNubDataTask? = null
    /**
     * Counts PubNub connection errors for this activity instance; onPubNubConnectionError
     * re-requests a token only while the count is three or less.
     */
    var pubNubRetryCount: Int = 0
    private var mUserEmail: String? = null
    private var mUserDisplayName: String? = null
    private var shiftsArrayList: ArrayList<Shift>? = null
    private var isNewOrUpdatedShift: Boolean = false
    /**
     * When true, onStart skips PubNub setup and onNewMessage skips channel registration, so that
     * setup happens elsewhere.
     */
    var inMessagingTab: Boolean = false
    /**
     * Holds the latest event-bus notification until the notification-settings response arrives;
     * the settings observer then hands it to handleNGPushNotifications.
     */
    var snackBarNotificationValue: LocalSnackBarNotification? = null
    var baseViewModel: BaseActivityViewModel? = null
    var mBrazeContentCardService: BrazeContentCardService? = null
    var mixpanel: MixpanelAPI? = null


    private var mCredential: GoogleAccountCredential? = null
    private val calendarScopes: Array<String> = arrayOf("https://www.googleapis.com/auth/calendar")

    /**
     * The companion's flag is shared by every instance in the process, so the Braze lifecycle
     * callbacks are registered once even though each activity runs enableBrazeSettings.
     */
    private companion object {
        var brazeCallbacksRegistered: Boolean = false
    }



    /**
     * The order of steps matters: mDataManager must exist before the AppsFlyer, Mixpanel, Embrace
     * and Braze setup because each one reads the current user, and the view model must exist
     * before setUpObservers attaches to its LiveData fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        mContentResolver = contentResolver
        mDataManager = Injection.provideNGDataManager(NGApiService.ServiceCreator.newService(Gson()), mContext)
        mSharedPreferenceManager = SharedPreferenceManager(mContext)
        updateAppsflyerCUID()
        enableMixpanelSettings()
        enableEmbraceSettings()
        enableBrazeSettings()
        refreshFeatureFlags()
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // Sets the upper year bound to two years past the current year, so a current year Y gives
        // Y + 2.
        Constants.MAX_YEAR = currentYear + 2

        // The loading dialog is built here, so displayLoadingAnimation and hideLoadingAnimation do
        // nothing when they are called before this point.
        createAlertDialog()

        // Takes the first stored email only when the email list exists; an empty list gives null
        // through getOrNull(0).
        mUserEmail = if (mDataManager?.getCurrentUser()?.emails != null) mDataManager?.getCurrentUser()?.emails?.getOrNull(0)?.email else null
        mUserDisplayName = mDataManager?.getCurrentUser()?.displayName

        // Registers the connectivity receiver that onDestroy unregisters, and locks the screen to
        // portrait.
        setOthersServiceSettings()
        checkForGooglePlayServices()
        setupViewModel()
        setUpObservers()

    }


    /**
     * Each start builds a fresh PubNubDataTask and destroys the previous one, so a screen that
     * returns from the background does not keep two listeners.
     */
    override fun onStart() {
        super.onStart()
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        }

        // Firebase is initialised on every start, before any later step in this method runs.
        FirebaseApp.initializeApp(this)
        if (!inMessagingTab) {
                pnDataTask?.destroy()
                pnDataTask = PubNubDataTask()
                pnDataTask?.setListener(this)
                val userId: Int? = mDataManager?.getCurrentUserId()
                // The guard blocks PubNub only for the signed-out id of -1. A null manager or a
                // null id still passes, so for example an id of 42 registers and an id of -1 does
                // not.
                if (mDataManager == null || userId == null || userId != -1) {
                    // A cached token registers at once; without one the view model fetches a
                    // token, and the pubNubAuthTokenResponse observer caches it and then calls
                    // registerPubNub.
                    val authToken = mSharedPreferenceManager.getPubNubAuthToken()
                    if (authToken != null) {
                        registerPubNub(authToken)
                    } else {
                        baseViewModel?.getPubNubAuthToken()
                    }
                }

            }
        // Content-card updates arrive through updateContentCards, which stores the unread count,
        // so the badge refresh below first uses the stored counts.
        registerBrazeContentCardService()
        updateInboxBadgeCount()
    }

    override fun onResume() {
        super.onResume()
        BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)
        // The subscriber released in onPause is recreated here, so notifications flow only while
        // the activity is resumed.
        handleIncomingNotifications()
    }

    /**
     * Unsubscribes and clears the field; an RxJava 1 subscriber cannot receive items again once
     * unsubscribed, which is why handleIncomingNotifications builds a new one on resume.
     */
    override fun onPause() {
        mMainBusSubscriber?.unsubscribe()
        mMainBusSubscriber = null
        super.onPause()
    }


    /**
     * The dialog is dismissed before its reference is dropped, and the receiver registered in
     * onCreate is unregistered so the activity is not leaked through it.
     */
    override fun onDestroy() {
        if (mProgressDialog != null) hideLoadingAnimation()
        mProgressDialog = null
        mContentResolver = null
        mDataManager = null
        receiver?.let { unregisterReceiver(it) }
        receiver = null
        // Flushes events that Mixpanel has queued before the activity goes away.
        mixpanel?.flush()
        pnDataTask?.destroy()
        pnDataTask = null
        mInboxBadgeDrawable = null
        baseViewModel = null
        super.onDestroy()
    }

    /**
     * The home arrow acts as back; every item, whether handled or not, is reported as consumed by
     * returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }


    /**
     * Registers the device for push through GcmPubNubSubscriber under a "uid"-prefixed user id (id
     * 42 gives "uid42"), then sets up the PubNub task's connection and message listener before
     * asking for the channel list.
     */
    private fun registerPubNub(token: String) {
        GcmPubNubSubscriber(mContext, "uid" + mDataManager?.getCurrentUserId(), token).register()
        pnDataTask?.registerPubNub(token)
        pnDataTask?.initMessageListener()
        getPubNubMessageUpdates()
    }

    /**
     * Opens the system app-details screen for this package; the package is passed as both extras
     * and a package: URI, so screens that read either one can find it.
     */
    private fun navigateToNotificationSettings() {
        // Links to this app's notification settings.
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.putExtra("app_package", mContext.applicationInfo?.packageName)
        intent.putExtra("app_uid", mContext.applicationInfo?.uid)
        intent.data = Uri.fromParts("package", mContext.applicationInfo?.packageName, null)
        intent.putExtra("android.provider.extra.APP_PACKAGE", mContext.applicationInfo?.packageName)
        startActivity(intent)
    }

    /**
     * Schedules the reminder alarms for shifts that start within the next two hours. Each shift
     * type picks the reminder setting it is scheduled with, and earlier reminders for these shifts
     * are cancelled first so that a repeated sync does not stack alarms.
     */
    override fun syncAlarmManager(shifts: ArrayList<Shift>, isEnabled: Boolean, workShiftReminders: String, onCallShiftsReminders: String, paydayReminders: String, personalReminders: String, meetingsReminders: String, educationReminders: String) {
        val notificationReceiverIntent = Intent(mContext, AlarmReceiver::class.java)
        val alarmManager: AlarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        if (!shifts.isNullOrEmpty()) {

            // Marks reminders as enabled whenever shifts are passed in, whatever the value of
            // isEnabled.
            SharedPreferenceManager(mContext).setNotificationReminderEnabled(true)
            NotificationScheduler.cancelReminder(mContext, notificationReceiverIntent, shifts)

            // The window runs from now to now plus two hours; for example, a shift starting in 90
            // minutes is scheduled and one starting in three hours is skipped.
            val calendar = Calendar.getInstance(Locale.US)
            val currentTime = Calendar.getInstance(Locale.US)
            calendar.add(Calendar.HOUR_OF_DAY, 2)
            val maxTime = CalendarUtils.getFormattedCalendar(CalendarUtils.getCalendarString(calendar))

            for (workShift in shifts) {
                val shiftTime = CalendarUtils.getFormattedCalendar(workShift.start)
                // Both ends of the window are inclusive, so a shift starting exactly now or
                // exactly at the two-hour mark is still scheduled.
                if (shiftTime.compareTo(CalendarUtils.getFormattedCalendar(CalendarUtils.getCalendarString(currentTime))) >= 0 && shiftTime.compareTo(maxTime) <= 0) {
                    // Type ids 1 and 65 use onCallShiftsReminders; 0, 7, 8 and 9 use
                    // workShiftReminders with a title and details; 3, 4, 5 and 6 use the
                    // education, meeting, payday and personal settings; any other id is skipped.
                    when (workShift.shiftTypeId) {
                        1, 65 -> {
                            NotificationScheduler.setAlarmWithPendingIntent(mContext, alarmManager, onCallShiftsReminders,
                                    notificationReceiverIntent, isEnabled, workShift)
                        }
                        // The same intent object is reused for every shift in the loop. Extras put
                        // here are removed once the alarm is set.
                        0, 7, 8, 9 -> {
                            val shiftTypeId = workShift.shiftTypeId
                            val isPreceptor = workShift.isPreceptor ?: false
                            val isCharge = workShift.isCharge ?: false
                            notificationReceiverIntent.putExtra("alert_notification_title", Constants.getEventTypeString(shiftTypeId, isPreceptor, isCharge))
                            // The details text joins the parsed start time with the worksite's
                            // department and hospital names; a worksite missing from storage puts
                            // the text "null" into both name lines.
                            var eventDetails = "Time:" + CalendarUtils.parseCreateDate(workShift.start) + "\n"
                            val worksiteId = workShift.worksiteId
                            val worksite = mSharedPreferenceManager.getWorksiteById(worksiteId)
                            eventDetails = eventDetails + ("Location:" + worksite?.departmentName + "\n" + worksite?.hospitalName + "\n")
                            notificationReceiverIntent.putExtra(" alert_message", eventDetails)
                            NotificationScheduler.setAlarmWithPendingIntent(mContext, alarmManager, workShiftReminders,
                                    notificationReceiverIntent, isEnabled, workShift)
                            notificationReceiverIntent.removeExtra("alert_notification_title")
                            notificationReceiverIntent.removeExtra(" alert_message")
                            Log.d("Check for Notification reminders", ":: in SHIFT_TYPE_REGULAR, SHIFT_TYPE_CHARGE, SHIFT_TYPE_PRECEPTOR, SHIFT_TYPE_CHARGE_AND_PRECEPTOR type")
                        }
                        3 -> {
                            NotificationScheduler.setAlarmWithPendingIntent(mContext, alarmManager, educationReminders,
                                    notificationReceiverIntent, isEnabled, workShift)
                        }
                        4 -> {
                            NotificationScheduler.setAlarmWithPendingIntent(mContext, alarmManager, meetingsReminders,
                                    notificationReceiverIntent, isEnabled, workShift)
                        }
                        5 -> {
                            NotificationScheduler.setAlarmWithPendingIntent(mContext, alarmManager, paydayReminders,
                                    notificationReceiverIntent, isEnabled, workShift)
                        }
                        6 -> {
                            NotificationScheduler.setAlarmWithPendingIntent(mContext, alarmManager, personalReminders,
                                    notificationReceiverIntent, isEnabled, workShift)
                        }
                    }
                }
            }
        }
    }

    /**
     * Schedules reflection reminders for shifts that ended between 30 minutes ago and one hour
     * from now and that have no reflection yet. When reminders are disabled it cancels the
     * reflection reminders for the given shifts instead.
     */
    override fun syncReflectionAlarmManager(shifts: ArrayList<Shift>, isEnabled: Boolean) {
        val alarmManager: AlarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (isEnabled) {
            if (!shifts.isNullOrEmpty()) {

                // The window runs from now minus 30 minutes to now plus one hour, both ends
                // inclusive, and is tested against each shift's end time instead of its start.
                val calendarPrior = Calendar.getInstance(Locale.US)
                calendarPrior.add(Calendar.MINUTE, -30)
                val minTime = (CalendarUtils.getFormattedCalendar(CalendarUtils.getCalendarString(calendarPrior)))

                val calendarAfter = Calendar.getInstance(Locale.US)
                calendarAfter.add(Calendar.HOUR_OF_DAY, 1)
                val maxTime = CalendarUtils.getFormattedCalendar(CalendarUtils.getCalendarString(calendarAfter))

                for (workShift in shifts) {
                    val workShiftEndTime = CalendarUtils.getFormattedCalendar(workShift.end)
                    if (workShiftEndTime.compareTo(minTime) >= 0 && workShiftEndTime.compareTo(maxTime) <= 0) {
                        when (workShift.shiftTypeId) {
                            0, 7, 8, 9 -> {
                                // A shift that already has a reflection gets no reminder, so
                                // re-running the sync after the user has written one schedules
                                // nothing for that shift.
                                if (workShift.shiftReflection == null) {
                                    val shiftId = workShift.shiftId
                                    // Each shift gets its own intent, so the extras of one shift
                                    // cannot leak into another shift's alarm.
                                    val reflectionReceiverIntent = Intent(mContext, ShiftReflectionAlarmReceiver::class.java)
                                    // Capitalises the first letter of each space-separated word of
                                    // the title string, so "one two" becomes "One Two".
                                    reflectionReceiverIntent.putExtra("alert_notification_title", getString(R.string.shift_reflection).split(" ").joinToString(" ") {
                                        it.substring(0, 1).uppercase(Locale.getDefault()) + it.substring(1)
                                    })
                                    // Keeps the formatted start date from just after its first
                                    // comma, then adds the shift's time range; a date with no
                                    // comma gives indexOf -1, so the whole string is kept.
                                    val eventDetails =
                                            (getString(R.string.reflection_alert_message) + "\n" + CalendarUtils.getFormattedShiftDate(CalendarUtils.getFormattedCalendar(workShift.start)).substring(CalendarUtils.getFormattedShiftDate(CalendarUtils.getFormattedCalendar(workShift.start))
                                                    .indexOf(",") + 1, CalendarUtils.getFormattedShiftDate(CalendarUtils.getFormattedCalendar(workShift.start)).length)
                                                    + ", " + CalendarUtils.getFormattedShiftRange(CalendarUtils.getFormattedCalendar(workShift.start), CalendarUtils.getFormattedCalendar(workShift.end)))
                                    val sharedPreferenceManager = SharedPreferenceManager(mContext)
                                    val worksiteName = sharedPreferenceManager.getWorksiteName(workShift.worksiteId, workShift.hospitalId, workShift.departmentId, workShift.nodeId)
                                    reflectionReceiverIntent.putExtra(" alert_message", "$eventDetails, $worksiteName")
                                    reflectionReceiverIntent.putExtra("shift_reflection_reminder_alert", true)
                                    // The shift id rides on the intent so that the alarm receiver
                                    // can tell which shift the reminder is for.
                                    reflectionReceiverIntent.putExtra("SELECTED_SHIFT_ID", shiftId)

                                    NotificationScheduler.setReflectionPendingIntent(mContext, alarmManager, reflectionReceiverIntent, true, workShift)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // In the disabled branch, shifts are cancelled with a bare receiver intent that
            // carries no extras.
            val reflectionReceiverIntent = Intent(mContext, ShiftReflectionAlarmReceiver::class.java)
            NotificationScheduler.cancelSRReminder(mContext, reflectionReceiverIntent, shifts)
        }

    }

    /**
     * Builds a branded snackbar whose View action opens the screen that matches the notification's
     * client data. The view must be non-null, because the snackbar is created from it and then
     * dereferenced. Empty client data and unmatched keys both lead to the calendar.
     */
    fun makeNotificationSnackbar(view: View?, clientData: String, message: String): Snackbar {
        @Suppress("DEPRECATION")
        val sharedPreferenceManager = SharedPreferenceManager(mContext)
        val notificationReceiverIntent: Intent?
        Log.d(javaClass.simpleName, "make snackbar notif, base Activity message: $message\nclientData: $clientData")
        if (!clientData.isNullOrEmpty()) {
            // The branches are tested in order and the first match wins, so client data holding
            // both the colleague and swap keys opens the colleague list.
            when {

                clientData.contains(NotificationClientDataKeys.COLLEAGUE.value) -> {
                    // Sets the stored onboarding state to false before the colleague list is
                    // opened.
                    sharedPreferenceManager.storeIsOnboardingState(false)
                    notificationReceiverIntent = Intent(mContext, ColleaguesListTabActivity::class.java)
                }

                // The swap in the push payload is reconciled with local storage: a swap stored
                // locally only has its status updated, and a swap not yet stored is inserted.
                clientData.contains(NotificationClientDataKeys.SWAP.value) -> {
                    val gson = Gson()
                    val swapNotificationObject = gson.fromJson(clientData, SwapPushNotification::class.java)
                    val swap = swapNotificationObject.swap
                    notificationReceiverIntent = Intent(mContext, SwapDetailsActivity::class.java)
                    notificationReceiverIntent.putExtra("NAV_FROM_PUSH", true)
                    notificationReceiverIntent.putExtra("SELECTED_SWAP_ID", swap?.swapId)

                    val newSwap = swap?.swapId?.let { mDataManager?.getSwapById(it) }

                    if (swap != null && newSwap != null) {
                        // A pushed status of 0 never overwrites the stored status, and an
                        // identical status is skipped; for example, a pushed status of 2 over a
                        // stored 1 updates the stored value to 2.
                        if (swap.statusId != 0 && swap.statusId != newSwap.statusId) {
                            swap.statusId.let { mDataManager?.updateSwapStatus(swap.swapId, it) }
                        }
                    } else {
                        swap?.let { mDataManager?.insertSwaps(arrayListOf(it)) }
                    }
                }
                // The pushed open-shift request is written to shared preferences before the intent
                // is built, so the target screen can read it by its id.
                clientData.contains(NotificationClientDataKeys.OPEN_SHIFT.value) -> {
                    val gson = Gson()
                    val notificationObject = gson.fromJson(clientData, OpenShiftRequestUser::class.java)
                    val sharedPrefs = SharedPreferenceManager(NurseGridApplication.appContext)
                    sharedPrefs.updateOpenShifts(notificationObject.openShiftRequestUser)
                    notificationReceiverIntent = if (notificationObject != null) {
                        val intent = Intent(mContext, SwapDetailsActivity::class.java)
                        intent.putExtra("selected_osrs_id", notificationObject.openShiftRequestUser.openShiftRequestId)
                        intent
                    } else {
                        null
                    }
                }

                // Client data containing "job" gets no target, so the snackbar is shown without a
                // View action.
                clientData.contains("job") -> {
                    notificationReceiverIntent = null
                }



                else -> {
                    notificationReceiverIntent = Intent(mContext, CalendarActivity::class.java)
                }
            }


        } else {
            notificationReceiverIntent = Intent(mContext, CalendarActivity::class.java)
        }
        // Snackbar.make attaches to the nearest suitable parent of the given view, so any view in
        // the hierarchy, such as the content root, will do.
        val snackbar = view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG) }
        val snackbarView = snackbar?.view
        snackbarView?.setBackgroundColor(
            ContextCompat.getColor(mContext, R.color.blue_alt))
        // Looks up the snackbar's own message TextView by its library id so that its colour,
        // gravity and size can be restyled.
        val textView = snackbarView?.findViewById<View?>(R.id.snackbar_text) as TextView
        textView.setTextColor(Color.WHITE)
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.textSize = 18F
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.nurse_grid_logo_mark_only)

        if (drawable != null) {
            val drawableHeight = drawable.intrinsicHeight
            val drawableWidth = drawable.intrinsicWidth
            // Scales the logo to a third of its intrinsic size with integer division; for example,
            // a 96 by 96 drawable is drawn at 32 by 32, and 100 becomes 33.
            val desiredHeight = drawableHeight / 3
            val desiredWidth = drawableWidth / 3
            drawable.setBounds(0, 0, desiredHeight, desiredWidth)
            textView.setCompoundDrawables(drawable, null, null, null)
            textView.compoundDrawablePadding = 30
        }

        // The action dismisses the snackbar, opens the target and finishes this activity, so back
        // navigation does not return to this screen.
        if (notificationReceiverIntent != null) {
            snackbar!!.setAction("View") {
                snackbar.dismiss()
                startActivity(notificationReceiverIntent)
                finish()
            }
        }

        // A duration of 8000 ms replaces the LENGTH_LONG set at creation.
        snackbar!!.setDuration(8000)
        snackbar.setActionTextColor(Color.WHITE)
        return snackbar
    }

    fun showMaintenanceDialogView(messsage: String): Boolean {
        val dialogBuilder = DialogBuilder(mContext, messsage )
        return false
    }

    /**
     * Does nothing until createAlertDialog has built the dialog, and also after onDestroy has
     * cleared it.
     */
    override fun displayLoadingAnimation() {
        if (mProgressDialog != null) {
            if (mProgressDialog != null) mProgressDialog?.show()
        }
    }

    override fun hideLoadingAnimation() {
        if (mProgressDialog != null) {
            if (mProgressDialog != null) mProgressDialog?.dismiss()
        }
    }

    /**
     * Toasts are skipped while the activity is finishing.
     */
    override fun showToast(message: String) {
        if (!isFinishing) {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showToast(message: Int) {
        if (!isFinishing) {
            Toast.makeText(mContext, getString(message), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each showErrorView overload passes its text to DialogBuilder unless the activity is
     * finishing, and every overload returns false.
     */
    override fun showErrorView(title: String, subtitle: String): Boolean {
        if (!isFinishing) {
            val dialogBuilder = DialogBuilder(mContext, title, subtitle)
        }
        return false
    }

    override fun showErrorView(title: Int, subtitle: Int): Boolean {
        if (!isFinishing) {
            val dialogBuilder = DialogBuilder(mContext, getString(title), getString(subtitle))
        }
        return false
    }

    override fun showErrorView(title: Int, subtitle: String): Boolean {
        if (!isFinishing) {
            val dialogBuilder = DialogBuilder(mContext, getString(title), subtitle )
        }
        return false
    }

    /**
     * The detail text is placed after the standard error subtitle and a blank line.
     */
    override fun showErrorView(subtitle: String): Boolean {
        if (!isFinishing) {
            val dialogBuilder = DialogBuilder(mContext, getString(R.string.error), getString(R.string.error_subtitle) + "\n\n" + subtitle)
        }
        return false
    }

    /**
     * Sets the soft input mode to always hidden instead of dismissing the keyboard from a focused
     * view.
     */
    override fun hideKeyboard() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * The result follows isDeviceOffline, which reads only the active network's connected state.
     */
    override fun isOnline(): Boolean {
        return !isDeviceOffline()
    }

    override fun onNeedsToRefreshData() {
        checkForNotificationReminders()
    }

    /**
     * Reschedules shift reminders from the stored preferences and then the reflection reminders.
     * The two parts are independent: either one may run without the other, depending on its own
     * enabled flag.
     */
    fun checkForNotificationReminders() {

        val notificationPreferencesSharedPrefsHelper = NurseGridApplication.appContext?.let { NGSharedPrefsHelper(it) }
        val notificationReminderObject = notificationPreferencesSharedPrefsHelper?.notificationReminderObject
        // Runs only when a stored reminder object exists and its enabled flag is set; a missing
        // object disables shift reminders.
        if (notificationReminderObject != null && notificationReminderObject.isNotificationReminderEnabled) {
            val allCurrentUsershifts = mDataManager?.getAllCurrentUserShifts()
            if (allCurrentUsershifts != null) {
                syncAlarmManager(allCurrentUsershifts, true, notificationReminderObject.workShiftsReminder,
                        notificationReminderObject.onCallReminder,
                        notificationReminderObject.payDayReminder, notificationReminderObject.personalReminder, notificationReminderObject.meetingReminder, notificationReminderObject.educationReminder)
                // After a sync, a refresh flag is set in shared preferences.
                mSharedPreferenceManager.setShouldRefreshData(true)
            }
        }
        var isReflectionNotificationEnabled = false

        val notificationPreferences = NurseGridApplication.appContext?.let { NGSharedPrefsHelper(it) }
        val reflectionPreferences = notificationPreferences?.getReflectionNotificationReminderObject()
        if (reflectionPreferences?.isNotificationReminderEnabled == true) {
            isReflectionNotificationEnabled = true
        }
        if (isReflectionNotificationEnabled) {
            // Reflection reminders use the stored range of shifts instead of every shift the user
            // has, and a null list schedules nothing.
            val shiftsList = mSharedPreferenceManager.getShiftsBetweenRange()
            if (shiftsList != null) {
                syncReflectionAlarmManager(shiftsList, true)

            }
        }
    }

    /**
     * Uses the active-network info from the platform: a missing network or one that is not
     * connected counts as offline.
     */
    fun isDeviceOffline(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nInfo = cm.activeNetworkInfo
        return nInfo == null || !nInfo.isConnected
    }

    /**
     * The inbox badge shows the sum of unread messages, activity updates and unread content cards,
     * and each null count is treated as 0. For example, 2, 1 and 0 show 3, while all three at 0
     * hide the badge.
     */
    fun updateInboxBadgeCount() {
        val unreadMessageUpdatesCount = mSharedPreferenceManager.getUserMessagesBadgeCount() ?: 0
        val unreadActivityBadgeUpdatesCount = mSharedPreferenceManager.getUserActivityBadgeCount() ?: 0
        val unreadBrazeUpdatesCount = mSharedPreferenceManager.getUnreadBrazeUpdatesCount() ?: 0

        if (!(unreadMessageUpdatesCount > 0 || unreadActivityBadgeUpdatesCount > 0 || unreadBrazeUpdatesCount > 0)) {
            mInboxBadgeDrawable?.setVisible(false)
        } else {
            updateInboxBadge(unreadMessageUpdatesCount + unreadActivityBadgeUpdatesCount+ unreadBrazeUpdatesCount)
        }
    }

    /**
     * Increments the cached message badge count and refreshes the inbox badge,
     * unless messaging is disabled.
     */

    private fun updateMessageBadgeCount() {
        // Increments from the count on the current user record, not from the stored badge count; a
        // user count of 4 stores 5, and a missing user leaves the stored count unchanged.
        if (!SharedPreferenceManager(mContext).getIsMessagingDisabled()) {
            val messageBadgeCount = if (mDataManager != null && mDataManager?.getCurrentUser() != null) {
                val previousCount = mDataManager?.getCurrentUser()?.messageBadgeCount ?: 0
                previousCount + 1
            } else null

            messageBadgeCount?.let { updateCachedMessageBadgeCount(it) }
            updateInboxBadgeCount()
        }
    }

    /**
     * Each step is skipped when no subclass has set the drawable, so this is safe to call before
     * the badge exists.
     */
    fun updateInboxBadge(badgeCount: Int) {
        mInboxBadgeDrawable?.let {
            it.isVisible = true
        }
        mInboxBadgeDrawable?.let {
            it.number = badgeCount
        }
        mInboxBadgeDrawable?.let {
            it.backgroundColor = getColor(R.color.fire_red)
        }
    }

    private fun updateCachedMessageBadgeCount(badgeCount: Int) {
        SharedPreferenceManager(mContext).setUserMessagesBadgeCount(badgeCount)
    }


    /**
     * Starts the channel chain: the channel list arrives in onGroupChannelsResult, then its
     * history in onChannelHistoryResult.
     */
    fun getPubNubMessageUpdates() {
        getMessageConversationUpdates()
    }


    fun getMessageConversationUpdates() {
        pnDataTask?.getGroupChannelsList(true)
    }

    /**
     * Checks the stored channel list on every incoming message; a null stored list skips
     * registration.
     */
    override fun onNewMessage(pnMessage: PNMessageResult?) {
        val messageChannelsList = UserDataSharedPrefsHelper(mContext).getMessageChannelsList()
        // A message on a channel missing from the stored list registers that channel for push.
        // This happens only outside the messaging tab and only with a registration id; a null
        // message is ignored.
        if (pnMessage != null && messageChannelsList != null && !messageChannelsList.contains(pnMessage.channel) && !inMessagingTab) {
            val regId = SharedPreferenceManager(mContext).getPubNubRegistrationId()
            if (regId != null && pnDataTask != null) {
                pnDataTask?.registerForNotificationOnChannels(listOf(pnMessage.channel), regId)
            }
        }
    }

    /**
     * Channels are registered for push, then stored, then their messages fetched.
     */
    override fun onGroupChannelsResult(channels: MutableList<String>) {
        // The list is turned into an array and back into a list before registration, and
        // registration is skipped without a stored PubNub registration id.
        val channelArray = channels?.toTypedArray()
        if (channelArray != null) {
            val channelNames = channelArray.toList()
            val pubnubRegistrationId = SharedPreferenceManager(mContext).getPubNubRegistrationId()
            if (pubnubRegistrationId != null) {
                pnDataTask?.registerForNotificationOnChannels(channelNames, pubnubRegistrationId)
            }
        }
        // Channels are stored through the application context, so they stay in storage after this
        // activity is gone.
        channels?.let {
            NurseGridApplication.appContext?.let { appContext ->
                UserDataSharedPrefsHelper(appContext)
                        .storeUserMessageChannels(ArrayList(channels))
            }
        }

        val genericChannelListing = channels?.toTypedArray()
        if (genericChannelListing != null) {
            pnDataTask?.fetchChannelMessages(genericChannelListing.toList(), null, null, 1, false)
        }
    }

    /**
     * Builds two lists in the same order as the stored channel details, one of ids and one of
     * last-read tokens, and passes them together, so the item at a given index in each list
     * belongs to the same channel.
     */
    override fun onChannelHistoryResult() {
        pnDataTask?.checkForUnreadMessageCount()
        val currentChannelDetailsList = NGSharedPrefsHelper.getInstance(mContext)?.currentChannelDetailsList
        val channelIds = currentChannelDetailsList?.map { it?.id }
        val mTokens = currentChannelDetailsList?.map { it?.lastReadTimeToken }
        if (channelIds != null && mTokens != null) {
            pnDataTask?.getMessageCount(channelIds, mTokens)
        }
    }

    override fun onChannelMetaDataResult(channelMetadataList: HashMap<String, MessageInboxItem>) {
    }


    override fun onMessageUnreadCountResult(unreadCount: Int) {
    }

    override fun onPubNubConnectionError() {
        // The first three errors each request a new token, whose observer registers PubNub again;
        // the fourth error and any after it do nothing.
        pubNubRetryCount++
        if (pubNubRetryCount <= 3) {
            baseViewModel?.getPubNubAuthToken()
        }
    }

    /**
     * The dialog cannot be cancelled by the user, so only hideLoadingAnimation or onDestroy
     * dismisses it.
     */
    @SuppressLint("InflateParams")
    private fun createAlertDialog() {
        val dialogBuilder = AlertDialog.Builder(mContext)
        val dialogView = layoutInflater.inflate(R.layout.ng_loading_layout, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)
        mProgressDialog = dialogBuilder.create()
        mProgressDialog?.window?.setBackgroundDrawableResource(R.drawable.rounded_background_for_layout)
    }

    /**
     * Skips AppsFlyer for a missing id or the signed-out id of -1; otherwise it sets the customer
     * id and then starts the SDK.
     */
    private fun updateAppsflyerCUID(){
        if(mDataManager?.getCurrentUserId() != null && mDataManager?.getCurrentUserId() != -1) {
            AppsFlyerLib.getInstance().setCustomerIdAndLogSession(mDataManager?.getCurrentUserId().toString(), this)
            AppsFlyerLib.getInstance().start(this)
        }
    }

    /**
     * Identifies the Mixpanel user by id. Development, stage and QA flavors prefix the id with an
     * uppercased environment name and an underscore, while other flavors use the bare id, so user
     * 42 becomes "42" there.
     */
    fun enableMixpanelSettings(){
        MIXPANEL_TOKEN = applicationContext.getString(R.string.mix_panel_token);
        mixpanel = MixpanelAPI.getInstance(mContext, MIXPANEL_TOKEN, true);
        var extrnalId: String? = ""

        // Identification happens only for a known id other than -1; before that the Mixpanel
        // instance is created but left unidentified.
        if(mDataManager?.getCurrentUserId() != null && mDataManager?.getCurrentUserId() != -1) {
            val indicator: String? = if (BuildConfig.FLAVOR == getString(R.string.whiskey_dev) || BuildConfig.FLAVOR == getString(R.string.tango_dev) || BuildConfig.FLAVOR == getString(R.string.foxtrot_dev)) {
                getString(R.string.development).uppercase(Locale.ENGLISH)
            }else if( BuildConfig.FLAVOR == getString(R.string.stage_env)){
                getString(R.string.stage_env).uppercase(Locale.ENGLISH)
            }
            else if( BuildConfig.FLAVOR == getString(R.string.qa_env)){
                getString(R.string.qa_env).uppercase(Locale.ENGLISH)
            }
            else{
                null
            }

            if(indicator != null){
                extrnalId = indicator + "_" + mDataManager?.getCurrentUserId()

            }else {
                extrnalId = mDataManager?.getCurrentUserId().toString()

            }

            mixpanel?.identify(extrnalId)
            mixpanel?.getPeople()?.identify(extrnalId)

        }
    }

    /**
     * Converts a null id or null names to the text "null" through Kotlin string conversion, so a
     * missing user is reported with "null" values.
     */
    private fun enableEmbraceSettings() {
        Embrace.getInstance().setUserIdentifier(mDataManager?.getCurrentUserId().toString() + "")
        Embrace.getInstance().setUsername(mDataManager?.getCurrentUser()?.firstName + " " + mDataManager?.getCurrentUser()?.lastName )
        Embrace.getInstance().setUserEmail(mDataManager?.getCurrentUser()?.emails?.getOrNull(0)?.email )
    }

    /**
     * Registers the Braze lifecycle callbacks once per process, signs the user in to Braze when
     * the profile is complete, and then applies the push deep-link configuration before the
     * Mixpanel link property is set.
     */
    fun enableBrazeSettings(){

        val currentUserId = mDataManager?.getCurrentUserId()

        // Registers the Braze activity lifecycle callbacks on the application, once per process.
        if (!brazeCallbacksRegistered) {
            brazeCallbacksRegistered = true
            (NurseGridApplication.appContext as Application).registerActivityLifecycleCallbacks(
                    BrazeActivityLifecycleCallbackListener(
                            true,
                            true
                    )
            )
        }


        val firstName = mDataManager?.getCurrentUser()?.firstName
        val lastName = mDataManager?.getCurrentUser()?.lastName

        // A Braze user is created only for an id other than -1 with at least one email and
        // non-blank first and last names; otherwise Braze keeps whatever user it had.
        if (currentUserId != -1 && !mDataManager?.getCurrentUser()?.emails.isNullOrEmpty() && !firstName.isNullOrBlank() && !lastName.isNullOrBlank()) {
            Braze.getInstance(mContext).changeUser(currentUserId.toString())
            Braze.getInstance(mContext).currentUser?.setEmail(mDataManager?.getCurrentUser()?.emails?.get(0)?.email)
            // Both the stored and the temporary registration flags are set once the user has been
            // passed to Braze.
            UserDataSharedPrefsHelper(mContext).storeBrazeUserRegistrationStatus(true)
            UserDataSharedPrefsHelper(mContext).storeTempBrazeUserRegistrationStatus(true)
            if (firstName != null) {
                Braze.getInstance(mContext).currentUser?.setFirstName(firstName)
            }
            if (lastName != null) {
                Braze.getInstance(mContext).currentUser?.setLastName(lastName)
            }
        }

        // Tells Braze to open push deep links by itself instead of leaving them to the app.
        val brazeConfiguration = BrazeConfig.Builder()
                .setHandlePushDeepLinksAutomatically(true)
                .build()

        Braze.configure(this, brazeConfiguration)

        setMixpanelPropertyForBraze()
    }

    private fun refreshFeatureFlags(){
        Braze.getInstance(mContext).refreshFeatureFlags()
    }

    /**
     * Stores the same user id that Braze receives as a Mixpanel people property, so that records
     * in both services can be matched.
     */
    private fun setMixpanelPropertyForBraze(){
        val mixpanelBrazeUserAttrs = JSONObject().put(getString(R.string.mixpanel_braze_external_id), mDataManager?.getCurrentUserId().toString() + "")
        mixpanel?.getPeople()?.set(mixpanelBrazeUserAttrs);
    }

    /**
     * The connectivity receiver registered here is unregistered in onDestroy; calling this twice
     * would leave the first receiver registered.
     */
    private fun setOthersServiceSettings() {
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        receiver = ConnectivityChangeReceiver()
        registerReceiver(receiver, filter)
        // Builds an OAuth2 Google account credential for the calendar scope, with exponential
        // back-off on retries.
        mCredential = GoogleAccountCredential.usingOAuth2(getApplicationContext(), calendarScopes.toList())
                .setBackOff(ExponentialBackOff())
        //set orientation to portrait
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /** Check that Google Play services is available  */
    private fun checkForGooglePlayServices() {
        // The check runs only when online. Only errors the user can resolve show the Play services
        // dialog, with request code 9000, and any other failure is ignored.
        if (!isDeviceOffline()) {
            val apiAvailability = GoogleApiAvailability.getInstance()
            val connectionStatusCode = apiAvailability.isGooglePlayServicesAvailable(this)
            if (connectionStatusCode != ConnectionResult.SUCCESS && apiAvailability.isUserResolvableError(connectionStatusCode)) {
                val dialog = apiAvailability.getErrorDialog(this, connectionStatusCode, 9000)
                dialog?.show()
            }
        }
    }

    private fun handleIncomingNotifications() {
        // Reuses a subscriber that is still live instead of creating a new one; onPause clears the
        // field, so a new subscriber is created after each pause.
        if(mMainBusSubscriber == null) {
            mMainBusSubscriber = object : Subscriber<Any>() {
                override fun onCompleted() {
                    //No-Op
                }

                // Stream errors are logged to Embrace and shown as an error dialog when ErrorUtils
                // finds a message.
                override fun onError(e: Throwable) {
                    Embrace.getInstance().logError("BaseActivity : onResume() : Error from MainBusSubscriber")
                    val errorMessage = ErrorUtils.parseError(e)
                    if (errorMessage != null) {
                        showErrorView(R.string.error, errorMessage)
                    }
                }

                // Non-notification items are ignored; a notification is not shown directly but
                // waits for the notification-settings response.
                override fun onNext(snackBarNotification: Any) {
                    if (snackBarNotification is LocalSnackBarNotification) {
                        snackBarNotificationValue = snackBarNotification
                        baseViewModel?.getNotificationSettings()
                    }
                }
            }
        }

        // Work happens on the IO scheduler and delivery on the UI thread, so onNext may touch
        // views.
        NotificationsEventBus.getInstance()?.observable()?.subscribeOn(Injection.provideIOThread())?.observeOn(Injection.provideUIThread())?.subscribe(mMainBusSubscriber)
    }

    /**
     * The loading dialog shown here is hidden by the worksites observer after the shifts and then
     * the worksites have loaded, or by the first error.
     */
    private fun refreshSchedulingData() {
        displayLoadingAnimation()
        baseViewModel?.getUserShifts()
    }

    private fun refreshActivityFeedData() {
        baseViewModel?.getActivityFeedNotifications()
    }

    /**
     * ViewModelProviders keeps one BaseActivityViewModel for this activity across configuration
     * changes; the factory gets its own data manager rather than mDataManager.
     */
    private fun setupViewModel() {
        val factory: ViewModelProvider.Factory = ViewModelFactory(Injection.provideNGDataManager(NGApiService.ServiceCreator.newService(Gson()), mContext), Injection.sharedPrefsManager(mContext))
        baseViewModel = ViewModelProviders.of(this, factory).get(BaseActivityViewModel::class.java)
    }

    private fun setUpObservers() {
        // Observers for the [Status] event for each service call
        baseViewModel?.status?.observe(this, Observer {ngStatus ->
            when (ngStatus.status){
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                }
            }
        })

        // A successful shift load with data chains a worksites request; an empty successful
        // response stops the chain.
        baseViewModel?.userShiftsResponse?.observe(this, Observer {
            when(it.status){
                Status.SUCCESS -> {
                    val shiftApiResponse = it.data as AllEventsResponse?
                    if(shiftApiResponse != null){
                        baseViewModel?.getUserWorksites()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    val errorMessage = it.message
                    if(errorMessage != null) {
                        showErrorView(errorMessage)
                    }
                }
                else -> {}
            }
        })

        baseViewModel?.userWorksitesResponse?.observe(this, Observer {
            when(it.status){
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    val errorMessage = it.message
                    if(errorMessage != null) {
                        showErrorView(errorMessage)
                    }
                }
                else -> {}
            }
        })

        baseViewModel?.colleagueBadgeResponse?.observe(this, Observer {
            when(it.status){
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val responseData = it.data as ColleagueBadgeResponse?
                    if(responseData != null){
                        // A missing payload or badge count is treated as 0, which hides the
                        // colleague badge.
                        updateColleagueBadgeCount(responseData.payload?.badgeCount ?: 0)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    val errorMessage = it.message
                    if(errorMessage != null) {
                        showErrorView(errorMessage)
                    }
                }
                else -> {}
            }
        })

        baseViewModel?.notificationsSettingsResponse?.observe(this, Observer {
            when(it.status){
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val responseData = it.data as UserNotificationPreferenceResponse?
                    if(responseData != null){
                        // The field is copied to a local value so the null check and the call use
                        // the same notification.
                        val snackBarNotificationValue = this.snackBarNotificationValue
                        if (snackBarNotificationValue != null) handleNGPushNotifications(snackBarNotificationValue)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    val errorMessage = it.message
                    if(errorMessage != null) {
                        showErrorView(errorMessage)
                    }
                }
                else -> {}
            }
        })

        baseViewModel?.pubNubAuthTokenResponse?.observe(this, Observer {
            when(it.status){
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val responseData = it.data as PubNubAuthTokenResponse?
                    if(responseData != null){
                        val authToken = responseData.payload?.token
                        if(authToken != null){
                            // The token is cached before registration, so the next onStart can
                            // register without a network call.
                            mSharedPreferenceManager.setPubNubAuthToken(authToken)
                            registerPubNub(authToken)
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    val errorMessage = it.message
                    if(errorMessage != null) {
                        showErrorView(errorMessage)
                    }
                }
                else -> {}
            }
        })

    }

    /**
     * requestNetwork keeps the callback registered with the ConnectivityManager until it is
     * unregistered. The request needs internet access over either WiFi or cellular.
     */
    fun registerNetworkConnectivityCallback(networkCallback: ConnectivityManager.NetworkCallback) {
        val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()

        val connectivityManager = getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connectivityManager.requestNetwork(request, networkCallback)
    }

    override fun updateNetworkUnavailable() {
    }

    /**
     * A positive count shows a red badge with the number and redraws it; zero or a negative count
     * hides the badge and clears its number.
     */
    fun updateColleagueBadgeCount(colleagueBadgeCount: Int) {
        if (colleagueBadgeCount > 0) {
            mColleagueBadgeDrawable?.let {
                it.isVisible = true
            }
            mColleagueBadgeDrawable?.setBackgroundColor(getColor(R.color.fire_red))
            mColleagueBadgeDrawable?.number =  colleagueBadgeCount
            mColleagueBadgeDrawable?.invalidateSelf()
        }else{
            mColleagueBadgeDrawable?.let {
                it.isVisible = false
            }
            mColleagueBadgeDrawable?.clearNumber()
        }
    }

    /**
     * Routes a push by the key its message contains, tested in order: schedule changes, then
     * swaps, then chat messages, then everything else. A snackbar appears only when both system
     * notifications and in-app notifications are enabled.
     */
    private fun handleNGPushNotifications(snackBarNotification: LocalSnackBarNotification) {
        val isNotificationsEnabled = NotificationManagerCompat.from(mContext).areNotificationsEnabled()
        val areInAppNotificationsEnabled = baseViewModel?.getInAppNotifyStatus()

        if (snackBarNotification.message.contains(NotificationClientDataKeys.SCHEDULE_CHANGED.value)) {
            refreshSchedulingData()
            // The activity badge is incremented only when a stored count exists; a null count
            // leaves it unchanged.
            mSharedPreferenceManager.getUserActivityBadgeCount()?.plus(1)?.let { mSharedPreferenceManager.setUserActivityBadgeCount(it) }
            updateInboxBadgeCount()
        } else if (snackBarNotification.message.contains(NotificationClientDataKeys.SWAP.value)) {
            refreshActivityFeedData()

            if (isNotificationsEnabled && areInAppNotificationsEnabled == true) {
                // The notification's message field is passed as client data to pick the snackbar
                // target, and its alert field is shown as the text.
                this.makeNotificationSnackbar(
                        this.window.decorView.findViewById(android.R.id.content),
                        snackBarNotification.message, snackBarNotification.alert).show()
            }

            // Re-syncs the reminders, because a swap can change which shifts fall inside the
            // reminder windows.
            onNeedsToRefreshData()
            mSharedPreferenceManager.getUserActivityBadgeCount()?.plus(1)?.let { mSharedPreferenceManager.setUserActivityBadgeCount(it) }
            updateInboxBadgeCount()
        } else if (snackBarNotification.message.contains(NotificationClientDataKeys.CHAT_MESSAGE.value)) {
            // Chat messages change only the message badge; they show no snackbar and refresh no
            // data.
            updateMessageBadgeCount()
        } else {
            if (isNotificationsEnabled && areInAppNotificationsEnabled == true) {
                this.makeNotificationSnackbar(
                        this.window.decorView.findViewById(android.R.id.content),
                        snackBarNotification.message, snackBarNotification.alert).show()
            }
            // Other notifications refresh the colleague badge through the view model, and the
            // reminders are then re-synced.
            baseViewModel?.getColleagueBadgeCount()
            onNeedsToRefreshData()
        }
    }

    /**
     * A new service is created on each start and reports back through updateContentCards.
     */
    private fun registerBrazeContentCardService() {
        mBrazeContentCardService = BrazeContentCardService()
        mBrazeContentCardService?.setServiceListener(this)
        mBrazeContentCardService?.registerForBrazeContentCardUpdates()
    }

    /**
     * A null filtered list leaves the stored count unchanged, but the badge is refreshed either
     * way.
     */
    override fun updateContentCards(cards : List<Card>){
        // Stores the number of activity feed cards that have not been viewed yet.
        val updatedUnreadBrazeUpdatesCount = mBrazeContentCardService?.getFilteredActivityFeedBrazeUpdates(cards)?.filter { !it.viewed }?.size
        if (updatedUnreadBrazeUpdatesCount != null) {
            mSharedPreferenceManager.setUnreadBrazeUpdatesCount(updatedUnreadBrazeUpdatesCount)
        }
        updateInboxBadgeCount()
    }

    override fun swapRecyclerViewAdapter(cardsForRendering : List<Card>){
    }

    /**
     * A "deeplink" extra takes priority over the card's URL. Without one, URLs that contain a
     * fixed substring or that are not flagged for the web view open in the browser; the rest open
     * in WebviewActivity.
     */
    open fun handleContentCardClickEvent(card: Card){

        if (card.extras.containsKey("deeplink")) {

            val intentTargetDeeplink = card.extras.getValue("deeplink")
            // The deep link value is passed straight to BrazeDeeplinkHandler.
            BrazeDeeplinkHandler().assignIntentToDeepLink(intentTargetDeeplink)
        } else {

            if(card.url?.contains("zdvY") == true || !card.openUriInWebView){
                // A card without a URL does nothing on this path.
                card.url?.let { openURLInDeviceDefaultBrowser(it) }
            }else {

                val intent = Intent(NurseGridApplication.appContext, WebviewActivity::class.java).apply {
                    putExtra("INTENT_WEBVIEW_URL", card.url)
                }
                startActivity(intent)
            }

        }
    }

    /**
     * Starts any activity that can view the URI; failures such as no matching activity are caught
     * and logged instead of crashing.
     */
    fun openURLInDeviceDefaultBrowser(webURL: String) {
        try {
            val uri: Uri = Uri.parse(webURL)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (exception: Exception) {
            Log.e("Content Card Deep-links", "Error parsing URI: $webURL", exception)
        }
    }
}
