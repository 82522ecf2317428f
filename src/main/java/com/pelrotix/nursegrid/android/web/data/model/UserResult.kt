package com.pelrotix.nursegrid.android.web.data.model

/**
 * UserResult data transfer object holding a user and their requirements
 */
data class UserResult(
        var user: User? = null,
        var requirements: ArrayList<Requirement>? = null
)
