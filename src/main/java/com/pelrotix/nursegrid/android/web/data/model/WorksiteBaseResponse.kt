/*
 * Wraps one worksite, held in the inner Result, with an error flag and a status code.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class WorksiteBaseResponse(
        var payload: Result? = null,
        var error: Boolean = false,
        var status: Int = 0) {

    inner class Result {
        var worksite: Worksite? = null
    }
}
