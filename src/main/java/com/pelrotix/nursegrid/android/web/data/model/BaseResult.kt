package com.pelrotix.nursegrid.android.web.data.model

/**
 * Envelope of the endpoints whose payload is not read further (deletes, requests, sends).
 */
data class BaseResult(
    var error: Boolean = false,
    var status: Int = 0,
    var message: String? = null,
    var payload: Any? = null
)
