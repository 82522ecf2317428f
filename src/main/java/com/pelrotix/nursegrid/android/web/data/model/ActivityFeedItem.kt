package com.pelrotix.nursegrid.android.web.data.model

import java.io.Serializable

class ActivityFeedItem (var title: String,
                        var formattedWorksiteName: String?,
                        var swap: Swap?,
                        var openShift: OpenShift?,
                        var isRead: Boolean,
                        var isActive: Boolean,
                        var userHasSubmittedEvents: Boolean,
                        var modifiedDate: String) : Serializable{

    var builder: ScheduleBuilder? = null
    var isSelfScheduling: Boolean = false

    /**
     * True when other is this same item, or a Swap with the same swapId as this item's swap;
     * another ActivityFeedItem, or a null swap, gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is Swap) {
            swap?.run {
                return swapId == other.swapId
            }
        }
        return false
    }
}
