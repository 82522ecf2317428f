/*
 * Phone-number creation result; the payload and message may be null, and the other fields default
 * to false and zero.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class CreateUserPhoneNumberResponse(
    var payload: UserPhoneNumbersResponse.UserPhoneNumber? = null,
    var error: Boolean = false,
    var status: Int = 0,
    var message: String? = null
)
