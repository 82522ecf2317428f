/*
 * Holds a journal entry's type and body strings and parcels them as two strings in a fixed order.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class ShiftReflectionJournal(var type: String? = null, var body: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(type)
            writeString(body)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShiftReflectionJournal> = Creator()
    }

    class Creator : Parcelable.Creator<ShiftReflectionJournal> {
        /**
         * Reads type before body, mirroring writeToParcel. Swapping either side would exchange the
         * two fields, and since both are nullable strings, no error would appear.
         */
        override fun createFromParcel(parcel: Parcel) = ShiftReflectionJournal(
            parcel.readString(),
            parcel.readString()
        )


        override fun newArray(size: Int) = arrayOfNulls<ShiftReflectionJournal?>(size)
    }
}
