/*
 * Describes one job in a user's work history and flattens it to and from an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and createFromParcel reads them back in that
 * same order, so adding, removing or moving a field means changing both in step. Nested Employer,
 * Profession, Specialty and WorkSetting objects are written inline by their own writeToParcel and
 * read back by their own CREATOR.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class WorkHistory(
    var userWorkHistoryId: Int,
    var userId: Int,
    var healthcareRelated: Boolean,
    var jobTitle: String,
    var jobHeadline: String?,
    var jobDescription: String?,
    var employmentType: String,
    var startDate: String,
    var currentlyEmployed: Boolean,
    var endDate: String?,
    var created: String,
    var modified: String?,
    var lastModifiedByUserId: Int,
    var employer: Employer,
    var profession: Profession?,
    var specialty: Specialty?,
    var workSetting: WorkSetting?,
    var lastModifiedUserId: Int
) : Parcelable {

    /**
     * Each nullable nested object is preceded by an int flag, 1 when present and 0 when null, so
     * the reader knows whether an object follows; a null specialty, for example, writes only 0,
     * and the reader then moves straight on to workSetting's flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(userWorkHistoryId)
        writeInt(userId)
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        writeInt(if (healthcareRelated) 1 else 0)
        writeString(jobTitle)
        writeString(jobHeadline)
        writeString(jobDescription)
        writeString(employmentType)
        writeString(startDate)
        writeInt(if (currentlyEmployed) 1 else 0)
        writeString(endDate)
        writeString(created)
        writeString(modified)
        writeInt(lastModifiedByUserId)
        // employer has no flag because the property is non-null, so the reader always expects an
        // Employer at this point.
        employer.writeToParcel(dest, flags)
        if (profession == null) {
            writeInt(0)
        } else {
            writeInt(1)
            profession?.writeToParcel(dest, flags)
        }
        if (specialty == null) {
            writeInt(0)
        } else {
            writeInt(1)
            specialty?.writeToParcel(dest, flags)
        }
        if (workSetting == null) {
            writeInt(0)
        } else {
            writeInt(1)
            workSetting?.writeToParcel(dest, flags)
        }
        writeInt(lastModifiedUserId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WorkHistory> {
        override fun createFromParcel(parcel: Parcel): WorkHistory {
            return WorkHistory(
                userWorkHistoryId = parcel.readInt(),
                userId = parcel.readInt(),
                healthcareRelated = parcel.readInt() != 0,
                jobTitle = parcel.readString()!!,
                jobHeadline = parcel.readString(),
                jobDescription = parcel.readString(),
                employmentType = parcel.readString()!!,
                startDate = parcel.readString()!!,
                currentlyEmployed = parcel.readInt() != 0,
                endDate = parcel.readString(),
                created = parcel.readString()!!,
                modified = parcel.readString(),
                lastModifiedByUserId = parcel.readInt(),
                employer = Employer.CREATOR.createFromParcel(parcel),
                profession = if (parcel.readInt() != 0) {
                    Profession.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                specialty = if (parcel.readInt() != 0) {
                    Specialty.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                workSetting = if (parcel.readInt() != 0) {
                    WorkSetting.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                lastModifiedUserId = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WorkHistory?> {
            return arrayOfNulls(size)
        }
    }
}
