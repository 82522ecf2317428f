/*
 * Throwable built from a JSON sign-in response body, which Gson parses into SignInResponse so that
 * the user id can be read out.
 */
package com.pelrotix.nursegrid.android.web.data.remote

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.data.model.SignInResponse

class PaidUserException(string: String): Throwable(){
    var email: String? = null
    var userId: Int = 0

    init {
        val signInResponse: SignInResponse = Gson().fromJson(string, SignInResponse::class.java)
        // Throws NullPointerException if the payload or its userId is absent. Email is left null
        // by this constructor.
        userId = signInResponse.payload!!.userId!!
    }
}
