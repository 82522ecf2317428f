/*
 * Integer ids for bindable names, numbered densely from 0 in alphabetical order of the names.
 * Changing one without the places that use its number would bind a variable to the wrong property.
 */
package com.pelrotix.nursegrid.android.web;

/** Data binding ids, as DataBinderMapperImpl's InnerBrLookup names them (the code inlines the numbers). */
public class BR {
    /**
     * Id 0 is the data binding convention for "every property changed".
     */
    public static final int _all = 0;
    public static final int calendarHeader = 1;
    public static final int calendarLabelVisibility = 2;
    public static final int calendarLayoutVisibility = 3;
    public static final int calendarSubtitle = 4;
    public static final int calendarViewModel = 5;
    public static final int certificationViewModel = 6;
    public static final int licenseViewModel = 7;
    public static final int month = 8;
    public static final int monthYear = 9;
    public static final int presenter = 10;
    public static final int title = 11;
    public static final int toolbarTitle1 = 12;
    public static final int viewModel = 13;
    public static final int viewModelCert = 14;
    public static final int worksiteRequestViewModel = 15;
    public static final int worksiteViewModel = 16;
}
