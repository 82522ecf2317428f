/*
 * Pairs two note entity types with their snake_case string keys.
 */
package com.pelrotix.nursegrid.android.web.data.enums

enum class NoteEntityTypeKeys(val value: String) {
    OPEN_SHIFT_REQUEST("open_shift_request"),
    SWAP_GROUP("swap_group")
}
