package com.pelrotix.nursegrid.android.web.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class SignedInUserTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    // Never called: NGDataManager only needs an instance to hold.
    private val service = Retrofit.Builder().baseUrl("http://127.0.0.1:8089/").build().create(NGApiService::class.java)

    @Test
    fun idAndTokenStoredAtSignInAreReadBackByTheDataManager() {
        // What the sign-in screens do with the sign-in reply.
        SharedPreferenceManager(context).storeUserId(4711)
        SharedPreferenceManager(context).storeUserToken("token-4711")

        val dataManager = NGDataManager(service, context)
        assertEquals(4711, dataManager.getCurrentUserId())
        assertEquals(4711, dataManager.currentUserId)
        assertEquals("token-4711", dataManager.getAuthToken())
        assertEquals("token-4711", dataManager.authToken)
    }

    @Test
    fun withoutContextThereIsNoUserAndNoToken() {
        val dataManager = NGDataManager(service, null)
        assertNull(dataManager.currentUserId)
        assertNull(dataManager.authToken)
        assertNull(dataManager.mDatabase)
    }
}
