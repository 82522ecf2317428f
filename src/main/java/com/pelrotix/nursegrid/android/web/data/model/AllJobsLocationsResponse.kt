package com.pelrotix.nursegrid.android.web.data.model

/**
 * Payload is every state that has jobs.
 */
data class AllJobsLocationsResponse(var error: Boolean, var status: Int, var message: String, var payload: ArrayList<JobsState>)
