/*
 * Shows a colleague's profile in one container and can stack a worksite menu fragment on top of
 * the profile fragment. onCreate reads the colleague, the worksite id and the colleague id from
 * the launching intent. It then sets up the toolbar, adds or reuses the profile fragment, and
 * wires the toolbar item clicks. The worksite menu is added with a back stack entry, so a back
 * press or a worksite choice pops it and refreshes the profile, either through its filters or with
 * the new worksite id. A non-null mWorksiteMenuFragment means the menu is showing, and it decides
 * both the options item's visibility and what back does.
 */
package com.pelrotix.nursegrid.android.web.ui.colleague_profile

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.databinding.ActivityColleagueProfileBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.colleague_profile.profile.ColleagueRemoveClickListener
import com.pelrotix.nursegrid.android.web.ui.colleague_profile.profile.ProfileFragment
import com.pelrotix.nursegrid.android.web.ui.worksites_menu.WorksiteMenuFragment
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController

class ColleagueProfileActivity : BaseActivity(), ProfileFragment.ProfileFragmentClickListener{
    private lateinit var binding: ActivityColleagueProfileBinding

    private var context: Context? = null
    private var mFragmentManager: FragmentManager? = null
    private var mFragmentTransaction: FragmentTransaction? = null
    private var mSelectedColleague: Colleague? = null
    /**
     * -1 means no worksite; it stays -1 when the intent lacks the extra, and
     * handleWorksiteSelected sets it back to -1 when the chosen worksite has no id.
     */
    private var mSelectedWorksiteId: Int = -1
    private var mColleagueId: Int = -1
    private var mProfileFragment: ProfileFragment? = null
    private var mWorksiteMenuFragment : WorksiteMenuFragment? = null
    /**
     * The same object as mProfileFragment, cast to ColleagueRemoveClickListener; it receives taps
     * on the options item with id 1.
     */
    private var mColleagueRemoveClickListener: ColleagueRemoveClickListener? = null
    private var mMenuOptions: MenuItem? = null
    /**
     * Kept so item 318 can be shown or enabled later; it stays null until onCreateOptionsMenu
     * runs, and until then those calls do nothing.
     */
    private var mMenu: Menu? = null
    private var mHelperController: SharedPreferenceController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_colleague_profile
        )

        val options = intent.extras
        mHelperController = SharedPreferenceController(mContext)
        // On API 33 and later the typed getParcelable overload is used; older devices use the
        // untyped one.
        mSelectedColleague = if (Build.VERSION.SDK_INT >= 33) {
            options?.getParcelable("colleague_object", Colleague::class.java)
        } else {
            options?.getParcelable<Colleague>("colleague_object")
        }
        // Because of the !!, options is smart-cast to non-null, so the next line needs no safe
        // call.
        mSelectedWorksiteId = options?.getInt("SELECTED_WORKSITE_ID", -1)!!
        mColleagueId = options.getInt("colleague_id", -1)

        mFragmentManager = supportFragmentManager
        mFragmentTransaction = mFragmentManager?.beginTransaction()
        context = applicationContext

        initToolbar()
        showProfileFragment()
        setOnMenuItemClickListener()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        binding.toolbarLayout.setTitle(R.string.colleague_profile_title)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        mMenuOptions = menu.add(0, 1, 0, "menu")
        mMenuOptions?.setIcon(R.drawable.icon_ellipsis_dark)
        mMenuOptions?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // Hides the ellipsis item while the worksite menu is showing, for example when recreation
        // restored it.
        mMenuOptions?.setVisible(mWorksiteMenuFragment == null)

        return true
    }

    override fun onBackPressed() {
        // Cleared on every back press, whether it closes the menu or leaves the screen.
        mSharedPreferenceManager.setShiftComparisonStatus(false)
        if (mWorksiteMenuFragment!=null){
            // Pops the WORKSITE_FRAGMENT back stack entry at once, which removes the menu and
            // uncovers the profile fragment still in the container.
            supportFragmentManager.popBackStackImmediate()
            supportFragmentManager.beginTransaction().commit()
            mWorksiteMenuFragment = null
            mMenuOptions?.setVisible(true)
            binding.toolbarLayout.setTitle(R.string.colleague_profile_title)

            // The profile reloads so that filters chosen in the menu take effect.
            mProfileFragment?.updateColleagueProfileWithFilters()
        } else {
            // On leaving the screen, the filtered worksite list is reset and RESULT_OK is set
            // before finishing.
            mHelperController?.resetFilteredWorksitesList()
            this.setResult(Activity.RESULT_OK)
            super.onBackPressed()
        }
    }

    /**
     * Reuses restored fragments if a PROFILE_FRAGMENT is found; otherwise it adds a new profile
     * fragment for the current worksite and colleague.
     */
    private fun showProfileFragment(){
        // After recreation the system has already restored the fragments; reuse them.
        val restoredProfile =
            mFragmentManager?.findFragmentByTag("PROFILE_FRAGMENT") as? ProfileFragment
        if (restoredProfile != null) {
            mProfileFragment = restoredProfile
            mColleagueRemoveClickListener = restoredProfile as ColleagueRemoveClickListener
            mWorksiteMenuFragment =
                mFragmentManager?.findFragmentByTag("WORKSITE_FRAGMENT") as? WorksiteMenuFragment
            if (mWorksiteMenuFragment != null) {
                binding.toolbarLayout.setTitle(R.string.worksites)
            }
            // Returning here keeps a second profile fragment from being added over the restored
            // one.
            return
        }
        mWorksiteMenuFragment = null
        binding.toolbarLayout.setTitle(R.string.colleague_profile_title)
        mProfileFragment = ProfileFragment.newInstance(mSelectedWorksiteId, mColleagueId)
        mColleagueRemoveClickListener = mProfileFragment as ColleagueRemoveClickListener
        val transaction =
            mFragmentManager?.beginTransaction()?.add(
                R.id.colleague_profile_fragment_container,
                mProfileFragment!!,
                "PROFILE_FRAGMENT")
        transaction?.commit()
    }

    /**
     * Adds a fresh profile fragment under the same tag without touching the back stack, and routes
     * the options item to that new fragment.
     */
    fun popWorksiteMenuFragment(){
        mWorksiteMenuFragment = null
        binding.toolbarLayout.setTitle(R.string.colleague_profile_title)
        mProfileFragment = ProfileFragment.newInstance(mSelectedWorksiteId, mColleagueId)
        mColleagueRemoveClickListener = mProfileFragment as ColleagueRemoveClickListener
        val transaction =
            mFragmentManager?.beginTransaction()?.add(
                R.id.colleague_profile_fragment_container,
                mProfileFragment!!,
                "PROFILE_FRAGMENT")
        transaction?.commit()
    }
    /**
     * The menu is added on top of the profile rather than replacing it, and its back stack entry
     * lets onBackPressed and handleWorksiteSelected remove it with popBackStackImmediate.
     */
    fun showWorksiteMenuFragment() {
        binding.toolbarLayout.setTitle(R.string.worksites)
        mMenuOptions?.setVisible(false)
        mWorksiteMenuFragment =
            WorksiteMenuFragment.newInstance(true, mSelectedWorksiteId)
        val transaction =
            mFragmentManager?.beginTransaction()
                ?.add(
                    R.id.colleague_profile_fragment_container,
                    mWorksiteMenuFragment!!,
                    "WORKSITE_FRAGMENT"
                )
                ?.addToBackStack("WORKSITE_FRAGMENT")
        transaction?.commit()
    }

    /**
     * Pops the menu, stores the chosen id and tells the existing profile fragment to reload; for
     * example, a worksiteId of 7 makes mSelectedWorksiteId 7, and a null id makes it -1.
     */
    fun handleWorksiteSelected(worksite: Worksite) {
        supportFragmentManager.backStackEntryCount
        supportFragmentManager.popBackStackImmediate()
        supportFragmentManager.beginTransaction().commit()
        mWorksiteMenuFragment = null
        binding.toolbarLayout.setTitle(R.string.colleague_profile_title)
        mSelectedWorksiteId = worksite.worksiteId ?: -1
        mProfileFragment?.updateProfileDetails(mSelectedWorksiteId)
    }

    override fun worksiteMenuClick() {
        showWorksiteMenuFragment()
    }

    private fun setOnMenuItemClickListener() {
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // options menu item
                1 -> {
                    // Id 1 is the ellipsis item added in onCreateOptionsMenu.
                    mColleagueRemoveClickListener?.onColleagueClickListener()
                }
                android.R.id.home -> {
                    // When the worksite menu is not showing, onBackPressed replaces this result
                    // with RESULT_OK before finishing.
                    this.setResult(Activity.RESULT_CANCELED)
                    onBackPressed()
                }
                // reset filter menu item
                318 -> {
                    // Does nothing unless the worksite menu is showing.
                    mWorksiteMenuFragment?.resetFilters()
                }
            }
            // Returns true for every id, so every click counts as handled.
            true
        }
    }

    /**
     * Acts only after onCreateOptionsMenu has stored mMenu, and only if mMenu holds an item with
     * id 318.
     */
    fun updateResetMenuVisibility() {
        if (mMenu != null) {
            mMenu?.findItem(318)?.setVisible(true)
            mMenu?.findItem(318)?.setEnabled(true)
        }
    }

    /**
     * Leaves item 318 visible but unclickable.
     */
    fun disableResetMenu(){
        if (mMenu != null) {
            mMenu?.findItem(318)?.setEnabled(false)
        }
    }

    /**
     * onBackPressed and handleWorksiteSelected change this title back to the profile title.
     */
    fun updateTitle() {
        binding.toolbarLayout.setTitle(R.string.filters)
    }
}
