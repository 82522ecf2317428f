/*
 * Pairs a user id with a boolean new-banner status flag.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class UserJobsNewBannerStatus(
    var userId: Int,
    var newBannerStatus: Boolean
)
