/*
 * Validates the state board field on every edit, shows or hides an inline error message, then asks
 * the activity to recheck the whole license form.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.request

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.databinding.RequestLicenseLayoutBinding
import com.pelrotix.nursegrid.android.web.util.PortfolioUtils

/**
 * Watcher for validating the state board field for license addition
 */
class StateBoardTextWatcher(
    private val binding: RequestLicenseLayoutBinding,
    private val activity: RequestPortfolioActivity
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val stateBoardValidationErrorView = binding.stateBoardValidationErrorView
        // A non-null result is used as the error text to display; null means the name passed.
        val validStateBoardName = PortfolioUtils.isValidStateBoardName(s.toString())
        if (validStateBoardName != null) {
            stateBoardValidationErrorView.visibility = View.VISIBLE
            stateBoardValidationErrorView.text = validStateBoardName
        } else {
            stateBoardValidationErrorView.visibility = View.GONE
            // Resets the hidden view to the default state board error string.
            stateBoardValidationErrorView.setText(R.string.inline_validation_error_state_board)
        }
        // Runs after either branch, so the activity's form check sees every change.
        activity.validateInputLicense()
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
}
