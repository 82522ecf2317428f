package com.pelrotix.nursegrid.android.web.ui.messages_tab.pubnub_api_controller

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ConversationItem
import com.pelrotix.nursegrid.android.web.data.model.GroupChannelMetadata
import com.pelrotix.nursegrid.android.web.data.model.MessageInboxItem
import com.pelrotix.nursegrid.android.web.data.model.PNClientData
import com.pelrotix.nursegrid.android.web.data.model.PNFCMHistoryItem
import com.pelrotix.nursegrid.android.web.data.model.PNHistoryItem
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.MessageAES256EncryptDecrypt
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNPushType
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.objects.channel.PNChannelMetadata
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.v2.PNConfiguration

/**
 * The app's PubNub chat client for the signed-in user. Each conversation is a PubNub channel, and
 * the channel group "uid<userId>" lists the user's conversations. Results go to the
 * PubnubResultCallbacks listener, always on the main thread.
 *
 * The client talks to the PubNub origin given by the system property "nursegrid.pubnubOrigin"
 * (default 127.0.0.1:8089, plain http), so a local build uses the chat server on this machine.
 */
class PubNubDataTask {

    private var pubnub: PubNub? = null
    private var mListener: PubnubResultCallbacks? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val gson = Gson()

    /**
     * Receives one page of a conversation's history, oldest message first, grouped as the
     * conversation screen shows it.
     */
    interface FetchAllMessagesCallBack {
        fun handleFetchAllMessagesResponse(messages: ArrayList<ConversationItem>)
    }

    fun setListener(listener: PubnubResultCallbacks) {
        mListener = listener
    }

    /**
     * Builds the client for the current user with the PubNub access token the server granted. A
     * client built before is shut down first. Without an application context nothing is built.
     */
    fun registerPubNub(token: String) {
        val context = NurseGridApplication.appContext ?: return
        val userId = UserDataSharedPrefsHelper.getInstance(context).getCurrentUserId()
        pubnub?.destroy()
        val configuration = PNConfiguration.builder(UserId(userId.toString()), getPubNubKey(context, false)) {
            publishKey = getPubNubKey(context, true)
            authToken = token
            origin = PUBNUB_ORIGIN
            secure = false
        }.build()
        pubnub = PubNub.create(configuration)
    }

