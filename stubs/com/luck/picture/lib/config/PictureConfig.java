package com.luck.picture.lib.config;

/** Stand-in for PictureSelector v2's PictureConfig: the constants the app uses. */
public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
