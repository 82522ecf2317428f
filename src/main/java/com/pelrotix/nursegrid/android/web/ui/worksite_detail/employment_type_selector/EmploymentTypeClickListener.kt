/*
 * Callback contract through which the employment type list reports the index of a tapped row.
 */
package com.pelrotix.nursegrid.android.web.ui.worksite_detail.employment_type_selector

interface EmploymentTypeClickListener {
    fun employmentTypeClicked(index: Int)
}
