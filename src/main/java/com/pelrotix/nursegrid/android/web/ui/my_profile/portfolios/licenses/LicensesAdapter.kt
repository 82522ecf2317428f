/*
 * Renders UserLicense rows for a RecyclerView and passes row taps to a LicensesClickListener. The
 * two constructor flags are fixed for the adapter's lifetime. One decides whether the second text
 * line shows the license state. The other decides whether rows are always labelled expired or
 * coloured by their expiration date through PortfolioUtils. Callers replace the whole list with
 * setUserLicenses and attach the listener with setLicenseClickListener. onBindViewHolder reads the
 * current list, and onViewRecycled drops each row's click handler.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.UserLicense
import com.pelrotix.nursegrid.android.web.util.PortfolioUtils

class LicensesAdapter(
    private val mContext: Context, private val isExpiredList: Boolean,
    private val isFromProfilePage: Boolean
) : RecyclerView.Adapter<LicensesAdapter.LicensesViewHolder>() {

    /**
     * setUserLicenses copies the caller's items into this list. Later changes to the caller's list
     * don't reach the adapter until it is set again.
     */
    private val userLicenses = ArrayList<UserLicense>()
    private var mClickListener: LicensesClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LicensesViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.list_item_portfolio, parent, false)

        return LicensesViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: LicensesViewHolder, position: Int) {
        bindLicense(holder, userLicenses[position])
    }

    private fun bindLicense(
        holder: LicensesViewHolder,
        license: UserLicense
    ) {

        holder.licenseShortText.text = license.license?.acronym
        holder.licenseFullText.text = license.license?.name
        // The " - " separator is only added when an acronym is available
        val acronymPrefix = (license.license?.acronym ?: license.acronym)?.let { "$it - " } ?: ""
        // Example: acronym "RN" and name "Registered Nurse" give "RN - Registered Nurse". If
        // neither the nested license nor the UserLicense has an acronym, only the name is used.
        val title = acronymPrefix + license.license?.name

        holder.licenseShortText.text = title

        // The flags never change, so every row takes the same branch. A view hidden here never
        // needs to be made visible again after recycling.
        if (isFromProfilePage) {
            holder.licenseFullText.text = license.state
        } else {
            holder.licenseFullText.visibility = View.GONE
        }

        if (!isExpiredList) {
            if (license.expirationDate.isNullOrEmpty()) {
                holder.licenseExpiryText.text = mContext.getString(R.string.no_expiration_date)
                holder.licenseExpiryText.setTextColor(mContext.getColor(R.color.trolley_grey))
            } else {
                holder.licenseExpiryText.visibility = View.VISIBLE
                holder.licenseExpiredText.visibility = View.GONE
                holder.licenseExpiryText.text = mContext.getString(R.string.expiring) + " " + PortfolioUtils
                    .getExpirationDateString(license.expirationDate)
                // These checks return nullable Booleans, so comparing with true treats null as
                // neither expired nor expiring soon. An expired date still fills the expiry text,
                // but updateExpiredText hides it behind the red expired label.
                if (PortfolioUtils.isExpired(license.expirationDate) == true) {
                    updateExpiredText(holder)
                } else if (PortfolioUtils.isExpiringSoon(license.expirationDate) == true) {
                    holder.licenseExpiryText.setTextColor(mContext.getColor(R.color.fire_red))
                } else {
                    holder.licenseExpiryText.setTextColor(mContext.getColor(R.color.trolley_grey))
                }
            }
        } else {
            // In the expired list no date is looked at, and every row gets the expired label.
            updateExpiredText(holder)
        }

        holder.layout.setOnClickListener {
            mClickListener?.onLicenseClick(license)
        }
    }

    private fun bindEducation(
        holder: LicensesViewHolder,
        license: UserLicense
    )  {

    }

    override fun onViewRecycled(holder: LicensesViewHolder) {
        // Clearing the handler keeps a recycled row from reporting the license it showed before.
        holder.layout.setOnClickListener(null)
        holder.licenseShortText.text = null
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return userLicenses.size
    }

    /**
     * A null list empties the adapter. notifyDataSetChanged redraws every row because no per-item
     * difference is computed.
     */
    fun setUserLicenses(userLicensesList: ArrayList<UserLicense>?) {
        userLicenses.clear()
        if (userLicensesList != null) {
            userLicenses.addAll(userLicensesList)
        }
        notifyDataSetChanged()
    }

    private fun updateExpiredText(holder: LicensesViewHolder) {
        holder.licenseExpiryText.visibility = View.GONE
        holder.licenseExpiredText.visibility = View.VISIBLE
        holder.licenseExpiredText.setTextColor(mContext.getColor(R.color.fire_red))
        holder.licenseExpiredText.text = mContext.getString(R.string.expired)
    }

    fun setLicenseClickListener(listener: LicensesClickListener?) {
        this.mClickListener = listener
    }

    inner class LicensesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val licenseShortText: TextView = itemView.findViewById(R.id.portfolio_acronym)
        val licenseFullText: TextView = itemView.findViewById(R.id.portfolio_name)
        val licenseExpiryText: TextView = itemView.findViewById(R.id.expiry_date_text)
        var licenseExpiredText: TextView = itemView.findViewById(R.id.expired_text)
        val layout: FrameLayout = itemView.findViewById(R.id.list_item_layout)
    }
}
