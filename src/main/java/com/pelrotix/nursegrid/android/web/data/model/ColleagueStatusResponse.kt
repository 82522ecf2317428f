/*
 * Holds a colleague status reply: error flag, message, codes and an optional payload list.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ColleagueStatusResponse(

    var error: Boolean = false,
    var message: String? = null,
    var responseCode: Int = 0,
    var status: Int = 0,

    var payload: ArrayList<ColleagueStatusPayload>? = null
)
