package com.pelrotix.nursegrid.android.web;

/** The build's constants that the code reads; a local build is a development flavour. */
public final class BuildConfig {
    public static final String FLAVOR = "whiskey_dev";
}
