/*
 * Pairs a third-party type name with an email; both default to null.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ConnectedAccount(
    var thirdPartyTypeName: String? = null,
    var email: String? = null

)
