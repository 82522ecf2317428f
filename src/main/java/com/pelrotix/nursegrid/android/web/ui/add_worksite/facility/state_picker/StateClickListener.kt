/*
 * Callback contract that a state picker uses to hand the tapped state name back to its owner.
 */
package com.pelrotix.nursegrid.android.web.ui.add_worksite.facility.state_picker

interface StateClickListener {
    fun handleStateClicked(state: String)
}
