/*
 * Shows a user's saved education entries as rows of the shared portfolio list layout.
 * setUserEducation refills the adapter's own list and rebinds everything. onBindViewHolder then
 * fills each row with the institution name, a combined degree and field-of-study line, and a
 * school logo loaded through Glide. Clicks report only the entry's userEducationId to the
 * listener, and onViewRecycled clears what binding set so reused rows start blank.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.enums.EducationDegree
import com.pelrotix.nursegrid.android.web.data.model.UserEducation

class EducationAdapter(
    private val mContext: Context,
    private val isFromProfilePage: Boolean
) :
    RecyclerView.Adapter<EducationAdapter.EducationViewHolder>() {

    private var mClickListener: EducationClickListener? = null
    private val userEducation: ArrayList<UserEducation> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EducationViewHolder {
        val itemView = LayoutInflater.from(mContext)
            .inflate(R.layout.list_item_portfolio, parent, false)
        return EducationViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: EducationViewHolder, position: Int) {
        val ue = userEducation[position]

        //Retrieve the strings
        var degreeString: String? = null
        ue.educationalDegreeLevel?.let { level ->
            val degrees = mContext.resources.getStringArray(R.array.education_degrees)
            // Reads one slot past the enum ordinal, so a level with ordinal 2 takes array element
            // 3. valueOf throws if the stored level is not an exact EducationDegree constant name.
            degreeString = degrees[EducationDegree.valueOf(level).ordinal + 1].toString()
        }

        val fieldOfStudy = ue.educationalFieldOfStudy?.let { it.name.toString() }
        // Degree and field together give "degree, field". A degree alone stays as it is, and a
        // field alone replaces the null degree. With neither, the line stays null and shows blank.
        if (degreeString != null && fieldOfStudy != null) {
            degreeString = degreeString + ", " + fieldOfStudy
        } else if (degreeString == null) {
            degreeString = fieldOfStudy
        }

        //Assign the strings to the text views
        holder.educationShortText.text = ue.educationalInstitution?.name
        holder.educationLongText.text = degreeString

        // The shared layout's expiry views are hidden on every bind, since this adapter never
        // fills them.
        holder.expirationText.visibility = View.GONE
        holder.expiredText.visibility = View.GONE
        if (isFromProfilePage) {
            holder.educationLongText.setTextColor(
                mContext.getColor(R.color.trolley_grey)
            )
        }
        // Each bind builds fresh LayoutParams for the detail text, replacing the ones from the
        // layout file: wrap_content size with a bottom margin of dp_16 in pixels.
        val hHolder = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        hHolder.setMargins(0, 0, 0, mContext.resources.getDimensionPixelSize(R.dimen.dp_16))
        holder.educationLongText.setLayoutParams(hHolder)

        displaySchoolLogo(holder.logo, ue.educationalInstitution?.logoImageFilename)

        // The lambda captures this row's entry, so the reported id is the one bound here. With no
        // listener set, the click does nothing.
        holder.layout.setOnClickListener { mClickListener?.onEducationClick(ue.userEducationId) }
    }

    private fun displaySchoolLogo(schoolLogoView: ImageView, url: String?) {
        // The default logo goes in first so a reused row never shows the previous school's logo
        // while loading. It also stays when the entry has no logo filename, in which case no
        // request is made.
        schoolLogoView.setImageResource(R.drawable.portfolio_default_logo)
        schoolLogoView.visibility = View.VISIBLE
        url?.let {
            Glide.with(mContext)
                .load(it)
                .centerCrop()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        schoolLogoView.setImageResource(R.drawable.portfolio_default_logo)
                        schoolLogoView.visibility = View.VISIBLE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        schoolLogoView.visibility = View.VISIBLE
                        return false
                    }
                })
                .into(schoolLogoView)
        }
    }

    override fun onViewRecycled(holder: EducationViewHolder) {
        // Drops the click lambda that holds the old entry and clears both texts and the image.
        // Resource 0 leaves the logo empty until the next bind sets the default.
        holder.layout.setOnClickListener(null)
        holder.educationShortText.text = null
        holder.educationLongText.text = null
        holder.logo.setImageResource(0)
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return userEducation.size
    }

    fun setUserEducation(newList: ArrayList<UserEducation>) {
        userEducation.clear()
        // Copying keeps later changes to the caller's list away from the rows until that list is
        // passed in again.
        userEducation.addAll(newList)
        notifyDataSetChanged()
    }

    fun setEducationClickListener(listener: EducationClickListener?) {
        mClickListener = listener
    }

    inner class EducationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val educationShortText: TextView
        val educationLongText: TextView
        val expirationText: TextView
        var expiredText: TextView
        var logo: ImageView
        val layout: FrameLayout

        /**
         * Views are looked up once per holder. portfolio_acronym carries the institution name and
         * portfolio_name carries the degree line.
         */
        init {
            educationShortText = itemView.findViewById(R.id.portfolio_acronym)
            educationLongText = itemView.findViewById(R.id.portfolio_name)
            expirationText = itemView.findViewById(R.id.expiry_date_text)
            expiredText = itemView.findViewById(R.id.expired_text)
            logo = itemView.findViewById(R.id.certification_logo)
            layout = itemView.findViewById(R.id.list_item_layout)
        }
    }
}
