/*
 * Callback that a host implements to receive a credential clicked in the list.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.all_qualifications

import com.pelrotix.nursegrid.android.web.data.model.Credential

interface QualificationClickListener {
    fun onCredentialClick(credential: Credential)
}
