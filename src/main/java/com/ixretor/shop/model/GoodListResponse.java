package com.ixretor.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike the other responses, this one implements Serializable directly instead of extending
 * BaseResponse, and its elements are CartResponse.CartItem.
 */
public class GoodListResponse implements Serializable {

    List<CartResponse.CartItem> data;

    public List<CartResponse.CartItem> getData() {
        return data;
    }

    public void setData(List<CartResponse.CartItem> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GoodListModel{" +
                "data=" + data +
                '}';
    }
}
