/*
 * Serves both the challenges step (step 2) and the successes step (step 3) of a shift reflection,
 * chosen by the "reflection_step_level" extra. On creation it loads the option list, marks the
 * entries already cached in the stored shift reflection, and hands that list to the adapter. Each
 * tap toggles the item's isSelected flag and its name in selectedChallengesOrSuccessesList,
 * keeping the two in step. Back and continue write the names into the stored reflection's
 * challenges or successes field. Continue then opens the next step, first going through a
 * descriptor screen when reflectionsStatus is false, and a cancelled result from any later screen
 * cancels and finishes this one too.
 */
package com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.challengesAndSuccesses

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ReflectionChallenge
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ReflectionStepLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.ReflectionStepDescriptorActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.ShiftReflectionBaseActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.rate_your_shift.RateYourShiftActivity
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ShiftReflectionUtils
import java.util.ArrayList
import java.util.HashMap

class ChallengesOrSuccessesActivity : ShiftReflectionBaseActivity(),
    ReflectionChallengesAdapter.ChallengeClickListener {
    private var mBinding: ReflectionStepLayoutBinding? = null
    /**
     * Names of the chosen entries, which is what gets persisted; after a cache restore this is the
     * very list object read from the stored reflection.
     */
    private var selectedChallengesOrSuccessesList = ArrayList<String>()
    private var challengesOrSuccessesList = ArrayList<ReflectionChallenge>()
    /**
     * Only the value 2 means the challenges step; every other value is handled as the successes
     * step.
     */
    private var reflectionStepNumber = 2
    private var challengesAdapter: ReflectionChallengesAdapter? = null
    /**
     * Captured before each list refresh and scrolled back to afterwards, because reassigning the
     * adapter resets the scroll.
     */
    private var recyclerViewScrollPosition: Int? = 0

    /**
     * Finishes this step as well when a following step was cancelled
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                // Only a cancel is propagated; a later step left with its back button returns
                // RESULT_OK, so the user lands back on this screen.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.reflection_step_layout)
        // Must be read before updateViewsWithCachedData, which uses it to choose between cached
        // challenges and successes.
        reflectionStepNumber = intent.getIntExtra("reflection_step_level", 2)
        challengesOrSuccessesList = ShiftReflectionUtils.getReflectionChallengesOrSuccesses()
        // The options must be loaded before this runs so cached names can flag them, and the
        // adapter is built afterwards so it receives the restored flags.
        updateViewsWithCachedData()
        challengesAdapter = ReflectionChallengesAdapter(mContext, this, challengesOrSuccessesList)
        mBinding?.reflectionContentList?.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mBinding?.reflectionContentList?.adapter = challengesAdapter
        setUpViewListeners()
        updateBaseClassProperties()
        // For example, a level extra of 3, or any value other than 2, shows the step 3 header and
        // indicator.
        if (reflectionStepNumber == 2) {
            updateStepDetailsViews(2)
            updateStepPageIndicator(2)
        } else {
            updateStepDetailsViews(3)
            updateStepPageIndicator(3)
        }
    }

    /**
     * This is to update the view references of the base class
     */
    private fun updateBaseClassProperties() {
        // These non-null casts throw if mBinding is null, so this may only run after
        // setContentView in onCreate.
        stepDetailsTitleTextView = mBinding?.stepTextview as TextView
        stepDetailsMessageTextView = mBinding?.stepTitleTextview as TextView
        stepIndicatorLayoutView = mBinding?.stepIndicatorLayout?.root as LinearLayoutCompat
    }

    /**
     * This is to set up views listeners
     */
    private fun setUpViewListeners() {
        mBinding?.stepIndicatorLayout?.backButton?.setOnClickListener {
            // The selection is saved even when going back, so reopening the step restores it, and
            // RESULT_OK keeps the previous step open.
            cacheReflectionStepData()
            setResult(Activity.RESULT_OK)
            finish()
        }
        mBinding?.stepIndicatorLayout?.closeButton?.setOnClickListener {
            displayCloseConfirmationDialog()
        }
        // Saves before navigating, so the next screen sees this step's data already in the stored
        // reflection.
        mBinding?.continueButton?.setOnClickListener {
            setMixpanelEventContent()
            cacheReflectionStepData()
            if (reflectionStepNumber == 2) {
                navigateToSuccessesActivity()
            } else {
                navigateToRateYourShiftActivity()
            }
        }
        // The button is enabled from the start, so continuing with zero selections stores an empty
        // list.
        mBinding?.continueButton?.apply {
            isClickable = true
            isEnabled = true
            alpha = 1f
        }
    }

    /**
     * This is to cache the data temporary
     */
    private fun cacheReflectionStepData() {
        // Read, change one field, write back: only the current step's field is replaced, and when
        // no reflection is stored nothing is saved.
        val shiftReflection = SharedPreferenceManager(mContext).getShiftReflection()
        if (reflectionStepNumber == 2) {
            shiftReflection?.steps?.challenges = selectedChallengesOrSuccessesList
        } else {
            shiftReflection?.steps?.successes = selectedChallengesOrSuccessesList
        }
        shiftReflection?.let {
            SharedPreferenceManager(mContext).storeShiftReflection(it)
        }
    }

    /**
     * This is to set mixpanel properties
     */
    private fun setMixpanelEventContent() {
        val mixpanelDataMap = HashMap<String, String>()
        // The count of selected names is sent as text; for example, three picks give "3".
        mixpanelDataMap[resources.getString(R.string.number_of_emotions_selection)] =
            selectedChallengesOrSuccessesList.size.toString()
        if (reflectionStepNumber == 2) {
            fireMixpanelEvent(R.string.reflection_challenges_completed_event, mixpanelDataMap)
        } else {
            fireMixpanelEvent(R.string.reflection_successes_completed_event, mixpanelDataMap)
        }
    }

    /**
     * This is to navigate to the successes step
     */
    private fun navigateToSuccessesActivity() {
        // A missing prefs helper counts as completed, so the descriptor screen is skipped in that
        // case.
        val isSecondReflectionCompleted = NGSharedPrefsHelper.getInstance(mContext)?.reflectionsStatus ?: true
        if (isSecondReflectionCompleted) {
            navigateToIdentifySuccessesActivity()
        } else {
            navigateToStepDescriptorActivity(3)
        }
    }

    /**
     * This is to open this activity for the successes step
     */
    private fun navigateToIdentifySuccessesActivity() {
        // Reopens this same activity at level 3 through resultLauncher, so a cancel there also
        // finishes this step-2 instance.
        val identifyChallengesIntent = Intent(mContext, ChallengesOrSuccessesActivity::class.java)
        identifyChallengesIntent.putExtra("reflection_step_level", 3)
        resultLauncher.launch(identifyChallengesIntent)
    }

    /**
     * This is to navigate to ReflectionStepDescriptorActivity
     */
    private fun navigateToStepDescriptorActivity(stepNumber: Int) {
        val shiftReflectionDescriptorIntent = Intent(mContext, ReflectionStepDescriptorActivity::class.java)
        shiftReflectionDescriptorIntent.putExtra("reflection_step_level", stepNumber)
        resultLauncher.launch(shiftReflectionDescriptorIntent)
    }

    /**
     * this is to navigate to RateYourShiftActivity
     */
    private fun navigateToRateYourShiftActivity() {
        val isSecondReflectionCompleted = NGSharedPrefsHelper.getInstance(mContext)?.reflectionsStatus ?: true
        if (isSecondReflectionCompleted) {
            val rateYourShiftActivity = Intent(mContext, RateYourShiftActivity::class.java)
            resultLauncher.launch(rateYourShiftActivity)
        } else {
            // Shows the step 4 descriptor instead of rating directly while reflectionsStatus is
            // false.
            navigateToStepDescriptorActivity(4)
        }
    }

    override fun onChallengeClick(challenge: ReflectionChallenge) {
        val layoutManager = mBinding?.reflectionContentList?.layoutManager as LinearLayoutManager
        // Saved now because the adapter reassignment below would otherwise jump the list back to
        // the top.
        recyclerViewScrollPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Toggles by name: if "Staffing" is already chosen, the tap removes it and clears its
        // flag; otherwise it flags the item and appends the name.
        if (selectedChallengesOrSuccessesList.contains(challenge.challengeName)) {
            selectedChallengesOrSuccessesList.remove(challenge.challengeName)
            val item = challengesOrSuccessesList.firstOrNull { it.challengeName == challenge.challengeName }
            item?.isSelected = false
        } else {
            val item = challengesOrSuccessesList.firstOrNull { it.challengeName == challenge.challengeName }
            item?.isSelected = true
            selectedChallengesOrSuccessesList.add(challenge.challengeName)
        }
        updateContinueButtonVisibility()
        challengesAdapter?.setShiftReflectionChallengesList(challengesOrSuccessesList)
        // Reassigning the adapter forces a full rebind, which is why the scroll position is
        // restored afterwards.
        mBinding?.reflectionContentList?.adapter = challengesAdapter
        // notifyDataSetChanged is skipped while the RecyclerView is computing layout or scrolling,
        // because RecyclerView rejects change notifications during a layout pass.
        if (mBinding?.reflectionContentList?.isComputingLayout == false && (mBinding?.reflectionContentList?.scrollState == RecyclerView.SCROLL_STATE_IDLE)) {
            challengesAdapter?.notifyDataSetChanged()
        }
        recyclerViewScrollPosition?.let {
            (mBinding?.reflectionContentList?.layoutManager as LinearLayoutManager).scrollToPosition(it)
        }
    }

    /**
     * This is to enable the continue button
     */
    private fun updateContinueButtonVisibility() {
        // Enables the button whatever the selection count, including after the last item is
        // deselected.
        mBinding?.continueButton?.isEnabled = true
        mBinding?.continueButton?.isClickable = true
    }

    /**
     * This is to update views with cached data
     */
    private fun updateViewsWithCachedData() {
        // With no stored reflection, nothing is flagged and the selection stays empty.
        val shiftReflectionData = SharedPreferenceManager(mContext).getShiftReflection()
        if (shiftReflectionData != null) {
            val cachedListOfChallenges: ArrayList<String>? = if (reflectionStepNumber == 2) {
                shiftReflectionData.steps?.challenges
            } else {
                shiftReflectionData.steps?.successes
            }
            // A cached name that matches no option sets no flag but still stays in the selected
            // list and is saved again.
            cachedListOfChallenges?.forEach { item ->
                challengesOrSuccessesList
                    .firstOrNull { it.challengeName == item }?.isSelected = true
            }
            cachedListOfChallenges?.let {
                selectedChallengesOrSuccessesList = it
            }
        }
    }
}
