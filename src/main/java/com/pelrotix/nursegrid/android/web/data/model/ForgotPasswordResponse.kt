/*
 * Holds an error flag, a status code and an optional message, all defaulted.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ForgotPasswordResponse(var error: Boolean = false, var status: Int = 0, var message: String? = null)
