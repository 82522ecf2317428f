/*
 * Carries one education record for a user and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order, so the two must change together. The nested institution and field
 * of study objects and each file in the list are written by their own writeToParcel and read back
 * through their CREATOR objects.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class UserEducation(
    var userEducationId: Int,
    var userId: Int,
    var educationalDegreeLevel: String? = null,
    var graduationDate: String? = null,
    var created: String? = null,
    var modified: String? = null,
    var deleted: Boolean? = null,
    var completionStatus: String? = null,
    var educationalInstitution: EducationalInstitution? = null,
    var educationalFieldOfStudy: EducationalFieldOfStudy? = null,
    var userFiles: ArrayList<UserFile>? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else EducationalInstitution.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else EducationalFieldOfStudy.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            // A flag of 0 means userFiles was null when written, so no size or elements follow.
            null
        } else {
            // The count written before the elements sets how many UserFile records are read, so a
            // stored 2 reads exactly two records in turn.
            val size = parcel.readInt()
            val list = ArrayList<UserFile>(size)
            for (i in 0 until size) {
                list.add(UserFile.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userEducationId)
        parcel.writeInt(userId)
        parcel.writeString(educationalDegreeLevel)
        parcel.writeString(graduationDate)
        parcel.writeString(created)
        parcel.writeString(modified)
        // The local copy lets the compiler smart-cast the mutable property to non-null.
        val deleted = deleted
        if (deleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int after the presence flag, so a present false writes 1
            // and then 0.
            parcel.writeInt(if (deleted) 1 else 0)
        }
        parcel.writeString(completionStatus)
        val educationalInstitution = educationalInstitution
        if (educationalInstitution == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            educationalInstitution.writeToParcel(parcel, flags)
        }
        val educationalFieldOfStudy = educationalFieldOfStudy
        if (educationalFieldOfStudy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            educationalFieldOfStudy.writeToParcel(parcel, flags)
        }
        val userFiles = userFiles
        if (userFiles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count goes before the entries so that the reading constructor knows how
            // many times to loop.
            parcel.writeInt(userFiles.size)
            for (file in userFiles) {
                file.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returning 0 reports that the flattened form holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the object named CREATOR when unparcelling, and this one hands the work to
     * the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<UserEducation> {
        override fun createFromParcel(parcel: Parcel): UserEducation {
            return UserEducation(parcel)
        }

        /**
         * The array starts with every slot null, and the caller fills the slots.
         */
        override fun newArray(size: Int): Array<UserEducation?> {
            return arrayOfNulls(size)
        }
    }

}
