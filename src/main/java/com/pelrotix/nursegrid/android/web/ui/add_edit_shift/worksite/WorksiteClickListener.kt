package com.pelrotix.nursegrid.android.web.ui.add_edit_shift.worksite

import com.pelrotix.nursegrid.android.web.data.model.Worksite

/**
 * Interface to communicate worksite clicks
 */
interface WorksiteClickListener {
    /**
     * Called with the worksite of the row the user tapped.
     */
    fun handleWorksiteClicked(worksite: Worksite?)
}
