/*
 * Keeps the view model's job headline in step with its edit field and refreshes the save button's
 * state after every edit.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history

import android.text.Editable
import android.text.TextWatcher

import com.pelrotix.nursegrid.android.web.databinding.WorkHistoryDetailsLayoutBinding

class JobHeadlineTextWatcher (private val binding: WorkHistoryDetailsLayoutBinding, private val activity: WorkHistoryDetailsActivity):
        TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) { }

    /**
     * The text comes from the activity's binding, not from the editable; with no view model set
     * the text is skipped, yet the save button still updates.
     */
    override fun afterTextChanged(editable: Editable?) {
        binding.viewModel?.setJobHeadline(activity.mBinding.jobHeadlineTextEdit.text.toString())
        activity.updateSaveButtonStatus()
    }
}
