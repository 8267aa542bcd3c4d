package com.luck.picture.lib.config;

/** Stand-in for PictureSelector v2's PictureMimeType. */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
