// Stand-in for AppsFlyer's deep-link listener (com.appsflyer:af-android-sdk): an ad-attribution
// service that isn't run here (see AppsFlyerLib, which delivers no deep links).
package com.appsflyer.deeplink;

public interface DeepLinkListener {

    void onDeepLinking(DeepLinkResult result);
}
