/*
 * Sorts lists of app model objects in place with sortWith and returns the same list the caller
 * passed in, so the result can be assigned or chained. Each comparator picks its own keys. Some
 * fold names to one case and some compare them raw, while date strings are parsed through the
 * shared formatter before comparing. In most name comparators a missing key on either side yields
 * 0, so that pair keeps its input order because sortWith is stable. Methods that take a nullable
 * list return null without sorting, and no method copies its input.
 */
package com.pelrotix.nursegrid.android.web.util

import com.pelrotix.nursegrid.android.web.data.model.ActivityFeedItem
import com.pelrotix.nursegrid.android.web.data.model.CalendarListObject
import com.pelrotix.nursegrid.android.web.data.model.CalendarShiftAndEvent
import com.pelrotix.nursegrid.android.web.data.model.Certification
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.ColleagueListObject
import com.pelrotix.nursegrid.android.web.data.model.Credential
import com.pelrotix.nursegrid.android.web.data.model.Department
import com.pelrotix.nursegrid.android.web.data.model.EducationalFieldOfStudy
import com.pelrotix.nursegrid.android.web.data.model.EligibleToTakeShifts
import com.pelrotix.nursegrid.android.web.data.model.Event
import com.pelrotix.nursegrid.android.web.data.model.License
import com.pelrotix.nursegrid.android.web.data.model.MessageInboxItem
import com.pelrotix.nursegrid.android.web.data.model.Note
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendar
import com.pelrotix.nursegrid.android.web.data.model.Position
import com.pelrotix.nursegrid.android.web.data.model.Profession
import com.pelrotix.nursegrid.android.web.data.model.RecentLocationSearch
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilder
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEvent
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderStage
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Specialty
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.UserCertification
import com.pelrotix.nursegrid.android.web.data.model.UserCredential
import com.pelrotix.nursegrid.android.web.data.model.UserEducation
import com.pelrotix.nursegrid.android.web.data.model.UserEmailsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserLicense
import com.pelrotix.nursegrid.android.web.data.model.UserPhoneNumbersResponse
import com.pelrotix.nursegrid.android.web.data.model.WorkSetting
import com.pelrotix.nursegrid.android.web.data.model.Worksite

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

object CollectionsUtils {

    /**
     * Shared by every comparator here that parses date text itself. The text must have a
     * four-digit year, dashes, one space, a 24-hour hour, minutes and seconds. Any other shape,
     * such as a 'T' separator or missing seconds, makes LocalDateTime.parse throw
     * DateTimeParseException and aborts the whole sort.
     */
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /**
     * This function will sort the list of colleagues by their last name and first name. The last name has the most
     * priority in this sorting object.
     *
     * @param colleagues the non-null colleague list object
     */
    fun sortColleaguesByNames(colleagues: ArrayList<Colleague>): ArrayList<Colleague> {
        // Both names are lowercased with the English locale before comparing. Last names are
        // compared s1 against s2, so they run A to Z. On a tie, first names are compared s2
        // against s1, so they run Z to A. If either last name is null, or on a tie either first
        // name is null, the chain yields null and the elvis turns the pair into 0.
        colleagues.sortWith { s1, s2 ->
            return@sortWith s2.lastName?.let { lastName ->
                if (s1.lastName?.lowercase(Locale.ENGLISH)
                        ?.compareTo(lastName.lowercase(Locale.ENGLISH)) == 0
                ) {
                    // Example with equal last names: s1 Ann and s2 Zoe give
                    // "zoe".compareTo("ann"), which is positive, so Zoe is placed before Ann.
                    s1.firstName?.lowercase(Locale.ENGLISH)?.let { firstName ->
                        s2.firstName?.lowercase(Locale.ENGLISH)?.compareTo(firstName)
                    }
                } else {
                    s1.lastName?.lowercase(Locale.ENGLISH)?.compareTo(lastName.lowercase(Locale.ENGLISH))
                }
            } ?: 0
        }
        return colleagues
    }

