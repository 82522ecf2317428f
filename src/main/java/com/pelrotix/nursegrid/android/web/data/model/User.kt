/*
 * Mutable profile of one user: name parts, emails and phone numbers, worksites, calendars, shifts
 * and events, credentials, licenses and education, plus badge counts. Every property is settable
 * and has a default, so an instance can be built empty and filled in field by field.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

class User {
    var userId: Int = 0
    var emails: ArrayList<UserEmailsResponse.UserEmail>? = null
    var firstName: String? = null
    var lastName: String? = null

    /**
     * Rebuilt from both name parts on every read and never null; a missing part prints as the text
     * null, so first name Ann with no last name gives "Ann null".
     */
    val displayName: String?
        get() = "$firstName $lastName"
    var created: String? = null
    var position: String? = null
    var positionId: Int = 0
    var mobileNumbers: ArrayList<UserPhoneNumbersResponse.UserPhoneNumber>? = null
    var imageUrl: String? = null
    var referralToken: String? = null
    var calendarToken: String? = null
    var isProfilePrivate: Boolean = false
    var shifts: ArrayList<Shift>? = null
    var userWorksites: ArrayList<Worksite>? = null
    var notifications: ArrayList<UserNotification>? = null
    var userWorksiteDetailsList: ArrayList<WorksiteResponse.SelectedWorksite>? = null
    var personalCalendars: ArrayList<PersonalCalendar>? = null
    var events: ArrayList<Event>? = null
    var credentials: String? = null
    var education: String? = null
    var userCredentials: ArrayList<UserCredential>? = null
    var userLicenses: ArrayList<UserLicense>? = null
    var userEducations: ArrayList<UserEducation>? = null
    var colleagueBadgeCount: Int = 0
    var activityBadgeCount: Int = 0
    var messageBadgeCount: Int = 0
    var brazeUpdatesCount: Int = 0

    /**
     * These three strings start empty rather than null, unlike the other nullable strings.
     */
    var credentialsAbbreviation: String? = ""
    var currentTitle: String? = ""
    var professionalSummary: String? = ""
}
