/*
 * Serializable holder of error, status, message and a RenewGrantResult payload, which is null
 * until set.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.io.Serializable

class RenewPubnubGrant : Serializable {
    var error: Boolean = false
    var status: Int = 0
    var payload: RenewGrantResult? = null
    var message: String? = null
}
