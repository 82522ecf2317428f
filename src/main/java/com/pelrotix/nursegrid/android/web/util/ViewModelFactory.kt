/*
 * Builds the screen view models for ViewModelProvider by matching the requested class against a
 * fixed list of classes and calling that class's constructor with the shared dependencies. One
 * factory instance holds a single NGDataManager and a single SharedPreferenceManager, and each
 * view model it creates receives those same instances, so any state they keep is seen by all of
 * them. ViewModelProvider calls create only when its ViewModelStore has no instance for the
 * requested key, so each call here constructs a new object and reuse across calls comes from the
 * store, not from this factory. A class with no matching branch makes create throw
 * IllegalArgumentException, so a new view model needs its own branch placed before the else.
 */
package com.pelrotix.nursegrid.android.web.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.activity_feed.ActivityFeedViewModel
import com.pelrotix.nursegrid.android.web.ui.add_colleagues.BlockedColleaguesViewModel
import com.pelrotix.nursegrid.android.web.ui.add_colleagues.ColleagueSharedViewModel
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_input.ShiftInputViewModel
import com.pelrotix.nursegrid.android.web.ui.add_worksite.department.DepartmentSearchViewModel
import com.pelrotix.nursegrid.android.web.ui.add_worksite.facility.worksite_request_form.WorksiteRequestViewModel
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivityViewModel
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivityViewModel
import com.pelrotix.nursegrid.android.web.ui.calendar.tabs.CalendarShiftsViewModel
import com.pelrotix.nursegrid.android.web.ui.calendar.tabs.CalendarTabViewModel
import com.pelrotix.nursegrid.android.web.ui.calendar.tabs.calendar_fragments.my_events.MyEventsCalendarViewModel
import com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel
import com.pelrotix.nursegrid.android.web.ui.colleague_profile.profile.ColleagueProfileViewModel
import com.pelrotix.nursegrid.android.web.ui.date_details.DateDetailsViewModel
import com.pelrotix.nursegrid.android.web.ui.delete_multiple_events.calendar_fragment.DeleteMultipleEventsViewModel
import com.pelrotix.nursegrid.android.web.ui.event_details.EventDetailsViewModel
import com.pelrotix.nursegrid.android.web.ui.invite_colleague.InviteColleagueViewModel
import com.pelrotix.nursegrid.android.web.ui.jobs.JobsViewModel
import com.pelrotix.nursegrid.android.web.ui.landing.OAuthViewModel
import com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel
import com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel
import com.pelrotix.nursegrid.android.web.ui.messages_tab.conversation.ConversationViewModel
import com.pelrotix.nursegrid.android.web.ui.messages_tab.conversation.MessageViewModel
import com.pelrotix.nursegrid.android.web.ui.my_account.ChangePasswordViewModel
import com.pelrotix.nursegrid.android.web.ui.my_account.MyAccountViewModel
import com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.UserPortfoliosViewModel
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification.AddCertificationViewModel
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsViewModel
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.AddEducationViewModel
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.EducationDetailsViewModel
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license.AddLicenseViewModel
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.qualification_details.QualificationDetailsViewModel
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history.WorkHistoryViewModel
import com.pelrotix.nursegrid.android.web.ui.notification_options.NotificationOptionsViewModel
import com.pelrotix.nursegrid.android.web.ui.notification_options.reminder_times.ReminderTimesViewModel
import com.pelrotix.nursegrid.android.web.ui.open_shifts.OpenShiftViewModel
import com.pelrotix.nursegrid.android.web.ui.personal_calendar.PersonalCalendarViewModel
import com.pelrotix.nursegrid.android.web.ui.reusable_components.facility.FacilitySearchViewModel
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.SelfSchedulingViewModel
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.scheduling_worksites.SchedulingWorksitesViewModel
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.select_days.SelectDaysViewModel
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.ShiftReflectionsLogViewModel
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.write_it_out.ShiftReflectionViewModel
import com.pelrotix.nursegrid.android.web.ui.swap_details.SwapDetailsViewModel
import com.pelrotix.nursegrid.android.web.ui.swap_details.colleagues_header.ColleaguesHeaderViewModel
import com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.SwapAvailableViewModel
import com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.partial_shift.PartialShiftViewModel
import com.pelrotix.nursegrid.android.web.ui.swap_details.swap_processed_pending.swap_type_flex_off.FlexOrCallShiftViewModel
import com.pelrotix.nursegrid.android.web.ui.swap_details.swap_processed_pending.swap_type_swap.SwapTypeSwapViewModel
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.CreateSwapOrGiveawayViewModel
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.colleague_selection.EligibleColleaguesViewModel
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.give_away.CreateGiveawayViewModel
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.swap.CreateSwapCalendarViewModel
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.swap.CreateSwapDetailsViewModel
import com.pelrotix.nursegrid.android.web.ui.user_notifications.NotificationSettingsViewModel
import com.pelrotix.nursegrid.android.web.ui.worksite_detail.WorksiteDetailsViewModel
import com.pelrotix.nursegrid.android.web.ui.worksite_detail.position_selector.PositionSelectorViewModel
import com.pelrotix.nursegrid.android.web.ui.worksites_list.WorksitesViewModel

