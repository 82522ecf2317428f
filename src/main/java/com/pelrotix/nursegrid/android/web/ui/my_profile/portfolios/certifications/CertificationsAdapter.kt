/*
 * Binds a list of certifications into list_item_portfolio rows, each with a name line, the
 * certification body, and either an expiry line or an expired label. setUserCertifications copies
 * the entries and redraws. onBindViewHolder fills each row and decides its expiry state through
 * PortfolioUtils. A click hands the row's certification to the listener from
 * setCertificationClickListener. The constructor flag makes the adapter serve either the current
 * list or the expired list, and it cannot change afterwards.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.UserCertification
import com.pelrotix.nursegrid.android.web.util.PortfolioUtils

/**
 * Rows of the user's certifications: "<acronym> - <name>" with the certification body below it.
 * When isExpiredList is true, every row shows the "expired" label without checking dates.
 */
class CertificationsAdapter(private val mContext: Context, private val isExpiredList: Boolean) :
    RecyclerView.Adapter<CertificationsAdapter.CertificationsViewHolder>() {

    /**
     * The adapter's own copy of the rows. It changes only through setUserCertifications, which
     * keeps getItemCount in step with what notifyDataSetChanged redraws.
     */
    private val userCertifications = ArrayList<UserCertification>()
    /**
     * Read when the click happens, not when the row is bound, so a listener set after binding
     * still receives clicks. While it is null, clicks do nothing.
     */
    private var mClickListener: CertificationClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CertificationsViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.list_item_portfolio, parent, false)
        return CertificationsViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CertificationsViewHolder, position: Int) {
        val userCertification = userCertifications[position]
        // A null certification or acronym drops the prefix. Acronym "BLS" with name "Basic Life
        // Support" gives "BLS - Basic Life Support"; with no acronym the row shows just the name.
        val acronymPrefix = userCertification.certification?.acronym?.let { "$it - " } ?: ""
        holder.certificationNameText.text = acronymPrefix + userCertification.certification?.name
        holder.certificationBodyText.text = userCertification.certificationBody?.name

        if (!isExpiredList) {
            // Recycled holders may carry the expired state of another row, so both labels are set.
            holder.certificationExpiryText.visibility = View.VISIBLE
            holder.certificationExpiredText.visibility = View.GONE
            if (userCertification.expirationDate.isNullOrEmpty()) {
                holder.certificationExpiryText.text = mContext.getString(R.string.no_expiration_date)
                holder.certificationExpiryText.setTextColor(mContext.getColor(R.color.trolley_grey))
            } else {
                holder.certificationExpiryText.text = mContext.getString(R.string.expiring) + " " +
                    PortfolioUtils.getExpirationDateString(userCertification.expirationDate)
                // The utilities return nullable Booleans, and comparing with true counts a null
                // answer as no. A date that yields null for both checks therefore falls through to
                // the grey case.
                if (PortfolioUtils.isExpired(userCertification.expirationDate) == true) {
                    updateExpiredText(holder)
                } else if (PortfolioUtils.isExpiringSoon(userCertification.expirationDate) == true) {
                    holder.certificationExpiryText.setTextColor(mContext.getColor(R.color.fire_red))
                } else {
                    holder.certificationExpiryText.setTextColor(mContext.getColor(R.color.trolley_grey))
                }
            }
        } else {
            updateExpiredText(holder)
        }

        holder.layout.setOnClickListener {
            mClickListener?.onUserCertificationClick(userCertification)
        }
    }

    /**
     * Drops the click lambda, which holds the old row's certification, and blanks the name and
     * body. The expiry views are left alone because every bind sets their visibility again.
     */
    override fun onViewRecycled(holder: CertificationsViewHolder) {
        holder.layout.setOnClickListener(null)
        holder.certificationNameText.text = null
        holder.certificationBodyText.text = null
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return userCertifications.size
    }

    /**
     * The entries are copied into this adapter's own list, and null clears it.
     */
    fun setUserCertifications(userCertificationsList: ArrayList<UserCertification>?) {
        // Later changes to the caller's list do not reach the adapter until this is called again.
        // notifyDataSetChanged rebinds every visible row, since no finer change is known.
        userCertifications.clear()
        if (userCertificationsList != null) {
            userCertifications.addAll(userCertificationsList)
        }
        notifyDataSetChanged()
    }

    /**
     * Leaves the expiry line's text and colour as they were, since that line is now hidden. Any
     * later bind that shows the line sets both again.
     */
    private fun updateExpiredText(holder: CertificationsViewHolder) {
        holder.certificationExpiryText.visibility = View.GONE
        holder.certificationExpiredText.visibility = View.VISIBLE
        holder.certificationExpiredText.setTextColor(mContext.getColor(R.color.fire_red))
        holder.certificationExpiredText.text = mContext.getString(R.string.expired)
    }

    fun setCertificationClickListener(listener: CertificationClickListener?) {
        this.mClickListener = listener
    }

    inner class CertificationsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val certificationNameText: TextView = itemView.findViewById(R.id.portfolio_acronym)
        val certificationBodyText: TextView = itemView.findViewById(R.id.portfolio_name)
        val certificationExpiryText: TextView = itemView.findViewById(R.id.expiry_date_text)
        val certificationExpiredText: TextView = itemView.findViewById(R.id.expired_text)
        val layout: FrameLayout = itemView.findViewById(R.id.list_item_layout)
    }
}
