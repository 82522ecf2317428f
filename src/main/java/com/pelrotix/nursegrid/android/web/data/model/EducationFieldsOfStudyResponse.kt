/*
 * Response wrapping a required list of fields of study, with error flag, status and message.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class EducationFieldsOfStudyResponse (
        var error: Boolean,
        var status: Int,
        var payload: ArrayList<EducationalFieldOfStudy>,
        var message: String
)
