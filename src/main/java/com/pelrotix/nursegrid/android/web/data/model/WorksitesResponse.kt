/*
 * Carries an optional list of Worksite payload items with error, message and status, all
 * defaulted, so an empty instance builds.
 */
package com.pelrotix.nursegrid.android.web.data.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class WorksitesResponse(
        var error: Boolean = false,
        var message: String? = null,
        var status: Int = 0,
        var payload: ArrayList<Worksite>? = null
) {

}
