/*
 * Sign-in outcome made of an error flag, a status code and an optional SignInResult payload.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class SignInResponse (
    var error: Boolean = false,
    var status: Int = 0,
    var payload: SignInResult? = null
)
