/*
 * Holds the values the flex-off swap detail layout shows, each as a private MutableLiveData behind
 * a read-only LiveData getter, so the layout can observe them but only the setters change them.
 * FlexOrCallShiftFragment fills them from a Swap in loadSwap. Setters assign value directly, so
 * they must run on the main thread, and a field that is never set stays null. The Int fields hold
 * drawable resource ids or View visibility constants such as View.VISIBLE and View.GONE.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_details.swap_processed_pending.swap_type_flex_off

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager

class FlexOrCallShiftViewModel (
    private val mDataManager: NGDataManager,
    private val sharedPrefsManager: SharedPreferenceManager
) : ViewModel() {

    /**
     * Holds the hospital name, or the unknown-hospital placeholder when the worksite has none.
     */
    private val _facilityName = MutableLiveData<String>()
    val facilityName: LiveData<String>
        get() = _facilityName

    fun setFacilityName(hospital: String) {
        _facilityName.value = hospital
    }

    /**
     * Holds the department name, or the unknown-department placeholder.
     */
    private val _departmentName = MutableLiveData<String>()
    val departmentName: LiveData<String>
        get() = _departmentName

    fun setDepartmentName(dept: String) {
        _departmentName.value = dept
    }

    /**
     * Combined label text from ShiftUtils.getEventTypeString for the swap type and the shift's
     * preceptor, charge and absent flags.
     */
    private val _shiftAttributes = MutableLiveData<String>()
    val shiftAttributes: LiveData<String>
        get() = _shiftAttributes

    fun setShiftAttributes(attr: String) {
        _shiftAttributes.value = attr
    }

    private val _managedShiftType = MutableLiveData<String>()
    val managedShiftType: LiveData<String>
        get() = _managedShiftType

    fun setManagedShiftType(type: String) {
        _managedShiftType.value = type
    }

    /**
     * Formatted date of the originating shift, or of the target shift when there is no originating
     * one.
     */
    private val _originatorDate = MutableLiveData<String>()
    val originatorDate: LiveData<String>
        get() = _originatorDate

    fun setOriginatorDate(date: String) {
        _originatorDate.value = date
    }

    private val _originatorTimeRange = MutableLiveData<String>()
    val originatorTimeRange: LiveData<String>
        get() = _originatorTimeRange

    fun setOriginatorTimeRange(time: String) {
        _originatorTimeRange.value = time
    }

    /**
     * Text from ShiftUtils.getStatusText; it is left unchanged when that returns null.
     */
    private val _swapStatusText = MutableLiveData<String>()
    val swapStatusText: LiveData<String>
        get() = _swapStatusText

    fun setSwapStatusText(time: String) {
        _swapStatusText.value = time
    }

    /**
     * Drawable resource id from ShiftUtils.getIconByType; the fragment never sets it to -1.
     */
    private val _shiftTypeImgSrc = MutableLiveData<Int>()
    val shiftTypeImgSrc: LiveData<Int>
        get() = _shiftTypeImgSrc

    fun setShiftTypeImgSrc(src: Int) {
        _shiftTypeImgSrc.value = src
    }

    private val _managedShiftTypeVisibility = MutableLiveData<Int>()
    val managedShiftTypeVisibility: LiveData<Int>
        get() = _managedShiftTypeVisibility

    fun setManagedShiftTypeVisibility(status: Int) {
        _managedShiftTypeVisibility.value = status
    }

    /**
     * Set to View.VISIBLE at the end of every loadSwap.
     */
    private var _responseStatusButtonVisibility = MutableLiveData<Int>()
    val responseStatusButtonVisibility: LiveData<Int>
        get() = _responseStatusButtonVisibility

    fun setResponseStatusButtonVisibility(status: Int) {
        _responseStatusButtonVisibility.value = status
    }

    /**
     * View.VISIBLE when the target shift has no matching stored worksite, otherwise View.GONE.
     */
    private val _outsidePrimaryWorksiteWarning = MutableLiveData<Int>()
    val outsidePrimaryWorksiteWarning: LiveData<Int>
        get() = _outsidePrimaryWorksiteWarning

    fun setOutsidePrimaryWorksiteWarning(status: Int) {
        _outsidePrimaryWorksiteWarning.value = status
    }
}
