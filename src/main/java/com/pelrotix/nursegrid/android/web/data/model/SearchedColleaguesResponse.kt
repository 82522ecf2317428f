/*
 * Wraps a SearchedColleagues result in an optional payload field that defaults to null.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class SearchedColleaguesResponse(var payload: SearchedColleagues? = null)
