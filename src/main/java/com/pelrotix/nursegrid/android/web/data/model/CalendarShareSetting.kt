/*
 * Holds one calendar share entry: its SubscribedEntity list plus id, type and timestamp fields,
 * with no defaults.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class CalendarShareSetting(
    var calendarShareSettings: ArrayList<SubscribedEntity>,
    var calendarShareId: Int,
    var entityType: String,
    var created: String,
    var modified: String,
    var externalId: String
)
