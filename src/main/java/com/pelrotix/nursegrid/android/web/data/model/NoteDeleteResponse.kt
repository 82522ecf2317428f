/*
 * Holds a note-deletion reply's error flag, status and message, each with a default.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class NoteDeleteResponse(var error: Boolean = false, var status: Int = 0, var message: String? = null) {

    inner class NotePayload {
        var message: String? = null
    }

}
