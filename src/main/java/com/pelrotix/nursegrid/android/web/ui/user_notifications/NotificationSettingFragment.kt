/*
 * Shows and edits the user's notification settings: device push permission, daily summary, in-app
 * notifications, shift reflection reminders, and per-contact email, text and call switches.
 * onCreateView builds the view model, registers observers, starts the settings fetch and then
 * wires the master switch listeners. When the settings response arrives, the observer clears the
 * contact list and the three row containers, resets the master switches, collects email entries
 * and then phone entries, and updateManagedDepartmentDetails turns each entry into a generated row
 * whose switch reports toggles to the view model by id and kind. handleSaveMenuClick sends the
 * view model's pending settings, and the back arrow asks for confirmation while its settings map
 * is not empty.
 */
package com.pelrotix.nursegrid.android.web.ui.user_notifications

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ReflectionNotificationReminderObject
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.UserEmailsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserManagedDeptContactDetails
import com.pelrotix.nursegrid.android.web.data.model.UserNotificationPreferenceResponse
import com.pelrotix.nursegrid.android.web.data.model.UserPhoneNumbersResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.NotificationSettingsLayoutBinding
import com.pelrotix.nursegrid.android.web.notifications.DailySummaryHelper
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.Resource
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

import java.util.ArrayList
import java.util.Calendar

class NotificationSettingFragment : BaseFragment() {
    /**
     * Built when the fragment is constructed and used both for mNGDataManager and for the separate
     * data manager handed to the view model factory.
     */
    private var mNGService: NGApiService = NGApiService.ServiceCreator.newService(Gson())
    /**
     * Assigned in onCreateView; every use goes through a safe call, so before then those calls do
     * nothing and yield null.
     */
    private var mNGDataManager: NGDataManager? = null
    /**
     * Null until onCreateView inflates the layout; every access is a safe call, so view updates
     * before that are skipped.
     */
    private var binding :NotificationSettingsLayoutBinding? = null
    private lateinit var mHelper: UserDataSharedPrefsHelper
    private lateinit var mHelperController: SharedPreferenceController
    /**
     * Assigned by setupViewModel, which must run before setUpObservers and
     * loadUserNotificationSettingData, or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: NotificationSettingsViewModel
    /**
     * Filled by setEmails and the phone number pass, then read by updateManagedDepartmentDetails;
     * each settings response clears it before filling it again.
     */
    private val userManagedDeptContactDetailsArrayList =
        ArrayList<UserManagedDeptContactDetails>()

