/*
 * Holds one shift record with its IDs, times, hospital and department names, role flags and nested
 * staff pool, shift type and reflection objects, and carries it between Android components as a
 * Parcelable. The constructor fills the day, month, year and millisecond fields from the start and
 * end strings through CalendarUtils, unless the caller passes them. writeToParcel and
 * CREATOR.createFromParcel read and write one flat sequence in the same field order. Nullable
 * values carry a presence flag ahead of them. Identity rests on shiftId alone.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

import com.pelrotix.nursegrid.android.web.util.CalendarUtils

import java.util.Calendar
import java.util.Objects

/**
 * The default expressions for shiftDay through endMillis run only when the caller leaves those
 * arguments out, and only once at construction. Changing start or end later leaves them stale
 * unless the caller sets them too. Each start-based default calls getFormattedCalendar on its own,
 * so start is parsed four times.
 */
class Shift(
    var shiftId: Int = 0,
    var shiftTypeId: Int = 0,
    var managedShiftTypeId: Int? = null,
    var start: String? = null,
    var end: String? = null,
    var userId: Int = 0,
    var worksiteId: Int = 0,
    var nodeId: Int? = null,
    var deleted: String? = null,
    var createdByUserId: Int = 0,
    var lastModifiedByUserId: Int = 0,
    var created: String? = null,
    var modified: String? = null,
    var hospitalId: Int = 0,
    var hospitalName: String? = null,
    var departmentId: Int = 0,
    var departmentName: String? = null,
    var isCharge: Boolean? = false,
    var isPreceptor: Boolean? = false,
    var isAbsent: Boolean? = false,
    var isFlexOff: Boolean? = false,
    var isOvertime: Boolean? = false,
    var notes: String? = null,
    var granted: String? = null,
    var positionId: Int? = null,
    var staffPool: ArrayList<StaffPool>? = ArrayList(),
    var managedShiftType: ManagedShiftType? = null,
    var shiftReflection: ShiftReflection? = null,
    var swapStatusId: Int? = null,
    // Date parts and millis default to values derived from start and end
    var shiftDay: Int = CalendarUtils.getFormattedCalendar(start).get(Calendar.DAY_OF_MONTH),
    var shiftMonth: Int = CalendarUtils.getFormattedCalendar(start).get(Calendar.MONTH),
    var shiftYear: Int = CalendarUtils.getFormattedCalendar(start).get(Calendar.YEAR),
    var startMillis: Long = CalendarUtils.getFormattedCalendar(start).timeInMillis,
    var endMillis: Long = CalendarUtils.getFormattedCalendar(end).timeInMillis,
    var isUserOverlapShift: Boolean = false,
    var isDisplayOverlapIcon: Boolean = false
) : Parcelable {

    // Used to compare two Shift objects information
    override fun equals(other: Any?): Boolean {
        // Only shiftId is compared, so two shifts with the same id but different start, end or
        // flags count as equal. For example, a set keeps just one of them.
        return other is Shift && other.shiftId == this.shiftId
    }

    override fun hashCode(): Int {
        // Returning shiftId keeps the hash consistent with equals, since equal objects always have
        // equal ids.
        return shiftId
    }

    override fun toString(): String {
        // Only ids and the start and end strings are printed. Notes, names, flags and nested
        // objects are left out.
        return "Shift id = $shiftId shiftTypeId = $shiftTypeId userId = $userId createdByUserId = $createdByUserId managedShiftTypeId = $managedShiftTypeId worksiteId = $worksiteId hospitalId = $hospitalId departmentId = $departmentId start = $start end = $end"
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0
    }

    // Every write here must match the read at the same position in createFromParcel, because the
    // parcel has no field names. Adding, removing or reordering one field shifts every value read
    // after it.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(shiftId)
        dest.writeInt(shiftTypeId)
        // A nullable Int is written as a presence flag, then the value only when present: null
        // gives [0] and 7 gives [1, 7].
        if (Objects.isNull(managedShiftTypeId)) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(managedShiftTypeId as Int)
        }
        dest.writeString(start)
        dest.writeString(end)
        dest.writeInt(userId)
        dest.writeInt(worksiteId)
        if (Objects.isNull(nodeId)) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nodeId as Int)
        }
        dest.writeString(deleted)
        dest.writeInt(createdByUserId)
        dest.writeInt(lastModifiedByUserId)
        dest.writeString(created)
        dest.writeString(modified)
        dest.writeInt(hospitalId)
        dest.writeString(hospitalName)
        dest.writeInt(departmentId)
        dest.writeString(departmentName)
        if (Objects.isNull(isCharge)) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A nullable Boolean takes up to two ints: null gives [0], false gives [1, 0], true
            // gives [1, 1]. This lets null survive the round trip instead of collapsing to false.
            dest.writeInt(if(isCharge as Boolean) 1 else 0)
        }
        if (Objects.isNull(isPreceptor)) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if(isPreceptor as Boolean) 1 else 0)
        }
        if (Objects.isNull(isAbsent)) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if(isAbsent as Boolean) 1 else 0)
        }
        if (Objects.isNull(isFlexOff)) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if(isFlexOff as Boolean) 1 else 0)
        }
        if (Objects.isNull(isOvertime)) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if(isOvertime as Boolean) 1 else 0)
        }
        dest.writeString(notes)
        dest.writeString(granted)
        if (Objects.isNull(positionId)) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(positionId as Int)
        }
        // The list is written as a presence flag, then its size, then each element's own parcel
        // data. Null gives [0], and an empty list gives [1, 0], so the reader can tell the two
        // apart.
        if (Objects.isNull(staffPool)) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val staffPoolSize = staffPool?.size
            dest.writeInt(staffPoolSize as Int)
            // The loop variable shadows the staffPool property, so inside the loop the name refers
            // to a single element.
            for (staffPool in staffPool as List<StaffPool>) {
                staffPool.writeToParcel(dest, flags)
            }
        }
        if (Objects.isNull(managedShiftType)) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Nested objects are written inline into the same parcel. Their own write and read
            // must consume exactly the same amount, or every later field here is misread.
            managedShiftType?.writeToParcel(dest, flags)
        }
        if (Objects.isNull(shiftReflection)) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            shiftReflection?.writeToParcel(dest, flags)
        }
        if (Objects.isNull(swapStatusId)) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(swapStatusId as Int)
        }
        // The stored date fields are written as they are, not recomputed from start. The receiver
        // therefore gets the same values even if they no longer match start.
        dest.writeInt(shiftDay)
        dest.writeInt(shiftMonth)
        dest.writeInt(shiftYear)
        dest.writeLong(startMillis)
        dest.writeLong(endMillis)
        // These two flags are non-null, so they are written as plain 1 or 0 without a presence
        // flag.
        dest.writeInt(if (isUserOverlapShift) 1 else 0)
        dest.writeInt(if (isDisplayOverlapIcon) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Shift> = object : Parcelable.Creator<Shift> {
            // Reads values in exactly the order writeToParcel wrote them. Each presence flag is
            // read before the value it guards.
            override fun createFromParcel(source: Parcel): Shift {
                val shiftId: Int = source.readInt()
                val shiftTypeId: Int = source.readInt()
                var managedShiftTypeId: Int? = null
                // Any nonzero flag counts as present, and the value int is read only then. On a
                // flag of 0 nothing more is consumed for this field.
                if (source.readInt() != 0) {
                    managedShiftTypeId = source.readInt()
                }
                val start: String? = source.readString()
                val end: String? = source.readString()
                val userId: Int = source.readInt()
                val worksiteId: Int = source.readInt()
                var nodeId: Int? = null
                if (source.readInt() != 0) {
                    nodeId = source.readInt()
                }
                val deleted: String? = source.readString()
                val createdByUserId: Int = source.readInt()
                val lastModifiedByUserId: Int = source.readInt()
                val created: String? = source.readString()
                val modified: String? = source.readString()
                val hospitalId: Int = source.readInt()
                val hospitalName: String? = source.readString()
                val departmentId: Int = source.readInt()
                val departmentName: String? = source.readString()
                var isCharge: Boolean? = null
                if (source.readInt() != 0) {
                    isCharge = source.readInt() != 0
                }
                var isPreceptor: Boolean? = null
                if (source.readInt() != 0) {
                    isPreceptor = source.readInt() != 0
                }
                var isAbsent: Boolean? = null
                if (source.readInt() != 0) {
                    isAbsent = source.readInt() != 0
                }
                var isFlexOff: Boolean? = null
                if (source.readInt() != 0) {
                    isFlexOff = source.readInt() != 0
                }
                var isOvertime: Boolean? = null
                if (source.readInt() != 0) {
                    isOvertime = source.readInt() != 0
                }
                val notes: String? = source.readString()
                val granted: String? = source.readString()
                var positionId: Int? = null
                if (source.readInt() != 0) {
                    positionId = source.readInt()
                }
                // The list stays null when its flag is 0. Because null is passed explicitly, the
                // constructor's empty-list default does not apply.
                var staffPool: ArrayList<StaffPool>? = null
                if (source.readInt() != 0) {
                    // The size read here sets how many StaffPool records are consumed next, so it
                    // must equal the count that was written.
                    val staffPoolSize: Int = source.readInt()
                    staffPool = ArrayList(staffPoolSize)
                    for (i in 0 until staffPoolSize) {
                        staffPool.add(StaffPool.CREATOR.createFromParcel(source))
                    }
                }
                var managedShiftType: ManagedShiftType? = null
                if (source.readInt() != 0) {
                    managedShiftType = ManagedShiftType.CREATOR.createFromParcel(source)
                }
                var shiftReflection: ShiftReflection? = null
                if (source.readInt() != 0) {
                    shiftReflection = ShiftReflection.CREATOR.createFromParcel(source)
                }
                var swapStatusId: Int? = null
                if (source.readInt() != 0) {
                    swapStatusId = source.readInt()
                }
                // Reading the stored date fields and passing them in means the constructor's
                // CalendarUtils defaults are never evaluated here.
                val shiftDay: Int = source.readInt()
                val shiftMonth: Int = source.readInt()
                val shiftYear: Int = source.readInt()
                val startMillis: Long = source.readLong()
                val endMillis: Long = source.readLong()
                val isUserOverlapShift: Boolean = source.readInt() != 0
                val isDisplayOverlapIcon: Boolean = source.readInt() != 0
                // Arguments are positional and must follow the constructor's parameter order.
                // Swapping two parameters of the same type, such as hospitalId and departmentId,
                // would still compile but would mix up the values.
                return Shift(
                    shiftId,
                    shiftTypeId,
                    managedShiftTypeId,
                    start,
                    end,
                    userId,
                    worksiteId,
                    nodeId,
                    deleted,
                    createdByUserId,
                    lastModifiedByUserId,
                    created,
                    modified,
                    hospitalId,
                    hospitalName,
                    departmentId,
                    departmentName,
                    isCharge,
                    isPreceptor,
                    isAbsent,
                    isFlexOff,
                    isOvertime,
                    notes,
                    granted,
                    positionId,
                    staffPool,
                    managedShiftType,
                    shiftReflection,
                    swapStatusId,
                    shiftDay,
                    shiftMonth,
                    shiftYear,
                    startMillis,
                    endMillis,
                    isUserOverlapShift,
                    isDisplayOverlapIcon
                )
            }

            override fun newArray(size: Int): Array<Shift?> {
                // Returns an array of the requested size with every slot null, for the caller to
                // fill.
                return arrayOfNulls(size)
            }
        }
    }
}
