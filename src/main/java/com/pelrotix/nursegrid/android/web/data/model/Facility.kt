/*
 * Makes a hospital record Parcelable. writeToParcel writes the id, name and health system, then an
 * int flag and, only when the address is present, the nested address. CREATOR.createFromParcel
 * reads the same values in the same order, so the two methods must change together.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class Facility : Parcelable {
    var hospitalId: Int = 0
    var hospitalName: String? = null
    var healthSystem: String? = null
    var address: HospitalAddress? = null

    /**
     * This is the only constructor, so hospitalId is required while the other fields default to
     * null.
     */
    constructor(hospitalId: Int, hospitalName: String? = null, healthSystem: String? = null, address: HospitalAddress? = null) {
        this.hospitalId = hospitalId
        this.hospitalName = hospitalName
        this.healthSystem = healthSystem
        this.address = address
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.hospitalId)
        out.writeString(this.hospitalName)
        out.writeString(this.healthSystem)
        val address = this.address
        // A leading flag marks whether an address follows
        if (address == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            address.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Facility> {
        override fun createFromParcel(parcel: Parcel): Facility {
            val hospitalId = parcel.readInt()
            val hospitalName = parcel.readString()
            val healthSystem = parcel.readString()
            // A 0 flag means no address was written; any other value passes the rest of the parcel
            // to HospitalAddress.CREATOR.
            val address = if (parcel.readInt() == 0) null else HospitalAddress.CREATOR.createFromParcel(parcel)

            return Facility(hospitalId, hospitalName, healthSystem, address)
        }

        override fun newArray(size: Int): Array<Facility?> {
            return arrayOfNulls(size)
        }
    }

}
