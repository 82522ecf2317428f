/*
 * Defines a callback with one argument-free method for colleague clicks.
 */
package com.pelrotix.nursegrid.android.web.ui.colleague_profile.profile

interface ColleagueRemoveClickListener {
    fun onColleagueClickListener()
}
