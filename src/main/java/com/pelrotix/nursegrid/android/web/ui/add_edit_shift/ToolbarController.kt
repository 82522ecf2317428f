/*
 * Contract that lets the shift input screens drive the host activity's toolbar title and menu.
 */
package com.pelrotix.nursegrid.android.web.ui.add_edit_shift

import androidx.annotation.StringRes

interface ToolbarController {
    fun onNavigatedToNextScreen(@StringRes screenTitleResource: Int)
    fun showWorksiteMenuItem()
    fun hideMenuItems()
    fun enableSaveButton(enabled: Boolean)
}
