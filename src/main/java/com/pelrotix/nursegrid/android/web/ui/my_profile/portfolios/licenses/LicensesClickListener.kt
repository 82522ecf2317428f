package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses

import com.pelrotix.nursegrid.android.web.data.model.UserLicense

/**
 * ExpiredLicensesFragment casts its host activity to this type, so that activity must implement
 * it.
 */
interface LicensesClickListener {

    /**
     * Listener for when the license is clicked.
     */
    fun onLicenseClick(license: UserLicense)
}
