/*
 * Holds the fields sent for a user's credential: the credential id, the dates, the training
 * center, the instructor and two reminder-day values. Each field defaults to 0 or null.
 * hasExpirationDate is an Int rather than a Boolean, and the reminder days are strings.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class UserCredentialsRequest(var credentialId: Int? = 0,
                                  var hasExpirationDate: Int = 0,
                                  var expirationDate: String? = null,
                                  var issueDate: String? = null,
                                  var trainingCenterName: String? = null,
                                  var trainingCenterId: String? = null,
                                  var instructorName: String? = null,
                                  var instructorId: String? = null,
                                  var primaryExpirationReminderDays: String? = null,
                                  var secondaryExpirationReminderDays: String? = null )
