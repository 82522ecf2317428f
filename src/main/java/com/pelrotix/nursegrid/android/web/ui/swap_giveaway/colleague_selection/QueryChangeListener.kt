/*
 * Callback that receives the new search text, which may be null.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_giveaway.colleague_selection

/**
 * Query changed
 */
interface QueryChangeListener {
    fun onQueryChanged(query: String?)
}
