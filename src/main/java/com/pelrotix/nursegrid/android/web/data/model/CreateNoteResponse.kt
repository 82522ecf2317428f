/*
 * Holds a note-creation result; all fields default, allowing no-argument construction.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class CreateNoteResponse(
    var error: Boolean = false,
    var responseCode: Int = 0,
    var status: Int = 0,
    var payload: Note? = null,
    var message: String? = null
)
