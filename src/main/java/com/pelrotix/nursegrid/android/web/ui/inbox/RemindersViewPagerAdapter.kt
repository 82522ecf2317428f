/*
 * Shows portfolio reminders as swipeable pages, building one inflated view per reminder in a
 * ViewPager. setItems replaces the backing list, and instantiateItem reads a reminder's subtype to
 * fill in the type label, item name, suffix and button text. It then picks an incomplete or expiry
 * layout and wires the cancel and call-to-action buttons to the two constructor callbacks. Because
 * getItemPosition returns POSITION_NONE, each notifyDataSetChanged tears down and re-creates every
 * page, so positions captured in listeners are refreshed.
 */
package com.pelrotix.nursegrid.android.web.ui.inbox

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.notifications.UserNotificationsResponse
import com.pelrotix.nursegrid.android.web.util.CalendarUtils

/**
 * clickListener gets the reminder on the tapped page; dismissListener gets the removed reminder,
 * the action string "dismiss" and the index it had.
 */
class RemindersViewPagerAdapter(var mContext: Context, val clickListener: (UserNotificationsResponse.NotificationReminder) -> Unit,
                                val dismissListener: (UserNotificationsResponse.NotificationReminder, String, Int) -> Unit) : PagerAdapter() {

    /**
     * Owned by the adapter; setItems copies entries in rather than keeping the caller's list.
     */
    private var portfolioReminders = ArrayList<UserNotificationsResponse.NotificationReminder>()

    override fun getCount(): Int {
        return portfolioReminders.size
    }

    /**
     * The item is the view returned by instantiateItem, and the cast assumes the container is a
     * ViewPager.
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        (container as ViewPager).removeView(item as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent and attached by container.addView at the end.
        val view = inflater.inflate(R.layout.reminder_viewpager_layout, null)
        val mainIcon = view.findViewById<ImageView>(R.id.reminder_main_icon)
        val title = view.findViewById<TextView>(R.id.reminder_title)
        val message = view.findViewById<TextView>(R.id.reminder_message)
        val cancelButton = view.findViewById<ImageView>(R.id.reminder_cancel)
        val clickButton = view.findViewById<Button>(R.id.reminder_cta)

        var itemToShow = portfolioReminders[position]
        // A null messageType becomes "", which later counts as an incomplete reminder.
        var reminderType = itemToShow.messageType
                ?: ""

        // All four stay empty when the reminder matches no branch below or its nested item is
        // null; only license, certification and credential set a date.
        var getExpirationDate = ""
        var typeStr = ""
        var valueStr = ""
        var expirationStr = ""
        when (itemToShow) {
            is UserNotificationsResponse.UserLicenseReminder -> {
                val itemLicense = itemToShow.userLicense
                if (itemLicense != null) {
                    typeStr = mContext.getString(R.string.license)
                    getExpirationDate = itemLicense.expirationDate
                            ?: ""
                    // The acronym wins over the full name; with a null acronym and name "N",
                    // valueStr is "N".
                    valueStr = if (itemLicense.license != null) {
                        itemLicense.license?.acronym
                                ?: itemLicense.license?.name
                                ?: ""
                    } else {
                        ""
                    }
                    clickButton.text = mContext.getString(R.string.go_to_license)
                    // For licenses the suffix is the state in parentheses, e.g. " (S)".
                    itemLicense.state?.let {
                        expirationStr = " ($it)"
                    }
                }
            }

            is UserNotificationsResponse.UserCertificationReminder -> {
                val itemCertification = itemToShow.userCertification
                if (itemCertification != null) {
                    typeStr = mContext.getString(R.string.certification)
                    getExpirationDate = itemCertification.expirationDate
                            ?: ""
                    valueStr = if (itemCertification.certification != null) {
                        itemCertification.certification?.acronym
                                ?: itemCertification.certification?.name
                                ?: ""
                    } else {
                        ""
                    }
                    clickButton.text = mContext.getString(R.string.go_to_certification)
                }
            }

            is UserNotificationsResponse.UserCredentialReminder -> {
                val itemCredential = itemToShow.userCredential
                if (itemCredential != null) {
                    typeStr = mContext.getString(R.string.qualification)
                    getExpirationDate = itemCredential.expirationDate
                            ?: ""
                    valueStr = itemCredential.acronym
                            ?: itemCredential.credentialName
                            ?: ""
                    clickButton.text = mContext.getString(R.string.go_to_credential)
                }
            }

            is UserNotificationsResponse.UserEducationReminder -> {
                val itemEducation = itemToShow.userEducations
                if (itemEducation != null) {
                    typeStr = mContext.getString(R.string.education)
                    valueStr = itemEducation.educationalInstitution?.name
                            ?: ""
                    clickButton.text = mContext.getString(R.string.go_to_education)
                    // Education reuses the suffix slot for the degree level and never sets a date.
                    itemEducation.educationalDegreeLevel?.let {
                        expirationStr = " ($it)"
                    }
                }
            }
        }

        // Only "expired" and "expiresIn30Days" count as expiry reminders; any other type,
        // including "", shows the incomplete layout.
        val isIncompleteReminder = ((reminderType != "expired") && (reminderType != "expiresIn30Days"))

        title.text = portfolioReminders[position].title
        if (isIncompleteReminder) {
            mainIcon.setImageResource(R.drawable.reminder_incomplete)
            // Long names are cut to 43 characters
            if (valueStr.length >= 43) {
                // Because the test is >=, a 43-character name also gains "...", giving 46
                // characters.
                valueStr = "${valueStr.substring(0, 43)}..."
            }
            // Trim drops the joining space when either part is empty: name "A", type "B", suffix "
            // (C)" gives "A B (C)", while an empty name gives "B (C)".
            val value = "${(valueStr + " " + typeStr).trim()}$expirationStr"
            message.text = mContext.getString(R.string.incomplete_portfolio_message, value)
        } else {
            mainIcon.setImageResource(R.drawable.reminder_expired)
            // Here the name is not part of value; it goes to the template as its own first
            // argument.
            val value = "$typeStr$expirationStr"
            val messageStr = if (reminderType == "expired") {
                R.string.expired_portfolio_message
            } else {
                R.string.expiring_portfolio_message
            }
            if (valueStr.length >= 43) {
                valueStr = "${valueStr.substring(0, 43)}..."
            }
            // Arguments are name, type plus suffix, and the date reformatted to MM/dd/yyyy; the
            // result is parsed as HTML, so markup in the string resource renders.
            message.text = Html.fromHtml(mContext.getString(messageStr, valueStr, value, CalendarUtils.convertDateString(getExpirationDate, "MM/dd/yyyy")))
        }

        cancelButton.setOnClickListener {
            // The list shrinks before the notify, so getCount drops by one and all pages rebuild;
            // the callback then receives the reminder captured when this page was built.
            portfolioReminders.removeAt(position)
            notifyDataSetChanged()
            dismissListener(itemToShow, "dismiss", position)
        }

        clickButton.setOnClickListener {
            // Reads the list at tap time instead of using itemToShow.
            clickListener(portfolioReminders[position])
        }
        container.addView(view)
        return view
    }

    /**
     * Clears before adding, so repeated calls replace the content rather than appending.
     */
    fun setItems(items: ArrayList<UserNotificationsResponse.NotificationReminder>) {
        portfolioReminders.clear()
        portfolioReminders.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): UserNotificationsResponse.NotificationReminder? {

        // Indices at or past the end give null; a negative index still throws.
        if (position >= portfolioReminders.size) {
            return null
        }

        return portfolioReminders[position]
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page key returned by instantiateItem is the view itself.
        return view == `object`
    }

    // Pages are always rebuilt when the data set changes
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
