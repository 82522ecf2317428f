/*
 * Moves a personal calendar event between Android components as a Parcelable. writeToParcel writes
 * two ints, five strings, a presence flag and then the nested EventAddress inline. The Parcel
 * constructor reads the same sequence, so both sides must change together. The empty primary
 * constructor leaves every field at its default, and the Parcel constructor builds on it.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A personal calendar event. start and end are date-time strings; calendarIcon names the event's
 * icon.
 */
class Event() : Parcelable {
    var eventId: Int = 0
    var calendarId: Int = 0
    var name: String? = null
    var start: String? = null
    var end: String? = null
    var location: String? = null
    var calendarIcon: String? = null
    var address: EventAddress? = null

    /**
     * Reads the fields in the order writeToParcel writes them; the address follows a 0/1 flag.
     */
    constructor(parcel: Parcel) : this() {
        eventId = parcel.readInt()
        calendarId = parcel.readInt()
        name = parcel.readString()
        start = parcel.readString()
        end = parcel.readString()
        location = parcel.readString()
        calendarIcon = parcel.readString()
        address = if (parcel.readInt() != 0) EventAddress.CREATOR.createFromParcel(parcel) else null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eventId)
        parcel.writeInt(calendarId)
        parcel.writeString(name)
        parcel.writeString(start)
        parcel.writeString(end)
        parcel.writeString(location)
        parcel.writeString(calendarIcon)
        // The mutable property is copied to a local so the null check smart-casts.
        val address = address
        if (address == null) {
            parcel.writeInt(0)
        } else {
            // Flag 1 tells the reader that EventAddress fields follow inline, to be read by
            // EventAddress.CREATOR.
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            return Event(parcel)
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}
