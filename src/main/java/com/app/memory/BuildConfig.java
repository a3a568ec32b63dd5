package com.app.memory;

public final class BuildConfig {
  
    public static final boolean DEBUG = true;
}
