/*
 * Passes a job position between components as a Parcelable: one int id, then two nullable strings,
 * read back in that order by the Parcel constructor. positionId is a plain Int, so an unset id
 * travels and returns as 0.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A job position (for example Registered Nurse, abbreviated RN).
 */
data class Position(
    var positionId: Int = 0,
    var title: String? = null,
    var abbreviation: String? = null
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(positionId)
        parcel.writeString(title)
        parcel.writeString(abbreviation)
    }

    /**
     * Nothing inside is a file descriptor, hence 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Position> {
        override fun createFromParcel(parcel: Parcel): Position {
            return Position(parcel)
        }

        override fun newArray(size: Int): Array<Position?> {
            return arrayOfNulls(size)
        }
    }
}
