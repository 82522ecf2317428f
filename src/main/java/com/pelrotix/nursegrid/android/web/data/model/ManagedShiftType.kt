/*
 * Carries a shift type's times, label, colour, nested department and owning ids, and writes itself
 * to an Android Parcel by hand. writeToParcel and createFromParcel must handle the fields in
 * exactly the same order. Adding or reordering a constructor property therefore needs matching
 * edits in both.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class ManagedShiftType(
    var managedShiftTypeId: Int? = null,
    var type: Int,
    var startTime: String?,
    var endTime: String?,
    var label: String?,
    var colorHex: String?,
    var created: String?,
    var modified: String?,
    var deleted: String?,
    var managedDepartment: ManagedDepartment? = null,
    var hospitalId: Int,
    var departmentId: Int,
    var uiWeight: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A nullable Int is written as a presence marker: 1 followed by the value, or just 0.
            // For example, id 7 becomes 1,7 and null becomes 0.
            managedShiftTypeId?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeInt(type)
            writeString(startTime)
            writeString(endTime)
            writeString(label)
            writeString(colorHex)
            writeString(created)
            writeString(modified)
            writeString(deleted)
            // The nested department uses the same marker scheme and writes its fields inline, so
            // ManagedDepartment's reader must consume exactly what it wrote.
            managedDepartment?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            writeInt(hospitalId)
            writeInt(departmentId)
            writeInt(uiWeight)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManagedShiftType> {
        override fun createFromParcel(parcel: Parcel): ManagedShiftType {
            // Reads the fields in write order. Each marker read decides whether the next value is
            // read or null is used.
            return ManagedShiftType(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) ManagedDepartment.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ManagedShiftType?> {
            return arrayOfNulls(size)
        }
    }
}
