/*
 * Models the older stock-out list response: BaseResponse supplies code and message, and data holds
 * one flat entry per order with its identifiers, contact text and a count. The model has no paging
 * fields, so the whole list comes in one response.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Stock-out orders of the older list (getStockOutAppList), one entry per customer order.
 */
public class StockoutListModel extends BaseResponse {

    /**
     * Null when the body has no list; getData returns this same list, not a copy.
     */
    private List<StockoutItem> data;

    public List<StockoutItem> getData() {
        return data;
    }

    public void setData(List<StockoutItem> data) {
        this.data = data;
    }

    public static class StockoutItem implements Serializable {

        /**
         * Boxed Long, so it may be null; compare ids with equals, not ==.
         */
        private Long id;
        private String orderSn;
        private String createTime;
        private String hotelname;
        /**
         * phone and url are kept as plain strings with no format check.
         */
        private String phone;
        private String url;
        /**
         * Plain int, so it reads as 0 when never set.
         */
        private int num;

        public Long getId() {
            return id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHotelname() {
            return hotelname;
        }

        public String getPhone() {
            return phone;
        }

        public String getUrl() {
            return url;
        }

        public int getNum() {
            return num;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHotelname(String hotelname) {
            this.hotelname = hotelname;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
