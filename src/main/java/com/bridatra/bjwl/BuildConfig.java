package com.bridatra.bjwl;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bridatra.bjwl";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 80;
  public static final String VERSION_NAME = "2.2.20";
  public static final String URL = "https://api.campusfood.example";
  public static final String AGREEMENT_URL = "https://m.campusfood.example";
  public static final String URL_BICYCLE = "https://b.campusfood.example";
  public static final int MINI_SHARE_TYPE = 0;
  public static final boolean LOG_DEBUG = false;
}
