/*
 * Receives taps on a credential row and on the add-credentials button.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications

import com.pelrotix.nursegrid.android.web.data.model.UserCredential

interface CredentialsClickListener {
    fun onCredentialClick(userCredential: UserCredential?)
    fun onAddCredentialsFabClick()
}
