/*
 * Names one work setting by id and parcels it as an int followed by a string; createFromParcel
 * reads them in that same order and throws if name comes back null.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class WorkSetting(
    var workSettingId: Int,
    var name: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(workSettingId)
        writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WorkSetting> {
        override fun createFromParcel(parcel: Parcel): WorkSetting {
            return WorkSetting(
                workSettingId = parcel.readInt(),
                name = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WorkSetting?> {
            return arrayOfNulls(size)
        }
    }
}
