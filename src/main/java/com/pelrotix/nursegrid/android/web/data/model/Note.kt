/*
 * Models a note on an entity that Android can pass between components as a Parcelable; the parcel
 * constructor reads fields in the order writeToParcel writes them, and equality and hashing use
 * noteUuid alone.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

data class Note(
        var entityId: Int,
        var entityType: String?,
        var note: String?,
        var noteUuid: String?,
        var creatorId: Int,
        var visibilityLevel: Int,
        var isCreatedByManager: Boolean,
        var created: String?
) : Parcelable {
    /**
     * Reads must match writeToParcel's order and types; the boolean comes back from a byte, where
     * any nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(entityId)
        parcel.writeString(entityType)
        parcel.writeString(note)
        parcel.writeString(noteUuid)
        parcel.writeInt(creatorId)
        parcel.writeInt(visibilityLevel)
        parcel.writeByte(if (isCreatedByManager) 1 else 0)
        parcel.writeString(created)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Notes with the same noteUuid are equal even if other fields differ; two notes with null
     * noteUuid also compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if(other is Note){
            if(other.noteUuid == noteUuid) return true
        }
        return false
    }

    /**
     * A null noteUuid hashes to 0, which keeps this consistent with equals.
     */
    override fun hashCode(): Int {
        return noteUuid?.hashCode() ?: 0
    }

    companion object CREATOR : Parcelable.Creator<Note> {
        override fun createFromParcel(parcel: Parcel): Note {
            return Note(parcel)
        }

        override fun newArray(size: Int): Array<Note?> {
            return arrayOfNulls(size)
        }
    }
}
