package com.pelrotix.nursegrid.android.web.data.remote

import android.util.SparseArray

import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.CreateSwapResponse
import com.pelrotix.nursegrid.android.web.data.model.Event
import com.pelrotix.nursegrid.android.web.data.model.HiddenWorksite
import com.pelrotix.nursegrid.android.web.data.model.ManagedDepartment
import com.pelrotix.nursegrid.android.web.data.model.OpenShiftRequest
import com.pelrotix.nursegrid.android.web.data.model.OverlappingColleaguesShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.OverlappingShift
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.SwapsWrapper
import com.pelrotix.nursegrid.android.web.data.model.User
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.room_database.AppDatabase
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.ColleaguesDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.WorksitesDataSharedPreference
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

class NGDataManager {
  private val mHelper: UserDataSharedPrefsHelper?
  private val mColleagueHelper: ColleaguesDataSharedPreference?
  private val mWorksiteHelper: WorksitesDataSharedPreference?
  private var mDatabase: AppDatabase? = null
  private val mPrefsHelperManager: SharedPreferenceManager

  val calendarSwaps: java.util.ArrayList<Swap>?
    /**
     * Returns all of the requested calendar swaps for the
     * User.
     * @return The calendar requests
     */
    get() {
      // Stays null when there is no current user, database, dao or query. A query that completes
      // with no rows gives an empty list instead.
      var swaps: java.util.ArrayList<Swap>? = null
      val userId = currentUserId
      if (userId != null) {
        val mDatabase = this.mDatabase
        if (mDatabase != null) {
          val swapDao = mDatabase.swapDao()
          if (swapDao != null) {
            val swapsList = swapDao.getCalendarSwaps(userId)
            if (swapsList != null) {
              val scheduler = swapsList.observeOn(Schedulers.newThread())
              if (scheduler != null) {
                // The caller's thread blocks until the query finishes. The empty-list default
                // covers a Maybe that completes without a value, and the result is copied into a
                // new ArrayList.
                val swapsListCopy = scheduler.blockingGet(java.util.ArrayList())
                if (swapsListCopy != null) {
                  swaps = java.util.ArrayList(swapsListCopy)
                }
              }
            }
          }
        }
      }
      return swaps
    }

  fun getAllCurrentUserDBShifts(): Maybe<List<Shift>>? {
    val mDatabase = this.mDatabase
    if (mDatabase != null) {
      val shiftDao = mDatabase.shiftDao()
      if (shiftDao != null) {
        return shiftDao.shifts
      }
    }
    return null
  }

  fun getShiftOverlaps(
    shiftId: Int,
    start: String,
    end: String,
    targetShift: Shift?
  ): Boolean {
    val mDatabase = this.mDatabase
    // This reads as (database present && shift overlap) || event overlap. Events are still checked
    // when the database is null.
    return (mDatabase != null) && mDatabase.shiftOverlapsWithAnother(
      shiftId,
      start,
      end,
      targetShift
    ) || (getOverlappingEventStatus(shiftId, start, end))
  }

  /**
   * Checks whether the given time range overlaps any of the current user's shifts or events.
   * @param eventOrShiftId id of the checked shift or event, which is left out of the comparison
   * @param start
   * @param end
   * @param shift the checked shift, if any
   * @return boolean value stating if two requests overlap or not
   */
  fun getEventOverlaps(
    eventOrShiftId: Int,
    start: String,
    end: String,
    shift: Shift? = null
  ): Boolean {
    val isShiftOverlapping: Boolean =
      getOverlappingShiftStatus(shift, eventOrShiftId, start, end)
    val isEventOverlapping: Boolean = getOverlappingEventStatus(eventOrShiftId, start, end)
    return isShiftOverlapping || isEventOverlapping
  }

