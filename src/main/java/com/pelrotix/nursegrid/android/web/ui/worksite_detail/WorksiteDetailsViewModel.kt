/*
 * Backs a worksite detail screen by loading, adding and deleting a worksite through NGDataManager
 * and by tracking the user's edits to colour, position and employment type. Each network call runs
 * in viewModelScope, posts a loading Resource and then a success Resource to its own LiveData, and
 * sends any failure to the shared status LiveData. updateWorksiteUI or updateWorksiteUIInAddMode
 * fills the display LiveData from a worksite and reads its demographics. updateWorksite then
 * compares the edited fields with the saved worksite and launches only the update calls whose
 * values differ. Click handlers post show events that the screen observes to open dialogs.
 */
package com.pelrotix.nursegrid.android.web.ui.worksite_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Demographics
import com.pelrotix.nursegrid.android.web.data.model.Position
import com.pelrotix.nursegrid.android.web.data.model.RequestWorksiteResponse
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.model.WorksiteColor
import com.pelrotix.nursegrid.android.web.data.model.WorksiteDemographicsResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksitePositionResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksiteResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.WorksitesDataSharedPreference

import kotlinx.coroutines.launch

class WorksiteDetailsViewModel(private val mDataManager: NGDataManager) : ViewModel() {

    /**
     * Set from the add response payload or by updateWorksiteUI, and used as the target of every
     * update call. It stays 0 until one of those runs.
     */
    var mWorksiteId: Int = 0
    /**
     * Kept in "#RRGGBB" form. updateWorksiteColorsCheckStatus and
     * updateWorksiteColorSelectedStatus write it, and updateWorksiteColor sends it exactly as
     * stored.
     */
    var mColorHex: String? = null
    var isChargeTrained: Boolean = false
    /**
     * Saved employment type read from demographics. Null means none was read, and updateWorksite
     * compares it with mEmploymentTypeIndex.
     */
    var mWorksiteEmploymentTypeId: Int? = null
    /**
     * -1 means no employment type is chosen, and updateWorksite sends no employment type update
     * while it is -1.
     */
    var mEmploymentTypeIndex: Int = -1
    /**
     * The user's pick. updatePositionViewData shows it before falling back to the worksite's saved
     * position.
     */
    var mSelectedPosition: Position? = null
    var mWorksite: WorksiteResponse.SelectedWorksite? = null
    var mEmploymentTypes: Array<String>? = null
    var demographics: ArrayList<Demographics<*>>? = null
    /**
     * updateWorksiteColorsCheckStatus appends to this list without clearing it, so a second call
     * adds a second set of entries.
     */
    var worksiteColorStatusList: ArrayList<WorksiteColor> = arrayListOf()
    var activeSubscription: Boolean? = null
    /**
     * Placeholder shown for empty fields. It is null if the app context was null at construction,
     * and every setter call guarded by it is then skipped.
     */
    var requiredText: String? = NurseGridApplication.appContext?.getString(R.string.required)

    /**
     * Written only by setTellYourManagerStatus: 0 for a managed worksite and 1 otherwise.
     */
    private var tellYourManagerStatus: Int = 0
    /**
     * Shared error channel for every network call in this class. It receives null when
     * ErrorUtils.parseError returns null.
     */
    private val _status = MutableLiveData<Resource<String>>()
    val status: LiveData<Resource<String>>
        get() = _status

    /**
     * Raised by one for each update request that updateWorksite launches. This class never lowers
     * it.
     */
    var apiCallsCount = 0

    /**
     * A failure is reported on _status, not on these LiveData, so after a failed call they still
     * hold the loading Resource.
     */
    val worksiteColorUpdateResponse = MutableLiveData<Resource<WorksiteResponse>>()
    val worksiteResponse = MutableLiveData<Resource<WorksiteResponse>>()
    val worksiteDeleteResponse = MutableLiveData<Resource<RequestWorksiteResponse>>()
    val worksitePositionResponse = MutableLiveData<Resource<WorksitePositionResponse>>()
    val addWorksiteResponse = MutableLiveData<Resource<WorksiteResponse>>()
    val worksiteDemographicResponse =
        MutableLiveData<Resource<WorksiteDemographicsResponse>>()

    /**
     * The handlers below post show(true) here, and the matching getter functions return these same
     * instances.
     */
    val deleteWorksiteDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val positionSelectorDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val employemntTypeDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val learnAbtManagerDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val showMapDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    private val _hospitalName = MutableLiveData<String>()
    val hospitalName: LiveData<String>
        get() = _hospitalName

