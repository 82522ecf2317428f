/*
 * Declares what a presenter may ask of its view: a loading indicator, toasts, error dialogs,
 * keyboard hiding, alarm resyncing from a shift list and a connectivity check.
 */
package com.pelrotix.nursegrid.android.web.ui.base

import com.pelrotix.nursegrid.android.web.data.model.Shift

import java.util.ArrayList

interface BaseMvpView {
    /**
     * Show the loading animation.
     */
    fun displayLoadingAnimation()

    /**
     * Close or end the drawing of the loading animation. See [displayLoadingAnimation]
     */
    fun hideLoadingAnimation()

    fun showToast(message: String)

    fun showToast(message: Int)

    /**
     * Each overload returns a Boolean; BaseFragment returns false from all of them.
     */
    fun showErrorView(title: String, subtitle: String): Boolean

    fun showErrorView(title: Int, subtitle: Int): Boolean

    fun showErrorView(title: Int, subtitle: String): Boolean

    fun showErrorView(subtitle: String): Boolean

    fun hideKeyboard()

    fun syncAlarmManager(shifts: ArrayList<Shift>, isEnabled: Boolean,
                         workShiftReminders: String, onCallShiftsReminders: String,
                         paydayReminders: String, personalReminders: String,
                         meetingsReminders: String, educationReminders: String)

    fun syncReflectionAlarmManager(shifts: ArrayList<Shift>, isEnabled: Boolean)

    fun isOnline(): Boolean
}
