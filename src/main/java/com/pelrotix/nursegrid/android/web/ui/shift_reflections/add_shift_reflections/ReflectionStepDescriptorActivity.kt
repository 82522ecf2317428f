/*
 * Shows the intro screen for one shift reflection step, picked by the "reflection_step_level"
 * extra, and then opens that step's own activity. onCreate inflates the binding, hands its views
 * to the base class fields, fills them for the step and wires the buttons, in that order. Each
 * step activity is started through resultLauncher. A cancelled result is passed back to this
 * screen's caller and this screen finishes, so a close request unwinds the whole chain. Back
 * returns RESULT_OK instead.
 */
package com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.databinding.StepDescriptorLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.challengesAndSuccesses.ChallengesOrSuccessesActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.examine_emotions.ExamineEmotionsActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.rate_your_shift.RateYourShiftActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.write_it_out.WriteItOutActivity

class ReflectionStepDescriptorActivity : ShiftReflectionBaseActivity() {

    private var mBinding: StepDescriptorLayoutBinding? = null
    /**
     * Becomes -1 when the extra is missing. Level 1 has no branch here or in updateViewsData, so
     * for -1 or 1 the header texts are empty and Next does nothing.
     */
    private var stepLevel = 0

    /**
     * Registered as a field initializer so it exists before the activity starts, which the
     * activity result API requires. Only RESULT_CANCELED acts. For example, if the step 2 screen
     * ends cancelled, this screen also returns RESULT_CANCELED and finishes. Any other result
     * leaves this screen open.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_CANCELED) {
                setResult(RESULT_CANCELED)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.step_descriptor_layout)
        stepLevel = intent.getIntExtra("reflection_step_level", -1)
        // Must run before updateViewsData, because that method reads the base class lateinit
        // fields and would throw if they were still unassigned.
        updateBaseClassProperties()
        updateViewsData(stepLevel)
        setViewsClickListeners()
    }

    private fun updateBaseClassProperties() {
        stepIndicatorTextView = mBinding!!.stepTextview
        stepIndicatorMessageView = mBinding!!.reflectStepMessage
        stepIndicatorTitleView = mBinding!!.stepTitleTextview
        // The double-bang throws if the included indicator layout is absent from the binding.
        stepIndicatorLayoutView = mBinding!!.stepIndicatorLayout!!.root
        stepOptionalView = mBinding!!.stepOptionalTextview
    }

    private fun setViewsClickListeners() {
        mBinding?.stepIndicatorLayout?.backButton?.setOnClickListener {
            // Back reports RESULT_OK, so a caller using the same launcher pattern stays open
            // rather than closing too.
            setResult(RESULT_OK)
            finish()
        }
        mBinding?.stepIndicatorLayout?.closeButton?.setOnClickListener { displayCloseConfirmationDialog() }
        mBinding?.nextButton?.setOnClickListener {
            navigateToNextStep()
        }
    }

    /**
     * Maps level 0 to emotions, 2 and 3 to the shared challenges/successes screen, 4 to rating and
     * 5 to writing. Any other level is ignored.
     */
    private fun navigateToNextStep() {
        when (stepLevel) {
            0 -> {
                navigateToExamineEmotions()
            }
            2 -> {
                navigateToIdentityChallenges()
            }
            3 -> {
                navigateToIdentitySuccesses()
            }
            4 -> {
                navigateToRateYourShift()
            }
            5 -> {
                navigateToWriteItOut()
            }
        }
    }

    /**
     * No step level extra is sent, unlike the shared challenges/successes screen.
     */
    private fun navigateToExamineEmotions() {
        val intent = Intent(mContext, ExamineEmotionsActivity::class.java)
        resultLauncher.launch(intent)
    }

    private fun navigateToIdentityChallenges() {
        val intent = Intent(mContext, ChallengesOrSuccessesActivity::class.java)
        // Level 2 tells the shared ChallengesOrSuccessesActivity to run as the challenges step.
        // navigateToIdentitySuccesses sends 3 to the same class.
        intent.putExtra("reflection_step_level", 2)
        resultLauncher.launch(intent)

    }

    private fun navigateToIdentitySuccesses() {
        val intent = Intent(mContext, ChallengesOrSuccessesActivity::class.java)
        intent.putExtra("reflection_step_level", 3)
        resultLauncher.launch(intent)
    }

    private fun navigateToRateYourShift() {
        val intent = Intent(mContext, RateYourShiftActivity::class.java)
        resultLauncher.launch(intent)
    }

    private fun navigateToWriteItOut() {
        val intent = Intent(mContext, WriteItOutActivity::class.java)
        resultLauncher.launch(intent)
    }
}
