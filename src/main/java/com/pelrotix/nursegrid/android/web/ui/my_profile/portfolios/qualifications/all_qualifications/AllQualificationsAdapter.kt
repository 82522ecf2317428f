/*
 * Backs the qualification list. setAllUserCredentials stores the full list and shows it. setQuery
 * rebuilds the shown list from that stored list by text match. Each bound row forwards a tap to
 * the registered QualificationClickListener. Every row reads from filteredUserCredentials, so
 * setAllUserCredentials must run before setQuery has anything to show.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.all_qualifications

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
import com.pelrotix.nursegrid.android.web.data.model.Credential
import com.pelrotix.nursegrid.android.web.data.model.UserCredential

internal class AllQualificationsAdapter(private val mContext: Context) :
    RecyclerView.Adapter<AllQualificationsAdapter.InactiveCredentialsViewHolder>() {
    /**
     * Unfiltered source list; it is null until setAllUserCredentials runs, and while it is null
     * setQuery clears the shown rows and stops early.
     */
    private var allUserCredentials: ArrayList<Credential>? = null
    private val filteredUserCredentials = ArrayList<Credential>()

    private var activeUserCredentials: ArrayList<UserCredential>? = null
    /**
     * Looked up by credentialId in setQuery; an id that was never put reads as 0, so such
     * credentials count as not active.
     */
    private val mActiveCredentialIdSparseArray: SparseIntArray = SparseIntArray()

    private var mInactiveCredentialsClickListener: QualificationClickListener? = null

    inner class InactiveCredentialsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val credentialShortForm: TextView = itemView.findViewById<View>(R.id.portfolio_acronym) as TextView
        val credentialFullForm: TextView = itemView.findViewById<View>(R.id.portfolio_name) as TextView
        val expiryDateText: TextView = itemView.findViewById<View>(R.id.expiry_date_text) as TextView
        val layout: FrameLayout = itemView.findViewById<View>(R.id.list_item_layout) as FrameLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InactiveCredentialsViewHolder {
        return InactiveCredentialsViewHolder(
            LayoutInflater.from(mContext)
                .inflate(
                    R.layout.list_item_portfolio,
                    parent,
                    false
                )
        )
    }

    override fun onBindViewHolder(holder: InactiveCredentialsViewHolder, position: Int) {
        // Position indexes the filtered list, the same list getItemCount sizes.
        val credential = filteredUserCredentials[position]
        holder.credentialShortForm.text = credential.acronym
        holder.credentialFullForm.text = credential.credentialName

        //Set layout properties
        val textParams: LinearLayout.LayoutParams = holder.expiryDateText.layoutParams as LinearLayout.LayoutParams
        // setMargins takes pixels, so the bottom margin is 10 px whatever the screen density.
        textParams.setMargins(0,0,0,10)
        holder.expiryDateText.layoutParams = textParams

        // INVISIBLE hides the expiry text but keeps its space in the row, unlike GONE.
        holder.expiryDateText.visibility = View.INVISIBLE;
        // The lambda captures this row's credential, so rebinding the holder replaces it with the
        // new item.
        holder.layout.setOnClickListener(){
            mInactiveCredentialsClickListener?.onCredentialClick(credential)
        }
    }

    override fun getItemCount(): Int {
        return filteredUserCredentials.size
    }

    override fun onViewRecycled(holder: InactiveCredentialsViewHolder) {
        if (holder != null) {
            // Dropping the listener stops a recycled row from reporting the credential it showed
            // before.
            holder.layout.setOnClickListener(null)
            holder.credentialShortForm.text = null
        }
        if (holder != null) {
            super.onViewRecycled(holder)
        }
    }

    fun setAllUserCredentials(credentialList: ArrayList<Credential>) {
        allUserCredentials = credentialList
        filteredUserCredentials.clear()
        // Both branches copy every credential in order, so the shown list starts as the whole
        // input.
        if (!Utility.isNullOrEmpty(activeUserCredentials)) {
            for (credential in credentialList) {
                filteredUserCredentials.add(credential)
            }
        } else {
            filteredUserCredentials.addAll(credentialList)
        }
        notifyDataSetChanged()
    }

    fun setQuery(query: String) {
        filteredUserCredentials.clear()
        // A non-empty query keeps credentials whose acronym or name contains it, ignoring case,
        // and a null field never matches; for example "bls" keeps a credential with acronym "BLS".
        if (!Utility.isNullOrEmpty(query)) {
            val credentials = allUserCredentials ?: return
            for (credential in credentials) {
                if (credential.acronym?.uppercase()?.contains(query.uppercase()) == true || credential.credentialName?.uppercase()?.contains(query.uppercase()) == true){
                    filteredUserCredentials.add(credential)
                }
            }
        } else {
            // An empty query restores every credential whose id has no non-zero entry in the
            // sparse array.
            val credentials = allUserCredentials ?: return
            for (credential in credentials) {
                if (mActiveCredentialIdSparseArray[credential.credentialId] == 0) {
                    filteredUserCredentials.add(credential)
                }
            }
        }
        notifyDataSetChanged()
    }

    private fun getAbbreviationString(name: String?): String {
        val abbreviationBuilder = StringBuilder()
        if (name != null) {
            // Keeps only uppercase letters, so "Basic Life Support" becomes "BLS"; null or
            // all-lowercase input gives an empty string.
            for (c in name.toCharArray()) {
                if (Character.isUpperCase(c)) abbreviationBuilder.append(c) else abbreviationBuilder.append(
                    ""
                )
            }
        }
        return abbreviationBuilder.toString()
    }

    /**
     * A null listener is allowed; taps then do nothing.
     */
    fun setInactiveUserCredentialClickListener(inactiveCredentialsClickListener: QualificationClickListener?) {
        mInactiveCredentialsClickListener = inactiveCredentialsClickListener
    }
}
