/*
 * Hospital is Parcelable: writeToParcel writes the fields in declaration order and the Parcel
 * constructor reads them back in the same order, so adding or reordering a field means changing
 * both together.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

data class Hospital  (
    var hospitalId: Int = 0,
    var hospitalName: String? = null,
    var heathSystem: String? = null,
    var created: String? = null,
    var modified: String? = null,
    var deleted: String? = null,
    var address: WorksiteAddress? = null,
    var phoneNumbers: ArrayList<String>? = null
) : Parcelable {
    /**
     * Address is read with readValue and phone numbers with readArrayList to mirror writeValue and
     * writeList; if the list read back is not an ArrayList, the safe cast leaves phoneNumbers
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(WorksiteAddress::class.java.classLoader) as WorksiteAddress?,
        parcel.readArrayList(String::class.java.classLoader) as? ArrayList<String>
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hospitalId)
        parcel.writeString(hospitalName)
        parcel.writeString(heathSystem)
        parcel.writeString(created)
        parcel.writeString(modified)
        parcel.writeString(deleted)
        parcel.writeValue(address)
        parcel.writeList(phoneNumbers)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the companion compiles to the static CREATOR field Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Hospital> {
        override fun createFromParcel(parcel: Parcel): Hospital {
            return Hospital(parcel)
        }

        override fun newArray(size: Int): Array<Hospital?> {
            return arrayOfNulls(size)
        }
    }
}
