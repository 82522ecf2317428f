/*
 * Groups a list of ActivityFeedItem entries under one userId.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class UserScheduleBuildersFeedItems(
        var userId: Int,
        var scheduleBuildersFeedItems: ArrayList<ActivityFeedItem>
)
