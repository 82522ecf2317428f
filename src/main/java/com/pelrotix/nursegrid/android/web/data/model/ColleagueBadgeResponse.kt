/*
 * Holds a server reply with error and status fields whose payload carries a colleague badge count.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ColleagueBadgeResponse(
        var error: Boolean = false,
        var status: Int = 0,
        var responseCode: Int = 0,
        var payload: BadgeCount? = null
) {
    inner class BadgeCount {
        @JvmField
        var badgeCount: Int = 0
    }
}
