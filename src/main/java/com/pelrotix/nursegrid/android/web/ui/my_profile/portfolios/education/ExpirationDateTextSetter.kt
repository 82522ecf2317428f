/*
 * Copies each received string into the expiration-date text view; a null leaves the view empty.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education

import com.pelrotix.nursegrid.android.web.databinding.AddPortfolioStep3LayoutBinding

internal class ExpirationDateTextSetter(private val view: AddPortfolioStep3LayoutBinding) : Function1<String?, Unit> {
    override fun invoke(s: String?) {
        view.expirationDateView.text = s
    }
}
