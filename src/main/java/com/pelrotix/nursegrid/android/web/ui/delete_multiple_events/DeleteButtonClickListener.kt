/*
 * Lets the host activity pass its toolbar Delete action on to a listener.
 */
package com.pelrotix.nursegrid.android.web.ui.delete_multiple_events

interface DeleteButtonClickListener {
    fun onDeleteButtonClick()
}