  /**
   * Returns all the current user's events to verify if one overlaps with a CTW or CTO
   * @param eventOrShiftId id of the checked shift or event, which is left out of the comparison
   * @param start
   * @param end
   * @return boolean value stating if two requests overlap or not
   */
  fun getOverlappingEventStatus(eventOrShiftId: Int, start: String, end: String): Boolean {
    val user: User? = getCurrentUser()
    val userEvents: java.util.ArrayList<Event>? = user?.getEvents()
    val startCal = CalendarUtils.getFormattedCalendar(start)
    val endCal = CalendarUtils.getFormattedCalendar(end)
    userEvents?.let { events ->
      for (event in events) {
        val eventStart = CalendarUtils.getFormattedCalendar(event.start)
        val eventEnd = CalendarUtils.getFormattedCalendar(event.end)
        if (event.eventId != (eventOrShiftId)) {
          // The range test is strict, so ranges that only touch do not overlap. For example,
          // 08:00–12:00 against a check of 12:00–16:00 fails every term. The === terms compare
          // object identity, not time values.
          if (((eventStart.after(startCal)) &&
                (eventStart.before(endCal))) ||
            (eventEnd.after(startCal) && (eventEnd.before(endCal))) ||
            (startCal === eventStart) || (endCal === eventEnd) ||
            (startCal.before(eventEnd) && (endCal.after(eventStart)))
          ) {
            return true
          }
        }
      }
    }
    return false
  }

  /**
   * Returns all the current user's shift to verify if one overlaps with one another
   * @param eventOrShiftId id of the checked shift or event, which is left out of the comparison
   * @param start
   * @param end
   * @return boolean value stating if two requests overlap or not
   */
  private fun getOverlappingShiftStatus(
    original_shift: Shift?,
    eventOrShiftId: Int,
    start: String,
    end: String
  ): Boolean {
    val user: User? = getCurrentUser()
    val userShifts: java.util.ArrayList<Shift>? = user?.getShifts()
    val startCal = CalendarUtils.getFormattedCalendar(start)
    val endCal = CalendarUtils.getFormattedCalendar(end)
    userShifts?.let { userDBShifts ->
      for (userDBShift in userDBShifts) {
        val userDBShiftStart = CalendarUtils.getFormattedCalendar(userDBShift.start)
        val userDBShiftEnd = CalendarUtils.getFormattedCalendar(userDBShift.end)
        if (userDBShift.shiftId != (eventOrShiftId)) {
          // Same range test as for events: ranges that only share an endpoint do not count as
          // overlapping.
          if (((userDBShiftStart.after(startCal)) &&
                (userDBShiftStart.before(endCal))) ||
            (userDBShiftEnd.after(startCal) && (userDBShiftEnd.before(endCal))) ||
            (startCal === userDBShiftStart) || (endCal === userDBShiftEnd) ||
            (startCal.before(userDBShiftEnd) && (endCal.after(userDBShiftStart)))
          ) {
            // Only the first overlapping shift decides the result. It is ignored only when a shift
            // is given and the stored one has the same start, end, hospital and department. Every
            // other overlap, or any overlap when no shift is given, returns true.
            return original_shift == null ||
              !(startCal == userDBShiftStart) ||
              !(endCal == userDBShiftEnd) ||
              original_shift.hospitalId != userDBShift.hospitalId ||
              original_shift.departmentId != userDBShift.departmentId
          }
        }
      }
    }
    return false
  }

  /**
   * Returns the stored shifts grouped in a sparse array
   * @param userId
   * @return the shifts sparse array
   */
  fun getShiftsSparseArray(userId: Int): SparseArray<java.util.ArrayList<Shift>>? {
    val mDatabase = this.mDatabase
    return mDatabase?.getShiftsSparseArray()
  }

  /**
   * Returns all of the current user's hidden worksites
   * @return the user's hidden worksites
   */
  fun getHiddenWorksites(): java.util.ArrayList<HiddenWorksite>? {
    val worksiteDataSharedPreference = mWorksiteHelper
    return worksiteDataSharedPreference?.getHiddenWorksites()
  }

  /**
   * Stores the shifts and notifications of a swaps response on the current user.
   * @param swapsWrapper
   */
  fun storeUpdatedSwapsResponse(swapsWrapper: SwapsWrapper?) {
    var user: User?
    if (swapsWrapper != null) {
      user = getCurrentUser()
      // Only non-empty lists replace the stored ones. An empty or missing list keeps the user's
      // current data. storeUserData runs even when there is no current user.
      if (!Utility.isNullOrEmpty(swapsWrapper.shifts) && (user != null)) {
        user.shifts = swapsWrapper.shifts
      }
      if (!Utility.isNullOrEmpty(swapsWrapper.notifications) && (user != null)) {
        user.notifications = swapsWrapper.notifications
      }
      storeUserData(user)
    }
  }

