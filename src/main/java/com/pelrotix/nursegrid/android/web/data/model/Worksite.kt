/*
 * Carries one worksite between components as a Parcelable. writeToParcel writes three nullable
 * ids, four strings, managedDepartmentId, a flagged nested ManagedDepartment, nodeId, a flagged
 * Subscription and then four address strings. The Parcel constructor reads that exact sequence.
 * Subscription is not Parcelable, so its single Boolean is written inline after the flag instead
 * of through a nested writeToParcel. Any new field must be added at the same position on both
 * sides, or every later read shifts onto the wrong bytes.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One of the user's worksites: a department of a hospital, with its display colour and, when the
 * department is managed in the app, its managed department and entity node. A worksite built
 * locally (before it is added) carries only names, ids and the street address.
 */
class Worksite() : Parcelable {
    var worksiteId: Int? = null
    var hospitalId: Int? = null
    var departmentId: Int? = null
    var hospitalName: String? = null
    var departmentName: String? = null
    var colorHex: String? = null
    var worksiteColorHex: String? = null
    var managedDepartmentId: Int? = null
    var managedDepartment: ManagedDepartment? = null
    var nodeId: Int? = null
    var subscription: Subscription? = null
    var streetAddress1: String? = null
    var city: String? = null
    var state: String? = null
    var postalCode: String? = null

    /**
     * Whether the worksite's employer has an active subscription.
     */
    class Subscription {
        var activeSubscription: Boolean? = null
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns whatever its type tag says; as? Int yields null for a null or non-Int
        // entry instead of throwing.
        worksiteId = parcel.readValue(Int::class.java.classLoader) as? Int
        hospitalId = parcel.readValue(Int::class.java.classLoader) as? Int
        departmentId = parcel.readValue(Int::class.java.classLoader) as? Int
        hospitalName = parcel.readString()
        departmentName = parcel.readString()
        colorHex = parcel.readString()
        worksiteColorHex = parcel.readString()
        managedDepartmentId = parcel.readValue(Int::class.java.classLoader) as? Int
        // The flag decides whether ManagedDepartment.CREATOR consumes the next fields. With 0
        // nothing more is read for it, and the reader moves straight on to nodeId.
        managedDepartment = if (parcel.readInt() != 0) ManagedDepartment.CREATOR.createFromParcel(parcel) else null
        nodeId = parcel.readValue(Int::class.java.classLoader) as? Int
        // A 0 flag means no subscription; otherwise its nullable flag follows.
        subscription = if (parcel.readInt() != 0) Subscription().apply {
            activeSubscription = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        } else null
        streetAddress1 = parcel.readString()
        city = parcel.readString()
        state = parcel.readString()
        postalCode = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Ids go through writeValue, not writeInt, so null survives the round trip instead of
        // turning into 0.
        parcel.writeValue(worksiteId)
        parcel.writeValue(hospitalId)
        parcel.writeValue(departmentId)
        parcel.writeString(hospitalName)
        parcel.writeString(departmentName)
        parcel.writeString(colorHex)
        parcel.writeString(worksiteColorHex)
        parcel.writeValue(managedDepartmentId)
        // A local copy lets the null check smart-cast the mutable property.
        val managedDepartment = managedDepartment
        if (managedDepartment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            managedDepartment.writeToParcel(parcel, flags)
        }
        parcel.writeValue(nodeId)
        val subscription = subscription
        if (subscription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // writeValue keeps a null activeSubscription distinct from false, so a subscription
            // whose state is unknown reads back as null.
            parcel.writeValue(subscription.activeSubscription)
        }
        parcel.writeString(streetAddress1)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(postalCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform rebuilds worksites through this static CREATOR; newArray returns nulls for the
     * caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<Worksite> {
        override fun createFromParcel(parcel: Parcel): Worksite {
            return Worksite(parcel)
        }

        override fun newArray(size: Int): Array<Worksite?> {
            return arrayOfNulls(size)
        }
    }
}
