// Stand-in for AppsFlyer's deep-link result (com.appsflyer:af-android-sdk): an ad-attribution
// service that isn't run here (see AppsFlyerLib, which delivers no deep links).
package com.appsflyer.deeplink;

import androidx.annotation.Nullable;

public class DeepLinkResult {

    public enum Status {
        FOUND,
        NOT_FOUND,
        ERROR
    }

    private final Status status;
    @Nullable
    private final DeepLink deepLink;
    @Nullable
    private final String error;

    public DeepLinkResult(Status status, @Nullable DeepLink deepLink, @Nullable String error) {
        this.status = status;
        this.deepLink = deepLink;
        this.error = error;
    }

    public Status getStatus() {
        return status;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }

    /**
     * Gives the error as text, where AppsFlyer's getError gives a DeepLinkResult.Error value.
     */
    @Nullable
    public String getError() {
        return error;
    }
}
