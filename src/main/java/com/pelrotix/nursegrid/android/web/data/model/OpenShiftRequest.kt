/*
 * Describes an open-shift request: its start and end strings, node, position, optional quota,
 * status, option flags and audit fields. It serializes these to a Parcel and restores them in the
 * same order. OpenShift also writes and reads it inline inside its own parcel, so a mismatch here
 * corrupts that parent's later fields too.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class OpenShiftRequest(
    var openShiftRequestId: Int = 0,
    var managedShiftTypeId: Int = 0,
    var start: String? = null,
    var end: String? = null,
    var nodeId: Int = 0,
    var positionId: Int = 0,
    var quota: Int? = null,
    var statusId: Int = 0,
    var resolvedStatusDate: String? = null,
    var sendNotifications: Boolean = false,
    var isUrgent: Boolean = false,
    var allowsPartialResponse: Boolean = false,
    var autoApproveResponses: Boolean = true,
    var created: String? = null,
    var modified: String? = null,
    var createdByUserId: Int = 0,
    var modifiedByUserId: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeInt(this.openShiftRequestId)
        parcel.writeInt(this.managedShiftTypeId)
        parcel.writeString(this.start)
        parcel.writeString(this.end)
        parcel.writeInt(this.nodeId)
        parcel.writeInt(this.positionId)
        // Copying to a local lets the compiler smart-cast it to Int after the null check, so no !!
        // is needed.
        val quota = this.quota
        if (quota == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(quota)
        }
        parcel.writeInt(this.statusId)
        parcel.writeString(this.resolvedStatusDate)
        // Booleans travel as 1 or 0. The reader treats any non-zero value as true.
        parcel.writeInt(if (this.sendNotifications) 1 else 0)
        parcel.writeInt(if (this.isUrgent) 1 else 0)
        parcel.writeInt(if (this.allowsPartialResponse) 1 else 0)
        // The constructor defaults this to true, but the parcel carries the actual value, so a
        // restored false stays false.
        parcel.writeInt(if (this.autoApproveResponses) 1 else 0)
        parcel.writeString(this.created)
        parcel.writeString(this.modified)
        parcel.writeInt(this.createdByUserId)
        parcel.writeInt(this.modifiedByUserId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenShiftRequest> {
        /**
         * Reads mirror writeToParcel one for one. The quota is read only when its preceding flag
         * is non-zero.
         */
        override fun createFromParcel(parcel: Parcel): OpenShiftRequest {
            return OpenShiftRequest(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OpenShiftRequest?> {
            return arrayOfNulls(size)
        }
    }
}
