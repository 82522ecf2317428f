/*
 * Pairs three shift status actions with lowercase string keys in value.
 */
package com.pelrotix.nursegrid.android.web.data.enums

enum class ShiftStatusActionKeys(val value: String) {
    ACCEPT("accept"),
    DECLINE("decline"),
    READ("read")
}
