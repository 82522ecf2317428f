/*
 * Schedules and cancels the repeating daily-summary alarm that wakes
 * DailySummaryBroadcastReceiver. It keeps two preference flags in step: whether the alarm is set
 * and whether the user opted in. One instance is created lazily by getInstance. setDailySummary
 * schedules only when the user has opted in and no alarm is recorded. cancelDailySummary disables
 * the receiver, cancels the alarm and clears both flags, so the opt-in flag must be set again
 * before setDailySummary will act.
 */
package com.pelrotix.nursegrid.android.web.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper

import java.util.Calendar

class DailySummaryHelper private constructor(context: Context) {
    private val mSharedPrefsHelper: UserDataSharedPrefsHelper?

    fun cancelDailySummary(context: Context) {
        val receiver = ComponentName(context, DailySummaryBroadcastReceiver::class.java)
        val pm = context.packageManager
        // A disabled component receives no broadcasts, even if the alarm still fires.
        pm.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP
        )
        // This must match the PendingIntent built in setDailySummary (request code 0, same
        // component), or the cancel below would not find the scheduled alarm.
        val alarmIntent = PendingIntent.getBroadcast(
            context, 0,
            Intent(context, DailySummaryBroadcastReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(alarmIntent)
        alarmIntent.cancel()
        mSharedPrefsHelper?.setDailyNotifSet(false)
        mSharedPrefsHelper?.setOptedInForDailyNotif(false)
    }

    fun setDailySummary(context: Context) {
        val DailyNotifSet =
            mSharedPrefsHelper?.isDailyNotifSet()
        val OptedInForDailyNotif =
            mSharedPrefsHelper?.isOptedInForDailyNotif()
        // A null prefs helper yields nulls, so neither comparison passes and nothing is scheduled.
        if (DailyNotifSet == false && OptedInForDailyNotif == true) {
            val nextDayMorning: Calendar = Calendar.getInstance()
            val shiftEndTime: Calendar = Calendar.getInstance()
            nextDayMorning.set(Calendar.HOUR_OF_DAY, 9)
            nextDayMorning[Calendar.MINUTE] = 30
            nextDayMorning[Calendar.SECOND] = 0
            shiftEndTime.set(Calendar.HOUR_OF_DAY, 7)
            shiftEndTime[Calendar.MINUTE] = 45
            shiftEndTime[Calendar.SECOND] = 0
            // Random time between 7:45 and 9:30, moved to the next day if already passed
            val diff = shiftEndTime.timeInMillis + Math.round(
                Math.random() * (nextDayMorning.timeInMillis - shiftEndTime.timeInMillis)
            )
            // For example, if the random factor is 0.5, the trigger is 7:45 plus half of 105
            // minutes, about 8:37:30 today. If it is already 10:00, that time has passed, so the
            // alarm moves to 8:37:30 tomorrow.
            val now = Calendar.getInstance()
            val twEnd = Calendar.getInstance()
            twEnd.timeInMillis = diff
            if (twEnd.before(now)) twEnd.add(Calendar.DATE, 1)
            val receiver = ComponentName(context, DailySummaryBroadcastReceiver::class.java)
            val pm = context.packageManager
            pm.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
            )
            val alarmIntent = PendingIntent.getBroadcast(
                context, 0,
                Intent(context, DailySummaryBroadcastReceiver::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // A repeating alarm with INTERVAL_DAY fires roughly once a day after the first
            // trigger. Since API 19 such alarms are inexact, so delivery can drift from the chosen
            // time.
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                twEnd.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                alarmIntent
            )
            // Recording the alarm as set stops later calls from rescheduling it with a new random
            // time.
            mSharedPrefsHelper?.setDailyNotifSet(true)
            mSharedPrefsHelper?.setOptedInForDailyNotif(true)
        }
    }

    companion object {
        /**
         * The single instance keeps the prefs helper from the first context passed for the life of
         * the process.
         */
        private var mDailySummaryHelper: DailySummaryHelper? = null
        fun getInstance(context: Context): DailySummaryHelper? {
            if (mDailySummaryHelper == null) {
                mDailySummaryHelper = DailySummaryHelper(context)
            }
            return mDailySummaryHelper
        }
    }

    init {
        mSharedPrefsHelper =
            UserDataSharedPrefsHelper.getInstance(
                context
            )
    }
}
