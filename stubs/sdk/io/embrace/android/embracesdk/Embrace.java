// Stand-in for the Embrace SDK (io.embrace:embrace-android-sdk), a crash and performance
// monitoring service that no registry serves. It takes the calls; errors go to the device log.
package io.embrace.android.embracesdk;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

public final class Embrace {

    private static final String TAG = "Embrace";
    private static final Embrace INSTANCE = new Embrace();

    private Embrace() {
    }

    public static Embrace getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing, whereas the real SDK starts session and crash capture here.
     */
    public void start(Context context) {
    }

    public void logError(String message) {
        Log.e(TAG, message);
    }

    public void setUserIdentifier(@Nullable String userId) {
    }

    public void setUsername(@Nullable String username) {
    }

    public void setUserEmail(@Nullable String email) {
    }
}
