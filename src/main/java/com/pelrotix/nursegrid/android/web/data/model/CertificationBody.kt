/*
 * Describes a certification body as four values that can be written to and read back from an
 * Android Parcel. The private constructor reads them in the same order writeToParcel writes them.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class CertificationBody (var certificationBodyId: Int, var name: String? = null,
                         var acronym: String? = null,
                         var logoImageUrl: String? = null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CertificationBody> {
        override fun createFromParcel(parcel: Parcel): CertificationBody {
            return CertificationBody(parcel)
        }

        override fun newArray(size: Int): Array<CertificationBody?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Certification reads bodies inline through this constructor, so any field added here must
     * also be written at the same position, or Certification's trailing acronym is misread.
     */
    private constructor(parcel: Parcel): this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(certificationBodyId)
        parcel.writeString(name)
        parcel.writeString(acronym)
        parcel.writeString(logoImageUrl)
    }
}
