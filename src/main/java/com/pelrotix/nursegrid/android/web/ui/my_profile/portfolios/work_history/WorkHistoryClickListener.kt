/*
 * Callback for a tapped work history entry; the entry may be null.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history

import com.pelrotix.nursegrid.android.web.data.model.WorkHistory

interface WorkHistoryClickListener {
    fun onWorkHistoryClick(workHistory: WorkHistory?)
}
