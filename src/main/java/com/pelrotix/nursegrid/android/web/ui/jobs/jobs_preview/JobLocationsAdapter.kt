/*
 * Shows places as "city, state" rows in a RecyclerView and runs a Google Places autocomplete
 * search through the Filterable interface. Filtering sends a US-only prediction request. Its
 * success callback clears the shown rows and, for each prediction that has a place id, passes that
 * id and the prediction's primary text to GPlacesPermissionUtils along with the registered
 * GooglePlaceFetchListener. Rows are added only through addItem, which skips a place whose city
 * and state both match an existing row. If no fetch listener has been set, predictions still
 * arrive but no place lookups start.
 */
package com.pelrotix.nursegrid.android.web.ui.jobs.jobs_preview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.data.model.GooglePlace
import com.pelrotix.nursegrid.android.web.databinding.JobLocationItemBinding
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.location.RecentLocationSearchListener
import com.pelrotix.nursegrid.android.web.util.GPlacesPermissionUtils
import com.pelrotix.nursegrid.android.web.util.GooglePlaceFetchListener

/**
 * typeFilters limits which kinds of places the autocomplete request returns; by default that is
 * "establishment".
 */
class JobLocationsAdapter(
    val mContext: Context,
    val typeFilters: ArrayList<String> = arrayListOf<String>("establishment"),
    val onClick: (GooglePlace) -> Unit
) : RecyclerView.Adapter<JobLocationsAdapter.ViewHolder>(),
    Filterable {

    /**
     * One Places client is created per adapter, from the context passed in, and is reused for
     * every request.
     */
    private val placesClient: PlacesClient = Places.createClient(mContext)
    /**
     * Holds the latest predictions. Each successful request replaces them, but rows are never
     * drawn from this list.
     */
    private var resultList: ArrayList<AutocompletePrediction> = arrayListOf()

    /**
     * Backs the rows: getItemCount and onBindViewHolder read from it, and addItem and the success
     * callback change it.
     */
    private var placesList: ArrayList<GooglePlace> = arrayListOf()

    private var searchResultListener: RecentLocationSearchListener? = null
    private var googlePlaceFetchListener: GooglePlaceFetchListener? = null

    class ViewHolder(val binding: JobLocationItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            JobLocationItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.apply {
            val binding = holder.binding
            val place = placesList[position]
            binding.root.setOnClickListener {
                // The click listener captures this row's place, so the callback gets the bound
                // GooglePlace rather than looking it up by position later.
                onClick(place)
            }
            var stateCode = place.state
            // A full state name found in Constants.states is shown in its mapped short form. Any
            // other name is shown unchanged.
            if (stateCode != null) {
                stateCode = getStateAbbreviation(stateCode)
            }
            binding.jobTypeTextview.text = place.city + ", " + stateCode
        }

    }

    override fun getItemCount(): Int {
        return placesList.size
    }

    fun addItem(googlePlace: GooglePlace) {
        //prevent duplicate city and state entry
        for (item in this.placesList) {
            // A row counts as a duplicate only when both fields match, so the same city in a
            // different state is still added.
            if ((item.city == googlePlace.city) && (item.state == googlePlace.state)) {
                return
            }
        }

        this.placesList.add(googlePlace)
        notifyDataSetChanged()
    }

    fun clearPlacesList() {
        // This does not notify the adapter, so rows already on screen stay until the next notify
        // call.
        this.placesList.clear()
    }


    fun initSearchResultListener(searchResultListenerContext: RecentLocationSearchListener) {
        searchResultListener = searchResultListenerContext
    }

    fun updateGooglePlaceFetchListener(listener: GooglePlaceFetchListener) {
        googlePlaceFetchListener = listener
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            /**
             * Android runs this method on a worker thread, while publishResults runs on the main
             * thread.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val filterResults = FilterResults()
                // getPredictions returns before its request finishes, and the success callback
                // fills this list later.
                resultList = getPredictions(constraint)
                filterResults.values = resultList
                filterResults.count = resultList.size
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                notifyDataSetChanged()
            }
        }
    }

    private fun getPredictions(constraint: CharSequence): java.util.ArrayList<AutocompletePrediction> {
        val resultList = java.util.ArrayList<AutocompletePrediction>()
        // A new session token is made on every call, so each query string is its own autocomplete
        // session.
        val token = AutocompleteSessionToken.newInstance()

        val request = FindAutocompletePredictionsRequest.builder()
            .setCountries("US")
            .setTypesFilter(typeFilters)
            .setSessionToken(token)
            .setQuery(constraint.toString())
            .build()

        val autocompletePredictions =
            placesClient.findAutocompletePredictions(request)

        autocompletePredictions.addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
            this.resultList.clear()
            this.placesList.clear()
            notifyDataSetChanged()
            this.resultList.addAll(response.autocompletePredictions)
            // This fills the local list that getPredictions returned to performFiltering.
            resultList.addAll(response.autocompletePredictions)
            if (response.autocompletePredictions.isEmpty()) {
                // With zero predictions, the listener is told the search was empty and no lookups
                // follow.
                googlePlaceFetchListener?.onFetchPlaceEmpty()
            }

            for (prediction in response.autocompletePredictions) {
                val placeId = prediction.placeId
                googlePlaceFetchListener?.also { listener ->
                    val primaryText = prediction.getPrimaryText(null)
                    placeId?.let {
                        // A lookup starts only when both a listener and a place id exist. The
                        // result goes to that listener.
                        GPlacesPermissionUtils.getPlaceUsingPlaceId(
                            it,
                            primaryText.toString(),
                            listener
                        )
                    }
                }

            }

        }.addOnFailureListener { exception: Exception? ->
            if (exception is ApiException) {
                // Only ApiException failures show a message to the user. Other exceptions are
                // ignored.
                Toast.makeText(mContext, "Place not found", Toast.LENGTH_SHORT).show()
            }
        }
        return resultList
    }

    private fun getStateAbbreviation(state: String): String {

        if (Constants.states.containsKey(state)) {
            // containsKey is checked just above, so this lookup finds a value.
            return Constants.states.get(state)!!
        } else {
            return state
        }
    }
}
