package com.belrovan.arabic.talk.free;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
