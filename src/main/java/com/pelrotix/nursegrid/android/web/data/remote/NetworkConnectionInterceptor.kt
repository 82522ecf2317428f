/*
 * Stops outgoing OkHttp requests when the device has no active network that offers internet.
 * intercept asks isConnected, which hands off to isConnectedNewApi to read ConnectivityManager
 * capabilities. If that check reports no connection, an IOException is thrown before the request
 * proceeds. Any other failure during the check is only logged, and the request continues.
 */
package com.pelrotix.nursegrid.android.web.data.remote

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor(private val mContext: Context) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            if(!isConnected(mContext))
                throw IOException("No Internet Connection")
        }catch (e:IOException){
            // Rethrown so that the no-connection failure reaches the caller instead of being
            // swallowed by the generic catch below.
            throw e
        }catch (e:Exception){
            e.printStackTrace()
            Log.i("NetworkConnectionInterceptor","Issue with checking internet connection.")
        }
        val builder = chain.request().newBuilder()
        return chain.proceed(builder.build())
    }


    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun isConnectedNewApi(context: Context?): Boolean {
        // A null context makes this cast fail, and intercept then logs the failure and lets the
        // request through.
        val connectivityManager =  context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        // Null capabilities, as when there is no active network, compare as false.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    fun isConnected(context: Context?): Boolean {
        return isConnectedNewApi(context)
    }

}
