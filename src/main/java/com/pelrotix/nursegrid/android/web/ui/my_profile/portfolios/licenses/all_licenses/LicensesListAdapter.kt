/*
 * Shows the user's licenses as rows in a RecyclerView and filters them by a search query.
 * setAllUserLicenses stores the full list and copies it into filteredUserLicenses, and every bind,
 * count and position reads only that filtered copy. setQuery rebuilds the filtered copy from the
 * stored full list, so it shows nothing until setAllUserLicenses has been called. A row click
 * passes that row's License to the registered LicenseClickListener, if there is one.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.all_licenses

import android.content.Context
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.License
import java.util.ArrayList
import java.util.Locale

class LicensesListAdapter(mContext: Context) :
    RecyclerView.Adapter<LicensesListAdapter.LicenseViewHolder>() {

    private val mContext = mContext
    private var licenseClickListener: LicenseClickListener? = null
    /**
     * Full source list, kept as the caller's own object rather than a copy. It stays null until
     * setAllUserLicenses runs.
     */
    private var licensesList: ArrayList<License>? = null
    /**
     * Rows actually on screen. Adapter positions index into this list.
     */
    private val filteredUserLicenses: ArrayList<License> = ArrayList<License>()
    private val mActiveLicenseIdSparseArray = SparseIntArray()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LicenseViewHolder {
        val itemView: View =
            LayoutInflater.from(mContext)
                .inflate(R.layout.list_item_portfolio, parent, false)
        return LicenseViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: LicenseViewHolder, position: Int) {
        val licenseModel = filteredUserLicenses[position]
        // For acronym "RN" and name "Registered Nurse" this shows "RN - Registered Nurse". With a
        // null acronym it shows the name alone.
        holder.licenseShortForm.text = if (licenseModel.acronym != null) "${licenseModel.acronym} - ${licenseModel.name}" else "${licenseModel.name}"
        holder.licenseFullForm.visibility = View.GONE
        var layoutParams : LinearLayout.LayoutParams =
            holder.expiryDateText.layoutParams as LinearLayout.LayoutParams
        // Reset on every bind because recycled views keep whatever margins they had before.
        layoutParams.setMargins(0, 0, 0, 10)
        holder.expiryDateText.layoutParams = layoutParams
        // INVISIBLE hides the expiry date but still reserves its space in the row.
        holder.expiryDateText.visibility = View.INVISIBLE

        // The lambda captures the License bound at this moment, so a click reports this row's
        // license.
        holder.layout.setOnClickListener {
            if (licenseClickListener == null) {
                return@setOnClickListener
            }
            licenseClickListener?.onLicenseClick(licenseModel)
        }
    }

    override fun getItemCount(): Int {
        return filteredUserLicenses.size
    }

    override fun onViewRecycled(holder: LicenseViewHolder) {
        holder.let {
            // Dropping the listener stops a recycled view from firing for the license it showed
            // before.
            it.layout.setOnClickListener(null)
            it.licenseShortForm.text = null
        }
        super.onViewRecycled(holder)
    }

    fun setAllUserLicenses(licenses: ArrayList<License>) {
        this.licensesList = licenses
        filteredUserLicenses.clear()
        filteredUserLicenses.addAll(licenses)
        notifyDataSetChanged()
    }

    /**
     * Matching is a case-insensitive substring test on the acronym or the name. For example, the
     * query "rn" becomes "RN", which matches acronym "RN" and also the name "Intern".
     */
    fun setQuery(query: String) {
        filteredUserLicenses.clear()
        // A null or empty query restores every license from the full list.
        if (!Utility.isNullOrEmpty(query)) {
            licensesList?.let { list ->
                val queryString = query.uppercase(Locale.ROOT)
                list.forEach {
                    val matchesAcronym = it.acronym?.uppercase(Locale.ROOT)?.contains(queryString) == true
                    val matchesName = it.name?.uppercase(Locale.ROOT)?.contains(queryString) == true
                    if (matchesAcronym || matchesName) {
                        filteredUserLicenses.add(it)
                    }
                }
            }
        } else {
            licensesList?.let {
                it.forEach { license ->
                    filteredUserLicenses.add(license)
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Keeps only the uppercase letters, so "Registered Nurse" gives "RN". A null name gives an
     * empty string.
     */
    private fun getAbbreviationString(name: String?): String {
        val nameCharArray = name?.toCharArray()
        val builder = StringBuilder()
        nameCharArray?.forEach {
            builder.append(if (Character.isUpperCase(it)) Character.valueOf(it) else "")
        }
        return builder.toString()
    }

    fun setLicenseClickListener(clickListener: LicenseClickListener?) {
        licenseClickListener = clickListener
    }

    /**
     * The casts throw if list_item_portfolio lacks any of these ids or uses other view types for
     * them.
     */
    inner class LicenseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val licenseShortForm = itemView.findViewById<View>(R.id.portfolio_acronym) as TextView
        val licenseFullForm = itemView.findViewById<View>(R.id.portfolio_name) as TextView
        val expiryDateText = itemView.findViewById<View>(R.id.expiry_date_text) as TextView
        val layout = itemView.findViewById<View>(R.id.list_item_layout) as FrameLayout
    }
}
