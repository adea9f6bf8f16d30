package com.galvilor.carlogos;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galvilor.carlogos";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.00.11";
  public static final String ADMOB_APP_ID = "ADMOB_APP_ID_PLACEHOLDER";
  public static final String ADMOB_COIN_VIDEO_AD_ID = "ADMOB_COIN_VIDEO_AD_ID_PLACEHOLDER";
  public static final String ADMOB_LIFE_VIDEO_AD_ID = "ADMOB_LIFE_VIDEO_AD_ID_PLACEHOLDER";
  public static final String ADMOB_POWER_VIDEO_AD_ID = "ADMOB_POWER_VIDEO_AD_ID_PLACEHOLDER";
  public static final String BaseUrl = "https://api.";
}
