/*
 * Holds unselected and selected icon Ints, an optional type string and a required selection flag.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class EventIconItem(var unSelectedIcon: Int? = 0,
                         var selectedIcon: Int? = 0,
                         var type: String? = null,
                         var selected: Boolean)
