/*
 * Carries an error flag, a status code and an untyped non-null payload.
 */
package com.pelrotix.nursegrid.android.web.data.model.notifications

data class UpdateNotificationsResponse(
    var error: Boolean,
    var status: Int,
    var payload: Any
)