    /**
     * This function will sort the list of worksite objects by their hospital names and department names. Hospital
     * name will has more weight in alphabetical sorting order.
     *
     * @param worksites The non-null list of worksites
     */
    fun sortWorksitesByHospitalAndDepartments(worksites: ArrayList<Worksite>): ArrayList<Worksite> {
        // Any ordering needs both hospital names to be non-null; otherwise the pair counts as
        // equal. Hospitals compare case-insensitively, A to Z. On a tie, the department names
        // decide, also lowercased and A to Z.
        worksites.sortWith { s1, s2 ->
            return@sortWith s1.hospitalName?.let {
                s2.hospitalName?.let { hospitalName ->
                    if (s1.hospitalName?.lowercase(Locale.ENGLISH)
                            ?.compareTo(hospitalName.lowercase(Locale.ENGLISH)) == 0
                    ) {
                        // This label returns from the hospitalName lambda, so for tied hospitals
                        // the department result is the final answer. A null department on either
                        // side gives null, which the outer elvis turns into 0.
                        return@let s2.departmentName?.lowercase(Locale.ENGLISH)
                            ?.let { departmentName ->
                                s1.departmentName?.lowercase(Locale.ENGLISH)
                                    ?.compareTo(departmentName)
                            }
                    }
                    return@let s2.hospitalName?.let {
                        s1.hospitalName?.lowercase(Locale.ENGLISH)
                            ?.compareTo(hospitalName.lowercase(Locale.ENGLISH))
                    }
                }
            } ?: 0
        }
        return worksites
    }

    /**
     * This function will sort the list of worksite objects by their hospital names only.
     *
     * @param worksites The non-null list of worksites
     */
    fun sortWorksitesByHospitalName(worksites: ArrayList<Worksite>): ArrayList<Worksite> {
        // Sorts A to Z by hospital name, lowercased with the English locale. A null name on either
        // side makes the pair equal.
        worksites.sortWith { worksite1, worksite2 ->
            return@sortWith worksite2.hospitalName?.lowercase(Locale.ENGLISH)
                ?.let { otherHospital ->
                    worksite1.hospitalName?.lowercase(Locale.ENGLISH)?.lowercase(Locale.ENGLISH)
                        ?.compareTo(otherHospital)
                } ?: 0
        }
        return worksites
    }

    /**
     * This function will sort the list of department objects by their department names only.
     *
     * @param departments The non-null list of departments
     */
    fun sortWorksitesByDepartmentName(departments: ArrayList<Department>): ArrayList<Department> {
        // Uses the same rules as the hospital-name sort, but keys on Department.departmentName.
        departments.sortWith { department1, department2 ->
            return@sortWith department2.departmentName?.lowercase(Locale.ENGLISH)
                ?.let { otherDepartment ->
                    department1.departmentName?.lowercase(Locale.ENGLISH)
                        ?.lowercase(Locale.ENGLISH)
                        ?.compareTo(otherDepartment)
                } ?: 0
        }
        return departments
    }

    /**
     * This function will sort a list of notes by their created time
     *
     * @param notes the list of note objects
     */
    fun sortNotesByCreatedTime(notes: ArrayList<Note>): ArrayList<Note> {
        // Sorts ascending by the created field's own compareTo. A null created value on either
        // side makes the pair equal.
        notes.sortWith { s1, s2 ->
            return@sortWith s1.created?.let {
                s2.created?.let { created ->
                    (it.compareTo(created))
                }
            } ?: 0
        }
        return notes
    }

    fun sortScheduleBuilderByDate(scheduleBuilders: ArrayList<ScheduleBuilder>): ArrayList<ScheduleBuilder> {
        // Compares o2 to o1, so the latest end comes first. CalendarUtils.parseAnyDate must return
        // a value for every end. A null result hits the !! and throws NullPointerException, which
        // ends the sort.
        scheduleBuilders.sortWith(kotlin.Comparator { o1, o2 ->
            CalendarUtils.parseAnyDate(o2.end)!!
                .compareTo(CalendarUtils.parseAnyDate(o1.end)!!)
        })
        return scheduleBuilders
    }

