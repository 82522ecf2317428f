/*
 * Describes one personal calendar and lets it travel inside a Parcel, writing and reading its
 * seven fields in one fixed order.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

data class PersonalCalendar (
    var  calendarId: Int,
    var  userId: Int,
    var  calendarName: String?,
    var  calendarColor: String?,
    var  created: String?,
    var  modified: String?,
    var  deleted: String? = null,
    ) : Parcelable {
    /**
     * Reads the values in exactly the order writeToParcel writes them, so changing one side
     * without the other shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(calendarId)
        parcel.writeInt(userId)
        parcel.writeString(calendarName)
        parcel.writeString(calendarColor)
        parcel.writeString(created)
        parcel.writeString(modified)
        parcel.writeString(deleted)
    }

    /**
     * Zero means the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PersonalCalendar>{
        override fun createFromParcel(parcel: Parcel): PersonalCalendar {
            return PersonalCalendar(parcel)
        }

        override fun newArray(size: Int): Array<PersonalCalendar?> {
            return arrayOfNulls(size)
        }
    }


}
