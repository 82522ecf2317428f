package com.pelrotix.nursegrid.android.web.data.model

/**
 * UserRequirementsResponse model for user requirements
 */
data class UserRequirementsResponse(
        var error: Boolean = false,
        var message: String? = null,
        var responseCode: Int = 0,
        var status: Int = 0,
        var payload: ArrayList<Requirement>? = null
)
