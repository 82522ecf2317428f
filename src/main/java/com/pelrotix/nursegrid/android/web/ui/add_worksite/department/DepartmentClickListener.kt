/*
 * Receives the department whose row was tapped in the list.
 */
package com.pelrotix.nursegrid.android.web.ui.add_worksite.department

import com.pelrotix.nursegrid.android.web.data.model.Department

interface DepartmentClickListener {
    fun handleDepartmentClicked(department: Department)
}
