/*
 * Groups shift type constants into four nested enums, one per category, inside an outer enum whose
 * only constant shares its name.
 */
package com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_type

enum class ShiftEventTypes {
    ShiftEventTypes;

    enum class WORKING_SHIFTS {
        SHIFT_TYPE_REGULAR,
        SHIFT_TYPE_ONCALL
    }

    enum class OTHER_EVENTS {
        SHIFT_TYPE_EDUCATION,
        SHIFT_TYPE_MEETING
    }

    enum class PERSONAL_EVENTS {
        SHIFT_TYPE_VACATION,
        SHIFT_TYPE_PAY_DAY,
        SHIFT_TYPE_PERSONAL
    }

    enum class AVAILABLE_SHIFTS {
        SHIFT_TYPE_AVAILABLE_FOR_ON_CALL,
        SHIFT_TYPE_AVAILABLE,
        SHIFT_TYPE_UNAVAILABLE,
        SHIFT_TYPE_SICK_DAY
    }
}
