/*
 * Mutable record of worksite, department, hospital and node ids with a hidden flag.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class HiddenWorksite(
    var worksiteId: Int? = 0,
    var departmentId: Int? = 0,
    var hospitalId: Int? = 0,
    var nodeId: Int? = null,
    var isHidden: Boolean = false
)
