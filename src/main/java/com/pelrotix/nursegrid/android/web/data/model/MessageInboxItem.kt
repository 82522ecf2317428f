/*
 * Holds one inbox entry's summary: latest message text and time, channel title, id and recipients,
 * badge count and mute flag. @Parcelize generates its Parcel code.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageInboxItem(
    var latestMessage: String? = null,
    var messageTimeStamp: String? = null,
    var channelTitle: String? = null,
    var channelRecipientsList: ArrayList<Int>? = null,
    var badgeCount: Int = 0,
    val isMuteEnabled: Boolean? = null,
    var channelId: String? = null,
    var isNewMessage: Boolean? = false,
    var timeToken: Long = 0,
    var mostRecentSenderUserId: Int = 0
) : Parcelable
