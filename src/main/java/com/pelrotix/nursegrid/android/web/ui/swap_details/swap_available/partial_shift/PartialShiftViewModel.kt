/*
 * Builds the display text for a partial-shift screen from either a regular Shift or an OpenShift
 * and exposes each piece as LiveData for the view to observe. loadData fills every value. It
 * formats the start and end times, picks a shift type label, splits the worksite name into
 * hospital and department, and seeds the partial start and end times from the full range. The two
 * click handlers post show events, which the view reads through the matching getters to open the
 * start or end picker.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.partial_shift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.Resource

class PartialShiftViewModel(private val mDataManager: NGDataManager) : ViewModel() {

	/**
	 * Created anew on each loadData call from the application context, before any worksite lookup.
	 */
	private var sharedPreferenceManager: SharedPreferenceManager? = null
	private val status: MutableLiveData<Resource<String>> = MutableLiveData()
	val partialEndDateDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
	val partialStartDateDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

	private val _shiftTime = MutableLiveData<String>()
	private val _shiftDate = MutableLiveData<String>()
	private val _shiftTypeText = MutableLiveData<String>()
	private val _shiftHospital = MutableLiveData<String>()
	private val _shiftDepartment = MutableLiveData<String>()

	private val _partialStartSelectedTime = MutableLiveData<String>()
	private val _partialEndSelectedTime = MutableLiveData<String>()

	fun loadData(shift: Shift?, openShift: OpenShift?) {
		sharedPreferenceManager = SharedPreferenceManager(NurseGridApplication.appContext)
		//Shift Time

		val shiftStart = if (shift != null) {
			// A regular shift takes priority. Without one, the open shift's request times are
			// used, and a null reaches the formatter if that request is also absent.
			CalendarUtils.getFormattedCalendar(shift.start)
		} else {
			CalendarUtils.getFormattedCalendar(openShift?.openShiftRequest?.start)
		}
		val shiftEnd = if (shift != null) {
			CalendarUtils.getFormattedCalendar(shift.end)
		} else {
			CalendarUtils.getFormattedCalendar(openShift?.openShiftRequest?.end)
		}
		// The partial start and end values below are cut from this string on " - ". For a range
		// reading "A - B", start gets "A" and end gets "B".
		val shiftRange = CalendarUtils.getFormattedShiftRange(
			shiftStart,
			shiftEnd
		)
		setShiftTime(shiftRange)
		//Shift Day
		val shiftDate = CalendarUtils.getFormattedShiftDate(
			shiftStart
		)
		setShiftDate(shiftDate)

		//Shift Type
		val shiftTypeSet = if (shift != null) {
			// Type text is set here only when both isPreceptor and isCharge are non-null; otherwise
			// the default type text below is used.
			shift.isPreceptor?.let { isPreceptor ->
				shift.isCharge?.let { isCharge ->
					Constants.getEventTypeString(
						shift.shiftTypeId,
						isPreceptor,
						isCharge
					)
				}?.let { shiftType ->
					setShiftTypeText(shiftType)
				}
			}
		} else {
			null
		}
		// shiftTypeSet is null when there is no regular shift, when either flag is null, or when
		// the lookup returns null. In each case the label for type id 0 with both flags false is
		// shown.
		if (shiftTypeSet == null) {
			Constants.getEventTypeString(
				0,
				false,
				false
			)?.let { shiftType ->
				setShiftTypeText(shiftType)
			}
		}

		//Worksite name
		val worksiteName = if (shift != null) {
			sharedPreferenceManager?.getWorksiteName(
				shift.worksiteId,
				shift.hospitalId,
				shift.departmentId,
				shift.nodeId
			)
		} else {
			// For open shifts only the request's node id takes part in the lookup.
			sharedPreferenceManager?.getWorksiteName(
				null,
				null,
				null,
				openShift?.openShiftRequest?.nodeId
			)
		}
		// The hospital is the text before the first " -". For example, "General - ICU" gives
		// "General".
		worksiteName?.let { worksite ->
			val indexOfDash = worksite.indexOf(" -")
			setShiftHospital(worksite.substring(0, indexOfDash))
		}
		worksiteName?.let { worksite ->
			val indexOfDash = worksite.indexOf(" - ") + 3
			setShiftDepartment(worksite.substring(indexOfDash, worksite.length))
		}

		// Partial Start-End time
		shiftRange.split(Regex(" - ")).toTypedArray().apply {
			setPartialStartSelectedTime(this[0])
			setPartialEndSelectedTime(this[1])
		}
	}

	fun partialEndDateClickEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
		return partialEndDateDlgControlEvent
	}

	fun handlePartialEndClick() {
		// postValue lets this be called off the main thread. The event reaches observers on the
		// main thread.
		partialEndDateDlgControlEvent.postValue(DialogControlEvents.show(true))
	}

	fun partialStartDateClickEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
		return partialStartDateDlgControlEvent
	}
	fun handlePartialStartClick() {
		partialStartDateDlgControlEvent.postValue(DialogControlEvents.show(true))
	}


	//Shift Time
	fun getShiftTime(): LiveData<String> {
		return _shiftTime
	}

	fun setShiftTime(title: String) {
		// The setters use setValue, so they, and loadData, must run on the main thread.
		_shiftTime.value = title
	}

	//Shift Day
	fun getShiftDate(): LiveData<String> {
		return _shiftDate
	}

	fun setShiftDate(title: String) {
		_shiftDate.value = title
	}

	//Shift Type
	fun getShiftTypeText(): LiveData<String> {
		return _shiftTypeText
	}

	fun setShiftTypeText(title: String) {
		_shiftTypeText.value = title
	}

	//Shift Hospital
	fun getShiftHospital(): LiveData<String> {
		return _shiftHospital
	}

	fun setShiftHospital(title: String) {
		_shiftHospital.value = title
	}

	//Shift Department
	fun getShiftDepartment(): LiveData<String> {
		return _shiftDepartment
	}

	fun setShiftDepartment(title: String) {
		_shiftDepartment.value = title
	}

	//Partial Shift Start Time
	fun getPartialStartSelectedTime(): LiveData<String> {
		return _partialStartSelectedTime
	}

	fun setPartialStartSelectedTime(title: String) {
		_partialStartSelectedTime.value = title
	}

	//Partial Shift End Time
	fun getPartialEndSelectedTime(): LiveData<String> {
		return _partialEndSelectedTime
	}

	fun setPartialEndSelectedTime(title: String) {
		_partialEndSelectedTime.value = title
	}
}
