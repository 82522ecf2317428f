/*
 * Models one schedule-builder shift event, which Gson reads from JSON and Android components pass
 * around as a Parcelable. The start and created strings are parsed into Calendars on each access,
 * and key turns start into a compact date string. The Parcel constructor and writeToParcel must
 * list fields in the same order. The parcel does not include day or isWillBeDeleted, so an
 * unparceled copy has them at null and false.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ScheduleBuilderEvent() : Parcelable {
    var start: String? = null
    var end: String? = null
    var created: String? = null

    constructor(start: String?) : this() {
        this.start = start
    }

    /**
     * Parses start as yyyy-MM-dd HH:mm:ss; when start is null or fails to parse, the Calendar
     * keeps the current time.
     */
    val calendarStartDate: Calendar
        get() {
            val calendar = Calendar.getInstance(Locale.US)
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            try {
                this.start?.let { calendar.time = format.parse(it) }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return calendar
        }

    /**
     * Uses the same parsing as calendarStartDate but applies it to created, with the same fallback
     * to the current time.
     */
    val calendarCreatedDate: Calendar
        get() {
            val calendar = Calendar.getInstance(Locale.US)
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            try {
                this.created?.let { calendar.time = format.parse(it) }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return calendar
        }

    var scheduleBuilderEventId = 0
    var scheduleBuilderId = 0
    var managedShiftTypeId: Int? = null
    var day: String? = null
    var positionId: Int? = 0
    var userId = 0
    var isUserDraft: String? = null
    var isUserApproved = false
    var isManagerApproved = false
    var isCharge = false
    var isPreceptor = false

    /**
     * Gson reads and writes this flag under the JSON name _delete.
     */
    @SerializedName("_delete")
    var isWillBeDeleted = false


    /**
     * Builds a new event for a schedule and shift type on a given day; the event id stays 0.
     */
    constructor(scheduleBuilderId: Int, managedShiftTypeId: Int, day: String?) : this() {
        this.scheduleBuilderId = scheduleBuilderId
        this.managedShiftTypeId = managedShiftTypeId
        this.day = day
    }

    /**
     * Builds an event that refers to an existing event id and can be marked for deletion;
     * scheduleBuilderId stays 0.
     */
    constructor(scheduleBuilderEventId: Int, managedShiftTypeId: Int, day: String?, isWillBeDeleted: Boolean) : this() {
        this.scheduleBuilderEventId = scheduleBuilderEventId
        this.managedShiftTypeId = managedShiftTypeId
        this.day = day
        this.isWillBeDeleted = isWillBeDeleted
    }

    var isOnCall = false
    var shift: String? = null

    // Date key in the form year + zero-based two-digit month + two-digit day of month
    val key: String
        get() {
            val calendar = Calendar.getInstance(Locale.US)
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            try {
                start?.let { calendar.time = format.parse(it) }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // With a null or unparseable start, the key describes the current date.
            val year = calendar[Calendar.YEAR]
            // Calendar.MONTH is zero-based, so the fifth day of the third month gives month 02 and
            // day 05, making a key that ends in 0205.
            val month = String.format("%02d", calendar[Calendar.MONTH])
            val day = String.format("%02d", calendar[Calendar.DAY_OF_MONTH])
            return "$year$month$day"
        }

    var modified: String? = null

    protected constructor(parcel: Parcel) : this() {
        scheduleBuilderEventId = parcel.readInt()
        scheduleBuilderId = parcel.readInt()
        // readValue pairs with writeValue and returns a boxed Int or null, so a missing shift type
        // id survives the round trip.
        managedShiftTypeId = parcel.readValue(Int::class.java.classLoader) as Int?
        userId = parcel.readInt()
        positionId = parcel.readValue(Int::class.java.classLoader) as Int?
        start = parcel.readString()
        end = parcel.readString()
        isUserDraft = parcel.readString()
        // Booleans travel as single bytes, 1 for true and 0 for false, read in the same order they
        // are written.
        isUserApproved = parcel.readByte().toInt() != 0
        isManagerApproved = parcel.readByte().toInt() != 0
        isOnCall = parcel.readByte().toInt() != 0
        isPreceptor = parcel.readByte().toInt() != 0
        isCharge = parcel.readByte().toInt() != 0
        shift = parcel.readString()
        created = parcel.readString()
        modified = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(scheduleBuilderEventId)
        dest.writeInt(scheduleBuilderId)
        dest.writeValue(managedShiftTypeId)
        dest.writeInt(userId)
        dest.writeValue(positionId)
        dest.writeString(start)
        dest.writeString(end)
        dest.writeString(isUserDraft)
        dest.writeByte((if (isUserApproved) 1 else 0).toByte())
        dest.writeByte((if (isManagerApproved) 1 else 0).toByte())
        dest.writeByte((if (isOnCall) 1 else 0).toByte())
        dest.writeByte((if (isPreceptor) 1 else 0).toByte())
        dest.writeByte((if (isCharge) 1 else 0).toByte())
        dest.writeString(shift)
        dest.writeString(created)
        dest.writeString(modified)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleBuilderEvent> {
        override fun createFromParcel(parcel: Parcel): ScheduleBuilderEvent {
            return ScheduleBuilderEvent(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleBuilderEvent?> {
            return arrayOfNulls(size)
        }
    }
}
