/*
 * Moves a managed department and its nested Hospital between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor walk the same six steps in the same order, so a field
 * must be added or moved on both sides at once.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A department managed in the app by its employer, with its hospital, entity node and staff pool.
 */
data class ManagedDepartment(
    var managedDepartmentId: Int? = null,
    var departmentId: Int? = null,
    var departmentName: String? = null,
    var nodeId: Int? = null,
    var staffPoolId: Int? = null,
    var hospital: Hospital? = null
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. The ids travel as nullable values
     * and the hospital behind a 0/1 presence flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        if (parcel.readInt() != 0) Hospital.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue records a type tag first, so a null id reads back as null rather than 0. On
        // the reading side, as? Int gives null for anything that is not an Int.
        parcel.writeValue(managedDepartmentId)
        parcel.writeValue(departmentId)
        parcel.writeString(departmentName)
        parcel.writeValue(nodeId)
        parcel.writeValue(staffPoolId)
        val hospital = hospital
        if (hospital == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Hospital writes its own fields here, so its layout becomes part of this parcel, and
            // Hospital.CREATOR reads from the same position.
            hospital.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManagedDepartment> {
        override fun createFromParcel(parcel: Parcel): ManagedDepartment {
            return ManagedDepartment(parcel)
        }

        override fun newArray(size: Int): Array<ManagedDepartment?> {
            return arrayOfNulls(size)
        }
    }
}
