package com.pelrotix.nursegrid.android.web.ui.calendar.list_view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.CalendarListObject

class CalendarSwapsListAdapter(
   private val mContext: Context
) : RecyclerView.Adapter<CalendarSwapsListAdapter.ShiftViewHolder>() {

   private var mCalendarListObjects = ArrayList<CalendarListObject>()
   private var mSwapClickListener: CalendarSwapsListClickListener? = null
   var startingPositionIndex = 0
      private set

   override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
   ) = ShiftViewHolder(
      LayoutInflater.from(mContext)
         .inflate(
            viewType,
            parent,
            false
         ),
      viewType
   )

   /**
    * The layout resource ID doubles as the view type, so onCreateViewHolder can inflate it
    * directly and ShiftViewHolder can pick which views to look up.
    */
   override fun getItemViewType(position: Int): Int {
      return if (mCalendarListObjects[position].dayOfShift.isNullOrEmpty()) {
         R.layout.list_item_grey_label
      } else {
         R.layout.list_item_swap
      }
   }

   override fun onBindViewHolder(
      holder: ShiftViewHolder,
      position: Int
   ) {
      if (!Utility.isNullOrEmpty(mCalendarListObjects)) {
         val calendarListObject = mCalendarListObjects[position]

         // Sections that only apply to labels
         if (getItemViewType(position) == R.layout.list_item_grey_label) {
            holder.label?.text = calendarListObject.label

         } else {
            // Clicking the whole row opens the swap
            holder.itemView?.setOnClickListener {
               // swapId is captured at bind time, so a click reports the swap this row showed when
               // it was bound. Clicks are dropped while no listener is set.
               mSwapClickListener?.onClickSwap(calendarListObject.swapId)
            }

            // Sections that only apply to swaps / list items
            holder.status?.text = getStatusCopy(calendarListObject.statusId)
            holder.dayOfMonth?.text = calendarListObject.dayOfMonth.toString()
            holder.dayOfWeek?.text = calendarListObject.dayOfWeekShort
            holder.timeRange?.text = calendarListObject.shiftRange
            holder.departmentName?.text = calendarListObject.departmentName
            // Color.parseColor throws IllegalArgumentException if departmentColorId is not a
            // colour string it accepts, such as "#RRGGBB".
            holder.departmentName?.setTextColor(Color.parseColor(calendarListObject.departmentColorId))

            // Unread swaps are highlighted
            if (calendarListObject.lastReadAt == null) {
               updateShiftColor(holder,
                  R.color.blue_alt
               )
            }
            // This runs after the unread check, so statuses 1 and 17 always end up lavender even
            // when unread. Other statuses keep blue_alt only when unread.
            when (calendarListObject.statusId) {
               1,
               17 -> {
                  // Response pending or waiting for manager approval
                  updateShiftColor(holder,
                     R.color.lavender_500
                  )
                  // Pending rows show only the pending icon. The navigate and decline buttons stay
                  // GONE from their recycled default.
                  holder.pendingButton?.visibility = VISIBLE

               }

               else -> {
                  // All other statuses can be opened or declined
                  updateNavigateButtonStatus(holder, calendarListObject)
                  updateDeclineButtonStatus(holder, calendarListObject)
               }
            }
         }
      }
   }

   private fun updateShiftColor(
      holder: ShiftViewHolder,
      color: Int
   ) {
      holder.shiftStatusColor?.setBackgroundColor(ContextCompat.getColor(mContext,
         color
      ))
   }

   private fun updateDeclineButtonStatus(
      holder: ShiftViewHolder,
      calendarListObject: CalendarListObject
   ) {
      holder.declineButton?.visibility = VISIBLE
      holder.declineButton?.setOnClickListener {
         animateDeclined(
            holder.itemView,
            calendarListObject.swapId
         )
      }
   }

   private fun updateNavigateButtonStatus(
      holder: ShiftViewHolder,
      calendarListObject: CalendarListObject
   ) {
      holder.navigateButton?.visibility = VISIBLE
      holder.navigateButton?.setOnClickListener {
         mSwapClickListener?.onClickSwap(calendarListObject.swapId)
      }
   }

   private fun animateDeclined(
      itemView: View,
      swapId: Int
   ) {
      // The overlay is looked up on the row view, not taken from the holder, because only the item
      // view is passed in.
      val overlay = itemView.findViewById<RelativeLayout>(R.id.decline_swap_animated_layout)
      val animation = AnimationUtils.loadAnimation(
         mContext,
         R.anim.list_item_action_slide
      )
      animation.setAnimationListener(object : Animation.AnimationListener {
         override fun onAnimationStart(animation: Animation) {}
         // The decline is reported only once the slide animation finishes, so the overlay plays
         // over the row before the listener removes or refreshes it.
         override fun onAnimationEnd(animation: Animation) {
            mSwapClickListener?.onDeclineSwap(swapId)
         }

         override fun onAnimationRepeat(animation: Animation) {}
      })
      overlay.visibility = VISIBLE
      overlay.startAnimation(animation)
   }

   /**
    * Holders are reused across rows, and binding only ever turns buttons VISIBLE, so every view is
    * put back to its default here. Otherwise a recycled row would keep the previous swap's
    * buttons, colour or click handlers.
    */
   override fun onViewRecycled(holder: ShiftViewHolder) {

      // Everything is nullable on purpose because some are specific to the Label or List Item layout types
      // Reset values
      holder.departmentName?.text = null
      holder.itemView?.setOnClickListener(null)
      holder.label?.text = null
      holder.dayOfWeek?.text = null
      holder.timeOfShiftIcon?.setImageDrawable(null)
      holder.timeRange?.text = null
      holder.shiftStatusColor?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
      holder.declineButton?.setOnClickListener(null)
      holder.declineButton?.visibility = GONE
      holder.navigateButton?.setOnClickListener(null)
      holder.navigateButton?.visibility = GONE
      holder.pendingButton?.visibility = GONE
      holder.declineAnimatedOverlay?.visibility = GONE

      super.onViewRecycled(holder)
   }

   /**
    * A null or empty list yields zero rows, so onBindViewHolder is not called for it.
    */
   override fun getItemCount() = if (!Utility.isNullOrEmpty(mCalendarListObjects)) {
      mCalendarListObjects.size
   } else 0

   /**
    * This keeps the caller's list itself, so later changes to it show up only after another notify
    * call.
    */
   fun setSwaps(swaps: ArrayList<CalendarListObject>) {
      mCalendarListObjects = swaps
      notifyDataSetChanged()
   }

   private fun getStatusCopy(statusId: Int): String {
      // Only statuses 0, 1 and 17 have their own text, and any other ID shows the unknown-status
      // string.
      return when (statusId) {
         0    -> mContext.getString(R.string.proposed_swap)
         1    -> mContext.getString(R.string.swap_response_pending)
         17   -> mContext.getString(R.string.waiting_for_manager_approval)
         else -> mContext.getString(R.string.swap_status_unknown)
      }
   }

   fun setCalendarSwapsListClickListener(clickListener: CalendarSwapsListClickListener?) {
      mSwapClickListener = clickListener
   }

   inner class ShiftViewHolder(
      itemView: View,
      viewType: Int
   ) : RecyclerView.ViewHolder(itemView) {

      // View declarations for list item
      var dayOfWeek: TextView? = null
      var dayOfMonth: TextView? = null
      var timeRange: TextView? = null
      var departmentName: TextView? = null
      var timeOfShiftIcon: ImageView? = null
      var shiftStatusColor: View? = null
      var status: TextView? = null
      var pendingButton: ImageView? = null
      var declineButton: ImageView? = null
      var navigateButton: ImageView? = null
      var declineAnimatedOverlay: RelativeLayout? = null

      // View declarations for list label
      var label: TextView? = null

      /**
       * Only the views of the inflated layout are found, and the rest stay null. That is why bind
       * and recycle use safe calls throughout.
       */
      init {
         when (viewType) {
            // itemView is either label or list item, update its views
            R.layout.list_item_grey_label -> {
               label = itemView.findViewById(R.id.label)
            }
            R.layout.list_item_swap       -> {
               // Find swap views in the layout file
               dayOfWeek = itemView.findViewById(R.id.day_of_week)
               dayOfMonth = itemView.findViewById(R.id.day_of_month)
               timeRange = itemView.findViewById(R.id.time_range)
               departmentName = itemView.findViewById(R.id.department_name)
               timeOfShiftIcon = itemView.findViewById(R.id.time_of_shift_icon)
               shiftStatusColor = itemView.findViewById(R.id.shift_status_color)
               status = itemView.findViewById(R.id.status)
               pendingButton = itemView.findViewById(R.id.pending_swap)
               declineButton = itemView.findViewById(R.id.decline_swap)
               navigateButton = itemView.findViewById(R.id.navigate_to_details)
               declineAnimatedOverlay = itemView.findViewById(R.id.decline_swap_animated_layout)
            }
         }
      }
   }

   interface CalendarSwapsListClickListener {
      fun onClickSwap(swapId: Int)
      fun onDeclineSwap(swapId: Int)
   }
}
