package com.pelrotix.nursegrid.android.web.data.model

/**
 * A key/value pair of the user's demographics, such as the credentials abbreviation or the
 * current title.
 */
data class UserDemographic(
    var key: String? = null,
    var value: String? = null
)
