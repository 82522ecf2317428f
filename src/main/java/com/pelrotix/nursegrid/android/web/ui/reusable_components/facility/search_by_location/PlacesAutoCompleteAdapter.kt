/*
 * Shows place search results in a RecyclerView and gets them from US autocomplete predictions for
 * the typed text. The filter's performFiltering calls getPredictions, which sends an asynchronous
 * Places request and returns at once. When the request succeeds, both lists are cleared and each
 * prediction that has a place id is passed to GPlacesPermissionUtils together with the registered
 * GooglePlaceFetchListener. Rows are drawn only from placesList, which only updatePlacesList adds
 * to. If no fetch listener is set, no prediction is passed on.
 */
package com.pelrotix.nursegrid.android.web.ui.reusable_components.facility.search_by_location

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.GooglePlace
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.location.RecentLocationSearchListener
import com.pelrotix.nursegrid.android.web.util.GPlacesPermissionUtils
import com.pelrotix.nursegrid.android.web.util.GooglePlaceFetchListener

/**
 * typeFilters limits the kinds of places requested and defaults to "establishment". onClick
 * receives the GooglePlace of the tapped row.
 */
class PlacesAutoCompleteAdapter(
    var mContext: Context,
    val typeFilters: ArrayList<String> = arrayListOf("establishment"),
    val onClick: (GooglePlace) -> Unit,
) : RecyclerView.Adapter<PlacesAutoCompleteAdapter.PlaceViewHolder>(), Filterable {
    /**
     * Replaced by each performFiltering call and refilled in the success callback. Nothing in this
     * adapter reads it for display.
     */
    private var mResultList: ArrayList<AutocompletePrediction> = ArrayList()
    /**
     * The single source of rows. It is cleared on each successful response and appended to by
     * updatePlacesList.
     */
    val placesList = ArrayList<GooglePlace>()
    private var googlePlaceFetchListener: GooglePlaceFetchListener? = null
    /**
     * One client is created per adapter, from mContext, at construction.
     */
    private val placesClient: PlacesClient = Places.createClient(mContext)
    private var searchResultListener: RecentLocationSearchListener? = null

    inner class PlaceViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var facilityName: TextView? = itemView.findViewById(R.id.facility_name)
        var facilityLocation: TextView? = itemView.findViewById(R.id.street_name)
        var facilityZipcode: TextView? = itemView.findViewById(R.id.city_zipcode_name)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlaceViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_facility_autocomplete, parent, false)
        return PlaceViewHolder(itemView)

    }

    override fun getItemCount(): Int {
        // RecyclerView may ask for the count many times, so the listener can fire repeatedly for
        // one search, not once per search.
        searchResultListener?.onLocationSearchResult()
        return placesList.size
    }

    override fun onBindViewHolder(
        holder: PlaceViewHolder,
        position: Int
    ) {
        val googlePlace = placesList[position]
        holder.facilityName?.text = googlePlace.placeName
        holder.facilityLocation?.text = googlePlace.streetAddress
        // For example, city "Austin", state "TX" and zipcode "78701" display as "Austin, TX
        // 78701".
        holder.facilityZipcode?.text =
            googlePlace.city + ", " + googlePlace.state + " " + googlePlace.zipcode
        holder.itemView.setOnClickListener {
            // Reads the list at click time, using the position captured when the row was bound.
            onClick(placesList[position])
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charsequence: CharSequence): FilterResults {
                val filterResults = FilterResults()
                // getPredictions returns before the response arrives, so the count set here
                // usually reflects a list that is still empty.
                mResultList = getPredictions(charsequence)
                filterResults.values = mResultList
                filterResults.count = mResultList.size
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // FilterResults are ignored here. The refresh redraws whatever placesList
                // currently holds.
                notifyDataSetChanged()
            }
        }
    }

    // The returned list is filled asynchronously once the prediction request succeeds.
    private fun getPredictions(constraint: CharSequence): ArrayList<AutocompletePrediction> {
        val resultList: MutableList<AutocompletePrediction> = ArrayList()
        // Each query gets a new session token.
        val token = AutocompleteSessionToken.newInstance()
        val request =
            FindAutocompletePredictionsRequest.builder().setCountries("US")
                .setTypesFilter(typeFilters)
                .setSessionToken(token).setQuery(constraint.toString()).build()
        val autocompletePredictions = placesClient.findAutocompletePredictions(request)
        autocompletePredictions.addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
            mResultList.clear()
            // Old rows are removed and the view refreshed before the newly resolved places are
            // added.
            placesList.clear()
            notifyDataSetChanged()
            mResultList.addAll(response.autocompletePredictions)
            resultList.addAll(response.autocompletePredictions)
            for (prediction in response.autocompletePredictions) {
                // Predictions without a place id are skipped.
                prediction?.placeId?.let {
                    googlePlaceFetchListener?.let { listener ->
                        GPlacesPermissionUtils.getPlaceUsingPlaceId(
                            it,
                            prediction.getPrimaryText(null).toString(), listener
                        )
                    }
                }
            }
        }.addOnFailureListener { e: Exception? ->
            if (e is ApiException) {
                // Only ApiException failures are logged and shown in a toast. Other exceptions
                // pass silently.
                Log.e("TAG", "Place not found: " + e.statusCode + "-->" + e.localizedMessage)
                Toast.makeText(
                    mContext,
                    "Place not found",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // The cast holds because resultList was created as an ArrayList.
        return resultList as ArrayList<AutocompletePrediction>
    }

    fun updateGooglePlaceFetchListener(listener: GooglePlaceFetchListener) {
        googlePlaceFetchListener = listener
    }

    /**
     * Each call appends one place and redraws the whole list. Nothing checks for duplicates, so
     * adding the same place twice shows two rows.
     */
    fun updatePlacesList(googlePlace: GooglePlace) {
        placesList.add(googlePlace)
        notifyDataSetChanged()
    }

    /**
     * The stored listener is called from getItemCount.
     */
    fun initSearchResultListener(searchResultListenerContext: RecentLocationSearchListener) {
        searchResultListener = searchResultListenerContext
    }
}
