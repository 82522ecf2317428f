/*
 * Same shape as the add-address response, except the payload is a mutable list of
 * JobsPreferredAddress entries.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class JobsPreferredAddressesResponse(var error: Boolean,
                                          var payload: ArrayList<JobsPreferredAddress>,
                                          var status: Int,
                                          var message: String)
