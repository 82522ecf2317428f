/*
 * Callback with a single method for an edit or save button click, taking no arguments.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios

interface EditSaveButtonClickListener {
    fun onEditSaveButtonClick()
}
