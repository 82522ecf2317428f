/*
 * Callback with a single hook that is called when selections are canceled.
 */
package com.pelrotix.nursegrid.android.web.ui.self_scheduling

interface OnSelectionsCanceledListener {
    fun onCancelSelections()
}
