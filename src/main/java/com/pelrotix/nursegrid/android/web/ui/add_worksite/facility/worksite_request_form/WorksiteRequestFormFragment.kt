/*
 * A form where a nurse requests a new worksite by entering its name, street address, city, state
 * and zip code. The arguments carry a GooglePlace and a status: status 0 fills the fields from the
 * place and locks them, and any other status leaves them editable and shows the intro header. Each
 * text watcher copies edits into WorksiteRequestViewModel, and the validators read the values back
 * from that view model's LiveData rather than from the views. The SUBMIT menu item checks all five
 * fields and then calls requestWorksite, and observers switch to a success view or show an error.
 * The state is picked in a StatePickerFragment pushed on the back stack, which calls back through
 * handleStateClicked.
 */
package com.pelrotix.nursegrid.android.web.ui.add_worksite.facility.worksite_request_form

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.GooglePlace
import com.pelrotix.nursegrid.android.web.data.model.RequestWorksiteResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.WorksiteRequestFormLayoutBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.add_worksite.AddWorksiteActivity
import com.pelrotix.nursegrid.android.web.ui.add_worksite.facility.state_picker.StateClickListener
import com.pelrotix.nursegrid.android.web.ui.add_worksite.facility.state_picker.StatePickerFragment
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import org.apache.commons.lang3.StringUtils

/**
 * Fragment used by nurses to in-input the work site address and select from the state picker list
 */

class WorksiteRequestFormFragment : BaseFragment(), StateClickListener {

    /**
     * Built in onCreate, which runs before onCreateView, so setupViewModel and mNGDataManager can
     * both use it.
     */
    private lateinit var mNGService: NGApiService
    /**
     * Kept so other methods can find the SUBMIT item by id Menu.FIRST + 1 and show or hide it; it
     * stays null until onCreateOptionsMenu runs.
     */
    private var mMenu: Menu? = null

    /**  The data binding instance with layout  */
    private var binding: WorksiteRequestFormLayoutBinding? = null

    /** Google place worksite address */
    private lateinit var placeAddress: GooglePlace

    private lateinit var viewModel: WorksiteRequestViewModel
    private lateinit var mHelper: UserDataSharedPrefsHelper
    private lateinit var mHelperController: SharedPreferenceController
    private lateinit var mNGDataManager: NGDataManager
    /**
     * Stays -1 until the arguments are read. A value of 0 selects prefilled, locked mode and the
     * submit-form analytics event; any other value, including -1, selects editable mode and the
     * custom-request event.
     */
    private var worksiteRequestStatus = -1

    companion object {
        const val TAG = "EnterWorksiteManualFragment"

        /**
         * Static creator method for [WorksiteRequestFormFragment]. Invoke this to create a new instance of [WorksiteRequestFormFragment] fragment.
         *
         * @param place - Google find place object
         */
        fun newInstance(place: GooglePlace, status: Int): WorksiteRequestFormFragment {
            // The bundle keys written here must match the ones read back in onCreateView.
            val fragment = WorksiteRequestFormFragment()
            val bundle = Bundle()
            bundle.putParcelable("google_place_address", place)
            bundle.putInt("STATUS_ID", status)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mHelperController = SharedPreferenceController(mContext)
        mHelper = UserDataSharedPrefsHelper.getInstance(mContext)
        mNGDataManager = NGDataManager(mNGService, mContext)
        // Without this, onCreateOptionsMenu is not called and the SUBMIT item never appears.
        setHasOptionsMenu(true)
        // Pan mode shifts the window so the focused field stays visible above the keyboard,
        // instead of resizing the layout.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.worksite_request_form_layout,
            container,
            false
        )

        // If arguments is null, placeAddress stays uninitialized and the status stays -1, so
        // updateViewmodelLiveData takes the editable branch, which never reads placeAddress. The
        // !! throws if a bundle exists but lacks the place.
        arguments?.let {
            placeAddress = it.getParcelable("google_place_address")!!
            worksiteRequestStatus = it.getInt("STATUS_ID")
        }
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        // The view model must exist before observers and prefill use it. Prefill also runs before
        // setClickListener attaches the watchers, so the prefilled setText calls do not reach the
        // view model through them.
        setupViewModel()
        setUpObservers()
        updateViewmodelLiveData()
        setClickListener()

        return binding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The enabled callback has an empty body, so any back press routed to it does nothing. It
        // is registered with this fragment as lifecycle owner, so it is removed when the fragment
        // is destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Menu.FIRST + 1 is the id that every later lookup of the SUBMIT item uses.
        mMenu = menu
        menu?.add(0, Menu.FIRST + 1, 0, "SUBMIT")
            ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        val actionVisitMenuItems = mMenu?.findItem(Menu.FIRST + 1)
        // Any item selection makes SUBMIT visible again, whatever its earlier state.
        actionVisitMenuItems?.let { it.setVisible(true) }
        when (id) {
            Menu.FIRST + 1 -> {
                val isValidWorksite = isValidWorksiteName()
                val isValidAddress = isValidAddress()
                val isValidCity = isValidCity()
                val isValidState = isValidState()
                val isValidZipcode = isValidZipcode()
                // Each validator runs into its own variable before the && test. Writing them
                // directly inside one && chain would stop at the first failure and hide the error
                // messages of the later fields.
                if (isValidWorksite && isValidAddress && isValidCity && isValidState && isValidZipcode) {
                    fireMixpanelEvent()
                    viewModel.requestWorksite()
                }
            }
        }
        // Returning false lets normal menu processing continue, for example in the hosting
        // activity, even after SUBMIT was handled here.
        return false
    }

