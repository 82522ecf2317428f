/*
 * Lets a screen set the toolbar title by string resource and show or hide the next, send and done
 * buttons.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_giveaway

interface ToolbarController {
    fun updateToolbarTitle(stringResource: Int)
    fun updateNextButtonVisibility(isVisible: Boolean)
    fun updateSendButtonVisibility(isVisible: Boolean)
    fun updateDoneButtonVisibility(isVisible: Boolean)
}
