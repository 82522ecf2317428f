/*
 * Callback that writes a given issue date string into the step 3 layout's issue date view.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license

import com.pelrotix.nursegrid.android.web.databinding.AddPortfolioStep3LayoutBinding

internal class IssueDateTextSetter(private val view: AddPortfolioStep3LayoutBinding) : (String) -> Unit {
    override fun invoke(issueDate: String) {
        view.issueDateView.text = issueDate
    }
}
