/*
 * Builds the NGDataManager and SharedPreferenceManager objects and the RxJava schedulers that
 * callers ask for, through plain factory functions on a singleton object with no shared state;
 * each manager call constructs a new instance.
 */
package com.pelrotix.nursegrid.android.web

import android.content.Context
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object Injection {

    fun provideNGDataManager(service: NGApiService?,
                             context: Context?): NGDataManager {
        // A null service throws NullPointerException here, while context is passed through as
        // given.
        return NGDataManager(service!!,context)
    }

    fun sharedPrefsManager(context: Context?): SharedPreferenceManager {
        return SharedPreferenceManager(context)
    }

    @JvmStatic fun provideIOThread(): Scheduler{
        return Schedulers.io()
    }

    @JvmStatic fun provideUIThread(): Scheduler {
        return AndroidSchedulers.mainThread()
    }
}
