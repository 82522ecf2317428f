/*
 * Parcels a JobApplication as a single marker int; none of its four fields are written, so the
 * Creator returns a new instance with userId, jobId, jobApplicationId and dateApplied all null.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class JobApplication : Parcelable {
    var userId: Int? = null

    var jobId: Int? = null

    var jobApplicationId: Int? = null

    var dateApplied: String? = null

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<JobApplication> {
        override fun createFromParcel(parcel: Parcel): JobApplication {
            parcel.readInt() // dummy read
            return JobApplication()
        }

        override fun newArray(i: Int): Array<JobApplication?> {
            return arrayOfNulls(i)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel must read this one int back to keep the parcel position aligned.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobApplication> = Creator()
    }

}
