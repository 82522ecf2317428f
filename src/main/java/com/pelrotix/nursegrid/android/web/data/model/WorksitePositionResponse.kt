/*
 * Wraps one WorksitePosition payload with error, status and responseCode values, all defaulted, so
 * it builds with no arguments.
 */
package com.pelrotix.nursegrid.android.web.data.model

import androidx.annotation.Keep

@Keep
data class WorksitePositionResponse(
        var error: Boolean = false,
        var status: Int = 0,
        var responseCode: Int = 0,
        var payload: WorksitePosition? = null
)
