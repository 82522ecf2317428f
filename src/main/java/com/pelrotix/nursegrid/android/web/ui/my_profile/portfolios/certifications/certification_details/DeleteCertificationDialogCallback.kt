/*
 * Links a confirmation dialog to the certification details fragment, where confirming deletes the
 * user's certification.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details

import com.pelrotix.nursegrid.android.web.util.DialogBuilder

class DeleteCertificationDialogCallback internal constructor(
    private val certificationDetailsFragment: CertificationDetailsFragment
) : DialogBuilder.DialogCallback {
    override fun callbackPositive() {
        certificationDetailsFragment.deleteUserCertification()
    }

    /**
     * Declining does nothing, so the certification stays.
     */
    override fun callbackNegative() {
    }
}
