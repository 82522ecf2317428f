/*
 * Two values that tell a job's start from its end.
 */
package com.pelrotix.nursegrid.android.web.ui.worksite_detail

enum class JobHireEndDates {
    JOB_START,
    JOB_END
}
