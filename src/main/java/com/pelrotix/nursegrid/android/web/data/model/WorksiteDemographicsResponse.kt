/*
 * Carries a demographics payload of any type argument, plus an error flag, a status and a response
 * code.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class WorksiteDemographicsResponse(
        var error: Boolean = false,
        var status: Int = 0,
        var responseCode: Int = 0,
        var payload: Demographics<*>? = null)
