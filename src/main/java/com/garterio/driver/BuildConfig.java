package com.garterio.driver;

public final class BuildConfig {
  public static final String VERSION_NAME = "342.21.3";
}
