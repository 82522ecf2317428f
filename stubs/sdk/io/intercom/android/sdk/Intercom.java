// Stand-in for the Intercom SDK (io.intercom.android:intercom-sdk), the support-chat service. The
// served SDK's dependency tree doesn't resolve and pulls in libraries that can't be linked here,
// so this one takes the calls; the chat itself is not available.
package io.intercom.android.sdk;

import android.app.Application;
import android.util.Log;

import io.intercom.android.sdk.identity.Registration;

public final class Intercom {

    private static final String TAG = "Intercom";
    private static final Intercom CLIENT = new Intercom();

    private Intercom() {
    }

    public static void initialize(Application application, String apiKey, String appId) {
    }

    public static Intercom client() {
        return CLIENT;
    }

    public void displayMessenger() {
        Log.i(TAG, "Support chat is not available.");
    }

    /**
     * A no-op here, as are logout and updateUser; the real SDK sends each to Intercom.
     */
    public void registerIdentifiedUser(Registration registration) {
    }

    public void logout() {
    }

    public void updateUser(UserAttributes userAttributes) {
    }
}
