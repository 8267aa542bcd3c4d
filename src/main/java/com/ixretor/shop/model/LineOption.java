package com.ixretor.shop.model;

import java.io.Serializable;

/**
 * One selectable entry of the list and picker popups: a shown name, an optional id and the
 * checked flag the popups toggle.
 */
public class LineOption implements Serializable {

    private String name;
    private String id;
    private boolean checked;

    public LineOption() {
    }

    public LineOption(String name) {
        this.name = name;
    }

    public LineOption(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
