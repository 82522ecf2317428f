/*
 * Confirmation-dialog callback for education details: confirming calls deleteUserEducation on the
 * given fragment, and cancelling does nothing.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education

import com.pelrotix.nursegrid.android.web.util.DialogBuilder

class EducationDetailsDialogCallback(private val fragment: EducationDetailsFragment) :
    DialogBuilder.DialogCallback {
    override fun callbackPositive() {
        fragment.deleteUserEducation()
    }

    override fun callbackNegative() {
    }
}
