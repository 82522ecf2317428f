/*
 * Connects the delete-confirmation dialog to LicenseDetailsFragment. Confirming deletes the user's
 * license, and declining changes nothing.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details

import com.pelrotix.nursegrid.android.web.util.DialogBuilder

class LicenseDetailsDialogCallback internal constructor(fragment: LicenseDetailsFragment): DialogBuilder.DialogCallback {

    private val fragment = fragment

    override fun callbackPositive() {
        fragment.deleteUserLicense()
    }

    override fun callbackNegative() {
        // DO NOTHING
    }
}
