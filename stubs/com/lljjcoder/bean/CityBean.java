package com.lljjcoder.bean;

/** Stand-in for CityPickerView's CityBean: one city of the picker's data file. */
public class CityBean {

    private final String id;
    private final String name;

    public CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