  /**
   * Stores the overlapping shifts of the response and returns the ids of the overlapping
   * users that are not among the stored colleagues.
   * @param response
   * @return the unknown colleagues' ids
   */
  fun getUnknownColleaguesIds(response: OverlappingColleaguesShiftResponse): java.util.ArrayList<Int> {
    val unknownColleaguesList = arrayListOf<Int?>()
    // The payload is stored before filtering, so it is kept even when every overlapping user is
    // already known.
    mPrefsHelperManager.storeTempShiftWorkingDetails(response.payload)
    val overlappingShifts: java.util.ArrayList<OverlappingShift>? = response.payload
    val unknownColleaguesIds = arrayListOf<Int>()
    val allColleagues: java.util.ArrayList<Colleague>? = mPrefsHelperManager.fetchStoredUsersAllColleagues()
    // With no stored colleagues, every overlapping user id counts as unknown. A user with several
    // overlapping shifts is added once per shift, and null ids are skipped.
    if (Utility.isNullOrEmpty(allColleagues)) {
      overlappingShifts?.forEach { overlapped_colleague ->
        overlapped_colleague.userId?.let { unknown_id ->
          unknownColleaguesIds.add(unknown_id)
        }
      }
    } else {
      allColleagues?.let { colleagues ->
        overlappingShifts?.let { shifts ->
          loop@ for (overlappingShift in shifts) {
            // compare all known colleagues against the possible overlapped colleague and
            // only include if id not known locally
            for (userColleague in colleagues) {
              if (userColleague.userId == overlappingShift.userId) {
                // A known colleague matched, so skip straight to the next overlapping shift
                // without adding its id.
                continue@loop
              }
            }
            overlappingShift.userId?.let { unknownColleaguesIds.add(it) }
          }
        }
      }
    }
    return unknownColleaguesIds
  }

  /**
   * Each shift will have a hospitalId and departmentId. This method will compare those to all of the user's worksites to return the respective color.
   * @param shift
   * @return the worksite color hex, or the default color
   */
  fun getWorksiteColor(shift: Shift?): String? {
    val currentShiftHospitalId: Int? = shift?.hospitalId
    val currentShiftDepartmentId: Int? = shift?.departmentId
    val getCurrentUser: User? = getCurrentUser()
    val currentColleaguesWorksites: java.util.ArrayList<Worksite>? =
      getCurrentUser?.getUserWorksites()
    currentColleaguesWorksites?.let { worksites ->
      for (worksite in worksites) {
        val checkHospitalId: Int? = worksite?.hospitalId
        val checkDepartmentId: Int? = worksite?.departmentId
        // A null shift gives null ids. These still match a worksite whose hospital and department
        // ids are both null.
        if ((currentShiftHospitalId == checkHospitalId) &&
          (currentShiftDepartmentId == checkDepartmentId)
        ) {
          return worksite.worksiteColorHex
        }
      }
    }
    // Fallback colour when the shift is null, there is no user, or no worksite matches.
    return "#4797DE"
  }

  /**
   * Returns the id of the swap belonging to the given shift
   * @param shiftId used to look up the swap
   * @return the swap id, or 0 if there is no such swap
   */
  fun getSwapIdByShiftId(shiftId: Int): Int {
    // The query runs on a new thread, but blockingGet still blocks the caller. An empty result
    // maps to 0, which callers treat as "no swap".
    val swap: Swap? = mDatabase?.swapDao()?.getSwapByShiftId(shiftId)
        ?.subscribeOn(Schedulers.newThread())
        ?.blockingGet()
    return swap?.swapId ?: 0
  }

