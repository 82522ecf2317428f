/*
 * Data class pairing an entity's id and type with a node id.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ScheduleBuilderEntity(
    var entityId: Int,
    var entityType: String,
    var nodeId: Int) {
}
