/*
 * Pairs an optional user id with an optional client token.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class SignInResult (
        var userId: Int? = null,
        var clientToken: String? = null
)