    /**
     * Listens for new messages: a message in a subscribed conversation reaches onNewMessage. The
     * subscription itself is made once, by getGroupChannelsList(true). Losing the
     * connection is reported through onPubNubConnectionError.
     */
    fun initMessageListener() {
        val client = pubnub ?: return
        client.addListener(object : SubscribeCallback() {
            override fun status(pubnub: PubNub, pnStatus: PNStatus) {
                if (pnStatus.category == PNStatusCategory.PNConnectionError ||
                    pnStatus.category == PNStatusCategory.PNUnexpectedDisconnectCategory) {
                    mainHandler.post { mListener?.onPubNubConnectionError() }
                }
            }

            override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
                mainHandler.post { mListener?.onNewMessage(pnMessageResult) }
            }
        })
    }

    /**
     * Lists the channels of the user's channel group and hands them to onGroupChannelsResult.
     * With subscribe set, the client also subscribes to each of those channels.
     */
    fun getGroupChannelsList(subscribe: Boolean) {
        val client = pubnub ?: return
        client.listChannelsForChannelGroup(userChannelGroup()).async { result ->
            result.onSuccess { channelsResult ->
                val channels = channelsResult.channels.toMutableList()
                if (subscribe && channels.isNotEmpty()) client.subscribe(channels = channels)
                mainHandler.post { mListener?.onGroupChannelsResult(channels) }
            }.onFailure {
                mainHandler.post { mListener?.onPubNubConnectionError() }
            }
        }
    }

    /**
     * Registers the device's push token for the given channels, so their messages also arrive as
     * FCM pushes.
     */
    fun registerForNotificationOnChannels(channels: List<String>, regId: String) {
        val client = pubnub ?: return
        if (channels.isEmpty()) return
        client.addPushNotificationsOnChannels(PNPushType.FCM, channels, regId).async { }
    }

    /**
     * Fetches history before startTimetoken (or the newest messages when it is null), at most
     * count messages per channel; a count of 0 or less asks for a page of 25.
     *
     * For a conversation (isConversation) the messages go to the callback as grouped conversation
     * items. Otherwise they make the inbox: one MessageInboxItem per channel from its newest
     * message, completed with the channels' metadata, handed to onChannelMetaDataResult and
     * followed by onChannelHistoryResult.
     */
    fun fetchChannelMessages(
        channels: List<String>,
        startTimetoken: Long?,
        callback: FetchAllMessagesCallBack?,
        count: Int,
        isConversation: Boolean
    ) {
        val client = pubnub ?: return
        if (channels.isEmpty()) return
        val limit = if (count <= 0) DEFAULT_PAGE_SIZE else minOf(count, MAX_PAGE_SIZE)
        client.fetchMessages(channels, PNBoundedPage(startTimetoken, null, limit)).async { result ->
            result.onSuccess { fetched ->
                if (isConversation) {
                    val items = fetched.channels[channels[0]] ?: emptyList()
                    val conversationItems = getConversationItems(channels[0], items)
                    mainHandler.post { callback?.handleFetchAllMessagesResponse(conversationItems) }
                } else {
                    val inboxItems = HashMap<String, MessageInboxItem>()
                    for (channel in channels) {
                        inboxItems[channel] = getInboxItem(channel, fetched.channels[channel]?.lastOrNull())
                    }
                    addChannelsMetadata(client, inboxItems)
                }
            }.onFailure {
                mainHandler.post { mListener?.onPubNubConnectionError() }
            }
        }
    }

    /**
     * Makes sure every channel of the user has an unread-count entry (a new one counts messages
     * of the last hour as unread) and reports the stored total unread count.
     */
    fun checkForUnreadMessageCount() {
        val context = NurseGridApplication.appContext ?: return
        val prefsHelper = NGSharedPrefsHelper.getInstance(context) ?: return
        val channels = UserDataSharedPrefsHelper.getInstance(context).getMessageChannelsList() ?: return
        for (channel in channels.filterNotNull()) {
            if (prefsHelper.getChannelMessageCountDetails(channel) == null) {
                prefsHelper.updateChannelMessageCountDetails(channel, null, 0)
            }
        }
        val unreadCount = prefsHelper.cachedMessageCount
        mainHandler.post { mListener?.onMessageUnreadCountResult(unreadCount) }
    }

    /**
     * Counts, per channel, the messages after its last-read timetoken (channelIds and timetokens
     * pair up by index), stores the counts and the total as the inbox badge, and reports the total.
     */
    fun getMessageCount(channelIds: List<String?>, timetokens: List<Long?>) {
        val client = pubnub ?: return
        val context = NurseGridApplication.appContext ?: return
        val pairs = channelIds.zip(timetokens).filter { it.first != null && it.second != null }
        if (pairs.isEmpty()) return
        client.messageCounts(pairs.map { it.first!! }, pairs.map { it.second!! }).async { result ->
            result.onSuccess { counts ->
                // An answer to a client destroyed since (its screen closed) is dropped.
                if (client !== pubnub) return@onSuccess
                val prefsHelper = NGSharedPrefsHelper.getInstance(context)
                counts.channels.forEach { (channel, messageCount) ->
                    prefsHelper?.updateChannelMessageCountDetails(channel, null, messageCount.toInt())
                }
                val unreadCount = prefsHelper?.cachedMessageCount ?: 0
                SharedPreferenceManager(context).setUserMessagesBadgeCount(unreadCount)
                mainHandler.post { mListener?.onMessageUnreadCountResult(unreadCount) }
            }
        }
    }

    /**
     * The title of a conversation: its own group name when it has one, otherwise the names of
     * the recipients, for example "Ann Lee, Bo Park". Null without recipients and name.
     */
    fun getChannelName(recipientIds: List<Int>?, groupName: String?): String? {
        if (!groupName.isNullOrBlank()) return groupName
        val context = NurseGridApplication.appContext ?: return null
        val preferenceManager = SharedPreferenceManager(context)
        val names = recipientIds?.mapNotNull { id ->
            (preferenceManager.getUserColleagueById(id) ?: preferenceManager.getUnknownColleagueFromCache(id))?.displayName
        }
        return if (names.isNullOrEmpty()) null else names.joinToString(", ")
    }

    /**
     * Unsubscribes and stops the client's threads.
     */
    fun destroy() {
        pubnub?.destroy()
        pubnub = null
    }

    private fun userChannelGroup(): String {
        val userId = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper.getInstance(it).getCurrentUserId() }
        return "uid$userId"
    }

    /**
     * Messages of the same sender less than 300 seconds apart join one item, the way new messages
     * are grouped on screen (MessageViewModel).
     */
    private fun getConversationItems(channel: String, items: List<PNFetchMessageItem>): ArrayList<ConversationItem> {
        val conversationItems = ArrayList<ConversationItem>()
        for (item in items) {
            val timetoken = item.timetoken ?: continue
            val clientData = getClientData(item.message)
            val message = clientData?.chatMessage?.let { MessageAES256EncryptDecrypt.decrypt(it) }
            val last = conversationItems.lastOrNull()
            val lastTimetoken = last?.pubNubTimeToken
            if (last != null && lastTimetoken != null && last.originatingUser?.userId == clientData?.originatingUser?.userId &&
                CalendarUtils.dateDifferenceInSeconds(timetoken, lastTimetoken) < 300) {
                message?.let { last.message?.add(it) }
                last.pubNubTimeToken = timetoken
                last.timeToken = CalendarUtils.getMessageTimestampString(timetoken)
            } else {
                val conversationItem = ConversationItem()
                conversationItem.channelId = channel
                conversationItem.originatingUser = clientData?.originatingUser
                conversationItem.pubNubTimeToken = timetoken
                conversationItem.timeToken = CalendarUtils.getMessageTimestampString(timetoken)
                message?.let { conversationItem.message?.add(it) }
                conversationItems.add(conversationItem)
            }
        }
        return conversationItems
    }

    private fun getInboxItem(channel: String, newestMessage: PNFetchMessageItem?): MessageInboxItem {
        val context = NurseGridApplication.appContext
        val unreadCount = context?.let { NGSharedPrefsHelper.getInstance(it)?.getChannelMessageCountDetails(channel)?.unReadMessageCount } ?: 0
        val inboxItem = MessageInboxItem(channelId = channel, badgeCount = unreadCount, isNewMessage = unreadCount > 0)
        if (newestMessage != null) {
            val clientData = getClientData(newestMessage.message)
            inboxItem.latestMessage = clientData?.chatMessage?.let { MessageAES256EncryptDecrypt.decrypt(it) } ?: clientData?.message
            newestMessage.timetoken?.let {
                inboxItem.timeToken = it
                inboxItem.messageTimeStamp = CalendarUtils.getMessageTimestampString(it)
            }
            clientData?.originatingUser?.userId?.let { inboxItem.mostRecentSenderUserId = it }
        }
        return inboxItem
    }

    /**
     * Adds the group name, the other participants and the mute state from each channel's
     * metadata, then reports the inbox. Without metadata the items are reported as they are.
     */
    private fun addChannelsMetadata(client: PubNub, inboxItems: HashMap<String, MessageInboxItem>) {
        client.getAllChannelMetadata(includeCustom = true).async { result ->
            val completedItems = HashMap<String, MessageInboxItem>()
            val metadataById = result.getOrNull()?.data?.associateBy { it.id } ?: emptyMap()
            for ((channel, item) in inboxItems) {
                completedItems[channel] = metadataById[channel]?.let { withMetadata(item, it) } ?: item
            }
            mainHandler.post {
                mListener?.onChannelMetaDataResult(completedItems)
                mListener?.onChannelHistoryResult()
            }
        }
    }

    private fun withMetadata(item: MessageInboxItem, metadata: PNChannelMetadata): MessageInboxItem {
        val groupMetadata = getGroupChannelMetadata(metadata.custom?.value)
        val currentUserId = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper.getInstance(it).getCurrentUserId() }
        val recipients = groupMetadata.participantIds?.filter { it != currentUserId }
        val updatedItem = item.copy(isMuteEnabled = groupMetadata.mutedIds?.contains(currentUserId) == true)
        if (!recipients.isNullOrEmpty()) updatedItem.channelRecipientsList = ArrayList(recipients)
        // Only group conversations carry a name; a one-to-one title comes from the colleague.
        val name = metadata.name?.value ?: groupMetadata.name
        if (name.isNotBlank()) updatedItem.channelTitle = name
        return updatedItem
    }

    /**
     * The custom metadata holds the id lists as JSON text, for example participantIds "[5, 7]".
     */
    private fun getGroupChannelMetadata(custom: Map<String, Any?>?): GroupChannelMetadata {
        val metadata = GroupChannelMetadata()
        if (custom == null) return metadata
        val idsType = object : TypeToken<ArrayList<Int>>() {}.type
        fun ids(key: String): ArrayList<Int>? = custom[key]?.toString()?.let {
            try { gson.fromJson<ArrayList<Int>>(it, idsType) } catch (e: Exception) { null }
        }
        (custom["ownerId"] as? Number)?.let { metadata.ownerId = it.toInt() }
        (custom["name"] as? String)?.let { metadata.name = it }
        metadata.participantIds = ids("participantIds")
        metadata.mutedIds = ids("mutedIds")
        metadata.removedIds = ids("removedIds")
        return metadata
    }

    /**
     * A chat message is the push payload the server published: FCM ("pn_fcm" with data.json) or
     * the older GCM form ("pn_gcm" with data.clientData as JSON text).
     */
    private fun getClientData(message: JsonElement?): PNClientData? {
        if (message == null || !message.isJsonObject) return null
        return try {
            val fcmItem = gson.fromJson(message, PNFCMHistoryItem::class.java)
            fcmItem?.pn_fcm?.data?.json ?: gson.fromJson(message, PNHistoryItem::class.java)
                ?.pn_gcm?.data?.clientData?.let { gson.fromJson(it, PNClientData::class.java) }
        } catch (e: Exception) {
            null
        }
    }

    private fun getPubNubKey(context: Context, isPublishKey: Boolean): String {
        // Picks the keys of the environment whose flavour name resource holds "prod", as
        // GcmPubNubSubscriber does.
        val keys = when ("prod") {
            context.getString(R.string.stage) -> R.string.pubnub_publish_key_stage to R.string.pubnub_subscribe_key_stage
            context.getString(R.string.foxtrot_dev) -> R.string.pubnub_publish_key_dev_foxtrot to R.string.pubnub_subscribe_key_dev_foxtrot
            context.getString(R.string.tango_dev) -> R.string.pubnub_publish_key_dev_tango to R.string.pubnub_subscribe_key_dev_tango
            context.getString(R.string.whiskey_dev) -> R.string.pubnub_publish_key_dev_whiskey to R.string.pubnub_subscribe_key_dev_whiskey
            else -> R.string.pubnub_publish_key_prod to R.string.pubnub_subscribe_key_prod
        }
        return context.getString(if (isPublishKey) keys.first else keys.second)
    }

    companion object {
        /**
         * Host and port of the PubNub origin; plain http, since a local build talks to this
         * machine.
         */
        val PUBNUB_ORIGIN: String
            get() = System.getProperty("nursegrid.pubnubOrigin") ?: "127.0.0.1:8089"

        private const val DEFAULT_PAGE_SIZE = 25
        private const val MAX_PAGE_SIZE = 100
    }
}
