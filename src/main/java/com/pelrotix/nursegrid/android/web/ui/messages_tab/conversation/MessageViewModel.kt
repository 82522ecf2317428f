/*
 * Turns PubNub message results into grouped conversation items for a chat screen. The client data
 * is pulled from either a GCM-keyed or an FCM-keyed push payload, its chat text is decrypted and
 * the PubNub timetoken is formatted for display. A message from the same user as the last item,
 * less than 300 seconds after it, is merged into that item; any other message starts a new item.
 * parsedChannelMessages is the shared state that grouping both reads and writes, so messages
 * should be fed in timetoken order.
 */
package com.pelrotix.nursegrid.android.web.ui.messages_tab.conversation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ConversationItem
import com.pelrotix.nursegrid.android.web.data.model.PNClientData
import com.pelrotix.nursegrid.android.web.data.model.PNFCMPayload
import com.pelrotix.nursegrid.android.web.data.model.PNHistoryItem
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.MessageAES256EncryptDecrypt
import com.pubnub.api.models.consumer.pubsub.PNMessageResult

class MessageViewModel(private val mDataManager: NGDataManager, private val sharedPrefsManager: SharedPreferenceManager) : ViewModel() {

    /**
     * Ordered list of grouped items; its last element is the one every new message is compared
     * against. getParsedChannelMessagesList hands out this same instance, so a caller that changes
     * it also changes later grouping.
     */
    var parsedChannelMessages: ArrayList<ConversationItem> = arrayListOf()
    val channelMessages: MutableLiveData<ArrayList<ConversationItem>> = MutableLiveData()

    /**
     * Returns the item that now holds the message: either a newly appended item or the last
     * existing item, changed in place.
     */
    fun getUpdatedNewMessageLiveData(pnMessage: PNMessageResult): ConversationItem {

        var conversationItem = ConversationItem().apply {
            channelId = pnMessage.channel
        }
        val channelMessage = getChannelClientData(pnMessage)
        // With no client data or no chatMessage, message stays null, and the item still gets its
        // timestamps but no text.
        val message = if (channelMessage != null && channelMessage.chatMessage != null) {
            getDecryptedMessage(channelMessage.chatMessage!!)
        } else {
            null
        }
        val timeToken = if (pnMessage.timetoken != null) {
            conversationItem.pubNubTimeToken = pnMessage.timetoken!!.toLong()
            getTimeToken(pnMessage.timetoken!!.toLong())
        } else {
            null
        }

        // When the list is empty, prevTimeToken below stays null, so latestTimeDateDiff is null
        // and the message always starts a new item, whatever userId holds.
        var userId: Int? = 0

        if (parsedChannelMessages.size > 0) {
            // This can be null if the last item has no originatingUser, and then it matches a
            // message whose own user id is also null.
            userId = parsedChannelMessages[parsedChannelMessages.size - 1].originatingUser?.userId
        }

        var latestTimeDateDiff: Int? = null
        if (pnMessage.timetoken != null) {
            val currentTimeToken = pnMessage.timetoken?.toLong()
            var prevTimeToken: Long? = null
            if (parsedChannelMessages.size > 0) {
                prevTimeToken = parsedChannelMessages[parsedChannelMessages.size - 1].pubNubTimeToken
            }
            if (prevTimeToken != null && currentTimeToken != null) {
                latestTimeDateDiff =
                    CalendarUtils.dateDifferenceInSeconds(currentTimeToken!!, prevTimeToken)
            }
        }

        //        check to see if last message was from same user and within 5 minutes, if so - append message to last conversation item
        val messageUserId = channelMessage?.originatingUser?.userId
        // The limit is strict: a same-user gap of 120 merges, while a gap of 300 starts a new
        // item. Both sides of the id comparison may be null.
        if (messageUserId == userId && (latestTimeDateDiff != null && latestTimeDateDiff < 300)) {
            // The fresh item built above is dropped here. The merged item's timestamps move to the
            // newest message, and its originatingUser stays as it was.
            conversationItem = parsedChannelMessages[parsedChannelMessages.size - 1]
            if (message != null) {
                conversationItem.message?.add(message)
            }
            conversationItem.timeToken = timeToken
            conversationItem.pubNubTimeToken = pnMessage.timetoken
            parsedChannelMessages[parsedChannelMessages.size - 1] = conversationItem
        }

//        if message is not from the same user or is not within 5 minutes, then add it as a new conversation item
        else {

            if (message != null) {
                conversationItem.message?.add(message)
            }
            conversationItem.timeToken = timeToken
            conversationItem.pubNubTimeToken = pnMessage.timetoken
            conversationItem.originatingUser = channelMessage?.originatingUser
            parsedChannelMessages.add(conversationItem)
        }
        return conversationItem
    }

