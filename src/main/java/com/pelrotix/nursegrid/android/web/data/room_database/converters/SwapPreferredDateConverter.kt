/*
 * Lets Room save a list of SwapPreferredDate values in one text column by turning the list into
 * Gson JSON and back.
 */
package com.pelrotix.nursegrid.android.web.data.room_database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrotix.nursegrid.android.web.data.model.SwapPreferredDate

object SwapPreferredDateConverter {

    @JvmStatic
    @TypeConverter
    fun fromJson(json: String?): ArrayList<SwapPreferredDate>? {
        // The TypeToken keeps the element type, so each entry is parsed as a SwapPreferredDate.
        val type = object : TypeToken<ArrayList<SwapPreferredDate>>() {}.type
        return Gson().fromJson(json, type)
    }

    @JvmStatic
    @TypeConverter
    fun toJson(swapPreferredDate: ArrayList<SwapPreferredDate>?): String {
        return Gson().toJson(swapPreferredDate)
    }

}
