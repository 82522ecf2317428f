/*
 * Stores one SwapGroup as JSON text in a Room column and rebuilds it with Gson when the row is
 * read.
 */
package com.pelrotix.nursegrid.android.web.data.room_database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrotix.nursegrid.android.web.data.model.SwapGroup

object SwapGroupConverter {

    @JvmStatic
    @TypeConverter
    fun fromJson(json: String): SwapGroup {
        // For a class with no type parameters, this TypeToken gives the same result as
        // SwapGroup::class.java.
        val type = object : TypeToken<SwapGroup>() {}.type
        return Gson().fromJson(json, type)
    }

    @JvmStatic
    @TypeConverter
    fun toJson(swapApprovals: SwapGroup): String {
        return Gson().toJson(swapApprovals)
    }

}
