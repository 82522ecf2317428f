/*
 * Callbacks from the education lists: the picker adapter passes a chosen Education or field of
 * study, and the saved-entries adapter passes only a userEducationId.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education

import com.pelrotix.nursegrid.android.web.data.model.Education
import com.pelrotix.nursegrid.android.web.data.model.EducationalFieldOfStudy

interface EducationClickListener {
    fun onEducationClick(education: Education)

    fun onEducationClick(userEducationId: Int)

    fun onEducationalFieldOfStudyClick(field: EducationalFieldOfStudy)
}
