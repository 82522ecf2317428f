/*
 * Sign-up result fields, where userId defaults to zero and the worksite and shift flags default to
 * null.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class SignUpPayload(
        var userId: Int = 0,
        var clientToken: String? = null,
        var hasWorksite: Boolean? = null,
        var hasShift: Boolean? = null
)
