/*
 * Pairs a status code with one Swap payload; neither may be null.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class SwapStatusResponse(var status: Int, var payload: Swap)
