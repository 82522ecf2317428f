/*
 * Bundles an optional list of UserPosition payloads with error, response-code, status and message
 * fields, each defaulting to null, false or zero.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ShiftEligiblePosition(var payload: ArrayList<UserPosition.UserPositionPayload>? = null,
                                 var isError: Boolean = false, var responseCode: Int = 0,
                                 var status: Int = 0, var message: String? = null)
