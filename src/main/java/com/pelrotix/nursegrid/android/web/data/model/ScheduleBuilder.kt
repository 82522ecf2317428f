/*
 * Carries one schedule-building period as a Parcelable, holding its ids, date strings, status
 * flags and stage list. The private Parcel constructor reads values in exactly the order
 * writeToParcel writes them. CREATOR hands Android's unparceling to that constructor, so both
 * sides must change together. Before each nullable field that Parcel cannot store directly (the
 * two Booleans and the stage list), a 0/1 presence marker is written, so null comes back as null
 * rather than false or empty.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class ScheduleBuilder(
    var scheduleBuilderId: Int,
    var nodeId: Int = 0,
    var start: String? = null,
    var end: String? = null,
    var startSelfSchedulingPeriod: String? = null,
    var endSelfSchedulingPeriod: String? = null,
    var cancelled: Boolean? = false,
    var published: String? = null,
    var rolledBack: Boolean? = false,
    var created: String?,
    var modified: String?,
    var scheduleBuilderStages: ArrayList<ScheduleBuilderStage>? = null,
    var userHasSubmittedEvents: Boolean = false,
    var entityId: Int = 0) : Parcelable {
    /**
     * Each read takes the next value written by writeToParcel, so adding, removing or reordering a
     * field on only one side shifts every later read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // Marker 0 means the field was null; otherwise the next int is the value, so the pair
            // 1, 0 reads back as false.
            if (it == 0) null
            else parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null
            else {
                val list = ArrayList<ScheduleBuilderStage>()
                // The count written before the stages tells how many to read; a count of 0 gives
                // an empty list, not null.
                val length = parcel.readInt()
                for (i in 0 until length) list.add(ScheduleBuilderStage.CREATOR.createFromParcel(parcel))
                list
            }
        },
        parcel.readInt() != 0,
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(scheduleBuilderId)
        parcel.writeInt(nodeId)
        parcel.writeString(start)
        parcel.writeString(end)
        parcel.writeString(startSelfSchedulingPeriod)
        parcel.writeString(endSelfSchedulingPeriod)
        when (cancelled) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (cancelled!!) 1 else 0)
            }
        }
        parcel.writeString(published)
        when (rolledBack) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (rolledBack!!) 1 else 0)
            }
        }
        parcel.writeString(created)
        parcel.writeString(modified)
        when (scheduleBuilderStages) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(scheduleBuilderStages!!.size)
                scheduleBuilderStages!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // This flag is non-null, so it is written as a bare 1 or 0 with no presence marker.
        parcel.writeInt(if (userHasSubmittedEvents) 1 else 0)
        parcel.writeInt(entityId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleBuilder> {
        override fun createFromParcel(parcel: Parcel): ScheduleBuilder {
            return ScheduleBuilder(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleBuilder?> {
            return arrayOfNulls(size)
        }
    }
}
