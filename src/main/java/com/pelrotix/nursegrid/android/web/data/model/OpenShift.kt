/*
 * Holds one user's entry in an open-shift request, with its nested request, and converts it to and
 * from an Android Parcel. writeToParcel writes every field in constructor order. Nullable ints and
 * the nested request each get a 0/1 presence flag before their value. CREATOR.createFromParcel
 * reads the same sequence back into the constructor. Any field change must be made at the same
 * position in both methods, or every later read is shifted.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class OpenShift(
    var openShiftRequestUserId: Int = 0,
    var openShiftRequestId: Int = 0,
    var userId: Int = 0,
    var shiftId: Int? = null,
    var userResponseId: Int = 0,
    var notifiedAt: String? = null,
    var userRespondedAt: String? = null,
    var managerResponseId: Int? = null,
    var managerRespondedAt: String? = null,
    var partialApprovalStart: String? = null,
    var partialApprovalEnd: String? = null,
    var lastReadAt: String? = null,
    var viewCount: Int = 0,
    var created: String? = null,
    var modified: String? = null,
    var createdByUserId: Int = 0,
    var modifiedByUserId: Int = 0,
    var openShiftRequest: OpenShiftRequest? = null,
    var title: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(openShiftRequestUserId)
        parcel.writeInt(openShiftRequestId)
        parcel.writeInt(userId)
        // A null id writes only the flag. For example, null gives [0] and 42 gives [1, 42], so the
        // reader checks the flag before reading a value.
        if (shiftId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(shiftId!!)
        }

        parcel.writeInt(userResponseId)
        parcel.writeString(notifiedAt)
        parcel.writeString(userRespondedAt)

        if (managerResponseId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(managerResponseId!!)
        }

        parcel.writeString(managerRespondedAt)
        parcel.writeString(partialApprovalStart)
        parcel.writeString(partialApprovalEnd)

        parcel.writeString(lastReadAt)
        parcel.writeInt(viewCount)
        parcel.writeString(created)
        parcel.writeString(modified)
        parcel.writeInt(createdByUserId)
        parcel.writeInt(modifiedByUserId)
        // After flag 1, the request's fields are written inline into this same parcel, so reading
        // must use OpenShiftRequest.createFromParcel at exactly this point.
        if (openShiftRequest == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            openShiftRequest?.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenShift> {
        override fun createFromParcel(parcel: Parcel): OpenShift {
            // Arguments are positional and must follow the write order exactly, because each read
            // advances the parcel.
            return OpenShift(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else OpenShiftRequest.createFromParcel(parcel),
                parcel.readString()
            )
        }

        /**
         * Gives the framework an array of nulls, which it fills itself.
         */
        override fun newArray(size: Int): Array<OpenShift?> {
            return arrayOfNulls(size)
        }
    }
}
