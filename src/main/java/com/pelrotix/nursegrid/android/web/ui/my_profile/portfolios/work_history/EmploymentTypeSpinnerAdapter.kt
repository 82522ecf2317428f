/*
 * Feeds employment type strings to a spinner and lets the owning activity mark the chosen type in
 * the dropdown.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import kotlin.jvm.internal.Ref

class EmploymentTypeSpinnerAdapter(private val activity: WorkHistoryDetailsActivity, types : Ref.ObjectRef<Array<String>>) :
        ArrayAdapter<String>(
                activity as Context,
                android.R.layout.simple_spinner_item,
                types.element
        ) {

    /**
     * Dropdown rows reuse the closed-spinner layout from getView, then the activity styles each
     * row against the view model's employment type index, which must not be null or the assertion
     * throws.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = super.getView(position, convertView, parent) as TextView
        view = activity.getHighlightedSelectedItemView(view, position,
                activity.viewModel.employmentTypeIndex.value!!
        )
        return view
    }
}
