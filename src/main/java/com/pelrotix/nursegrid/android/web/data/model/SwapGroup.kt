/*
 * Carries a swap group and its list of swaps across Android Parcels. writeToParcel writes the
 * fields in a fixed order, and Creator.createFromParcel reads them back in that same order, so the
 * two must always change together. Nullable fields are preceded by a 0/1 presence flag.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class SwapGroup(
    var swapGroupId: Int = 0,
    var created: String? = null,
    var quota: Int = 0,
    var expireWhenQuotaHasBeenMet: Boolean = false,
    var autoAcceptMethodId: Int = 0,
    var allowsPartialResponse: Boolean = false,
    var originalSwapGroupId: Int? = null,
    var swaps: ArrayList<Swap>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(swapGroupId)
        parcel.writeString(created)
        parcel.writeInt(quota)
        parcel.writeInt(if (expireWhenQuotaHasBeenMet) 1 else 0)
        parcel.writeInt(autoAcceptMethodId)
        parcel.writeInt(if (allowsPartialResponse) 1 else 0)
        // A 0 flag means null and nothing follows; a 1 flag means the id follows as the next int.
        if (originalSwapGroupId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(originalSwapGroupId!!)
        }
        if (swaps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the swaps so the reader knows how many records to read: three
            // swaps write 1, 3, then three Swap records.
            parcel.writeInt(swaps!!.size)
            swaps!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<SwapGroup> {
        override fun createFromParcel(parcel: Parcel): SwapGroup {
            // Arguments are evaluated left to right, so each readInt takes the value from the
            // matching write position; a 0 flag skips the read of the value after it.
            return SwapGroup(parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<Swap>(count).apply {
                        for (i in 0 until count) {
                            add(Swap.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SwapGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
