/*
 * Bundles an error flag, status and message; unlike the other responses here, its String payload
 * may be null.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class JobsRemovePreferredAddressResponse(var error: Boolean,
                                              var payload: String?,
                                              var status: Int,
                                              var message: String)
