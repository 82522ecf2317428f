/*
 * Pairs a user id with a non-null list of activity feed items.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class UserActivityFeedList(
        var userId: Int,
        var userActivityFeeList: ArrayList<ActivityFeedItem>
)
