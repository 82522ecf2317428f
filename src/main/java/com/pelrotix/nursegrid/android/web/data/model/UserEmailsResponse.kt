/*
 * A response that lists email entries, with defaults for the error flag, status and message.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class UserEmailsResponse (
    var payload: ArrayList<UserEmail>? = null,
    var error: Boolean = false,
    var status: Int = 0,
    var message: String? = null
) {
    /**
     * Because the class is inner, each UserEmail holds a reference to its enclosing response.
     */
    inner class UserEmail {
        var entity: String? = null
        var entityId: Int? = null
        var emailId: Int? = null
        var email: String? = null
        var sources: ArrayList<Source>? = null
    }
}
