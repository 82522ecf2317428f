/*
 * Models a shift swap request between an originating user and an optional target user, with its
 * status, manager decisions, nested shifts, preferred dates and approvals. writeToParcel emits
 * fields in one fixed sequence, and the private Parcel constructor, reached through CREATOR, reads
 * them back in exactly that sequence. Equality and hashing depend on swapId alone, while sorting
 * goes by the originating shift's start time.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.pelrotix.nursegrid.android.web.util.CalendarUtils

/**
 * Every property has a default, so an instance can be built empty and filled in later; the
 * parameter order is also the order the Parcel constructor passes its values in.
 */
class Swap(
    var swapId: Int = 0,
    var createdByUserId: Int = 0,
    var originatingUserId: Int = 0,
    var originatingUserDisplayName: String? = null,
    var originatingShiftId: Int = 0,
    var targetUserId: Int? = null,
    var targetUserDisplayName: String? = null,
    var targetShiftId: Int? = null,
    var swapGroupId: Int = 0,
    var statusId: Int = 0,
    var typeId: Int = 0,
    var swapTypeName: String? = null,
    var title: String? = null,
    var created: String? = null,
    var modified: String? = null,
    var managerUserId: Int? = null,
    var dismissedByManager: String? = null,
    var approvedByManager: String? = null,
    var dismissedByTargetUser: String? = null,
    var dismissedByOriginatingUser: String? = null,
    var isUrgent: Boolean = false,
    var weight: Int? = null,
    var readReceipts: Int = 0,
    var lastReadAt: String? = null,
    var preferredDates: ArrayList<SwapPreferredDate>? = null,
    var managerApprovals: ArrayList<Int>? = null,
    var originatingShift: Shift? = null,
    var targetShift: Shift? = null,
    @SerializedName("SwapApproval")
    @Expose
    var swapApproval: ArrayList<SwapApproval>? = null,
    var start: String? = null,
    var end: String? = null,
    var startMillis: Long = 0,
    var endMillis: Long = 0
) : Parcelable, Comparable<Swap> {

    /**
     * Two swaps with the same swapId are equal even if every other field differs, so a set or map
     * keeps only one of them.
     */
    override fun equals(other: Any?): Boolean = other is Swap && swapId == other.swapId

    override fun hashCode(): Int = swapId

    /**
     * Reads values in the order writeToParcel wrote them; moving, adding or removing a read on
     * either side shifts every later field. For each nullable Int, a leading 0 means null and
     * anything else means the next int is the value.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        when {
            // A 0 flag means preferredDates was null; otherwise a count and that many parcelables
            // follow, so an empty list comes back empty, not null.
            parcel.readInt() == 0 -> null
            else -> {
                val count = parcel.readInt()
                val data = ArrayList<SwapPreferredDate>(count)
                for (i in 0 until count) {
                    // The Swap class loader lets readParcelable find the element class; the !!
                    // throws if an element reads back as null.
                    data.add(parcel.readParcelable<SwapPreferredDate>(Swap::class.java.classLoader)!!)
                }
                data
            }
        },
        when {
            parcel.readInt() == 0 -> null
            else -> {
                val count = parcel.readInt()
                val data = ArrayList<Int>(count)
                for (i in 0 until count) {
                    data.add(parcel.readInt())
                }
                data
            }
        },
        if (parcel.readInt() == 0) null else Shift.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Shift.CREATOR.createFromParcel(parcel),
        when {
            parcel.readInt() == 0 -> null
            else -> {
                val count = parcel.readInt()
                val data = ArrayList<SwapApproval>(count)
                for (i in 0 until count) {
                    data.add(parcel.readParcelable<SwapApproval>(Swap::class.java.classLoader)!!)
                }
                data
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong()
    )

    /**
     * Leaves out display names, titles, timestamps, shifts and approvals; preferredDates prints
     * through the list's own toString.
     */
    override fun toString(): String = "Swap id = $swapId createdByUserId = $createdByUserId managerUserId = $managerUserId originatingUserId = $originatingUserId originating shift id = $originatingShiftId target user id = $targetUserId targetShiftId = $targetShiftId statusId = $statusId typeId = $typeId preferredDates = $preferredDates"

    /**
     * Orders by the originating shift's start, parsed by CalendarUtils into milliseconds: if this
     * shift starts at 1000 and the other at 2000, the second branch returns -1. Both swaps must
     * have originatingShift set, or the !! throws.
     */
    override fun compareTo(other: Swap) = when {
        CalendarUtils.getFormattedCalendar(originatingShift!!.start).timeInMillis > CalendarUtils.getFormattedCalendar(other.originatingShift!!.start).timeInMillis -> 1
        CalendarUtils.getFormattedCalendar(other.originatingShift!!.start).timeInMillis > CalendarUtils.getFormattedCalendar(originatingShift!!.start).timeInMillis -> -1
        else -> 0
    }

    override fun describeContents(): Int = 0

    /**
     * This write order is the contract the Parcel constructor depends on, so both must change
     * together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(swapId)
        out.writeInt(createdByUserId)
        out.writeInt(originatingUserId)
        out.writeString(originatingUserDisplayName)
        out.writeInt(originatingShiftId)
        // A nullable Int is written as 1 then the value, or just 0 for null; a targetUserId of 42
        // becomes the ints 1, 42.
        when (targetUserId) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(targetUserId!!)
            }
        }
        out.writeString(targetUserDisplayName)
        when (targetShiftId) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(targetShiftId!!)
            }
        }
        out.writeInt(swapGroupId)
        out.writeInt(statusId)
        out.writeInt(typeId)
        out.writeString(swapTypeName)
        out.writeString(title)
        out.writeString(created)
        out.writeString(modified)
        when (managerUserId) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(managerUserId!!)
            }
        }
        out.writeString(dismissedByManager)
        out.writeString(approvedByManager)
        out.writeString(dismissedByTargetUser)
        out.writeString(dismissedByOriginatingUser)
        // Stored as 1 or 0; the reader treats any non-zero int as true.
        out.writeInt(if (isUrgent) 1 else 0)
        when (weight) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(weight!!)
            }
        }
        out.writeInt(readReceipts)
        out.writeString(lastReadAt)
        // Null writes 0; otherwise 1, the size, then each element via writeParcelable, which also
        // records its class so readParcelable can rebuild it.
        when (preferredDates) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(preferredDates!!.size)
                preferredDates!!.forEach { out.writeParcelable(it, flags) }
            }
        }
        when (managerApprovals) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(managerApprovals!!.size)
                managerApprovals!!.forEach { out.writeInt(it) }
            }
        }
        // Shifts are written inline with their own writeToParcel and no class name, so the reader
        // calls Shift.CREATOR directly rather than readParcelable.
        when (originatingShift) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                originatingShift!!.writeToParcel(out, flags)
            }
        }
        when (targetShift) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                targetShift!!.writeToParcel(out, flags)
            }
        }
        when (swapApproval) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(swapApproval!!.size)
                swapApproval!!.forEach { out.writeParcelable(it, flags) }
            }
        }
        out.writeString(start)
        out.writeString(end)
        out.writeLong(startMillis)
        out.writeLong(endMillis)
    }

    /**
     * Android looks up this CREATOR to rebuild Swap instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Swap> {
        override fun createFromParcel(parcel: Parcel): Swap = Swap(parcel)

        override fun newArray(size: Int): Array<Swap?> = arrayOfNulls(size)
    }
}