    /**
     * Status 0, the prefilled place flow, logs one event name; every other status logs the
     * custom-request name. No event properties are sent.
     */
    private fun fireMixpanelEvent() {
        AnalyticsUtils.fireMixpanelEvent(
            getString(
                if (worksiteRequestStatus == 0) {
                    R.string.submit_worksite_req_form_event_name
                } else {
                    R.string.custom_worksite_req_submit_event_name
                }
            ), null
        )
    }

    /**
     *  The function that is responsible for click action for all the clickable views
     * */
    fun setClickListener() {

        // Tapping the state field opens the picker screen instead of relying on typing.
        binding?.stateEditText?.setOnClickListener {
            showStatePickerScreen()
        }
        // The action button leaves the form for the calendar; see navigateToCalendar.
        binding?.actionBtn?.setOnClickListener {
            navigateToCalendar()
        }

        binding?.worksiteNameEdittext?.addTextChangedListener(object : TextWatcher {

            // Every keystroke sends the whole current text to the view model, which then holds
            // what the validators check.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setWorksiteName(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                val worksiteName = viewModel.worksiteName?.value
                // This uses the same rule as isValidWorksiteName but runs live. For example, "ICU"
                // fails as all upper case and also as shorter than 4, "MERCY" fails as all upper
                // case, and "Mercy" passes.
                if (StringUtils.isAllUpperCase(worksiteName) || viewModel.worksiteName?.value!!.length < 4) {
                    binding?.worksiteErrorMsg?.text = getString(com.pelrotix.nursegrid.android.web.R.string.full_name_required)
                    binding?.worksiteErrorMsg?.visibility = View.VISIBLE
                } else {
                    binding?.worksiteErrorMsg?.visibility = View.GONE
                }
            }
        })

