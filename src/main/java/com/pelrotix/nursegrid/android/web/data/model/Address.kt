/*
 * Moves a postal address between Android components as a Parcelable. writeToParcel writes six
 * strings in field order, and the Parcel constructor reads them back in the same order, so a field
 * must be added or moved on both sides together.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A postal address of a job, employer or school. state is the full state name and
 * stateAbbreviation its two-letter code.
 */
data class Address(
    var streetAddress1: String? = null,
    var streetAddress2: String? = null,
    var city: String? = null,
    var state: String = "",
    var stateAbbreviation: String? = null,
    var postalCode: String? = null
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(streetAddress1)
        parcel.writeString(streetAddress2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(stateAbbreviation)
        parcel.writeString(postalCode)
    }

    /**
     * 0, because nothing in the parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform finds a Parcelable's creator by the static field name CREATOR, which the
     * companion's name provides.
     */
    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
