package com.torvolin.house.studio.golden.fish.slots777;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
