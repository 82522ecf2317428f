/*
 * Reacts to the observed owner starting by reporting an app-open event for a signed-in user. Each
 * onStart resets the shared Constants.ACTIVATE_USER_EVENT flag to 0. A GlobalScope coroutine then
 * checks the stored user id, sets the flag to 1 and calls activateUserOpenEvent. The data manager
 * is built once, in init, from a new API service.
 */
package com.pelrotix.nursegrid.android.web.util

import android.content.Context
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppLifecycleListener(appContext: Context) : DefaultLifecycleObserver {
    var mContext: Context
    var mDataManager: NGDataManager? = null

    init {
        mContext = appContext
        mDataManager = Injection.provideNGDataManager(NGApiService.ServiceCreator.newService(Gson()), mContext)
    }

    override fun onStart(owner: LifecycleOwner) {
        Log.i("AppLifecycleListener", "Moved to foreground")
        Constants.ACTIVATE_USER_EVENT = 0
        GlobalScope.launch {
            // An id of -1 ends the coroutine with the flag left at 0. A null data manager gives
            // null, which is not -1, so the flag still becomes 1.
            if(mDataManager?.getCurrentUserId() == -1) {
                return@launch
            }
            Log.i("AppLifecycleListener", "User was active and app moved to foreground and executing /opened")

            Constants.ACTIVATE_USER_EVENT = 1

            try {
                // Any Throwable from the request is logged and caught here, so it does not escape
                // the coroutine.
                mDataManager?.activateUserOpenEvent() ?: return@launch
            } catch (exception: Throwable) {
                Log.d("Connection Error", "No Internet Connection")
            }
        }

    }

    override fun onStop(owner: LifecycleOwner) {
        Log.i("AppLifecycleListener", "Moved to background")
    }
}
