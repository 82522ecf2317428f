/*
 * Pairs an error flag, a status and an optional message with a required FileUploadResult payload.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class FileUploadResponse(var error: Boolean, var status: Int, var message: String? = null, var payload: FileUploadResult)
