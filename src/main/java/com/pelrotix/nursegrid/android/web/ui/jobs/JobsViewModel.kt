/*
 * Exposes the jobs screens' server calls to the UI as LiveData. Each public request method
 * launches a coroutine in viewModelScope, calls one NGDataManager method and posts the result
 * wrapped in Resource. Most calls post a loading state to the shared status stream first and send
 * their success to a stream of their own; every failure goes to status. Preferred addresses are
 * edited locally through two queues: getPreferredAddresses resets them, and
 * updatePreferredAddresses replays them as separate add and remove requests. Saved contact details
 * are read synchronously from the cached current user.
 */
package com.pelrotix.nursegrid.android.web.ui.jobs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.AllJobsLocationsResponse
import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.JobApplicationResponse
import com.pelrotix.nursegrid.android.web.data.model.JobLocationsResponse
import com.pelrotix.nursegrid.android.web.data.model.JobRecordResponse
import com.pelrotix.nursegrid.android.web.data.model.JobSearchListResponse
import com.pelrotix.nursegrid.android.web.data.model.JobsAddPreferredAddressResponse
import com.pelrotix.nursegrid.android.web.data.model.JobsPreferredAddress
import com.pelrotix.nursegrid.android.web.data.model.JobsPreferredAddressesResponse
import com.pelrotix.nursegrid.android.web.data.model.JobsRemovePreferredAddressResponse
import com.pelrotix.nursegrid.android.web.data.model.UserEmailsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserPhoneNumbersResponse
import com.pelrotix.nursegrid.android.web.data.model.UserSettingsResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Both dependencies come through the constructor, so a ViewModelProvider factory has to supply
 * them when this view model is created.
 */
