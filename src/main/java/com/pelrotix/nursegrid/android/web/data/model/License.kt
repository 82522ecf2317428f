/*
 * Describes a license by numeric id with an optional name, description and acronym. It builds a
 * display label from these fields and implements Parcelable, so instances can be written to a
 * Parcel and rebuilt from it.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class License(
        var licenseId: Int,
        var name: String? = null,
        var description: String? = null,
        var acronym: String? = null
) : Parcelable {
    fun displayName(): String {
        // A null acronym adds no prefix: acronym "RN" with name "Nurse" gives "RN - Nurse", and a
        // null name is printed as "null".
        val acronymTitle: String = if (this.acronym == null) "" else this.acronym + " - "
        return String.format("%s%s", acronymTitle, this.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order is id, name, description, acronym, and it must match the reads in the
        // private constructor.
        dest.writeInt(this.licenseId)
        dest.writeString(this.name)
        dest.writeString(this.description)
        dest.writeString(this.acronym)
    }

    companion object CREATOR : Parcelable.Creator<License> {
        override fun createFromParcel(parcel: Parcel): License = License(parcel)
        override fun newArray(size: Int): Array<License?> = arrayOfNulls(size)
    }

    private constructor(parcel: Parcel) : this(
            licenseId = parcel.readInt(),
            name = parcel.readString(),
            description = parcel.readString(),
            acronym = parcel.readString()
    )
}
