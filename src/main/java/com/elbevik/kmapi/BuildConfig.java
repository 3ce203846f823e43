package com.elbevik.kmapi;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.elbevik.kmapi";
  public static final String BUILD_TYPE = "debug";
}