    fun sortScheduleBuilderStagesByDate(scheduleBuilderStages: ArrayList<ScheduleBuilderStage>): ArrayList<ScheduleBuilderStage> {
        // Sorts ascending by end using its natural order, without parsing. A null end on either
        // side gives 0.
        scheduleBuilderStages.sortWith(kotlin.Comparator { o1, o2 ->
            o1.end?.let { end -> o2.end?.let { end.compareTo(it) } } ?: 0
        })
        return scheduleBuilderStages
    }

    /**
     * Ascending by start time. Only when two starts are exactly equal are their end times used to
     * break the tie. A missing start or end sorts after a present one.
     */
    fun sortShiftsByDate(shifts: ArrayList<Shift>): ArrayList<Shift> {
        // Every comparison parses the strings again, so a malformed start or end throws from parse
        // partway through the sort.
        shifts.sortWith { s1, s2 ->
            return@sortWith when {
                s1.start != null && s2.start != null -> {
                    when {
                        LocalDateTime.parse(s1.start, formatter)
                            .compareTo(LocalDateTime.parse(s2.start, formatter)) == 0 -> {
                            when {
                                s1.end != null && s2.end != null -> LocalDateTime.parse(s1.end, formatter)
                                    .compareTo(LocalDateTime.parse(s2.end, formatter))
                                else -> {
                                    // Boolean ordering puts false before true.
                                    // compareValues(false, true) is negative, so on equal starts
                                    // the shift that has an end goes before the one that lacks it.
                                    compareValues(s1.end == null, s2.end == null)
                                }
                            }
                        }
                        else -> {
                            when {
                                s1.start != null && s2.start != null -> LocalDateTime.parse(s1.start, formatter)
                                    .compareTo(LocalDateTime.parse(s2.start, formatter))
                                else -> {
                                    1
                                }
                            }
                        }
                    }
                }
                else -> compareValues(s1.start == null, s2.start == null)
            }
        }
        return shifts
    }

    fun sortSwapsByDate(swaps: ArrayList<Swap>): ArrayList<Swap> {
        // Sorts ascending by start, then by end when starts are exactly equal. If either start is
        // null, or the starts tie and either end is null, the comparator returns 1, which reports
        // s1 as greater than s2.
        swaps.sortWith { s1, s2 ->
            return@sortWith when {
                s1.start != null && s2.start != null -> {
                    when {
                        LocalDateTime.parse(s1.start, formatter)
                            .compareTo(LocalDateTime.parse(s2.start, formatter)) == 0 -> {
                            when {
                                s1.end != null && s2.end != null -> LocalDateTime.parse(s1.end, formatter)
                                    .compareTo(LocalDateTime.parse(s2.end, formatter))
                                else -> {
                                    1
                                }
                            }
                        }
                        else -> {
                            when {
                                s1.start != null && s2.start != null -> LocalDateTime.parse(s1.start, formatter)
                                    .compareTo(LocalDateTime.parse(s2.start, formatter))
                                else -> {
                                    1
                                }
                            }
                        }
                    }
                }
                else -> 1
            }
        }
        return swaps
    }


    fun sortEventsByDate(events: ArrayList<Event>?): ArrayList<Event>? {
        // Uses the same start-then-end ordering and the same fixed 1 for a missing start or end as
        // sortSwapsByDate. A null list is returned as null.
        events?.sortWith { s1, s2 ->
            return@sortWith when {
                s1.start != null && s2.start != null -> {
                    when {
                        LocalDateTime.parse(s1.start, formatter)
                            .compareTo(LocalDateTime.parse(s2.start, formatter)) == 0 -> {
                            when {
                                s1.end != null && s2.end != null -> LocalDateTime.parse(s1.end, formatter)
                                    .compareTo(LocalDateTime.parse(s2.end, formatter))
                                else -> {
                                    1
                                }
                            }
                        }
                        else -> {
                            when {
                                s1.start != null && s2.start != null -> LocalDateTime.parse(s1.start, formatter)
                                    .compareTo(LocalDateTime.parse(s2.start, formatter))
                                else -> {
                                    1
                                }
                            }
                        }
                    }
                }
                else -> 1
            }
        }
        return events
    }

