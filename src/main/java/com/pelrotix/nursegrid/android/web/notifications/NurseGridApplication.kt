/*
 * Application class that, on process start, initialises analytics, deep-link, in-app messaging,
 * monitoring and support SDKs, builds the shared data manager and Room database, and registers
 * lifecycle observers. Its companion holds process-wide state read elsewhere: the application
 * context, the database, the data manager and the draft swap and giveaway fields. The companion
 * helpers need appContext to be set, so they only work after onCreate has run. Deep links from
 * AppsFlyer arrive through a callback registered in onCreate, which stores the link value and
 * hands it to BrazeDeeplinkHandler.
 */
package com.pelrotix.nursegrid.android.web.notifications

import android.content.Context
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import androidx.room.Room
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.LocalSnackBarNotification
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.data.room_database.AppDatabase
import com.pelrotix.nursegrid.android.web.util.AppLifecycleListener
import com.pelrotix.nursegrid.android.web.util.BrazeDeeplinkHandler
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import io.embrace.android.embracesdk.Embrace
import io.intercom.android.sdk.Intercom

class NurseGridApplication : MultiDexApplication() {

    protected var mNGLifecycleHandler: NGLifecycleHandler? = null

    val isApplicationVisible: Boolean
        get() = NGLifecycleHandler.isApplicationVisible

    val isApplicationInForeground: Boolean
        get() = NGLifecycleHandler.isApplicationInForeground

    override fun onCreate() {
        super.onCreate()

        // This is set first because the deep-link callback and the companion helpers read
        // appContext.
        appContext = applicationContext
        // Observe the lifecycle for the app
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener(applicationContext))
        Embrace.getInstance().start(applicationContext)
        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this)
        AppsFlyerLib.getInstance().setOneLinkCustomDomain("nursegrid_deeplink")
        AppsFlyerLib.getInstance().init(applicationContext.getString(R.string.appsflyer_dev_key), null, applicationContext)
        AppsFlyerLib.getInstance().waitForCustomerUserId(true)
        AppsFlyerLib.getInstance().setAppInviteOneLink("ONELINK_TEMPLATE_ID")
        // The subscription is made before mDataManager is built, so a callback run before the data
        // manager is assigned finds it null, and the user-id check then lets the link through.
        subscribeForAppsFlyerDeepLink()


        val braze = BrazeInAppMessageManager.getInstance()
        braze.ensureSubscribedToInAppMessageEvents(applicationContext)

        // Resets the swap and giveaway draft fields, which live in the companion and so outlive
        // any one screen.
        clearData()
        val apiService = NGApiService.ServiceCreator.newService(Gson())
        mDataManager = NGDataManager(apiService, applicationContext)
        // fallbackToDestructiveMigration makes Room drop and recreate the database when the schema
        // version changes without a migration, losing the stored rows.
        mDatabase = Room.databaseBuilder(this,
            AppDatabase::class.java, "appdatabase.db")
            .fallbackToDestructiveMigration().build()

        mNGLifecycleHandler = NGLifecycleHandler()
        registerActivityLifecycleCallbacks(mNGLifecycleHandler)

        //Intercom
        Intercom.initialize(this, this.getString(R.string.intercom_key), this.getString(R.string.intercom_secret))
    }

    fun subscribeForAppsFlyerDeepLink(){
        AppsFlyerLib.getInstance().subscribeForDeepLink { deepLinkResult ->
            when (deepLinkResult.status) {
                DeepLinkResult.Status.FOUND -> {
                    Log.d("Nursegrid Application", "Deep link found")
                    val deepLinkObj: DeepLink = deepLinkResult.deepLink
                    var deepLinkStr: String?
                    try {
                        deepLinkStr = deepLinkObj.deepLinkValue
                        Log.d("Nursegrid Application", "The DeepLink will route to: $deepLinkStr")
                        // Links are dropped only when the current user id is exactly -1; a null
                        // data manager or a null user id still lets them through.
                        if (!(mDataManager?.currentUserId != null && mDataManager?.currentUserId == -1)){
                            if(deepLinkStr != null && appContext != null){
                                UserDataSharedPrefsHelper.getInstance(appContext!!)?.setBrazeDeepLinkValue(deepLinkStr)
                            }

                            // Each step checks deepLinkStr for null on its own, so a link with no
                            // value is logged but neither stored nor routed.
                            if(deepLinkStr != null){
                                BrazeDeeplinkHandler().assignIntentToDeepLink(deepLinkStr)
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception from reading or routing the link is only logged, so a bad
                        // link does not escape the callback.
                        Log.d("Nursegrid Application", "There's been an error: $e")
                    }
                }
                DeepLinkResult.Status.NOT_FOUND -> Log.d("Nursegrid Application", "Deep link not found")
                else -> {
                    val dlError = deepLinkResult.error
                    Log.d("Nursegrid Application", "There was an error getting Deep Link data: $dlError")
                }
            }
        }
    }

    companion object {

        var mDatabase: AppDatabase? = null
        var appContext: Context? = null
            @JvmName("appContextValue") get
            private set

        fun getAppContext(): Context? = appContext

        /**
         * This uses appContext, so calling it before onCreate passes a null context to
         * SharedPreferenceManager.
         */
        fun setShouldRefreshFlag(shouldRefresh: Boolean) {
            SharedPreferenceManager(appContext).setShouldRefreshData(shouldRefresh)
        }

        fun emitNotification(message: String?, alert: String?) {
            val eventBus = NotificationsEventBus.instance
            // Both arguments are force-unwrapped, so a null message or alert throws
            // NullPointerException before anything is posted.
            eventBus?.post(LocalSnackBarNotification(message!!, alert!!))
        }

        var swapNotes = ""
        var mDataManager: NGDataManager? = null
        var giveawayIsOvertimeApproved = false
        var giveawayNotes = ""

        fun clearData() {
            swapNotes = ""
            giveawayIsOvertimeApproved = false
            giveawayNotes = ""
        }
    }
}
