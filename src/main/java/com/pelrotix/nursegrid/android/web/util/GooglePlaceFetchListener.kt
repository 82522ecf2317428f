/*
 * Callbacks for place lookups: a built GooglePlace on success, or failure or empty signals.
 */
package com.pelrotix.nursegrid.android.web.util

import com.pelrotix.nursegrid.android.web.data.model.GooglePlace

interface GooglePlaceFetchListener {
    fun onFetchPlaceSuccess(googlePlace: GooglePlace)
    fun onFetchPlaceFailed()
    fun onFetchPlaceEmpty()
}
