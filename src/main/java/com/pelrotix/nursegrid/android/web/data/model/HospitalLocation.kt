/*
 * Parcelable pair of a type string and an optional float list; the Creator reads values in exactly
 * the order writeToParcel writes them.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class HospitalLocation(
    var type: String?,
    var coordinates: ArrayList<Float>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(type)
        // A 0/1 flag marks null coordinates, then the count precedes the floats; a list of 1.5 and
        // 2.5 is written as 1, 2, 1.5, 2.5.
        if (coordinates == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(coordinates!!.size)
            coordinates!!.forEach { writeFloat(it) }
        }
    }

    class Creator : Parcelable.Creator<HospitalLocation> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            HospitalLocation(
                readString(),
                if (readInt() == 0) null else {
                    val count = readInt()
                    ArrayList<Float>(count).apply {
                        repeat(count) { add(readFloat()) }
                    }
                })
        }

        override fun newArray(i: Int) = arrayOfNulls<HospitalLocation>(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HospitalLocation> = Creator()
    }
}
