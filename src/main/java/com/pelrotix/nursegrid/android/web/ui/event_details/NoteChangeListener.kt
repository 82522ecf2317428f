/*
 * Callbacks a notes list uses to report an edited or deleted note.
 */
package com.pelrotix.nursegrid.android.web.ui.event_details

import com.pelrotix.nursegrid.android.web.data.model.Note

interface NoteChangeListener {
    fun onNoteChange(note: Note)
    fun onNoteDelete(note: Note)
}
