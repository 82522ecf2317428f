/*
 * Holds an error flag, a message and a list of Profession payloads.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ProfessionsListResponse(var error: Boolean, var message: String,
                                   var payload: ArrayList<Profession>)
