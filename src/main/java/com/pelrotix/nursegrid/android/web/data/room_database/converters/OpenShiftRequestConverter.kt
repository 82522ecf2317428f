/*
 * Lets Room store an OpenShiftRequest in one text column by writing it out as Gson JSON and
 * parsing it back.
 */
package com.pelrotix.nursegrid.android.web.data.room_database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.data.model.OpenShiftRequest

object OpenShiftRequestConverter {

    @JvmStatic
    @TypeConverter
    fun fromJson(json: String): OpenShiftRequest? {
        return Gson().fromJson(json, OpenShiftRequest::class.java)
    }

    @JvmStatic
    @TypeConverter
    fun toJson(managedShiftType: OpenShiftRequest): String {
        return Gson().toJson(managedShiftType)
    }

}
