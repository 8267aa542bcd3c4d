package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

/**
 * Brands of a category (getCategoryByBrand). data arrives as one string that the callers parse.
 */
public class BrandListResponse extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
