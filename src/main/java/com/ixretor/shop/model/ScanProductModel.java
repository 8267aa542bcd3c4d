/*
 * Wraps a list of ScanProductItem entries as the data payload of a BaseResponse subclass. Each
 * item describes one product by name, spec, unit, picture URL, price and total quantity, together
 * with a line name and a hotel name. The outer toString prints the list, which in turn prints each
 * item.
 */
package com.ixretor.shop.model;

import java.io.Serializable;
import java.util.List;

public class ScanProductModel extends com.ixretor.shop.okhttp.base.BaseResponse {
    /**
     * Null until setData runs; nothing here substitutes an empty list.
     */
    private List<ScanProductItem> data;

    public List<ScanProductItem> getData() {
        return data;
    }

    public void setData(List<ScanProductItem> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ScanProductModel{" +
                "data=" + data +
                '}';
    }

    public static class ScanProductItem implements Serializable {
        private String lineName;
        private String picUrl;
        private String productName;
        /**
         * productPrice and totalQuantity are boxed Double, so either can be null, and arithmetic
         * on a null one throws NullPointerException on unboxing; as binary floating point, a sum
         * such as 0.1 + 0.2 gives 0.30000000000000004, not 0.3.
         */
        private Double productPrice;
        private String spec;
        /**
         * Being a Double, the quantity can carry fractions such as 1.5, not only whole counts.
         */
        private Double totalQuantity;
        private String unit;
        private String userHotelname;

        public String getLineName() {
            return lineName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getProductName() {
            return productName;
        }

        public Double getProductPrice() {
            return productPrice;
        }

        public String getSpec() {
            return spec;
        }

        public Double getTotalQuantity() {
            return totalQuantity;
        }

        public String getUnit() {
            return unit;
        }

        public String getUserHotelname() {
            return userHotelname;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductPrice(Double productPrice) {
            this.productPrice = productPrice;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setTotalQuantity(Double totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUserHotelname(String userHotelname) {
            this.userHotelname = userHotelname;
        }

        @Override
        public String toString() {
            // Fields are printed in a different order from their declaration, starting with unit
            // and ending with productPrice; Double values print bare, for example
            // productPrice=12.5.
            return "DataBean{" +
                    "unit='" + unit + '\'' +
                    ", totalQuantity=" + totalQuantity +
                    ", lineName='" + lineName + '\'' +
                    ", productName='" + productName + '\'' +
                    ", spec='" + spec + '\'' +
                    ", userHotelname='" + userHotelname + '\'' +
                    ", picUrl='" + picUrl + '\'' +
                    ", productPrice=" + productPrice +
                    '}';
        }
    }
}
