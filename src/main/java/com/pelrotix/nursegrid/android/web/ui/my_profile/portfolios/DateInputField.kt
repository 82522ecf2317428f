/*
 * Names the date fields a selected day can be assigned to.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios

enum class DateInputField {
    ISSUE_DATE, EXPIRATION_DATE, START_DATE, END_DATE
}
