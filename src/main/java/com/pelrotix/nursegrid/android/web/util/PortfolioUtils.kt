package com.pelrotix.nursegrid.android.web.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.WorkHistory
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.file_attachment.FileAttachmentPreviewActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.util.Calendar
import java.util.Date
import java.util.Locale

object PortfolioUtils {
    /**
     * Returns formatted shortened LocalDate string by parsing
     * @param expirationDate expiration date string, with or without time
     * @return formatted expiration date or null
     */
    fun getExpirationDateString(expirationDate: String?): String? {
        var expDate: String? = null
        if (expirationDate != null) {
            // The strict check sends only exact "yyyy-MM-dd HH:mm:ss" strings to the time-aware
            // parser. Every other string, including date-only ones, falls to getDateFromString. A
            // null input or an unparsable date returns null.
            if (isValidFormat("yyyy-MM-dd HH:mm:ss", expirationDate)) {
                val date = CalendarUtils.getDateFromStringWithTime(expirationDate)
                if (date != null) {
                    expDate = CalendarUtils.getFormattedShortenedLocalDate(date)
                }
            } else {
                val date = CalendarUtils.getDateFromString(expirationDate)
                if (date != null) {
                    expDate = CalendarUtils.getFormattedShortenedLocalDate(date)
                }
            }
        }
        return expDate
    }

    fun getWorkHistoryExpirationDateString(expirationDate: String?): String? {
        var expDate: String? = null
        if (expirationDate != null) {
            // Same routing as getExpirationDateString, but the output is month and year only.
            if (isValidFormat("yyyy-MM-dd HH:mm:ss", expirationDate)) {
                val date = CalendarUtils.getDateFromStringWithTime(expirationDate)
                if (date != null) {
                    expDate = CalendarUtils.getFormattedMonthYearLocalDate(date)
                }
            } else {
                val date = CalendarUtils.getDateFromString(expirationDate)
                if (date != null) {
                    expDate = CalendarUtils.getFormattedMonthYearLocalDate(date)
                }
            }
        }
        return expDate
    }

    /**
     * Compares certificate expiration date with current date. Return true
     * only IF it falls in next 30 days.
     * i.e. if current date is Wednesday 12/12/18 and
     * the certificate expires on 12/25/18, then it is
     * expiring soon
     * @param expirationDate expiration date string
     * @return true if expiring soon, false otherwise
     */
    fun isExpiringSoon(expirationDate: String?): Boolean? {
        val today = Calendar.getInstance()
        val currentDate: Date = today.getTime()
        // The window is strictly between now and 30 days from now. A date equal to either end,
        // already past, or unparsable gives false, never null.
        today.add(Calendar.DATE, 30)
        // date after adding the days to the current date
        val endDate: Date = today.getTime()
        val date = CalendarUtils.parseCreateDate(expirationDate)
        return if (date != null) {
            date.before(endDate) && date.after(currentDate)
        } else {
            false
        }
    }

