package com.luck.picture.lib.entity;

/** Stand-in for PictureSelector v2's LocalMedia: one picked image and its cropped copy. */
public class LocalMedia {

    private String cutPath;

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    /** True when a cropped copy was written. */
    public boolean isCut() {
        return cutPath != null;
    }
}
