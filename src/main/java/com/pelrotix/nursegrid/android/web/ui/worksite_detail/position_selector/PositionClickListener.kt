/*
 * Callback contract through which the position list reports the Position the user picked.
 */
package com.pelrotix.nursegrid.android.web.ui.worksite_detail.position_selector

import com.pelrotix.nursegrid.android.web.data.model.Position

interface PositionClickListener {
    fun onPositionClick(position: Position)
}
