package com.pelrotix.nursegrid.android.web.data.model

/**
 * Dataclass holds the location object and the time of the search for a recently searched place
 */
data class RecentLocationSearch(
        var googlePlace: GooglePlace,
        var time: String)
