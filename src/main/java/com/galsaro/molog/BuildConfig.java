package com.galsaro.molog;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.galsaro.molog";
  public static final String BUILD_TYPE = "release";
  public static final String AWS_URL = "https://api2.shop.example/";
  public static final String VERSION_NAME = "2.17.0";
  public static final String KINESIS_DIR = "kinesis_directory";
}