    fun sortOpenShiftsByDate(openShifts: ArrayList<OpenShift>?): ArrayList<OpenShift>? {
        // Keys come from openShiftRequest. An open shift with no request reads as having no start
        // and gets the fixed 1; otherwise the order is start, then end, ascending. A null list is
        // returned as null.
        openShifts?.sortWith { s1, s2 ->
            return@sortWith when {
                s1.openShiftRequest?.start != null && s2.openShiftRequest?.start != null -> {
                    when {
                        LocalDateTime.parse(s1.openShiftRequest?.start, formatter)
                            .compareTo(LocalDateTime.parse(s2.openShiftRequest?.start, formatter)) == 0 -> {
                            when {
                                s1.openShiftRequest?.end != null && s2.openShiftRequest?.end != null -> LocalDateTime.parse(
                                    s1.openShiftRequest?.end, formatter
                                )
                                    .compareTo(LocalDateTime.parse(s2.openShiftRequest?.end, formatter))
                                else -> {
                                    1
                                }
                            }
                        }
                        else -> {
                            when {
                                s1.openShiftRequest?.start != null && s2.openShiftRequest?.start != null -> LocalDateTime.parse(
                                    s1.openShiftRequest?.start, formatter
                                )
                                    .compareTo(LocalDateTime.parse(s2.openShiftRequest?.start, formatter))
                                else -> {
                                    1
                                }
                            }
                        }
                    }
                }
                else -> 1
            }
        }
        return openShifts
    }

    fun sortCalendarListObjectsByStartDate(shiftsAndEvents: ArrayList<CalendarListObject>): ArrayList<CalendarListObject> {
        // Sorts ascending by start, with no null check. Every startDate must be present and match
        // the formatter, or parse throws.
        shiftsAndEvents.sortWith { s1, s2 ->
            LocalDateTime.parse((s1.startDate), formatter)
                .compareTo(LocalDateTime.parse((s2.startDate), formatter))
        }
        return shiftsAndEvents
    }

    fun sortUserCredentialsByAcronym(credentials: ArrayList<UserCredential>?): ArrayList<UserCredential>? {
        // Sorts ascending by acronym without case folding. A null acronym on either side gives 0.
        credentials?.sortWith { s1, s2 ->
            return@sortWith s2.acronym?.let { acronym ->
                s1.acronym?.compareTo(acronym)
            } ?: 0
        }
        return credentials
    }


    fun sortUserLicensesByAcronymAndName(licenses: ArrayList<UserLicense>?): ArrayList<UserLicense>? {
        // Compares the nested license's displayName(), uppercased with the root locale, A to Z. A
        // null license or display name on either side gives 0.
        licenses?.sortWith { s1, s2 ->
            return@sortWith s2.license?.displayName()?.uppercase(Locale.ROOT)?.let { license ->
                s1.license?.displayName()?.uppercase(Locale.ROOT)?.compareTo(license)
            } ?: 0
        }
        return licenses
    }


    fun sortUserCertificationsByName(certifications: ArrayList<UserCertification>?): ArrayList<UserCertification>? {
        // Lowercases certification names with the US locale and sorts A to Z. A missing
        // certification or name on either side gives 0.
        certifications?.sortWith { s1, s2 ->
            return@sortWith s2.certification?.name?.lowercase(Locale.US)?.let { certification ->
                s1.certification?.name?.lowercase(Locale.US)?.compareTo(certification)
            } ?: 0
        }
        return certifications
    }

