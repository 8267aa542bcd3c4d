/*
 * Models the collect responses: BaseResponse supplies code and message, and data holds one
 * merchant's header fields with its list of collector order items. For the action calls the data
 * part can stay unread, while the detail call fills the merchant name, phone, address and item
 * list. Each item carries its price and quantities as boxed Doubles, plus a checked flag that is
 * set locally.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Result of the collect, stock and waybill actions, where only the code is read, and of
 * getCollectOrderDetail: one merchant's collect order with its items.
 */
public class CollectDetailModel extends BaseResponse {

    /**
     * Null when the body has no data object; the action results can be handled with getCode alone.
     */
    private CollectDetailData data;

    public CollectDetailData getData() {
        return data;
    }

    public void setData(CollectDetailData data) {
        this.data = data;
    }

    /**
     * Serializable, like each nested type here, so the detail and its items can be serialized as
     * long as the stored list is too.
     */
    public static class CollectDetailData implements Serializable {

        private String merchantName;
        private String merchantPhone;
        private String allAddr;
        /**
         * Null until set; getOmsCollectorOrderItems hands out this same list, so adding or
         * removing through it changes the detail.
         */
        private List<CollectorOrderItem> omsCollectorOrderItems;

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantPhone() {
            return merchantPhone;
        }

        public String getAllAddr() {
            return allAddr;
        }

        public List<CollectorOrderItem> getOmsCollectorOrderItems() {
            return omsCollectorOrderItems;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantPhone(String merchantPhone) {
            this.merchantPhone = merchantPhone;
        }

        public void setAllAddr(String allAddr) {
            this.allAddr = allAddr;
        }

        public void setOmsCollectorOrderItems(List<CollectorOrderItem> omsCollectorOrderItems) {
            this.omsCollectorOrderItems = omsCollectorOrderItems;
        }

        /**
         * checked is local selection state; the server does not send it.
         */
        public static class CollectorOrderItem implements Serializable {

            /**
             * Boxed Long, so it may be null, and two ids must be compared with equals rather than
             * ==.
             */
            private Long id;
            private String orderSn;
            /**
             * createTime and returnTime stay plain strings; nothing here parses or checks their
             * format.
             */
            private String createTime;
            private String returnTime;
            private String productName;
            private String productPicUrl;
            /**
             * Boxed Double, like the two quantities below, so each may be null, and unboxing a
             * null one for arithmetic throws NullPointerException.
             */
            private Double productPrice;
            /**
             * Doubles rather than ints, so fractional quantities pass through unchanged; 2.5 stays
             * 2.5.
             */
            private Double productQuantity;
            private Double returnQuantity;
            private String productSkuUnit;
            /**
             * Primitive, so it starts false on each new item unless set; it is not transient, so a
             * serialized item keeps its current selection.
             */
            private boolean checked;

            public Long getId() {
                return id;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getReturnTime() {
                return returnTime;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPicUrl() {
                return productPicUrl;
            }

            public Double getProductPrice() {
                return productPrice;
            }

            public Double getProductQuantity() {
                return productQuantity;
            }

            public Double getReturnQuantity() {
                return returnQuantity;
            }

            public String getProductSkuUnit() {
                return productSkuUnit;
            }

            public boolean isChecked() {
                return checked;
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

            public void setReturnTime(String returnTime) {
                this.returnTime = returnTime;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductPicUrl(String productPicUrl) {
                this.productPicUrl = productPicUrl;
            }

            public void setProductPrice(Double productPrice) {
                this.productPrice = productPrice;
            }

            public void setProductQuantity(Double productQuantity) {
                this.productQuantity = productQuantity;
            }

            public void setReturnQuantity(Double returnQuantity) {
                this.returnQuantity = returnQuantity;
            }

            public void setProductSkuUnit(String productSkuUnit) {
                this.productSkuUnit = productSkuUnit;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
