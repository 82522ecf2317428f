package com.pelrotix.nursegrid.android.web.data.model

/**
 * UserRequestFieldOfStudy request to add new field of study to user profile
 */
data class UserRequestFieldOfStudy(
    var fieldOfStudy: String
)
