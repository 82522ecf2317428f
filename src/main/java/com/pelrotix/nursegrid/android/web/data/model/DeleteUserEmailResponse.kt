/*
 * Response with message, error flag and status, each defaulted so a no-argument construction
 * works.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class DeleteUserEmailResponse (
        var message: String? = null,
        var error: Boolean = false,
        var status: Int = 0
)
