// Stand-in for the Google Places SDK (com.google.android.libraries.places): the served versions
// have another API, so this is a small working replacement. Its client answers autocomplete and
// place fetches from a built-in list of place records (LocalPlacesClient) instead of Google.
package com.google.android.libraries.places.api;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static volatile boolean initialized;

    private Places() {
    }

    /** The key is not checked: the records are answered locally. */
    public static synchronized void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Like the real SDK, a client can only be made once Places has been initialized. */
    public static PlacesClient createClient(@Nullable Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        // The context is never used here, whereas the real SDK builds its client from the given
        // context.
        return new LocalPlacesClient();
    }
}
