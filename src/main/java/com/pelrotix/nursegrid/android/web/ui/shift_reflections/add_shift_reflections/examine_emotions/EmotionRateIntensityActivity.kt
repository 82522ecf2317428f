/*
 * Lets the user rate the intensity of each emotion picked in the previous step, and saves those
 * ratings into the cached shift reflection. onCreate turns the passed names into rating items and
 * overlays any cached ratings. Only then does it build the adapter over that same list, so seek
 * bar callbacks and cached values edit one shared list. Back saves and returns RESULT_OK. Continue
 * saves, logs an event and opens the next screen; if that screen is cancelled, this activity
 * finishes as cancelled too.
 */
package com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.examine_emotions

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflectionEmotion
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflectionSteps
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ReflectionStepLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.ReflectionStepDescriptorActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.ShiftReflectionBaseActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.challengesAndSuccesses.ChallengesOrSuccessesActivity
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ShiftReflectionUtils

class EmotionRateIntensityActivity: ShiftReflectionBaseActivity(), EmotionRateIntensityAdapter.SeekBarChangeListener {

    private var mBinding: ReflectionStepLayoutBinding? = null
    private var selectedEmotionsList: ArrayList<String> = arrayListOf()
    private var emotionsNameRateList: ArrayList<ShiftReflectionEmotion> = arrayListOf()
    private var emotionRateIntensityAdapter: EmotionRateIntensityAdapter? = null
    /**
     * When a later step finishes with RESULT_CANCELED, this screen also returns RESULT_CANCELED
     * and closes, so a cancel unwinds through every step launched this way. Other result codes
     * leave it open.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if(result.resultCode == RESULT_CANCELED){
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    //region override methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.reflection_step_layout)

        // The extra must be present, because the cast to ArrayList fails when
        // getStringArrayListExtra returns null.
        selectedEmotionsList = intent.getStringArrayListExtra("emotions_names_list") as ArrayList<String>

        emotionsNameRateList = ShiftReflectionUtils.getEmotionsWithRateList(selectedEmotionsList)

        // Must run before setUpRecyclerView, so the adapter starts with the cached ratings already
        // merged in.
        updateViewsWithCachedData()

        setUpRecyclerView()

        setUpViewListeners()

        // Fills the base-class view fields before the two base-class update calls that follow,
        // which mark this screen as step 1.
        updateBaseClassProperties()

        updateStepDetailsViews(1)

        updateStepPageIndicator(1)
    }

    override fun onSeekBarUpdate(shiftReflectionEmotion: ShiftReflectionEmotion) {

        // Matches by emotion name, so only the first item with that name is updated. An update for
        // a name that is not in the list changes nothing.
        val selectedEmotion = emotionsNameRateList.find {
            it.emotion == shiftReflectionEmotion.emotion
        }

        //Update the rating of the matching emotion
        selectedEmotion?.rating = shiftReflectionEmotion.rating

        emotionRateIntensityAdapter?.setShiftReflectionEmotionsRateList(emotionsNameRateList)

        // Notifying while RecyclerView computes layout throws, and a refresh during a scroll is
        // skipped. In both cases the new rating is still kept in emotionsNameRateList.
        if (mBinding?.reflectionContentList?.isComputingLayout == false) {

            //Refresh only while the list is not scrolling
            if (mBinding?.reflectionContentList?.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                emotionRateIntensityAdapter?.notifyDataSetChanged()
            }

        }

    }

    //endregion

    //region view initialization methods
    private fun updateBaseClassProperties() {
        stepDetailsTitleTextView = mBinding?.stepTextview as TextView

        stepDetailsMessageTextView = mBinding?.stepTitleTextview as TextView

        stepIndicatorLayoutView = mBinding?.stepIndicatorLayout?.root as LinearLayoutCompat
    }

    private fun setUpRecyclerView(){
        emotionRateIntensityAdapter = EmotionRateIntensityAdapter(mContext,this,emotionsNameRateList)
        mBinding?.reflectionContentList?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mBinding?.reflectionContentList?.adapter = emotionRateIntensityAdapter

    }

    private fun setUpViewListeners() {

        //Set back arrow onclick listener
        mBinding?.stepIndicatorLayout?.backButton?.setOnClickListener {
            // Ratings are saved before finishing, so returning to this step later restores them
            // through updateViewsWithCachedData.
            cacheReflectionStepData()
            this@EmotionRateIntensityActivity.setResult(RESULT_OK)
            finish()
        }

        //Set close button click listener
        mBinding?.stepIndicatorLayout?.closeButton?.setOnClickListener{
            displayCloseConfirmationDialog()
        }

        mBinding?.continueButton?.setOnClickListener {
            setMixpanelEventContent()
            cacheReflectionStepData()
            // A false reflectionsStatus sends the user to the step descriptor screen for step 2
            // first; otherwise they go straight to challenges. A null prefs instance also takes
            // the challenges path, because null is not equal to false.
            if(NGSharedPrefsHelper.getInstance(mContext)?.reflectionsStatus == false){
                navigateToStepDescriptorActivity()
            }else{
                navigateToIdentifyChallengesActivity()
            }

        }

        //Set continue button
        mBinding?.continueButton?.isClickable = true
        mBinding?.continueButton?.isEnabled = true
        mBinding?.continueButton?.alpha = 1.0f
    }

    //endregion

    //region manage cached reflection data
    private fun cacheReflectionStepData(){
        val shiftReflection = SharedPreferenceManager(mContext).getShiftReflection()

        // If no reflection is cached, shiftReflection is null: the new steps object is never
        // attached, nothing is stored, and the ratings are dropped.
        val reflectionSteps: ShiftReflectionSteps = shiftReflection?.steps ?: ShiftReflectionSteps()

        reflectionSteps.emotions = emotionsNameRateList

        shiftReflection?.steps = reflectionSteps

        if (shiftReflection != null) {
            SharedPreferenceManager(mContext).storeShiftReflection(shiftReflection)
        }

    }

    private fun updateViewsWithCachedData() {
        val shiftReflection = SharedPreferenceManager(mContext).getShiftReflection()

        // Cached ratings for names no longer in the selection are ignored. Names without a cached
        // entry keep the rating from getEmotionsWithRateList.
        shiftReflection?.steps?.emotions?.forEach { cachedEmotionRateItem ->
            emotionsNameRateList.find {
                it.emotion == cachedEmotionRateItem.emotion
            }?.rating = cachedEmotionRateItem.rating
        }
    }

    //endregion

    //region intent navigation methods
    private fun navigateToStepDescriptorActivity() {
        val intent = Intent(mContext, ReflectionStepDescriptorActivity::class.java)

        // Both navigation targets get level 2, the step after this one.
        intent.putExtra("reflection_step_level", 2)

        resultLauncher.launch(intent)
    }

    private fun navigateToIdentifyChallengesActivity(){
        val intent = Intent(mContext, ChallengesOrSuccessesActivity::class.java)

        intent.putExtra("reflection_step_level", 2)

        resultLauncher.launch(intent)
    }
    //endregion

    //region mix-panel events method
    private fun setMixpanelEventContent(){
        // The event is fired with a null parameter map instead of any event properties.
        val eventParam: HashMap<String, String>? = null

        fireMixpanelEvent(R.string.reflection_emotion_intensity_selected_event, eventParam)
    }

    //endregion
}
