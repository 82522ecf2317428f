/*
 * Flattens a license record into a Parcel and rebuilds it from one, field by field in the same
 * order. The nullable nested license and file list are each preceded by a presence int, and the
 * list also by its size. The CREATOR companion lets Android recreate single instances and arrays.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class UserLicense(
    var acronym: String?, var userLicenseId: Int,
    var state: String? = null,
    var license: License? = null,
    var stateLicenseNumber: String? = null,
    var issueDate: String? = null,
    var expirationDate: String? = null,
    var created: String? = null,
    var modified: String? = null,
    var userFiles: ArrayList<UserFile>? = null
) : Parcelable {
    /**
     * Must read fields in exactly the order writeToParcel writes them, since any mismatch shifts
     * every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else License.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<UserFile>(size).apply {
                for (i in 0 until size)
                    this.add(UserFile.CREATOR.createFromParcel(parcel))
            }
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(acronym)
        parcel.writeInt(userLicenseId)
        parcel.writeString(state)
        // Writes 0 for null, or 1 followed by the license's own fields, matching the constructor's
        // marker check.
        license.run {
            if (this == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(stateLicenseNumber)
        parcel.writeString(issueDate)
        parcel.writeString(expirationDate)
        parcel.writeString(created)
        parcel.writeString(modified)
        // The layout is marker, then count, then each file, so an empty list still writes 1 and
        // then 0.
        userFiles.run {
            if (this == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(this.size)
                this.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserLicense> {
        override fun createFromParcel(parcel: Parcel): UserLicense = UserLicense(parcel)

        override fun newArray(size: Int): Array<UserLicense?> = arrayOfNulls(size)
    }
}
