/*
 * Deletes the user credential through the fragment when the dialog's positive button is chosen;
 * the negative choice does nothing.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.qualification_details

import com.pelrotix.nursegrid.android.web.util.DialogBuilder

class QualificationDeleteCallback(val fragment: QualificationsDetailsFragment) :
    DialogBuilder.DialogCallback {

    override fun callbackPositive() {

        fragment.deleteUserCredential()

    }

    override fun callbackNegative() {
    }

}
