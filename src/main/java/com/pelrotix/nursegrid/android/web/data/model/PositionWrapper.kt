/*
 * Holds an optional list of Position entries as the payload, null by default.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class PositionWrapper (
    var payload: ArrayList<Position>? = null
    )
