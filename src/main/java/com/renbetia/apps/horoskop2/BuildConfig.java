package com.renbetia.apps.horoskop2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
