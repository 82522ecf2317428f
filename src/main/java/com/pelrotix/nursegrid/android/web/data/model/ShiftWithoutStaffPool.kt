/*
 * Holds one shift's ids, times, notes and flags, and moves them through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and the protected parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two lists must always change
 * together. Nullable Int and Boolean fields go through writeValue and readValue so that null
 * survives the trip, while plain Ints use writeInt. The start and end strings are parsed into
 * Calendar objects on request, and equality and hash code depend only on shiftId.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ShiftWithoutStaffPool : Parcelable {
    /**
     * These nullable flags start as false, but they can still become null through their setters or
     * from a parcel that carried null.
     */
    var isCharge: Boolean? = false
    var isPreceptor: Boolean? = false
    var isSickDay: Boolean? = false
    var isFlexOff: Boolean? = false
    var isOvertime: Boolean? = false
    var isUsesManagerReceipt: Boolean? = false
    var editLocked: Boolean? = false
    var isSplitShift: Boolean? = false
    var shiftCreatedByNursegrid: Boolean? = false
    var shiftId = 0
    var shiftTypeId = 0
    var userId = 0
    var createdByUserId = 0
    var lastModifiedByUserId = 0
    var managedEventId = 0
    var managedShiftTypeId //A nullable Integer
            : Int? = null
    var worksiteId = 0
    var hospitalId = 0
    var hospitalName: String? = null
    var departmentId = 0
    var managedDepartmentId = 0
    var start: String? = null
    var end: String? = null
    var timeZone: String? = null
    var swapStatusId: Int? = null
    var acceptedUnownedSwapGroupId = 0
    var pendingUnownedSwapGroupId = 0
    var notes: String? = null
    var granted //Date string
            : String? = null
    var created: String? = null
    var modified: String? = null
    var deleted: String? = null
    var userPositionId: String? = null
    var positionId = 0
    var externalShiftId: String? = null
    var externalAssignmentId: String? = null
    var podId = 0

    /**
     * Each read must match writeToParcel in position and kind, because a single mismatch shifts
     * every later field. The class declares no other constructor, so outside code gets instances
     * from a Parcel through CREATOR.
     */
    protected constructor(parcel: Parcel) {
        shiftId = parcel.readInt()
        shiftTypeId = parcel.readInt()
        userId = parcel.readInt()
        createdByUserId = parcel.readInt()
        lastModifiedByUserId = parcel.readInt()
        managedEventId = parcel.readInt()
        // readValue gives back null when null was written, which is why the result is cast to a
        // nullable Int and not read with readInt.
        managedShiftTypeId = parcel.readValue(Int::class.java.classLoader) as Int?
        worksiteId = parcel.readInt()
        hospitalId = parcel.readInt()
        hospitalName = parcel.readString()
        departmentId = parcel.readInt()
        managedDepartmentId = parcel.readInt()
        start = parcel.readString()
        end = parcel.readString()
        timeZone = parcel.readString()
        swapStatusId = parcel.readValue(Int::class.java.classLoader) as Int?
        isCharge = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        isPreceptor = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        isSickDay = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        isFlexOff = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        isOvertime = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        isUsesManagerReceipt = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        acceptedUnownedSwapGroupId = parcel.readInt()
        pendingUnownedSwapGroupId = parcel.readInt()
        notes = parcel.readString()
        granted = parcel.readString()
        created = parcel.readString()
        modified = parcel.readString()
        deleted = parcel.readString()
        userPositionId = parcel.readString()
        positionId = parcel.readInt()
        externalShiftId = parcel.readString()
        externalAssignmentId = parcel.readString()
        podId = parcel.readInt()
        // These three flags come last in the parcel even though they are declared with the other
        // flags, because the read order follows writeToParcel and not the field list.
        editLocked = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        isSplitShift = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        shiftCreatedByNursegrid = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(shiftId)
        dest.writeInt(shiftTypeId)
        dest.writeInt(userId)
        dest.writeInt(createdByUserId)
        dest.writeInt(lastModifiedByUserId)
        dest.writeInt(managedEventId)
        // writeValue writes a type tag before the value, so a null Int can be written and later
        // read back as null.
        dest.writeValue(managedShiftTypeId)
        dest.writeInt(worksiteId)
        dest.writeInt(hospitalId)
        dest.writeString(hospitalName)
        dest.writeInt(departmentId)
        dest.writeInt(managedDepartmentId)
        dest.writeString(start)
        dest.writeString(end)
        dest.writeString(timeZone)
        // Like managedShiftTypeId, this is nullable and must stay on writeValue so that it matches
        // the readValue in the constructor.
        dest.writeValue(swapStatusId)
        dest.writeValue(isCharge)
        dest.writeValue(isPreceptor)
        dest.writeValue(isSickDay)
        dest.writeValue(isFlexOff)
        dest.writeValue(isOvertime)
        dest.writeValue(isUsesManagerReceipt)
        dest.writeInt(acceptedUnownedSwapGroupId)
        dest.writeInt(pendingUnownedSwapGroupId)
        dest.writeString(notes)
        dest.writeString(granted)
        dest.writeString(created)
        dest.writeString(modified)
        dest.writeString(deleted)
        dest.writeString(userPositionId)
        dest.writeInt(positionId)
        dest.writeString(externalShiftId)
        dest.writeString(externalAssignmentId)
        dest.writeInt(podId)
        dest.writeValue(editLocked)
        dest.writeValue(isSplitShift)
        dest.writeValue(shiftCreatedByNursegrid)
    }

    //Create a calendar object from calendar_data (start)
    fun getCalendarStartDate(): Calendar {
        // If start does not match the pattern, the ParseException is caught and printed, and the
        // returned Calendar keeps the current time it got from getInstance. The text is read in
        // the formatter's default time zone.
        val c_data = Calendar.getInstance(Locale.US)
        val startDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            c_data.time = startDate.parse(start)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return c_data
    }

    //Create a calendar object from calendar_data (end)
    fun getCalendarEndDate(): Calendar {
        // This works the same way as getCalendarStartDate but for end. A text that does not match,
        // such as one with a T between date and time, leaves the current time in the result.
        val c_data = Calendar.getInstance(Locale.US)
        val endDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            c_data.time = endDate.parse(end)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return c_data
    }

    //Overriding equals just compares shiftId
    override fun equals(obj: Any?): Boolean {
        // Two shifts with the same shiftId are equal whatever their other fields hold, so sets and
        // map keys treat them as one entry.
        return obj is ShiftWithoutStaffPool && obj.shiftId == shiftId
    }

    override fun hashCode(): Int {
        // Returns shiftId itself, which keeps equal objects giving equal hash codes.
        return shiftId
    }

    override fun toString(): String {
        return "Shift id = $shiftId shiftTypeId = $shiftTypeId userId = $userId createdByUserId = $createdByUserId swapStatusId = $swapStatusId managedShiftTypeId = $managedShiftTypeId worksiteId = $worksiteId hospitalId = $hospitalId departmentId = $departmentId start = $start end = $end"
    }

    /**
     * Android looks for this companion by the name CREATOR to rebuild instances. newArray returns
     * an array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<ShiftWithoutStaffPool?> {
        override fun createFromParcel(parcel: Parcel): ShiftWithoutStaffPool {
            return ShiftWithoutStaffPool(parcel)
        }

        override fun newArray(size: Int): Array<ShiftWithoutStaffPool?> {
            return arrayOfNulls<ShiftWithoutStaffPool>(size)
        }
    }
}
