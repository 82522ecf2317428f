/*
 * Declares the callback a host implements to be told which worksite was selected.
 */
package com.pelrotix.nursegrid.android.web.ui.worksites_menu

import com.pelrotix.nursegrid.android.web.data.model.Worksite

interface WorksiteClickListener {

    fun handleWorksiteSelected(worksite: Worksite)
}
