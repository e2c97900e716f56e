package com.zaltenex.edu;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zaltenex.edu";
  @Deprecated
  public static final String APPLICATION_ID_LEGACY = "com.zaltenex.edu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1290;
  public static final String VERSION_NAME = "2.1.4";
  // Fields from build type: release
  public static final Boolean LOG_ENABLED = true;
}
