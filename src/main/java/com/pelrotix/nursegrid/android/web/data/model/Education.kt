/*
 * Describes an educational institution with an optional address and logo URL, and parcels it by
 * hand. The Parcel constructor reads the fields in exactly the order writeToParcel writes them, so
 * both must change together.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

data class Education (
        var educationalInstitutionId: Int,
        var name: String? = null,
        var address: Address?,
        var logoImageUrl: String? = null
):Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readTypedObject(Address.CREATOR),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(educationalInstitutionId)
        parcel.writeString(name)
        // The typed-object form writes a null marker before the address, so a null address
        // survives the round trip through readTypedObject with Address.CREATOR.
        parcel.writeTypedObject(address, 0)
        parcel.writeString(logoImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Education> {
        override fun createFromParcel(parcel: Parcel): Education {
            return Education(parcel)
        }

        override fun newArray(size: Int): Array<Education?> {
            return arrayOfNulls(size)
        }
    }
}
