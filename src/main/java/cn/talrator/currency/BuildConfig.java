package cn.talrator.currency;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.talrator.currency";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 242;
  public static final String VERSION_NAME = "2.3.7.4";
  public static final String BaseCurrencyUrl = "http://microservice.example/stag/";
}
