/*
 * Holds one employer record, including a nested Address, and makes it Parcelable so it can be
 * passed between Android components. writeToParcel and CREATOR must handle the fields in the same
 * order, because a Parcel is read back by position, not by name.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

data class Employer(
    var employerId: Int,
    var name: String,
    var hospitalId: Int,
    var address: Address,
    var created: String,
    var modified: String,
    var logoImageUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(employerId)
        dest.writeString(name)
        dest.writeInt(hospitalId)
        dest.writeParcelable(address, flags)
        dest.writeString(created)
        dest.writeString(modified)
        dest.writeString(logoImageUrl)
    }

    companion object CREATOR : Parcelable.Creator<Employer> {
        /**
         * Reads the fields in the order writeToParcel wrote them. The !! calls throw if name,
         * address, created or modified come back null, while logoImageUrl may stay null.
         */
        override fun createFromParcel(parcel: Parcel): Employer {
            return Employer(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readParcelable<Address>(Employer::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Employer?> = arrayOfNulls(size)
    }
}
