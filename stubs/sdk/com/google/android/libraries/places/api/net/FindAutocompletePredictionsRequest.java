// Stand-in for the Google Places SDK's FindAutocompletePredictionsRequest (see api/Places for
// why): the query, and the countries and place types the predictions are limited to (none given
// means no limit).
package com.google.android.libraries.places.api.net;

import androidx.annotation.Nullable;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FindAutocompletePredictionsRequest {

    @Nullable
    private final String query;
    private final List<String> countries;
    private final List<String> typesFilter;

    private FindAutocompletePredictionsRequest(Builder builder) {
        query = builder.query;
        countries = Collections.unmodifiableList(new ArrayList<>(builder.countries));
        typesFilter = Collections.unmodifiableList(new ArrayList<>(builder.typesFilter));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Nullable
    public String getQuery() {
        return query;
    }

    public List<String> getCountries() {
        return countries;
    }

    public List<String> getTypesFilter() {
        return typesFilter;
    }

    /**
     * The real builder also takes a location bias or restriction, an origin and a cancellation
     * token; this one offers none of them.
     */
    public static final class Builder {

        @Nullable
        private String query;
        private List<String> countries = Collections.emptyList();
        private List<String> typesFilter = Collections.emptyList();

        private Builder() {
        }

        public Builder setCountries(String... countries) {
            this.countries = Arrays.asList(countries);
            return this;
        }

        public Builder setTypesFilter(List<String> typesFilter) {
            this.typesFilter = typesFilter;
            return this;
        }

        /** The records are answered the same in every session, so the token is not kept. */
        public Builder setSessionToken(@Nullable AutocompleteSessionToken sessionToken) {
            return this;
        }

        public Builder setQuery(@Nullable String query) {
            this.query = query;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
