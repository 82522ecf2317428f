/*
 * Gives the calendar tests a data manager and a way to preload the signed-in user's calendar data.
 * dataManager builds a new manager over a new Gson-backed service on each call. loadCalendar
 * launches the calendar once and waits until worksites, shifts and stored holidays are all
 * non-empty.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar

import android.content.Context
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.StubSession

/** For the calendar-and-shift screen tests: the signed-in user's data as the calendar loads it. */
object CalendarSession {
    fun dataManager(): NGDataManager = Injection.provideNGDataManager(
        NGApiService.ServiceCreator.newService(Gson()), ApplicationProvider.getApplicationContext<Context>())

    /**
     * Opens the calendar once, so the user's worksites, shifts and holidays are stored as after
     * sign-in.
     */
    fun loadCalendar() {
        ActivityScenario.launch(CalendarActivity::class.java).use {
            StubSession.waitFor("the user's worksites, shifts and holidays") {
                val user = dataManager().currentUser
                // All three must be present; a null or empty list for any of them keeps the wait
                // going.
                !user?.userWorksites.isNullOrEmpty() && !user?.shifts.isNullOrEmpty() &&
                    !SharedPreferenceManager(ApplicationProvider.getApplicationContext()).getStoredHolidays().isNullOrEmpty()
            }
        }
    }
}
