/*
 * Caches the list of swap groups as one JSON string in the private "SWAPS_SETTINGS" preferences
 * file, written with apply() and read back through Gson. getInstance keeps a single instance built
 * from the first context passed in, and the constructor uses that context only to open the
 * preferences.
 */
package com.pelrotix.nursegrid.android.web.util

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.data.model.SwapGroup

import java.util.ArrayList

class SwapsDataSharedPreference(context: Context) {

    private val mSharedPreferences: SharedPreferences = context.getSharedPreferences(SWAPS_PREFS_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    fun storeSwapGroups(swaps: ArrayList<SwapGroup>?) {
        val swapGroups = gson.toJson(swaps)
        mSharedPreferences.edit().putString(SWAPS_GROUP_LIST, swapGroups).apply()
    }

    fun getSwapGroupsList(): ArrayList<SwapGroup>? = swapGroupsList

    val swapGroupsList: ArrayList<SwapGroup>?
        @JvmName("swapGroupsListValue") get() {
            // A missing key gives an empty list, while a stored null list is saved as "null" and
            // reads back as null.
            val data = if (mSharedPreferences.contains(SWAPS_GROUP_LIST)) {
                val json = mSharedPreferences.getString(SWAPS_GROUP_LIST, null)
                val items = gson.fromJson(json, Array<SwapGroup>::class.java)
                        ?: return null
                ArrayList(items.asList())
            } else {
                ArrayList()
            }
            return data
        }

    companion object {
        private var sharedPrefsHelper: SwapsDataSharedPreference? = null

        const val SWAPS_PREFS_NAME = "SWAPS_SETTINGS"
        const val SWAPS_GROUP_LIST = "SWAPS_GROUP_LIST"

        fun getInstance(context: Context): SwapsDataSharedPreference {
            if (sharedPrefsHelper == null) {
                sharedPrefsHelper = SwapsDataSharedPreference(context)
            }
            return sharedPrefsHelper as SwapsDataSharedPreference
        }
    }
}
