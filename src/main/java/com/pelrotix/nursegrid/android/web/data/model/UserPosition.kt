/*
 * Holds a response whose payload links a user to a position record, noting the source id and type
 * it came from.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class UserPosition(
        var payload: UserPositionPayload? = null,
        var error: Boolean = false,
        var responseCode: Int = 0,
        var status: Int = 0,
        var message: String? = null
) {

    inner class UserPositionPayload {
        var sourceId: Int = 0
        var sourceType: String? = null
        var userId: Int = 0
        var positionId: Int = 0
        var position: Position? = null

        // Payloads are considered equal when they refer to the same position.
        override fun equals(obj: Any?): Boolean {
            // For example, payloads with positionId 7 but different userId values compare equal,
            // so UserPosition's generated equals also treats them as matching.
            return obj is UserPositionPayload && obj!!.positionId == positionId
        }
    }
}
