package com.pelrotix.nursegrid.android.web.ui.add_edit_shift

/**
 * Notified when the toolbar's save button is clicked.
 */
interface SaveButtonClickListener {
    /**
     * Called after the toolbar has disabled save.
     */
    fun onSaveButtonClick()
}
