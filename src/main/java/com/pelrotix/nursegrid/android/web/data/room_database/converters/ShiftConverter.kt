package com.pelrotix.nursegrid.android.web.data.room_database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.data.model.Shift

// This converter enables Room database to take easily store JSON of Shift type
object ShiftConverter {

    @JvmStatic
    @TypeConverter
    fun fromJson(json: String?): Shift? {
        // JSON keys must match Shift's fields; renaming a field breaks reading rows already
        // stored.
        return Gson().fromJson(json, Shift::class.java)
    }

    @JvmStatic
    @TypeConverter
    fun toJson(shift: Shift?): String {
        return Gson().toJson(shift)
    }

}
