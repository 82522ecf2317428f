/*
 * Holds a field of study's id, name and acronym and makes it Parcelable, so writeToParcel and the
 * CREATOR companion must agree on one field order.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class EducationalFieldOfStudy (
        var educationalFieldOfStudyId: Int,
        var name: String? = null,
        var acronym: String? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The int id goes first, then the two strings; createFromParcel reads them back in this
        // same order, so any new field must be added in both places.
        parcel.writeInt(educationalFieldOfStudyId)
        parcel.writeString(name)
        parcel.writeString(acronym)

    }

    companion object CREATOR : Parcelable.Creator<EducationalFieldOfStudy> {
        override fun createFromParcel(parcel: Parcel): EducationalFieldOfStudy {

            val educationalFieldOfStudy = EducationalFieldOfStudy(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString())

            return educationalFieldOfStudy
        }

        override fun newArray(size: Int): Array<EducationalFieldOfStudy?> {
            return arrayOfNulls(size)
        }
    }

}
