/*
 * Response holding an error flag, status and message, all required with no defaults.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class DeleteShiftReflectionResponse (
        var error: Boolean,
        var status: Int,
        var message: String
)
