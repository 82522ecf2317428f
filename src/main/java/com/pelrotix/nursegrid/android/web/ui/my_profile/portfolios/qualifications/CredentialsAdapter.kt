/*
 * Shows a list of user credentials as rows, each with an acronym-prefixed name and an expiry line
 * coloured by status, and passes row taps to a registered listener. The caller fills the list
 * through setUserCredentials and may set the listener at any time, since binding reads both on
 * each bind. When the adapter is built for the expired list, every row shows the expired label
 * whatever its date.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.UserCredential
import com.pelrotix.nursegrid.android.web.util.PortfolioUtils

/**
 * isExpiredCredList is fixed at construction and decides whether rows skip the date checks and
 * always show the expired label.
 */
class CredentialsAdapter(private val mContext: Context, private val isExpiredCredList: Boolean) :
    RecyclerView.Adapter<CredentialsAdapter.CredentialsViewHolder>() {
    /**
     * The adapter owns this list, and setUserCredentials replaces its contents instead of keeping
     * the caller's list.
     */
    private val userCredentials: ArrayList<UserCredential> = ArrayList()
    private var mClickListener: CredentialsClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CredentialsViewHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.list_item_portfolio, parent, false)
        return CredentialsViewHolder(v)
    }

    override fun onBindViewHolder(holder: CredentialsViewHolder, position: Int) {
        val c: UserCredential = userCredentials[position]
        // A null acronym gives no prefix: acronym "RN" with name "Registered Nurse" shows "RN -
        // Registered Nurse", while a null acronym shows just "Registered Nurse".
        val acronymStr = c.acronym?.let { "$it - " } ?: ""
        holder.credentialNameText.text = acronymStr + c.credentialName
        // The body text view is hidden on every bind, so it never shows in these rows.
        holder.credentialBodyText.visibility = View.GONE
        if (!isExpiredCredList) {
            // Each branch sets both visibility flags because a recycled holder may still carry the
            // state of an expired row.
            if (c.expirationDate.isNullOrEmpty()) {
                holder.credentialExpiryText.visibility = View.VISIBLE
                holder.credentialExpiredText.visibility = View.GONE
                holder.credentialExpiryText.text = mContext.getString(R.string.no_expiration_date)
                holder.credentialExpiryText.setTextColor(mContext.getColor(R.color.trolley_grey))
            } else {
                holder.credentialExpiryText.visibility = View.VISIBLE
                holder.credentialExpiredText.visibility = View.GONE
                holder.credentialExpiryText.text =
                    mContext.getString(R.string.expiring) + " " + PortfolioUtils.getExpirationDateString(c.expirationDate)
                // Each PortfolioUtils result is compared with true, so a null result counts as not
                // expired or not expiring soon. Expired is checked first, so an expired date shows
                // the expired label instead of the red expiry text.
                if (PortfolioUtils.isExpired(c.expirationDate) == true) {
                    updateExpiredText(holder)
                } else if (PortfolioUtils.isExpiringSoon(c.expirationDate) == true) {
                    holder.credentialExpiryText.setTextColor(mContext.getColor(R.color.fire_red))
                } else {
                    holder.credentialExpiryText.setTextColor(mContext.getColor(R.color.trolley_grey))
                }
            }
        } else {
            updateExpiredText(holder)
        }
        // The click handler captures the bound credential and reads the listener only when tapped,
        // so a listener set after binding still receives the tap.
        holder.layout.setOnClickListener {
            mClickListener?.onCredentialClick(c)
        }
    }

    override fun onViewRecycled(holder: CredentialsViewHolder) {
        // Drops the listener and the text so a recycled holder keeps no reference to the old
        // credential until it is bound again.
        holder.layout.setOnClickListener(null)
        holder.credentialNameText.text = null
        holder.credentialBodyText.text = null
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return userCredentials.size
    }

    /**
     * A null argument leaves the adapter empty, and the full-set notify redraws every row.
     */
    fun setUserCredentials(userCredentials: ArrayList<UserCredential>?) {
        this.userCredentials.clear()
        if (userCredentials != null) {
            this.userCredentials.addAll(userCredentials)
        }
        notifyDataSetChanged()
    }

    /**
     * Swaps the expiry line for the red expired label.
     */
    private fun updateExpiredText(holder: CredentialsViewHolder) {
        holder.credentialExpiryText.visibility = View.GONE
        holder.credentialExpiredText.visibility = View.VISIBLE
        holder.credentialExpiredText.text = mContext.getString(R.string.expired)
        holder.credentialExpiredText.setTextColor(mContext.getColor(R.color.fire_red))
    }

    fun setCredentialClickListener(listener: CredentialsClickListener?) {
        mClickListener = listener
    }

    /**
     * Looks up its views once when it is created, so each bind reuses them.
     */
    inner class CredentialsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val credentialNameText: TextView
        val credentialBodyText: TextView
        val credentialExpiryText: TextView
        var credentialExpiredText: TextView
        val layout: FrameLayout

        init {
            credentialNameText = itemView.findViewById(R.id.portfolio_acronym)
            credentialBodyText = itemView.findViewById(R.id.portfolio_name)
            credentialExpiryText = itemView.findViewById(R.id.expiry_date_text)
            credentialExpiredText = itemView.findViewById(R.id.expired_text)
            layout = itemView.findViewById(R.id.list_item_layout)
        }
    }

}
