/*
 * Carries an event's address as a Parcelable of four nullable strings. They are written in field
 * order and read back by the Parcel constructor in that order, and a null field comes back null.
 * Event writes these fields inline after its presence flag, so changing this layout also changes
 * what Event's parcel contains.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The address of a personal calendar event.
 */
data class EventAddress(
    var streetAddress1: String? = null,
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
        parcel.writeString(streetAddress1)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(postalCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventAddress> {
        override fun createFromParcel(parcel: Parcel): EventAddress {
            return EventAddress(parcel)
        }

        override fun newArray(size: Int): Array<EventAddress?> {
            return arrayOfNulls(size)
        }
    }
}
