/*
 * Bundles an error flag, status and message with a single JobsPreferredAddress as the payload.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class JobsAddPreferredAddressResponse(var error: Boolean,
                                           var payload: JobsPreferredAddress,
                                           var status: Int,
                                           var message: String)
