/*
 * Pairs a user id with a mutable list of hidden worksite entries.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class UserHiddenWorksites(
    var userId: Int,
    var worksites: ArrayList<HiddenWorksite>
)
