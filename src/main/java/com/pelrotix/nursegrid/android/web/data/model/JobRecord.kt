package com.pelrotix.nursegrid.android.web.data.model

/**
 * The full record of one job. A non-null nodeId marks a job that takes in-app applications;
 * without one the user applies at applicationUrl.
 */
data class JobRecord(
    var nodeId: Int? = null,
    var employerName: String? = null,
    var positionName: String? = null,
    var staffingDepartment: String? = null,
    var employmentTypeDisplayName: String? = null,
    var jobShiftTypeDisplayName: String? = null,
    var pay: String? = null,
    var payDescription: String? = null,
    var benefits: String? = null,
    var requiredQualifications: String? = null,
    var qualifications: String? = null,
    var summary: String? = null,
    var responsibilities: String? = null,
    var aboutEmployer: String? = null,
    var other: String? = null,
    var applicationUrl: String? = null,
    var hasApplied: Boolean? = null,
    var created: String? = null,
    var address: Address? = null
)
