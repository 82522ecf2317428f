/*
 * Holds one user's position entry, linked by sourceId and sourceType, plus an optional message.
 */
package com.pelrotix.nursegrid.android.web.data.model

import androidx.annotation.Keep

@Keep
data class WorksitePosition(
        var sourceId: Int = 0,
        var sourceType: String? = null,
        var position: Position? = null,
        var userId: Int = 0,
        var positionId: Int = 0,
        var message: String? = null
)
