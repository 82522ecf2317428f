/*
 * Replaces FirebaseMessaging.getToken under Robolectric with an already completed task that holds
 * token. token lives in the companion, so every test in the process shares it; TOKEN keeps the
 * value to restore.
 */
package com.pelrotix.nursegrid.android.web.ui

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * FCM's token service, which needs Google Play services (a Robolectric device has none): it answers
 * with the token FCM hands the app through onNewToken; a test rotating it sets it back afterwards.
 */
@Implements(FirebaseMessaging::class)
class ShadowFcmToken {
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(token)

    companion object {
        const val TOKEN = "fcm-token-1"
        var token = TOKEN
    }
}
