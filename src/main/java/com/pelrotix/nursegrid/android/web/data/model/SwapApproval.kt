/*
 * Holds one manager's approval record for a swap and moves it through a Parcel; it can only be
 * built from a Parcel, via CREATOR.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class SwapApproval private constructor(parcel: Parcel) : Parcelable {

    /**
     * Property initializers run in declaration order, so these reads follow the sequence
     * writeToParcel writes; reordering either side mismatches every later field.
     */
    var swapApprovalId = parcel.readInt()
    var swapId = parcel.readInt()
    var managerUserId = parcel.readInt()
    var created = parcel.readString()
    var approved = parcel.readString()
    var declined = parcel.readString()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(swapApprovalId)
        dest.writeInt(swapId)
        dest.writeInt(managerUserId)
        dest.writeString(created)
        dest.writeString(approved)
        dest.writeString(declined)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SwapApproval> {
        override fun createFromParcel(parcel: Parcel) = SwapApproval(parcel)

        override fun newArray(size: Int): Array<SwapApproval?> = arrayOfNulls(size)
    }
}
