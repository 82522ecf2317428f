/*
 * Plays the device's default alarm sound and shows a dialog whose title and message come from the
 * "TITLE" and "MESSAGE" intent extras. getAlarmUri chooses the sound and playSound plays it on the
 * alarm stream, but only when that stream's volume is above zero. The player held in mMediaPlayer
 * is released on cancel, on Dismiss and in onDestroy. Each of these paths nulls the field, so a
 * later release is skipped. Dismiss also opens CalendarActivity and finishes this activity.
 */
package com.pelrotix.nursegrid.android.web.ui.notification_options

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import java.io.IOException

class AlarmReceiverActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alarm)
        Log.d("AlarmReceiverActivity", "onCreate")
        // Sound starts before the dialog is built, so it plays while the dialog is showing.
        playSound(mContext, getAlarmUri())

            // Missing extras give a null title and message, and the dialog is built with them as
            // they are.
            val title = intent.extras?.getString("TITLE")
            val message = intent.extras?.getString("MESSAGE")

        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
            .setMessage(message).setCancelable(true)
            .setOnCancelListener {
                // Cancelling (Back or an outside tap) releases the player but stays on this
                // activity.
                mMediaPlayer?.release()
                mMediaPlayer = null
            }
            .setPositiveButton("Dismiss") { _, _ ->
                mMediaPlayer?.stop()
                mMediaPlayer?.release()
                mMediaPlayer = null
                val mainCalendarIntent = Intent(mContext, CalendarActivity::class.java)
                startActivity(mainCalendarIntent)
                finish()
            }
            .show()

    }

    override fun onDestroy() {
        mMediaPlayer?.release()
        mMediaPlayer = null
        super.onDestroy()
    }

    private var mMediaPlayer: MediaPlayer? = null
    private fun playSound(context: Context, alert: Uri?) {
        mMediaPlayer = MediaPlayer()
        try {
            // With a null URI the method returns after creating the player with no source, and
            // that player is released later in onDestroy.
            mMediaPlayer!!.setDataSource(context, alert ?: return)
            val audioManager = context
                .getSystemService(AUDIO_SERVICE) as AudioManager
            // At zero alarm volume the player is never prepared or started, so nothing plays.
            if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
                mMediaPlayer!!.setAudioStreamType(AudioManager.STREAM_ALARM)
                // prepare() runs synchronously on this thread; an IOException from it or from
                // setDataSource is caught below.
                mMediaPlayer!!.prepare()
                mMediaPlayer!!.start()
            }
        } catch (e: IOException) {
            println("OOPS")
        }
    }

    private fun getAlarmUri(): Uri? {
        // Falls back in order from alarm to notification to ringtone; for example, with no default
        // alarm but a notification sound, the notification URI is returned.
        var alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        if (alert == null) {
            alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            if (alert == null) {
                alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            }
        }
        return alert
    }
}
