/*
 * Outer result holding an optional PositionWrapper; error defaults to false and both codes default
 * to zero.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class PositionResult (
    var result: PositionWrapper? = null,
    var error: Boolean = false,
    var responseCode: Int = 0,
    var status: Int = 0,
    var message: String? = null

)
