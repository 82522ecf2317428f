// Stand-in for Embrace's WebView hook (io.embrace:embrace-android-sdk), a monitoring service that
// no registry serves. Embrace would record the page load here; the stand-in records nothing.
package io.embrace.android.embracesdk;

import android.graphics.Bitmap;
import android.webkit.WebView;

import androidx.annotation.Nullable;

public final class WebViewClientSwazzledHooks {

    private WebViewClientSwazzledHooks() {
    }

    public static void _preOnPageStarted(@Nullable WebView view, @Nullable String url,
                                         @Nullable Bitmap favicon) {
    }
}
