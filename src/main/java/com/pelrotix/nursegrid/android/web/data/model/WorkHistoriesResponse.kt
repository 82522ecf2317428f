/*
 * Carries a list of WorkHistory records with error, status and message fields.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class WorkHistoriesResponse(
    var error: Boolean,
    var status: Int,
    var message: String,
    var payload: ArrayList<WorkHistory>
)
