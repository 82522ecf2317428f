/*
 * Callback that writes a given expiration date string into the step 3 layout's expiration date
 * view.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license

import com.pelrotix.nursegrid.android.web.databinding.AddPortfolioStep3LayoutBinding

internal class ExpirationDateTextSetter(private val view: AddPortfolioStep3LayoutBinding) : (String) -> Unit {
    override fun invoke(expirationDate: String) {
        view.expirationDateView.text = expirationDate
    }
}
