/*
 * Holds the form state and remote calls for adding an employer and for saving, updating and
 * removing a healthcare work-history entry. Each remote operation launches a coroutine in
 * viewModelScope, posts a loading Resource to its own LiveData, calls NGDataManager and posts the
 * result there as success. A thrown error is parsed by ErrorUtils and posted to the shared status
 * LiveData instead, so that operation's own LiveData stays at loading. Views fill the form through
 * the setters first; the save, update and add-employer calls then read those values back when they
 * run.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.CountriesResponse
import com.pelrotix.nursegrid.android.web.data.model.HealthcareWorkHistoryResponse
import com.pelrotix.nursegrid.android.web.data.model.NewEmployerResponse
import com.pelrotix.nursegrid.android.web.data.model.Profession
import com.pelrotix.nursegrid.android.web.data.model.ProfessionsListResponse
import com.pelrotix.nursegrid.android.web.data.model.SpecialtiesListResponse
import com.pelrotix.nursegrid.android.web.data.model.Specialty
import com.pelrotix.nursegrid.android.web.data.model.WorkSetting
import com.pelrotix.nursegrid.android.web.data.model.WorkSettingsListResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import com.pelrotix.nursegrid.android.web.util.WorksiteUtils

import kotlinx.coroutines.launch

class WorkHistoryViewModel(private val mDataManager: NGDataManager, private val sharedPreferenceManager: SharedPreferenceManager): ViewModel() {

    /**
     * Shared error channel for every request in this class. It receives Resource.error, or null
     * when ErrorUtils.parseError returns null, because the let then yields null and null is
     * posted.
     */
    val status = MutableLiveData<Resource<String>>()
    /**
     * The private response LiveData are handed out through the getters below as MutableLiveData,
     * not LiveData, so any holder can also write to them.
     */
    private val countriesListResponse = MutableLiveData<Resource<CountriesResponse>>()
    val addNewEmployerResponse = MutableLiveData<Resource<NewEmployerResponse>>()
    private val professionTitlesListResponse = MutableLiveData<Resource<ProfessionsListResponse>>()
    private val specialtiesListResponse = MutableLiveData<Resource<SpecialtiesListResponse>>()
    private val workSettingsListResponse = MutableLiveData<Resource<WorkSettingsListResponse>>()
    private val workHistoryResponse = MutableLiveData<Resource<HealthcareWorkHistoryResponse>>()
    /**
     * Only removeWorkHistory writes here; save and update both post into workHistoryResponse.
     */
    val removeWorkHistoryResponse = MutableLiveData<Resource<BaseResult>>()

    /**
     * Picker records supply only their ids to save and update; a record never set sends a null id.
     */
    private var professionRecord: Profession? = null
    private var specialtyRecord: Specialty? = null
    private var workSettingRecord: WorkSetting? = null

    /**
     * Form fields are written with setValue in the setters, so those setters must run on the main
     * thread; the getters expose them as read-only LiveData.
     */
    private val _employerName = MutableLiveData<String>()
    private val _employerCity = MutableLiveData<String>()
    private val _employerState = MutableLiveData<String>()
    private val _employerCountry = MutableLiveData<String>()
    /**
     * Can hold null, since setEmployerZipCode accepts Int? and the value is forwarded as-is to
     * addNewEmployer.
     */
    private val _employerZipCode = MutableLiveData<Int>()
    private val _employerCountryId = MutableLiveData<Int>()
    private val _employerAddress = MutableLiveData<String>()
    private val _jobTitle = MutableLiveData<String>()
    private val _jobHeadline = MutableLiveData<String>()
    private val _employmentType = MutableLiveData<String>()
    private val _specialty = MutableLiveData<String>()
    private val _setting = MutableLiveData<String>()
    private val _startDate = MutableLiveData<String>()
    private val _endDate = MutableLiveData<String>()
    /**
     * Read as false when never set.
     */
    private val _currentlyDoNotWorkHere = MutableLiveData<Boolean>()
    private val _jobDescription = MutableLiveData<String>()
    private val _healthcareRelatedJobEnabled = MutableLiveData<Boolean>()

    /**
     * Public and passed unchanged, null included, to addNewEmployer, saveHealthcareWorkHistory and
     * updateWorkHistory.
     */
    var employerId: Int? = null
    var hospitalId: Int? = null
    /**
     * Server-bound dates, kept apart from the display strings in _startDate and _endDate; only
     * these formatted values are sent.
     */
    private var formattedStartDate: String? = null
    private var formattedEndDate: String? = null

    val employmentTypeIndex = MutableLiveData<Int>()

    private val healthcareRelatedJobControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    /**
     * Posted by the click handlers below so the view can open the matching date picker.
     */
    val startDateDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()
    val endDateDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    fun getCountriesResponse(): MutableLiveData<Resource<CountriesResponse>> = countriesListResponse
    fun getProfessionTitlesResponse(): MutableLiveData<Resource<ProfessionsListResponse>> = professionTitlesListResponse
    fun getSpecialitiesResponse(): MutableLiveData<Resource<SpecialtiesListResponse>> = specialtiesListResponse
    fun getWorkSettingsResponse(): MutableLiveData<Resource<WorkSettingsListResponse>> = workSettingsListResponse
    fun getSaveHealthcareWorkHistoryResponse(): MutableLiveData<Resource<HealthcareWorkHistoryResponse>> = workHistoryResponse

    /**
     * Loads the country list into countriesListResponse; on failure only status changes.
     */
    fun getCountries() {
        viewModelScope.launch {
            // Loading goes out before the call so observers can show progress; postValue delivers
            // it asynchronously on the main thread.
            countriesListResponse.postValue(Resource.loading(null))
            try {
                val zones = mDataManager.getCountries()
                countriesListResponse.postValue(Resource.success(zones))
            } catch (e: Throwable) {
                status.postValue(
                    ErrorUtils.parseError(e)?.let {
                        Resource.error(it, null)
                    }
                )
            }
        }
    }

    /**
     * Creates an employer from the form fields; zip code, country id and employerId may be null
     * and are passed through unchanged.
     */
    fun addNewEmployer() {
        viewModelScope.launch {
            addNewEmployerResponse.postValue(Resource.loading(null))
            try {
                // A missing name, city or state skips the request and posts a null success
                val apiResponse = getEmployerName().value?.let {
                    getEmployerCity().value?.let { it1 ->
                        getEmployerState().value?.let { it2 ->
                            mDataManager.addNewEmployer(it,
                                employerId, it1, it2, getEmployerZipCode().value, getEmployerCountryId().value)
                        }
                    }
                }
                // When a required field was missing, apiResponse is null and this still posts
                // success, so observers must handle success with null data.
                addNewEmployerResponse.postValue(Resource.success(apiResponse))
            } catch (e: Throwable) {
                // Any throwable from the request, network or parsing, ends up here and is reported
                // only through status.
                status.postValue(
                    ErrorUtils.parseError(e)?.let {
                        Resource.error(it, null)
                    }
                )
            }
        }
    }

    /**
     * Loads profession titles; same loading, success, status pattern as getCountries.
     */
    fun getJobTitles() {
        viewModelScope.launch {
            professionTitlesListResponse.postValue(Resource.loading(null))
            try {
                val titles = mDataManager.getProfessions()
                professionTitlesListResponse.postValue(Resource.success(titles))
            } catch (e: Throwable) {
                status.postValue(
                    ErrorUtils.parseError(e)?.let {
                        Resource.error(it, null)
                    }
                )
            }
        }
    }

    /**
     * Loads specialties into specialtiesListResponse.
     */
    fun getSpecialities() {
        viewModelScope.launch {
            specialtiesListResponse.postValue(Resource.loading(null))
            try {
                val titles = mDataManager.getSpecialties()
                specialtiesListResponse.postValue(Resource.success(titles))
            } catch (e: Throwable) {
                status.postValue(
                    ErrorUtils.parseError(e)?.let {
                        Resource.error(it, null)
                    }
                )
            }
        }
    }

    /**
     * Loads work settings into workSettingsListResponse.
     */
    fun getWorkSettings() {
        viewModelScope.launch {
            workSettingsListResponse.postValue(Resource.loading(null))
            try {
                val settings = mDataManager.getWorkSettings()
                workSettingsListResponse.postValue(Resource.success(settings))
            } catch (e: Throwable) {
                status.postValue(
                    ErrorUtils.parseError(e)?.let {
                        Resource.error(it, null)
                    }
                )
            }
        }
    }

    /**
     * Creates a work-history entry from the form. setFormattedStartDate, setJobTitle and
     * setEmploymentType must be called first, otherwise no request is made and success with null
     * data is posted.
     */
    fun saveHealthcareWorkHistory() {
        viewModelScope.launch {
            workHistoryResponse.postValue(Resource.loading(null))
            try {
                // A missing start date, job title or employment type skips the request and posts a null success
                val response = formattedStartDate?.let { startDate ->
                    getJobTitle().value?.let { title ->
                        getEmploymentType().value?.let { type ->
                            mDataManager.saveHealthcareWorkHistory(
                                getHealthcareRelatedJobEnabled().value ?: false, title, WorksiteUtils.formatEmploymentTypeString(
                                    type
                                ), employerId, hospitalId, professionRecord?.professionId,
                                specialtyRecord?.specialtyId, workSettingRecord?.workSettingId, startDate,
                                formattedEndDate ?: "", getCurrentlyDoNotWorkHere().value ?: false,
                                getJobDescription().value ?: "", getJobHeadline().value ?: ""
                            )
                        }
                    }
                }
                // Shares workHistoryResponse with updateWorkHistory, so one observer handles both
                // the save and the update outcome.
                workHistoryResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                status.postValue(
                    ErrorUtils.parseError(e)?.let {
                        Resource.error(it, null)
                    }
                )
            }
        }
    }

    /**
     * Edits the entry with workHistoryId using the same required fields and defaults as
     * saveHealthcareWorkHistory, but it sends no healthcare-related flag.
     */
    fun updateWorkHistory(workHistoryId: Int) {
        viewModelScope.launch {
            workHistoryResponse.postValue(Resource.loading(null))
            try {
                // Missing start date, job title or employment type skips the request and posts a
                // null success, as in save.
                val response = formattedStartDate?.let { startDate ->
                    getJobTitle().value?.let { title ->
                        getEmploymentType().value?.let { type ->
                            mDataManager.updateHealthcareWorkHistory(workHistoryId,
                                title, WorksiteUtils.formatEmploymentTypeString(type), employerId,
                                hospitalId, professionRecord?.professionId, specialtyRecord?.specialtyId,
                                workSettingRecord?.workSettingId, startDate, formattedEndDate ?: "",
                                getCurrentlyDoNotWorkHere().value ?: false, getJobDescription().value ?: "",
                                getJobHeadline().value ?: "")
                        }
                    }
                }
                workHistoryResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                status.postValue(
                    ErrorUtils.parseError(e)?.let {
                        Resource.error(it, null)
                    }
                )
            }
        }
    }

    /**
     * Deletes the entry with workHistoryId and posts the server result to
     * removeWorkHistoryResponse.
     */
    fun removeWorkHistory(workHistoryId: Int) {
        viewModelScope.launch {
            removeWorkHistoryResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.removeWorkHistory(workHistoryId)
                removeWorkHistoryResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                status.postValue(
                    ErrorUtils.parseError(e)?.let {
                        Resource.error(it, null)
                    }
                )
            }
        }
    }

    fun getEmployerName(): LiveData<String> = _employerName
    fun setEmployerName(name: String) {
        _employerName.value = name
    }

    fun getEmployerCity(): LiveData<String> = _employerCity
    fun setEmployerCity(city: String) {
        _employerCity.value = city
    }

    fun getEmployerState(): LiveData<String> = _employerState
    fun setEmployerState(state: String) {
        _employerState.value = state
    }

    fun getEmployerCountry(): LiveData<String> = _employerCountry
    fun setEmployerCountry(country: String) {
        _employerCountry.value = country
    }

    fun getEmployerZipCode(): LiveData<Int> = _employerZipCode
    /**
     * Passing null clears the zip code, which then goes to addNewEmployer as null.
     */
    fun setEmployerZipCode(code: Int?) {
        _employerZipCode.value = code
    }

    fun getEmployerCountryId(): LiveData<Int> = _employerCountryId
    fun setEmployerCountryId(countryId: Int) {
        _employerCountryId.value = countryId
    }

    fun getEmployerAddress(): LiveData<String> = _employerAddress
    fun setEmployerAddress(address: String) {
        _employerAddress.value = address
    }

    fun getJobTitle(): LiveData<String> = _jobTitle
    fun setJobTitle(title: String) {
        _jobTitle.value = title
    }

    fun getJobHeadline(): LiveData<String> = _jobHeadline
    fun setJobHeadline(jobHeadline: String) {
        _jobHeadline.value = jobHeadline
    }

    fun getEmploymentType(): LiveData<String> = _employmentType
    fun setEmploymentType(type: String) {
        _employmentType.value = type
    }

    fun getSpecialty(): LiveData<String> = _specialty
    /**
     * Stores the specialty's display name only; the id sent to the server comes from
     * setSpecialityRecord.
     */
    fun setSpeciality(name: String) {
        _specialty.value = name
    }

    fun getSetting(): LiveData<String> = _setting
    /**
     * Display text only; the id sent comes from setSettingsRecord.
     */
    fun setSetting(value: String) {
        _setting.value = value
    }

    fun getStartDate(): LiveData<String> = _startDate
    /**
     * Display value only; the request reads formattedStartDate, so setFormattedStartDate must also
     * be called.
     */
    fun setStartDate(date: String) {
        _startDate.value = date
    }

    fun getEndDate(): LiveData<String> = _endDate
    fun setEndDate(date: String) {
        _endDate.value = date
    }

    fun getJobDescription(): LiveData<String> = _jobDescription
    fun setJobDescription(description: String) {
        _jobDescription.value = description
    }

    fun getCurrentlyDoNotWorkHere(): LiveData<Boolean> = _currentlyDoNotWorkHere
    /**
     * Writes _currentlyDoNotWorkHere; save and update send it as the currently-not-working flag.
     */
    fun setCurrentWorkStatus(status: Boolean) {
        _currentlyDoNotWorkHere.value = status
    }

    fun getHealthcareRelatedJobEnabled(): LiveData<Boolean> = _healthcareRelatedJobEnabled
    fun setHealthcareRelatedJobEnabled(status: Boolean) {
        _healthcareRelatedJobEnabled.value = status
    }

    /**
     * Replaces any earlier pick; save and update read professionId from it when they run.
     */
    fun setProfessionRecord(record: Profession) {
        professionRecord = record
    }

    fun setSpecialityRecord(record: Specialty) {
        specialtyRecord = record
    }

    fun setSettingsRecord(record: WorkSetting) {
        workSettingRecord = record
    }

    /**
     * postValue lets this be called from any thread; the event is delivered later on the main
     * thread.
     */
    fun handleStartDateClickAction() {
        startDateDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun startDateDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> = startDateDlgControlEvent

    /**
     * Same as the start-date handler, but for endDateDlgControlEvent.
     */
    fun handleEndDateClickAction() {
        endDateDlgControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun endDateDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> = endDateDlgControlEvent

    /**
     * Required by save and update; without it both post success with null data.
     */
    fun setFormattedStartDate(date: String) {
        formattedStartDate = date
    }

    fun getFormattedStartDate(): String? = formattedStartDate

    /**
     * Optional; an unset value is sent as an empty string.
     */
    fun setFormattedEndDate(date: String) {
        formattedEndDate = date
    }

    fun getFormattedEndDate(): String? = formattedEndDate

    /**
     * Maps an employment type already in formatted form back to its position in the raw list. Each
     * entry is formatted and compared with type, and the first match wins: if formatting entry 1
     * gives type, the result is 1.
     */
    fun getEmploymentTypeIndexValue(type: String, employmentTypesList: Array<String>): Int {
        employmentTypesList.forEach {
            if (WorksiteUtils.formatEmploymentTypeString(it) == type) {
                // indexOf returns the first equal entry, which is the one the loop is on, since
                // any earlier equal entry would have matched first.
                return employmentTypesList.indexOf(it)
            }
        }
        // No match also yields 0, the same as a match on the first entry, so callers can't tell
        // the two apart.
        return 0
    }
}
