/*
 * Holds an owner id, a name and nullable lists of participant, muted and removed ids.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Serializable lets instances go through Java serialization, and the ArrayList fields are
 * serializable too.
 */
class GroupChannelMetadata : Serializable {

    var ownerId: Int = 0
    var name: String = ""
    var participantIds: ArrayList<Int>? = null
    var mutedIds: ArrayList<Int>? = null
    var removedIds: ArrayList<Int>? = null
}
