/*
 * Shows a user's certifications in a RecyclerView and narrows them with a search query.
 * setAllUserCertifications keeps the full list and copies it into the list of shown rows. setQuery
 * rebuilds the shown rows from that full list by case-insensitive matching, then passes them
 * through CollectionsUtils.sortCertificationsByName. Each row shows the acronym and name on one
 * line and the first certification body on the other, with the expiry date hidden. Row taps go to
 * the listener from setCertificationClickListener; while that is null, taps do nothing.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.all_certifications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Certification
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.CertificationClickListener
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils

import java.util.Locale

class CertificationsListAdapter constructor(private val mContext: Context) :
    RecyclerView.Adapter<CertificationsListAdapter.CertificationViewHolder>() {

    /**
     * Full list from the last setAllUserCertifications call; setQuery always filters from this
     * list and returns early while it is still null.
     */
    private var certificationsList: ArrayList<Certification>? = null
    /**
     * Rows actually shown, indexed by getItemCount and onBindViewHolder; it is filled by copying,
     * so clearing it leaves certificationsList intact.
     */
    private var filteredUserCertifications: ArrayList<Certification> = arrayListOf()

    private var certificationClickListener: CertificationClickListener? = null

    inner class CertificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout: FrameLayout = itemView.findViewById(R.id.list_item_layout)
        val certificationsBodyText: TextView = itemView.findViewById(R.id.portfolio_name)
        val certificationsNameText: TextView = itemView.findViewById(R.id.portfolio_acronym)
        val expiryDateText: TextView = itemView.findViewById(R.id.expiry_date_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CertificationViewHolder {
        val layoutInflater = LayoutInflater.from(mContext)

        val view: View = layoutInflater.inflate(
            R.layout.list_item_portfolio, parent, false
        )

        return CertificationViewHolder(view)
    }

    override fun onBindViewHolder(holder: CertificationViewHolder, position: Int) {
        val userCertification: Certification = filteredUserCertifications[position]
        // For acronym RN and name Registered Nurse the title becomes "RN - Registered Nurse"; with
        // no acronym the prefix is empty and only the name shows.
        val acronymPrefix = userCertification.acronym?.let { "$it - " } ?: ""
        val bodyAcronymPrefix = userCertification.certificationBodies?.first()?.acronym?.let { "$it - " }

        var name: StringBuilder = StringBuilder()
        name.append(acronymPrefix).append(userCertification.name)

        var body: StringBuilder = StringBuilder()
        body.append(bodyAcronymPrefix ?: "").append(userCertification.certificationBodies?.first()?.name)

        holder.certificationsNameText.text = name.toString()
        holder.certificationsBodyText.text = body.toString()

        // The cast requires the expiry text's parent in list_item_portfolio to be a LinearLayout;
        // INVISIBLE, unlike GONE, keeps its space in the row.
        val params = holder.expiryDateText.layoutParams as LinearLayout.LayoutParams
        params.setMargins(0, 0, 0, 5)
        holder.expiryDateText.layoutParams = params
        holder.expiryDateText.visibility = View.INVISIBLE

        // Rebound on every bind so a tap reports the certification currently in this row, not one
        // from an earlier position.
        holder.layout.setOnClickListener {
            certificationClickListener?.onCertificationClick(userCertification)
        }
    }

    override fun getItemCount(): Int = filteredUserCertifications.size

    override fun onViewRecycled(holder: CertificationViewHolder) {
        // Drops the click lambda holding the previous certification and clears both texts before
        // reuse; onBindViewHolder sets them again.
        holder?.let {
            it.layout.setOnClickListener(null)
            it.certificationsNameText.text = null
            it.certificationsBodyText.text = null
        }

        super.onViewRecycled(holder ?: return)
    }

    fun setAllUserCertifications(certifications: ArrayList<Certification>) {
        certificationsList = certifications
        filteredUserCertifications.clear()
        filteredUserCertifications.addAll(certifications)
        // The whole list is replaced, so every row is refreshed rather than single items.
        notifyDataSetChanged()
    }

    fun setQuery(query: String) {
        filteredUserCertifications.clear()
        // A non-empty query keeps a certification when its name, first body's name or acronym
        // contains the query, ignoring case under Locale.US; for example "nur" matches "Registered
        // Nurse". An empty query keeps every certification.
        if (!Utility.isNullOrEmpty(query)) {
            (certificationsList ?: return).forEach { certification ->
                val certName = certification.name
                val certBodyName =
                    if (!certification.certificationBodies.isNullOrEmpty()) certification.certificationBodies?.get(0)?.name else null
                val acronym = certification.acronym

                if (certName != null && certName.lowercase(Locale.US)
                        .contains(query.lowercase(Locale.US)) ||
                    certBodyName != null && certBodyName.lowercase(Locale.US)
                        .contains(query.lowercase(Locale.US)) ||
                    acronym != null && acronym.lowercase(Locale.US)
                        .contains(query.lowercase(Locale.US))
                ) {
                    filteredUserCertifications.add(certification)
                }
            }
        } else {
            (certificationsList ?: return).forEach { certification ->
                filteredUserCertifications.add(certification)
            }
        }

        // Both branches end here, so the shown rows are whatever sortCertificationsByName returns;
        // the !! throws if that is null.
        filteredUserCertifications =
            CollectionsUtils.sortCertificationsByName(filteredUserCertifications)!!
        notifyDataSetChanged()
    }

    // Keeps only the upper-case letters of the given name
    private fun getAbbreviationString(certBodyName: String?): String {
        val builder = StringBuilder()
        certBodyName?.toCharArray()?.forEach { builder.append(if (it.isUpperCase()) it else "") }
        return builder.toString()
    }

    fun setCertificationClickListener(clickListener: CertificationClickListener?) {
        certificationClickListener = clickListener
    }
}
