/*
 * Holds the worksite request form's fields as LiveData, fills them from a looked-up place and
 * submits them through the data manager. Each field has a private mutable holder, a getter that
 * exposes it read-only and a setter that writes it with value, so the setters belong on the main
 * thread. requestWorksite reads the current field values and posts loading and then success on the
 * response LiveData. It sends failures to the separate status LiveData. Tapping the state view
 * posts a show event that the screen can observe to open the state picker.
 */
package com.pelrotix.nursegrid.android.web.ui.add_worksite.facility.worksite_request_form

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.data.model.GooglePlace
import com.pelrotix.nursegrid.android.web.data.model.RequestWorksiteResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import kotlinx.coroutines.launch

class WorksiteRequestViewModel(private val mDataManager: NGDataManager) : ViewModel() {

    /**
     * Receives only request failures, as parsed error messages; successes never land here.
     */
    private val status = MutableLiveData<Resource<String>>()
    private val _requestWorksiteResponse = MutableLiveData<Resource<RequestWorksiteResponse>>()
    private val _worksiteName = MutableLiveData<String>()
    private val _address = MutableLiveData<String>()
    private val _city = MutableLiveData<String>()
    private val _state = MutableLiveData<String>()
    private val _zipcode = MutableLiveData<String>()

    val stateDlgControlEvent = MutableLiveData<DialogControlEvents<Boolean>>()

    fun getStatus(): LiveData<Resource<String>> = status

    fun getRequestWorksiteResponse(): MutableLiveData<Resource<RequestWorksiteResponse>> = _requestWorksiteResponse

    val worksiteName: LiveData<String>
        get() = _worksiteName

    fun setWorksiteName(facilityName: String) {
        _worksiteName.value = facilityName
    }

    fun getAddress(): LiveData<String> {
        return _address
    }

    fun setAddress(address: String) {
        _address.value = address
    }

    fun getCity(): LiveData<String> {
        return _city
    }

    fun setCityName(cityName: String) {
        _city.value = cityName
    }

    fun getStateName(): LiveData<String> {
        return _state
    }

    fun setStateName(state: String) {
        this._state.value = state
    }

    fun getZipCodeName(): LiveData<String> {
        return _zipcode
    }

    fun setZipCode(code: String) {
        _zipcode.value = code
    }

    /**
     * Copies only the place fields that are not null, so a field the place lacks keeps whatever
     * value it already held.
     */
    fun updateUIViewsData(googlePlace: GooglePlace) {
        // put facility name if it's not null
        googlePlace.placeName?.let {
            setWorksiteName(it)
        }

        // put facility address if it's not null
        googlePlace.streetAddress?.let {
            setAddress(it)
        }

        // put facility city name if it's not null
        googlePlace.city?.let {
            setCityName(it)
        }

        // put facility state name if it's not null
        googlePlace.state?.let {
            setStateName(it)
        }

        // put facility zip code if it's not null
        googlePlace.zipcode?.let {
            setZipCode(it)
        }
    }

    /**
     * Submits the entered worksite data as a worksite request
     */
    fun requestWorksite() {
        // fetch data using coroutine
        viewModelScope.launch {

            // Observers see loading before the request starts, and no later value is posted to
            // this LiveData on failure.
            _requestWorksiteResponse.postValue(Resource.loading(null))

            try {

                // Logged at VERBOSE with the literal tag shown; any unset field prints as null.
                Log.println(Log.VERBOSE, "Request parameters : ",
                    "Facility Name : " + worksiteName.value + " " + getAddress().value +
                            " City :" + getCity().value
                            + "State :" + getStateName().value + " " + getZipCodeName().value)

                // The three arguments carry five fields. For example, name "Mercy" with address "1
                // Oak St", city "Reno", and state "NV" with zip "89501" become "Mercy 1 Oak St",
                // "Reno" and "NV 89501".
                val response = mDataManager.requestWorksite(
                    "${worksiteName.value} ${getAddress().value}",
                    getCity().value.toString(),
                    "${getStateName().value} ${getZipCodeName().value}"
                )
                _requestWorksiteResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                // If parseError returns null, null itself is posted instead of an error resource.
                status.postValue(
                    ErrorUtils.parseError(e)?.let {
                        Resource.error(
                            data = null,
                            msg = it
                        )
                    }
                )
            }
        }
    }

    /**
     * Returns the same object as the public stateDlgControlEvent field.
     */
    fun worksiteStateViewDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return stateDlgControlEvent
    }

    /**
     * Will be invoked when state view will be hit
     */
    fun handleStateViewClick() {
        // post the event to show the state selection
        stateDlgControlEvent.postValue(DialogControlEvents.show(true))
    }
}
