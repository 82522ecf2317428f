// Stand-in for the Google Places SDK's Place (see api/Places for why): a place fetched from the
// built-in records. Of the fields a request can name, the app reads only the location, so only
// that one has a getter; it is null unless LAT_LNG was requested. LatLng is the real maps class.
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    /**
     * The real SDK's Field has many more constants; only these five exist here.
     */
    public enum Field {
        ID,
        NAME,
        ADDRESS,
        ADDRESS_COMPONENTS,
        LAT_LNG
    }

    @Nullable
    private final LatLng latLng;

    public Place(@Nullable LatLng latLng) {
        this.latLng = latLng;
    }

    @Nullable
    public LatLng getLatLng() {
        return latLng;
    }
}
