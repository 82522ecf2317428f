/*
 * Pairs a Worksite with its scheduling close date, held as a String.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ScheduleBuilderWorksiteItem(var worksite: Worksite,
                                       var schedulingCloseDate: String)
