/*
 * Holds a result flag, an error flag and a status, which default to false, false and zero.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class RequestWorksiteResponse(
        var isResult: Boolean = false,
        var error: Boolean = false,
        var status: Int = 0
)
