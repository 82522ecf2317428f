/*
 * Wraps an activity feed payload with an error flag, status code and message.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ActivityFeedResponse(
        var error: Boolean,
        var status: Int,
        var payload: ActivityFeedData,
        var message: String
)
