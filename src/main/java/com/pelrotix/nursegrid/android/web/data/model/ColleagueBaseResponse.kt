/*
 * Holds a server reply carrying a colleagues payload plus error, message, code and status.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ColleagueBaseResponse(
        var error: Boolean = false,
        var message: String? = null,
        var responseCode: Int = 0,
        var status: Int = 0,
        var payload: ColleaguesPayload? = null
)
