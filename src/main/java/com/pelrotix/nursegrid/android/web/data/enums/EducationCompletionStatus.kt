/*
 * Pairs each education completion state with a human-readable label in value.
 */
package com.pelrotix.nursegrid.android.web.data.enums

enum class EducationCompletionStatus(val value: String) {
    NOT_COMPLETED("Not Completed"),
    IN_PROGRESS("In Progress"),
    GRADUATED("Graduated")
}
