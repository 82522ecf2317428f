/*
 * Helpers for screen tests that need a signed-in user with stored worksites. signIn goes through
 * StubSession, then fetches the worksites through the app's own data manager and stores them with
 * the user. rows forces a RecyclerView through measure and layout so that its child views exist.
 */
package com.pelrotix.nursegrid.android.web.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.data.model.User
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import kotlinx.coroutines.runBlocking

/**
 * For the worksite, jobs and calendar-option screen tests, on top of StubSession: the signed-in
 * user also has its worksites stored (as the sign-in screens store them), and lists are laid out
 * so their rows exist.
 */
object Screens6Session {

    /** Signs the seed user in (StubSession) and stores the user with its worksites. */
    fun signIn(userId: Int): Int {
        StubSession.signIn(userId)
        val dataManager = NGDataManager(api(), ApplicationProvider.getApplicationContext<Context>())
        // When no user is stored yet, an empty User is stored instead.
        val user = dataManager.currentUser ?: User()
        // A null response stores null worksites.
        user.userWorksites = runBlocking { dataManager.getUserWorksites() }?.payload
        dataManager.storeUserData(user)
        return userId
    }

    /** The API as the app builds it, for checking what the screens sent. */
    fun api(): NGApiService = NGApiService.ServiceCreator.newService()

    fun token(userId: Int): String = StubSession.TOKENS.getValue(userId)

    /** Lays a list out at a phone's width so its rows exist, and returns them. */
    fun rows(list: RecyclerView): List<View> {
        // The width is exactly 1080 px and the height at most 4000 px, so only rows that fit in
        // 4000 px are created.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // childCount counts only the laid-out row views, not every adapter item.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
