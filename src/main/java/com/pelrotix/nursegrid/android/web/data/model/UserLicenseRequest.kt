/*
 * Carries a license's number, dates, state, name and two encoded images with file names; licenseId
 * defaults to 0, not null.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class UserLicenseRequest(
    var licenseId: Int? = 0,
    var licenseNumber: String? = null,
    var expirationDate: String? = null,
    var issueDate: String? = null,
    var state: String? = null,
    var encodedFrontImage: String? = null,
    var encodedBackImage: String? = null,
    var firstFileName: String? = null,
    var secondFileName: String? = null,
    var licenseName:String? = null
)
