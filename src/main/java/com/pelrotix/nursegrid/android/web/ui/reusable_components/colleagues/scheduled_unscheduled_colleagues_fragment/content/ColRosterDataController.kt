/*
 * Builds the row lists shown on the scheduled and unscheduled colleague tabs from colleague and
 * shift data cached in shared preferences, then hands them to the view. loadColleagueScreen picks
 * the colleague source, then does one of two things. It either pairs colleagues with cached
 * temporary shifts grouped under shift labels, or lists colleagues without such a shift under
 * last-name initials. Both paths write their result into mColleagueListObjects, which
 * loadColleagueScreen then passes to updateColleagues. Worksite matching compares department and
 * hospital ids against the selected pair, where -1 means nothing selected, or against the filtered
 * worksites list.
 */
package com.pelrotix.nursegrid.android.web.ui.reusable_components.colleagues.scheduled_unscheduled_colleagues_fragment.content

import android.text.TextUtils
import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.ColleagueListObject
import com.pelrotix.nursegrid.android.web.data.model.HiddenWorksite
import com.pelrotix.nursegrid.android.web.data.model.OverlappingShift
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.base.NurseGridPresenter
import com.pelrotix.nursegrid.android.web.util.ColleaguesDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.WorksitesDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.field_validators.BaseValidator
import org.apache.commons.lang3.StringUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ColRosterDataController(
  private var mView: ColleagueTabContentContract.MvpView?,
  dataManager: NGDataManager
) : NurseGridPresenter(), ColleagueTabContentContract.Presenter {

  /**
   * -1 is the value the code below treats as no department or hospital selected; both ids must
   * differ from -1 for a selection to count.
   */
  private val mSelectedDepartmentId = -1
  private val mSelectedHospitalId = -1
  /**
   * Supplies the filtered worksites list used by both the scheduled and the unscheduled matching.
   */
  private var mHelperController: SharedPreferenceController
  /**
   * Last built row list: header rows carry only a label, colleague rows carry a colleague.
   * loadColleagueScreen reads it after either tab path has run.
   */
  private var mColleagueListObjects: ArrayList<ColleagueListObject>? = null
  private var mSharedPreferenceManager: SharedPreferenceManager


  init {
    mSharedPreferenceManager = SharedPreferenceManager(NurseGridApplication.appContext)
    mDataManager = dataManager
    // The !! makes construction throw a NullPointerException when the application context is not
    // yet set.
    mHelperController = NurseGridApplication.appContext?.let {
      SharedPreferenceController(it)
    }!!
  }

  /**
   * Shows the loading animation, builds the rows for the tab and hides it again; every call ends
   * in updateColleagues, even when the list is empty or null.
   */
  override fun loadColleagueScreen(objects: ArrayList<Colleague>?, currentTab: Int, selectedDepartmentId: Int, selectedHospitalId: Int ) {
    var colleagues: ArrayList<Colleague>?
    mView?.displayLoadingAnimation()
    colleagues = ArrayList()
    // When the only-colleagues filter is on, the source is the stored colleagues-only subset of
    // mutual plus favorites. Otherwise managed users get every stored colleague, and everyone else
    // gets mutual plus favorites. A null app context counts as filter off.
    colleagues = if (NurseGridApplication.appContext?.let { ColleaguesDataSharedPreference(it).onlyColleaguesFilterStatus } == true) mSharedPreferenceManager.getUsersColleaguesOnly(mutualAndFavList)
    else {
      if (mSharedPreferenceManager.isManagedUser()) {
        mSharedPreferenceManager.fetchStoredUsersAllColleagues()
      } else {
        mutualAndFavList
      }
    }
    // Tab 0 is scheduled. Any other tab builds unscheduled rows from the source chosen above.
    if (currentTab == 0) {
      // On a ParseException from a shift date, mColleagueListObjects keeps whatever the previous
      // load left in it, because it is only reset after all labels have been built.
      if (colleagues != null) {
        try {
          mColleagueListObjects = getSelectedDepartmentShifts(colleagues, selectedDepartmentId, selectedHospitalId)
        } catch (e: ParseException) {
          e.printStackTrace()
        }
      }
      // Whatever mColleagueListObjects holds at this point, including null, is cached as the
      // temporary scheduled list on every tab 0 load.
      mSharedPreferenceManager.storeTemporaryScheduledColleaguesList(mColleagueListObjects)
    } else {
      getUnscheduledColleagues(colleagues ?: ArrayList(), selectedDepartmentId, selectedHospitalId)
    }
    mView?.hideLoadingAnimation()
    mView?.updateColleagues(mColleagueListObjects)
  }

  /**
   * Starts from the stored colleagues list and appends each favorite not already in it by equals,
   * so someone who is both appears once, in the colleagues position. A missing payload or
   * colleague list gives an empty list.
   */
  private val mutualAndFavList: ArrayList<Colleague>
    get() {
      var mutualFavColleaguesList = ArrayList<Colleague>()
      val colleaguesPayload = SharedPreferenceManager(NurseGridApplication.appContext)
        .getStoredUserColleaguesData()
      if (colleaguesPayload != null) {
        val payloadColleagues = colleaguesPayload.colleagues
        if (payloadColleagues != null) mutualFavColleaguesList = payloadColleagues
        val favoriteColleagues = colleaguesPayload.favoriteColleagues
        if (favoriteColleagues != null) {
          for (data in favoriteColleagues) if (!mutualFavColleaguesList.contains(data)) mutualFavColleaguesList.add(data)
        }
      }
      return mutualFavColleaguesList
    }

  /**
   * Keeps colleagues who share a matching worksite and have no cached temporary shift, inserting a
   * header row whenever the last-name initial changes. An empty result also triggers
   * updateNotUnscheduledColleagueView.
   */
  private fun getUnscheduledColleagues(colleagues: ArrayList<Colleague>, selectedDepartmentId: Int, selectedHospitalId: Int) {
    var scheduledTemptShiftList: ArrayList<OverlappingShift>?
    var lastCharacter = ""
    val colleagueListObjectArrayList = ArrayList<ColleagueListObject>()
    if (colleagues.size > 0) {
      // Sort the list of all colleagues by name before anything else
      CollectionsUtils.sortColleaguesByNames(colleagues)
    }
    scheduledTemptShiftList = mSharedPreferenceManager.getStoredTempShiftColleagues()
    for (colleague in colleagues) {
      if (getMatchingSharedWorksite(colleague, selectedDepartmentId, selectedHospitalId)) {
        var isColleagueExist = false
        // The current-user check sits inside this loop, so the current user is excluded only when
        // the cached shift list is non-empty.
        if (scheduledTemptShiftList != null && scheduledTemptShiftList.size > 0) {
          for (tempUserShift in scheduledTemptShiftList) {
            val isUserExist = (tempUserShift != null
                    && tempUserShift.userId != null
                    && tempUserShift.userId == colleague.userId) ||
                    colleague.userId == mDataManager?.currentUserId
            if (isUserExist) {
              isColleagueExist = true
              break
            }
          }
        }
        if (!isColleagueExist) {
          // "smith" gives "S". A null or empty surname gives an empty string.
          val upperCaseAlphabet = colleague.lastName.orEmpty().take(1).uppercase()
          // Only the previous row's initial is compared, so equal initials share one header just
          // when the sort leaves them adjacent. Because lastCharacter starts empty, colleagues
          // without a surname who come first get no header.
          if (!TextUtils.equals(lastCharacter, upperCaseAlphabet)) {
            lastCharacter = upperCaseAlphabet
            val colleagueListObject = ColleagueListObject()
            colleagueListObject.label = lastCharacter
            colleagueListObjectArrayList.add(colleagueListObject)
          }
          val colleagueObjectItem = ColleagueListObject()
          colleagueObjectItem.colleague = colleague
          colleagueListObjectArrayList.add(colleagueObjectItem)
        }
      }
    }
    mColleagueListObjects = colleagueListObjectArrayList
    if (Utility.isNullOrEmpty(colleagueListObjectArrayList)) {
      mView?.updateNotUnscheduledColleagueView()
    }
  }

  /**
   * Pairs each cached temporary shift with the colleague of the same user id, skipping the current
   * user's shifts. It keeps pairs whose worksite passes the selection or the filter and turns them
   * into label-grouped rows. It also assigns mColleagueListObjects.
   */
  @Throws(ParseException::class)
  private fun getSelectedDepartmentShifts(colleagues: ArrayList<Colleague>, selectedDepartmentId: Int, selectedHospitalId: Int): ArrayList<ColleagueListObject>? {
    val tempUserShift = mSharedPreferenceManager.getStoredTempShiftColleagues()
    val managedShiftTypes = mSharedPreferenceManager.getCachedManagedShiftsTypes()
    // Create a custom list to display the shifts
    val colleagueListObjectArrayList = ArrayList<ColleagueListObject>()
    // Shifts form the outer loop, so a colleague with three kept shifts yields three rows, one
    // under each shift's label.
    for (overlapShift in tempUserShift) {
      for (colleague in colleagues) {
        if (colleague.userId == overlapShift.userId && overlapShift.userId != mDataManager?.currentUserId) {
          // Get the appropriate managed shift type for the respective shift
          var managedShiftLabel: String? = null
          // A shift with no type id, or with an id not among the cached managed types, leaves the
          // label null, and its section label then omits the type.
          if (overlapShift.managedShiftTypeId != null) {
            for (managedShiftType in managedShiftTypes) {
              if (overlapShift.managedShiftTypeId == managedShiftType.managedShiftTypeId) {
                managedShiftLabel = managedShiftType.label
                break
              }
            }
          }
          // Both selected ids must be set and both must equal the shift's ids; otherwise the
          // filtered worksites list decides.
          val worksiteApplied = selectedDepartmentId != -1 && selectedHospitalId != -1 &&
                  (overlapShift.departmentId == selectedDepartmentId && overlapShift.hospitalId == selectedHospitalId)
          var worksitesFiltersApplied = false
          // Also reached when a selection exists but this shift is elsewhere, so the filter list
          // can still admit the shift.
          if (!worksiteApplied) {
            val filteredWorksitesList = mHelperController.getFilteredWorksitesList()
            // A non-null empty filter list admits every shift and a null list admits none;
            // otherwise the shift needs an entry matching both department and hospital.
            worksitesFiltersApplied = filteredWorksitesList != null && filteredWorksitesList.isEmpty()
            if (filteredWorksitesList != null) {
              for (worksite in filteredWorksitesList) {
                if (worksite.departmentId == overlapShift.departmentId && worksite.hospitalId == overlapShift.hospitalId) {
                  worksitesFiltersApplied = true
                  break
                }
              }
            }
          }
          if (worksiteApplied || worksitesFiltersApplied) {
            val objectItem = getShiftSectionLabel(managedShiftLabel, overlapShift!!)
            objectItem.colleague = colleague
            objectItem.startDate = overlapShift.start
            objectItem.endDate = overlapShift.end
            colleagueListObjectArrayList.add(objectItem)
          }
        }
      }
    }
    // A header is inserted below whenever a row's label differs from the previous row's, so a
    // label split apart by the date sort gets a header at each run.
    val sortedList = CollectionsUtils.sortColleaguesByLabel(
      colleagueListObjectArrayList
    )
    val sortedByDateList = CollectionsUtils.sortColleaguesByDate(sortedList)
    mColleagueListObjects = ArrayList()
    var lastItem = ""
    // Each header takes isYourShift from the first row of its run; labels A, A, B give header A,
    // row, row, header B, row.
    for (objectItem in sortedByDateList) {
      if (lastItem != objectItem?.label) {
        lastItem = objectItem?.label.toString()
        val labelItem = ColleagueListObject()
        labelItem.label = (lastItem)
        labelItem.isYourShift = objectItem?.isYourShift == true
        mColleagueListObjects?.add(labelItem)
      }
      val itemObject = ColleagueListObject()
      itemObject.colleague = objectItem?.colleague
      mColleagueListObjects?.add(itemObject)
    }
    return mColleagueListObjects
  }

  /**
   * Builds an unattached row labelled with day of week, month/day and start–end time, with the
   * shift type inserted after the date when given. Minutes are padded and hours are not: a 7:05
   * start, a 19:30 end and type "day" end in ", DAY, 7:05 - 19:30".
   */
  @Throws(ParseException::class)
  private fun getShiftSectionLabel(currentShiftType: String?, overlapShift: OverlappingShift ): ColleagueListObject {
    val dateStart = overlapShift.start
    val dateEnd = overlapShift.end
    val calendarStart = Calendar.getInstance()
    val calendarEnd = Calendar.getInstance()
    // Throws ParseException when a start or end string does not match this pattern. Parsing and
    // both calendars use the default time zone, so the wall-clock fields come back as written.
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    calendarStart.time = sdf.parse(dateStart)
    calendarEnd.time = sdf.parse(dateEnd)
    val objectItemDate = ColleagueListObject()
    // isYourShift keeps its default when the data manager is detached or returns null.
    mDataManager?.getShiftByStartAndEndDate(overlapShift)?.let {
      objectItemDate.isYourShift = it
    }
    if (currentShiftType != null) {
      // Calendar months are zero-based, hence the +1; getDayOfWeek receives Calendar's DAY_OF_WEEK
      // value, 1 for Sunday through 7.
      objectItemDate.label = Constants.getDayOfWeek(calendarStart[Calendar.DAY_OF_WEEK]).uppercase(Locale.getDefault()) + ", " +
                      (calendarStart[Calendar.MONTH] + 1) + "/" + calendarStart[Calendar.DAY_OF_MONTH] +
                      ", " + currentShiftType.uppercase(Locale.getDefault()) + ", " + calendarStart[Calendar.HOUR_OF_DAY] +
                      ":" + StringUtils.leftPad(calendarStart[Calendar.MINUTE].toString(), 2, '0') +
                      " - " + calendarEnd[Calendar.HOUR_OF_DAY] + ":" + StringUtils.leftPad(
                calendarEnd[Calendar.MINUTE].toString(),
                2,
                '0'
              )
    } else objectItemDate.label = Constants.getDayOfWeek(calendarStart[Calendar.DAY_OF_WEEK]).uppercase(Locale.getDefault()) +
              ", " + (calendarStart[Calendar.MONTH] + 1) + "/" + calendarStart[Calendar.DAY_OF_MONTH] +
              ", " + calendarStart[Calendar.HOUR_OF_DAY] + ":" + StringUtils.leftPad(
              calendarStart[Calendar.MINUTE].toString(),
              2,
              '0'
            ) + " - " + calendarEnd[Calendar.HOUR_OF_DAY] + ":" + StringUtils.leftPad(
              calendarEnd[Calendar.MINUTE].toString(),
              2,
              '0'
            )
    return objectItemDate
  }

  /**
   * Returns true when any row holding a colleague has the same user id as the given row's
   * colleague; header rows are skipped. A given row without a colleague has a null id, which
   * matches any listed colleague whose user id is null.
   */
  private fun isExistInList(combineList: ArrayList<ColleagueListObject>, objectItem: ColleagueListObject): Boolean {
    for (obj in combineList) {
      if (obj?.colleague != null) {
        val colleagueId = obj?.colleague?.userId
        val colleagueId1 = objectItem.colleague?.userId
        if (colleagueId == colleagueId1) {
          // ID Exist already
          return true
        }
      }
    }
    // new ID
    return false
  }

  /**
   * Pools shared worksites, shared hospitals and remote worksites into one list; a null colleague,
   * or all three lists null, gives an empty pool and so false.
   */
  private fun getMatchingSharedWorksite(colleague: Colleague?, selectedDepartmentId: Int, selectedHospitalId: Int): Boolean {
    val sharedWorksitesList = ArrayList<Worksite>()
    colleague?.sharedWorksites?.let { sharedWorksitesList.addAll(it) }
    colleague?.sharedHospitals?.let { sharedWorksitesList.addAll(it) }
    colleague?.remoteWorksites?.let { sharedWorksitesList.addAll(it) }
    return isMatchingColleagueWorksite(sharedWorksitesList, selectedDepartmentId, selectedHospitalId)
  }

  /**
   * Returns true as soon as any worksite in the pool passes; an empty or null pool gives false.
   */
  private fun isMatchingColleagueWorksite(worksitesList : ArrayList<Worksite>?, selectedDepartmentId: Int, selectedHospitalId: Int): Boolean {
    val listHidden: ArrayList<HiddenWorksite>? = mHelperController?.getFilteredWorksitesList()
    return if (!BaseValidator.isEmptyOrNull(worksitesList) && worksitesList != null) {
      for (worksite in worksitesList) {
        // With a selection, only an exact department-and-hospital match counts and the filter list
        // is ignored.
        if (selectedDepartmentId != -1 && selectedHospitalId != -1) {
          if (worksite.departmentId != null && worksite.departmentId == selectedDepartmentId && worksite.hospitalId != null && worksite.hospitalId == selectedHospitalId) {
            return true;
          }
        } else {

          // With the all-worksites filter off, a worksite must match a filtered entry on both ids.
          // A null app context yields null rather than false, so it takes the branches below.
          if (NurseGridApplication.appContext?.let { WorksitesDataSharedPreference.getInstance(it).getAllworksitesFilterStatus() } == false) {
            if (!BaseValidator.isEmptyOrNull(listHidden)) {
              for (worksitesHidden in listHidden!!) {
                if (worksite.departmentId == worksitesHidden.departmentId && worksite.hospitalId == worksitesHidden.hospitalId) {
                  return true;
                }
              }
            }
          } else if (!BaseValidator.isEmptyOrNull(listHidden)) {
            // With the filter on and a non-empty filtered list, matching either the department id
            // or the hospital id is enough.
            for (worksitesHidden2 in listHidden!!) {
              if (worksite.departmentId == worksitesHidden2.departmentId || worksite.hospitalId == worksitesHidden2.hospitalId) {
                return true;
              }
            }
          } else {
            // With the filter on and the filtered list empty or null, the first worksite admits
            // the colleague.
            return true;
          }
        }
      }
      return false;
    } else {
      return false
    }
  }

  /**
   * Splits the stored colleagues list, favorites not included, by whether any given shift carries
   * the colleague's user id and is not the current user's. colleagueType 0 returns the in-shift
   * list and any other value returns the rest. A colleague is added once per matching shift, so
   * two matching shifts give two entries. The result is never null.
   */
  fun getColleagueLists(overlappingShifts: ArrayList<OverlappingShift>, colleagueType: Int): ArrayList<Colleague>? {
    val tempArrayList = ArrayList<Colleague>()
    val notInShiftColleaguesList = ArrayList<Colleague>()
    val colleaguesPayload = mSharedPreferenceManager.getStoredUserColleaguesData()
    var allColleagues: ArrayList<Colleague>? = null
    if (colleaguesPayload != null) {
      allColleagues = colleaguesPayload.colleagues
    }
    if (allColleagues != null && !Utility.isNullOrEmpty(allColleagues)) {
      for (colleague in allColleagues) {
        var isColleagueIn = false
        for (`object` in overlappingShifts) {
          if (!(`object`.userId == null || colleague.userId != `object`.userId)) {
            if (mDataManager?.currentUserId != `object`.userId) {
              tempArrayList.add(colleague)
              isColleagueIn = true
            }
          }
        }
        if (!isColleagueIn) {
          notInShiftColleaguesList.add(colleague)
        }
      }
    }
    return if (colleagueType == 0) tempArrayList else notInShiftColleaguesList
  }

  /**
   * After this, view updates are skipped and current-user comparisons run against null.
   */
  override fun detach() {
    mView = null
    mDataManager = null
  }

  /**
   * Read from shared preferences on every access, so it returns the last shift stored by
   * setSelectedOverlapShift.
   */
  val selectedDepartment: OverlappingShift?
    get() {
    return mSharedPreferenceManager.getStoreTemporarySelectedWorksite()
  }

  fun setSelectedOverlapShift(shift: OverlappingShift?) {
    mSharedPreferenceManager.storeTemporarySelectedWorksite(shift)
  }
}
