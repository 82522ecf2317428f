/*
 * Hosts the employer search screen: onCreate inflates the layout through data binding, reads the
 * optional navigated_from extra, sets up the toolbar and then adds a facility search fragment into
 * the container. The extra is passed on to the fragment and falls back to from_work_history when
 * it is absent. The fragment is added under a fixed tag, and the tag lookup keeps a recreated
 * activity from adding a second copy.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.EmployerSearchLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.reusable_components.facility.FacilitySearchFragment
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class SelectEmployerActivity : BaseActivity() {

    lateinit var binding: EmployerSearchLayoutBinding

    lateinit var viewModel: WorkHistoryViewModel

    val mNGService = NGApiService.ServiceCreator.newService(Gson())

    private var mEmployerSearchFragment: FacilitySearchFragment? = null

    private var navigatedFrom: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.employer_search_layout
        )
        // Lets the binding observe LiveData with this activity's lifecycle.
        binding.lifecycleOwner = this
        navigatedFrom = intent.getStringExtra("navigated_from")
        // Must follow setContentView, since the toolbar comes from the binding.
        initToolbar()
        showEmployerSearchFragment()
    }

    private fun showEmployerSearchFragment() {
        if (mEmployerSearchFragment == null) {
            mEmployerSearchFragment =
                FacilitySearchFragment.newInstance(
                    null,
                    navigatedFrom ?: "from_work_history"
                )
        }

        // After recreation the fragment manager restores the earlier fragment under this tag, so a
        // new one is only added when none is found.
        val oldFragment =
            supportFragmentManager.findFragmentByTag("EmployerSearchFragment")
        if (oldFragment == null && mEmployerSearchFragment != null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container,
                    mEmployerSearchFragment!!,
                    "EmployerSearchFragment"
                )
                .commit()
        }
    }

    private fun setupViewModel() {
        viewModel =
            ViewModelProviders.of(
                this, ViewModelFactory(
                    Injection.provideNGDataManager(mNGService, mContext),
                    Injection.sharedPrefsManager(mContext)
                )
            ).get(WorkHistoryViewModel::class.java)
    }

    private fun initToolbar() {
        // Uses the binding's toolbar as the action bar and puts the title in a separate text view.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        binding.toolbarTitle.text = getString(R.string.select_employer)
    }
}
