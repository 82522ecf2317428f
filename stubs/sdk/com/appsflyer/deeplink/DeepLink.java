// Stand-in for AppsFlyer's deep link (com.appsflyer:af-android-sdk): an ad-attribution service
// that isn't run here (see AppsFlyerLib, which delivers no deep links).
package com.appsflyer.deeplink;

import androidx.annotation.Nullable;

public class DeepLink {

    @Nullable
    private final String deepLinkValue;

    public DeepLink(@Nullable String deepLinkValue) {
        this.deepLinkValue = deepLinkValue;
    }

    @Nullable
    public String getDeepLinkValue() {
        return deepLinkValue;
    }
}
