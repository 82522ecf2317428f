package com.pelrotix.nursegrid.android.web.data.model

/**
 * One entity (a worksite) whose calendar is shared through a CalendarShareSetting.
 */
data class SubscribedEntity(
    var entityId: Int = 0
)