    /**
     * Compares certificate expiration date with current date. Return true
     * only IF it is elapsed
     *
     * @param expirationDate in format yyyy-MM-dd HH:mm:ss, yyyy-MM-dd or MM/dd/yyyy
     * @return true if expired, false otherwise
     */
    fun isExpired(expirationDate: String?): Boolean? {
        var expDate: Date? = null
        val formats = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "MM/dd/yyyy")
        // Every format is tried and the last one that parses wins. "yyyy-MM-dd" also parses a
        // string that carries a time, because SimpleDateFormat.parse stops after the pattern, so
        // the time part is dropped.
        for (format in formats) {
            try {
                if (expirationDate != null) {
                    expDate = formatDateWithFormatter(expirationDate, format)
                }
            } catch (ignored: ParseException) {
            }
        }
        val instance: Calendar = Calendar.getInstance()
        val currentDate: Date = instance.getTime()
        // An unparsable or null date counts as not expired.
        return expDate != null && currentDate.after(expDate)
    }

    /**
     * Formats date with a given formatter
     *
     * @return the parsed date
     */
    fun formatDateWithFormatter(expirationDate: String, dateFormatter: String): Date? {
        val simpleDateFormat = SimpleDateFormat(dateFormatter, Locale.US)
        return simpleDateFormat.parse(expirationDate)
    }

    fun getLicenseNumberValidationErrorMessage(number: String): Int {
        // Example: "AB-12" passes the regex but has only 4 letters or digits, so it gets the
        // five-char error.
        val alphanumeriCharacters = number.filter { it.isDigit() || it.isLetter() }
        if (number.isBlank()) {
            // 0 means no message for blank input, and -1 means the number is valid.
            return 0
        } else if (!Regex("^[A-Za-z0-9:\\s\\-]{1,}$").matches(number)) {
            return R.string.license_number_cannot_contain_special_chars
        } else if(alphanumeriCharacters.length < 5) {
            return R.string.license_number_must_have_five_chars
        }
        return -1
    }


    /**
     * Check if the string is in the given format
     * @param format date pattern to check against
     * @param value date string to check
     * @return true if the data is valid
     */
    private fun isValidFormat(format: String, value: String): Boolean {
        var date: Date? = null
        try {
            val sdf = SimpleDateFormat(format, Locale.US)
            date = sdf.parse(value)
            // Formatting the parsed date must reproduce the input exactly. This rejects values the
            // lenient parser rolls over, such as month 13, and unpadded fields such as "1:2:3".
            if (value != sdf.format(date)) {
                date = null
            }
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }
        return date != null
    }


    fun setInputValidation(
        view: TextInputEditText,
        errorView: TextView,
        errorResource: Int,
        length: Int = 3,
        allowNumbers: Boolean = false,
        allowSpecialCharacters: Boolean = false,
        updateValue: () -> Unit
    ) {
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(s: Editable?) {

                val name = s.toString()

                // Blank input hides the error without validating, and updateValue still runs on
                // every change.
                if (name.isBlank()) {
                    errorView.visibility = View.GONE
                    errorView.text = ""

                    updateValue()

                } else {
                    val errorMessage = containsSpecialChars(name, allowNumbers)
                    if (errorMessage != -1 && !allowSpecialCharacters) {
                        errorView.visibility = View.VISIBLE
                        errorView.setText(errorMessage)

                    } else {
                        // The length message is set first and only shown when fewer than length
                        // letters or digits remain. Example: length 3 and "a-b" leaves 2, so it is
                        // shown.
                        errorView.setText( errorResource)


                        val strippedString = name.filter { it.isLetterOrDigit() }

                        errorView.visibility = if (allowSpecialCharacters || length < strippedString.length + 1) View.GONE else View.VISIBLE
                    }

                    updateValue()
                }

            }

        })
    }


    fun containsSpecialChars(name: String, allowNumbers: Boolean = false): Int {
        val pattern = if (allowNumbers) {
            "^[a-zA-Z0-9 :\\-]+"
        } else {
            "^[a-zA-Z :\\-]+"

        }
        val regex = Regex(pattern)
        // matches needs the whole string to fit. An empty string fails, which setInputValidation
        // avoids by checking blank first.
        return if (regex.matches(name)) -1
        else R.string.inline_validation_error_special_characters
    }

    fun getValidExpirationStartDate() : LocalDate {
        // The result is always today's date; the time of day is discarded by toLocalDate.
        return LocalDate.now().atTime(LocalTime.MAX).toLocalDate()
    }

    fun setMenuItemTextColor(context : Context?,menuItem: MenuItem?, isActive: Boolean) {
        NavigationUtils.toggleMenuItem(context,menuItem,isActive)
    }

    fun getSchoolNameValidationErrorMessage(name: String): Int {
        val alphabeticCharacters = name.filter {it.isLetter()}
        return if (alphabeticCharacters.length < 3) R.string.inline_validation_error_school_name
        else -1
    }

    fun getCityNameValidationErrorMessage(name: String): Int {
        val alphabeticCharacters = name.filter {it.isLetter()}
        return if (alphabeticCharacters.length < 3) R.string.inline_validation_error_city_name
        else -1
    }

    fun isValidStateBoardName(stateBoardName: String): String? {
        // <>, {}, []
        val regex = Regex("[<>\\[\\]{}]")
        val match = regex.find(stateBoardName)
        if (match != null) {
            // Returns the message to show, or null when none of the bracket characters are
            // present.
            return "Remove invalid characters: <>, {}, []"
        }
        return null
    }

    //Filename can be over HTTP or from the filesystem. Call with one of those null
    fun displayFilePreviewActivity(fileType : String?, mContext: Context, filename: String?, fileURI: Uri?, fileURL: String?) {

        // Files go to the in-app preview unless the name ends in "doc" or "docx" and a URI is
        // given.
        if(filename == null || fileURI == null || (!filename.endsWith("doc", ignoreCase = true) && !filename.endsWith("docx", ignoreCase = true)) ) {
            val intent = Intent(mContext, FileAttachmentPreviewActivity::class.java)
            intent.putExtra("file_name", filename)
            // putExtra returns the Intent, so file_url is added only when fileURI is null.
            if(fileURI == null || intent.putExtra("file_uri", fileURI.toString()) == null) {
                intent.putExtra("file_url",fileURL)
            }
            mContext.startActivity(intent)
        }
        else if(fileURI != null && !NGUIUtils.showMSWordDocFile(fileURI, filename)) {
            DialogBuilder(
                mContext, mContext.getString(R.string.search_playstore),
                mContext.getString(R.string.no_app_available_message),
                mContext.getString(R.string.cancel),
                mContext.getString(R.string.search),
                object : DialogBuilder.DialogCallback {
                    override fun callbackPositive() {
                        try {
                            mContext.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://search?q=docs")
                                )
                            )
                        } catch (e: ActivityNotFoundException) { //if Play Store is not available in the device
                            // Falls back to the web store search when no app handles the market
                            // scheme.
                            mContext.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/search?q=docs")
                                )
                            )
                        }
                    }

                    override fun callbackNegative() {}
                })
        }
    }

    /**
     * Returns sorted user work histories
     *
     * 1. work histories without an end date, sorted by start date (newest to oldest).
     * 2. work histories that have not ended yet, or whose end date can't be read, sorted by end
     *    date (oldest to newest).
     * 3. work histories that have already ended, sorted by end date (newest to oldest).
     * Entries with the same user work history id appear only once.
     * @return ArrayList of sorted work histories
     */
    fun getSortedUserWorkHistoryList(userWorkHistoriesList: ArrayList<WorkHistory>):
            ArrayList<WorkHistory> {

        //all work histories with an end date that have not ended yet
        val expiringSoon = userWorkHistoriesList.filter { it.endDate != null }
            .filter { isExpired(it.endDate) != true }
            .sortedBy { it.endDate }


        //all work histories without an end date
        val expiredList = userWorkHistoriesList.filter { it.endDate == null }
        //work histories that have already ended
        val experienceExpired = userWorkHistoriesList.filter { it.endDate != null }
            .filter { isExpired(it.endDate) == true }
            .sortedBy { it.endDate }
            .reversed()

        val orderedWorkHistories = ArrayList<WorkHistory>()
        // Entries without an end date, newest start first. End dates are compared as strings.
        orderedWorkHistories.addAll(expiredList.subtract(experienceExpired.toSet()).sortedBy { it.startDate }.reversed())
        orderedWorkHistories.addAll(expiredList)
        orderedWorkHistories.addAll(expiringSoon)
        orderedWorkHistories.addAll(experienceExpired)
        // distinctBy keeps the first entry per userWorkHistoryId. Earlier groups therefore take
        // precedence, and the repeat from expiredList is dropped.
        return ArrayList(orderedWorkHistories.distinctBy { it.userWorkHistoryId })
    }

}
