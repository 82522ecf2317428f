/*
 * Shows one saved shift reflection and lets the user edit its journal or delete it. onCreate reads
 * the intent extras, builds the view model, registers observers and wires the buttons. onResume
 * reloads the shift by id and rebuilds every list and header field, so changes made in the journal
 * editor show up on return. Deleting goes from a confirmation dialog to the view model. On
 * success, the delete observer clears the reflection from the local shift and its cached copy,
 * returns RESULT_OK and finishes.
 */
package com.pelrotix.nursegrid.android.web.ui.shift_reflections.shift_reflection_details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflection
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflectionContent
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflectionResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ShiftReflectionDetailsLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.ShiftReflectionBaseActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.write_it_out.ShiftReflectionViewModel
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.write_it_out.WriteItOutActivity
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ShiftReflectionUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class ShiftReflectionDetailsActivity : ShiftReflectionBaseActivity() {

    /**
     * Nullable and set once in onCreate; every view access below goes through safe calls on it.
     */
    private var mBinding: ShiftReflectionDetailsLayoutBinding? = null
    private lateinit var ngService: NGApiService
    private var viewModel: ShiftReflectionViewModel? = null
    private var ngSharedPrefsHelper: NGSharedPrefsHelper? = null
    private var mFragmentManager: FragmentManager? = null
    private var shiftReflectionChallengesAdapter: ShiftReflectionContentAdapter? = null
    private var shiftReflectionSuccessesAdapter: ShiftReflectionContentAdapter? = null
    private var shiftReflectionEmotionContentAdapter: ShiftReflectionContentAdapter? = null
    private var shiftReflection: ShiftReflection? = null
    private var shiftId: Int? = null
    private var mNGDatamanager: NGDataManager? = null
    private var mShift: Shift? = null
    /**
     * Stays -1 when the extra is absent; fireMixpanelEventDetails maps 0 and 5 to specific sources
     * and every other value to a default.
     */
    private var navigatedFrom = -1
    /**
     * Captured from the freshly inflated layout so an empty journal can later be shown with the
     * layout's own placeholder text and alpha.
     */
    private var defaultJournalText: CharSequence? = null
    private var defaultJournalAlpha: Float? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<ShiftReflectionDetailsLayoutBinding>(
            this,
            R.layout.shift_reflection_details_layout
        )
        // Must run before onResume writes journal text into the same view, or the placeholder
        // would be lost.
        defaultJournalText = mBinding?.writeItOutText?.text?.toString()
        defaultJournalAlpha = mBinding?.writeItOutText?.alpha
        ngService = NGApiService.ServiceCreator.newService(Gson())
        ngSharedPrefsHelper = NGSharedPrefsHelper(mContext)
        mNGDatamanager = Injection.provideNGDataManager(ngService, mContext)

        navigatedFrom = intent.getIntExtra("navigated_from", -1)
        // getIntExtra never returns null, so shiftId is always set here; a missing extra yields
        // -1, which is then passed to getShiftById.
        shiftId = intent.getIntExtra("SELECTED_SHIFT", -1)

        // The view model must exist before the observers subscribe to its LiveData and before the
        // binding receives it.
        setupViewModel()
        setUpObservers()
        mFragmentManager = supportFragmentManager
        mBinding?.viewModel = viewModel
        mBinding?.lifecycleOwner = this

        //Set Click Listeners
        setViewClickListeners()

        //Fire Mixpanel event
        fireMixpanelEventDetails()
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume rather than once, so a journal edited in WriteItOutActivity is
        // reflected when this screen returns.
        mShift = shiftId?.let { mDataManager?.getShiftById(it) }
        shiftReflection = mShift?.shiftReflection
        // New adapters are built on each resume instead of updating existing ones.
        updateAdapters()
        updateShiftReflectionsDetails()
    }

    private fun updateAdapters() {
        //Update Emotions List
        val emotionsList = getEmotionsList()
        shiftReflectionEmotionContentAdapter =
            ShiftReflectionContentAdapter(mContext, emotionsList)
        mBinding?.emotionsList?.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mBinding?.emotionsList?.adapter = shiftReflectionEmotionContentAdapter
        shiftReflectionEmotionContentAdapter?.setShiftReflectionEmotionsRateList(emotionsList)

        //Update Challenges List
        val challengesList = getChallengesOrSuccessesList(2)
        // An empty list hides the RecyclerView and shows the "no challenges" text instead; the
        // successes block below follows the same pattern.
        if (challengesList.isNotEmpty()) {
            shiftReflectionChallengesAdapter =
                ShiftReflectionContentAdapter(mContext, challengesList)
            mBinding?.challengesList?.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            shiftReflectionChallengesAdapter?.setShiftReflectionEmotionsRateList(challengesList)
            mBinding?.challengesList?.adapter = shiftReflectionChallengesAdapter
            mBinding?.challengesList?.visibility = View.VISIBLE
            mBinding?.noChallengesText?.visibility = View.GONE
        } else {
            mBinding?.challengesList?.visibility = View.GONE
            mBinding?.noChallengesText?.visibility = View.VISIBLE
        }

        //Update Successes List
        val successesList = getChallengesOrSuccessesList(3)
        if (successesList.isNotEmpty()) {
            shiftReflectionSuccessesAdapter =
                ShiftReflectionContentAdapter(mContext, successesList)
            mBinding?.successesList?.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            shiftReflectionSuccessesAdapter?.setShiftReflectionEmotionsRateList(successesList)
            mBinding?.successesList?.adapter = shiftReflectionSuccessesAdapter
            mBinding?.successesList?.visibility = View.VISIBLE
            mBinding?.noSuccessesText?.visibility = View.GONE
        } else {
            mBinding?.successesList?.visibility = View.GONE
            mBinding?.noSuccessesText?.visibility = View.VISIBLE
        }
    }

    /**
     * Builds one row per emotion, with an icon looked up from the emotion value and a label made
     * of the matching rate level's name, a space and the emotion. The level is the first
     * EmotionRateLevels entry whose rateLevel equals the rating converted to Int.
     */
    private fun getEmotionsList(): ArrayList<ShiftReflectionContent> {
        val content = ArrayList<ShiftReflectionContent>()
        var label: String
        var icon: Int?
        val ratings = ShiftReflectionUtils.EmotionRateLevels.values()
        shiftReflection?.let {
            // Returns an empty list when the reflection, its steps or its emotions are null.
            it.steps?.emotions?.forEach { emotion ->
                icon = emotion.emotion?.let { emotionValue ->
                    ShiftReflectionUtils.getEmotionIcon(emotionValue)
                }
                val rating = ratings.firstOrNull {
                    it.rateLevel == emotion.rating?.toInt()
                }
                label = rating?.rateLevelName + " " + emotion.emotion
                content.add(ShiftReflectionContent(icon, label))
            }
        }
        return content
    }

    /**
     * Challenge and success rows carry no icon, only the text.
     */
    private fun getChallengesOrSuccessesList(option: Int): ArrayList<ShiftReflectionContent> {
        val content = ArrayList<ShiftReflectionContent>()
        if (option == 2) {
            shiftReflection?.let {
                it.steps?.challenges?.forEach {
                    content.add(ShiftReflectionContent(null, it))
                }
            }
        } else {
            shiftReflection?.let {
                it.steps?.successes?.forEach {
                    content.add(ShiftReflectionContent(null, it))
                }
            }
        }
        return content
    }

    private fun updateShiftReflectionsDetails() {
        //Set Header Data
        var formattedShiftDate = CalendarUtils.getFormattedShiftDate(
            CalendarUtils.getFormattedCalendar(mShift?.start)
        )
        // Keeps everything after the first comma. For example, "A, B" becomes " B" with the
        // leading space kept. With no comma, indexOf gives -1, the start becomes 0 and the whole
        // string is shown.
        mBinding?.shiftReflectionDate?.setText(
            formattedShiftDate.substring(
                formattedShiftDate.indexOf(",") + 1,
                formattedShiftDate.length
            )
        )

        val fromCalendar = CalendarUtils.getFormattedCalendar(mShift?.start)
        val toCalendar = CalendarUtils.getFormattedCalendar(mShift?.end)
        formattedShiftDate = CalendarUtils.getFormattedShiftRange(fromCalendar, toCalendar)
        val worksite = mShift?.worksiteId?.let {
            SharedPreferenceManager(mContext).getWorksiteById(it)
        }
        // Hospital only gives "hospital", both give "hospital, department", and department only
        // gives "department". With neither, the string stays blank and the header shows the time
        // range alone.
        var workSiteDesc = ""
        worksite?.let { worksite ->
            worksite.hospitalName?.let {
                workSiteDesc = it
            }
            worksite.departmentName?.let {
                workSiteDesc = if (workSiteDesc.isNotBlank())
                    "$workSiteDesc, $it"
                else
                    "$workSiteDesc$it"
            }
        }

        if (workSiteDesc.isNotBlank()) {
            mBinding?.shiftReflectionTimeDepartment?.text = "$formattedShiftDate / $workSiteDesc"
        } else {
            mBinding?.shiftReflectionTimeDepartment?.text = "$formattedShiftDate"
        }

        //Set Shift Experience
        mBinding?.shiftRatingText?.text = shiftReflection?.steps?.rating.toString()

        //Set Journals
        if (shiftReflection?.steps?.journals != null) {
            // Every journal writes to the same view, so the last one decides what is shown. A null
            // or empty body restores the captured placeholder and the plus icon. A non-empty body
            // is shown fully opaque with the pen icon.
            shiftReflection?.steps?.journals?.forEach { journal ->
                if (journal.body == null || journal.body?.isEmpty()!!) {
                    mBinding?.writeItOutText?.text = defaultJournalText
                    defaultJournalAlpha?.let { mBinding?.writeItOutText?.alpha = it }
                    mBinding?.writeItOutIcon?.setImageDrawable(getDrawable(R.drawable.ic_blue_plus))
                } else {
                    mBinding?.writeItOutText?.text = journal.body
                    mBinding?.writeItOutText?.alpha = 1f
                    mBinding?.writeItOutIcon?.setImageDrawable(getDrawable(R.drawable.ic_edit_pen))
                }
            }
        } else {
            // With no journals list, only the icon is reset; the text and alpha keep whatever the
            // layout or an earlier resume left there.
            mBinding?.writeItOutIcon?.setImageDrawable(getDrawable(R.drawable.ic_blue_plus))
        }
    }

    private fun setViewClickListeners() {
        mBinding?.writeItOutIcon?.setOnClickListener {
            navigateToJournalEditScreen()
        }

        mBinding?.closeButton?.setOnClickListener {
            finish()
        }

        mBinding?.deleteButton?.setOnClickListener {
            displayDeleteConfirmationDialog()
        }
    }

    /**
     * The positive button shows the loading animation and starts the delete only when the shift
     * has an id. The negative button does nothing.
     */
    private fun displayDeleteConfirmationDialog() {
        DialogBuilder(
            mContext,
            resources.getString(R.string.delete_reflection),
            resources.getString(R.string.delete_reflection_message),
            resources.getString(R.string.cancel),
            resources.getString(R.string.yes_delete),
            object : DialogBuilder.DialogCallback {
                override fun callbackPositive() {
                    displayLoadingAnimation()
                    mShift?.shiftId?.let {
                        viewModel?.deleteShiftReflection(it)
                    }
                }

                override fun callbackNegative() {

                }
            })
    }

    /**
     * Opens the journal editor in edit mode with the current journal text.
     */
    private fun navigateToJournalEditScreen() {
        val writeJournalIntent = Intent(mContext, WriteItOutActivity::class.java)
        // Ends as the last journal's body: "" when there are no journals, and null when that last
        // body is null. This matches the journal shown by updateShiftReflectionsDetails.
        var myJournal: String? = ""
        shiftReflection?.steps?.journals?.forEach {
            myJournal = it.body
        }
        // Stored through the shared-preference manager before launch, while the text and edit flag
        // travel as intent extras.
        mSharedPreferenceManager?.storeShiftReflection(shiftReflection)

        writeJournalIntent.putExtra("reflection_journal_message", myJournal)
        writeJournalIntent.putExtra("edit_journal_mode", true)
        startActivity(writeJournalIntent)
    }

    /**
     * ViewModelProviders returns the same instance for this activity across configuration changes;
     * the factory supplies the data manager and shared-prefs manager.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                Injection.provideNGDataManager(ngService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(ShiftReflectionViewModel::class.java)
    }

    /**
     * Each of the three observers hides the loading animation for every status, including LOADING.
     * ERROR additionally shows the message when one is present.
     */
    private fun setUpObservers() {
        viewModel?.status?.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
            }
        })

        viewModel?.shiftReflectionResponse?.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val shiftReflectionResponse = resource?.data as ShiftReflectionResponse?
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
            }
        })

        // On successful delete, local data is cleared before setResult and finish, so the caller
        // sees the updated shift when it regains focus.
        viewModel?.deleteShiftReflectionResponse?.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    fireMixpanelEvent(R.string.deletes_shift_reflection_event, null)
                    updateShiftReflectionData()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
            }
        })
    }

    /**
     * Fetches the shift again by the reflection's shiftId, nulls its reflection, and saves it
     * through the data manager and the shared-preference cache. If the reflection or shift is
     * missing, updateShift is skipped and updateCachedShift receives null.
     */
    private fun updateShiftReflectionData() {
        val shift = shiftReflection?.let { mDataManager?.getShiftById(it.shiftId) }
        shift?.shiftReflection = null
        shift?.let { mNGDatamanager?.updateShift(it) }
        mSharedPreferenceManager?.updateCachedShift(shift)
    }

    private fun fireMixpanelEventDetails() {
        // navigatedFrom 0 maps to event_detail_property, and 5 maps to
        // shift_reflection_complete_event. Any other value, including the default -1, maps to
        // shift_reflection_log.
        val mixpanelValue = when (navigatedFrom) {
            0 -> {
                getString(R.string.event_detail_property)
            } 5 -> {
                getString(R.string.shift_reflection_complete_event)
            } else -> {
                getString(R.string.shift_reflection_log)
            }
        }

        var props: HashMap<String, String>? = HashMap<String, String>()
        val sourceProperty = resources.getString(R.string.source_event_property)
        // The chosen value is sent under the source property key with the detail-viewed event.
        props!![sourceProperty] = mixpanelValue
        fireMixpanelEvent(R.string.shift_reflection_detail_viewed, props)
    }
}
