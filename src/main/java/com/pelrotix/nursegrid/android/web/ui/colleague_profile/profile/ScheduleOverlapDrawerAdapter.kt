/*
 * Binds a list of overlapping shift rows into drawer items that show name, time, day, department,
 * hospital and an avatar; each row is either the user's own shift or a colleague's. The list
 * arrives through setOverlapShiftList, and getItemCount and onBindViewHolder read it directly. For
 * each row, the bind step counts user and colleague rows up to that position to decide whether the
 * avatar and name are shown. It also picks the user's icon URL or the colleague's URL by row type.
 */
package com.pelrotix.nursegrid.android.web.ui.colleague_profile.profile

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ColleagueShiftDetail
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager

class ScheduleOverlapDrawerAdapter (private val mContext: Context,private val imageUrl: String?,private val mUserIconUrl: String?,) : RecyclerView.Adapter<ScheduleOverlapDrawerAdapter.ColleagueItemViewHolder>(){

    /**
     * Must be set through setOverlapShiftList before the adapter is queried, because getItemCount
     * and onBindViewHolder dereference it with !! and throw while it is null.
     */
    private var userShiftDetailsList: ArrayList<ColleagueShiftDetail>? = null
    /**
     * These are scratch values that every bind rewrites, so they carry nothing from one row to the
     * next.
     */
    private var mCollCount: Int = 0
    private var mUserCount: Int = 0
    private var url: String? = null

    class ColleagueItemViewHolder(itemView: android.view.View, itemType: Int) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

        var mColleagueNameDetails: android.widget.TextView = itemView.findViewById(R.id.user_name_details)
        var mUserShiftTime: android.widget.TextView = itemView.findViewById(R.id.user_shift_time)
        var mUserDeptName: android.widget.TextView = itemView.findViewById(R.id.user_dept_name)
        var colleagueIcon: de.hdodenhof.circleimageview.CircleImageView = itemView.findViewById(R.id.user_icon)
        var mUserHospitalName: android.widget.TextView = itemView.findViewById(R.id.user_hospital_name)
        var mUserShiftDay: android.widget.TextView = itemView.findViewById(R.id.user_shift_day)
        var imageContainer: android.widget.RelativeLayout = itemView.findViewById(R.id.user_icon_image_rl)
        var mFirstLetter: android.widget.TextView = itemView.findViewById(R.id.first_letter)
        var colleagueIconImageHolder: de.hdodenhof.circleimageview.CircleImageView = itemView.findViewById(R.id.icon_placeholder)

    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ColleagueItemViewHolder {
        val view = android.view.LayoutInflater.from(mContext).inflate(R.layout.schedule_overlap_drawer_list_item, parent,false)
        return ColleagueItemViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: ColleagueItemViewHolder, position: Int) {
        val item = userShiftDetailsList!![position]
        holder.mColleagueNameDetails.text = item.userName
        holder.mUserShiftTime.text = item.shiftTime
        // A non-null shiftDayType is shown as it is; otherwise the day label is looked up from
        // stored preferences by managedShiftTypeId.
        item.shiftDayType?.run {
            holder.mUserShiftDay.text = item.shiftDayType
        } ?: kotlin.run {
            holder.mUserShiftDay.text = SharedPreferenceManager(mContext).getManagedShiftTypeName(item.managedShiftTypeId)
        }
        holder.mUserDeptName.text = item.departmentName
        holder.mUserHospitalName.text = item.hospitalName

        // These counters are recomputed from the rows before this position on every bind, then
        // include this row.
        mUserCount = userShiftDetailsList!!.take(position).count { it.isUserShift }
        // Rows before this one that are not user shifts count as colleague rows.
        mCollCount = position - mUserCount
        // The current row bumps the count for its own kind and selects the icon: user rows take
        // mUserIconUrl and the others take imageUrl.
        if(item.isUserShift) {
            url = mUserIconUrl
            mUserCount++
        } else {
            url = imageUrl
            mCollCount++
        }


        //load the icon from the url
        Glide.with(mContext).load( url)
            .centerCrop()
            .into(holder.colleagueIcon)

        //reset the background inner text (first letter of the user)
        holder.mFirstLetter.visibility = android.view.View.GONE
        holder.mFirstLetter.visibility = android.view.View.VISIBLE
        holder.colleagueIconImageHolder.visibility = android.view.View.VISIBLE
        val userName = item.userName
        holder.mFirstLetter.text = userName?.firstOrNull().toString()

        // The avatar and name show only when, counting through this row, exactly one row of either
        // kind has been seen. For user, user, colleague, colleague the (user, colleague) counts
        // are (1,0), (2,0), (2,1), (2,2), so they show at positions 0 and 2 and are hidden at 1
        // and 3. Hidden icons stay INVISIBLE and keep their space, while the name is GONE.
        when (mCollCount == 1 || mUserCount == 1) {
            true -> {
                holder.colleagueIcon.visibility = android.view.View.VISIBLE
                holder.imageContainer.visibility = android.view.View.VISIBLE
                holder.mColleagueNameDetails.visibility = android.view.View.VISIBLE
            }
            false -> {
                holder.colleagueIcon.visibility = android.view.View.INVISIBLE
                holder.imageContainer.visibility = android.view.View.INVISIBLE
                holder.mColleagueNameDetails.visibility = android.view.View.GONE
            }
        }

    }
    override fun onViewRecycled(holder: ColleagueItemViewHolder) {
        super.onViewRecycled(holder)
        // Clears the avatar so a reused holder does not show the previous row's icon before the
        // next load.
        holder.colleagueIcon.setImageDrawable(null)
    }

    override fun getItemCount(): Int {
        return userShiftDetailsList!!.size
    }

    /**
     * Stores the reference only; no change notification is sent here.
     */
    fun setOverlapShiftList(mShiftDetails: ArrayList<ColleagueShiftDetail>?) {
        userShiftDetailsList = mShiftDetails
    }


}
