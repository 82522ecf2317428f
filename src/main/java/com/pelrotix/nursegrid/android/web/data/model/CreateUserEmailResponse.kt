/*
 * Email-creation result; the payload may be null, and the flags default to false and zero.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class CreateUserEmailResponse(
    var payload: UserEmailsResponse.UserEmail? = null,
    var error: Boolean = false,
    var status: Int = 0
)
