/*
 * Holds an emotion label with an optional integer rating and parcels them. The nullable rating
 * needs a presence marker, while the string handles its own null.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class ShiftReflectionEmotion(var emotion: String? = null, var rating: Int? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(emotion)
            // A rating of 4 writes 1 then 4. A null rating writes only 0, so the reader must check
            // the marker before reading a value.
            if (rating != null) {
                writeInt(1)
                writeInt(rating!!)
            } else
                writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShiftReflectionEmotion> = Creator()
    }

    class Creator : Parcelable.Creator<ShiftReflectionEmotion> {
        override fun createFromParcel(src: Parcel) = src.run {
            // The marker is read first. The second readInt happens only when the marker is
            // nonzero, which matches how many ints the writer produced.
            ShiftReflectionEmotion(readString(), if (readInt() == 0) null else readInt())
        }

        override fun newArray(size: Int) = arrayOfNulls<ShiftReflectionEmotion?>(size)

    }
}
