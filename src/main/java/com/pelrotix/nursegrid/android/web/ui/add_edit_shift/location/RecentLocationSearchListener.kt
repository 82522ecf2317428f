/*
 * Callback that lets the location screen react after a place search finishes.
 */
package com.pelrotix.nursegrid.android.web.ui.add_edit_shift.location

interface RecentLocationSearchListener {
    fun onLocationSearchResult()
}
