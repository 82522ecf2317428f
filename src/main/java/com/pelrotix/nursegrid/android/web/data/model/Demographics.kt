/*
 * Holds one user demographic record as a key with an untyped value, and moves it across Android
 * parcels through a custom Parceler. The Parceler's create and write must stay in step, reading
 * and writing the eight fields in one fixed order.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class Demographics<T : Parcelable>() : Parcelable {
    var userDemographicId: Int? = null
    var sourceType: String? = null
    var dataType: String? = null
    var sourceId: Int? = null
    var userId: Int? = null
    var demographicId: Int? = null
    var key: String? = null
    var value: Any? = null

    /**
     * Limits assignment to the type parameter, while the property itself still accepts any value
     * when set directly.
     */
    fun setValue(value: T) {
        this.value = value
    }

    companion object : Parceler<Demographics<*>> {
        override fun create(parcel: Parcel): Demographics<*> {
            val demographics = Demographics<Parcelable>()
            // Fields are read back in the order they are written; -1 marks a missing id
            demographics.userDemographicId = parcel.readInt().takeIf { it != -1 }
            demographics.sourceType = parcel.readString()
            demographics.dataType = parcel.readString()
            demographics.sourceId = parcel.readInt()
            demographics.userId = parcel.readInt()
            demographics.demographicId = parcel.readInt().takeIf { it != -1 }
            demographics.key = parcel.readString()
            // Rebuilds the value with this class's loader, so the value must be a type that
            // Parcel.writeValue can write.
            demographics.value = parcel.readValue(Demographics::class.java.classLoader)
            return demographics
        }

        /**
         * Nullable ids are written as -1, so a real id of -1 reads back as null; sourceId and
         * userId must be non-null here or the write throws.
         */
        override fun Demographics<*>.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(userDemographicId ?: -1)
            parcel.writeString(sourceType)
            parcel.writeString(dataType)
            parcel.writeInt(sourceId!!)
            parcel.writeInt(userId!!)
            parcel.writeInt(demographicId ?: -1)
            parcel.writeString(key)
            parcel.writeValue(value)
        }
    }
}
