/*
 * Wearable Data Layer listener. When a changed data item's path begins with /send-token, it reads
 * the current user id and auth token from the data manager. It then publishes them in the /auth
 * data item for connected devices.
 */
package com.pelrotix.nursegrid.android.web.data.remote

import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.WearableListenerService
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection

class WatchListenerService: WearableListenerService() {
    override fun onDataChanged(dataEvents: DataEventBuffer) {
        dataEvents.forEach { event ->
            if (event.type == DataEvent.TYPE_CHANGED) {
                // A missing path becomes an empty string, so the prefix check fails instead of
                // throwing.
                val path = event.dataItem.uri.path ?: ""
                if(path.startsWith("/send-token")) sendToken()
            }
        }
    }

    private fun sendToken() {
        val gson = Gson()
        val apiService = NGApiService.ServiceCreator.newService(gson)
        val dataSource = Injection.provideNGDataManager(apiService, applicationContext)
        val userId = dataSource.currentUserId
        val authToken = dataSource.getAuthToken()
        val putDataMapReq = PutDataMapRequest.create("/auth")
        // A null user id or token is left out of the map rather than written.
        userId?.let {
            putDataMapReq.dataMap.putInt("user_id", it)
        }
        authToken?.let {
            putDataMapReq.dataMap.putString("user_token", it)
        }
        // The timestamp makes each put differ, so the Data Layer reports a change even when the id
        // and token are unchanged.
        putDataMapReq.dataMap.putLong("time", System.currentTimeMillis())
        val putDataReq = putDataMapReq.asPutDataRequest()
        Wearable.getDataClient(applicationContext).putDataItem(putDataReq)
    }
}
