/*
 * Error body in which every field has a default, so it can be built with no arguments or from
 * partial data.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ErrorResponse(
    var error: Boolean = false,
    var responseCode: Int = 0,
    var status: Int = 0,
    var message: String? = null
)