    /**
     * Posts the current value again so observers fire after the list has been changed in place.
     * postValue can be called from a background thread.
     */
    private fun <T> notifyObserver(liveData: MutableLiveData<T>) {
        liveData.postValue(liveData.value)
    }

    fun getParsedChannelMessagesList(): ArrayList<ConversationItem> {
        return parsedChannelMessages
    }

    /**
     * Counts message strings, not items: two items holding 3 and 1 messages give 4. An item with a
     * null message list adds 0.
     */
    fun getTotalMessageCount(): Int {
        var messagesCount = 0
        for (conversationItem in parsedChannelMessages) {
            messagesCount += conversationItem.message?.size ?: 0
        }
        return messagesCount
    }

    /**
     * Returns null when neither tag key is present. If appContext is null, both tag lookups are
     * null, no branch matches, and the result is null.
     */
    fun getChannelClientData(pnMessage: PNMessageResult): PNClientData? {

        var pnMessageClientData: PNClientData? = null

        val gson = GsonBuilder().setLenient().create()
        var strippedMsgJson: String? = null
        // The map is only used to see which key the payload has. Its toString gives
        // "{key=value, ...}" rather than JSON, which breaks on the "=" padding of an encrypted
        // chatMessage, so the FCM branch takes its text from the JSON itself.
        val dataMap = Gson().fromJson(pnMessage.message, Map::class.java) as Map<*, *>

        when {
            dataMap.containsKey(NurseGridApplication.appContext?.getString(R.string.pubnub_gcm_tag)) -> {
                val pnMessageGCM = gson.fromJson(pnMessage.message, PNHistoryItem::class.java)
                if (pnMessageGCM != null && pnMessageGCM.pn_gcm != null && pnMessageGCM.pn_gcm?.data != null) {
                    // The data's string form is parsed by the lenient Gson instance. If data is
                    // missing, the string stays null and fromJson returns null.
                    strippedMsgJson = pnMessageGCM.pn_gcm?.data.toString()
                }
                pnMessageClientData = gson.fromJson(strippedMsgJson, PNClientData::class.java)
            }

            dataMap.containsKey(NurseGridApplication.appContext?.getString(R.string.pubnub_fcm_tag)) -> {

                // toString on the JsonElement gives the FCM object back as JSON text.
                var pnMessageString = pnMessage.message.asJsonObject.get(NurseGridApplication.appContext?.getString(R.string.pubnub_fcm_tag)).toString()

                // Cut the payload down to the JSON object that precedes the notification/android section
                val android: Int? = if (NurseGridApplication.appContext?.getString(R.string.notification) != null && pnMessageString.contains(NurseGridApplication.appContext?.getString(R.string.notification) + "={title")) {
                    pnMessageString.indexOf(NurseGridApplication.appContext?.getString(R.string.notification)!! + "={title", 0, false)
                } else {
                    NurseGridApplication.appContext?.getString(R.string.android)?.let { pnMessageString.indexOf(it, 0, false) }
                }
                // The guard keeps android - 2 non-negative. The cut removes the two characters
                // before the marker and everything up to, but not including, the last character,
                // which is kept as the closing brace. With the marker at index 50, the text 0..47
                // plus the last character remain.
                if (android != null && android > 1) {
                    pnMessageString = pnMessageString.removeRange(android - 2, pnMessageString.length - 1).toString()
                }
                val pnMessageFcm = gson.fromJson(pnMessageString, PNFCMPayload::class.java)
                // Null when the FCM payload has no data or no json object.
                pnMessageClientData = pnMessageFcm.data?.json
            }
        }

        return pnMessageClientData
    }

    fun getTimeToken(pubNubTimeToken: Long): String? {
        // The raw PubNub timetoken goes to CalendarUtils unchanged.
        return CalendarUtils.getMessageTimestampString(pubNubTimeToken)
    }

    /**
     * Any null result is handled by the callers, which skip adding the text.
     */
    fun getDecryptedMessage(encryptedMessage: String): String? {
        return MessageAES256EncryptDecrypt.decrypt(encryptedMessage)
    }
}
