/*
 * Converts between date strings, Calendar, Date and java.time values, and builds display text for
 * shifts, swap posts, chat messages, reminders and banners. Most parsers fall back instead of
 * throwing, returning the current time, today, null or the input string, though a few let parse
 * errors escape. Month numbers passed around as Int are zero-based like Calendar.MONTH, and
 * day-of-week numbers follow Calendar's Sunday-is-1 scheme. Nothing is shared between calls except
 * constants: every method builds its own formatter. Date-time strings are mostly "yyyy-MM-dd
 * HH:mm:ss" (DATE_FORMATTER_1).
 */
package com.pelrotix.nursegrid.android.web.util

import android.util.Log
import com.facebook.internal.Utility
import java.text.DateFormatSymbols
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object CalendarUtils {

    /**
     * Order matters: parseAnyDate tries these patterns in sequence and keeps the first that
     * parses. The full date-time pattern comes first, so a time part is kept. If "yyyy-MM-dd" ran
     * first, it would match the leading date of "2024-03-05 10:00:00" and drop the time. The
     * short-month pattern is not in the list.
     */
    val ALL_DATE_FORMATS =listOf<String>(
        DATE_FORMATTER_1,
        DATE_FORMATTER_2,
        DATE_FORMATTER_3,
        DATE_FORMATTER_4,
        DATE_FORMATTER_NO_DAY,
        DATE_FORMATTER_SHIFT_NOTE_FULL,
        DATE_FORMATTER_SHIFT_NOTE_FULL_SINGLE_DAY,
    )

    /**
     * Returns a Calendar for the first pattern in ALL_DATE_FORMATS that parses the whole leading
     * part of the text, or null when every pattern fails. A null input returns the current time on
     * the first pass.
     */
    fun parseAnyDate(date: String?): Calendar? {
        val calendar = Calendar.getInstance(Locale.US)
        for(dateFormat in ALL_DATE_FORMATS){
            val formatter = SimpleDateFormat(dateFormat, Locale.US)
            if (date != null) {
                try {
                    val dateObj = formatter.parse(date)
                    // The Calendar is reused across attempts, but it is only returned right after
                    // a successful parse, so a failed pattern never leaves a stale value behind.
                    calendar.time = dateObj as Date
                } catch (e: Exception){
                    Log.d("CalendarUtils", "$date is not $dateFormat format. ${e.message}")
                    continue
                }
            }
            // Reached after the first successful parse, or at once when date is null.
            return calendar
        }
        return null
    }

    /**
     * Reformats text in any known pattern into format. For example, "03/05/2024" with the default
     * pattern becomes "2024-03-05 00:00:00". Any failure, including no matching pattern, returns
     * the input unchanged, or "" for null.
     */
    fun formatAnyDate(date: String?, format: String? = DATE_FORMATTER_1): String?{
        try {
            // The !! turns a null from parseAnyDate into an exception, which routes it to the
            // catch fallback.
            val c = parseAnyDate(date)!!
            val df = SimpleDateFormat(format, Locale.US)
            return df.format(c.time)
        }catch (e: Exception){
            return date ?: ""
        }
    }

    /**
     * Parses a date-time string, or a bare date, into a Date. Returns null when the input is null
     * or empty or does not parse.
     */
    @JvmStatic
    fun parseCreateDate(date: String?): Date? {
        var returnDate: Date? = null
        if (!Utility.isNullOrEmpty(date)) {
            // Date-only values get a midnight time
            var actualDate = date.toString()
            // A string shorter than 12 characters is treated as date-only. For example,
            // "2024-03-05" (10 characters) becomes "2024-03-05 00:00:00" so it fits
            // DATE_FORMATTER_1.
            if (date!!.length < 12) {
                actualDate += " 00:00:00"
            }
            val sdf = SimpleDateFormat(DATE_FORMATTER_1, Locale.US)
            try {
                returnDate = sdf.parse(actualDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return returnDate
    }

    /**
     * Parses "yyyy-MM-dd" into a Calendar at midnight in the default zone. A null or unparseable
     * input leaves the Calendar at the current time instead of failing.
     */
    @JvmStatic
    fun getFormattedCalDate(calendarString: String?): Calendar {
        val cal = Calendar.getInstance(Locale.US)
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        calendarString?.let {
            try {
                cal.time = sdf.parse(calendarString)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return cal
    }

    /**
     * Strips any time part by keeping the text before the first space, so "2024-03-05 10:00:00" is
     * parsed as "2024-03-05". Returns null only for a null input.
     */
    @JvmStatic
    fun getFormattedCalDateTimeless(calendarString: String?): Calendar? {
        if (calendarString == null) {
            return null
        }
        return if (calendarString.contains(" ")) {
            val tokens = calendarString.split(" ".toRegex()).toTypedArray()
            val year = tokens[0]
            getFormattedCalDate(year)
        } else {
            getFormattedCalDate(calendarString)
        }
    }

    /**
     * Same as getFormattedCalDate but for the full date-time pattern. Bad or null input yields the
     * current time.
     */
    @JvmStatic
    fun getFormattedCalendar(calendarString: String?): Calendar {
        val cal = Calendar.getInstance(Locale.US)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        calendarString?.let {
            try {
                cal.time = sdf.parse(calendarString)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return cal
    }

    /**
     * Parses with java.time, then copies the fields into a Calendar. A null input returns the
     * current time through the elvis return, and parse errors also leave the current time.
     */
    @JvmStatic
    fun getCalFromStringUsingLocalDate(calendarString: String?): Calendar {
        val cal = Calendar.getInstance(Locale.US)
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        try {
            val localDate: LocalDateTime = LocalDateTime.parse(calendarString ?: return cal, formatter)
            // Calendar months are zero-based
            cal[localDate.year, localDate.monthValue - 1, localDate.dayOfMonth, localDate.hour, localDate.minute] = localDate.second
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: DateTimeParseException) {
            e.printStackTrace()
        }
        return cal
    }

    /**
     * Takes the first 10 characters, so a date-time string such as "2024-03-05 10:00:00" parses as
     * "2024-03-05". Null or unparseable input gives today.
     */
    @JvmStatic
    fun getDateFromString(dateStr: String?): LocalDate {
        val formattedDateStr = (if ((dateStr?.length ?: 0) > 10) dateStr?.substring(0, 10) else dateStr) ?: return LocalDate.now()
        val formatter = DateTimeFormatter.ofPattern(DATE_FORMATTER_2)
        try {
            return LocalDate.parse(formattedDateStr, formatter)
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: DateTimeParseException) {
            e.printStackTrace()
        }
        return LocalDate.now()
    }

    /**
     * Parses a full date-time string but keeps only its date. Unparseable input gives today.
     */
    @JvmStatic
    fun getDateFromStringWithTime(dateStr: String): LocalDate {
        val formatter = DateTimeFormatter.ofPattern(DATE_FORMATTER_1)
        return try {
            LocalDate.parse(dateStr, formatter)
        } catch (e: DateTimeParseException) {
            e.printStackTrace()
            LocalDate.now()
        }
    }

    /**
     * Both ends are inclusive, and the comparison is by exact instant, time of day included.
     */
    @JvmStatic
    fun isBetweenTwoDates(start: Calendar, end: Calendar, date: Calendar): Boolean {
        val startMillis: Long = start.timeInMillis
        val endMillis: Long = end.timeInMillis
        val datetocheck: Long = date.timeInMillis
        return startMillis <= datetocheck && datetocheck <= endMillis
    }

    /**
     * month is zero-based, hence the +1. For example, month 1 in 2024 is February, giving 29.
     */
    @JvmStatic
    fun getDaysInMonth(month: Int, year: Int): Int {
        val ym: YearMonth = YearMonth.of(year, month + 1)
        return ym.lengthOfMonth()
    }

    /**
     * month is a zero-based index into the default locale's month names, so 0 is January in that
     * locale. An index outside the array throws.
     */
    @JvmStatic
    fun getStringMonth(month: Int): String {
        val dateFormatSymbols: DateFormatSymbols = DateFormatSymbols()
        val months: Array<String> = dateFormatSymbols.getMonths()
        return months[month]
    }

    /**
     * Keeps the first three characters of the default-locale month name, for example "Mar".
     */
    @JvmStatic
    fun getShortenedStringMonth(month: Int): String {
        return getStringMonth(month).substring(0, 3)
    }

    /**
     * Maps Calendar's numbering (1 = Sunday to 7 = Saturday) onto DayOfWeek (1 = Monday to 7 =
     * Sunday). So 1 becomes 7 (Sunday) and 2 becomes 1 (Monday). Values outside 1 to 7 make
     * DayOfWeek.of throw. Names are always US English.
     */
    @JvmStatic
    fun getStringDayOfWeek(dayOfWeek: Int): String {
        return if (dayOfWeek == 1) {
            DayOfWeek.of(7).getDisplayName(TextStyle.FULL, Locale.US)
        } else {
            DayOfWeek.of(dayOfWeek - 1).getDisplayName(TextStyle.FULL, Locale.US)
        }
    }

    @JvmStatic
    fun getStringShortenedDayOfWeek(dayOfWeek: Int): String {
        return getStringDayOfWeek(dayOfWeek).substring(0, 3)
    }

    /**
     * 24-hour start and end times, for example "07:00 - 19:00".
     */
    @JvmStatic
    fun getFormattedShiftRange(startTime: Calendar, endTime: Calendar): String {
        val dateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.US)
        return "${dateFormat.format(startTime.time)} - ${dateFormat.format(endTime.time)}"
    }

    /**
     * Produces text such as "Tuesday, March 5, 2024". The weekday name is US English, while the
     * month name comes from the default locale. An explicit null argument throws at the !!.
     */
    @JvmStatic
    fun getFormattedShiftDate(cal: Calendar? = Calendar.getInstance(Locale.US)): String {
        return getStringDayOfWeek(cal!!.get(Calendar.DAY_OF_WEEK)) + ", " +
                getStringMonth(cal.get(Calendar.MONTH)) + " " + cal.get(Calendar.DAY_OF_MONTH) + ", " + cal.get(
            Calendar.YEAR)
    }

    /**
     * Same as getFormattedShiftDate without the year, for example "Tuesday, March 5".
     */
    fun getFormattedShiftDateNoYear(cal: Calendar): String {
        return getStringDayOfWeek(cal.get(Calendar.DAY_OF_WEEK)) + ", " +
                getStringMonth(cal.get(Calendar.MONTH)) + " " + cal.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * LocalDate months run 1 to 12, so 1 is subtracted for the zero-based getStringMonth. Output
     * looks like "March 5, 2024".
     */
    fun getFormattedLocalDate(localDate: LocalDate): String {
        return getStringMonth(localDate.monthValue - 1) + " " + localDate.dayOfMonth + ", " + localDate.year
    }

    /**
     * Shortened-month form, for example "Mar 5, 2024".
     */
    fun getFormattedShortenedLocalDate(localDate: LocalDate): String {
        return getShortenedStringMonth(localDate.monthValue - 1) + " " + localDate.dayOfMonth + ", " + localDate.year
    }

    /**
     * For example "Mar 2024".
     */
    fun getFormattedMonthYearLocalDate(localDate: LocalDate): String {
        return getShortenedStringMonth(localDate.monthValue - 1) + " " + localDate.year
    }


    /**
     * With the default pattern, gives "2024-03-05".
     */
    fun getFormattedString(localDate: LocalDate, format: String = DATE_FORMATTER_2): String {
        val formatter = DateTimeFormatter.ofPattern(format)
        return localDate.format(formatter)
    }

    /**
     * With the default pattern, gives "03/2024".
     */
    fun getFormattedMonthYearString(localDate: LocalDate, format: String = DATE_FORMATTER_NO_DAY): String {
        val formatter = DateTimeFormatter.ofPattern(format)
        return localDate.format(formatter)
    }

    /**
     * For example "March 2024", using a default-locale month name.
     */
    @JvmStatic
    fun getMonthYear(calendar: Calendar): String {
        return getStringMonth(calendar.get(Calendar.MONTH)) + " " + calendar.get(Calendar.YEAR)
    }

    /**
     * True when selectedDay falls on or after persistentDay's calendar day; time of day is
     * ignored. A later year wins outright. In the same year a later month wins, and otherwise
     * day-of-year decides. For example, equal dates give true, and selected 2023-12-31 against
     * persistent 2024-01-01 gives false.
     */
    @JvmStatic
    fun isAfterDate(persistentDay: Calendar, selectedDay: Calendar): Boolean {
        if (selectedDay[Calendar.YEAR] > persistentDay[Calendar.YEAR]) {
            return true
        }
        if (selectedDay[Calendar.YEAR] == persistentDay[Calendar.YEAR]) {
            if (selectedDay[Calendar.MONTH] > persistentDay[Calendar.MONTH]) {
                return true
            }
        }
        return selectedDay[Calendar.YEAR] == persistentDay[Calendar.YEAR] && selectedDay[Calendar.DAY_OF_YEAR] >= persistentDay[Calendar.DAY_OF_YEAR]
    }

    /**
     * Compares year and day-of-year fields only, so times are ignored. Each Calendar is read in
     * its own time zone.
     */
    @JvmStatic
    fun isOnSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
    }


    /**
     * True when either the start or the end of the second shift lies within the first shift, with
     * both bounds inclusive. Only the second shift's endpoints are tested against the first range.
     */
    @JvmStatic
    fun isOverlapping(firstShiftStart: Calendar?, firstShiftEnd: Calendar?, secondShiftStart: Calendar, secondShiftEnd: Calendar): Boolean {
        return if (secondShiftStart.compareTo(firstShiftStart) >= 0 && secondShiftStart.compareTo(firstShiftEnd) <= 0) {
            true
        } else {
            if (secondShiftEnd.compareTo(firstShiftStart) >= 0 && secondShiftEnd.compareTo(firstShiftEnd) <= 0) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Month and day are not zero-padded, for example "3/5/2024".
     */
    @JvmStatic
    fun getFormattedDateString(calendar: Calendar): String {
        return (calendar[Calendar.MONTH] + 1).toString() + "/" + calendar[Calendar.DAY_OF_MONTH] + "/" + calendar[Calendar.YEAR]
    }

    /**
     * Turns the day gap from getDaysBetweenDates into a label. Gaps below 6, negatives included,
     * are labelled by day: 0 gives "Posted Today", 1 gives "Posted Yesterday", and others give the
     * posting weekday's name.
     */
    @JvmStatic
    fun getTimeSincePostedLabel(now: Calendar, swapPostedCal: Calendar): String? {
        val diff = getDaysBetweenDates(now, swapPostedCal)
        if(diff <= 6 && diff != 6){
            return when(diff){
                0 -> "Posted Today"
                1 -> "Posted Yesterday"
                else -> "Posted ${SimpleDateFormat("EEEE", Locale.US).format(Date(swapPostedCal.timeInMillis))}"
            }
        }else{
            // Whole weeks, truncated. A gap of 6 gives 0 and 13 gives 1, and both read "Posted 1
            // week ago". A gap of 14 gives "Posted 2 weeks ago".
            val divisor = (diff/7)
            return if(divisor == 0 || divisor == 1) "Posted 1 week ago" else "Posted $divisor weeks ago"
        }
    }

    /**
     * Returns HTML with the weekday in bold, for example "<b>Tuesday,</b> March 5", so the caller
     * must render it as HTML.
     */
    @JvmStatic
    fun getSelfSchedulingTitleString(cal: Calendar): String {
        return "<b>" + getStringDayOfWeek(cal[Calendar.DAY_OF_WEEK]) + ",</b> " + getStringMonth(cal[Calendar.MONTH]) + " " + cal[Calendar.DAY_OF_MONTH]
    }

    /**
     * Positive when cal1 is later.
     */
    @JvmStatic
    fun getDaysBetweenDates(cal1: Calendar, cal2: Calendar): Int {
        val diff: Long = cal1.timeInMillis - cal2.timeInMillis
        val diffIn = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
        // Within one year, this counts calendar days by day-of-year and ignores time. Across
        // years, it falls back to whole 24-hour periods, truncated. For example, 2024-01-01 08:00
        // minus 2023-12-31 20:00 is 12 hours, giving 0.
        return if (cal1[Calendar.YEAR] == cal2[Calendar.YEAR]) {
            cal1[Calendar.DAY_OF_YEAR] - cal2[Calendar.DAY_OF_YEAR]
        } else diffIn.toInt()
    }

    /**
     * Formats each Calendar as zero-padded "yyyy-MM-dd"; for example, month index 2 and day 5 give
     * "…-03-05". A null or empty list returns null, and a null element throws at the !!.
     */
    @JvmStatic
    fun parseCalendarDaysForSwapCreation(daysArray: ArrayList<Calendar?>?): ArrayList<String?>? {
        var parsedDays: ArrayList<String?>? = null
        if (daysArray != null && !Utility.isNullOrEmpty(daysArray)) {
            parsedDays = ArrayList()
            val decimalNf: NumberFormat = DecimalFormat("00")
            for (date in daysArray) {
                val monthVal: Int = date!![Calendar.MONTH] + 1
                parsedDays.add(date[Calendar.YEAR].toString() + "-"
                        + decimalNf.format(monthVal) + "-" + decimalNf.format(
                    date[Calendar.DAY_OF_MONTH].toLong()))
            }
        }
        return parsedDays
    }

    /**
     * Splits a digit string as 3-3-rest, so "5551234567" becomes "(555) 123 - 4567". A non-null
     * string shorter than six characters throws.
     */
    @JvmStatic
    fun getFormattedPhoneNumber(number: String?): String? {
        return ("("
                + number?.substring(0, 3) +") "
                + number?.substring(3, 6) + " - " + number?.substring(6, number.length))
    }

    /**
     * Turns "2024-03-05 14:30:00" into "March 5, 2024 14:30". The date part comes from java.time
     * and the time from SimpleDateFormat. If either parse fails, the input is returned unchanged.
     */
    @JvmStatic
    fun getShiftNoteFormattedDate(noteDate: String): String? {
        try {
            val formatter = DateTimeFormatter.ofPattern(DATE_FORMATTER_1, Locale.ENGLISH)
            val localDateTime = LocalDate.parse(noteDate, formatter)
            val simpleFormatter = SimpleDateFormat(DATE_FORMATTER_1)
            val date = simpleFormatter.parse(noteDate)
            val sfd = SimpleDateFormat("HH:mm")
            val startTime: String = sfd.format(date)
            return "${getFormattedLocalDate(localDateTime)} $startTime"
        } catch (e: DateTimeParseException) {
        } catch (e: ParseException) {
        }
        return noteDate
    }

    /**
     * The current instant formatted as "yyyy-MM-dd HH:mm:ss" in the device's default time zone.
     */
    @JvmStatic
    fun getCurrentTimeInStringFormat(): String {
        val cal = Calendar.getInstance(Locale.US)
        val currDate = Calendar.getInstance().apply { timeInMillis = cal.timeInMillis }.time
        val date = SimpleDateFormat(DATE_FORMATTER_1, Locale.ENGLISH).format(currDate)
        return date
    }

    @JvmStatic
    fun getCalendarString(calendarDate: Calendar, format: String = DATE_FORMATTER_1): String? {
        return SimpleDateFormat(format, Locale.getDefault()).format(calendarDate.time)
    }

    /**
     * The LocalDate is taken at midnight in the system zone, so the default pattern yields
     * "2024-03-05 00:00:00".
     */
    @JvmStatic
    fun getCalendarString(localDate: LocalDate, format: String = DATE_FORMATTER_1): String? {
        return getCalendarString(getCalendarFromLocalDate(localDate), format)
    }

    /**
     * Days from today to date, positive for future dates; for example, tomorrow gives 1. A string
     * not in "yyyy-MM-dd" throws, because nothing is caught here.
     */
    fun differenceBetweenDates(date: String): Int {
        val formatter = DateTimeFormatter.ofPattern(DATE_FORMATTER_2)
        val localDate = LocalDate.parse(date, formatter)
        val currentDate = LocalDate.now()

        return ChronoUnit.DAYS.between(currentDate, localDate).toInt()
    }

    /**
     * True when the date part of a date-time string is today or earlier; the time is ignored. An
     * unparseable string also returns true.
     */
    fun hasReachedDate(date: String) : Boolean{
        try {
            val formatter = DateTimeFormatter.ofPattern(DATE_FORMATTER_1)
            val localDate = LocalDate.parse(date, formatter)
            val currentDate = LocalDate.now()
            return !localDate.isAfter(currentDate)
        }catch (e: DateTimeParseException){
            e.printStackTrace()
        }
        return true
    }

    /**
     * True for a "yyyy-MM-dd" date before today whose day-of-year also differs from today's. An
     * unparseable string returns true.
     */
    fun isBeforeCurrentDate(date: String) : Boolean{
        try {
            val formatter = DateTimeFormatter.ofPattern(DATE_FORMATTER_2)
            val localDate = LocalDate.parse(date, formatter)
            return localDate.isBefore(LocalDate.now()) && localDate.dayOfYear != LocalDate.now().dayOfYear
        }catch (e: DateTimeParseException){

        }
        return true
    }

    /**
     * For example, "2024-03-05 10:00:00" becomes "March 5". If parsing fails, the input is
     * returned unchanged.
     */
    fun getScheduleBuilderDateFormat(date: String): String? {
        try {
            val formatter = DateTimeFormatter.ofPattern(DATE_FORMATTER_1, Locale.ENGLISH)
            val localDateTime = LocalDate.parse(date, formatter)
            return "${getStringMonth(localDateTime.monthValue - 1)} ${localDateTime.dayOfMonth}"
        } catch (e: DateTimeParseException) {
        } catch (e: ParseException) {
        }
        return date
    }

    /**
     * Each of these checks builds a reference date by formatting now, shifted by the selector, to
     * a string and parsing it back as a LocalDate.
     */
    fun isToday(date: LocalDate): Boolean {
        return getParsedLocalDate(getGivenLocalDate(0)).compareTo(date) == 0
    }

    fun isYesterday(date: LocalDate): Boolean {
        return getParsedLocalDate(getGivenLocalDate(MINUS_DAY)).compareTo(date) == 0
    }

    /**
     * True for any date on or after the same day one week ago, which includes today and future
     * dates.
     */
    private fun isThisWeek(date: LocalDate): Boolean {
        return getParsedLocalDate(getGivenLocalDate(MINUS_WEEK)).compareTo(date) <= 0
    }

    /**
     * True for any date on or after the same day one month ago.
     */
    private fun isThisMonth(date: LocalDate): Boolean {
        return getParsedLocalDate(getGivenLocalDate(MINUS_MONTH)).compareTo(date) <= 0
    }

    private fun getParsedLocalDate(localDateObject: String): LocalDate {
        val formatter = DateTimeFormatter.ofPattern(DATE_FORMATTER_1)
        return try {
            LocalDate.parse(localDateObject, formatter)
        } catch (e: ParseException) {
            e.printStackTrace()
            LocalDate.now()
        }
    }

    /**
     * Picks the shift by the MINUS_* constants. Zero or any other value means no shift.
     */
    private fun getGivenLocalDate(dateType: Int): String {
        return when (dateType) {
            MINUS_DAY -> {
                LocalDateTime.now().minusDays(1).format(DateTimeFormatter.ofPattern(
                    DATE_FORMATTER_1))
            }
            MINUS_WEEK -> {
                LocalDateTime.now().minusWeeks(1).format(DateTimeFormatter.ofPattern(
                    DATE_FORMATTER_1))
            }
            MINUS_MONTH -> {
                LocalDateTime.now().minusMonths(1).format(DateTimeFormatter.ofPattern(
                    DATE_FORMATTER_1))
            }
            else -> {
                LocalDateTime.now().format(DateTimeFormatter.ofPattern(DATE_FORMATTER_1))
            }
        }
    }

    /**
     * timeToken is divided by 10,000 to get epoch milliseconds. The checks must stay in this
     * order, because the week and month ranges also contain today and yesterday. Today gives
     * "9:05" with an unpadded hour, yesterday gives "Yesterday", and the past week gives the
     * weekday name. The past month gives "9:05, 3/5/2024", and anything older returns null.
     */
    fun getMessageTimestampString(timeToken: Long): String? {
        val msgDate = SimpleDateFormat(DATE_FORMATTER_1, Locale.ENGLISH).format(Date(timeToken/10000))
        var localDate = getDateFromStringWithTime(msgDate)
        localDate?.let {
            // Today
            if(isToday(localDate)){
                val formatter = DateTimeFormatter.ofPattern(DATE_FORMATTER_1)
                val dateTime: LocalDateTime = LocalDateTime.parse(msgDate, formatter)
                return "${dateTime.hour}:" + String.format("%1$02d", dateTime.minute)
            }else if(isYesterday(localDate)){
                return "Yesterday"
            }else if(isThisWeek(localDate)){
                return localDate.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
            }else if(isThisMonth(localDate)){
                val formatter = DateTimeFormatter.ofPattern(DATE_FORMATTER_1)
                val dateTime: LocalDateTime = LocalDateTime.parse(msgDate, formatter)
                return "${dateTime.hour}:" + String.format("%1$02d", dateTime.minute) + ", " + "${localDate.monthValue}/${localDate.dayOfMonth}/${localDate.year}"
            }
        }
        return null
    }

    /**
     * Both tokens are read as epoch milliseconds in the default zone. The whole seconds between
     * them are then divided by 10,000 and truncated to Int.
     */
    fun dateDifferenceInSeconds(newTimeToken: Long, oldTimeToken: Long): Int {
        val date1: LocalDateTime =
            LocalDateTime.ofInstant(Instant.ofEpochMilli(newTimeToken), TimeZone.getDefault().toZoneId())
        val date2: LocalDateTime =
            LocalDateTime.ofInstant(Instant.ofEpochMilli(oldTimeToken), TimeZone.getDefault().toZoneId())

        return (ChronoUnit.SECONDS.between(date2, date1)/10000).toInt()
    }

    /**
     * Maps a reminder label, ignoring case, to minutes relative to event start; for example, "1
     * Hour Before" gives -60. Null, "None" and any unknown label all give -1.
     */
    fun getOffset(offset: String?): Int {
        if (offset == null || offset.equals("None", true)) {
            return -1
        } else if (offset.equals("At Event Start", true)) {
            return 0
        } else if (offset.equals("15 Minutes Before", true)) {
            return -15
        } else if (offset.equals("30 Minutes Before", true)) {
            return -30
        } else if (offset.equals("1 Hour Before", true)) {
            return -60
        } else if (offset.equals("2 Hours Before", true)) {
            return -120
        }
        return -1
    }

    /**
     * Returns January 1 of the previous year in "yyyy-MM-dd"; for example, any day in 2024 gives
     * "2023-01-01".
     */
    fun getStartDate(fetchPastEvents: String = CURRENT_MONTHS): String? {
        val df = SimpleDateFormat(DATE_FORMATTER_2, Locale.US)
        var startDate = Calendar.getInstance(Locale.US)
        startDate[Calendar.YEAR] = startDate[Calendar.YEAR] - 1
        startDate.set(Calendar.MONTH, Calendar.JANUARY)
        if (fetchPastEvents != ALL) {
            startDate.add(Calendar.MONTH, 0)
        }
        startDate.set(Calendar.DATE, 1)
        return df.format(startDate.time)
    }

    /**
     * Returns December 31 of the next year in "yyyy-MM-dd".
     */
    fun getEndDate(fetchFutureEvents: String = CURRENT_MONTHS): String? {
        val df = SimpleDateFormat(DATE_FORMATTER_2, Locale.US)
        var endDate = Calendar.getInstance(Locale.US)
        endDate[Calendar.YEAR] = endDate[Calendar.YEAR] + 1
        endDate[Calendar.MONTH] = Calendar.DECEMBER
        if (fetchFutureEvents != ALL) {
            endDate.add(Calendar.MONTH, 0)
        }
        endDate.set(Calendar.DATE, 31)
        return df.format(endDate.time)
    }

    /**
     * For example, "2024-03-05 14:30:00" becomes "Mar 5th at 14:30", with the month abbreviation
     * in the default locale. A parse failure is printed and the current time is formatted instead.
     */
    fun getFormattedSelfSchedulingTime(end: String): String {

        val calendar = Calendar.getInstance(Locale.US)
        val sdf = SimpleDateFormat(DATE_FORMATTER_1, Locale.getDefault())
        try {
            calendar.time = sdf.parse(end)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
        val day = calendar[Calendar.DATE]
        val postNominal = getDayOfMonthSuffix(day)

        val hour = String.format("%1$02d", calendar.get(Calendar.HOUR_OF_DAY))
        val minute = String.format("%1$02d", calendar.get(Calendar.MINUTE))
        val time = "$hour:$minute"

        return "$month $day$postNominal at $time"
    }

    /**
     * Examples: 1 and 21 give "st", 22 gives "nd", 23 gives "rd", and 11, 12, 13 and 111 give
     * "th".
     */
    private fun getDayOfMonthSuffix(n: Int): String {
        // 11th, 12th and 13th take "th"
        if (n % 100 in 11..13) {
            return "th"
        }
        return when (n % 10) {
            1 -> {
                "st"
            }
            2 -> {
                "nd"
            }
            3 -> {
                "rd"
            }
            else -> "th"
        }
    }

    /**
     * For example, March 5, 2024 gives "20240305".
     */
    fun getFormattedCalendarString(calendar: Calendar): String {
        //format as yyyyMMdd
        return calendar.get(Calendar.YEAR).toString() + String.format("%1$02d", calendar.get(Calendar.MONTH) + 1) + String.format("%1$02d", calendar.get(
            Calendar.DAY_OF_MONTH))
    }

    /**
     * Shifts a date-time string back 6 hours, crossing midnight if needed; "2024-03-05 03:00:00"
     * becomes "2024-03-04 21:00:00". Unparseable input throws.
     */
    fun getShiftStartDateMinusHours(startDate: String?): String {
        val formatter = DateTimeFormatter.ofPattern(DATE_FORMATTER_1)

        val formateddDate = LocalDateTime.parse(startDate, formatter)
        val minusHourDate = formateddDate.minusHours(6)
        return minusHourDate.format(formatter)
    }

    /**
     * Shifts a date-time string forward 6 hours; "2024-03-05 20:00:00" becomes "2024-03-06
     * 02:00:00". Unparseable input throws.
     */
    fun getShiftStartDatePlusHours(startDate: String?): String {
        val formatter = DateTimeFormatter.ofPattern(DATE_FORMATTER_1)

        val formateddDate = LocalDateTime.parse(startDate, formatter)
        val plusHourDate = formateddDate.plusHours(6)
        return plusHourDate.format(formatter)
    }

    /**
     * Midnight of the date in the system default zone.
     */
    fun getCalendarFromLocalDate(localDate: LocalDate): Calendar {
        return Calendar.getInstance().apply { time = Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant()) }
    }

    /**
     * Converts through the instant in the system default zone, not the Calendar's own zone.
     */
    fun getLocalDateFromCalendar(calendar: Calendar): LocalDate {
        return calendar.time.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
    }

    /**
     * Returns a new Calendar at midnight of the same day, by formatting the Calendar with the
     * date-time pattern and parsing it back as "yyyy-MM-dd". SimpleDateFormat parses the leading
     * date and ignores the rest. A null input gives the current time.
     */
    fun getFormattedDateCalendar(calendar: Calendar?): Calendar {
        val calSrc = Calendar.getInstance(Locale.US)
        val sdf = SimpleDateFormat(DATE_FORMATTER_2, Locale.getDefault())
        val startDate = calendar?.let { getCalendarString(it) }
        try {
            val date = startDate?.let { sdf.parse(it) }
            if (date != null) calSrc.time = date
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return calSrc
    }

    /**
     * Recomputed on every access. The JvmName keeps the property's JVM getter from clashing with
     * getDateBeforeThirtyDays.
     */
    val dateBeforeThirtyDays: String
        @JvmName("dateBeforeThirtyDaysValue") get() = getDateBeforeThirtyDays()

    /**
     * The date 30 days before today, as "yyyy-MM-dd".
     */
    fun getDateBeforeThirtyDays() : String{
        val endDate = LocalDate.now()
        val beforeThirtyDay = endDate.minusDays(30)
        return getFormattedString(beforeThirtyDay)
    }

    /**
     * Parses text in any pattern from ALL_DATE_FORMATS and reformats it. On no match or any error,
     * the input is returned unchanged.
     */
    fun convertDateString(date: String, dateFormatOutput: String): String {
        try {
            parseAnyDate(date)?.let {
                return getCalendarString(it, dateFormatOutput)!!
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return date
    }


    /**
     * Formats as "MM/dd/yyyy", for example "03/05/2024".
     */
    @JvmStatic
    fun getCalendarStringWithFormatter5(calendarDate: Calendar): String? {
        return SimpleDateFormat(DATE_FORMATTER_4, Locale.getDefault()).format(calendarDate.time)
    }

    /**
     * True while today is before the "yyyy-MM-dd" end date and its day-of-year differs from
     * today's. An unparseable string returns true.
     */
    fun isBeforeNewBannerEndDate(newBannerEndDate: String): Boolean {
        try {
            val formatter = DateTimeFormatter.ofPattern(DATE_FORMATTER_2)
            val localDate = LocalDate.parse(newBannerEndDate, formatter)
            return LocalDate.now().isBefore(localDate) && localDate.dayOfYear != LocalDate.now().dayOfYear
        }catch (e: DateTimeParseException){

        }
        return true
    }

    /**
     * Range selectors taken by getStartDate and getEndDate, which compare them only against ALL.
     */
    const val PAST_MONTHS = "PAST_MONTHS"
    const val FUTURE_MONTHS = "FUTURE_MONTHS"
    const val ALL = "ALL_MONTHS"
    const val CURRENT_MONTHS = "CURRENT_MONTHS"

    /**
     * The zero-padded two-digit pattern for String.format, matching the literal used in the
     * padding calls above.
     */
    const val MONTH_DAY_FORMATTER = "%1$02d"

    /**
     * SimpleDateFormat and DateTimeFormatter read these letters the same way, so the patterns
     * serve both APIs.
     */
    const val DATE_FORMATTER_1 = "yyyy-MM-dd HH:mm:ss"
    const val DATE_FORMATTER_2 = "yyyy-MM-dd"
    const val DATE_FORMATTER_3 = "yyyyMMdd"
    const val DATE_FORMATTER_4 = "MM/dd/yyyy"
    const val DATE_FORMATTER_NO_DAY = "MM/yyyy"
    const val DATE_FORMATTER_SHIFT_NOTE_FULL = "MMMM dd, yyyy HH:mm"
    const val DATE_FORMATTER_SHIFT_NOTE_FULL_SINGLE_DAY = "MMMM d, yyyy HH:mm"
    const val DATE_FORMATTER_SHIFT_NOTE_SHORT = "MMM dd, yyyy HH:mm"

    /**
     * Selectors for getGivenLocalDate. Zero, which isToday passes, means no shift.
     */
    const val MINUS_DAY = 1
    const val MINUS_WEEK = 2
    const val MINUS_MONTH = 3
}
