package com.lljjcoder.bean;

/** Stand-in for CityPickerView's ProvinceBean: one province of the picker's data file. */
public class ProvinceBean {

    private final String id;
    private final String name;

    public ProvinceBean(String id, String name) {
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
