/*
 * Shows the details of one managed department, chosen by an Int id sent in the launching Intent
 * under SELECTED_STAFF_POOL. onCreate reads that id and searches the staff pools stored in shared
 * preferences. The first department with a matching id is kept in mSelectedManagedDepartment, and
 * its fields are written to the layout's text views through data binding. Tapping the directions
 * icon, wired through ButterKnife, turns that kept department into an address query and opens it
 * in Google Maps when that app can handle it. The map depends on loadStaffPool having stored a
 * match first.
 */
package com.pelrotix.nursegrid.android.web.ui.staff_pool_details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import butterknife.ButterKnife
import butterknife.OnClick

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ManagedDepartment
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ActivityStaffPoolDetailBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity

/***
 * Activity to show Staff Pool details
 */
class StaffPoolDetailsActivity() : BaseActivity() {

    private var binding: ActivityStaffPoolDetailBinding? = null
    var mAdapter: AdminRecyclerViewAdapter? = null
    var mIconDirections: TextView? = null
    /**
     * This falls back to 0 when the extra is missing, so it then matches only a department whose
     * id is 0.
     */
    var mManagedDepartmentId: Int = 0
    /**
     * loadStaffPool writes this, and getDepartmentAddress reads it; it stays null when no
     * department matches.
     */
    var mSelectedManagedDepartment: ManagedDepartment? = null

    companion object {
        const val SELECTED_STAFF_POOL = "selected_staff_pool"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_staff_pool_detail)
        // The binding must exist before loadStaffPool and initToolbar run, because both write to
        // views through it.
        binding = DataBindingUtil.setContentView<ActivityStaffPoolDetailBinding>(this, R.layout.activity_staff_pool_detail)
        ButterKnife.bind(this)
        mManagedDepartmentId = intent.getIntExtra(SELECTED_STAFF_POOL, 0)
        // The id has to be read from the Intent before the search, since the search compares each
        // department against it.
        loadStaffPool(mManagedDepartmentId)
        initToolbar()
    }

    /**
     * Toolbar Initialize
     */
    private fun initToolbar() {
        val toolbar = binding?.toolbarWrapper?.toolbar
        setSupportActionBar(toolbar)
        val actionBar = getSupportActionBar()
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowTitleEnabled(false)
        // The action bar's own title is turned off, so the visible title is set on the toolbar
        // wrapper binding.
        binding?.toolbarWrapper?.setTitle(R.string.worksite_details)
    }

    @OnClick(R.id.icon_directions)
    fun directionsIntent() {
        showMap()
    }

    /**
     * Loading the StaffPool details
     */
    private fun loadStaffPoolDetails(selectedStaffPool: ManagedDepartment) {
        binding?.textFacilityName?.text = selectedStaffPool.hospital?.hospitalName
        binding?.textDepartmentName?.text = selectedStaffPool.departmentName
        binding?.textDepartmentAddress?.text = selectedStaffPool.hospital?.address?.streetAddress1
        // The pieces are joined as city, comma, state, space, postal code; for example, city A,
        // state B and code C give "A, B C".
        binding?.textCityState?.text = selectedStaffPool.hospital?.address?.city + ", " + selectedStaffPool.hospital?.address?.state + " " + selectedStaffPool.hospital?.address?.postalCode
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // This returns true for every item, so any menu selection counts as handled, but only home
        // acts, by going back.
        return true
    }

    /**
     * To show Facility on maps
     */
    fun showMap() {
        // The geo:0,0 URI with a q parameter makes Maps search for the encoded address text rather
        // than go to coordinates.
        val gmmIntentUri =
                Uri.parse("geo:0,0?q=" + Uri.encode(getDepartmentAddress()))
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        // The Intent is started only when an activity resolves for the Maps package; otherwise the
        // tap does nothing.
        if (mContext.getPackageManager()?.let { mapIntent.resolveActivity(it) } != null) {
            startActivity(mapIntent)
        }
    }

    /**
     * To load the Staff pool
     */
    private fun loadStaffPool(selectedStaffPoolId: Int) {
        // The search skips pools with null or empty department lists and returns at the first
        // match, so a duplicate id in a later pool is never seen.
        val staffPoolLists = SharedPreferenceManager(mContext).getStoredStaffPools()
        if (null != staffPoolLists) {
            for (staffPool in staffPoolLists) {
                if (!staffPool.managedDepartments.isNullOrEmpty()) {
                    staffPool.managedDepartments?.let { managedDepartments ->
                        for (selectedStaffPool in managedDepartments) {
                            if (selectedStaffPool?.managedDepartmentId == selectedStaffPoolId) {
                                mSelectedManagedDepartment = selectedStaffPool
                                selectedStaffPool?.let { loadStaffPoolDetails(it) }
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * To get the Staff pool address
     */
    private fun getDepartmentAddress(): String {
        val department = StringBuilder()
        // The query is built in this order: hospital name and a comma, then street, city, state
        // and postal code separated by spaces.
        department.append(mSelectedManagedDepartment?.hospital?.hospitalName).append(", ")
                .append(mSelectedManagedDepartment?.hospital?.address?.streetAddress1).append(" ")
                .append(mSelectedManagedDepartment?.hospital?.address?.city).append(" ")
                .append(mSelectedManagedDepartment?.hospital?.address?.state).append(" ")
                .append(mSelectedManagedDepartment?.hospital?.address?.postalCode)

        return department.toString()
    }

}