    fun sortUserCertificationsByNameAndAcronym(certifications: ArrayList<UserCertification>?): ArrayList<UserCertification>? {
        // Works like the user-license sort, but on the certification's displayName(), uppercased
        // with the root locale.
        certifications?.sortWith { s1, s2 ->
            return@sortWith s2.certification?.displayName()?.uppercase(Locale.ROOT)?.let { certification ->
                s1.certification?.displayName()?.uppercase(Locale.ROOT)?.compareTo(certification)
            } ?: 0
        }
        return certifications
    }

    fun sortCertificationsByName(certifications: ArrayList<Certification>?): ArrayList<Certification>? {
        // Uppercases names with the root locale and sorts A to Z. A null name on either side gives
        // 0.
        certifications?.sortWith { s1, s2 ->
            return@sortWith s2.name?.uppercase(Locale.ROOT)?.let { name ->
                s1.name?.uppercase(Locale.ROOT)?.compareTo(name)
            } ?: 0
        }
        return certifications
    }

    fun sortEducationalFieldsOfStudyByName(fields: ArrayList<EducationalFieldOfStudy>): ArrayList<EducationalFieldOfStudy> {
        // Uppercases field names with the root locale and sorts A to Z. A null name on either side
        // gives 0.
        fields.sortWith { s1, s2 ->
            return@sortWith s2.name?.uppercase(Locale.ROOT)?.let { name ->
                s1.name?.uppercase(Locale.ROOT)?.compareTo(name)
            } ?: 0
        }
        return fields
    }

    fun sortCertificationsByNameAndAcronym(certifications: ArrayList<Certification>?): ArrayList<Certification>? {
        // displayName() is called without a safe call, so its result is used as non-null. Names
        // are uppercased with the root locale and sorted A to Z.
        certifications?.sortWith { s1, s2 ->
            return@sortWith s2.displayName().uppercase(Locale.ROOT).let { name ->
                s1.displayName().uppercase(Locale.ROOT).compareTo(name)
            }
        }
        return certifications
    }

    fun sortCredentialsByAcronym(credentials: ArrayList<Credential>): ArrayList<Credential> {
        // Orders by each credential's toString() text, ignoring case, A to Z. Whatever toString
        // returns decides the order.
        credentials.sortWith { s1, s2 ->
            s1.toString().compareTo(s2.toString(), ignoreCase = true)
        }
        return credentials
    }

    fun sortUserEducations(educations: ArrayList<UserEducation>): ArrayList<UserEducation> {
        // Degree levels are compared s2 against s1, so the level that compares greater comes
        // first. A null level on either side leaves result null.
        educations.sortWith { s1, s2 ->
            var result = s1.educationalDegreeLevel?.let { degreeLevel ->
                s2.educationalDegreeLevel?.compareTo(
                    degreeLevel
                )
            }
            // Only an exact tie of 0 falls through to the field-of-study names, compared s1
            // against s2, A to Z, without case folding. A null result from either step becomes 0
            // at the end.
            if (result == 0) {
                result = s2.educationalFieldOfStudy?.name?.let { degreeLevel ->
                    s1.educationalFieldOfStudy?.name?.compareTo(degreeLevel)
                }
            }
            result ?: 0
        }
        return educations
    }

    fun sortPhoneNumbersBySource(phoneNumbers: ArrayList<UserPhoneNumbersResponse.UserPhoneNumber>): ArrayList<UserPhoneNumbersResponse.UserPhoneNumber> {
        // Puts numbers with fewer sources first, and a null sources list counts as 0. Example: 1
        // source against 3 gives 1 - 3 = -2, so the single-source number comes first. Sizes are
        // non-negative Ints, so the subtraction cannot overflow.
        phoneNumbers.sortWith { s1, s2 ->
            val s1Count = s1.sources?.size ?: 0
            val s2Count = s2.sources?.size ?: 0
            s1Count - s2Count
        }
        return phoneNumbers
    }