    private val _departmentName = MutableLiveData<String>()
    val departmentName: LiveData<String>
        get() = _departmentName

    private val _worksiteStreet = MutableLiveData<String>()
    val worksiteStreet: LiveData<String>
        get() = _worksiteStreet

    private val _worksiteCityState = MutableLiveData<String>()
    val worksiteCityState: LiveData<String>
        get() = _worksiteCityState

    private val _position = MutableLiveData<String>()
    val position: LiveData<String>
        get() = _position

    private val _employmentType = MutableLiveData<String>()
    val employmentType: LiveData<String>
        get() = _employmentType

    /**
     * Written by setManagedWorksite and exposed through getManagedWorksiteStatus.
     */
    private var managedWorksite = MutableLiveData<Boolean>()

    private var _isWorksiteLockedDown = MutableLiveData<Boolean>()
    val isWorksiteLockedDown: LiveData<Boolean>
        get() = _isWorksiteLockedDown

    /**
     * Written only through setShouldShowDeleteButton. Both UI fill methods reset it to false.
     */
    private var _shouldShowDeleteButton = MutableLiveData<Boolean>()

    var mWorksiteSizes: Array<String>? = null


    fun setEmploymentTypes(types: Array<String>) {
        mEmploymentTypes = types
    }

    fun setWorksiteSizes(sizes: Array<String>) {
        mWorksiteSizes = sizes
    }

