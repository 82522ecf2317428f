/*
 * Holds one certification record belonging to a user and converts it to and from an Android Parcel
 * so it can be passed between components. writeToParcel writes every field in a fixed order, and
 * the private Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Nullable nested objects, the Boolean flag and the file list each sit behind an int marker, 0 for
 * null and 1 for present.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class UserCertification(
    var name: String? = null,
    var description: String? = null,
    var acronym: String?,
    var userCertificationId: Int,
    var userId: Int,
    var certification: Certification? = null,
    var certificationBody: CertificationBody? = null,
    var certificationNumber: String? = null,
    var certificationNumberNotIssued: Boolean? = false,
    var issueDate: String? = null,
    var expirationDate: String? = null,
    var created: String? = null,
    var modified: String? = null,
    var userFiles: ArrayList<UserFile>? = null
) : Parcelable {

    /**
     * Puts the acronym first when there is one, e.g. acronym "RN" and name "Registered Nurse" give
     * "RN Registered Nurse"; with no acronym, a null name yields the text "null".
     */
    override fun toString(): String {
        return if (acronym != null) "$acronym $name" else name.toString()
    }

    /**
     * Reads must follow writeToParcel field for field; changing the order on only one side shifts
     * every later value.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else Certification.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CertificationBody.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<UserFile>(size).apply {
                // The count read just before sets both the list capacity and how many UserFile
                // entries are read.
                repeat(size) {
                    add(UserFile.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(acronym)
        parcel.writeInt(userCertificationId)
        parcel.writeInt(userId)
        if (certification == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            certification!!.writeToParcel(parcel, flags)
        }
        if (certificationBody == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            certificationBody!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(certificationNumber)
        // Stored as two ints: true becomes 1 then 1, false becomes 1 then 0, and null is a lone 0.
        if (certificationNumberNotIssued == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (certificationNumberNotIssued!!) 1 else 0)
        }
        parcel.writeString(issueDate)
        parcel.writeString(expirationDate)
        parcel.writeString(created)
        parcel.writeString(modified)
        if (userFiles == null) parcel.writeInt(0)
        else {
            // An empty list writes 1 then 0 and reads back as an empty list rather than null.
            parcel.writeInt(1)
            parcel.writeInt(userFiles!!.size)
            userFiles!!.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<UserCertification> {
        override fun createFromParcel(parcel: Parcel): UserCertification {
            return UserCertification(parcel)
        }

        override fun newArray(size: Int): Array<UserCertification?> {
            return arrayOfNulls(size)
        }
    }

}
