/*
 * Converts a list of StaffPool values to a JSON string for one Room column and back again, using
 * Gson with a captured generic type.
 */
package com.pelrotix.nursegrid.android.web.data.room_database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrotix.nursegrid.android.web.data.model.StaffPool

// This converter enables Room to take easily store JSON of StaffPool type
object StaffPoolTypeConverter {

    @JvmStatic
    @TypeConverter
    fun fromJson(json: String?): ArrayList<StaffPool>? {
        // Without the TypeToken, Gson would lose the StaffPool element type and build generic maps
        // instead of StaffPool objects.
        val type = object : TypeToken<ArrayList<StaffPool>>() {}.type
        return Gson().fromJson(json, type)
    }

    @JvmStatic
    @TypeConverter
    fun toJson(staffPools: ArrayList<StaffPool>?): String {
        return Gson().toJson(staffPools)
    }

}
