/*
 * Lets the user rate a shift from 1 to 10 with a seek bar, changing the image, title and message
 * for each value and saving the rating into the cached shift reflection on every change. onCreate
 * binds the layout and wires the listeners. It then gives the step views to the base class and
 * restores any cached rating, so a return visit shows the earlier choice. Continue logs an event,
 * saves the rating again and opens the next screen through one result launcher. If that screen
 * comes back cancelled, this one cancels and closes too, so the cancel passes on to its own
 * caller.
 */
package com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.rate_your_shift

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.RateYourShiftLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.ReflectionStepDescriptorActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.ShiftReflectionBaseActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.write_it_out.WriteItOutActivity
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper

class RateYourShiftActivity : ShiftReflectionBaseActivity() {

  private var mBinding: RateYourShiftLayoutBinding? = null
  /**
   * Starts at 5 to match the seek bar's initial progress. After that it changes only in
   * onProgressChanged.
   */
  private var shiftRateValue = 5

  /**
   * Only RESULT_CANCELED is acted on. Any other result from the next screen leaves this one open,
   * so the user can change the rating again.
   */
  private val resultLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(),
    ActivityResultCallback { result ->
      if (result.resultCode == Activity.RESULT_CANCELED) {
        setResult(Activity.RESULT_CANCELED)
        finish()
      }
    })

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mBinding =
      DataBindingUtil.setContentView(this, R.layout.rate_your_shift_layout)
    setUpViewListeners()
    setSeekBarChangeListener()

    // Must run after the binding is set, because the base-class step helpers called next depend on
    // these views.
    updateBaseClassProperties()

    updateStepDetailsViews(4)
    updateStepPageIndicator(4)
    // Runs after the listener is attached, so setting progress from the cache also updates
    // shiftRateValue. A cached 5 fires no change, but the field already holds 5.
    updateViewsWithCachedData()
  }

  private fun updateBaseClassProperties() {
    stepDetailsTitleTextView = mBinding!!.stepTextview
    stepDetailsMessageTextView = mBinding!!.stepTitleTextview
    stepIndicatorLayoutView = mBinding!!.stepIndicatorLayout!!.root
  }

  private fun setUpViewListeners() {
    mBinding?.stepIndicatorLayout?.backButton?.setOnClickListener {
      // Back finishes with RESULT_OK, which keeps it apart from the RESULT_CANCELED that this
      // class's launcher uses to close the whole chain.
      setResult(RESULT_OK)
      finish()
    }
    mBinding?.stepIndicatorLayout?.closeButton?.setOnClickListener {
      displayCloseConfirmationDialog()
    }

    mBinding?.continueButton?.setOnClickListener {
      setMixpanelEventContent()
      // Saving here stores the rating even if the bar was never moved, which means the default 5
      // is written.
      cacheReflectionStepData()
      navigateToWriteItOutActivity()
    }
  }

  private fun navigateToWriteItOutActivity() {
    val ngSharedPrefsHelper = NGSharedPrefsHelper.getInstance(mContext)
    // A null helper falls through to WriteItOut. The descriptor screen comes first only when
    // reflectionsStatus is false.
    if (ngSharedPrefsHelper != null && !ngSharedPrefsHelper.reflectionsStatus) {
      navigateToStepDescriptorActivity(5)
    } else {
      val intent = Intent(mContext, WriteItOutActivity::class.java)
      resultLauncher.launch(intent)
    }
  }

  private fun navigateToStepDescriptorActivity(reflectionStepLevel: Int) {
    val intent = Intent(mContext, ReflectionStepDescriptorActivity::class.java)
    intent.putExtra("reflection_step_level", reflectionStepLevel)
    resultLauncher.launch(intent)
  }

  private fun setMixpanelEventContent() {
    fireMixpanelEvent(
      R.string.reflection_shift_rate_completed_event,
      null
    )
  }

  private fun setSeekBarChangeListener() {
    // The 1..10 range matches the when cases in updateRateShiftUIViews, so every reachable value
    // has its own image and text.
    mBinding?.rateYouShiftSeekbar?.max = 10
    mBinding?.rateYouShiftSeekbar?.setMin(1)
    mBinding?.rateYouShiftSeekbar?.setProgress(5)
    mBinding?.rateYouShiftSeekbar
      ?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
          shiftRateValue = progress
          updateRateShiftUIViews(shiftRateValue)
          // Saves on every change, including each step of a drag and the restore done from
          // onCreate.
          cacheReflectionStepData()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
      })
  }

  /**
   * Values come in pairs that share a title and message but have their own image. For example, 7
   * and 8 both use the above-average text, but 8 shows ic_rate_shift_8. The initial values only
   * apply to numbers outside 1..10.
   */
  private fun updateRateShiftUIViews(progressChangedValue: Int) {
    var title = getString(R.string.an_average_shift)
    var message = getString(R.string.average_shift_message)
    var shiftDrawable = R.drawable.ic_rate_shift_5
    when (progressChangedValue) {
      1, 2 -> {
        shiftDrawable =
          if (progressChangedValue == 1) R.drawable.ic_rate_shift_1 else R.drawable.ic_rate_shift_2
        title = getString(R.string.terrible_shift)
        message = getString(R.string.terrible_shift_message)
      }
      3, 4 -> {
        shiftDrawable =
          if (progressChangedValue == 3) R.drawable.ic_rate_shift_3 else R.drawable.ic_rate_shift_4
        title = getString(R.string.below_average_shift)
        message = getString(R.string.below_average_shift_message)
      }
      5, 6 -> {
        shiftDrawable =
          if (progressChangedValue == 5) R.drawable.ic_rate_shift_5 else R.drawable.ic_rate_shift_6
        title = getString(R.string.an_average_shift)
        message = getString(R.string.average_shift_message)
      }
      7, 8 -> {
        shiftDrawable =
          if (progressChangedValue == 7) R.drawable.ic_rate_shift_7 else R.drawable.ic_rate_shift_8
        title = getString(R.string.above_average_shift)
        message = getString(R.string.above_average_shift_message)
      }
      9, 10 -> {
        shiftDrawable =
          if (progressChangedValue == 9) R.drawable.ic_rate_shift_9 else R.drawable.ic_rate_shift_10
        title = getString(R.string.excellent_shift)
        message = getString(R.string.excellent_shift_message)
      }
    }
    mBinding?.rateYourShiftImageview?.setImageDrawable(
      getDrawable(shiftDrawable)
    )
    mBinding?.shiftRateTitle?.setText(title)
    mBinding?.shiftRateMessage?.setText(message)
  }

  /**
   * This reads, changes and writes back the cached reflection. If nothing is cached, nothing is
   * written. If the reflection exists but its steps are null, it is stored back unchanged.
   */
  private fun cacheReflectionStepData() {
    val sharedPreferenceManager = SharedPreferenceManager(mContext)
    val shiftReflection = sharedPreferenceManager.getShiftReflection()
    shiftReflection?.steps?.rating = shiftRateValue
    if (shiftReflection != null) {
      sharedPreferenceManager.storeShiftReflection(shiftReflection)
    }
  }

  private fun updateViewsWithCachedData() {
    val sharedPreferenceManager = SharedPreferenceManager(mContext)
    val shiftReflection = sharedPreferenceManager.getShiftReflection()
    // The cached state is restored only when the reflection, its steps and the rating are all
    // present. Otherwise the bar stays at 5 and the texts stay as the layout defines them.
    if (shiftReflection != null && shiftReflection.steps != null && shiftReflection.steps!!.rating != null) {
      val shiftRateValue = shiftReflection.steps!!.rating!!.toInt()
      updateRateShiftUIViews(shiftRateValue)
      // Setting progress here also fires the listener, which saves this same value back to the
      // cache.
      mBinding?.rateYouShiftSeekbar?.progress = shiftRateValue
    }
  }
}
