/*
 * Wraps the Intercom client to identify a user, sign them out and update their profile, always
 * sending the numeric user id as its decimal string.
 */
package com.pelrotix.nursegrid.android.web.notifications

import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

object IntercomUtil {

    fun loginUser(userId: Int) {
        Intercom.client().registerIdentifiedUser(Registration().withUserId(userId.toString()))
    }

    fun logoutUser() {
        Intercom.client().logout()
    }

    fun updateUser(
        userEmail: String?,
        userId: Int,
        firstName: String,
        lastName: String,
        createDate: String?
    ) {
        // The display name joins first and last name with one space, e.g. first "A" and last "B"
        // gives "A B", while both parts are also kept as separate custom attributes.
        val userAttributes = UserAttributes.Builder()
            .withEmail(userEmail)
            .withName("$firstName $lastName")
            .withUserId(userId.toString())
            .withSignedUpAt(CalendarUtils.parseCreateDate(createDate))
            .withCustomAttribute("first_name", firstName)
            .withCustomAttribute("last_name", lastName)
            .build()
        Intercom.client().updateUser(userAttributes)
    }
}
