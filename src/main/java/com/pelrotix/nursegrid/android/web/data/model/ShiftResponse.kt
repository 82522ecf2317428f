package com.pelrotix.nursegrid.android.web.data.model

/**
 * A [NG] API message wrapping a [Shift].
 *
 * JSON: { "error": false_or_true, "status": error_code, "payload": { ... } }
 *
 * The response "payload" value (a [Shift] object) may be null.
 * */
data class ShiftResponse(
    var payload: Shift? = null,
    var error: Boolean = false,
    var status: Int = 0
)
