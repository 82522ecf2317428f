/*
 * Lets Room keep a list of SwapApproval objects in one JSON text column, with Gson writing the
 * list out and reading it back.
 */
package com.pelrotix.nursegrid.android.web.data.room_database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrotix.nursegrid.android.web.data.model.SwapApproval

object SwapApprovalConverter {

    @JvmStatic
    @TypeConverter
    fun fromJson(json: String?): ArrayList<SwapApproval>? {
        val type = object : TypeToken<ArrayList<SwapApproval>>() {}.type
        return Gson().fromJson(json, type)
    }

    @JvmStatic
    @TypeConverter
    fun toJson(swapApprovals: ArrayList<SwapApproval>?): String {
        // Gson writes a null list as the text null.
        return Gson().toJson(swapApprovals)
    }

}
