/*
 * Receives the clicked License; implementers choose how to react to it.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.all_licenses

import com.pelrotix.nursegrid.android.web.data.model.License

interface LicenseClickListener {
    fun onLicenseClick(license: License)
}
