package com.lanlalin.coolsymbols.emoticonpackage.images43;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public final static boolean DEBUG = false;
}
