/*
 * Shows a screen where the user picks the calendar's first day of the week. onCreate sets up the
 * data binding, an API service, a data manager and the view model, in that order. It then fills a
 * RecyclerView with the day names from resources and passes the data manager's current start day
 * to the adapter. Tapping a row sends its position to both the view model and the adapter.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar_options

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.StartOfWeekLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class CalendarCustomWeekStartActivity : BaseActivity(), CustomStartOfWeekAdapter.StartOfWeekOptionClickListener {
    private lateinit var viewModel: CalendarOptionsViewModel
    private lateinit var mNGService: NGApiService
    private lateinit var mHelper: NGSharedPrefsHelper
    private lateinit var calendarDaysOfWeek: Array<String>
    private lateinit var dayOfWeekClickListener: CustomStartOfWeekAdapter.StartOfWeekOptionClickListener
    private var binding: StartOfWeekLayoutBinding? = null
    private var mNGDatamanager: NGDataManager? = null
    private var mAdapter: CustomStartOfWeekAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.start_of_week_layout)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDatamanager = Injection.provideNGDataManager(mNGService, mContext)
        // The service must be created first, because setupViewModel uses it to build the factory's
        // data manager.
        setupViewModel()
        binding?.lifecycleOwner = this
        // viewModel is lateinit and is only set inside setupViewModel, so reading it before that
        // call would throw.
        binding?.viewModel = viewModel

        calendarDaysOfWeek = resources.getStringArray(R.array.days_of_week)
        dayOfWeekClickListener = this
        mHelper = NGSharedPrefsHelper.getInstance(mContext)


        val toolbar = binding?.toolbarLayout?.toolbar as Toolbar?
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        }
        viewModel.setToolBarTitle(R.string.start_of_week)


        loadCustomStartOfWeekListScreen()
    }

    private fun loadCustomStartOfWeekListScreen() {
        showDaysOfWeekList()
    }

    private fun showDaysOfWeekList() {
        // If startDayOfWeek is null, let yields null and no adapter is created. The safe calls
        // below then do nothing, and the list stays empty.
        mAdapter = mNGDatamanager?.startDayOfWeek?.let { CustomStartOfWeekAdapter(mContext, dayOfWeekClickListener, it) };
        mAdapter?.setCalendarDaysList(calendarDaysOfWeek as Array<String?>);
        binding?.daysOfWeekRv?.adapter = mAdapter;
    }

    /**
     * position is the tapped row's index in the days_of_week array, for example 1 for its second
     * entry.
     */
    override fun onDayClick(position: Int) {
        viewModel.setStartDayOfWeek(position);
        mAdapter?.updateAdapterList(position);
    }


    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext), Injection.sharedPrefsManager(mContext))
        )
            .get(CalendarOptionsViewModel::class.java)
    }
}
