/*
 * Hosts a qualification picker: onCreate sets up the layout and toolbar, then adds an
 * AllQualificationsFragment into the fragment container. A tapped credential is returned to the
 * calling activity as a Parcelable result with RESULT_OK. A back press closes the screen without
 * setting a result, so the caller gets the default cancelled result.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.all_qualifications

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Credential
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity

class AllQualificationListActivity:BaseActivity(),
    QualificationClickListener{
    private val mNGService = NGApiService.ServiceCreator.newService(Gson())
    private var mFragmentManager: FragmentManager? = null
    private var mNGDataManager: NGDataManager? = null
    private var mSharedPrefsHelperManager: SharedPreferenceManager? = null

    private var allQualificationlListFragment: AllQualificationsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFragmentManager = supportFragmentManager
        setContentView(R.layout.certifications_activity)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        setToolBarTitle(R.string.select_qualification)
        // NGDataManager is built only when the service is non-null; otherwise the field stays
        // null.
        mNGDataManager = mNGService?.let { NGDataManager(it, mContext) }
        mSharedPrefsHelperManager = SharedPreferenceManager(mContext)
        // On recreation the fragment manager restores the earlier fragment itself, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            showAllCredentialsFragment()
        }
    }

    private fun showAllCredentialsFragment(){
        if (allQualificationlListFragment == null) {
            allQualificationlListFragment = AllQualificationsFragment.newInstance("CREDENTIAL_DETAILS_FRAG_TAG")
        }
        val transaction = mFragmentManager?.beginTransaction() ?: return
        val fragment = allQualificationlListFragment ?: return
        // The transaction is pushed to the back stack, which is why onBackPressed has to finish
        // the activity itself.
        transaction
            .add(R.id.fragment_container,
                fragment,
                "MANAGE_CREDENTIALS_FRAG_TAG")
            .addToBackStack("MANAGE_CREDENTIALS_FRAG_TAG")
            .commit()
    }

    fun setToolBarTitle(textId: Int) {
        // The safe call skips the title when the layout has no toolbar_title view.
        val titleView = findViewById<TextView>(R.id.toolbar_title)
        titleView?.setText(textId);
    }

    override fun onCredentialClick(credential: Credential) {
        hideKeyboard()
        val intent = Intent()
        // The cast selects the Parcelable overload of putExtra under the "CREDENTIAL" key.
        intent.putExtra("CREDENTIAL", credential as Parcelable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        // super only pops the back-stacked fragment; finish then closes the activity in the same
        // press instead of leaving an empty container.
        super.onBackPressed()
        finish()
    }
}
