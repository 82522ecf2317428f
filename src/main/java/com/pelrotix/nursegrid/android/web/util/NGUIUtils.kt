/*
 * Offers app-wide helpers that work from the application context: a logout routine that wipes
 * local stores while carrying the remembered login email across the wipe, a launcher that hands a
 * Word document URI to another app, and an input filter that rejects emoji-like text.
 */
package com.pelrotix.nursegrid.android.web.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.InputFilter
import com.facebook.login.LoginManager
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.data.model.User
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.IntercomUtil
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication

object NGUIUtils {
    fun clearNGCacheDataOnLogout() {
        val dataManager: NGDataManager = Injection.provideNGDataManager(NGApiService.ServiceCreator.newService(Gson()), NurseGridApplication.getAppContext())
        val prefManager = SharedPreferenceManager(NurseGridApplication.getAppContext())
        // Read before clearDatabase runs, since the user comes from the data being wiped.
        val user: User? = dataManager.currentUser
        IntercomUtil.logoutUser()
        val nursegridPrefsHelper = NurseGridApplication.getAppContext()?.let { NGSharedPrefsHelper.getInstance(it) }
        var rememberedEmail = prefManager.getRememberedEmails()
        rememberedEmail = user?.emails?.firstOrNull { it.email.equals(rememberedEmail, ignoreCase = true) }?.let { rememberedEmail } ?: rememberedEmail

        // With no remembered email, both preference stores get an empty string so neither keeps a
        // stale value.
        if (rememberedEmail == null){
            prefManager.rememberEmail("")
            nursegridPrefsHelper?.rememberEmail("")
        }
        // Clearing also wipes the remembered email, so it is written back right after; the data
        // manager is handled the same way below.
        prefManager.clearSharedPrefs()
        if (rememberedEmail != null) prefManager.rememberEmail(rememberedEmail)
        dataManager.clearDatabase()
        dataManager.clearSharedPrefs()
        if (rememberedEmail != null) dataManager.rememberEmail(rememberedEmail)
        LoginManager.getInstance().logOut()
    }

    fun showMSWordDocFile(fileUriValue: Uri, filename: String?): Boolean {
        val target = Intent(Intent.ACTION_VIEW)
        val context = NurseGridApplication.getAppContext()
        // Starting an activity from a non-activity context requires a new task.
        target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The suffix match ignores case, so a name ending in ".DOC" is typed as Word too.
        if (filename?.endsWith(".doc", ignoreCase = true) == true) {
            target.setDataAndType(fileUriValue, "application/msword")
        } else if (filename?.endsWith(".docx", ignoreCase = true) == true) {
            target.setDataAndType(fileUriValue, "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
        }

        // Lets the receiving app read the content URI. A null name, or one with neither suffix,
        // leaves the intent with no data or type.
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        target.putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, true)
        try {
            context?.startActivity(target)
            return true
        } catch (e: ActivityNotFoundException) {
            return false
        }
    }

    /** Input filter to remove Emojis from keyboard **/
    fun getEmojiInputFilter(): InputFilter {
        // Returning an empty string drops the whole inserted chunk, not just the offending
        // character; returning null keeps the source as typed.
        return InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                when (Character.getType(source[i])) {
                    Character.LOWERCASE_LETTER.toInt(),
                    Character.OTHER_PUNCTUATION.toInt(),
                    Character.MATH_SYMBOL.toInt() -> {
                        val j = i + 1
                        // A letter, punctuation or math symbol followed by a non-spacing mark,
                        // such as a variation selector, counts as an emoji sequence; the j < end
                        // check keeps the lookahead inside the inserted range.
                        if (j < end && Character.getType(source[j]) == Character.NON_SPACING_MARK.toInt()) {
                            return@InputFilter ""
                        }
                    }
                    // Characters beyond the Basic Multilingual Plane are stored as surrogate
                    // pairs, so any such character rejects the input.
                    Character.SURROGATE.toInt(),
                    Character.OTHER_SYMBOL.toInt(),
                    42,
                    -> return@InputFilter ""
                    Character.DECIMAL_DIGIT_NUMBER.toInt() -> {
                        val j = i + 1
                        val k = i + 2
                        // Catches keycap-style sequences: a digit, then a non-spacing mark, then
                        // an enclosing mark, all inside the inserted range.
                        if (j < end && k < end && Character.getType(source[j]) == Character.NON_SPACING_MARK.toInt()
                            && Character.getType(source[k]) == Character.ENCLOSING_MARK.toInt()
                        ) {
                            return@InputFilter ""
                        }
                    }
                }
            }
            null
        }
    }
}
