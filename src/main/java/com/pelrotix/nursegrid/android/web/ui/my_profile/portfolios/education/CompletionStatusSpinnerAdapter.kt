/*
 * Supplies completion-status labels to a spinner and lets AddEducationActivity style each dropdown
 * row using the view model's completionStatusIndex.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class CompletionStatusSpinnerAdapter(private val activity: AddEducationActivity, data: Array<String>) :
    ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, data) {

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        // Builds the row from the closed-spinner layout. completionStatusIndex must already hold a
        // value, because the result is asserted non-null.
        val view = super.getView(position, convertView, parent) as TextView
        val selectedItem = activity.viewModel.completionStatusIndex.value
        return selectedItem?.let {
            activity.getHighlightedSelectedItemView(view, position, it)
        }!!
    }

}
