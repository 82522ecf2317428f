/*
 * Wraps an optional SwapsWrapper under result, which stays null unless given.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class SwapsResponse(var result: SwapsWrapper? = null)