    fun sortEmailsBySource(emails: ArrayList<UserEmailsResponse.UserEmail>): ArrayList<UserEmailsResponse.UserEmail> {
        // Uses the same count-based order as the phone sort: fewer sources first, with a null list
        // counting as 0.
        emails.sortWith { s1, s2 ->
            val s1Count = s1.sources?.size ?: 0
            val s2Count = s2.sources?.size ?: 0
            s1Count - s2Count
        }
        return emails
    }

    fun sortEligibleShiftsByColleagueNames(shifts: ArrayList<EligibleToTakeShifts>): ArrayList<EligibleToTakeShifts> {
        // Sorts by last name A to Z, then by first name A to Z, neither case-folded. A null name
        // in whichever step decides the pair gives 0.
        shifts.sortWith { s1, s2 ->
            return@sortWith s2.lastName?.let { lastName ->
                if (s1.lastName?.compareTo(lastName) == 0) {
                    s2.firstName?.let { firstName ->
                        s1.firstName?.compareTo(firstName)
                    }
                } else {
                    s1.lastName?.compareTo(lastName)
                }
            } ?: 0
        }
        return shifts
    }

    fun sortRecentLocationsByTime(recentLocations: ArrayList<RecentLocationSearch>): ArrayList<RecentLocationSearch> {
        // Compares s2 to s1, so larger time values come first.
        recentLocations.sortWith { s1, s2 ->
            s2.time.compareTo(s1.time)
        }
        return recentLocations
    }

    fun sortCalendarByNames(calendars: ArrayList<PersonalCalendar>): ArrayList<PersonalCalendar> {
        // Uppercases with Locale.getDefault(), so the order can change with the device locale
        // setting. Names sort A to Z, and a null name on either side gives 0.
        calendars.sortWith { s1, s2 ->
            return@sortWith s2.calendarName?.uppercase(Locale.getDefault())?.let { name ->
                s1.calendarName?.uppercase(Locale.getDefault())?.compareTo(name)
            } ?: 0
        }
        return calendars
    }

    fun sortCalendarEventsByDate(calendarShiftItems: ArrayList<CalendarShiftAndEvent>): ArrayList<CalendarShiftAndEvent> {
        // Sorts ascending by start, and on exact ties by end. There is no null check: start, and
        // on ties end, must be present and match the formatter, or parse throws.
        calendarShiftItems.sortWith { s1, s2 ->
            when {
                LocalDateTime.parse(s1.start, formatter)
                    .compareTo(LocalDateTime.parse(s2.start, formatter)) == 0 -> {
                    LocalDateTime.parse(s1.end, formatter).compareTo(LocalDateTime.parse(s2.end, formatter))
                }

                else -> {
                    LocalDateTime.parse(s1.start, formatter).compareTo(LocalDateTime.parse(s2.start, formatter))
                }
            }
        }
        return calendarShiftItems
    }


    fun sortInboxMessagesByDate(messageInboxItems: ArrayList<MessageInboxItem>?): ArrayList<MessageInboxItem>? {
        // Compares s2 to s1, so larger timeTokens come first.
        messageInboxItems?.sortWith { s1, s2 ->
            s2.timeToken.compareTo(s1.timeToken)
        }
        return messageInboxItems
    }

    fun sortColleaguesByLabel(colleagues: ArrayList<ColleagueListObject>): ArrayList<ColleagueListObject> {
        // label is s2's value and it2 is s1's, so this compares s2 with s1 and labels run Z to A,
        // without case folding. A null label on either side gives 0.
        colleagues.sortWith { s1, s2 ->
            return@sortWith s2.label?.let { label ->
                s1.label?.let { it2 ->
                    label.compareTo(it2)
                }
            } ?: 0
        }
        return colleagues
    }

