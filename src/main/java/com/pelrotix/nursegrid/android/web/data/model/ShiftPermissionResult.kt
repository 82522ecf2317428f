/*
 * Holds a nullable list of per-shift-type create, edit and delete flags and sends it through an
 * Android Parcel. writeToParcel writes a presence marker, then the entry count, then each entry's
 * fields. Creator.createFromParcel reads them back in exactly that order, so the two sides must
 * change together. A Parcel keeps no field names, so any difference in order misreads every value
 * after it.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

data class ShiftPermissionResult(var shiftPermissions: ArrayList<ShiftTypePermDetailsObject>? = null) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // A null list writes only the marker 0. A non-null empty list writes 1 then 0, so the
            // reader gets back an empty list rather than null.
            if (shiftPermissions == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(shiftPermissions!!.size)
                shiftPermissions?.forEach {
                    it.writeToParcel(dest, flags)
                }

            }

        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's Parcel
         * machinery looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShiftPermissionResult> = Creator()
    }

    class Creator : Parcelable.Creator<ShiftPermissionResult> {
        override fun createFromParcel(src: Parcel): ShiftPermissionResult {
            val shiftArr =
                if (src.readInt() == 0)
                    null
                else {
                    val mShiftArr = arrayListOf<ShiftTypePermDetailsObject>()
                    val arrSize = src.readInt()
                    var index = 0
                    // Reads exactly arrSize entries. For example, marker 1 and size 2 consume two
                    // entries of four ints each, which is ten ints in all.
                    while (index != arrSize) {
                        mShiftArr.add(ShiftTypePermDetailsObject.CREATOR.createFromParcel(src))
                        index++
                    }
                    mShiftArr
                }
            return ShiftPermissionResult(shiftArr)
        }

        override fun newArray(size: Int) = arrayOfNulls<ShiftPermissionResult?>(size)
    }


    class ShiftTypePermDetailsObject(
        var shiftTypeId: Int = 0, var canEdit: Boolean = false,
        var canDelete: Boolean = false, var canCreate: Boolean = false
    ) : Parcelable {
        override fun describeContents() = 0
        /**
         * Writes four ints in a fixed order: shiftTypeId, then canEdit, canDelete and canCreate,
         * with each boolean stored as 1 or 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(shiftTypeId)
                writeInt(if (canEdit) 1 else 0)
                writeInt(if (canDelete) 1 else 0)
                writeInt(if (canCreate) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShiftTypePermDetailsObject> = Creator()
        }

        class Creator : Parcelable.Creator<ShiftTypePermDetailsObject> {
            override fun createFromParcel(src: Parcel): ShiftTypePermDetailsObject {
                // Kotlin evaluates these arguments left to right, so the reads match the write
                // order, and any nonzero int becomes true.
                return ShiftTypePermDetailsObject(
                    src.readInt(), src.readInt() != 0, src.readInt() != 0,
                    src.readInt() != 0
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ShiftTypePermDetailsObject?>(size)
        }
    }
}
