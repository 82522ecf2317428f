/*
 * Carries one education entry's fields for an update; every field is nullable, but userEducationId
 * defaults to zero instead of null.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class UserUpdateEducation(
    var userEducationId: Int? = 0,
    var educationalInstitutionId: Int? = null,
    var educationDegreeLevel: String? = null,
    var educationalFieldOfStudyId: Int? = null,
    var completionStatus: String? = null,
    var graduationDate: String? = null,
    var firstFileName: String? = null,
    var secondFileName: String? = null
)
