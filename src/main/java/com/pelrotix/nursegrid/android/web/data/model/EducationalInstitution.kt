/*
 * Holds an institution's id, name, logo filename, timestamps and a nullable deleted flag, and
 * makes it Parcelable; writeToParcel and the CREATOR companion use one field order, with the
 * nullable Boolean stored as a presence int.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class EducationalInstitution (
        var educationalInstitutionId: Int,
        var name: String? = null,
        var logoImageFilename: String? = null,
        var created: String? = null,
        var modified: String? = null,
        var deleted: Boolean? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(educationalInstitutionId)
        parcel.writeString(name)
        parcel.writeString(logoImageFilename)
        parcel.writeString(created)
        parcel.writeString(modified)
        // Nullable flag: 0 for null, otherwise 1 followed by the value
        parcel.writeInt(if (deleted == null) 0 else {
            // This inner write runs while the outer argument is still being evaluated, so the 1
            // lands before the value: true writes 1 then 1, false writes 1 then 0, and null writes
            // only 0.
            parcel.writeInt(1)
            if (deleted!!) 1 else 0
        })
    }

    companion object CREATOR : Parcelable.Creator<EducationalInstitution> {
        override fun createFromParcel(parcel: Parcel): EducationalInstitution {

            // Kotlin evaluates these arguments left to right, so the reads follow the write order;
            // the last argument reads the presence int and reads a second int only when the first
            // is non-zero.
            val data = EducationalInstitution(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            return data
        }

        override fun newArray(size: Int): Array<EducationalInstitution?> {
            return arrayOfNulls(size)
        }
    }

}
