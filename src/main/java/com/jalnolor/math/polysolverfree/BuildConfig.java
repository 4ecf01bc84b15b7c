package com.jalnolor.math.polysolverfree;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
