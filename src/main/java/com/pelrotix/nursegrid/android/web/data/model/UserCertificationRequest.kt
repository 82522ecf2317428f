/*
 * Groups the values a client supplies for a user certification, by id and by name, plus two file
 * names; ids default to 0 and the not-issued flag defaults to false.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class UserCertificationRequest (
    var certificationId: Int? = 0,
    var certificationNumber: String? = null,
    var certificationBodyId: Int? = 0,
    var certificationNumberNotIssued: Boolean? = false,
    var expirationDate :String? = null,
    var issueDate :String? = null,
    var state :String? = null,
    var firstFileName :String? = null,
    var secondFileName :String? = null,
    var certificationName :String? = null,
    var certificationBodyName :String? = null
)
