/*
 * Shows a success screen after an onboarding step and, two seconds later, opens the next
 * walkthrough step. The "navigated_from" extra is compared with localized string resources. That
 * comparison picks which image and texts replace the layout's defaults, and which step name is
 * passed on to WalkthroughLandingActivity. Adding a worksite leads to adding a shift, and adding a
 * shift leads to adding a colleague. An extra that matches neither string leaves the default views
 * and starts no navigation.
 */
package com.pelrotix.nursegrid.android.web.ui.ng_onboarding

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity

class OnboardingSuccessActivity : BaseActivity() {

    private var mNavigatedFrom: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboarding_success_layout)

        val intent = intent

        // A missing intent or extra gives null, which matches neither branch below.
        mNavigatedFrom = intent?.getStringExtra("navigated_from")

        updateScreenViews()

        // Posted only after the views are filled, so the success content is visible for 2000 ms
        // before navigating.
        Handler(Looper.getMainLooper()).postDelayed({
            navigateToNextWalkthroughScreen()
        }, 2000)
    }

    private fun updateScreenViews(){

        // The match is against the resource text in the current locale, so the sender must pass
        // that same localized string.
        if(mNavigatedFrom == getString(R.string.add_worksite)){

            findViewById<ImageView>(R.id.success_image).setImageResource(R.drawable.add_worksite_success_image)
            findViewById<TextView>(R.id.success_title).setText(R.string.added_worksite_title)
            findViewById<TextView>(R.id.success_message).setText(R.string.added_worksite_message)

        }else if (mNavigatedFrom == getString(R.string.add_your_shift)){

            findViewById<ImageView>(R.id.success_image).setImageResource(R.drawable.add_your_shift_success_image)
            findViewById<TextView>(R.id.success_title).setText(R.string.first_shift_title)
            findViewById<TextView>(R.id.success_message).setText(R.string.first_shift_message)

        }

    }

    private fun navigateToNextWalkthroughScreen(){

        if(mNavigatedFrom == getString(R.string.add_worksite)){

            val nextWalkthroughStep = getString(R.string.add_your_shift)
            navigateToWalkthroughLandingScreen(nextWalkthroughStep)

        }else if(mNavigatedFrom == getString(R.string.add_your_shift)){

            val nextWalkthroughStep = getString(R.string.add_colleague)
            navigateToWalkthroughLandingScreen(nextWalkthroughStep)

        }
    }

    private fun navigateToWalkthroughLandingScreen(nextWalkthroughStep: String){
        val intent = Intent(applicationContext, WalkthroughLandingActivity::class.java)
        // Reuses the key this activity reads, now carrying the next step, e.g. add_your_shift
        // after add_worksite.
        intent.putExtra("navigated_from", nextWalkthroughStep)
        startActivity(intent)
        // Finishing removes this screen from the back stack, so Back from the landing screen does
        // not return here.
        finish()
    }
}
