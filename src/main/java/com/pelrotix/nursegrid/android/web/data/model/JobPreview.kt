/*
 * Holds one job listing summary and lets Android pass it between components by flattening it into
 * a Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so both lists must change together.
 * Nullable strings and the nullable node id come back as null, but the two nullable Boolean flags
 * come back as false when they were null.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

data class JobPreview(
    var jobId: Int = 0,
    var nodeId: Int? = 0,
    var hospitalId: Int = 0,
    var employerName: String? = null,
    var positionName: String? = null,
    var employmentType: String? = null,
    var jobShiftType: String? = null,
    var staffingDepartment: String? = null,
    var benefitHighlights: String? = null,
    var pay: String? = null,
    var payDescription: String? = null,
    var created: String? = null,
    var modified: String? = null,
    var score: String? = null,
    var hasApplied: Boolean? = null,
    var hasViewed: Boolean? = null,
    var address: Address? = null,
    var employmentTypeDisplayName : String? = null,
    var jobShiftTypeDisplayName: String? = null
): Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any mismatch shifts every
     * later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readBoolean(),
        parcel.readBoolean(),
        parcel.readParcelable(Address::class.java.classLoader),
        parcel.readString(),
        parcel.readString()

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(jobId)
        parcel.writeValue(nodeId)
        parcel.writeInt(hospitalId)
        parcel.writeString(employerName)
        parcel.writeString(positionName)
        parcel.writeString(employmentType)
        parcel.writeString(jobShiftType)
        parcel.writeString(staffingDepartment)
        parcel.writeString(benefitHighlights)
        parcel.writeString(pay)
        parcel.writeString(payDescription)
        parcel.writeString(created)
        parcel.writeString(modified)
        parcel.writeString(score)
        // A null flag is written as false, so a null hasApplied or hasViewed reads back as false,
        // not null.
        parcel.writeBoolean(hasApplied ?: false)
        parcel.writeBoolean(hasViewed ?: false)
        parcel.writeParcelable(address, 0)
        parcel.writeString(employmentTypeDisplayName)
        parcel.writeString(jobShiftTypeDisplayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it as the static CREATOR field when it rebuilds
     * objects from a Parcel.
     */
    companion object CREATOR: Parcelable.Creator<JobPreview> {
        override fun createFromParcel(parcel: Parcel): JobPreview {
            return JobPreview(parcel)
        }

        override fun newArray(size: Int): Array<JobPreview?> {
            return arrayOfNulls(size)
        }
    }
}
