/*
 * Compile-time build constants for a debug build; DEBUG is true because it parses the literal
 * "true".
 */
package com.talvelio.api.lling;

public final class BuildInfo {
  public static final String APPLICATION_ID = "com.talvelio.api.lling.debug";
  public static final String BUILD_TYPE = "debug";
  public static final String VERSION_NAME = "3.0";
  public static final int VERSION_CODE = 30;
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
