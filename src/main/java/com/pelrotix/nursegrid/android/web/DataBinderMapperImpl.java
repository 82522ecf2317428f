/*
 * Turns a layout resource id plus the tag on a view into the matching ViewDataBinding subclass for
 * this module's data-binding layouts. It also answers the reverse lookups a DataBinderMapper must
 * provide. getDataBinder maps the R.layout id to a small internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP and reads the root view's tag. It then hands off to one of four
 * internalGetViewDataBinding methods, chosen by the internal id's block of 50, and that method
 * constructs the binding only if the tag names the same layout. getLayoutId and
 * convertBrIdToString read two nested static tables, each filled the first time its nested class
 * is touched. The class has no instance fields, so every instance answers from the same static
 * tables.
 */
package com.pelrotix.nursegrid.android.web;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.databinding.ActivityColleagueProfileBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ActivityFeedActivityBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ActivityMessagingTempBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ActivityStaffPoolDetailBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ActivityWorksitesListBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.AddCertificationLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.AddCertificationStep1LayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.AddCertificationStep2LayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.AddCertificationStep4LayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.AddColleaguesActivityBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.AddEditShiftActivityBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.AddEducationLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.AddEducationStep2LayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.AddLicenseLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.AddLicenseStep1LayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.AddLicenseStep2LayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.AddLicenseStep4LayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.AddPortfolioStep1LayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.AddPortfolioStep3LayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.AddWorksiteActivityBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.BasicFragmentActivityLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.BlockedColleaguesLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.CalendarActivityBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.CalendarFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.CalendarLayoutForAddeditShiftBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.CalendarLayoutWithLabelsAndScrollImgBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.CalendarListFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.CalendarOptionsActivityBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.CalendarTabFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.CertificationDetailsLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.CertificationsFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ChangePasswordLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ColleagueFilterLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ColleagueTabActivityBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ColleagueTabContentFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ColleaguesAtWorksiteFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ColleaguesHeaderFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ConversationDetailsLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ConversationLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ConversationMainLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.CreateGiveAwayFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.CreatePersonalCalendarFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.CreateSwapActivityBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.CreateSwapDetailsFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.CreateSwapFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.CredentialDetailsFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.DateDetailsActivityBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.DayPickerViewLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.DeleteMultipleShiftsActivityBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.DepartmentSearchFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.EducationDetailsLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.EmailPasswordInputFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.EmployerSearchLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.EmploymentTypeSelectorFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.EventDetailsActivityBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ExamineEmotionsLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.FacilitySearchFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.FileAttachmentLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.FilterByPositionsBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.FlexOffFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.FragmentProfileBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.HstreamSignupFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ImageLetterIconBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.InboxTabLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.InboxUpdatesLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.InviteColleagueActivityBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ItemShiftDetailsDescriptionBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.JobAddContactInfoLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.JobHstreamIdSetupLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.JobsDetailsLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.JobsExploreLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.JobsLocationsBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.JobsPreviewLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.JobsSearchLocationsBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.LandingActivityBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.LandingScreenFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.LicenseDetailsLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.LicensesFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ListItemRadiobuttonBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ListLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ManageCredentialsFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.MultipleEventsListFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.MultipleShiftsListFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.MyCertificationsLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.MyCredentialsFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.MyEducationsLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.MyEventsCalendarFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.MyLicensesLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.MyOtherQualificationsLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.MyPortfolioEmptyStateLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.MyProfileBasicInformationBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.MyProfileLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.MyProfilePhotoSectionBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.MyWorkHistoryLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.NameInputFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.NewConversationLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.NotificationHelpLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.NotificationOptionsActivityBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.NotificationSettingsLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.OnboardingAddColleagueLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.OnboardingSearchIntroBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.OpenShiftLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.OpenShiftsCalendarFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.PartialShiftFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.PersonalCalendarsActivityBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.PersonalEventDetailsLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.PersonalEventLocationLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.PortfolioListFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.PositionSelectorFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.PrivacyDataFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.RateYourShiftLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ReadyToReflectLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ReducedOpacityMyCalendarFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ReflectionStepLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ReminderTimesFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.RequestCertificationLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.RequestFieldOfStudyLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.RequestLicenseLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.RequestPortfolioLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.RequestSchoolLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ReviewPublishedScheduleFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ReviewSelectionsFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ReviewTabActivityBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.SchedulingShiftTypeSelectionFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.SchedulingWorksitesLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.SearchByLocationFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.SelectDaysFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.SelfSchedulingActivityBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ShareCalendarActivityBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ShiftInputFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ShiftReflectionDetailsLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ShiftReflectionLogLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ShiftTypeSelectionFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.StartOfWeekLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.StatePickerFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.StepDescriptorLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.StringToolbarLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.SwapAvailableFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.SwapDetailsActivityBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.SwapTypeSwapFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.SwapsCalendarFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.TooltipWalkthroughLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.UserAccountActivityLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.UserColleaguesListLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.UserProfileMainLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.WalkthroughLandingLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.WebviewActivityBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.WorkHistoryDetailsLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.WorksiteColleaguesListLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.WorksiteDetailFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.WorksiteRequestFormLayoutBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.WorksitesFragmentBindingImpl;
import com.pelrotix.nursegrid.android.web.databinding.WriteItOutLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper so the data-binding runtime can ask one object for the
 * binding of any layout declared here. Layouts of the library's own baseAdapters package are
 * reached through collectDependencies, not through these tables. Each lookup direction has its own
 * table: R.layout id to internal id, tag string to R.layout id, and BR index to property name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are dense, start at 1 and follow the ASCII order of the layout file names, so
   * activity_colleague_profile is 1 and write_it_out_layout is 154. The value 0 is kept free
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout
   * this mapper does not know. The numeric value, not where the constant is declared, picks the
   * handler: ids 1 to 50 go to method 0, 51 to 100 to method 1, 101 to 150 to method 2 and 151 to
   * 154 to method 3.
   */
  private static final int LAYOUT_ACTIVITYCOLLEAGUEPROFILE = 1;

  private static final int LAYOUT_ACTIVITYFEEDACTIVITY = 2;

  private static final int LAYOUT_ACTIVITYMESSAGINGTEMP = 3;

  private static final int LAYOUT_ACTIVITYSTAFFPOOLDETAIL = 4;

  private static final int LAYOUT_ACTIVITYWORKSITESLIST = 5;

  /**
   * Numbers follow sorted names, not the order of screens in a flow.
   * add_certification_step4_layout gets 9, right after step2 at 8, because this mapper lists no
   * step3 layout. The ids stay dense with no holes.
   */
  private static final int LAYOUT_ADDCERTIFICATIONLAYOUT = 6;

  private static final int LAYOUT_ADDCERTIFICATIONSTEP1LAYOUT = 7;

  private static final int LAYOUT_ADDCERTIFICATIONSTEP2LAYOUT = 8;

  private static final int LAYOUT_ADDCERTIFICATIONSTEP4LAYOUT = 9;

  private static final int LAYOUT_ADDCOLLEAGUESACTIVITY = 10;

  /**
   * add_edit_shift_activity sorts before add_education_layout because "edi" precedes "edu", so it
   * takes 11 and the education layout takes 12. Renaming a layout can therefore renumber its
   * neighbours, and every table below must then be kept in step.
   */
  private static final int LAYOUT_ADDEDITSHIFTACTIVITY = 11;

  private static final int LAYOUT_ADDEDUCATIONLAYOUT = 12;

  private static final int LAYOUT_ADDEDUCATIONSTEP2LAYOUT = 13;

  private static final int LAYOUT_ADDLICENSELAYOUT = 14;

  private static final int LAYOUT_ADDLICENSESTEP1LAYOUT = 15;

  private static final int LAYOUT_ADDLICENSESTEP2LAYOUT = 16;

  private static final int LAYOUT_ADDLICENSESTEP4LAYOUT = 17;

  private static final int LAYOUT_ADDPORTFOLIOSTEP1LAYOUT = 18;

  private static final int LAYOUT_ADDPORTFOLIOSTEP3LAYOUT = 19;

  private static final int LAYOUT_ADDWORKSITEACTIVITY = 20;

  private static final int LAYOUT_BASICFRAGMENTACTIVITYLAYOUT = 21;

  private static final int LAYOUT_BLOCKEDCOLLEAGUESLAYOUT = 22;

  private static final int LAYOUT_CALENDARACTIVITY = 23;

  private static final int LAYOUT_CALENDARFRAGMENT = 24;

  private static final int LAYOUT_CALENDARLAYOUTFORADDEDITSHIFT = 25;

  private static final int LAYOUT_CALENDARLAYOUTWITHLABELSANDSCROLLIMG = 26;

  private static final int LAYOUT_CALENDARLISTFRAGMENT = 27;

  private static final int LAYOUT_CALENDAROPTIONSACTIVITY = 28;

  private static final int LAYOUT_CALENDARTABFRAGMENT = 29;

  private static final int LAYOUT_CERTIFICATIONDETAILSLAYOUT = 30;

  private static final int LAYOUT_CERTIFICATIONSFRAGMENT = 31;

  private static final int LAYOUT_CHANGEPASSWORDLAYOUT = 32;

  private static final int LAYOUT_COLLEAGUEFILTERLAYOUT = 33;

  private static final int LAYOUT_COLLEAGUETABACTIVITY = 34;

  private static final int LAYOUT_COLLEAGUETABCONTENTFRAGMENT = 35;

  private static final int LAYOUT_COLLEAGUESATWORKSITEFRAGMENT = 36;

  private static final int LAYOUT_COLLEAGUESHEADERFRAGMENT = 37;

  private static final int LAYOUT_CONVERSATIONDETAILSLAYOUT = 38;

  private static final int LAYOUT_CONVERSATIONLAYOUT = 39;

  private static final int LAYOUT_CONVERSATIONMAINLAYOUT = 40;

  private static final int LAYOUT_CREATEGIVEAWAYFRAGMENT = 41;

  private static final int LAYOUT_CREATEPERSONALCALENDARFRAGMENT = 42;

  private static final int LAYOUT_CREATESWAPACTIVITY = 43;

  private static final int LAYOUT_CREATESWAPDETAILSFRAGMENT = 44;

  private static final int LAYOUT_CREATESWAPFRAGMENT = 45;

  private static final int LAYOUT_CREDENTIALDETAILSFRAGMENT = 46;

  private static final int LAYOUT_DATEDETAILSACTIVITY = 47;

  private static final int LAYOUT_DAYPICKERVIEWLAYOUT = 48;

  private static final int LAYOUT_DELETEMULTIPLESHIFTSACTIVITY = 49;

  /**
   * 50 is the last id handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0. Adding a
   * layout whose name sorts earlier would push this entry to 51. Its case block would then have to
   * move to internalGetViewDataBinding1, or getDataBinder would reach a switch with no case for it
   * and return null.
   */
  private static final int LAYOUT_DEPARTMENTSEARCHFRAGMENT = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1, so education_details_layout is built in
   * internalGetViewDataBinding1 rather than method 0.
   */
  private static final int LAYOUT_EDUCATIONDETAILSLAYOUT = 51;

  private static final int LAYOUT_EMAILPASSWORDINPUTFRAGMENT = 52;

  private static final int LAYOUT_EMPLOYERSEARCHLAYOUT = 53;

  private static final int LAYOUT_EMPLOYMENTTYPESELECTORFRAGMENT = 54;

  private static final int LAYOUT_EVENTDETAILSACTIVITY = 55;

  private static final int LAYOUT_EXAMINEEMOTIONSLAYOUT = 56;

  private static final int LAYOUT_FACILITYSEARCHFRAGMENT = 57;

  private static final int LAYOUT_FILEATTACHMENTLAYOUT = 58;

  private static final int LAYOUT_FILTERBYPOSITIONS = 59;

  private static final int LAYOUT_FLEXOFFFRAGMENT = 60;

  private static final int LAYOUT_FRAGMENTPROFILE = 61;

  private static final int LAYOUT_HSTREAMSIGNUPFRAGMENT = 62;

  private static final int LAYOUT_IMAGELETTERICON = 63;

  private static final int LAYOUT_INBOXTABLAYOUT = 64;

  private static final int LAYOUT_INBOXUPDATESLAYOUT = 65;

  private static final int LAYOUT_INVITECOLLEAGUEACTIVITY = 66;

  private static final int LAYOUT_ITEMSHIFTDETAILSDESCRIPTION = 67;

  private static final int LAYOUT_JOBADDCONTACTINFOLAYOUT = 68;

  private static final int LAYOUT_JOBHSTREAMIDSETUPLAYOUT = 69;

  private static final int LAYOUT_JOBSDETAILSLAYOUT = 70;

  private static final int LAYOUT_JOBSEXPLORELAYOUT = 71;

  private static final int LAYOUT_JOBSLOCATIONS = 72;

  private static final int LAYOUT_JOBSPREVIEWLAYOUT = 73;

  private static final int LAYOUT_JOBSSEARCHLOCATIONS = 74;

  private static final int LAYOUT_LANDINGACTIVITY = 75;

  private static final int LAYOUT_LANDINGSCREENFRAGMENT = 76;

  private static final int LAYOUT_LICENSEDETAILSLAYOUT = 77;

  private static final int LAYOUT_LICENSESFRAGMENT = 78;

  private static final int LAYOUT_LISTITEMRADIOBUTTON = 79;

  private static final int LAYOUT_LISTLAYOUT = 80;

  private static final int LAYOUT_MANAGECREDENTIALSFRAGMENT = 81;

  private static final int LAYOUT_MULTIPLEEVENTSLISTFRAGMENT = 82;

  private static final int LAYOUT_MULTIPLESHIFTSLISTFRAGMENT = 83;

  private static final int LAYOUT_MYCERTIFICATIONSLAYOUT = 84;

  private static final int LAYOUT_MYCREDENTIALSFRAGMENT = 85;

  private static final int LAYOUT_MYEDUCATIONSLAYOUT = 86;

  private static final int LAYOUT_MYEVENTSCALENDARFRAGMENT = 87;

  private static final int LAYOUT_MYLICENSESLAYOUT = 88;

  private static final int LAYOUT_MYOTHERQUALIFICATIONSLAYOUT = 89;

  private static final int LAYOUT_MYPORTFOLIOEMPTYSTATELAYOUT = 90;

  private static final int LAYOUT_MYPROFILEBASICINFORMATION = 91;

  private static final int LAYOUT_MYPROFILELAYOUT = 92;

  private static final int LAYOUT_MYPROFILEPHOTOSECTION = 93;

  private static final int LAYOUT_MYWORKHISTORYLAYOUT = 94;

  private static final int LAYOUT_NAMEINPUTFRAGMENT = 95;

  private static final int LAYOUT_NEWCONVERSATIONLAYOUT = 96;

  private static final int LAYOUT_NOTIFICATIONHELPLAYOUT = 97;

  private static final int LAYOUT_NOTIFICATIONOPTIONSACTIVITY = 98;

  private static final int LAYOUT_NOTIFICATIONSETTINGSLAYOUT = 99;

  /**
   * 100 closes the second block, since (100 - 1) / 50 = 1. The next id, 101, already goes to
   * method 2 because (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ONBOARDINGADDCOLLEAGUELAYOUT = 100;

  /**
   * onboarding_search_intro shares the onboarding_ prefix with id 100 but sits on the other side
   * of the block boundary. The two layouts are therefore built by different lookup methods.
   */
  private static final int LAYOUT_ONBOARDINGSEARCHINTRO = 101;

  private static final int LAYOUT_OPENSHIFTLAYOUT = 102;

  private static final int LAYOUT_OPENSHIFTSCALENDARFRAGMENT = 103;

  private static final int LAYOUT_PARTIALSHIFTFRAGMENT = 104;

  private static final int LAYOUT_PERSONALCALENDARSACTIVITY = 105;

  private static final int LAYOUT_PERSONALEVENTDETAILSLAYOUT = 106;

  private static final int LAYOUT_PERSONALEVENTLOCATIONLAYOUT = 107;

  private static final int LAYOUT_PORTFOLIOLISTFRAGMENT = 108;

  private static final int LAYOUT_POSITIONSELECTORFRAGMENT = 109;

  private static final int LAYOUT_PRIVACYDATAFRAGMENT = 110;

  private static final int LAYOUT_RATEYOURSHIFTLAYOUT = 111;

  private static final int LAYOUT_READYTOREFLECTLAYOUT = 112;

  private static final int LAYOUT_REDUCEDOPACITYMYCALENDARFRAGMENT = 113;

  private static final int LAYOUT_REFLECTIONSTEPLAYOUT = 114;

  private static final int LAYOUT_REMINDERTIMESFRAGMENT = 115;

  private static final int LAYOUT_REQUESTCERTIFICATIONLAYOUT = 116;

  private static final int LAYOUT_REQUESTFIELDOFSTUDYLAYOUT = 117;

  private static final int LAYOUT_REQUESTLICENSELAYOUT = 118;

  private static final int LAYOUT_REQUESTPORTFOLIOLAYOUT = 119;

  private static final int LAYOUT_REQUESTSCHOOLLAYOUT = 120;

  private static final int LAYOUT_REVIEWPUBLISHEDSCHEDULEFRAGMENT = 121;

  private static final int LAYOUT_REVIEWSELECTIONSFRAGMENT = 122;

  private static final int LAYOUT_REVIEWTABACTIVITY = 123;

  private static final int LAYOUT_SCHEDULINGSHIFTTYPESELECTIONFRAGMENT = 124;

  private static final int LAYOUT_SCHEDULINGWORKSITESLAYOUT = 125;

  private static final int LAYOUT_SEARCHBYLOCATIONFRAGMENT = 126;

  private static final int LAYOUT_SELECTDAYSFRAGMENT = 127;

  private static final int LAYOUT_SELFSCHEDULINGACTIVITY = 128;

  private static final int LAYOUT_SHARECALENDARACTIVITY = 129;

  private static final int LAYOUT_SHIFTINPUTFRAGMENT = 130;

  private static final int LAYOUT_SHIFTREFLECTIONDETAILSLAYOUT = 131;

  private static final int LAYOUT_SHIFTREFLECTIONLOGLAYOUT = 132;

  private static final int LAYOUT_SHIFTTYPESELECTIONFRAGMENT = 133;

  private static final int LAYOUT_STARTOFWEEKLAYOUT = 134;

  private static final int LAYOUT_STATEPICKERFRAGMENT = 135;

  private static final int LAYOUT_STEPDESCRIPTORLAYOUT = 136;

  private static final int LAYOUT_STRINGTOOLBARLAYOUT = 137;

  private static final int LAYOUT_SWAPAVAILABLEFRAGMENT = 138;

  private static final int LAYOUT_SWAPDETAILSACTIVITY = 139;

  /**
   * The two swap constants are declared with 141 before 140, but only the values matter.
   * swap_type_swap_fragment sorts before swaps_calendar_fragment because '_' precedes 's' in
   * ASCII, so it holds 140. Both stay in block 2 because (140 - 1) / 50 and (141 - 1) / 50 both
   * give 2.
   */
  private static final int LAYOUT_SWAPSCALENDARFRAGMENT = 141;

  /**
   * Must stay distinct from LAYOUT_SWAPSCALENDARFRAGMENT and every other constant. Two constants
   * with one value would put duplicate case labels into the same switch, which Java rejects at
   * compile time.
   */
  private static final int LAYOUT_SWAPTYPESWAPFRAGMENT = 140;

  private static final int LAYOUT_TOOLBARLAYOUT = 142;

  private static final int LAYOUT_TOOLTIPWALKTHROUGHLAYOUT = 143;

  private static final int LAYOUT_USERACCOUNTACTIVITYLAYOUT = 144;

  private static final int LAYOUT_USERCOLLEAGUESLISTLAYOUT = 145;

  private static final int LAYOUT_USERPROFILEMAINLAYOUT = 146;

  private static final int LAYOUT_WALKTHROUGHLANDINGLAYOUT = 147;

  private static final int LAYOUT_WEBVIEWACTIVITY = 148;

  private static final int LAYOUT_WORKHISTORYDETAILSLAYOUT = 149;

  /**
   * 150 is the last id of block 2, since (150 - 1) / 50 = 2. It is also the last case in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_WORKSITECOLLEAGUESLISTLAYOUT = 150;

  /**
   * 151 opens the final block: (151 - 1) / 50 = 3, the highest index the switch in getDataBinder
   * has a case for.
   */
  private static final int LAYOUT_WORKSITEDETAILFRAGMENT = 151;

  private static final int LAYOUT_WORKSITEREQUESTFORMLAYOUT = 152;

  private static final int LAYOUT_WORKSITESFRAGMENT = 153;

  /**
   * Highest id in use; (154 - 1) / 50 = 3. An id of 201 or more would give index 4, which
   * getDataBinder's switch has no case for, so that layout would get null instead of a binding
   * until a fifth lookup method and case were added.
   */
  private static final int LAYOUT_WRITEITOUTLAYOUT = 154;

  /**
   * Maps R.layout resource integers to the dense ids above. The capacity 154 equals the number of
   * put calls in the static block, so the backing arrays are sized once. SparseIntArray keeps its
   * keys sorted and finds them by binary search, about 8 comparisons for 154 keys, since 2^8 =
   * 256.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(154);

  static {
    // Each put pairs one layout resource with the internal id of the same name. A layout left out
    // here makes getDataBinder return null for it even when a case for its id exists, because the
    // lookup yields 0 before any switch runs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_colleague_profile, LAYOUT_ACTIVITYCOLLEAGUEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_activity, LAYOUT_ACTIVITYFEEDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_messaging_temp, LAYOUT_ACTIVITYMESSAGINGTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_staff_pool_detail, LAYOUT_ACTIVITYSTAFFPOOLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_worksites_list, LAYOUT_ACTIVITYWORKSITESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_certification_layout, LAYOUT_ADDCERTIFICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_certification_step1_layout, LAYOUT_ADDCERTIFICATIONSTEP1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_certification_step2_layout, LAYOUT_ADDCERTIFICATIONSTEP2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_certification_step4_layout, LAYOUT_ADDCERTIFICATIONSTEP4LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_colleagues_activity, LAYOUT_ADDCOLLEAGUESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_edit_shift_activity, LAYOUT_ADDEDITSHIFTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_education_layout, LAYOUT_ADDEDUCATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_education_step2_layout, LAYOUT_ADDEDUCATIONSTEP2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_license_layout, LAYOUT_ADDLICENSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_license_step1_layout, LAYOUT_ADDLICENSESTEP1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_license_step2_layout, LAYOUT_ADDLICENSESTEP2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_license_step4_layout, LAYOUT_ADDLICENSESTEP4LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_portfolio_step1_layout, LAYOUT_ADDPORTFOLIOSTEP1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_portfolio_step3_layout, LAYOUT_ADDPORTFOLIOSTEP3LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_worksite_activity, LAYOUT_ADDWORKSITEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basic_fragment_activity_layout, LAYOUT_BASICFRAGMENTACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blocked_colleagues_layout, LAYOUT_BLOCKEDCOLLEAGUESLAYOUT);
    // Worked path: R.layout.calendar_activity maps to 23, getDataBinder computes (23 - 1) / 50 =
    // 0, and internalGetViewDataBinding0 builds CalendarActivityBindingImpl once the tag is
    // "layout/calendar_activity_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_activity, LAYOUT_CALENDARACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_fragment, LAYOUT_CALENDARFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_layout_for_addedit_shift, LAYOUT_CALENDARLAYOUTFORADDEDITSHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_layout_with_labels_and_scroll_img, LAYOUT_CALENDARLAYOUTWITHLABELSANDSCROLLIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_list_fragment, LAYOUT_CALENDARLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_options_activity, LAYOUT_CALENDAROPTIONSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_tab_fragment, LAYOUT_CALENDARTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.certification_details_layout, LAYOUT_CERTIFICATIONDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.certifications_fragment, LAYOUT_CERTIFICATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_password_layout, LAYOUT_CHANGEPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.colleague_filter_layout, LAYOUT_COLLEAGUEFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.colleague_tab_activity, LAYOUT_COLLEAGUETABACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.colleague_tab_content_fragment, LAYOUT_COLLEAGUETABCONTENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.colleagues_at_worksite_fragment, LAYOUT_COLLEAGUESATWORKSITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.colleagues_header_fragment, LAYOUT_COLLEAGUESHEADERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_details_layout, LAYOUT_CONVERSATIONDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_layout, LAYOUT_CONVERSATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_main_layout, LAYOUT_CONVERSATIONMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_give_away_fragment, LAYOUT_CREATEGIVEAWAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_personal_calendar_fragment, LAYOUT_CREATEPERSONALCALENDARFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_swap_activity, LAYOUT_CREATESWAPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_swap_details_fragment, LAYOUT_CREATESWAPDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_swap_fragment, LAYOUT_CREATESWAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.credential_details_fragment, LAYOUT_CREDENTIALDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_details_activity, LAYOUT_DATEDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.day_picker_view_layout, LAYOUT_DAYPICKERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_multiple_shifts_activity, LAYOUT_DELETEMULTIPLESHIFTSACTIVITY);
    // Id 50 for department_search_fragment is the last entry served by method 0. The next put,
    // education_details_layout at 51, is served by method 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.department_search_fragment, LAYOUT_DEPARTMENTSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.education_details_layout, LAYOUT_EDUCATIONDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_password_input_fragment, LAYOUT_EMAILPASSWORDINPUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.employer_search_layout, LAYOUT_EMPLOYERSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.employment_type_selector_fragment, LAYOUT_EMPLOYMENTTYPESELECTORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_details_activity, LAYOUT_EVENTDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.examine_emotions_layout, LAYOUT_EXAMINEEMOTIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.facility_search_fragment, LAYOUT_FACILITYSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_attachment_layout, LAYOUT_FILEATTACHMENTLAYOUT);
    // filter_by_positions has no _layout, _fragment or _activity suffix. Its id, class name and
    // tag are still derived from the bare resource name: 59, FilterByPositionsBindingImpl,
    // "layout/filter_by_positions_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_by_positions, LAYOUT_FILTERBYPOSITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flex_off_fragment, LAYOUT_FLEXOFFFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hstream_signup_fragment, LAYOUT_HSTREAMSIGNUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_letter_icon, LAYOUT_IMAGELETTERICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_tab_layout, LAYOUT_INBOXTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_updates_layout, LAYOUT_INBOXUPDATESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_colleague_activity, LAYOUT_INVITECOLLEAGUEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shift_details_description, LAYOUT_ITEMSHIFTDETAILSDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.job_add_contact_info_layout, LAYOUT_JOBADDCONTACTINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.job_hstream_id_setup_layout, LAYOUT_JOBHSTREAMIDSETUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jobs_details_layout, LAYOUT_JOBSDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jobs_explore_layout, LAYOUT_JOBSEXPLORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jobs_locations, LAYOUT_JOBSLOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jobs_preview_layout, LAYOUT_JOBSPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jobs_search_locations, LAYOUT_JOBSSEARCHLOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landing_activity, LAYOUT_LANDINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landing_screen_fragment, LAYOUT_LANDINGSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.license_details_layout, LAYOUT_LICENSEDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.licenses_fragment, LAYOUT_LICENSESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_radiobutton, LAYOUT_LISTITEMRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_layout, LAYOUT_LISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_credentials_fragment, LAYOUT_MANAGECREDENTIALSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiple_events_list_fragment, LAYOUT_MULTIPLEEVENTSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiple_shifts_list_fragment, LAYOUT_MULTIPLESHIFTSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_certifications_layout, LAYOUT_MYCERTIFICATIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_credentials_fragment, LAYOUT_MYCREDENTIALSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_educations_layout, LAYOUT_MYEDUCATIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_events_calendar_fragment, LAYOUT_MYEVENTSCALENDARFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_licenses_layout, LAYOUT_MYLICENSESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_other_qualifications_layout, LAYOUT_MYOTHERQUALIFICATIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_portfolio_empty_state_layout, LAYOUT_MYPORTFOLIOEMPTYSTATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_profile_basic_information, LAYOUT_MYPROFILEBASICINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_profile_layout, LAYOUT_MYPROFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_profile_photo_section, LAYOUT_MYPROFILEPHOTOSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_work_history_layout, LAYOUT_MYWORKHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_input_fragment, LAYOUT_NAMEINPUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_conversation_layout, LAYOUT_NEWCONVERSATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_help_layout, LAYOUT_NOTIFICATIONHELPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_options_activity, LAYOUT_NOTIFICATIONOPTIONSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_settings_layout, LAYOUT_NOTIFICATIONSETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_add_colleague_layout, LAYOUT_ONBOARDINGADDCOLLEAGUELAYOUT);
    // Ids 100 and 101 sit on consecutive puts but belong to different lookup methods: (100 - 1) /
    // 50 = 1 and (101 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_search_intro, LAYOUT_ONBOARDINGSEARCHINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_shift_layout, LAYOUT_OPENSHIFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_shifts_calendar_fragment, LAYOUT_OPENSHIFTSCALENDARFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_shift_fragment, LAYOUT_PARTIALSHIFTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_calendars_activity, LAYOUT_PERSONALCALENDARSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_event_details_layout, LAYOUT_PERSONALEVENTDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_event_location_layout, LAYOUT_PERSONALEVENTLOCATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portfolio_list_fragment, LAYOUT_PORTFOLIOLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.position_selector_fragment, LAYOUT_POSITIONSELECTORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_data_fragment, LAYOUT_PRIVACYDATAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_your_shift_layout, LAYOUT_RATEYOURSHIFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ready_to_reflect_layout, LAYOUT_READYTOREFLECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reduced_opacity_my_calendar_fragment, LAYOUT_REDUCEDOPACITYMYCALENDARFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reflection_step_layout, LAYOUT_REFLECTIONSTEPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reminder_times_fragment, LAYOUT_REMINDERTIMESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_certification_layout, LAYOUT_REQUESTCERTIFICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_field_of_study_layout, LAYOUT_REQUESTFIELDOFSTUDYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_license_layout, LAYOUT_REQUESTLICENSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_portfolio_layout, LAYOUT_REQUESTPORTFOLIOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_school_layout, LAYOUT_REQUESTSCHOOLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_published_schedule_fragment, LAYOUT_REVIEWPUBLISHEDSCHEDULEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_selections_fragment, LAYOUT_REVIEWSELECTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_tab_activity, LAYOUT_REVIEWTABACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scheduling_shift_type_selection_fragment, LAYOUT_SCHEDULINGSHIFTTYPESELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scheduling_worksites_layout, LAYOUT_SCHEDULINGWORKSITESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_by_location_fragment, LAYOUT_SEARCHBYLOCATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_days_fragment, LAYOUT_SELECTDAYSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_scheduling_activity, LAYOUT_SELFSCHEDULINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_calendar_activity, LAYOUT_SHARECALENDARACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shift_input_fragment, LAYOUT_SHIFTINPUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shift_reflection_details_layout, LAYOUT_SHIFTREFLECTIONDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shift_reflection_log_layout, LAYOUT_SHIFTREFLECTIONLOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shift_type_selection_fragment, LAYOUT_SHIFTTYPESELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_of_week_layout, LAYOUT_STARTOFWEEKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.state_picker_fragment, LAYOUT_STATEPICKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_descriptor_layout, LAYOUT_STEPDESCRIPTORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.string_toolbar_layout, LAYOUT_STRINGTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swap_available_fragment, LAYOUT_SWAPAVAILABLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swap_details_activity, LAYOUT_SWAPDETAILSACTIVITY);
    // The puts follow file-name order, so 140 comes before 141 here even though the constants
    // above are declared the other way round. A SparseIntArray does not care about insertion
    // order, since it sorts by key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swap_type_swap_fragment, LAYOUT_SWAPTYPESWAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swaps_calendar_fragment, LAYOUT_SWAPSCALENDARFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tooltip_walkthrough_layout, LAYOUT_TOOLTIPWALKTHROUGHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_account_activity_layout, LAYOUT_USERACCOUNTACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_colleagues_list_layout, LAYOUT_USERCOLLEAGUESLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_main_layout, LAYOUT_USERPROFILEMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.walkthrough_landing_layout, LAYOUT_WALKTHROUGHLANDINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_activity, LAYOUT_WEBVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_history_details_layout, LAYOUT_WORKHISTORYDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worksite_colleagues_list_layout, LAYOUT_WORKSITECOLLEAGUESLISTLAYOUT);
    // worksite_detail_fragment maps to 151, the first id served by internalGetViewDataBinding3.
    // The preceding worksite_colleagues_list_layout at 150 is still handled by method 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worksite_detail_fragment, LAYOUT_WORKSITEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worksite_request_form_layout, LAYOUT_WORKSITEREQUESTFORMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worksites_fragment, LAYOUT_WORKSITESFRAGMENT);
    // Last of the 154 puts. A second put for the same R.layout key would silently replace the
    // earlier value rather than fail, so each layout resource must appear once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.write_it_out_layout, LAYOUT_WRITEITOUTLAYOUT);
  }

  /**
   * Handles internal ids 1 to 50. For the matching case it requires the tag to equal the exact
   * string "layout/<name>_0" for that layout and then builds a fresh binding from the given
   * component and view. Any other tag, including one naming a different layout of this module,
   * raises IllegalArgumentException with the received tag in its message. getDataBinder has
   * already thrown on a null tag; even so, calling equals on the literal would return false for
   * null rather than throw.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // Only ids 1 to 50 have cases here. getDataBinder picks this method only when (id - 1) / 50 is
    // 0, so it never passes any other value.
    switch(internalId) {
      // Id 1, the first layout by name. For R.layout.activity_colleague_profile, getDataBinder
      // reads 1, computes (1 - 1) / 50 = 0 and lands on this case.
      case  LAYOUT_ACTIVITYCOLLEAGUEPROFILE: {
        // Equality is exact and case sensitive. A tag of "layout/activity_colleague_profile_1", or
        // one with different capitalisation, fails this test and reaches the throw below.
        if ("layout/activity_colleague_profile_0".equals(tag)) {
          return new ActivityColleagueProfileBindingImpl(component, view);
        }
        // Throwing rather than returning null gives the caller two distinct outcomes. Null means
        // the layout is not one of this module's; this exception means the layout is known but its
        // root view carries an unexpected tag. The message appends the tag through string
        // concatenation, so a non-String tag shows its toString value.
        throw new IllegalArgumentException("The tag for activity_colleague_profile is invalid. Received: " + tag);
      }
      // Every case block ends in a return or a throw, so control never falls through into the next
      // label even though no case uses break.
      case  LAYOUT_ACTIVITYFEEDACTIVITY: {
        if ("layout/activity_feed_activity_0".equals(tag)) {
          return new ActivityFeedActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGINGTEMP: {
        if ("layout/activity_messaging_temp_0".equals(tag)) {
          return new ActivityMessagingTempBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_messaging_temp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTAFFPOOLDETAIL: {
        if ("layout/activity_staff_pool_detail_0".equals(tag)) {
          return new ActivityStaffPoolDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_staff_pool_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKSITESLIST: {
        if ("layout/activity_worksites_list_0".equals(tag)) {
          return new ActivityWorksitesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_worksites_list is invalid. Received: " + tag);
      }
      // Each call constructs a new AddCertificationLayoutBindingImpl. Two calls for two inflated
      // views give two separate binding objects, and nothing here caches or reuses an earlier one.
      case  LAYOUT_ADDCERTIFICATIONLAYOUT: {
        if ("layout/add_certification_layout_0".equals(tag)) {
          return new AddCertificationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_certification_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDCERTIFICATIONSTEP1LAYOUT: {
        if ("layout/add_certification_step1_layout_0".equals(tag)) {
          return new AddCertificationStep1LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_certification_step1_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDCERTIFICATIONSTEP2LAYOUT: {
        if ("layout/add_certification_step2_layout_0".equals(tag)) {
          return new AddCertificationStep2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_certification_step2_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDCERTIFICATIONSTEP4LAYOUT: {
        if ("layout/add_certification_step4_layout_0".equals(tag)) {
          return new AddCertificationStep4LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_certification_step4_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDCOLLEAGUESACTIVITY: {
        if ("layout/add_colleagues_activity_0".equals(tag)) {
          return new AddColleaguesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_colleagues_activity is invalid. Received: " + tag);
      }
      // Id 11: (11 - 1) / 50 = 0, so add_edit_shift_activity is handled in this first method. The
      // tag compared is the resource name, underscores intact, wrapped as
      // "layout/add_edit_shift_activity_0".
      case  LAYOUT_ADDEDITSHIFTACTIVITY: {
        if ("layout/add_edit_shift_activity_0".equals(tag)) {
          return new AddEditShiftActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_edit_shift_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDEDUCATIONLAYOUT: {
        if ("layout/add_education_layout_0".equals(tag)) {
          return new AddEducationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_education_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDEDUCATIONSTEP2LAYOUT: {
        if ("layout/add_education_step2_layout_0".equals(tag)) {
          return new AddEducationStep2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_education_step2_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDLICENSELAYOUT: {
        if ("layout/add_license_layout_0".equals(tag)) {
          return new AddLicenseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_license_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDLICENSESTEP1LAYOUT: {
        if ("layout/add_license_step1_layout_0".equals(tag)) {
          return new AddLicenseStep1LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_license_step1_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDLICENSESTEP2LAYOUT: {
        if ("layout/add_license_step2_layout_0".equals(tag)) {
          return new AddLicenseStep2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_license_step2_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDLICENSESTEP4LAYOUT: {
        if ("layout/add_license_step4_layout_0".equals(tag)) {
          return new AddLicenseStep4LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_license_step4_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDPORTFOLIOSTEP1LAYOUT: {
        if ("layout/add_portfolio_step1_layout_0".equals(tag)) {
          return new AddPortfolioStep1LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_portfolio_step1_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDPORTFOLIOSTEP3LAYOUT: {
        if ("layout/add_portfolio_step3_layout_0".equals(tag)) {
          return new AddPortfolioStep3LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_portfolio_step3_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDWORKSITEACTIVITY: {
        if ("layout/add_worksite_activity_0".equals(tag)) {
          return new AddWorksiteActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_worksite_activity is invalid. Received: " + tag);
      }
      // basic_fragment_activity_layout maps to 21; (21 - 1) / 50 = 0. The class name drops the
      // underscores and capitalises each word, while the tag keeps the resource name unchanged.
      case  LAYOUT_BASICFRAGMENTACTIVITYLAYOUT: {
        if ("layout/basic_fragment_activity_layout_0".equals(tag)) {
          return new BasicFragmentActivityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_fragment_activity_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKEDCOLLEAGUESLAYOUT: {
        if ("layout/blocked_colleagues_layout_0".equals(tag)) {
          return new BlockedColleaguesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for blocked_colleagues_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARACTIVITY: {
        if ("layout/calendar_activity_0".equals(tag)) {
          return new CalendarActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_activity is invalid. Received: " + tag);
      }
      // Id 24 for calendar_fragment. Its neighbour calendar_activity at 23 is an unrelated layout
      // with its own binding class and tag, so a calendar_activity view passed with layout id
      // calendar_fragment fails the tag test here.
      case  LAYOUT_CALENDARFRAGMENT: {
        if ("layout/calendar_fragment_0".equals(tag)) {
          return new CalendarFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_fragment is invalid. Received: " + tag);
      }
      // calendar_layout_for_addedit_shift becomes CalendarLayoutForAddeditShiftBindingImpl.
      // "addedit" is one word in the resource name, so only its first letter is capitalised.
      case  LAYOUT_CALENDARLAYOUTFORADDEDITSHIFT: {
        if ("layout/calendar_layout_for_addedit_shift_0".equals(tag)) {
          return new CalendarLayoutForAddeditShiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_layout_for_addedit_shift is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARLAYOUTWITHLABELSANDSCROLLIMG: {
        if ("layout/calendar_layout_with_labels_and_scroll_img_0".equals(tag)) {
          return new CalendarLayoutWithLabelsAndScrollImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_layout_with_labels_and_scroll_img is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARLISTFRAGMENT: {
        if ("layout/calendar_list_fragment_0".equals(tag)) {
          return new CalendarListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDAROPTIONSACTIVITY: {
        if ("layout/calendar_options_activity_0".equals(tag)) {
          return new CalendarOptionsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_options_activity is invalid. Received: " + tag);
      }
      // Id 29: (29 - 1) / 50 = 0. calendar_tab_fragment is the last of the seven calendar_ layouts
      // (23 to 29), all constructed in this method.
      case  LAYOUT_CALENDARTABFRAGMENT: {
        if ("layout/calendar_tab_fragment_0".equals(tag)) {
          return new CalendarTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_tab_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CERTIFICATIONDETAILSLAYOUT: {
        if ("layout/certification_details_layout_0".equals(tag)) {
          return new CertificationDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for certification_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CERTIFICATIONSFRAGMENT: {
        if ("layout/certifications_fragment_0".equals(tag)) {
          return new CertificationsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for certifications_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANGEPASSWORDLAYOUT: {
        if ("layout/change_password_layout_0".equals(tag)) {
          return new ChangePasswordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_password_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLEAGUEFILTERLAYOUT: {
        if ("layout/colleague_filter_layout_0".equals(tag)) {
          return new ColleagueFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for colleague_filter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLEAGUETABACTIVITY: {
        if ("layout/colleague_tab_activity_0".equals(tag)) {
          return new ColleagueTabActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for colleague_tab_activity is invalid. Received: " + tag);
      }
      // Id 35 for colleague_tab_content_fragment sorts before colleagues_at_worksite_fragment at
      // 36 because "colleague_" has '_' where the other has 's'.
      case  LAYOUT_COLLEAGUETABCONTENTFRAGMENT: {
        if ("layout/colleague_tab_content_fragment_0".equals(tag)) {
          return new ColleagueTabContentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for colleague_tab_content_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLEAGUESATWORKSITEFRAGMENT: {
        if ("layout/colleagues_at_worksite_fragment_0".equals(tag)) {
          return new ColleaguesAtWorksiteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for colleagues_at_worksite_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLEAGUESHEADERFRAGMENT: {
        if ("layout/colleagues_header_fragment_0".equals(tag)) {
          return new ColleaguesHeaderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for colleagues_header_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CONVERSATIONDETAILSLAYOUT: {
        if ("layout/conversation_details_layout_0".equals(tag)) {
          return new ConversationDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONVERSATIONLAYOUT: {
        if ("layout/conversation_layout_0".equals(tag)) {
          return new ConversationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONVERSATIONMAINLAYOUT: {
        if ("layout/conversation_main_layout_0".equals(tag)) {
          return new ConversationMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEGIVEAWAYFRAGMENT: {
        if ("layout/create_give_away_fragment_0".equals(tag)) {
          return new CreateGiveAwayFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_give_away_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEPERSONALCALENDARFRAGMENT: {
        if ("layout/create_personal_calendar_fragment_0".equals(tag)) {
          return new CreatePersonalCalendarFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_personal_calendar_fragment is invalid. Received: " + tag);
      }
      // create_swap_activity (43), create_swap_details_fragment (44) and create_swap_fragment (45)
      // are three separate layouts. Each needs its own tag, and a view from one cannot be bound
      // with another's id.
      case  LAYOUT_CREATESWAPACTIVITY: {
        if ("layout/create_swap_activity_0".equals(tag)) {
          return new CreateSwapActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_swap_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATESWAPDETAILSFRAGMENT: {
        if ("layout/create_swap_details_fragment_0".equals(tag)) {
          return new CreateSwapDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_swap_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATESWAPFRAGMENT: {
        if ("layout/create_swap_fragment_0".equals(tag)) {
          return new CreateSwapFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_swap_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CREDENTIALDETAILSFRAGMENT: {
        if ("layout/credential_details_fragment_0".equals(tag)) {
          return new CredentialDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credential_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DATEDETAILSACTIVITY: {
        if ("layout/date_details_activity_0".equals(tag)) {
          return new DateDetailsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for date_details_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DAYPICKERVIEWLAYOUT: {
        if ("layout/day_picker_view_layout_0".equals(tag)) {
          return new DayPickerViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for day_picker_view_layout is invalid. Received: " + tag);
      }
      // Id 49, one below the block edge: (49 - 1) / 50 = 0.
      case  LAYOUT_DELETEMULTIPLESHIFTSACTIVITY: {
        if ("layout/delete_multiple_shifts_activity_0".equals(tag)) {
          return new DeleteMultipleShiftsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_multiple_shifts_activity is invalid. Received: " + tag);
      }
      // Last case of this method: (50 - 1) / 50 = 0. The next id, 51, is handled by
      // internalGetViewDataBinding1.
      case  LAYOUT_DEPARTMENTSEARCHFRAGMENT: {
        if ("layout/department_search_fragment_0".equals(tag)) {
          return new DepartmentSearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for department_search_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when the id has no case in this switch. Every id from 1 to 50 has one, and
    // getDataBinder routes only those ids here, so this path is not taken through getDataBinder.
    // If it were reached, null would read the same as the unknown-layout result.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0 for internal ids 51 to 100. An exact tag match
   * builds a new binding, any other tag throws IllegalArgumentException, and a missing case falls
   * through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first case of block 1. For R.layout.education_details_layout, getDataBinder
      // computes (51 - 1) / 50 = 1 and calls this method.
      case  LAYOUT_EDUCATIONDETAILSLAYOUT: {
        if ("layout/education_details_layout_0".equals(tag)) {
          return new EducationDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for education_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EMAILPASSWORDINPUTFRAGMENT: {
        if ("layout/email_password_input_fragment_0".equals(tag)) {
          return new EmailPasswordInputFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for email_password_input_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPLOYERSEARCHLAYOUT: {
        if ("layout/employer_search_layout_0".equals(tag)) {
          return new EmployerSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for employer_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPLOYMENTTYPESELECTORFRAGMENT: {
        if ("layout/employment_type_selector_fragment_0".equals(tag)) {
          return new EmploymentTypeSelectorFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for employment_type_selector_fragment is invalid. Received: " + tag);
      }
      // event_details_activity maps to 55: (55 - 1) / 50 = 1. The check compares against
      // "layout/event_details_activity_0" and nothing else.
      case  LAYOUT_EVENTDETAILSACTIVITY: {
        if ("layout/event_details_activity_0".equals(tag)) {
          return new EventDetailsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_details_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMINEEMOTIONSLAYOUT: {
        if ("layout/examine_emotions_layout_0".equals(tag)) {
          return new ExamineEmotionsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for examine_emotions_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FACILITYSEARCHFRAGMENT: {
        if ("layout/facility_search_fragment_0".equals(tag)) {
          return new FacilitySearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for facility_search_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FILEATTACHMENTLAYOUT: {
        if ("layout/file_attachment_layout_0".equals(tag)) {
          return new FileAttachmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_attachment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERBYPOSITIONS: {
        if ("layout/filter_by_positions_0".equals(tag)) {
          return new FilterByPositionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_by_positions is invalid. Received: " + tag);
      }
      case  LAYOUT_FLEXOFFFRAGMENT: {
        if ("layout/flex_off_fragment_0".equals(tag)) {
          return new FlexOffFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flex_off_fragment is invalid. Received: " + tag);
      }
      // fragment_profile puts its type word first, unlike most names here, but the rule is the
      // same. Id 61 from name order, class FragmentProfileBindingImpl, tag
      // "layout/fragment_profile_0".
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      // Id 62; (62 - 1) / 50 = 1. The class name HstreamSignupFragmentBindingImpl capitalises each
      // underscore-separated word of the resource name.
      case  LAYOUT_HSTREAMSIGNUPFRAGMENT: {
        if ("layout/hstream_signup_fragment_0".equals(tag)) {
          return new HstreamSignupFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hstream_signup_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGELETTERICON: {
        if ("layout/image_letter_icon_0".equals(tag)) {
          return new ImageLetterIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_letter_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_INBOXTABLAYOUT: {
        if ("layout/inbox_tab_layout_0".equals(tag)) {
          return new InboxTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inbox_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INBOXUPDATESLAYOUT: {
        if ("layout/inbox_updates_layout_0".equals(tag)) {
          return new InboxUpdatesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inbox_updates_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INVITECOLLEAGUEACTIVITY: {
        if ("layout/invite_colleague_activity_0".equals(tag)) {
          return new InviteColleagueActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invite_colleague_activity is invalid. Received: " + tag);
      }
      // Id 67 for item_shift_details_description. Like every case here, the binding is built from
      // the view passed in, and the tag must match exactly.
      case  LAYOUT_ITEMSHIFTDETAILSDESCRIPTION: {
        if ("layout/item_shift_details_description_0".equals(tag)) {
          return new ItemShiftDetailsDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shift_details_description is invalid. Received: " + tag);
      }
      case  LAYOUT_JOBADDCONTACTINFOLAYOUT: {
        if ("layout/job_add_contact_info_layout_0".equals(tag)) {
          return new JobAddContactInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for job_add_contact_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_JOBHSTREAMIDSETUPLAYOUT: {
        if ("layout/job_hstream_id_setup_layout_0".equals(tag)) {
          return new JobHstreamIdSetupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for job_hstream_id_setup_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_JOBSDETAILSLAYOUT: {
        if ("layout/jobs_details_layout_0".equals(tag)) {
          return new JobsDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jobs_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_JOBSEXPLORELAYOUT: {
        if ("layout/jobs_explore_layout_0".equals(tag)) {
          return new JobsExploreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jobs_explore_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_JOBSLOCATIONS: {
        if ("layout/jobs_locations_0".equals(tag)) {
          return new JobsLocationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jobs_locations is invalid. Received: " + tag);
      }
      case  LAYOUT_JOBSPREVIEWLAYOUT: {
        if ("layout/jobs_preview_layout_0".equals(tag)) {
          return new JobsPreviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jobs_preview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_JOBSSEARCHLOCATIONS: {
        if ("layout/jobs_search_locations_0".equals(tag)) {
          return new JobsSearchLocationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jobs_search_locations is invalid. Received: " + tag);
      }
      case  LAYOUT_LANDINGACTIVITY: {
        if ("layout/landing_activity_0".equals(tag)) {
          return new LandingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for landing_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LANDINGSCREENFRAGMENT: {
        if ("layout/landing_screen_fragment_0".equals(tag)) {
          return new LandingScreenFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for landing_screen_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LICENSEDETAILSLAYOUT: {
        if ("layout/license_details_layout_0".equals(tag)) {
          return new LicenseDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for license_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LICENSESFRAGMENT: {
        if ("layout/licenses_fragment_0".equals(tag)) {
          return new LicensesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for licenses_fragment is invalid. Received: " + tag);
      }
      // Id 79. list_item_radiobutton sorts before list_layout (80) because 'i' precedes 'l' after
      // the shared "list_" prefix.
      case  LAYOUT_LISTITEMRADIOBUTTON: {
        if ("layout/list_item_radiobutton_0".equals(tag)) {
          return new ListItemRadiobuttonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_radiobutton is invalid. Received: " + tag);
      }
      // Id 80: (80 - 1) / 50 = 1. list_layout and list_item_radiobutton are distinct layouts with
      // distinct bindings, so one's id cannot serve the other's view.
      case  LAYOUT_LISTLAYOUT: {
        if ("layout/list_layout_0".equals(tag)) {
          return new ListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MANAGECREDENTIALSFRAGMENT: {
        if ("layout/manage_credentials_fragment_0".equals(tag)) {
          return new ManageCredentialsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manage_credentials_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTIPLEEVENTSLISTFRAGMENT: {
        if ("layout/multiple_events_list_fragment_0".equals(tag)) {
          return new MultipleEventsListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_events_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTIPLESHIFTSLISTFRAGMENT: {
        if ("layout/multiple_shifts_list_fragment_0".equals(tag)) {
          return new MultipleShiftsListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_shifts_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MYCERTIFICATIONSLAYOUT: {
        if ("layout/my_certifications_layout_0".equals(tag)) {
          return new MyCertificationsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_certifications_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MYCREDENTIALSFRAGMENT: {
        if ("layout/my_credentials_fragment_0".equals(tag)) {
          return new MyCredentialsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_credentials_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MYEDUCATIONSLAYOUT: {
        if ("layout/my_educations_layout_0".equals(tag)) {
          return new MyEducationsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_educations_layout is invalid. Received: " + tag);
      }
      // Id 87 for my_events_calendar_fragment, one of eleven my_ layouts numbered 84 to 94, all
      // built in this method.
      case  LAYOUT_MYEVENTSCALENDARFRAGMENT: {
        if ("layout/my_events_calendar_fragment_0".equals(tag)) {
          return new MyEventsCalendarFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_events_calendar_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MYLICENSESLAYOUT: {
        if ("layout/my_licenses_layout_0".equals(tag)) {
          return new MyLicensesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_licenses_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MYOTHERQUALIFICATIONSLAYOUT: {
        if ("layout/my_other_qualifications_layout_0".equals(tag)) {
          return new MyOtherQualificationsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_other_qualifications_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MYPORTFOLIOEMPTYSTATELAYOUT: {
        if ("layout/my_portfolio_empty_state_layout_0".equals(tag)) {
          return new MyPortfolioEmptyStateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_portfolio_empty_state_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MYPROFILEBASICINFORMATION: {
        if ("layout/my_profile_basic_information_0".equals(tag)) {
          return new MyProfileBasicInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_profile_basic_information is invalid. Received: " + tag);
      }
      // Ids 91, 92 and 93 are the three my_profile_ layouts, ordered by the word after the prefix:
      // basic_information, layout, photo_section.
      case  LAYOUT_MYPROFILELAYOUT: {
        if ("layout/my_profile_layout_0".equals(tag)) {
          return new MyProfileLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_profile_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MYPROFILEPHOTOSECTION: {
        if ("layout/my_profile_photo_section_0".equals(tag)) {
          return new MyProfilePhotoSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_profile_photo_section is invalid. Received: " + tag);
      }
      case  LAYOUT_MYWORKHISTORYLAYOUT: {
        if ("layout/my_work_history_layout_0".equals(tag)) {
          return new MyWorkHistoryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_work_history_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NAMEINPUTFRAGMENT: {
        if ("layout/name_input_fragment_0".equals(tag)) {
          return new NameInputFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for name_input_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWCONVERSATIONLAYOUT: {
        if ("layout/new_conversation_layout_0".equals(tag)) {
          return new NewConversationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_conversation_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONHELPLAYOUT: {
        if ("layout/notification_help_layout_0".equals(tag)) {
          return new NotificationHelpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_help_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONOPTIONSACTIVITY: {
        if ("layout/notification_options_activity_0".equals(tag)) {
          return new NotificationOptionsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_options_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONSETTINGSLAYOUT: {
        if ("layout/notification_settings_layout_0".equals(tag)) {
          return new NotificationSettingsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_settings_layout is invalid. Received: " + tag);
      }
      // Id 100, the last case of this method: (100 - 1) / 50 = 1.
      case  LAYOUT_ONBOARDINGADDCOLLEAGUELAYOUT: {
        if ("layout/onboarding_add_colleague_layout_0".equals(tag)) {
          return new OnboardingAddColleagueLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_add_colleague_layout is invalid. Received: " + tag);
      }
    }
    // As in method 0, reached only for an id without a case in this switch. Every id from 51 to
    // 100 has one, so getDataBinder never reaches this line.
    return null;
  }

  /**
   * Same contract as the other lookup methods for internal ids 101 to 150. It has the most cases,
   * covering the shift, swap, request, review and user layouts in name order.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 101: (101 - 1) / 50 = 2, so getDataBinder's case 2 calls this method for
      // R.layout.onboarding_search_intro.
      case  LAYOUT_ONBOARDINGSEARCHINTRO: {
        if ("layout/onboarding_search_intro_0".equals(tag)) {
          return new OnboardingSearchIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_search_intro is invalid. Received: " + tag);
      }
      // open_shift_layout (102) and open_shifts_calendar_fragment (103) differ only after
      // "open_shift". Their tags differ too, so neither view passes the other's check.
      case  LAYOUT_OPENSHIFTLAYOUT: {
        if ("layout/open_shift_layout_0".equals(tag)) {
          return new OpenShiftLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for open_shift_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_OPENSHIFTSCALENDARFRAGMENT: {
        if ("layout/open_shifts_calendar_fragment_0".equals(tag)) {
          return new OpenShiftsCalendarFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for open_shifts_calendar_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALSHIFTFRAGMENT: {
        if ("layout/partial_shift_fragment_0".equals(tag)) {
          return new PartialShiftFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_shift_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALCALENDARSACTIVITY: {
        if ("layout/personal_calendars_activity_0".equals(tag)) {
          return new PersonalCalendarsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_calendars_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALEVENTDETAILSLAYOUT: {
        if ("layout/personal_event_details_layout_0".equals(tag)) {
          return new PersonalEventDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_event_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALEVENTLOCATIONLAYOUT: {
        if ("layout/personal_event_location_layout_0".equals(tag)) {
          return new PersonalEventLocationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_event_location_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PORTFOLIOLISTFRAGMENT: {
        if ("layout/portfolio_list_fragment_0".equals(tag)) {
          return new PortfolioListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for portfolio_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_POSITIONSELECTORFRAGMENT: {
        if ("layout/position_selector_fragment_0".equals(tag)) {
          return new PositionSelectorFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for position_selector_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVACYDATAFRAGMENT: {
        if ("layout/privacy_data_fragment_0".equals(tag)) {
          return new PrivacyDataFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_data_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RATEYOURSHIFTLAYOUT: {
        if ("layout/rate_your_shift_layout_0".equals(tag)) {
          return new RateYourShiftLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_your_shift_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_READYTOREFLECTLAYOUT: {
        if ("layout/ready_to_reflect_layout_0".equals(tag)) {
          return new ReadyToReflectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ready_to_reflect_layout is invalid. Received: " + tag);
      }
      // Id 113 for reduced_opacity_my_calendar_fragment: (113 - 1) / 50 = 2. The binding class
      // name keeps every word: ReducedOpacityMyCalendarFragmentBindingImpl.
      case  LAYOUT_REDUCEDOPACITYMYCALENDARFRAGMENT: {
        if ("layout/reduced_opacity_my_calendar_fragment_0".equals(tag)) {
          return new ReducedOpacityMyCalendarFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reduced_opacity_my_calendar_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REFLECTIONSTEPLAYOUT: {
        if ("layout/reflection_step_layout_0".equals(tag)) {
          return new ReflectionStepLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reflection_step_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REMINDERTIMESFRAGMENT: {
        if ("layout/reminder_times_fragment_0".equals(tag)) {
          return new ReminderTimesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reminder_times_fragment is invalid. Received: " + tag);
      }
      // Ids 116 to 120 are the five request_ layouts, each with its own tag and class. Adding a
      // sixth would shift every id after it by one.
      case  LAYOUT_REQUESTCERTIFICATIONLAYOUT: {
        if ("layout/request_certification_layout_0".equals(tag)) {
          return new RequestCertificationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for request_certification_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REQUESTFIELDOFSTUDYLAYOUT: {
        if ("layout/request_field_of_study_layout_0".equals(tag)) {
          return new RequestFieldOfStudyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for request_field_of_study_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REQUESTLICENSELAYOUT: {
        if ("layout/request_license_layout_0".equals(tag)) {
          return new RequestLicenseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for request_license_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REQUESTPORTFOLIOLAYOUT: {
        if ("layout/request_portfolio_layout_0".equals(tag)) {
          return new RequestPortfolioLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for request_portfolio_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REQUESTSCHOOLLAYOUT: {
        if ("layout/request_school_layout_0".equals(tag)) {
          return new RequestSchoolLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for request_school_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REVIEWPUBLISHEDSCHEDULEFRAGMENT: {
        if ("layout/review_published_schedule_fragment_0".equals(tag)) {
          return new ReviewPublishedScheduleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_published_schedule_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REVIEWSELECTIONSFRAGMENT: {
        if ("layout/review_selections_fragment_0".equals(tag)) {
          return new ReviewSelectionsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_selections_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REVIEWTABACTIVITY: {
        if ("layout/review_tab_activity_0".equals(tag)) {
          return new ReviewTabActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_tab_activity is invalid. Received: " + tag);
      }
      // Id 124: (124 - 1) / 50 = 2. scheduling_shift_type_selection_fragment and
      // shift_type_selection_fragment (133) are separate layouts with separate bindings.
      case  LAYOUT_SCHEDULINGSHIFTTYPESELECTIONFRAGMENT: {
        if ("layout/scheduling_shift_type_selection_fragment_0".equals(tag)) {
          return new SchedulingShiftTypeSelectionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scheduling_shift_type_selection_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULINGWORKSITESLAYOUT: {
        if ("layout/scheduling_worksites_layout_0".equals(tag)) {
          return new SchedulingWorksitesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scheduling_worksites_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHBYLOCATIONFRAGMENT: {
        if ("layout/search_by_location_fragment_0".equals(tag)) {
          return new SearchByLocationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_by_location_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTDAYSFRAGMENT: {
        if ("layout/select_days_fragment_0".equals(tag)) {
          return new SelectDaysFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_days_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SELFSCHEDULINGACTIVITY: {
        if ("layout/self_scheduling_activity_0".equals(tag)) {
          return new SelfSchedulingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for self_scheduling_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARECALENDARACTIVITY: {
        if ("layout/share_calendar_activity_0".equals(tag)) {
          return new ShareCalendarActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_calendar_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SHIFTINPUTFRAGMENT: {
        if ("layout/shift_input_fragment_0".equals(tag)) {
          return new ShiftInputFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shift_input_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SHIFTREFLECTIONDETAILSLAYOUT: {
        if ("layout/shift_reflection_details_layout_0".equals(tag)) {
          return new ShiftReflectionDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shift_reflection_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHIFTREFLECTIONLOGLAYOUT: {
        if ("layout/shift_reflection_log_layout_0".equals(tag)) {
          return new ShiftReflectionLogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shift_reflection_log_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHIFTTYPESELECTIONFRAGMENT: {
        if ("layout/shift_type_selection_fragment_0".equals(tag)) {
          return new ShiftTypeSelectionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shift_type_selection_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STARTOFWEEKLAYOUT: {
        if ("layout/start_of_week_layout_0".equals(tag)) {
          return new StartOfWeekLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for start_of_week_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_STATEPICKERFRAGMENT: {
        if ("layout/state_picker_fragment_0".equals(tag)) {
          return new StatePickerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for state_picker_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STEPDESCRIPTORLAYOUT: {
        if ("layout/step_descriptor_layout_0".equals(tag)) {
          return new StepDescriptorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for step_descriptor_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_STRINGTOOLBARLAYOUT: {
        if ("layout/string_toolbar_layout_0".equals(tag)) {
          return new StringToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for string_toolbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SWAPAVAILABLEFRAGMENT: {
        if ("layout/swap_available_fragment_0".equals(tag)) {
          return new SwapAvailableFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swap_available_fragment is invalid. Received: " + tag);
      }
      // Id 139 for swap_details_activity, the last swap_ layout before the two ids declared out of
      // order above.
      case  LAYOUT_SWAPDETAILSACTIVITY: {
        if ("layout/swap_details_activity_0".equals(tag)) {
          return new SwapDetailsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swap_details_activity is invalid. Received: " + tag);
      }
      // Id 140. It is matched by value, so the reversed declaration order of 140 and 141 has no
      // effect on which case runs.
      case  LAYOUT_SWAPTYPESWAPFRAGMENT: {
        if ("layout/swap_type_swap_fragment_0".equals(tag)) {
          return new SwapTypeSwapFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swap_type_swap_fragment is invalid. Received: " + tag);
      }
      // Id 141: (141 - 1) / 50 = 2. swaps_calendar_fragment follows swap_type_swap_fragment in
      // name order.
      case  LAYOUT_SWAPSCALENDARFRAGMENT: {
        if ("layout/swaps_calendar_fragment_0".equals(tag)) {
          return new SwapsCalendarFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swaps_calendar_fragment is invalid. Received: " + tag);
      }
      // Id 142 for toolbar_layout. Worked chain: getLayoutId("layout/toolbar_layout_0") returns
      // R.layout.toolbar_layout, and getDataBinder maps that to 142, computes (142 - 1) / 50 = 2
      // and reaches this case.
      case  LAYOUT_TOOLBARLAYOUT: {
        if ("layout/toolbar_layout_0".equals(tag)) {
          return new ToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLTIPWALKTHROUGHLAYOUT: {
        if ("layout/tooltip_walkthrough_layout_0".equals(tag)) {
          return new TooltipWalkthroughLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tooltip_walkthrough_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACCOUNTACTIVITYLAYOUT: {
        if ("layout/user_account_activity_layout_0".equals(tag)) {
          return new UserAccountActivityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_account_activity_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USERCOLLEAGUESLISTLAYOUT: {
        if ("layout/user_colleagues_list_layout_0".equals(tag)) {
          return new UserColleaguesListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_colleagues_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPROFILEMAINLAYOUT: {
        if ("layout/user_profile_main_layout_0".equals(tag)) {
          return new UserProfileMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WALKTHROUGHLANDINGLAYOUT: {
        if ("layout/walkthrough_landing_layout_0".equals(tag)) {
          return new WalkthroughLandingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for walkthrough_landing_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBVIEWACTIVITY: {
        if ("layout/webview_activity_0".equals(tag)) {
          return new WebviewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webview_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_WORKHISTORYDETAILSLAYOUT: {
        if ("layout/work_history_details_layout_0".equals(tag)) {
          return new WorkHistoryDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for work_history_details_layout is invalid. Received: " + tag);
      }
      // Id 150, the last case of this method: (150 - 1) / 50 = 2. The next name,
      // worksite_detail_fragment, is handled by internalGetViewDataBinding3.
      case  LAYOUT_WORKSITECOLLEAGUESLISTLAYOUT: {
        if ("layout/worksite_colleagues_list_layout_0".equals(tag)) {
          return new WorksiteColleaguesListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for worksite_colleagues_list_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an id in 101 to 150 without a case; all fifty have one, so getDataBinder
    // does not get here.
    return null;
  }

  /**
   * Smallest block, internal ids 151 to 154, with the same tag check and throw as the other
   * methods. A new layout sorting after write_it_out_layout would get 155 and belong here, since
   * (155 - 1) / 50 = 3.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 151: (151 - 1) / 50 = 3, so getDataBinder's case 3 calls this method for
      // R.layout.worksite_detail_fragment.
      case  LAYOUT_WORKSITEDETAILFRAGMENT: {
        if ("layout/worksite_detail_fragment_0".equals(tag)) {
          return new WorksiteDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for worksite_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WORKSITEREQUESTFORMLAYOUT: {
        if ("layout/worksite_request_form_layout_0".equals(tag)) {
          return new WorksiteRequestFormLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for worksite_request_form_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WORKSITESFRAGMENT: {
        if ("layout/worksites_fragment_0".equals(tag)) {
          return new WorksitesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for worksites_fragment is invalid. Received: " + tag);
      }
      // Id 154, the highest in use: (154 - 1) / 50 = 3.
      case  LAYOUT_WRITEITOUTLAYOUT: {
        if ("layout/write_it_out_layout_0".equals(tag)) {
          return new WriteItOutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for write_it_out_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case here. getDataBinder sends this method ids 151 to 200,
    // and only 151 to 154 are mapped, so through getDataBinder this line is not reached.
    return null;
  }

  /**
   * Builds the binding for a layout whose root is a single view. The R.layout id becomes an
   * internal id, the root view's tag is read, and the block index picks the lookup method. That
   * method either returns a new binding or throws on a mismatched tag. Null comes back only when
   * the layout is unknown to this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. A layout from another module or
    // library therefore yields 0, which no constant uses.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is against 0 because every stored value is in 1 to 154. An unknown layout skips
    // straight to the final return null, and its view's tag is never read.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known. A view without a tag from some other layout
      // gets null back instead of an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here with a plain RuntimeException. The
        // lookup methods never see a null tag; their IllegalArgumentException covers only a tag
        // that is present but different.
        throw new RuntimeException("view must have a tag");
      }
      // Ids start at 1 and are split into groups of 50 per lookup method.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: R.layout.request_school_layout maps to 120, (120 - 1) / 50 = 2, so case 2 runs.
      // The four cases cover indexes 0 to 3, which is enough for ids up to 200.
      switch(methodIndex) {
        // Ids 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200, of which 151 to 154 are mapped. An index above 3 matches no case and
        // falls to the null return below.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout, where the lookup gave 0, or for a block index with no case.
    return null;
  }

  /**
   * Overload for a layout whose root is several views. It resolves the id and checks the first
   * view's tag like the single-view version, but no binding is constructed on this path for any
   * layout id. It returns null, or throws when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view overload; 0 marks a layout this mapper does not know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The message and exception type match the single-view overload, so a missing tag on a
        // known layout fails the same way through either entry point.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for an unknown layout and also after a known layout's tag passes the null check,
    // since nothing on this path builds a binding.
    return null;
  }

  /**
   * Reverse of the tag check in the lookup methods: turns a tag such as "layout/toolbar_layout_0"
   * into R.layout.toolbar_layout. That result can be passed straight to getDataBinder. 0 means the
   * tag is null or not one of this module's.
   */
  @Override
  public int getLayoutId(String tag) {
    // Guarding null first avoids querying the map with a null key and keeps the result 0, the same
    // value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup initialises that class and runs its static block, so the
    // 154-entry map is built on the first call here and not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing tag, such as "layout/toolbar_layout_1" with a different suffix, gives null from
    // the HashMap and becomes 0. A found Integer is unboxed to its int resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR index, the numbered ids of data-binding variables and properties, to its name.
   * Indexes 0 to 16 are known; any other value, negative included, returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so an unknown index yields null rather than
    // a default string. As with InnerLayoutIdLookup, the first call here runs InnerBrLookup's
    // static block.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers the runtime should consult for layouts and ids this one does not cover.
   * Here that is the mapper of the androidx library's baseAdapters package. Each call returns a
   * new list with a new mapper instance, so callers may keep or change the list without affecting
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR index-to-name table in its own nested class, so the table is built the first time
   * convertBrIdToString touches sKeys, under the JVM's class-initialisation rules. Index 0 holds
   * "_all", and the names at 1 to 16 run in alphabetical order.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 17 equals the number of put calls, indexes 0 through 16.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Index 0 is "_all". The remaining names start at 1, so no other property shares this index.
      sKeys.put(0, "_all");
      // calendarHeader, calendarLabelVisibility, calendarLayoutVisibility, calendarSubtitle and
      // calendarViewModel share a prefix and take indexes 1 to 5 in letter order. "calendarLa"
      // precedes "calendarLay" because 'b' comes before 'y'.
      sKeys.put(1, "calendarHeader");
      sKeys.put(2, "calendarLabelVisibility");
      sKeys.put(3, "calendarLayoutVisibility");
      sKeys.put(4, "calendarSubtitle");
      sKeys.put(5, "calendarViewModel");
      sKeys.put(6, "certificationViewModel");
      sKeys.put(7, "licenseViewModel");
      sKeys.put(8, "month");
      sKeys.put(9, "monthYear");
      // presenter at 10 sits between the month names and title because the list is sorted
      // alphabetically, not grouped by role. A new name in the middle would renumber every later
      // index.
      sKeys.put(10, "presenter");
      sKeys.put(11, "title");
      sKeys.put(12, "toolbarTitle1");
      sKeys.put(13, "viewModel");
      sKeys.put(14, "viewModelCert");
      sKeys.put(15, "worksiteRequestViewModel");
      // Last index, 16. worksiteViewModel follows worksiteRequestViewModel because 'R' precedes
      // 'V' after the shared "worksite" prefix.
      sKeys.put(16, "worksiteViewModel");
    }
  }

  /**
   * Holds the tag-to-layout table for getLayoutId in its own nested class, so its 154 entries are
   * built on the first getLayoutId call with a non-null tag. Its keys are exactly the strings the
   * lookup methods compare against, one per R.layout entry in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 154 gives a HashMap table of 256 buckets with a resize threshold of 192 at the
     * default load factor of 0.75. The 154 entries below therefore fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(154);

    static {
      // Each key is the layout name wrapped in "layout/" and "_0", identical to the literal its
      // case compares against. Changing the format in one place but not the other would make
      // getLayoutId and getDataBinder disagree on the same view.
      sKeys.put("layout/activity_colleague_profile_0", R.layout.activity_colleague_profile);
      sKeys.put("layout/activity_feed_activity_0", R.layout.activity_feed_activity);
      sKeys.put("layout/activity_messaging_temp_0", R.layout.activity_messaging_temp);
      sKeys.put("layout/activity_staff_pool_detail_0", R.layout.activity_staff_pool_detail);
      sKeys.put("layout/activity_worksites_list_0", R.layout.activity_worksites_list);
      sKeys.put("layout/add_certification_layout_0", R.layout.add_certification_layout);
      sKeys.put("layout/add_certification_step1_layout_0", R.layout.add_certification_step1_layout);
      sKeys.put("layout/add_certification_step2_layout_0", R.layout.add_certification_step2_layout);
      sKeys.put("layout/add_certification_step4_layout_0", R.layout.add_certification_step4_layout);
      sKeys.put("layout/add_colleagues_activity_0", R.layout.add_colleagues_activity);
      sKeys.put("layout/add_edit_shift_activity_0", R.layout.add_edit_shift_activity);
      sKeys.put("layout/add_education_layout_0", R.layout.add_education_layout);
      sKeys.put("layout/add_education_step2_layout_0", R.layout.add_education_step2_layout);
      sKeys.put("layout/add_license_layout_0", R.layout.add_license_layout);
      sKeys.put("layout/add_license_step1_layout_0", R.layout.add_license_step1_layout);
      sKeys.put("layout/add_license_step2_layout_0", R.layout.add_license_step2_layout);
      sKeys.put("layout/add_license_step4_layout_0", R.layout.add_license_step4_layout);
      sKeys.put("layout/add_portfolio_step1_layout_0", R.layout.add_portfolio_step1_layout);
      sKeys.put("layout/add_portfolio_step3_layout_0", R.layout.add_portfolio_step3_layout);
      sKeys.put("layout/add_worksite_activity_0", R.layout.add_worksite_activity);
      sKeys.put("layout/basic_fragment_activity_layout_0", R.layout.basic_fragment_activity_layout);
      sKeys.put("layout/blocked_colleagues_layout_0", R.layout.blocked_colleagues_layout);
      sKeys.put("layout/calendar_activity_0", R.layout.calendar_activity);
      sKeys.put("layout/calendar_fragment_0", R.layout.calendar_fragment);
      sKeys.put("layout/calendar_layout_for_addedit_shift_0", R.layout.calendar_layout_for_addedit_shift);
      // The longest name in the set still follows the same rule: key
      // "layout/calendar_layout_with_labels_and_scroll_img_0" maps to
      // R.layout.calendar_layout_with_labels_and_scroll_img, whose internal id is 26.
      sKeys.put("layout/calendar_layout_with_labels_and_scroll_img_0", R.layout.calendar_layout_with_labels_and_scroll_img);
      sKeys.put("layout/calendar_list_fragment_0", R.layout.calendar_list_fragment);
      sKeys.put("layout/calendar_options_activity_0", R.layout.calendar_options_activity);
      sKeys.put("layout/calendar_tab_fragment_0", R.layout.calendar_tab_fragment);
      sKeys.put("layout/certification_details_layout_0", R.layout.certification_details_layout);
      sKeys.put("layout/certifications_fragment_0", R.layout.certifications_fragment);
      sKeys.put("layout/change_password_layout_0", R.layout.change_password_layout);
      sKeys.put("layout/colleague_filter_layout_0", R.layout.colleague_filter_layout);
      sKeys.put("layout/colleague_tab_activity_0", R.layout.colleague_tab_activity);
      sKeys.put("layout/colleague_tab_content_fragment_0", R.layout.colleague_tab_content_fragment);
      sKeys.put("layout/colleagues_at_worksite_fragment_0", R.layout.colleagues_at_worksite_fragment);
      sKeys.put("layout/colleagues_header_fragment_0", R.layout.colleagues_header_fragment);
      sKeys.put("layout/conversation_details_layout_0", R.layout.conversation_details_layout);
      sKeys.put("layout/conversation_layout_0", R.layout.conversation_layout);
      sKeys.put("layout/conversation_main_layout_0", R.layout.conversation_main_layout);
      sKeys.put("layout/create_give_away_fragment_0", R.layout.create_give_away_fragment);
      sKeys.put("layout/create_personal_calendar_fragment_0", R.layout.create_personal_calendar_fragment);
      sKeys.put("layout/create_swap_activity_0", R.layout.create_swap_activity);
      sKeys.put("layout/create_swap_details_fragment_0", R.layout.create_swap_details_fragment);
      sKeys.put("layout/create_swap_fragment_0", R.layout.create_swap_fragment);
      sKeys.put("layout/credential_details_fragment_0", R.layout.credential_details_fragment);
      sKeys.put("layout/date_details_activity_0", R.layout.date_details_activity);
      sKeys.put("layout/day_picker_view_layout_0", R.layout.day_picker_view_layout);
      sKeys.put("layout/delete_multiple_shifts_activity_0", R.layout.delete_multiple_shifts_activity);
      // department_search_fragment, internal id 50, closes the entries for method 0. The map
      // itself is flat and has no notion of blocks; only getDataBinder splits by id.
      sKeys.put("layout/department_search_fragment_0", R.layout.department_search_fragment);
      sKeys.put("layout/education_details_layout_0", R.layout.education_details_layout);
      sKeys.put("layout/email_password_input_fragment_0", R.layout.email_password_input_fragment);
      sKeys.put("layout/employer_search_layout_0", R.layout.employer_search_layout);
      sKeys.put("layout/employment_type_selector_fragment_0", R.layout.employment_type_selector_fragment);
      sKeys.put("layout/event_details_activity_0", R.layout.event_details_activity);
      sKeys.put("layout/examine_emotions_layout_0", R.layout.examine_emotions_layout);
      sKeys.put("layout/facility_search_fragment_0", R.layout.facility_search_fragment);
      sKeys.put("layout/file_attachment_layout_0", R.layout.file_attachment_layout);
      sKeys.put("layout/filter_by_positions_0", R.layout.filter_by_positions);
      sKeys.put("layout/flex_off_fragment_0", R.layout.flex_off_fragment);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/hstream_signup_fragment_0", R.layout.hstream_signup_fragment);
      sKeys.put("layout/image_letter_icon_0", R.layout.image_letter_icon);
      sKeys.put("layout/inbox_tab_layout_0", R.layout.inbox_tab_layout);
      sKeys.put("layout/inbox_updates_layout_0", R.layout.inbox_updates_layout);
      sKeys.put("layout/invite_colleague_activity_0", R.layout.invite_colleague_activity);
      sKeys.put("layout/item_shift_details_description_0", R.layout.item_shift_details_description);
      sKeys.put("layout/job_add_contact_info_layout_0", R.layout.job_add_contact_info_layout);
      sKeys.put("layout/job_hstream_id_setup_layout_0", R.layout.job_hstream_id_setup_layout);
      sKeys.put("layout/jobs_details_layout_0", R.layout.jobs_details_layout);
      sKeys.put("layout/jobs_explore_layout_0", R.layout.jobs_explore_layout);
      sKeys.put("layout/jobs_locations_0", R.layout.jobs_locations);
      sKeys.put("layout/jobs_preview_layout_0", R.layout.jobs_preview_layout);
      sKeys.put("layout/jobs_search_locations_0", R.layout.jobs_search_locations);
      sKeys.put("layout/landing_activity_0", R.layout.landing_activity);
      sKeys.put("layout/landing_screen_fragment_0", R.layout.landing_screen_fragment);
      sKeys.put("layout/license_details_layout_0", R.layout.license_details_layout);
      sKeys.put("layout/licenses_fragment_0", R.layout.licenses_fragment);
      sKeys.put("layout/list_item_radiobutton_0", R.layout.list_item_radiobutton);
      sKeys.put("layout/list_layout_0", R.layout.list_layout);
      sKeys.put("layout/manage_credentials_fragment_0", R.layout.manage_credentials_fragment);
      sKeys.put("layout/multiple_events_list_fragment_0", R.layout.multiple_events_list_fragment);
      sKeys.put("layout/multiple_shifts_list_fragment_0", R.layout.multiple_shifts_list_fragment);
      sKeys.put("layout/my_certifications_layout_0", R.layout.my_certifications_layout);
      sKeys.put("layout/my_credentials_fragment_0", R.layout.my_credentials_fragment);
      sKeys.put("layout/my_educations_layout_0", R.layout.my_educations_layout);
      sKeys.put("layout/my_events_calendar_fragment_0", R.layout.my_events_calendar_fragment);
      sKeys.put("layout/my_licenses_layout_0", R.layout.my_licenses_layout);
      sKeys.put("layout/my_other_qualifications_layout_0", R.layout.my_other_qualifications_layout);
      sKeys.put("layout/my_portfolio_empty_state_layout_0", R.layout.my_portfolio_empty_state_layout);
      sKeys.put("layout/my_profile_basic_information_0", R.layout.my_profile_basic_information);
      sKeys.put("layout/my_profile_layout_0", R.layout.my_profile_layout);
      sKeys.put("layout/my_profile_photo_section_0", R.layout.my_profile_photo_section);
      sKeys.put("layout/my_work_history_layout_0", R.layout.my_work_history_layout);
      sKeys.put("layout/name_input_fragment_0", R.layout.name_input_fragment);
      sKeys.put("layout/new_conversation_layout_0", R.layout.new_conversation_layout);
      sKeys.put("layout/notification_help_layout_0", R.layout.notification_help_layout);
      sKeys.put("layout/notification_options_activity_0", R.layout.notification_options_activity);
      sKeys.put("layout/notification_settings_layout_0", R.layout.notification_settings_layout);
      // onboarding_add_colleague_layout is internal id 100. Its successor here,
      // onboarding_search_intro, is 101 and is handled by a different lookup method, though both
      // are plain entries in this map.
      sKeys.put("layout/onboarding_add_colleague_layout_0", R.layout.onboarding_add_colleague_layout);
      sKeys.put("layout/onboarding_search_intro_0", R.layout.onboarding_search_intro);
      sKeys.put("layout/open_shift_layout_0", R.layout.open_shift_layout);
      sKeys.put("layout/open_shifts_calendar_fragment_0", R.layout.open_shifts_calendar_fragment);
      sKeys.put("layout/partial_shift_fragment_0", R.layout.partial_shift_fragment);
      sKeys.put("layout/personal_calendars_activity_0", R.layout.personal_calendars_activity);
      sKeys.put("layout/personal_event_details_layout_0", R.layout.personal_event_details_layout);
      sKeys.put("layout/personal_event_location_layout_0", R.layout.personal_event_location_layout);
      sKeys.put("layout/portfolio_list_fragment_0", R.layout.portfolio_list_fragment);
      sKeys.put("layout/position_selector_fragment_0", R.layout.position_selector_fragment);
      sKeys.put("layout/privacy_data_fragment_0", R.layout.privacy_data_fragment);
      sKeys.put("layout/rate_your_shift_layout_0", R.layout.rate_your_shift_layout);
      sKeys.put("layout/ready_to_reflect_layout_0", R.layout.ready_to_reflect_layout);
      sKeys.put("layout/reduced_opacity_my_calendar_fragment_0", R.layout.reduced_opacity_my_calendar_fragment);
      sKeys.put("layout/reflection_step_layout_0", R.layout.reflection_step_layout);
      sKeys.put("layout/reminder_times_fragment_0", R.layout.reminder_times_fragment);
      sKeys.put("layout/request_certification_layout_0", R.layout.request_certification_layout);
      sKeys.put("layout/request_field_of_study_layout_0", R.layout.request_field_of_study_layout);
      sKeys.put("layout/request_license_layout_0", R.layout.request_license_layout);
      sKeys.put("layout/request_portfolio_layout_0", R.layout.request_portfolio_layout);
      sKeys.put("layout/request_school_layout_0", R.layout.request_school_layout);
      sKeys.put("layout/review_published_schedule_fragment_0", R.layout.review_published_schedule_fragment);
      sKeys.put("layout/review_selections_fragment_0", R.layout.review_selections_fragment);
      sKeys.put("layout/review_tab_activity_0", R.layout.review_tab_activity);
      sKeys.put("layout/scheduling_shift_type_selection_fragment_0", R.layout.scheduling_shift_type_selection_fragment);
      sKeys.put("layout/scheduling_worksites_layout_0", R.layout.scheduling_worksites_layout);
      sKeys.put("layout/search_by_location_fragment_0", R.layout.search_by_location_fragment);
      sKeys.put("layout/select_days_fragment_0", R.layout.select_days_fragment);
      sKeys.put("layout/self_scheduling_activity_0", R.layout.self_scheduling_activity);
      sKeys.put("layout/share_calendar_activity_0", R.layout.share_calendar_activity);
      sKeys.put("layout/shift_input_fragment_0", R.layout.shift_input_fragment);
      sKeys.put("layout/shift_reflection_details_layout_0", R.layout.shift_reflection_details_layout);
      sKeys.put("layout/shift_reflection_log_layout_0", R.layout.shift_reflection_log_layout);
      sKeys.put("layout/shift_type_selection_fragment_0", R.layout.shift_type_selection_fragment);
      sKeys.put("layout/start_of_week_layout_0", R.layout.start_of_week_layout);
      sKeys.put("layout/state_picker_fragment_0", R.layout.state_picker_fragment);
      sKeys.put("layout/step_descriptor_layout_0", R.layout.step_descriptor_layout);
      sKeys.put("layout/string_toolbar_layout_0", R.layout.string_toolbar_layout);
      sKeys.put("layout/swap_available_fragment_0", R.layout.swap_available_fragment);
      sKeys.put("layout/swap_details_activity_0", R.layout.swap_details_activity);
      // The swap entries appear in name order, swap_type_swap_fragment then
      // swaps_calendar_fragment. HashMap ignores insertion order, so this order only mirrors the
      // other tables.
      sKeys.put("layout/swap_type_swap_fragment_0", R.layout.swap_type_swap_fragment);
      // getLayoutId("layout/swaps_calendar_fragment_0") returns R.layout.swaps_calendar_fragment,
      // which INTERNAL_LAYOUT_ID_LOOKUP maps to 141. getDataBinder then picks method (141 - 1) /
      // 50 = 2.
      sKeys.put("layout/swaps_calendar_fragment_0", R.layout.swaps_calendar_fragment);
      sKeys.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
      sKeys.put("layout/tooltip_walkthrough_layout_0", R.layout.tooltip_walkthrough_layout);
      sKeys.put("layout/user_account_activity_layout_0", R.layout.user_account_activity_layout);
      sKeys.put("layout/user_colleagues_list_layout_0", R.layout.user_colleagues_list_layout);
      sKeys.put("layout/user_profile_main_layout_0", R.layout.user_profile_main_layout);
      sKeys.put("layout/walkthrough_landing_layout_0", R.layout.walkthrough_landing_layout);
      sKeys.put("layout/webview_activity_0", R.layout.webview_activity);
      sKeys.put("layout/work_history_details_layout_0", R.layout.work_history_details_layout);
      sKeys.put("layout/worksite_colleagues_list_layout_0", R.layout.worksite_colleagues_list_layout);
      sKeys.put("layout/worksite_detail_fragment_0", R.layout.worksite_detail_fragment);
      sKeys.put("layout/worksite_request_form_layout_0", R.layout.worksite_request_form_layout);
      sKeys.put("layout/worksites_fragment_0", R.layout.worksites_fragment);
      // Last of 154 entries, matching the size of INTERNAL_LAYOUT_ID_LOOKUP. A layout added to one
      // table but not this one would bind by layout id yet return 0 from getLayoutId for its tag.
      sKeys.put("layout/write_it_out_layout_0", R.layout.write_it_out_layout);
    }
  }
}
