/*
 * Links this device's Firebase push token to a PubNub user channel so push notifications reach it,
 * and unlinks it on deregister. The constructor builds one PubNub client from the environment's
 * keys, the caller's auth token and the current user id. register() either fetches a new Firebase
 * token on a single background thread or re-sends the stored one. deregister() clears the stored
 * id and removes the channel's push registration. The id is kept through SharedPreferenceManager,
 * and an empty stored value is what starts a fresh token fetch, whose result also goes to Braze.
 */
package com.pelrotix.nursegrid.android.web.notifications

import android.content.Context
import android.util.Log
import com.braze.Braze
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.messages_tab.pubnub_api_controller.PubNubDataTask
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import com.pubnub.api.crypto.CryptoModule
import com.pubnub.api.enums.PNHeartbeatNotificationOptions
import com.pubnub.api.enums.PNLogVerbosity
import com.pubnub.api.enums.PNPushType
import com.pubnub.api.v2.PNConfiguration
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class GcmPubNubSubscriber constructor(private val mContext: Context, private val userChannel: String, token: String) {

    private var fcm: FirebaseMessaging? = null
    private var pubnub: PubNub? = null
    private var regId: String? = null
    private val myExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    private var mSharedPreferenceManager: SharedPreferenceManager? = null
    private var mNGDataManager: NGDataManager? = null

    /**
     * All setup runs in the constructor, so the PubNub client exists before register(),
     * deregister() or getPubNubObject() can be called.
     */
    init {

        fcm = FirebaseMessaging.getInstance()
        val weblogService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager = Injection.provideNGDataManager(weblogService, mContext)
        mSharedPreferenceManager = SharedPreferenceManager(mContext)

        // Publish and subscribe keys both come from getPubNubKeys, so they always belong to the
        // same environment.
        val pnConfiguration = PNConfiguration.builder(UserId(mNGDataManager?.getCurrentUserId().toString()),
            getPubNubKeys("subscribe")) {
            publishKey = getPubNubKeys("publish")
            authToken = token
            cryptoModule = CryptoModule.createAesCbcCryptoModule("enigma")
            logVerbosity = PNLogVerbosity.BODY
            origin = PubNubDataTask.PUBNUB_ORIGIN
            secure = false
            // If enabled, the PubNub SDK will periodically send heartbeat notifications. These are used to help maintain presence
            // data and provide timeout events when clients appear offline.
            heartbeatNotificationOptions = PNHeartbeatNotificationOptions.ALL
        }.build()

        pubnub = PubNub.create(pnConfiguration)
        pubnub?.channel(userChannel)
    }

    fun register() {
        try {
            regId = getRegistrationId()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Only an empty stored id starts a fresh Firebase token fetch; a non-empty id is re-sent
        // to PubNub directly, and a null id reaches sendRegistrationId, which ignores it.
        if (regId != null && regId!!.isEmpty()) {
            registerInBackground()
        } else {
            sendRegistrationId(regId)
        }
    }

    private fun registerInBackground() {
        // Work is queued on the single-thread executor, so register and deregister jobs are
        // started one at a time in the order they were submitted.
        myExecutor.execute {
            try {

                if (fcm == null) {
                    fcm = FirebaseMessaging.getInstance()
                }

                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    try {
                        // task.result throws if the token request failed; the surrounding catch
                        // logs that failure instead of letting it escape the listener.
                        val token: String? = task.result
                        sendRegistrationId(token)
                        // A non-null token is given to Braze and then saved, so later register()
                        // calls skip the fetch, and the user channel is then subscribed to as a
                        // channel group.
                        if (token != null) {
                            registerTokenToBraze(token)
                            storeRegistrationId(token)
                            subscribeToChannelGroup()
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "Error :" + e.message)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error :" + e.message)
            }
        }
    }

    private fun getRegistrationId(): String? {
        var registrationId: String? = mSharedPreferenceManager?.getPubNubRegistrationId()
        if (registrationId != null && registrationId.isEmpty()) {
            registrationId = ""
        }
        return registrationId
    }

    /**
     * Null ids are ignored; the PubNub call runs asynchronously with an empty callback, so its
     * outcome is not reported back.
     */
    private fun sendRegistrationId(registrationId: String?) {
        if (registrationId != null) {
            pubnub?.addPushNotificationsOnChannels(
                PNPushType.FCM,
                listOf(userChannel),
                registrationId
            )?.async { }
        }
    }

    private fun storeRegistrationId(regId: String?) {
        mSharedPreferenceManager?.storePubNubRegistrationId(regId)
    }

    private fun registerTokenToBraze(token: String?){
        Braze.getInstance(mContext).registeredPushToken = token
    }

    fun deregister() {
        try {
            regId = getRegistrationId()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // With no stored id, or an empty one, deregister does nothing.
        if (regId != null && !regId!!.isEmpty()) {
            myExecutor.execute {
                try {
                    // The stored id is cleared first, so the next register() sees an empty value
                    // and fetches a new token even if the PubNub removal below fails.
                    removeRegistrationId()
                    if (regId != null) {
                        pubnub?.removePushNotificationsFromChannels(
                            PNPushType.FCM,
                            listOf(userChannel),
                            regId!!
                        )?.async { }
                    }
                } catch (error: Exception) {
                    // Failures are turned into text by ErrorUtils and logged only when that yields
                    // a non-null message.
                    ErrorUtils.parseError(error)?.let {
                        Log.d("PubNubError", it)
                    }
                }
            }
        }
    }

    private fun removeRegistrationId() {
        // An empty string, not null, is stored because register() only refetches a token when the
        // stored id is empty.
        mSharedPreferenceManager?.storePubNubRegistrationId("")
    }

    companion object {
        private val TAG = "NG." + GcmPubNubSubscriber::class.java.simpleName

        const val PROPERTY_REG_ID = "PROPERTY_REG_ID"
    }

    /**
     * Resource flags are checked in the order stage, foxtrot, tango, whiskey; the first whose
     * value is "prod" selects that environment's keys, and if none match the prod keys are used.
     * Any keyType other than "publish" returns the subscribe key, e.g. "subscribe" with only
     * tango_dev set to "prod" gives the tango subscribe key.
     */
    private fun getPubNubKeys(keyType: String): String {

        if ("prod" == mContext.getString(R.string.stage)) {
            if (keyType == "publish") {
                return mContext.getString(R.string.pubnub_publish_key_stage)
            } else {
                return mContext.getString(R.string.pubnub_subscribe_key_stage)
            }
        } else if ("prod" == mContext.getString(R.string.foxtrot_dev)) {
            if (keyType == "publish") {
                return mContext.getString(R.string.pubnub_publish_key_dev_foxtrot)
            } else {
                return mContext.getString(R.string.pubnub_subscribe_key_dev_foxtrot)
            }
        } else if ("prod" == mContext.getString(R.string.tango_dev)) {
            if (keyType == "publish") {
                return mContext.getString(R.string.pubnub_publish_key_dev_tango)
            } else {
                return mContext.getString(R.string.pubnub_subscribe_key_dev_tango)
            }
        } else if ("prod" == mContext.getString(R.string.whiskey_dev)) {
            if (keyType == "publish") {
                return mContext.getString(R.string.pubnub_publish_key_dev_whiskey)
            } else {
                return mContext.getString(R.string.pubnub_subscribe_key_dev_whiskey)
            }
        } else {
            if (keyType == "publish") {
                return mContext.getString(R.string.pubnub_publish_key_prod)
            } else {
                return mContext.getString(R.string.pubnub_subscribe_key_prod)
            }
        }
    }

    /**
     * Returns the client created in the constructor, or null when none exists.
     */
    fun getPubNubObject(): PubNub? {
        if (pubnub != null) {
            return this.pubnub
        }
        return null
    }

    /**
     * The user channel name is used here as a channel group, not as a plain channel.
     */
    fun subscribeToChannelGroup() {
        pubnub?.subscribe(channelGroups = listOf(userChannel))
    }
}
