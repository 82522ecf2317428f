/*
 * Holds one credential record and lets it travel between Android components as a Parcel.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in exactly that order, so the two must always change together. The nested UserFile list is
 * framed by a presence flag and a count. Each element is written by its own writeToParcel and read
 * back by UserFile.CREATOR.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class UserCredential(var credentialId: Int, var credentialName: String?, var acronym: String?, var userCredentialId: Int,
                     var userId: Int, var issueDate: String? , var expirationDate: String?, var trainingCenterName: String?,
                     var trainingCenterId: String?, var instructorName: String?, var instructorId: String?,
                     var created: String?, var modified: String?, var deleted: Boolean, var userFiles: ArrayList<UserFile>? = ArrayList() ) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(credentialId)
        out.writeString(credentialName)
        out.writeString(acronym)
        out.writeInt(userCredentialId)
        out.writeInt(userId)
        out.writeString(issueDate)
        out.writeString(expirationDate)
        out.writeString(trainingCenterName)
        out.writeString(trainingCenterId)
        out.writeString(instructorName)
        out.writeString(instructorId)
        out.writeString(created)
        out.writeString(modified)
        // The Boolean is stored as an int, 1 for true. On reading, any nonzero value counts as
        // true.
        out.writeInt(if (deleted) 1 else 0)
        // A leading 0 marks a null list, and nothing else follows it. A 1 is followed by the count
        // and then the files, so an empty list (1, 0) stays distinct from null.
        if (userFiles == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(userFiles!!.size)
            for (userFile in userFiles!!) {
                // Each file writes inline into the same parcel, so UserFile must read exactly what
                // it writes or every later read is misaligned.
                userFile.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    class Creator : Parcelable.Creator<UserCredential> {
        override fun createFromParcel(parcel: Parcel): UserCredential {
            // Every read below must follow the write order of writeToParcel, one type for one
            // type.
            val id: Int
            val credentialName: String?
            val acronym: String?
            val userCredentialId: Int
            val userId: Int
            val issueDate: String?
            val expirationDate: String?
            val trainingCenterName: String?
            val trainingCenterId: String?
            val instructorName: String?
            val instructorId: String?
            val created: String?
            val modified: String?
            val deleted: Boolean

            var files: ArrayList<UserFile>?

            id = parcel.readInt()
            credentialName = parcel.readString()
            acronym = parcel.readString()
            userCredentialId = parcel.readInt()
            userId = parcel.readInt()
            issueDate = parcel.readString()
            expirationDate = parcel.readString()
            trainingCenterName = parcel.readString()
            trainingCenterId = parcel.readString()
            instructorName = parcel.readString()
            instructorId = parcel.readString()
            created = parcel.readString()
            modified = parcel.readString()
            deleted = parcel.readInt() != 0

            // This mirrors the flag written for userFiles. With a 0, no count or elements were
            // written, so none are read.
            if (parcel.readInt() == 0) {
                files = null
            } else {
                val size: Int = parcel.readInt()
                // The capacity is preset from the stored count. Three files, for example, means
                // three createFromParcel calls in a row.
                files = ArrayList(size)
                for (i in 0 until size) {
                    files.add(UserFile.CREATOR.createFromParcel(parcel))
                }
            }

            // The list is passed explicitly, so a null list comes back as null rather than as the
            // constructor's default empty list.
            return UserCredential(id, credentialName, acronym, userCredentialId, userId, issueDate, expirationDate,
                    trainingCenterName, trainingCenterId, instructorName, instructorId, created, modified, deleted, files)
        }

        override fun newArray(size: Int): Array<UserCredential?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The annotation makes CREATOR a real static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserCredential> = Creator()
    }
}
