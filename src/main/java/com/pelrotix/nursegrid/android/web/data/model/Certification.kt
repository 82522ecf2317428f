/*
 * Describes a certification that can be passed through an Android Parcel, together with its
 * optional list of CertificationBody entries. createFromParcel reads the fields in exactly the
 * order writeToParcel writes them. The body list is written as a presence flag, then a count, then
 * each body's own fields. Each body is written and read through CertificationBody, so both classes
 * must keep their field orders in step.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class Certification (var certificationId: Int, var name: String? = null,
                     var description: String? = null,
                     var certificationBodies: ArrayList<CertificationBody>? = null,
                     var acronym: String? = null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Certification> {
        override fun createFromParcel(parcel: Parcel): Certification {
            val certificationId = parcel.readInt()
            val name = parcel.readString()
            val description = parcel.readString()
            val imageBody: ArrayList<CertificationBody>?
            if (parcel.readInt() == 0) {
                imageBody = null
            } else {
                val size = parcel.readInt()
                imageBody = ArrayList(size)
                for (i in 0 until size) {
                    val certificationBody = CertificationBody.createFromParcel(parcel)
                    imageBody.add(certificationBody)
                }
            }
            val acronym = parcel.readString()
            return Certification(certificationId, name, description, imageBody, acronym)
        }

        override fun newArray(size: Int): Array<Certification?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // With acronym "RN" and name "Nurse" this gives "RN Nurse", separated only by a space.
        return if (acronym != null) "$acronym $name" else "$name"
    }

    /**
     * Appends the acronym to the front if present
     */
    fun displayName(): String {

        // Builds the label in steps, so acronym "RN" and name "Nurse" give "RN - Nurse", and a
        // null acronym gives just the name.
        var displayName = ""
        if (acronym != null) {
            displayName += "$acronym - "
        }
        displayName += "$name"

        return displayName
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(certificationId)
        parcel.writeString(name)
        parcel.writeString(description)
        if (certificationBodies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes after the flag 1, so the reader can size the list and loop exactly
            // that many times.
            parcel.writeInt(certificationBodies!!.size)
            for (certificationBody in certificationBodies!!) {
                certificationBody.writeToParcel(parcel, flags)
            }
        }
        // Acronym is written last to match its read position after the bodies in createFromParcel.
        parcel.writeString(acronym)
    }
}
