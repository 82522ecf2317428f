/*
 * Holds the answers a user enters across the steps of a reflection flow and passes them between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: emotions, challenges, successes, rating, journals. Each nullable
 * non-string field is preceded by an int flag, while the two string lists use the null handling
 * built into Parcel.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Collects the Shift Reflection data entered by the user across the steps of the Shift Reflection flow.
 * */
class ShiftReflectionSteps(
    var emotions: ArrayList<ShiftReflectionEmotion>? = null,
    var challenges: ArrayList<String>? = null,
    var successes: ArrayList<String>? = null,
    var rating: Int? = null,
    var journals: ArrayList<ShiftReflectionJournal>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable non-string properties are preceded by a null flag (0 = null, 1 = present).
        // ArrayList objects
        this.emotions?.let {
            parcel.writeInt(1)
            // After flag 1 comes the count, then each emotion's own fields; for example, two
            // emotions write 1, 2 and then both bodies.
            parcel.writeInt(it.size)
            it.forEach { e -> e.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)

        // writeStringList writes a length of -1 for a null list, and createStringArrayList reads
        // that back as null, so no separate flag is needed.
        parcel.writeStringList(this.challenges)
        parcel.writeStringList(this.successes)

        this.rating?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        this.journals?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { j -> j.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<ShiftReflectionSteps> {
        override fun createFromParcel(parcel: Parcel): ShiftReflectionSteps {
            // Starts with every field null, then fills each one by reading in exactly the order
            // writeToParcel wrote; any mismatch shifts every later read.
            val sr = ShiftReflectionSteps()

            // ArrayList objects
            sr.emotions = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<ShiftReflectionEmotion>(size).apply { repeat(size) { add(ShiftReflectionEmotion.CREATOR.createFromParcel(parcel)) } }
            }

            sr.challenges = parcel.createStringArrayList()
            sr.successes = parcel.createStringArrayList()
            // A null rating and a rating of 0 stay distinct: null writes only flag 0, while 0
            // writes 1 and then 0.
            sr.rating = if (parcel.readInt() == 0) {  null } else { parcel.readInt() }
            sr.journals = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<ShiftReflectionJournal>(size).apply { repeat(size) { add(ShiftReflectionJournal.CREATOR.createFromParcel(parcel)) } }
            }

            return sr
        }

        override fun newArray(size: Int): Array<ShiftReflectionSteps?> {
            return arrayOfNulls(size)
        }
    }
}
