/*
 * Holds a response with error flag, status, message and a list of phone numbers, each tied to an
 * entity.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class UserPhoneNumbersResponse(
        var payload: ArrayList<UserPhoneNumber>? = null,
        var error: Boolean = false,
        var status: Int = 0,
        var message: String? = null
) {

    /**
     * Each number is stored as separate country code, number and extension strings, plus created
     * and modified stamps.
     */
    inner class UserPhoneNumber {
        var entityId: Int = 0
        var entity: String? = null
        var phoneNumberId: Int = 0
        var countryCode: String? = null
        var phoneNumber: String? = null
        var extension: String? = null

        var created: String? = null
        var modified: String? = null
        var sources: ArrayList<Source>? = null
    }
}
