/*
 * Parcelable specialty record, where writeToParcel emits the id followed by four strings and the
 * nested Creator, exposed through the static CREATOR field, reads them back in that same order.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class Specialty : Parcelable
{
    var specialtyId: Int = 0
    var name: String
    var created: String
    var modified: String? = null
    var deleted: String? = null

    constructor(specialtyId: Int, name: String, created: String, modified: String?, deleted: String?)
    {
        this.specialtyId = specialtyId
        this.name = name
        this.created = created
        this.modified = modified
        this.deleted = deleted
    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeInt(specialtyId)
        out.writeString(name)
        out.writeString(created)
        out.writeString(modified)
        out.writeString(deleted)
    }

    class Creator : Parcelable.Creator<Specialty>
    {
        override fun createFromParcel(`in`: Parcel): Specialty
        {
            // Name and created are read with !!, so a parcel holding null for either makes
            // createFromParcel throw a NullPointerException, while modified and deleted may stay
            // null.
            return Specialty(`in`.readInt(), `in`.readString()!!, `in`.readString()!!, `in`.readString(), `in`.readString())
        }

        override fun newArray(size: Int): Array<Specialty?>
        {
            return arrayOfNulls(size)
        }
    }

    companion object
    {
        // @JvmField makes CREATOR a static field on Specialty, which is where the Android
        // Parcelable mechanism looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<Specialty> = Creator()
    }
}