/**
 * The suppression covers the `as T` casts in create: T is erased at run time, so none of those
 * casts is checked inside this method, and a mismatch would only surface as a ClassCastException
 * where the caller uses the returned value as its concrete type.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactory(private val ngDataManager: NGDataManager, private val sharedPrefsManager: SharedPreferenceManager) :
    ViewModelProvider.Factory {

    /**
     * Branches are tested top to bottom and the first true one returns, so their order decides the
     * result. isAssignableFrom is true when modelClass is the listed class or any supertype of it,
     * so a request for a supertype is answered by the earliest listed class that extends it. For
     * example, if a listed class B extends A and B's branch comes before A's, asking for A returns
     * a new B.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The when has no subject and every branch either returns or throws, so control never
        // leaves it normally, which is why create needs no return statement after it.
        when {
            modelClass.isAssignableFrom(CalendarShiftsViewModel::class.java) -> {
                // This is the only branch whose constructor takes no arguments, so neither manager
                // held by the factory reaches this view model.
                return CalendarShiftsViewModel() as T
            }
            // From here on every branch passes ngDataManager, and only some also pass
            // sharedPrefsManager, matching what each constructor takes; these first four take only
            // the data manager.
            modelClass.isAssignableFrom(UserPortfoliosViewModel::class.java) -> {
                return UserPortfoliosViewModel(ngDataManager) as T
            }
            modelClass.isAssignableFrom(QualificationDetailsViewModel::class.java) -> {
                return QualificationDetailsViewModel(ngDataManager) as T
            }
            modelClass.isAssignableFrom(LicenseDetailsViewModel::class.java) -> {
                return LicenseDetailsViewModel(ngDataManager) as T
            }
            modelClass.isAssignableFrom(EducationDetailsViewModel::class.java) -> {
                return EducationDetailsViewModel(ngDataManager) as T
            }
            // The next four branches pass both managers, so these view models share the same
            // SharedPreferenceManager instance with every other view model this factory builds.
            modelClass.isAssignableFrom(BlockedColleaguesViewModel::class.java) -> {
                return BlockedColleaguesViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(ColleagueSharedViewModel::class.java) -> {
                return ColleagueSharedViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(ColleagueProfileViewModel::class.java) -> {
                return ColleagueProfileViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(WorksitesViewModel::class.java) -> {
                return WorksitesViewModel(ngDataManager, sharedPrefsManager) as T
            }
            // Branches from here through the ChangePasswordViewModel one pass only the data
            // manager; if a constructor gains or drops the preferences manager, its branch here
            // must change with it or this file stops compiling.
            modelClass.isAssignableFrom(WorksiteDetailsViewModel::class.java) -> {
                return WorksiteDetailsViewModel(ngDataManager) as T
            }
            modelClass.isAssignableFrom(FacilitySearchViewModel::class.java) -> {
                return FacilitySearchViewModel(ngDataManager) as T
            }
            modelClass.isAssignableFrom(DepartmentSearchViewModel::class.java) -> {
                return DepartmentSearchViewModel(ngDataManager) as T
            }
            modelClass.isAssignableFrom(WorksiteRequestViewModel::class.java) -> {
                return WorksiteRequestViewModel(ngDataManager) as T
            }
            modelClass.isAssignableFrom(NotificationSettingsViewModel::class.java) -> {
                return NotificationSettingsViewModel(ngDataManager) as T
            }
            modelClass.isAssignableFrom(ChangePasswordViewModel::class.java) -> {
                return ChangePasswordViewModel(ngDataManager) as T
            }
            // For example, a request for MyAccountViewModel::class.java fails every check above
            // unless one of those classes extends MyAccountViewModel, and then returns a new
            // MyAccountViewModel holding this factory's two managers.
            modelClass.isAssignableFrom(MyAccountViewModel::class.java) -> {
                return MyAccountViewModel(ngDataManager, sharedPrefsManager) as T
            }

            // SwapDetailsViewModel and SwapAvailableViewModel take only the data manager, while
            // the six branches after them through ActivityFeedViewModel take both managers.
            modelClass.isAssignableFrom(SwapDetailsViewModel::class.java) -> {
                return SwapDetailsViewModel(ngDataManager) as T
            }
            modelClass.isAssignableFrom(SwapAvailableViewModel::class.java) -> {
                return SwapAvailableViewModel(ngDataManager) as T
            }
            modelClass.isAssignableFrom(ColleaguesHeaderViewModel::class.java) -> {
                return ColleaguesHeaderViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(SwapTypeSwapViewModel::class.java) -> {
                return SwapTypeSwapViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(FlexOrCallShiftViewModel::class.java) -> {
                return FlexOrCallShiftViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(EventDetailsViewModel::class.java) -> {
                return EventDetailsViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(DateDetailsViewModel::class.java) -> {
                return DateDetailsViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(ActivityFeedViewModel::class.java) -> {
                return ActivityFeedViewModel(ngDataManager, sharedPrefsManager) as T
            }


            // The five branches from here through EligibleColleaguesViewModel all pass both
            // managers, so they read preferences through the same object as the branches above.
            modelClass.isAssignableFrom(CreateGiveawayViewModel::class.java) -> {
                return CreateGiveawayViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(CreateSwapDetailsViewModel::class.java) -> {
                return CreateSwapDetailsViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(CreateSwapOrGiveawayViewModel::class.java) -> {
                return CreateSwapOrGiveawayViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(CreateSwapCalendarViewModel::class.java) -> {
                return CreateSwapCalendarViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(EligibleColleaguesViewModel::class.java) -> {
                return EligibleColleaguesViewModel(ngDataManager, sharedPrefsManager) as T
            }
            // CalendarTabViewModel gets only the data manager even though the branches on either
            // side of it also pass the preferences manager.
            modelClass.isAssignableFrom(CalendarTabViewModel::class.java) -> {
                return CalendarTabViewModel(ngDataManager) as T
            }
            modelClass.isAssignableFrom(CalendarActivityViewModel::class.java) -> {
                return CalendarActivityViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(MyEventsCalendarViewModel::class.java) -> {
                return MyEventsCalendarViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(ConversationViewModel::class.java) -> {
                return ConversationViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(MessageViewModel::class.java) -> {
                return MessageViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(CalendarOptionsViewModel::class.java) -> {
                return CalendarOptionsViewModel(ngDataManager, sharedPrefsManager) as T
            }
            // OAuthViewModel and EmailPasswordViewModel receive both managers, while
            // LandingFragmentViewModel between them receives only the data manager.
            modelClass.isAssignableFrom(OAuthViewModel::class.java) -> {
                return OAuthViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(LandingFragmentViewModel::class.java) -> {
                return LandingFragmentViewModel(ngDataManager) as T
            }
            modelClass.isAssignableFrom(EmailPasswordViewModel::class.java) -> {
                return EmailPasswordViewModel(ngDataManager, sharedPrefsManager) as T
            }
            // From ShiftInputViewModel through SelectDaysViewModel every branch passes both
            // managers.
            modelClass.isAssignableFrom(ShiftInputViewModel::class.java) -> {
                return ShiftInputViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(PersonalCalendarViewModel::class.java) -> {
                return PersonalCalendarViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(DeleteMultipleEventsViewModel::class.java) -> {
                return DeleteMultipleEventsViewModel(ngDataManager, sharedPrefsManager) as T
            }
            // Because matching uses isAssignableFrom, this branch is reached for a
            // BaseActivityViewModel request only if no class listed above extends
            // BaseActivityViewModel; otherwise that earlier subclass is built and returned
            // instead.
            modelClass.isAssignableFrom(BaseActivityViewModel::class.java) -> {
                return BaseActivityViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(SelfSchedulingViewModel::class.java) -> {
                return SelfSchedulingViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(SchedulingWorksitesViewModel::class.java) -> {
                return SchedulingWorksitesViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(SelectDaysViewModel::class.java) -> {
                return SelectDaysViewModel(ngDataManager, sharedPrefsManager) as T
            }
            // The six branches from here through ReminderTimesViewModel pass only the data
            // manager.
            modelClass.isAssignableFrom(PositionSelectorViewModel::class.java) -> {
                return PositionSelectorViewModel(ngDataManager) as T
            }
            modelClass.isAssignableFrom(ShiftReflectionsLogViewModel::class.java) -> {
                return ShiftReflectionsLogViewModel(ngDataManager) as T
            }
            modelClass.isAssignableFrom(ShiftReflectionViewModel::class.java) -> {
                return ShiftReflectionViewModel(ngDataManager) as T
            }
            modelClass.isAssignableFrom(PartialShiftViewModel::class.java) -> {
                return PartialShiftViewModel(ngDataManager) as T
            }
            modelClass.isAssignableFrom(NotificationOptionsViewModel::class.java) -> {
                return NotificationOptionsViewModel(ngDataManager) as T
            }
            modelClass.isAssignableFrom(ReminderTimesViewModel::class.java) -> {
                return ReminderTimesViewModel(ngDataManager) as T
            }
            // OpenShiftViewModel is the one class in this stretch that also receives the
            // preferences manager.
            modelClass.isAssignableFrom(OpenShiftViewModel::class.java) -> {
                return OpenShiftViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(InviteColleagueViewModel::class.java) -> {
                return InviteColleagueViewModel(ngDataManager) as T
            }
            // AddLicenseViewModel through AddEducationViewModel take only the data manager, like
            // the detail view models near the top of the list.
            modelClass.isAssignableFrom(AddLicenseViewModel::class.java) -> {
                return AddLicenseViewModel(ngDataManager) as T
            }
            modelClass.isAssignableFrom(CertificationDetailsViewModel::class.java) -> {
                return CertificationDetailsViewModel(ngDataManager) as T
            }
            modelClass.isAssignableFrom(AddCertificationViewModel::class.java) -> {
                return AddCertificationViewModel(ngDataManager) as T
            }
            modelClass.isAssignableFrom(AddEducationViewModel::class.java) -> {
                return AddEducationViewModel(ngDataManager) as T
            }
            // MyProfileViewModel, JobsViewModel and WorkHistoryViewModel all receive both
            // managers.
            modelClass.isAssignableFrom(MyProfileViewModel::class.java) -> {
                return MyProfileViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(SelfSchedulingViewModel::class.java) -> {
                return SelfSchedulingViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(JobsViewModel::class.java) -> {
                return JobsViewModel(ngDataManager, sharedPrefsManager) as T
            }
            modelClass.isAssignableFrom(SelfSchedulingViewModel::class.java) -> {
                return SelfSchedulingViewModel(ngDataManager, sharedPrefsManager) as T
            }
            // WorkHistoryViewModel is the last listed class; any branch added after it must still
            // sit above the else, which catches every request not matched so far.
            modelClass.isAssignableFrom(WorkHistoryViewModel::class.java) -> {
                return WorkHistoryViewModel(ngDataManager, sharedPrefsManager) as T
            }
            else -> {
                // Reached for any class that is neither listed above nor a supertype of a listed
                // class; the message is fixed text, so the requested class name does not appear in
                // the exception, which propagates out of create to whoever asked for the view
                // model.
                throw IllegalArgumentException("Unknown class name")
            }
        }
    }
}
