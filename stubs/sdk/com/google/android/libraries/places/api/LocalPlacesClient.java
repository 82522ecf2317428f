// Part of the Google Places stand-in (see Places): the PlacesClient that answers from the place
// records it holds. Autocomplete matches every word of the query against the beginnings of the
// words of a record's name and address (case-insensitive), keeps the records of the asked
// countries and types, and returns at most five predictions. fetchPlace returns the record with
// the asked id, or fails with an ApiException when there is none.
package com.google.android.libraries.places.api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

final class LocalPlacesClient implements PlacesClient {

    private static final int MAX_PREDICTIONS = 5;
    /** The type collection "(cities)" stands for places of type "locality". */
    private static final String CITIES = "(cities)";
    private static final String LOCALITY = "locality";

    private static final List<String> HOSPITAL = Arrays.asList("hospital", "health", "establishment");
    private static final List<String> CITY = Arrays.asList(LOCALITY, "political");

    private static final List<PlaceRecord> RECORDS = Collections.unmodifiableList(Arrays.asList(
            new PlaceRecord("local-place-h01", "Harborview Community Hospital",
                    "120 Harbor St, Boston, MA 02110, USA", 42.3570, -71.0510, HOSPITAL),
            new PlaceRecord("local-place-h02", "St. Aurelia Children's Hospital",
                    "55 Beacon Park Way, Boston, MA 02115, USA", 42.3370, -71.1050, HOSPITAL),
            new PlaceRecord("local-place-h03", "Lakeshore Medical Center",
                    "400 Lakeshore Dr, Chicago, IL 60611, USA", 41.8925, -87.6170, HOSPITAL),
            new PlaceRecord("local-place-h04", "Bayou General Hospital",
                    "2100 Bayou Pkwy, Houston, TX 77030, USA", 29.7100, -95.4000, HOSPITAL),
            new PlaceRecord("local-place-h05", "Front Range Regional Hospital",
                    "800 Aspen Ave, Denver, CO 80204, USA", 39.7350, -105.0000, HOSPITAL),
            new PlaceRecord("local-place-h06", "Evergreen Medical Center",
                    "900 Cedar St, Seattle, WA 98104, USA", 47.6050, -122.3250, HOSPITAL),
            new PlaceRecord("local-place-h07", "Peachtree Memorial Hospital",
                    "1500 Magnolia Rd, Atlanta, GA 30309, USA", 33.7900, -84.3850, HOSPITAL),
            new PlaceRecord("local-place-h08", "Desert Valley Medical Center",
                    "3300 Saguaro Blvd, Phoenix, AZ 85013, USA", 33.4900, -112.0800, HOSPITAL),
            new PlaceRecord("local-place-h09", "Cumberland River Hospital",
                    "700 Riverfront Ave, Nashville, TN 37203, USA", 36.1500, -86.7900, HOSPITAL),
            new PlaceRecord("local-place-c01", "Boston", "MA, USA", 42.3601, -71.0589, CITY),
            new PlaceRecord("local-place-c02", "Chicago", "IL, USA", 41.8781, -87.6298, CITY),
            new PlaceRecord("local-place-c03", "Houston", "TX, USA", 29.7604, -95.3698, CITY),
            new PlaceRecord("local-place-c04", "Denver", "CO, USA", 39.7392, -104.9903, CITY),
            new PlaceRecord("local-place-c05", "Seattle", "WA, USA", 47.6062, -122.3321, CITY),
            new PlaceRecord("local-place-c06", "Atlanta", "GA, USA", 33.7490, -84.3880, CITY),
            new PlaceRecord("local-place-c07", "Phoenix", "AZ, USA", 33.4484, -112.0740, CITY),
            new PlaceRecord("local-place-c08", "Nashville", "TN, USA", 36.1627, -86.7816, CITY)));

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        List<String> queryWords = words(request.getQuery());
        List<AutocompletePrediction> predictions = new ArrayList<>();
        if (!queryWords.isEmpty()) {
            for (PlaceRecord record : RECORDS) {
                if (predictions.size() == MAX_PREDICTIONS) {
                    break;
                }
                // Google's service keeps the places in the asked countries; here only the country
                // list is checked, so any list without "US" drops every record.
                if (inCountries(request.getCountries())
                        && ofTypes(record, request.getTypesFilter())
                        && matches(record, queryWords)) {
                    predictions.add(new AutocompletePrediction(record.id, record.name,
                            matchedRanges(record.name, queryWords)));
                }
            }
        }
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (PlaceRecord record : RECORDS) {
            if (record.id.equals(request.getPlaceId())) {
                LatLng latLng = request.getPlaceFields().contains(Place.Field.LAT_LNG)
                        ? record.latLng : null;
                // Only the coordinates are filled in, and only when LAT_LNG is asked, where
                // Google's Place carries every asked field, such as the name or address.
                return Tasks.forResult(FetchPlaceResponse.newInstance(new Place(latLng)));
            }
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR,
                "NOT_FOUND: no place with id " + request.getPlaceId())));
    }

    /** Every record is in the US. */
    private static boolean inCountries(List<String> countries) {
        return countries.isEmpty() || countries.contains("US");
    }

    private static boolean ofTypes(PlaceRecord record, List<String> typesFilter) {
        if (typesFilter.isEmpty()) {
            return true;
        }
        for (String type : typesFilter) {
            // Here "(cities)" admits only locality records, where Google's collection also admits
            // administrative_area_level_3 places.
            if (record.types.contains(CITIES.equals(type) ? LOCALITY : type)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(PlaceRecord record, List<String> queryWords) {
        List<String> recordWords = words(record.name + " " + record.address);
        for (String queryWord : queryWords) {
            boolean found = false;
            for (String recordWord : recordWords) {
                if (recordWord.startsWith(queryWord)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** The [start, end) ranges of the name's words that begin with a word of the query. */
    private static List<int[]> matchedRanges(String name, List<String> queryWords) {
        List<int[]> ranges = new ArrayList<>();
        String lower = name.toLowerCase(Locale.US);
        int i = 0;
        while (i < lower.length()) {
            if (!Character.isLetterOrDigit(lower.charAt(i))) {
                i++;
                continue;
            }
            int end = i;
            while (end < lower.length() && Character.isLetterOrDigit(lower.charAt(end))) {
                end++;
            }
            String word = lower.substring(i, end);
            int longest = 0;
            for (String queryWord : queryWords) {
                if (word.startsWith(queryWord)) {
                    longest = Math.max(longest, queryWord.length());
                }
            }
            if (longest > 0) {
                ranges.add(new int[] {i, i + longest});
            }
            i = end;
        }
        return ranges;
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        if (text == null) {
            return words;
        }
        for (String word : text.toLowerCase(Locale.US).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    private static final class PlaceRecord {

        final String id;
        final String name;
        final String address;
        final LatLng latLng;
        final List<String> types;

        PlaceRecord(String id, String name, String address, double latitude, double longitude,
                    List<String> types) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.latLng = new LatLng(latitude, longitude);
            this.types = types;
        }
    }
}
