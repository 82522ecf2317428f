/*
 * Facility search response wrapping Facilities with error, status and message; every field has a
 * default.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class FacilitiesSearchResponse(var payload: Facilities? = null,
                                    var error: Boolean = false,
                                    var status: Int = 0,
                                    var message: String? = null)
