/*
 * Lets the user pick emotions from an image grid as one step of a shift reflection, keeping the
 * picked names in a list and the matching isSelected flags on the drawable entries in step. Each
 * resume reloads any stored selection and rebuilds the adapter. Each tap toggles one emotion and
 * keeps the grid's scroll position. Back and continue both store the selection, keeping stored
 * ratings. Continue also opens EmotionRateIntensityActivity, and a cancelled result from it
 * cancels this screen too.
 */
package com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.examine_emotions

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.EmotionsDrawables
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflection
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflectionEmotion
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflectionSteps
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ExamineEmotionsLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.ShiftReflectionBaseActivity
import com.pelrotix.nursegrid.android.web.util.ShiftReflectionUtils

class ExamineEmotionsActivity : ShiftReflectionBaseActivity(),
    EmotionsImageAdapter.EmotionClickListener {

    private var mBinding: ExamineEmotionsLayoutBinding? = null

    private var imagesAdapter: EmotionsImageAdapter? = null

    /**
     * Names of the selected emotions in the order they were picked; a null list counts as zero
     * selections.
     */
    private var selectedEmotionsList: ArrayList<String>? = arrayListOf()
    /**
     * Emotions last read from storage, with ratings; updateEmotionsWithRates copies those ratings
     * when caching.
     */
    private var cachedSelectedEmotionsList: ArrayList<ShiftReflectionEmotion>? = arrayListOf()
    private var emotionsDrawablesList = arrayListOf<EmotionsDrawables>()

    /**
     * First visible grid item, saved before a tap so the grid can be scrolled back after the
     * adapter is set again.
     */
    private var gridViewScrollPosition: Int? = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.examine_emotions_layout)

        emotionsDrawablesList = ShiftReflectionUtils.getEmotionsDrawableIds()

        // Must run after setContentView, since the as casts in updateBaseClassProperties throw on
        // a null binding.
        updateBaseClassProperties()
        updateStepDetailsViews(0)
        updateStepPageIndicator(1)
        setUpViewListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the rating screen, so the selection is
        // rebuilt from what was last stored.
        updateAdapterData()
    }

    private fun updateAdapterData() {
        updateViewsWithCachedData()

        updateContinueButtonVisibility()

        // Adapter
        imagesAdapter = EmotionsImageAdapter(
            mContext,
            this,
            emotionsDrawablesList
        )
        mBinding?.emotionsGridView?.setAdapter(imagesAdapter)
    }

    private fun updateBaseClassProperties() {
        this.stepDetailsTitleTextView = mBinding?.stepTextview as TextView
        this.stepDetailsMessageTextView = mBinding?.stepTitleTextview as TextView
        this.stepIndicatorLayoutView = mBinding?.stepIndicatorLayout?.root as LinearLayoutCompat
    }

    private fun setUpViewListeners() {
        mBinding?.stepIndicatorLayout?.backButton?.setOnClickListener {
            cacheReflectionStepData()
            // The current picks are stored before finishing with RESULT_OK.
            setResult(RESULT_OK)
            finish()
        }
        mBinding?.stepIndicatorLayout?.closeButton?.setOnClickListener {
            displayCloseConfirmationDialog()
        }
        mBinding?.continueButton?.setOnClickListener {
            cacheReflectionStepData()
            // The count is sent as text; a null list would give the string "null".
            val data = hashMapOf<String, String>(
                resources.getString(R.string.number_of_emotions_selection) to selectedEmotionsList?.size.toString()
            )
            fireMixpanelEvent(R.string.shift_reflection_examine_emotion_completed_event, data)

            navigateToEmotionRateIntensityActivity()
        }
    }

    private fun cacheReflectionStepData() {
        // Starts from the stored reflection, or a new one if none is stored, and changes only
        // steps.emotions before storing it again.
        val shiftReflectionModel = SharedPreferenceManager(mContext).getShiftReflection() ?: ShiftReflection()
        val shiftReflectionStepsModel = shiftReflectionModel.steps ?: ShiftReflectionSteps()
        val oldList = selectedEmotionsList?.let {
            ShiftReflectionUtils.getEmotionsWithRateList(it)
        }
        shiftReflectionStepsModel.emotions = oldList?.let {
            updateEmotionsWithRates(
                it
            )
        }
        shiftReflectionModel.steps = shiftReflectionStepsModel
        SharedPreferenceManager(mContext).storeShiftReflection(shiftReflectionModel)
    }

    private fun navigateToEmotionRateIntensityActivity() {
        val intent = Intent(mContext, EmotionRateIntensityActivity::class.java)
        intent.putExtra("emotions_names_list", selectedEmotionsList)
        resultLauncher.launch(intent)
    }

    /**
     * Declared as a property initializer so registration happens before the activity starts, as
     * registerForActivityResult requires; only RESULT_CANCELED is acted on.
     */
    private var resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_CANCELED) {
                setResult(RESULT_CANCELED)
                finish()
            }
        }

    override fun onEmotionClick(emotionName: String, position: Int) {
        val gridLayoutManager = mBinding?.emotionsGridView?.layoutManager
        // The cast throws if the grid's layout manager is not a GridLayoutManager.
        gridViewScrollPosition = (gridLayoutManager as GridLayoutManager).findFirstVisibleItemPosition()

        // With Calm selected, tapping Calm removes it and clears its flag, while tapping Tired
        // adds it and sets its flag.
        if (selectedEmotionsList?.contains(emotionName) == true) {
            selectedEmotionsList?.remove(emotionName)
            emotionsDrawablesList.firstOrNull { it.drawableName == emotionName }?.isSelected =
                false
        } else {
            emotionsDrawablesList.firstOrNull { it.drawableName == emotionName }?.isSelected = true
            selectedEmotionsList?.add(emotionName)
        }

        updateContinueButtonVisibility()

        // Adapter
        imagesAdapter?.updateEmotionsDrawableList(emotionsDrawablesList)
        mBinding?.emotionsGridView?.setAdapter(imagesAdapter)
        gridViewScrollPosition?.let {
            (mBinding?.emotionsGridView?.layoutManager as GridLayoutManager).scrollToPosition(it)
        }
    }

    private fun updateContinueButtonVisibility() {
        when {
            // Elvis binds tighter than the comparison: no picks gives alpha 0.4 and a disabled
            // button, one or more gives alpha 1 and an enabled one.
            selectedEmotionsList?.size ?: 0 > 0 -> {
                mBinding?.continueButton?.alpha = 1F
            }
            else -> {
                mBinding?.continueButton?.alpha = 0.4F
            }
        }
        mBinding?.continueButton?.isEnabled = selectedEmotionsList?.size ?: 0 > 0
        mBinding?.continueButton?.isClickable = selectedEmotionsList?.size ?: 0 > 0
    }

    private fun updateViewsWithCachedData() {
        val shiftReflectionModel = SharedPreferenceManager(mContext).getShiftReflection()
        // With nothing stored, or no stored emotions, the in-memory selection is left as it is.
        if (shiftReflectionModel != null) {
            cachedSelectedEmotionsList = shiftReflectionModel.steps?.emotions
            cachedSelectedEmotionsList?.let { emotions ->
                selectedEmotionsList = emotions.map { it.emotion } as ArrayList<String>
                emotionsDrawablesList.forEach { it.isSelected = false }
            }
            cachedSelectedEmotionsList?.forEach { emotionWithRate ->
                emotionsDrawablesList.firstOrNull { it.drawableName == emotionWithRate.emotion }?.isSelected =
                    true
            }
        }
    }

    /**
     * Mutates and returns the given list. With a cached Calm rated 3, a new list of Calm and Tired
     * gives Calm 3 while Tired keeps its value. A cached emotion that is no longer selected is not
     * carried over.
     */
    private fun updateEmotionsWithRates(emotionsList: ArrayList<ShiftReflectionEmotion>): ArrayList<ShiftReflectionEmotion> {
        cachedSelectedEmotionsList?.forEach { selectedEmotion ->
            emotionsList.forEach { emotionWithRate ->
                if (selectedEmotion.emotion == emotionWithRate.emotion) {
                    emotionWithRate.rating = selectedEmotion.rating
                }
            }
        }
        return emotionsList
    }
}