  /**
   * Given a [Shift] this will return the respective shift [ManagedDepartment]
   * @param mShift used to comparing staff pool departments and hospitals
   * @return the respective shift [ManagedDepartment]
   */
  fun getManagedDepartment(mShift: Shift?): ManagedDepartment? {
    val list = mHelper?.getListOfStaffPools()
    if (!Utility.isNullOrEmpty(list)) {
      list?.let { staffpools ->
        for (staffpool in staffpools) {
          staffpool.managedDepartments?.let { mdeptartments ->
            for (mdepartment in mdeptartments) {
              mdepartment?.let { mdept ->
                mdept.hospital?.let { mhospital ->
                  if (mhospital.hospitalId == mShift?.hospitalId) {
                    // A department with a null id never matches, even when the shift's department
                    // id is also null.
                    if (mdept.departmentId != null && mdept.departmentId == mShift?.departmentId) {
                      return mdepartment
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return null
  }

  /**
   * Takes a selected date and queries the Swap repository to return all swaps belonging to that date.
   *
   * @param selectedDay
   * @return the swaps for the user by day
   */
  fun getSwapsByDate(selectedDay: Calendar?): Maybe<List<Swap>>? {
    // The same string is passed as both bounds, which limits the query to a single day. A null day
    // passes a null date.
    val queryDate: String? = selectedDay?.let { getSelectedDayQueryString(it) }
    return mDatabase?.swapDao()?.getSwapsByDate(queryDate, queryDate)
  }

  /**
   * Returns the current selected date of open shifts
   * @return a list of open shifts specific to the selected day
   */
  fun getOpenShiftsByDate(selectedDay: Calendar?): Maybe<List<Swap>>? {
    // A null day throws here.
    return mDatabase?.swapDao()?.getOpenShiftsByDate(getSelectedDayQueryString(selectedDay!!))
  }

  /**
   * Returns the open shifts held by the database, or, if there are none, the open shifts
   * read from the open shift dao.
   * @return a java.util.ArrayList<OpenShiftRequest>
   * */
  fun getOpenShifts(): java.util.ArrayList<OpenShiftRequest>? {
    // When the database holds no open shifts, they are read from the dao instead. An empty dao
    // result gives an empty list, not null.
    var shifts: java.util.ArrayList<OpenShiftRequest>? = mDatabase?.getOpenShifts()
    if (shifts == null) {
      val storedShifts: List<OpenShiftRequest>? =
        mDatabase?.openShiftDao()?.getOpenShifts()
          ?.observeOn(Schedulers.newThread())
          ?.blockingGet(ArrayList())
      shifts = storedShifts?.let {
        java.util.ArrayList(
          it
        )
      }
    } else {
      // The database is queried a second time rather than reusing the first result.
      shifts = mDatabase?.getOpenShifts()
    }
    return shifts
  }

  /**
   * Returns the calendar swaps of type 2 whose originating shift starts or ends on the selected day
   * @return a java.util.ArrayList<Swap> of swaps belonging to the selected day
   */
  fun swapsByDate(selectedDay: Calendar?): java.util.ArrayList<Swap> {
    val allSwaps = calendarSwaps
    val selectedDate = getSelectedDayQueryString(selectedDay!!)
    val filteredSwaps = java.util.ArrayList<Swap>()
    if (allSwaps != null) {
      for (checkValidCal in allSwaps) {
        // Only swaps with typeId 2 are kept. Start is tested before end, so a swap is added at
        // most once. A shift that crosses midnight matches both its start day and its end day.
        if (checkValidCal.typeId == 2) {
          if (((checkValidCal.originatingShift?.start != null) &&
              (selectedDate == getSelectedDayQueryString(
                CalendarUtils.getFormattedCalendar(
                  checkValidCal.originatingShift?.start
                )
              )))
          ) {
            filteredSwaps.add(checkValidCal)
          } else if ((checkValidCal.originatingShift?.end != null) &&
            (selectedDate == getSelectedDayQueryString(
              CalendarUtils.getFormattedCalendar(
                checkValidCal.originatingShift?.end
              )
            ))
          ) {
            filteredSwaps.add(checkValidCal)
          }
        }
      }
    }
    return filteredSwaps
  }

  /**
   * Updates the status of a swap, found by its id or else by the id of its shift.
   * @param swapId the swap id, or the id of the swap's shift
   * @param swapStatusId the new status
   */
  fun updateSwapStatus(
    swapId: Int,
    swapStatusId: Int
  ) {
    // Status 18 sets the refresh flag before any lookup, so it is set even when no swap is found.
    if (swapStatusId == 18) {
      mHelper?.setShouldRefreshData(true)
    }
    var originalSwap: Swap? = getSwapById(swapId)
    if (originalSwap != null) {
      originalSwap!!.statusId = swapStatusId
      updateSwap(originalSwap!!)
    } else {
      // swapId may instead be a shift id. It is resolved through the swap's shift, and 0 means
      // there is nothing to update.
      val nonSwapForeignKey: Int = getSwapIdByShiftId(swapId)
      if (nonSwapForeignKey != 0) {
        originalSwap = getSwapById(nonSwapForeignKey)
      }
      originalSwap?.let { retrievedSwap ->
        originalSwap!!.statusId = swapStatusId
        updateSwap(originalSwap!!)
      }
    }
  }

  /**
   * Sums shared worksites, remote worksites and shared hospitals, and an absent list counts as 0.
   * For example, 2 shared, 1 remote and no hospitals gives 3. The result is never null, since it
   * starts at 0.
   */
  private fun getColleagueAllWorksitesSize(suggestedColleague: Colleague): Int? {
    var worksitesSize: Int? = 0
    suggestedColleague.sharedWorksites?.let { worksites ->
      worksitesSize = worksites.size
    }
    suggestedColleague.remoteWorksites?.let { remote_worksites ->
      if (worksitesSize != null) {
        worksitesSize = worksitesSize?.plus(remote_worksites.size)
      }
    }
    suggestedColleague.sharedHospitals?.let { shared_hospitals ->
      worksitesSize = worksitesSize?.plus(shared_hospitals.size)
    }
    return worksitesSize
  }

  fun getColleagueWorksiteName(colleague: Colleague): String? {
    val mColleagueSchedule: String? = colleague.colleagueWorksite
    val worksiteSize: Int? = getColleagueAllWorksitesSize(colleague)
    return if ((mColleagueSchedule == null) || (mColleagueSchedule.length <= 0)) {
      null
    } else {
      // With a total of 3, the name is followed by " ", the "and" string, " 2 ", and the "more
      // worksites" string. A total of 0 or 1 adds nothing. A null or empty name returns null
      // before the total is used.
      mColleagueSchedule +
        if ((worksiteSize!! > 1)) {
          (" ") +
            NurseGridApplication.appContext?.getString(R.string.and) +
            (" ") +
            (worksiteSize - 1) +
            (" ") +
            NurseGridApplication.appContext?.getString(R.string.more_worksites)
        } else {
          ""
        }
    }
  }

  fun colleaguesNeedsRefresh(): Boolean {
    // mColleagueHelper is a val, so the null check above also covers the !!.
    return mColleagueHelper != null && mColleagueHelper!!.colleagueRefreshData
  }

  fun getColleagueBadgeCount(): Int {
    return getCurrentUser()?.colleagueBadgeCount ?: 0
  }

  fun getActivityBadgeCount(): Int {
    return getCurrentUser()?.activityBadgeCount ?: 0
  }

  fun setColleagueBadgeCount(colleagueBadgeCount: Int) {
    val currentUser = getCurrentUser()
    currentUser?.colleagueBadgeCount = colleagueBadgeCount
    // Stored even when there is no current user, in which case a null user is passed.
    storeUserData(currentUser)
  }

  fun setUserActivityBadgeCount(unReadActivityFeedCount: Int) {
    val currentUser = getCurrentUser()
    currentUser?.activityBadgeCount = unReadActivityFeedCount
    storeUserData(currentUser)
  }

  fun storeUpdatedCreateSwapsResponse(swapResponse: CreateSwapResponse?) {
    var user: User?
    if (swapResponse != null) {
      user = getCurrentUser()
      if (!Utility.isNullOrEmpty(swapResponse.shifts) && (user != null)) {
        user.shifts = swapResponse.shifts
      }
      if (!Utility.isNullOrEmpty(swapResponse.notifications) && (user != null)) {
        user.notifications = swapResponse.notifications
      }
      storeUserData(user)
    }
  }

  fun storeTempColleague(user: Colleague?) {
    mColleagueHelper?.storeTempColleague(user)
  }

  val tempStoredColleague: Colleague?
    get() = mColleagueHelper?.tempColleague

  fun shiftIsBeingSwapped(shift: Shift): Boolean? {
    return mDatabase?.getIsShiftBeingSwapped(shift.shiftId)
  }
}
