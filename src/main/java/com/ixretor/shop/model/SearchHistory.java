package com.ixretor.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * The search keywords AppStorage keeps under "search_history", oldest first.
 */
public class SearchHistory implements Serializable {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
