/*
 * Lets the user write a free-text journal as the last step of a shift reflection, or edit an
 * existing journal passed in through the intent. A text watcher keeps the typed text in a field.
 * On completion that text goes into the shift reflection cached in shared preferences, and the
 * view model then either updates the journal or adds a new reflection. Observers on the view
 * model's LiveData hide the loading animation and show errors. On a successful response they fire
 * analytics, write the returned reflection into the cached shift and finish the screen. onCreate
 * must build the data managers and view model before the observers and listeners are attached.
 */
package com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.write_it_out

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflection
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflectionJournal
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflectionResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.WriteItOutLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.ShiftReflectionBaseActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.shift_reflection_details.ShiftReflectionDetailsActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.Resource
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class WriteItOutActivity : ShiftReflectionBaseActivity() {

    private var writeItOutType = ""
    /**
     * Holds the current text of the message field; it starts as the intent's journal or an empty
     * string.
     */
    private var writeItOutMessage = ""
    private var mBinding: WriteItOutLayoutBinding? = null
    private var ngService: NGApiService? = null
    /**
     * Non-null only when the caller passed an existing journal. In that case the complete button
     * updates the journal instead of adding a reflection, and its label becomes save.
     */
    private var journalMessage: String? = null
    /**
     * When true, a successful save finishes without opening the details screen.
     */
    private var isEditJournalActive = false
    private lateinit var ngSharedPrefsHelper: NGSharedPrefsHelper
    private lateinit var viewModel: ShiftReflectionViewModel
    private var mNGDatamanager: NGDataManager? = null


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.write_it_out_layout)
        ngService = NGApiService.ServiceCreator.newService(Gson())
        ngSharedPrefsHelper = NGSharedPrefsHelper(mContext)
        mNGDatamanager = Injection.provideNGDataManager(ngService, mContext)
        journalMessage = intent.getStringExtra("reflection_journal_message")
        isEditJournalActive = intent.getBooleanExtra("edit_journal_mode", false)
        // Seeding from the journal means that pressing complete without editing still caches the
        // original text.
        writeItOutMessage = journalMessage ?: ""

        // The watcher is registered before cached data is applied. Because setText fires
        // onTextChanged, any restored text is copied into writeItOutMessage too.
        setupViewModel()
        setUpObservers()
        setViewListener()
        setCompleteShiftReflectionButtonListener()
        updateViewsWithCachedData()
    }

    private fun setViewListener() {
        mBinding?.writeItOutMessage?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every change to the field, including setText calls from
                // updateViewsWithCachedData, overwrites the held message.
                writeItOutMessage = s.toString()
            }
        })
        mBinding?.closeButton?.setOnClickListener {
            displayCloseConfirmationDialog()
        }
    }

    private fun setCompleteShiftReflectionButtonListener() {
        mBinding?.completeShiftReflectionButton?.setOnClickListener {
            // Caching runs only when there is text or an existing journal. For example, a new
            // reflection with a blank field skips it, so addShiftReflection works with whatever
            // earlier steps already cached.
            if (writeItOutMessage.length != 0 || journalMessage != null) {
                cacheReflectionStepData()
            }

            // An existing journal message means the journal is being edited rather than a new reflection added
            if (journalMessage != null) {
                viewModel.updateReflectionJournal()
                fireMixpanelEvent(R.string.journal_added_event, null)

            } else {
                displayLoadingAnimation()
                viewModel.addShiftReflection()
                if (writeItOutMessage.isEmpty()) {
                    fireMixpanelEvent(R.string.journal_added_event, null)
                }
            }
        }
    }

    /**
     * Replaces the steps' journal list with one journal built from the current text, then writes
     * the reflection back. If no reflection is cached, nothing is stored. If the reflection has no
     * steps, it is stored unchanged.
     */
    private fun cacheReflectionStepData() {
        val sharedPreferenceManager = SharedPreferenceManager(mContext)
        val shiftReflection = sharedPreferenceManager.getShiftReflection()
        val shiftReflectionSteps = shiftReflection?.steps
        val shiftReflectionJournal = ShiftReflectionJournal()
        shiftReflectionJournal.type = writeItOutType
        shiftReflectionJournal.body = writeItOutMessage

        shiftReflectionSteps?.journals = arrayListOf(shiftReflectionJournal)
        shiftReflection?.let { sharedPreferenceManager.storeShiftReflection(it) }
    }

    private fun updateViewsWithCachedData() {
        val sharedPreferenceManager = SharedPreferenceManager(mContext)
        val shiftReflection = sharedPreferenceManager.getShiftReflection()
        val shiftReflectionSteps = shiftReflection?.steps
        // Each cached journal overwrites the field, so the last body wins. A journal passed in the
        // intent then overrides it below.
        shiftReflectionSteps?.journals?.forEach { journal ->
            mBinding?.writeItOutMessage?.setText(journal.body)
        }

        if (journalMessage != null) {
            mBinding?.writeItOutMessage?.setText(journalMessage)
            mBinding?.completeShiftReflectionButton?.text = getString(R.string.save)
        }
    }

    private fun setupViewModel() {
        // The factory gets its own data manager from Injection, separate from the one held in
        // mNGDatamanager.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(
                Injection.provideNGDataManager(ngService, mContext), Injection.sharedPrefsManager(mContext)))
                .get(ShiftReflectionViewModel::class.java)
    }


    private fun setUpObservers() {
        // Every status hides the loading animation. Only an error that carries a message reaches
        // the error view.
        viewModel.status?.observe(this, Observer<Resource<*>> { resource ->
            when (resource.status) {
                Status.SUCCESS -> hideLoadingAnimation()
                Status.LOADING -> hideLoadingAnimation()
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
            }
        })

        viewModel.shiftReflectionResponse?.observe(this, Observer<Resource<*>> { resource ->
            when (resource.status) {
                Status.LOADING -> hideLoadingAnimation()
                Status.ERROR -> {
                    hideLoadingAnimation()
                    showShiftReflectionErrorMessage()
                }
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // A success whose data is not a ShiftReflectionResponse does nothing further
                    // and leaves the screen open.
                    val shiftReflectionResponse = resource.data as? ShiftReflectionResponse
                    shiftReflectionResponse?.let { response ->
                        fireMixpanelEvent(R.string.shift_reflection_complete_event, null)
                        fireBrazeCustomEvent()
                        // Adds one completed reflection to the people profile counter for each
                        // successful response.
                        updateMixpanelProfileProperty(1.0)
                        // The returned reflection must be written into the shift before the
                        // refresh flag and reflection status are set. That way, screens reloading
                        // on the flag see the updated shift.
                        updateShiftWithReflectionData(response.payload)
                        mSharedPreferenceManager?.setShouldRefreshData(true)
                        NGSharedPrefsHelper.getInstance(mContext)?.updateReflectionsStatus(true)
                        if (!isEditJournalActive) navigateShiftReflectionDetails(response.payload)
                        // The result is RESULT_CANCELED even on this success path.
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
            }
        })
    }

    private fun updateMixpanelProfileProperty(counts: Double) {
        // Increments the named people property by counts; nothing happens if mixpanel or its
        // people API is null.
        mixpanel?.people?.increment(getString(R.string.shift_reflection_complete_property), counts)
    }

    /**
     * Finds the shift through mDataManager using the id of the cached reflection. It attaches the
     * server's reflection, saves the shift through mNGDatamanager and refreshes the cached copy.
     * With no cached reflection or unknown id, shift is null and updateCachedShift receives null.
     */
    private fun updateShiftWithReflectionData(shiftReflectionValue: ShiftReflection?) {
        val sharedPreferenceManager = SharedPreferenceManager(mContext)
        val shiftReflection = sharedPreferenceManager.getShiftReflection()
        val shiftId = shiftReflection?.shiftId
        val shift = shiftId?.let { mDataManager?.getShiftById(it) }

        shift?.shiftReflection = shiftReflectionValue
        shift?.let { mNGDatamanager?.updateShift(it) }
        mSharedPreferenceManager?.updateCachedShift(shift)
    }

    private fun navigateShiftReflectionDetails(shiftReflection: ShiftReflection) {
        val intent = Intent(mContext, ShiftReflectionDetailsActivity::class.java)
        // The details screen receives the reflection's shift id under the SELECTED_SHIFT key.
        intent.putExtra("SELECTED_SHIFT", shiftReflection.shiftId)
        intent.putExtra("navigated_from", 5)
        startActivity(intent)
    }

    private fun showShiftReflectionErrorMessage() {
        // The OK button only dismisses the dialog; the screen stays open so the user can retry.
        AlertDialog.Builder(mContext, R.style.CustomAlertDialog).setMessage(R.string.reflection_error_message)
                .setPositiveButton(android.R.string.ok) { _, _ -> }.create().show()
    }

    private fun fireBrazeCustomEvent() {
        // Sends the same event name used for the completion analytics event, read from resources.
        AnalyticsUtils.fireBrazeCustomEvent(getString(R.string.shift_reflection_complete_event))
    }
}
