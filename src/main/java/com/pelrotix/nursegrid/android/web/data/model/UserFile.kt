/*
 * Passes an attached file between Android components as a Parcelable. The id goes through
 * writeValue, then filename and link as strings, and the Parcel constructor reads them back in
 * that order.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A file attached to a license, certification, education or credential. link is where the file
 * can be viewed.
 */
data class UserFile(
    var userFileId: Int? = null,
    var userFilename: String? = null,
    var link: String? = null
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them; the id travels as a nullable value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores a type tag before the value, so a null id returns as null instead of
        // 0. readValue plus as? Int gives null for anything else.
        parcel.writeValue(userFileId)
        parcel.writeString(userFilename)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserFile> {
        override fun createFromParcel(parcel: Parcel): UserFile {
            return UserFile(parcel)
        }

        override fun newArray(size: Int): Array<UserFile?> {
            return arrayOfNulls(size)
        }
    }
}
