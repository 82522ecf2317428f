// Stand-in for the Google Places SDK's PlacesClient (see api/Places for why). Places.createClient
// returns one that answers from built-in place records.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

/**
 * The real interface also offers fetchPhoto and findCurrentPlace.
 */
public interface PlacesClient {

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request);
}
