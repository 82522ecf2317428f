/*
 * Shows a web page whose URL arrives in the intent extra "INTENT_WEBVIEW_URL", in a WebView with
 * JavaScript and DOM storage on and caching off, and keeps every link inside that view. If a
 * finished page's URL contains the landing-page marker, it stores the invited-manager flag as true
 * and ends with RESULT_OK. Picking any options item stores false and ends with RESULT_CANCELED.
 * Both paths go through returnResult. If the extra is missing, the activity finishes and loads
 * nothing.
 */
package com.pelrotix.nursegrid.android.web.ui.webview

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.WebviewActivityBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity

import io.embrace.android.embracesdk.WebViewClientSwazzledHooks

class WebviewActivity : BaseActivity() {

    /**
     * Kept as a field so the WebViewClient callbacks can load through it; it is null until
     * onCreate assigns the bound view.
     */
    private var webview: WebView? = null
    /**
     * Start URL taken from the intent; it stays null when the extra is absent, and then no page is
     * loaded.
     */
    private var mAuthUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.webview_activity)

        val mActivityBinding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.webview_activity
        ) as WebviewActivityBinding

        // The toolbar comes from the included toolbar layout inside the binding.
        setSupportActionBar(mActivityBinding.toolbarWrapper.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        mActivityBinding.toolbarWrapper?.setTitle(R.string.empty_string)

        webview = mActivityBinding.webview
        webview?.webChromeClient = WebChromeClient()
        webview?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webview?.isClickable = true
        val webSettings = webview?.settings
        // Lets the page's scripts run and open windows; LOAD_NO_CACHE makes each load skip the
        // cache.
        webSettings?.javaScriptEnabled = true
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings?.domStorageEnabled = true
        // MENU_ITEM_NONE leaves every text-selection action menu item enabled.
        webSettings?.setDisabledActionModeMenuItems(WebSettings.MENU_ITEM_NONE)

        val intent = intent
        // finish() only schedules the end, so onCreate still runs to the end; mAuthUrl stays null
        // and the final load is skipped.
        if (intent.getStringExtra("INTENT_WEBVIEW_URL") != null) {
            mAuthUrl = intent.getStringExtra("INTENT_WEBVIEW_URL")
        } else {
            finish()
        }

        webview?.webViewClient = object : WebViewClient() {

            // Keep every navigation inside this WebView
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                webview?.loadUrl(url)
                return true
            }

            // Runs for each finished page load. Only a URL containing the marker string completes
            // the flow; all other pages are ignored.
            override fun onPageFinished(view: WebView, url: String) {
                if (url.contains("thank-manager-landing-page")) {
                    SharedPreferenceManager(mContext).setInvitedManager(true)
                    returnResult(Activity.RESULT_OK)
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The hook is called first, then the superclass callback.
                WebViewClientSwazzledHooks._preOnPageStarted(view, url, favicon)
                super.onPageStarted(view, url, favicon)
            }
        }

        if (mAuthUrl != null) {
            webview?.loadUrl(mAuthUrl!!)
        }
    }

    /**
     * Every options item is treated as a cancel: the flag becomes false and the caller gets
     * RESULT_CANCELED. Returning true marks the item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        SharedPreferenceManager(mContext).setInvitedManager(false)
        returnResult(Activity.RESULT_CANCELED)
        return true
    }

    /**
     * setResult must come before finish so the code reaches the caller's onActivityResult.
     */
    fun returnResult(result: Int) {
        setResult(result)
        finish()
    }

    companion object {
        /**
         * Request code for callers that start this activity for a result.
         */
        const val WEB_ACTIVITY_REQUEST_CODE = 7066
    }
}
