/*
 * Holds one colleague list entry and moves it through Android parcels. writeToParcel writes label,
 * colleague, shift and the flag, and the private constructor reads them back in that same order.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class ColleagueListObject() : Parcelable {
    /**
     * Dates are not parceled, so rebuilt instances have them null.
     */
    var endDate: String? = null
    var startDate: String? = null
    var label: String? = null
    var colleague: Colleague? = null
    var shift: ShiftWithoutStaffPool? = null
    var isYourShift: Boolean = false

    // Only label, colleague, shift and isYourShift are written to the parcel
    private constructor(parcel: Parcel) : this() {
        label = parcel.readString()
        colleague = parcel.readParcelable(Colleague::class.java.classLoader)
        shift = parcel.readParcelable(Shift::class.java.classLoader)
        // The flag travels as a byte written as 1 or 0, and any nonzero byte reads back true.
        isYourShift = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeParcelable(colleague, flags)
        dest.writeParcelable(shift, flags)
        dest.writeByte(if (isYourShift) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through this CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<ColleagueListObject> {
        override fun createFromParcel(parcel: Parcel): ColleagueListObject {
            return ColleagueListObject(parcel)
        }

        override fun newArray(size: Int): Array<ColleagueListObject?> {
            return arrayOfNulls(size)
        }
    }
}