class JobsViewModel (
    private val mDataManager: NGDataManager,
    private val sharedPreferenceManager: SharedPreferenceManager
): ViewModel() {

    /**
     * Set by checkForSavedContactDetails to the email whose sources carry the contact-info tag; it
     * keeps its earlier value when no email matches.
     */
    var contactEmail: UserEmailsResponse.UserEmail? = null
    var contactPhoneNumber: UserPhoneNumbersResponse.UserPhoneNumber? = null
    /**
     * City and state pairs of the addresses from the last successful getPreferredAddresses,
     * cleared and rebuilt on each such fetch.
     */
    val cityStates = ArrayList<Pair<String, String>>()
    /**
     * Pending (city, state) additions; updatePreferredAddresses sends one add request per entry,
     * and getPreferredAddresses empties the list after a successful fetch.
     */
    val newAddressQueue = ArrayList<Pair<String, String>>()
    /**
     * Pending removals; only entries with a non-null addressId lead to a request in
     * updatePreferredAddresses.
     */
    val removeAddressQueue = ArrayList<JobsPreferredAddress>()

    /**
     * The streams from here to notifyJobsResponse only ever receive success values; their loading
     * and error states go to status instead.
     */
    val jobsListApiResponse = MutableLiveData<Resource<JobSearchListResponse>>()
    val jobRecordApiResponse = MutableLiveData<Resource<JobRecordResponse>>()
    val addJobEmailApiResponse = MutableLiveData<Resource<BaseResult>>()
    val addJobPhoneApiResponse = MutableLiveData<Resource<BaseResult>>()
    val jobsLocationsResponse = MutableLiveData<Resource<JobLocationsResponse>>()
    val jobApplicationResponse = MutableLiveData<Resource<JobApplicationResponse>>()
    val allJobsLocationsResponse = MutableLiveData<Resource<AllJobsLocationsResponse>>()
    /**
     * Shared by getNotifyJobSettings and updateNotifyJobSettings, so one observer receives both
     * fetched and updated settings.
     */
    val notifyJobsResponse = MutableLiveData<Resource<UserSettingsResponse>>()
    /**
     * Common channel for loading and error states. When ErrorUtils.parseError returns null, the
     * ?.let yields null and null itself is posted.
     */
    val status = MutableLiveData<Resource<String>>()
    private var mHelper: UserDataSharedPrefsHelper? = null
    init {
        // Stays null when NurseGridApplication.appContext has not been set.
        mHelper = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper.getInstance(it) }
    }

    /**
     * Turns the location list into indexed form keys, fetches one page of jobs and posts it to
     * jobsListApiResponse.
     */
    fun getJobsList(locationsList: ArrayList<String>?, keyword: String?, pageNumber: Int){
        viewModelScope.launch {
            status.postValue(Resource.loading(null))
            try {
                val map = getJobsAddressesMap(locationsList)
                val apiResponse = mDataManager.getJobsList(map, keyword, pageNumber)
                jobsListApiResponse.postValue(Resource.success(apiResponse))
            } catch (throwable: Throwable) {
                // On failure only status changes, so jobsListApiResponse keeps whatever value it
                // last had.
                status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    fun getJobRecordDetails(jobId: Int){
        viewModelScope.launch {
            status.postValue(Resource.loading(null))
            try {
                val apiResponse = mDataManager.getJobRecordById(jobId)
                jobRecordApiResponse.postValue(Resource.success(apiResponse))
            } catch (throwable: Throwable) {
                status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    fun addJobEmail(emailId: String) {
        viewModelScope.launch {
            status.postValue(Resource.loading(null))
            try {
                val response = mDataManager.addJobContactEmail(emailId)
                addJobEmailApiResponse.postValue(Resource.success(response))
            } catch (throwable: Throwable) {
                status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    fun addjobPhone(phoneNumber: String) {
        viewModelScope.launch {
            status.postValue(Resource.loading(null))
            try {
                // Only dashes are stripped, so 555-123-4567 is sent as 5551234567, while spaces or
                // parentheses stay in the number.
                val numberWithoutDash = phoneNumber.replace("-", "")
                val response = mDataManager.addJobContactPhoneNumber(numberWithoutDash)
                addJobPhoneApiResponse.postValue(Resource.success(response))
            } catch (throwable: Throwable) {
                status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }


    fun getUsersPreferredLocations(){
        viewModelScope.launch {
            status.postValue(Resource.loading(null))
            try{
                val response = mDataManager.getJobsPreferredLocations()
                jobsLocationsResponse.postValue(Resource.success(response))
            }catch (throwable: Throwable){
                status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Unlike getUsersPreferredLocations, this asks for the locations found across all jobs and
     * posts them to allJobsLocationsResponse.
     */
    fun getLocationsFromAllJobs(){
        viewModelScope.launch {
            status.postValue(Resource.loading(null))
            try{
                val response = mDataManager.getAllJobsLocations()
                allJobsLocationsResponse.postValue(Resource.success(response))
            }catch (throwable: Throwable){
                status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    fun applyForJob(jobId: Int){
        viewModelScope.launch {
            status.postValue(Resource.loading(null))
            try{
                val response = mDataManager.applyForJob(jobId)
                jobApplicationResponse.postValue(Resource.success(response))
            }catch (throwable: Throwable){
                status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    fun updateNotifyJobSettings(notifyStatus: Boolean){
        viewModelScope.launch {
            status.postValue(Resource.loading(null))
            try {
                // Settings are sent as a JSON array of {"key", "value"} objects
                val jsonArray = JSONArray()
                val jsonObject = JSONObject()
                // The key is read from a string resource through the application context; with
                // notifyStatus true, the body is a one-element array whose object holds that key
                // and the value true.
                jsonObject.put("key", NurseGridApplication.appContext?.getString(R.string.notify_about_jobs_key))
                jsonObject.put("value", notifyStatus)
                jsonArray.put(jsonObject)
                val notifyJobsRequestBody = jsonArray.toString()

                val response = mDataManager.updateUserSettings(notifyJobsRequestBody)
                notifyJobsResponse.postValue(Resource.success(response))
            }catch (throwable: Throwable){
                status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    fun getNotifyJobSettings(){
        viewModelScope.launch {
            status.postValue(Resource.loading(null))
            try {
                val response = mDataManager.getUserSettings()
                notifyJobsResponse.postValue(Resource.success(response))
            }catch (throwable: Throwable){
                status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    private fun getJobsAddressesMap(locationsList: ArrayList<String>?): MutableMap<String, String> {
        val  map = mutableMapOf<String, String>()
        // Produces one key per state: ["CA", "TX"] becomes addresses[0][state]=CA and
        // addresses[1][state]=TX. A null or empty list gives an empty map.
        locationsList?.forEachIndexed { index: Int, state: String ->
            map["addresses[$index][state]"] = state
        }
        return map
    }

    /**
     * Unlike the streams above, these three preferred-address streams also receive their own
     * loading states, though their errors still go to status.
     */
    val preferredAddressesResponse = MutableLiveData<Resource<JobsPreferredAddressesResponse>>()
    val addPreferredAddressResponse = MutableLiveData<Resource<JobsAddPreferredAddressResponse>>()
    val removePreferredAddressResponse = MutableLiveData<Resource<JobsRemovePreferredAddressResponse>>()

    /**
     * Reloads the saved addresses and resets the local edit state, clearing both queues and
     * rebuilding cityStates from the payload.
     */
    fun getPreferredAddresses(){
        viewModelScope.launch {
            preferredAddressesResponse.postValue(Resource.loading(null))
            try{
                val response = mDataManager.getJobsPreferredAddresses()
                // Clearing happens only after the fetch returns, so a failed fetch leaves the
                // queues and cityStates as they were.
                newAddressQueue.clear()
                removeAddressQueue.clear()
                cityStates.clear()
                response?.payload?.forEach {
                    // An entry with a null city or state throws here. The catch then posts the
                    // error to status, preferredAddressesResponse stays at loading, and cityStates
                    // holds only the entries read before it.
                    val city = it.city!!
                    val state = it.state!!
                    cityStates.add(Pair(city, state))
                }
                preferredAddressesResponse.postValue(Resource.success(response))
            }catch (throwable: Throwable){
                status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    fun addPreferredAddress(city: String, state: String){
        viewModelScope.launch {
            // Assigning value below needs the main thread. That holds because viewModelScope
            // dispatches on the main thread.
            addPreferredAddressResponse.postValue(Resource.loading(null))
            try{
                val response = mDataManager.addJobsPreferredAddress(city, state)
                // Set, not posted: each add's result reaches the observer on its own, where two
                // posts before the main thread runs would arrive as one.
                addPreferredAddressResponse.value = Resource.success(response)
            }catch (throwable: Throwable){
                status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Removes one saved address by id; updatePreferredAddresses calls this once for each queued
     * removal.
     */
    fun removePreferredAddress(addressId: Int){
        viewModelScope.launch {
            removePreferredAddressResponse.postValue(Resource.loading(null))
            try{
                val response = mDataManager.removeJobsPreferredAddress(addressId)
                removePreferredAddressResponse.postValue(Resource.success(response))
            }catch (throwable: Throwable){
                status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Replays the queued edits. Each removal and each addition starts its own coroutine through
     * removePreferredAddress or addPreferredAddress, and none of them is awaited, so their replies
     * can arrive in any order. The queues are not emptied here; the next successful
     * getPreferredAddresses does that.
     */
    fun updatePreferredAddresses(){
        viewModelScope.launch {
            removeAddressQueue.forEach {
               val addressId = it.addressId
               // A queued address without an id is skipped and sends no request.
               if (addressId != null) {
                   removePreferredAddress(addressId)
               }
            }
            newAddressQueue.forEach {
               val city = it.first
               val state = it.second
               addPreferredAddress(city, state)
            }
        }
    }

    /**
     * Runs on the caller's thread against the cached current user. A match is any source whose
     * text equals the user_contact_info_tag string. The loops do not stop at a match, so the last
     * matching email or number wins. If appContext is null, the tag is null and only sources with
     * a null text match.
     */
    fun checkForSavedContactDetails(){
        mDataManager.getCurrentUser()?.emails?.forEach { email ->
            email.sources?.forEach { source ->
                if(source.source == NurseGridApplication.appContext?.getString(R.string.user_contact_info_tag)){
                   contactEmail = email
                }
            }
        }
        // Applies the same match rule to mobile numbers, calling getCurrentUser a second time and
        // setting contactPhoneNumber.
        mDataManager.getCurrentUser()?.mobileNumbers?.forEach { number ->
            number.sources?.forEach { source ->
                if(source.source == NurseGridApplication.appContext?.getString(R.string.user_contact_info_tag)){
                   contactPhoneNumber = number
                }
            }
        }
    }
}
