/*
 * Gathers location and Google Places helpers used together when picking a place. Permission and
 * provider checks gate location use. getPlaceUsingPlaceId fetches a place's coordinates from the
 * Places SDK, reverse-geocodes them through getAddress and hands the resulting GooglePlace to a
 * GooglePlaceFetchListener. Two lookups choose per-environment configuration strings. Calls that
 * need a Context without taking one read the shared NurseGridApplication.appContext, so getAddress
 * and the configuration lookups return null while it is unset.
 */
package com.pelrotix.nursegrid.android.web.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.GooglePlace
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import io.embrace.android.embracesdk.Embrace
import java.io.IOException
import java.util.Locale

object GPlacesPermissionUtils {

    /**
     * Function to request access fine location permission.
     */
    fun requestAccessFineLocationPermission(activity: AppCompatActivity, requestId: Int) {
        // The user's answer arrives in the activity's onRequestPermissionsResult under requestId,
        // so the caller must match that same code there.
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestId
        )
    }

    /**
     * Function to check access fine location permission.
     */
    fun isAccessFineLocationGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Function to check location is enabled or disabled.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either provider is enough, so a device with only network location switched on still
        // counts as enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Function to open dialog to enable GPS if it is disabled.
     */
    fun showGPSNotEnabledDialog(context: Context) {
        // Back presses and outside taps do not dismiss the dialog, so the button is the only way
        // out. The button opens system location settings, but the dialog does not report whether
        // location was turned on, so isLocationEnabled has to be checked again afterwards.
        AlertDialog.Builder(context).setTitle(
            context.getString(R.string.enable_gps)
        ).setMessage(
            context.getString(R.string.required_for_this_app)
        ).setCancelable(false).setPositiveButton(
            context.getString(R.string.enable_now)
        ) { _, _ ->
            context.startActivity(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            )
        }.show()
    }

    /**
     * Function to get Geocoder Address from latitude and longitude
     */
    fun getAddress(latitude: Double, longitude: Double): android.location.Address? {
        try {
            // A null app context leaves geocoder null, which falls through to the null return
            // without throwing.
            val geocoder = NurseGridApplication.appContext?.let { Geocoder(it, Locale.getDefault()) }
            // At most one result is requested, so only the first match is ever used.
            val addresses = geocoder?.getFromLocation(latitude, longitude, 1)
            if (!addresses.isNullOrEmpty()) {
                return addresses[0]
            }
        } catch (e: IOException) {
            // Only IOException is caught; it is logged to Embrace and becomes a null result, while
            // other exceptions reach the caller.
            Embrace.getInstance()
                .logError("Error fetching address using latitude and longitude : ${e.message}")
        }
        return null
    }

    /**
     * Function to get the place from Google Places API
     * Using place id.
     */
    fun getPlaceUsingPlaceId(placeId: String, primaryText: String, mListener: GooglePlaceFetchListener) {
        val placesClient = Places.createClient(NurseGridApplication.appContext)
        // Define a field or list of fields to retrieve.
        val placeFields: MutableList<Place.Field> = mutableListOf(
            Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG
        )
        // Use the builder to create a FetchPlaceRequest.
        val request = FetchPlaceRequest.builder(placeId, placeFields).build()

        // Callbacks fire asynchronously once fetchPlace completes. If the place has no
        // coordinates, or the failure is not an ApiException, the listener gets no callback at
        // all.
        placesClient.fetchPlace(request).addOnSuccessListener { response: FetchPlaceResponse ->
            val place: Place = response.place
            place.latLng?.let { latLng ->
                val latitude = latLng.latitude
                val longitude = latLng.longitude
                val addItems: Address? = getAddress(latitude, longitude)
                // The caller's primaryText, not the place's own name, becomes placeName.
                val googlePlace = GooglePlace()
                googlePlace.placeName = primaryText
                // With a thoroughfare the street line is featureName, a space and thoroughfare, so
                // "12" and "Main St" give "12 Main St". Otherwise it is featureName alone, or null
                // when geocoding found nothing.
                if (addItems?.thoroughfare != null) {
                    googlePlace.streetAddress = addItems.featureName + " " + addItems.thoroughfare
                } else {
                    googlePlace.streetAddress = addItems?.featureName
                }
                googlePlace.city = addItems?.locality
                googlePlace.state = addItems?.adminArea
                // zipcode is never null: a missing address or postal code yields an empty string,
                // whereas city and state can stay null.
                addItems?.postalCode?.let {
                    googlePlace.zipcode = it
                } ?: run {
                    googlePlace.zipcode = ""
                }
                mListener.onFetchPlaceSuccess(googlePlace)
            }
        }.addOnFailureListener { exception: Exception ->
            if (exception is ApiException) {
                mListener.onFetchPlaceFailed()
            }
        }
    }


    /**
     * Checks the resource flags in order (the three dev variants, then stage, then prod) and
     * returns the key for the first whose text equals "prod". Returns null when none match or the
     * app context is unset.
     */
    fun getGooglePlacesAPIKey(): String? {
        var key : String? = null
        if("prod" == NurseGridApplication.appContext?.getString(R.string.whiskey_dev) ||
            "prod" == NurseGridApplication.appContext?.getString(R.string.tango_dev) ||
            "prod" == NurseGridApplication.appContext?.getString(R.string.foxtrot_dev)) {
            key = "YOUR_DEV_PLACES_API_KEY"
        } else if("prod" == NurseGridApplication.appContext?.getString(R.string.stage)) {
            key = "YOUR_STAGE_PLACES_API_KEY"
        } else if("prod" == NurseGridApplication.appContext?.getString(R.string.prod)) {
           key = "YOUR_PROD_PLACES_API_KEY"
        }
        return key
    }

    fun getGoogleServerId(): String? {
        // Starts from the dev id, so that value remains when no flag equals "prod"; the dev branch
        // below reads the same resource again.
        var googleServerId = NurseGridApplication.appContext?.getString(R.string.dev_google_server_id)
        if("prod" == NurseGridApplication.appContext?.getString(R.string.whiskey_dev) ||
            "prod" == NurseGridApplication.appContext?.getString(R.string.tango_dev) ||
            "prod" == NurseGridApplication.appContext?.getString(R.string.foxtrot_dev)) {
            googleServerId = NurseGridApplication.appContext?.getString(R.string.dev_google_server_id)
        } else if("prod" == NurseGridApplication.appContext?.getString(R.string.stage)) {
            googleServerId = NurseGridApplication.appContext?.getString(R.string.stage_google_server_id)
        }else if("prod" == NurseGridApplication.appContext?.getString(R.string.prod)) {
            googleServerId = NurseGridApplication.appContext?.getString(R.string.prod_google_server_id)
        }
        return googleServerId
    }


}
