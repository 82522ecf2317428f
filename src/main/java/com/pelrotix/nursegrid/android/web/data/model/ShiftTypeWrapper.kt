/*
 * Pairs a ManagedShiftType with a self-scheduling flag and carries both through an Android Parcel,
 * writing the shift type first and the flag as an int after it.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class ShiftTypeWrapper : Parcelable {
    var shiftType: ManagedShiftType
    var isAvailableForSelfScheduling: Boolean

    constructor(shiftType: ManagedShiftType, isAvailableForSelfScheduling: Boolean) {
        this.shiftType = shiftType
        this.isAvailableForSelfScheduling = isAvailableForSelfScheduling
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        shiftType.writeToParcel(dest, flags)
        // Stored as 1 or 0, and createFromParcel reads any nonzero int back as true.
        dest.writeInt(if (isAvailableForSelfScheduling) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ShiftTypeWrapper?> {
        override fun createFromParcel(parcel: Parcel): ShiftTypeWrapper {
            // Reads in the order writeToParcel wrote: the nested shift type reads its own fields
            // first, and then the flag int is read.
            return ShiftTypeWrapper(
                    ManagedShiftType.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ShiftTypeWrapper?> {
            return arrayOfNulls<ShiftTypeWrapper>(size)
        }
    }
}
