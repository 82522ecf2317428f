/*
 * Holds a stage id with nullable start, end, event and message strings; end and event cannot be
 * reassigned after construction.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class  ScheduleBuilderPushNote(var scheduBuilderStageId: Int,
                                    var start: String?,
                                    val end: String?,
                                    val event: String?,
                                    var message: String?)
