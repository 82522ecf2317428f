/*
 * Turns a deep-link key string into an activity launch: assignIntentToDeepLink compares the value
 * with DeepLinkDataKeys values and calls one private launcher, and an unmatched value does
 * nothing. Each launcher builds an explicit intent from the global application context, tags it
 * with a navigated_from extra and starts it with FLAG_ACTIVITY_NEW_TASK, which Android requires
 * when starting an activity from a non-activity context. Some launchers also add
 * FLAG_ACTIVITY_REORDER_TO_FRONT. The work history and jobs destinations depend on values read
 * through UserDataSharedPrefsHelper. If the application context is null, no activity starts.
 */
package com.pelrotix.nursegrid.android.web.util

import android.content.Intent

import com.pelrotix.nursegrid.android.web.notifications.DeepLinkDataKeys
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.add_colleagues.ColleaguesListTabActivity
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.AddEditShiftActivity
import com.pelrotix.nursegrid.android.web.ui.add_worksite.AddWorksiteActivity
import com.pelrotix.nursegrid.android.web.ui.inbox.InboxTabActivity
import com.pelrotix.nursegrid.android.web.ui.jobs.JobsExploreActivity
import com.pelrotix.nursegrid.android.web.ui.jobs.jobs_preview.JobsPreviewActivity
import com.pelrotix.nursegrid.android.web.ui.my_account.MyAccountActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.EducationActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.LicensesTabActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.CredentialsTabActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history.WorkHistoryListActivity
import com.pelrotix.nursegrid.android.web.ui.personal_calendar.PersonalCalendarsActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.ShiftReflectionsLogActivity
import com.pelrotix.nursegrid.android.web.ui.user_notifications.NotificationSettingActivity

/**
 * Holds no state, so a new instance can be made for each link.
 */
class BrazeDeeplinkHandler {

