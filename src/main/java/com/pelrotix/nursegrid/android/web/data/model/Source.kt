/*
 * Parcelable value made of two ints and an optional string, where writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

data class Source (var entityId: Int = 0, var sourceId: Int = 0, var source: String? = null) : Parcelable
{
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()) {
    }

    // Writes entityId, then sourceId, then source, and the secondary constructor reads them back
    // in that same order, so reordering either side would put values into the wrong fields.
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeInt(entityId)
        parcel.writeInt(sourceId)
        parcel.writeString(source)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Source>
    {
        override fun createFromParcel(parcel: Parcel): Source
        {
            return Source(parcel)
        }

        override fun newArray(size: Int): Array<Source?>
        {
            return arrayOfNulls(size)
        }
    }
}
