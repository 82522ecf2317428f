/*
 * Bundles an error flag, status and message with a mutable list of JobPreview items plus a
 * Pagination value.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class JobSearchListResponse(var error: Boolean,
                                 var pagination: Pagination,
                                 var payload: ArrayList<JobPreview>,
                                 var status: Int,
                                 var message: String)
