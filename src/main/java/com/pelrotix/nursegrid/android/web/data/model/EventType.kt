/*
 * Mutable record of an event type's title, header settings, optional Int codes and restriction
 * flag.
 */
package com.pelrotix.nursegrid.android.web.data.model

import androidx.annotation.StringRes

data class EventType(var title: String,
                     var description: Int?,
                     var imageResourceId: Int?,
                     var isShowHeader: Boolean,
                     @StringRes var headerText: Int?,
                     var eventTypeInt: Int?,
                     var isRestrictedEventType: Boolean)
