/*
 * Carries a hospital's address as a Parcelable of four nullable strings. The write and read sides
 * share one fixed order (streetAddress, city, state, postalCode) and must be changed together,
 * because the reader follows position, not names.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The address of a Facility (hospital).
 */
data class HospitalAddress(
    var streetAddress: String? = null,
    var city: String? = null,
    var state: String? = null,
    var postalCode: String? = null
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(streetAddress)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(postalCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the static name the platform looks up to rebuild a Parcelable; newArray returns
     * an all-null array of the size asked for.
     */
    companion object CREATOR : Parcelable.Creator<HospitalAddress> {
        override fun createFromParcel(parcel: Parcel): HospitalAddress {
            return HospitalAddress(parcel)
        }

        override fun newArray(size: Int): Array<HospitalAddress?> {
            return arrayOfNulls(size)
        }
    }
}
