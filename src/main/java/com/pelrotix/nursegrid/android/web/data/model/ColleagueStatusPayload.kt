/*
 * Every field defaults to zero or false, so it builds without arguments.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ColleagueStatusPayload(
        var sourceUserId: Int = 0,
        var targetUserId: Int = 0,
        var relationshipId: Int = 0,
        var isFavorite: Boolean = false
)
