/*
 * Holds one reflection record for a shift and converts it to and from an Android Parcel. The
 * optional steps object is preceded by a 0/1 marker. Strings go through writeString/readString,
 * which carry null themselves. isComplete is stored as an int.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class ShiftReflection(
    var shiftId: Int = 0,
    var userId: Int = 0,
    var status: String? = null,
    var version: Int = 0,
    var steps: ShiftReflectionSteps? = null,
    var dateCreated: String? = null,
    var dateModified: String? = null,
    var isComplete: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(shiftId)
            writeInt(userId)
            writeString(status)
            writeInt(version)
            // A plain int cannot signal absence, so 0 means no steps follow. 1 means
            // ShiftReflectionSteps writes its own fields next, nested inline.
            if (steps == null)
                writeInt(0)
            else {
                writeInt(1)
                steps!!.writeToParcel(this, flags)
            }
            writeString(dateCreated)
            writeString(dateModified)
            writeInt(if (isComplete) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShiftReflection> = Creator()
    }

    class Creator : Parcelable.Creator<ShiftReflection> {
        /**
         * The arguments are read left to right in the write order. The marker int is read before
         * the steps, so a 1 hands the same parcel position to ShiftReflectionSteps.CREATOR.
         */
        override fun createFromParcel(src: Parcel) = src.run {
            ShiftReflection(
                readInt(), readInt(), readString(), readInt(),
                if (readInt() == 0) null else ShiftReflectionSteps.CREATOR.createFromParcel(src),
                readString(), readString(), readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ShiftReflection?>(size)

    }

}
