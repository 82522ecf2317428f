/*
 * Pairs four shift properties with their camelCase name strings in value.
 */
package com.pelrotix.nursegrid.android.web.data.enums

enum class ShiftPropertyNames(val value: String) {
    IS_FLEXOFF("isFlexOff"),
    IS_CHARGE("isCharge"),
    IS_PRECEPTOR("isPreceptor"),
    IS_OVERTIME("isOvertime")
}
