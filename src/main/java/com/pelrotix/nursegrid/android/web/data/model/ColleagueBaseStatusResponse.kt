package com.pelrotix.nursegrid.android.web.data.model

/**
 * Response carrying a Colleague relationship status.
 * sourceUserId: User id of initiator
 * targetUserId: User id of recipient
 * relationshipId: The relationship id between source and target
 */
data class ColleagueBaseStatusResponse(
        var error: Boolean = false,
        var message: String? = null,
        var responseCode: Int = 0,
        var status: Int = 0,
        var payload: ColleagueStatusPayload? = null
)
