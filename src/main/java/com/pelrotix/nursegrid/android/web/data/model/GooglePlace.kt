/*
 * Passes a picked place between screens as a Parcelable made of five nullable strings.
 * writeToParcel and the Parcel constructor use the same field order, placeName first and zipcode
 * last. Swapping two lines on one side would silently put, say, the city into the street field.
 * CREATOR rebuilds instances for the platform.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A place picked from the location search: its name and postal address.
 */
data class GooglePlace(
    var placeName: String? = null,
    var streetAddress: String? = null,
    var city: String? = null,
    var state: String? = null,
    var zipcode: String? = null
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeName)
        parcel.writeString(streetAddress)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipcode)
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GooglePlace> {
        override fun createFromParcel(parcel: Parcel): GooglePlace {
            return GooglePlace(parcel)
        }

        override fun newArray(size: Int): Array<GooglePlace?> {
            return arrayOfNulls(size)
        }
    }
}
