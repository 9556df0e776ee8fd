package com.daldanex.simpletv;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.tuning.app.mobile";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "tunningMobile";

  public static final int VERSION_CODE = 5;

  public static final String VERSION_NAME = "1.04";

  public static final String FLAVOR_product = "tunning";

  public static final String FLAVOR_platform = "mobile";

  public static final boolean USE_DECODER_EXTENSIONS = false;
}
