/*
 * Holds a notification's ids, texts, type ids, action URL and extra; Java-Serializable.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.io.Serializable

class UserNotification : Serializable {
    var swapId: Int = 0
    var activityFeedNotificationId: Int = 0
    var title: String? = null
    var bodyText: String? = null
    var modified: String? = null
    var typeId: Int = 0
    var activityFeedNotificationTypeId: Int = 0
    var actionUrl: String? = null
    var extra: String? = null

    /**
     * Compares swapId alone, so differing titles or ids still count as equal; null or other types
     * give false.
     */
    override fun equals(other: Any?): Boolean {
        if (other is UserNotification) {
            return swapId == other.swapId
        }
        return false
    }

}
