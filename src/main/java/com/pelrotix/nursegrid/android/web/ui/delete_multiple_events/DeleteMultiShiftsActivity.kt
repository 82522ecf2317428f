/*
 * Hosts the calendar fragment used to pick shifts for deletion and passes the toolbar Delete
 * action on to that fragment. onCreate must assign mNGService before setupViewModel reads it, and
 * must create the view model before handing it to the binding, because a lateinit field read
 * before assignment throws. The delete action is one menu item whose id is Menu.NONE.
 * onOptionsItemSelected sends id 0 to mDeleteButtonClickListener, which is the fragment itself.
 */
package com.pelrotix.nursegrid.android.web.ui.delete_multiple_events

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.DeleteMultipleShiftsActivityBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel
import com.pelrotix.nursegrid.android.web.ui.delete_multiple_events.calendar_fragment.DeleteMultiShiftsCalendarFragment
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class DeleteMultiShiftsActivity : BaseActivity() {
    private lateinit var mNGService: NGApiService
    private lateinit var mNGDatamanager: NGDataManager
    private lateinit var viewModel: CalendarOptionsViewModel
    /**
     * Stays null until the fragment is found or added, and until then a Delete tap does nothing.
     */
    private var mDeleteButtonClickListener: DeleteButtonClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: DeleteMultipleShiftsActivityBinding =
                DataBindingUtil.setContentView(this, R.layout.delete_multiple_shifts_activity)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDatamanager = Injection.provideNGDataManager(mNGService, mContext)
        setupViewModel()
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setSupportActionBar(binding.toolbarLayout.toolbar)
        viewModel.setToolBarTitle(R.string.delete_multiple_events)
        showDeleteMultipleShiftsCalendarFragment()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Group, item id and order are all Menu.NONE, which is 0, and onOptionsItemSelected
        // matches on that item id.
        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            Menu.NONE -> {
               mDeleteButtonClickListener?.onDeleteButtonClick()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showDeleteMultipleShiftsCalendarFragment() {
        // After recreation the fragment manager restores the fragment under this tag, and reusing
        // it keeps a second copy out of the container.
        val existing = supportFragmentManager.findFragmentByTag("DELETE_MULTIPLE_EVENTS_FRAG_TAG")
        if (existing is DeleteMultiShiftsCalendarFragment) {
            mDeleteButtonClickListener = existing
            return
        }
        // The cast below holds because this field has just been set from newInstance, and the
        // fragment type is assignable to DeleteButtonClickListener.
        mDeleteButtonClickListener = DeleteMultiShiftsCalendarFragment.newInstance()
        supportFragmentManager.beginTransaction()
                .add(
                        R.id.fragment_container,
                        mDeleteButtonClickListener as DeleteMultiShiftsCalendarFragment,
                        "DELETE_MULTIPLE_EVENTS_FRAG_TAG"
                ).commit()
    }


    private fun setupViewModel() {
        // The provider is scoped to this activity, so the same CalendarOptionsViewModel comes back
        // after a configuration change.
        viewModel = ViewModelProviders.of(
                this, ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
        )
        ).get(CalendarOptionsViewModel::class.java)
    }


}
