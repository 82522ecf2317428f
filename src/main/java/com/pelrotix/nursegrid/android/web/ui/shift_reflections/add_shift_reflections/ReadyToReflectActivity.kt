/*
 * Shows the ready-to-reflect screen for the shift whose id arrives in the SELECTED_SHIFT_ID extra.
 * With a valid id it caches a fresh ShiftReflection for that shift; otherwise it opens the
 * calendar and finishes. The get started button picks the next step from a saved reflections flag
 * and launches it through resultLauncher. A cancel result from that step also closes this screen,
 * so cancels travel back up the chain. A WebView inside a sliding panel shows the privacy policy,
 * logs an event for each navigation it intercepts, and collapses the panel on one landing page.
 */
package com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflection
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ReadyToReflectLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.examine_emotions.ExamineEmotionsActivity
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import io.embrace.android.embracesdk.WebViewClientSwazzledHooks

class ReadyToReflectActivity : ShiftReflectionBaseActivity() {
    private var mBinding: ReadyToReflectLayoutBinding? = null
    private var shiftId: Int? = null

    /**
     * Only RESULT_CANCELED is handled, and any other result leaves this screen open.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.ready_to_reflect_layout)
        shiftId = intent.getIntExtra("SELECTED_SHIFT_ID", -1)
        // finish does not stop onCreate, so on this path the listeners and the WebView below are
        // still set up.
        if (shiftId == -1) {
            val calendarIntent = Intent(mContext, CalendarActivity::class.java)
            startActivity(calendarIntent)
            finish()
        } else {
            updateReflectionCacheData()
        }
        setUpClickListeners()
        setWebView()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Replacing the intent keeps later getIntent reads in line with the new extras; shiftId
        // and the cached reflection are refreshed here.
        shiftId = intent?.getIntExtra("SELECTED_SHIFT_ID", -1)
        // A null intent leaves shiftId null rather than -1, so the cache update runs and the
        // reflection keeps its default shiftId.
        if (shiftId == -1) {
            startActivity(Intent(mContext, CalendarActivity::class.java))
            finish()
        } else {
            updateReflectionCacheData()
        }
    }

    /**
     * Builds a new ShiftReflection carrying only the shift id and passes it to
     * SharedPreferenceManager.storeShiftReflection.
     */
    private fun updateReflectionCacheData() {
        val shiftReflection = ShiftReflection()
        if (shiftId != null) {
            shiftReflection.shiftId = shiftId!!
        }
        SharedPreferenceManager(mContext).storeShiftReflection(shiftReflection)
    }


    private fun navigateToReflectionEmoticons() {
        val intent = Intent(mContext, ReflectionStepDescriptorActivity::class.java)
        intent.putExtra("reflection_step_level",0)
        resultLauncher.launch(intent)
    }


    private fun navigateToExamineEmotionsActivity() {
        val intent = Intent(mContext, ExamineEmotionsActivity::class.java)
        resultLauncher.launch(intent)
    }

    private fun setUpClickListeners() {
        mBinding?.getStartedButton?.setOnClickListener {
            fireMixpanelEvent(R.string.ready_to_reflect_event, null)
            // When reflectionsStatus is false, the user goes to ReflectionStepDescriptorActivity
            // at step level 0. When it is true, the user goes straight to ExamineEmotionsActivity.
            // Both paths launch through resultLauncher.
            val isStatus: Boolean = NGSharedPrefsHelper(mContext).reflectionsStatus
            if (!isStatus) {
                navigateToReflectionEmoticons()
            } else {
                navigateToExamineEmotionsActivity()
            }
        }

        mBinding?.closeButton?.setOnClickListener { finish() }

        mBinding?.readyToReflectMessage2?.setOnClickListener { displaySlidingBar() }

        mBinding?.toolbarWrapperTextview?.setOnClickListener {
            hideSlidingBar()
        }
    }

    private fun setWebView() {
        val webview = mBinding?.webview
        webview?.webChromeClient = WebChromeClient()
        webview?.isVerticalScrollBarEnabled = true
        webview?.isHorizontalScrollBarEnabled = true
        webview?.isClickable = true
        webview?.settings?.run {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            setDisabledActionModeMenuItems(WebSettings.MENU_ITEM_NONE)
        }
        webview?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The Embrace hook runs before the superclass, so the SDK receives each page
                // start.
                WebViewClientSwazzledHooks._preOnPageStarted(view, url, favicon)
                super.onPageStarted(view, url, favicon)
            }

            // Returning true tells the WebView the URL is handled here. It is then loaded into the
            // same WebView by hand, after logging a privacy policy view event with this screen as
            // its source.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val eventProperties: MutableMap<String, String> = HashMap()
                eventProperties[resources.getString(R.string.source_event_property)] = getString(R.string.ready_to_reflect_source)
                fireMixpanelEvent(R.string.view_privacy_policy_event, eventProperties)
                webview?.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Only a page whose URL contains this marker collapses the panel, and other pages
                // leave it as it is.
                if (url.contains("thank-manager-landing-page"))
                    hideSlidingBar()
            }
        }
        val privacyPolicyUrl = getString(R.string.ng_privacy_url)
        webview?.loadUrl(privacyPolicyUrl)
    }

    private fun hideSlidingBar() {
        mBinding?.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
    }

    private fun displaySlidingBar() {
        // Anchors the panel at 0.8 of its range. Each call registers one more slide listener, and
        // every registered listener forces COLLAPSED once the offset reaches 0.
        mBinding?.slidingLayout?.anchorPoint = 0.8f
        mBinding?.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
        mBinding?.slidingLayout?.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) {
                if (slideOffset == 0f)
                    mBinding?.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            }

            override fun onPanelStateChanged(
                panel: View,
                previousState: SlidingUpPanelLayout.PanelState,
                newState: SlidingUpPanelLayout.PanelState
            ) {
            }
        })
    }

}
