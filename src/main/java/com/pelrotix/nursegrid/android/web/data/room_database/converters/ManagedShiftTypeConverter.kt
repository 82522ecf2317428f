package com.pelrotix.nursegrid.android.web.data.room_database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.data.model.ManagedShiftType

// This converter enables Room database to take easily store JSON of ManagedShiftType type
object ManagedShiftTypeConverter {

    @JvmStatic
    @TypeConverter
    fun fromJson(json: String?): ManagedShiftType? {
        return Gson().fromJson(json, ManagedShiftType::class.java)
    }

    @JvmStatic
    @TypeConverter
    fun toJson(managedShiftType: ManagedShiftType?): String {
        return Gson().toJson(managedShiftType)
    }

}
