/*
 * Lets a screen be told that its data should be reloaded.
 */
package com.pelrotix.nursegrid.android.web.ui.base

interface Updateable{
    fun onNeedsToRefreshData()
}
