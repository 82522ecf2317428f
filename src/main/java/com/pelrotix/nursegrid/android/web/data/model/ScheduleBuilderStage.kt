/*
 * Lets a schedule builder stage record be flattened into an Android Parcel and rebuilt from it.
 * writeToParcel writes all thirteen fields in declaration order, and CREATOR.createFromParcel
 * reads them back in exactly that order, so the two methods must always change together. The three
 * nullable Ints use a presence flag, while the ten Strings go through writeString and readString,
 * which carry null themselves.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class ScheduleBuilderStage (var scheduleBuilderStageId: Int? = null,
                            var scheduleBuilderId: Int? = null,
                            var start: String? = null,
                            var end: String? = null,
                            var entityType: String? = null,
                            var entityId: Int? = null,
                            var entityValue: String? = null,
                            var aboutToStartNotifiedAt: String? = null,
                            var aboutToEndNotifiedAt: String? = null,
                            var canceledNotice: String? = null,
                            var publishedNotice: String? = null,
                            var created: String? = null,
                            var modified: String? = null): Parcelable {
    override fun describeContents(): Int {
        // Returns 0 because no field holds a file descriptor.
        return 0
    }

    // Nullable ints are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For scheduleBuilderStageId = 7 the parcel gets 1 then 7; for null it gets only 0, so the
        // reader must test the flag before reading a value.
        if (scheduleBuilderStageId == null) {dest.writeInt(0)} else {dest.writeInt(1); dest.writeInt(scheduleBuilderStageId!!)}
        if (scheduleBuilderId == null) {dest.writeInt(0)} else {dest.writeInt(1); dest.writeInt(scheduleBuilderId!!)}
        dest.writeString(start)
        dest.writeString(end)
        dest.writeString(entityType)
        if (entityId == null) {dest.writeInt(0)} else {dest.writeInt(1); dest.writeInt(entityId!!) }
        dest.writeString(entityValue)
        dest.writeString(aboutToStartNotifiedAt)
        dest.writeString(aboutToEndNotifiedAt)
        dest.writeString(canceledNotice)
        dest.writeString(publishedNotice)
        dest.writeString(created)
        dest.writeString(modified)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * contract requires.
     */
    companion object CREATOR : Parcelable.Creator<ScheduleBuilderStage> {
        override fun createFromParcel(p: Parcel?): ScheduleBuilderStage {

            // Kotlin evaluates constructor arguments left to right, so each read takes the next
            // slot in the order writeToParcel wrote it; the p!! throws on a null parcel.
            val stage = ScheduleBuilderStage(
                if (p!!.readInt() == 0 ) null else p.readInt(),
                if (p.readInt() == 0) null else p.readInt(),
                p.readString(),
                p.readString(),
                p.readString(),
                if (p.readInt() == 0) null else p.readInt(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString())
            return stage
        }

        override fun newArray(size: Int): Array<ScheduleBuilderStage?> {
            // Returns a null-filled array of the requested size.
            return arrayOfNulls(size)
        }
    }

}
