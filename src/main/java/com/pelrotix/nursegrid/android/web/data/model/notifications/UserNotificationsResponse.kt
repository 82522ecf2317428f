/*
 * Models a response with an error flag, a status, an optional message and a nullable reminders
 * payload. Every constructor field has a default, so an empty instance can be built. The reminder
 * classes are inner, so each one holds a reference to an enclosing response, and creating one
 * requires that outer instance.
 */
package com.pelrotix.nursegrid.android.web.data.model.notifications

import com.pelrotix.nursegrid.android.web.data.model.UserCertification
import com.pelrotix.nursegrid.android.web.data.model.UserCredential
import com.pelrotix.nursegrid.android.web.data.model.UserEducation
import com.pelrotix.nursegrid.android.web.data.model.UserLicense

data class UserNotificationsResponse(
    var error: Boolean = false,
    var status: Int = 0,
    var payload: UserNotificationReminders? = null,
    var message: String? = null
) {

    /**
     * Four lists, one for each reminder kind, start empty rather than null.
     */
    inner class UserNotificationReminders {
        var userLicenses = ArrayList<UserLicenseReminder>()
        var userCertifications = ArrayList<UserCertificationReminder>()
        var userCredentials = ArrayList<UserCredentialReminder>()
        var userEducations = ArrayList<UserEducationReminder>()
    }

    /**
     * Shared base for all reminders: entity 0, empty title and type, and unread by default.
     */
    open inner class NotificationReminder {
        var entityId = 0
        var title: String? = ""
        var messageType: String? = ""
        var read:Boolean? = false
    }

    inner class UserLicenseReminder: NotificationReminder() {
        var userLicense: UserLicense? = null
    }

    inner class UserCertificationReminder: NotificationReminder() {
        var userCertification: UserCertification? = null
    }

    inner class UserCredentialReminder: NotificationReminder() {
        var userCredential:UserCredential? = null
    }

    inner class UserEducationReminder: NotificationReminder() {
        var userEducations:UserEducation? = null
    }
}
