/*
 * Callback for taps on certification list items, with one method for a UserCertification and one
 * for a Certification.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications

import com.pelrotix.nursegrid.android.web.data.model.Certification
import com.pelrotix.nursegrid.android.web.data.model.UserCertification

interface CertificationClickListener {
    fun onUserCertificationClick(userCertification: UserCertification)
    fun onCertificationClick(certification: Certification)
}
