/*
 * Holds a response with status, error flag, message and a list of per-user notification
 * preferences, each enabled or disabled for a type and entity.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class UserNotificationPreferenceResponse(
    var responseCode: Int = 0,
    var error: Boolean = false,
    var status: Int = 0,
    var message: String? = null,
    var payload: ArrayList<UserNotificationPreference>? = null
) {

    /**
     * Being inner, each preference keeps a reference to its enclosing response and cannot be
     * created without one.
     */
    inner class UserNotificationPreference {
        var userNotificationPreferenceMapId: Int = 0
        var userId: Int = 0
        var isEnabled: Boolean = false
        var type: String? = null
        var entityId: Int = 0
    }
}
