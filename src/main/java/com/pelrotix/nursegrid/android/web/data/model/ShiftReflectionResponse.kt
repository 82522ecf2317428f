package com.pelrotix.nursegrid.android.web.data.model

/**
* A [NG] API message wrapping a [ShiftReflection].
*
* JSON: { "error": false_or_true, "status": error_code, "payload": { ... } }
* */
data class ShiftReflectionResponse(
    var error: Boolean,
    var status: Int,
    var payload: ShiftReflection
)