    /**
     * Matching is exact and case-sensitive on the whole string, since each branch compares
     * equality against a key's value.
     */
    fun assignIntentToDeepLink(deepLinkValue: String) {
        when (deepLinkValue) {
            DeepLinkDataKeys.ADD_WORKSITE.value -> {
                goToAddWorksiteActivity()
            }

            DeepLinkDataKeys.ADD_EVENT.value -> {
                goToAddEventActivity()
            }

            DeepLinkDataKeys.PERSONAL_CALENDARS.value -> {
                goToPersonalCalendarsActivity()
            }


            DeepLinkDataKeys.SHIFT_REFLECTION.value -> {
                goToShiftReflectionActivity()
            }

            DeepLinkDataKeys.COLLEAGUES.value -> {
                goToColleaguesActivity()
            }

            DeepLinkDataKeys.ADD_CREDENTIAL.value -> {
                goToAddCredentialActivity()
            }

            DeepLinkDataKeys.INBOX_UPDATES.value -> {
                goToInboxActivity()
            }

            DeepLinkDataKeys.ME_NOTIFICATION_SETTINGS.value -> {
                goToNotificationSettingsActivity()
            }

            DeepLinkDataKeys.EDUCATION_LIST.value -> {
                goToEducationListActivity()
            }

            DeepLinkDataKeys.ACTIVE_LICENSE_LIST.value -> {
                goToLicensesActiveTabActivity()
            }

            DeepLinkDataKeys.MY_PROFILE.value -> {
                goToMyProfileActivity()
            }

            DeepLinkDataKeys.JOBS_MAIN.value -> {
                goToJobsActivity()
            }

            DeepLinkDataKeys.MY_ACCOUNT.value -> {
                goToMyAccountActivity()
            }

            // Opens the work history list only when stored records exist; with no context or no
            // helper the count defaults to 0, and the profile screen opens instead.
            DeepLinkDataKeys.WORK_HISTORY_LIST.value -> {
                val workHistoryCount = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper.getInstance(it) }?.getWorkHistoryRecords ?: 0
                if (workHistoryCount > 0) goToWorkHistoryListActivity() else goToMyProfileActivity()
            }
        }
    }

    /**
     * Launchers that add REORDER_TO_FRONT bring an existing instance of the activity to the top of
     * its task instead of stacking a new one, and that instance receives the new intent through
     * onNewIntent.
     */
    private fun goToAddWorksiteActivity() {
        val intent = Intent(NurseGridApplication.appContext, AddWorksiteActivity::class.java)
        // Every launcher in this class puts this same key and value, so each screen opened from
        // here receives one shared marker.
        intent.putExtra("navigated_from", "apps_flyer_link")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        // With a null context the ?. call skips the launch without any error or fallback.
        NurseGridApplication.appContext?.startActivity(intent)
    }

    private fun goToAddEventActivity() {
        val intent = Intent(NurseGridApplication.appContext, AddEditShiftActivity::class.java)
        intent.putExtra("navigated_from", "apps_flyer_link")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        NurseGridApplication.appContext?.startActivity(intent)
    }

    /**
     * This launcher, like the shift reflections, account and jobs launchers, omits
     * REORDER_TO_FRONT, so with a standard launch mode another instance is created even if one is
     * already open.
     */
    private fun goToPersonalCalendarsActivity() {
        val intent = Intent(NurseGridApplication.appContext, PersonalCalendarsActivity::class.java)
        intent.putExtra("navigated_from", "apps_flyer_link")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        NurseGridApplication.appContext?.startActivity(intent)
    }

    private fun goToShiftReflectionActivity() {
        val intent = Intent(NurseGridApplication.appContext, ShiftReflectionsLogActivity::class.java)
        intent.putExtra("navigated_from", "apps_flyer_link")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        NurseGridApplication.appContext?.startActivity(intent)
    }

    private fun goToColleaguesActivity() {
        val intent = Intent(NurseGridApplication.appContext, ColleaguesListTabActivity::class.java)
        intent.putExtra("navigated_from", "apps_flyer_link")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        NurseGridApplication.appContext?.startActivity(intent)
    }

    private fun goToAddCredentialActivity() {
        val intent = Intent(NurseGridApplication.appContext, CredentialsTabActivity::class.java)
        intent.putExtra("navigated_from", "apps_flyer_link")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        NurseGridApplication.appContext?.startActivity(intent)
    }

    private fun goToInboxActivity() {
        val intent = Intent(NurseGridApplication.appContext, InboxTabActivity::class.java)
        intent.putExtra("navigated_from", "apps_flyer_link")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        NurseGridApplication.appContext?.startActivity(intent)
    }

    private fun goToNotificationSettingsActivity() {
        val intent = Intent(NurseGridApplication.appContext, NotificationSettingActivity::class.java)
        intent.putExtra("navigated_from", "apps_flyer_link")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        NurseGridApplication.appContext?.startActivity(intent)
    }

    private fun goToEducationListActivity() {
        val intent = Intent(NurseGridApplication.appContext, EducationActivity::class.java)
        intent.putExtra("navigated_from", "apps_flyer_link")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        NurseGridApplication.appContext?.startActivity(intent)
    }

    private fun goToLicensesActiveTabActivity() {
        val intent = Intent(NurseGridApplication.appContext, LicensesTabActivity::class.java)
        intent.putExtra("navigated_from", "apps_flyer_link")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        NurseGridApplication.appContext?.startActivity(intent)
    }

    /**
     * Also serves as the fallback for WORK_HISTORY_LIST when no records are stored.
     */
    private fun goToMyProfileActivity() {
        val intent = Intent(NurseGridApplication.appContext, MyProfileActivity::class.java)
        intent.putExtra("navigated_from", "apps_flyer_link")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        NurseGridApplication.appContext?.startActivity(intent)
    }

    private fun goToMyAccountActivity() {
        val intent = Intent(NurseGridApplication.appContext, MyAccountActivity::class.java)
        intent.putExtra("navigated_from", "apps_flyer_link")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        NurseGridApplication.appContext?.startActivity(intent)
    }

    /**
     * Reached only from the WORK_HISTORY_LIST branch after a positive record count.
     */
    private fun goToWorkHistoryListActivity() {
        val intent = Intent(NurseGridApplication.appContext, WorkHistoryListActivity::class.java)
        intent.putExtra("navigated_from", "apps_flyer_link")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        NurseGridApplication.appContext?.startActivity(intent)
    }

    /**
     * Chooses the preview screen only when both stored flags are true; a false value, a null
     * context or a missing helper leads to JobsExploreActivity.
     */
    private fun goToJobsActivity() {
        val isPreferredLocSet: Boolean? = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper.getInstance(it) }?.getHasPreferredLocations
        val hasPreferredLocationJobs: Boolean? =  NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper.getInstance(it) }?.getHasJobsInPreferredLocations
        // Comparing nullable Booleans with == true treats null as false.
        val intent = if (isPreferredLocSet == true && hasPreferredLocationJobs == true) {
            Intent(NurseGridApplication.appContext, JobsPreviewActivity::class.java)
        } else {
            Intent(NurseGridApplication.appContext, JobsExploreActivity::class.java)
        }
        intent.putExtra("navigated_from", "apps_flyer_link")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        NurseGridApplication.appContext?.startActivity(intent)
    }
}
