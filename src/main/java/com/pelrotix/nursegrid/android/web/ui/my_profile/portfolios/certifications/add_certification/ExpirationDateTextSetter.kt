/*
 * Wraps the step-3 layout binding as a (String?) -> Unit callback that puts each received date
 * into expirationDateView.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification

import com.pelrotix.nursegrid.android.web.databinding.AddPortfolioStep3LayoutBinding

internal class ExpirationDateTextSetter(private val view: AddPortfolioStep3LayoutBinding) : Function1<String?, Unit> {

    override fun invoke(date: String?) {
        view.expirationDateView.setText(date)
    }

}
