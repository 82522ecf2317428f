/*
 * Holds an optional, mutable list of Colleague entries.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class SearchedColleagues(var users: ArrayList<Colleague>? = null)
