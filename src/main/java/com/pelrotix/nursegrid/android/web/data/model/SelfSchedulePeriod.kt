/*
 * Lets a self-schedule period travel through an Android Parcel. writeToParcel writes two ints,
 * then eight nullable strings. The nested Creator, published as the static CREATOR field, reads
 * those values back into the constructor in the same order. A Parcel stores no field names, so
 * reordering or adding a field on one side without the other shifts every later value.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class SelfSchedulePeriod(        var selfSchedulePeriodId: Int,
        var scheduleBuilderId: Int,
        var start: String?,
        var end: String?,
        var created: String?,
        var modified: String?,
        var forceEnded: String?,
        var firstSelfSchedulingReminder: String?,
        var secondSelfSchedulingReminder: String?,
        var deleted: String?) : Parcelable
{
    override fun describeContents(): Int
    {
        // Zero means no special contents such as file descriptors are flattened.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeInt(selfSchedulePeriodId)
        out.writeInt(scheduleBuilderId)
        // writeString accepts null, and readString returns it, so unset strings come back as null.
        out.writeString(start)
        out.writeString(end)
        out.writeString(created)
        out.writeString(modified)
        out.writeString(forceEnded)
        out.writeString(firstSelfSchedulingReminder)
        out.writeString(secondSelfSchedulingReminder)
        out.writeString(deleted)
    }

    class Creator : Parcelable.Creator<SelfSchedulePeriod>
    {
        override fun createFromParcel(parcel: Parcel): SelfSchedulePeriod
        {
            return SelfSchedulePeriod(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<SelfSchedulePeriod?>
        {
            // Slots start null; the framework fills them as it unparcels each element.
            return arrayOfNulls(size)
        }

    }

    companion object
    {
        // @JvmField makes CREATOR a plain public static field, which Android looks up by name when
        // recreating the object.
        @JvmField
        val CREATOR: Parcelable.Creator<SelfSchedulePeriod> = Creator()
    }
}
