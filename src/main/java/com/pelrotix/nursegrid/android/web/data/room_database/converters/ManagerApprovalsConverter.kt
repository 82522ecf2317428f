/*
 * Lets Room keep a list of integers in one text column by turning it into Gson JSON and parsing it
 * back.
 */
package com.pelrotix.nursegrid.android.web.data.room_database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ManagerApprovalsConverter {

    @TypeConverter
    fun fromJson(json: String): ArrayList<Int>? {
        // The anonymous TypeToken keeps the Int element type for Gson.
        val type = object : TypeToken<ArrayList<Int>>() {}.type
        return Gson().fromJson(json, type)
    }

    @TypeConverter
    fun toJson(staffPools: ArrayList<Int>): String {
        return Gson().toJson(staffPools)
    }

}