    /**
     * Posts loading and then success with postValue. If the call returns before the main thread
     * runs, an observer may receive only the success.
     */
    fun getWorksite(worksiteId: Int) {
        viewModelScope.launch {
            worksiteResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.getWorksite(worksiteId)
                worksiteResponse.postValue(Resource.success(response))
            } catch (exception: Throwable) {
                val errorStr = ErrorUtils.parseError(exception)
                _status.postValue(errorStr?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Stores the new payload and its id so that a later updateWorksite targets the new worksite.
     * hospitalId is passed before departmentId, and the third argument is an empty string.
     */
    fun addWorksite(departmentId: Int, hospitalId: Int) {
        viewModelScope.launch {
            addWorksiteResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.addNewWorksite(hospitalId, departmentId, "")
                mWorksite = response?.payload
                response?.payload?.worksiteId?.let { mWorksiteId = it }

                addWorksiteResponse.postValue(Resource.success(response))
            } catch (exception: Throwable) {
                val errorStr = ErrorUtils.parseError(exception)
                _status.postValue(errorStr?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Uses the id it is given, not mWorksiteId.
     */
    fun deleteWorksite(worksiteId: Int) {
        viewModelScope.launch {
            worksiteDeleteResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.deleteWorksite(worksiteId)
                worksiteDeleteResponse.postValue(Resource.success(response))
            } catch (exception: Throwable) {
                val errorStr = ErrorUtils.parseError(exception)
                _status.postValue(errorStr?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Sends mColorHex as it reads when the coroutine runs, not as it was when updateWorksite was
     * called.
     */
    private fun updateWorksiteColor(worksiteId: Int) {
        viewModelScope.launch {
            worksiteColorUpdateResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.updateWorksiteColor(worksiteId, mColorHex)
                worksiteColorUpdateResponse.postValue(Resource.success(response))
            } catch (exception: Throwable) {
                val errorStr = ErrorUtils.parseError(exception)
                _status.postValue(errorStr?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * When no position with an id is selected, no request is made and success is posted with a
     * null response.
     */
    private fun updateWorksitePosition(worksiteId: Int) {
        viewModelScope.launch {
            worksitePositionResponse.postValue(Resource.loading(null))
            try {
                val response =
                    mSelectedPosition?.positionId?.let { mDataManager.setWorksitePosition(worksiteId, it) }
                worksitePositionResponse.postValue(Resource.success(response))
            } catch (exception: Throwable) {
                val errorStr = ErrorUtils.parseError(exception)
                _status.postValue(errorStr?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Sends a single demographic key/value pair for mWorksiteId. updateWorksite uses it only for
     * "employmentTypeId".
     */
    private fun updateWorksitePositionDetails(key: String, value: String) {
        viewModelScope.launch {
            worksiteDemographicResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.setUserWorksiteDemographics(mWorksiteId, key, value)
                worksiteDemographicResponse.postValue(Resource.success(response))
            } catch (exception: Throwable) {
                val errorStr = ErrorUtils.parseError(exception)
                _status.postValue(errorStr?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Gives the screen the same LiveData that handleDeleteButtonClick posts to.
     */
    fun deleteWorksiteDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return deleteWorksiteDlgControlEvent
    }

    fun positionSelectorDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return positionSelectorDlgControlEvent
    }

    fun employmentTypeDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return employemntTypeDlgControlEvent
    }

    fun learnManagerDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return learnAbtManagerDlgControlEvent
    }

    fun showMapDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return showMapDlgControlEvent
    }

    /**
     * Every setter here uses setValue, so this must be called on the main thread. mWorksite is
     * assigned before updatePositionViewData because that method falls back to mWorksite.position.
     * The !! throws if the worksite has no id.
     */
    fun updateWorksiteUI(
        worksite: WorksiteResponse.SelectedWorksite,
        activeSubscription: Boolean?

    ) {
        setShouldShowDeleteButton(false)
        mWorksite = worksite
        mWorksiteId = mWorksite?.worksiteId!!
        demographics = mWorksite?.demographics

        this.activeSubscription = activeSubscription

        updateLockedWorksiteStatus()

        updatePositionViewData()

        worksite.hospitalName?.let { setHospitalName(it) }
        worksite.departmentName?.let { setDepartmentName(it) }

        worksite.address?.streetAddress1?.let { setWorksiteStreet(it) }
        // String interpolation turns a missing part into the text "null". For example, city
        // "Austin", state "TX" and postal code "78701" give "Austin, TX 78701", while a missing
        // city gives "null, TX 78701".
        val cityState =
            "${worksite.address?.city}, ${worksite.address?.state} ${worksite.address?.postalCode}"
        setWorksiteCityState(cityState)

        // Shows the placeholder first. updateWorksiteDemographicsDetails then replaces it when
        // demographics hold an employment type.
        requiredText?.let { setEmploymentType(it) }

        updateWorksiteDemographicsDetails()
    }


    /**
     * Demographics come from mWorksite, which addWorksite sets, not from the argument. The
     * argument supplies only the names and the address.
     */
    fun updateWorksiteUIInAddMode(worksite: Worksite) {
        setShouldShowDeleteButton(false)
        demographics = mWorksite?.demographics

        updateLockedWorksiteStatus()

        updatePositionViewData()

        worksite.hospitalName?.let { setHospitalName(it) }
        worksite.departmentName?.let { setDepartmentName(it) }

        worksite.streetAddress1?.let { setWorksiteStreet(it) }
        val cityState = "${worksite.city}, ${worksite.state} ${worksite.postalCode}"
        setWorksiteCityState(cityState)

        requiredText?.let { setEmploymentType(it) }

        updateWorksiteDemographicsDetails()
    }

    /**
     * Sets the locked flag to true only when a stored staff pool id equals the stored locked-down
     * worksite id. A null or -1 locked id counts as none. It never sets the flag to false, so an
     * earlier true stays.
     */
    private fun updateLockedWorksiteStatus() {
        val listOfStaffPools =
            if (NurseGridApplication.appContext != null) {
                UserDataSharedPrefsHelper.getInstance(NurseGridApplication.appContext!!)
                    ?.getListOfStaffPools()
            } else {
                null
            }

        val lockedWorksiteId =
            NurseGridApplication.appContext?.let {
                WorksitesDataSharedPreference.getInstance(it).getLockedDownWorksite()
            }

        if (listOfStaffPools != null &&
            listOfStaffPools.isNotEmpty() &&
            !(lockedWorksiteId == null || lockedWorksiteId == -1)
        ) {
            for (staffPool in listOfStaffPools) {
                if (lockedWorksiteId != null && (staffPool?.staffPoolId == lockedWorksiteId)) {
                    setWorksiteLockedDown(true)
                    return
                }
            }
        }
    }

    /**
     * Priority order is the user's selection first, then the worksite's saved position (which also
     * becomes the selection), then the placeholder.
     */
    private fun updatePositionViewData() {
        if (mSelectedPosition != null && mSelectedPosition?.title != null) {
            setPosition(mSelectedPosition?.title!!)
        } else if (mWorksite?.position != null && mWorksite?.position?.title != null) {
            mSelectedPosition = mWorksite?.position
            mWorksite?.position?.title?.let { setPosition(it) }
        } else {
            requiredText?.let { setPosition(it) }
        }
    }

    /**
     * The saved colour is stored without "#", so the prefix comes from R.string.hash, and an empty
     * saved colour falls back to "#4797DE". For example, the int 0xFF4797DE gives "ff4797de", then
     * "4797de", then "#4797DE", which matches that default and is marked selected. Call this only
     * after the worksite is set.
     */
    fun updateWorksiteColorsCheckStatus(worksiteColorsHexCodes: ArrayList<Int>) {
        mColorHex = if (mWorksite?.colorHex.isNullOrEmpty()) {
            "#4797DE"
        } else {
            NurseGridApplication.appContext?.getString(R.string.hash) + mWorksite?.colorHex
        }
        for (i in worksiteColorsHexCodes) {
            // drop the alpha byte, keep RRGGBB
            val colorHexCode =
                "#" + Integer.toHexString(i).substring(2).uppercase()
            val worksiteColorStatus = WorksiteColor(colorHexCode, false)

            if (colorHexCode.uppercase() == mColorHex) {
                worksiteColorStatus.isSelected = true
            }
            worksiteColorStatusList.add(worksiteColorStatus)
        }
    }

    /**
     * The colour check compares against "#" plus the saved value, so a saved colour of null
     * becomes "#null" and always differs. Requests are only launched here, and their results
     * arrive later on the response LiveData.
     */
    fun updateWorksite() {
        if (mColorHex != null) {
            val savedColorHexCode = "#${mWorksite?.colorHex}"
            if (mColorHex != savedColorHexCode) {
                apiCallsCount++
                updateWorksiteColor(mWorksiteId)
            }
        }

        if (mWorksite?.position == null && position.value != null) {
            if (!position.equals(requiredText)) {
                apiCallsCount++
                updateWorksitePosition(mWorksiteId)
            }
        } else if (mWorksite?.position != null && !(position.equals(mWorksite?.position?.title))) {
            apiCallsCount++
            updateWorksitePosition(mWorksiteId)
        }

        // employmentype update conditions
        if (mEmploymentTypeIndex != -1) {
            // With no saved type, any chosen index is sent. Otherwise it is sent only when it
            // differs from the saved one. The index goes out as a decimal string, so 2 becomes
            // "2".
            if (mWorksiteEmploymentTypeId == null) {
                apiCallsCount++
                updateWorksitePositionDetails(
                    "employmentTypeId",
                    mEmploymentTypeIndex.toString()
                )
            } else {
                if (mEmploymentTypeIndex != mWorksiteEmploymentTypeId) {
                    apiCallsCount++
                    updateWorksitePositionDetails(
                        "employmentTypeId",
                        mEmploymentTypeIndex.toString()
                    )
                }
            }
        }
        // Cleared as soon as the requests are launched, before any response arrives.
        isDataChanged = false
    }

    /**
     * The employment type value is cast to Double, and a value that is not a Double throws. For
     * example, 2.0 becomes index 2 and shows mEmploymentTypes[2], while -1.0 or a null value shows
     * the placeholder. Both tracked indices are still set when mEmploymentTypes is null, even
     * though only the placeholder is shown.
     */
    private fun updateWorksiteDemographicsDetails() {
        if (demographics != null) {
            demographics?.forEach {
                if (it.key == "employmentTypeId") {
                    it.value?.let { it1 ->
                        val value = it1 as Double
                        val index: Int = if (value == -1.0) {
                            -1
                        } else {
                            value.toInt()
                        }
                        mWorksiteEmploymentTypeId = index
                        mEmploymentTypeIndex = index
                        var showRequiredText = false
                        val employmentTypes = mEmploymentTypes

                        if (index != -1 &&
                            employmentTypes != null
                        ) {
                            val empType = employmentTypes[index]
                            empType.let { it2 -> setEmploymentType(it2) }
                        } else {
                            showRequiredText = true
                        }
                        if (showRequiredText) {
                            requiredText?.let { it2 -> setEmploymentType(it2) }
                        }
                    } ?: kotlin.run {
                        requiredText?.let { it1 -> setEmploymentType(it1) }
                    }

                } else if (it.key == "isChargeTrained") {
                    // The value is cast to Boolean, so any other type throws.
                    it.value?.let { it1 -> isChargeTrained = it1 as Boolean }
                }
            }
        }
    }

    /**
     * Event Handlers
     */

    fun handlePositionClick() {
        // postValue lets this be called from any thread, and the dialog opens once the screen's
        // observer runs.
        positionSelectorDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun handleEmploymentTypeClick() {
        employemntTypeDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun handleDeleteButtonClick() {
        deleteWorksiteDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun handleGetDirectionClick() {
        showMapDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    //load map
    fun handleOnMapReady(googleMap: GoogleMap, latLng: LatLng?) {
        if (latLng != null) {
            val loc = MarkerOptions().position(latLng)
            googleMap.addMarker(loc.title("${getWorksite()?.hospitalName} - ${getWorksite()?.departmentName}"))
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    15.0f
                )
            )
            googleMap.animateCamera(
                CameraUpdateFactory.zoomIn()
            )
            // Animates the zoom to 15 over 2000 ms.
            googleMap.animateCamera(
                CameraUpdateFactory.zoomTo(15.0f),
                2000,
                null
            )
        }
    }

    fun setShouldShowDeleteButton(shouldShowDeleteButton: Boolean) {
        // Wrapping the value in a new MutableLiveData and reading it back stores the same value as
        // assigning it directly.
        this._shouldShowDeleteButton.value = MutableLiveData(shouldShowDeleteButton).value
    }

    fun setWorksiteLockedDown(worksiteLockedDown: Boolean) {
        this._isWorksiteLockedDown.value = worksiteLockedDown
    }

    fun getManagedWorksiteStatus(): MutableLiveData<Boolean> {
        return managedWorksite
    }

    /**
     * Also sets tellYourManagerStatus, inverted: managed gives 0.
     */
    fun setManagedWorksite(mManagedWorksite: Boolean) {
        managedWorksite.value = mManagedWorksite
        setTellYourManagerStatus(mManagedWorksite)
    }

    fun setTellYourManagerStatus(mTellYourManagerStatus: Boolean) {
        this.tellYourManagerStatus = if (mTellYourManagerStatus) 0 else 1
    }

    fun setEmploymentType(employmentType: String) {
        this._employmentType.value = employmentType
    }

    fun getSelectedPosition(): Position? {
        return mSelectedPosition
    }

    fun setPosition(position: String) {
        this._position.value = position
    }

    fun setHospitalName(hospitalName: String) {
        this._hospitalName.value = hospitalName
    }

    fun setDepartmentName(departmentName: String) {
        this._departmentName.value = departmentName
    }

    fun setWorksiteStreet(worksiteStreet: String) {
        this._worksiteStreet.value = worksiteStreet
    }

    fun setWorksiteCityState(worksiteCityState: String) {
        this._worksiteCityState.value = worksiteCityState
    }

    fun getEmploymentTypeIndex(): Int {
        return mEmploymentTypeIndex
    }

    fun setEmploymentTypeIndex(index: Int) {
        this.mEmploymentTypeIndex = index
    }

    fun setWorksitePosition(position: Position?) {
        this.mSelectedPosition = position
    }

    fun getWorksite(): WorksiteResponse.SelectedWorksite? {
        return mWorksite
    }

    /**
     * The screen sets this on edits. updateWorksite clears it.
     */
    fun setDataChangedStatus(status: Boolean) {
        this.isDataChanged = status
    }

    fun isUnSavedDataExists(): Boolean {
        return isDataChanged
    }

    /**
     * Declared after the methods, but it is initialised in the constructor, so it is false before
     * any method can read it.
     */
    var isDataChanged: Boolean = false

    /**
     * The first currently selected entry is cleared before the lookup, so the matched entry always
     * flips from false to true, even when it was the one just cleared. If no entry matches,
     * nothing is selected but mColorHex still takes the new code.
     */
    fun updateWorksiteColorSelectedStatus(colorHexCode: String) {
        mColorHex = colorHexCode
        worksiteColorStatusList.find {
            it.isSelected
        }?.isSelected = false

        worksiteColorStatusList.find {
            it.worksiteColor == colorHexCode
        }?.isSelected?.let {
            worksiteColorStatusList.find { colorStatus ->
                colorStatus.worksiteColor == colorHexCode
            }?.isSelected = !it
        }
    }

    /**
     * Returns -1 when no colour is selected, for example before updateWorksiteColorsCheckStatus
     * has run.
     */
    fun getSelectedWorksiteColorPosition(): Int {
        return worksiteColorStatusList.indexOfFirst {
            it.isSelected
        }
    }
}
