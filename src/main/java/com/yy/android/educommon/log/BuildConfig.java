package com.yy.android.educommon.log;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    @Deprecated
    public static final String APPLICATION_ID = "com.yy.android.educommon.log";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1036;
    public static final String VERSION_NAME = "1.0.37";
    public static final String LIBRARY_PACKAGE_NAME = "com.yy.android.educommon.log";
}
