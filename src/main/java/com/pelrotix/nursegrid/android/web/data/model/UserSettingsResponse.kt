/*
 * Settings response envelope; only status is required, other fields default to null.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class UserSettingsResponse(
        var error: Boolean? = null,
        var status: Int,
        var message: String? = null,
        var payload: UserSettingsPayload? = null
)
