/*
 * Response envelope with an error flag, status and message around a single EntityNode payload.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class EntityNodeResponse(
    var error: Boolean,
    var status: Int,
    var payload: EntityNode,
    var message: String
)
