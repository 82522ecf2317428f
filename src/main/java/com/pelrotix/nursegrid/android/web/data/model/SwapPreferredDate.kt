package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class SwapPreferredDate private constructor(parcel: Parcel) : Parcelable {
    /**
     * Initializers run in declaration order, so the id is read before the date, which matches the
     * order in writeToParcel.
     */
    var swapId: Int = parcel.readInt()
    var date: String? = parcel.readString()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(swapId)
        dest.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SwapPreferredDate> {
        override fun createFromParcel(parcel: Parcel): SwapPreferredDate {
            return SwapPreferredDate(parcel)
        }

        override fun newArray(size: Int): Array<SwapPreferredDate?> {
            return arrayOfNulls(size)
        }
    }
}
