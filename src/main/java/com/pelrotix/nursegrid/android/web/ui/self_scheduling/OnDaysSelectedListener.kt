/*
 * Callback for when a listener must react to the save-selections action.
 */
package com.pelrotix.nursegrid.android.web.ui.self_scheduling

interface OnDaysSelectedListener {

     fun onSaveSelectionsClicked()

}
