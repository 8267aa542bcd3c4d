/*
 * Holds what an order submission carries: OrderItem entries, each an int productQuantity, a Long
 * productSkuId and an int isGive, plus note, userId, appVersion and couponId strings; the
 * accessors only store and return references.
 */
package com.ixretor.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * 提交订单的对象
 */
public class SubmitOrderModel implements Serializable {

    private List<OrderItem> omsOrderItemList;
    private String note;

    private String userId;
    /**
     * Kept as is unless setAppVersion replaces it, so every instance reports the same literal by
     * default.
     */
    private String appVersion="安卓1.0.316";
    /**
     * Starts as an empty string rather than null, so getCouponId returns non-null until a caller
     * explicitly sets null.
     */
    private String couponId="";

    public String getAppVersion() {
        return appVersion;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getNote() {
        return note;
    }

    public List<OrderItem> getOmsOrderItemList() {
        return omsOrderItemList;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOmsOrderItemList(List<OrderItem> omsOrderItemList) {
        this.omsOrderItemList = omsOrderItemList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints only the item list and the note; userId, appVersion and couponId are left out of
        // the output.
        return "SubmitOrderModel{" +
                "omsOrderItemList=" + omsOrderItemList +
                ", note='" + note + '\'' +
                '}';
    }

    public static class OrderItem implements Serializable{

        /**
         * Package-private, so other classes in this package can set these two fields directly,
         * bypassing the setters.
         */
        int productQuantity;
        Long productSkuId;
        private int isGive;


        public int getIsGive() {
            return isGive;
        }

        public int getProductQuantity() {
            return productQuantity;
        }

        public Long getProductSkuId() {
            return productSkuId;
        }

        public void setIsGive(int isGive) {
            this.isGive = isGive;
        }

        public void setProductQuantity(int productQuantity) {
            this.productQuantity = productQuantity;
        }

        public void setProductSkuId(Long productSkuId) {
            this.productSkuId = productSkuId;
        }

        @Override
        public String toString() {
            // Leaves isGive out, so two items that differ only in isGive print the same text.
            return "DataBean{" +
                    "productQuantity=" + productQuantity +
                    ", productSkuId=" + productSkuId +
                    '}';
        }
    }
}
