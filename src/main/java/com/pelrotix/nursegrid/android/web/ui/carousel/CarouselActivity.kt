/*
 * Shows a five-slide intro carousel with log-in and sign-up buttons, or sends a user who has
 * already seen the slides or is logged in straight to the landing screen. onCreate fixes the font
 * scale and window transition before super.onCreate, builds the presenter from a new API service,
 * then picks the path. loadTheCarouselScreen first reads a DOWNTIME extra that can raise a
 * maintenance or error dialog or swap in the force-update layout. It then wires the pager, tab
 * indicator and buttons. Launch intents from other screens reach this activity through
 * onNewIntent.
 */
package com.pelrotix.nursegrid.android.web.ui.carousel

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Fade
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.appsflyer.AppsFlyerLib
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.CarouselItem
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.landing.HStreamSignupActivity
import com.pelrotix.nursegrid.android.web.ui.landing.LandingActivity

class CarouselActivity : BaseActivity(), CarouselContract.MvpView {

    private var mCurrentSlideEvent = "intro_slides-welcome"

    private var mPresenter: CarouselPresenter? = null
    /**
     * Set only when DOWNTIME is 6001; it picks the force-update layout and wires its update
     * button.
     */
    private var requiresForceUpdate = false
    private var mLogInButton: Button? = null
    private var mSignUpButton: Button? = null
    private var mCarouselViewPagerAdapter: CarouselViewPagerAdapter? = null
    private var tabIndicator: TabLayout? = null
    private var screenPager: ViewPager? = null

    private var mSelectedTabIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate because a window feature must be requested before any
        // content is added.
        initFontScale()

        super.onCreate(savedInstanceState)

        val service = NGApiService.ServiceCreator.newService(Gson())
        val dataManager = Injection.provideNGDataManager(service, mContext)
        mPresenter = CarouselPresenter(this, dataManager)

        // subscribe to Braze in-app message events
        BrazeInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(applicationContext)

        //for getting deep links
        AppsFlyerLib.getInstance().performOnDeepLinking(this.intent, applicationContext)

        // determine if ready for carousel
        if (intent.data?.host != "nursegrid.onelink.me") {
            // The stored status may be null, and comparing it with true treats null as false. The
            // presenter was assigned just above, so the elvis return does not fire in this flow.
            if (restorePrefData() == true || (mPresenter?.isUserAlreadyLoggedIn() ?: return)) {
                // Posted to the main looper, so the landing launch runs about 100 ms after
                // onCreate has returned.
                Handler(Looper.getMainLooper()).postDelayed({
                    val landingIntent = Intent(applicationContext, LandingActivity::class.java)
                    // Assigning flags replaces any flags already set on this intent.
                    landingIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(landingIntent)
                    // Finishing keeps this screen out of the back stack behind the landing screen.
                    finish()
                }, 100)
            } else {
                // When the intent's host matches the deep-link host, neither branch runs and
                // onCreate sets no layout.
                loadTheCarouselScreen()
            }
        }

    }

    private fun loadTheCarouselScreen() {
        intent?.let {
            // A missing "DOWNTIME" extra reads as 0, meaning no downtime. 503 shows maintenance,
            // 5001 a forced-logout error and 6001 forces an update; any other value is ignored.
            val i = intent.getIntExtra("DOWNTIME",0)
            if (i != 0) {
                if (i == 503){
                    showMaintenanceDialogView(getString(R.string.under_maintenance))
                }else if(i == 5001){
                    showErrorView(getString(R.string.error), getString(R.string.forced_logout_message))
                }else if (i == 6001) {
                    requiresForceUpdate = true
                }
            }
        }

        // Both layouts go through the same wiring below; the ?. calls skip any view the chosen
        // layout lacks.
        if (requiresForceUpdate) {
            setContentView(R.layout.force_update)
        } else {
            setContentView(R.layout.carousel_layout)
        }

        mLogInButton = findViewById(R.id.button_log_in)
        mSignUpButton = findViewById(R.id.button_sign_up)
        tabIndicator = findViewById(R.id.tab_indicator)

        // Each item pairs a title drawable with a slide image, so the adapter's count is 5.
        val mList: MutableList<CarouselItem> = ArrayList()
        mList.add(CarouselItem(R.drawable.slide_1_title, R.drawable.carousel_slide1_image))
        mList.add(CarouselItem(R.drawable.slide_2_title, R.drawable.carousel_slide2_image))
        mList.add(CarouselItem(R.drawable.slide_3_title, R.drawable.carousel_slide3_image))
        mList.add(CarouselItem(R.drawable.slide_4_title, R.drawable.carousel_slide4_image))
        mList.add(CarouselItem(R.drawable.slide_5_title, R.drawable.carousel_slide5_image))

        // Carousel Slider Setup
        screenPager = findViewById(R.id.screen_viewpager)
        mCarouselViewPagerAdapter = CarouselViewPagerAdapter(this, mList)
        screenPager?.adapter = mCarouselViewPagerAdapter
        screenPager?.currentItem = 0
        // Creates one tab per adapter page, so the indicator shows five entries.
        tabIndicator?.setupWithViewPager(screenPager)

        // Index 0 is sent to the landing screen as SIGNUP_LOGIN_INDEX.
        mLogInButton?.setOnClickListener(View.OnClickListener { navigateToLandingScreen(0) })

        mSignUpButton?.setOnClickListener(View.OnClickListener { navigateToHstreamSignup() })

        if (requiresForceUpdate) {
            (findViewById<View>(R.id.button_update) as Button).setOnClickListener {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pelrotix.nursegrid.android.web")))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(mContext,
                        getString(R.string.android_app_upd_play_service_not_found),
                        Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        //setting the new intent to the Activiy intent
        this.intent = intent
    }

    //restore a preference
    private fun restorePrefData(): Boolean? {
        return SharedPreferenceManager(mContext).getCarouselSlidesStatus()
    }

    // Redirects to Landing Screen for the [screenIndex] index provided
    private fun navigateToLandingScreen(screenIndex: Int) {
        val landingIntent = Intent(applicationContext, LandingActivity::class.java)
        landingIntent.putExtra("SIGNUP_LOGIN_INDEX", screenIndex)
        // mSelectedTabIndex starts at 0, and no shown code changes it.
        landingIntent.putExtra("CAROUSEL_TAB_INDEX", mSelectedTabIndex) // selected slide index
        startActivity(landingIntent)
    }

    // Redirects to H-Stream sign up screen
    private fun navigateToHstreamSignup() {
        startActivity(Intent(this, HStreamSignupActivity::class.java))
    }

    override fun onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so this screen stays
        // alive.
        moveTaskToBack(true)
    }

    private fun initFontScale() {
        val configuration = resources.configuration
        // A fixed 1.2 replaces whatever font scale the user has chosen in system settings.
        configuration.fontScale = 1.2F
        //0.85 small size, 1 normal size, 1,15 big etc

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Text size follows scaledDensity, for example density 2.0 gives 1.2 × 2.0 = 2.4 pixels
        // per sp.
        metrics.scaledDensity = configuration.fontScale * metrics.density
        configuration.densityDpi = resources.displayMetrics.xdpi.toInt()
        baseContext.resources.updateConfiguration(configuration, metrics)
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        getWindow().exitTransition = Fade()
    }

}
