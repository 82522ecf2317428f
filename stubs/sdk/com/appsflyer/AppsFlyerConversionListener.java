// Stand-in for AppsFlyer's conversion listener (com.appsflyer:af-android-sdk): an ad-attribution
// service that isn't run here (see AppsFlyerLib). The app passes no listener, and the stand-in
// reports no conversion data, so the type declares no callbacks.
package com.appsflyer;

public interface AppsFlyerConversionListener {
}
