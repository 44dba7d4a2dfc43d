package com.rallavo.dancemusic;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.balkanradiostations";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "f017";
  public static final int VERSION_CODE = 60;
  public static final String VERSION_NAME = "60.0";
  // Fields from the variant
  public static final String AdMob_Exit_Banner = "ca-app-pub-XXXXXXXXXXXXXXXX/EXIT_BANNER_ID";
  public static final String ADMOB_EXIT_BANNER = "ca-app-pub-XXXXXXXXXXXXXXXX/EXIT_BANNER_ID";
  public static final String AdMob_Interstitial = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_ID";
  public static final String AdMob_Banner = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_ID";
  public static final String AdMob_App_Open = "ca-app-pub-XXXXXXXXXXXXXXXX/APP_OPEN_ID";
  public static final String AdMob_Native_List = "ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_LIST_ID";
  public static final String AdMob_App_Open_Resume = "ca-app-pub-XXXXXXXXXXXXXXXX/APP_OPEN_RESUME_ID";
  public static final String ADMOB_EXIT_NATIVE = "ca-app-pub-XXXXXXXXXXXXXXXX/EXIT_NATIVE_ID";
  public static final String AdMob_Native_unified = "ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_UNIFIED_ID";
  public static final boolean IS_CHILD = false;
  public static final String FB_EXIT_NATIVE = "xxxxx";
  public static final String ironSource_appKEY = "IRONSOURCE_APP_KEY";
  public static final String FB_EXIT_BANNER = "xxxxx";
  public static final String NATIVE_EXIT_DIALOG_BACKGROUND_COLOR = "#000000";
  public static final String NATIVE_EXIT_DIALOG_TITLE_COLOR = "#2e2c2c";
  public static final String NATIVE_EXIT_DIALOG_BUTTON_COLOR = "#bfbaba";
  public static final String NATIVE_EXIT_DIALOG_BUTTON_TEXT_COLOR = "#5c5858";
  public static final String NATIVE_EXIT_DIALOG_CARD_BACKGROUND_COLOR = "#ffffff";
  public static final String AdMob_key = "ca-app-pub-XXXXXXXXXXXXXXXX~ADMOB_APP_ID";
  public static final boolean IS_FAMILY = false;
}