    fun sortColleaguesByDate(colleagues: ArrayList<ColleagueListObject>): ArrayList<ColleagueListObject> {
        // Applies the same start-then-end ordering as sortSwapsByDate to startDate and endDate,
        // including the fixed 1 for a missing value.
        colleagues.sortWith { s1, s2 ->
            return@sortWith when {
                s1.startDate != null && s2.startDate != null -> {
                    when {
                        LocalDateTime.parse(s1.startDate, formatter)
                            .compareTo(LocalDateTime.parse(s2.startDate, formatter)) == 0 -> {
                            when {
                                s1.endDate != null && s2.endDate != null -> LocalDateTime.parse(s1.endDate, formatter)
                                    .compareTo(LocalDateTime.parse(s2.endDate, formatter))
                                else -> {
                                    1
                                }
                            }
                        }
                        else -> {
                            when {
                                s1.startDate != null && s2.startDate != null -> LocalDateTime.parse(
                                    s1.startDate,
                                    formatter
                                )
                                    .compareTo(LocalDateTime.parse(s2.startDate, formatter))
                                else -> {
                                    1
                                }
                            }
                        }
                    }
                }
                else -> 1
            }
        }
        return colleagues
    }

    fun sortSchedulingEventsByDate(mSchedulingColleagueEvents: ArrayList<ScheduleBuilderEvent>): ArrayList<ScheduleBuilderEvent> {
        // Compares s2 to s1, so larger calendarCreatedDate values come first.
        mSchedulingColleagueEvents.sortWith { s1, s2 ->
            s2.calendarCreatedDate.compareTo(s1.calendarCreatedDate)
        }
        return mSchedulingColleagueEvents
    }

    fun sortPositionsByAbbreviation(positions: ArrayList<Position>?): ArrayList<Position>? {
        // Keys on title, A to Z, without case folding. A null title on either side gives 0.
        positions?.sortWith { s1, s2 ->
            return@sortWith s2.title?.let { title ->
                s1.title?.compareTo(title)
            } ?: 0
        }
        return positions
    }

    fun sortActivityFeedListByModifiedDate(activityFeedList: ArrayList<ActivityFeedItem>): ArrayList<ActivityFeedItem> {
        // Compares s2 to s1 after parsing, so the newest modifiedDate comes first. Every
        // modifiedDate must be present and match the formatter, or parse throws.
        activityFeedList.sortWith { s1, s2 ->
            LocalDateTime.parse(s2.modifiedDate, formatter)
                .compareTo(LocalDateTime.parse(s1.modifiedDate, formatter))
        }
        return activityFeedList
    }

    fun sortLicenseByNameAndAcronym(licenses: ArrayList<License>): ArrayList<License> {
        // Compares displayName() results ignoring case, A to Z.
        licenses.sortWith { s1, s2 ->
            s1.displayName().compareTo(s2.displayName(), ignoreCase = true)
        }
        return licenses
    }

    fun sortUserEducationsBySchoolName(educations: ArrayList<UserEducation>): ArrayList<UserEducation> {
        // Sorts by institution name A to Z, without case folding. A missing institution or name on
        // either side gives 0.
        educations.sortWith { s1, s2 ->
            return@sortWith s2.educationalInstitution?.name?.let { name ->
                s1.educationalInstitution?.name?.compareTo(name)
            } ?: 0
        }
        return educations
    }

    fun sortJobTitlesByName(jobTitles: ArrayList<Profession>): ArrayList<Profession> {
        // Sorts ascending by name's natural compareTo. The call is made without a safe call, so
        // name is used as non-null.
        jobTitles.sortWith { s1, s2 ->
            s1.name.compareTo(s2.name)
        }
        return jobTitles
    }

    fun sortSpecialityByName(specialties: ArrayList<Specialty>): ArrayList<Specialty> {
        // Sorts ascending by name's natural compareTo, with name used as non-null.
        specialties.sortWith { s1, s2 ->
            s1.name.compareTo(s2.name)
        }
        return specialties
    }

    fun sortWorkSettingsByName(workSettings: ArrayList<WorkSetting>): ArrayList<WorkSetting> {
        // Sorts ascending by name's natural compareTo, with name used as non-null.
        workSettings.sortWith { s1, s2 ->
            s1.name.compareTo(s2.name)
        }
        return workSettings
    }
}
