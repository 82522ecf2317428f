/*
 * Parcelable credential holding an id, a name and an acronym; writeToParcel and
 * CREATOR.createFromParcel must keep the same field order (an int, then two strings) for a parcel
 * to round-trip.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class Credential : Parcelable {

    var credentialId: Int
    var credentialName:String?
    var acronym:String?

    constructor(
        credentialId: Int,
        credentialName:String?,
        acronym:String?
    ){
        this.credentialId = credentialId
        this.credentialName = credentialName
        this.acronym = acronym
    }

    override fun toString(): String {

        // Joins the two parts with no separator, and a null part prints as "null", so acronym RN
        // with a null name gives "RNnull".
        return "$acronym$credentialName"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(credentialId)
        parcel.writeString(credentialName)
        parcel.writeString(acronym)
    }

    companion object CREATOR : Parcelable.Creator<Credential> {
        override fun createFromParcel(parcel: Parcel): Credential {
            // Reads fields in the order they were written; readString may return null, which the
            // nullable fields accept.
            return Credential(parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Credential?> {
            return arrayOfNulls(size)
        }
    }
}
