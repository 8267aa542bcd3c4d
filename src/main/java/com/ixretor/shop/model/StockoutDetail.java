/*
 * Holds a stock-out record response: StockoutDetail extends BaseResponse and carries one
 * StockoutDetailData, which pairs header fields (id, orderSn, createTime, nickName, phone, note)
 * with a list of StockoutDetailItem. Each item adds an isChecked flag next to its product fields;
 * the flag is the only package-private field and the only one with boolean accessors, and toString
 * prints it with the rest. No method computes, validates or copies values, so the list and the
 * flags hold whatever callers store.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class StockoutDetail extends BaseResponse {


    /**
     * Null until setData runs, so getData().getStockoutItems() throws NullPointerException on a
     * fresh instance.
     */
    private StockoutDetailData data;

    public StockoutDetailData getData() {
        return data;
    }

    public void setData(StockoutDetailData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "StockoutDetailModel{" +
                "data=" + data +
                '}';
    }

    public static class StockoutDetailData implements Serializable {

        private String createTime;
        private Long id;
        private String nickName;
        private String note;
        private String orderSn;
        private String phone;
        /**
         * The getter returns and the setter stores this exact List, so edits made through either
         * reference are seen by both.
         */
        private List<StockoutDetailItem> stockoutItems;

        public String getCreateTime() {
            return createTime;
        }

        public Long getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getNote() {
            return note;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getPhone() {
            return phone;
        }

        public List<StockoutDetailItem> getStockoutItems() {
            return stockoutItems;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setStockoutItems(List<StockoutDetailItem> stockoutItems) {
            this.stockoutItems = stockoutItems;
        }

        @Override
        public String toString() {
            // An empty item list prints as stockoutItems=[] and a null one as stockoutItems=null,
            // which tells the two cases apart in logs.
            return "DataBean{" +
                    "id=" + id +
                    ", orderSn='" + orderSn + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", phone='" + phone + '\'' +
                    ", note='" + note + '\'' +
                    ", stockoutItems=" + stockoutItems +
                    '}';
        }

        /**
         * Static nested and Serializable. isChecked is not transient, so it is written along with
         * the product fields when an item is serialized.
         */
        public static class StockoutDetailItem implements Serializable {
            /**
             * Package-private rather than private, so classes in the same package can read or
             * write it without the accessors; it starts false for every new item.
             */
            boolean isChecked;
            private String merchantName;
            private String productName;
            private String productPic;
            private String productPicUrl;
            /**
             * productPrice is a boxed Double and may be null, whereas productQuantity is an int
             * that reads 0 when unset. Multiplying price 3.5 by quantity 2 gives 7.0, but only
             * after a null check, because unboxing a null price throws NullPointerException.
             */
            private Double productPrice;
            private int productQuantity;
            private String productSkuSpec;
            private String productSkuUnit;
            private int storeType;

            public String getMerchantName() {
                return merchantName;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPic() {
                return productPic;
            }

            public String getProductPicUrl() {
                return productPicUrl;
            }

            public Double getProductPrice() {
                return productPrice;
            }

            public int getProductQuantity() {
                return productQuantity;
            }

            public String getProductSkuSpec() {
                return productSkuSpec;
            }

            public String getProductSkuUnit() {
                return productSkuUnit;
            }

            public int getStoreType() {
                return storeType;
            }

            /**
             * The accessors follow the isX/setX form, so a JavaBeans introspector reports the
             * property as checked.
             */
            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductPic(String productPic) {
                this.productPic = productPic;
            }

            public void setProductPicUrl(String productPicUrl) {
                this.productPicUrl = productPicUrl;
            }

            public void setProductPrice(Double productPrice) {
                this.productPrice = productPrice;
            }

            public void setProductQuantity(int productQuantity) {
                this.productQuantity = productQuantity;
            }

            public void setProductSkuSpec(String productSkuSpec) {
                this.productSkuSpec = productSkuSpec;
            }

            public void setProductSkuUnit(String productSkuUnit) {
                this.productSkuUnit = productSkuUnit;
            }

            public void setStoreType(int storeType) {
                this.storeType = storeType;
            }

            @Override
            public String toString() {
                // The label is StockoutItemsBean; isChecked prints first, and an unset
                // productPrice prints as productPrice=null.
                return "StockoutItemsBean{" +
                        "isChecked=" + isChecked +
                        ", merchantName='" + merchantName + '\'' +
                        ", productName='" + productName + '\'' +
                        ", productPic='" + productPic + '\'' +
                        ", productPrice=" + productPrice +
                        ", productPicUrl='" + productPicUrl + '\'' +
                        ", productQuantity=" + productQuantity +
                        ", productSkuSpec='" + productSkuSpec + '\'' +
                        ", productSkuUnit='" + productSkuUnit + '\'' +
                        ", storeType=" + storeType +
                        '}';
            }
        }
    }
}
