/*
 * Pairs a user id with its demographic entries; both are required and non-null.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class UsersDemographics(
    var userId: String,
    var userDemographics: ArrayList<UserDemographic>
)
