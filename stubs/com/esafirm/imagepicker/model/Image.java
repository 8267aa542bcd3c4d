package com.esafirm.imagepicker.model;

/**
 * Stand-in for the esafirm ImagePicker's picked image (com.esafirm.imagepicker.model.Image),
 * which no registry serves: the local file path of one chosen image.
 */
public class Image {

    private final String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
