// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk): an ad-attribution service. The
// real SDK can't run here (its init needs Xiaomi's install-referrer library, which isn't served),
// so this one takes the calls and reports nothing; no deep link is ever delivered.
package com.appsflyer;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.deeplink.DeepLinkListener;

public class AppsFlyerLib {

    private static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setOneLinkCustomDomain(String... domains) {
    }

    public AppsFlyerLib init(String devKey, @Nullable AppsFlyerConversionListener listener,
                             Context context) {
        Log.d(TAG, "Attribution is not available; nothing will be reported.");
        return this;
    }

    public void waitForCustomerUserId(boolean wait) {
    }

    public void setAppInviteOneLink(String oneLinkId) {
    }

    /** No deep link ever arrives, so the listener is never called. */
    public void subscribeForDeepLink(DeepLinkListener listener) {
    }

    public void performOnDeepLinking(Intent intent, Context context) {
    }

    /**
     * Keeps no customer id and logs no session, where AppsFlyer's sets the customer user id and
     * reports a session.
     */
    public void setCustomerIdAndLogSession(String customerUserId, Context context) {
    }

    public void start(Context context) {
    }
}
