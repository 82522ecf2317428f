/*
 * Parcelable model for a self-scheduling calendar entry that carries its color, background, icon,
 * shift type and approval flags across Android parcels. The same six fields are written and read
 * in the same order. shiftTypeId and shiftDate are not parcelled, so a recreated copy has
 * shiftDate null and shiftTypeId 0.
 */
package com.pelrotix.nursegrid.android.web.data.model.calendar

import android.os.Parcel
import android.os.Parcelable
import com.pelrotix.nursegrid.android.web.R

class SelfSchedulingCalendarObject : Parcelable {
    var shiftTypeId: Int = 0
    var shiftColor: String? = "#4797DE"
    var shiftDate: CalendarDateTime? = null
    var backgroundColor: Int = 0
    var shiftIcon: Int = 0

    var shiftType: Int = 0
    companion object CREATOR : Parcelable.Creator<SelfSchedulingCalendarObject> {
        override fun createFromParcel(parcel: Parcel): SelfSchedulingCalendarObject {
            return SelfSchedulingCalendarObject(parcel)
        }

        override fun newArray(size: Int): Array<SelfSchedulingCalendarObject?> {
            return arrayOfNulls(size)
        }
    }

    var isUserApproved: Boolean = false
    var isManagerApproved: Boolean = false

    /**
     * The public constructor starts with an empty CalendarDateTime, unlike the parcel constructor.
     */
    constructor() {
        shiftDate = CalendarDateTime()
    }

    /**
     * A Parcel is read in sequence without field names, so these reads must follow writeToParcel's
     * order exactly.
     */
    protected constructor(`in`: Parcel) {
        this.shiftColor = `in`.readString()
        this.backgroundColor = `in`.readInt()
        this.shiftIcon = `in`.readInt()
        this.shiftType = `in`.readInt()
        // Each boolean travels as one byte, and any nonzero byte reads as true.
        this.isUserApproved = `in`.readByte().toInt() != 0
        this.isManagerApproved = `in`.readByte().toInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.shiftColor)
        dest.writeInt(this.backgroundColor)
        dest.writeInt(this.shiftIcon)
        dest.writeInt(this.shiftType)
        dest.writeByte((if (this.isUserApproved) 1 else 0).toByte())
        dest.writeByte((if (this.isManagerApproved) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Hours 5 to 11 give the day icon, 12 to 16 the swing icon, and every other hour the night
     * icon.
     */
    fun getRegularShiftIcon(startTime: Int): Int {
        if (5 <= startTime && startTime < 12) {
            return R.drawable.day_shift
        }
        if (12 <= startTime && startTime < 17) {
            return R.drawable.swing_shift
        }
        return R.drawable.night_shift
    }
}
