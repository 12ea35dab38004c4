package com.obmevia.framework;

public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.obmevia.framework";
    public static final boolean DEBUG = false;
    public static final String SDK_VERSION_NAME = "1.1.4";
    public static final String SDK_VERSION_CODE = "1";
    public static final String SDK_BUILD_TIME = "2026-10-24 19:43:11 星期六";
    public static final String GIT_REV = "5a0d728";
    public static final String BUILD_TYPE = "release";
}
