package com.pelrotix.nursegrid.android.web.data.room_database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflection

// This converter enables Room database to take easily store JSON of ShiftReflection type
object ShiftReflectionConverter {

    @JvmStatic
    @TypeConverter
    fun fromJson(json: String?): ShiftReflection? {
        // Stored JSON keys must match ShiftReflection's fields; renaming a field leaves existing
        // rows unreadable.
        return Gson().fromJson(json, ShiftReflection::class.java)
    }

    @JvmStatic
    @TypeConverter
    fun toJson(shift: ShiftReflection?): String {
        return Gson().toJson(shift)
    }

}
