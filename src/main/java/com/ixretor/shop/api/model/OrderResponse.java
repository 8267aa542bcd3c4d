package com.ixretor.shop.api.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

/**
 * Result of getOrderResult: data is the text the pay screen shows.
 */
public class OrderResponse extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
