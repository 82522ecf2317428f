/*
 * Mutable holder filled field by field; ids and userCount default to 0 and strings to null.
 */
package com.pelrotix.nursegrid.android.web.data.model

/**
 * A department of a facility. An entry with only headerLabel set is a letter header in the
 * department search list.
 */
class Department {
    var departmentId: Int = 0
    var departmentName: String? = null
    var userCount: Int = 0
    var headerLabel: String? = null
}
