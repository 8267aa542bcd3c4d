package com.ixretor.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike the other responses, this one implements Serializable directly instead of extending
 * BaseResponse, and its elements are CartResponse.CartEntity.
 */
public class GoodListResponse implements Serializable {

    List<CartResponse.CartEntity> data;

    public List<CartResponse.CartEntity> getData() {
        return data;
    }

    public void setData(List<CartResponse.CartEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GoodListModel{" +
                "data=" + data +
                '}';
    }
}
