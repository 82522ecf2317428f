/*
 * Base class for shift reflection screens. It holds the step header views in lateinit fields that
 * each subclass must assign before calling the methods that read them. updateViewsData writes the
 * step label, title and message and marks the progress dots. updateStepDetailsViews fills a
 * separate details title and message pair. Shared helpers send analytics events and show a close
 * confirmation that ends the screen with RESULT_CANCELED.
 */
package com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections

import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils

abstract class ShiftReflectionBaseActivity : BaseActivity() {

    /**
     * Reading any of these before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stepIndicatorTextView: TextView
    lateinit var stepIndicatorMessageView: TextView
    lateinit var stepIndicatorTitleView: TextView
    lateinit var stepOptionalView: TextView
    lateinit var stepIndicatorLayoutView: LinearLayoutCompat

    /**
     * Only updateStepDetailsViews reads these two. ReflectionStepDescriptorActivity never assigns
     * them.
     */
    lateinit var stepDetailsTitleTextView: TextView
    lateinit var stepDetailsMessageTextView: TextView


    /**
     * Level 1 and unknown levels match no branch, so all three texts are set to the empty strings
     * below. Only level 5 touches stepOptionalView, and it never hides the view again.
     */
    fun updateViewsData(stepLevel: Int) {
        var stepText = ""
        var titleText = ""
        var messageText = ""

        when (stepLevel) {
            0 -> {
                // Step levels map to indicator counts one to one, except level 0, which shows 1
                // dot. Level 1 belongs to step 1 and is handled only by the details views.
                updateStepPageIndicator(1)
                stepText = getString(R.string.step_1)
                titleText = getString(R.string.emotions_title)
                messageText = getString(R.string.examine_emotions_message)
            }
            2 -> {
                updateStepPageIndicator(2)
                stepText = getString(R.string.step_2)
                titleText = getString(R.string.identify_challenges)
                messageText = getString(R.string.identify_challenges_message)

            }
            3 -> {
                updateStepPageIndicator(3)
                stepText = getString(R.string.step_3)
                titleText = getString(R.string.identify_successes)
                messageText = getString(R.string.identify_successes_message)
            }
            4 -> {
                updateStepPageIndicator(4)
                stepText = getString(R.string.step_4)
                titleText = getString(R.string.rate_your_shift)
                messageText = getString(R.string.rate_your_shift_message)
            }
            5 -> {
                updateStepPageIndicator(5)
                stepText = getString(R.string.step_5)
                titleText = getString(R.string.write_it_out)
                messageText = getString(R.string.write_it_out_message)
                stepOptionalView.visibility = View.VISIBLE
            }
        }
        stepIndicatorTextView.text = stepText
        stepIndicatorTitleView.text = titleText
        stepIndicatorMessageView.text = messageText
    }

    /**
     * Colours children viewCount down to 1 of the indicator layout. Child 0 is never changed. For
     * example, viewCount 3 recolours children 3, 2 and 1. The layout must hold ImageViews at those
     * indexes, or the cast throws.
     */
    fun updateStepPageIndicator(viewCount: Int) {

        for (index in viewCount downTo 1) {
            val imageView = stepIndicatorLayoutView.getChildAt(index) as ImageView
            val drawable = getDrawable(R.drawable.ic_reflection_step_indicator_blue)
            imageView.setImageDrawable(drawable)
        }
    }


    /**
     * Levels 0 and 1 both show the step 1 label, with different messages. Level 5 and unknown
     * levels leave the current texts unchanged, whereas updateViewsData clears them.
     */
    fun updateStepDetailsViews(stepLevel: Int) {
        when (stepLevel) {
            0 -> {
                stepDetailsTitleTextView.text = mContext.getString(R.string.step_1)
                stepDetailsMessageTextView.text =
                    mContext.getString(R.string.emotions_step_message)
            }
            1 -> {
                stepDetailsTitleTextView.text = mContext.getString(R.string.step_1)
                stepDetailsMessageTextView.text =
                    mContext.getString(R.string.emotions_rate_intensity_step_message)
            }
            2 -> {
                stepDetailsTitleTextView.text = mContext.getString(R.string.step_2)
                stepDetailsMessageTextView.text =
                    mContext.getString(R.string.step2_message)
            }
            3 -> {
                stepDetailsTitleTextView.text = mContext.getString(R.string.step_3)
                stepDetailsMessageTextView.text =
                    mContext.getString(R.string.step3_message)
            }
            4 -> {
                stepDetailsTitleTextView.text = mContext.getString(R.string.step_4)
                stepDetailsMessageTextView.text =
                    mContext.getString(R.string.step4_message)
            }
        }
    }

    /**
     * Resolves the string resource id to the event name and forwards it, together with the
     * optional properties, to AnalyticsUtils.
     */
    fun fireMixpanelEvent(eventNameId: Int, eventProperties: Map<String, String>?) {
        val eventName = mContext.getString(eventNameId)
        AnalyticsUtils.fireMixpanelEvent(eventName, eventProperties)
    }

    /**
     * The dialog is not cancelable, so back and outside taps cannot dismiss it and one of the two
     * buttons must be chosen. Continue only dismisses it. Done returns RESULT_CANCELED, which
     * ReflectionStepDescriptorActivity's launcher passes upward. The double-bang lookups throw if
     * the layout lacks either id.
     */
    fun displayCloseConfirmationDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.reflection_close_dialog_layout)
        val closeDialogContinueButton = dialog.findViewById<TextView>(R.id.continue_button)!!
        val closeDialogDoneButton = dialog.findViewById<TextView>(R.id.done_button)!!
        closeDialogContinueButton.setOnClickListener { dialog.dismiss() }
        closeDialogDoneButton.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
            dialog.dismiss()
        }
        dialog.show()
    }
}
