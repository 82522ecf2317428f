package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable

class Profession( //member variables
        var professionId: Int, var name: String) : Parcelable {

    //no special objects in the parcel contents
    override fun describeContents(): Int {
        return 0
    }

    //describe how to save the object into a parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel: id first, then name.
        parcel.writeInt(professionId)
        parcel.writeString(name)
    }

    //used to regenerate object, everytime need to unparcel the object
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Profession> = object : Parcelable.Creator<Profession> {
            //instantiate object from parcel
            override fun createFromParcel(parcel: Parcel): Profession {
                // The !! throws if the parcel held a null string; writeToParcel always writes the
                // non-null name.
                return Profession(parcel.readInt(), parcel.readString()!!)
            }

            //create new array of objects
            override fun newArray(size: Int): Array<Profession?> {
                return arrayOfNulls(size)
            }
        }
    }
}
