/*
 * Builds a new Gson on each call. A null or JSON-null element yields null, and mismatched content
 * throws a JsonSyntaxException.
 */
package com.pelrotix.nursegrid.android.web.data.remote

import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * Reads the JSON of a data container into an instance of dataContainerClass. It uses a Gson of its
 * own, not the one the deserializer is registered with, so it does not call itself again.
 */
fun getUsableDataFromContainer(json: JsonElement?, dataContainerClass: Class<Any>): Any? {
    return Gson().fromJson(json, dataContainerClass)
}
