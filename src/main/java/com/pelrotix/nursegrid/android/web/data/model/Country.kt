/*
 * Holds one country's numeric id, name and isoCodeA2 value.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class Country(
    var countryId: Int,
    var name: String,
    var isoCodeA2: String
)
