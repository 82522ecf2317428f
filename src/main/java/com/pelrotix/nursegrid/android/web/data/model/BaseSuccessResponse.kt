/*
 * Holds a response body made of one mutable status string.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class BaseSuccessResponse(
    var status: String
)
