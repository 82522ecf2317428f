/*
 * Parcelable staff pool with scalar fields plus an optional list of ManagedDepartment entries, any
 * of which may be null. writeToParcel and the nested Creator must mirror each other exactly: after
 * the id and four strings come a presence flag for the list, then its size, then for each entry a
 * flag followed by that department's own parcel data. ManagedDepartment.CREATOR reads each present
 * entry, so its layout must match ManagedDepartment.writeToParcel.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class StaffPool : Parcelable {
    var staffPoolId: Int = 0

    var name: String? = null
    var description: String? = null
    var created: String? = null
    var modified: String? = null

    var managedDepartments: ArrayList<ManagedDepartment?>?

    constructor(
            staffPoolId: Int,
            name: String?,
            description: String? = null,
            created: String? = null,
            modified: String? = null,
            managedDepartments: ArrayList<ManagedDepartment?>?)
    {
        this.staffPoolId = staffPoolId
        this.name = name
        this.description = description
        this.created = created
        this.modified = modified
        this.managedDepartments = managedDepartments
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeInt(staffPoolId)
        out.writeString(name)
        out.writeString(description)
        out.writeString(created)
        out.writeString(modified)

        // A leading 0 marks a null list and 1 a present one, so a null list and an empty list come
        // back as different values after a round trip.
        if (managedDepartments == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            out.writeInt(managedDepartments!!.size)
            for (department in managedDepartments!!)
            {
                // Per-entry 0/1 flags keep null slots in place, so for example [A, null] is
                // written as 1, 2, 1, A's data, 0.
                if (department == null)
                {
                    out.writeInt(0)
                }
                else
                {
                    out.writeInt(1)
                    department.writeToParcel(out, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<StaffPool>
    {

        override fun createFromParcel(`in`: Parcel): StaffPool {

            val staffPoolId: Int = `in`.readInt()
            val name = `in`.readString()
            val description = `in`.readString()
            val created = `in`.readString()
            val modified= `in`.readString()

            var managedDepartments: ArrayList<ManagedDepartment?>? = null
            // A nonzero flag means the list was written, and otherwise managedDepartments stays
            // null.
            if (`in`.readInt() != 0)
            {
                // The list is presized with the written count, and each loop step consumes exactly
                // one flag plus, if that flag is set, one department, which keeps the read
                // position aligned with writeToParcel.
                val department1Length = `in`.readInt()
                managedDepartments = ArrayList(department1Length)

                for (i in 0 until department1Length)
                {
                    if (`in`.readInt() == 0)
                    {
                        managedDepartments.add(null)
                    }
                    else
                    {
                        val department = ManagedDepartment.CREATOR
                                .createFromParcel(`in`)
                        managedDepartments.add(department)
                    }
                }
            }

            return StaffPool(staffPoolId,
                    name,
                    description,
                    created,
                    modified,
                    managedDepartments
            )
        }

        override fun newArray(i: Int): Array<StaffPool?> {
            return arrayOfNulls(i)
        }
    }

    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<StaffPool> = Creator()
    }
}
