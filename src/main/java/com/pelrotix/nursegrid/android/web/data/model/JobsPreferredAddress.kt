package com.pelrotix.nursegrid.android.web.data.model

/**
 * A city and state the user prefers for job searches.
 */
data class JobsPreferredAddress(
    var addressId: Int? = null,
    var city: String? = null,
    var state: String? = null
)
