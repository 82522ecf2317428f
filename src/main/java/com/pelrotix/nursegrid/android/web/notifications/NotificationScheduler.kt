/*
 * Schedules and cancels per-shift broadcast alarms. One alarm fires a set number of minutes around
 * a shift's start through AlarmReceiver, and the other fires thirty minutes after its end through
 * ShiftReflectionAlarmReceiver. Each setter first enables its receiver component and builds a
 * PendingIntent keyed by shift id from the caller's intent. It then either arms that PendingIntent
 * with an inexact alarm, followed by an exact one when allowed, or cancels it. The two cancel
 * methods disable the matching receiver and cancel every listed shift's PendingIntent, so callers
 * must pass intents that match the ones used for scheduling.
 */
package com.pelrotix.nursegrid.android.web.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils.getCalendarString
import com.pelrotix.nursegrid.android.web.util.CalendarUtils.getFormattedCalendar
import java.util.Calendar
import java.util.Locale

/**
 * Alarm reminders for shift starts and for post-shift reflections. Each shift's alarm has the
 * shift id as its request code, so every shift keeps its own alarm; passing isEnabled false
 * cancels that shift's alarm.
 */
object NotificationScheduler{
    const val DAILY_REMINDER_REQUEST_CODE = 100
    const val TAG = "NotificationScheduler"

    fun setAlarmWithPendingIntent(context: Context, alarmManager: AlarmManager, offSetString: String,
        intent: Intent, isEnabled: Boolean, shift: Shift) {

        val receiver = ComponentName(context, AlarmReceiver::class.java)
        val packageManager = context.packageManager

        // The receiver is switched on before each scheduling call because the cancel methods below
        // turn it off, and DONT_KILL_APP keeps the running process alive through the change.
        packageManager.setComponentEnabledSetting(receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP)

        // The same request code and a filter-equal intent yield the same PendingIntent, so
        // scheduling a shift again replaces its earlier alarm and the else branch can cancel it.
        val pendingIntent = PendingIntent.getBroadcast(context, shift.shiftId,
            intent, PendingIntent.FLAG_IMMUTABLE)
        val calendar = getFormattedCalendar(shift.start)

        if (isEnabled) {
            // A result of -1 from getOffset means no usable offset, and in that case nothing is
            // scheduled or cancelled.
            val offSet = CalendarUtils.getOffset(offSetString)
            if (offSet != -1) {
                val selectedDateCalendar = getFormattedCalendar(shift.start)

                // Starts from the current time and copies only the year through the minute from
                // the shift start, so seconds and milliseconds stay those of the moment of the
                // call.
                val notificationReminderTime = Calendar.getInstance(Locale.US)
                notificationReminderTime[Calendar.YEAR] = selectedDateCalendar[Calendar.YEAR]
                notificationReminderTime[Calendar.MONTH] = selectedDateCalendar[Calendar.MONTH]
                notificationReminderTime[Calendar.DAY_OF_MONTH] =
                    selectedDateCalendar[Calendar.DAY_OF_MONTH]
                notificationReminderTime[Calendar.HOUR_OF_DAY] =
                    selectedDateCalendar[Calendar.HOUR_OF_DAY]
                notificationReminderTime[Calendar.MINUTE] = selectedDateCalendar[Calendar.MINUTE]
                // Shifts the time by the offset less one minute; for example, an offset of -30
                // moves a 07:00 start to 06:29.
                notificationReminderTime.add(Calendar.MINUTE, offSet - 1)

                // Both the reminder time and the current time go through the same string round
                // trip, so the comparison below sees them in one form.
                val shiftFormattedCalendar = getFormattedCalendar(getCalendarString(notificationReminderTime))
                val currentCalendar = getFormattedCalendar(getCalendarString(Calendar.getInstance(Locale.US)))

                // Only reminders at or after the current time are armed; a reminder already in the
                // past schedules nothing and leaves any earlier alarm for this shift in place.
                if(currentCalendar.compareTo(shiftFormattedCalendar) <= 0){
                    Log.d("Next Shift NotificationReminder", "Notification reminder time===> "+getCalendarString(notificationReminderTime))
                    // The inexact alarm is always set, and when exact alarms are permitted,
                    // setExact with the same PendingIntent replaces it with an exact one.
                    alarmManager.set(AlarmManager.RTC_WAKEUP, notificationReminderTime.timeInMillis, pendingIntent)

                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, notificationReminderTime.timeInMillis, pendingIntent)
                    }
                }
            }
        } else {
            alarmManager.cancel(pendingIntent)
        }
    }

    fun setReflectionPendingIntent(context: Context, alarmManager: AlarmManager, intent: Intent,
        isEnabled: Boolean, shift: Shift){

        val receiver = ComponentName(context, ShiftReflectionAlarmReceiver::class.java)
        val packageManager = context.packageManager
        packageManager.setComponentEnabledSetting(receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP)

        val pendingIntent = PendingIntent.getBroadcast(context, shift.shiftId,
            intent, PendingIntent.FLAG_IMMUTABLE)

        if (isEnabled) {

            val selectedDateCalendar = getFormattedCalendar(shift.end)
            val notificationReminderTime = Calendar.getInstance(Locale.US)
            notificationReminderTime[Calendar.YEAR] = selectedDateCalendar[Calendar.YEAR]
            notificationReminderTime[Calendar.MONTH] = selectedDateCalendar[Calendar.MONTH]
            notificationReminderTime[Calendar.DAY_OF_MONTH] = selectedDateCalendar[Calendar.DAY_OF_MONTH]
            notificationReminderTime[Calendar.HOUR_OF_DAY] = selectedDateCalendar[Calendar.HOUR_OF_DAY]
            notificationReminderTime[Calendar.MINUTE] = selectedDateCalendar[Calendar.MINUTE]
            // The reminder falls thirty minutes after the shift end, and unlike the start reminder
            // there is no check against the current time before arming.
            notificationReminderTime.add(Calendar.MINUTE, 30)
            Log.d("Next SR NotificationReminder", "Notification reminder time===> "+getCalendarString(notificationReminderTime))
            alarmManager.set(AlarmManager.RTC_WAKEUP, notificationReminderTime.timeInMillis, pendingIntent)
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, notificationReminderTime.timeInMillis, pendingIntent)
            }
        } else {
            alarmManager.cancel(pendingIntent)
        }
    }

    /**
     * The intent must be filter-equal to the one used for scheduling, or the cancels below match
     * nothing. Each shift's alarm is cancelled by its shift id, the request code it was set with.
     */
    fun cancelReminder(context: Context, intent: Intent, shifts: ArrayList<Shift>) {
        val receiver = ComponentName(context, AlarmReceiver::class.java)
        val packageManager = context.packageManager
        packageManager.setComponentEnabledSetting(receiver,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        for (shift in shifts) {
            val pendingIntent = PendingIntent.getBroadcast(context, shift.shiftId,
                intent, PendingIntent.FLAG_IMMUTABLE)
            alarmManager.cancel(pendingIntent)
            pendingIntent.cancel()
        }
    }

    fun cancelSRReminder(context: Context, intent: Intent, shifts: ArrayList<Shift>) {
        val receiver = ComponentName(context, ShiftReflectionAlarmReceiver::class.java)
        val packageManager = context.packageManager
        packageManager.setComponentEnabledSetting(receiver,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        for (shift in shifts) {
            val pendingIntent = PendingIntent.getBroadcast(context, shift.shiftId,
                intent, PendingIntent.FLAG_IMMUTABLE)
            alarmManager.cancel(pendingIntent)
            pendingIntent.cancel()
        }
    }
}
