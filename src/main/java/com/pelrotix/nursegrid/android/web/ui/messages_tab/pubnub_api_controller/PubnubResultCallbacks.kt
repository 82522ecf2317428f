/*
 * Declares the callbacks through which PubNub work reports channel metadata, group channel names,
 * new messages, history loads, connection errors and unread counts.
 */
package com.pelrotix.nursegrid.android.web.ui.messages_tab.pubnub_api_controller

import com.pelrotix.nursegrid.android.web.data.model.MessageInboxItem
import com.pubnub.api.models.consumer.pubsub.PNMessageResult

interface PubnubResultCallbacks {
    fun onChannelMetaDataResult(channelMetadataList: HashMap<String, MessageInboxItem>)
    fun onGroupChannelsResult(channels: MutableList<String>)
    fun onNewMessage(pnMessage: PNMessageResult?)
    fun onChannelHistoryResult()
    fun onPubNubConnectionError()
    fun onMessageUnreadCountResult(unreadCount: Int)
}
