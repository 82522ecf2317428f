/*
 * Models a colleague's profile, worksite lists, temporary shifts and shift times, and makes it
 * Parcelable so instances can pass between Android components. writeToParcel writes every field
 * into a Parcel in a fixed order. Creator.createFromParcel reads the fields back in that same
 * order, so the two must always be changed together. Each nested list is written as a presence
 * flag, then a size, then its items, using Worksite or Shift parceling for the items. Equality and
 * hashing depend only on userId.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import kotlin.text.trimIndent

/**
 * All fields are mutable and have defaults, so a bare Colleague() has userId 0, relationshipId -1
 * and every list null.
 */
class Colleague(
        var userId: Int = 0,
        var firstName: String? = null,
        var lastName: String? = null,
        var displayName: String? = null,
        var isFavorite: Boolean = false,
        var imageUrl: String? = null,
        var positionId: Int = 0,
        var isProfilePrivate: Boolean = false,
        var positionName: String? = null,
        var sharedWorksites: ArrayList<Worksite>? = null,
        var sharedHospitals: ArrayList<Worksite>? = null,
        var remoteWorksites: ArrayList<Worksite>? = null,
        var shiftTime: String? = null,
        var startDateTime: Calendar? = null,
        var endDateTime: Calendar? = null,
        var relationshipId: Int = -1,
        var worksites: ArrayList<Worksite>? = null,
        var colleagueTempShifts: ArrayList<Shift>? = null,
        var colleagueWorksite: String? = null,
        var isSelected: Boolean = false
) : Parcelable {

    /**
     * trimIndent removes the shared indentation and the blank first and last lines, leaving three
     * lines such as "User id = 5"; no other fields are included.
     */
    override fun toString(): String {
        return """
            User id = $userId
            First name = $firstName
            Last Name = $lastName
            """.trimIndent()
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only userId is compared, so Colleague(userId = 7, firstName = "A") equals Colleague(userId =
     * 7) whatever the other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        return other is Colleague && other.userId == userId
    }

    /**
     * Uses userId alone to match equals; if userId changes on an instance already held in a hashed
     * set or map, the instance stays in the bucket for its old hash.
     */
    override fun hashCode(): Int {
        return userId
    }

    /**
     * Booleans are written as 1 or 0 ints, and the order of writes here must be the order of reads
     * in Creator.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(displayName)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeInt(positionId)
        parcel.writeInt(if (isProfilePrivate) 1 else 0)
        parcel.writeString(positionName)
        // A null list writes only a 0 flag, while an empty list writes 1 and then size 0, so the
        // reader can restore null and empty as different values.
        if (sharedWorksites == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sharedWorksites!!.size)
            for (worksite in sharedWorksites!!) {
                worksite.writeToParcel(parcel, flags)
            }
        }

        if (sharedHospitals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sharedHospitals!!.size)
            for (worksite in sharedHospitals!!) {
                worksite.writeToParcel(parcel, flags)
            }
        }

        if (remoteWorksites == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(remoteWorksites!!.size)
            for (worksite in remoteWorksites!!) {
                worksite.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(shiftTime)
        // Calendars are written with Java serialization, including null, and the reader casts them
        // back to Calendar?.
        parcel.writeSerializable(startDateTime)
        parcel.writeSerializable(endDateTime)
        parcel.writeInt(relationshipId)
        if (worksites == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(worksites!!.size)
            for (worksite in worksites!!) {
                worksite.writeToParcel(parcel, flags)
            }
        }
        if (colleagueTempShifts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(colleagueTempShifts!!.size)
            for (shift in colleagueTempShifts!!) {
                shift.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(colleagueWorksite)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    /**
     * Reads fields by position, so adding, removing or reordering a field on either side shifts
     * every later read and corrupts the result.
     */
    class Creator : Parcelable.Creator<Colleague> {
        override fun createFromParcel(parcel: Parcel) = Colleague(
                userId = parcel.readInt(),
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                displayName = parcel.readString(),
                isFavorite = parcel.readInt() != 0,
                imageUrl = parcel.readString(),
                positionId = parcel.readInt(),
                isProfilePrivate = parcel.readInt() != 0,
                positionName = parcel.readString(),
                // a non-zero flag marks a present list, followed by its size and items
                sharedWorksites = parcel.readInt().takeIf { it != 0 }?.let { exists ->
                    val listSize = parcel.readInt()
                    (0 until listSize).mapTo(ArrayList(listSize)) {
                        // Each Worksite reads its own data from the shared parcel position, so
                        // items come back in the order they were written; mapTo fills a list
                        // presized to listSize.
                        Worksite.CREATOR.createFromParcel(parcel)
                    }
                },
                sharedHospitals = parcel.readInt().takeIf { it != 0 }?.let { exists ->
                    val listSize = parcel.readInt()
                    (0 until listSize).mapTo(ArrayList(listSize)) {
                        Worksite.CREATOR.createFromParcel(parcel)
                    }
                },
                remoteWorksites = parcel.readInt().takeIf { it != 0 }?.let { exists ->
                    val listSize = parcel.readInt()
                    (0 until listSize).mapTo(ArrayList(listSize)) {
                        Worksite.CREATOR.createFromParcel(parcel)
                    }
                },
                shiftTime = parcel.readString(),
                startDateTime = parcel.readSerializable() as Calendar?,
                endDateTime = parcel.readSerializable() as Calendar?,
                relationshipId = parcel.readInt(),
                worksites = parcel.readInt().takeIf { it != 0 }?.let { exists ->
                    val listSize = parcel.readInt()
                    (0 until listSize).mapTo(ArrayList(listSize)) {
                        Worksite.CREATOR.createFromParcel(parcel)
                    }
                },
                colleagueTempShifts = parcel.readInt().takeIf { it != 0 }?.let { exists ->
                    val listSize = parcel.readInt()
                    (0 until listSize).mapTo(ArrayList(listSize)) {
                        Shift.CREATOR.createFromParcel(parcel)
                    }
                },
                colleagueWorksite = parcel.readString(),
                isSelected = parcel.readInt() != 0
        )

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int) = arrayOfNulls<Colleague>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Colleague> = Creator()
    }

}
