/*
 * Holds one node record with its network id, parent id and type, plus created and modifies values
 * kept as plain strings.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class EntityNode(
    var nodeId: Int,
    var networkId: Int,
    var parentId: Int,
    var type: String,
    var created: String,
    var modifies: String
)
