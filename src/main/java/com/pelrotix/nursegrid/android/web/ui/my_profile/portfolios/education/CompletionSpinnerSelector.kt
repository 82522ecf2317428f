/*
 * Selects the received index on the completion-status spinner; the index must not be null.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education

import com.pelrotix.nursegrid.android.web.databinding.AddPortfolioStep3LayoutBinding

internal class CompletionSpinnerSelector(private val view: AddPortfolioStep3LayoutBinding) : Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
        view.completionSpinnerView.setSelection(integer!!)
    }
}