        binding?.addressEdittext?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setAddress(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                // isValidAddress already shows the error when the text is empty, so only the hide
                // branch is needed here; the city, state and zip watchers follow the same pattern.
                if (isValidAddress()){
                    binding?.addressErrorMsg?.visibility = View.GONE
                }
            }
        })
        binding?.cityEditText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setCityName(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (isValidCity()) binding?.cityErrorMsg?.visibility = View.GONE
            }
        })
        // This watcher also fires when handleStateClicked sets the text, so a picked state reaches
        // the view model twice.
        binding?.stateEditText?.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setStateName(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                if(isValidState()) binding?.stateErrorMsg?.visibility = View.GONE
            }
        })
        binding?.zipCodeEditText?.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setZipCode(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                if(isValidZipcode()){
                    binding?.zipcodeErrorMsg?.visibility = View.GONE
                }
            }
        })
    }

    /**
     * In mode 0, updateUIViewsData is how the view model gets the place values, because the
     * watchers are not attached yet. The compound drawables on the state field are cleared in this
     * mode, and no compound drawable is set back in the other branch.
     */
    private fun updateViewmodelLiveData() {
        if (worksiteRequestStatus == 0) {
            viewModel.updateUIViewsData(placeAddress)
            binding?.worksiteNameEdittext?.setText(placeAddress.placeName)
            binding?.addressEdittext?.setText(placeAddress.streetAddress)
            binding?.cityEditText?.setText(placeAddress.city)
            binding?.stateEditText?.setText(placeAddress.state)
            binding?.zipCodeEditText?.setText(placeAddress.zipcode)
            binding?.stateEditText?.setCompoundDrawables(null, null,null, null)
            updateHeaderMessage(View.GONE)
            updateEditTextEnableStatus(false)
        } else {
            updateHeaderMessage(View.VISIBLE)
            updateEditTextEnableStatus(true)
        }
    }

    /**
     * function to update the status of edittext according to the status parameter
     */
    private fun updateEditTextEnableStatus(status: Boolean) {
        // isClickable is also toggled for the state field, because its click listener is what
        // opens the picker.
        binding?.worksiteNameEdittext?.isEnabled = status
        binding?.addressEdittext?.isEnabled = status
        binding?.cityEditText?.isEnabled = status
        binding?.stateEditText?.isEnabled = status
        binding?.stateEditText?.isClickable = status
        binding?.zipCodeEditText?.isEnabled = status
    }

    private fun updateHeaderMessage(status: Int) {
        binding?.textSearchIntroCta?.visibility = status
        binding?.textSearchIntroTitle?.visibility = status
        binding?.textSearchIntroTitle2?.visibility = status
        binding?.lineSeparator?.visibility = status
    }

    /**
     * SUBMIT is hidden while the picker is on screen, and handleStateClicked shows it again.
     */
    private fun showStatePickerScreen() {
        val actionVisitMenuItems = mMenu?.findItem(Menu.FIRST + 1)
        actionVisitMenuItems?.setVisible(false)
        var fragment = requireActivity().supportFragmentManager.findFragmentByTag("StatePickerFragment")
        // The let block returns Unit, which is not null, when a picker with the tag already
        // exists, so run adds a new picker only when none is found. Repeated taps therefore cannot
        // stack pickers.
        fragment?.let { }?: run {
            var statePickerFragment = StatePickerFragment.newInstance(this)
            requireActivity().supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, statePickerFragment, "StatePickerFragment")
                .addToBackStack("StatePickerFragment")
                .commit()
        }
    }

    /**
     * Pops the top back stack entry of the activity's fragment manager, which is the picker
     * transaction added with addToBackStack.
     */
    fun popBackStack() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun setUpObservers() {

        // All three status branches hide the loading animation. On error, the message is shown
        // after the subtitle, separated by a blank line.
        viewModel.getStatus().observe(viewLifecycleOwner, { status ->
            when (status.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    showErrorView(
                        R.string.error,
                        NurseGridApplication.appContext?.getString(R.string.error_subtitle) + "\n\n" + status.message
                    )
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
            }
        })

        // The success view is shown only when the response also carries non-null data.
        viewModel.getRequestWorksiteResponse().observe(viewLifecycleOwner, { requestWSResponse ->
            when (requestWSResponse.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val requestWSResponse : RequestWorksiteResponse? = requestWSResponse.data
                    requestWSResponse?.let {
                        updateRequestSuccessView()
                    }

                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    showErrorView(
                        R.string.error,
                        NurseGridApplication.appContext?.getString(R.string.error_subtitle) + "\n\n" + requestWSResponse.message
                    )
                }
                else -> {
                }
            } //end requestWSResponse
        })

        // The view model can also open the picker by emitting a SUCCESS event here.
        viewModel.worksiteStateViewDlgEvent().observe(viewLifecycleOwner, { showStatePickerDialog ->
            when (showStatePickerDialog.status) {
                Status.SUCCESS -> {
                    showStatePickerScreen()
                }
                else -> {
                }
            } //end showStatePickerDialog
        })

    }

    /**
     * The view model is scoped to this fragment, so later calls with the same owner return the
     * same instance.
     */
    private fun setupViewModel() {
        viewModel =
            ViewModelProviders.of(
                this,
                ViewModelFactory(
                    Injection.provideNGDataManager(mNGService, mContext),
                    Injection.sharedPrefsManager(mContext)
                )
            ).get(WorksiteRequestViewModel::class.java)
    }

    /**
     * This method is invoked by [StatePickerFragment] to set the State name
     *
     * @param state   State value
     */
    override fun handleStateClicked(state: String) {
        (requireActivity() as AddWorksiteActivity).updateToolBarTitle(
            getString(R.string.request_a_worksite)
        )
        // This shows SUBMIT again, undoing the hide done in showStatePickerScreen.
        val actionVisitMenuItems = mMenu?.findItem(Menu.FIRST + 1)
        actionVisitMenuItems?.let { it.setVisible(true) }
        state?.let {
            viewModel.setStateName(state)
            binding?.stateEditText?.text = state
            popBackStack()
        }
    }

    /**
     * on success of request worksite api call this method is called.
     */
    fun updateRequestSuccessView() {
        // Swaps the form for the status view, hides SUBMIT, turns off up navigation and tells the
        // activity that the request went through.
        binding?.screenStatus?.visibility = View.VISIBLE
        binding?.requestFormMessageLl?.visibility = View.GONE
        val actionVisitMenuItems = mMenu?.findItem(Menu.FIRST + 1)
        actionVisitMenuItems?.let { it.setVisible(false) }
        (requireActivity() as AddWorksiteActivity).supportActionBar?.setHomeButtonEnabled(false)
        (requireActivity() as AddWorksiteActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (requireActivity() as AddWorksiteActivity).updateWorksiteRequestStatus(true)
    }

    /**
     * Finishing the activity means Back from the calendar does not return to this form.
     */
    fun navigateToCalendar() {
        startActivity(Intent(mContext, CalendarActivity::class.java))
        requireActivity().finish()
    }

    private fun isValidWorksiteName(): Boolean {
        val worksiteName = viewModel.worksiteName?.value
        // Same rule as the live watcher, plus a null check. A null name occurs when the view model
        // has not received a value yet.
        if (worksiteName == null || StringUtils.isAllUpperCase(worksiteName) || worksiteName.length < 4) {
            binding?.worksiteErrorMsg?.text = getString(R.string.full_name_required)
            binding?.worksiteErrorMsg?.visibility = View.VISIBLE
            return false
        }
        return true
    }

    private fun isValidAddress(): Boolean {
        val address = viewModel.getAddress()?.value
        // Only null or "" fails here, so an address made of spaces passes.
        if (address.isNullOrEmpty()) {
            binding?.addressErrorMsg?.text = getString(R.string.address_error_msg)
            binding?.addressErrorMsg?.visibility = View.VISIBLE
            return false
        }
        return true
    }

    private fun isValidCity() : Boolean {
        val city = viewModel.getCity()?.value
        if (city.isNullOrEmpty()) {
            binding?.cityErrorMsg?.text = getString(R.string.city_error_msg)
            binding?.cityErrorMsg?.visibility = View.VISIBLE
            return false
        }
        return true
    }

    private fun isValidState() : Boolean {
        val stateName = viewModel.getStateName()?.value
        // Only null fails here. An empty string passes this check, unlike the address, city and
        // zip checks.
        if (stateName == null) {
            binding?.stateErrorMsg?.text = getString(R.string.state_error_msg)
            binding?.stateErrorMsg?.visibility = View.VISIBLE
            return false
        }
        return true
    }

    private fun isValidZipcode() : Boolean {
        val zipCode = viewModel.getZipCodeName()?.value
        // The value must be exactly five characters: "12345" passes, while "1234" and "12345-6789"
        // fail. The characters themselves are not checked to be digits.
        if (zipCode.isNullOrEmpty() || zipCode.length != 5){
            binding?.zipcodeErrorMsg?.text = getString(R.string.zipcode_error_msg)
            binding?.zipcodeErrorMsg?.visibility = View.VISIBLE
            return false
        }
        return true
    }
}