     /**
      * The order matters: the view model must exist before observers attach and before the fetch
      * starts, and the binding gets the view model and lifecycle owner last so layout expressions
      * can follow its LiveData.
      */
     override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.notification_settings_layout, container, false)
            mHelperController = SharedPreferenceController(mContext!!)
            mHelper = UserDataSharedPrefsHelper.getInstance(mContext)
            mNGDataManager = Injection.provideNGDataManager(mNGService, mContext)
            setHasOptionsMenu(true)
            setupViewModel()
            setUpObservers()
            loadUserNotificationSettingData()
            setSwitchCheckListeners()
            binding?.viewModel = viewModel
            binding?.setLifecycleOwner(viewLifecycleOwner)
            return binding?.root
    }

    /**
     * Pushes the stored daily summary and reflection flags back into the view model's checked
     * values, which the layout reads, and starts the fetch whose result lands in the
     * notificationsSettingsResponse observer.
     */
    private fun loadUserNotificationSettingData(){
        viewModel.setDailySummaryChecked(viewModel.getDailySummaryStatus())
        viewModel.getNotificationSettings()
        val isShiftReflectionEnabled = viewModel.isReflectionNotificationEnabled()
        viewModel.setReflectionNotificationChecked(isShiftReflectionEnabled)
    }

    /**
     * These listeners also fire on programmatic isChecked changes made elsewhere, such as
     * setInAppNotify and updateManagedDepartmentDetails, but only when the checked state actually
     * changes.
     */
    private fun setSwitchCheckListeners() {
        binding?.dailySummarySwitchView?.setOnCheckedChangeListener { _, isChecked ->
            updateDailyNotificationStatus(isChecked)
        }
        binding?.appNotificationSwitchView?.setOnCheckedChangeListener { _, isChecked ->
            updateInAppNotificationToggleState(isChecked)
        }
        binding?.shiftReflectionSwitchView?.setOnCheckedChangeListener { _, isChecked ->
            updateReflectionNotificationStatus(isChecked)
        }
        binding?.emailSwitchView?.setOnCheckedChangeListener {buttonView,isChecked ->
            handleEmailsToggleChange(isChecked)
        }
        // The text and call handlers ignore the isChecked argument and read the switch state back
        // from the binding.
        binding?.textMsgSwitchView?.setOnCheckedChangeListener{buttonView,isChecked ->
            handleTextsToggleChange()
        }
        binding?.phoneCallsSwitchView?.setOnCheckedChangeListener{buttonView,isChecked ->
            handleCallsToggleChange()
        }
        binding?.enablePushNotificationBtn?.setOnClickListener {
            displayEnablePushNotificationDialog()
        }
    }

    /**
     * A toggle is sent to the view model only when the new state differs from the stored in-app
     * status, so re-applying the stored value, as updateViewsVisibilityStatus does, records
     * nothing. If there is no current user id, nothing runs, including the re-check on the switch.
     */
    private fun updateInAppNotificationToggleState(isChecked: Boolean){
        mNGDataManager?.currentUserId?.toInt()?.let {
            if(isChecked!= viewModel.getInAppNotifyStatus()) {
                viewModel.handleOnDeptSwitchToggleClick(
                    it,
                    isChecked,
                    INAPP
                )
            }
            // Setting the same checked value does not notify the listener again, so this does not
            // recurse.
            binding?.appNotificationSwitchView?.isChecked = isChecked
        }
    }

    /**
     * Mirrors the system notification permission onto the page. Forcing switches off when
     * permission is denied fires their listeners whenever they were on: the daily summary opt-in
     * is stored as false and its alarm is cancelled, and the in-app handler may record a change.
     * The reflection reminder is turned off in the cache in either case through the explicit call
     * below.
     */
    private fun updateViewsVisibilityStatus() {
        val areNotificationsEnabled = NotificationManagerCompat.from(mContext!!).areNotificationsEnabled()
        if(areNotificationsEnabled){
            binding?.enablePushNotificationBtn?.setText(R.string.disable_push_notification)
            binding?.dailySummarySwitchView?.setChecked(viewModel.getDailySummaryStatus())
            binding?.appNotificationSwitchView?.setChecked(viewModel.getInAppNotifyStatus())
            // Runs through the toggle handler only so that the switch is re-synced; because the
            // value equals the stored status, no change is recorded.
            updateInAppNotificationToggleState(viewModel.getInAppNotifyStatus())
            viewModel.setReflectionNotificationChecked(viewModel.isReflectionNotificationEnabled())
            updateReflectionNotificationStatus(viewModel.isReflectionNotificationEnabled())
        }else{
            binding?.enablePushNotificationBtn?.setText(R.string.enable_push_notification)
            binding?.dailySummarySwitchView?.setChecked(false)
            binding?.appNotificationSwitchView?.setChecked(false)
            binding?.shiftReflectionSwitchView?.setChecked(false)
            updateReflectionNotificationStatus(false)
        }
        // The daily summary row and its divider appear only when the view model reports the
        // requirement as enabled, whatever the permission state.
        if (viewModel.isDailySummaryRequirementEnabled())
        {
            updateDailySummaryToggles(View.VISIBLE)
        } else
        {
            updateDailySummaryToggles(View.GONE)
        }
        // Both the row container and the switch itself lose clickability, and the switch loses
        // focusability, so none of the three settings can be toggled while permission is off.
        if(!areNotificationsEnabled){
            binding?.dailySummaryToggle?.setClickable(false)
            binding?.dailySummarySwitchView?.setFocusable(false)
            binding?.dailySummarySwitchView?.setClickable(false)
            binding?.appNotificationToggle?.setClickable(false)
            binding?.appNotificationSwitchView?.setFocusable(false)
            binding?.appNotificationSwitchView?.setClickable(false)
            binding?.shiftReflectionToggle?.setClickable(false)
            binding?.shiftReflectionSwitchView?.setFocusable(false)
            binding?.shiftReflectionSwitchView?.setClickable(false)
        }else{
            binding?.dailySummaryToggle?.setClickable(true)
            binding?.dailySummarySwitchView?.setFocusable(true)
            binding?.dailySummarySwitchView?.setClickable(true)
            binding?.appNotificationToggle?.setClickable(true)
            binding?.appNotificationSwitchView?.setFocusable(true)
            binding?.appNotificationSwitchView?.setClickable(true)
            binding?.shiftReflectionToggle?.setClickable(true)
            binding?.shiftReflectionSwitchView?.setFocusable(true)
            binding?.shiftReflectionSwitchView?.setClickable(true)
        }
    }

    private fun updateDailySummaryToggles(status: Int) {
        binding?.dailySummaryToggle?.visibility = status
        binding?.dailySummaryDivider?.visibility = status
    }

    /**
     * Only the home arrow is handled. With pending entries in the settings map, a dialog appears,
     * and only its positive callback goes back. The method returns false in every case, so the
     * item is never consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val settingsMap = viewModel.getSettingsMap()
            if (settingsMap != null && settingsMap.isNotEmpty()) {
                DialogBuilder(mContext,
                    resources.getString(R.string.unsaved_changes),
                    resources.getString(R.string.unsaved_changes_message),
                    resources.getString(R.string.no),
                    resources.getString(R.string.yes),
                    object : DialogBuilder.DialogCallback {
                        override fun callbackPositive() {
                            activity?.onBackPressed()
                        }

                        override fun callbackNegative() {

                        }
                    })
            }
        }
        return false
    }

    /**
     * Hides or shows the email rows. A turn-off is recorded with the view model through
     * updateNotificationSettingsListStatus under the EMAIL kind.
     */
    private fun handleEmailsToggleChange(isChecked: Boolean){
        binding?.emailsListLl?.visibility = if (isChecked) View.VISIBLE else View.GONE
        // Like texts and calls below, only switching emails off records a change.
        if(!isChecked)
         viewModel.updateNotificationSettingsListStatus(EMAIL)
    }

    private fun handleCallsToggleChange(){
        binding?.phoneCallsListLl?.visibility = if (binding?.phoneCallsSwitchView?.isChecked == true) View.VISIBLE else View.GONE
        // The double-bang throws if the binding or this switch is null.
        if(!binding?.phoneCallsSwitchView?.isChecked!!)
            viewModel.updateNotificationSettingsListStatus(CALL)
    }

    private fun handleTextsToggleChange(){
        binding?.textMsgsListLl?.visibility = if (binding?.textMsgSwitchView?.isChecked == true) View.VISIBLE else View.GONE
        // The double-bang throws if the binding or this switch is null.
        if(!binding?.textMsgSwitchView?.isChecked!!)
            viewModel.updateNotificationSettingsListStatus(TEXT)
    }

    /**
     * Turns the user's emails into contact entries labelled as managed or personal, merging
     * duplicates. An email with null sources is skipped; one with an empty source list becomes a
     * personal entry. Worked example with an empty list and sources [other, managed department]:
     * the first source adds a personal entry. For the second source the list is no longer empty
     * and the email already exists, so replaceEmail relabels that entry as managed, which leaves
     * one row.
     */
    private fun setEmails(emails: ArrayList<UserEmailsResponse.UserEmail>){
        if (emails.size > 0){
            CollectionsUtils.sortEmailsBySource(emails)
            for (email in emails) {
                if (email.sources != null && email.sources?.size == 0) {
                    val emailAddress: String = getString(R.string.personal_email)
                    updateContactEmailList(email,emailAddress,email.entityId)
                }else if (email.sources != null && email.sources?.size!! > 0) {
                        for (source in email.sources!!) {
                            // The emptiness check is on the whole shared list, so only the very
                            // first source processed skips the duplicate test; every later source
                            // goes through it.
                            if(userManagedDeptContactDetailsArrayList.size > 0){
                                if(source.source != null && !(isManagedOrNetworkEmailExist(email.email,source.source!!))){
                                    // Source values are compared with the text of the
                                    // managed_department string resource.
                                    if(source.source == getString(R.string.managed_department)) {
                                        val emailAddress: String = getString(R.string.managed_email)
                                        updateContactEmailList(email,emailAddress,email.entityId)
                                    }else{
                                        val emailAddress: String = getString(R.string.personal_email)
                                        updateContactEmailList(email,emailAddress,email.entityId)
                                    }
                                }else if(source.source == getString(R.string.managed_department)){
                                    replaceEmail(email.email)
                                }
                            }else if (source.source == getString(R.string.managed_department)) {
                                val emailAddress: String = getString(R.string.managed_email)
                                updateContactEmailList(email,emailAddress,email.entityId)
                            }else{
                                val emailAddress: String = getString(R.string.personal_email)
                                updateContactEmailList(email,emailAddress,email.entityId)
                            }
                        }
                    }
            }
        }

    }

    /**
     * Relabels the first entry that holds this address as managed and stops there; if no entry
     * holds it, nothing changes.
     */
    private fun replaceEmail(email: String?){
        for(item in userManagedDeptContactDetailsArrayList){
            if(item.emails.contains(email)){
                item.hospitalName = getString(R.string.managed_email)
                break
            }
        }
    }

    /**
     * True when any entry contains the address and carries either the managed or the personal
     * email label; entries with other labels do not count.
     */
    private fun isManagedOrNetworkEmailExist(email: String?, source: String): Boolean{
        for(item in userManagedDeptContactDetailsArrayList){
            if(item.emails.contains(email) && (item.hospitalName == getString(R.string.managed_email) || item.hospitalName == getString(R.string.personal_email))){
                return true
            }
        }
        return false
    }

    /**
     * Adds one entry per phone number and then builds all contact rows. A null or empty list hides
     * the text and call headers and toggles as INVISIBLE, which keeps their space. A number with
     * an empty source list is labelled personal, and one with sources gets a single managed entry
     * because the loop breaks on its first source. Null sources are skipped.
     */
    private fun setPhoneNumbers(phoneNumberlist: ArrayList<UserPhoneNumbersResponse.UserPhoneNumber>?){
        if(phoneNumberlist!= null && phoneNumberlist.size > 0){
            CollectionsUtils.sortPhoneNumbersBySource(phoneNumberlist)
            for (phone in phoneNumberlist) {
                if (phone.sources != null && phone.sources?.size == 0) {
                    val phoneNumber: String =getString(R.string.personal_phone_number)
                    updateContactNumberList(phone,phoneNumber,phone.entityId)
                }else if (phone.sources != null && phone.sources?.size!! > 0) {
                    for (source in phone.sources!!) {
                        if (phone.sources?.size!! > 0) {
                            val phoneNumber: String = getString(R.string.managed_mobile_number)
                            updateContactNumberList(phone, phoneNumber,phone.entityId)
                            break
                        }
                    }
                }
            }
        }else{
            binding?.textHeaderLabel?.visibility = View.INVISIBLE
            binding?.textMessageToggle?.visibility = View.INVISIBLE
            binding?.callsHeaderLabel?.visibility = View.INVISIBLE
            binding?.phoneCallsToggle?.visibility = View.INVISIBLE
        }
        // Called in both branches, so email rows are built even when the user has no phone
        // numbers.
        updateManagedDepartmentDetails()
    }

    /**
     * Applies the stored in-app state, re-syncs the permission-dependent views, and then forces
     * the three master contact switches off. This gives a known starting state before
     * updateManagedDepartmentDetails switches on those with an enabled contact. A switch that was
     * on fires its listener, which hides its list and records the turn-off.
     */
    private fun setInAppNotify(){
        val settings = viewModel.getInAppNotifyStatus()
        binding?.appNotificationSwitchView?.setChecked(settings)
        updateViewsVisibilityStatus()
        binding?.emailSwitchView?.isChecked = false
        binding?.textMsgSwitchView?.isChecked = false
        binding?.phoneCallsSwitchView?.isChecked = false
    }

    /**
     * Each call appends exactly one entry holding at most one address; hospitalID is stored as the
     * entry's entityId.
     */
    private fun updateContactEmailList(
        email: UserEmailsResponse.UserEmail?,
        hospitalName: String,
        hospitalID: Int?
    ) {
        val userManagedDeptContactDetails = UserManagedDeptContactDetails()
        userManagedDeptContactDetails.hospitalName = hospitalName
        userManagedDeptContactDetails.entityId = hospitalID
        email?.let {
            // A null address leaves the entry's email list empty, so
            // updateManagedDepartmentDetails builds no email row for it.
            it.email?.let { address -> userManagedDeptContactDetails.emails.add(address) }
            // Throws if an email object is present but its emailId is null.
            userManagedDeptContactDetails.emailId = it.emailId!!
        }
        userManagedDeptContactDetailsArrayList.add(userManagedDeptContactDetails)
    }

    /**
     * Each call appends exactly one entry holding at most one number, with the phone's id copied
     * as phoneNumberId.
     */
    private fun updateContactNumberList(
        phone: UserPhoneNumbersResponse.UserPhoneNumber?,
        hospitalName: String,
        entityId: Int
    ) {
        val userManagedDeptContactDetails =
            UserManagedDeptContactDetails()
        userManagedDeptContactDetails.hospitalName = hospitalName
        userManagedDeptContactDetails.entityId = entityId
        phone?.let {
            it.phoneNumber?.let { number -> userManagedDeptContactDetails.mobileNumbers.add(number) }
            userManagedDeptContactDetails.phoneNumberId = it.phoneNumberId
        }
        userManagedDeptContactDetailsArrayList.add(userManagedDeptContactDetails)
    }

    /**
     * Appends rows to the three containers without clearing them, so the caller must clear both
     * the list and the containers first, as the settings observer does. Each address gives one
     * email row. For managed users, each number gives two rows, one under texts and one under
     * calls. Otherwise the text and call sections are hidden, and this happens once for every
     * entry.
     */
    private fun updateManagedDepartmentDetails() {
        val emailsListLl: LinearLayout? = binding?.emailsListLl
        val textMsgsListLl: LinearLayout? = binding?.textMsgsListLl
        val phoneCallsListLl: LinearLayout? = binding?.phoneCallsListLl
        val managedDepartmentList = userManagedDeptContactDetailsArrayList.size
        if (managedDepartmentList > 0) {
            for (userManagedDeptContactDetail in userManagedDeptContactDetailsArrayList) {
                if (userManagedDeptContactDetail.emails != null) {
                    if(userManagedDeptContactDetail.emails.size > 0) {
                        var index = 0
                        for (emailId in userManagedDeptContactDetail.emails) {
                            // The enabled state is looked up by the entry's emailId, so every
                            // address in one entry would share it.
                            val status = viewModel.ismDepartmentContactEnable(userManagedDeptContactDetail.emailId,
                                EMAIL)
                            if(status){
                                // Turning the master email switch on from false fires its
                                // listener, which shows the email list.
                                binding?.emailSwitchView?.isChecked = true
                            }
                            val layout = getDepartmentChildLayout(userManagedDeptContactDetail, true, emailId, index, status)
                            emailsListLl?.addView(layout)
                            index++
                        }
                    }
                }
                if(SharedPreferenceManager(NurseGridApplication.getAppContext()).isManagedUser()){
                    if(userManagedDeptContactDetail.mobileNumbers != null && userManagedDeptContactDetail.mobileNumbers.size > 0) {
                        // Pass 0 builds the text message rows, pass 1 the phone call rows
                        for (phoneCount in 0..1) {
                            for (number in userManagedDeptContactDetail.mobileNumbers) {
                                // The state is looked up by the entry's phoneNumberId, with TEXT
                                // on pass 0 and CALL on pass 1, so the same number can be on for
                                // texts and off for calls.
                                val status = viewModel.ismDepartmentContactEnable(userManagedDeptContactDetail.phoneNumberId, if(phoneCount == 0) TEXT else CALL)
                            if(status && phoneCount == 0){
                                binding?.textMsgSwitchView?.isChecked = true
                                // The listener already ran if the switch changed; the explicit
                                // call shows the list even when the switch was already on and no
                                // listener fired.
                                handleTextsToggleChange()
                            }else if(status && phoneCount == 1){
                                binding?.phoneCallsSwitchView?.isChecked = true
                                handleCallsToggleChange()
                            }
                                // The display text is the formatted number converted with
                                // toString.
                                val index = CalendarUtils.getFormattedPhoneNumber(number)
                                // phoneCount goes in as phoneIndex, which the row's switch uses to
                                // report TEXT for 0 and CALL for 1.
                                val layout = getDepartmentChildLayout(userManagedDeptContactDetail, false, index.toString(), phoneCount, status)
                                if(phoneCount == 0) {
                                    textMsgsListLl?.addView(layout)
                                }else
                                    phoneCallsListLl?.addView(layout)
                            }
                        }
                    }
                }else{
                    binding?.textHeaderLabel?.visibility = View.GONE
                    binding?.textMessageToggle?.visibility = View.GONE
                    binding?.textMsgsListLl?.visibility = View.GONE
                    binding?.callsHeaderLabel?.visibility = View.GONE
                    binding?.phoneCallsListLl?.visibility = View.GONE
                    binding?.phoneCallsToggle?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds one contact row: the label at top left, the address or number below it, a switch
     * aligned right below the label, and a divider. The row switch reports each toggle to the view
     * model through handleOnDeptSwitchToggleClick, using the entry's emailId or phoneNumberId.
     */
    private fun getDepartmentChildLayout(
        userManagedDeptContactDetails: UserManagedDeptContactDetails,
        isEmailChildLayout: Boolean,
        emailOrPhone: String,
        phoneIndex: Int,
        switchToggleStatus: Boolean
    ): RelativeLayout {
        val returnLayout = RelativeLayout(mContext)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            0, 0, 0, resources.getDimension(R.dimen.dp_5).toInt()
        )

        returnLayout.layoutParams= layoutParams

        //Title Text View
        val titleTextView = titleTextView

        titleTextView.text = userManagedDeptContactDetails.hospitalName
        returnLayout.addView(titleTextView)

        val idTextView = getIdTextView(titleTextView.id)
        idTextView.text = emailOrPhone
        returnLayout.addView(idTextView)

        val departmentSwitchView =
            getDepartmentSwitchView(titleTextView.id)
        // The checked state is set before any listener is attached, so the initial value is not
        // reported as a user toggle.
        departmentSwitchView.isChecked = switchToggleStatus

        if (isEmailChildLayout){
            // The lambda captures this entry and phoneIndex, so each row reports only its own id
            // and kind.
            departmentSwitchView.setOnCheckedChangeListener { buttonView, isChecked ->
                viewModel.handleOnDeptSwitchToggleClick(
                    userManagedDeptContactDetails.emailId,
                    departmentSwitchView.isChecked,
                    EMAIL
                )
            }
        }else{
            departmentSwitchView.setOnCheckedChangeListener { buttonView, isChecked ->
                viewModel.handleOnDeptSwitchToggleClick(
                    userManagedDeptContactDetails.phoneNumberId,
                    departmentSwitchView.isChecked,
                    if(phoneIndex==0) TEXT else CALL
                )
            }
        }
        returnLayout.addView(departmentSwitchView)

        val view =
            View(mContext)
        // Truncates the density to whole pixels: 1.5 gives 1 px and 2.75 gives 2 px.
        val dividerHeightInPixel = resources.displayMetrics.density.toInt()
        view.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            dividerHeightInPixel
        )
        view.setBackgroundColor(resources.getColor(R.color.isabelline_grey, null))
        returnLayout.addView(view)

        return returnLayout
    }

    /**
     * A getter rather than a stored view, so each access creates a new TextView;
     * getDepartmentChildLayout reads it once per row.
     */
    private val titleTextView: TextView

        get() {
            val view = TextView(mContext)
            val layoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )

            layoutParams.setMargins(
                resources.getDimension(R.dimen.dp_12).toInt(),
                resources.getDimension(R.dimen.dp_12).toInt(), 0, 0
            )
            view.layoutParams = layoutParams
            view.typeface = resources.getFont(R.font.fellix_regular)
            view.setTextColor(resources.getColor(R.color.intercom_black, null))
            view.textSize = 14f
            // The generated id is needed because the id text and the switch position themselves
            // BELOW it.
            view.id = View.generateViewId()
            return view
        }

    /**
     * The caller sets the text; no id is assigned, so nothing can be positioned relative to this
     * view.
     */
    private fun getIdTextView(titleViewId: Int): TextView {
        val view = TextView(mContext)
        val layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.addRule(RelativeLayout.BELOW, titleViewId)
        layoutParams.setMargins(
            resources.getDimension(R.dimen.dp_12).toInt(),
            0,
            0,
            0
        )
        view.layoutParams = layoutParams
        view.setTypeface(resources.getFont(R.font.fellix_regular))
        view.setTextColor(resources.getColor(R.color.intercom_black, null))
        view.textSize = 12f
        return view
    }

    private fun getDepartmentSwitchView(titleViewId: Int): Switch {
        val departmentSwitchView = Switch(mContext)
        val layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.addRule(RelativeLayout.BELOW, titleViewId)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        // The -15 top margin is in raw pixels and is not scaled by density, unlike the dimen-based
        // margins.
        layoutParams.setMargins(0, -15, 0, resources.getDimension(R.dimen.dp_5).toInt())
        departmentSwitchView.layoutParams = layoutParams
        departmentSwitchView.gravity = Gravity.CENTER_VERTICAL
        departmentSwitchView.setPadding(resources.getDimension(R.dimen.dp_16).toInt(),0, resources.getDimension(R.dimen.dp_16).toInt(),0)
        return departmentSwitchView
    }

    /**
     * Asks the view model to send the settings; the outcome arrives in the
     * updatedNotificationsSettingsResponse observer.
     */
    fun handleSaveMenuClick() {
        viewModel.updateNotificationSettings()
    }

    /**
     * The dialog text reflects the current permission state, and in both cases the positive button
     * opens the system notification settings for this app.
     */
    private fun displayEnablePushNotificationDialog(){
        val areNotificationsEnabled = NotificationManagerCompat.from(mContext!!).areNotificationsEnabled()
        var title = resources.getString(R.string.enable_push_notification)
        var desc = resources.getString(R.string.enable_push_notification_message)
        if(areNotificationsEnabled){
            title = resources.getString(R.string.disable_push_notifications)
            desc = resources.getString(R.string.disable_push_notification_message)
        }
        DialogBuilder(
            mContext,
            title,
            desc,
            resources.getString(R.string.cancel),
            resources.getString(R.string.settings),
            object : DialogBuilder.DialogCallback {
                override fun callbackPositive() {
                    navigateToNotificationSettings()
                }

                override fun callbackNegative() {
                }

            }
        )
    }

    private fun navigateToNotificationSettings(){
        // The action string passed to the constructor is overwritten on the next line. The two
        // plain extras are the keys older Android releases read, and EXTRA_APP_PACKAGE is the key
        // newer ones read.
        val intent = Intent("PUSH_NOTIFICATION_ACTIVITY")
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra("app_package", mContext.applicationInfo?.packageName )
        intent.putExtra("app_uid",  mContext.applicationInfo?.uid)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.applicationInfo?.packageName)
        startActivityForResult(intent, 2020)
    }

    /**
     * True when the view model holds no pending settings, whether its map is null or empty.
     */
    fun isSettingEmpty(): Boolean{
      return (viewModel.getSettingsMap() == null || viewModel.getSettingsMap()?.size == 0)
    }

    /**
     * Does nothing unless the daily summary requirement flag is stored. Otherwise it records the
     * opt-in and then cancels or schedules only when the stored set flag disagrees; for example,
     * turning on with the flag unset schedules once, and turning on again later does nothing.
     */
    private fun updateDailyNotificationStatus(notifyDaily: Boolean){
        if (SharedPreferenceManager(mContext).getDailySummaryNotificationRequirement()) {
            SharedPreferenceManager(mContext).setDailySummaryOptedIn(notifyDaily)
            // getIsDailySummaryNotifSet() is nullable; a value never stored counts as not set.
            if (!notifyDaily && SharedPreferenceManager(mContext).getIsDailySummaryNotifSet() == true) {
                DailySummaryHelper.getInstance(mContext)
                    ?.cancelDailySummary(mContext)
            } else if(notifyDaily && SharedPreferenceManager(mContext).getIsDailySummaryNotifSet() != true) {
                DailySummaryHelper.getInstance(mContext)?.setDailySummary(mContext)
            }
        }
    }

    /**
     * The cached preference is written first. Alarms are then re-synced for the shifts returned by
     * getShiftsByEndDate for the current time; a null result leaves alarms untouched.
     */
    private fun updateReflectionNotificationStatus(reflectionStatus: Boolean) {
        updateShiftReflectionCachePreference(reflectionStatus)
        val shifts: ArrayList<Shift>? = mNGDataManager?.getShiftsByEndDate(
            Calendar.getInstance()
        )
        if (shifts != null) {
            syncReflectionAlarmManager(shifts, reflectionStatus)
        }
    }

    /**
     * Writes only when a stored reminder object exists; it sets the enabled state and clears
     * defaultEnableState before saving.
     */
    private fun updateShiftReflectionCachePreference(reflectionStatus: Boolean) {
        val helper = NGSharedPrefsHelper(mContext)
        var reflectionNotificationReminderObject: ReflectionNotificationReminderObject?
        reflectionNotificationReminderObject = helper.reflectionNotificationReminderObject
        reflectionNotificationReminderObject?.isNotificationReminderEnabled = reflectionStatus
        reflectionNotificationReminderObject?.defaultEnableState = false
        reflectionNotificationReminderObject?.let { helper.updateReflectionNotificationRemindersList(it) }
    }

    /**
     * Re-applies the permission-dependent switch states and clickability from outside this class.
     */
    fun updateSettingsPage(){
        updateViewsVisibilityStatus()
    }

    private fun setUpObservers(){
        // Every status, including LOADING, hides the loading animation; only ERROR shows a
        // message, and only when one is present.
        viewModel.getStatus().observe(viewLifecycleOwner, { resource: Resource<String?> ->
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
        viewModel.notificationsSettingsResponse.observe(viewLifecycleOwner, { resource: Resource<UserNotificationPreferenceResponse> ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val settings = resource.data
                    if(settings !=null){
                        // Clearing both the entry list and the row containers first is required
                        // because the builders only append; without it a second response would
                        // duplicate every row.
                        userManagedDeptContactDetailsArrayList.clear()
                        binding?.emailsListLl?.removeAllViews()
                        binding?.textMsgsListLl?.removeAllViews()
                        binding?.phoneCallsListLl?.removeAllViews()
                        setInAppNotify()
                        mNGDataManager?.currentUser?.emails?.let { setEmails(it) }
                        // Contact rows are built only from setPhoneNumbers, so emails must be
                        // collected first; a null phone list still builds the email rows.
                        setPhoneNumbers(mNGDataManager?.currentUser?.mobileNumbers)
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
            }
        })
        // The confirmation toast appears only when the response carries data; other non-error
        // statuses are ignored.
        viewModel.updatedNotificationsSettingsResponse.observe(viewLifecycleOwner, { resource: Resource<UserNotificationPreferenceResponse> ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val settings = resource.data
                    if(settings !=null){
                        showToast("Updated settings successfully")
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
                else -> {
                }
            }
        })
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so the same view model is returned while the fragment is alive.
        // The factory gets its own NGDataManager rather than mNGDataManager.
        viewModel = ViewModelProviders.of(this,
            ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext),Injection.sharedPrefsManager(mContext!!))).get(NotificationSettingsViewModel::class.java)
    }


    companion object {
        /**
         * These kind values are passed to the view model together with a contact or user id to say
         * which channel a toggle or lookup concerns.
         */
        private const val EMAIL = "email"
        private const val TEXT = "sms"
        private const val CALL = "call"
        private const val INAPP = "inApp"

    }
}
