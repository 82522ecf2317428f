/*
 * Callback used to mark the content card at a given list position as viewed.
 */
package com.pelrotix.nursegrid.android.web.ui.inbox

interface ContentCardViewedListener {
    fun setContentCardAsViewed(position: Int)
}
